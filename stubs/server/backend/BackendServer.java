// Stands in for the app's backend server: form posts to {base}/index with method=Class|method, JSON replies, state in memory.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeMap;

public class BackendServer {

    /** A server method: gives the reply's data, or throws Fail for status 0. */
    public interface Method {
        Object call(Call c);
    }

    public static class Fail extends RuntimeException {
        public Fail(String message) {
            super(message);
        }
    }

    /** One request: its fields, the user its token names, and the reply's message. */
    public static class Call {
        public final Map<String, String> p;
        public Store.User user;
        public String message = "操作成功";

        Call(Map<String, String> p) {
            this.p = p;
        }

        public String get(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        public String need(String key) {
            if (get(key).isEmpty()) throw new Fail("缺少参数" + key);
            return get(key);
        }
    }

    static final Map<String, Method> METHODS = new HashMap<>();
    static final Set<String> OPEN = new HashSet<>();
    public static final Store store = new Store();
    public static String base;
    /** While a test sets it, each request to index is closed with no reply, as on a network failure. */
    public static boolean unreachable;
    private static HttpServer server;

    static {
        SignIn.register();
        Settings.register();
        WalletArea.register();
        Contacts.register();
        RedPackets.register();
    }

    /** A method that needs a valid token. */
    public static void add(String name, Method m) {
        METHODS.put(name, m);
    }

    /** A method anyone may call. */
    public static void open(String name, Method m) {
        add(name, m);
        OPEN.add(name);
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        base = "http://127.0.0.1:" + port + "/api/";
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/index", ex -> {
            if (unreachable) ex.close();
            else send(ex, "application/json", answer(form(ex)));
        });
        server.createContext("/api/page/qrcode/", ex -> send(ex, "image/png", Settings.qrcode(ex.getRequestURI().getPath().replaceAll(".*/", ""))));
        server.createContext("/api/page/", ex -> send(ex, "text/html", "<html><body>" + ex.getRequestURI().getPath() + "</body></html>"));
        server.start();
        log("listening on " + base);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static void log(String s) {
        System.out.println("[backend] " + s);
    }

    static String answer(Map<String, String> p) {
        Call c = new Call(p);
        Object data;
        synchronized (store) {
            try {
                if (!sign(p).equals(p.get("sign"))) throw new Fail("签名错误");
                if (!OPEN.contains(c.get("method")) && (c.user = store.tokens.get(c.get("token"))) == null) throw new Fail("登录已失效，请重新登录");
                Method m = METHODS.get(c.get("method"));
                if (m == null) throw new Fail("接口不存在");
                data = m.call(c);
            } catch (Fail f) {
                log(p.get("method") + " -> " + f.getMessage());
                return json(obj("status", 0, "message", f.getMessage(), "data", null));
            }
        }
        return json(obj("status", 1, "message", c.message, "data", data));
    }

    static String sign(Map<String, String> p) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(p).entrySet()) {
            if (!e.getKey().equals("sign") && !e.getValue().isEmpty()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        try {
            return String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b.toString().getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new Fail(e.toString());
        }
    }

    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        Scanner s = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
        for (String pair : (s.hasNext() ? s.next() : "").split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return p;
    }

    static void send(HttpExchange ex, String type, String body) throws IOException {
        send(ex, type + "; charset=utf-8", body.getBytes("UTF-8"));
    }

    static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON object whose keys keep their order: obj("k1", v1, "k2", v2, …). */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Writes null, numbers, booleans, maps, collections and (as text) anything else. */
    public static String json(Object o) {
        if (o == null || o instanceof Number || o instanceof Boolean) return String.valueOf(o);
        StringBuilder b = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) b.append(b.length() == 0 ? "{" : ",").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (o instanceof Collection) {
            for (Object e : (Collection<?>) o) b.append(b.length() == 0 ? "[" : ",").append(json(e));
            return b.length() == 0 ? "[]" : b.append(']').toString();
        }
        for (char ch : o.toString().toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return "\"" + b + "\"";
    }
}
