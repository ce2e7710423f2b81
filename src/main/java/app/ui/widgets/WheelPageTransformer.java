/*
 * Moves and shrinks each page by its distance from the center of the pager. At position 0 a page
 * is unchanged; at position 1 it moves up by a quarter of the pager's height and is scaled to half
 * size.
 */
package app.ui.widgets;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dravabex.shizhong.ui.view.DigitalWheelView;

public final class WheelPageTransformer implements ViewPager2.PageTransformer {

    public WheelPageTransformer(DigitalWheelView digitalWheelView) {
        this.wheelView = digitalWheelView;
    }

    @Override
    public final void transformPage(View view, float position) {
        // Uses the pager's height, not the page's. With a height of 400 px, position 1 gives -100
        // px and position -1 gives +100 px.
        view.setTranslationY((float) ((double) (-(this.wheelView.viewPager.getHeight() * 0.25f)) * position));
        view.setScaleX(1 - Math.abs(position) * 0.5f);
        view.setScaleY(1 - Math.abs(position) * 0.5f);
    }

    public final DigitalWheelView wheelView;
}
