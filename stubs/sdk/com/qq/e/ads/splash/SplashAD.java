// Stand-in for the Tencent GDT ad SDK's com.qq.e.ads.splash.SplashAD (the GDT SDK is not served
// by any registry). No ad is fetched or shown: fetchAndShowIn reports, on the main thread, that
// the ad loaded and was dismissed at once, so the splash flow goes on right away.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;

import com.qq.e.comm.compliance.DownloadConfirmListener;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    /**
     * Ignored here, because nothing is fetched; the GDT SDK takes it as the ad fetch timeout.
     */
    private final int fetchDelay;
    private DownloadConfirmListener downloadConfirmListener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAndShowIn(ViewGroup container) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The ad counts as loaded until its (zero-length) display ends.
            listener.onADLoaded(SystemClock.elapsedRealtime());
            listener.onADDismissed();
        });
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
        this.downloadConfirmListener = listener;
    }
}
