// Stand-in for the ByteDance Pangle ad SDK's com.bytedance.sdk.openadsdk.TTAdNative (Pangle is not
// served by any registry).
package com.bytedance.sdk.openadsdk;

public interface TTAdNative {
    void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout);

    interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }
}
