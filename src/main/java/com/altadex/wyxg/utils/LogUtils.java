/*
 * Thin wrappers over android.util.Log that print nothing unless the static debug flag, false by
 * default, is set to true. Most methods build their tag from the calling frame through
 * getCallerTag, while logDebug(tag, msg) uses the tag it is given.
 */
package com.altadex.wyxg.utils;

import android.text.TextUtils;
import android.util.Log;

public class LogUtils {


    public static boolean debug = false;

    private static String getCallerTag() {
        StackTraceElement[] traceElements = new Throwable().getStackTrace();
        // Index 2 skips getCallerTag and the log wrapper and lands on the code that called the
        // wrapper, so getCallerTag works only when called directly from a log method. A tag looks
        // like xg:PauseTask.run(L:n), where n is the caller's source line.
        StackTraceElement caller = traceElements[2];
        String className = caller.getClassName();
        String tag = String.format("%s.%s(L:%d)",
                className.substring(className.lastIndexOf(".") + 1),
                caller.getMethodName(), caller.getLineNumber());
        // The literal being checked is never empty, so every tag gets the xg: prefix.
        if (!TextUtils.isEmpty("xg")) {
            tag = "xg:" + tag;
        }
        return tag;
    }

    public static void logDebug(String msg) {
        if (debug) {
            Log.d(getCallerTag(), msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }


    public static void logError(String msg) {
        if (debug) {
            Log.e(getCallerTag(), msg);
        }
    }

    public static void logInfo(String msg) {
        if (debug) {
            Log.i(getCallerTag(), msg);
        }
    }

    public static void logInfo(String msg, Throwable t) {
        if (debug) {
            Log.i(getCallerTag(), msg, t);
        }
    }

    public static void logWarn(String msg) {
        if (debug) {
            Log.w(getCallerTag(), msg);
        }
    }
}
