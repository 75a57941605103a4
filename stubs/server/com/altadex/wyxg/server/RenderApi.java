/*
 * Part of the server replacement (see AppServer): the plain stand-in for the song renderer (call, call_acc, template,
 * copy_song) and the uploads. A render writes /music/mp3|accmp3/<code>.mp3, /music/lrc/<code>.lrc ("title:line1,line2")
 * and /music/mid/<code>.mid and keeps the title and lyric until addSong publishes the code; a copy is a song row at
 * once, private and without owner until addSong.
 * A template's files: /music/lrc/tpl<id>.lrc (GBK, as the app reads it), mid, accmp3 and time/tpl<id>.txt (line
 * start times in ms, comma separated); a song on a template sounds its own lyric in the template's lines, timing and
 * accompaniment.
 */
package com.altadex.wyxg.server;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class RenderApi {
    private static final int UNIT_MS = 300;

    static void register(AppServer s, Store db) {
        s.on("call", r -> render(s, db, newCode(), r.param("title", ""), content(r), r.intParam("source", 5),
                r.intParam("emotion", 0), r.param("rate"), null));
        s.on("call_acc", r -> {
            String code = r.param("name", "").isEmpty() ? newCode() : r.param("name");
            if (content(r).isEmpty()) return Json.obj("status", -1);
            s.putFile("accmp3", code + ".mp3", tune(content(r), 5, r.intParam("emotion", 0), r.param("rate")).mp3(false));
            db.renders.putIfAbsent(code, new JSONObject().fluentPut("title", code).fluentPut("lyric", content(r)).fluentPut("template_id", "0"));
            return Json.obj("status", 0, "url", s.url() + "/music/accmp3/" + code + ".mp3", "fenxiang", playPage(code), "name", code);
        });
        s.on("template", r -> {
            JSONObject t = db.find("templates", "id", r.param("id"));
            return render(s, db, newCode(), r.param("title", ""), r.param("content", ""), r.intParam("singer", 5), 0, null, t);
        });
        s.on("copy_song", r -> {
            JSONObject song = db.song(r.param("name"));
            if (song == null) return Json.obj("status", -1);
            String code = newCode();
            Map<String, byte[]> files = new HashMap<>();
            songFiles(files, code, song.getString("title"), song.getString("lyric"), songTune(song));
            s.putFiles(files);
            db.insert("songs", new JSONObject().fluentPut("code", code).fluentPut("user_id", "").fluentPut("public", "1")
                    .fluentPut("title", song.getString("title")).fluentPut("lyric", song.getString("lyric"))
                    .fluentPut("template_id", song.getString("template_id")));
            return Json.obj("status", 0, "name", code);
        });
        s.on("upload_song", r -> upload(s, r, "mp3"));
        s.on("upload_img", r -> upload(s, r, "png"));
        s.on("uploadUserImg", r -> upload(s, r, "userPng"));
        s.on("validateCode", r -> "fail");
    }

    /** Renders a song, keeps it for addSong and answers its mp3 url and share page (fenxiang). */
    private static String render(AppServer s, Store db, String code, String title, String lyric, int source,
                                 int emotion, String rate, JSONObject template) throws Exception {
        if (lyric.replace(",", "").isEmpty()) return Json.obj("status", -1);
        Map<String, byte[]> files = new HashMap<>();
        songFiles(files, code, title, lyric, tune(lyric, source, emotion, rate));
        s.putFiles(files);
        db.renders.put(code, new JSONObject().fluentPut("title", title).fluentPut("lyric", lyric)
                .fluentPut("template_id", template == null ? "0" : template.getString("id")));
        return Json.obj("status", 0, "url", s.url() + "/music/mp3/" + code + ".mp3", "fenxiang", playPage(code), "name", code);
    }

    /** An octave higher for all voices but the man's (source 1), a minor scale for a sad song, slower or faster by rate. */
    static Media.Tune tune(String lyric, int source, int emotion, String rate) {
        float speed = 1;
        try {
            speed = Math.max(0.5f, Math.min(2f, Float.parseFloat(rate)));
        } catch (RuntimeException e) {
            // no rate, or 0: the plain speed
        }
        return new Media.Tune(lines(lyric), (int) (UNIT_MS / speed), emotion != 0, source == 1 ? 0 : 12);
    }

    /** The tune of a stored song. */
    static Media.Tune songTune(JSONObject song) {
        return tune(song.getString("lyric"), 5, 0, null);
    }

    static List<String> lines(String lyric) {
        return Arrays.asList(lyric.split(",|，"));
    }

    static void songFiles(Map<String, byte[]> files, String code, String title, String lyric, Media.Tune tune) {
        files.put("mp3/" + code + ".mp3", tune.mp3(true));
        files.put("accmp3/" + code + ".mp3", tune.mp3(false));
        files.put("lrc/" + code + ".lrc", (title + ":" + lyric).getBytes(StandardCharsets.UTF_8));
        files.put("mid/" + code + ".mid", tune.midi());
    }

    /** The files of the seed: songs, templates, avatars and pictures. */
    static Map<String, byte[]> seedFiles(Store db) {
        Map<String, byte[]> files = new HashMap<>();
        for (JSONObject song : db.table("songs")) {
            String code = song.getString("code");
            songFiles(files, code, song.getString("title"), song.getString("lyric"), songTune(song));
            files.put("png/" + code + ".png", Media.png(code, 200, 200));
        }
        for (JSONObject t : db.table("templates")) {
            String id = t.getString("id");
            Media.Tune tune = tune(t.getString("lyric"), 5, 0, null);
            files.put("lrc/tpl" + id + ".lrc", t.getString("lyric").getBytes(Charset.forName("GBK")));
            files.put("mid/tpl" + id + ".mid", tune.midi());
            files.put("accmp3/tpl" + id + ".mp3", tune.mp3(false));
            files.put("time/tpl" + id + ".txt", tune.times().getBytes(StandardCharsets.UTF_8));
        }
        for (JSONObject u : db.table("users")) files.put("userPng/" + AppServer.md5(u.getString("phone")) + ".png", Media.png(u.getString("phone"), 120, 120));
        for (JSONObject b : db.table("banners")) files.put("png/banner" + b.getString("id") + ".png", Media.png("b" + b.getString("id"), 720, 300));
        for (JSONObject a : db.table("activities")) files.put("png/activity" + a.getString("id") + ".png", Media.png("a" + a.getString("id"), 720, 360));
        for (JSONObject g : db.table("gedans")) files.put("png/gedan" + g.getString("id") + ".png", Media.png("g" + g.getString("id"), 200, 200));
        for (JSONObject p : db.table("posts")) if (p.containsKey("img")) files.put(p.getString("img").substring(7), Media.png(p.getString("id"), 320, 240));
        return files;
    }

    /** The lyric of call and call_acc, which the app URL-encodes once more before sending. */
    private static String content(Request r) {
        String content = r.param("content", "");
        return content.contains("%") ? URLDecoder.decode(content, StandardCharsets.UTF_8) : content;
    }

    private static String upload(AppServer s, Request r, String kind) throws Exception {
        Request.Upload file = r.uploads.get("mFile");
        if (file == null || file.fileName.isEmpty()) return Json.obj("status", -1);
        s.putFile(kind, new File(file.fileName).getName(), file.data);
        return Json.obj("status", 0, "url", s.url() + "/music/" + kind + "/" + new File(file.fileName).getName());
    }

    private static String newCode() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The share page of a song, as the app's UrlUtils.getPlayPageUrl builds it. */
    private static String playPage(String code) {
        return "http://www.songapp.example/home/index/play/" + code;
    }
}
