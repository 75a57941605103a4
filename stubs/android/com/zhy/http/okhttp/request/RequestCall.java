/* Part of the okhttputils stand-in (see OkHttpUtils): runs a built request and hands the result to a Callback. */
package com.zhy.http.okhttp.request;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RequestCall {
    private final Request.Builder builder;
    private final String badUrl;
    private long readTimeOut;

    public RequestCall(Request.Builder builder, String badUrl) {
        this.builder = builder;
        this.badUrl = badUrl;
    }

    public RequestCall readTimeOut(long millis) {
        readTimeOut = millis;
        return this;
    }

    @SuppressWarnings("unchecked")
    public void execute(final Callback callback) {
        final Callback cb = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        if (badUrl != null) {
            final Request none = new Request.Builder().url("http://invalid.invalid/").build();
            utils.getDelivery().post(() -> cb.onError(none, new IllegalArgumentException("bad url: " + badUrl)));
            return;
        }
        final Request request = builder.build();
        OkHttpClient client = utils.getOkHttpClient();
        if (readTimeOut > 0) {
            client = client.clone();
            client.setReadTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        cb.onBefore(request);
        Call call = client.newCall(request);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                fail(cb, request, e);
            }

            @Override
            public void onResponse(Response response) {
                // The callbacks read the body to its end, which closes it; a raw Callback may hand the open stream
                // on to onResponse. Only the error paths close it here.
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        fail(cb, request, new IOException("request failed, response's code is : " + response.code()));
                        return;
                    }
                    final Object result = cb.parseNetworkResponse(response);
                    utils.getDelivery().post(() -> {
                        cb.onResponse(result);
                        cb.onAfter();
                    });
                } catch (Exception e) {
                    try {
                        response.body().close();
                    } catch (IOException ignored) {
                    }
                    fail(cb, request, e);
                }
            }
        });
    }

    private static void fail(final Callback cb, final Request request, final Exception e) {
        OkHttpUtils.getInstance().getDelivery().post(() -> {
            cb.onError(request, e);
            cb.onAfter();
        });
    }
}
