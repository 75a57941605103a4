/* Stand-in for MobTech's SMSSDK (cn.smssdk), which no registry serves. A plain local stand-in: no SMS is sent. */
package cn.smssdk;

import android.content.Context;

public class SMSSDK {
    private static Context context;

    public static void initSDK(Context appContext, String appKey, String appSecret) {
        context = appContext.getApplicationContext();
    }
}
