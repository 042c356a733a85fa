// Stub server: the account endpoints (login, user info).
package com.renvira.stub;

import com.google.gson.JsonObject;

public class AccountRoutes {

    static void register(StubServer s) {
        s.open("user/login", req -> {
            JsonObject user = s.find("users", "username", req.need("username"));
            if (user == null || !user.get("password").getAsString().equals(req.need("password"))) {
                throw new StubServer.Fail("6001", "wrong account or password");
            }
            return loginInfo(s, user);
        });
        s.route("user/info", req -> userInfo(req.user));
    }

    /** The LoginInfo the app keeps: a new token, the user's ids and their UserInfo. */
    static JsonObject loginInfo(StubServer s, JsonObject user) {
        JsonObject info = new JsonObject();
        info.addProperty("token", s.newToken(user.get("id").getAsInt()));
        info.addProperty("userId", user.get("id").getAsInt());
        info.addProperty("username", user.get("username").getAsString());
        info.addProperty("roleType", user.get("roleType").getAsString());
        info.add("otherInfo", userInfo(user));
        return info;
    }

    /** A user as the app's UserInfo bean reads it. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"avatar", "department", "email", "gender", "name", "number", "personalSignature", "school", "telephone", "telephoneActive", "unionNo"}) {
            if (user.has(key)) o.add(key, user.get(key));
        }
        return o;
    }
}
