// Stand-in for the app's servers: what a handler answers. A handler may also return any JSON value
// (Map, List, String, number), which is sent as it is with status 200.
package appserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** The app's envelope ApiResult: {"code":0,"msg":"success","data":data}. */
    public static Map<String, Object> ok(Object data) {
        return result(0, "success", data);
    }

    /** A failed ApiResult: the app shows msg and treats any code but 0 as failure. */
    public static Map<String, Object> fail(int code, String msg) {
        return result(code, msg, null);
    }

    public static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    public static Reply json(int status, Object value) {
        return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
    }

    public static Reply text(int status, String contentType, String text) {
        return new Reply(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }
}
