/*
 * Binds layout activity_wx_entry, whose ConstraintLayout root must contain a SpinKitView with id
 * progressBar. inflate returns the binding, or throws a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dravabex.shizhong.R;

public final class ActivityWxEntryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ActivityWxEntryBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView spinKitView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityWxEntryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(R.layout.activity_wx_entry, null, false);
        // The search covers only the children of the newly inflated root.
        SpinKitView spinKitView = ViewBindings.findChildViewById(root, R.id.progressBar);
        if (spinKitView != null) {
            return new ActivityWxEntryBinding((ConstraintLayout) root, spinKitView);
        }
        // Reached only when progressBar is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.progressBar)));
    }
}
