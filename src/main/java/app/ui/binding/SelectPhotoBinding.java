/*
 * Binds layout select_photo: a ConstraintLayout root with a content layout, a frame, an image, two
 * RecyclerViews and two text views. inflate looks up seven ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The constructor also fills alias fields that
 * point at the same objects as secondaryList, imageView and titleView. Code written against either
 * name therefore acts on one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravabex.shizhong.R;

public final class SelectPhotoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView primaryList;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView summaryView;
    @NonNull
    public final ConstraintLayout rootView;
    /** The album list (secondaryList), under the names its click handlers use. */
    @NonNull
    public final RecyclerView albumList;
    /**
     * A third name for secondaryList: panel, albumList and secondaryList are one object.
     */
    @NonNull
    public final RecyclerView panel;
    /** The arrow beside the album title (imageView), under the names its click handlers use. */
    @NonNull
    public final ImageView arrowIcon;
    /**
     * Also imageView, like arrowIcon.
     */
    @NonNull
    public final ImageView arrow;
    /** The album title (titleView). */
    @NonNull
    public final TextView albumTitle;

    /**
     * Only stores references and does no lookup. Every alias is filled from an argument rather
     * than found separately, so an alias cannot refer to a different view than its source field.
     */
    public SelectPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList, @NonNull TextView titleView, @NonNull TextView summaryView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.titleView = titleView;
        this.summaryView = summaryView;
        // The aliases share one object, so a visibility change, listener or adapter set through
        // albumList or panel is also seen through secondaryList.
        this.albumList = secondaryList;
        this.panel = secondaryList;
        this.arrowIcon = imageView;
        this.arrow = imageView;
        this.albumTitle = titleView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SelectPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflated without a parent; the caller attaches getRoot() wherever the content belongs.
        View root = layoutInflater.inflate(R.layout.select_photo, null, false);
        int id;
        // Each step stores the id before looking it up, so a break leaves id naming the first
        // absent view.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(root, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(root, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(root, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.primaryList;
            RecyclerView primaryList = ViewBindings.findChildViewById(root, id);
            if (primaryList == null) {
                break missingId;
            }
            id = R.id.secondaryList;
            RecyclerView secondaryList = ViewBindings.findChildViewById(root, id);
            if (secondaryList == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(root, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.summaryView;
            TextView summaryView = ViewBindings.findChildViewById(root, id);
            if (summaryView == null) {
                break missingId;
            }
            // The cast needs the layout's root element to be a ConstraintLayout.
            return new SelectPhotoBinding((ConstraintLayout) root, contentLayout, frameLayout, imageView, primaryList, secondaryList, titleView, summaryView);
        }
        // Reached only through a break, so id holds the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
