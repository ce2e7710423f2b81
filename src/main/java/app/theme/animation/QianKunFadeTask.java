/*
 * Runs one entrance step of a ThemeQianKunView chosen by mode. Mode 0 slides slideInView from 40
 * pixels below its place up to its place over 1130 ms with a property animator. Any other mode
 * makes fadeInView opaque and fades it in from 0 to 1 over 460 ms.
 */
package app.theme.animation;

import android.animation.ObjectAnimator;
import android.view.animation.AlphaAnimation;

import com.dravabex.shizhong.ui.view.theme.base.ThemeQianKunView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 乾坤主题的入场动画
 */
public final class QianKunFadeTask implements Runnable {
   public final int mode;
   public final ThemeQianKunView view;

   public QianKunFadeTask(ThemeQianKunView view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0: {
            ThemeQianKunView view = this.view;
            Intrinsics.checkNotNullParameter(view, "this$0");
            // Animating the translationY property changes the view itself, so the view ends at
            // offset 0 without any fill setting.
            ObjectAnimator animator = ObjectAnimator.ofFloat(view.binding.slideInView, "translationY", 40.0f, 0.0f);
            animator.setDuration(1130L);
            animator.setRepeatCount(0);
            animator.start();
            break;
         }
         default: {
            ThemeQianKunView view = this.view;
            Intrinsics.checkNotNullParameter(view, "this$0");
            // Set to 1 first because the animation's alpha is combined with the view's own alpha.
            view.binding.fadeInView.setAlpha(1.0f);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setRepeatCount(0);
            alphaAnimation.setDuration(460L);
            view.binding.fadeInView.startAnimation(alphaAnimation);
            break;
         }
      }
   }

}
