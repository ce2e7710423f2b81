/*
 * Shows a splash ad from the TT or GDT network in the given container. Loading starts with
 * loadTtSplash or loadGdtSplash, and the other network is tried when the first reports an error or
 * no ad. The failure flags live in this singleton and are only ever set to true here, so they
 * carry over into later calls. The caller's AdCallback gets loaded() when an ad arrives. It gets
 * finish() when the ad is skipped, dismissed or times out, or when no network is left to try.
 */
package app.ads

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.clock.AppInfo
import app.support.DownloadConfirmHolder
import com.blankj.utilcode.util.SPUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.dravabex.shizhong.entity.api.ad.Platform
import adsdk.AdSdk
import adsdk.AdCallback

internal object SplashAdManager {
    // Each network falls back to the other one only while the other has not failed yet.
    private var ttFailed = false
    private var gdtFailed = false
    /**
     * Holds the most recently created GDT ad so that onADLoaded can attach a download-confirm
     * listener to it.
     */
    private var gdtSplashAd: SplashAD? = null

    fun loadTtSplash(
        activity: Activity,
        container: ViewGroup,
        skipView: TextView,
        callback: AdCallback
    ) {
        val ttSplashAdLoadListener = TtSplashLoadListener(callback, activity, container, skipView)
        // When AdSdk is not ready, this returns without loading and without calling callback.
        if (AdSdk.isReady()) {
            // The request asks for 1080x1920 images and passes 3000 as the load timeout.
            AdSdk.ttAdManager
                .createAdNative(activity)
                .loadSplashAd(
                    AdSlot.Builder()
                        .setCodeId(AdSettings.getAdCodeId(Platform.TT))
                        .setImageAcceptedSize(1080, 1920)
                        .build(), ttSplashAdLoadListener, 3000
                )
        }
    }

    private class TtSplashLoadListener constructor(
        private val callback: AdCallback,
        private val activity: Activity,
        private val container: ViewGroup,
        private val skipView: TextView
    ) : TTAdNative.SplashAdListener {
        override fun onSplashAdLoad(ad: TTSplashAd?) {
            // loaded() is reported before the view is attached. Any earlier children are removed
            // first, so the container shows only this splash.
            callback.loaded()
            if (container.childCount > 0) {
                container.removeAllViews()
            }
            container.addView(ad?.splashView)
            ad?.setSplashInteractionListener(TtSplashInteractionListener(callback))
        }

        override fun onError(code: Int, message: String?) {
            // The TT failure is recorded before the fallback check, so a later GDT onNoAD will not
            // send the flow back to TT. GDT is tried only if it has not failed and its code id is
            // non-empty. The id comes out empty only when the stored config supplies an empty
            // splash id, because otherwise the placeholder is used.
            ttFailed = true
            if (!gdtFailed && !TextUtils.isEmpty(AdSettings.getAdCodeId(Platform.TX))) {
                val gdtSplashListener = GdtSplashListener(callback, activity, container, skipView)
                val splashAD =
                    SplashAD(
                        activity,
                        AdSettings.getAdCodeId(Platform.TX),
                        gdtSplashListener,
                        3000
                    )
                splashAD.fetchAndShowIn(container)
                gdtSplashAd = splashAD
            } else {
                callback.finish()
            }
        }

        /**
         * A timeout ends the splash at once, without trying GDT as onError does.
         */
        override fun onTimeout() {
            callback.finish()
        }

        private class TtSplashInteractionListener(private val callback: AdCallback) :
            TTSplashAd.AdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                // Each click adds one to the persisted splash click count, so a stored 2 becomes
                // 3.
                val count = AdSdk.getCount("SPLASH_AD") + 1
                SPUtils.getInstance().put(AdSdk.countKey("SPLASH_AD"), count)
            }

            /**
             * Showing the ad needs no action here.
             */
            override fun onAdShow(view: View?, type: Int) {}

            override fun onAdSkip() {
                callback.finish()
            }

            override fun onAdTimeOver() {
                callback.finish()
            }
        }
    }

    /**
     * Unlike loadTtSplash, this does not check AdSdk.isReady. It creates a GDT ad with a 3000
     * timeout and shows it directly in the container.
     */
    fun loadGdtSplash(
        activity: Activity,
        container: ViewGroup,
        skipView: TextView,
        callback: AdCallback
    ) {
        val gdtSplashListener = GdtSplashListener(callback, activity, container, skipView)
        val splashAD =
            SplashAD(
                activity,
                AdSettings.getAdCodeId(Platform.TX),
                gdtSplashListener,
                3000
            )
        splashAD.fetchAndShowIn(container)
        gdtSplashAd = splashAD
    }

    private class GdtSplashListener(
        private val callback: AdCallback,
        private val activity: Activity,
        private val container: ViewGroup,
        private val skipView: TextView
    ) : SplashADListener {
        /**
         * The ad closing is treated like the end of the splash.
         */
        override fun onADDismissed() {
            callback.finish()
        }

        override fun onNoAD(error: AdError?) {
            gdtFailed = true
            // Falling back to TT needs three things: TT has not failed, the TT code id is
            // non-empty, and AdSdk.canRetry allows another splash attempt. In every other case the
            // splash ends.
            if (!ttFailed && !TextUtils.isEmpty(AdSettings.getAdCodeId(Platform.TT)) && AdSdk.canRetry("SPLASH_AD")) {
                val ttSplashLoadListener = TtSplashLoadListener(callback, activity, container, skipView)
                if (AdSdk.isReady()) {
                    AdSdk.ttAdManager
                        .createAdNative(activity)
                        .loadSplashAd(
                            AdSlot.Builder()
                                .setCodeId(AdSettings.getAdCodeId(Platform.TT))
                                .setImageAcceptedSize(1080, 1920)
                                .build(), ttSplashLoadListener, 3000
                        )
                }
            } else {
                callback.finish()
            }
        }

        /**
         * Presence, clicks, countdown ticks and exposure need no handling.
         */
        override fun onADPresent() {}
        override fun onADClicked() {}
        override fun onADTick(millisUntilFinished: Long) {}
        override fun onADExposure() {}
        override fun onADLoaded(expireTimestamp: Long) {
            // The download-confirm listener is attached only on the huawei channel, before
            // loaded() is reported.
            if (AppInfo.channel == "huawei") gdtSplashAd?.setDownloadConfirmListener(DownloadConfirmHolder.downloadListener)
            callback.loaded()
        }
    }
}
