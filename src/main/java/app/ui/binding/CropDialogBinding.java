package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Binding for layout crop_dialog, built by ImagePreviewDialogFragment from the views it looks up:
 * the zoomable image under a fixed clip frame, the confirm button, the rotate and cancel labels.
 */
public final class CropDialogBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    /** Crops the image (R.id.cancelButton). */
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final SubsamplingScaleImageView image;
    /** The same view as image: it maps the frame's rect to bitmap pixels. */
    @NonNull
    public final SubsamplingScaleImageView cropView;
    /** The frame's face (R.id.cutScaleView): its rect is the part of the image kept. */
    @NonNull
    public final ImageView imageView;
    /** Holds the image at its own origin and the clip frame (R.id.parentLayout). */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RelativeLayout clipFrame;
    @NonNull
    public final TextView leftRotate;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView rightRotate;

    /**
     * cropView has no parameter of its own. It is set from image, so the constructor takes one
     * view fewer than the binding has view fields.
     */
    public CropDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelButton,
            @NonNull SubsamplingScaleImageView image, @NonNull ImageView imageView,
            @NonNull ConstraintLayout container, @NonNull RelativeLayout clipFrame,
            @NonNull TextView leftRotate, @NonNull TextView title, @NonNull TextView rightRotate) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.image = image;
        // image and cropView are always the same object. Replacing the view behind one field means
        // updating both assignments.
        this.cropView = image;
        this.imageView = imageView;
        this.container = container;
        this.clipFrame = clipFrame;
        this.leftRotate = leftRotate;
        this.title = title;
        this.rightRotate = rightRotate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
