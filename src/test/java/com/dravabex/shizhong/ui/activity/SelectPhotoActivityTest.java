package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.ScreenUtils;
import com.dravabex.shizhong.HostedTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import app.ui.ImagePreviewDialogFragment;

/** Picking a photo from the phone's gallery and cropping it to the screen for the background. */
public class SelectPhotoActivityTest extends HostedTest {

    /** The phone's media store, holding one landscape photo in the Camera album. */
    public static class MediaStoreProvider extends ContentProvider {
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{7L, "Camera", photo.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void chosenPhotoIsCroppedToTheScreenAndReturnedAsTheBackground() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/IMG_1.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreProvider.photo = photo;
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);

        ActivityController<SelectPhotoActivity> controller = Robolectric.buildActivity(SelectPhotoActivity.class).setup();
        SelectPhotoActivity activity = controller.get();
        waitFor(() -> activity.getPhotoAdapter().getData().size() == 1);
        assertEquals("所有图片", activity.binding.albumTitle.getText().toString());
        ShadowLooper.idleMainLooper();

        activity.binding.primaryList.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ImagePreviewDialog") != null);
        ShadowLooper.idleMainLooper();
        ImagePreviewDialogFragment crop = (ImagePreviewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ImagePreviewDialog");
        // The screen draws the crop view once (Robolectric draws nothing by itself).
        View image = crop.binding.image;
        assertTrue(image.getWidth() > 0);
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(crop.binding.image.isReady());
        crop.binding.cancelButton.performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        String saved = Shadows.shadowOf(activity).getResultIntent().getStringExtra("cutPhoto");
        assertTrue(saved, saved.contains("/cut_photo/"));
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, size);
        float screen = (float) ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight();
        assertEquals(screen, (float) size.outWidth / size.outHeight, 0.02f);
    }
}
