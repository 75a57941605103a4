/*
 * Part of the server replacement (see AppServer): songs and their lists, likes, comments and gifts, the floors of
 * the home page (banners, topics, playlists, templates), the music circle's posts, and the gift payment, which
 * answers unpaid until a test marks the order paid (AppServer.markPaid). Only public songs ("public" "0") are listed.
 */
package com.altadex.wyxg.server;

import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class SongApi {
    private static final String[] PUBLISH = {"user_id", "sing", "gai", "public", "activity_id", "template_id",
            "zuoci_id", "zuoqu_id", "yanchang_id"};
    private static final Comparator<JSONObject> MOST_PLAYED =
            Comparator.comparing((JSONObject x) -> Integer.parseInt(x.getString("play_count"))).reversed();

    static void register(AppServer s, Store db) {
        s.on("addSong", r -> {
            String code = r.param("code", "").replaceFirst("\\.[^.]*$", "");
            if (code.isEmpty()) return Json.obj("status", -1);
            JSONObject song = db.song(code), render = db.renders.getOrDefault(code, new JSONObject());
            if (song == null) song = new JSONObject().fluentPut("code", code);
            else if (song.getString("user_id").isEmpty()) song.put("create_time", Store.now()); // a copy (copy_song) published
            for (String key : PUBLISH) if (!r.param(key, "").isEmpty()) song.put(key, r.param(key));
            song.putIfAbsent("title", render.getOrDefault("title", code));
            song.putIfAbsent("lyric", render.getOrDefault("lyric", ""));
            song.putIfAbsent("template_id", render.getOrDefault("template_id", "0"));
            if (!song.containsKey("id")) db.insert("songs", song);
            return Json.obj("status", 0, "id", song.getString("id"), "code", code);
        });
        s.on("getSongById", r -> songAnswer(db, r.param("id")));
        s.on("getSongByCode", r -> songAnswer(db, r.param("code")));
        s.on("getSongByUserId", r -> {
            List<JSONObject> songs = db.where("songs", x -> x.getString("user_id").equals(r.param("user_id")));
            songs.sort(Store.NEWEST);
            return Json.list("songs", songs.stream().map(db::songOut).collect(Collectors.toList()));
        });
        s.on("delByCode", r -> {
            JSONObject song = db.song(r.param("code"));
            if (song == null) return Json.obj("status", -1);
            db.table("songs").remove(song);
            db.table("likes").removeIf(l -> l.getString("song_id").equals(song.getString("id")));
            return Json.obj("status", 0);
        });
        s.on("addPlay", r -> count(db.song(r.param("code")), "play_count"));
        s.on("setCheatByCode", r -> count(db.song(r.param("code")), "cheat_count"));

        s.on("getZuixin", r -> page(r, "songs", db.songs(x -> true, Store.NEWEST)));
        s.on("getZuixinChang", r -> page(r, "songs", db.songs(flag("sing"), Store.NEWEST)));
        s.on("getZuixinGai", r -> page(r, "songs", db.songs(flag("gai"), Store.NEWEST)));
        s.on("getTuijian", r -> page(r, "songs", db.songs(flag("is_recommended"), Store.NEWEST)));
        s.on("getSingTuijian", r -> page(r, "songs", db.songs(flag("sing"), MOST_PLAYED)));
        s.on("getZhoubang", r -> page(r, "songs", db.songs(x -> true, MOST_PLAYED)));
        s.on("getHaogeci", r -> Json.list("items", db.songs(flag("is_haogeci"), Store.NEWEST)));
        s.on("getGedanSong", r -> page(r, "items", db.songs(x -> x.getString("gedan_id").equals(r.param("gedan_id")), Store.NEWEST)));
        s.on("getActivitySong", r -> page(r, "items", db.songs(x -> x.getString("activity_id").equals(r.param("activity_id")), Store.NEWEST)));
        s.on("getbanners", r -> Json.list("items", images(s, db, "banners", "banner")));
        s.on("getAllActivities", r -> Json.list("items", images(s, db, "activities", "activity")));
        s.on("getGedans", r -> Json.list("items", images(s, db, "gedans", "gedan")));
        s.on("getTemplate", r -> Json.list("items", db.table("templates").stream().map(t -> template(s, db, t)).collect(Collectors.toList())));
        s.on("getTemplateById", r -> {
            JSONObject t = db.find("templates", "id", r.param("id"));
            return t == null ? Json.obj("status", -1) : Json.with(template(s, db, t), "status", 0);
        });

        s.on("addLike", r -> {
            JSONObject song = db.song(r.param("song_id"));
            if (song == null || r.param("user_id") == null) return Json.obj("status", -1);
            if (like(db, r.param("user_id"), song) == null) {
                db.insert("likes", new JSONObject().fluentPut("user_id", r.param("user_id")).fluentPut("song_id", song.getString("id")));
                Store.bump(song, "up_count", 1);
            }
            return Json.obj("status", 0);
        });
        s.on("delLike", r -> {
            JSONObject song = db.song(r.param("song_id"));
            JSONObject like = song == null ? null : like(db, r.param("user_id"), song);
            if (like == null) return Json.obj("status", -1);
            db.table("likes").remove(like);
            Store.bump(song, "up_count", -1);
            return Json.obj("status", 0);
        });
        s.on("getLikeByuserId", r -> Json.list("items", db.where("likes", l -> l.getString("user_id").equals(r.param("user_id")))));
        s.on("addComments", r -> {
            JSONObject song = db.song(r.param("song_id"));
            if (song == null || r.param("content", "").isEmpty()) return Json.obj("status", -1);
            JSONObject c = db.insert("comments", new JSONObject().fluentPut("song_id", song.getString("id"))
                    .fluentPut("user_id", r.param("user_id", "")).fluentPut("parent", r.param("parent", ""))
                    .fluentPut("content", r.param("content")));
            return Json.obj("status", 0, "id", c.getString("id"));
        });
        s.on("getCommentsBySongId", r -> {
            JSONObject song = db.song(r.param("song_id"));
            String id = song == null ? r.param("song_id") : song.getString("id");
            return Json.obj("status", 0, "comments", newest(db, "comments", c -> c.getString("song_id").equals(id)));
        });
        s.on("upComment", r -> count(db.find("comments", "id", r.param("id")), "up_count"));
        s.on("getGiftBySongId", r -> {
            JSONObject song = db.song(r.param("song_id"));
            String id = song == null ? r.param("song_id") : song.getString("id");
            return Json.list("items", db.where("gifts", g -> g.getString("song_id").equals(id)).stream()
                    .map(g -> db.withUser(g, "pay_user_id")).collect(Collectors.toList()));
        });

        s.on("getPosts", r -> page(r, "items", db.table("posts").stream()
                .sorted(Comparator.comparing((JSONObject p) -> p.getString("is_top")).reversed().thenComparing(Store.NEWEST))
                .map(p -> db.withUser(p, "user_id").fluentPut("img_url", p.containsKey("img") ? s.url() + p.getString("img") : "")
                        .fluentPut("comments_count", String.valueOf(db.where("postComments", c -> c.getString("post_id").equals(p.getString("id"))).size())))
                .collect(Collectors.toList())));
        s.on("addPost", r -> {
            if (r.param("content", "").isEmpty()) return Json.obj("status", -1);
            JSONObject post = db.insert("posts", new JSONObject().fluentPut("user_id", r.param("user_id", ""))
                    .fluentPut("content", r.param("content")).fluentPut("is_top", r.param("is_top", "0")));
            Request.Upload image = r.uploads.get("mFile");
            if (image != null) {
                s.putFile("png", "post" + post.getString("id") + ".png", image.data);
                post.put("img", "/music/png/post" + post.getString("id") + ".png");
            }
            return Json.obj("status", 0, "id", post.getString("id"));
        });
        s.on("getPostComments", r -> Json.obj("status", 0,
                "items", newest(db, "postComments", c -> c.getString("post_id").equals(r.param("post_id")))));
        s.on("addPostComments", r -> {
            if (db.find("posts", "id", r.param("post_id")) == null || r.param("content", "").isEmpty()) return Json.obj("status", -1);
            JSONObject c = db.insert("postComments", new JSONObject().fluentPut("post_id", r.param("post_id"))
                    .fluentPut("user_id", r.param("user_id", "")).fluentPut("parent", r.param("parent", ""))
                    .fluentPut("content", r.param("content")));
            return Json.obj("status", 0, "id", c.getString("id"));
        });

        s.on("sendOrder", r -> {
            JSONObject order = db.insert("orders", new JSONObject().fluentPut("description", r.param("description", ""))
                    .fluentPut("price", r.param("price", "")).fluentPut("paid", false));
            order.put("out_trade_no", "wx" + order.getString("id"));
            return Json.obj("status", 1, "out_trade_no", order.getString("out_trade_no"));
        });
        s.on("queryInsertOrder", r -> {
            JSONObject order = db.find("orders", "out_trade_no", r.param("out_trade_no"));
            if (order == null) return Json.obj("status", -1, "trade_state", "CLOSED");
            if (!order.getBooleanValue("paid")) return Json.obj("status", 0, "trade_state", "NOTPAY");
            JSONObject song = db.song(r.param("song_id"));
            if (!order.containsKey("gift") && song != null) {
                order.put("gift", db.insert("gifts", new JSONObject().fluentPut("song_id", song.getString("id"))
                        .fluentPut("user_id", r.param("user_id", "")).fluentPut("pay_user_id", r.param("pay_user_id", ""))
                        .fluentPut("gift_type", r.param("gift_type", "1"))).getString("id"));
            }
            return Json.obj("status", 1, "trade_state", "SUCCESS");
        });
    }

    private static String songAnswer(Store db, String idOrCode) {
        JSONObject song = db.song(idOrCode);
        return song == null ? Json.obj("status", -1) : Json.with(db.songOut(song), "status", 0);
    }

    private static Predicate<JSONObject> flag(String key) {
        return x -> "1".equals(x.getString(key));
    }

    private static String count(JSONObject row, String key) {
        if (row == null) return Json.obj("status", -1);
        Store.bump(row, key, 1);
        return Json.obj("status", 0, key, row.getString(key));
    }

    private static JSONObject like(Store db, String userId, JSONObject song) {
        for (JSONObject l : db.table("likes")) {
            if (l.getString("user_id").equals(userId) && l.getString("song_id").equals(song.getString("id"))) return l;
        }
        return null;
    }

    /** One page of a list, after the request's start and length (10 when not given). */
    private static String page(Request r, String key, List<JSONObject> all) {
        int start = Math.max(0, r.intParam("start", 0)), end = Math.min(all.size(), start + r.intParam("length", 10));
        return Json.list(key, start < end ? all.subList(start, end) : List.of());
    }

    private static List<JSONObject> newest(Store db, String table, Predicate<JSONObject> test) {
        return db.where(table, test).stream().sorted(Store.NEWEST).map(c -> db.withUser(c, "user_id")).collect(Collectors.toList());
    }

    /** Rows with their picture, /music/png/<prefix><id>.png (made at start, see AppServer). */
    private static List<JSONObject> images(AppServer s, Store db, String table, String prefix) {
        return db.table(table).stream().map(x -> ((JSONObject) x.clone())
                .fluentPut("img", s.url() + "/music/png/" + prefix + x.getString("id") + ".png")).collect(Collectors.toList());
    }

    /** A template as ZyTempleteEntity reads it: the URLs of its lrc (GBK), mid, accompaniment and time file. */
    private static JSONObject template(AppServer s, Store db, JSONObject t) {
        String id = t.getString("id"), base = s.url() + "/music/";
        JSONObject out = db.withUser(t, "user_id");
        out.remove("lyric");
        return out.fluentPut("lrc", base + "lrc/tpl" + id + ".lrc").fluentPut("mid", base + "mid/tpl" + id + ".mid")
                .fluentPut("acc_mp3", base + "accmp3/tpl" + id + ".mp3").fluentPut("acc_wav", "")
                .fluentPut("time_file", base + "time/tpl" + id + ".txt");
    }
}
