// Stand-in for the app's servers: the endpoints of the audio part (the FM home list and the
// subjects built from "fmAudios" and "fmSubjects", a column's intro and programs, the user's
// playlists kept in "fmPlayLists" and "fmPlayListItems").
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AudioPart implements Part {
    static final int PAGE_SIZE = 10;

    @Override
    public void register(Routes r, Store s) {
        // AudioService.getFmHomeData: FmListInfo {totalPages, headlines, latest, subjects, latestMore};
        // page 1 carries every section, later pages only their slice of latestMore
        r.any("/api/app-content/fm/index/list", q -> {
            int page = Math.max(1, q.intParam("page", 1));
            List<Map<String, Object>> more = section(s, "more");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("totalPages", Math.max(1, (more.size() + PAGE_SIZE - 1) / PAGE_SIZE));
            if (page == 1) {
                info.put("headlines", section(s, "headline"));
                info.put("latest", section(s, "latest"));
                info.put("subjects", s.list("fmSubjects"));
            }
            int from = Math.min(more.size(), (page - 1) * PAGE_SIZE);
            info.put("latestMore", new ArrayList<>(more.subList(from, Math.min(more.size(), from + PAGE_SIZE))));
            return Reply.ok(info);
        });
        // AudioService.getFmHomeOldData (the subjects page): FmListInfo with every subject
        r.any("/audioV1/audioindex.json", q -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("totalPages", 1);
            info.put("subjects", s.list("fmSubjects"));
            return Reply.ok(info);
        });
        // ColumnService.getColumnData: ColumnInfo {nextPageUrl, subject, list} of list_<id>_20_1.json
        r.prefix("/audioV1/category/", q -> {
            String id = q.rest().replaceAll("^list_([^_]+)_.*$", "$1");
            Map<String, Object> subject = s.find("fmSubjects", "subjectId", id);
            if (subject == null) return Reply.fail(404, "no column " + id);
            Map<String, Object> intro = new LinkedHashMap<>();
            intro.put("id", id);
            intro.put("name", subject.get("title"));
            intro.put("summary", subject.get("summary"));
            intro.put("picurl", subject.get("picture"));
            List<Map<String, Object>> programs = new ArrayList<>();
            for (Map<String, Object> a : s.filter("fmAudios", "category_id", id)) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", a.get("id"));
                p.put("articles_id", a.get("articles_id"));
                p.put("source_id", a.get("id"));
                p.put("category_id", id);
                p.put("title", a.get("title"));
                p.put("picture", a.get("picture"));
                p.put("url", a.get("webUrl"));
                p.put("article_type", a.get("article_type"));
                p.put("aType", a.get("aType"));
                p.put("time", String.valueOf(a.get("articleUpdateTime")));
                p.put("timestamp", ((Number) a.get("articleUpdateTime")).longValue() / 1000);
                p.put("serialNumber", programs.size() + 1);
                programs.add(p);
            }
            intro.put("total", programs.size());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("nextPageUrl", "");
            info.put("subject", intro);
            info.put("list", programs);
            return Reply.ok(info);
        });
        // ColumnService.queryIsAddState: {total} column playlists holding the column
        r.any("/api/app-api/cxAudioV2/queryColumnIsAdd", q ->
            Reply.ok(Map.of("total", String.valueOf(s.filter("fmPlayLists", "categoryId", q.param("columnId", "")).size()))));

        // PlayListService: playlists (audioType 0 audio lists, 1 columns) and their articles
        r.any("/api/app-api/cxAudioV2/insterEmptyAudio", q -> { entries(q).forEach(e -> newList(s, e)); return Reply.ok(null); });
        r.any("/api/app-api/cxAudioV2/insterColumn", q -> { entries(q).forEach(e -> newList(s, e)); return Reply.ok(null); });
        r.any("/api/app-api/cxAudioV2/insterNewAudioArticle", q -> {
            for (Map<String, Object> e : entries(q)) addArticle(s, newList(s, e).get("id"), e);
            return Reply.ok(null);
        });
        r.any("/api/app-api/cxAudioV2/insterOldAudioArticle", q -> {
            for (Map<String, Object> e : entries(q)) {
                if (s.find("fmPlayLists", "id", e.get("audioId")) == null) return Reply.fail(500, "no playlist " + e.get("audioId"));
                addArticle(s, e.get("audioId"), e);
            }
            return Reply.ok(null);
        });
        r.any("/api/app-api/cxAudioV2/audioGetByConditionPage", q -> {
            List<Map<String, Object>> lists = new ArrayList<>();
            for (Map<String, Object> l : s.filter("fmPlayLists", "audioType", q.param("audioType", "0"))) {
                Map<String, Object> out = new LinkedHashMap<>(l);
                out.put("articleCount", s.filter("fmPlayListItems", "audioId", l.get("id")).size());
                lists.add(out);
            }
            return Reply.ok(page(lists));
        });
        r.any("/api/app-api/cxAudioV2/articleGetByConditionPage", q -> {
            List<Map<String, Object>> items = new ArrayList<>();
            for (Map<String, Object> i : s.filter("fmPlayListItems", "audioId", q.param("audioId", ""))) {
                Map<String, Object> out = new LinkedHashMap<>(i);
                out.put("cmsArticles", s.find("fmAudios", "id", i.get("articlesId")));
                items.add(out);
            }
            items.sort((a, b) -> Integer.compare(((Number) a.get("sortNum")).intValue(), ((Number) b.get("sortNum")).intValue()));
            return Reply.ok(page(items));
        });
        r.any("/api/app-api/cxAudioV2/delList", q -> {
            for (Object id : ids(q)) s.remove("fmPlayListItems", "id", id);
            return Reply.ok(null);
        });
        r.any("/api/app-api/cxAudioV2/deleteByKey", q -> {
            String id = q.param("id", "");
            if (!s.remove("fmPlayLists", "id", id)) return Reply.fail(500, "no playlist " + id);
            s.remove("fmPlayListItems", "audioId", id);
            return Reply.ok(null);
        });
        r.any("/api/app-api/cxAudioV2/sortAudioArticle", q -> {
            int n = 0;
            for (Object id : ids(q)) {
                Map<String, Object> item = s.find("fmPlayListItems", "id", id);
                if (item != null) item.put("sortNum", n++);
            }
            return Reply.ok(null);
        });
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> entries(Req q) {
        Object body = q.json();
        Object list = body instanceof Map ? ((Map<String, Object>) body).get("cxAudioVOList") : null;
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> ids(Req q) {
        Object body = q.json();
        Object list = body instanceof Map ? ((Map<String, Object>) body).get("ids") : null;
        return list instanceof List ? (List<Object>) list : new ArrayList<>();
    }

    static Map<String, Object> newList(Store s, Map<String, Object> e) {
        synchronized (s) {
            Map<String, Object> l = new LinkedHashMap<>();
            l.put("id", s.nextId("fmPlayLists"));
            l.put("uid", 0);
            l.put("audioName", e.get("audioName"));
            l.put("audioType", Integer.parseInt(String.valueOf(e.getOrDefault("audioType", "0"))));
            l.put("status", 1);
            l.put("createTime", String.valueOf(System.currentTimeMillis()));
            l.put("categoryId", e.get("categoryId"));
            l.put("useType", 2);
            return s.add("fmPlayLists", l);
        }
    }

    static void addArticle(Store s, Object listId, Map<String, Object> e) {
        synchronized (s) {
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", s.nextId("fmPlayListItems"));
            i.put("audioId", Integer.parseInt(String.valueOf(listId)));
            i.put("status", 1);
            i.put("type", 0);
            i.put("createTime", String.valueOf(System.currentTimeMillis()));
            i.put("ydArticlesId", e.get("ydArticlesId"));
            i.put("articlesId", e.get("articlesId"));
            i.put("sortNum", s.filter("fmPlayListItems", "audioId", listId).size());
            s.add("fmPlayListItems", i);
        }
    }

    static Map<String, Object> page(List<Map<String, Object>> data) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("pageNum", 1);
        p.put("pageSize", Math.max(1, data.size()));
        p.put("pages", 1);
        p.put("size", data.size());
        p.put("total", data.size());
        p.put("data", data);
        return p;
    }

    static List<Map<String, Object>> section(Store s, String name) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : s.list("fmAudios")) if (name.equals(a.get("section"))) found.add(a);
        return found;
    }
}
