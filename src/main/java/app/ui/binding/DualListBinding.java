/*
 * Holds typed references to a FrameLayout root with two LinearLayout lists and an icon. It is
 * built only through the constructor, and getRoot returns the FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DualListBinding implements ViewBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final LinearLayout firstList;
    @NonNull
    public final LinearLayout secondList;
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Of the three ImageView arguments only the middle one is kept, as iconView, so the order of
     * the icon arguments matters.
     */
    public DualListBinding(@NonNull FrameLayout rootView, @NonNull ImageView leftIcon, @NonNull ImageView iconView, @NonNull ImageView rightIcon, @NonNull LinearLayout firstList, @NonNull LinearLayout secondList, @NonNull TextView text) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.firstList = firstList;
        this.secondList = secondList;
    }

}
