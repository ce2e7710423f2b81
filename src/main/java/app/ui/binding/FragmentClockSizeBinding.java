/*
 * Binds layout fragment_clock_size: a ConstraintLayout root holding one RecyclerView with id
 * recyclerView. inflate can attach the root to a parent, and it throws a NullPointerException
 * naming the id when the list is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

public final class FragmentClockSizeBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /** The same list as recyclerView, under the name some pages use. */
    @NonNull
    public final RecyclerView recyclerDisplay;
    @NonNull
    public final ConstraintLayout rootView;

    public FragmentClockSizeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        // Both list fields point at one RecyclerView, so an adapter or layout manager set through
        // either name shows on the same list.
        this.recyclerDisplay = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentClockSizeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params suited to that parent; attaching
        // waits for the next step.
        View root = layoutInflater.inflate(R.layout.fragment_clock_size, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        RecyclerView recyclerView = ViewBindings.findChildViewById(root, R.id.recyclerView);
        if (recyclerView != null) {
            return new FragmentClockSizeBinding((ConstraintLayout) root, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.recyclerView)));
    }
}
