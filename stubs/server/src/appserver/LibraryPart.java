// Stand-in for the app's servers: the endpoints of the library part that are in the build (the
// collect list: save, delete, query, list by collect time; the reading history: record, list by
// page, delete some, delete all; the followed authors and topics: list, follow, unfollow; a related
// topic's page; an author's page and articles; a topic's page with the first page of each category, and further pages; downloads:
// the download key, an article's, a magazine issue's or a topic's download info, the articles' status,
// and each article's file, a zip holding its content.html).
package appserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class LibraryPart implements Part {

    @Override
    public void register(Routes r, Store s) {
        // CollectService.collectOrCancleCollect: saves an article of "articles" to "collects"
        r.any("/android/collect/save", q -> {
            String id = q.param("article_id");
            if (id == null || id.isEmpty()) return Reply.fail(1, "缺少文章");
            synchronized (s) {
                if (s.find("collects", "id", id) == null) s.add("collects", collectOf(s, id));
            }
            return Reply.ok(null);
        });
        r.any("/android/collect/delete", q -> {
            synchronized (s) {
                return s.remove("collects", "id", q.param("article_id")) ? Reply.ok(null) : Reply.fail(1, "未收藏");
            }
        });
        // CollectService.queryIsCollect: success only for a collected article
        r.any("/android/collect/findCollectByArtId", q ->
            s.find("collects", "id", q.param("article_id")) != null ? Reply.ok(null) : Reply.fail(1, "未收藏"));
        // CollectService.getUserCollect: CollectListInfo {list}, newest first, 20 older than collect_time (0: the newest)
        r.any("/android/collect/get", q -> {
            long before = q.longParam("collect_time", 0);
            List<Map<String, Object>> all = new ArrayList<>(s.list("collects"));
            all.sort(Comparator.comparingLong((Map<String, Object> m) -> num(m.get("collect_time"))).reversed());
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> m : all) {
                if (before > 0 && num(m.get("collect_time")) >= before) continue;
                if (page.size() < 20) page.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page);
            return Reply.ok(data);
        });

        // HistoryService.saveHistory: one entry a news id for each uid, the newest first
        r.any("/api/addReadLog", q -> {
            String newsId = q.param("newsId");
            synchronized (s) {
                s.list("readLogs").removeIf(m -> String.valueOf(newsId).equals(String.valueOf(m.get("newsId"))) && q.param("uid", "").equals(m.get("uid")));
                Map<String, Object> log = new LinkedHashMap<>();
                log.put("id", String.valueOf(s.nextId("readLogs")));
                log.put("uid", q.param("uid", ""));
                log.put("type", (int) q.longParam("type", 0));
                log.put("newsId", newsId);
                log.put("title", q.param("title", ""));
                log.put("time", System.currentTimeMillis());
                s.list("readLogs").add(0, log);
            }
            return Reply.ok(null);
        });
        // HistoryService.getHistory: HistoryInfo {list, pages, ...} of the uid, 20 a page
        r.any("/api/findReadLog", q -> {
            int pageNum = (int) Math.max(1, q.longParam("pageNum", 1));
            List<Map<String, Object>> all = s.filter("readLogs", "uid", q.param("uid", ""));
            int from = Math.min(all.size(), (pageNum - 1) * 20);
            int to = Math.min(all.size(), from + 20);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", all.size());
            data.put("list", new ArrayList<>(all.subList(from, to)));
            data.put("pageNum", pageNum);
            data.put("pageSize", 20);
            data.put("pages", (all.size() + 19) / 20);
            data.put("size", to - from);
            return Reply.ok(data);
        });
        // HistoryService.deleteHistory: the ids in "logId"
        r.any("/api/delLogs", q -> {
            Object body = q.json();
            Object ids = body instanceof Map ? ((Map<?, ?>) body).get("logId") : null;
            synchronized (s) {
                if (ids instanceof List) for (Object id : (List<?>) ids) s.remove("readLogs", "id", id);
            }
            return Reply.ok(null);
        });
        // HistoryService.clearAllHistory: the uid's entries
        r.any("/api/delAllLogs", q -> {
            synchronized (s) {
                s.remove("readLogs", "uid", q.param("uid", ""));
            }
            return Reply.ok(null);
        });
        // FocusService.getUserAuthorList: AuthorListInfo {list}, the authors that uid follows whose newest article is older than edit_time (0: all)
        r.any("/app_api/attention/getAttent", q -> {
            long before = q.longParam("edit_time", 0);
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> a : s.filter("followedAuthors", "uid", q.param("uid", ""))) {
                Object news = a.get("news_list");
                long newest = news instanceof List && !((List<?>) news).isEmpty()
                        ? num(((Map<?, ?>) ((List<?>) news).get(0)).get("time")) : 0;
                if (before > 0 && newest >= before) continue;
                page.add(a);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", page);
            return Reply.ok(data);
        });
        // FocusService.cancleAuthorOrAuthor: save follows (an AuthorInfo of uid: the author's tags, also as the row's
        // authorTag, and newest articles first, as the list reads them), delete unfollows
        r.any("/app_api/attention/save", q -> {
            String uid = q.param("uid", "");
            synchronized (s) {
                if (followed(s, uid, q.param("author_id")) == null) {
                    Map<String, Object> author = s.find("authors", "author_id", q.param("author_id"));
                    List<Map<String, Object>> news = new ArrayList<>();
                    for (Map<String, Object> m : s.filter("articles", "author_name", q.param("author", ""))) {
                        Map<String, Object> b = new LinkedHashMap<>();
                        b.put("id", String.valueOf(m.get("id")));
                        b.put("title", m.get("title"));
                        b.put("author_name", m.get("author_name"));
                        b.put("article_type", m.get("article_type"));
                        b.put("time", num(m.get("time")) / 1000);
                        news.add(b);
                    }
                    news.sort(Comparator.comparingLong((Map<String, Object> m) -> num(m.get("time"))).reversed());
                    Map<String, Object> a = new LinkedHashMap<>();
                    a.put("id", String.valueOf(s.nextId("followedAuthors")));
                    a.put("uid", uid);
                    a.put("author", q.param("author", ""));
                    a.put("author_id", (int) q.longParam("author_id", 0));
                    a.put("tags", author == null ? "" : author.getOrDefault("tags", ""));
                    a.put("authorTag", author == null ? "" : author.getOrDefault("tags", ""));
                    a.put("attention_type", q.param("attention_type", "1"));
                    a.put("attention_time", System.currentTimeMillis() / 1000);
                    a.put("isFollowed", true);
                    a.put("news_list", news);
                    s.add("followedAuthors", a);
                }
            }
            return Reply.ok(null);
        });
        r.any("/app_api/attention/delete", q -> {
            synchronized (s) {
                s.list("followedAuthors").remove(followed(s, q.param("uid", ""), q.param("author_id")));
            }
            return Reply.ok(null);
        });
        // ContentService.getBlog: an author's page authorv5/list_<author_id>_20_1.json, BlogInfo {author, next_page_url,
        // list}: the seed's author and the articles under the author's name
        r.prefix("/authorv5/", q -> {
            Map<String, Object> a = s.find("authors", "author_id", q.rest().replaceAll("^list_([^_]+)_.*$", "$1"));
            if (a == null) return Reply.fail(404, "no author");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : s.filter("articles", "author_name", a.get("name"))) {
                Map<String, Object> b = new LinkedHashMap<>();
                b.put("id", String.valueOf(m.get("id")));
                b.put("article_type", m.get("article_type"));
                b.put("title", m.get("title"));
                b.put("summary", m.get("summary"));
                b.put("author_name", m.get("author_name"));
                b.put("time", num(m.get("time")) / 1000);
                b.put("comment_num", m.get("comment_num"));
                b.put("web_url", m.get("web_url"));
                list.add(b);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("author", a);
            data.put("next_page_url", "");
            data.put("list", list);
            return Reply.ok(data);
        });
        // FocusService.queryIsFollowAuthor: success only for a followed author
        r.any("/api/purchase/attention/getUserAttenByAuthorId", q ->
            followed(s, q.param("uid", ""), q.param("author_id")) != null ? Reply.ok(null) : Reply.fail(1, "未关注"));
        // FocusService.getUserTopicList: TopicListInfo {data (each with its topic's updateTimeLong), pageNum, pageSize, pages, size, total}, "rows" a page
        r.any("/api/app-api/cxFollowTopic/getByConditionPage", q -> {
            int pageNum = (int) Math.max(1, q.longParam("page", 1));
            int rows = (int) Math.max(1, q.longParam("rows", 15));
            List<Map<String, Object>> all = s.list("followedTopics");
            int from = Math.min(all.size(), (pageNum - 1) * rows);
            int to = Math.min(all.size(), from + rows);
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> page = new ArrayList<>();
            for (Map<String, Object> t : all.subList(from, to)) {
                Map<String, Object> row = new LinkedHashMap<>(t);
                row.put("updateTimeLong", topicUpdated(s, t.get("tagId")));
                page.add(row);
            }
            data.put("data", page);
            data.put("pageNum", pageNum);
            data.put("pageSize", rows);
            data.put("pages", (all.size() + rows - 1) / rows);
            data.put("size", to - from);
            data.put("total", all.size());
            return Reply.ok(data);
        });
        // FocusService.cancelTopicOrTopic and RelatedTopicService.followTopic: type 1 unfollows the topic, any other type follows it
        Routes.Handler followTopic = q -> {
            String tagId = q.param("tagId");
            synchronized (s) {
                if ("1".equals(q.param("type"))) {
                    s.remove("followedTopics", "tagId", tagId);
                } else if (s.find("followedTopics", "tagId", tagId) == null) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("tagId", tagId);
                    Map<String, Object> named = s.find("relatedTopics", "id", tagId);
                    t.put("tagName", named != null ? named.get("name") : tagId);
                    s.add("followedTopics", t);
                }
            }
            return Reply.ok(null);
        };
        r.any("/api/app-api/cxFollowTopic/addOrDeleteFollowTopic", followTopic);
        r.any("/api/app-api/followTopic/addOrDeleteFollowTopic", followTopic);
        // RelatedTopicService.getRelatedTopicData: RelatedTopicInfo of the topic "dataCode" in "relatedTopics"
        r.any("/apientry/newTopic/topicInfo/v2", q -> {
            Map<String, Object> topic = s.find("relatedTopics", "id", q.param("dataCode"));
            if (topic == null) return Reply.fail(1, "专题不存在");
            Map<String, Object> info = new LinkedHashMap<>(topic);
            info.put("followed", s.find("followedTopics", "tagId", q.param("dataCode")) != null);
            return Reply.ok(info);
        });

        // TopicService.getTopicData: TopicListInfo {topic, list (first page of each category), android_ad (seed "topicAds")}
        r.prefix("/topic_detailv5Page/", q -> {
            String id = q.rest().replace(".json", "");
            Map<String, Object> topic = s.find("topics", "id", id);
            if (topic == null) return Reply.fail(1, "专题不存在");
            Map<String, Object> info = new LinkedHashMap<>(topic);
            info.remove("categories");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object c : (List<?>) topic.get("categories")) list.add(categoryPage(s, (Map<?, ?>) c, 0));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("topic", info);
            data.put("list", list);
            data.put("android_ad", s.filter("topicAds", "topic_id", id));
            return Reply.ok(data);
        });
        // TopicService.getTopicCategoryList: the page after the "page" pages already shown
        r.any("/api/purchase/topic/getTopicCategoryArticlePage", q -> {
            Map<String, Object> topic = s.find("topics", "id", q.param("topicId"));
            if (topic == null) return Reply.fail(1, "专题不存在");
            for (Object c : (List<?>) topic.get("categories")) {
                Map<?, ?> category = (Map<?, ?>) c;
                if (String.valueOf(category.get("category_id")).equals(q.param("topicCategoryId")))
                    return Reply.ok(categoryPage(s, category, q.intParam("page", 1)));
            }
            return Reply.fail(1, "栏目不存在");
        });

        // DownloadService.getKey: the key that the app stores as "download_key"
        String downloadKey = UUID.randomUUID().toString().replace("-", "");
        r.any("/api/download/key", q -> Reply.ok(downloadKey));
        // DownloadService.getDormeVioInfo: DormeVioInfo of an article of "articles"
        r.any("/api/download/article", q -> {
            Map<String, Object> a = s.find("articles", "id", q.param("articleId"));
            return a == null ? Reply.fail(1, "文章不存在") : Reply.ok(downloadInfo(q, a, ""));
        });
        // DownloadService.getMagazineDownloadInfo: MagazineDownloadInfo of an issue of "magazines", its articles by category
        r.any("/api/download/magazine", q -> {
            Map<String, Object> m = s.find("magazines", "id", q.param("magazineId"));
            if (m == null) return Reply.fail(1, "周刊不存在");
            String id = String.valueOf(m.get("id"));
            Map<String, List<Object>> byCategory = new LinkedHashMap<>();
            for (Object aid : (List<?>) m.get("articles")) {
                Map<String, Object> a = s.find("articles", "id", aid);
                if (a != null) byCategory.computeIfAbsent(String.valueOf(a.get("category_name")), k -> new ArrayList<>()).add(downloadInfo(q, a, id));
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byCategory.entrySet()) list.add(categoryInfo(e.getKey(), e.getKey(), e.getValue()));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("magazineId", id);
            info.put("imageUrl", m.get("image_url"));
            info.put("pubDate", m.get("pub_date"));
            info.put("createTime", LocalDate.parse(String.valueOf(m.get("pub_date"))).atStartOfDay(ZoneOffset.UTC).toEpochSecond());
            info.put("title", m.get("year") + " 第" + m.get("page") + "期");
            info.put("stageNumber", String.valueOf(m.get("page")));
            info.put("list", list);
            return Reply.ok(info);
        });
        // DownloadService.getTopicDownloadInfo: TopicDownloadInfo of a topic of "topics", its categories' articles
        r.any("/api/download/topic", q -> {
            Map<String, Object> t = s.find("topics", "id", q.param("topicId"));
            if (t == null) return Reply.fail(1, "专题不存在");
            List<Object> list = new ArrayList<>();
            for (Object c : (List<?>) t.get("categories")) {
                Map<?, ?> category = (Map<?, ?>) c;
                List<Object> articles = new ArrayList<>();
                for (Object aid : (List<?>) category.get("articles")) {
                    Map<String, Object> a = s.find("articles", "id", aid);
                    if (a != null) articles.add(downloadInfo(q, a, ""));
                }
                list.add(categoryInfo(String.valueOf(category.get("category_id")), String.valueOf(category.get("category_name")), articles));
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("topicId", t.get("id"));
            info.put("imageUrl", t.get("image_url"));
            info.put("title", t.get("title"));
            info.put("summary", t.get("summary"));
            info.put("list", list);
            return Reply.ok(info);
        });
        // DownloadService.updateArticleStatus: ArticleStatusInfo of each known article of "ids"
        r.any("/api/download/articleStatus", q -> {
            List<Object> list = new ArrayList<>();
            for (String id : q.param("ids", "").split(",")) {
                Map<String, Object> a = s.find("articles", "id", id);
                if (a == null) continue;
                Map<String, Object> st = new LinkedHashMap<>();
                st.put("id", id);
                st.put("status", "1");
                st.put("attr", attrOf(a));
                st.put("editTime", String.valueOf(num(a.get("time")) / 1000));
                st.put("isDownload", "1");
                st.put("productCode", textList(a.get("product_code")));
                list.add(st);
            }
            return Reply.ok(list);
        });
        // the file of an article's downloadUrl: a zip holding content.html
        r.prefix("/download/file/", q -> {
            Map<String, Object> a = s.find("articles", "id", q.rest().replace(".zip", ""));
            if (a == null) return Reply.json(404, Reply.fail(404, "文件不存在"));
            String html = "<html><head><meta charset=\"utf-8\"><title>" + a.get("title") + "</title></head><body><h1>"
                    + a.get("title") + "</h1>" + a.get("content") + "</body></html>";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("content.html"));
                zip.write(html.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            } catch (IOException e) {
                return Reply.json(500, Reply.fail(500, e.toString()));
            }
            return new Reply(200, "application/zip", out.toByteArray());
        });
    }

    /** DormeVioInfo of an article; its file is served by this server under /download/file/. */
    private static Map<String, Object> downloadInfo(Req q, Map<String, Object> a, String magazineId) {
        String id = String.valueOf(a.get("id"));
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("articleId", id);
        d.put("articleTitle", a.get("title"));
        d.put("createTime", num(a.get("time")) / 1000);
        d.put("downloadUrl", "http://" + q.header("Host") + "/download/file/" + id + ".zip");
        d.put("feeContentId", textList(a.get("fee_content_id")));
        d.put("magazineId", magazineId);
        d.put("productCode", textList(a.get("product_code")));
        d.put("size", String.valueOf(a.get("content")).length() + 200L);
        d.put("downloadType", String.valueOf(a.get("category_name")));
        d.put("articleType", a.get("article_type"));
        d.put("topicIdList", new ArrayList<>());
        d.put("downloadState", -4);
        d.put("attr", attrOf(a));
        d.put("editTime", String.valueOf(num(a.get("time")) / 1000));
        d.put("channelId", String.valueOf(a.get("channel_id")));
        return d;
    }

    /** "0" (free to download) for a free article, "5" (the user's rights decide) for the others. */
    private static String attrOf(Map<String, Object> a) {
        return num(a.get("isFree")) == 1 ? "0" : "5";
    }

    private static List<String> textList(Object v) {
        if (v == null) return new ArrayList<>();
        if (v instanceof List) return ((List<?>) v).stream().map(String::valueOf).toList();
        return List.of(String.valueOf(v));
    }

    private static Map<String, Object> categoryInfo(String id, String name, List<Object> articles) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("categoryId", id);
        c.put("categoryName", name);
        c.put("articleList", articles);
        return c;
    }

    /** TopicCategoryListInfo of one page of a topic's category; the topic page reads every field as text. */
    private static Map<String, Object> categoryPage(Store s, Map<?, ?> category, int page) {
        List<?> ids = (List<?>) category.get("articles");
        int from = Math.min(ids.size(), page * TOPIC_PAGE), to = Math.min(ids.size(), from + TOPIC_PAGE);
        List<Map<String, Object>> news = new ArrayList<>();
        for (Object id : ids.subList(from, to)) {
            Map<String, Object> a = s.find("articles", "id", id);
            if (a == null) continue;
            Map<String, Object> t = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : a.entrySet()) {
                Object v = e.getValue();
                if (v instanceof List && e.getKey().equals("pics")) v = String.join(",", ((List<?>) v).stream().map(String::valueOf).toList());
                if (TOPIC_LISTS.contains(e.getKey()) && !(v instanceof List)) v = v == null ? null : List.of(v);
                if (v instanceof List) t.put(e.getKey(), ((List<?>) v).stream().map(String::valueOf).toList());
                else if (v != null && !(v instanceof Map)) t.put(e.getKey(), String.valueOf(v));
            }
            t.put("time", String.valueOf(num(a.get("time")) / 1000));
            news.add(t);
        }
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("category_id", String.valueOf(category.get("category_id")));
        p.put("category_name", String.valueOf(category.get("category_name")));
        p.put("is_nextpage", to < ids.size() ? 1 : 0);
        p.put("news_list", news);
        return p;
    }

    private static final int TOPIC_PAGE = 2;
    /** The fields that the topic page reads as lists of text. */
    private static final List<String> TOPIC_LISTS = List.of("product_code", "fee_content_id");

    /** The record of uid following the author, or null. */
    private static Map<String, Object> followed(Store s, String uid, String authorId) {
        for (Map<String, Object> a : s.filter("followedAuthors", "uid", uid)) {
            if (String.valueOf(a.get("author_id")).equals(authorId)) return a;
        }
        return null;
    }

    /** A CollectInfo for the article id, from "articles" where it is known. */
    private static Map<String, Object> collectOf(Store s, String id) {
        Map<String, Object> a = s.find("articles", "id", id);
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", id);
        c.put("article_type", a == null ? 1 : a.get("article_type"));
        c.put("title", a == null ? "" : a.get("title"));
        c.put("summary", a == null ? "" : a.get("summary"));
        Object pics = a == null ? null : a.get("pics");
        c.put("pics", pics instanceof List ? String.join("#", ((List<?>) pics).stream().map(String::valueOf).toList()) : pics);
        c.put("author_name", a == null ? "" : a.get("author_name"));
        c.put("web_url", a == null ? null : a.get("web_url"));
        c.put("isFree", a == null ? 1 : a.get("isFree"));
        c.put("collect_time", System.currentTimeMillis() / 1000);
        return c;
    }

    /** A topic's update time (TopicInfo.updateTimeLong, epoch ms): its newest article's, 0 for a topic not in "topics". */
    private static long topicUpdated(Store s, Object tagId) {
        long newest = 0;
        Map<String, Object> topic = s.find("topics", "id", tagId);
        if (topic == null) return 0;
        for (Object c : (List<?>) topic.get("categories")) {
            for (Object id : (List<?>) ((Map<?, ?>) c).get("articles")) {
                Map<String, Object> a = s.find("articles", "id", id);
                if (a != null) newest = Math.max(newest, num(a.get("time")));
            }
        }
        return newest;
    }

    private static long num(Object v) {
        try {
            return v == null ? 0 : Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
