// Stand-in for the app's servers: the ad endpoints of the start (the channels' ad positions, and a
// banner's layout for the ad SDK). Called from StartPart.
package appserver;

import java.util.Map;

final class AdRoutes {

    private AdRoutes() {
    }

    static void register(Routes r, Store s) {
        // ChannelRepo.load: the ChannelArticleAdListInfo itself (no ApiResult around it). The app's
        // base URL ends with "/", so the request line reads "//ad/channel_article_ad_list.json",
        // whose "//ad" the server takes for a host: the path arrives without "/ad".
        Routes.Handler adList = q -> s.doc("adList");
        r.any("/ad/channel_article_ad_list.json", adList);
        r.any("/channel_article_ad_list.json", adList);

        // DataService.getDataChannelArticleAds: ApiResult<List<DataAdInfo>>, the data tab's ad positions
        r.any("/api/app-api/adInfoData/getDateAdAll", q -> Reply.ok(s.list("dataAds")));

        // DomainFetcher.fetchDomain: the ad SDK's domain, to which it appends a position's query.
        r.any("/domain.php", q -> Reply.text(200, "application/json; charset=utf-8",
                Json.write(Map.of("info", Map.of("domain", "http://" + q.header("Host") + "/ad/layout?")))));

        // AdLayoutLoader.parseLayout: the layout (sys, option, box) of the ad position "c"; a position
        // without a layout answers 404, which the SDK takes as "no ad". "{server}" in the stored
        // layout becomes this server's address, so that the banner's images are fetched here.
        r.any("/ad/layout", q -> {
            String cid = q.param("c");
            Map<String, Object> entry;
            synchronized (s) {
                entry = cid == null ? null : s.find("adLayouts", "cid", cid);
            }
            if (entry == null || entry.get("layout") == null) {
                return Reply.text(404, "text/plain; charset=utf-8", "no ad for " + cid);
            }
            String here = "http://" + q.header("Host");
            String json = Json.write(entry.get("layout")).replace("{server}", here);
            return Reply.text(200, "application/json; charset=utf-8", json);
        });
    }
}
