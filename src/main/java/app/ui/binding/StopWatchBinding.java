package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dravabex.shizhong.ui.view.CircleRotateView;
import com.dravabex.shizhong.ui.view.ClockStopWatchView;
import com.dravabex.shizhong.ui.view.DigitalTextView2;
import com.dravabex.shizhong.ui.view.PlayMusicVideoView;
import com.dravabex.shizhong.ui.view.StopWatchRecycleView;

public final class StopWatchBinding implements ViewBinding {
    @NonNull
    public final CircleRotateView circleRotateView;
    @NonNull
    public final ClockStopWatchView clockView;
    @NonNull
    public final DigitalTextView2 digitalTextView;
    @NonNull
    public final Group group;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ImageView secondImageView;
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
    public final StopWatchRecycleView stopWatchList;
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final TextView fourthTextView;

    public StopWatchBinding(@NonNull ConstraintLayout rootView2, @NonNull ToolbarBinding toolbarBinding, @NonNull CircleRotateView circleRotateView2, @NonNull ClockStopWatchView clockStopWatchView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull Group group2, @NonNull Guideline guideline, @NonNull Guideline guideline2, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull PlayMusicVideoView playMusicVideoView, @NonNull StopWatchRecycleView stopWatchRecycleView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull DigitalTextView2 digitalTextView2, @NonNull TextView textView3, @NonNull TextView textView4) {
        this.rootView = rootView2;
        this.toolbar = toolbarBinding;
        this.circleRotateView = circleRotateView2;
        this.clockView = clockStopWatchView;
        this.leftLayout = constraintLayout;
        this.rightLayout = constraintLayout2;
        this.group = group2;
        this.imageView = imageView2;
        this.secondImageView = imageView3;
        this.thirdImageView = imageView4;
        this.fourthImageView = imageView5;
        this.musicView = playMusicVideoView;
        this.stopWatchList = stopWatchRecycleView;
        this.firstTextView = textView;
        this.secondTextView = textView2;
        this.digitalTextView = digitalTextView2;
        this.thirdTextView = textView3;
        this.fourthTextView = textView4;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
