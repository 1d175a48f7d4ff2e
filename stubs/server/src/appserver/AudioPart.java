// Stand-in for the app's servers: the endpoints of the audio part (the FM home list, the
// subjects, albums and channels built from "fmAudios", "fmSubjects", "fmAlbums" and "fmChannels",
// a column's intro and programs, a channel's audios, the user's playlists kept in "fmPlayLists"
// and "fmPlayListItems", the play history kept in "fmPlayHistory", an audio's rights and its file, the pre-roll
// ad's audio of "audioAds").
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
                info.put("channels", s.list("fmChannels"));
            }
            int from = Math.min(more.size(), (page - 1) * PAGE_SIZE);
            info.put("latestMore", new ArrayList<>(more.subList(from, Math.min(more.size(), from + PAGE_SIZE))));
            return Reply.ok(info);
        });
        // AudioService.getFmHomeOldData (the subjects page: subjects and albums) and getAudioHomeData
        // (the player page's recommendations: AudioHomeInfo {channels, subjects, recommend})
        r.any("/audioV1/audioindex.json", q -> {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("totalPages", 1);
            info.put("subjects", s.list("fmSubjects"));
            info.put("recommend", s.list("fmAlbums"));
            info.put("channels", s.list("fmChannels"));
            return Reply.ok(info);
        });
        // AudioChannelFragment: a channel's url gives AudioChannelInfo {next_page_url, list} of list_<id>_20_1.json
        r.prefix("/audioV1/channel/", q -> {
            String id = q.rest().replaceAll("^list_([^_]+)_.*$", "$1");
            if (s.find("fmChannels", "channel_id", id) == null) return Reply.fail(404, "no channel " + id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : s.filter("fmAudios", "channel_id", id)) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", a.get("id"));
                c.put("article_type", a.get("article_type"));
                c.put("title", a.get("title"));
                c.put("audio_title", a.get("title"));
                c.put("summary", a.get("summary"));
                c.put("audio_image_url", a.get("picture"));
                c.put("source_id", a.get("articles_id"));
                c.put("web_url", a.get("webUrl"));
                c.put("channel_id", id);
                c.put("category_id", a.get("category_id"));
                c.put("aType", a.get("aType"));
                c.put("timestamp", ((Number) a.get("articleUpdateTime")).longValue() / 1000);
                list.add(c);
            }
            return Reply.ok(Map.of("next_page_url", "", "list", list));
        });
        // ColumnService.getColumnData: ColumnInfo {nextPageUrl, subject, list, android_ad_513 (seed "columnAds")} of list_<id>_20_1.json
        r.prefix("/audioV1/category/", q -> {
            String id = q.rest().replaceAll("^list_([^_]+)_.*$", "$1");
            Map<String, Object> subject = s.find("fmSubjects", "subjectId", id);
            if (subject == null) subject = s.find("fmAlbums", "subjectId", id);
            if (subject == null) return Reply.fail(404, "no column " + id);
            Map<String, Object> intro = new LinkedHashMap<>();
            intro.put("id", id);
            intro.put("name", subject.get("title"));
            intro.put("summary", subject.get("summary"));
            intro.put("picurl", subject.get("picture"));
            intro.put("attr", ((Number) subject.getOrDefault("attr", 0)).intValue());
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
            info.put("android_ad_513", s.filter("columnAds", "category_id", id));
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
                Map<String, Object> a = s.find("fmAudios", "id", i.get("articlesId"));
                if (a != null) out.put("cmsArticles", cms(a));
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
        // AudioService.uploadAudio: the audios of a played list (type 0) and a played audio's column
        // (type 3); a record played again moves to the top
        r.any("/api/app-api/cxAudioHistory/addHistory", q -> {
            synchronized (s) {
                for (Map<String, Object> e : history(q)) {
                    int type = Integer.parseInt(String.valueOf(e.getOrDefault("type", "0")));
                    String key = type == 0 ? "articlesId" : "categoryId";
                    s.list("fmPlayHistory").removeIf(h -> h.get("type").equals(type) && String.valueOf(h.get(key)).equals(String.valueOf(e.get(key))));
                    Map<String, Object> h = new LinkedHashMap<>();
                    h.put("id", s.nextId("fmPlayHistory"));
                    h.put("uid", 0);
                    h.put("status", 1);
                    h.put("type", type);
                    h.put("createTime", String.valueOf(System.currentTimeMillis()));
                    h.put(key, e.get(key));
                    h.put("ydArticlesId", e.get("ydArticlesId"));
                    h.put("audioName", e.get("audioName"));
                    s.add("fmPlayHistory", h);
                }
            }
            return Reply.ok(null);
        });
        // PlayListService.getPlayedAudio (type 0: PlayedAudio with its cmsArticles) and getPlayedColumn
        // (type 1: the columns, Column, recorded as type 3), newest first, 20 a page
        r.any("/api/app-api/cxAudioHistory/historyGetByConditionPage", q -> {
            boolean columns = "1".equals(q.param("type", "0"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> h : s.list("fmPlayHistory")) {
                if (columns != h.get("type").equals(3)) continue;
                Map<String, Object> out = new LinkedHashMap<>(h);
                if (columns) {
                    Map<String, Object> c = s.find("fmSubjects", "subjectId", h.get("categoryId"));
                    if (c == null) c = s.find("fmAlbums", "subjectId", h.get("categoryId"));
                    if (c != null) out.put("logo", c.get("picture"));
                    out.put("articleCount", s.filter("fmAudios", "category_id", h.get("categoryId")).size());
                } else {
                    Map<String, Object> a = s.find("fmAudios", "id", h.get("articlesId"));
                    if (a == null) continue;
                    out.put("cmsArticles", cms(a));
                }
                found.add(0, out);
            }
            int rows = Math.max(1, q.intParam("rows", 20));
            int page = Math.max(1, q.intParam("page", 1));
            int from = Math.min(found.size(), (page - 1) * rows);
            Map<String, Object> p = page(new ArrayList<>(found.subList(from, Math.min(found.size(), from + rows))));
            p.put("pageNum", page);
            p.put("pageSize", rows);
            p.put("pages", (found.size() + rows - 1) / rows);
            p.put("total", found.size());
            return Reply.ok(p);
        });
        // AudioService.getAudioData: AudioAuthInfo of an audio; power 1 (the whole audio) only for a free audio
        // ("isFree" 1) or a signed-in user holding a right of one of its "productCodeList", else 0 (the trial);
        // its column (cmsCategoryId, categoryName) and the app channel it belongs to (mobileChannelId)
        r.any("/api/app-api/auth/validateAudioAuth", q -> {
            Map<String, Object> a = s.find("fmAudios", "id", q.param("articleId", ""));
            if (a == null) return Reply.fail(404, "no audio " + q.param("articleId", ""));
            Object uid = s.doc("session").get("uid");
            List<?> codes = a.get("productCodeList") instanceof List ? (List<?>) a.get("productCodeList") : List.of();
            boolean power = "1".equals(String.valueOf(a.get("isFree"))) || uid != null && s.filter("rights", "uid", uid).stream()
                    .anyMatch(right -> codes.contains(right.get("goodsTypeCode")));
            String file = "http://" + q.header("Host") + "/fm/audio/" + a.get("id");
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("entityId", a.get("id"));
            auth.put("expireTime", String.valueOf(System.currentTimeMillis() + 3600_000L));
            auth.put("power", power ? 1 : 0);
            auth.put("audioStatus", Integer.parseInt(String.valueOf(a.get("audioStatus"))));
            auth.put(power ? "womanAudioUrl" : "womanTrialAudioUrl", file + (power ? ".wav" : "-trial.wav"));
            String category = String.valueOf(a.getOrDefault("category_id", ""));
            Map<String, Object> column = category.isEmpty() ? null : s.find("fmSubjects", "subjectId", category);
            if (column == null && !category.isEmpty()) column = s.find("fmAlbums", "subjectId", category);
            auth.put("mobileCategoryId", a.get("mobileCategoryId"));
            auth.put("cmsCategoryId", column == null ? null : Integer.parseInt(category));
            auth.put("categoryName", column == null ? null : column.get("title"));
            auth.put("mobileChannelId", a.get("mobileChannelId"));
            auth.put("articleType", a.get("article_type"));
            return Reply.ok(auth);
        });
        // the audio files of validateAudioAuth: a silent 8 kHz 8-bit mono WAV, 60 s long, 10 s for a trial
        r.prefix("/fm/audio/", q -> wav(q.rest().endsWith("-trial.wav") ? 10 : 60));
        // AudioService.getAdAudioData (MediaPlaybackService, before an audio whose column has a pre-roll ad id in
        // the ad list's "list_audio"): AdAudioInfo {ggdata {code, msg, data {ad_monitor, ad_url, ad_click_url}}} of
        // the ad "c" of "ggurl" (seed "audioAds"); an ad not seeded has no data, and the audio plays at once
        r.any("/api/app-api/fmAudio/beforPlay", q -> {
            String id = q.param("ggurl", "").replaceAll("^.*[?&]c=([^&]*).*$", "$1");
            Map<String, Object> ad = s.find("audioAds", "ad_id", id);
            Map<String, Object> gg = new LinkedHashMap<>();
            gg.put("code", ad == null ? 1 : 0);
            gg.put("msg", ad == null ? "no ad " + id : "success");
            if (ad != null) gg.put("data", Map.of("ad_monitor", "", "ad_click_url", ad.getOrDefault("ad_click_url", ""),
                    "ad_url", "http://" + q.header("Host") + "/fm/ad/" + id + ".wav"));
            return Reply.ok(Map.of("ggdata", gg));
        });
        // the ad's audio: silent, its "seconds" long
        r.prefix("/fm/ad/", q -> {
            Map<String, Object> ad = s.find("audioAds", "ad_id", q.rest().replace(".wav", ""));
            return ad == null ? Reply.fail(404, "no ad") : wav(((Number) ad.get("seconds")).intValue());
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

    static Reply wav(int seconds) {
        int n = 8000 * seconds;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return new Reply(200, "audio/wav", b.array());
    }

    /** An FM audio as the playlist and history pages read it (component_fm.info.AudioInfo: numeric ids, status 2 playable). */
    static Map<String, Object> cms(Map<String, Object> a) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", Integer.parseInt(String.valueOf(a.get("id"))));
        c.put("articles_id", a.get("articles_id"));
        c.put("title", a.get("title"));
        c.put("picture", a.get("picture"));
        c.put("url", a.get("webUrl"));
        c.put("article_type", a.get("article_type"));
        c.put("aType", a.get("aType"));
        c.put("status", 2);
        c.put("timestamp", ((Number) a.get("articleUpdateTime")).longValue() / 1000);
        String category = String.valueOf(a.getOrDefault("category_id", ""));
        if (!category.isEmpty()) c.put("category_id", Integer.parseInt(category));
        return c;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> history(Req q) {
        Object body = q.json();
        Object list = body instanceof Map ? ((Map<String, Object>) body).get("hisBoList") : null;
        return list instanceof List ? (List<Map<String, Object>>) list : new ArrayList<>();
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
