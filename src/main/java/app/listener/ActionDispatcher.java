/*
 * Packs two groups of callbacks behind one class: taps in a clock-text list, a theme picker and a
 * ringtone dialog, and ExoPlayer analytics events that a ListenerSet replays to each of its
 * listeners. Each constructor stores a fixed kind code and two captured objects, and each
 * interface method casts owner and argument back to the types that constructor took, so an
 * instance only works with the interface its kind targets. The tap branches first change adapter
 * selection or data, then save or report the change through view models, singletons and
 * coroutines, and finally scroll or refresh the views.
 */
package app.listener;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.exoplayer2.metadata.Metadata;
import com.dravabex.shizhong.R;
import com.dravabex.shizhong.base.BaseApplication;
import com.dravabex.shizhong.entity.ClockText;
import com.dravabex.shizhong.entity.RingTone;
import com.dravabex.shizhong.entity.skin.Skin;
import com.dravabex.shizhong.entity.skin.SkinJsonAdapter;
import com.dravabex.shizhong.ui.view.CenterLayoutManager;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.InputStream;
import java.util.Objects;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import okio.Buffer;

import app.clock.adapter.ClockTextAdapter;
import app.clock.adapter.IconAdapter;
import app.clock.ClockTextProvider;
import app.clock.EventTracker;
import app.clock.ReportUseRingTask;
import app.clock.ReportUseSkinTask;
import app.clock.UserBehaviorReporter;
import app.clock.UserSession;
import config.AppState;
import app.base.BaseDialogFragment;
import model.IconItem;
import app.picker.ThemeSelectFragment;
import app.ui.ClockListFragment;
import app.ui.RewardAdDialog;
import app.ui.RingtoneDialog;
import app.ui.binding.ClockListBinding;
import app.ui.binding.FragmentClockSizeBinding;
import app.ui.binding.RingtoneDialogBinding;
import app.viewmodel.AddOrDeleteClockTextViewModel;
import app.viewmodel.ClockViewModel;
import app.viewmodel.DeleteClockTextCoroutine;
import app.viewmodel.DownloadRingCoroutineKt;
import app.clock.SilentExceptionHandler;
import app.viewmodel.SelectRingToneViewModel;
import app.viewmodel.ViewModelErrorHandler;

// Shared callback; kind selects which captured owner/argument pair a call works on.
public final class ActionDispatcher implements ListenerSet.Event, OnItemClickListener, OnItemChildClickListener {
    /**
     * Set by whichever constructor ran; onItemChildClick tests it for 11, invoke tests it for 1,
     * 3, 4, 5, 7 and 8, and onItemClick never reads it.
     */
    public final int kind;
    /**
     * First captured object: the fragment or layout manager a tap works on, or the analytics
     * EventTime an event carries.
     */
    public final Object owner;
    /**
     * Second captured object: the header view, layout manager or dialog for taps, or the event
     * payload passed to the analytics listener.
     */
    public final Object argument;

    /**
     * Child clicks: handles kind 11 (delete a clock text) and, for every other kind, kind 12 (apply
     * a theme skin). Checked exceptions from the asset read are rethrown unwrapped.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter itemListAdapter, View view, int position) {
        // The try wraps both branches so that any checked exception, such as an IOException from
        // opening a missing skin asset, leaves through rethrow unchanged instead of being wrapped.
        try {
            switch (kind) {
                case 11:
                    {
                        // Kind 11 pairs the clock-text list fragment with the header view that is
                        // put back once the list becomes empty.
                        ClockListFragment clockListFragment = (ClockListFragment) owner;
                        View header = (View) argument;
                        Intrinsics.checkNotNullParameter(clockListFragment, "this$0");
                        // The tapped item is fetched first so that it can still be sent to the
                        // delete coroutine and tested for isSelect after it leaves the adapter's
                        // list.
                        ClockText item = clockListFragment.getAdapter().getData().get(position);
                        ClockTextAdapter adapter = clockListFragment.getAdapter();
                        int indexOf = adapter.getData().indexOf(item);
                        // indexOf gives -1 when the item is not found, and the size check keeps
                        // remove inside the list; when either test fails no row is removed, but
                        // the delete and the later steps still run.
                        if (indexOf != -1 && indexOf < adapter.getData().size()) {
                            adapter.getData().remove(indexOf);
                            // Adapter positions count the header row, so the data index shifts by
                            // one when a header is present: a header plus indexOf 2 gives adapter
                            // position 3.
                            int adapterPosition = (adapter.hasHeaderLayout() ? 1 : 0) + indexOf;
                            adapter.notifyItemRemoved(adapterPosition);
                            // When the list has just become empty, a full refresh follows the
                            // removal notice.
                            if (adapter.getData().size() == 0) {
                                adapter.notifyDataSetChanged();
                            }
                            // Rows after the removed one are rebound so that their positions stay
                            // current; with adapter position 3 and four items left, the range is
                            // (3, 1).
                            adapter.notifyItemRangeChanged(adapterPosition, adapter.getData().size() - adapterPosition);
                        }
                        // If viewModel was never set, this throws after the row has left the
                        // adapter, and the delete coroutine is not launched.
                        AddOrDeleteClockTextViewModel deleteViewModel = clockListFragment.viewModel;
                        if (deleteViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.checkNotNullParameter(item, "clockText");
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(deleteViewModel);
                        // The delete runs asynchronously in the view model's scope, so it can
                        // finish after this method returns; SilentExceptionHandler is placed in
                        // the coroutine context as that job's exception handler.
                        BuildersKt.launch(viewModelScope, new SilentExceptionHandler(CoroutineExceptionHandler.Key), CoroutineStart.DEFAULT, new DeleteClockTextCoroutine(item));
                        // The fragment's selectedItem takes over only when the deleted item was
                        // selected. item is reassigned to it, its text goes to onClick, it is
                        // marked selected, stored through ClockTextProvider and reported as
                        // default_text_use. A null selectedItem skips all of this.
                        if (item.isSelect && (item = clockListFragment.selectedItem) != null) {
                            clockListFragment.onClick.invoke(item.clockTextString);
                            item.isSelect = true;
                            ClockTextProvider.INSTANCE.updateClockText(item);
                            UserBehaviorReporter.INSTANCE.reportUseTextUse("default_text_use", item.clockTextString);
                        }
                        // Once the list is empty, display mode returns to 0, the mode in which
                        // ClickDispatcher's clock-list branch moves the highlight. The added texts
                        // are then reloaded with getAllAddClockText(true), and the empty state is
                        // recomputed from the now empty data.
                        if (clockListFragment.getAdapter().getData() != null && clockListFragment.getAdapter().getData().size() == 0) {
                            Intrinsics.checkNotNullExpressionValue(header, "header");
                            // The index and orientation are left at their defaults.
                            clockListFragment.getAdapter().setHeaderView(header);
                            clockListFragment.getAdapter().setDisplayMode(0);
                            AddOrDeleteClockTextViewModel addListViewModel = clockListFragment.viewModel;
                            if (addListViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            addListViewModel.getAllAddClockText(true);
                            ClockListBinding clockTextListBinding = clockListFragment.binding;
                            if (clockTextListBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            clockTextListBinding.toggleText.setText(clockListFragment.getString(R.string.clock_text_remove));
                            clockListFragment.updateEmptyState(clockListFragment.getAdapter().getData());
                        }
                        return;
                    }
                default:
                    {
                        // Kind 12 pairs the theme picker fragment with the layout manager used for
                        // the final scroll.
                        ThemeSelectFragment themeSelectFragment = (ThemeSelectFragment) owner;
                        CenterLayoutManager centerLayoutManager = (CenterLayoutManager) argument;
                        Intrinsics.checkNotNullParameter(themeSelectFragment, "this$0");
                        Intrinsics.checkNotNullParameter(centerLayoutManager, "$centerLayoutManager");
                        IconAdapter adapter = themeSelectFragment.getAdapter();
                        // The highlight moves before anything is loaded: the old and new rows are
                        // both rebound, and tapping the row that is already selected rebinds it
                        // twice.
                        int previousPosition = adapter.selectedPosition;
                        adapter.selectedPosition = position;
                        adapter.notifyItemChanged(previousPosition);
                        adapter.notifyItemChanged(adapter.selectedPosition);
                        IconItem iconItem = themeSelectFragment.getAdapter().getData().get(position);
                        Objects.toString(iconItem);
                        String skinName = iconItem.name;
                        Intrinsics.checkNotNullParameter(skinName, "name");
                        BaseApplication.Companion companion = BaseApplication.Companion;
                        // The icon name picks an asset folder, so the name blue opens
                        // skins/skin_blue/config.json. A missing asset throws here, when only the
                        // highlight has changed.
                        InputStream open = companion.getInstance().getResources().getAssets().open("skins/skin_" + skinName + "/config.json");
                        Skin skin;
                        try {
                            Moshi moshi = AppState.getMoshi();
                            JsonAdapter<Skin> skinAdapter = new SkinJsonAdapter(moshi);
                            // The whole asset is copied into an okio Buffer, which
                            // SkinJsonAdapter, built on the shared Moshi instance, then parses in
                            // one pass.
                            Buffer buffer = new Buffer();
                            Intrinsics.checkNotNullExpressionValue(open, "inputStream");
                            buffer.readFrom(open);
                            skin = skinAdapter.fromJson(buffer);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(open, th);
                            }
                        }
                        // On the normal path the stream is closed once parsing has finished and
                        // before the skin is applied.
                        CloseableKt.closeFinally(open, null);
                        // A null result from fromJson, such as a literal null in the file, leaves
                        // the skin, the preferences and the scroll as they were; only the
                        // highlight has moved.
                        if (skin != null) {
                            skin.toString();
                            // Effects run in this order: save the skin, post it to the preview
                            // LiveData (delivered later on the main thread), clear the stored home
                            // background, call the picker's onSelectStyle, report the use in the
                            // background, then apply the skin with changeSkin.
                            companion.getInstance().saveSkin(skin);
                            themeSelectFragment.getViewModel().getPreviewSkinType().postValue(skin);
                            // Stores a null string under home_clock_background, the key that
                            // ClickDispatcher's kind-11 branch fills with a type-0 background's
                            // JSON.
                            SPUtils.getInstance().put("home_clock_background", (String) null);
                            themeSelectFragment.getOnSelectStyle().invoke();
                            // The report runs on UserBehaviorReporter's own scope with an empty
                            // context, so it is not tied to this fragment and does not hold up
                            // changeSkin.
                            BuildersKt.launch(UserBehaviorReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportUseSkinTask(skin));
                            companion.getInstance().changeSkin(null, skin);
                            FragmentClockSizeBinding recyclerBinding = themeSelectFragment.binding;
                            if (recyclerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView recyclerDisplay = recyclerBinding.recyclerDisplay;
                            Intrinsics.checkNotNullExpressionValue(recyclerDisplay, "binding.recyclerDisplay");
                            // The scroll target is one past the tapped index, so tapping icon 0
                            // scrolls to position 1. A missing binding throws only after the skin
                            // has already been applied.
                            centerLayoutManager.smoothScrollToPosition(recyclerDisplay, new RecyclerView.State(), position + 1);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // Passes every throwable on unchanged; rethrow never returns, and the throw keyword
            // here only ends the method's control flow.
            throw rethrow(thrown);
        }
    }

    /**
     * Item clicks, kind 10: a ringtone tap scrolls to the row, starts the download, and then either
     * asks for VIP unlock or reports the use.
     */
    @Override
    public void onItemClick(BaseQuickAdapter itemListAdapter, View view, int position) {
        // kind is not tested: owner and argument are always cast to the kind-10 pair, so this
        // listener fits only instances made by that constructor.
        CenterLayoutManager centerLayoutManager = (CenterLayoutManager) owner;
        RingtoneDialog ringtoneDialog = (RingtoneDialog) argument;
        Intrinsics.checkNotNullParameter(centerLayoutManager, "$ringtoneLayoutManager");
        Intrinsics.checkNotNullParameter(ringtoneDialog, "this$0");
        RingtoneDialogBinding ringtoneDialogBinding = ringtoneDialog.binding;
        if (ringtoneDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView rvRingtone = ringtoneDialogBinding.recyclerView;
        Intrinsics.checkNotNullExpressionValue(rvRingtone, "binding.rvRingtone");
        // The ringtone list scrolls to the tapped index itself, without the +1 offset the theme
        // picker uses.
        centerLayoutManager.smoothScrollToPosition(rvRingtone, new RecyclerView.State(), position);
        RingTone ringTone = ringtoneDialog.getAdapter().getData().get(position);
        SelectRingToneViewModel selectRingToneViewModel = ringtoneDialog.getViewModel();
        Objects.requireNonNull(selectRingToneViewModel);
        Intrinsics.checkNotNullParameter(ringTone, "ringTone");
        // The download starts before the VIP check, so a locked ringtone is still fetched while
        // the unlock dialog shows.
        DownloadRingCoroutineKt.downloadRing(selectRingToneViewModel, ringTone);
        // A VIP ringtone tapped by a non-VIP user opens RewardAdDialog(1) in the child fragment
        // manager and returns, which skips the tracking and the use report.
        if (ringTone.isVip && !UserSession.isVip()) {
            BaseDialogFragment vipUnlockDialog = new RewardAdDialog(1);
            FragmentManager childFragmentManager = ringtoneDialog.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            vipUnlockDialog.show(childFragmentManager, "VipUnlockDialog");
            return;
        }
        // Reached only when the ringtone is free or the user is VIP; VIP ringtones are tracked
        // under the dialog's simple class name.
        if (ringTone.isVip) {
            EventTracker.INSTANCE.track(RingtoneDialog.class.getSimpleName(), "vip");
        }
        // The report uses the dialog's selectedRingtone, not the tapped ringTone; when that field
        // is null, no report is sent.
        RingTone selectedRingtone = ringtoneDialog.selectedRingtone;
        if (selectedRingtone != null) {
            String ringName = selectedRingtone.name;
            Intrinsics.checkNotNullParameter(ringName, "ringName");
            BuildersKt.launch(UserBehaviorReporter.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportUseRingTask(ringName));
        }
    }

    /**
     * Forwards one player event to an analytics listener; each kind matches one constructor, and any
     * kind not listed, including 9, reaches the audio-attributes default.
     */
    @Override
    public void invoke(Object listener) {
        // ListenerSet calls this once for each registered listener, so the same captured EventTime
        // and payload reach every analytics listener.
        switch (kind) {
            case 1:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
                    Metadata metadata = (Metadata) argument;
                    ((AnalyticsListener) listener).onMetadata(eventTime, metadata);
                    return;
                }
            case 3:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
                    PlaybackException playbackException = (PlaybackException) argument;
                    ((AnalyticsListener) listener).onPlayerError(eventTime, playbackException);
                    return;
                }
            case 4:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
                    VideoSize videoDimensions = (VideoSize) argument;
                    AnalyticsListener analyticsListener = (AnalyticsListener) listener;
                    // The whole VideoSize object goes to the newer overload first.
                    analyticsListener.onVideoSizeChanged(eventTime, videoDimensions);
                    // Both size callbacks fire in this order; the second takes the size's parts.
                    analyticsListener.onVideoSizeChanged(eventTime, videoDimensions.width, videoDimensions.height, videoDimensions.unappliedRotationDegrees, videoDimensions.pixelWidthHeightRatio);
                    return;
                }
            case 5:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
                    MediaMetadata value = (MediaMetadata) argument;
                    ((AnalyticsListener) listener).onMediaMetadataChanged(eventTime, value);
                    return;
                }
            case 7:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
                    PlaybackParameters value = (PlaybackParameters) argument;
                    ((AnalyticsListener) listener).onPlaybackParametersChanged(eventTime, value);
                    return;
                }
            case 8:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
                    Player.Commands value = (Player.Commands) argument;
                    ((AnalyticsListener) listener).onAvailableCommandsChanged(eventTime, value);
                    return;
                }
            default:
                {
                    AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) owner;
                    AudioAttributes audioSettings = (AudioAttributes) argument;
                    ((AnalyticsListener) listener).onAudioAttributesChanged(eventTime, audioSettings);
                    return;
                }
        }
    }

    /**
     * Kind 12: theme icon click, handled by the default branch of onItemChildClick.
     */
    public ActionDispatcher(ThemeSelectFragment owner, CenterLayoutManager argument) {
        kind = 12;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 10: ringtone item click, handled in onItemClick.
     */
    public ActionDispatcher(CenterLayoutManager owner, RingtoneDialog argument) {
        kind = 10;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 3: forwards the PlaybackException through onPlayerError.
     */
    public ActionDispatcher(AnalyticsListener.EventTime owner, PlaybackException argument) {
        kind = 3;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 5: forwards the MediaMetadata through onMediaMetadataChanged.
     */
    public ActionDispatcher(AnalyticsListener.EventTime owner, MediaMetadata argument) {
        kind = 5;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 1: forwards stream Metadata through onMetadata.
     */
    public ActionDispatcher(AnalyticsListener.EventTime owner, Metadata argument) {
        kind = 1;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 7: forwards the new speed and pitch settings through onPlaybackParametersChanged.
     */
    public ActionDispatcher(AnalyticsListener.EventTime owner, PlaybackParameters argument) {
        kind = 7;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 8: forwards the player's available Player.Commands through onAvailableCommandsChanged.
     */
    public ActionDispatcher(AnalyticsListener.EventTime owner, Player.Commands argument) {
        kind = 8;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 9: forwards the AudioAttributes through onAudioAttributesChanged.
     */
    public ActionDispatcher(AnalyticsListener.EventTime owner, AudioAttributes argument) {
        kind = 9;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 4: forwards a VideoSize through both onVideoSizeChanged overloads.
     */
    public ActionDispatcher(AnalyticsListener.EventTime owner, VideoSize argument) {
        kind = 4;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 11: the header view is kept so that the delete branch can put it back once the last
     * clock text is gone.
     */
    public ActionDispatcher(ClockListFragment owner, View argument) {
        kind = 11;
        this.owner = owner;
        this.argument = argument;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time; at the call site T
        // is inferred as RuntimeException, which is why a checked throwable passes through with no
        // throws clause.
        throw (T) thrown;
    }
}
