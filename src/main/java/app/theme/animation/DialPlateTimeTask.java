/*
 * Turns an analog clock's hour, minute and second hands to a given time. run() compares the
 * requested hour and minute with the ones the clock last stored. Only when they differ does it
 * animate the hour and minute hands and post their arc updates. The second hand is animated on
 * every run. Each target angle is written back into the clock's degree fields, so the next run
 * starts from where this one ended.
 */
package app.theme.animation;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import app.ui.widgets.ArcDegreeTask;
import app.ui.widgets.StartAnimationTask;

import com.dravabex.shizhong.ui.view.AnalogClockView;
import com.dravabex.shizhong.ui.view.theme.base.ThemeDialPlateView;

/**
 * 表盘时针、分针、秒针转动任务
 */
public final class DialPlateTimeTask implements Runnable {

    public final ThemeDialPlateView dialView;
    public final int hour;
    public final int minute;
    public final int second;

    public DialPlateTimeTask(ThemeDialPlateView dialView, int hour, int minute, int second) {
        this.dialView = dialView;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }

    @Override
    public final void run() {
        AnalogClockView clock = dialView.binding.analogClockView;
        int shownHour = clock.hour;
        if (shownHour != hour || clock.minute != minute) {
            // Whole turns already made are kept so the angle only grows: with hourDegree 400, hour
            // 3 and minute 30, the target is 360 + 3.5 / 12 * 360 = 465.
            int turns = (int) (clock.hourDegree / 360.0F);
            float minuteFraction = minute / 60.0F;
            // 整点时用12/60代替0，使指针继续向前转而不是倒转
            float hourTarget = turns * 360.0F + ((shownHour > 0.0F && hour == 0 && minute == 0 ? 12 : hour) + minuteFraction) / 12.0F * 360.0F;
            // The hand pivots at the horizontal center and bottom edge of its image, and
            // fill-after holds the final angle once the 20 ms linear animation ends.
            Animation hourAnimation = new RotateAnimation(clock.hourDegree, hourTarget, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
            hourAnimation.setFillEnabled(true);
            hourAnimation.setFillAfter(true);
            hourAnimation.setDuration(20L);
            hourAnimation.setInterpolator(new LinearInterpolator());
            clock.binding.hourImage.post(new StartAnimationTask(clock, hourAnimation, 0));
            // Stored at once, before the posted animation runs, so it becomes the start angle for
            // the next call.
            clock.hourDegree = hourTarget;
            // Unlike the hand's angle, the arc angle has no whole-turn offset and is taken from
            // the time alone.
            clock.post(new ArcDegreeTask(clock, (hour + minuteFraction) / 12.0F * 360.0F, 0));
            float minuteDegree = clock.minuteDegree;
            // Minute 0 after a nonzero angle maps to 60, so the hand goes on through a full turn:
            // from 330 it goes to 360, and the next minute from 360 gives 360 + 6 = 366.
            float minuteTarget = (int) (minuteDegree / 360.0F) * 360.0F + (minuteDegree > 0.0F && minute == 0 ? 60 : minute) / 60.0F * 360.0F;
            Animation minuteAnimation = new RotateAnimation(clock.minuteDegree, minuteTarget, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
            minuteAnimation.setFillEnabled(true);
            minuteAnimation.setFillAfter(true);
            minuteAnimation.setDuration(20L);
            minuteAnimation.setInterpolator(new LinearInterpolator());
            clock.binding.minuteImage.post(new StartAnimationTask(clock, minuteAnimation, 1));
            clock.minuteDegree = minuteTarget;
            clock.binding.minuteMark.post(new ArcDegreeTask(clock, minuteFraction * 360.0F, 1));
        }
        float secondDegree = clock.secondDegree;
        float secondTarget = (int) (secondDegree / 360.0F) * 360.0F + (secondDegree > 0.0F && second == 0 ? 60 : second) / 60.0F * 360.0F;
        Animation secondAnimation = new RotateAnimation(clock.secondDegree, secondTarget, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 1.0F);
        secondAnimation.setFillEnabled(true);
        secondAnimation.setFillAfter(true);
        secondAnimation.setDuration(20L);
        secondAnimation.setInterpolator(new LinearInterpolator());
        // The second hand's animation is started directly instead of being posted like the other
        // two hands.
        clock.binding.secondImage.startAnimation(secondAnimation);
        clock.secondDegree = secondTarget;
        // Saved last, so the next run compares against the time just shown.
        clock.hour = hour;
        clock.minute = minute;
    }
}
