/*
 * Logs throwables at error level with their stack trace under one tag.
 */
package app.alipay.support;

import android.util.Log;

/**
 * The pay SDK's log.
 */
public class SdkLog {
    private static final String TAG = "AlipaySdk";

    public static void printException(Throwable throwable) {
        Log.e(TAG, "exception", throwable);
    }
}
