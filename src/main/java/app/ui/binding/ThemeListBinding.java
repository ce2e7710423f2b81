/*
 * Binds layout theme_list: a ConstraintLayout root with a RecyclerView (recycler_theme) and a
 * TextView (tv_theme). Both inflate overloads end in bind, which checks the two ids in order and
 * throws a NullPointerException naming the first one missing. bind can also be called on a root
 * that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

public final class ThemeListBinding implements ViewBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootView;

    public ThemeListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ThemeListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates layout theme_list: the theme strip (recycler_theme) under its title.
     */
    @NonNull
    public static ThemeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent needs a non-null parent. The root is added before bind checks its
        // children.
        View root = inflater.inflate(R.layout.theme_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The given view must be the ConstraintLayout root of theme_list, or the cast below fails.
     */
    @NonNull
    public static ThemeListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the message below names whichever view was
        // missing.
        int id = R.id.recycler_theme;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.tv_theme;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                return new ThemeListBinding((ConstraintLayout) rootView, recyclerView, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
