// Stub server: the account endpoints: password and WeChat login, binding a WeChat account to a
// school account, registration by phone, the SMS codes of registration, forgotten password and
// phone change (made here and written to the log, since no SMS can be sent), password change,
// user info, card and modify, and the push setting.
package com.renvira.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

/**
 * Keeps no state of its own: every handler reads and writes the server's "users", "schools" and
 * "codes" collections, and these paths exist only once register has run on a StubServer.
 */
public class AccountRoutes {

    /**
     * Draws the six-digit verification codes made in newCode.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Shared by both forgotten-password routes, which answer 6002 with it for an unknown login
     * name or for an account whose phone is not active.
     */
    private static final String NOT_REGISTERED = "请检查账号，该账号还未注册.";

    /**
     * Handlers added with open read only the request; those added with route also use req.user and
     * req.userId(), the account behind the request.
     */
    static void register(StubServer s) {
        s.open("user/login", req -> {
            JsonObject user = byLoginName(s, req.need("username"));
            // An unknown name and a wrong password give the same 6001 answer; the name may also be
            // an active bound phone, since byLoginName tries both.
            if (user == null || !user.get("password").getAsString().equals(req.need("password"))) {
                throw new StubServer.Fail("6001", "账号或密码错误");
            }
            // Each successful login issues a fresh token through loginInfo.
            return loginInfo(s, user);
        });

        // WeChat: an openid bound to a user logs in; an unbound one answers 8201.
        s.open("api/wx/login", req -> {
            // An openid matches only a user whose wxOpenid was set by api/wx/bind below.
            JsonObject user = s.find("users", "wxOpenid", req.need("wx_openid"));
            if (user == null) throw new StubServer.Fail("8201", "该微信尚未绑定账号");
            return loginInfo(s, user);
        });
        // Lists only schools that carry a threeParty code, each cut down to id, name and that
        // code, which confirm and bind then send back.
        s.open("api/wx/threeParty", req -> {
            JsonArray schools = new JsonArray();
            for (JsonElement e : s.list("schools")) {
                JsonObject school = e.getAsJsonObject();
                if (!school.has("threeParty")) continue;
                JsonObject o = new JsonObject();
                o.add("id", school.get("id"));
                o.add("name", school.get("name"));
                o.add("threeParty", school.get("threeParty"));
                schools.add(o);
            }
            return schools;
        });
        s.open("api/wx/confirm", req -> {
            // Passing null as the name skips the name check, so only the staff number at that
            // school must exist; schoolAccount throws 6002 otherwise, so the answer is true or a
            // failure.
            schoolAccount(s, req.need("threeParty"), req.need("collegeNo"), null);
            return true;
        });
        s.open("api/wx/bind", req -> {
            String openid = req.need("wx_openid");
            JsonObject user = schoolAccount(s, req.need("threeParty"), req.need("collegeNo"), req.need("name"));
            JsonObject other = s.find("users", "wxOpenid", openid);
            // Example: openid A already on this user passes both checks and is set again; A on
            // another user fails here; A unbound while this user holds openid B fails on the next
            // check.
            if (other != null && other != user) throw new StubServer.Fail("6001", "该微信已绑定其他账号");
            if (other == null && user.has("wxOpenid") && !user.get("wxOpenid").isJsonNull()) {
                throw new StubServer.Fail("6001", "该账号已绑定其他微信");
            }
            user.addProperty("wxOpenid", openid);
            return loginInfo(s, user);
        });

        // Registration: a code to a phone not yet used, then the account with a school's invitation code.
        s.open("user/register/sendMsg", req -> {
            String phone = req.need("telephone");
            // byLoginName covers usernames and active phones, so a phone already used either way
            // is refused before any code is made.
            if (byLoginName(s, phone) != null) throw new StubServer.Fail("6001", "该手机号已注册");
            // The userId is 0 because no account exists yet; the two routes below must pass the
            // same 0 to codeMatches.
            newCode(s, phone, "register", 0);
            return phone;
        });
        // Only checks; the code stays stored so the register call can check it again and consume
        // it.
        s.open("user/register/verifyCode", req -> codeMatches(s, req.need("telephone"), req.need("code"), "register", 0));
        s.open("user/register/{type}", req -> {
            String phone = req.need("telephone");
            if (!codeMatches(s, phone, req.need("code"), "register", 0)) throw new StubServer.Fail("6001", "验证码错误");
            // Checked again because the phone may have been registered by someone else after the
            // code was sent.
            if (byLoginName(s, phone) != null) throw new StubServer.Fail("6001", "该手机号已注册");
            String password = req.need("password");
            JsonObject invite = null;
            // Invite codes compare case-insensitively; if several match, the last one found wins.
            for (JsonObject c : s.where("codes", "purpose", "invite")) {
                if (c.get("code").getAsString().equalsIgnoreCase(req.need("grantCode"))) invite = c;
            }
            if (invite == null) throw new StubServer.Fail("6001", "邀请码无效");
            JsonObject school = s.get("schools", invite.get("schoolId").getAsString());
            // Stays empty when the invite's departmentId is not among the school's departments.
            String department = "";
            for (JsonElement d : school.getAsJsonArray("departments")) {
                if (d.getAsJsonObject().get("id").getAsString().equals(invite.get("departmentId").getAsString())) {
                    department = d.getAsJsonObject().get("name").getAsString();
                }
            }
            JsonObject user = new JsonObject();
            // Only the exact segment "student" makes a student; user/register/teacher or any other
            // value gives a teacher.
            user.addProperty("roleType", "student".equals(req.str("type")) ? "student" : "teacher");
            // The phone serves as both username and active telephone, so byLoginName finds the new
            // account either way.
            user.addProperty("username", phone);
            user.addProperty("password", password);
            user.addProperty("name", req.need("name"));
            user.addProperty("number", req.need("usercode"));
            user.addProperty("school", school.get("name").getAsString());
            user.addProperty("schoolId", school.get("id").getAsString());
            user.addProperty("department", department);
            user.addProperty("email", "");
            user.addProperty("gender", "");
            user.addProperty("avatar", "");
            user.addProperty("personalSignature", "");
            user.addProperty("telephone", phone);
            user.addProperty("telephoneActive", true);
            user.addProperty("pushAll", 1);
            s.insert("users", user);
            // The id exists only after insert, so unionNo has to be set afterwards; id 7 gives
            // unionNo 3007.
            user.addProperty("unionNo", 3000 + user.get("id").getAsInt());
            // codeMatches above proved a code is stored for this phone, so codeOf is not null
            // here; removing it makes the code single-use.
            s.remove("codes", codeOf(s, phone).get("id").getAsInt());
            return true;
        });

        // Forgotten password: a code to the account's phone, then the new password with it.
        s.open("api/auth/phone/confirm/withoutLogin", req -> {
            JsonObject user = byLoginName(s, req.need("loginName"));
            // The code goes to the account's bound phone rather than to the name typed, so an
            // account without an active phone cannot recover its password this way.
            if (user == null || !phoneActive(user)) throw new StubServer.Fail("6002", NOT_REGISTERED);
            String phone = user.get("telephone").getAsString();
            newCode(s, phone, "password", user.get("id").getAsInt());
            return phone;
        });
        s.open("user/recoverByPhone/password", req -> {
            JsonObject user = byLoginName(s, req.need("loginName"));
            if (user == null || !phoneActive(user)) throw new StubServer.Fail("6002", NOT_REGISTERED);
            String phone = user.get("telephone").getAsString();
            int id = user.get("id").getAsInt();
            // Accepts a "password" code from the route above or a "confirm" code from
            // api/auth/phone/confirm, provided it was issued for this user's id; as newCode keeps
            // one code per phone, only the latest one sent can match.
            if (!codeMatches(s, phone, req.need("code"), "password", id) && !codeMatches(s, phone, req.str("code"), "confirm", id)) {
                throw new StubServer.Fail("6001", "验证码错误");
            }
            user.addProperty("password", req.need("newPassword"));
            // The match just made guarantees the code exists; it is consumed here.
            s.remove("codes", codeOf(s, phone).get("id").getAsInt());
            return null;
        });
        s.route("user/modify/password", req -> {
            // The current password must be sent again and match before the new one is stored.
            if (!req.user.get("password").getAsString().equals(req.need("password"))) throw new StubServer.Fail("6001", "原密码错误");
            req.user.addProperty("password", req.need("newPassword"));
            return null;
        });

        // Phone: confirm sends a code to the bound phone (for a password or phone change), setPre to
        // a new phone; verifyCode checks either and binds the new phone.
        s.route("api/auth/phone/confirm", req -> {
            // A user without an active phone has nowhere to receive the code, so none is made.
            if (!phoneActive(req.user)) throw new StubServer.Fail("6001", "请先绑定手机");
            newCode(s, req.user.get("telephone").getAsString(), "confirm", req.userId());
            return true;
        });
        s.route("api/auth/phone/setPre", req -> {
            String phone = req.need("phone");
            // Eleven digits starting with 1, such as "13800000000"; "+8613800000000" or a
            // ten-digit number is refused.
            if (!phone.matches("1\\d{10}")) throw new StubServer.Fail("6001", "手机号格式不正确");
            JsonObject other = byLoginName(s, phone);
            // The caller's own phone is allowed, so asking again for the current number does not
            // fail.
            if (other != null && other != req.user) throw new StubServer.Fail("6001", "该手机号已被其他账号绑定");
            newCode(s, phone, "bind", req.userId());
            return phone;
        });
        s.route("api/auth/phone/verifyCode", req -> {
            String phone = req.need("phone");
            String code = req.need("code");
            // A "bind" code from setPre moves the account to this phone and marks it active; a
            // "confirm" code sent to the bound phone only verifies and changes nothing; any other
            // code fails.
            if (codeMatches(s, phone, code, "bind", req.userId())) {
                req.user.addProperty("telephone", phone);
                req.user.addProperty("telephoneActive", true);
            } else if (!codeMatches(s, phone, code, "confirm", req.userId())) {
                throw new StubServer.Fail("6001", "验证码错误");
            }
            // Either branch leaves a matching code stored, so codeOf is not null and the code is
            // consumed.
            s.remove("codes", codeOf(s, phone).get("id").getAsInt());
            return phone;
        });

        s.route("user/info", req -> userInfo(req.user));
        // Unlike user/info, which returns the caller, this returns whichever user the userId
        // parameter names.
        s.route("user/card", req -> userInfo(s.get("users", req.need("userId"))));
        s.route("user/modify", req -> {
            // Fields the request omits keep their values because str gives null; fields not
            // listed, such as password or school, cannot be changed here.
            for (String key : new String[]{"name", "email", "number", "personalSignature", "gender", "avatar"}) {
                if (req.str(key) != null) req.user.addProperty(key, req.str(key));
            }
            String phone = req.str("telephone");
            if (phone != null) {
                JsonObject other = byLoginName(s, phone);
                if (other != null && other != req.user) throw new StubServer.Fail("6001", "该手机号已被其他账号绑定");
                // Unlike setPre and verifyCode, this sets the phone without a code and leaves
                // telephoneActive as it was.
                req.user.addProperty("telephone", phone);
            }
            return null;
        });
        s.route("user/setting", req -> {
            JsonObject o = new JsonObject();
            // An account with no stored pushAll reads as 1.
            o.addProperty("pushAll", req.user.has("pushAll") ? req.user.get("pushAll").getAsInt() : 1);
            return o;
        });
        s.route("user/setting/edit", req -> {
            // A missing value defaults to -1 and is refused like any value other than 0 or 1.
            int push = req.num("pushAll", -1);
            if (push != 0 && push != 1) throw new StubServer.Fail("6001", "pushAll 只能是 0 或 1");
            req.user.addProperty("pushAll", push);
            return "ok";
        });
    }

    /** The user whose login name (username) or bound phone is the one given. */
    static JsonObject byLoginName(StubServer s, String name) {
        // Usernames are tried first; a phone only counts for a user whose phone is active, so a
        // stored phone with telephoneActive false finds nobody unless it is also a username.
        JsonObject user = s.find("users", "username", name);
        if (user != null) return user;
        for (JsonObject u : s.where("users", "telephone", name)) {
            if (phoneActive(u)) return u;
        }
        return null;
    }

    static boolean phoneActive(JsonObject user) {
        // Both checks are needed: registration sets telephone together with telephoneActive true,
        // but user/modify can change telephone without touching the flag.
        return user.has("telephone") && !user.get("telephone").getAsString().isEmpty()
                && user.has("telephoneActive") && user.get("telephoneActive").getAsBoolean();
    }

    /** The teacher of the school with this third-party code, by staff number (and name when given). */
    static JsonObject schoolAccount(StubServer s, String threeParty, String number, String name) throws StubServer.Fail {
        JsonObject school = s.find("schools", "threeParty", threeParty);
        if (school == null) throw new StubServer.Fail("6002", "不支持该学校");
        // The same staff number may exist at several schools, so each candidate is filtered by
        // schoolId; the given name is trimmed, stored names are compared as they are.
        for (JsonObject u : s.where("users", "number", number)) {
            if (u.get("schoolId").getAsString().equals(school.get("id").getAsString())
                    && (name == null || u.get("name").getAsString().equals(name.trim()))) return u;
        }
        throw new StubServer.Fail("6002", "学校中没有该工号与姓名的账号");
    }

    /** Makes a 6-digit code for the phone (replacing an earlier one) and logs it: it stands for the SMS. */
    static void newCode(StubServer s, String phone, String purpose, int userId) {
        // One code per phone: a new request removes the previous one whatever its purpose, so the
        // older code stops matching.
        JsonObject old = codeOf(s, phone);
        if (old != null) s.remove("codes", old.get("id").getAsInt());
        JsonObject c = new JsonObject();
        c.addProperty("phone", phone);
        // nextInt(1000000) gives 0 to 999999, zero-padded to six digits, so 4217 becomes "004217".
        c.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        c.addProperty("purpose", purpose);
        c.addProperty("userId", userId);
        s.insert("codes", c);
        StubServer.log("SMS to " + phone + " (" + purpose + "): code " + c.get("code").getAsString());
    }

    static JsonObject codeOf(StubServer s, String phone) {
        return s.find("codes", "phone", phone);
    }

    static boolean codeMatches(StubServer s, String phone, String code, String purpose, int userId) {
        JsonObject c = codeOf(s, phone);
        // The request's code is trimmed, so " 004217 " matches; purpose and userId must both
        // agree, so a registration code (userId 0) cannot pass as a password code, and a null code
        // gives false.
        return c != null && code != null && c.get("code").getAsString().equals(code.trim())
                && c.get("purpose").getAsString().equals(purpose) && c.get("userId").getAsInt() == userId;
    }

    /** The LoginInfo the app keeps: a new token, the user's ids and their UserInfo. */
    static JsonObject loginInfo(StubServer s, JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("token", s.newToken(user.get("id").getAsInt()));
        info.addProperty("userId", user.get("id").getAsInt());
        info.addProperty("username", user.get("username").getAsString());
        info.addProperty("roleType", user.get("roleType").getAsString());
        // otherInfo has the same shape as the user/info answer.
        info.add("otherInfo", userInfo(user));
        return info;
    }

    /** A user as the app's UserInfo bean reads it. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject o = new JsonObject();
        // Keys missing on the user are left out rather than sent as null; password and wxOpenid
        // are not in the list, so they are never returned.
        for (String key : new String[]{"avatar", "department", "email", "gender", "name", "number", "personalSignature", "school", "telephone", "unionNo"}) {
            if (user.has(key)) o.add(key, user.get(key));
        }
        // Computed from the phone fields rather than copied, so it is false whenever the phone is
        // empty.
        o.addProperty("telephoneActive", phoneActive(user));
        return o;
    }
}
