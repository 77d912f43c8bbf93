/*
 * Splits a URL into a path and query parameters, then joins them again with parameter v moved to
 * the front. parse feeds rebuild, which orders the entries in a LinkedHashMap and hands them to
 * join, which writes ? before the first pair and & before each later one. Values are neither
 * decoded nor encoded.
 */
package com.bytedance.sdk.openadsdk.zw;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 拼接url工具类
 */
public class UrlUtils {

    public static class ParsedUrl {
        public String path;
        public Map<String, String> params;
    }

    /**
     * 解析url为路径和参数
     *
     * @param url url
     * @return 解析结果
     */
    public static ParsedUrl parse(String url) {
        ParsedUrl parsedUrl = new ParsedUrl();
        if (url != null) {
            url = url.trim();
            if (!url.equals("")) {
                String[] parts = url.split("\\?");
                parsedUrl.path = parts[0];
                if (parts.length != 1) {
                    String[] ps = parts[1].split("&");
                    // params stays null when no query follows the path (for example "a" or "a?"),
                    // and rebuild checks for that before reading it.
                    parsedUrl.params = new HashMap<>();
                    for (String p : ps) {
                        // A limit of 2 keeps any later = inside the value, and a pair without = is
                        // dropped: "a=b=c&d" gives {a: "b=c"}.
                        String[] pv = p.split("=", 2);
                        if (pv.length >= 2) {
                            // A repeated key keeps its last value.
                            parsedUrl.params.put(pv[0], pv[1]);
                        }
                    }
                }
            }
        }
        return parsedUrl;
    }

    /**
     * 解析url参数并重新拼接
     *
     * @param url url
     * @return url
     */
    public static String rebuild(String url) {
        ParsedUrl parsedUrl = UrlUtils.parse(url);
        // HashMap has no order, so apart from v coming first, the other parameters follow hash
        // order.
        LinkedHashMap<String, String> lp = new LinkedHashMap<>();
        // 参数 v 放在第一个位置
        if (parsedUrl.params != null) {
            if (parsedUrl.params.containsKey("v")) {
                lp.put("v", parsedUrl.params.get("v"));
                parsedUrl.params.remove("v");
            }
            for (Map.Entry<String, String> entry : parsedUrl.params.entrySet()) {
                lp.put(entry.getKey(), entry.getValue());
            }
        }
        // Example: "p?b=2&v=1" becomes "p?v=1&b=2". A null or blank url leaves the path null, and
        // join then returns "".
        return join(parsedUrl.path, lp);
    }


    /**
     * 拼接url
     *
     * @param url    url
     * @param params params
     * @return url
     */
    private static String join(String url, LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (url == null) {
            return sb.toString();
        }
        sb.append(url);

        boolean exists = false;
        // If the base already has ? or &, the pairs continue with & instead of opening a query.
        if (url.contains("?") || url.contains("&")) {
            exists = true;
        }

        if (params != null && params.size() > 0) {
            Set<String> ks = params.keySet();
            for (String k : ks) {
                if (!exists) {
                    sb.append("?");
                    exists = true;
                } else {
                    sb.append("&");
                }
                sb.append(k).append("=").append(params.get(k));
            }
        }
        return sb.toString();
    }
}
