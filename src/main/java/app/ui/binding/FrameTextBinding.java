/*
 * Holds typed references to a ConstraintLayout root that contains a FrameLayout and a TextView. It
 * is built only through the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    /**
     * No lookup happens here; the caller supplies views it has already found in the layout.
     */
    public FrameTextBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
