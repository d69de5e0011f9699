/* Stand-in for the app's backend server (not the real backend): a small in-memory HTTP server, built from the app's own
 * callers (http/CommonInterface, HttpUrl, the models), seeded from stubs/seed.json. For tests and local runs only. */
package stub.backend;

import com.fenlevia.axtq.util.AESUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Every answer is HTTP 200 with a JSON envelope: code 200 on success, 401 for a missing or unknown token, another code
 * with msg for a refusal. Paths are served as the app builds them (HOST = base + "/api", so "HOST + /modules/.."
 * arrives as /api/modules/..). All state is in memory; requests are handled one at a time under this object's lock.
 */
public class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final JsonObject seed;
    private final HttpServer server;
    private final ExecutorService executor;
    private final SecureRandom random = new SecureRandom();

    private final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, Ticket> tokens = new HashMap<>();
    private final Map<String, Ticket> captchas = new HashMap<>();
    private final Map<String, Ticket> verCodes = new HashMap<>();
    private final List<Watch> watches = new ArrayList<>();
    private final List<JsonObject> coinLedger = new ArrayList<>();
    private final List<JsonObject> inviteLedger = new ArrayList<>();
    private final List<JsonObject> withdrawals = new ArrayList<>();
    private final List<JsonObject> energyRecords = new ArrayList<>();
    private final List<JsonObject> awards = new ArrayList<>();
    private final List<JsonObject> payOrders = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private long nextUserId = 10001;
    private long nextId = 1;

    static class User {
        long id;
        String phone = "", passwordHash = "", salt = "", nickname = "", avatar = "", inviteCode = "", createTime = "";
        Long inviterId;
        int adCoin, inviteCoin, goldCoin, energy, isVip, askTotal, todayAskNum, todayAskRightNum, activityStatus;
        long balanceCents, withdrawnCents;
        String vipTime = "", openId = "", wxName = "", ban2 = "", aliNum = "", aliName = "", lastActiveAt = "";
        boolean wxAuthorized, activated;
        int adCount, contributed;
        LocalDate askDay;
        String oauthTicket, currentQuestionId;
        JsonObject device = new JsonObject();
    }

    static class Watch {
        long id, userId;
        int adId, coin;
        String type, status = "OPEN", ecpm = "", createTime;
    }

    static class Ticket {
        final String value;
        final long userId, expires;

        Ticket(String value, long userId, long expires) {
            this.value = value;
            this.userId = userId;
            this.expires = expires;
        }
    }

    /** A refusal: answered as {code, msg} plus the optional extra keys. */
    static class Fail extends RuntimeException {
        final int code;
        final JsonObject extra;

        Fail(int code, String msg) {
            this(code, msg, null);
        }

        Fail(int code, String msg, JsonObject extra) {
            super(msg);
            this.code = code;
            this.extra = extra;
        }
    }

    /** One request: method, raw path, params from the query string and a JSON or form body, and the Bearer token. */
    static class Req {
        final String method, path, token;
        final Map<String, String> params = new HashMap<>();
        final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod().toUpperCase();
            path = ex.getRequestURI().getRawPath();
            form(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonPrimitive()) {
                        params.put(e.getKey(), e.getValue().getAsString());
                    }
                }
            } else {
                form(body);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    params.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }

        String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }
    }

    private BackendServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port), seeded from stubs/seed.json (or -Dbackend.seed=FILE). */
    public static BackendServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new BackendServer(port, JsonParser.parseString(
                    new String(Files.readAllBytes(seedFile().toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("backend stub could not start", e);
        }
    }

    private static File seedFile() {
        String prop = System.getProperty("backend.seed");
        if (prop != null) {
            return new File(prop);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/seed.json");
            if (f.isFile()) {
                return f;
            }
        }
        throw new IllegalStateException("stubs/seed.json not found from " + new File("").getAbsolutePath());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(s.baseUrl());
    }

    // ---- test hooks --------------------------------------------------------------------------------------------

    /** The answer of an issued, unused captcha (tests cannot read the image), or null. */
    public synchronized String captchaCode(String uuid) {
        Ticket t = captchas.get(uuid);
        return t == null ? null : t.value;
    }

    /** The verification code last sent by SMS to this phone ("login" or "register"), unused, or null (tests have no phone). */
    public synchronized String smsCode(String purpose, String phone) {
        Ticket t = verCodes.get(purpose + ":" + phone);
        return t == null ? null : t.value;
    }

    /** A snapshot of the user registered with this phone (all account fields), or null. */
    public synchronized JsonObject user(String phone) {
        User u = byPhone(phone);
        if (u == null) {
            return null;
        }
        JsonObject o = userInfo(u);
        for (Map.Entry<String, JsonElement> e : userNew(u).entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        o.addProperty("inviteCode", u.inviteCode);
        o.addProperty("inviterId", u.inviterId == null ? "" : String.valueOf(u.inviterId));
        o.addProperty("wxAuthorized", u.wxAuthorized);
        o.addProperty("adCount", u.adCount);
        o.addProperty("activated", u.activated);
        o.addProperty("contributeCoin", u.contributed);
        o.addProperty("activityStatus", u.activityStatus);
        o.addProperty("lastActiveAt", u.lastActiveAt);
        o.add("device", u.device.deepCopy());
        return o;
    }

    /** Does what the withdrawal mini program's callback does: binds a WeChat openId, so the user is authorised. */
    public synchronized void authorizeWechat(String phone, String openId) {
        bindWechat(need(byPhone(phone)), openId);
    }

    /** The ad watch records of the user with this phone, oldest first: recordId, adId, type, status, coin. */
    public synchronized JsonArray adWatches(String phone) {
        long userId = need(byPhone(phone)).id;
        JsonArray a = new JsonArray();
        for (Watch w : watches) {
            if (w.userId == userId) {
                a.add(obj("recordId", String.valueOf(w.id), "adId", w.adId, "type", w.type, "status", w.status, "coin", w.coin));
            }
        }
        return a;
    }

    /** Sets the feature switches /app/buttonStatus answers, as the operator's configuration would. */
    public synchronized void buttonStatus(boolean showAd, boolean showCoin, boolean showInvite) {
        seed.add("buttonStatus", obj("showAd", showAd, "showCoin", showCoin, "showInvite", showInvite));
    }

    /** The feedback the user with this phone has sent, newest first (read-only). */
    public synchronized JsonArray feedback(String phone) {
        JsonArray a = new JsonArray();
        for (JsonObject f : mine(feedback, need(byPhone(phone)).id)) {
            a.add(f.deepCopy());
        }
        return a;
    }

    /** Sets an app configuration entry (queryAppConfigurelist), as the operator would; returns the previous value. */
    public synchronized String appConfig(String name, String configure) {
        for (JsonElement e : seed.getAsJsonArray("appConfig")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                String previous = e.getAsJsonObject().get("configure").getAsString();
                e.getAsJsonObject().addProperty("configure", configure);
                return previous;
            }
        }
        throw new IllegalArgumentException("no app config " + name);
    }

    // ---- transport ---------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=UTF-8";
        JsonObject body;
        try {
            Req r;
            try {
                r = new Req(ex);
            } catch (RuntimeException e) {
                throw new Fail(500, "请求参数错误");
            }
            JsonObject pages = seed.getAsJsonObject("pages");
            if ("GET".equals(r.method) && pages.has(r.path)) {
                out = pages.get(r.path).getAsString().getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=UTF-8";
                send(ex, type, out);
                return;
            }
            JsonObject withdraw = seed.getAsJsonObject("withdraw");
            if ("GET".equals(r.method) && r.path.equals(withdraw.get("linkWithdrawUrl").getAsString())) {
                send(ex, "image/png", qrPng(withdraw.get("contactText").getAsString()));
                return;
            }
            synchronized (this) {
                body = dispatch(r);
            }
        } catch (Fail f) {
            body = new JsonObject();
            body.addProperty("code", f.code);
            body.addProperty("msg", f.getMessage());
            body.addProperty("message", f.getMessage());
            if (f.extra != null) {
                for (Map.Entry<String, JsonElement> e : f.extra.entrySet()) {
                    body.add(e.getKey(), e.getValue());
                }
            }
        } catch (Exception e) {
            body = new JsonObject();
            body.addProperty("code", 500);
            body.addProperty("msg", "服务器内部错误");
            body.addProperty("message", "服务器内部错误");
        }
        send(ex, type, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject dispatch(Req r) throws IOException {
        switch (r.method + " " + r.path) {
            // login and account
            case "GET /api/common/captchaImage": return captcha();
            case "POST /api/app/LoginVerCode": return verCode(r, "login");
            case "POST /api/app/registerVerCode": return verCode(r, "register");
            case "POST /api/user/register/account": return register(r);
            case "POST /api/user/login/account": return login(r);
            case "POST /api/user/login/wechat": return wechatLogin(r);
            case "GET /api/user/getInfo": return data(userNew(me(r)));
            case "POST /api/user/getInfo": return result(userInfo(me(r)));
            case "POST /api/user/logout": return logout(r);
            case "POST /api/user/unregister": return unregister(r);
            case "PUT /api/user/app/activity": return activity(r);
            // configuration
            case "GET /api/app/buttonStatus": return data(seed.get("buttonStatus"));
            case "GET /api/app/policy": return policy();
            case "GET /api/app/invite/config": return inviteConfig();
            case "GET /api/ad/config/list": return adConfig(r);
            case "POST /api/modules/appConfigure/queryAppConfigurelist": return records(list(seed.getAsJsonArray("appConfig")), r, true);
            case "POST /api/modules/appIndexImg/queryIndexImg": return result(seed.get("indexImg"));
            case "POST /api/modules/appVersion/queryNewVersion": return result(seed.get("appVersion"));
            case "POST /api/modules/appVideo/queryNewVideo": return result(seed.get("appVideo"));
            // ads and coins
            case "GET /api/ad/watch": return watch(r, "BONUS");
            case "GET /api/ad/popup/watch": return watch(r, "POPUP");
            case "DELETE /api/ad/watch": return cancelWatch(r);
            case "POST /api/ad/receive": return receive(r, false);
            case "POST /api/ad/receive/fail": return receive(r, true);
            case "POST /api/ad/popup/receive": return popupReceive(r);
            case "GET /api/user/coin/page": return coinPage(r);
            // withdrawals
            case "GET /api/user/withdraw/preview": return preview(r);
            case "GET /api/user/withdraw/oauthConfig": return oauthConfig(r);
            case "GET /api/user/withdraw/oauthCallback":
            case "POST /api/user/withdraw/oauthCallback": return oauthCallback(r);
            case "POST /api/user/withdraw/ad": return withdrawCoins(r, false);
            case "POST /api/user/withdraw/invite": return withdrawCoins(r, true);
            case "POST /api/modules/appWithdrawalRecord/appWithdrawalRecordAdd": return alipayWithdraw(r);
            case "POST /api/wxPay/businessToUserWallet": return wechatWithdraw(r);
            case "POST /api/modules/appWithdrawalRecord/queryMyAappWithdrawalRecordList": return withdrawRecords(r);
            case "POST /api/modules/appUser/bandWx": return bandWx(r);
            // invites and rankings
            case "GET /api/user/invite/list": return inviteList(r);
            case "GET /api/user/invite/code": return inviteCode(r);
            case "GET /api/user/invite/withdraw/randomList": return randomList();
            case "GET /api/modules/appUser/rankList": return rank(r);
            case "GET /api/modules/appUser/appList": return vipList(r);
            // quiz, energy, gold, award pool, VIP, feedback
            case "POST /api/modules/appProblem/userGetOneRandomly": return question(r);
            case "POST /api/modules/appProblem/userAnswer": return answer(r);
            case "POST /api/modules/addEnergyRecord/userEnergyRecordPage": return energyPage(r);
            case "GET /api/modules/appUser/exchangeById": return exchangeGold(r);
            case "POST /api/modules/appGetAward/queryAppAwardlist": return records(newestFirst(awards), r, true);
            case "GET /api/modules/appGetAward/queryByUserId": return awardToday(r);
            case "GET /api/modules/appGetAward/getAward": return claimAward(r);
            case "POST /api/pay/vipPay": return vipPay(r);
            case "POST /api/modules/appPay/userlist": return records(mine(payOrders, me(r).id), r, true);
            case "POST /api/modules/appFeedback/appFeedbackAdd": return addFeedback(r);
            default: throw new Fail(404, "接口不存在");
        }
    }

    // ---- envelope and small helpers ----------------------------------------------------------------------------

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject data(JsonElement data) {
        JsonObject o = ok("操作成功");
        o.add("data", data);
        return o;
    }

    private static JsonObject result(JsonElement result) {
        JsonObject o = ok("操作成功");
        o.add("result", result);
        return o;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty((String) kv[i], (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty((String) kv[i], (Boolean) v);
            } else {
                o.addProperty((String) kv[i], v == null ? "" : String.valueOf(v));
            }
        }
        return o;
    }

    /** The legacy page shape: result.records, paged by pageNo/pageSize (encrypted for these callers when enc). */
    private JsonObject records(List<JsonObject> rows, Req r, boolean enc) {
        return result(obj("records", page(rows, num(r, "pageNo", enc, 1), num(r, "pageSize", enc, 99)),
                "total", rows.size()));
    }

    private static JsonArray page(List<JsonObject> rows, int pageNo, int pageSize) {
        JsonArray a = new JsonArray();
        int from = Math.max(0, (pageNo - 1) * pageSize);
        for (int i = from; i < rows.size() && i < from + pageSize; i++) {
            a.add(rows.get(i));
        }
        return a;
    }

    private static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) {
            l.add(e.getAsJsonObject());
        }
        return l;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> l = new ArrayList<>(rows);
        Collections.reverse(l);
        return l;
    }

    /** The user's rows, newest first. */
    private static List<JsonObject> mine(List<JsonObject> rows, long userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : rows) {
            if (o.get("userId").getAsLong() == userId) {
                l.add(o);
            }
        }
        Collections.reverse(l);
        return l;
    }

    private int num(Req r, String key, boolean enc, int def) {
        String v = enc && r.params.containsKey(key) ? decrypt(r.get(key)) : r.get(key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(500, "参数错误");
        }
    }

    private static long cents(String yuan) {
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).setScale(0, RoundingMode.DOWN).longValueExact();
        } catch (RuntimeException e) {
            throw new Fail(500, "金额格式错误");
        }
    }

    private static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private int cfg(String section, String key) {
        return seed.getAsJsonObject(section).get(key).getAsInt();
    }

    private String randomCode(String chars, int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String mask(User u) {
        return u.phone.length() == 11 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.nickname;
    }

    /** AES/ECB/PKCS5Padding, UTF-8, standard Base64, key AESUtil.KEY: the app's AESUtil.encrypt, reversed. */
    static String decrypt(String s) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESUtil.KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(c.doFinal(Base64.getDecoder().decode(s.trim().replace(' ', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new Fail(500, "参数解密失败");
        }
    }

    /** A required encrypted field, decrypted. */
    private static String dec(Req r, String key) {
        if (!r.params.containsKey(key)) {
            throw new Fail(500, "参数解密失败");
        }
        return decrypt(r.params.get(key));
    }

    private static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private User byPhone(String phone) {
        for (User u : users.values()) {
            if (!u.phone.isEmpty() && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private static User need(User u) {
        if (u == null) {
            throw new Fail(500, "用户不存在");
        }
        return u;
    }

    /** The token's user, or a 401 refusal. */
    private User me(Req r) {
        Ticket t = tokens.get(r.token);
        if (t != null && t.expires < System.currentTimeMillis()) {
            tokens.remove(r.token);
            t = null;
        }
        if (r.token.isEmpty() || t == null || !users.containsKey(t.userId)) {
            throw new Fail(401, "登录已过期，请重新登录");
        }
        return users.get(t.userId);
    }

    // ---- users -------------------------------------------------------------------------------------------------

    private static JsonObject userNew(User u) {
        return obj("id", String.valueOf(u.id), "nickname", u.nickname, "avatar", u.avatar, "adCoin", u.adCoin,
                "inviteCoin", u.inviteCoin, "totalWithdrawAmount", u.withdrawnCents / 100.0);
    }

    private JsonObject userInfo(User u) {
        rollDay(u);
        return obj("id", String.valueOf(u.id), "userSecondaryId", u.inviteCode, "phone", u.phone, "nickname", u.nickname,
                "avatar", u.avatar, "openId", u.openId, "wxName", u.wxName, "aliNum", u.aliNum, "aliName", u.aliName,
                "ban2", u.ban2, "level", 1 + u.askTotal / cfg("quiz", "answersPerLevel"), "isVip", u.isVip,
                "vipTime", u.vipTime, "askTotal", u.askTotal, "todayAskNum", u.todayAskNum,
                "todayAskRightNum", u.todayAskRightNum, "balance", yuan(u.balanceCents),
                "goldCoin", String.valueOf(u.goldCoin), "energyValue", String.valueOf(u.energy));
    }

    private void rollDay(User u) {
        if (!LocalDate.now().equals(u.askDay)) {
            u.askDay = LocalDate.now();
            u.todayAskNum = 0;
            u.todayAskRightNum = 0;
        }
    }

    private User newUser(String phone, String inviterCode) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.nickname = phone.isEmpty() ? "微信用户" + u.id : mask(u);
        u.avatar = seed.getAsJsonObject("newUser").get("avatar").getAsString();
        u.createTime = now();
        u.wxAuthorized = seed.getAsJsonObject("oauth").get("defaultAuthorized").getAsBoolean();
        do {
            u.inviteCode = randomCode(CODE_CHARS, 6);
        } while (byInviteCode(u.inviteCode) != null);
        User inviter = byInviteCode(inviterCode);
        if (inviter != null) {
            u.inviterId = inviter.id;
        }
        u.energy = cfg("newUser", "energy");
        users.put(u.id, u);
        energy(u, 0, "新用户赠送精力值", u.energy);
        return u;
    }

    private User byInviteCode(String code) {
        for (User u : users.values()) {
            if (code != null && !code.isEmpty() && u.inviteCode.equalsIgnoreCase(code.trim())) {
                return u;
            }
        }
        return null;
    }

    /** Device info: the decrypted ban3 (version) and ban4 (device) plus the App-* headers. */
    private static void device(User u, Req r) {
        u.device = obj("ban3", r.params.containsKey("ban3") ? dec(r, "ban3") : "", "ban4", r.params.containsKey("ban4") ? dec(r, "ban4") : "");
        for (String h : new String[]{"App-Code", "App-Model", "App-Brand", "App-UID", "App-MAC"}) {
            String v = r.ex.getRequestHeaders().getFirst(h);
            u.device.addProperty(h, v == null ? "" : v);
        }
    }

    private JsonObject issueToken(User u, Req r) {
        device(u, r);
        String token = randomCode("0123456789abcdef", 32);
        tokens.put(token, new Ticket(token, u.id, System.currentTimeMillis() + cfg("tokenTtlMinutes") * 60000L));
        return data(obj("token", token));
    }

    private int cfg(String key) {
        return seed.get(key).getAsInt();
    }

    private JsonObject captcha() throws IOException {
        String code = randomCode("0123456789", 4); // digits: the app's code field takes numbers only
        String uuid = randomCode("0123456789abcdef", 32);
        captchas.put(uuid, new Ticket(code, 0, System.currentTimeMillis() + cfg("captchaTtlSeconds") * 1000L));
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(240, 244, 248));
        g.fillRect(0, 0, 120, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + random.nextInt(80), 150 + random.nextInt(80), 150 + random.nextInt(80)));
            g.drawLine(random.nextInt(120), random.nextInt(40), random.nextInt(120), random.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(random.nextInt(110), random.nextInt(110), random.nextInt(110)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 27, 30 + random.nextInt(5) - 2);
        }
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return data(obj("uuid", uuid, "img", Base64.getEncoder().encodeToString(bos.toByteArray())));
    }

    /** The withdrawal-contact image the app shows at HOST_WEB + linkWithdrawUrl: a QR code of the seed's contactText. */
    private static byte[] qrPng(String text) throws Exception {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300, hints);
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }

    private JsonObject verCode(Req r, String purpose) {
        String phone = dec(r, "account").trim();
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(500, "手机号格式不正确");
        }
        if ("login".equals(purpose) && byPhone(phone) == null) {
            throw new Fail(500, "该手机号未注册");
        }
        if ("register".equals(purpose) && byPhone(phone) != null) {
            throw new Fail(500, "该手机号已注册");
        }
        String code = randomCode("0123456789", 6);
        verCodes.put(purpose + ":" + phone, new Ticket(code, 0, System.currentTimeMillis() + cfg("verCodeTtlSeconds") * 1000L));
        return result(obj("verCode", code));
    }

    /** code must answer the captcha `uuid` or the verification code sent to the phone; both are single-use. ban1 = enc(code). */
    private void checkCode(Req r, String purpose) {
        String code = r.get("code");
        long t = System.currentTimeMillis();
        Ticket cap = captchas.remove(r.get("uuid"));
        Ticket ver = verCodes.remove(purpose + ":" + r.get("username"));
        boolean live = (cap != null && cap.expires >= t) || (ver != null && ver.expires >= t);
        if (!live) {
            throw new Fail(500, "验证码已失效");
        }
        boolean good = (cap != null && cap.expires >= t && cap.value.equalsIgnoreCase(code))
                || (ver != null && ver.expires >= t && ver.value.equals(code));
        if (code.isEmpty() || !good) {
            throw new Fail(500, "验证码错误");
        }
        if (!code.equals(dec(r, "ban1"))) {
            throw new Fail(500, "验证码校验失败");
        }
    }

    private JsonObject register(Req r) {
        checkCode(r, "register");
        String phone = r.get("username");
        String password = r.params.containsKey("password") ? r.params.get("password") : "";
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(500, "手机号格式不正确");
        }
        if (password.length() < 6 || password.length() > 16) {
            throw new Fail(500, "密码长度为6-16位");
        }
        if (r.params.containsKey("repeatPassword") && !password.equals(r.params.get("repeatPassword"))) {
            throw new Fail(500, "两次输入的密码不一致");
        }
        if (byPhone(phone) != null) {
            throw new Fail(500, "该手机号已注册");
        }
        User u = newUser(phone, r.get("invitationCode"));
        u.salt = randomCode("0123456789abcdef", 16);
        u.passwordHash = hash(u.salt, password);
        device(u, r);
        return ok("注册成功");
    }

    private JsonObject login(Req r) {
        checkCode(r, "login");
        User u = byPhone(r.get("username"));
        String password = r.params.containsKey("password") ? r.params.get("password") : "";
        if (u == null || !u.passwordHash.equals(hash(u.salt, password))) {
            throw new Fail(500, "账号或密码错误");
        }
        return issueToken(u, r);
    }

    /** Stand-in for the WeChat OAuth exchange: the code stands for the WeChat identity (openId). */
    private JsonObject wechatLogin(Req r) {
        String openId = r.params.containsKey("ban3") ? dec(r, "code") : r.get("code");
        if (openId.isEmpty()) {
            throw new Fail(500, "微信授权失败");
        }
        User u = null;
        for (User x : users.values()) {
            if (openId.equals(x.openId)) {
                u = x;
            }
        }
        if (u == null) {
            u = newUser("", r.get("invitationCode"));
            bindWechat(u, openId);
        }
        return issueToken(u, r);
    }

    private void bindWechat(User u, String openId) {
        if (openId == null || openId.isEmpty()) {
            throw new Fail(500, "微信授权失败");
        }
        for (User x : users.values()) {
            if (x != u && openId.equals(x.openId)) {
                throw new Fail(500, "该微信已绑定其他账号");
            }
        }
        u.openId = openId;
        u.wxName = u.wxName.isEmpty() ? "微信用户" : u.wxName;
        u.wxAuthorized = true;
    }

    private JsonObject logout(Req r) {
        try {
            if (!r.token.isEmpty() && r.token.equals(dec(r, "ban1"))) {
                tokens.remove(r.token);
            }
        } catch (Fail ignored) {
            // logout always succeeds; a token that does not match ban1 stays valid
        }
        return ok("退出成功");
    }

    private JsonObject unregister(Req r) {
        User u = me(r);
        if (!r.token.equals(dec(r, "ban1"))) {
            throw new Fail(500, "参数校验失败");
        }
        users.remove(u.id);
        tokens.values().removeIf(t -> t.userId == u.id);
        for (User x : users.values()) {
            if (x.inviterId != null && x.inviterId == u.id) {
                x.inviterId = null;
            }
        }
        return ok("账号已注销");
    }

    private JsonObject activity(Req r) {
        User u = me(r);
        int status = num(r, "status", false, 0);
        if (status != 1 && status != 2) {
            throw new Fail(500, "参数错误");
        }
        u.activityStatus = status;
        u.lastActiveAt = now();
        return ok("操作成功");
    }

    // ---- configuration -----------------------------------------------------------------------------------------

    private JsonObject policy() {
        return data(obj("userAgreement", baseUrl() + "agreement.html", "privacyPolicy", baseUrl() + "privacy.html",
                "userUnregisterPolicy", baseUrl() + "agreement.html"));
    }

    private JsonObject inviteConfig() {
        return data(obj("minAdCountForInvite", cfg("invite", "minAdCountForInvite"),
                "inviteInstructions", seed.getAsJsonObject("invite").get("inviteInstructions").getAsString()));
    }

    /** Public, but a token the server no longer knows is refused with 401 (the splash then opens the login screen). */
    private JsonObject adConfig(Req r) {
        if (!r.token.isEmpty()) {
            me(r);
        }
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("adSlots")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("rewardCoin");
            a.add(o);
        }
        return data(a);
    }

    private JsonObject slot(int adId) {
        for (JsonElement e : seed.getAsJsonArray("adSlots")) {
            if (e.getAsJsonObject().get("adId").getAsInt() == adId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- ads and the coin ledger -------------------------------------------------------------------------------

    private JsonObject watch(Req r, String type) {
        User u = me(r);
        int adId = num(r, "adId", false, -1);
        JsonObject slot = slot(adId);
        if (slot == null || !type.equals(slot.get("adPosition").getAsString())) {
            throw new Fail(500, "广告位不存在");
        }
        Watch w = new Watch();
        w.id = nextId++;
        w.userId = u.id;
        w.adId = adId;
        w.type = type;
        w.createTime = now();
        watches.add(w);
        return data(obj("userId", String.valueOf(u.id), "recordId", String.valueOf(w.id)));
    }

    private JsonObject cancelWatch(Req r) {
        User u = me(r);
        for (Watch w : watches) {
            if (w.userId == u.id && "BONUS".equals(w.type) && "OPEN".equals(w.status)) {
                w.status = "CANCELLED";
            }
        }
        return ok("操作成功");
    }

    private JsonObject receive(Req r, boolean fail) {
        User u = me(r);
        Watch w = null;
        for (Watch x : watches) {
            if (String.valueOf(x.id).equals(r.get("recordId")) && x.userId == u.id && "BONUS".equals(x.type)) {
                w = x;
            }
        }
        if (w == null) {
            throw new Fail(500, "观看记录不存在");
        }
        if ("RECEIVED".equals(w.status) && fail) {
            return data(obj("adCoin", String.valueOf(w.coin), "processing", false));
        }
        if ("RECEIVED".equals(w.status)) {
            throw new Fail(500, "奖励已领取");
        }
        if (!"OPEN".equals(w.status)) {
            throw new Fail(500, "观看记录已取消");
        }
        w.ecpm = r.get("ecpm");
        credit(u, w, "AD_BONUS");
        return data(obj("adCoin", String.valueOf(w.coin), "processing", false));
    }

    private JsonObject popupReceive(Req r) {
        User u = me(r);
        Watch w = null;
        for (Watch x : watches) {
            if (x.userId == u.id && "POPUP".equals(x.type) && "OPEN".equals(x.status)
                    && String.valueOf(x.adId).equals(r.get("adId"))) {
                w = x;
            }
        }
        if (w == null) {
            throw new Fail(500, "没有待领取的奖励");
        }
        credit(u, w, "AD_POPUP");
        return data(obj("coin", w.coin));
    }

    /** Credits a watch record once: ledger row, adCoin, and the invite contribution to the inviter. */
    private void credit(User u, Watch w, String kind) {
        JsonElement reward = slot(w.adId).get("rewardCoin");
        w.coin = reward == null ? 0 : reward.getAsInt();
        w.status = "RECEIVED";
        u.adCoin += w.coin;
        coinLedger.add(obj("id", nextId++, "userId", u.id, "coin", w.coin, "kind", kind, "refId", w.id, "createTime", now()));
        u.adCount++;
        User inviter = u.inviterId == null ? null : users.get(u.inviterId);
        if (inviter == null) {
            return;
        }
        int contribution = 0;
        String type = "";
        if (!u.activated && u.adCount >= cfg("invite", "minAdCountForInvite")) {
            u.activated = true;
            contribution = cfg("invite", "activationReward");
            type = "ACTIVATION";
        } else if (u.activated) {
            contribution = cfg("invite", "perAdContribution");
            type = "AD";
        }
        if (contribution > 0) {
            u.contributed += contribution;
            inviter.inviteCoin += contribution;
            inviteLedger.add(obj("id", nextId++, "userId", inviter.id, "inviteeId", u.id, "coin", contribution,
                    "kind", type, "createTime", now()));
        }
    }

    private JsonObject coinPage(Req r) {
        List<JsonObject> rows = mine(coinLedger, me(r).id);
        JsonObject o = ok("查询成功");
        o.add("rows", page(rows, num(r, "pageNum", false, 1), num(r, "pageSize", false, 20)));
        o.addProperty("total", rows.size());
        return o;
    }

    // ---- withdrawals -------------------------------------------------------------------------------------------

    private JsonObject preview(Req r) {
        JsonObject w = seed.getAsJsonObject("withdraw");
        return data(obj("adCoin", me(r).adCoin, "minWithdrawAmount", w.get("minWithdrawAmount").getAsDouble(),
                "coinExchangeRatio", w.get("coinExchangeRatio").getAsInt(),
                "withdrawInstructions", w.get("withdrawInstructions").getAsString()));
    }

    private JsonObject oauthConfig(Req r) {
        User u = me(r);
        if (u.oauthTicket == null) {
            u.oauthTicket = randomCode("0123456789abcdef", 16);
        }
        JsonObject o = seed.getAsJsonObject("oauth");
        return data(obj("hfAppid", o.get("hfAppid").getAsString(), "authorized", u.wxAuthorized,
                "ghId", o.get("ghId").getAsString(), "path", o.get("path").getAsString(),
                "query", "uid=" + u.id + "&ticket=" + u.oauthTicket));
    }

    /** Called by the withdrawal mini program with the query from oauthConfig plus the user's openId. */
    private JsonObject oauthCallback(Req r) {
        User u = users.get((long) num(r, "uid", false, 0));
        if (u == null || u.oauthTicket == null || !u.oauthTicket.equals(r.get("ticket"))) {
            throw new Fail(500, "授权参数无效");
        }
        bindWechat(u, r.get("openId").isEmpty() ? u.openId.isEmpty() ? "mp-" + u.id : u.openId : r.get("openId"));
        return ok("授权成功");
    }

    private JsonObject withdrawal(User u, String kind, int coin, long cents, String extra) {
        JsonObject w = obj("id", nextId++, "userId", u.id, "kind", kind, "coin", coin, "price", cents / 100.0,
                "money", yuan(cents), "withdrawalType", "0", "errorReason", "", "account", extra,
                "nickname", mask(u), "createTime", now());
        withdrawals.add(w);
        u.withdrawnCents += cents;
        return w;
    }

    /** Ad coins (/user/withdraw/ad) or invite contribution (/user/withdraw/invite) to cash; coinExchangeRatio coins = 0.01 yuan. */
    private JsonObject withdrawCoins(Req r, boolean invite) {
        User u = me(r);
        int coin = num(r, "coin", false, 0);
        if (coin <= 0) {
            throw new Fail(500, "提现金币必须大于0");
        }
        if (!u.wxAuthorized) {
            throw new Fail(500, "请先完成微信授权");
        }
        if (coin > (invite ? u.inviteCoin : u.adCoin)) {
            throw new Fail(500, invite ? "贡献余额不足" : "金币余额不足");
        }
        JsonObject cfg = seed.getAsJsonObject("withdraw");
        int ratio = cfg.get("coinExchangeRatio").getAsInt();
        long cents = coin / ratio;
        long minCents = invite ? (cfg("invite", "minWithdrawCoin") + ratio - 1) / ratio
                : cents(cfg.get("minWithdrawAmount").getAsString());
        if (cents <= 0 || cents < minCents) {
            throw new Fail(500, "最低提现金额" + yuan(Math.max(minCents, 1)) + "元");
        }
        int used = (int) (cents * ratio);
        if (invite) {
            u.inviteCoin -= used;
            inviteLedger.add(obj("id", nextId++, "userId", u.id, "inviteeId", 0, "coin", -used, "kind", "WITHDRAW_INVITE", "createTime", now()));
        } else {
            u.adCoin -= used;
            coinLedger.add(obj("id", nextId++, "userId", u.id, "coin", -used, "kind", "WITHDRAW_AD", "refId", nextId, "createTime", now()));
        }
        withdrawal(u, invite ? "INVITE" : "AD", used, cents, "");
        return data(obj("price", cents / 100.0, "coin", (double) used, "linkQq", cfg.get("linkQq").getAsString(),
                "linkWithdrawUrl", cfg.get("linkWithdrawUrl").getAsString()));
    }

    /** Legacy balance withdrawal to Alipay (money, account, realName encrypted). */
    private JsonObject alipayWithdraw(Req r) {
        User u = me(r);
        long cents = cents(dec(r, "money"));
        String account = dec(r, "account").trim();
        String name = dec(r, "realName").trim();
        if (account.isEmpty() || name.isEmpty()) {
            throw new Fail(500, "请填写支付宝账号和姓名");
        }
        if (cents <= 0 || cents > u.balanceCents) {
            throw new Fail(500, cents <= 0 ? "提现金额必须大于0" : "余额不足");
        }
        u.balanceCents -= cents;
        u.aliNum = account;
        u.aliName = name;
        withdrawal(u, "ALIPAY", 0, cents, account);
        return ok("提现申请已提交");
    }

    /** Legacy balance withdrawal to WeChat; ban1 "auto" is the one-time new-user reward instead. */
    private JsonObject wechatWithdraw(Req r) {
        User u = me(r);
        if (u.openId.isEmpty()) {
            throw new Fail(500, "请先绑定微信");
        }
        JsonObject cfg = seed.getAsJsonObject("wxPay");
        if (r.params.containsKey("ban1") && "auto".equals(dec(r, "ban1"))) {
            if (!u.ban2.isEmpty()) {
                throw new Fail(500, "新用户奖励已领取");
            }
            u.ban2 = "2";
            withdrawal(u, "WX_REWARD", 0, cents(cfg.get("newUserReward").getAsString()), u.openId);
            return ok("奖励已发放");
        }
        long cents = cents(dec(r, "money"));
        if (cents < cents(cfg.get("minAmount").getAsString()) || cents > cents(cfg.get("maxAmount").getAsString())) {
            throw new Fail(500, "提现金额需在" + cfg.get("minAmount").getAsString() + "-" + cfg.get("maxAmount").getAsString() + "元之间");
        }
        if (cents > u.balanceCents) {
            throw new Fail(500, "余额不足");
        }
        u.balanceCents -= cents;
        withdrawal(u, "WECHAT", 0, cents, u.openId);
        return ok("提现申请已提交");
    }

    /** withdrawalType "1" = paid; any other tab = the rest (pending "0" or failed). */
    private JsonObject withdrawRecords(Req r) {
        boolean paid = "1".equals(dec(r, "withdrawalType").trim());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject w : mine(withdrawals, me(r).id)) {
            if (paid == "1".equals(w.get("withdrawalType").getAsString())) {
                rows.add(w);
            }
        }
        return records(rows, r, true);
    }

    private JsonObject bandWx(Req r) {
        User u = me(r);
        dec(r, "accessToken");
        bindWechat(u, dec(r, "openId").trim());
        return result(userInfo(u));
    }

    // ---- invites and rankings ----------------------------------------------------------------------------------

    private JsonObject inviteList(Req r) {
        User me = me(r);
        JsonArray a = new JsonArray();
        for (User u : users.values()) {
            if (u.inviterId != null && u.inviterId == me.id) {
                a.add(obj("id", String.valueOf(u.id), "nickname", mask(u), "avatar", u.avatar, "contributeCoin", u.contributed,
                        "activated", u.activated, "adCount", u.adCount, "createTime", u.createTime));
            }
        }
        return data(a);
    }

    private JsonObject inviteCode(Req r) {
        return data(obj("inviteCode", me(r).inviteCode));
    }

    /** Real invite withdrawals, newest first (the ticker). */
    private JsonObject randomList() {
        JsonArray a = new JsonArray();
        for (int i = withdrawals.size() - 1; i >= 0 && a.size() < 20; i--) {
            JsonObject w = withdrawals.get(i);
            if ("INVITE".equals(w.get("kind").getAsString())) {
                a.add(obj("nickname", w.get("nickname").getAsString(), "price", w.get("money").getAsString() + "元"));
            }
        }
        return data(a);
    }

    private static JsonObject rankRow(User u) {
        return obj("id", String.valueOf(u.id), "nikename", u.nickname, "avatar", u.avatar, "vipTime", u.vipTime,
                "askTotal", u.askTotal, "getAwardTotal", yuan(u.withdrawnCents));
    }

    /** type 1: answers (askTotal); other types: earnings (yuan withdrawn). Users with a score only, best first. */
    private JsonObject rank(Req r) {
        final boolean answers = num(r, "type", false, 1) == 1;
        List<User> l = new ArrayList<>();
        for (User u : users.values()) {
            if (answers ? u.askTotal > 0 : u.withdrawnCents > 0) {
                l.add(u);
            }
        }
        l.sort(Comparator.comparingLong((User u) -> answers ? u.askTotal : u.withdrawnCents).reversed()
                .thenComparingLong(u -> u.id));
        List<JsonObject> rows = new ArrayList<>();
        for (User u : l) {
            rows.add(rankRow(u));
        }
        return records(rows, r, false);
    }

    /** VIP users, most recent first (the VIP scroller). */
    private JsonObject vipList(Req r) {
        List<User> l = new ArrayList<>();
        for (User u : users.values()) {
            if (u.isVip != 0) {
                l.add(u);
            }
        }
        l.sort(Comparator.comparing((User u) -> u.vipTime).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (User u : l) {
            rows.add(rankRow(u));
        }
        return records(rows, r, false);
    }

    // ---- quiz, energy, gold, award pool, VIP, feedback ---------------------------------------------------------

    private JsonObject question(Req r) {
        User u = me(r);
        String type = dec(r, "problemType").trim();
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonObject("quiz").getAsJsonArray("questions")) {
            if (type.equals(e.getAsJsonObject().get("problemType").getAsString())) {
                l.add(e.getAsJsonObject());
            }
        }
        if (l.isEmpty()) {
            throw new Fail(500, "没有该类型题目");
        }
        JsonObject q = l.get(random.nextInt(l.size()));
        u.currentQuestionId = q.get("id").getAsString();
        return result(obj("id", u.currentQuestionId, "problem", q.get("problem").getAsString(),
                "option1", q.get("option1").getAsString(), "option2", q.get("option2").getAsString()));
    }

    /**
     * Answers the question last served to this user. Non-VIP: nonVipDailyLimit answers a day. VIP: each answer costs
     * energyPerAnswer energy. Right: askTotal, today's right count and gold go up. Wrong: 500 "答案错误" with the user.
     */
    private JsonObject answer(Req r) {
        User u = me(r);
        rollDay(u);
        int cost = cfg("quiz", "energyPerAnswer");
        if (u.isVip == 0 && u.todayAskNum >= cfg("quiz", "nonVipDailyLimit")) {
            throw new Fail(500, "今日免费答题次数已用完，开通正式版可继续答题", obj("result", userInfo(u)));
        }
        if (u.isVip != 0 && u.energy < cost) {
            throw new Fail(500, "精力值不满" + cost + "点", obj("result", userInfo(u)));
        }
        String id = dec(r, "id").trim();
        JsonObject q = null;
        for (JsonElement e : seed.getAsJsonObject("quiz").getAsJsonArray("questions")) {
            if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                q = e.getAsJsonObject();
            }
        }
        if (q == null || !id.equals(u.currentQuestionId)) {
            throw new Fail(500, "题目为空，请刷新");
        }
        u.currentQuestionId = null;
        u.todayAskNum++;
        if (u.isVip != 0) {
            u.energy -= cost;
            energy(u, 1, "答题消耗精力值", -cost);
        }
        if (!q.get("answer").getAsString().equals(dec(r, "correctOptions").trim())) {
            throw new Fail(500, "答案错误", obj("result", userInfo(u)));
        }
        u.askTotal++;
        u.todayAskRightNum++;
        u.goldCoin += cfg("quiz", "rewardGold");
        return result(userInfo(u));
    }

    private void energy(User u, int type, String remark, int delta) {
        energyRecords.add(obj("id", nextId++, "userId", u.id, "type", String.valueOf(type), "remark", remark,
                "nums", (delta > 0 ? "+" : "") + delta, "ban1", String.valueOf(u.energy), "createTime", now()));
    }

    /** type "0" = income, "1" = spending. */
    private JsonObject energyPage(Req r) {
        String type = dec(r, "type").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : mine(energyRecords, me(r).id)) {
            if (type.equals(e.get("type").getAsString())) {
                rows.add(e);
            }
        }
        return records(rows, r, true);
    }

    private String appConfig(String name) {
        for (JsonElement e : seed.getAsJsonArray("appConfig")) {
            if (name.equals(e.getAsJsonObject().get("name").getAsString())) {
                return e.getAsJsonObject().get("configure").getAsString();
            }
        }
        return "0";
    }

    /** VIP only: all gold coins to balance at the app config rate 金币转金额比例 (yuan per coin). */
    private JsonObject exchangeGold(Req r) {
        User u = me(r);
        if (u.isVip == 0) {
            throw new Fail(500, "您尚未开通正式版");
        }
        long cents = new BigDecimal(u.goldCoin).multiply(new BigDecimal(appConfig("金币转金额比例")))
                .movePointRight(2).setScale(0, RoundingMode.DOWN).longValue();
        if (u.goldCoin <= 0 || cents <= 0) {
            throw new Fail(500, "您的金币不足");
        }
        u.goldCoin = 0;
        u.balanceCents += cents;
        return result(userInfo(u));
    }

    private JsonObject awardToday(Req r) {
        User u = me(r);
        for (JsonObject a : mine(awards, u.id)) {
            if (a.get("getTime").getAsString().startsWith(LocalDate.now().toString())) {
                return result(a);
            }
        }
        return result(obj("userName", mask(u), "getNumber", "", "getTime", ""));
    }

    /** VIP only, once a day: award.claimAmount yuan to balance. */
    private JsonObject claimAward(Req r) {
        User u = me(r);
        if (u.isVip == 0) {
            throw new Fail(500, "您尚未开通正式版");
        }
        if (!awardToday(r).getAsJsonObject("result").get("getTime").getAsString().isEmpty()) {
            throw new Fail(500, "今日已领取");
        }
        long cents = cents(seed.getAsJsonObject("award").get("claimAmount").getAsString());
        u.balanceCents += cents;
        JsonObject a = obj("id", nextId++, "userId", u.id, "userName", mask(u), "getNumber", yuan(cents), "getTime", now());
        awards.add(a);
        return result(a);
    }

    /** Billing stand-in: creates an order that stays unpaid. */
    private JsonObject vipPay(Req r) {
        User u = me(r);
        String id = "VIP" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + nextId++;
        String url = baseUrl() + "pay.html?tradeOrderId=" + id;
        payOrders.add(obj("id", nextId++, "userId", u.id, "tradeOrderId", id, "status", 0, "createTime", now()));
        return result(obj("tradeOrderId", id, "url", url, "urlQrcode", url));
    }

    private JsonObject addFeedback(Req r) {
        User u = me(r);
        String content = dec(r, "complaintContent").trim();
        if (content.isEmpty()) {
            throw new Fail(500, "反馈内容不能为空");
        }
        feedback.add(obj("id", nextId++, "userId", u.id, "phone", dec(r, "phone").trim(), "complaintContent", content,
                "ban3", r.params.containsKey("ban3") ? dec(r, "ban3") : "", "ban4", r.params.containsKey("ban4") ? dec(r, "ban4") : "",
                "createTime", now()));
        return ok("反馈成功");
    }
}
