// Stand-in for the app's servers: one request as a handler sees it (path, query, form or JSON body,
// headers, and the host that the app asked for).
package appserver;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Req {
    public final String method;
    /** Path without trailing slash and with single slashes, e.g. "/api/app-api/poster/getAll". */
    public final String path;
    /** What follows a prefix route's prefix ("" for exact routes). */
    String rest = "";
    public final Map<String, List<String>> query;
    public final Map<String, List<String>> form;
    public final byte[] body;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private Object json;
    private boolean jsonRead;

    Req(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase();
        // a request path that starts with "//" reads as an authority; it stays part of the path
        java.net.URI u = ex.getRequestURI();
        path = Routes.normalize((u.getScheme() == null && u.getRawAuthority() != null ? "/" + u.getRawAuthority() : "") + u.getRawPath());
        query = parseForm(ex.getRequestURI().getRawQuery());
        for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
            if (!e.getValue().isEmpty()) headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
        }
        body = readAll(ex.getRequestBody());
        String type = header("content-type");
        if (type != null && type.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
            form = parseForm(new String(body, StandardCharsets.UTF_8));
        } else {
            form = Collections.emptyMap();
        }
    }

    /** The host that the app's code named (sent by app.json.ServerOverride), or null. */
    public String host() {
        return header("x-original-host");
    }

    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /** The part of the path after the prefix of a prefix route, e.g. the key of ".../viewImageCode/{key}". */
    public String rest() {
        return rest;
    }

    /** The request body as JSON (null when it is empty or not JSON). */
    public Object json() {
        if (!jsonRead) {
            jsonRead = true;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = Json.parse(text);
                } catch (IllegalArgumentException ignored) {
                    json = null;
                }
            }
        }
        return json;
    }

    /** A parameter from the query, the form body or the top level of a JSON body, in that order. */
    public String param(String name) {
        List<String> q = query.get(name);
        if (q != null && !q.isEmpty()) return q.get(0);
        List<String> f = form.get(name);
        if (f != null && !f.isEmpty()) return f.get(0);
        Object j = json();
        if (j instanceof Map) {
            Object v = ((Map<?, ?>) j).get(name);
            if (v != null) return v instanceof String ? (String) v : Json.write(v).replaceAll("^\"|\"$", "");
        }
        return null;
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null || v.isEmpty() ? fallback : v;
    }

    public long longParam(String name, long fallback) {
        String v = param(name);
        if (v == null) return fallback;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public int intParam(String name, int fallback) {
        return (int) longParam(name, fallback);
    }

    /** All parameters (query, then form, then top-level JSON), first value of each. */
    public Map<String, Object> params() {
        Map<String, Object> all = new LinkedHashMap<>();
        Object j = json();
        if (j instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) j).entrySet()) all.put(String.valueOf(e.getKey()), e.getValue());
        }
        for (Map.Entry<String, List<String>> e : form.entrySet()) all.put(e.getKey(), e.getValue().get(0));
        for (Map.Entry<String, List<String>> e : query.entrySet()) all.put(e.getKey(), e.getValue().get(0));
        return all;
    }

    static Map<String, List<String>> parseForm(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
