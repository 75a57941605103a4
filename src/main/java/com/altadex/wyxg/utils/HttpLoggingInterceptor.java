/*
 * Passes each response through unchanged and, once it arrives, writes its body to the debug log
 * through LogUtils under a fixed tag. intercept chooses what to log: a response with no body or a
 * compressed body gets only an end marker, and a body in an unknown charset or that looks binary
 * gets a note. Any other body is printed as text in its declared charset or in UTF-8. isPrintable
 * and isEncoded are the two tests behind those choices.
 */
package com.altadex.wyxg.utils;

import com.squareup.okhttp.Headers;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.squareup.okhttp.internal.http.HttpEngine;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okio.Buffer;
import okio.BufferedSource;

/** An OkHttp interceptor which logs response information. */
public class HttpLoggingInterceptor implements Interceptor {
  private static final String TAG = "OkHttp";


  @Override public Response intercept(Chain chain) throws IOException {
    Response response = chain.proceed(chain.request());

    ResponseBody responseBody = response.body();
    if (!HttpEngine.hasBody(response)) {
      LogUtils.logDebug(TAG, "<-- END HTTP");
    } else if (isEncoded(response.headers())) {
      LogUtils.logDebug(TAG, "<-- END HTTP (encoded body omitted)");
    } else {
      // Pulls the whole body into the source's buffer. The log reads a clone of that buffer, so
      // the bytes stay in place for whoever reads the response. This buffering happens even when
      // LogUtils.debug is false.
      BufferedSource source = responseBody.source();
      source.request(Long.MAX_VALUE); // Buffer the entire body.
      Buffer buffer = source.buffer();

      Charset charset = Charset.forName("UTF-8");
      MediaType contentType = responseBody.contentType();
      if (contentType != null) {
        try {
          // Uses the charset named in Content-Type, or UTF-8 when none is named. A name Java
          // cannot load throws, which ends logging early and returns the response as is.
          charset = contentType.charset(Charset.forName("UTF-8"));
        } catch (UnsupportedCharsetException e) {
          LogUtils.logDebug(TAG,"");
          LogUtils.logDebug(TAG,"Couldn't decode the response body; charset is likely malformed.");
          LogUtils.logDebug(TAG,"<-- END HTTP");

          return response;
        }
      }

      if (!isPrintable(buffer)) {
        LogUtils.logDebug(TAG,"");
        LogUtils.logDebug(TAG,"<-- END HTTP (binary "
            + buffer.size()
            + "-byte body omitted)");
        return response;
      }

      // contentLength is -1 when the length is unknown, so only a body declared empty is skipped.
      if (responseBody.contentLength() != 0) {
        LogUtils.logDebug(TAG,"");
        LogUtils.logDebug(TAG,"<-- " + response.toString());

        LogUtils.logDebug(TAG,buffer.clone().readString(charset));
      }

    }

    return response;
  }

  static boolean isPrintable(Buffer buffer) throws EOFException {
    try {
      Buffer prefix = new Buffer();
      // Samples only the first 64 bytes and decodes at most 16 code points. A tab or newline
      // passes because it counts as whitespace, while a NUL byte makes the body binary.
      long byteCount = buffer.size() < 64 ? buffer.size() : 64;
      buffer.copyTo(prefix, 0, byteCount);
      for (int i = 0; i < 16; i++) {
        if (prefix.exhausted()) {
          break;
        }
        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    } catch (EOFException e) {
      return false; // Truncated UTF-8 sequence.
    }
  }

  private boolean isEncoded(Headers headers) {
    String contentEncoding = headers.get("Content-Encoding");
    // True for any encoding such as gzip; a missing header or "identity" means the bytes are
    // plain.
    return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
  }
}
