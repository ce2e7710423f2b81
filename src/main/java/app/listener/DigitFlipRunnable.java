package app.listener;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.dravabex.shizhong.ui.view.theme.base.ThemeLightTubeView;

/**
 * Ends one light-tube digit flip: posted when the one-shot frame animation has played, it puts
 * the animation's last frame (the target digit) on the image as a still drawable.
 */
public final class DigitFlipRunnable implements Runnable {
    public final ImageView imageView;
    public final AnimationDrawable animation;
    public final ThemeLightTubeView view;

    public DigitFlipRunnable(ImageView imageView, AnimationDrawable animation, ThemeLightTubeView view) {
        this.imageView = imageView;
        this.animation = animation;
        this.view = view;
    }

    @Override
    public final void run() {
        animation.stop();
        // Frames are indexed from 0, so a 10-frame animation ends at index 9.
        int last = animation.getNumberOfFrames() - 1;
        // An animation with no frames gives -1, and the image is then left as it was.
        if (last >= 0) {
            imageView.setImageDrawable(animation.getFrame(last));
        }
    }
}
