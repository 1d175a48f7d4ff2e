// Stand-in for the app's servers: the endpoints of the news part (the home page list and the
// channel lists built from "articles", the user's channel order kept in memory, the search's hot
// words and article search over the same articles, the notices board from "boards").
package appserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NewsPart implements Part {

    @Override
    public void register(Routes r, Store s) {
        // The home page (channel 134): every article, newest first (NewsListInfo {list, next_page_url})
        r.any("/index_page_v5/index_page_1.json", q -> Reply.ok(newsList(s, null)));
        // A channel's list: /channelv5/list_<listId>_20_<page>.json; the articles whose channel_id is
        // listId, or all of them when none has it
        r.prefix("/channelv5/", q -> {
            String path = q.rest();
            String listId = path.replaceAll(".*list_([0-9]+)_.*", "$1");
            return Reply.ok(newsList(s, listId));
        });
        // A channel's list from the channel's data_url (seed "channels"): the articles whose
        // channel_id is channelId, newest first, "size" a page; next_page_url names the next page
        r.any("/api/app-api/channelList/channelNews", q -> {
            String channelId = q.param("channelId", "");
            int page = Math.max(1, q.intParam("page", 1));
            int size = Math.max(1, q.intParam("size", 10));
            List<Map<String, Object>> chosen = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> a : s.list("articles")) if (channelId.equals(String.valueOf(a.get("channel_id")))) chosen.add(a);
            }
            chosen.sort((a, b) -> Long.compare(time(b), time(a)));
            List<Object> list = new ArrayList<>();
            for (int k = (page - 1) * size; k < Math.min(chosen.size(), page * size); k++) list.add(articleOf(chosen.get(k)));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("list", list);
            info.put("android_ad_513", feedAds(s, channelId));
            putFreeAuth(s, info);
            info.put("next_page_url", page * size < chosen.size()
                    ? "https://" + (q.host() == null ? "gateway.news.example" : q.host()) + q.path + "?channelId=" + channelId + "&size=" + size + "&page=" + (page + 1) : "");
            return Reply.ok(info);
        });
        // The editor's-choice free channel (id 1111) that ChannelNewsActivity opens: the free
        // articles, newest first, "size" a page
        r.any("/api/app-api/channelList/recommendNewsFreeChannel", q -> {
            int page = Math.max(1, q.intParam("page", 1));
            int size = Math.max(1, q.intParam("size", 10));
            List<Map<String, Object>> chosen = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> a : s.list("articles")) if ("1".equals(String.valueOf(a.get("isFree")))) chosen.add(a);
            }
            chosen.sort((a, b) -> Long.compare(time(b), time(a)));
            List<Object> list = new ArrayList<>();
            for (int k = (page - 1) * size; k < Math.min(chosen.size(), page * size); k++) list.add(articleOf(chosen.get(k)));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("list", list);
            info.put("next_page_url", page * size < chosen.size()
                    ? "https://" + (q.host() == null ? "gateway.news.example" : q.host()) + q.path + "?size=" + size + "&page=" + (page + 1) : "");
            putFreeAuth(s, info);
            return Reply.ok(info);
        });
        // ChannelService.getChannel / getMiniChannel: the user's channel order (ChannelIdListInfo list)
        r.any("/api/app-api/userChannelNew/getUserChannel", q -> Reply.ok(userChannels(s, "userChannels")));
        r.any("/api/app-api/userChannelNew/getMiniUserChannel", q -> Reply.ok(userChannels(s, "userMiniChannels")));
        // ChannelService.updateChannel: CustomChannelInfo {channelType (1 main, 2 mini), channellist}
        r.any("/api/app-api/userChannelNew/updateUserChannel", q -> {
            Object body = q.json();
            if (!(body instanceof Map)) return Reply.fail(1, "缺少频道");
            Map<?, ?> info = (Map<?, ?>) body;
            String name = "2".equals(String.valueOf(info.get("channelType"))) ? "userMiniChannels" : "userChannels";
            Object channels = info.get("channellist");
            synchronized (s) {
                s.doc("channelOrders").put(name, channels instanceof List ? channels : new ArrayList<>());
            }
            return Reply.ok(null);
        });
        // SearchService.getHotAndRecommendData / NewsPagerService.getSearchRecommendInfo:
        // SearchHotInfo {keys, hot_news}: the seed's "hotWords" (the first "num" of them when num is
        // given) and the newest articles
        r.any("/api/app-api/search/getkeyword", q -> {
            List<Object> keys = new ArrayList<>();
            List<Map<String, Object>> newest = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> w : s.list("hotWords")) keys.add(String.valueOf(w.get("word")));
                newest.addAll(s.list("articles"));
            }
            int num = q.intParam("num", keys.size());
            if (num < keys.size()) keys = new ArrayList<>(keys.subList(0, Math.max(0, num)));
            newest.sort((a, b) -> Long.compare(time(b), time(a)));
            List<Object> hotNews = new ArrayList<>();
            for (Map<String, Object> a : newest.subList(0, Math.min(5, newest.size()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(a.get("id")));
                m.put("title", String.valueOf(a.get("title")));
                m.put("article_type", a.get("article_type") == null ? 1 : a.get("article_type"));
                m.put("web_url", a.get("web_url") == null ? "" : String.valueOf(a.get("web_url")));
                hotNews.add(m);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("keys", keys);
            info.put("hot_news", hotNews);
            return Reply.ok(info);
        });
        // SearchService.getSearchCategory: the result tabs (SearchResultInfo list) of the seed's
        // "searchCategories" for the search type
        r.any("/api/dataplatform/app/search/category", q -> {
            String type = q.param("type");
            List<Object> out = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> c : s.list("searchCategories")) {
                    if (type == null || c.get("type") == null || type.equals(c.get("type"))) out.add(c);
                }
            }
            return Reply.ok(out);
        });
        // SearchService.getContentData: SearchContentInfo {currentPage, pageSize, totalRecords,
        // articleList}, the articles whose title or summary holds the keyword, newest first; a
        // filterId (a category's child) whose code isn't "all" keeps that category_name, sort
        // "oldest" puts the oldest first
        r.any("/api/dataplatform/app/search/article", q -> {
            String keyword = q.param("keyword", "");
            int page = Math.max(1, q.intParam("currentPage", 1));
            int size = Math.max(1, q.intParam("pageSize", 20));
            String filterId = q.param("filterId", "");
            List<Map<String, Object>> hits = new ArrayList<>();
            synchronized (s) {
                String code = "all";
                for (Map<String, Object> c : s.list("searchCategories")) {
                    Object children = c.get("childrenList");
                    if (children instanceof List) for (Object f : (List<?>) children) {
                        if (f instanceof Map && filterId.equals(String.valueOf(((Map<?, ?>) f).get("id")))) code = String.valueOf(((Map<?, ?>) f).get("code"));
                    }
                }
                for (Map<String, Object> a : s.list("articles")) {
                    String text = a.get("title") + " " + a.get("summary");
                    if (!"all".equals(code) && !code.equals(String.valueOf(a.get("category_name")))) continue;
                    if (!keyword.isEmpty() && text.toLowerCase().contains(keyword.toLowerCase())) hits.add(a);
                }
            }
            hits.sort((a, b) -> Long.compare(time(b), time(a)));
            if ("oldest".equals(q.param("sort"))) Collections.reverse(hits);
            List<Object> found = new ArrayList<>();
            for (int k = (page - 1) * size; k < Math.min(hits.size(), page * size); k++) {
                Map<String, Object> a = hits.get(k);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("articleId", String.valueOf(a.get("id")));
                m.put("title", String.valueOf(a.get("title")));
                m.put("summary", a.get("summary") == null ? "" : String.valueOf(a.get("summary")));
                m.put("text", m.get("summary"));
                m.put("author", a.get("author_name") == null ? "" : String.valueOf(a.get("author_name")));
                m.put("channel", a.get("category_name") == null ? "" : String.valueOf(a.get("category_name")));
                m.put("url", String.valueOf(a.get("web_url")));
                m.put("time", String.valueOf(time(a)));
                m.put("appArticleType", String.valueOf(a.get("article_type")));
                found.add(m);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("categoryCode", q.param("categoryId", ""));
            info.put("currentPage", String.valueOf(page));
            info.put("pageSize", size);
            info.put("totalRecords", hits.size());
            info.put("articleList", found);
            return Reply.ok(info);
        });
        r.any("/api/dataplatform/app/search/click/statistics", q -> Reply.ok(null));
        // BoardManager.getNetBoardData: the notices (BoardInfo list, times in seconds); the app
        // picks them by position and channel and keeps which ones were shown
        r.any("/msg_api/annmsg/annlist", q -> {
            synchronized (s) {
                return Reply.ok(new ArrayList<>(s.list("boards")));
            }
        });
        // The data cards of the home list and the Finance page (HomeNewsListViewModel.fetchExclusive,
        // CommonNewsListViewModel.getDataExclusive): DataExclusiveInfo {title, url} list, the articles marked
        // "exclusive", newest first, each opening its article
        r.any("/api/public/recommendNews", q -> {
            List<Map<String, Object>> chosen = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> a : s.list("articles")) if ("1".equals(String.valueOf(a.get("exclusive")))) chosen.add(a);
            }
            chosen.sort((a, b) -> Long.compare(time(b), time(a)));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : chosen) out.add(Map.of("title", String.valueOf(a.get("title")), "url", "content://article?article_id=" + a.get("id")));
            return Reply.ok(out);
        });
        // The Finance page's index row (CommonNewsListViewModel.getIndexData): DataIndexInfo list, seed "cxIndexes"
        r.any("/api/index/CXIndexRealTimeDataNew", q -> {
            synchronized (s) {
                return Reply.ok(new ArrayList<>(s.list("cxIndexes")));
            }
        });
        // The data carousel (fetchDatabase, getDatabase): DataCarouselInfo list, seed "dataCarousels" of the
        // asked target (index, companyChannel)
        r.any("/api/public/push/appIndex", q -> {
            List<Object> out = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> c : s.filter("dataCarousels", "target", q.param("target", ""))) {
                    Map<String, Object> m = Json.copy(c);
                    m.remove("target");
                    out.add(m);
                }
            }
            return Reply.ok(out);
        });
        // The home list's FM card (fetchAudioFm): HomePageFMInfo {index, list [AudioHomeDetail]}, the three
        // newest of seed "fmAudios"
        r.any("/api/purchase/appjson/findAudioLatest", q -> {
            List<Map<String, Object>> all;
            synchronized (s) {
                all = new ArrayList<>(s.list("fmAudios"));
            }
            all.sort((a, b) -> Long.compare(num(b.get("articleUpdateTime")), num(a.get("articleUpdateTime"))));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> a : all.subList(0, Math.min(3, all.size()))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(a.get("id")));
                m.put("title", String.valueOf(a.get("title")));
                m.put("summary", String.valueOf(a.getOrDefault("summary", "")));
                m.put("author", String.valueOf(a.getOrDefault("author", "")));
                m.put("url", String.valueOf(a.getOrDefault("webUrl", "")));
                m.put("picture", String.valueOf(a.getOrDefault("picture", "")));
                m.put("articles_id", String.valueOf(a.getOrDefault("articles_id", "")));
                m.put("article_type", num(a.get("article_type")));
                m.put("timestamp", String.valueOf(num(a.get("articleUpdateTime")) / 1000));
                list.add(m);
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("index", 10);
            info.put("list", list);
            return Reply.ok(info);
        });
        // The home list's reminder (fetchMsg): HomePageMsgInfo, the newest ("ts") of seed "reminds"
        r.any("/app_api/remind/get", q -> {
            Map<String, Object> newest = null;
            synchronized (s) {
                for (Map<String, Object> m : s.list("reminds")) if (newest == null || num(m.get("ts")) > num(newest.get("ts"))) newest = m;
                return newest == null ? Reply.fail(1, "暂无消息") : Reply.ok(Json.copy(newest));
            }
        });
    }

    /** A free or editor's-choice list's auth {power, endTimeDay} and texts (seed "freeChannel"): power 1 when
     *  the signed-in user holds a right of its productCode, else 0. */
    private static void putFreeAuth(Store s, Map<String, Object> info) {
        synchronized (s) {
            Map<String, Object> free = s.doc("freeChannel");
            Object uid = s.doc("session").get("uid");
            boolean power = uid != null && s.filter("rights", "uid", uid).stream()
                    .anyMatch(right -> String.valueOf(free.get("productCode")).equals(String.valueOf(right.get("goodsTypeCode"))));
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("power", power ? 1 : 0);
            auth.put("endTimeDay", 0);
            info.put("auth", auth);
            if (free.get("txtgroup") != null) info.put("txtgroup", Json.copy(free.get("txtgroup")));
        }
    }

    private static long num(Object v) {
        if (v instanceof Number) return ((Number) v).longValue();
        try {
            return Long.parseLong(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A list's feed ads (AdInfo list, seed "newsListAds") of one channel; their banners come from the ad routes. */
    private static List<Object> feedAds(Store s, String channelId) {
        List<Object> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> a : s.list("newsListAds")) if (channelId.equals(String.valueOf(a.get("channel_id")))) out.add(Json.copy(a));
        }
        return out;
    }

    private static Map<String, Object> newsList(Store s, String listId) {
        List<Map<String, Object>> all = s.list("articles");
        List<Map<String, Object>> chosen = new ArrayList<>();
        if (listId != null) {
            for (Map<String, Object> a : all) if (listId.equals(String.valueOf(a.get("channel_id")))) chosen.add(a);
        }
        if (chosen.isEmpty()) chosen = all;
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> a : chosen) list.add(articleOf(a));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("list", list);
        info.put("next_page_url", "");
        info.put("android_ad_513", feedAds(s, listId == null ? "134" : listId));
        return info;
    }

    /** An article as the list's ArticleInfo reads it: ids, types and times as text, pics joined by "#". */
    private static Map<String, Object> articleOf(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(a.get("id")));
        m.put("title", String.valueOf(a.get("title")));
        m.put("summary", a.get("summary") == null ? "" : String.valueOf(a.get("summary")));
        m.put("ui_type", String.valueOf(a.get("ui_type") == null ? 0 : a.get("ui_type")));
        m.put("article_type", String.valueOf(a.get("article_type") == null ? 1 : a.get("article_type")));
        Object time = a.get("time");
        m.put("time", time instanceof Number ? String.valueOf(((Number) time).longValue() / 1000) : "0");
        m.put("author_name", a.get("author_name") == null ? "" : String.valueOf(a.get("author_name")));
        m.put("channel_name", a.get("category_name") == null ? "" : String.valueOf(a.get("category_name")));
        m.put("comment_num", String.valueOf(a.get("comment_num") == null ? 0 : a.get("comment_num")));
        if (a.get("web_url") != null) m.put("web_url", String.valueOf(a.get("web_url")));
        if (a.get("pics") instanceof List) m.put("pics", String.join("#", ((List<?>) a.get("pics")).stream().map(String::valueOf).toArray(String[]::new)));
        // title badge: 0 free, 1 free trial (fee_duration days), 2 paid
        if (a.get("fee_duration") != null) {
            m.put("aType", "1");
            m.put("fee_duration", ((Number) a.get("fee_duration")).intValue());
        } else if (a.get("isFree") != null) {
            m.put("aType", String.valueOf(a.get("isFree")).equals("1") ? "0" : "2");
        }
        return m;
    }

    private static long time(Map<String, Object> a) {
        return a.get("time") instanceof Number ? ((Number) a.get("time")).longValue() : 0;
    }

    private static List<Object> userChannels(Store s, String name) {
        Object saved;
        synchronized (s) {
            saved = s.doc("channelOrders").get(name);
        }
        return saved instanceof List ? new ArrayList<>((List<?>) saved) : new ArrayList<>();
    }
}
