/*
 * Stand-in for the old WeChat SDK (libammsdk, com.tencent.mm.sdk), which no registry serves (the served opensdk
 * has other packages). A plain stand-in for WeChat sign-in, share and pay: no WeChat app or server is reached.
 * - Sign-in (SendAuth.Req): WeChat answers the app's <package>.wxapi.WXEntryActivity with a SendAuth.Resp whose
 *   code is "wxcode-" + signedInOpenId, the account signed in on this device (a test or the start may set it).
 * - Share (SendMessageToWX.Req): the request is kept in `sent` (a test can read it) and answered with success.
 * - Pay (PayReq): kept in `sent` and never answered: nothing is ever paid by this stand-in.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {
    public static String signedInOpenId = "wx_openid_1";
    public static final List<BaseReq> sent = new CopyOnWriteArrayList<>();
    private static final String EXTRA_RESP = "_wxapi_resp";

    /**
     * appId and checkSignature are ignored here; the WeChat SDK verifies the WeChat app's
     * signature when checkSignature is true.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // Always gives true here, with no check of the request's fields or of an installed
            // WeChat app. The WeChat SDK checks both before it reports success.
            sent.add(req);
            BaseResp resp = null;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = "wxcode-" + signedInOpenId;
                auth.state = ((SendAuth.Req) req).state;
                resp = auth;
            } else if (req instanceof SendMessageToWX.Req) {
                resp = new SendMessageToWX.Resp();
            }
            if (resp != null) {
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.transaction = req.transaction;
                final Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity")
                        .putExtra(EXTRA_RESP, resp).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                new Handler(Looper.getMainLooper()).post(() -> context.startActivity(intent));
            }
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            Object resp = intent == null ? null : intent.getSerializableExtra(EXTRA_RESP);
            if (!(resp instanceof BaseResp)) return false;
            handler.onResp((BaseResp) resp);
            return true;
        }
    }
}
