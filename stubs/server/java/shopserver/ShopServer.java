/*
 * Stand-in for the shop's server: a small working replacement of the app's server that the app
 * calls through Retrofit (routes <baseUrl>index.php?m=Home&c=<C>&a=<A>). It keeps its state in
 * memory, seeded from stubs/server/data/seed.json, listens on 127.0.0.1 only and also serves the
 * images the replies name (plain placeholders, or the avatars that were uploaded). WeChat Pay and
 * Alipay are not rebuilt: their routes answer a payment request and leave the order unpaid; paying
 * with the wallet balance is real.
 *
 * Seeded test user: account "tester" (or phone 13800000001), password "test123", pay password
 * "123456", balance 500.00, 200 points, one address. A second user "buddy" / "buddy123"
 * (13800000002, pay password "654321") is there for transfers, friends and chat.
 *
 * SMS codes: every "send code" route makes a random 6-digit code for the phone, returns only its
 * msg_sign, and prints "[shopserver] SMS to <phone>: code <code>" on stdout; tests read it with
 * smsCode(phone). A code is valid for 10 minutes and once, together with the msg_sign it came with.
 *
 * Start: java -cp <test classes and Gson> shopserver.ShopServer [port]   (prints the base URL)
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ShopServer extends ShopRoutes {

    /** The envelope model.ResultModel reads: code ("10000" = util.Constant.SUCCESS), msg and data. */
    static final String KEY_CODE = "code", KEY_MSG = "msg", KEY_DATA = "data", SUCCESS = "10000";

    private static final Gson OUT = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Object lock = new Object();
    private final Map<String, byte[]> placeholders = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private ShopServer(Path seed) {
        super(seed);
    }

    /** Starts a server on 127.0.0.1 and the given port (0 = a free one), seeded afresh. */
    public static ShopServer start(int port) {
        ShopServer s = new ShopServer(seedPath());
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        s.executor = Executors.newFixedThreadPool(4);
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
        return s;
    }

    /** The Retrofit base URL, e.g. "http://127.0.0.1:8080/"; also the site_url of every reply. */
    public String baseUrl() {
        return baseUrl;
    }

    /** The last SMS code sent to phone, or null. */
    public String smsCode(String phone) {
        synchronized (lock) {
            return lastSms.get(phone);
        }
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            if (path.endsWith("/index.php") || path.equals("/") && ex.getRequestURI().getRawQuery() != null) {
                api(ex);
            } else {
                byte[] img = image(URLDecoder.decode(path, "UTF-8"));
                if (img == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", img);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parse(ex.getRequestURI().getRawQuery(), p);
        if ("POST".equals(ex.getRequestMethod())) {
            try (InputStream in = ex.getRequestBody()) {
                parse(new String(readAll(in), StandardCharsets.UTF_8), p);
            }
        }
        String c = p.containsKey("c") ? p.get("c") : "", a = p.containsKey("a") ? p.get("a") : "";
        if (c.equalsIgnoreCase("textarea")) {
            String html = "<html><head><meta charset=\"utf-8\"></head><body><p>" + ((Row) db.get("pages")).s(a) + "</p></body></html>";
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        synchronized (lock) {
            try {
                Object data = call(c, a, new Req(ex.getRequestMethod(), p));
                if (data instanceof Row && !((Row) data).containsKey("site_url")) ((Row) data).put("site_url", baseUrl);
                reply.put(KEY_CODE, SUCCESS);
                reply.put(KEY_MSG, "success");
                reply.put(KEY_DATA, data);
            } catch (Fail f) {
                reply.put(KEY_CODE, f.code);
                reply.put(KEY_MSG, f.getMessage());
                reply.put(KEY_DATA, null);
            }
        }
        System.out.println("[shopserver] " + ex.getRequestMethod() + " " + c + "/" + a + " -> " + reply.get(KEY_CODE));
        send(ex, 200, "application/json; charset=utf-8", OUT.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** An uploaded image, or a one-colour placeholder for any other image path (colour from the path). */
    private byte[] image(String path) throws IOException {
        String p = path.replaceFirst("^/", "").replaceFirst("^ecmall/", "");
        synchronized (lock) {
            if (uploads.containsKey(p)) return uploads.get(p);
            if (!p.toLowerCase().matches(".*\\.(png|jpe?g|gif|webp)")) return null;
            byte[] cached = placeholders.get(p);
            if (cached != null) return cached;
        }
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((p.hashCode() & 0xffff) / 65536f, 0.45f, 0.85f);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        synchronized (lock) {
            placeholders.put(p, out.toByteArray());
        }
        return out.toByteArray();
    }
}
