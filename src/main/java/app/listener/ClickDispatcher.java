/*
 * Routes taps from several pickers and lists, plus three ExoPlayer hooks, through one class whose
 * constructor fixes a kind code and a single captured owner. Each callback either switches on kind
 * or ignores it, and casts owner back to the type its constructor took, so an instance serves only
 * the interface that matches its kind. The tap branches move the adapter's highlight, scroll with
 * the owner's layout manager and hold VIP items behind RewardAdDialog. They then store the choice
 * through SPUtils, a view model or ClockTextProvider. The player hooks wrap the owner in ExoPlayer
 * types: an event batch, a codec score and a FLAC sample number.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.entity.ClockBackground;
import com.dravabex.shizhong.entity.ClockBackgroundJsonAdapter;
import com.dravabex.shizhong.entity.ClockText;
import com.dravabex.shizhong.entity.WhiteNoise;
import com.dravabex.shizhong.ui.activity.SelectPhotoActivity;
import com.dravabex.shizhong.ui.activity.StopWatchActivity;
import com.dravabex.shizhong.ui.view.CenterLayoutManager;
import com.dravabex.shizhong.ui.view.LooperLayoutManager;
import com.dravabex.shizhong.ui.view.StopWatchRecycleView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.clock.adapter.ClockTextAdapter;
import app.clock.adapter.ClockThemeAdapter;
import app.clock.adapter.ColorFilterAdapter;
import app.clock.adapter.MultiplierAdapter;
import app.clock.ClockTextProvider;
import app.clock.EventTracker;
import app.clock.UserBehaviorReporter;
import app.clock.UserSession;
import config.AppState;
import config.ClockSettingsStore;
import app.base.BaseDialogFragment;
import livedata.PhotoListHolder;
import model.Album;
import app.picker.ClockSizeFragment;
import app.picker.HomeBackgroundFragment;
import app.picker.SaveBackgroundAction;
import app.picker.SkinColorFragment;
import app.ui.ClockListFragment;
import app.ui.RewardAdDialog;
import app.ui.ThemeListFragment;
import app.ui.WhiteNoiseDialog;
import app.ui.WhiteNoiseSelectAction;
import app.ui.binding.FragmentClockSizeBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.SelectPhotoBinding;
import app.ui.binding.StopWatchBinding;
import app.viewmodel.ClockViewModel;
import app.viewmodel.SelectPhotoViewModel;

// Shared callback; kind selects which captured owner a call works on.
public final class ClickDispatcher implements ListenerSet.IterationFinishedEvent,
        OnItemClickListener, OnItemChildClickListener {
    /**
     * Selects the branch each callback runs; every constructor fixes it. Kinds 11 to 13 are child
     * clicks, 6 to 10 are item clicks, and the rest serve the player and extractor interfaces.
     */
    public final int kind;
    /**
     * The object a branch works on; each constructor stores its argument here, and the matching
     * branch casts it back.
     */
    public final Object owner;

    @Override
    public void onItemChildClick(BaseQuickAdapter itemListAdapter, View view, int position) {
        // Any kind other than 11 and 12 falls to the clock-size branch, so the casts there hold
        // only for the kind-13 constructor.
        switch (kind) {
            case 11:
                {
                    // Kind 11: home background picker.
                    HomeBackgroundFragment homeBackgroundFragment = (HomeBackgroundFragment) owner;
                    Intrinsics.checkNotNullParameter(homeBackgroundFragment, "this$0");
                    // With no layout manager yet, the scroll is skipped and the tap is still
                    // handled; with a layout manager but no binding, this throws before any
                    // selection changes.
                    CenterLayoutManager centerLayoutManager = homeBackgroundFragment.layoutManager;
                    if (centerLayoutManager != null) {
                        FragmentClockSizeBinding recyclerBinding = homeBackgroundFragment.binding;
                        if (recyclerBinding != null) {
                            RecyclerView recyclerDisplay = recyclerBinding.recyclerDisplay;
                            Intrinsics.checkNotNullExpressionValue(recyclerDisplay, "binding.recyclerDisplay");
                            // Scrolls one past the tapped index, so background 2 brings position 3
                            // into view.
                            centerLayoutManager.smoothScrollToPosition(recyclerDisplay, new RecyclerView.State(), position + 1);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // lastIndex and the highlight change before the VIP check, so a locked
                    // background shows as selected while the unlock dialog is open. The highlight
                    // index runs one ahead of the data index: lastIndex 2 gives
                    // updateSelection(3).
                    homeBackgroundFragment.lastIndex = position;
                    homeBackgroundFragment.getAdapter().updateSelection(homeBackgroundFragment.lastIndex + 1);
                    ClockBackground clockBackground = homeBackgroundFragment.getAdapter().getData().get(position);
                    if (clockBackground.isVip && !UserSession.isVip()) {
                        // The background and the fragment go into a SaveBackgroundAction handed to
                        // RewardAdDialog(0, ...); this path itself neither saves nor downloads
                        // anything.
                        SaveBackgroundAction saveBackgroundAction = new SaveBackgroundAction(clockBackground, homeBackgroundFragment);
                        BaseDialogFragment vipUnlockDialog2 = new RewardAdDialog(0, saveBackgroundAction);
                        FragmentManager childFragmentManager2 = homeBackgroundFragment.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "childFragmentManager");
                        vipUnlockDialog2.show(childFragmentManager2, "VipUnlockDialog");
                        return;
                    }
                    // Type 0 backgrounds are applied as the skin background colour and also saved as
                    // JSON under home_clock_background; other types are downloaded by the view
                    // model's downloadBgVideo.
                    if (clockBackground.type == 0) {
                        clockBackground.toString();
                        homeBackgroundFragment.getViewModel().updateSkin(null, clockBackground.color, null, null);
                        SPUtils.getInstance().put("home_clock_background", new ClockBackgroundJsonAdapter(AppState.getMoshi()).toJson(clockBackground));
                        clockBackground.toString();
                    } else {
                        homeBackgroundFragment.getViewModel().downloadBgVideo(clockBackground);
                    }
                    return;
                }
            case 12:
                {
                    SkinColorFragment skinColorFragment = (SkinColorFragment) owner;
                    Intrinsics.checkNotNullParameter(skinColorFragment, "this$0");
                    // Kind 12: skin colour swatches. The highlight moves before the colour is
                    // applied, and tapping the swatch that is already selected rebinds that row
                    // twice.
                    ColorFilterAdapter adapter = skinColorFragment.getAdapter();
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previousPosition);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    String color = skinColorFragment.getAdapter().getData().get(position);
                    // The colour fills the first updateSkin slot, while the kind-11 branch passes
                    // its background colour in the second.
                    skinColorFragment.getViewModel().updateSkin(color, null, null, null);
                    return;
                }
            default:
                {
                    // Kind 13, and any other unmatched kind: the clock size list.
                    ClockSizeFragment clockSizeFragment = (ClockSizeFragment) owner;
                    Intrinsics.checkNotNullParameter(clockSizeFragment, "this$0");
                    // The size is read from the tapped row and unboxed to an int before the
                    // highlight moves.
                    int size = clockSizeFragment.getAdapter().getData().get(position).intValue();
                    MultiplierAdapter adapter = clockSizeFragment.getAdapter();
                    int previousPosition = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(previousPosition);
                    adapter.notifyItemChanged(adapter.selectedPosition);
                    // ClockSettingsStore's shared prefs and resources are rebound on every tap, to
                    // a named SPUtils file and the application's resources.
                    ClockSettingsStore.prefs = SPUtils.getInstance("com.blankj.utilcode");
                    ClockSettingsStore.resources = BaseApplication.Companion.getInstance().getResources();
                    SPUtils prefs = ClockSettingsStore.prefs;
                    if (prefs != null) {
                        // Stored as an int under setting_clock_size_key; the null check only skips
                        // this write, and the size is still posted below.
                        prefs.put("setting_clock_size_key", size);
                    }
                    // postValue hands the size to observers later on the main thread, after the
                    // preference write above.
                    clockSizeFragment.getViewModel().getClockSize().postValue(size);
                    return;
                }
        }
    }

    /**
     * Kind 0: ListenerSet calls this once for each listener when a batch of events finishes,
     * wrapping the collected flags in Player.Events together with the captured Player; kind is not
     * checked.
     */
    @Override
    public void invoke(Object listener, FlagSet flags) {
        Player player = (Player) owner;
        ((Player.Listener) listener).onEvents(player, new Player.Events(flags));
    }

    /**
     * Kind 3: a codec that supports the format scores 1, one that does not scores 0, and a codec
     * whose query throws scores -1. MediaCodecUtil's own score interface is private, so this is a
     * plain method.
     */
    public int getScore(Object codec) {
        Format format = (Format) owner;
        MediaCodecInfo codecInfo = (MediaCodecInfo) codec;
        // -1 stays only when isFormatSupported throws DecoderQueryException; any other exception
        // is not caught and propagates to the caller.
        int score = -1;
        try {
            score = codecInfo.isFormatSupported(format) ? 1 : 0;
        } catch (MediaCodecUtil.DecoderQueryException e) {
            // a failed query keeps the score at -1
        }
        return score;
    }

    /**
     * Item taps for kinds 6 to 10; any kind not matched below, including 10, takes the clock-list
     * branch.
     */
    @Override
    public void onItemClick(BaseQuickAdapter itemListAdapter, View view, int position) {
        switch (kind) {
            case 6:
                {
                    // Kind 6: the album picker on the photo selection screen. The binding is read
                    // again at each step, and a missing binding throws at that step, after the
                    // earlier view changes have already been made.
                    SelectPhotoActivity selectPhotoActivity = (SelectPhotoActivity) owner;
                    Intrinsics.checkNotNullParameter(selectPhotoActivity, "this$0");
                    SelectPhotoBinding selectPhotoBinding = selectPhotoActivity.binding;
                    if (selectPhotoBinding != null) {
                        // The album list closes and the arrow turns back to 0 degrees before the
                        // album photos load.
                        selectPhotoBinding.albumList.setVisibility(View.GONE);
                        SelectPhotoBinding arrowBinding = selectPhotoActivity.binding;
                        if (arrowBinding != null) {
                            arrowBinding.arrowIcon.setRotation(0.0f);
                            // The album comes from the album adapter; its name becomes the title,
                            // and its uris replace the photos in the view model's photo result.
                            Album album = selectPhotoActivity.getAlbumAdapter().getData().get(position);
                            SelectPhotoBinding titleBinding = selectPhotoActivity.binding;
                            if (titleBinding != null) {
                                titleBinding.albumTitle.setText(album.name);
                                SelectPhotoViewModel selectPhotoViewModel = selectPhotoActivity.getViewModel();
                                Objects.requireNonNull(selectPhotoViewModel);
                                selectPhotoViewModel.getPhotoResult().setPhotos(album.uris);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                {
                    // Kind 7: the stopwatch scene list. Without a layout manager the tap does
                    // nothing; with one, a missing binding throws.
                    StopWatchActivity stopWatchActivity = (StopWatchActivity) owner;
                    Intrinsics.checkNotNullParameter(stopWatchActivity, "this$0");
                    LooperLayoutManager looperLayoutManager = stopWatchActivity.layoutManager;
                    if (looperLayoutManager != null) {
                        StopWatchBinding stopWatchBinding = stopWatchActivity.binding;
                        if (stopWatchBinding != null) {
                            StopWatchRecycleView stopWatchRecycleView = stopWatchBinding.recyclerCountDownScene;
                            Intrinsics.checkNotNullExpressionValue(stopWatchRecycleView, "binding.recyclerCountDownScene");
                            // Scrolls one past the tapped index, so row 4 scrolls to position 5.
                            looperLayoutManager.smoothScrollToPosition(stopWatchRecycleView, new RecyclerView.State(), position + 1);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    return;
                }
            case 8:
                {
                    // Kind 8: the theme goes to onSelectTheme before the highlight moves, so the
                    // callback runs while the old row is still marked selected.
                    ThemeListFragment themeListFragment = (ThemeListFragment) owner;
                    Intrinsics.checkNotNullParameter(themeListFragment, "this$0");
                    themeListFragment.getOnSelectTheme().invoke(themeListFragment.getThemeAdapter().getData().get(position));
                    ClockThemeAdapter themeAdapter = themeListFragment.getThemeAdapter();
                    int previousPosition = themeAdapter.selectedPosition;
                    themeAdapter.selectedPosition = position;
                    themeAdapter.notifyItemChanged(previousPosition);
                    themeAdapter.notifyItemChanged(themeAdapter.selectedPosition);
                    return;
                }
            case 9:
                {
                    // Kind 9: the white-noise list. The scroll runs first, targets the tapped
                    // index with no offset, and is skipped when the layout manager is null.
                    WhiteNoiseDialog whiteNoiseDialog = (WhiteNoiseDialog) owner;
                    Intrinsics.checkNotNullParameter(whiteNoiseDialog, "this$0");
                    CenterLayoutManager centerLayoutManager = whiteNoiseDialog.layoutManager;
                    if (centerLayoutManager != null) {
                        RecyclerBinding fragmentBinding = whiteNoiseDialog.binding;
                        if (fragmentBinding != null) {
                            RecyclerView recyclerWhiteNoise = fragmentBinding.recyclerWhiteNoise;
                            Intrinsics.checkNotNullExpressionValue(recyclerWhiteNoise, "binding.recyclerWhiteNoise");
                            centerLayoutManager.smoothScrollToPosition(recyclerWhiteNoise, new RecyclerView.State(), position);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    WhiteNoise whiteNoise = whiteNoiseDialog.getAdapter().getData().get(position);
                    // A VIP sound tapped by a non-VIP user opens RewardAdDialog(0, ...) with a
                    // WhiteNoiseSelectAction carrying the sound and the dialog, and returns before
                    // any tracking or download.
                    if (whiteNoise.isVip && !UserSession.isVip()) {
                        BaseDialogFragment vipUnlockDialog = new RewardAdDialog(0, new WhiteNoiseSelectAction(whiteNoise, whiteNoiseDialog));
                        FragmentManager childFragmentManager = whiteNoiseDialog.getChildFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                        vipUnlockDialog.show(childFragmentManager, "VipUnlockDialog");
                        return;
                    }
                    // VIP sounds that reach this point are tracked under the dialog's simple class
                    // name before the audio download starts.
                    if (whiteNoise.isVip) {
                        EventTracker.INSTANCE.track(WhiteNoiseDialog.class.getSimpleName(), "vip");
                    }
                    whiteNoiseDialog.getViewModel().downloadWhiteNoiseAudio(whiteNoise);
                    return;
                }
            default:
                {
                    // Kind 10, and any other unmatched kind: the clock-text list.
                    ClockListFragment clockListFragment = (ClockListFragment) owner;
                    Intrinsics.checkNotNullParameter(clockListFragment, "this$0");
                    // Display mode 1 ignores taps entirely; in any other mode a tap changes the
                    // selection and closes the fragment.
                    if (clockListFragment.getAdapter().getDisplayMode() != 1) {
                        // position holds the previously selected index, and a negative value means
                        // nothing is cleared. Example: with position 2, a tap on 5 clears item 2
                        // and stores it, then selects item 5.
                        if (clockListFragment.position >= 0) {
                            ClockText item = clockListFragment.getAdapter().getItem(clockListFragment.position);
                            item.isSelect = false;
                            item.toString();
                            ClockTextProvider.INSTANCE.updateClockText(item);
                        }
                        clockListFragment.position = position;
                        // When getItem gives null for the new index, nothing is marked, stored,
                        // sent or reported, yet position still moves and the fragment still
                        // closes.
                        ClockText selectedItem = clockListFragment.getAdapter().getItem(clockListFragment.position);
                        if (selectedItem != null) {
                            selectedItem.isSelect = true;
                            selectedItem.toString();
                            ClockTextProvider.INSTANCE.updateClockText(selectedItem);
                            clockListFragment.onClick.invoke(selectedItem.clockTextString);
                            // Only system texts are reported as default_text_use; added texts are
                            // applied without a report.
                            if (selectedItem.isSystem) {
                                UserBehaviorReporter.INSTANCE.reportUseTextUse("default_text_use", selectedItem.clockTextString);
                            }
                        }
                        ClockTextAdapter adapter = clockListFragment.getAdapter();
                        // The highlight moves only in display mode 0; with position 2 and a tap on
                        // 5, rows 2 and 5 are rebound.
                        if (adapter.getDisplayMode() == 0) {
                            int previousPosition = adapter.selectedPosition;
                            adapter.selectedPosition = position;
                            adapter.notifyItemChanged(previousPosition);
                            adapter.notifyItemChanged(adapter.selectedPosition);
                        }
                        // Closes after the choice has been stored through ClockTextProvider and
                        // passed to onClick.
                        clockListFragment.dismiss();
                    }
                    return;
                }
        }
    }

    /**
     * Kind 11: home background taps, handled in onItemChildClick.
     */
    public ClickDispatcher(HomeBackgroundFragment owner) {
        kind = 11;
        this.owner = owner;
    }

    /**
     * Kind 12: skin colour taps, handled in onItemChildClick.
     */
    public ClickDispatcher(SkinColorFragment owner) {
        kind = 12;
        this.owner = owner;
    }

    /**
     * Kind 13: clock size taps, which reach the default branch of onItemChildClick.
     */
    public ClickDispatcher(ClockSizeFragment owner) {
        kind = 13;
        this.owner = owner;
    }

    /**
     * Kind 3: the Format that getScore tests each codec against.
     */
    public ClickDispatcher(Format owner) {
        kind = 3;
        this.owner = owner;
    }

    /**
     * Kind 0: the Player that invoke(listener, flags) passes with each event batch.
     */
    public ClickDispatcher(Player owner) {
        kind = 0;
        this.owner = owner;
    }

    /**
     * Kind 6: album taps, handled in onItemClick.
     */
    public ClickDispatcher(SelectPhotoActivity owner) {
        kind = 6;
        this.owner = owner;
    }

    /**
     * Kind 7: stopwatch scene taps, handled in onItemClick.
     */
    public ClickDispatcher(StopWatchActivity owner) {
        kind = 7;
        this.owner = owner;
    }

    /**
     * Kind 2: the stream metadata that timeUsToTargetTime turns times into sample numbers with.
     */
    public ClickDispatcher(FlacStreamMetadata owner) {
        kind = 2;
        this.owner = owner;
    }

    /**
     * Kind 8: theme list taps, handled in onItemClick.
     */
    public ClickDispatcher(ThemeListFragment owner) {
        kind = 8;
        this.owner = owner;
    }

    /**
     * Kind 10 reaches the default branch of onItemClick, as no case names it.
     */
    public ClickDispatcher(ClockListFragment owner) {
        kind = 10;
        this.owner = owner;
    }

    /**
     * Kind 9: white-noise taps, handled in onItemClick.
     */
    public ClickDispatcher(WhiteNoiseDialog owner) {
        kind = 9;
        this.owner = owner;
    }

    // ExoPlayer's BinarySearchSeeker.SeekTimestampConverter, which is protected, has this shape.
    public long timeUsToTargetTime(long timeUs) {
        // Converts microseconds to a sample number through the captured stream metadata; kind is
        // not checked, so this cast holds only for the kind-2 constructor.
        return ((FlacStreamMetadata) owner).getSampleNumber(timeUs);
    }
}
