package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

import com.dravabex.shizhong.ui.view.CircleRotateView;
import com.dravabex.shizhong.ui.view.ClockStopWatchView;
import com.dravabex.shizhong.ui.view.CountDownTimeView;
import com.dravabex.shizhong.ui.view.GlyphTextView;
import com.dravabex.shizhong.ui.view.PlayMusicVideoView;
import com.dravabex.shizhong.ui.view.StopWatchRecycleView;

public final class StopWatchBinding implements ViewBinding {
    @NonNull
    public final CircleRotateView circleRotateView;
    @NonNull
    public final ClockStopWatchView clockView;
    @NonNull
    public final GlyphTextView digitalTextView;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView resetView;
    @NonNull
    public final ImageView thirdImageView;
    @NonNull
    public final ImageView fourthImageView;
    @NonNull
    public final ConstraintLayout leftLayout;
    @NonNull
    public final PlayMusicVideoView musicView;
    @NonNull
    public final ConstraintLayout rightLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final StopWatchRecycleView recyclerCountDownScene;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView timekeepingTab;
    @NonNull
    public final TextView countdownTab;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;
    @NonNull
    public final CountDownTimeView countdownView;
    @NonNull
    public final ConstraintLayout countdownPanel;
    @NonNull
    public final ImageView timekeepingIndicator;
    @NonNull
    public final ImageView countdownIndicator;

    public StopWatchBinding(@NonNull ConstraintLayout rootView2, @NonNull ToolbarBinding toolbarBinding, @NonNull CircleRotateView circleRotateView2, @NonNull ClockStopWatchView clockStopWatchView, @NonNull CountDownTimeView countDownTimeView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull Group group2, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull PlayMusicVideoView playMusicVideoView, @NonNull StopWatchRecycleView stopWatchRecycleView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull GlyphTextView digitalTextView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView2;
        this.toolbar = toolbarBinding;
        this.circleRotateView = circleRotateView2;
        this.clockView = clockStopWatchView;
        this.countdownView = countDownTimeView;
        this.leftLayout = constraintLayout;
        this.rightLayout = constraintLayout2;
        this.countdownPanel = constraintLayout3;
        this.group = group2;
        this.imageView = imageView2;
        this.resetView = imageView3;
        this.thirdImageView = imageView4;
        this.fourthImageView = imageView5;
        this.timekeepingIndicator = imageView6;
        this.countdownIndicator = imageView7;
        this.musicView = playMusicVideoView;
        this.recyclerCountDownScene = stopWatchRecycleView;
        this.timekeepingTab = textView;
        this.countdownTab = textView2;
        this.digitalTextView = digitalTextView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StopWatchBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.stop_watch, null, false);
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            View appBar = ViewBindings.findChildViewById(root, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.circle_rotate_view;
            CircleRotateView circleRotateView = ViewBindings.findChildViewById(root, id);
            if (circleRotateView == null) {
                break missingId;
            }

            id = R.id.clock_stop_watch_view;
            ClockStopWatchView clockStopWatchView = ViewBindings.findChildViewById(root, id);
            if (clockStopWatchView == null) {
                break missingId;
            }

            id = R.id.tv_countdown_time;
            CountDownTimeView countDownTimeView = ViewBindings.findChildViewById(root, id);
            if (countDownTimeView == null) {
                break missingId;
            }

            id = R.id.constraint_left;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(root, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.constraint_right;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(root, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.cons_container_rcy;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(root, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.group_stop_watch_controls;
            Group group = ViewBindings.findChildViewById(root, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_watch_reset;
            ImageView imageView2 = ViewBindings.findChildViewById(root, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.iv_ringtone;
            ImageView imageView3 = ViewBindings.findChildViewById(root, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iv_custom_pic;
            ImageView imageView4 = ViewBindings.findChildViewById(root, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.iv_stop_watch_line;
            ImageView imageView5 = ViewBindings.findChildViewById(root, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.iv_count_down_line;
            ImageView imageView6 = ViewBindings.findChildViewById(root, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.play_music_video;
            PlayMusicVideoView playMusicVideoView = ViewBindings.findChildViewById(root, id);
            if (playMusicVideoView == null) {
                break missingId;
            }

            id = R.id.recycler_count_down_scene;
            StopWatchRecycleView stopWatchRecycleView = ViewBindings.findChildViewById(root, id);
            if (stopWatchRecycleView == null) {
                break missingId;
            }

            id = R.id.tv_stop_watch;
            TextView textView = ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView textView2 = ViewBindings.findChildViewById(root, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_watch_millisecond;
            GlyphTextView digitalTextView2 = ViewBindings.findChildViewById(root, id);
            if (digitalTextView2 == null) {
                break missingId;
            }

            id = R.id.tv_ringtone_name;
            TextView textView3 = ViewBindings.findChildViewById(root, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.tv_white_noise;
            TextView textView4 = ViewBindings.findChildViewById(root, id);
            if (textView4 == null) {
                break missingId;
            }

            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appBar);
            return new StopWatchBinding((ConstraintLayout) root, toolbarBinding, circleRotateView, clockStopWatchView, countDownTimeView, constraintLayout, constraintLayout2, constraintLayout3, group, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, playMusicVideoView, stopWatchRecycleView, textView, textView2, digitalTextView2, textView3, textView4);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
