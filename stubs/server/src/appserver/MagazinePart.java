// Stand-in for the app's servers: the endpoints of the magazine part that are in the build (the data
// widgets: data columns, the data news column, data products; the weekly magazine: issue lists by
// page and by year, issue details; the Dorbevik pages: the recommended modules, a module's next batch,
// the purchased groups; the data tab's database groups and the user's chosen databases).
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MagazinePart implements Part {

    @Override
    public void register(Routes r, Store s) {
        // WidgetComponent.getDataNewsSuspend: ApiResult<List<TabInfo>>; the column flagged "news" names the news list
        r.any("/api/dataplus/columns", q -> Reply.ok(s.list("dataColumns")));
        // the news column's list: ApiResult<List<DataNewsInfo>>, 10 a page, newest first as seeded
        r.any("/api/dataplus/news", q -> {
            int page = (int) Math.max(1, q.longParam("pageNum", 1));
            List<Map<String, Object>> all = s.list("dataNews");
            int from = Math.min(all.size(), (page - 1) * 10);
            return Reply.ok(new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10))));
        });
        // DataService.getHotWordsData: ApiResult<List<HotWordsInfo>>, the data tab's hot search words
        r.any("/api/dataplus/search/hotSearchNew", q -> Reply.ok(s.list("dataHotWords")));
        // DataService.getIndexData: ApiResult<List<DataIndexInfo>>, the data tab's index row
        r.any("/api/index/IndexRealTimeDataNew", q -> Reply.ok(s.list("dataIndexes")));
        // WidgetComponent.getDataProductSuspend / DataService.getProductData: ApiResult<List<ProductInfo>>, at most size
        r.any("/api/dataplus/databases", q -> {
            List<Map<String, Object>> all = s.list("dataProducts");
            int size = (int) q.longParam("size", all.size());
            return Reply.ok(new ArrayList<>(all.subList(0, Math.max(0, Math.min(size, all.size())))));
        });

        // DataService.getDataBaseData (CalvaVio): ApiResult<List<CalvaVioInfo>>, first the chosen databases (the
        // page's editable list), then the database groups with each database marked isShow when chosen
        r.any("/api/dataplus/databaseGroup", q -> {
            synchronized (s) {
                List<Map<String, Object>> groups = new ArrayList<>();
                Map<String, Object> mine = new LinkedHashMap<>(s.doc("dataInsertGroup"));
                mine.put("dataBases", databases(s, chosen(s), true));
                groups.add(mine);
                for (Map<String, Object> g : s.list("dataBaseGroups")) {
                    Map<String, Object> group = new LinkedHashMap<>(g);
                    group.remove("ids");
                    group.put("dataBases", databases(s, (List<?>) g.get("ids"), false));
                    groups.add(group);
                }
                return Reply.ok(groups);
            }
        });
        // DataService.getDataInsertData: ApiResult<CalvaVioInfo>, the chosen databases as the group put into the data tab
        r.any("/api/dataplus/insertGroup", q -> {
            synchronized (s) {
                Map<String, Object> group = new LinkedHashMap<>(s.doc("dataInsertGroup"));
                group.put("dataBases", databases(s, chosen(s), true));
                group.put("isInsert", true);
                return Reply.ok(group);
            }
        });
        // DataService.postDataBaseData: the user's edit of the chosen databases ({"databaseIds": [...]})
        r.any("/api/dataplus/sjtUserDatabase", q -> {
            Object ids = q.json() instanceof Map ? ((Map<?, ?>) q.json()).get("databaseIds") : null;
            if (!(ids instanceof List)) return Reply.fail(400, "databaseIds missing");
            synchronized (s) {
                List<String> list = new ArrayList<>();
                for (Object id : (List<?>) ids) list.add(String.valueOf(id));
                s.doc("dataChosen").put("ids", list);
            }
            return Reply.ok(null);
        });

        // WeeklyRepository.fetchWeeklyList / fetchPage: ApiResult<WeeklyListInfo>. "index" is the first
        // page, "page<N>" the following ones (6 issues a page, newest first), "<year>" one year's issues.
        r.prefix("/magazinev5/", q -> {
            String name = q.rest().replaceFirst("\\.json$", "");
            List<Map<String, Object>> all = s.list("weeklyIssues");
            List<Map<String, Object>> issues = new ArrayList<>();
            String next = null;
            if (name.equals("index") || name.startsWith("page")) {
                int page = name.equals("index") ? 1 : Integer.parseInt(name.substring(4));
                int from = Math.min(all.size(), (page - 1) * 6);
                int to = Math.min(all.size(), from + 6);
                issues.addAll(all.subList(from, to));
                if (to < all.size()) next = "https://" + host(q) + "/magazinev5/page" + (page + 1) + ".json";
            } else {
                for (Map<String, Object> m : all) if (name.equals(String.valueOf(m.get("year")))) issues.add(m);
            }
            List<String> years = new ArrayList<>();
            for (Map<String, Object> m : all) {
                String y = String.valueOf(m.get("year"));
                if (!years.contains(y)) years.add(y);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", issues);
            data.put("next_page_url", next);
            data.put("year", years);
            data.put("power", "0");
            data.put("product_code", List.of("weekly"));
            data.put("refresh_msg", null);
            return Reply.ok(data);
        });
        // WeeklyDetailViewModel.loadDetail: ApiResult<WeeklyDetailInfo> of one issue
        r.prefix("/magazine_detailv5/", q -> {
            String id = q.rest().replaceFirst("\\.json$", "");
            Map<String, Object> issue = s.find("weeklyIssues", "id", id);
            if (issue == null) return Reply.fail(404, "no issue " + id);
            List<Map<String, Object>> articles = s.filter("weeklyArticles", "magazine_id", id);
            Map<String, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
            for (Map<String, Object> a : articles) byCategory.computeIfAbsent(String.valueOf(a.get("category_name")), k -> new ArrayList<>()).add(a);
            List<Map<String, Object>> categories = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : byCategory.entrySet()) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("category_id", e.getValue().get(0).get("category_id"));
                c.put("category_name", e.getKey());
                c.put("ui_type", 1);
                c.put("news_list", e.getValue());
                categories.add(c);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", categories);
            data.put("magazine", issue);
            data.put("isDownload", String.valueOf(issue.get("isDownload")));
            data.put("showList", articles);
            return Reply.ok(data);
        });
        // DorbevikService.getDorbevikRecommendData: ApiResult<List<DorbeVikRecommendInfo>>, the modules in sort order
        r.any("/api/app-api/specialModuleType/getAll", q -> {
            synchronized (s) {
                List<Map<String, Object>> modules = new ArrayList<>();
                for (Map<String, Object> m : s.list("dorbevikModules")) modules.add(rotated(m));
                modules.sort((a, b) -> Integer.compare(((Number) a.get("sortNum")).intValue(), ((Number) b.get("sortNum")).intValue()));
                return Reply.ok(modules);
            }
        });
        // DorbevikService.getChangeData (a module's moreUrl): ApiResult<DorbeVikRecommendInfo>, the module with its
        // products moved on by one ("change"), kept until the next change
        r.any("/api/app-api/specialModuleType/change", q -> {
            synchronized (s) {
                Map<String, Object> m = s.find("dorbevikModules", "id", q.param("id"));
                if (m == null) return Reply.fail(404, "no module " + q.param("id"));
                m.put("changeCount", ((Number) m.getOrDefault("changeCount", 0)).intValue() + 1);
                return Reply.ok(rotated(m));
            }
        });
        // DorbevikService.getDorbevikPurchasedData: ApiResult<List<DorbeVikPurchasedInfo>>, the purchases of the user
        // named by uid (else the signed-in user: the app names it in its encrypted appinfo header), one group a
        // purchase type; nobody, no purchases
        r.any("/api/app-api/alreadyPurchase/getAlreadyPurchaseByPram", q -> {
            String uid = q.param("uid", String.valueOf(s.doc("session").getOrDefault("uid", "")));
            List<Map<String, Object>> groups = new ArrayList<>();
            synchronized (s) {
                List<Map<String, Object>> mine = uid == null || uid.isEmpty() ? List.of() : s.filter("purchases", "uid", uid);
                for (Map<String, Object> g : s.list("dorbevikPurchasedGroups")) {
                    List<Map<String, Object>> goods = new ArrayList<>();
                    for (Map<String, Object> p : mine) {
                        if (!String.valueOf(p.get("type")).equals(String.valueOf(g.get("type")))) continue;
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("picUrl", p.get("picUrl"));
                        item.put("title", p.get("title"));
                        item.put("linkUrl", p.get("linkUrl"));
                        goods.add(item);
                    }
                    if (goods.isEmpty()) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("name", g.get("name"));
                    row.put("isMore", g.get("moreUrl") == null ? 0 : 1);
                    row.put("moreUrl", g.get("moreUrl"));
                    row.put("goodsList", goods);
                    groups.add(row);
                }
            }
            return Reply.ok(groups);
        });
    }

    private static List<?> chosen(Store s) {
        Object ids = s.doc("dataChosen").get("ids");
        return ids instanceof List ? (List<?>) ids : List.of();
    }

    /** The data products named by ids, in that order, isShow when chosen (or all of them, onlyChosen). */
    private static List<Map<String, Object>> databases(Store s, List<?> ids, boolean onlyChosen) {
        List<?> chosen = chosen(s);
        List<Map<String, Object>> out = new ArrayList<>();
        if (ids == null) return out;
        for (Object id : ids) {
            Map<String, Object> p = s.find("dataProducts", "id", id);
            if (p == null) continue;
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("isShow", onlyChosen || chosen.contains(String.valueOf(id)));
            out.add(m);
        }
        return out;
    }

    /** A copy of the module whose product list starts changeCount places further on. */
    private static Map<String, Object> rotated(Map<String, Object> module) {
        Map<String, Object> m = new LinkedHashMap<>(module);
        @SuppressWarnings("unchecked")
        List<Object> products = new ArrayList<>((List<Object>) module.get("cxSpecialModuleList"));
        if (!products.isEmpty()) java.util.Collections.rotate(products, -((Number) module.getOrDefault("changeCount", 0)).intValue() % products.size());
        m.remove("changeCount");
        m.put("cxSpecialModuleList", products);
        return m;
    }

    private static String host(Req q) {
        String h = q.host();
        return h == null ? "mappsv5.media.example" : h;
    }
}
