package app.alipay.support;

import android.content.Context;

import java.util.UUID;

/**
 * The pay SDK's process-wide environment: the application context it was given and an identifier
 * made once per process.
 */
public class SdkEnvironment {
    private static SdkEnvironment instance;

    /**
     * Null until a caller sets it.
     */
    public Context context;
    private String identifier;

    /**
     * Synchronized so two threads asking first both get the same instance.
     */
    public static synchronized SdkEnvironment getInstance() {
        if (instance == null) {
            instance = new SdkEnvironment();
        }
        return instance;
    }

    public synchronized String getIdentifier() {
        if (identifier == null) {
            // Made on first request and never stored, so each process gets a new one.
            identifier = UUID.randomUUID().toString();
        }
        return identifier;
    }
}
