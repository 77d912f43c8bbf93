package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Replacement (stubs/) for the app's server, which can't be had: a small HTTP server on this
 * machine (JDK only) answering the app's calls from the request and the data file:
 * <ul>
 * <li>GET /index.php/Admin/Config/api?package=&amp;key= : the data file's config entries of that
 * package whose key matches (ignoring case, as the database's collation does);</li>
 * <li>POST /index.php/Admin/Common/initV2 : checks ParamSigner's sign and answers the data file's
 * common_code for the package named in the Base64 JSON "header";</li>
 * <li>POST /index.php/Admin/AppUser/login : "data" is Base64 JSON with oauth_open_id; users are kept
 * by open id (in memory), each with its id and token;</li>
 * <li>POST /report/data and /report/log : ReportClient's reports (counted per apdid) and log lines.</li>
 * </ul>
 * Start: {@code java stubs/server/stubserver/ReplacementServer.java [port] [data file]}
 * (defaults 8765 and stubs/server/data.txt). The data file is read on every request.
 */
public class ReplacementServer {
    private static final Pattern PAIR = Pattern.compile(
            "\"((?:[^\"\\\\]|\\\\.)*)\"\\s*:\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([-\\w.]+))");

    private final Path data;
    private final Map<String, String[]> users = new ConcurrentHashMap<>();
    private final Map<String, Integer> reports = new ConcurrentHashMap<>();
    private final List<String> logs = new ArrayList<>();

    private ReplacementServer(Path data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data.txt");
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, data);
        System.out.println("Replacement server on http://127.0.0.1:" + server.getAddress().getPort() + "/ with " + data);
    }

    /** Starts a server on 127.0.0.1 (port 0: a free one) over the data file. */
    public static HttpServer start(int port, Path data) throws IOException {
        ReplacementServer app = new ReplacementServer(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", app::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        try {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            switch (path) {
                case "/index.php/Admin/Config/api":
                    answer = config(query.get("package"), query.get("key"));
                    break;
                case "/index.php/Admin/Common/initV2":
                    answer = init(json(decode(exchange.getRequestHeaders().getFirst("header"))), form(body));
                    break;
                case "/index.php/Admin/AppUser/login":
                    answer = login(json(decode(form(body).get("data"))));
                    break;
                case "/report/data":
                    answer = report(json(body));
                    break;
                case "/report/log":
                    answer = log(json(body));
                    break;
                default:
                    status = 404;
                    answer = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            answer = "";
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status + " " + answer);
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
        }
    }

    /** The data file's lines as fields: kind, package, then the rest (split on blanks, at most 4). */
    private List<String[]> entries(String kind, String pkg) throws IOException {
        List<String[]> found = new ArrayList<>();
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            String[] fields = line.trim().split("\\s+", 4);
            if (fields.length >= 3 && fields[0].equals(kind) && fields[1].equals(pkg)) {
                found.add(fields);
            }
        }
        return found;
    }

    private String config(String pkg, String key) throws IOException {
        StringBuilder items = new StringBuilder();
        for (String[] entry : entries("config", pkg)) {
            if (entry.length == 4 && (key == null || entry[2].equalsIgnoreCase(key))) {
                items.append(items.length() == 0 ? "" : ",")
                        .append("{\"config_key\":").append(quote(entry[2]))
                        .append(",\"config_value\":").append(quote(entry[3])).append('}');
            }
        }
        return "{\"code\":1,\"msg\":\"ok\",\"data\":[" + items + "]}";
    }

    private String init(Map<String, String> header, Map<String, String> params) throws Exception {
        String sign = params.remove("sign");
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
        if (!String.format("%032x", new BigInteger(1, digest)).equals(sign)) {
            return "{\"code\":0,\"msg\":\"bad sign\"}";
        }
        List<String[]> found = entries("init", header.get("package_name"));
        if (found.isEmpty()) {
            return "{\"code\":0,\"msg\":" + quote("unknown app " + header.get("package_name")) + "}";
        }
        return "{\"code\":1,\"msg\":\"ok\",\"data\":{\"common_code\":" + quote(found.get(0)[2]) + "}}";
    }

    private String login(Map<String, String> params) {
        String openId = params.get("oauth_open_id");
        if (openId == null || openId.isEmpty()) {
            return "{\"code\":0,\"msg\":\"no open id\"}";
        }
        String[] user;
        synchronized (users) {
            user = users.computeIfAbsent(openId, id -> new String[]{String.valueOf(users.size() + 1), UUID.randomUUID().toString(), "", ""});
        }
        user[2] = params.getOrDefault("nickname", user[2]);
        user[3] = params.getOrDefault("avatar", user[3]);
        return "{\"code\":1,\"msg\":\"ok\",\"data\":{\"id\":" + user[0] + ",\"token\":" + quote(user[1])
                + ",\"nickname\":" + quote(user[2]) + ",\"avatar\":" + quote(user[3]) + ",\"vip\":false}}";
    }

    private String report(Map<String, String> request) {
        String apdid = request.get("apdid");
        if (apdid == null || apdid.isEmpty()) {
            return "{\"success\":false,\"message\":\"APDID_EMPTY\"}";
        }
        int count = reports.merge(apdid, 1, Integer::sum);
        return "{\"success\":true,\"message\":\"ok\",\"userId\":" + quote(apdid) + ",\"id\":\"" + count + "\",\"status\":\"1\"}";
    }

    private synchronized String log(Map<String, String> request) {
        logs.add(request.getOrDefault("message", ""));
        return "{\"success\":true,\"count\":" + logs.size() + "}";
    }

    private static String decode(String base64) {
        return base64 == null ? "" : new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
            int at = pair.indexOf('=');
            map.put(URLDecoder.decode(at < 0 ? pair : pair.substring(0, at), StandardCharsets.UTF_8),
                    at < 0 ? "" : URLDecoder.decode(pair.substring(at + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The name/value pairs of a JSON text (flat: the first pair of each name at any depth). */
    private static Map<String, String> json(String text) {
        Map<String, String> map = new HashMap<>();
        Matcher matcher = PAIR.matcher(text);
        while (matcher.find()) {
            map.putIfAbsent(unescape(matcher.group(1)), matcher.group(2) != null ? unescape(matcher.group(2)) : matcher.group(3));
        }
        return map;
    }

    private static String unescape(String text) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\\') {
                c = text.charAt(++i);
                if (c == 'u') {
                    c = (char) Integer.parseInt(text.substring(i + 1, i + 5), 16);
                    i += 4;
                } else {
                    c = c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c;
                }
            }
            out.append(c);
        }
        return out.toString();
    }

    private static String quote(String text) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            out.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return out.append('"').toString();
    }
}
