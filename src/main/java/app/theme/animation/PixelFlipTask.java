/*
 * Runnable that calls one static ThemePixelView method picked by action: endIntro for 0,
 * rollMinuteDecadeAfterHour for 1, rollHourUnit for 2 and rollMinuteUnit for any other value.
 * DigitRollTask posts it with delays to stagger the digit rolls.
 */
package app.theme.animation;

import com.dravabex.shizhong.ui.view.theme.base.ThemePixelView;

public final class PixelFlipTask implements Runnable {
    public final int action;
    public final ThemePixelView view;

    public PixelFlipTask(ThemePixelView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ThemePixelView.endIntro(view);
                break;
            case 1:
                ThemePixelView.rollMinuteDecadeAfterHour(view);
                break;
            case 2:
                ThemePixelView.rollHourUnit(view);
                break;
            default:
                ThemePixelView.rollMinuteUnit(view);
                break;
        }
    }

}
