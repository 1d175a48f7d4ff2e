// Stand-in for the app's servers: the endpoints of the money part (bought list, pay orders).
// Purchases and orders live in the store; an order is paid only when the store says so: the
// pay SDK stand-ins never report a payment, so nothing here marks an order paid by itself.
package appserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MoneyPart implements Part {
    static final String ARTICLES_PATH = "/api/app-api/alreadyPurchase/getPurchaseArticles";
    static final int PAGE_SIZE = 2;

    @Override
    public void register(Routes r, Store s) {
        // BoughtService.getUserBoughtList: ApiResult<UserBoughListInfo> of the signed-in user (uid)
        r.any("/api/app-api/alreadyPurchase/getAlreadyPurchaseByUser", q -> {
            String uid = q.param("uid");
            List<Map<String, Object>> goods = new ArrayList<>();
            if (uid != null && !uid.isEmpty()) {
                synchronized (s) {
                    for (Map<String, Object> p : s.filter("purchases", "uid", uid)) goods.add(boughtInfo(q, p));
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sfk", goods.isEmpty() ? "" : String.valueOf(s.doc("boughtConfig").getOrDefault("sfk", "")));
            data.put("goodsList", goods);
            return Reply.ok(data);
        });

        // BoughtService.getNextUserBoughtList: one page of the articles of a bought package (list_url)
        r.any(ARTICLES_PATH, q -> {
            String code = q.param("code");
            int page = Math.max(1, q.intParam("page", 1));
            List<Map<String, Object>> all = code == null ? List.of() : s.filter("purchaseArticles", "code", code);
            int from = Math.min(all.size(), (page - 1) * PAGE_SIZE), to = Math.min(all.size(), from + PAGE_SIZE);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> a : all.subList(from, to)) {
                Map<String, Object> m = new LinkedHashMap<>(a);
                m.remove("code");
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("next_page_url", to < all.size() ? base(q) + ARTICLES_PATH + "?code=" + code + "&page=" + (page + 1) : "");
            return Reply.ok(data);
        });

        // ActivationCodeService.useActivationCode: a signed-in user redeems an unused code of the store; the
        // code's right is recorded for that user, and the code cannot be used again
        r.any("/api/redeem/redeem/use", q -> {
            String uid = q.param("uid"), code = q.param("code");
            if (uid == null || uid.isEmpty()) return Reply.fail(401, "请先登录");
            synchronized (s) {
                Map<String, Object> c = code == null ? null : s.find("activationCodes", "code", code.trim());
                if (c == null) return Reply.fail(1, "激活码无效");
                if (c.get("usedBy") != null) return Reply.fail(2, "激活码已被使用");
                c.put("usedBy", uid);
                Map<String, Object> right = new LinkedHashMap<>();
                right.put("uid", uid);
                right.put("goodsTypeCode", c.get("goodsTypeCode"));
                right.put("from", "activationCode");
                s.add("rights", right);
            }
            return Reply.result(0, "激活成功", null);
        });

        // GoodsService.getGoodsOrder (a goods bought on the subscribe page) and getRewardOrder (a reward to an
        // article's author): ApiResult<OrderInfo>, a new unpaid order of the store
        r.any("/api/purchase/apiconvert/unifiedOrders", q -> Reply.ok(newOrder(s, q, q.param("goodsId"), q.param("realPayAmount"))));
        r.any("/api/prize/appreciate/appgenerateorder", q -> {
            long cents = q.longParam("totalfee", -1);
            if (cents <= 0) return Reply.fail(1, "赞赏金额无效");
            return Reply.ok(newOrder(s, q, q.param("goodsid"), String.format("%d.%02d", cents / 100, cents % 100)));
        });
        // GoodsService.cancelOrder: an unpaid order is closed and can no longer be paid
        r.any("/api/purchase/ios/close", q -> {
            Map<String, Object> order = s.find("orders", "orderSn", q.param("orderId"));
            if (order == null) return Reply.fail(404, "订单不存在");
            if (isPaid(order)) return Reply.fail(2, "订单已支付");
            order.put("closed", true);
            return Reply.ok("");
        });

        // PayService.pay / payByZenmeNix: ApiResult<PayInfo>, the data the pay SDK needs for an unpaid order
        r.any("/api/app-api/appPay/prePayOrder", q -> {
            String orderSn = q.param("orderSn");
            String type = q.param("type", "");
            Map<String, Object> order = orderSn == null ? null : s.find("orders", "orderSn", orderSn);
            if (order == null) return Reply.fail(404, "订单不存在");
            if (isPaid(order)) return Reply.fail(2, "订单已支付");
            if (Boolean.TRUE.equals(order.get("closed"))) return Reply.fail(3, "订单已关闭");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("orderSn", orderSn);
            info.put("isUrl", 0);
            switch (type) {
                case "1": {
                    Map<String, Object> wx = new LinkedHashMap<>();
                    wx.put("appid", "wx-stand-in");
                    wx.put("partnerid", "stand-in");
                    wx.put("package", "Sign=WXPay");
                    wx.put("prepayid", "prepay-" + orderSn);
                    wx.put("noncestr", "n" + orderSn);
                    wx.put("timestamp", String.valueOf(s.startedAt / 1000));
                    wx.put("sign", "unsigned");
                    info.put("wxpayData", wx);
                    break;
                }
                case "2": info.put("alipayData", "order=" + orderSn); break;
                case "4": info.put("unionpayData", "tn-" + orderSn); break;
                // the wallet is a payment service too: the stand-in server has none to charge
                case "8": return Reply.fail(1, "钱包不可用");
                default: return Reply.fail(1, "不支持的支付方式");
            }
            return Reply.ok(info);
        });

        // PayService.payQuery: ApiResult<PayQueryResult>, orderStatus 1 only for an order the store holds as paid
        r.any("/api/app-api/apipay/findOrderStatusByOrder", q -> {
            Map<String, Object> order = s.find("orders", "orderSn", q.param("orderNo"));
            if (order == null) return Reply.fail(404, "订单不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderStatus", isPaid(order) ? 1 : 0);
            return Reply.ok(data);
        });
        // GoodsService.getGoodsList: ApiResult<GoodsInfo>, the goods of the goods types that the request's
        // productCodeList names (all goods when it names none), in the store's order; the app sorts them.
        // getGoodsListGoogle/getGoodsListHW (the store-billed product pages) ask the same under V2
        Routes.Handler goodsList = q -> {
            Object body = q.json();
            Object codes = body instanceof Map ? ((Map<?, ?>) body).get("productCodeList") : null;
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Map<String, Object> g : s.list("payGoods")) {
                if (!(codes instanceof List) || ((List<?>) codes).isEmpty() || ((List<?>) codes).contains(g.get("goodsTypeCode"))) {
                    Map<String, Object> m = new LinkedHashMap<>(g);
                    m.remove("goodsTypeCode");
                    goods.add(m);
                }
            }
            // a paid article's own goods (goodsType 2) when the request names the article (sourceId)
            Map<String, Object> article = q.param("sourceId") == null ? null : s.find("articleGoods", "sourceId", q.param("sourceId"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("articleInfo", article);
            data.put("goodsList", goods);
            return Reply.ok(data);
        };
        r.any("/api/app-api/goods/getGoodsList", goodsList);
        r.any("/api/purchase/goods/getGoodsListV2", goodsList);

        // GoodsService.getGoodsPowerDiscountList: ApiResult<Map<goodsId, PowerDiscountBean>>, the discounts of the
        // store's powerDiscounts whose right (forRight) the user (uid, else the signed-in one) holds, on the goods
        // of the goods types that the request names (all when it names none)
        r.any("/api/app-api/goods/getDiscountGoods", q -> {
            String uid = q.param("uid", String.valueOf(s.doc("session").getOrDefault("uid", "")));
            Object body = q.json();
            Object codes = body instanceof Map ? ((Map<?, ?>) body).get("productCodeList") : null;
            Map<String, Object> discounts = new LinkedHashMap<>();
            synchronized (s) {
                for (Map<String, Object> d : s.list("powerDiscounts")) {
                    Map<String, Object> g = s.find("payGoods", "goodsId", d.get("goodsId"));
                    boolean named = !(codes instanceof List) || ((List<?>) codes).isEmpty() || (g != null && ((List<?>) codes).contains(g.get("goodsTypeCode")));
                    boolean holds = false;
                    for (Map<String, Object> right : uid.isEmpty() ? List.<Map<String, Object>>of() : s.filter("rights", "uid", uid)) {
                        holds |= String.valueOf(right.get("goodsTypeCode")).equals(String.valueOf(d.get("forRight")));
                    }
                    if (!named || !holds) continue;
                    Map<String, Object> bean = new LinkedHashMap<>(d);
                    bean.remove("goodsId");
                    bean.remove("forRight");
                    discounts.put(String.valueOf(d.get("goodsId")), bean);
                }
            }
            return Reply.ok(discounts);
        });

        // GoodsService.getQuestionList: ApiResult<HelpCenterInfo>, the subscribe page's help-centre questions
        r.any("/api/app-api/newsapp/appinfoLazyLoading", q -> Reply.ok(s.doc("helpCenter")));

        // GoodsService.getSingleArticleOrder: ApiResult<SingleArticleOrderInfo>, a new unpaid order of the store for
        // one paid article (its articleGoods entry, sourceId), at the article's price
        r.any("/app_api/article/getOrder", q -> {
            Map<String, Object> article = s.find("articleGoods", "sourceId", q.param("sourceId"));
            if (article == null) return Reply.fail(1, "文章不可购买");
            Map<String, Object> order = newOrder(s, q, "art-" + article.get("sourceId"), String.valueOf(article.get("exactPrice")));
            order.put("payAmount", Double.parseDouble(String.valueOf(article.get("exactPrice"))));
            return Reply.ok(order);
        });

        // PayService.checkAccountBalance: ApiResult<BalanceInfo>, the wallet balance of the user the path names
        r.prefix("/api/recharge/recharge/v1/findUserMess/", q -> {
            Map<String, Object> wallet = s.find("wallets", "uid", q.rest());
            if (wallet == null) return Reply.fail(404, "账户不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("otherBalance", wallet.get("otherBalance"));
            return Reply.ok(data);
        });

        // AuthorityService.getGoodsTypeList: ApiResult<RightsInfo>, the goods types and their interests
        r.any("/api/app-api/goodsType/getGoodsTypeList", q -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("showBtn", s.doc("rightsConfig").getOrDefault("showBtn", "0"));
            data.put("goodsTypeList", s.list("goodsTypes"));
            return Reply.ok(data);
        });

        // PowerService.getPowerInfo: ApiResult<PowerInfoArticles>, the rights of the user that the request
        // names (uid): goods types redeemed or bought, and the single articles of paid orders; a request that
        // names nobody holds none
        r.any("/api/purchase/user/getUserPowerArticlesV2", q -> {
            // the app names its user in the encrypted appinfo header, which the stand-in can't read: the signed-in user
            String uid = q.param("uid", String.valueOf(s.doc("session").getOrDefault("uid", "")));
            List<Map<String, Object>> subscribe = new ArrayList<>();
            List<Map<String, Object>> articles = new ArrayList<>();
            Map<String, Object> goodsType = null;
            synchronized (s) {
                for (Map<String, Object> right : uid.isEmpty() ? List.<Map<String, Object>>of() : s.filter("rights", "uid", uid)) {
                    Object code = right.get("goodsTypeCode");
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("product_code", code);
                    bean.put("product_id", code);
                    subscribe.add(bean);
                    Map<String, Object> type = s.find("goodsTypes", "code", code);
                    goodsType = new LinkedHashMap<>();
                    goodsType.put("goodsTypeCode", code);
                    goodsType.put("goodsTypeName", type == null ? code : type.get("name"));
                    goodsType.put("goodsTypeColor", type == null ? "" : type.get("ingertestFontColor"));
                }
                for (Map<String, Object> order : uid.isEmpty() ? List.<Map<String, Object>>of() : s.filter("orders", "uid", uid)) {
                    String goodsId = String.valueOf(order.get("goodsId"));
                    if (isPaid(order) && goodsId.startsWith("art-")) articles.add(Map.of("articleId", goodsId.substring(4)));
                }
            }
            Map<String, Object> power = new LinkedHashMap<>();
            power.put("subscribe_list", subscribe);
            power.put("article_list", articles);
            power.put("goodstype", goodsType);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("power", power);
            return Reply.ok(data);
        });

        // PowerService.getGroupUserInfo: the enterprise contracts of the caller; the stand-in holds none
        r.any("/api/app-api/enterprise/findEnterpriseByParmapp", q -> Reply.ok(s.list("enterpriseContracts")));

        // PowerService.getIsHaveEnterpriseAuth: whether the caller's IP (always the local one here) is an enterprise customer's
        r.any("/api/app-api/enterprise/findIpIsHaveEnterpriseAuth", q -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ipIsHaveEnterpriseAuth", s.find("enterpriseIps", "ip", "127.0.0.1") != null ? 1 : 0);
            return Reply.ok(data);
        });
    }

    private static Map<String, Object> newOrder(Store s, Req q, String goodsId, String amount) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderSn", "SN-" + (2000 + s.nextId("orders")));
        // the user the request names, else the signed-in one (the app names its user in the encrypted appinfo header)
        order.put("uid", q.param("uid", String.valueOf(s.doc("session").getOrDefault("uid", ""))));
        order.put("goodsId", goodsId);
        order.put("amount", amount);
        order.put("paid", false);
        s.add("orders", order);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderSn", order.get("orderSn"));
        return data;
    }

    private static boolean isPaid(Map<String, Object> order) {
        return Boolean.TRUE.equals(order.get("paid"));
    }

    private static Map<String, Object> boughtInfo(Req q, Map<String, Object> p) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"code", "linkUrl", "picUrl", "type", "title", "describe"}) m.put(k, p.get(k));
        if (Integer.valueOf(1).equals(p.get("type")) || Long.valueOf(1).equals(p.get("type")) || Double.valueOf(1).equals(p.get("type"))) {
            m.put("list_url", base(q) + ARTICLES_PATH + "?code=" + p.get("code") + "&page=1");
        }
        return m;
    }

    /** The address the app named (its requests reach this server through the override). */
    private static String base(Req q) {
        String host = q.header("X-Original-Host");
        return "https://" + (host == null || host.isEmpty() ? "gateway.news.example" : host);
    }
}
