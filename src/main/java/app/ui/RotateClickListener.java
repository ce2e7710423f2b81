package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ImageUtils;

/**
 * Mode 0 closes the preview; any other mode rotates the image by 90 degrees clockwise about its
 * centre.
 */
public final class RotateClickListener implements View.OnClickListener {
    public final int mode;
    public final ImagePreviewDialogFragment owner;

    public RotateClickListener(ImagePreviewDialogFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DialogFragment dialogFragment = this.owner;
                int i = ImagePreviewDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            default:
                ImagePreviewDialogFragment imagePreviewDialogFragment = this.owner;
                int i2 = ImagePreviewDialogFragment.defaultValue;
                Intrinsics.checkNotNullParameter(imagePreviewDialogFragment, "this$0");
                Bitmap bitmap2 = imagePreviewDialogFragment.bitmap;
                // Nothing happens when no bitmap has been loaded yet.
                if (bitmap2 != null) {
                    // The pivot is the centre of the image; for a 400x300 bitmap that is (200,
                    // 150).
                    Bitmap rotate = ImageUtils.rotate(bitmap2, 90, bitmap2.getWidth() * 0.5f, bitmap2.getHeight() * 0.5f);
                    // The rotated copy replaces the stored bitmap, so each tap adds another 90
                    // degrees and four taps bring it back to the start.
                    imagePreviewDialogFragment.bitmap = rotate;
                    if (rotate != null) {
                        imagePreviewDialogFragment.showBitmap(rotate);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
