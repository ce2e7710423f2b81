package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout clock_list, built by ClockListFragment from the views it looks up.
 */
public final class ClockListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;
    /** The title (R.id.textView3). */
    @NonNull
    public final TextView titleView;
    /** The remove/finish toggle (R.id.textView); shown only while added texts exist. */
    @NonNull
    public final TextView textView;
    /** The same label as textView, under the name the toggle's click handlers use. */
    @NonNull
    public final TextView toggleText;

    /**
     * Four views come in, but there are five view fields. toggleText is not a separate view.
     */
    public ClockListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
            @NonNull TextView titleView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.textView = textView;
        // Aliases textView, so both fields always refer to the same view. Text or visibility set
        // through either one shows on that single label.
        this.toggleText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
