package app.listener;

import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.metadata.Metadata;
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
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import okio.Buffer;

import app.clock.adapter.ClockTextAdapter;
import app.clock.adapter.IconAdapter;
import adapterlistener.ItemChildClickListener;
import adapterlistener.ItemClickListener;
import analytics.AnalyticsDispatcher;
import analytics.PlayerAnalyticsListener;
import audio.AudioSettings;
import app.clock.ClockTextProvider;
import app.clock.EventTracker;
import app.clock.ReportUseRingTask;
import app.clock.ReportUseSkinTask;
import clock.SkinRepository;
import app.clock.UserBehaviorReporter;
import app.clock.UserSession;
import config.AppState;
import coroutines.CoroutineLauncher;
import app.base.BaseDialogFragment;
import model.IconItem;
import app.picker.ThemeSelectFragment;
import playerutil.EventFlags;
import playerutil.ListenerList;
import quickadapter.ItemListAdapter;
import trackselection.TrackSelections;
import app.ui.ClockListFragment;
import app.ui.RewardAdDialog;
import app.ui.RingtoneDialog;
import video.VideoDimensions;
import viewbinding.ClockTextListBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.RingtoneDialogBinding;
import app.viewmodel.ClockTextViewModel;
import app.viewmodel.ClockViewModel;
import app.viewmodel.DeleteClockTextCoroutine;
import app.viewmodel.DownloadRingCoroutine;
import app.viewmodel.EmptyExceptionHandler;
import app.viewmodel.SelectRingToneViewModel;
import app.viewmodel.ViewModelErrorHandler;

// Shared callback; kind selects which captured owner/argument pair a call works on.
public final class ActionDispatcher implements ListenerList.Event, ListenerList.FlushEvent, ItemClickListener, ItemChildClickListener {
    /**
     * Selects the branch each callback runs; every constructor fixes it, and a callback reached
     * with a kind it does not switch on falls to its default branch and casts owner and argument
     * to that branch's types.
     */
    public final int kind;
    /**
     * Cast per kind to the type its constructor took; a mismatched kind and owner fails with
     * ClassCastException at the first cast.
     */
    public final Object owner;
    public final Object argument;

    /**
     * Handles kind 11 (delete a clock text) and, for every other kind, kind 12 (apply a theme
     * skin). Checked exceptions from the asset read are rethrown unwrapped.
     */
    @Override
    public void onItemClick(ItemListAdapter itemListAdapter, View view, int position) {
        try {
            switch (kind) {
                case 11:
                    {
                        ClockListFragment clockListFragment = (ClockListFragment) owner;
                        View header = (View) argument;
                        int zero = ClockListFragment.ZERO;
                        Intrinsics.checkNotNullParameter(clockListFragment, "this$0");
                        // Looks the item up by adapter position before removing it, so the same
                        // object is both removed from the list and passed to the delete coroutine.
                        ClockText item = clockListFragment.getAdapter().items.get(position);
                        ClockTextAdapter adapter2 = clockListFragment.getAdapter();
                        int indexOf = adapter2.items.indexOf(item);
                        if (indexOf != -1 && indexOf < adapter2.items.size()) {
                            adapter2.items.remove(indexOf);
                            // Adapter positions count the header row, so with a header, list index
                            // 2 is notified as position 3.
                            int size = (adapter2.hasHeaderLayout() ? 1 : 0) + indexOf;
                            adapter2.notifyItemRemoved(size);
                            // Once the list is empty, a full refresh replaces the per-item
                            // notifications so the empty layout is redrawn.
                            if (adapter2.items.size() == 0) {
                                adapter2.notifyDataSetChanged();
                            }
                            // Rebinds the rows after the removed one, since their positions all
                            // moved up by one.
                            adapter2.notifyItemRangeChanged(size, adapter2.items.size() - size);
                        }
                        ClockTextViewModel clockTextViewModel = clockListFragment.viewModel;
                        if (clockTextViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The delete runs in the view model scope, so it continues even if this
                        // fragment is closed before it finishes.
                        Intrinsics.checkNotNullParameter(item, "clockText");
                        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(clockTextViewModel);
                        CoroutineExceptionHandler.a_2 handlerKey = CoroutineExceptionHandler.a_2.a;
                        CoroutineLauncher.launch(viewModelScope, new EmptyExceptionHandler(handlerKey), 0, new DeleteClockTextCoroutine(item, null), 2, null);
                        // Only when the deleted text was the selected one does selection fall back
                        // to the fragment's selectedItem; item is reassigned here, so the lines
                        // below act on that fallback, not on the deleted text.
                        if (item.isSelect && (item = clockListFragment.selectedItem) != null) {
                            clockListFragment.onClick.invoke(item.clockTextString);
                            // Marked selected before it is stored, so the provider holds the new
                            // selection.
                            item.isSelect = true;
                            ClockTextProvider clockTextProvider = ClockTextProvider.instance;
                            clockTextProvider.addOrUpdateClockText(item);
                            UserBehaviorReporter.INSTANCE.reportUseTextUse("default_text_use", item.clockTextString);
                        }
                        // With the last text gone, the view goes back to the add mode: header
                        // shown, mode 0, add list reloaded, title and empty state updated.
                        if (clockListFragment.getAdapter().items != null && clockListFragment.getAdapter().items.size() == 0) {
                            ClockTextAdapter adapter3 = clockListFragment.getAdapter();
                            Intrinsics.checkNotNullExpressionValue(header, "header");
                            // Arguments 0, 0, 6 follow the default-argument convention of
                            // setHeaderView: the mask 6 leaves the last two parameters at their
                            // defaults.
                            ItemListAdapter.setHeaderView(adapter3, header, 0, 0, 6, null);
                            clockListFragment.getAdapter().mode = 0;
                            ClockTextViewModel clockTextViewModel2 = clockListFragment.viewModel;
                            if (clockTextViewModel2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            clockTextViewModel2.loadAddClockTexts(true);
                            ClockTextListBinding clockTextListBinding = clockListFragment.binding;
                            if (clockTextListBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            clockTextListBinding.titleText.setText(clockListFragment.getString(2131820644));
                            clockListFragment.updateEmptyState(clockListFragment.getAdapter().items);
                        }
                        return;
                    }
                default:
                    {
                        ThemeSelectFragment themeSelectFragment = (ThemeSelectFragment) owner;
                        CenterLayoutManager centerLayoutManager2 = (CenterLayoutManager) argument;
                        int defaultIndex = ThemeSelectFragment.DEFAULT_INDEX;
                        Intrinsics.checkNotNullParameter(themeSelectFragment, "this$0");
                        Intrinsics.checkNotNullParameter(centerLayoutManager2, "$centerLayoutManager");
                        IconAdapter adapter = themeSelectFragment.getAdapter();
                        // The old and new rows are both notified, so the old highlight is cleared
                        // and the new one drawn; tapping the already-selected row just rebinds it
                        // twice.
                        int previousPosition = adapter.selectedPosition;
                        adapter.selectedPosition = position;
                        adapter.notifyItemChanged(previousPosition);
                        adapter.notifyItemChanged(adapter.selectedPosition);
                        IconItem iconItem = themeSelectFragment.getAdapter().items.get(position);
                        Objects.toString(iconItem);
                        SkinRepository skinRepository = SkinRepository.INSTANCE;
                        String skinName = iconItem.name;
                        Intrinsics.checkNotNullParameter(skinName, "name");
                        BaseApplication.Companion companion = BaseApplication.Companion;
                        // The skin config is read from the APK assets by item name, for example
                        // name "red" reads skins/skin_red/config.json; a name with no folder makes
                        // open throw, and that exception leaves this method.
                        InputStream open = companion.getInstance().getResources().getAssets().open("skins/skin_" + skinName + "/config.json");
                        Skin skin;
                        // On a parse failure the stream is closed in the finally block and the
                        // error is rethrown; on success it is closed after the try.
                        try {
                            AppState appState = AppState.INSTANCE;
                            Moshi moshi = AppState.getMoshi();
                            JsonAdapter<Skin> skinAdapter = new SkinJsonAdapter(moshi);
                            Buffer buffer = new Buffer();
                            Intrinsics.checkNotNullExpressionValue(open, "inputStream");
                            buffer.readFrom(open);
                            // fromJson may return null, and then nothing is applied or saved.
                            skin = skinAdapter.fromJson(buffer);
                        } catch (Throwable th) {
                            try {
                                throw th;
                            } finally {
                                CloseableKt.closeFinally(open, th);
                            }
                        }
                        CloseableKt.closeFinally(open, null);
                        if (skin != null) {
                            skin.toString();
                            // Saved before the preview is posted and before the stored home
                            // background is cleared, so a chosen skin takes precedence over a
                            // custom background.
                            companion.getInstance().saveSkin(skin);
                            ((MutableLiveData) ((ClockViewModel) themeSelectFragment.viewModel.getValue()).previewSkinType.getValue()).postValue(skin);
                            // Clears the stored custom home background so the new skin's own
                            // background shows.
                            SPUtils.getInstance().put("home_clock_background", (String) null);
                            themeSelectFragment.onSelectStyle.invoke();
                            UserBehaviorReporter userBehaviorReporter2 = UserBehaviorReporter.INSTANCE;
                            // Usage is reported on the reporter's own scope, not the fragment's,
                            // so closing the picker does not cancel it.
                            CoroutineLauncher.launch(UserBehaviorReporter.scope, null, 0, new ReportUseSkinTask(skin, null), 3, null);
                            companion.getInstance().changeSkin(null, skin);
                            RecyclerBinding recyclerBinding = themeSelectFragment.binding;
                            if (recyclerBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            RecyclerView recyclerDisplay = recyclerBinding.recyclerDisplay;
                            Intrinsics.checkNotNullExpressionValue(recyclerDisplay, "binding.recyclerDisplay");
                            // position + 1 because the display list has one leading row before the
                            // icon items.
                            centerLayoutManager2.smoothScrollToPosition(recyclerDisplay, new RecyclerView.State(), position + 1);
                        }
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions such as IOException from the asset read pass through
            // onItemClick, which does not declare them.
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 2: before the listener is told of the flushed events, each flag is paired with its
     * stored EventTime.
     */
    @Override
    public void onFlush(Object listener, EventFlags flags) {
        AnalyticsDispatcher analyticsDispatcher = (AnalyticsDispatcher) owner;
        com.google.android.exoplayer2.z_2 player = (com.google.android.exoplayer2.z_2) argument;
        PlayerAnalyticsListener analyticsListener = (PlayerAnalyticsListener) listener;
        SparseArray<PlayerAnalyticsListener.EventTime> eventTimes = analyticsDispatcher.eventTimes;
        SparseArray sparseArray = new SparseArray<>(flags.size());
        for (int index = 0; index < flags.size(); index++) {
            int flag = flags.get(index);
            PlayerAnalyticsListener.EventTime eventTime = eventTimes.get(flag);
            // Every flushed flag must already have an EventTime recorded; a missing one throws
            // NullPointerException here, before the listener is called.
            Objects.requireNonNull(eventTime);
            sparseArray.append(flag, eventTime);
        }
        // The collected array is never passed on; onEvents takes no arguments here.
        analyticsListener.onEvents();
    }

    /**
     * Kind 10: a ringtone tap scrolls to the row, starts the download, and then either asks for
     * VIP unlock or reports the use.
     */
    @Override
    public void onItemChildClick(ItemListAdapter itemListAdapter, View view, int position) {
        CenterLayoutManager centerLayoutManager = (CenterLayoutManager) owner;
        RingtoneDialog ringtoneDialog = (RingtoneDialog) argument;
        int defaultCount = RingtoneDialog.DEFAULT_COUNT;
        Intrinsics.checkNotNullParameter(centerLayoutManager, "$ringtoneLayoutManager");
        Intrinsics.checkNotNullParameter(ringtoneDialog, "this$0");
        RingtoneDialogBinding ringtoneDialogBinding = ringtoneDialog.binding;
        if (ringtoneDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RecyclerView rvRingtone = ringtoneDialogBinding.rvRingtone;
        Intrinsics.checkNotNullExpressionValue(rvRingtone, "binding.rvRingtone");
        // Ringtone rows have no leading item, so the scroll target is position itself, unlike the
        // +1 used for the theme list.
        centerLayoutManager.smoothScrollToPosition(rvRingtone, new RecyclerView.State(), position);
        RingTone ringTone = ringtoneDialog.getAdapter().items.get(position);
        SelectRingToneViewModel selectRingToneViewModel = (SelectRingToneViewModel) ringtoneDialog.viewModel.getValue();
        Objects.requireNonNull(selectRingToneViewModel);
        Intrinsics.checkNotNullParameter(ringTone, "ringTone");
        // The download starts before the VIP check, so a locked tone is still fetched while the
        // unlock dialog shows.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(selectRingToneViewModel), new ViewModelErrorHandler(CoroutineExceptionHandler.a_2.a, selectRingToneViewModel), 0, new DownloadRingCoroutine(ringTone, selectRingToneViewModel, null), 2, null);
        // Non-VIP users tapping a VIP tone get the unlock dialog and nothing is reported.
        if (ringTone.isVip && !UserSession.isVip()) {
            BaseDialogFragment vipUnlockDialog = new RewardAdDialog(1, null, 2);
            FragmentManager childFragmentManager = ringtoneDialog.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            vipUnlockDialog.show(childFragmentManager, "VipUnlockDialog");
            return;
        }
        if (ringTone.isVip) {
            EventTracker.INSTANCE.track(RingtoneDialog.class.getSimpleName(), "vip");
        }
        // Reports the dialog's selectedRingtone, which may be a different tone from the one just
        // tapped; if nothing is selected yet, nothing is reported.
        RingTone selectedRingtone = ringtoneDialog.selectedRingtone;
        if (selectedRingtone != null) {
            UserBehaviorReporter userBehaviorReporter = UserBehaviorReporter.INSTANCE;
            String ringName = selectedRingtone.name;
            Intrinsics.checkNotNullParameter(ringName, "ringName");
            CoroutineLauncher.launch(UserBehaviorReporter.scope, null, 0, new ReportUseRingTask(ringName, null), 3, null);
        }
    }

    /**
     * Forwards one player event to a listener; each kind matches one constructor. Kind 2 is only
     * used by onFlush, and any kind not listed, including 9, reaches the audio-attributes default.
     */
    @Override
    public void invoke(Object listener) {
        switch (kind) {
            case 0:
                {
                    PlaybackSnapshot playbackSnapshot = (PlaybackSnapshot) owner;
                    TrackSelections trackSelections = (TrackSelections) argument;
                    ((com.google.android.exoplayer2.z_2.c_2) listener).A(playbackSnapshot.trackGroups, trackSelections);
                    return;
                }
            case 1:
                {
                    // The event time and payload are read but not passed on; the analytics
                    // listener methods here take no arguments.
                    PlayerAnalyticsListener.EventTime eventTime = (PlayerAnalyticsListener.EventTime) owner;
                    Metadata metadata = (Metadata) argument;
                    ((PlayerAnalyticsListener) listener).onMetadata();
                    return;
                }
            case 3:
                {
                    PlayerAnalyticsListener.EventTime eventTime = (PlayerAnalyticsListener.EventTime) owner;
                    PlaybackException playbackException = (PlaybackException) argument;
                    ((PlayerAnalyticsListener) listener).onPlayerError();
                    return;
                }
            case 4:
                {
                    PlayerAnalyticsListener.EventTime eventTime = (PlayerAnalyticsListener.EventTime) owner;
                    VideoDimensions videoDimensions = (VideoDimensions) argument;
                    PlayerAnalyticsListener analyticsListener = (PlayerAnalyticsListener) listener;
                    analyticsListener.onVideoSizeChanged();
                    // The width is read but not used; both size callbacks fire in this order.
                    int width = videoDimensions.width;
                    analyticsListener.onVideoDimensionsChanged();
                    return;
                }
            case 5:
                {
                    PlayerAnalyticsListener.EventTime eventTime = (PlayerAnalyticsListener.EventTime) owner;
                    com.google.android.exoplayer2.k0_2 value = (com.google.android.exoplayer2.k0_2) argument;
                    ((PlayerAnalyticsListener) listener).onMediaMetadataChanged();
                    return;
                }
            case 6:
                {
                    PlayerAnalyticsListener.EventTime eventTime = (PlayerAnalyticsListener.EventTime) owner;
                    com.google.android.exoplayer2.t_2 value = (com.google.android.exoplayer2.t_2) argument;
                    ((PlayerAnalyticsListener) listener).onMediaItemChanged();
                    return;
                }
            case 7:
                {
                    PlayerAnalyticsListener.EventTime eventTime = (PlayerAnalyticsListener.EventTime) owner;
                    com.google.android.exoplayer2.y_2 value = (com.google.android.exoplayer2.y_2) argument;
                    ((PlayerAnalyticsListener) listener).onPlaybackParametersChanged();
                    return;
                }
            case 8:
                {
                    PlayerAnalyticsListener.EventTime eventTime = (PlayerAnalyticsListener.EventTime) owner;
                    com.google.android.exoplayer2.z_2.b_2 value = (com.google.android.exoplayer2.z_2.b_2) argument;
                    ((PlayerAnalyticsListener) listener).onAvailableCommandsChanged();
                    return;
                }
            default:
                {
                    PlayerAnalyticsListener.EventTime eventTime = (PlayerAnalyticsListener.EventTime) owner;
                    AudioSettings audioSettings = (AudioSettings) argument;
                    ((PlayerAnalyticsListener) listener).onAudioAttributesChanged();
                    return;
                }
        }
    }

    /**
     * Kind 12: theme icon click, handled by the default branch of onItemClick.
     */
    public ActionDispatcher(ThemeSelectFragment owner, CenterLayoutManager argument) {
        kind = 12;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 10: ringtone child click, handled in onItemChildClick.
     */
    public ActionDispatcher(CenterLayoutManager owner, RingtoneDialog argument) {
        kind = 10;
        this.owner = owner;
        this.argument = argument;
    }

    public ActionDispatcher(PlaybackSnapshot owner, TrackSelections argument) {
        kind = 0;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 2: flush of grouped analytics events, handled in onFlush.
     */
    public ActionDispatcher(AnalyticsDispatcher owner, com.google.android.exoplayer2.z_2 argument) {
        kind = 2;
        this.owner = owner;
        this.argument = argument;
    }

    public ActionDispatcher(PlayerAnalyticsListener.EventTime owner, PlaybackException argument) {
        kind = 3;
        this.owner = owner;
        this.argument = argument;
    }

    public ActionDispatcher(PlayerAnalyticsListener.EventTime owner, com.google.android.exoplayer2.k0_2 argument) {
        kind = 5;
        this.owner = owner;
        this.argument = argument;
    }

    public ActionDispatcher(PlayerAnalyticsListener.EventTime owner, Metadata argument) {
        kind = 1;
        this.owner = owner;
        this.argument = argument;
    }

    public ActionDispatcher(PlayerAnalyticsListener.EventTime owner, com.google.android.exoplayer2.t_2 argument) {
        kind = 6;
        this.owner = owner;
        this.argument = argument;
    }

    public ActionDispatcher(PlayerAnalyticsListener.EventTime owner, com.google.android.exoplayer2.y_2 argument) {
        kind = 7;
        this.owner = owner;
        this.argument = argument;
    }

    public ActionDispatcher(PlayerAnalyticsListener.EventTime owner, com.google.android.exoplayer2.z_2.b_2 argument) {
        kind = 8;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 9 has no case of its own in invoke and is served by the default branch.
     */
    public ActionDispatcher(PlayerAnalyticsListener.EventTime owner, AudioSettings argument) {
        kind = 9;
        this.owner = owner;
        this.argument = argument;
    }

    public ActionDispatcher(PlayerAnalyticsListener.EventTime owner, VideoDimensions argument) {
        kind = 4;
        this.owner = owner;
        this.argument = argument;
    }

    /**
     * Kind 11: clock text deletion; the header view is shown again once the list is empty.
     */
    public ActionDispatcher(ClockListFragment owner, View argument) {
        kind = 11;
        this.owner = owner;
        this.argument = argument;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T keeps the compiler from treating the throw as a checked
        // exception; nothing is returned.
        throw (T) thrown;
    }
}
