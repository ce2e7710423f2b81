/*
 * Holds typed references to a screen built from header, content and footer ConstraintLayouts, an
 * image, a LinearLayout list container, a RecyclerView and five text views. There is no inflate
 * method; callers pass views they have already found to the constructor, and getRoot returns
 * rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MainBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Only twelve of the twenty-three arguments become fields, and position decides which. Kept
     * are rootView, the first, second and fourth ConstraintLayouts after it, and the first
     * ImageView. Of the TextViews, the first, second, fourth, fifth and last are kept. Content
     * comes before header in the argument order. Keep this order when changing any call site.
     */
    public MainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout headerLayout, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout footerLayout, @NonNull ImageView imageView, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView textView3, @NonNull TextView timeView, @NonNull TextView valueView, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView hintView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.imageView = imageView;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timeView = timeView;
        this.valueView = valueView;
        this.hintView = hintView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
