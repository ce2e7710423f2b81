/*
 * Handles the buttons of an ImagePreviewDialogFragment. Mode 0 closes the preview, and any other
 * mode turns the current bitmap a quarter turn and shows the result.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ImageUtils;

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
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Bitmap bitmap = owner.bitmap;
                if (bitmap != null) {
                    // Rotates 90 degrees about the bitmap's centre. For a bitmap 200 wide and 100
                    // high, the pivot is (100, 50).
                    Bitmap rotated = ImageUtils.rotate(bitmap, 90, bitmap.getWidth() * 0.5f, bitmap.getHeight() * 0.5f);
                    // The result replaces the stored bitmap, so each click turns the last result a
                    // further 90 degrees. If rotate returns null, the field becomes null and later
                    // clicks do nothing.
                    owner.bitmap = rotated;
                    if (rotated != null) {
                        owner.showBitmap(rotated);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
