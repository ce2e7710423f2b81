/*
 * Binds layout stop_watch, whose ConstraintLayout root holds an app bar and a set of custom views:
 * clock, countdown and rotating views, plus tab texts with indicator images, control images, a
 * Group, a music view and a scene list. inflate looks up twenty-one required ids in a fixed order
 * inside a labelled block. It stops at the first missing one and throws a NullPointerException
 * with its resource name. Only when all are found does it bind the app bar into a ToolbarBinding
 * and call the constructor. Many field names differ from their layout ids, so the source id of
 * each field is noted below.
 */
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
    /**
     * From circle_rotate_view.
     */
    @NonNull
    public final CircleRotateView circleRotateView;
    /**
     * From clock_stop_watch_view.
     */
    @NonNull
    public final ClockStopWatchView clockView;
    /**
     * From tv_watch_millisecond.
     */
    @NonNull
    public final GlyphTextView digitalTextView;
    /**
     * From group_stop_watch_controls; setting this Group's visibility applies to every view it
     * references in the layout.
     */
    @NonNull
    public final Group group;
    /**
     * From iv_play.
     */
    @NonNull
    public final ImageView imageView;
    /**
     * From iv_watch_reset.
     */
    @NonNull
    public final ImageView resetView;
    /**
     * From iv_ringtone.
     */
    @NonNull
    public final ImageView thirdImageView;
    /**
     * From iv_custom_pic.
     */
    @NonNull
    public final ImageView fourthImageView;
    /**
     * From constraint_left.
     */
    @NonNull
    public final ConstraintLayout leftLayout;
    /**
     * From play_music_video.
     */
    @NonNull
    public final PlayMusicVideoView musicView;
    /**
     * From constraint_right.
     */
    @NonNull
    public final ConstraintLayout rightLayout;
    /**
     * The inflated root, returned by getRoot.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * From recycler_count_down_scene.
     */
    @NonNull
    public final StopWatchRecycleView recyclerCountDownScene;
    /**
     * Bound from the view with id app_bar_layout.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * From tv_stop_watch.
     */
    @NonNull
    public final TextView timekeepingTab;
    /**
     * From tv_count_down.
     */
    @NonNull
    public final TextView countdownTab;
    /**
     * From tv_ringtone_name.
     */
    @NonNull
    public final TextView thirdTextView;
    /**
     * From tv_white_noise.
     */
    @NonNull
    public final TextView fourthTextView;
    /**
     * From tv_countdown_time, which must be a CountDownTimeView rather than a plain TextView.
     */
    @NonNull
    public final CountDownTimeView countdownView;
    /**
     * From cons_container_rcy.
     */
    @NonNull
    public final ConstraintLayout countdownPanel;
    /**
     * From iv_stop_watch_line.
     */
    @NonNull
    public final ImageView timekeepingIndicator;
    /**
     * From iv_count_down_line.
     */
    @NonNull
    public final ImageView countdownIndicator;

    /**
     * The argument order differs from the field order and groups views by type. inflate passes
     * them in exactly this order, so a new view must be added to both this signature and that call
     * at matching positions. Putting two views of the same type in the wrong slots would compile
     * and silently swap them.
     */
    public StopWatchBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull CircleRotateView circleRotateView, @NonNull ClockStopWatchView clockView, @NonNull CountDownTimeView countdownView, @NonNull ConstraintLayout leftLayout, @NonNull ConstraintLayout rightLayout, @NonNull ConstraintLayout countdownPanel, @NonNull Group group, @NonNull ImageView imageView, @NonNull ImageView resetView, @NonNull ImageView thirdImageView, @NonNull ImageView fourthImageView, @NonNull ImageView timekeepingIndicator, @NonNull ImageView countdownIndicator, @NonNull PlayMusicVideoView musicView, @NonNull StopWatchRecycleView recyclerCountDownScene, @NonNull TextView timekeepingTab, @NonNull TextView countdownTab, @NonNull GlyphTextView digitalTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.circleRotateView = circleRotateView;
        this.clockView = clockView;
        this.countdownView = countdownView;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.countdownPanel = countdownPanel;
        this.group = group;
        this.imageView = imageView;
        this.resetView = resetView;
        this.thirdImageView = thirdImageView;
        this.fourthImageView = fourthImageView;
        this.timekeepingIndicator = timekeepingIndicator;
        this.countdownIndicator = countdownIndicator;
        this.musicView = musicView;
        this.recyclerCountDownScene = recyclerCountDownScene;
        this.timekeepingTab = timekeepingTab;
        this.countdownTab = countdownTab;
        this.digitalTextView = digitalTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StopWatchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the caller attaches the root itself.
        View root = inflater.inflate(R.layout.stop_watch, null, false);
        int id;
        // Each step sets id before its lookup, so a break leaves id at the first missing view, and
        // the message after the block names it.
        missingId: {
            id = R.id.app_bar_layout;
            // The app bar is found here as a plain View and bound only after every other view has
            // been confirmed.
            View appBar = ViewBindings.findChildViewById(root, id);
            if (appBar == null) {
                break missingId;
            }

            // findChildViewById is generic, and its result is checked against the declared type on
            // assignment. A view of another type under one of these ids therefore throws
            // ClassCastException rather than reaching the null check.
            id = R.id.circle_rotate_view;
            CircleRotateView circleRotateView = ViewBindings.findChildViewById(root, id);
            if (circleRotateView == null) {
                break missingId;
            }

            id = R.id.clock_stop_watch_view;
            ClockStopWatchView clockView = ViewBindings.findChildViewById(root, id);
            if (clockView == null) {
                break missingId;
            }

            id = R.id.tv_countdown_time;
            CountDownTimeView countdownView = ViewBindings.findChildViewById(root, id);
            if (countdownView == null) {
                break missingId;
            }

            id = R.id.constraint_left;
            ConstraintLayout leftLayout = ViewBindings.findChildViewById(root, id);
            if (leftLayout == null) {
                break missingId;
            }

            id = R.id.constraint_right;
            ConstraintLayout rightLayout = ViewBindings.findChildViewById(root, id);
            if (rightLayout == null) {
                break missingId;
            }

            id = R.id.cons_container_rcy;
            ConstraintLayout countdownPanel = ViewBindings.findChildViewById(root, id);
            if (countdownPanel == null) {
                break missingId;
            }

            // A Group is looked up like any other child view, although it draws nothing itself.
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
            ImageView resetView = ViewBindings.findChildViewById(root, id);
            if (resetView == null) {
                break missingId;
            }

            id = R.id.iv_ringtone;
            ImageView thirdImageView = ViewBindings.findChildViewById(root, id);
            if (thirdImageView == null) {
                break missingId;
            }

            id = R.id.iv_custom_pic;
            ImageView fourthImageView = ViewBindings.findChildViewById(root, id);
            if (fourthImageView == null) {
                break missingId;
            }

            id = R.id.iv_stop_watch_line;
            ImageView timekeepingIndicator = ViewBindings.findChildViewById(root, id);
            if (timekeepingIndicator == null) {
                break missingId;
            }

            id = R.id.iv_count_down_line;
            ImageView countdownIndicator = ViewBindings.findChildViewById(root, id);
            if (countdownIndicator == null) {
                break missingId;
            }

            id = R.id.play_music_video;
            PlayMusicVideoView musicView = ViewBindings.findChildViewById(root, id);
            if (musicView == null) {
                break missingId;
            }

            id = R.id.recycler_count_down_scene;
            StopWatchRecycleView recyclerCountDownScene = ViewBindings.findChildViewById(root, id);
            if (recyclerCountDownScene == null) {
                break missingId;
            }

            id = R.id.tv_stop_watch;
            TextView timekeepingTab = ViewBindings.findChildViewById(root, id);
            if (timekeepingTab == null) {
                break missingId;
            }

            id = R.id.tv_count_down;
            TextView countdownTab = ViewBindings.findChildViewById(root, id);
            if (countdownTab == null) {
                break missingId;
            }

            id = R.id.tv_watch_millisecond;
            GlyphTextView digitalTextView = ViewBindings.findChildViewById(root, id);
            if (digitalTextView == null) {
                break missingId;
            }

            id = R.id.tv_ringtone_name;
            TextView thirdTextView = ViewBindings.findChildViewById(root, id);
            if (thirdTextView == null) {
                break missingId;
            }

            id = R.id.tv_white_noise;
            TextView fourthTextView = ViewBindings.findChildViewById(root, id);
            if (fourthTextView == null) {
                break missingId;
            }

            // The toolbar is bound last, so bind never runs on a layout already known to be
            // incomplete. Anything bind throws is not caught here and propagates to the caller
            // directly.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(appBar);
            // The cast requires the layout root to be a ConstraintLayout.
            return new StopWatchBinding((ConstraintLayout) root, toolbarBinding, circleRotateView, clockView, countdownView, leftLayout, rightLayout, countdownPanel, group, imageView, resetView, thirdImageView, fourthImageView, timekeepingIndicator, countdownIndicator, musicView, recyclerCountDownScene, timekeepingTab, countdownTab, digitalTextView, thirdTextView, fourthTextView);
        }
        String missingId = root.getResources().getResourceName(id);
        // Reached only through a break out of the labelled block.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
