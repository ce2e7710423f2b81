// Stand-in for the ByteDance Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdSdk (Pangle is not
// served by any registry). The manager it hands out loads no ads: a splash load reports, on the
// main thread, an ad with an empty view, and once the app listens to that ad it reports that the
// ad's time is over, so the splash flow goes on right away.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTAdSdk {
    private static TTAdConfig config;

    private static final TTAdManager AD_MANAGER = context -> (adSlot, listener, timeout) ->
            new Handler(Looper.getMainLooper()).post(() -> listener.onSplashAdLoad(new SplashAd(context)));

    public static synchronized TTAdManager init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
        return AD_MANAGER;
    }

    /**
     * True once init got any non-null config; no real initialisation runs that could fail.
     */
    public static synchronized boolean isInitSuccess() {
        return config != null;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    private static final class SplashAd implements TTSplashAd {
        private final View view;

        SplashAd(Context context) {
            this.view = new View(context);
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            new Handler(Looper.getMainLooper()).post(listener::onAdTimeOver);
        }
    }
}
