/*
 * Part of the server replacement (see AppServer): users, follows, messages, search and feedback, and the third-party
 * sign-in profile APIs the app calls over HTTP (WeChat token and user info, Weibo user show), answered plainly
 * from the account id the sign-in stand-ins hand out. Follows: focus_id is the followed user, follow_id the follower.
 */
package com.altadex.wyxg.server;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.stream.Collectors;

class UserApi {
    private static final String[] PROFILE = {"gender", "name", "birthday", "signature", "weibo", "qq", "wechat",
            "location", "school_company"};

    static void register(AppServer s, Store db) {
        s.on("getUser", r -> {
            JSONObject user = db.find("users", "phone", r.param("phone"));
            return user == null ? Json.obj("status", -1) : Json.with(user, "status", 0);
        });
        s.on("addUser", r -> {
            if (r.param("phone", "").isEmpty() || db.find("users", "phone", r.param("phone")) != null) {
                return Json.obj("status", -1);
            }
            JSONObject user = db.insert("users", new JSONObject()
                    .fluentPut("phone", r.param("phone")).fluentPut("password", r.param("password", "")));
            return Json.obj("status", 0, "id", user.getString("id"));
        });
        s.on("updateUser", r -> {
            JSONObject user = db.find("users", "phone", r.param("phone"));
            if (user == null) return Json.obj("status", -1);
            for (String key : PROFILE) if (r.param(key) != null) user.put(key, r.param(key));
            user.put("modify_time", Store.now());
            return Json.obj("status", 0);
        });
        s.on("getUserById", r -> {
            JSONObject user = db.user(r.param("id"));
            return user == null ? Json.obj("status", -1) : Json.with(user, "status", 0);
        });
        s.on("getRecommendUser", r -> Json.list("items", db.where("users", u -> "1".equals(u.getString("recommend")))));
        s.on("search", r -> {
            String name = r.param("name", "");
            return Json.obj("status", 0,
                    "users", db.where("users", u -> !name.isEmpty() && u.getString("name").contains(name)),
                    "songs", db.songs(x -> !name.isEmpty() && x.getString("title").contains(name), Store.NEWEST));
        });

        s.on("addFocus", r -> {
            String focus = r.param("focus_id"), follow = r.param("follow_id");
            if (focus == null || follow == null || focus.equals(follow)) return Json.obj("status", -1);
            if (focusRow(db, focus, follow) == null) {
                db.insert("follows", new JSONObject().fluentPut("focus_id", focus).fluentPut("follow_id", follow));
            }
            return Json.obj("status", 0);
        });
        s.on("delFocus", r -> {
            db.table("follows").remove(focusRow(db, r.param("focus_id"), r.param("follow_id")));
            return Json.obj("status", 0);
        });
        s.on("getFocusByfocusId", r -> Json.list("items", db.where("follows", f -> f.getString("focus_id").equals(r.param("focus_id")))));
        s.on("getFocusByfollowId", r -> Json.list("items", db.where("follows", f -> f.getString("follow_id").equals(r.param("follow_id")))));

        s.on("addMessage", r -> {
            JSONObject song = db.song(r.param("song_id"));
            String title = r.param("song_title", song == null ? "" : song.getString("title"));
            JSONObject m = db.insert("messages", new JSONObject().fluentPut("receive_id", r.param("receive_id", ""))
                    .fluentPut("send_id", r.param("send_id", "")).fluentPut("type", r.param("type", "4"))
                    .fluentPut("song_id", r.param("song_id", "")).fluentPut("content", r.param("content", ""))
                    .fluentPut("song_title", title));
            return Json.obj("status", 0, "id", m.getString("id"));
        });
        s.on("getMessageByReceiveId", r -> {
            List<JSONObject> items = db.where("messages", m -> m.getString("receive_id").equals(r.param("receive_id")));
            items.sort(Store.NEWEST);
            return Json.list("items", items.stream().map(m -> {
                JSONObject song = db.song(m.getString("song_id"));
                JSONObject out = (JSONObject) m.clone();
                out.putIfAbsent("song_title", song == null ? "" : song.getString("title"));
                return out;
            }).collect(Collectors.toList()));
        });
        s.on("setReadById", r -> {
            JSONObject m = db.find("messages", "id", r.param("id"));
            if (m == null) return Json.obj("status", -1);
            m.put("is_read", "1");
            return Json.obj("status", 0);
        });

        s.on("addFeedback", r -> {
            db.insert("feedback", new JSONObject().fluentPut("content", r.param("content", ""))
                    .fluentPut("contact", r.param("contact", "")).fluentPut("device", r.param("device", "")));
            return Json.obj("status", 0);
        });

        // WeChat: code "wxcode-<openid>" gives token "wxtoken-<openid>"; Weibo: the uid is the account id.
        s.on("access_token", r -> {
            String openid = r.param("code", "").replaceFirst("^wxcode-", "");
            return Json.obj("access_token", "wxtoken-" + openid, "openid", openid, "unionid", openid,
                    "refresh_token", "wxrefresh-" + openid, "expires_in", 7200);
        });
        s.on("userinfo", r -> {
            // Unlike WeChat's userinfo, which checks the access_token against the openid and fails
            // for an unknown user, this stub ignores any token and creates a plain account for an
            // openid it has not seen.
            JSONObject a = account(s, db, r.param("openid", ""));
            // WeChat can report sex as 0 for an unknown gender, but this stub never does: a gender
            // of "1" gives 1 and every other value, empty included, gives 2.
            return Json.obj("openid", a.getString("id"), "nickname", a.getString("nickname"),
                    "sex", "1".equals(a.getString("gender")) ? 1 : 2, "headimgurl", a.getString("avatar"));
        });
        s.on("show.json", r -> {
            JSONObject a = account(s, db, r.param("uid", ""));
            // Weibo's user show requires a valid access token and can report gender "n" for
            // unknown; this stub needs no token, and maps "1" to "m" and every other gender to
            // "f".
            return Json.obj("id", a.getString("id"), "screen_name", a.getString("nickname"),
                    "gender", "1".equals(a.getString("gender")) ? "m" : "f", "profile_image_url", a.getString("avatar"));
        });
    }

    private static JSONObject focusRow(Store db, String focus, String follow) {
        for (JSONObject f : db.table("follows")) {
            if (f.getString("focus_id").equals(focus) && f.getString("follow_id").equals(follow)) return f;
        }
        return null;
    }

    /** A third-party account (see AppServer.addAccount); one not added yet gets a plain profile with an avatar. */
    private static JSONObject account(AppServer s, Store db, String id) {
        JSONObject a = db.find("accounts", "id", id);
        if (a == null) a = s.addAccount(id, "用户" + id.substring(Math.max(0, id.length() - 4)), "1");
        return a;
    }
}
