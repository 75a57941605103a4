/* Part of the Weibo SDK stand-in (see WeiboShareSDK): who receives a share's result. */
package com.sina.weibo.sdk.api.share;

public interface IWeiboHandler {
    interface Response {
        void onResponse(BaseResponse response);
    }
}
