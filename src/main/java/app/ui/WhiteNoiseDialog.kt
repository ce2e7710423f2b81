/*
 * Shows the white-noise sounds as a horizontal, centre-scrolling list, with the caller's current
 * sound selected. On each resume, it unlocks VIP sounds already picked today, reloads the list,
 * scrolls to the selection, and re-subscribes a ChangeObserver to the view model's download
 * results. Item clicks go through ClickDispatcher. The daily unlock keys are written by
 * WhiteNoiseSelectAction, which also starts the download.
 */
package app.ui

import app.base.BaseDialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.clock.WhiteNoiseStore
import app.clock.adapter.WhiteNoiseAdapter
import app.listener.ClickDispatcher
import app.listener2.ChangeObserver
import app.listener2.MultiClickListener
import app.ui.binding.RecyclerBinding
import app.viewmodel.WhiteNoiseViewModel
import com.blankj.utilcode.util.SPUtils
import com.dravabex.shizhong.R
import com.dravabex.shizhong.base.BaseApplication
import com.dravabex.shizhong.entity.WhiteNoise
import com.dravabex.shizhong.entity.WhiteNoiseScene
import com.dravabex.shizhong.ui.view.CenterLayoutManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * whiteNoiseName picks the item selected on resume. onDismiss runs only for the
 * STOPWATCH_WHITE_NOISE scene.
 */
class WhiteNoiseDialog @JvmOverloads constructor(
  private val whiteNoiseUseType: WhiteNoiseScene = WhiteNoiseScene.UNKNOWN,
  private val whiteNoiseName: String = BaseApplication.instance.resources.getString(R.string.dialog_select_music_wu),
  val onSelectWhiteNoise: (WhiteNoise) -> Unit = DefaultWhiteNoiseSelect,
  private val onDismiss: () -> Unit = EmptyAction
) : BaseDialogFragment() {

  companion object {
    @JvmField
    val CODE = 0
  }

  object DefaultWhiteNoiseSelect : (WhiteNoise) -> Unit {
    override fun invoke(whiteNoise: WhiteNoise) {}
  }

  val adapter: WhiteNoiseAdapter by lazy { WhiteNoiseAdapter() }
  lateinit var binding: RecyclerBinding

  @JvmField
  var layoutManager: CenterLayoutManager? = null
  val viewModel by viewModels<WhiteNoiseViewModel>()
  var loadingDialog: LoadingDialog? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = RecyclerBinding.inflate(layoutInflater)
    // The layout manager is kept in a field so onResume can use it to smooth-scroll to the
    // selected item.
    layoutManager = CenterLayoutManager(context, RecyclerView.HORIZONTAL, false)
    binding.recyclerWhiteNoise.layoutManager = layoutManager
      binding.recyclerWhiteNoise.adapter = adapter
    (binding.recyclerWhiteNoise.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
      adapter.setOnItemClickListener(ClickDispatcher(this))
    binding.root.setOnClickListener(MultiClickListener(this))
    return binding.root
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    if(whiteNoiseUseType == WhiteNoiseScene.STOPWATCH_WHITE_NOISE) {
      onDismiss.invoke()
    }
  }

  override fun onResume() {
    super.onResume()
    // a VIP sound stays unlocked when it is already recorded for today
    WhiteNoiseStore.randomList?.forEach {
      if (it.isVip) {
        // The key is "white_noise", then the local date as yyyyMMdd, then the sound's name, so the
        // unlock ends at midnight. This loop only clears isVip on the shared store items and never
        // sets it back to true.
        it.isVip = !SPUtils.getInstance().getBoolean("white_noise${SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(Date())}${it.name}", false)
      }
    }
    WhiteNoiseStore.randomList?.let { adapter.setList(it) }
    adapter.selectByName(whiteNoiseName)
    val pos = adapter.selectedPosition
    // No scroll happens for position 0, which is already at the start, or for any negative value.
    if (pos > 0) {
      layoutManager?.smoothScrollToPosition(binding.recyclerWhiteNoise, RecyclerView.State(), pos)
    }

    // Registered on every resume with the same view lifecycle owner; the last resume's observer is
    // removed first, so each result is handled once.
    viewModel.downloadResult.removeObservers(viewLifecycleOwner)
    viewModel.downloadResult.observe(viewLifecycleOwner, ChangeObserver(this))
  }

}
