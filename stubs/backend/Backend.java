package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's REST backend (common/RemoteService on Constants.BASE_URL), which can't be had here.
 * In-process servers (the JDK's com.sun.net.httpserver) on 127.0.0.1 that keep users, sessions and all other state
 * in memory, seeded from seed.json beside this file. The API answers over TLS only, with the self-signed certificate
 * for shop-backend.example in backend.p12 (password "changeit"; the test run trusts it); the app reaches it through
 * FrontDoor, set as the run's https proxy. Every answer is the app's BaseRsp envelope {code, desc, success, data}.
 * Any *.png path is answered over plain http with a plain placeholder image, so picture URLs it hands out (and the
 * app's fixed image URL, reached through the run's http proxy setting) load.
 * Start: Backend.start(0) in-process (a free port), or from the command line with a port (see README).
 */
public class Backend {

    /** One API call: its form fields, query parameters and uploaded files, and the session's user. */
    public interface Api {
        Object call(Call call);
    }

    /** Thrown by an Api to answer success=false with this desc. */
    public static class Fail extends RuntimeException {
        public Fail(String desc) {
            super(desc);
        }
    }

    public class Call {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        String session;

        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user; fails with a desc when the call has no session. */
        public Store.User user() {
            Store.User u = session == null ? null : store.sessions.get(session);
            if (u == null) {
                throw new Fail("请先登录");
            }
            return u;
        }

        /** Starts a session for the user; the answer sets its cookie. */
        public void login(Store.User u) {
            session = UUID.randomUUID().toString();
            store.sessions.put(session, u);
            newSession = session;
        }

        public void logout() {
            if (session != null) {
                store.sessions.remove(session);
            }
        }

        String newSession;
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public final Store store;
    private final Map<String, Api> routes = new HashMap<>();
    private final HttpServer server;
    private final HttpsServer tls;
    private final FrontDoor front;

    private Backend(HttpServer server, HttpsServer tls, int port) throws IOException {
        this.server = server;
        this.tls = tls;
        this.front = new FrontDoor(port, server.getAddress().getPort(), tls.getAddress().getPort());
        this.store = new Store(this);
        Apis.registerAll(this);
    }

    /** Starts the backend with its front door on 127.0.0.1:port (0 = a free port). */
    public static Backend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HttpsServer tls = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tls.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        Backend backend = new Backend(server, tls, port);
        for (HttpServer s : new HttpServer[] {server, tls}) {
            s.createContext("/", backend::handle);
            s.setExecutor(Executors.newFixedThreadPool(4));
            s.start();
        }
        return backend;
    }

    private static SSLContext sslContext() throws IOException {
        char[] password = "changeit".toCharArray();
        try (InputStream in = Backend.class.getResourceAsStream("backend.p12")) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, password);
            KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            factory.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(factory.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The front door's port, which the app is pointed at as its http and https proxy. */
    public int port() {
        return front.port();
    }

    public void stop() {
        front.close();
        server.stop(0);
        tls.stop(0);
    }

    /** Registers an API under its path, e.g. "api/user/login". */
    public void route(String path, Api api) {
        routes.put(path, api);
    }

    /** A plain http URL of this backend for a picture or an uploaded file, as the app's models carry them. */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/", "");
            if (path.endsWith(".png") || path.startsWith("files/")) {
                byte[] file = path.startsWith("files/") ? store.files.get(path) : Images.placeholder(path);
                send(ex, file == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
                        file == null ? new byte[0] : file);
                return;
            }
            Api api = ex instanceof HttpsExchange ? routes.get(path) : null;
            if (api == null) {
                send(ex, 404, "text/plain", ("no such api: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call();
            parseQuery(ex.getRequestURI().getRawQuery(), call.params);
            readBody(ex, call);
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (cookie != null) {
                for (String c : cookie.split(";\\s*")) {
                    if (c.startsWith("SESSION=")) {
                        call.session = c.substring(8);
                    }
                }
            }
            JsonObject rsp = new JsonObject();
            synchronized (store) {
                try {
                    Object data = api.call(call);
                    rsp.addProperty("code", 200);
                    rsp.addProperty("desc", "成功");
                    rsp.addProperty("success", true);
                    rsp.add("data", GSON.toJsonTree(data));
                } catch (Fail f) {
                    rsp.addProperty("code", 500);
                    rsp.addProperty("desc", f.getMessage());
                    rsp.addProperty("success", false);
                    rsp.add("data", null);
                }
            }
            if (call.newSession != null) {
                ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + call.newSession + "; Path=/");
            }
            send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(rsp).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static void readBody(HttpExchange ex, Call call) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || buf.size() == 0) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(buf.toByteArray(), StandardCharsets.UTF_8), call.params);
        } else if (type.startsWith("multipart/")) {
            Multipart.parse(buf.toByteArray(), type.substring(type.indexOf("boundary=") + 9), call.params, call.files);
        }
    }

    /** Command line: java backend.Backend [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend listening on 127.0.0.1:" + b.port());
    }

    static List<String> listOf(String csv) {
        return java.util.Arrays.asList(csv.split(","));
    }
}
