// Part of the backend stand-in: a plain stand-in for the app's server (which commands charging piles
// and is not rebuilt), used by the tests and the start command. This core file holds the HTTP server
// on 127.0.0.1, the wire format (form field "request" holding the codec-encoded JSON, multipart
// uploads, replies {"response": "<encoded JSON>"}), the registry of endpoints by path, GET of files
// and pages kept in its state, the reply helpers, the clock, the users and the stations.
// Areas add endpoints and state in their own files: a class of this package implementing Area is
// found at each reset, made anew and installed (see Area).
package standin.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.yxr.util.endecode.YxrDataEnDecodeXorBase64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.jar.JarEntry;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import privebex.cn.electriccharge_privebex.constant.NetworkPort;

public class Backend {
    /** An area of the server: made anew at each reset, then install registers its endpoints and pages. */
    public interface Area {
        void install(Backend b);
    }

    /** Answers a POST; the result is the plain JSON the app decodes (use the reply helpers). */
    public interface Endpoint {
        JSONObject answer(Req r);
    }

    /** Answers a POST for a known user (the request names a user by id or token). */
    public interface UserEndpoint {
        JSONObject answer(Req r, User u);
    }

    /** Makes a GET resource from the request (null: not found). */
    public interface Page {
        Resource make(Req r);
    }

    /** A GET resource: bytes and content type. */
    public static class Resource {
        public final byte[] bytes;
        public final String type;

        public Resource(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }

        public static Resource html(String title, String body) {
            return new Resource(("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                    + "</h3>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        }
    }

    private static Backend running;

    public final String baseUrl;
    private final YxrDataEnDecodeXorBase64 codec = new YxrDataEnDecodeXorBase64(NetworkPort.INSTANCE.getEncryptionKey().getBytes());
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger received = new AtomicInteger();
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    /** Paths answered whatever token comes along (logging in), see onOpen. */
    private final Set<String> open = new HashSet<>();
    private final Map<String, String> owners = new HashMap<>();
    private String installing = "";
    private final TreeMap<String, Page> pages = new TreeMap<>();
    private final Map<String, Resource> files = new HashMap<>();
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final List<Req> calls = new ArrayList<>();

    public final Clock clock = new Clock();
    public Users users;
    public Stations stations;

    private Backend(String baseUrl) {
        this.baseUrl = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
    }

    /**
     * Starts the server at the base URL's port on 127.0.0.1, once per JVM; later calls return it.
     * Each Robolectric sandbox (another SDK or graphics mode) loads its own copy of this class: the
     * copy that starts asks the one listening in this JVM to let the port go, and takes it back later.
     */
    public static synchronized Backend start(String baseUrl) {
        if (running != null && running.server != null) {
            return running;
        }
        Backend b = running != null ? running : new Backend(baseUrl);
        b.reset();
        try {
            HttpServer server = null;
            // another JVM (a second test run) may hold the port: wait for it, never share it
            for (long until = System.currentTimeMillis() + 20 * 60_000; server == null; ) {
                try {
                    server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(b.baseUrl).getPort()), 50);
                } catch (java.net.BindException e) {
                    if (System.currentTimeMillis() > until) {
                        throw e;
                    } else if (askRelease(b.baseUrl)) {
                        Thread.sleep(100);
                        continue;
                    } else if (until - System.currentTimeMillis() > 20 * 60_000 - 5000) {
                        System.out.println("[stand-in] " + b.baseUrl + " is busy (another run?); waiting for it");
                    }
                    Thread.sleep(5000);
                }
            }
            server.createContext("/", b::serve);
            server.createContext(RELEASE, b::release);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            b.server = server;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("stand-in: can't listen at " + b.baseUrl, e);
        }
        System.out.println("[stand-in] backend listening at " + b.baseUrl);
        return running = b;
    }

    private static final String RELEASE = "/standin/release";
    /** This JVM's mark, the same for every sandbox's copy of this class. */
    private static final String PID = jvmMark();
    private volatile HttpServer server;

    /** Asks the stand-in at the port to let it go: true when it is this JVM's (another sandbox's). */
    private static boolean askRelease(String baseUrl) {
        try {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL(baseUrl + RELEASE + "?" + PID).openConnection();
            c.setConnectTimeout(2000);
            c.setReadTimeout(2000);
            return c.getResponseCode() == 200;
        } catch (IOException e) {
            return false;
        }
    }

    private static String jvmMark() {
        synchronized (System.class) {
            if (System.getProperty("standin.jvm") == null) {
                System.setProperty("standin.jvm", java.util.UUID.randomUUID().toString());
            }
            return System.getProperty("standin.jvm");
        }
    }

    private void release(HttpExchange ex) throws IOException {
        boolean ours = PID.equals(ex.getRequestURI().getQuery());
        ex.sendResponseHeaders(ours ? 200 : 403, -1);
        ex.close();
        HttpServer s = server;
        if (ours && s != null) {
            server = null;
            new Thread(() -> s.stop(0)).start();
        }
    }

    /** The running stand-in (null before start). */
    public static Backend get() {
        return running;
    }

    /** Forgets all state: clock, users, stations, files, then makes and installs every area anew. */
    public synchronized void reset() {
        clock.reset();
        endpoints.clear();
        owners.clear();
        pages.clear();
        files.clear();
        areas.clear();
        calls.clear();
        users = new Users(this);
        stations = new Stations();
        for (Class<?> c : areaClasses()) {
            try {
                Area area = (Area) c.getDeclaredConstructor().newInstance();
                areas.put(c, area);
                installing = c.getSimpleName();
                area.install(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("stand-in: can't make area " + c.getName(), e);
            }
        }
    }

    /** The installed instance of an area class, to read or change its state. */
    @SuppressWarnings("unchecked")
    public <T extends Area> T area(Class<T> c) {
        return (T) areas.get(c);
    }

    public void on(String path, Endpoint endpoint) {
        if (endpoints.put(path, endpoint) != null) {
            throw new IllegalStateException("stand-in: " + path + " registered twice, by " + owners.get(path) + " and " + installing);
        }
        owners.put(path, installing);
    }

    /**
     * An endpoint of logging in: answered even with a revoked token, which the app still sends
     * after a 701 (it keeps the token until the next login).
     */
    public void onOpen(String path, Endpoint endpoint) {
        on(path, endpoint);
        open.add(path);
    }

    /** An endpoint that needs a known user: otherwise it answers "请先登录". */
    public void onUser(String path, UserEndpoint endpoint) {
        on(path, r -> {
            User u = r.user();
            return u == null ? fail("请先登录") : endpoint.answer(r, u);
        });
    }

    /** A GET page made from the request, for every path starting with prefix. */
    public void page(String prefix, Page page) {
        pages.put(prefix, page);
    }

    /** Keeps a file to serve by GET at path; returns its full URL. */
    public synchronized String putFile(String path, byte[] bytes, String type) {
        files.put(path, new Resource(bytes, type));
        return url(path);
    }

    public synchronized Resource file(String path) {
        return files.get(path);
    }

    /** A solid-colour PNG (rgb like 0x3385FF) kept at path; returns its URL. */
    public String image(String path, int rgb, int width, int height) {
        return putFile(path, png(rgb, width, height), "image/png");
    }

    public String url(String path) {
        return baseUrl + path;
    }

    /** Requests received for a path, oldest first (test hook). */
    public synchronized List<Req> calls(String path) {
        List<Req> out = new ArrayList<>();
        for (Req r : calls) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** Requests being answered now, and all received so far: the tests wait for quiet. */
    public int inFlight() {
        return inFlight.get();
    }

    public int received() {
        return received.get();
    }

    // ---- replies (the plain JSON inside "response") ----

    /** An amount with its decimals and no trailing zeros: 1.5, 10. */
    public static String plain(double v) {
        return new BigDecimal(String.valueOf(v)).stripTrailingZeros().toPlainString();
    }

    public static JSONObject ok(Object data) {
        return ok(data, "成功");
    }

    public static JSONObject ok(Object data, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("resultCode", "0");
        o.put("msg", msg);
        o.put("data", data);
        return o;
    }

    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("resultCode", "1");
        o.put("msg", msg);
        return o;
    }

    /** The account logged in on another phone: the app logs out. */
    public static JSONObject relogin701() {
        JSONObject o = new JSONObject(true);
        o.put("resultCode", "701");
        o.put("msg", "当前账号在其他手机登陆，您已被迫下线！");
        return o;
    }

    /** The old screens' envelope: {"result":"success","error_remark":"", ...fields}. */
    public static JSONObject oldSuccess(JSONObject fields) {
        JSONObject o = new JSONObject(true);
        o.put("result", "success");
        o.put("error_remark", "");
        if (fields != null) {
            o.putAll(fields);
        }
        return o;
    }

    public static JSONObject oldFail(String remark) {
        JSONObject o = new JSONObject(true);
        o.put("result", "fail");
        o.put("error_remark", remark);
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        received.incrementAndGet();
        try {
            Req r = new Req(this, ex, readAll(ex.getRequestBody()), codec);
            byte[] body;
            String type;
            if ("GET".equals(ex.getRequestMethod())) {
                Resource f = get(r);
                body = f == null ? ("<html><body>404 " + r.path + "</body></html>").getBytes(StandardCharsets.UTF_8) : f.bytes;
                type = f == null ? "text/html; charset=utf-8" : f.type;
                ex.getResponseHeaders().set("Content-Type", type);
                ex.sendResponseHeaders(f == null ? 404 : 200, body.length);
            } else {
                JSONObject reply = post(r);
                JSONObject wrapped = new JSONObject();
                // no "$ref" for an object put twice: the app's Gson reads the plain JSON only
                wrapped.put("response", codec.encodeDataInfo(JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect)));
                body = wrapped.toJSONString().getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, body.length);
            }
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
            inFlight.decrementAndGet();
        }
    }

    private synchronized JSONObject post(Req r) {
        calls.add(r);
        JSONObject reply;
        Endpoint e = endpoints.get(r.path);
        if (e == null) {
            System.out.println("[stand-in] no endpoint for " + r.path);
            reply = fail("接口不存在");
            reply.put("resultCode", "404");
        } else if (users.revoked(r.token) && !open.contains(r.path)) {
            reply = relogin701();
        } else {
            reply = e.answer(r);
        }
        if (Boolean.getBoolean("standin.log")) {
            System.out.println("[stand-in] " + r.path + " " + r.params + " -> " + reply.getString("resultCode") + " " + reply.getString("msg"));
        }
        return reply;
    }

    private synchronized Resource get(Req r) {
        Resource f = files.get(r.path);
        if (f != null) {
            return f;
        }
        Map.Entry<String, Page> page = pages.floorEntry(r.path);
        while (page != null && !r.path.startsWith(page.getKey())) {
            page = pages.lowerEntry(page.getKey());
        }
        return page == null ? null : page.getValue().make(r);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Classes of this package that implement Area, by name. */
    private static List<Class<?>> areaClasses() {
        TreeSet<String> names = new TreeSet<>();
        ClassLoader cl = Backend.class.getClassLoader();
        try {
            for (URL u : Collections.list(cl.getResources("standin/backend"))) {
                if ("file".equals(u.getProtocol())) {
                    Collections.addAll(names, new java.io.File(u.toURI()).list());
                } else if ("jar".equals(u.getProtocol())) {
                    for (JarEntry e : Collections.list(((JarURLConnection) u.openConnection()).getJarFile().entries())) {
                        names.add(e.getName().substring(e.getName().lastIndexOf('/') + 1));
                    }
                }
            }
            List<Class<?>> out = new ArrayList<>();
            for (String n : names) {
                if (n.endsWith(".class") && !n.contains("$")) {
                    Class<?> c = Class.forName("standin.backend." + n.substring(0, n.length() - 6), false, cl);
                    if (Area.class.isAssignableFrom(c) && !c.isInterface() && !Modifier.isAbstract(c.getModifiers())) {
                        out.add(c);
                    }
                }
            }
            return out;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in: can't list its areas", e);
        }
    }

    private static byte[] png(int rgb, int w, int h) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }
}
