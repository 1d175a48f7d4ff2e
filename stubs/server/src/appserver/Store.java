// Stand-in for the app's servers: the state, kept in memory and seeded from seed.json. Top-level
// arrays are collections of items (maps), top-level objects are single documents. A string value
// "@now", "@now-2d", "@now+3h" or "@now-30m" in the seed becomes that time in epoch milliseconds.
// Handlers lock the store (synchronized (store) { ... }) around a read-modify-write.
package appserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    private static final Pattern NOW = Pattern.compile("@now(?:([+-])(\\d+)([dhms]))?");

    private final Map<String, Object> data;
    private final Map<String, Long> ids = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    public final long startedAt = System.currentTimeMillis();

    @SuppressWarnings("unchecked")
    public Store(Map<String, Object> seed) {
        data = (Map<String, Object>) resolve(Json.copy(seed));
    }

    @SuppressWarnings("unchecked")
    public static Store load(Path seed) throws IOException {
        Object parsed = Json.parse(new String(Files.readAllBytes(seed), StandardCharsets.UTF_8));
        if (!(parsed instanceof Map)) throw new IOException(seed + ": the seed must be a JSON object");
        return new Store((Map<String, Object>) parsed);
    }

    /** The collection name (created empty when the seed has none). */
    @SuppressWarnings("unchecked")
    public synchronized List<Map<String, Object>> list(String name) {
        Object v = data.get(name);
        if (!(v instanceof List)) {
            v = new ArrayList<Map<String, Object>>();
            data.put(name, v);
        }
        return (List<Map<String, Object>>) v;
    }

    /** The document name (created empty when the seed has none). */
    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> doc(String name) {
        Object v = data.get(name);
        if (!(v instanceof Map)) {
            v = new LinkedHashMap<String, Object>();
            data.put(name, v);
        }
        return (Map<String, Object>) v;
    }

    /** The first item of a collection whose field equals value (compared as text), or null. */
    public synchronized Map<String, Object> find(String name, String field, Object value) {
        for (Map<String, Object> item : list(name)) {
            if (same(item.get(field), value)) return item;
        }
        return null;
    }

    /** All items of a collection whose field equals value (compared as text). */
    public synchronized List<Map<String, Object>> filter(String name, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> item : list(name)) {
            if (same(item.get(field), value)) out.add(item);
        }
        return out;
    }

    /** Adds item to a collection, giving it the next numeric "id" when it has none; returns it. */
    public synchronized Map<String, Object> add(String name, Map<String, Object> item) {
        if (!item.containsKey("id")) item.put("id", nextId(name));
        list(name).add(item);
        return item;
    }

    public synchronized boolean remove(String name, String field, Object value) {
        return list(name).removeIf(item -> same(item.get(field), value));
    }

    /** One more than the largest numeric id of the collection (or of ids given before). */
    public synchronized long nextId(String name) {
        long max = ids.getOrDefault(name, 0L);
        for (Map<String, Object> item : list(name)) {
            Object id = item.get("id");
            try {
                if (id != null) max = Math.max(max, Long.parseLong(String.valueOf(id)));
            } catch (NumberFormatException ignored) {
            }
        }
        ids.put(name, max + 1);
        return max + 1;
    }

    /** A new random code of digits for key (a phone, an e-mail, a captcha key), replacing any before. */
    public synchronized String issueCode(String key, int digits) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < digits; k++) sb.append(random.nextInt(10));
        codes.put(key, sb.toString());
        System.out.println("[app-server] code for " + key + ": " + sb);
        return sb.toString();
    }

    /** Whether code is the last one issued for key; a matching code is used up. */
    public synchronized boolean checkCode(String key, String code) {
        String sent = codes.get(key);
        if (sent == null || code == null || !sent.equalsIgnoreCase(code.trim())) return false;
        codes.remove(key);
        return true;
    }

    /** The last code issued for key and not yet used (for tests, and the /_stub/code endpoint). */
    public synchronized String peekCode(String key) {
        return codes.get(key);
    }

    public synchronized Map<String, Object> snapshot() {
        return Json.copy(data);
    }

    private static boolean same(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(String.valueOf(a), String.valueOf(b));
    }

    @SuppressWarnings("unchecked")
    private Object resolve(Object v) {
        if (v instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) e.setValue(resolve(e.getValue()));
        } else if (v instanceof List) {
            List<Object> l = (List<Object>) v;
            for (int k = 0; k < l.size(); k++) l.set(k, resolve(l.get(k)));
        } else if (v instanceof String) {
            Matcher m = NOW.matcher((String) v);
            if (m.matches()) {
                long t = startedAt;
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(2));
                    long unit = switch (m.group(3)) {
                        case "d" -> 86_400_000L;
                        case "h" -> 3_600_000L;
                        case "m" -> 60_000L;
                        default -> 1_000L;
                    };
                    t += ("-".equals(m.group(1)) ? -1 : 1) * n * unit;
                }
                return t;
            }
        }
        return v;
    }
}
