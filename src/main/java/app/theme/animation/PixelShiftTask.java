/*
 * Runnable that calls one static ThemePixelView method picked by action: rollMinuteUnitAfterDecade
 * for 0, rollMinuteUnitAfterHour for 1 and rollMinuteDecade for any other value. DigitRollTask
 * posts it with delays.
 */
package app.theme.animation;

import com.dravabex.shizhong.ui.view.theme.base.ThemePixelView;

public final class PixelShiftTask implements Runnable {
    public final int action;
    public final ThemePixelView view;

    public PixelShiftTask(ThemePixelView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ThemePixelView.rollMinuteUnitAfterDecade(view);
                break;
            case 1:
                ThemePixelView.rollMinuteUnitAfterHour(view);
                break;
            default:
                ThemePixelView.rollMinuteDecade(view);
                break;
        }
    }

}
