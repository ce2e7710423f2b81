/*
 * Fades parts of a ThemeQianKunView from transparent to opaque, with mode choosing the parts. Mode
 * 0 fades slideInView in over 1430 ms, and any other mode fades twenty-one group views in together
 * over 2000 ms. Each branch first sets the views' own alpha to 1 and then starts a one-shot
 * AlphaAnimation from 0 to 1 on them. QianKunFadeTask with mode 0 also works on slideInView,
 * moving it through translationY.
 */
package app.theme.animation;

import android.view.animation.AlphaAnimation;

import com.dravabex.shizhong.ui.view.theme.base.ThemeQianKunView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 乾坤主题的淡入动画
 */
public final class QianKunAlphaTask implements Runnable {
   /**
    * Only 0 is tested, so every other value takes the group branch.
    */
   public final int mode;
   public final ThemeQianKunView view;

   public QianKunAlphaTask(ThemeQianKunView view, int mode) {
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void run() {
      switch (mode) {
         case 0: {
            ThemeQianKunView view = this.view;
            // Throws if the view field is null, before any binding is touched.
            Intrinsics.checkNotNullParameter(view, "this$0");

            // A view animation's alpha is combined with the view's own alpha, so the view must
            // already be opaque or the fade would not show. With no fill-after, this alpha of 1 is
            // also what remains once the animation ends.
            view.binding.slideInView.setAlpha(1.0f);

            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            // A repeat count of 0 plays the fade once.
            alphaAnimation.setRepeatCount(0);
            alphaAnimation.setDuration(1430L);
            view.binding.slideInView.startAnimation(alphaAnimation);
            break;
         }
         default: {
            ThemeQianKunView view = this.view;
            Intrinsics.checkNotNullParameter(view, "this$0");

            // As in mode 0, every view is made opaque before the fade. Each of the seven groups
            // has a group view plus part one and part two, which makes 21 views.
            view.binding.firstGroup.setAlpha(1.0f);
            view.binding.firstGroupPartOne.setAlpha(1.0f);
            view.binding.firstGroupPartTwo.setAlpha(1.0f);
            view.binding.secondGroup.setAlpha(1.0f);
            view.binding.secondGroupPartOne.setAlpha(1.0f);
            view.binding.secondGroupPartTwo.setAlpha(1.0f);
            view.binding.thirdGroup.setAlpha(1.0f);
            view.binding.thirdGroupPartOne.setAlpha(1.0f);
            view.binding.thirdGroupPartTwo.setAlpha(1.0f);
            view.binding.fourthGroup.setAlpha(1.0f);
            view.binding.fourthGroupPartOne.setAlpha(1.0f);
            view.binding.fourthGroupPartTwo.setAlpha(1.0f);
            view.binding.fifthGroup.setAlpha(1.0f);
            view.binding.fifthGroupPartOne.setAlpha(1.0f);
            view.binding.fifthGroupPartTwo.setAlpha(1.0f);
            view.binding.sixthGroup.setAlpha(1.0f);
            view.binding.sixthGroupPartOne.setAlpha(1.0f);
            view.binding.sixthGroupPartTwo.setAlpha(1.0f);
            view.binding.seventhGroup.setAlpha(1.0f);
            view.binding.seventhGroupPartOne.setAlpha(1.0f);
            view.binding.seventhGroupPartTwo.setAlpha(1.0f);

            // Built once and shared by all 21 views.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setRepeatCount(0);
            alphaAnimation.setDuration(2000L);

            // All the starts happen in the same pass, so the views share one start time and fade
            // in together over 2000 ms.
            view.binding.firstGroup.startAnimation(alphaAnimation);
            view.binding.firstGroupPartOne.startAnimation(alphaAnimation);
            view.binding.firstGroupPartTwo.startAnimation(alphaAnimation);
            view.binding.secondGroup.startAnimation(alphaAnimation);
            view.binding.secondGroupPartOne.startAnimation(alphaAnimation);
            view.binding.secondGroupPartTwo.startAnimation(alphaAnimation);
            view.binding.thirdGroup.startAnimation(alphaAnimation);
            view.binding.thirdGroupPartOne.startAnimation(alphaAnimation);
            view.binding.thirdGroupPartTwo.startAnimation(alphaAnimation);
            view.binding.fourthGroup.startAnimation(alphaAnimation);
            view.binding.fourthGroupPartOne.startAnimation(alphaAnimation);
            view.binding.fourthGroupPartTwo.startAnimation(alphaAnimation);
            view.binding.fifthGroup.startAnimation(alphaAnimation);
            view.binding.fifthGroupPartOne.startAnimation(alphaAnimation);
            view.binding.fifthGroupPartTwo.startAnimation(alphaAnimation);
            view.binding.sixthGroup.startAnimation(alphaAnimation);
            view.binding.sixthGroupPartOne.startAnimation(alphaAnimation);
            view.binding.sixthGroupPartTwo.startAnimation(alphaAnimation);
            view.binding.seventhGroup.startAnimation(alphaAnimation);
            view.binding.seventhGroupPartOne.startAnimation(alphaAnimation);
            view.binding.seventhGroupPartTwo.startAnimation(alphaAnimation);
            break;
         }
      }
   }

}
