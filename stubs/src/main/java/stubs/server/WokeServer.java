// A stand-in for the employer app's backend server, which can't be had. Written from the app's
// callers (source/remote/api/EmployerApi and UserApi, the entities they parse, ApiResult), not from
// the product's server. Every api/ call answers {"code":0 or an error code,"message":..,"data":..}
// (ApiResult's field names). Users, tokens, collections, follows, footprints, demands, orders,
// invoices, red packets, messages and notices live in memory; the catalogue comes from stubs/seed.json.
// The web pages the app opens under the base URL are plain pages showing what the credential names;
// the seed's pictures (files/*.png) are plain one-colour PNGs in stubs/files, beside the seed.
// Settings: woke.stub.port (main, default 8888), woke.stub.seed (seed file, default stubs/seed.json),
// woke.stub.review.ms (how long a real-name submission waits for its review, default 1000).
// start(port) points woke.base.url, woke.base.url.49 and woke.base.url.1 at this server.
package stubs.server;

import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the app's HTTP calls from in-memory JSON tables. handle parses the query and either a
 * multipart or a JSON body into a Req; a body that is not JSON becomes a string primitive. It
 * sends api/ paths to api, which takes the first ROUTES entry whose segments match, capturing each
 * * segment into Req.p. api then maps the Authorization token to a uid and wraps the handler's
 * result, or its Fail, into the code/message/data envelope. Other paths serve the HTML pages,
 * uploaded FILES or seed pictures, honouring a bytes=from-to Range. Handlers share the tables in
 * T, TOKENS and the seq counter for ids and upload names, and start must run first to load the
 * seed and register the routes.
 */
public class WokeServer implements HttpHandler {

    interface Api {
        Object call(Req r) throws Exception;
    }

    /** An answer with a non-zero code. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Req {
        List<String> p = new ArrayList<>();
        Map<String, String> q = new HashMap<>(), names = new HashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        JsonElement body = JsonNull.INSTANCE;
        Integer uid;

        JsonObject b() {
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        String part(String k) {
            return parts.containsKey(k) ? new String(parts.get(k), UTF8) : null;
        }
    }

    static final Charset UTF8 = Charset.forName("UTF-8"), RAW = Charset.forName("ISO-8859-1");
    static final Gson G = new Gson();
    static final Map<String, List<JsonObject>> T = new HashMap<>();
    static final Map<String, Integer> TOKENS = new HashMap<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final Map<String, Api> ROUTES = new LinkedHashMap<>();
    static final List<String> PAGES = Arrays.asList("pay_mid_page", "recharge", "withdrawal", "app/bindbankcard", "app/appraise", "transaction_details");
    static JsonObject seed;
    static Path seedFile;
    static int seq = 1000;
    static HttpServer server;
    static String base;

    /** Starts the server once on 127.0.0.1 (port 0: any free port), points the app's settings at it, returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            seedFile = Paths.get(System.getProperty("woke.stub.seed", "stubs/seed.json"));
            seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile), UTF8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet())
                if (e.getValue().isJsonArray())
                    for (JsonElement o : e.getValue().getAsJsonArray()) t(e.getKey()).add(o.getAsJsonObject());
            routes();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", new WokeServer());
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort() + "/woke/";
            for (String k : new String[]{"woke.base.url", "woke.base.url.49", "woke.base.url.1"}) System.setProperty(k, base);
        }
        return base;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("woke stand-in server at " + start(Integer.getInteger("woke.stub.port", 8888)));
    }

    // ---- the store

    static List<JsonObject> t(String table) {
        return T.computeIfAbsent(table, k -> new ArrayList<>());
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long l(JsonObject o, String k) {
        String v = s(o, k);
        return v == null ? 0 : (long) Double.parseDouble(v);
    }

    static int n(JsonObject o, String k) {
        return (int) l(o, k);
    }

    static long now() {
        return System.currentTimeMillis();
    }

    /** Rows whose fields equal the given key/value pairs (compared as text). */
    static List<JsonObject> all(String table, Object... kv) {
        List<JsonObject> r = new ArrayList<>();
        next:
        for (JsonObject o : t(table)) {
            for (int i = 0; i < kv.length; i += 2)
                if (kv[i + 1] == null || !String.valueOf(kv[i + 1]).equals(s(o, (String) kv[i]))) continue next;
            r.add(o);
        }
        return r;
    }

    static JsonObject one(String table, Object... kv) {
        List<JsonObject> r = all(table, kv);
        return r.isEmpty() ? null : r.get(0);
    }

    static JsonObject must(String table, Object... kv) {
        JsonObject o = one(table, kv);
        if (o == null) throw new Fail(404, "数据不存在");
        return o;
    }

    static List<JsonObject> filter(String table, Predicate<JsonObject> f) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : t(table)) if (f.test(o)) r.add(o);
        return r;
    }

    static List<JsonObject> map(List<JsonObject> l, Function<JsonObject, JsonObject> f) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : l) r.add(f.apply(o));
        return r;
    }

    /** For calls that answer no data. */
    static Object ok(Object done) {
        return null;
    }

    static List<JsonObject> newest(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    static JsonObject add(String table, String idKey, JsonObject o) {
        o.addProperty(idKey, ++seq);
        t(table).add(o);
        return o;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Copies the non-null fields of from into o. */
    static JsonObject merge(JsonObject o, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) if (!e.getValue().isJsonNull()) o.add(e.getKey(), e.getValue());
        return o;
    }

    /** True when the list b[k] is missing or empty, or holds v. */
    static boolean in(JsonObject b, String k, Object v) {
        JsonElement e = b.get(k);
        if (e == null || !e.isJsonArray() || e.getAsJsonArray().size() == 0) return true;
        for (JsonElement x : e.getAsJsonArray()) if (x.getAsString().equals(String.valueOf(v))) return true;
        return false;
    }

    // ---- users

    static JsonObject me(Req r) {
        if (r.uid == null) throw new Fail(-1, "token失效,请重新登录");
        return must("users", "userId", r.uid);
    }

    /** A new user is an employer too (employerId = userId) with an account (accountId = userId). */
    static JsonObject newUser(String mobile, String nickname, String avatar) {
        JsonObject u = add("users", "userId", obj("mobile", mobile, "nickname", nickname != null ? nickname : mobile, "avatar", avatar,
                "status", 0, "realnameAuthenticationVerified", 0));
        int id = n(u, "userId");
        u.add("userEmployer", obj("employerId", id, "employerUserId", id, "employerStatus", 1, "employerVipRank", 0, "vipLevel", "VIP0"));
        t("accounts").add(obj("accountId", id, "userId", id, "accountBalance", seed.get("newAccountBalance").getAsLong()));
        return u;
    }

    static void addAuth(int userId, String type, String identifier, String credential) {
        add("auths", "userAuthId", obj("userId", userId, "identityType", type, "identifier", identifier, "credential", credential));
    }

    static void logout(int userId) {
        TOKENS.values().removeIf(v -> v == userId);
    }

    /** Checks a code against the one the cn.smssdk stand-in issued (in this process) or, failing that, stub.sms.code. */
    static void sms(String phone, String code) {
        String issued = null;
        try {
            issued = SMSSDK.getIssuedCode("86", phone);
        } catch (LinkageError e) {
            // the stand-in needs android classes; without them only stub.sms.code counts
        }
        if (issued == null) issued = System.getProperty("stub.sms.code");
        if (code == null || !code.equals(issued)) throw new Fail(2, "验证码错误");
    }

    static void freeMobile(String mobile) {
        if (one("auths", "identityType", "mobile", "identifier", mobile) != null) throw new Fail(3, "该手机号已注册");
    }

    static void setMobile(int userId, String mobile) {
        must("users", "userId", userId).addProperty("mobile", mobile);
        JsonObject a = one("auths", "userId", userId, "identityType", "mobile");
        if (a != null) a.addProperty("identifier", mobile);
    }

    static void message(int userId, String title, String content, String openType, int dataId) {
        add("messages", "messageId", obj("toUserId", userId, "toRole", "employer", "title", title, "content", content,
                "openType", openType, "openDataId", dataId, "publishTime", now(), "status", 0, "readable", false));
    }

    /** A mainland ID number: 17 digits and the check character of their weighted sum (weights 2^(17-i) mod 11). */
    static boolean idCardValid(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static String save(Req r, String part) {
        String name = r.names.get(part), path = "upload/" + (++seq) + (name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        FILES.put(path, r.parts.get(part));
        return path;
    }

    // ---- views: the stored rows as the app's entities read them

    /** A skill as ThirdSkillsInfo: with its first and second level (both its parent: the catalogue has two levels). */
    static JsonObject skill(Object skillsId) {
        JsonObject k = one("skills", "skillsId", skillsId), p;
        if (k == null) return null;
        k = k.deepCopy();
        p = n(k, "skillsParentId") == 0 ? k : one("skills", "skillsCodeId", s(k, "skillsParentId"));
        k.add("firstSkillsId", p.get("skillsId"));
        k.add("firstSkillsName", p.get("skillsName"));
        k.add("secondSkillsId", p.get("skillsId")); // the level above the skill (DemandDetailsActivity shows "second | skill")
        k.add("secondSkillsName", p.get("skillsName"));
        return k;
    }

    static boolean ofSkill(JsonObject service, Object skillsId) {
        JsonObject k = skill(s(service, "talentServerSkillsId"));
        return k != null && (eq(k, "skillsId", skillsId) || eq(k, "firstSkillsId", skillsId));
    }

    /** Sorts by the field when the request has the flag: "true" highest first, else lowest first. */
    static void sortBy(List<JsonObject> l, JsonObject b, String flag, String field) {
        if (s(b, flag) != null) l.sort(Comparator.comparingLong(s -> l(s, field) * ("true".equals(s(b, flag)) ? -1 : 1)));
    }

    static boolean eq(JsonObject o, String k, Object v) {
        return v != null && String.valueOf(v).equals(s(o, k));
    }

    static JsonObject service(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.add("skills", skill(s(s, "talentServerSkillsId")));
        v.add("customerServiceUser", consultant(s(s, "talentServerSkillsId")));
        v.addProperty("talentServerCollectionCount", all("collections", "talentServerId", s(s, "talentServerId")).size());
        v.addProperty("hasRedPack", !packets(s(s, "talentServerId")).isEmpty());
        return v;
    }

    /** The staff member whose skillsList holds the skill's first level; the first one when none does. */
    static JsonObject consultant(Object skillsId) {
        String first = s(skill(skillsId), "firstSkillsId");
        for (JsonObject c : t("staff"))
            for (JsonElement e : c.getAsJsonArray("skillsList")) if (eq(e.getAsJsonObject(), "skillsId", first)) return c;
        return t("staff").get(0);
    }

    static JsonObject talent(Object talentId) {
        JsonObject v = must("talents", "talentId", talentId).deepCopy();
        v.addProperty("followerCount", all("follows", "talentId", talentId).size());
        return v;
    }

    static JsonObject activity(Object activityId) {
        JsonObject v = must("activities", "activityId", activityId).deepCopy();
        v.remove("join");
        return v;
    }

    static List<JsonObject> packets(String serviceId) {
        return filter("redPackets", p -> n(p, "redPacketStatus") == 0 && l(p, "redPacketEndTime") > now()
                && p.getAsJsonArray("services").contains(new JsonPrimitive(Integer.valueOf(serviceId))));
    }

    static JsonObject packet(JsonObject p, Object employerId) {
        JsonObject v = p.deepCopy(), rec = one("rpRecords", "redPacketId", s(p, "redPacketId"), "drawEmployerId", employerId);
        v.remove("services");
        v.add("talentShopName", must("talents", "talentId", s(p, "talentId")).get("talentShopName"));
        v.addProperty("receiverStatus", rec == null ? 0 : 1);
        if (rec != null) v.add("redPacketRecordId", rec.get("redPacketRecordId"));
        return v;
    }

    static JsonArray records(Object demandId) {
        JsonArray a = new JsonArray();
        for (JsonObject o : all("records", "transactionRecordDemandId", demandId)) a.add(o);
        if (a.size() == 0) a.add(JsonNull.INSTANCE); // the app reads [null] as "nothing to pay"
        return a;
    }

    static JsonObject demand(JsonObject d) {
        JsonObject v = d.deepCopy();
        v.add("demandSkills", skill(s(d, "demandSkillsId")));
        v.add("transactionRecordList", records(s(d, "employerDemandId")));
        if (!v.has("demandDepositMoney")) v.addProperty("demandDepositMoney", 0);
        return v;
    }

    /** The price of the service tier (customerServiceType 1 middle, 2 senior consultant) from the price list; 0 for none. */
    static long tierPrice(JsonObject d) {
        return l(one("prices", "demandPriceType", s(d, "customerServiceType")), "demandPrice");
    }

    static JsonObject order(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.add("talentServer", service(must("services", "talentServerId", s(o, "orderTalentServerId"))));
        v.add("userTalent", talent(s(o, "orderTalentId")));
        v.add("customerServiceUser", must("staff", "userId", s(o, "orderCustomerServiceUserId")));
        v.add("transactionRecordList", records(s(o, "demandId")));
        return v;
    }

    static JsonObject notice(JsonObject o, Object userId) {
        JsonObject v = o.deepCopy();
        v.addProperty("readable", one("noticeReads", "noticeId", s(o, "noticeId"), "userId", userId) != null);
        return v;
    }

    static List<JsonObject> notices(String group, Object userId) {
        return filter("notices", o -> (group == null || group.equalsIgnoreCase(s(o, "toGroup")))
                && one("noticeDeletes", "noticeId", s(o, "noticeId"), "userId", userId) == null);
    }

    static void trace(Object employerId, String type, String title, String content, String pic, Object dataId, Object demandId) {
        add("traces", "employerOperationRecordId", obj("employerId", employerId, "operationType", type, "title", title, "content", content,
                "pic", pic, "operationDataId", dataId, "operationDataDemandId", demandId, "operationTime", now()));
    }

    static void traceService(Object employerId, String type, JsonObject s) {
        trace(employerId, type, s(s, "talentServerTitle"), s(s, "talentServerPrice"), s(s, "talentServerPicFirst"), n(s, "talentServerId"), null);
    }

    static void traceShop(Object employerId, String type, Object talentId) {
        JsonObject t = talent(talentId);
        trace(employerId, type, s(t, "talentShopName"), s(t, "talentShopIntroduce"), s(t.getAsJsonObject("user"), "avatar"), talentId, null);
    }

    /** Files a demand for its employer, with a consultant and, when money is due, a pending deposit record. */
    static JsonObject newDemand(JsonObject d, long money) {
        int id = n(add("demands", "employerDemandId", d), "employerDemandId");
        JsonObject cs = consultant(s(d, "demandSkillsId"));
        merge(d, obj("demandNum", "D" + id, "demandPublishTime", now(), "customerServiceUserId", n(cs, "userId"), "customerServiceUsername", s(cs, "nickname"),
                "customerServiceMobile", s(cs, "mobile"), "customerServiceUserQq", s(cs, "qq"), "customerServiceUserAvatar", s(cs, "avatar")));
        if (money > 0)
            add("records", "transactionRecordId", obj("accountId", n(d, "employerId"), "accountUserId", n(d, "employerId"), "transactionRecordDemandId", id,
                    "transactionRecordDemandNo", "D" + id, "transactionRecordMoney", money, "transactionRecordType", "DEMAND_DEPOSIT", "income", false,
                    "transactionRecordStatus", 0, "transactionRecordSubject", s(d, "demandTitle"), "transactionRecordCreateTime", now()));
        return d;
    }

    /** The price after a red packet: 0 full-reduction, 1 discount (percent), 2 fixed amount. */
    static long discount(JsonObject p, long money) {
        switch (n(p, "redPacketType")) {
            case 0: return money >= l(p, "redPacketSatisfyMoney") ? money - l(p, "redPacketReduceMoney") : money;
            case 1: return (long) (money * (l(p, "redPacketDiscount") / 100.0));
            default: return Math.max(0, money - l(p, "redPacketMoney"));
        }
    }

    // ---- the routes: "METHOD path", * matches one segment; literal routes come before * ones

    static void on(String route, Api api) {
        ROUTES.put(route, api);
    }

    static void routes() {
        on("POST api/user/login", r -> {
            JsonObject b = r.b(), a = one("auths", "identityType", s(b, "identityType"), "identifier", s(b, "identifier")), u;
            if ("mobile".equals(s(b, "identityType"))) {
                if (a == null || !eq(a, "credential", s(b, "credential"))) throw new Fail(1, "用户名或密码错误");
                u = must("users", "userId", s(a, "userId"));
            } else if (a == null) { // first sign-in with a third-party id makes an account
                u = newUser(null, s(b, "userName"), s(b, "userIcon"));
                addAuth(n(u, "userId"), s(b, "identityType"), s(b, "identifier"), s(b, "credential"));
            } else u = must("users", "userId", s(a, "userId"));
            String token = UUID.randomUUID().toString();
            TOKENS.put(token, n(u, "userId"));
            return merge(u.deepCopy(), obj("token", token));
        });
        on("POST api/user/register", r -> {
            JsonObject b = r.b();
            sms(s(b, "identifier"), s(b, "code"));
            freeMobile(s(b, "identifier"));
            addAuth(n(newUser(s(b, "identifier"), null, null), "userId"), "mobile", s(b, "identifier"), s(b, "credential"));
            return null;
        });
        on("POST api/user/forgotPassword", r -> {
            JsonObject b = r.b(), a = one("auths", "identityType", "mobile", "identifier", s(b, "phone"));
            sms(s(b, "phone"), s(b, "code"));
            if (a == null) throw new Fail(4, "该手机号未注册");
            a.addProperty("credential", s(b, "newPassword"));
            logout(n(a, "userId"));
            return null;
        });
        on("POST api/user/info", r -> me(r));
        on("GET api/account/getByUserId", r -> {
            JsonObject a = must("accounts", "userId", r.q.get("userId")), v = a.deepCopy();
            v.remove("payPassword");
            v.addProperty("existPayPassword", a.has("payPassword"));
            return v;
        });
        on("POST api/user/*/modify/avatar", r -> {
            JsonObject u = must("users", "userId", r.p.get(0));
            u.addProperty("avatar", save(r, "file1"));
            return u;
        });
        // EditNickNameActivity sends GsonUtils.toJson(name) and the Gson converter encodes that String once more
        on("POST api/user/*/modify/nickname", r -> {
            must("users", "userId", r.p.get(0)).addProperty("nickname", new JsonParser().parse(r.body.getAsString()).getAsString());
            return null;
        });
        on("POST api/user/modifyPassword", r -> {
            JsonObject b = r.b(), a = one("auths", "identityType", "mobile", "identifier", s(b, "identifier"));
            sms(s(b, "identifier"), s(b, "code"));
            if (a == null || !eq(a, "credential", s(b, "credential"))) throw new Fail(1, "原密码错误");
            a.addProperty("credential", s(b, "newPassword"));
            logout(n(a, "userId"));
            return null;
        });
        on("POST api/account/updatePaymentPassword", r -> {
            JsonObject b = r.b();
            sms(s(b, "phone"), s(b, "code"));
            must("accounts", "userId", s(b, "userId")).add("payPassword", b.get("password"));
            return null;
        });
        // the app asks for the code on the phone bound now (ChangePasswordActivity type 4), so that one is checked
        on("POST api/user/updateBindMobile", r -> {
            JsonObject b = r.b();
            sms(s(must("users", "userId", s(b, "userId")), "mobile"), s(b, "code"));
            freeMobile(s(b, "newMobile"));
            setMobile(n(b, "userId"), s(b, "newMobile"));
            return null;
        });
        on("POST api/user/bindMobile", r -> {
            JsonObject b = r.b();
            sms(s(b, "mobile"), s(b, "code"));
            freeMobile(s(b, "mobile"));
            setMobile(n(b, "userId"), s(b, "mobile"));
            addAuth(n(b, "userId"), "mobile", s(b, "mobile"), s(b, "password"));
            return null;
        });
        on("POST api/realnameAuthentication/upload", r -> {
            int userId = Integer.parseInt(r.part("userId"));
            JsonArray pics = new JsonArray();
            pics.add(save(r, "file1"));
            pics.add(save(r, "file2"));
            t("realnames").removeAll(all("realnames", "userId", userId));
            add("realnames", "realnameAuthenticationId", obj("userId", userId, "realname", r.part("realname"), "idCard", r.part("idCard"),
                    "idCardType", r.part("idCardType"), "idCardPics", pics.toString(), "realnameAuthenticationStatus", 0, "realnameAuthenticationVerified", 5004,
                    "submitTime", now()));
            must("users", "userId", userId).addProperty("realnameAuthenticationVerified", 5004);
            message(userId, "实名认证已提交", "您的实名认证资料已提交，请等待审核。", "REAL_NAME_AUTHENTICATION", userId);
            return null;
        });
        // The review: a submission (5004) asked for once woke.stub.review.ms (default 1000) have passed since it came is
        // decided by its ID number: 18 characters whose last is the ISO 7064 MOD 11-2 check of the first 17 pass (5005),
        // anything else is rejected (5006, with the reason in the remarks). The user is told by a message either way.
        on("GET api/realnameAuthentication/getByUserId", r -> {
            JsonObject o = one("realnames", "userId", r.q.get("userId"));
            if (o != null && n(o, "realnameAuthenticationVerified") == 5004 && now() - l(o, "submitTime") >= Long.getLong("woke.stub.review.ms", 1000)) {
                boolean pass = idCardValid(s(o, "idCard"));
                merge(o, obj("realnameAuthenticationStatus", 1, "realnameAuthenticationVerified", pass ? 5005 : 5006,
                        "realnameAuthenticationVerifiedRemarks", pass ? null : "身份证号码校验不通过，请核对后重新提交"));
                must("users", "userId", n(o, "userId")).add("realnameAuthenticationVerified", o.get("realnameAuthenticationVerified"));
                message(n(o, "userId"), pass ? "实名认证已通过" : "实名认证未通过", pass ? "您的实名认证已通过审核。" : s(o, "realnameAuthenticationVerifiedRemarks"),
                        "REAL_NAME_AUTHENTICATION", n(o, "userId"));
            }
            return o;
        });

        // catalogue
        on("GET api/address", r -> filter("cities", o -> (r.q.get("parentId") == null || eq(o, "parentId", r.q.get("parentId")))
                && (r.q.get("hot") == null || eq(o, "hot", r.q.get("hot")))));
        on("GET api/app/version", r -> must("version", "appName", r.q.get("appName"), "phoneSystem", r.q.get("phoneSystem")));
        on("GET api/skills", r -> filter("skills", o -> eq(o, "skillsParentId", r.q.get("parentId")) && (!"1".equals(r.q.get("hot")) || eq(o, "skillsHot", 1))));
        on("GET api/skills/getByCodeId", r -> must("skills", "skillsCodeId", r.q.get("codeId")));
        on("GET api/skills/*", r -> must("skills", "skillsId", r.p.get(0)));
        on("GET api/user/skills/listByUserId", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : all("services", "talentId", s(must("talents", "talentUserId", r.q.get("userId")), "talentId")))
                l.add(obj("userSkillsId", n(s, "talentServerId"), "userId", Integer.valueOf(r.q.get("userId")), "skills", skill(s(s, "talentServerSkillsId"))));
            return l;
        });
        on("GET api/employer/home/skills", r -> map(t("grid"), g -> merge(g.deepCopy(), obj("skills", one("skills", "skillsId", s(g, "skillsId"))))));
        on("GET api/employer/app/home/ad", r -> map(t("ads"), a -> merge(a.deepCopy(), obj("activity", a.has("activityId") ? activity(s(a, "activityId")) : null))));
        on("GET api/activity/*/join/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            JsonObject a = must("activities", "activityId", r.p.get(0));
            if (r.q.get("status") == null || "5005".equals(r.q.get("status")))
                for (JsonElement id : a.getAsJsonArray("join")) {
                    JsonObject s = service(must("services", "talentServerId", id.getAsString()));
                    l.add(obj("talentServerActivityId", n(a, "activityId") * 1000 + id.getAsInt(), "activityId", n(a, "activityId"), "talentServerId", id.getAsInt(),
                            "talentId", n(s, "talentId"), "talentServerActivityStatus", 5005, "joinTime", l(a, "activityStartTime"), "talentServer", s, "userTalent", talent(s(s, "talentId"))));
                }
            return l;
        });
        on("GET api/activity/*", r -> activity(r.p.get(0)));
        on("GET api/user/customerService/list", r -> t("staff"));
        on("GET api/user/customerService/*", r -> must("staff", "userId", r.p.get(0)));
        on("GET api/demand/price/manager", r -> t("prices"));
        on("GET api/compact/template", r -> t("templates"));
        on("POST api/talent/server/list", r -> {
            JsonObject b = r.b();
            List<JsonObject> l = map(filter("services", s -> {
                JsonObject t = talent(s(s, "talentId")), k = skill(s(s, "talentServerSkillsId"));
                return (in(b, "skillsIds", s(k, "skillsId")) || in(b, "skillsIds", s(k, "firstSkillsId"))) && in(b, "addressIdList", s(t, "talentShopAddressId"))
                        && in(b, "statusList", s(s, "talentServerStatus")) && (b.get("talentId") == null || eq(s, "talentId", s(b, "talentId")))
                        && (!"true".equals(s(b, "vip")) || n(t, "talentVipRank") > 0);
            }), WokeServer::service);
            sortBy(l, b, "orderByPriceDesc", "talentServerPrice");
            sortBy(l, b, "orderBySoldCount", "talentServerSoldCount");
            return l;
        });
        on("GET api/talent/server/query/skills", r -> map(filter("services", s -> ofSkill(s, r.q.get("skillsId"))), WokeServer::service));
        on("GET api/talent/server/query/skillsname", r -> map(filter("services", s -> s(s, "talentServerTitle").contains(r.q.get("skillsName"))
                || s(skill(s(s, "talentServerSkillsId")), "skillsName").contains(r.q.get("skillsName"))), WokeServer::service));
        on("GET api/talent/server/nearby/*/*", r -> {
            String city = r.q.get("city") == null ? "" : r.q.get("city");
            List<JsonObject> l = filter("services", s -> s(s, "cityname").contains(city) || city.contains(s(s, "cityname")));
            int size = Integer.parseInt(r.p.get(1)), from = Math.max(Integer.parseInt(r.p.get(0)) - 1, 0) * size;
            return obj("list", map(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())), WokeServer::service), "hasNextPage", from + size < l.size());
        });
        // guess you like: services in the skills the employer collected or asked for, else all; best sellers first
        on("GET api/employer/like/server/list", r -> {
            List<String> liked = new ArrayList<>();
            for (JsonObject c : all("collections", "employerId", r.q.get("employerId")))
                liked.add(s(skill(s(must("services", "talentServerId", s(c, "talentServerId")), "talentServerSkillsId")), "firstSkillsId"));
            for (JsonObject d : all("demands", "employerId", r.q.get("employerId"))) liked.add(s(skill(s(d, "demandSkillsId")), "firstSkillsId"));
            liked.removeAll(Collections.singleton(null));
            List<JsonObject> l = map(filter("services", s -> liked.isEmpty() || liked.contains(s(skill(s(s, "talentServerSkillsId")), "firstSkillsId"))), WokeServer::service);
            l.sort(Comparator.comparingLong(s -> -l(s, "talentServerSoldCount")));
            return l.subList(0, Math.min(10, l.size()));
        });
        on("GET api/talent/server/*", r -> service(must("services", "talentServerId", r.p.get(0))));
        on("GET api/talent/*", r -> talent(r.p.get(0)));

        // collections, follows, footprints
        on("POST api/talent/server/collection", r -> {
            JsonObject b = r.b(), s = must("services", "talentServerId", s(b, "talentServerId"));
            if (one("collections", "employerId", s(b, "employerId"), "talentServerId", s(s, "talentServerId")) == null) {
                add("collections", "employerCollectionServerId", obj("employerId", n(b, "employerId"), "talentServerId", n(s, "talentServerId"),
                        "talentId", n(s, "talentId"), "collectionServerTime", now()));
                traceService(n(b, "employerId"), "COLLECTION_TALENT_SERVER", s);
            }
            return null;
        });
        on("POST api/talent/server/uncollection", r -> {
            JsonObject b = r.b();
            t("collections").remove(must("collections", "employerId", s(b, "employerId"), "talentServerId", s(b, "talentServerId")));
            traceService(n(b, "employerId"), "CANCEL_COLLECTION_TALENT_SERVER", must("services", "talentServerId", s(b, "talentServerId")));
            return null;
        });
        on("GET api/talent/server/*/check", r -> {
            if (one("collections", "employerId", r.q.get("employerId"), "talentServerId", r.p.get(0)) == null) throw new Fail(1, "未收藏");
            return null;
        });
        on("GET api/talent/server/collection/list", r -> newest(map(all("collections", "employerId", r.q.get("employerId")),
                c -> merge(c.deepCopy(), obj("talentServer", service(must("services", "talentServerId", s(c, "talentServerId"))))))));
        on("POST api/employer/followTalentShop", r -> {
            JsonObject b = r.b();
            talent(s(b, "talentId"));
            if (one("follows", "followerEmployerId", s(b, "followerEmployerId"), "talentId", s(b, "talentId")) == null) {
                add("follows", "followShopId", obj("followerEmployerId", n(b, "followerEmployerId"), "talentId", n(b, "talentId"), "followTime", now()));
                traceShop(n(b, "followerEmployerId"), "COLLECTION_TALENT", n(b, "talentId"));
            }
            return null;
        });
        on("POST api/employer/unfollowTalentShop", r -> {
            JsonObject b = r.b();
            t("follows").remove(must("follows", "followerEmployerId", s(b, "followerEmployerId"), "talentId", s(b, "talentId")));
            traceShop(n(b, "followerEmployerId"), "CANCEL_COLLECTION_TALENT", n(b, "talentId"));
            return null;
        });
        on("GET api/employer/checkFollowShop", r -> {
            if (one("follows", "followerEmployerId", r.q.get("employerId"), "talentId", r.q.get("talentId")) == null) throw new Fail(1, "未关注");
            return null;
        });
        on("GET api/employer/listFollowShopByEmployerId", r -> newest(map(all("follows", "followerEmployerId", r.q.get("employerId")), f -> {
            JsonObject t = talent(s(f, "talentId"));
            return merge(f.deepCopy(), obj("userTalent", t, "talentShopPic", s(t.getAsJsonObject("user"), "avatar")));
        })));
        on("POST api/talent/visitor/record", r -> ok(add("visits", "visitId", merge(r.b().deepCopy(), obj("visitTime", now())))));
        on("GET api/employer/list/operationRecord", r -> newest(all("traces", "employerId", r.q.get("employerId"))));

        // demands and orders
        on("POST api/demand/simple", r -> {
            JsonObject d = r.b().deepCopy();
            long money = tierPrice(d); // a consultant's fee: -2, waiting for it
            newDemand(merge(d, obj("demandType", 0, "demandStatus", money > 0 ? -2 : 0)), money);
            trace(n(d, "employerId"), "PUBLISH_DEMAND", s(d, "demandTitle"), s(d, "demandDesc"), null, null, n(d, "employerDemandId"));
            return demand(d);
        });
        on("POST api/demand/buyTalentServer", r -> {
            JsonObject d = r.b().deepCopy(), s = must("services", "talentServerId", s(d, "demandTalentServerId"));
            long price = l(s, "talentServerPrice") * n(d, "demandTalentServerCount"), money = price;
            if (d.has("redPacketRecordId")) {
                JsonObject rec = must("rpRecords", "redPacketRecordId", s(d, "redPacketRecordId"), "drawEmployerId", s(d, "employerId"));
                if (rec.has("useTime")) throw new Fail(13, "红包已使用");
                money = discount(must("redPackets", "redPacketId", s(rec, "redPacketId")), price);
                if (money < price) rec.addProperty("useTime", now());
                else d.remove("redPacketRecordId"); // under its threshold: nothing taken off, the packet stays unused
            }
            money += tierPrice(d); // the consultant's price, as the confirmation screen adds it
            newDemand(merge(d, obj("demandType", 2, "demandStatus", 2, "demandDepositMoney", price, "demandBudget", price)), money);
            trace(n(d, "employerId"), "BUY_TALENT_SERVER", s(s, "talentServerTitle"), s(d, "demandDesc"), s(s, "talentServerPicFirst"), n(s, "talentServerId"), n(d, "employerDemandId"));
            return demand(d);
        });
        on("GET api/demand/employer", r -> newest(map(filter("demands", d -> eq(d, "employerId", r.q.get("employerId"))
                && (r.q.get("demandStatus") == null || eq(d, "demandStatus", r.q.get("demandStatus")))), WokeServer::demand)));
        on("GET api/demand/*/detail", r -> demand(must("demands", "employerDemandId", r.p.get(0))));
        on("PUT api/demand/*/simple", r -> ok(merge(must("demands", "employerDemandId", r.p.get(0)), r.b())));
        on("DELETE api/demand/*", r -> ok(t("demands").remove(must("demands", "employerDemandId", r.p.get(0)))));
        on("POST api/order/list", r -> newest(map(filter("orders", o -> eq(o, "orderEmployerId", s(r.b(), "employerId"))
                && in(r.b(), "statusIdList", s(o, "orderStatus"))), WokeServer::order)));
        on("GET api/order/*/detail", r -> order(must("orders", "orderId", r.p.get(0))));
        on("POST api/order/*/employer/done", r -> {
            JsonObject o = must("orders", "orderId", r.p.get(0), "orderEmployerId", r.body.getAsString());
            if (n(o, "orderStatus") != 5) throw new Fail(6, "服务商尚未确认完成");
            merge(o, obj("orderStatus", 6, "orderFinishTime", now()));
            return null;
        });
        // pays a pending record from the account balance; a paid purchase becomes an order
        on("POST api/account/pay", r -> {
            JsonObject b = r.b(), a = must("accounts", "userId", s(b, "userId")), rec = must("records", "transactionRecordId", s(b, "transactionRecordId"));
            if (!a.has("payPassword") || !eq(a, "payPassword", s(b, "payPassword"))) throw new Fail(7, "支付密码错误");
            if (n(rec, "transactionRecordStatus") != 0) throw new Fail(8, "该交易已处理");
            if (l(a, "accountBalance") < l(rec, "transactionRecordMoney")) throw new Fail(9, "余额不足");
            a.addProperty("accountBalance", l(a, "accountBalance") - l(rec, "transactionRecordMoney"));
            merge(rec, obj("transactionRecordStatus", 1, "transactionTime", now(), "transactionRecordSerialNo", "T" + rec.get("transactionRecordId")));
            JsonObject d = must("demands", "employerDemandId", s(rec, "transactionRecordDemandId"));
            d.addProperty("demandStatus", 3);
            if (d.has("demandTalentServerId")) {
                JsonObject s = must("services", "talentServerId", s(d, "demandTalentServerId")), o = add("orders", "orderId", obj("demandId", n(d, "employerDemandId"),
                        "demandNo", s(d, "demandNum"), "orderEmployerId", n(d, "employerId"), "orderTalentId", n(s, "talentId"), "orderTalentServerId", n(s, "talentServerId"),
                        "orderTalentServerNum", n(d, "demandTalentServerCount"), "orderTitle", s(d, "demandTitle"), "orderDesc", s(d, "demandDesc"),
                        "orderPrice", l(d, "demandDepositMoney"), "orderStatus", 0, "orderType", 1, "orderPublishTime", now(), "orderCustomerServiceUserId", n(d, "customerServiceUserId"),
                        "orderCustomerServiceUsername", s(d, "customerServiceUsername"), "orderCustomerServiceUserMobile", s(d, "customerServiceMobile"), "orderCustomerServiceUserQq", s(d, "customerServiceUserQq")));
                o.addProperty("orderNo", "O" + n(o, "orderId"));
                s.addProperty("talentServerSoldCount", n(s, "talentServerSoldCount") + Math.max(1, n(d, "demandTalentServerCount")));
                if (d.has("redPacketRecordId")) must("rpRecords", "redPacketRecordId", s(d, "redPacketRecordId")).add("useOrderId", o.get("orderId"));
                message(n(d, "employerId"), "订单已生成", "您购买的「" + s(d, "demandTitle") + "」已生成订单，等待服务商确认。", "ORDER", n(o, "orderId"));
            }
            return null;
        });

        // invoices and the bank card
        on("GET api/account/invoice", r -> all("invoices", "accountId", r.q.get("accountId")));
        on("POST api/account/invoice", r -> ok(add("invoices", "invoiceId", r.b().deepCopy())));
        on("GET api/account/invoice/*", r -> must("invoices", "invoiceId", r.p.get(0)));
        on("PUT api/account/invoice/*", r -> ok(merge(must("invoices", "invoiceId", r.p.get(0)), r.b())));
        on("POST api/demand/*/employer/apply/invoice", r -> {
            JsonObject b = r.b(), d = must("demands", "employerDemandId", r.p.get(0), "employerId", s(b, "employerId"));
            must("invoices", "invoiceId", s(b, "invoiceId"));
            d.add("demandEmployerInvoiceId", b.get("invoiceId"));
            for (JsonObject o : all("orders", "demandId", r.p.get(0))) o.add("orderEmployerInvoice", b.get("invoiceId"));
            return demand(d); // the app takes non-null data as success
        });
        on("POST api/account/bankcard", r -> {
            JsonObject b = r.b();
            sms(s(b, "cardMobile"), s(b, "code"));
            t("bankcards").removeAll(all("bankcards", "accountId", s(b, "accountId")));
            add("bankcards", "bankCardId", merge(b.deepCopy(), obj("bankCardStatus", 1))).remove("code");
            return null;
        });

        // red packets
        on("GET api/redpacket/listByTalentServerId", r -> map(packets(r.q.get("talentServerId")), p -> packet(p, r.uid)));
        on("GET api/redpacket/employer/drawlist/query/talentServerId", r -> map(filter("redPackets", p -> packets(r.q.get("talentServerId")).contains(p)
                && one("rpRecords", "redPacketId", s(p, "redPacketId"), "drawEmployerId", r.q.get("employerId")) != null), p -> packet(p, r.q.get("employerId"))));
        on("POST api/redpacket/*/draw", r -> {
            JsonObject b = r.b(), p = must("redPackets", "redPacketId", r.p.get(0)), u = must("users", "userId", s(b, "drawEmployerId"));
            if (n(p, "redPacketStatus") != 0 || l(p, "redPacketEndTime") < now()) throw new Fail(10, "红包已失效");
            if (one("rpRecords", "redPacketId", r.p.get(0), "drawEmployerId", s(b, "drawEmployerId")) != null) throw new Fail(11, "您已领取过该红包");
            if (n(p, "redPacketDrawCount") >= n(p, "redPacketCount")) throw new Fail(12, "红包已领完");
            p.addProperty("redPacketDrawCount", n(p, "redPacketDrawCount") + 1);
            add("rpRecords", "redPacketRecordId", merge(b.deepCopy(), obj("redPacketId", n(p, "redPacketId"), "talentId", n(p, "talentId"), "drawTime", now(),
                    "drawUsername", s(u, "nickname"), "drawUserAvatar", s(u, "avatar"))));
            return null;
        });
        on("POST api/redpacket/employer/drawlist", r -> newest(map(filter("rpRecords", c -> {
            JsonObject p = must("redPackets", "redPacketId", s(c, "redPacketId"));
            boolean usable = !c.has("useTime") && n(p, "redPacketStatus") == 0 && l(p, "redPacketEndTime") > now();
            return eq(c, "drawEmployerId", s(r.b(), "employerId")) && in(r.b(), "types", s(p, "redPacketType")) && usable == "true".equals(s(r.b(), "canUse"));
        }), c -> merge(c.deepCopy(), obj("redPacket", packet(must("redPackets", "redPacketId", s(c, "redPacketId")), s(c, "drawEmployerId")))))));

        // messages (per user) and notices (per group, read and deleted per user)
        on("GET api/message", r -> newest(all("messages", "toUserId", r.q.get("userId"), "toRole", r.q.get("toRole"))));
        on("GET api/message/count/unread", r -> all("messages", "toUserId", r.q.get("userId"), "toRole", r.q.get("toRole"), "readable", false).size());
        on("POST api/message/read/all", r -> {
            for (JsonObject m : all("messages", "toUserId", r.q.get("readUserId"), "toRole", r.q.get("readUserRole"))) merge(m, obj("readable", true, "readTime", now()));
            return null;
        });
        on("POST api/message/delete", r -> {
            for (JsonElement id : r.body.getAsJsonArray()) t("messages").removeAll(all("messages", "messageId", id.getAsString()));
            return null;
        });
        on("POST api/message/*/read", r -> ok(merge(must("messages", "messageId", r.p.get(0)), obj("readable", true, "readTime", now()))));
        on("GET api/notice", r -> newest(map(notices(r.q.get("group"), r.q.get("userId")), o -> notice(o, r.q.get("userId")))));
        on("GET api/notice/count/unread", r -> filter("notices", o -> notices(r.q.get("readUserRole"), r.q.get("userId")).contains(o)
                && one("noticeReads", "noticeId", s(o, "noticeId"), "userId", r.q.get("userId")) == null).size());
        on("POST api/notice/read/all", r -> {
            for (JsonObject o : notices(r.q.get("readUserRole"), r.q.get("readUserId"))) readNotice(s(o, "noticeId"), r.q.get("readUserId"));
            return null;
        });
        on("POST api/notice/delete", r -> {
            for (JsonElement id : r.body.getAsJsonArray()) t("noticeDeletes").add(obj("noticeId", id.getAsInt(), "userId", me(r).get("userId")));
            return null;
        });
        on("POST api/notice/*/read", r -> {
            readNotice(r.p.get(0), s(r.b(), "readUserId"));
            return null;
        });
    }

    static void readNotice(String noticeId, String userId) {
        must("notices", "noticeId", noticeId);
        if (one("noticeReads", "noticeId", noticeId, "userId", userId) == null)
            t("noticeReads").add(obj("noticeId", Integer.valueOf(noticeId), "userId", Integer.valueOf(userId)));
    }

    // ---- HTTP

    @Override
    public void handle(HttpExchange x) throws IOException {
        String path = x.getRequestURI().getPath().replaceFirst("^/[^/]*/", ""), type = "application/json;charset=utf-8";
        Req r = new Req();
        String query = x.getRequestURI().getRawQuery(), ct = x.getRequestHeaders().getFirst("Content-Type");
        if (query != null)
            for (String kv : query.split("&"))
                if (kv.indexOf('=') > 0) r.q.put(URLDecoder.decode(kv.substring(0, kv.indexOf('=')), "UTF-8"), URLDecoder.decode(kv.substring(kv.indexOf('=') + 1), "UTF-8"));
        byte[] in = read(x.getRequestBody()), out = null;
        if (ct != null && ct.startsWith("multipart/")) multipart(r, in, ct);
        else if (in.length > 0) {
            try {
                r.body = new JsonParser().parse(new String(in, UTF8));
            } catch (RuntimeException e) {
                r.body = new JsonPrimitive(new String(in, UTF8));
            }
        }
        if (path.startsWith("api/")) out = api(x.getRequestMethod() + " " + path, r, x.getRequestHeaders().getFirst("Authorization"));
        else if (PAGES.contains(path)) {
            type = "text/html;charset=utf-8";
            out = page(path, r).getBytes(UTF8);
        } else if (path.endsWith("receiver.apk")) {
            type = "application/vnd.android.package-archive";
            out = new byte[22]; // an empty zip
            System.arraycopy(new byte[]{'P', 'K', 5, 6}, 0, out, 0, 4);
        } else if (FILES.containsKey(path)) {
            type = "application/octet-stream";
            out = FILES.get(path);
        } else if (path.matches("files/\\w+\\.png") && Files.isRegularFile(seedFile.resolveSibling(path))) { // the seed's pictures, beside it
            type = "image/png";
            out = Files.readAllBytes(seedFile.resolveSibling(path));
        }
        x.getResponseHeaders().set("Content-Type", type);
        Matcher range = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(x.getRequestHeaders().getFirst("Range")));
        if (out != null && !path.startsWith("api/") && range.matches()) { // a part of a file, as downloaders ask
            int from = Integer.parseInt(range.group(1)), to = range.group(2).isEmpty() ? out.length - 1 : Math.min(Integer.parseInt(range.group(2)), out.length - 1);
            x.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + out.length);
            out = Arrays.copyOfRange(out, from, to + 1);
            x.sendResponseHeaders(206, out.length);
        } else x.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) x.getResponseBody().write(out);
        x.close();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int k; (k = in.read(buf)) > 0; ) o.write(buf, 0, k);
        return o.toByteArray();
    }

    static void multipart(Req r, byte[] body, String ct) {
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, RAW).split(Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            Matcher m = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(h < 0 ? "" : part.substring(0, h));
            if (!m.find()) continue;
            String data = part.substring(h + 4);
            r.parts.put(m.group(1), data.substring(0, data.endsWith("\r\n") ? data.length() - 2 : data.length()).getBytes(RAW));
            if (m.group(3) != null) r.names.put(m.group(1), m.group(3));
        }
    }

    static byte[] api(String route, Req r, String token) {
        Api api = null;
        int code = 0;
        String message = "成功";
        Object data = null;
        try {
            String[] k = route.split("/");
            next:
            for (Map.Entry<String, Api> e : ROUTES.entrySet()) {
                String[] p = e.getKey().split("/");
                if (p.length != k.length) continue;
                r.p.clear();
                for (int i = 0; i < p.length; i++)
                    if (p[i].equals("*")) r.p.add(k[i]);
                    else if (!p[i].equals(k[i])) continue next;
                api = e.getValue();
                break;
            }
            if (api == null) return null;
            // only calls that send Authorization carry a token (the app's needToken:false); a wrong one is refused
            if (token != null && (r.uid = TOKENS.get(token)) == null) throw new Fail(-1, "token失效,请重新登录");
            data = api.call(r);
        } catch (Fail f) {
            code = f.code;
            message = f.getMessage();
        } catch (Exception e) {
            code = 500;
            message = String.valueOf(e);
        }
        JsonObject o = obj("code", code, "message", message);
        o.add("data", G.toJsonTree(data));
        return G.toJson(o).getBytes(UTF8);
    }

    /** A plain page naming the page, what the credential (Base64 of {userId, appName, token}) names, and the other parameters. */
    static String page(String name, Req r) {
        StringBuilder b = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h3>" + name + "</h3>");
        String c = r.q.remove("credential");
        if (c != null) {
            try {
                JsonObject cr = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(c.replace(' ', '+').replace('-', '+').replace('_', '/')), UTF8)).getAsJsonObject();
                Integer uid = TOKENS.get(s(cr, "token"));
                JsonObject u = uid == null ? null : one("users", "userId", uid);
                b.append("<p>userId: ").append(esc(s(cr, "userId"))).append("</p><p>appName: ").append(esc(s(cr, "appName"))).append("</p><p>token: ")
                        .append(u == null ? "invalid" : "valid, user " + esc(s(u, "nickname")) + " (userId " + s(u, "userId") + ")").append("</p>");
            } catch (RuntimeException e) {
                b.append("<p>credential: unreadable</p>");
            }
        }
        for (Map.Entry<String, String> e : r.q.entrySet()) b.append("<p>").append(esc(e.getKey())).append(": ").append(esc(e.getValue())).append("</p>");
        return b.append("<p>Stand-in page: nothing is paid or changed here.</p></body></html>").toString();
    }

    static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
