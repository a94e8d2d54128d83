/*
 * Backend stand-in (not part of the app): a small HTTP server in place of the app's backend,
 * built on the JDK's com.sun.net.httpserver and Gson. The app keeps its own URLs; the hosts file
 * stubs/backend/hosts (-Djdk.net.hosts.file) points every host it names at 127.0.0.1.
 *
 * Ports: 81 (the api.* hosts), 80 (static hosts and the OSS hosts *.aliyuncs.com) and 8000 (the
 * fixed address 203.0.113.10:8000 of utils.ShortKeyUtil); the Host header picks the kind:
 * - api.* : the app's protocol (utils.OkgoUtil, utils.AesUtils, utils.BaseUtil): form field
 *   "data" = AES(JSON of the params), "token"; answer {code, statusInfo:{message}, data: AES(JSON)},
 *   code 1200 for success. Routed by path only (hosts differ between callers):
 *     1. a Handler in ROUTES (Accounts.register ...);
 *     2. else a data file: data/<path>.json, or data/<path>/<param>=<value>.json (several pairs
 *        joined by '&') when the request's params match - the file with most matching pairs wins;
 *     3. else code 1200 with data {} (logged).
 * - *.aliyuncs.com : OSS objects, bucket = first host label, key = path: PUT keeps them in memory,
 *   GET/HEAD answer them, else the file static/oss/<bucket>/<key>.
 * - any other host : static files, static/<host>/<path> or static/<path>, and uploaded files.
 *
 * Start: `mvn -q -o compile exec:java -Dexec.mainClass=backend.Backend` (main), or Backend.start()
 * (once per JVM; tests: backend.BackendRunListener). -Dbackend.dir=... sets the stubs/backend
 * folder, -Dbackend.log=true logs every request.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.miteren.koudai.utils.AesUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class Backend {

    public static final int[] PORTS = {81, 80, 8000};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** path ("/us/index/") -> handler; each part adds its paths in one line here */
    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    static {
        Accounts.register(ROUTES);
        Start.register(ROUTES);
        EnTests.register(ROUTES);
        EnListenReading.register(ROUTES);
        ChineseCharacters.register(ROUTES);
        EnSpoken.register(ROUTES);
        Courses.register(ROUTES);
        EnTextbooks.register(ROUTES);
        EnWords.register(ROUTES);
        Maths.register(ROUTES);
        ChineseReading.register(ROUTES);
        Purchase.register(ROUTES);
        ChinesePractice.register(ROUTES);
        ChineseWriting.register(ROUTES);
        PersonCentre.register(ROUTES);
    }

    private static final List<HttpServer> SERVERS = new ArrayList<>();
    private static boolean started;
    private static final boolean LOG = Boolean.getBoolean("backend.log");

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    /**
     * Starts the server once per JVM. Called from another class loader (Robolectric's sandbox),
     * it starts (or finds) the one of the system class loader, so one server and one store serve
     * the whole test run.
     */
    public static void start() {
        Class<?> home = home();
        if (home != Backend.class) {
            callHome(home, "start");
            return;
        }
        synchronized (Backend.class) {
            if (started) {
                return;
            }
            try {
                for (int port : PORTS) {
                    HttpServer server = HttpServer.create(new InetSocketAddress(System.getProperty("backend.bind", "0.0.0.0"), port), 50);
                    server.createContext("/", Backend::serve);
                    server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "backend-" + port);
                        t.setDaemon(true);
                        return t;
                    }));
                    server.start();
                    SERVERS.add(server);
                }
            } catch (IOException e) {
                for (HttpServer s : SERVERS) {
                    s.stop(0);
                }
                SERVERS.clear();
                throw new IllegalStateException("backend stand-in: cannot listen on ports 81/80/8000"
                        + " (another backend running? not root?): " + e, e);
            }
            started = true;
            System.out.println("[backend] stand-in listening on ports 81, 80, 8000; folder " + dir().getAbsolutePath());
        }
    }

    /** the last SMS code sent to the phone (null if none), for tests */
    public static String lastSmsCode(String phone) {
        Class<?> home = home();
        if (home != Backend.class) {
            return (String) callHome(home, "lastSmsCode", phone);
        }
        return Store.smsCode(phone);
    }

    private static Class<?> home() {
        try {
            return Class.forName(Backend.class.getName(), true, ClassLoader.getSystemClassLoader());
        } catch (ClassNotFoundException e) {
            return Backend.class;
        }
    }

    private static Object callHome(Class<?> home, String name, String... args) {
        try {
            Class<?>[] types = new Class<?>[args.length];
            java.util.Arrays.fill(types, String.class);
            Method m = home.getMethod(name, types);
            return m.invoke(null, (Object[]) args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the stubs/backend folder */
    static File dir() {
        String d = System.getProperty("backend.dir");
        if (d != null) {
            return new File(d);
        }
        File f = new File("stubs/backend");
        return f.isDirectory() ? f : new File(System.getProperty("user.dir"), "stubs/backend");
    }

    // ---------------------------------------------------------------- dispatch

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceAll(":\\d+$", "").toLowerCase();
            if (LOG) {
                System.out.println("[backend] " + ex.getRequestMethod() + " " + host + ex.getRequestURI());
            }
            if (host.startsWith("api.")) {
                serveApi(ex, host);
            } else if (host.endsWith(".aliyuncs.com")) {
                serveOss(ex, host);
            } else {
                serveStatic(ex, host);
            }
        } catch (Exception e) {
            System.out.println("[backend] error on " + ex.getRequestURI() + ": " + e);
            e.printStackTrace(System.out);
            send(ex, 500, "text/plain", ("error: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- API

    private static void serveApi(HttpExchange ex, String host) throws Exception {
        String path = ex.getRequestURI().getPath();
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        Map<String, String> form = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), form);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        List<Call.Upload> uploads = new ArrayList<>();
        if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, type, form, uploads);
        } else if (body.length > 0) {
            parseQuery(new String(body, StandardCharsets.UTF_8), form);
        }

        Reply reply;
        JsonObject params = new JsonObject();
        String data = form.get("data");
        try {
            if (data != null && !data.isEmpty()) {
                JsonElement p = new JsonParser().parse(AesUtils.decrypt(data));
                if (p.isJsonObject()) {
                    params = p.getAsJsonObject();
                }
            }
        } catch (Exception e) {
            params = null;
        }
        if (params == null) {
            reply = Reply.fail("参数错误");
        } else {
            Call call = new Call(ex.getRequestMethod(), host, path, form, params);
            for (Call.Upload u : uploads) {
                // several files under one field (the composition photos) are all kept: field, field#2, ...
                String key = u.field;
                for (int n = 2; call.files.containsKey(key); n++) {
                    key = u.field + "#" + n;
                }
                call.files.put(key, u);
            }
            reply = answer(call);
        }
        send(ex, 200, "application/json;charset=utf-8", envelope(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** the Reply of a decoded request: its handler, else its data file, else {} */
    static Reply answer(Call call) throws Exception {
        Handler h = ROUTES.get(call.path);
        if (h != null) {
            return h.handle(call);
        }
        JsonElement json = dataFile(call);
        if (json != null) {
            return Reply.ok(json);
        }
        System.out.println("[backend] no handler or data file for " + call.path + " " + call.params + " -> {}");
        return Reply.ok();
    }

    /** {code, statusInfo:{message}, data: AES(JSON)} ("" data for failures) */
    static String envelope(Reply reply) throws Exception {
        JsonObject o = new JsonObject();
        o.addProperty("code", reply.code);
        JsonObject status = new JsonObject();
        status.addProperty("message", reply.message == null ? "" : reply.message);
        o.add("statusInfo", status);
        o.addProperty("data", reply.data == null ? "" : AesUtils.encrypt(GSON.toJson(reply.data)));
        return GSON.toJson(o);
    }

    /**
     * The data file of the call's path: data/<path>/<k>=<v>[&<k>=<v>...].json whose pairs all
     * match the call's params (most pairs win), else data/<path>.json; null when there is none.
     */
    static JsonElement dataFile(Call call) throws IOException {
        String rel = call.path.replaceAll("^/+|/+$", "");
        if (rel.isEmpty() || rel.contains("..")) {
            return null;
        }
        File base = new File(dir(), "data");
        File best = null;
        int bestPairs = 0;
        File[] keyed = new File(base, rel).listFiles((d, n) -> n.endsWith(".json") && n.contains("="));
        if (keyed != null) {
            for (File f : keyed) {
                String name = f.getName().substring(0, f.getName().length() - 5);
                String[] pairs = name.split("&");
                boolean all = true;
                for (String pair : pairs) {
                    int i = pair.indexOf('=');
                    if (!pair.substring(i + 1).equals(call.param(pair.substring(0, i)))) {
                        all = false;
                        break;
                    }
                }
                if (all && pairs.length > bestPairs) {
                    best = f;
                    bestPairs = pairs.length;
                }
            }
        }
        if (best == null) {
            best = new File(base, rel + ".json");
        }
        return json(best);
    }

    /** a data file's JSON, null when there is no such file */
    static JsonElement json(File f) throws IOException {
        return f.isFile() ? new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)) : null;
    }

    // ---------------------------------------------------------------- OSS and static files

    private static void serveOss(HttpExchange ex, String host) throws IOException {
        String bucket = host.substring(0, host.indexOf('.'));
        String key = URLDecoder.decode(ex.getRequestURI().getRawPath().replaceFirst("^/", ""), "UTF-8");
        String id = bucket + "/" + key;
        String method = ex.getRequestMethod();
        ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
        if (method.equals("PUT") || method.equals("POST")) {
            byte[] bytes = readAll(ex.getRequestBody());
            Store.OSS.put(id, bytes);
            ex.getResponseHeaders().set("ETag", etag(bytes));
            send(ex, 200, null, new byte[0]);
            return;
        }
        if (method.equals("DELETE")) {
            Store.OSS.remove(id);
            send(ex, 204, null, null);
            return;
        }
        byte[] bytes = Store.OSS.get(id);
        if (bytes == null) {
            bytes = readFile(new File(dir(), "static/oss/" + bucket), key);
        }
        if (bytes == null) {
            byte[] err = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><Key>" + key + "</Key></Error>")
                    .getBytes(StandardCharsets.UTF_8);
            send(ex, 404, "application/xml", err);
            return;
        }
        ex.getResponseHeaders().set("ETag", etag(bytes));
        sendFile(ex, key, bytes);
    }

    private static void serveStatic(HttpExchange ex, String host) throws IOException {
        String rel = URLDecoder.decode(ex.getRequestURI().getRawPath().replaceFirst("^/+", ""), "UTF-8");
        byte[] bytes = Store.UPLOADS.get(rel);
        if (bytes == null) {
            bytes = readFile(new File(dir(), "static/" + host), rel);
        }
        if (bytes == null) {
            bytes = readFile(new File(dir(), "static"), rel);
        }
        if (bytes == null) {
            System.out.println("[backend] no static file for " + host + "/" + rel);
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        sendFile(ex, rel, bytes);
    }

    private static byte[] readFile(File root, String rel) throws IOException {
        if (rel.isEmpty() || rel.contains("..")) {
            return null;
        }
        File f = new File(root, rel);
        return f.isFile() ? Files.readAllBytes(f.toPath()) : null;
    }

    private static void sendFile(HttpExchange ex, String name, byte[] bytes) throws IOException {
        String type = java.net.URLConnection.guessContentTypeFromName(name);
        if (name.endsWith(".mp3")) {
            type = "audio/mpeg";
        } else if (name.endsWith(".json")) {
            type = "application/json;charset=utf-8";
        } else if (name.endsWith(".html")) {
            type = "text/html;charset=utf-8";
        }
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static String etag(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder("\"");
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.append('"').toString();
        } catch (Exception e) {
            return "\"0\"";
        }
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        if (body == null) {
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    /** multipart/form-data: text parts into the form, file parts into uploads */
    private static void parseMultipart(byte[] body, String type, Map<String, String> form,
                                       List<Call.Upload> uploads) {
        String boundary = null;
        for (String part : type.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = Math.max(contentStart, next - 2); // CRLF before the delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, contentStart, contentEnd);
            String name = headerParam(headers, "name");
            String fileName = headerParam(headers, "filename");
            if (name != null) {
                if (fileName != null) {
                    uploads.add(new Call.Upload(name, fileName, content));
                } else {
                    form.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String headerParam(String headers, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("[;\\s]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
