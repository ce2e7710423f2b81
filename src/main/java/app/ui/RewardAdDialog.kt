/*
 * Shows a full-screen dialog whose title, texts and action button depend on the type given at
 * construction. Types 0 and 1 start a reward video, and type 2 opens the VIP activity. Starting a
 * video does several things in order: it picks an ad platform, flips and persists the platform for
 * the next request, and can stop early for the huawei channel. It then hands a RewardFlow wrapping
 * this dialog's callback to RewardAdManager and either shows the cached ad or reloads it and
 * reports not ready. On reward, the caller's listener runs and the dialog closes. On error, a
 * toast is shown.
 */
package app.ui

import app.base.BaseDialogFragment
import ad.RewardAdManager
import ad.RewardCallback
import adflow.RewardFlow
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clock.AppInfo
import app.ads.CutoffChecker
import app.ads.AdSettings
import app.ui.binding.RewardDialogBinding
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.entity.api.ad.Platform
import com.dravabex.shizhong.ui.activity.OpenVipActivity
import config.AppState
import java.util.Objects

/**
 * A type of 0, 1 or 2 selects the layout. Any other value leaves the inflated texts untouched and
 * only the close button works. watchAdListener runs only from onReward.
 */
class RewardAdDialog @JvmOverloads constructor(
    private val type: Int = 0,
    private val watchAdListener: () -> Unit = EmptyWatchAdListener
) : BaseDialogFragment() {

  object EmptyWatchAdListener : () -> Unit {
    override fun invoke() {}
  }

  private lateinit var binding: RewardDialogBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NO_TITLE, R.style.DialogFullScreen)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    binding = RewardDialogBinding.inflate(layoutInflater)

    // This default close handler covers types outside 0 to 2. Each branch below sets an identical
    // one again.
    binding.closeButton.setOnClickListener {
      dismissAllowingStateLoss()
    }
    when (type) {
      0 -> {
        binding.titleText.text = getString(R.string.get_wechat_red_packet_tip)
        binding.actionButton.text = getString(R.string.start)
        binding.subtitleText.text = getString(R.string.watch_ad_to_get_wechat_red_packet)

        binding.noteText.visibility = View.GONE

        binding.actionButton.setOnClickListener {
          showRewardVideo()
        }
        binding.closeButton.setOnClickListener {
          dismissAllowingStateLoss()
        }
      }
      1 -> {
        binding.titleText.text = getString(R.string.start)
        binding.actionButton.text = getString(R.string.open_sound_recording)
        binding.subtitleText.text = getString(R.string.start_record_tip)
        binding.noteText.visibility = View.GONE
        binding.actionButton.setOnClickListener {
          showRewardVideo()
        }

        binding.closeButton.setOnClickListener {
          dismissAllowingStateLoss()
        }
      }
      2 -> {
        binding.titleText.text = getString(R.string.vip_tip_title)
        binding.actionButton.text = getString(R.string.start)
        binding.subtitleText.text = getString(R.string.vip_tip_text)
        binding.subtitleText.setTextColor(Color.parseColor("#F6C955"))
        binding.noteText.text = getString(R.string.vip_tip_text_note)
        binding.noteText.setTextColor(Color.parseColor("#40F0F0F0"))
        binding.noteText.visibility = View.VISIBLE
        binding.actionButton.setOnClickListener {
          // The dialog is cancelled before the activity starts, so going back from the VIP screen
          // does not show the dialog again.
          dialog?.cancel()
          startActivity(Intent(requireContext(), OpenVipActivity::class.java))
        }

        binding.closeButton.setOnClickListener {
          dismissAllowingStateLoss()
        }
      }
    }

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    dialog?.apply {
      // 设置点击外部不消失
      setCancelable(false)
    }
  }

  fun showRewardVideo() {
    val activity = requireActivity()
    val rewardCallback = object : RewardCallback {
      override fun onReward() {
        watchAdListener()
        dismissAllowingStateLoss()
      }

      override fun onError() {
        ToastUtils.showShort(getString(R.string.ad_empty))
      }
    }
    val spUtils = SPUtils.getInstance()
    // The platform is taken from AdSettings first. If that is null, it comes from the saved JSON,
    // or TX when nothing is saved.
    var platform = AdSettings.currentPlatform
    if (platform == null) {
      val saved = spUtils.getString("SP_KEY_AD_PLATFORM", null)
      platform = if (!saved.isNullOrEmpty()) {
        AppState.moshi().adapter(Platform::class.java).fromJson(saved)
      } else {
        Platform.TX
      }
    }
    // alternate between the two platforms on each request
    if (platform == Platform.TX) {
      AdSettings.currentPlatform = Platform.TT
    }
    if (platform == Platform.TT) {
      AdSettings.currentPlatform = Platform.TX
    }
    // Persisted even when the local platform matched neither value, in which case
    // AdSettings.currentPlatform is stored unchanged.
    spUtils.put("SP_KEY_AD_PLATFORM", AppState.moshi().adapter(Platform::class.java).toJson(AdSettings.currentPlatform))
    // fromJson can return null for the saved string, so TX is used as the fallback.
    if (platform == null) {
      platform = Platform.TX
    }
    // This early return comes after the platform flip has already been saved, so a blocked attempt
    // still moves the rotation forward. The user gets no feedback.
    if (!CutoffChecker.isPastCutoff() && AppInfo.getChannel() == "huawei") {
      return
    }
    Objects.toString(platform)
    // The flow is set as the manager's callback before any show or load, so the ad's result is
    // routed through rewardFlow to this dialog's callback.
    val rewardFlow = RewardFlow(rewardCallback)
    RewardAdManager.callback = rewardFlow
    if (RewardAdManager.isInitialized && RewardAdManager.isLoaded) {
      val current = RewardAdManager.rewardVideoAd
      // A video that has already been shown can't be shown again. The else branch reloads it
      // instead of showing it.
      if (current != null && !current.hasShown()) {
        RewardAdManager.rewardVideoAd?.let { ad ->
          if (ad.isValid) {
            ad.showAD()
          } else {
            // An invalid ad is reloaded, and the user is told right away that it is not ready,
            // instead of waiting for the load.
            ad.loadAD()
            rewardFlow.onNotReady()
          }
        }
      } else {
        RewardAdManager.rewardVideoAd?.loadAD()
        rewardFlow.onNotReady()
      }
    } else {
      rewardFlow.onNotReady()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  companion object {
    /**
     * Matches the default value of the type constructor argument.
     */
    const val DEFAULT_FLAG = 0
  }
}
