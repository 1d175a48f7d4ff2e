// Stand-in for the app's servers: the endpoints of the account part that are in the build (the
// feedback form: message, contact and pictures, sent as multipart form data).
package appserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountPart implements Part {

    @Override
    public void register(Routes r, Store s) {
        // FeedbackService.upLoadFeedback: stored in "feedbacks"; a message is required
        r.post("/app_api/views/savev2Action", q -> {
            Map<String, Object> fields = new LinkedHashMap<>();
            List<String> files = new ArrayList<>();
            readMultipart(q, fields, files);
            Object message = fields.get("message");
            if (message == null || message.toString().trim().isEmpty()) return Reply.fail(1, "请填写反馈内容");
            Map<String, Object> item = new LinkedHashMap<>();
            synchronized (s) {
                item.put("id", s.nextId("feedbacks"));
                item.put("message", java.net.URLDecoder.decode(message.toString(), StandardCharsets.UTF_8));
                item.put("contact", fields.getOrDefault("mobileoremail", ""));
                item.put("uid", fields.getOrDefault("uid", ""));
                item.put("files", files);
                item.put("time", System.currentTimeMillis());
                s.add("feedbacks", item);
            }
            return Reply.ok(null);
        });
    }

    /** Text parts go to [fields]; for a file part its field and file name go to [files]. */
    private static void readMultipart(Req q, Map<String, Object> fields, List<String> files) {
        String type = q.header("content-type");
        if (type == null || !type.toLowerCase().startsWith("multipart/")) return;
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String body = new String(q.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            String value = part.substring(headEnd + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String fileName = attr(head, "filename");
            if (fileName != null) {
                files.add(name + ":" + fileName);
            } else {
                fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }
}
