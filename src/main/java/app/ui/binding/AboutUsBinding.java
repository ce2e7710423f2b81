package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AboutUsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout centerContainer;
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ToolbarBinding toolbar;

    public AboutUsBinding(@NonNull ConstraintLayout rootView2, @NonNull ToolbarBinding toolbar2, @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2, @NonNull FrameLayout frameLayout3, @NonNull View view) {
        this.rootView = rootView2;
        this.toolbar = toolbar2;
        this.leftContainer = frameLayout;
        this.centerContainer = frameLayout2;
        this.rightContainer = frameLayout3;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
