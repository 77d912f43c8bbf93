package com.bytedance.sdk.openadsdk.zw;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * 拼接url工具类
 */
public class gb {

    public static class d_2 {
        public String d;
        public Map<String, String> hc;
    }

    /**
     * 解析url为路径和参数
     *
     * @param url url
     * @return 解析结果
     */
    public static d_2 d(String url) {
        d_2 parsedUrl = new d_2();
        if (url != null) {
            url = url.trim();
            if (!url.equals("")) {
                String[] u = url.split("\\?");
                parsedUrl.d = u[0];
                if (u.length != 1) {
                    String[] ps = u[1].split("&");
                    parsedUrl.hc = new HashMap<>();
                    for (String p : ps) {
                        String[] pv = p.split("=", 2);
                        if (pv.length >= 2) {
                            parsedUrl.hc.put(pv[0], pv[1]);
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
    public static String hc(String url) {
        d_2 parsedUrl = gb.d(url);
        LinkedHashMap<String, String> lp = new LinkedHashMap<>();
        // 参数 v 放在第一个位置
        if (parsedUrl.hc != null) {
            if (parsedUrl.hc.containsKey("v")) {
                lp.put("v", parsedUrl.hc.get("v"));
                parsedUrl.hc.remove("v");
            }
            for (Map.Entry<String, String> entry : parsedUrl.hc.entrySet()) {
                lp.put(entry.getKey(), entry.getValue());
            }
        }
        return d(parsedUrl.d, lp);
    }


    /**
     * 拼接url
     *
     * @param url    url
     * @param params params
     * @return url
     */
    private static String d(String url, LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (url == null) {
            return sb.toString();
        }
        sb.append(url);

        boolean exists = false;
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
