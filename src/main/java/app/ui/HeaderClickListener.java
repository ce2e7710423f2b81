package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.adapter.ClockTextAdapter;
import app.ui.binding.ClockListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.AddOrDeleteClockTextViewModel;

import java.util.Objects;

/**
 * Mode 0 toggles the clock list between all texts, which show the header, and added texts, which
 * do not. (The banner adapter's own click, once mode 1 here, is wired by the banner library.)
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final Object payload;

    public HeaderClickListener(ClockListFragment clockListFragment, View view) {
        this.mode = 0;
        this.owner = clockListFragment;
        this.payload = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ClockListFragment clockListFragment = (ClockListFragment) this.owner;
                View view2 = (View) this.payload;
                int i = ClockListFragment.ZERO;
                Intrinsics.checkNotNullParameter(clockListFragment, "this$0");
                ClockListBinding clockListBinding = clockListFragment.binding;
                if (clockListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(clockListBinding.toggleText.getText(), clockListFragment.getString(2131820644))) {
                    ClockTextAdapter adapter = clockListFragment.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(view2, "header");
                    Objects.requireNonNull(adapter);
                    // The header is removed only when one is present, so a repeated click does not
                    // fail.
                    if (adapter.hasHeaderLayout()) {
                        LinearLayout linearLayout = adapter.getHeaderLayout();
                        if (linearLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHeaderLayout");
                            throw null;
                        }
                        linearLayout.removeView(view2);
                        LinearLayout linearLayout2 = adapter.getHeaderLayout();
                        if (linearLayout2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHeaderLayout");
                            throw null;
                        } else if (linearLayout2.getChildCount() == 0) {
                            adapter.notifyItemRemoved(0);
                        }
                    }
                    // The display mode is set before the load, so that items arriving from the
                    // load render in the new mode.
                    clockListFragment.getAdapter().setDisplayMode(1);
                    AddOrDeleteClockTextViewModel clockTextViewModel = clockListFragment.viewModel;
                    if (clockTextViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    clockTextViewModel.getAllAddClockText(false);
                    ClockListBinding clockListBinding2 = clockListFragment.binding;
                    if (clockListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The label is switched to the other string, so the next click takes the
                    // opposite branch.
                    clockListBinding2.toggleText.setText(clockListFragment.getString(2131820645));
                    return;
                } else {
                    ClockTextAdapter adapter2 = clockListFragment.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(view2, "header");
                    // The header is inserted at index 0 again, with the default orientation.
                    adapter2.addHeaderView(view2, 0);
                    clockListFragment.getAdapter().setDisplayMode(0);
                    AddOrDeleteClockTextViewModel clockTextViewModel2 = clockListFragment.viewModel;
                    if (clockTextViewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    clockTextViewModel2.getAllClockText();
                    ClockListBinding clockListBinding3 = clockListFragment.binding;
                    if (clockListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    clockListBinding3.toggleText.setText(clockListFragment.getString(2131820644));
                    // The empty state is checked against the data at hand now, before the new load
                    // has delivered its items.
                    clockListFragment.updateEmptyState(clockListFragment.getAdapter().getData());
                    return;
                }
            default:
                return;
        }
    }
}
