/*
 * Part of the server replacement (see AppServer): the data it keeps in memory. Tables of JSON rows whose values are
 * strings, as the app's entities read them, loaded from the seed (see Seed), and the lookups the handlers share.
 */
package com.altadex.wyxg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

class Store {
    private static final String[] USER_FIELDS = {"name", "gender", "password", "birthday", "location", "qq",
            "school_company", "signature", "wechat", "weibo", "lyric"};
    private static final String[] SONG_ZERO_FIELDS = {"play_count", "up_count", "cheat_count", "sing", "gai", "public",
            "is_recommended", "is_haogeci", "activity_id", "gedan_id", "template_id"};
    /** Newest first: by create_time, then by id. */
    static final Comparator<JSONObject> NEWEST = Comparator.<JSONObject, String>comparing(r -> r.getString("create_time"))
            .thenComparing(r -> Long.parseLong(r.getString("id"))).reversed();

    final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** Songs made by the renderer and not published yet, by code: title, lyric, template_id. */
    final Map<String, JSONObject> renders = new HashMap<>();
    private long nextId;

    Store() {
        load();
    }

    /** Restores the seed. */
    void load() {
        tables.clear();
        renders.clear();
        nextId = 1000;
        JSONObject seed = JSON.parseObject(Seed.JSON);
        for (String table : seed.keySet()) {
            for (Object row : seed.getJSONArray(table)) insert(table, (JSONObject) row);
        }
    }

    List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    /** Adds a row with an id, times and the defaults of its table. */
    JSONObject insert(String table, JSONObject row) {
        row.putIfAbsent("id", newId());
        row.putIfAbsent("create_time", now());
        row.putIfAbsent("modify_time", row.getString("create_time"));
        if (table.equals("users")) {
            for (String f : USER_FIELDS) row.putIfAbsent(f, "");
            row.putIfAbsent("recommend", "0");
        } else if (table.equals("songs")) {
            for (String f : SONG_ZERO_FIELDS) row.putIfAbsent(f, "0");
            row.putIfAbsent("zuoci_id", row.getString("user_id"));
            row.putIfAbsent("zuoqu_id", row.getString("user_id"));
            row.putIfAbsent("yanchang_id", "-5");
            row.putIfAbsent("lyric", "");
            row.putIfAbsent("device", "android");
        } else if (table.equals("comments")) {
            row.putIfAbsent("up_count", "0");
        } else if (table.equals("messages")) {
            row.putIfAbsent("is_read", "0");
        }
        table(table).add(row);
        return row;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    JSONObject find(String table, String key, String value) {
        for (JSONObject row : table(table)) if (value != null && value.equals(row.getString(key))) return row;
        return null;
    }

    JSONObject user(String id) {
        return find("users", "id", id);
    }

    /** A song by its id or its code (the app passes either). */
    JSONObject song(String idOrCode) {
        JSONObject song = find("songs", "code", idOrCode);
        return song != null ? song : find("songs", "id", idOrCode);
    }

    /** A row as answered: a copy with the name, phone and gender of the user under the given key. */
    JSONObject withUser(JSONObject row, String userKey) {
        JSONObject out = (JSONObject) row.clone();
        JSONObject user = user(row.getString(userKey));
        out.put("user_name", user == null ? "" : user.getString("name"));
        out.put("phone", user == null ? "" : user.getString("phone"));
        out.put("gender", user == null ? "" : user.getString("gender"));
        return out;
    }

    /** A song as answered: its owner's name, its tag (URL-encoded 演唱 or 改曲) and its first lyric line (geci). */
    JSONObject songOut(JSONObject song) {
        JSONObject out = withUser(song, "user_id");
        String tag = "1".equals(song.getString("sing")) ? "演唱" : "1".equals(song.getString("gai")) ? "改曲" : "";
        out.put("tag", URLEncoder.encode(tag, StandardCharsets.UTF_8));
        out.put("geci", song.getString("lyric").split(",")[0]);
        return out;
    }

    /** Public songs that pass the test, in the given order, as answered. */
    List<JSONObject> songs(Predicate<JSONObject> test, Comparator<JSONObject> order) {
        return where("songs", s -> "0".equals(s.getString("public")) && test.test(s)).stream()
                .sorted(order).map(this::songOut).collect(Collectors.toList());
    }

    static void bump(JSONObject row, String key, int by) {
        row.put(key, String.valueOf(Math.max(0, Integer.parseInt(row.getString(key)) + by)));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
