/* Part of the Hyphenate chat stand-in (see chat/EMClient). */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
