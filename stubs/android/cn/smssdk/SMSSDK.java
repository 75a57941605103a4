/*
 * Stand-in for MobTech's SMSSDK (cn.smssdk), which no registry serves. A plain local stand-in for the SMS sign-in
 * service: getVerificationCode really makes a 6-digit code for the phone and "delivers" it to this device's log and
 * to sentCode(phone), where a test or the start reads it; submitVerificationCode accepts only the last code sent to
 * that phone, once. Results reach the registered EventHandlers on a worker thread, as the SDK's do.
 */
package cn.smssdk;

import android.content.Context;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;

    private static Context context;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> sent = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();

    /**
     * The appKey and appSecret are ignored in this stub, while the real SDK uses them to identify
     * the app to its server.
     */
    public static void initSDK(Context appContext, String appKey, String appSecret) {
        context = appContext.getApplicationContext();
    }

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterAllEventHandler() {
        handlers.clear();
    }

    public static void getVerificationCode(String country, String phone) {
        if (phone == null || !phone.matches("\\d{5,20}")) {
            deliver(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, error(603, "请填写正确的手机号码"));
            return;
        }
        // The code is made on the device and only printed to standard output; the real SDK has its
        // server send it to the phone by SMS.
        String code = String.format("%06d", random.nextInt(1000000));
        synchronized (sent) {
            sent.put(country + "-" + phone, code);
        }
        System.out.println("SMS to +" + country + " " + phone + ": 验证码 " + code);
        deliver(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean ok;
        synchronized (sent) {
            String key = country + "-" + phone;
            // The check runs against this local map, whereas the real SDK asks its server.
            ok = code != null && code.equals(sent.get(key));
            if (ok) sent.remove(key);
        }
        if (ok) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            deliver(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "需要校验的验证码错误"));
        }
    }

    /** The code last sent to this phone (country 86) and not yet used, or null: what the phone's SMS inbox shows. */
    public static String sentCode(String phone) {
        synchronized (sent) {
            return sent.get("86-" + phone);
        }
    }

    private static Throwable error(int status, String detail) {
        return new Throwable("{\"status\":" + status + ",\"detail\":\"" + detail + "\"}");
    }

    private static void deliver(final int event, final int result, final Object data) {
        for (final EventHandler handler : handlers) {
            worker.execute(new Runnable() {
                @Override
                public void run() {
                    handler.afterEvent(event, result, data);
                }
            });
        }
    }
}
