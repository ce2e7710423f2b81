package app.theme.animation;

import androidx.viewpager2.widget.ViewPager2;

import com.dravabex.shizhong.ui.view.theme.base.ThemePixelView;

import kotlin.jvm.internal.Intrinsics;

/**
 * 像素主题数字翻页任务
 *
 */
public final class DigitRollTask implements Runnable {
    public final int minute;
    public final int hour;
    public final ThemePixelView view;

    public DigitRollTask(int minute, int hour, ThemePixelView view) {
        this.minute = minute;
        this.hour = hour;
        this.view = view;
    }

    /**
     * Picks which digits roll. Each branch returns, so the checks must stay in this order, from
     * the widest carry to the narrowest.
     */
    @Override
    public final void run() {
        int minute = this.minute;
        int hour = this.hour;
        ThemePixelView view = this.view;

        // Only the last digit of hour is checked; hour 19 counts as 9.
        final int hourUnit = hour % 10;

        // At minute 59 with an hour ending in 9, every digit rolls: hour decade now, then hour
        // unit, minute decade and minute unit at one, two and three frameDelays, giving a
        // left-to-right cascade.
        if (hourUnit == 9 && minute == 59) {
            ViewPager2 viewPager2 = view.binding.viewPagerHourDecade;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPagerHourDecade");
            // Advances the pager by one page from where it currently is.
            view.rollPager(viewPager2, view.binding.viewPagerHourDecade.getCurrentItem() + 1, view.rollDuration);
            view.binding.viewPagerHourUnit.postDelayed(new PixelFlipTask(view, 2), view.frameDelay);
            view.binding.viewPagerMinuteDecade.postDelayed(new PixelShiftTask(view, 2), view.frameDelay * 2);
            view.binding.viewPagerMinuteUnit.postDelayed(new PixelFlipTask(view, 3), view.frameDelay * 3);
            return;
        }

        // Any other hour in minute 59 rolls the hour unit first, then the minute decade and the
        // minute unit one and two frameDelays later.
        if (minute == 59
                && hourUnit != 9) {
            ViewPager2 viewPager2 = view.binding.viewPagerHourUnit;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPagerHourUnit");
            view.rollPager(viewPager2, view.binding.viewPagerHourUnit.getCurrentItem() + 1, view.rollDuration);
            view.binding.viewPagerMinuteDecade.postDelayed(new PixelFlipTask(view, 1), view.frameDelay);
            view.binding.viewPagerMinuteUnit.postDelayed(new PixelShiftTask(view, 1), view.frameDelay * 2);
            return;
        }

         // Minutes 9, 19, 29, 39 and 49 roll the minute decade, then the minute unit one
         // frameDelay later.
         if (minute % 10 == 9
                 && minute != 59) {
            ViewPager2 viewPager2 = view.binding.viewPagerMinuteDecade;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPagerMinuteDecade");
            view.rollPager(viewPager2, view.binding.viewPagerMinuteDecade.getCurrentItem() + 1, view.rollDuration);
            view.binding.viewPagerMinuteUnit.postDelayed(new PixelShiftTask(view, 0), view.frameDelay);
            return;
        }

        // In every other case only the minute unit rolls.
        ViewPager2 viewPager2 = view.binding.viewPagerMinuteUnit;
        Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPagerMinuteUnit");
        view.rollPager(viewPager2, view.binding.viewPagerMinuteUnit.getCurrentItem() + 1, view.rollDuration);
        return;
    }

}
