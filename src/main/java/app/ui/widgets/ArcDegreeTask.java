/*
 * Applies an arc degree captured at construction when run: variant 0 sets it on the hour arc and
 * any other value on the minute marks. Running the same task again writes the same value.
 */
package app.ui.widgets;

import com.dravabex.shizhong.ui.view.AnalogClockView;

public final class ArcDegreeTask implements Runnable {

    public ArcDegreeTask(AnalogClockView analogClockView, float arcDegree, int variant) {
        this.variant = variant;
        this.clockView = analogClockView;
        this.arcDegree = arcDegree;
    }

    @Override public final void run() {

        switch (this.variant) {
            case 0:
                clockView.binding.hourArc.setArcDegree(this.arcDegree);
                break;
            default:
                clockView.binding.minuteMark.setArcDegree(this.arcDegree);
        }
    }

    public final int variant;
    public final AnalogClockView clockView;
    public final float arcDegree;
}
