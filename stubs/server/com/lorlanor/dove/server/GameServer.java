/*
 * Stand-in for the game's server (not the real one): a small HTTP server on this machine with
 * in-memory state that answers each endpoint of com.lorlanor.dove.api.Api as the app reads it.
 * Every reply is {code, msg, data}: code 1 success, 0 a refused request (msg says why), 401 an
 * unknown or expired token, 403 a risk notice whose data is a Kv. The user is found by the "auth"
 * header. The app reaches it through the system property dove.host while ChinaBean.host is empty.
 * Tests: new GameServer().start(0) takes a free port; getHost() is the base URL.
 * By hand: GameServer.main([port]), port 8088 by default; the system property "switches" (as in
 * setSwitches) turns on the operator's switches.
 */
package com.lorlanor.dove.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class GameServer {

    public static final int SUCCESS = 1;
    public static final int FAIL = 0;
    public static final int TOKEN_EXPIRED = 401;
    public static final int RISK = 403;

    static final String[][] WORDS = {{"SOS", "求救"}, {"HELLO", "你好"}, {"MORSE", "摩斯"}, {"RADIO", "无线电"},
            {"CODE", "电码"}, {"SIGNAL", "信号"}, {"OCEAN", "海洋"}, {"SHIP", "船"}, {"STAR", "星星"},
            {"LIGHT", "光"}, {"WATER", "水"}, {"FRIEND", "朋友"}};
    static final String[] MORSE = {".-", "-...", "-.-.", "-..", ".", "..-.", "--.", "....", "..", ".---", "-.-",
            ".-..", "--", "-.", "---", ".--.", "--.-", ".-.", "...", "-", "..-", "...-", ".--", "-..-", "-.--", "--.."};
    static final int STAMINA_PER_WORD = 5;
    static final int LEVEL_BREAKPOINT = 5;
    static final int TREAS_LEVELS = 10;
    static final int PK_STAKE = 10;
    static final long BAN_MS = 10 * 60 * 1000L;
    /** The cash items: amount and the level it needs; one withdrawal a day in all. */
    static final List<double[]> CASH_ITEMS = List.of(new double[]{0.3, 1}, new double[]{1, 2}, new double[]{5, 3});

    interface Handler {
        Object handle(Call call);
    }

    /** One request: its params (query and JSON body), its user (null when none) and the reply msg. */
    static class Call {
        JsonObject params = new JsonObject();
        User user;
        String msg = "成功";

        String s(String key) {
            JsonElement e = params.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        long l(String key) {
            String v = s(key);
            return v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        }

        double d(String key) {
            String v = s(key);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        }
    }

    static class Refused extends RuntimeException {
        final int code;
        final Object data;

        Refused(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    static class User {
        long id;
        String nick;
        String deviceKey = "";
        int level = 1, progress, stamina = 100, magicStone = 100, pkEnable = 1;
        int pkCount, pkSuccessCount, wordIndex;
        double amount, percentage;
        Map<String, Object> word;
        long wordAt;
        Map<String, Object> best;
        long bestMs = Long.MAX_VALUE;
        List<Map<String, Object>> treas = new ArrayList<>();
        List<Map<String, Object>> notes = new ArrayList<>();
        Map<String, Long> bans = new HashMap<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> open = new HashMap<>();
    private final Map<String, Handler> authed = new HashMap<>();
    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> autoTokens = new HashMap<>();
    private final Map<String, User> authCodes = new HashMap<>();
    private final List<Long> passTimes = new ArrayList<>();
    private final List<Map<String, Object>> complaints = new ArrayList<>();
    private final List<Map<String, Object>> pkLogs = new ArrayList<>();
    private final Map<Long, Map<String, Object>> challenges = new HashMap<>();
    private final Map<Long, Map<String, Object>> puzzles = new HashMap<>();
    private final Map<String, Map<String, Object>> orders = new HashMap<>();
    private final List<Map<String, Object>> notices = new ArrayList<>();
    private long nextId = 1;
    private HttpServer http;
    /** How long an unlocked treasure takes to be ready, per level of it; a test may shorten it. */
    public long treasWaitMs = 60000L;
    private int verCode = 1;
    private String verCodeName = "1.0";
    private int ifForceUpdate = 0;
    private final Map<String, Integer> switches = new HashMap<>(Map.of("safeSwitch", 0, "adSwitch", 0, "splashAd", 0, "functionSwitch", 0));

    public GameServer() {
        addUser("电报员", 300, 3).best = word(1);
        addUser("灯塔守望者", 200, 2).best = word(2);
        addUser("无线电爱好者", 150, 2).best = word(3);
        routes();
    }

    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer().setSwitches(System.getProperty("switches", ""))
                .start(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
        System.out.println("game server stand-in at " + server.getHost());
    }

    public GameServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public String getHost() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** A release: getNewVersion and getShareVersion offer it, its APK is served under /apk/. */
    public GameServer publishVersion(String verCodeName, int ifForceUpdate) {
        this.verCode++;
        this.verCodeName = verCodeName;
        this.ifForceUpdate = ifForceUpdate;
        return this;
    }

    /** A notice: getBanner carries it as sysNotify to each user until postSignSystemTip signs it. */
    public synchronized long addNotice(String title, String link, int targetType) {
        long id = nextId++;
        notices.add(map("id", id, "title", title, "link", link, "targetType", targetType, "signed", new ArrayList<Long>()));
        return id;
    }

    /** The operator's switches that sysSafe carries, as "adSwitch=1,functionSwitch=1"; each is 0 until set. */
    public synchronized GameServer setSwitches(String settings) {
        for (String setting : settings.split(",")) {
            if (setting.isBlank()) continue;
            String[] kv = setting.split("=", 2);
            switches.put(kv[0].trim(), Integer.parseInt(kv[1].trim()));
        }
        return this;
    }

    private void routes() {
        // user and session
        open.put("/user/login", c -> {
            String code = c.s("authCode");
            if (code.isEmpty()) throw refuse("授权失败");
            User u = authCodes.get(code);
            for (User o : users.values()) if (u == null && !c.s("device_key").isEmpty() && c.s("device_key").equals(o.deviceKey)) u = o;
            if (u == null) u = addUser("用户" + (users.size() + 1), 100, 1);
            u.deviceKey = c.s("device_key");
            authCodes.put(code, u);
            return login(u);
        });
        open.put("/user/autoLogin", c -> {
            User u = autoTokens.remove(c.s("autoLoginToken"));
            if (u == null) throw refuse("自动登录失败，请重新登录");
            return login(u);
        });
        authed.put("/user/loginOut", c -> {
            tokens.values().remove(c.user);
            c.msg = "已退出登录";
            return null;
        });
        authed.put("/user/deleteUser", c -> {
            tokens.values().remove(c.user);
            autoTokens.values().remove(c.user);
            authCodes.values().remove(c.user);
            users.remove(c.user.id);
            c.msg = "账号已注销";
            return null;
        });
        authed.put("/user/getUserShowInfo", c -> loginDTO(c.user));
        authed.put("/user/getUserInfo", c -> loginDTO(c.user));
        open.put("/user/getBanner", c -> {
            Map<String, Object> dto = map("list", List.of(map("title", "摩斯电码", "subTitle", "每天练习一点点", "imgUrl", "", "webUrl", "")),
                    "sysSafe", sysSafe(), "sysVersion", version(), "sysNotify", null, "pkState", 1, "magicStone", 0, "levelThreshold", 1);
            if (c.user != null) {
                dto.put("pkState", c.user.pkEnable);
                dto.put("magicStone", c.user.magicStone);
                dto.put("levelThreshold", c.user.level);
                for (Map<String, Object> n : notices)
                    if (!((List<?>) n.get("signed")).contains(c.user.id)) dto.put("sysNotify", map("id", n.get("id"), "sysTipLink", n.get("link"), "targetType", n.get("targetType")));
            }
            return dto;
        });
        open.put("/mg/getSafeEnable", c -> map("sysSafe", sysSafe()));
        open.put("/user/postUserApp", c -> null);
        open.put("/user/postSysDic", c -> null);
        open.put("/user/postException", c -> {
            if (c.user == null) return map("key", c.s("key"), "desc", "", "state", 1, "time", 0, "email", "");
            c.user.bans.putIfAbsent(c.s("key"), System.currentTimeMillis() + BAN_MS);
            return ban(c.user, c.s("key"));
        });
        authed.put("/user/postSignSystemTip", c -> {
            for (Map<String, Object> n : notices) {
                if (((Number) n.get("id")).longValue() == c.l("id")) {
                    ((List<Long>) n.get("signed")).add(c.user.id);
                    return map("title", n.get("title"), "link", n.get("link"));
                }
            }
            return null;
        });
        open.put("/mg/postWxMiniClick", c -> null);
        // feedback
        open.put("/user/getFeedback", c -> List.of(
                map("id", "1", "dicCode", "function", "dicName", "功能问题", "children", List.of(
                        map("id", "11", "dicCode", "function_game", "dicName", "闯关游戏", "children", List.of()),
                        map("id", "12", "dicCode", "function_study", "dicName", "学习练习", "children", List.of()))),
                map("id", "2", "dicCode", "account", "dicName", "账号问题", "children", List.of()),
                map("id", "3", "dicCode", "other", "dicName", "其他建议", "children", List.of())));
        open.put("/user/postUserComplaint", c -> {
            if (c.s("complaintDesc").isEmpty()) throw refuse("请填写问题描述");
            complaints.add(map("id", nextId++, "userId", c.user == null ? 0 : c.user.id, "typeDicId", c.s("typeDicCode"),
                    "complaintDesc", c.s("complaintDesc"), "concatInfo", c.s("concatInfo"), "handlerStatus", 0,
                    "handlerDesc", "", "createTime", now(), "updateTime", now(), "del", 0));
            c.msg = "提交成功";
            return null;
        });
        authed.put("/user/getComplaint", c -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> m : complaints) if (m.get("userId").equals(c.user.id)) mine.add(0, m);
            return mine;
        });
        // versions
        open.put("/mg/getNewVersion", c -> version());
        open.put("/mg/getShareVersion", c -> version());
        // words and levels
        authed.put("/game/getWord", c -> {
            Map<String, Object> w = currentWord(c.user);
            return map("loginDTO", loginDTO(c.user), "mgWord", w);
        });
        authed.put("/mg/getWord", c -> currentWord(c.user));
        authed.put("/game/updateWord", c -> {
            Map<String, Object> w = pass(c, true);
            return map("loginDTO", loginDTO(c.user), "mgWord", w);
        });
        authed.put("/mg/updateWord", c -> {
            pass(c, c.l("state") == 1);
            return loginDTO(c.user);
        });
        authed.put("/game/remindAnswer", c -> {
            if (c.user.magicStone < 10) throw refuse("魔石不足");
            c.user.magicStone -= 10;
            c.msg = "消耗10魔石，已提示答案";
            return loginDTO(c.user);
        });
        authed.put("/game/rewardGold", c -> {
            c.user.magicStone += 20;
            c.user.stamina = Math.min(100, c.user.stamina + 20);
            c.user.amount += c.d("ecpm") / 1000;
            c.msg = "获得20魔石";
            return loginDTO(c.user);
        });
        authed.put("/game/encryptAnswer", c -> null);
        authed.put("/mg/getGameBestLog", c -> c.user.best);
        authed.put("/mg/postUserWord", c -> null);
        // simulation
        authed.put("/mg/getSimulationWord", c -> {
            String[] w = WORDS[(int) (nextId % WORDS.length)];
            StringBuilder morse = new StringBuilder();
            for (char ch : w[0].toCharArray()) morse.append(morse.length() > 0 ? "/" : "").append(MORSE[ch - 'A']);
            Map<String, Object> p = map("simulation_id", nextId++, "morse", morse.toString(), "rewardStones", 30, "count", 3, "state", 0);
            puzzles.put((Long) p.get("simulation_id"), map("dto", p, "answer", w[0], "userId", c.user.id, "rewarded", false));
            return p;
        });
        authed.put("/mg/postSimulationWord", c -> {
            Map<String, Object> p = puzzle(c);
            Map<String, Object> dto = (Map<String, Object>) p.get("dto");
            if ((int) dto.get("state") != 0) throw refuse("本题已结束");
            if (c.s("word").equalsIgnoreCase((String) p.get("answer"))) {
                dto.put("state", 1);
                c.msg = "回答正确，可领取" + dto.get("rewardStones") + "魔石";
            } else {
                dto.put("count", (int) dto.get("count") - 1);
                dto.put("state", (int) dto.get("count") > 0 ? 0 : -1);
                c.msg = (int) dto.get("count") > 0 ? "回答错误，还有" + dto.get("count") + "次机会" : "机会已用完";
            }
            return dto;
        });
        authed.put("/mg/handleSimulationReward", c -> {
            Map<String, Object> p = puzzle(c);
            Map<String, Object> dto = (Map<String, Object>) p.get("dto");
            if ((int) dto.get("state") != 1 || (boolean) p.get("rewarded")) throw refuse("奖励不可领取");
            p.put("rewarded", true);
            c.user.magicStone += (int) dto.get("rewardStones");
            c.user.amount += c.d("ecpm") / 1000;
            c.msg = "获得" + dto.get("rewardStones") + "魔石";
            return null;
        });
        // PK
        authed.put("/user/getPkUserInfo", c -> pkUser(other(c), c.user));
        authed.put("/game/getBestWord", c -> {
            User o = other(c);
            Map<String, Object> w = new LinkedHashMap<>(o.best != null ? o.best : word(c.user.wordIndex + 1));
            Map<String, Object> pk = map("id", nextId++, "userId", c.user.id, "pkUserId", o.id, "wordId", w.get("id"));
            challenges.put((Long) pk.get("id"), pk);
            w.put("pkId", pk.get("id"));
            return w;
        });
        authed.put("/game/postPkLog", c -> {
            User o = other(c);
            Map<String, Object> pk = challenges.remove(c.l("pkId"));
            if (pk == null || !pk.get("userId").equals(c.user.id) || !pk.get("pkUserId").equals(o.id)
                    || ((Number) pk.get("wordId")).longValue() != c.l("wordId")) throw refuse("挑战记录不存在");
            if (o.pkEnable == 0) throw refuse("对方已关闭挑战");
            int stake = Math.min(PK_STAKE, o.magicStone);
            o.magicStone -= stake;
            c.user.magicStone += stake;
            c.user.pkCount++;
            c.user.pkSuccessCount++;
            // one row for each side: pkType 0 for the challenger, 1 for the challenged
            pkLogs.add(pkLog(c.user, c.user, o, 0, stake));
            pkLogs.add(pkLog(o, c.user, o, 1, -stake));
            c.msg = "挑战成功，赢得" + stake + "魔石";
            return null;
        });
        authed.put("/mg/getRankUser", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (User u : ranked()) list.add(pkUser(u, c.user));
            return map("user", pkUser(c.user, c.user), "userList", list);
        });
        authed.put("/mg/getNewPkLog", c -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> m : pkLogs) {
                if (!m.get("ownerId").equals(c.user.id)) continue;
                // the button challenges the other side: pkUserId on the challenger's row, userId on the other's
                m.put("challengedCount", challenged(c.user, (long) m.get((int) m.get("pkType") == 0 ? "pkUserId" : "userId")));
                mine.add(0, m);
            }
            return map("user", pkUser(c.user, c.user), "pkLogs", mine);
        });
        authed.put("/user/postPkEnable", c -> {
            // the settings page sends the state it asks for and shows the answer
            c.user.pkEnable = (int) c.l("enable");
            return c.user.pkEnable;
        });
        // treasures
        authed.put("/mg/receiveReward", c -> {
            for (Map<String, Object> t : treas(c.user)) {
                if (((Number) t.get("id")).longValue() == c.l("id") && (int) t.get("state") == 2) {
                    t.put("state", 3);
                    c.user.magicStone += (int) t.get("magicStone");
                    c.user.amount += c.d("ecpm") / 1000;
                    c.msg = "获得" + t.get("magicStone") + "魔石";
                    return null;
                }
            }
            throw refuse("宝箱不可领取");
        });
        // assets
        authed.put("/user/getAmountData", c -> {
            String tip = "<p>提现将在<b>1-3个工作日</b>内到账。</p>";
            return map("amount", c.user.amount, "tips", List.of("满0.3元即可提现"), "applyPayTip", "每日可提现一次",
                    "cashItems", CASH_ITEMS.stream().map(a -> cash(c.user, a[0], (int) a[1])).toList(),
                    "tip", Base64.getEncoder().encodeToString(tip.getBytes(StandardCharsets.UTF_8)));
        });
        authed.put("/user/applyPayment", c -> {
            double amount = c.d("amount");
            if (c.s("wxToken").isEmpty()) throw refuse("请先授权微信");
            Map<String, Object> item = null;
            for (double[] a : CASH_ITEMS) if (a[0] == amount) item = cash(c.user, a[0], (int) a[1]);
            if (item == null) throw refuse("提现金额不存在");
            if (c.user.level < (int) item.get("levelNum")) throw refuse("等级不足，" + item.get("remark"));
            if ((int) item.get("extractNum") >= (int) item.get("dayNum")) throw refuse("今日已提现，请明天再来");
            if (amount > c.user.amount) throw refuse("余额不足");
            c.user.amount -= amount;
            c.user.notes.add(map("id", nextId++, "userId", c.user.id, "title", "微信提现", "amount", amount, "transType", "wx",
                    "applyDate", now(), "updateTime", now(), "extractDate", "", "extractStatus", 1));
            c.msg = "提现申请已提交";
            return null;
        });
        authed.put("/user/getApplyNotes", c -> {
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (int i = c.user.notes.size() - 1; i >= 0; i--) {
                Map<String, Object> n = c.user.notes.get(i);
                // a request left in review for a day may be urged
                if ((int) n.get("extractStatus") == 1 && System.currentTimeMillis() - parse((String) n.get("applyDate")) > 86400000L) n.put("extractStatus", 6);
                days.computeIfAbsent(((String) n.get("applyDate")).substring(0, 10), k -> new ArrayList<>()).add(n);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            days.forEach((day, notes) -> list.add(map("day", day, "list", notes)));
            return list;
        });
        authed.put("/user/postUrgeAudit", c -> {
            for (Map<String, Object> n : c.user.notes) {
                if (((Number) n.get("id")).longValue() == c.l("noteId") && (int) n.get("extractStatus") == 6) {
                    n.put("extractStatus", 2);
                    n.put("updateTime", now());
                    c.msg = "已催促审核";
                    return null;
                }
            }
            throw refuse("该记录无需催审");
        });
        // pay: orders are made here; one is paid only when the payment service notifies it
        open.put("/pay/getVipPlan", c -> map("id", 1, "vipTitle", "永久去广告", "vipDesc", "去除全部广告，不限次数使用",
                "price", "6.00", "priceDesc", "一次购买永久有效", "isForever", 1, "isSelect", 1, "hotTag", "推荐", "planTip", "", "position", 0));
        authed.put("/pay/createAliOrder", c -> "out_trade_no=" + order(c) + "&total_amount=6.00&subject=VIP&notify_url="
                + URLEncoder.encode(getHost() + "/pay/ali/notify", StandardCharsets.UTF_8));
        open.put("/pay/ali/notify", c -> {
            Map<String, Object> o = orders.get(c.s("out_trade_no"));
            if (o != null && "TRADE_SUCCESS".equals(c.s("trade_status"))) o.put("paid", 1);
            return null;
        });
        authed.put("/pay/createWxOrder", c -> map("appid", "", "mch_id", "", "prepay_id", "prepay_" + nextId,
                "nonce_str", UUID.randomUUID().toString().replace("-", ""), "outTradeNo", order(c)));
        authed.put("/pay/ali/check", c -> paid(c, c.s("orderId")));
        authed.put("/pay/wx/check", c -> paid(c, c.s("orderId")));
        authed.put("/pay/getAdBlockPermission", c -> map("vipState",
                orders.values().stream().anyMatch(o -> o.get("userId").equals(c.user.id) && o.get("paid").equals(1)) ? 1 : 0, "payTips", List.of()));
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        Map<String, Object> reply;
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/apk/")) {
                byte[] apk = ("stand-in package " + path).getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, apk.length);
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(apk);
                }
                return;
            }
            Call c = new Call();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    c.params.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                JsonParser.parseString(body).getAsJsonObject().entrySet().forEach(e -> c.params.add(e.getKey(), e.getValue()));
            }
            String token = ex.getRequestHeaders().getFirst("auth");
            c.user = token == null ? null : tokens.get(token);
            Handler h = open.get(path);
            if (h == null && (h = authed.get(path)) != null && c.user == null) {
                throw new Refused(TOKEN_EXPIRED, "登录已过期，请重新登录", null);
            }
            if (h == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            if (c.user != null && !path.equals("/user/postException") && !path.equals("/user/postUserComplaint")) {
                for (String key : c.user.bans.keySet()) {
                    Map<String, Object> kv = ban(c.user, key);
                    if ((int) kv.get("state") == 0) throw new Refused(RISK, "账号存在风险", kv);
                }
            }
            Object data = h.handle(c);
            reply = map("code", SUCCESS, "msg", c.msg, "data", data);
        } catch (Refused r) {
            reply = map("code", r.code, "msg", r.getMessage(), "data", r.data);
        }
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Refused refuse(String msg) {
        return new Refused(FAIL, msg, null);
    }

    private User addUser(String nick, int magicStone, int level) {
        User u = new User();
        u.id = nextId++;
        u.nick = nick;
        u.magicStone = magicStone;
        u.level = level;
        users.put(u.id, u);
        return u;
    }

    private Map<String, Object> login(User u) {
        String authToken = UUID.randomUUID().toString().replace("-", "");
        String autoToken = UUID.randomUUID().toString().replace("-", "");
        tokens.put(authToken, u);
        autoTokens.put(autoToken, u);
        return map("userId", u.id, "authToken", authToken, "autoToken", autoToken);
    }

    private Map<String, Object> ban(User u, String key) {
        long left = u.bans.get(key) - System.currentTimeMillis();
        return map("key", key, "value", "", "desc", "检测到异常运行环境（" + key + "），账号暂时受限", "state", left > 0 ? 0 : 1,
                "time", u.bans.get(key), "email", "support@localhost");
    }

    private Map<String, Integer> sysSafe() {
        return switches;
    }

    private Map<String, Object> version() {
        String apk = getHost() + "/apk/morse_game_" + verCodeName + ".apk";
        return map("id", 1, "name", "摩斯电码", "packageName", "com.lorlanor.dove", "verCode", verCode,
                "verCodeName", verCodeName, "versionTitle", "摩斯电码 " + verCodeName, "remark", "", "ifForceUpdate", ifForceUpdate,
                "verFileUrl", apk, "shareUrl", apk, "icon", "");
    }

    private Map<String, Object> loginDTO(User u) {
        return map("user", map("id", u.id, "nick", u.nick, "pic", "", "sex", 0, "levelThreshold", u.level, "levelCount", u.level,
                        "pkEnable", u.pkEnable, "status", 1),
                "userAmount", map("magicStone", u.magicStone),
                "level", map("id", u.level, "levelId", u.level, "userId", u.id, "levelThreshold", u.level,
                        "currentLevel", u.progress, "levelBreakpoint", LEVEL_BREAKPOINT, "currentExp", u.progress * 100 / LEVEL_BREAKPOINT,
                        "stamina", u.stamina, "hp", 100, "attackPower", 10, "pkMagicStone", PK_STAKE, "description", "Lv." + u.level),
                "sysSafe", sysSafe(), "sysNotify", null, "sysVersion", null, "hasReward", 0, "isShowAd", 0,
                "rank", ranked().indexOf(u) + 1, "percentageStr", u.percentage, "mgTreas", treas(u));
    }

    private static Map<String, Object> word(long index) {
        String[] w = WORDS[(int) (index % WORDS.length)];
        return map("id", index % WORDS.length + 1, "wordId", index % WORDS.length + 1, "word", w[0], "china", w[1],
                "description", w[1], "baseRewardStones", 5, "baseTime", 60, "damageValue", 10, "type", 1, "state", 0);
    }

    private Map<String, Object> currentWord(User u) {
        if (u.word == null) {
            if (u.stamina < STAMINA_PER_WORD) throw refuse("体力不足，观看视频可恢复体力");
            u.stamina -= STAMINA_PER_WORD;
            u.word = word(u.wordIndex++);
            u.word.put("userId", u.id);
            u.word.put("distTime", now());
            u.wordAt = System.currentTimeMillis();
        }
        return u.word;
    }

    /** The user's current word, checked against the one posted: a pass moves the level on. */
    private Map<String, Object> pass(Call c, boolean passed) {
        User u = c.user;
        Map<String, Object> w = u.word;
        if (w == null || ((Number) w.get("id")).longValue() != c.l("id")) throw refuse("单词已过期，请重新开始");
        if (passed && !c.s("word").isEmpty() && !c.s("word").equalsIgnoreCase((String) w.get("word"))) throw refuse("答案错误");
        u.word = null;
        w.put("submitTime", now());
        if (!passed) {
            u.stamina = Math.max(0, u.stamina - (int) w.get("damageValue"));
            c.msg = "挑战失败";
            return w;
        }
        w.put("state", 1);
        long ms = System.currentTimeMillis() - u.wordAt;
        int slower = 0;
        for (long t : passTimes) if (t > ms) slower++;
        double percentage = passTimes.isEmpty() ? 100.0 : Math.round(slower * 1000.0 / passTimes.size()) / 10.0;
        passTimes.add(ms);
        if (ms < u.bestMs) {
            u.bestMs = ms;
            u.best = w;
        }
        u.magicStone += (int) w.get("baseRewardStones");
        if (++u.progress >= LEVEL_BREAKPOINT) {
            u.level++;
            u.progress = 0;
        }
        c.msg = "闯关成功，获得" + w.get("baseRewardStones") + "魔石";
        u.percentage = percentage;
        return w;
    }

    /** A user's treasures, one per level: unlocked by level, then ready treasWaitMs (a minute) per level later. */
    private List<Map<String, Object>> treas(User u) {
        for (int n = u.treas.size() + 1; n <= TREAS_LEVELS; n++) {
            u.treas.add(map("id", u.id * 100 + n, "userId", u.id, "mgType", 1, "levelId", n, "levelThreshold", n,
                    "magicStone", 10 * n, "state", 0, "planMilliseconds", 0L, "tpName", "宝箱" + n, "tpNameDesc", "+" + 10 * n + "魔石",
                    "description", "Lv." + n, "mgEnable", 0, "del", 0));
        }
        long now = System.currentTimeMillis();
        for (Map<String, Object> t : u.treas) {
            int n = (int) t.get("levelThreshold");
            t.put("mgEnable", u.level >= n ? 1 : 0);
            if (u.level >= n && (int) t.get("state") == 0) {
                t.put("state", 1);
                t.put("planMilliseconds", now + treasWaitMs * n);
            }
            if ((int) t.get("state") == 1 && now >= (long) t.get("planMilliseconds")) t.put("state", 2);
        }
        return u.treas;
    }

    private List<User> ranked() {
        List<User> list = new ArrayList<>(users.values());
        list.sort((a, b) -> b.magicStone - a.magicStone);
        return list;
    }

    private User other(Call c) {
        User o = users.get(c.l("pkUserID"));
        if (o == null) throw refuse("用户不存在");
        if (o == c.user) throw refuse("不能挑战自己");
        return o;
    }

    /** How often the viewer has challenged the target today: one challenge a day for each opponent. */
    private int challenged(User viewer, long target) {
        int n = 0;
        String today = now().substring(0, 10);
        for (Map<String, Object> m : pkLogs) {
            if (m.get("ownerId").equals(viewer.id) && (int) m.get("pkType") == 0 && m.get("pkUserId").equals(target)
                    && ((String) m.get("createTime")).startsWith(today)) n++;
        }
        return n;
    }

    private Map<String, Object> pkUser(User u, User viewer) {
        return map("id", u.id, "nick", u.nick, "pic", "", "levelName", "Lv." + u.level, "levelCount", u.level,
                "levelThreshold", u.level, "magicStone", u.magicStone, "rank", ranked().indexOf(u) + 1, "pkStone", PK_STAKE,
                "pkCount", u.pkCount, "pkSuccessCount", u.pkSuccessCount, "challengedCount", challenged(viewer, u.id));
    }

    /** A log row of owner's: u challenged o; the counts, coins and rank are the owner's. */
    private Map<String, Object> pkLog(User owner, User u, User o, int type, int income) {
        return map("id", nextId++, "ownerId", owner.id, "createTime", now(), "userId", u.id, "userNick", u.nick, "userPic", "",
                "pkUserId", o.id, "pkUserNick", o.nick, "pkUserPic", "", "pkType", type, "incomeExpense", income,
                "pkCount", owner.pkCount, "pkSuccessCount", owner.pkSuccessCount, "pkFailCount", owner.pkCount - owner.pkSuccessCount,
                "challengedCount", 0, "magicStone", owner.magicStone, "pkMagicStone", PK_STAKE, "levelName", "Lv." + owner.level,
                "rank", ranked().indexOf(owner) + 1);
    }

    private Map<String, Object> puzzle(Call c) {
        Map<String, Object> p = puzzles.get(c.l("simulationId"));
        if (p == null || !p.get("userId").equals(c.user.id)) throw refuse("题目不存在");
        return p;
    }

    /** A cash item as the user sees it: extractNum counts the user's withdrawals today. */
    private static Map<String, Object> cash(User u, double amount, int level) {
        String today = now().substring(0, 10);
        int extracted = (int) u.notes.stream().filter(n -> ((String) n.get("applyDate")).startsWith(today)).count();
        return map("desc", amount + "元", "label", amount + "元", "remark", "Lv." + level + "可提现", "amount", amount,
                "canWithdraw", u.level >= level ? 1 : 0, "extractNum", extracted, "dayNum", 1, "needsApproval", 0, "levelNum", level, "intercept_video", 0);
    }

    private String order(Call c) {
        String no = "ORD" + System.currentTimeMillis() + nextId++;
        orders.put(no, map("userId", c.user.id, "vipPlanId", c.s("vipPlanId"), "paid", 0));
        return no;
    }

    private Object paid(Call c, String no) {
        Map<String, Object> o = orders.get(no);
        if (o == null || !o.get("userId").equals(c.user.id)) throw refuse("订单不存在");
        return o.get("paid");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
