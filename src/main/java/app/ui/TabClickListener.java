/*
 * When a tab is tapped, moves the ClockController's ViewPager to the tab position fixed at
 * construction.
 */
package app.ui;

import android.view.View;

import app.ui.binding.IndicatorPagerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final ClockController owner;
    public final int position;

    public TabClickListener(ClockController owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        IndicatorPagerBinding indicatorPagerBinding = owner.binding;
        if (indicatorPagerBinding != null) {
            // Passing false switches pages without the smooth-scroll animation.
            indicatorPagerBinding.viewPager.setCurrentItem(position, false);
        } else {
            // If the binding is not set yet, the tap throws rather than being ignored.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
