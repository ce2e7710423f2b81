package app.ui;

import android.view.View;

import app.ui.binding.IndicatorPagerBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the pager to the tab at the stored position.
 */
public final class TabClickListener implements View.OnClickListener {
    public final ClockController owner;
    public final int position;

    public TabClickListener(ClockController owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClockController clockController = this.owner;
        int i = this.position;
        Intrinsics.checkNotNullParameter(clockController, "this$0");
        IndicatorPagerBinding indicatorPagerBinding = clockController.binding;
        if (indicatorPagerBinding != null) {
            // Passing false jumps to the page without a scroll animation.
            indicatorPagerBinding.viewPager.setCurrentItem(i, false);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
