/*
 * Replacement for the app's own web API (every /core/home/... path and the /music/... files), which can't be had.
 * A small HTTP server on this machine (the JDK's com.sun.net.httpserver) that keeps its data in memory, answers
 * from that data, stores uploads and serves files. The tests and the start run it in-process and point the app
 * at it through the "wyxg.server" system property.
 */
package com.altadex.wyxg.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class AppServer {
    private static AppServer shared;

    private final HttpServer http;
    /** Handlers by the last part of the path: /core/home/data/getUser is "getUser". */
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Where uploaded, rendered and seeded files lie, one folder per kind (mp3, png, lrc, ...). */
    public final File files;
    /** The newest build the update check offers; 0 offers none. */
    public volatile int newestBuild;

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

    public void on(String name, Handler handler) {
        handlers.put(name, handler);
    }

    private void register() {
        on("android_update", r -> {
            int build = r.intParam("build", 0);
            String apk = newestBuild > build ? url() + "/music/apk/wyxg-" + newestBuild + ".apk" : "";
            return Json.obj("status", 0, "apk", apk);
        });
    }

    /** Puts a file where /music/<kind>/<name> serves it. */
    public File putFile(String kind, String name, byte[] data) throws IOException {
        File dir = new File(files, kind);
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), data);
        return f;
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
            String body = handler == null ? null : handler.handle(request);
            if (body == null) {
                send(exchange, 404, "not found".getBytes(StandardCharsets.UTF_8), "text/plain");
            } else {
                send(exchange, 200, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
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
