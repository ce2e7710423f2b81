/*
 * Switches a ClockListFragment between two list states and uses the text of the binding's
 * toggleText label as the state flag. When the label reads clock_text_remove, the header view is
 * taken out, the adapter goes to display mode 1 and the view model reloads the added texts.
 * Otherwise the header is put back, display mode 0 is set and all texts reload. Each branch ends
 * by flipping the label, so the next click takes the other branch. The fragment's binding and
 * viewModel must already be set, or the click throws.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.adapter.ClockTextAdapter;
import app.ui.binding.ClockListBinding;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.AddOrDeleteClockTextViewModel;
import com.dravabex.shizhong.R;

import java.util.Objects;

/**
 * Mode 0 toggles the clock list between all texts, which show the header, and added texts, which
 * do not. (The banner adapter's own click, once mode 1 here, is wired by the banner library.)
 */
public final class HeaderClickListener implements View.OnClickListener {
    /**
     * Only the constructor writes this field, and it always writes 0.
     */
    public final int mode;
    /**
     * Holds the ClockListFragment whose adapter, binding and view model the click updates.
     */
    public final Object owner;
    /**
     * The header view that is removed from the adapter and added back to it.
     */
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
                View header = (View) this.payload;
                Intrinsics.checkNotNullParameter(clockListFragment, "this$0");
                ClockListBinding clockListBinding = clockListFragment.binding;
                if (clockListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (Intrinsics.areEqual(clockListBinding.toggleText.getText(), clockListFragment.getString(R.string.clock_text_remove))) {
                    ClockTextAdapter adapter = clockListFragment.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(header, "header");
                    Objects.requireNonNull(adapter);
                    // Removal is skipped when the adapter has no header layout, but the mode
                    // switch and reload below still run.
                    if (adapter.hasHeaderLayout()) {
                        LinearLayout headerLayout = adapter.getHeaderLayout();
                        if (headerLayout == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHeaderLayout");
                            throw null;
                        }
                        headerLayout.removeView(header);
                        LinearLayout remainingHeaders = adapter.getHeaderLayout();
                        if (remainingHeaders == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mHeaderLayout");
                            throw null;
                        } else if (remainingHeaders.getChildCount() == 0) {
                            adapter.notifyItemRemoved(0);
                        }
                    }
                    // Display mode 1 goes with the added-texts reload. The false argument is
                    // passed to the view model as it is.
                    clockListFragment.getAdapter().setDisplayMode(1);
                    AddOrDeleteClockTextViewModel clockTextViewModel = clockListFragment.viewModel;
                    if (clockTextViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    clockTextViewModel.getAllAddClockText(false);
                    ClockListBinding binding = clockListFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Changing the label to the finish text makes the next click take the re-add
                    // branch.
                    binding.toggleText.setText(clockListFragment.getString(R.string.clock_text_remove_finish));
                    return;
                } else {
                    ClockTextAdapter adapter = clockListFragment.getAdapter();
                    Intrinsics.checkNotNullExpressionValue(header, "header");
                    // The header is inserted at index 0 again, with the default orientation.
                    adapter.addHeaderView(header, 0);
                    clockListFragment.getAdapter().setDisplayMode(0);
                    AddOrDeleteClockTextViewModel clockTextViewModel = clockListFragment.viewModel;
                    if (clockTextViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    clockTextViewModel.getAllClockText();
                    ClockListBinding binding = clockListFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.toggleText.setText(clockListFragment.getString(R.string.clock_text_remove));
                    // The empty state is worked out from the adapter's data as it stands right
                    // after the reload is requested.
                    clockListFragment.updateEmptyState(clockListFragment.getAdapter().getData());
                    return;
                }
            // The constructor fixes mode at 0, so this branch only returns.
            default:
                return;
        }
    }
}
