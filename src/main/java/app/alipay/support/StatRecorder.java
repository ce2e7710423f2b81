package app.alipay.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * The pay SDK's statistics helpers: stored sequence numbers and logged exceptions.
 */
public class StatRecorder {
    private static final String TAG = "StatRecorder";

    /** Callers synchronize on this class while they read and advance a sequence. */
    public static final class SequenceLock {
    }

    public static final class SequenceStore {
        private static final String PREFS = "alipay_sdk_sequence";

        /** Returns the next number of the sequence stored under key, starting at 1. */
        public static long nextValue(Context context, String key) {
            // Without the caller's lock, two calls can read the same value and return the same
            // number.
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // A key never stored reads as 0, so the first call returns 1.
            long next = prefs.getLong(key, 0L) + 1;
            // apply writes to disk later, but the next read already sees the new value.
            prefs.edit().putLong(key, next).apply();
            return next;
        }
    }

    public static void logException(String bizContext, String category, String name,
                                    Throwable throwable) {
        // A null bizContext prints as "null".
        Log.w(TAG, bizContext + " " + category + " " + name, throwable);
    }
}
