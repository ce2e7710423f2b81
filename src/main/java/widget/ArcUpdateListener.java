package widget;

import android.animation.ValueAnimator;

import com.dravabex.shizhong.ui.view.HourArcView;

/**
 * Grows an arc from 0 to its target angle: the animator's fraction (0..1) times the target is
 * drawn on each frame.
 */
public final class ArcUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final float degree;
    public final HourArcView view;

    public ArcUpdateListener(float degree, HourArcView view) {
        this.degree = degree;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Expects the animator to run from 0 to 1 as a Float. For example, with degree 270, a
        // value of 0.5 draws 135.
        float fraction = (Float) animation.getAnimatedValue();
        view.setArcDegree(degree * fraction);
    }
}
