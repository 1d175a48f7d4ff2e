// Stand-in for the app's servers: the endpoints of the account part that are in the build (the
// feedback form: message, contact and pictures, sent as multipart form data; the verification
// code sent after the safety check; login by phone and the code that was sent, by password, register,
// the profile and its avatar, passwords, binding a phone or email; the message box).
package appserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountPart implements Part {

    @Override
    public void register(Routes r, Store s) {
        // CaptchaService (safety verification): sends (here: stores) a 6-digit code for the account;
        // the login and bind endpoints check it with store.checkCode("sms:" + account, code)
        r.post("/api/ucenter/user/v2/sendCode", q -> {
            String account = q.param("account", "").trim();
            if (account.isEmpty()) return Reply.fail(1, "请输入手机号或邮箱");
            s.issueCode("sms:" + account, 6);
            return Reply.ok(null);
        });

        // MemberLevelService.getMemberLevelData: ApiResult<List<MemberLevelInfo>>, the member cards of seed
        // "memberCards"; a card is open (openAuth 1, defaultTag 1) only when the signed-in user holds a right
        // of its authCode, and nobody signed in is only asked to sign in
        r.get("/api/app-api/userAuth/getUserPowerCard", q -> {
            List<Map<String, Object>> cards = new ArrayList<>();
            synchronized (s) {
                Map<String, Object> user = sessionUser(s);
                for (Map<String, Object> seed : s.list("memberCards")) {
                    Map<String, Object> card = new LinkedHashMap<>(seed);
                    boolean open = user != null && s.filter("rights", "uid", user.get("uid")).stream()
                            .anyMatch(right -> seed.get("authCode").equals(right.get("goodsTypeCode")));
                    card.put("openAuth", open ? 1 : 0);
                    card.put("defaultTag", open ? 1 : 0);
                    card.put("authDescription", user == null ? "登录后查看您的会员等级" : open ? "已开通" : "未开通");
                    cards.add(card);
                }
            }
            return Reply.ok(cards);
        });

        // LoginService.loginByCaptcha: the code must be the last one sent to sms:<mobile> (used up when
        // right); the user is found by mobile or made, and gets a new token ("code") each login.
        // loginType "2" is the one-click login by an operator token, which the stand-in never signs in.
        r.post("/api/ucenter/appapi/v1/mobileLogin", q -> {
            if ("2".equals(q.param("loginType"))) return Reply.fail(10301, "一键登录不可用");
            String mobile = q.param("mobile", "").trim();
            if (mobile.isEmpty()) return Reply.fail(1, "请输入手机号");
            if (!s.checkCode("sms:" + mobile, q.param("code", "").trim())) return Reply.fail(10002, "验证码错误");
            synchronized (s) {
                Map<String, Object> user = s.find("users", "mobile", mobile);
                if (user == null) {
                    user = new LinkedHashMap<>();
                    long id = s.nextId("users");
                    user.put("uid", String.valueOf(10000 + id));
                    user.put("mobile", mobile);
                    user.put("areaCode", q.param("areaCode", "86"));
                    user.put("mobilebind", "1");
                    user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
                    user.put("hasPassword", "0");
                    user.put("gender", "0");
                    user.put("comeFrom", 1);
                    s.add("users", user);
                }
                user.put("code", java.util.UUID.randomUUID().toString().replace("-", ""));
                s.doc("session").put("uid", user.get("uid"));
                return Reply.ok(user);
            }
        });

        // LoginService.loginByAccount: a phone number or email and the password it was registered with
        r.post("/api/ucenter/appapi/v2/login", q -> {
            String account = q.param("account", "").trim();
            synchronized (s) {
                Map<String, Object> user = s.find("users", q.param("areaCode", "").isEmpty() ? "email" : "mobile", account);
                if (user == null) return Reply.fail(10101, "账号不存在");
                if (!q.param("password", "").equals(user.get("password"))) return Reply.fail(10102, "密码错误");
                user.put("code", java.util.UUID.randomUUID().toString().replace("-", ""));
                s.doc("session").put("uid", user.get("uid"));
                return Reply.ok(user);
            }
        });

        // RegisterViewModel.register: the code sent to the phone, a new account with its password, logged in
        r.post("/api/ucenter/appapi/v1/register", q -> {
            String mobile = q.param("mobile", "").trim();
            if (!s.checkCode("sms:" + mobile, q.param("code", "").trim())) return Reply.fail(10002, "验证码错误");
            synchronized (s) {
                if (s.find("users", "mobile", mobile) != null) return Reply.fail(10401, "该手机号已注册");
                Map<String, Object> user = newUser(s, mobile, q.param("areaCode", "+86"));
                user.put("password", q.param("password", ""));
                user.put("hasPassword", "1");
                s.doc("session").put("uid", user.get("uid"));
                return Reply.ok(user);
            }
        });

        // UserInfoService.getUserInfo: the signed-in user (the stand-in keeps one session: the last login)
        r.get("/api/ucenter/appapi/v1/userinfo", q -> {
            Map<String, Object> user = sessionUser(s);
            return user == null ? Reply.fail(10001, "未登录") : Reply.ok(user);
        });

        // LoginService.logout: ends the session; the token lets the fast login know the account again
        r.post("/api/ucenter/user/v1/app/logout", q -> {
            Map<String, Object> user = sessionUser(s);
            s.doc("session").remove("uid");
            Map<String, Object> data = new LinkedHashMap<>();
            if (user != null) data.put("token", String.valueOf(user.get("code")));
            return Reply.ok(data);
        });

        // UserInfoService.setUserInfo / setUserNickName (nickName): the profile fields sent are stored on the user
        r.any("/api/ucenter/appapi/v1/update/mess", q -> updateUser(s, q));
        r.any("/api/ucenter/appapi/v1/update/nick", q -> updateUser(s, q));

        // UserInfoService.updateUserAvatar: the picture (multipart "userLogo") is kept in "avatarImages" and served
        // at /api/ucenter/avatar/<id>.jpg; that URL is the signed-in user's avatar and the answer's data
        r.post("/api/ucenter/appapi/v1/uploadLogo", q -> {
            Map<String, byte[]> uploads = new LinkedHashMap<>();
            readMultipart(q, new LinkedHashMap<>(), new ArrayList<>(), uploads);
            byte[] image = uploads.get("userLogo");
            if (image == null || image.length == 0) return Reply.fail(1, "图片文件不存在");
            synchronized (s) {
                Map<String, Object> user = sessionUser(s);
                if (user == null) return Reply.fail(10001, "未登录");
                long id = s.nextId("avatarImages");
                String url = "http://" + q.header("host") + "/api/ucenter/avatar/" + id + ".jpg";
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", id);
                item.put("uid", user.get("uid"));
                item.put("image", java.util.Base64.getEncoder().encodeToString(image));
                s.add("avatarImages", item);
                user.put("avatar", url);
                return Reply.ok(url);
            }
        });
        r.prefix("/api/ucenter/avatar/", q -> {
            Map<String, Object> item = s.find("avatarImages", "id", q.rest().replace(".jpg", ""));
            return item == null ? Reply.json(404, Reply.fail(404, "not found"))
                    : new Reply(200, "image/jpeg", java.util.Base64.getDecoder().decode(item.get("image").toString()));
        });

        // PasswordService.changePassword: the old password must match
        r.post("/api/ucenter/appapi/v2/updatePassword", q -> {
            synchronized (s) {
                Map<String, Object> user = sessionUser(s);
                if (user == null) return Reply.fail(10001, "未登录");
                if (!q.param("oldPassword", "").equals(user.get("password"))) return Reply.fail(10102, "原密码错误");
                user.put("password", q.param("password", ""));
                return Reply.ok(null);
            }
        });

        // PasswordService.setPassword: the first password of a signed-in account that has none
        r.post("/api/ucenter/appapi/v2/setPassword", q -> {
            synchronized (s) {
                Map<String, Object> user = sessionUser(s);
                if (user == null) return Reply.fail(10001, "未登录");
                user.put("password", q.param("password", ""));
                user.put("hasPassword", "1");
                return Reply.ok(null);
            }
        });

        // PasswordService.resetPassword: by the code sent to the account
        r.post("/api/ucenter/appapi/v2/resetPassword", q -> {
            String account = q.param("account", "").trim();
            if (!s.checkCode("sms:" + account, q.param("code", "").trim())) return Reply.fail(10002, "验证码错误");
            synchronized (s) {
                Map<String, Object> user = s.find("users", "mobile", account);
                if (user == null) user = s.find("users", "email", account);
                if (user == null) return Reply.fail(10101, "账号不存在");
                user.put("password", q.param("password", ""));
                user.put("hasPassword", "1");
                return Reply.ok(null);
            }
        });

        // BindService.bindPhoneNumberOrEmail: binds the account the code was sent to
        r.post("/api/ucenter/appapi/v2/modifyAccount", q -> {
            String account = q.param("account", "").trim();
            if (!s.checkCode("sms:" + account, q.param("code", "").trim())) return Reply.fail(10002, "验证码错误");
            synchronized (s) {
                Map<String, Object> user = sessionUser(s);
                if (user == null) return Reply.fail(10001, "未登录");
                boolean email = account.contains("@");
                user.put(email ? "email" : "mobile", account);
                user.put(email ? "emailbind" : "mobilebind", "1");
                if (!q.param("password", "").isEmpty()) { user.put("password", q.param("password", "")); user.put("hasPassword", "1"); }
                return Reply.ok(user);
            }
        });

        // AreaCodeService.getAreaCodeList: AreaCodeInfoList {common, begins: letter -> [AreaCodeInfo {countriesZh,
        // mobileSign}]} from seed "areaCodes" (each with its letter; common 1 also lists it under common), letters in order
        r.get("/api/ucenter/inter/areacode", q -> {
            List<Map<String, Object>> common = new ArrayList<>();
            Map<String, List<Map<String, Object>>> begins = new java.util.TreeMap<>();
            for (Map<String, Object> code : s.list("areaCodes")) {
                Map<String, Object> info = Map.of("countriesZh", code.get("countriesZh"), "mobileSign", code.get("mobileSign"));
                if ("1".equals(String.valueOf(code.get("common")))) common.add(info);
                begins.computeIfAbsent(String.valueOf(code.get("letter")), k -> new ArrayList<>()).add(info);
            }
            return Reply.ok(Map.of("common", common, "begins", begins));
        });

        // PerfectPhoneService.perfectPhone (完善手机号): the code must be the last one sent to sms:<mobile>; the phone goes
        // to the signed-in user (one without a phone, e.g. signed in by email), who is handed back; a phone that
        // another account holds answers 10401. Nobody signed in (a third party's pending key) is not served.
        r.post("/api/ucenter/appapi/v1/perfectMobile", q -> {
            String mobile = q.param("mobile", "").trim();
            if (mobile.isEmpty()) return Reply.fail(1, "请输入手机号");
            if (!s.checkCode("sms:" + mobile, q.param("code", "").trim())) return Reply.fail(10002, "验证码错误");
            synchronized (s) {
                Map<String, Object> user = sessionUser(s);
                if (user == null) return Reply.fail(10001, "未登录");
                Map<String, Object> holder = s.find("users", "mobile", mobile);
                if (holder != null && holder != user) return Reply.fail(10401, "该手机号已绑定其他账号");
                user.put("mobile", mobile);
                user.put("areaCode", q.param("areaCode", "86").replace("+", ""));
                user.put("mobilebind", "1");
                return Reply.ok(user);
            }
        });

        // UserLocationService.getCountries: from the seed
        r.get("/api/ucenter/appapi/v1/countries", q -> Reply.ok(s.list("countries")));

        // FeedbackService.upLoadFeedback and ContentService.sendErrorTextFeedback (feedback_type 2, article_id, the
        // error and right text as JSON in message): stored in "feedbacks"; a message is required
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
                item.put("feedback_type", fields.getOrDefault("feedback_type", ""));
                item.put("article_id", fields.getOrDefault("article_id", ""));
                item.put("files", files);
                item.put("time", System.currentTimeMillis());
                s.add("feedbacks", item);
            }
            return Reply.ok(null);
        });

        // IntegralService (the Mine tab's 我的积分 and 每日签到 rows): the signed-in user's points from seed
        // "userPoints" as "<n>积分"; today's sign-in is marked ("1") when "signinRecords" holds the user's record of
        // today, else "0" with the reward of seed "signinReward" (the sign-in itself is the points web page's)
        r.get("/api/app-api/integral/getUserIntegral", q -> {
            Map<String, Object> user = sessionUser(s);
            if (user == null) return Reply.fail(10001, "未登录");
            Map<String, Object> points = s.find("userPoints", "uid", user.get("uid"));
            return Reply.ok((points == null ? 0 : ((Number) points.get("points")).intValue()) + "积分");
        });
        r.post("/api/signin/markRecord/findTodayMarkRecordRewardFromList", q -> {
            Map<String, Object> user = sessionUser(s);
            if (user == null) return Reply.fail(10001, "未登录");
            String today = java.time.LocalDate.now().toString();
            boolean marked = s.filter("signinRecords", "uid", user.get("uid")).stream().anyMatch(m -> today.equals(m.get("date")));
            Map<String, Object> reward = s.doc("signinReward");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("todayMarkRecord", marked ? "1" : "0");
            data.put("rewardNumber", marked ? "" : String.valueOf(reward.getOrDefault("rewardNumber", "")));
            data.put("markRecordMsg", marked ? "" : String.valueOf(reward.getOrDefault("markRecordMsg", "")));
            return Reply.ok(data);
        });

        // MessageService: the message box ("messages": id, msgType, title, content, createTime,
        // readType 0 unread / 1 read). Lists are newest first, page/rows paged.
        r.post("/api/msgapi/msgDetail/getByConditionApi", q -> {
            List<Map<String, Object>> all = messages(s, q.param("msgType", "1"), false);
            int page = Math.max(1, Integer.parseInt(q.param("page", "1")));
            int rows = Math.max(1, Integer.parseInt(q.param("rows", "20")));
            int from = Math.min(all.size(), (page - 1) * rows);
            return Reply.ok(inSeconds(all.subList(from, Math.min(all.size(), from + rows))));
        });
        r.post("/api/msgapi/msgDetail/selectUnreadCount", q -> Reply.ok(messages(s, q.param("msgType", "1"), true).size()));
        r.post("/api/msgapi/msgDetail/selectUnreadMsg", q -> Reply.ok(inSeconds(messages(s, q.param("msgType", "1"), true))));
        // operation "1": all messages of msgType read; "2": the listed ids read
        r.post("/api/msgapi/userMsg/insertUpdate", q -> {
            String operation = q.param("operation", "");
            List<String> ids = idList(q);
            synchronized (s) {
                for (Map<String, Object> m : messages(s, q.param("msgType", "1"), false)) {
                    if ("1".equals(operation) || ids.contains(String.valueOf(m.get("id")))) m.put("readType", 1);
                }
            }
            return Reply.ok(null);
        });
        // msgType "2" with an empty list removes all of them (the page's "delete all")
        r.post("/api/msgapi/msgDetail/deleteMsgApi", q -> {
            List<String> ids = idList(q);
            synchronized (s) {
                for (Map<String, Object> m : messages(s, q.param("msgType", "1"), false)) {
                    if (ids.isEmpty() || ids.contains(String.valueOf(m.get("id")))) s.remove("messages", "id", m.get("id"));
                }
            }
            return Reply.ok(null);
        });
    }

    private static Map<String, Object> newUser(Store s, String mobile, String areaCode) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", String.valueOf(10000 + s.nextId("users")));
        user.put("mobile", mobile);
        user.put("areaCode", areaCode);
        user.put("mobilebind", "1");
        user.put("nickname", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        user.put("hasPassword", "0");
        user.put("gender", "0");
        user.put("comeFrom", 6);
        user.put("code", java.util.UUID.randomUUID().toString().replace("-", ""));
        s.add("users", user);
        return user;
    }

    private static Map<String, Object> sessionUser(Store s) {
        Object uid = s.doc("session").get("uid");
        return uid == null ? null : s.find("users", "uid", uid);
    }

    private static Object updateUser(Store s, Req q) {
        synchronized (s) {
            Map<String, Object> user = sessionUser(s);
            if (user == null) return Reply.fail(10001, "未登录");
            for (String key : new String[] {"nickname", "gender", "bio", "nationality", "resideprovince", "residecity"}) {
                String value = q.param(key);
                if (value != null) user.put(key, value);
            }
            if (q.param("nickName") != null) user.put("nickname", q.param("nickName"));
            return Reply.ok("");
        }
    }

    private static List<Map<String, Object>> messages(Store s, String msgType, boolean unreadOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.filter("messages", "msgType", msgType)) {
            if (!unreadOnly || "0".equals(String.valueOf(m.getOrDefault("readType", 0)))) out.add(m);
        }
        out.sort((a, b) -> Long.compare(((Number) b.getOrDefault("createTime", 0L)).longValue(),
                ((Number) a.getOrDefault("createTime", 0L)).longValue()));
        return out;
    }

    // the message rows take createTime in seconds (they format createTime * 1000); the store keeps milliseconds
    private static List<Map<String, Object>> inSeconds(List<Map<String, Object>> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : list) {
            Map<String, Object> copy = new LinkedHashMap<>(m);
            if (m.get("createTime") instanceof Number t) copy.put("createTime", t.longValue() / 1000);
            out.add(copy);
        }
        return out;
    }

    private static List<String> idList(Req q) {
        List<String> ids = new ArrayList<>();
        if (q.json() instanceof Map<?, ?> body && body.get("list") instanceof List<?> list) {
            for (Object id : list) ids.add(String.valueOf(id));
        }
        return ids;
    }

    private static void readMultipart(Req q, Map<String, Object> fields, List<String> files) {
        readMultipart(q, fields, files, new LinkedHashMap<>());
    }

    /** Text parts go to [fields]; for a file part its field and file name go to [files], its bytes to [data]. */
    private static void readMultipart(Req q, Map<String, Object> fields, List<String> files, Map<String, byte[]> data) {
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
                data.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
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
