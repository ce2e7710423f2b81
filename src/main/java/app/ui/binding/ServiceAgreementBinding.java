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

    public ServiceAgreementBinding(@NonNull ConstraintLayout rootView2, @NonNull NestedScrollView nestedScrollView, @NonNull ImageView imageView2, @NonNull TextView textView2) {
        this.rootView = rootView2;
        this.imageView = imageView2;
        this.textView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ServiceAgreementBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.service_agreement, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        int id = R.id.nestedScrollView;
        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(inflate, id);
        if (nestedScrollView != null) {
            id = R.id.imageClose;
            ImageView imageView = ViewBindings.findChildViewById(inflate, id);
            if (imageView != null) {
                id = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(inflate, id);
                if (textView != null) {
                    return new ServiceAgreementBinding((ConstraintLayout) inflate, nestedScrollView, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
