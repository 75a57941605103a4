/* Part of the okhttputils stand-in (see OkHttpUtils): a POST form, multipart when it carries files. */
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PostFormBuilder extends OkHttpRequestBuilder {
    private final List<Object[]> files = new ArrayList<>();

    @Override
    public PostFormBuilder url(String url) {
        super.url(url);
        return this;
    }

    @Override
    public PostFormBuilder tag(Object tag) {
        super.tag(tag);
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String value) {
        super.addParams(key, value);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
            body = params.isEmpty() ? RequestBody.create(null, new byte[0]) : form.build();
        } else {
            MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Object[] f : files) {
                // Every file is sent as application/octet-stream here, whereas okhttputils guesses
                // each file's type from its file name.
                multipart.addFormDataPart((String) f[0], (String) f[1],
                        RequestBody.create(MediaType.parse("application/octet-stream"), (File) f[2]));
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().tag(tag);
        try {
            return new RequestCall(builder.url(url).post(body), null);
        } catch (IllegalArgumentException e) {
            return new RequestCall(builder, url);
        }
    }
}
