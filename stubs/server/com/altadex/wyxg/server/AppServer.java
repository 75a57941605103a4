/*
 * Replacement for the app's own web API (every /core/home/... path and the /music/... files), which can't be had.
 * A small HTTP server on this machine (the JDK's com.sun.net.httpserver) that keeps its data in memory, answers
 * from that data, stores uploads and serves files. The tests and the start run it in-process and point the app
 * at it through the "wyxg.server" system property. Handlers: UserApi, SongApi, RenderApi; data: Store, Seed.
 * Tests: reset() restores the seed, markPaid(lastOrder()) pays a gift order, newestBuild offers an update.
 */
package com.altadex.wyxg.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class AppServer {
    /** Seeded song 11 "夏夜晚风" of user 1 林小歌 (phone 13800000001): two comments, liked by user 2. */
    public static final String SONG_CODE = "e50f79bdc16fce3f4e8d6dd4954bbf6b_1";
    /** Seeded song 16 "弯弯太阳" of user 4 阿杰 on template 41, sung by voice -1: two comments, a gift from user 1. */
    public static final String TEMPLATE_SONG_CODE = "9688e946a5011bc83b26f58c67a07187_2";
    private static AppServer shared;

    private final HttpServer http;
    /** Handlers by the last part of the path: /core/home/data/getUser is "getUser". */
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();
    /** The handlers as registered, which reset() puts back. */
    private final Map<String, Handler> registered = new HashMap<>();
    /** Where uploaded, rendered and seeded files lie, one folder per kind (mp3, png, lrc, ...). */
    public final File files;
    /** The newest build the update check offers; 0 offers none. */
    public volatile int newestBuild;
    private final Store store = new Store();
    /** The media of the seed, made once (see RenderApi.seedFiles). */
    private final Map<String, byte[]> seedFiles = RenderApi.seedFiles(store);

    public interface Handler {
        /** Answers one request: a JSON text, a plain text, or null for 404. */
        String handle(Request request) throws Exception;
    }

    private AppServer(int port) throws IOException {
        files = Files.createTempDirectory("wyxg-server").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        register();
        UserApi.register(this, store);
        SongApi.register(this, store);
        RenderApi.register(this, store);
        registered.putAll(handlers);
        putFiles(seedFiles);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            clearFiles();
            files.delete();
        }));
        http.start();
    }

    /** One server for this JVM, started on a free port the first time. */
    public static synchronized AppServer shared() {
        if (shared == null) {
            try {
                shared = new AppServer(Integer.getInteger("wyxg.server.port", 0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Sets the handler of a path (a test may swap one; reset() restores them all). */
    public void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    public Handler handler(String name) {
        return handlers.get(name);
    }

    private void register() {
        on("android_update", r -> {
            int build = r.intParam("build", 0);
            String apk = newestBuild > build ? url() + "/music/apk/wyxg-" + newestBuild + ".apk" : "";
            return Json.obj("status", 0, "apk", apk);
        });
        on("banner", r -> page("青春毕业季", "写一首歌送给毕业的自己。"));
        on("UserAgreement", r -> page("用户协议", "使用本应用即表示你同意遵守社区规则，尊重他人的作品。"));
    }

    private static String page(String title, String text) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1><p>"
                + text + "</p></body></html>";
    }

    /** Puts a file where /music/<kind>/<name> serves it. */
    public File putFile(String kind, String name, byte[] data) throws IOException {
        File f = file(kind, name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    /** The file that /music/<kind>/<name> serves (it may not exist). */
    public File file(String kind, String name) {
        return new File(new File(files, kind), name);
    }

    void putFiles(Map<String, byte[]> byPath) {
        try {
            for (Map.Entry<String, byte[]> f : byPath.entrySet()) {
                int slash = f.getKey().indexOf('/');
                putFile(f.getKey().substring(0, slash), f.getKey().substring(slash + 1), f.getValue());
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Restores the seed: data, files (uploads and renders go), the handlers and no update on offer. */
    public void reset() {
        synchronized (store) {
            handlers.putAll(registered);
            store.load();
            clearFiles();
            putFiles(seedFiles);
            newestBuild = 0;
        }
    }

    private void clearFiles() {
        try (Stream<Path> all = Files.walk(files.toPath())) {
            all.sorted(Comparator.reverseOrder()).map(Path::toFile).filter(f -> !f.equals(files)).forEach(File::delete);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The out_trade_no of the newest gift order (sendOrder), or null. */
    public String lastOrder() {
        synchronized (store) {
            List<JSONObject> orders = store.table("orders");
            return orders.isEmpty() ? null : orders.get(orders.size() - 1).getString("out_trade_no");
        }
    }

    /** Marks an order paid, as the payment service would once the user paid; false for an unknown order. */
    public boolean markPaid(String outTradeNo) {
        synchronized (store) {
            JSONObject order = store.find("orders", "out_trade_no", outTradeNo);
            if (order != null) order.put("paid", true);
            return order != null;
        }
    }

    /** Adds a user (gender "0" female, "1" male); answers the id. */
    public String addUser(String phone, String name, String gender) {
        synchronized (store) {
            return store.insert("users", new JSONObject().fluentPut("phone", phone).fluentPut("name", name)
                    .fluentPut("gender", gender)).getString("id");
        }
    }

    /** Adds a public song of the user with its rendered audio, lrc, mid and cover; lines joined by ","; answers the code. */
    public String addSong(String userId, String title, String lyric) {
        synchronized (store) {
            String code = md5(title + store.newId());
            Map<String, byte[]> media = new HashMap<>();
            RenderApi.songFiles(media, code, title, lyric, RenderApi.tune(lyric, 5, 0, null));
            media.put("png/" + code + ".png", Media.png(code, 200, 200));
            putFiles(media);
            store.insert("songs", new JSONObject().fluentPut("code", code).fluentPut("user_id", userId)
                    .fluentPut("title", title).fluentPut("lyric", lyric));
            return code;
        }
    }

    /** Adds (or replaces) the third-party account, a WeChat openid or Weibo uid, that the sign-in profile APIs answer for. */
    public JSONObject addAccount(String id, String nickname, String gender) {
        synchronized (store) {
            String avatar = "third_" + md5(id) + ".png";
            putFiles(Map.of("png/" + avatar, Media.png(id, 120, 120)));
            store.table("accounts").removeIf(a -> a.getString("id").equals(id));
            return store.insert("accounts", new JSONObject().fluentPut("id", id).fluentPut("nickname", nickname)
                    .fluentPut("gender", gender).fluentPut("avatar", url() + "/music/png/" + avatar));
        }
    }

    /** The rows of a table (users, songs, follows, likes, comments, messages, gifts, posts, orders, ...): a snapshot list. */
    public List<JSONObject> rows(String table) {
        synchronized (store) {
            return new ArrayList<>(store.table(table));
        }
    }

    /** Adds a row to a table with a new id, the times and the table's defaults (e.g. a message: receive_id, send_id, type). */
    public JSONObject insert(String table, JSONObject row) {
        synchronized (store) {
            return store.insert(table, row);
        }
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/music/")) {
                File f = new File(files, path.substring("/music/".length()));
                if (f.isFile() && f.getCanonicalPath().startsWith(files.getCanonicalPath())) {
                    send(exchange, 200, Files.readAllBytes(f.toPath()), "application/octet-stream");
                } else {
                    send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
                }
                return;
            }
            Handler handler = handlers.get(path.substring(path.lastIndexOf('/') + 1));
            String body;
            synchronized (store) {
                body = handler == null ? null : handler.handle(request);
            }
            if (body == null) {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            } else {
                send(exchange, 200, body.getBytes(StandardCharsets.UTF_8), body.startsWith("<")
                        ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
