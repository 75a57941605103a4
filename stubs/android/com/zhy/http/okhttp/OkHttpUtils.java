/*
 * Stand-in for okhttputils (com.zhy:okhttputils, the okhttp 2 generation), which no registry serves.
 * Written from the app's calls: get()/post() builders, cancelTag, getOkHttpClient. Requests really go out
 * through okhttp 2; when the system property "wyxg.server" is set (e.g. http://127.0.0.1:8123) every
 * request is sent to that base URL instead, keeping its path and query. Callbacks arrive on the main thread.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private final OkHttpClient client;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    private OkHttpUtils() {
        client = new OkHttpClient();
        client.setConnectTimeout(10, TimeUnit.SECONDS);
        client.setReadTimeout(10, TimeUnit.SECONDS);
        client.interceptors().add(new ServerRedirect());
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) instance = new OkHttpUtils();
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Handler getDelivery() {
        return delivery;
    }

    public void cancelTag(Object tag) {
        client.cancel(tag);
    }

    /** The URL a request really goes to: the same path and query on the "wyxg.server" base when set. */
    public static HttpUrl redirect(HttpUrl url) {
        String server = System.getProperty("wyxg.server");
        if (server == null || server.isEmpty()) return url;
        HttpUrl base = HttpUrl.parse(server);
        // Only the base's scheme, host and port replace the request's, so a path given in
        // wyxg.server is not used; okhttputils itself has no such rewrite.
        return url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }

    private static class ServerRedirect implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl target = redirect(request.httpUrl());
            if (!target.equals(request.httpUrl())) request = request.newBuilder().url(target).build();
            return chain.proceed(request);
        }
    }
}
