/* Part of the okhttputils stand-in (see OkHttpUtils): a GET with its params in the query. */
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder {
    @Override
    public GetBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public GetBuilder tag(Object tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String value) {
        super.addParams(key, value);
        return this;
    }

    @Override
    public RequestCall build() {
        HttpUrl parsed = HttpUrl.parse(url);
        Request.Builder builder = new Request.Builder().tag(tag);
        // An unparseable URL is passed on so that execute reports it to onError, where okhttp's
        // Request.Builder would throw IllegalArgumentException while the request is built.
        if (parsed == null) return new RequestCall(builder, url);
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getValue() != null) urlBuilder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new RequestCall(builder.url(urlBuilder.build()).get(), null);
    }
}
