// Stand-in for the app's servers: the endpoints of the start (application init, launch poster,
// reminder points, link lookup, push tags, census, SMS and picture codes, the scan's whitelist,
// privacy pages).
package appserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

public final class StartPart implements Part {

    @Override
    public void register(Routes r, Store s) {
        AdRoutes.register(r, s);
        // LibInitializer.appInitData / appInitMiniData: the whole answer is {"code":0,"data":{...}}
        r.any("/api/app-api/newsapp/appinfo", q -> Reply.ok(appInfo(s)));
        r.any("/api/app-api/newsminiapp/appinfo", q -> Reply.ok(s.doc("miniappinfo")));
        // LibInitializer.initDataBase: ApiResult<DataBasePromotionHintsBean>
        r.any("/api/dataplus/promotionHints", q -> Reply.ok(s.doc("promotionHints")));

        // LauncherLoadingService.loadPoster: ApiResult<List<PosterInfo>>
        r.any("/api/app-api/poster/getAll", q -> Reply.ok(posters(s)));

        // PointInfoService.getPointInfo: points newer than ts, newest first (the app keeps the first ts)
        r.any("/app_api/remind/getPoint", q -> {
            long ts = q.longParam("ts", 0);
            String appType = q.param("appType");
            List<Map<String, Object>> out = new ArrayList<>();
            synchronized (s) {
                for (Map<String, Object> p : s.list("points")) {
                    if (num(p.get("ts")) <= ts) continue;
                    if (appType != null && p.get("appType") != null && !appType.equals(String.valueOf(p.get("appType")))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("action", p.get("action"));
                    m.put("ts", p.get("ts"));
                    out.add(m);
                }
            }
            out.sort((a, b) -> Long.compare(num(b.get("ts")), num(a.get("ts"))));
            return Reply.ok(out);
        });

        // ResolveUrlService.getLinkInfo: ApiResult<ResolveUrlInfo> for a "link://..." address
        r.any("/app_api/article/link", q -> {
            String url = q.param("url");
            if (url == null || url.isEmpty()) return Reply.fail(1, "url is empty");
            String wanted = bare(url);
            synchronized (s) {
                for (Map<String, Object> a : s.list("articles")) {
                    Object link = a.get("web_url");
                    if (link != null && bare(String.valueOf(link)).equals(wanted)) return Reply.ok(linkInfo(a));
                }
            }
            return Reply.fail(404, "no article for " + url);
        });

        // PushComponent.initPushTags: ApiResult<PushTagsInfo>
        r.any("/api/push/pushTag/getUserTags", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tags", s.doc("push").getOrDefault("tags", new ArrayList<>()));
            return Reply.ok(m);
        });

        // CensusService / CxTrackingService: the events are stored (see /_stub/state "census"), the
        // deflated and base64-encoded "data" also as the JSON that it holds
        Routes.Handler census = q -> {
            Map<String, Object> e = new LinkedHashMap<>(q.params());
            e.put("path", q.path);
            if (q.param("data") != null) e.put("events", Json.parse(inflate(q.param("data"))));
            e.put("received", System.currentTimeMillis());
            s.add("census", e);
            return Reply.ok(null);
        };
        r.post("/api/stat/v1/client_data/from_app", census);
        r.post("/api/stat/v2/client_data/from_app", census);

        // CaptchaService.getImageCaptcha: a picture of a new 4-digit code for the key in the path
        r.prefix("/api/ucenter/authcode/viewImageCode", q -> {
            String key = q.rest();
            if (key.isEmpty()) return Reply.fail(1, "key is empty");
            String code = s.issueCode("image:" + key, 4);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("image", png(code));
            m.put("view", true);
            return Reply.ok(m);
        });

        // CaptchaService.getCaptcha: sends (here: stores and prints) a 6-digit code for the account.
        // When a picture was fetched for vkey, vcode must be the code it shows.
        // The code is checked by the login endpoints with store.checkCode("sms:" + account, code).
        r.post("/api/ucenter/user/v1/sendCode", q -> {
            String account = q.param("account", "").trim();
            if (account.isEmpty()) return Reply.fail(1, "请输入手机号或邮箱");
            String vkey = q.param("vkey", "");
            if (!vkey.isEmpty() && s.peekCode("image:" + vkey) != null
                    && !s.checkCode("image:" + vkey, q.param("vcode", ""))) {
                return Reply.fail(2, "图形验证码错误");
            }
            s.issueCode("sms:" + account, 6);
            return Reply.ok(null);
        });

        // BubbleRepository.fetchBubbleInfo: ApiResult<List<BubbleInfo>>
        r.post("/api/app-api/cxBubbleInfo/getCxBubbleInfo", q -> Reply.ok(s.list("bubbles")));
        // UpdateComponent.checkAppVersion: the newest version of the app
        r.get("/api/app-api/app-config/version", q -> Reply.ok(s.doc("appVersion")));
        // CheckUserLoginOrPhoneService.checkUserLogin: 404 when the account's token is no longer this login's
        // (each login gives a new token, so another login signs this one out)
        r.post("/api/ucenter/user/v1/checkuser", q -> {
            Map<String, Object> user = s.find("users", "uid", q.param("uid", ""));
            return user != null && String.valueOf(user.get("code")).equals(q.param("code", "")) ? Reply.ok(null) : Reply.fail(404, "账号已在其他设备登录");
        });

        // SettingComponent.scanQrCode: a scanned web link is opened only when the gateway accepts its
        // host (the seed's scanWhitelist); any other link is refused
        r.any("/api/app-api/scanWhitelist/checkScan", q -> {
            String host;
            try {
                host = new java.net.URI(q.param("url", "").trim()).getHost();
            } catch (java.net.URISyntaxException e) {
                host = null;
            }
            return host != null && s.find("scanWhitelist", "host", host) != null ? Reply.ok(null) : Reply.fail(403, "该链接不在扫码白名单内");
        });

        // CommandComponent.checkCommandSuspend: the board of the share code found in the copied text
        r.post("/api/app-api/password/get", q -> {
            String text = q.param("password", "");
            synchronized (s) {
                for (Map<String, Object> c : s.list("commands")) {
                    String code = String.valueOf(c.get("password"));
                    if (!code.isEmpty() && text.contains(code)) {
                        Map<String, Object> board = Json.copy((Map<String, Object>) c.get("board"));
                        board.put("id", c.get("id"));
                        return Reply.ok(board);
                    }
                }
            }
            return Reply.fail(404, "no command in the text");
        });
        // CommandService.censusCommandClick: counts the clicks of a command's button
        r.post("/api/app-api/password/update", q -> {
            synchronized (s) {
                Map<String, Object> c = s.find("commands", "id", q.longParam("id", -1));
                if (c == null) return Reply.fail(404, "no command " + q.param("id"));
                c.put("clickNum", num(c.get("clickNum")) + q.longParam("clickNum", 1));
            }
            return Reply.ok(null);
        });

        // Pages that the start opens in a web view (privacy policy, personal data list)
        for (String page : new String[] {"/pkg/app/basic/policy", "/pkg/app/basic/list", "/priv-andriod", "/item-mobile"}) {
            r.get(page, q -> {
                Object p = s.doc("pages").get(q.path);
                Map<?, ?> m = p instanceof Map ? (Map<?, ?>) p : new LinkedHashMap<>();
                String title = String.valueOf(((Map<?, ?>) m).containsKey("title") ? m.get("title") : q.path);
                String body = String.valueOf(((Map<?, ?>) m).containsKey("body") ? m.get("body") : "");
                return Reply.text(200, "text/html; charset=utf-8",
                        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                                + esc(title) + "</h1><p>" + esc(body) + "</p></body></html>");
            });
        }
    }

    /** The app configuration; without a "channel" entry of its own it lists the channels of the seed. */
    private static Map<String, Object> appInfo(Store s) {
        synchronized (s) {
            Map<String, Object> m = Json.copy(s.doc("appinfo"));
            if (!m.containsKey("channel")) {
                List<Map<String, Object>> show = new ArrayList<>();
                List<Map<String, Object>> hide = new ArrayList<>();
                for (Map<String, Object> c : s.list("channels")) {
                    (num(c.getOrDefault("isShow", 1)) == 0 ? hide : show).add(Json.copy(c));
                }
                show.sort((a, b) -> Long.compare(num(a.get("orderId")), num(b.get("orderId"))));
                Map<String, Object> channel = new LinkedHashMap<>();
                channel.put("channel_show", show);
                channel.put("channel_hide", hide);
                m.put("channel", channel);
            }
            return m;
        }
    }

    /** The posters with their time texts filled from the time stamps. */
    private static List<Map<String, Object>> posters(Store s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (s) {
            for (Map<String, Object> p : s.list("posters")) {
                Map<String, Object> m = new LinkedHashMap<>(p);
                for (String k : new String[] {"start", "end", "prioStart", "prioEnd"}) {
                    m.putIfAbsent(k + "TimeStamp", 0L);
                    if (m.get(k + "Time") == null) m.put(k + "Time", f.format(new Date(num(m.get(k + "TimeStamp")))));
                }
                m.putIfAbsent("priorityLevel", 0);
                out.add(m);
            }
        }
        return out;
    }

    private static Map<String, Object> linkInfo(Map<String, Object> a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(a.get("id")));
        m.put("article_type", a.getOrDefault("article_type", 1));
        m.put("type", 2); // an article (1 would be a search for the keyword)
        m.put("keyword", a.get("keyword"));
        m.put("link", a.get("web_url"));
        m.put("articleContentTag", a.get("articleContentTag"));
        m.put("isHttp", a.getOrDefault("isHttp", 0));
        m.put("oneline_news_code", a.get("oneline_news_code"));
        m.put("idString", String.valueOf(a.get("id")));
        return m;
    }

    /** An address without scheme ("link", "http", "https"), query and trailing slash. */
    private static String bare(String url) {
        String u = url.replaceFirst("^[a-zA-Z]+://", "");
        int q = u.indexOf('?');
        if (q >= 0) u = u.substring(0, q);
        while (u.endsWith("/")) u = u.substring(0, u.length() - 1);
        return u;
    }

    static long num(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0 : Long.parseLong(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String inflate(String base64) throws Exception {
        java.util.zip.Inflater inflater = new java.util.zip.Inflater();
        inflater.setInput(Base64.getMimeDecoder().decode(base64));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        while (!inflater.finished()) {
            int n = inflater.inflate(buf);
            if (n == 0 && inflater.needsInput()) break;
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** 3x5 glyphs of the digits, one row of 3 bits per entry. */
    private static final int[][] DIGITS = {
        {7, 5, 5, 5, 7}, {2, 6, 2, 2, 7}, {7, 1, 7, 4, 7}, {7, 1, 7, 1, 7}, {5, 5, 7, 1, 1},
        {7, 4, 7, 1, 7}, {7, 4, 7, 5, 7}, {7, 1, 1, 1, 1}, {7, 5, 7, 5, 7}, {7, 5, 7, 1, 7}
    };

    /** A PNG (base64) showing code (digits drawn as blocks, so no fonts are needed). */
    private static String png(String code) throws Exception {
        int cell = 6;
        BufferedImage img = new BufferedImage(code.length() * 4 * cell + cell, 7 * cell, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, 0xFFFFFF);
        for (int k = 0; k < code.length(); k++) {
            int[] glyph = DIGITS[Character.digit(code.charAt(k), 10)];
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 3; col++) {
                    if ((glyph[row] & (4 >> col)) == 0) continue;
                    int x0 = cell + (k * 4 + col) * cell, y0 = cell + row * cell;
                    for (int y = y0; y < y0 + cell; y++) for (int x = x0; x < x0 + cell; x++) img.setRGB(x, y, 0x333399);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
