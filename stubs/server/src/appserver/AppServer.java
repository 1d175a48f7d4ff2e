// Stand-in for the app's servers: a small working HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver
// only). It answers the app's API paths with the app's JSON shapes, from state kept in memory and
// seeded from stubs/server/seed.json. The app sends every request here when the system property
// app.server (or env APP_SERVER) is e.g. http://127.0.0.1:8777 (see app.json.ServerOverride).
//
//   javac -d /tmp/app-server $(find stubs/server/src -name '*.java')
//   java -cp /tmp/app-server appserver.AppServer 8777 [stubs/server/seed.json]
//
// Each part adds its endpoints in its own class appserver.<Name>Part (Name in PARTS), which this
// class finds by name; extra part classes can be named in the property app.server.parts (a,b,...).
package appserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AppServer {

    /** The parts whose classes appserver.<Name>Part are registered when present, in this order. */
    public static final String[] PARTS = {
        "Start", "Core", "News", "Content", "Magazine", "Audio", "Account", "Money", "Library"
    };

    public final Store store;
    public final Routes routes = new Routes();
    private final HttpServer http;
    private final ExecutorService pool;
    private final boolean verbose = Boolean.getBoolean("app.server.verbose");

    private AppServer(int port, Store store) throws IOException {
        this.store = store;
        registerParts();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "app-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port) with the seed found by seedFile(). */
    public static AppServer start(int port) throws IOException {
        return start(port, seedFile(null));
    }

    public static AppServer start(int port, Path seed) throws IOException {
        return new AppServer(port, Store.load(seed));
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting app.server, e.g. "http://127.0.0.1:8777". */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The seed: the given path, else property app.server.seed, env APP_SERVER_SEED, or stubs/server/seed.json in the working directory or a parent of it. */
    public static Path seedFile(String given) throws IOException {
        List<String> candidates = new ArrayList<>();
        if (given != null) candidates.add(given);
        if (System.getProperty("app.server.seed") != null) candidates.add(System.getProperty("app.server.seed"));
        if (System.getenv("APP_SERVER_SEED") != null) candidates.add(System.getenv("APP_SERVER_SEED"));
        for (Path d = Paths.get("").toAbsolutePath(); d != null; d = d.getParent()) {
            candidates.add(d.resolve("stubs/server/seed.json").toString());
        }
        candidates.add("seed.json");
        for (String c : candidates) {
            Path p = Paths.get(c);
            if (Files.isRegularFile(p)) return p;
        }
        throw new IOException("seed.json not found (tried " + candidates + ")");
    }

    private void registerParts() {
        List<String> names = new ArrayList<>();
        for (String p : PARTS) names.add("appserver." + p + "Part");
        String extra = System.getProperty("app.server.parts");
        if (extra != null) {
            for (String e : extra.split(",")) if (!e.isBlank()) names.add(e.trim());
        }
        for (String name : names) {
            Class<?> c;
            try {
                c = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Part part = (Part) c.getDeclaredConstructor().newInstance();
                routes.owner = c.getSimpleName();
                part.register(routes, store);
            } catch (ReflectiveOperationException | RuntimeException e) {
                System.err.println("[app-server] part " + name + " failed to register: " + e);
            }
        }
        routes.owner = "AppServer";
        routes.get("/_stub/routes", r -> routes.list());
        routes.get("/_stub/state", r -> store.snapshot());
        routes.get("/_stub/code", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("key", r.param("key"));
            m.put("code", store.peekCode(r.param("key", "")));
            return m;
        });
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        Req req = null;
        try {
            req = new Req(ex);
            Routes.Handler h = routes.find(req);
            if (h == null && req.path.matches("(?i).*\\.(png|jpe?g|gif|webp)")) {
                reply = new Reply(200, "image/png", placeholder(req.path));
            } else if (h == null) {
                System.err.println("[app-server] no route: " + req.method + " " + req.path + (req.host() != null ? " (host " + req.host() + ")" : ""));
                reply = Reply.json(404, Reply.fail(404, "no route " + req.method + " " + req.path));
            } else {
                Object out = h.handle(req);
                // "{server}" in the seed's picture addresses becomes this server's address
                reply = out instanceof Reply ? (Reply) out : Reply.text(200, "application/json; charset=utf-8",
                        Json.write(out).replace("{server}", "http://" + req.header("Host")));
            }
        } catch (Exception e) {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            System.err.println("[app-server] " + (req != null ? req.method + " " + req.path : "") + " failed: " + sw);
            reply = Reply.json(500, Reply.fail(500, String.valueOf(e)));
        }
        if (verbose && req != null) System.out.println("[app-server] " + req.method + " " + req.path + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(reply.status, head || reply.body.length == 0 ? -1 : reply.body.length);
        if (!head && reply.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(reply.body);
            }
        }
        ex.close();
    }

    /** A plain 64x64 PNG in a colour taken from the path, for the images that the seed names. */
    private static byte[] placeholder(String path) throws IOException {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x808080 | (path.hashCode() & 0x7F7F7F);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8777;
        AppServer s = start(port, seedFile(args.length > 1 ? args[1] : null));
        System.out.println("[app-server] listening on " + s.url() + " (" + s.routes.list().size() + " routes)");
    }
}
