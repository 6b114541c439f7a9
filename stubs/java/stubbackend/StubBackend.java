// Stands in for the app's own HTTP server (the api/* backend), which cannot be had here: a JDK
// HttpServer on the loopback interface that does the work on in-memory state started from
// stubbackend/seed.json. Answers {"code":200,"message":"ok","data":...}; a refusal carries another
// code and a Chinese message. The member is found by the access-token header.
package stubbackend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class StubBackend {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Map<String, Call.Endpoint> routes = new HashMap<>();
    private final HttpServer server;
    private final ExecutorService pool;

    private StubBackend(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        ContentApi.register(routes, store);
        AccountApi.register(routes, store);
        routes.put("pay/notify", c -> AccountApi.paid(store, c.need("order_no")));
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(UTF_8));
            } finally {
                ex.close();
            }
        });
    }

    /** Starts the server on the loopback interface; port 0 takes a free port. */
    public static StubBackend start(int port) throws IOException {
        InputStream seed = StubBackend.class.getResourceAsStream("/stubbackend/seed.json");
        if (seed == null) throw new IOException("stubbackend/seed.json is not on the class path");
        Store store;
        try (Reader in = new InputStreamReader(seed, UTF_8)) {
            store = new Store(JsonParser.parseReader(in).getAsJsonObject());
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubBackend backend = new StubBackend(server, store);
        store.base = backend.baseUrl();
        server.start();
        return backend;
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8800);
        System.out.println("StubBackend listening on " + backend.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- hooks for tests

    /** The last SMS code issued to {@code phone} and not yet used, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** Logs in as the member with {@code phone} (created if new) and answers the access-token, as api/login/mobile would. */
    public String tokenFor(String phone) {
        synchronized (store) {
            Store.Member m = store.byPhone(phone);
            return store.login(m != null ? m : store.create(phone, null, null, null, 0));
        }
    }

    /** The member with {@code phone} as api/member/info answers it (icon = coins, fen = points), or null. */
    public JsonObject member(String phone) {
        synchronized (store) {
            Store.Member m = store.byPhone(phone);
            return m == null ? null : store.memberView(m);
        }
    }

    /** Makes the member with {@code phone} a VIP (member prices, VIP lessons, 1080p) or not. */
    public void setVip(String phone, boolean vip) {
        synchronized (store) {
            Store.Member m = store.byPhone(phone);
            m.bean.addProperty("is_vip", vip ? 1 : 0);
            m.bean.addProperty("video_1080p", vip ? 1 : 0);
        }
    }

    /** Publishes a new app version that api/upgrade/get then answers. */
    public void addUpgrade(int versionCode, String versionName, String description, boolean force) {
        synchronized (store) {
            String apk = "media/app-" + versionName + ".apk";
            store.media.add(apk);
            store.upgrades.add(Store.obj("id", store.newId(), "device", "android", "version_code", versionCode,
                    "version_name", versionName, "is_force", force ? 1 : 0, "download_url", "${base}" + apk,
                    "upgrade_description", description, "size", 1024, "create_time", Store.now(), "update_time", Store.now()));
        }
    }

    /** Support staff answer the feedback with this id: it then counts as an unread reply (api/message/unread). */
    public void answerFeedback(long id, String reply) {
        synchronized (store) {
            JsonObject f = Store.find(store.feedback, "id", id);
            f.addProperty("reply_desc", reply);
            f.addProperty("read_status", 0);
            f.addProperty("update_time", Store.now());
        }
    }

    /** Publishes the announcement that api/notice/find answers; null withdraws it. */
    public void publishNotice(String text) {
        synchronized (store) {
            store.settings.addProperty("notice", text);
        }
    }

    /** The order number of the latest payment order (api/recharge/put or api/order/buy), or null. */
    public String lastPayOrder() {
        synchronized (store) {
            for (int i = store.orders.size() - 1; i >= 0; i--) {
                if (!"coin".equals(Store.str(store.orders.get(i), "pay_type"))) return Store.str(store.orders.get(i), "order_no");
            }
            return null;
        }
    }

    /** Reports a payment order paid, as POST /pay/notify does; false when unknown or already paid. */
    public boolean notifyPaid(String orderNo) {
        synchronized (store) {
            try {
                AccountApi.paid(store, orderNo);
                return true;
            } catch (Call.Refusal r) {
                return false;
            }
        }
    }

    /** Every api/* call received so far: "path {field=value, ...}". */
    public List<String> calls() {
        synchronized (store) {
            return new ArrayList<>(store.calls);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] body = readAll(ex.getRequestBody());
        String method = ex.getRequestMethod();
        if ("GET".equals(method) || "HEAD".equals(method)) {
            serveFile(ex, path);
        } else if ("upload".equals(path)) {
            upload(ex, body);
        } else {
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(body, UTF_8)));
            String json;
            synchronized (store) {
                store.calls.add(path + " " + form);
                json = GSON.toJson(answer(path, form, ex.getRequestHeaders().getFirst("access-token")));
            }
            send(ex, 200, "application/json; charset=utf-8", json.replace("${base}", baseUrl()).getBytes(UTF_8));
        }
    }

    private JsonObject answer(String path, Map<String, String> form, String token) {
        JsonObject envelope = new JsonObject();
        Call.Endpoint endpoint = routes.get(path);
        try {
            if (endpoint == null) throw new Call.Refusal(404, "接口不存在");
            JsonElement data = GSON.toJsonTree(endpoint.handle(new Call(form, store.byToken(token))));
            envelope.addProperty("code", 200);
            envelope.addProperty("message", "ok");
            envelope.add("data", data);
        } catch (Call.Refusal r) {
            envelope.addProperty("code", r.code);
            envelope.addProperty("message", r.getMessage());
            envelope.add("data", null);
        }
        return envelope;
    }

    /** Qiniu-style form upload: fields token, key, file; answers {key, hash}. */
    private void upload(HttpExchange ex, byte[] body) throws IOException {
        Map<String, String> fileNames = new HashMap<>();
        Map<String, byte[]> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body, fileNames);
        String token = parts.containsKey("token") ? new String(parts.get("token"), UTF_8) : "";
        String key = parts.containsKey("key") ? new String(parts.get("key"), UTF_8).replaceFirst("^/+", "") : "";
        JsonObject answer;
        int status = 200;
        synchronized (store) {
            store.calls.add("upload {key=" + key + "}");
            if (!store.uploadTokens.contains(token)) {
                status = 401;
                answer = Store.obj("error", "上传凭证无效");
            } else if (!parts.containsKey("file")) {
                status = 400;
                answer = Store.obj("error", "缺少文件");
            } else {
                if (key.isEmpty()) {
                    String name = fileNames.getOrDefault("file", "");
                    key = "upload/" + UUID.randomUUID().toString().replace("-", "") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                }
                store.files.put(key, parts.get("file"));
                answer = Store.obj("key", key, "hash", hash(parts.get("file")));
            }
        }
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(UTF_8));
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        boolean seeded;
        synchronized (store) {
            data = store.files.get(path);
            seeded = store.media.contains(path);
        }
        if (data == null && seeded) data = media(path);
        if (data == null) {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(UTF_8));
            return;
        }
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String type = ext.equals("png") ? "image/png" : ext.equals("jpg") || ext.equals("jpeg") ? "image/jpeg"
                : ext.equals("mp4") ? "video/mp4" : ext.equals("mp3") ? "audio/mpeg"
                : ext.equals("apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        send(ex, 200, type, data);
    }

    /** A seeded media file: stubbackend/<path> from the class path, else a small placeholder. */
    private static byte[] media(String path) throws IOException {
        InputStream in = StubBackend.class.getResourceAsStream("/stubbackend/" + path);
        if (in != null) return readAll(in);
        if (!path.matches(".*\\.(png|jpe?g)$")) return ("placeholder " + path).getBytes(UTF_8);
        BufferedImage image = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.35f, 0.85f);
        for (int x = 0; x < image.getWidth(); x++) for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || data.length == 0 ? -1 : data.length);
        if (!head) ex.getResponseBody().write(data);
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, UTF_8), URLDecoder.decode(v, UTF_8));
        }
        return form;
    }

    private static Map<String, byte[]> multipart(String contentType, byte[] body, Map<String, String> fileNames) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) return parts;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int headEnd = indexOf(body, blank, start);
            int next = headEnd < 0 ? -1 : indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, start, headEnd - start, UTF_8);
            Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2)));
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) fileNames.put(name.group(1), file.group(1));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }

    /**
     * For a file up to 4 MB, Qiniu's hash is URL-safe Base64 of a 0x16 byte followed by the SHA-1
     * digest. This stub encodes the bare SHA-1 without padding, so its 27-character hashes are
     * never equal to Qiniu's 28-character ones.
     */
    private static String hash(byte[] data) {
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
