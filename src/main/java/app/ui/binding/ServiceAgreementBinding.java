/*
 * Binds layout service_agreement: a ConstraintLayout root with a NestedScrollView, an ImageView
 * (imageClose) and a TextView (textView). inflate may attach the root to a given parent. It throws
 * a NullPointerException naming the first required view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

public final class ServiceAgreementBinding implements ViewBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView textView;

    public ServiceAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ServiceAgreementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent gives the root layout params for that parent without adding it yet.
        View root = layoutInflater.inflate(R.layout.service_agreement, parent, false);
        // A true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // This uses nested checks instead of a labelled block. id is advanced just before each
        // lookup, so when a check fails, id names that view. The three views are checked in this
        // order.
        int id = R.id.nestedScrollView;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(root, id);
        if (nestedScrollView != null) {
            id = R.id.imageClose;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView != null) {
                id = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(root, id);
                if (textView != null) {
                    return new ServiceAgreementBinding((ConstraintLayout) root, nestedScrollView, imageView, textView);
                }
            }
        }
        // If attachToParent was true, the root has already been added to parent by the time this
        // is thrown.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
