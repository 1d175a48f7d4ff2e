// Stand-in for the app's servers: the endpoints of the content part. Comments are kept in the
// "comments" collection (seeded from seed.json): a source's comment list (each reply with the comment
// it answers), the article comment lists of the comment dialog (replies under their comment), the signed-in
// user's own comments, writing, deleting, supporting/opposing and liking comments, and the
// comment-tips switch of the write box; an article's share poster data, an article as an image group, and
// the AI paired reading of a selected text as server-sent events (seed "aiReadings"); whether a user has a mobile number;
// an audio article's column (the FM subjects and albums).
package appserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ContentPart implements Part {

    @Override
    public void register(Routes r, Store s) {
        // SourceIdCommentService.getUserComment: SourceIdApiResult {code, data {new, comment_count}, comment_count}
        r.any("/android/article/getArticleComments", q -> {
            List<Map<String, Object>> all = underSource(s, q.param("app_id"), q.param("source_id"), true);
            List<Object> page = new ArrayList<>();
            for (Map<String, Object> c : page(all, q.intParam("page_number", 1), q.intParam("page_size", 10))) {
                Map<String, Object> info = sourceInfo(c);
                Map<String, Object> parent = s.find("comments", "id", c.get("parent_id"));
                if (parent != null) info.put("reply", sourceInfo(parent));
                page.add(info);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("new", page);
            data.put("comment_count", String.valueOf(all.size()));
            Map<String, Object> result = Reply.ok(data);
            result.put("comment_count", String.valueOf(all.size()));
            return result;
        });
        // SourceIdCommentService.getComments (the comment list dialog): ApiResult<CommentsInfo>
        // {comment_count, comments [Comment {.., user, sub_comments}]}; the path holds the source id
        r.prefix("/api/comment-api/", q -> {
            String[] parts = q.rest().split("/");
            if (parts.length == 2 && "comments".equals(parts[1])) {
                List<Map<String, Object>> all = underSource(s, q.param("appId"), parts[0], false);
                List<Object> comments = new ArrayList<>();
                for (Map<String, Object> c : page(all, q.intParam("pageNumber", 1), q.intParam("pageSize", 20))) {
                    Map<String, Object> m = dialogInfo(c);
                    List<Object> replies = new ArrayList<>();
                    for (Map<String, Object> reply : s.filter("comments", "parent_id", c.get("id"))) {
                        replies.add(dialogInfo(reply));
                    }
                    m.put("sub_comments", replies);
                    m.put("reply_count", replies.size());
                    comments.add(m);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("comment_count", all.size());
                data.put("comments", comments);
                return Reply.ok(data);
            }
            // .../comment/<id>/like|unlike|dislike|undislike
            if (parts.length == 3 && "comment".equals(parts[0])) {
                String field = parts[2].endsWith("dislike") ? "op" : "sp";
                int step = parts[2].startsWith("un") ? -1 : 1;
                return count(s, parts[1], field, step);
            }
            return Reply.fail(404, "no such comment path");
        });
        // SourceIdCommentService.spOrOp: type 1 supports, 0 opposes
        r.any("/android/user/agree_comment", q ->
            count(s, q.param("commentId"), "1".equals(q.param("type")) ? "sp" : "op", 1));
        // CommentService.getUserComment: ApiResult<UserCommentInfo {list}>, the comments of uid, newest first
        r.any("/android/user/user_comment", q -> {
            String uid = q.param("uid");
            List<Map<String, Object>> mine = new ArrayList<>();
            if (uid != null && !uid.isEmpty()) mine.addAll(s.filter("comments", "user_id", uid));
            mine.sort(NEWEST_FIRST);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : page(mine, q.intParam("page", 1), q.intParam("size", 20))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("comment_id", String.valueOf(c.get("id")));
                m.put("app_id", String.valueOf(c.get("app_id")));
                m.put("source_id", String.valueOf(c.get("source_id")));
                m.put("comment_content", c.get("content"));
                m.put("time", num(c.get("create_time")) / 1000);
                m.put("reply_count", s.filter("comments", "parent_id", c.get("id")).size());
                m.put("sp_count", num(c.get("sp")));
                m.put("op_count", num(c.get("op")));
                Map<String, Object> article = s.find("articles", "id", c.get("source_id"));
                if (article != null) {
                    m.put("article_id", String.valueOf(article.get("id")));
                    m.put("article_title", article.get("title"));
                    m.put("web_url", article.get("web_url"));
                    m.put("article_type", num(article.get("article_type")));
                    Object pics = article.get("pics");
                    if (pics instanceof List && !((List<?>) pics).isEmpty()) m.put("article_pic", ((List<?>) pics).get(0));
                }
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            return Reply.ok(data);
        });
        // CommentSender.sendComment: SendCommentInfo {success, message}
        r.any("/android/user/add_comment", q -> {
            Map<String, Object> sent = new LinkedHashMap<>();
            String userId = q.param("user_id", "");
            String content = q.param("content", "").trim();
            String parentId = q.param("reply_id", "0");
            if (userId.isEmpty()) return failure(sent, "请先登录");
            if (content.isEmpty()) return failure(sent, "评论内容不能为空");
            synchronized (s) {
                if (!"0".equals(parentId) && !parentId.isEmpty() && s.find("comments", "id", parentId) == null) {
                    return failure(sent, "回复的评论不存在");
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", s.nextId("comments"));
                c.put("app_id", q.param("app_id", "100"));
                c.put("source_id", q.param("topic_id", ""));
                c.put("parent_id", parentId.isEmpty() ? "0" : parentId);
                c.put("user_id", userId);
                c.put("user_name", q.param("user_name", ""));
                c.put("content", content);
                c.put("create_time", System.currentTimeMillis());
                c.put("sp", 0);
                c.put("op", 0);
                s.add("comments", c);
            }
            sent.put("success", true);
            sent.put("message", "评论成功");
            return sent;
        });
        // SourceIdCommentService.deleteComment: {"error": 0|1, "message"}; only the comment's writer may delete it
        r.any("/comment-api-portal/comment/del.do", q -> {
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (s) {
                Map<String, Object> c = s.find("comments", "id", q.param("commentid"));
                if (c == null) {
                    answer.put("error", 1);
                    answer.put("message", "评论不存在");
                } else if (!String.valueOf(c.get("user_id")).equals(q.param("user_id"))) {
                    answer.put("error", 1);
                    answer.put("message", "只能删除自己的评论");
                } else {
                    s.remove("comments", "id", c.get("id"));
                    s.remove("comments", "parent_id", c.get("id"));
                    answer.put("error", 0);
                    answer.put("message", "删除成功");
                }
            }
            return answer;
        });
        // ContentService.getContentInfo: ApiResult<ContentInfo> {related_audio_info [AudioInfo], count}; the path is
        // articlev5/<last four characters of the id>/<id>.json; the related audios are those of the "audio" collection
        // that name the article. Beside it, <id>.html is the article's page that ContentFragment opens by id: its title
        // and text, and the article handed to the app's bridge
        r.prefix("/articlev5/", q -> {
            String[] parts = q.rest().split("/");
            String name = parts[parts.length - 1];
            String id = name.replace(".json", "").replace(".html", "");
            Map<String, Object> article = s.find("articles", "id", id);
            // an audio article's page (AudioContentFragment) hands over its column too
            if (article == null && name.endsWith(".html")) article = s.find("fmAudios", "id", id);
            if (article == null) return Reply.fail(1, "文章不存在");
            if (name.endsWith(".html")) {
                Map<String, Object> info = new LinkedHashMap<>(Map.of("articleId", id, "source_id", id, "title", article.get("title")));
                if (article.get("sourceCategoryId") != null) info.put("source_category_id", article.get("sourceCategoryId"));
                return Reply.text(200, "text/html; charset=utf-8", "<html><head><meta charset=\"utf-8\"><title>" + article.get("title")
                        + "</title></head><body><h1>" + article.get("title") + "</h1>" + article.getOrDefault("content", "")
                        + "<script>zenmenix.setArticleInfo(JSON.stringify(" + Json.write(info) + "))</script></body></html>");
            }
            List<Object> audios = new ArrayList<>();
            for (Map<String, Object> a : s.filter("audio", "article_id", id)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", num(a.get("id")));
                m.put("title", a.get("title"));
                m.put("audio", a.get("audio"));
                m.put("is_trial", num(a.get("is_trial")));
                m.put("audioStatus", 1);
                m.put("audioIsCheckAuth", num(a.get("is_trial")) == 1 ? 0 : 1);
                m.put("timestamp", num(a.get("timestamp")) / 1000);
                m.put("hasVoiceAudio", 0);
                m.put("hasAiAudio", 0);
                m.put("source_id", num(article.get("id")));
                m.put("article_type", 100);
                m.put("category_id", String.valueOf(a.get("category_id")));
                audios.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("related_audio_info", audios);
            data.put("count", audios.size());
            return Reply.ok(data);
        });
        // ContentService.getAudioSubjectInfo (AudioContentFragment, the audio article's column "source_category_id"
        // that its page hands over): ApiResult<AudioSubjectInfo> {id, name, summary, picurl, url, total} of the FM
        // subject or album "subjectId", total its audios
        r.any("/api/purchase/subject/subjectdeail", q -> {
            String id = q.param("subjectId", "");
            Map<String, Object> subject = s.find("fmSubjects", "subjectId", id);
            if (subject == null) subject = s.find("fmAlbums", "subjectId", id);
            if (subject == null) return Reply.fail(1, "专辑不存在");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("id", id);
            info.put("name", subject.get("title"));
            info.put("summary", subject.get("summary"));
            info.put("picurl", subject.get("picture"));
            info.put("url", subject.get("url"));
            info.put("total", String.valueOf(s.filter("fmAudios", "category_id", id).size()));
            return Reply.ok(info);
        });
        // PosterShareGenerator.getPosterShareData: ApiResult<PosterInfo>, the share poster of article "id"
        // (its title, summary, picture and link; the QR code is drawn by the app from the link)
        r.any("/app_api/article/share", q -> {
            Map<String, Object> article = s.find("articles", "id", q.param("id"));
            if (article == null) return Reply.fail(1, "文章不存在");
            Map<String, Object> poster = new LinkedHashMap<>();
            poster.put("title", article.get("title"));
            poster.put("text", article.getOrDefault("summary", ""));
            poster.put("url", article.get("web_url"));
            poster.put("author", article.getOrDefault("author_name", ""));
            Object pics = article.get("pics");
            String img = q.param("img_url");
            if (img != null && !img.isEmpty()) poster.put("picture_url", img);
            else if (pics instanceof List && !((List<?>) pics).isEmpty()) poster.put("picture_url", ((List<?>) pics).get(0));
            return Reply.ok(poster);
        });
        // ContentService.getValidateImageInfo: ApiResult<GroupImageInfo {groupImageProperties, info {power, errorCode}}>,
        // article "articleId" as an image group, one picture per entry of its "pics"; power 1 only for a free article
        // ("isFree" 1) or a signed-in user holding a right of one of its "product_code"; productName is the name of the
        // goods type of its (first) product_code, as the rights' answer names it
        r.any("/api/app-api/auth/groupImageValidate", q -> {
            Map<String, Object> article = s.find("articles", "id", q.param("articleId"));
            if (article == null) return Reply.fail(1, "文章不存在");
            Object uid = s.doc("session").get("uid");
            Object codes = article.get("product_code");
            boolean power = num(article.get("isFree")) == 1 || uid != null && s.filter("rights", "uid", uid).stream()
                    .anyMatch(right -> codes instanceof List ? ((List<?>) codes).contains(right.get("goodsTypeCode")) : right.get("goodsTypeCode").equals(codes));
            List<Object> pics = new ArrayList<>();
            if (article.get("pics") instanceof List) {
                for (Object url : (List<?>) article.get("pics")) {
                    Map<String, Object> pic = new LinkedHashMap<>();
                    pic.put("url", url);
                    pic.put("url_summary", article.getOrDefault("summary", ""));
                    pics.add(pic);
                }
            }
            Map<String, Object> props = new LinkedHashMap<>();
            props.put("article_id", String.valueOf(article.get("id")));
            props.put("title", article.get("title"));
            props.put("share_title", article.get("title"));
            props.put("picture_url", pics.isEmpty() ? "" : ((Map<?, ?>) pics.get(0)).get("url"));
            props.put("new_channel_id", article.get("channel_id"));
            props.put("attr", num(article.get("isFree")) == 1 ? "0" : "5");
            props.put("row_group_pic", pics);
            props.put("articleShowTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(num(article.get("time")))));
            props.put("displayEditor", article.get("author_name") != null);
            props.put("displayEditorName", article.get("author_name"));
            Map<String, Object> type = s.find("goodsTypes", "code", codes instanceof List ? ((List<?>) codes).stream().findFirst().orElse(null) : codes);
            props.put("productName", type == null ? null : type.get("name"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("power", power ? 1 : 0);
            info.put("errorCode", 0);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("groupImageProperties", props);
            data.put("info", info);
            return Reply.ok(data);
        });
        // DialogViewModel.requestPairedReading: server-sent events for the text "query" selected in article
        // "articleId": first {"event":"power","power":"1"|"0"} (the article exists and someone is signed in),
        // then one {"answer": ...} event per part of the article's answer in seed "aiReadings", or an error event.
        // The app's URL has "//app-api", whose "//app-api" the server takes for a host.
        Routes.Handler pairedReading = q -> {
            Map<String, Object> article = s.find("articles", "id", q.param("articleId"));
            boolean power = article != null && s.doc("session").get("uid") != null;
            StringBuilder events = new StringBuilder(event(Map.of("event", "power", "power", power ? "1" : "0")));
            Map<String, Object> reading = power ? s.find("aiReadings", "article_id", q.param("articleId")) : null;
            if (reading != null && reading.get("answer") instanceof List) {
                for (Object part : (List<?>) reading.get("answer")) events.append(event(Map.of("answer", String.valueOf(part))));
            } else if (power) {
                events.append(event(Map.of("event", "error", "message", "no reading for this article")));
            }
            return Reply.text(200, "text/event-stream; charset=utf-8", events.toString());
        };
        r.get("/app-api/sse/aiPairedReading", pairedReading);
        r.get("/sse/aiPairedReading", pairedReading);
        // CheckUserLoginOrPhoneService.checkUserPhone: code 0 when the signed-in user has a mobile number
        r.any("/api/ucenter/user/v1/valMobile", q -> {
            Object uid = s.doc("session").get("uid");
            Map<String, Object> user = uid == null ? null : s.find("users", "uid", uid);
            if (user == null) return Reply.fail(401, "未登录");
            Object mobile = user.get("mobile");
            return mobile == null || String.valueOf(mobile).isEmpty() ? Reply.fail(2, "未绑定手机号") : Reply.ok(null);
        });
        // CommentService.getCommentTips: ApiResult<List<BindTipsInfo {code, status}>>, from the "commentTips" document
        r.any("/api/integral/userIntegral/eventDetailByCode", q -> {
            List<Object> tips = new ArrayList<>();
            for (Map.Entry<String, Object> e : s.doc("commentTips").entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("code", e.getKey());
                m.put("status", num(e.getValue()));
                tips.add(m);
            }
            return Reply.ok(tips);
        });
        // ShareService.getShareInfo: ApiResult<ShareInfo {title, text, url, pic_url}> of article "id" (its title,
        // summary, link and first picture)
        r.any("/api/app-api/share/getShareInfo", q -> {
            Map<String, Object> article = s.find("articles", "id", q.param("id"));
            if (article == null) return Reply.fail(1, "文章不存在");
            Object pics = article.get("pics");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("title", article.get("title"));
            info.put("text", article.getOrDefault("summary", ""));
            info.put("url", article.get("web_url"));
            info.put("pic_url", pics instanceof List && !((List<?>) pics).isEmpty() ? ((List<?>) pics).get(0) : "");
            return Reply.ok(info);
        });
    }

    private static final Comparator<Map<String, Object>> NEWEST_FIRST =
        Comparator.comparingLong((Map<String, Object> c) -> num(c.get("create_time"))).reversed();

    /** The comments under a source (replies too when asked), newest first; an app id, when given, must match. */
    private static List<Map<String, Object>> underSource(Store s, String appId, String sourceId, boolean replies) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : s.filter("comments", "source_id", sourceId)) {
            boolean reply = !"0".equals(String.valueOf(c.getOrDefault("parent_id", "0")));
            boolean app = appId == null || appId.isEmpty() || appId.equals(String.valueOf(c.get("app_id")));
            if ((replies || !reply) && app) all.add(c);
        }
        all.sort(NEWEST_FIRST);
        return all;
    }

    private static <T> List<T> page(List<T> all, int number, int size) {
        int from = Math.max(0, (number - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A source comment list's CommentInfo; create_time in seconds, counts as strings. */
    private static Map<String, Object> sourceInfo(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("comment_id", String.valueOf(c.get("id")));
        m.put("user_name", c.get("user_name"));
        m.put("user_avatar", c.getOrDefault("user_avatar", ""));
        m.put("comment_content", c.get("content"));
        m.put("create_time", num(c.get("create_time")) / 1000);
        m.put("city", c.getOrDefault("city", ""));
        m.put("sp", String.valueOf(num(c.get("sp"))));
        m.put("op", String.valueOf(num(c.get("op"))));
        m.put("spFlag", 0);
        m.put("opFlag", 0);
        return m;
    }

    /** The comment dialog's Comment/Reply; numeric ids, create_time in milliseconds as a string. */
    private static Map<String, Object> dialogInfo(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("comment_id", num(c.get("id")));
        m.put("app_id", num(c.get("app_id")));
        m.put("create_time", String.valueOf(num(c.get("create_time"))));
        m.put("comment_content", c.get("content"));
        m.put("ip_location", c.getOrDefault("city", ""));
        m.put("ap_count", String.valueOf(num(c.get("sp"))));
        m.put("op_count", String.valueOf(num(c.get("op"))));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("user_id", String.valueOf(c.get("user_id")));
        user.put("user_name", c.get("user_name"));
        user.put("user_logo", c.getOrDefault("user_avatar", ""));
        m.put("user", user);
        return m;
    }

    private static Object count(Store s, String commentId, String field, int step) {
        Map<String, Object> answer = new LinkedHashMap<>();
        synchronized (s) {
            Map<String, Object> c = s.find("comments", "id", commentId);
            if (c == null) return Reply.fail(1, "评论不存在");
            c.put(field, Math.max(0, num(c.get(field)) + step));
            answer.put(field, c.get(field));
        }
        return Reply.ok(answer);
    }

    private static String event(Map<String, Object> data) {
        return "data: " + Json.write(data) + "\n\n";
    }

    private static Map<String, Object> failure(Map<String, Object> sent, String message) {
        sent.put("success", false);
        sent.put("message", message);
        return sent;
    }

    private static long num(Object value) {
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).replaceAll("\\.0$", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
