// Stand-in for the app's servers: the handler registry. Routes are matched on the path only (the
// app's hosts are many, and the server answers for all of them); a handler that must tell hosts
// apart reads Req.host(). Exact routes win over prefix routes; among prefixes the longest wins.
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Routes {

    @FunctionalInterface
    public interface Handler {
        /** Returns a Reply, or any JSON value (sent with status 200). */
        Object handle(Req req) throws Exception;
    }

    private static final class Route {
        final String method;
        final String path;
        final boolean prefix;
        final Handler handler;
        final String owner;

        Route(String method, String path, boolean prefix, Handler handler, String owner) {
            this.method = method;
            this.path = path;
            this.prefix = prefix;
            this.handler = handler;
            this.owner = owner;
        }
    }

    private final Map<String, Route> exact = new LinkedHashMap<>();
    private final List<Route> prefixes = new ArrayList<>();
    String owner = "?";

    public Routes get(String path, Handler h) {
        return add("GET", path, false, h);
    }

    public Routes post(String path, Handler h) {
        return add("POST", path, false, h);
    }

    /** Any method (the app sends some endpoints both as GET and as POST). */
    public Routes any(String path, Handler h) {
        return add("*", path, false, h);
    }

    /** Every path under prefix, any method; Req.rest() holds what follows the prefix. */
    public Routes prefix(String path, Handler h) {
        return add("*", path, true, h);
    }

    private synchronized Routes add(String method, String path, boolean prefix, Handler h) {
        String p = normalize(path);
        Route r = new Route(method, p, prefix, h, owner);
        if (prefix) {
            for (Route o : prefixes) {
                if (o.path.equals(p)) {
                    System.err.println("[app-server] prefix " + p + " of " + owner + " already served by " + o.owner + "; kept the first");
                    return this;
                }
            }
            prefixes.add(r);
            prefixes.sort((a, b) -> b.path.length() - a.path.length());
        } else {
            String key = method + " " + p;
            Route o = exact.get(key);
            if (o == null && !"*".equals(method)) o = exact.get("* " + p);
            if (o == null && "*".equals(method)) o = exact.containsKey("GET " + p) ? exact.get("GET " + p) : exact.get("POST " + p);
            if (o != null) {
                System.err.println("[app-server] " + key + " of " + owner + " already served by " + o.owner + "; kept the first");
                return this;
            }
            exact.put(key, r);
        }
        return this;
    }

    synchronized Handler find(Req req) {
        Route r = exact.get(req.method + " " + req.path);
        if (r == null) r = exact.get("* " + req.path);
        if (r == null && "HEAD".equals(req.method)) r = exact.get("GET " + req.path);
        if (r != null) return r.handler;
        for (Route p : prefixes) {
            if (req.path.equals(p.path) || req.path.startsWith(p.path.equals("/") ? "/" : p.path + "/")) {
                req.rest = req.path.length() > p.path.length() ? req.path.substring(p.path.length() + (p.path.equals("/") ? 0 : 1)) : "";
                return p.handler;
            }
        }
        return null;
    }

    synchronized List<String> list() {
        List<String> l = new ArrayList<>();
        for (Route r : exact.values()) l.add(r.method + " " + r.path + "  (" + r.owner + ")");
        for (Route r : prefixes) l.add(r.method + " " + r.path + "/**  (" + r.owner + ")");
        return l;
    }

    /** "/a//b/" and "a/b" both become "/a/b". */
    public static String normalize(String path) {
        if (path == null || path.isEmpty()) return "/";
        String p = path.replaceAll("/{2,}", "/");
        if (!p.startsWith("/")) p = "/" + p;
        while (p.length() > 1 && p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }
}
