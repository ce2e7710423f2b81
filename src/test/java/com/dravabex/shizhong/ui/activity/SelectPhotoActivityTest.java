/*
 * Drives the photo-background flow under Robolectric. MediaStoreProvider serves one JPEG in place
 * of the phone's gallery, and askForPhotos walks the clock panel's background tab to the storage
 * request and answers it. The refusal test checks only the toast. The unreadable-file test calls
 * loadBitmap directly on a view model while collecting uncaught exceptions. The main test writes
 * an 800x400 photo, registers the provider, grants storage, picks and crops the photo in
 * SelectPhotoActivity, and hands the result back to the clock. The provider reads its file from a
 * static field, so that field must be set before anything queries it.
 */
package com.dravabex.shizhong.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.dravabex.shizhong.HostedTest;
import com.dravabex.shizhong.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import app.picker.HomeBackgroundFragment;
import app.ui.ClockController;

import app.ui.ImagePreviewDialogFragment;
import app.viewmodel.LoadBitmapCoroutineKt;
import app.viewmodel.SelectPhotoViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Picking a photo from the phone's gallery and cropping it to the screen for the clock's background. */
@Config(qualifiers = "land")
public class SelectPhotoActivityTest extends HostedTest {

    /** The phone's media store, holding one landscape photo in the Camera album. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Static so the test can set it before Robolectric creates the provider; query and
         * openFile both dereference it, so it must be non-null by the first query.
         */
        static File photo;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri, selection or order, gets the same single row: id 7,
            // bucket "Camera", and the photo's path in the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{7L, "Camera", photo.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the same file read-only for any uri and mode; if the file is absent,
            // ParcelFileDescriptor.open throws FileNotFoundException to the caller.
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // One fixed type for every uri, matching the JPEG the main test writes.
            return "image/jpeg";
        }

        /**
         * The store cannot be changed here: insert returns no uri, and delete and update report
         * zero rows.
         */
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

    /**
     * The photo header of the clock panel's background tab asks for storage, and the phone's
     * permission dialog answers as the user chose.
     */
    private static ClockActivity askForPhotos(boolean allow) {
        // setup() runs create, start and resume, so the clock's views exist before the clicks
        // below.
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class).setup().get();
        clock.viewBinding.modeButton.performClick();
        // Idling lets the panel fragment's transaction commit; without it the tag lookup below
        // returns null.
        ShadowLooper.idleMainLooper();
        ClockController panel = (ClockController) clock.getSupportFragmentManager().findFragmentByTag("ClockController");
        panel.binding.viewPagerDisplay.setCurrentItem(2, false); // 背景样式
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so page
        // 2 becomes "f2"; the extra second of idling lets that page be created and attached before
        // the lookup.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HomeBackgroundFragment backgrounds = (HomeBackgroundFragment) panel.getChildFragmentManager().findFragmentByTag("f2");
        // The first row of the background list is the photo header; tapping its right arrow starts
        // the storage request.
        backgrounds.binding.recyclerDisplay.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.iv_right_point).performClick();

        // The request is made through a separate UtilsTransActivity that Robolectric records but
        // does not launch, so the test builds it from the recorded intent.
        Intent ask = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity dialog = Robolectric.buildActivity(UtilsTransActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(dialog).getLastRequestedPermission();
        // The system dialog's intent is taken off the queue and ignored; the answer is delivered
        // directly below instead.
        Shadows.shadowOf(dialog).getNextStartedActivity(); // the phone's permission dialog
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        // Granting in the shadow application must come before the callback so that later
        // permission checks already see the grant; the callback by itself does not change it.
        if (allow) Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        dialog.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        // Runs whatever the result callback posted, such as the toast or the start of the gallery.
        ShadowLooper.idleMainLooper();
        return clock;
    }

    @Test
    public void withStorageRefusedThePhotoHeaderSaysSo() {
        ClockActivity clock = askForPhotos(false);
        // With storage refused, the latest toast must be the app's auth-failed string.
        assertEquals(clock.getString(R.string.pic_auth_failed), AccountTest.latestToast());
    }

    @Test
    public void aPhotoThatCannotBeReadOpensNoCropAndEndsNoApp() {
        // Thread-safe list, because the handler runs on whichever worker thread throws.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Replacing the process-wide default handler records a crash on a coroutine thread instead
        // of ending the run; the finally block restores the handler for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            SelectPhotoViewModel viewModel = new SelectPhotoViewModel();
            // A relative file uri to a file the test never creates, so reading it must fail.
            LoadBitmapCoroutineKt.loadBitmap(viewModel, RuntimeEnvironment.getApplication(), Uri.fromFile(new File("missing.jpg")));
            // The viewModelScope's Job; loadBitmap's coroutines are its children, so once it has
            // none left the load has ended, whether it succeeded or failed.
            Job work = JobKt.getJob(ViewModelKt.getViewModelScope(viewModel).getCoroutineContext());
            waitFor(() -> SequencesKt.none(work.getChildren()));
            assertEquals(Collections.emptyList(), crashes);
            // A null photoToCrop means nothing was posted, so no crop dialog would open.
            assertNull(viewModel.getPhotoToCrop().getValue());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void chosenPhotoIsCroppedToTheScreenAndReturnedAsTheBackground() throws IOException {
        // Saved under the app's external files folder, so writing needs no storage permission; at
        // 800x400 it is landscape at 2:1.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM/IMG_1.jpg");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(800, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MediaStoreProvider.photo = photo;
        // Registered under MediaStore.AUTHORITY only after the photo field is set, so the
        // gallery's queries reach this provider and find a file.
        Robolectric.buildContentProvider(MediaStoreProvider.class).create(MediaStore.AUTHORITY);

        ClockActivity clock = askForPhotos(true);
        // Once storage is granted, the header starts the gallery for a result; keeping this intent
        // lets its result be fed back to the clock at the end.
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(clock).getNextStartedActivityForResult();
        ActivityController<SelectPhotoActivity> controller = Robolectric.buildActivity(SelectPhotoActivity.class, pick.intent).setup();
        SelectPhotoActivity activity = controller.get();
        // The gallery loads asynchronously; one item matches the provider's single row.
        waitFor(() -> activity.getPhotoAdapter().getData().size() == 1);
        // The title is the fixed string asserted here, not the provider's "Camera" bucket name.
        assertEquals("所有图片", activity.binding.albumTitle.getText().toString());
        ShadowLooper.idleMainLooper();

        // Tapping the photo loads the bitmap off the main thread before the crop dialog is added,
        // which is why the test waits for the tag rather than idling once.
        activity.binding.primaryList.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("ImagePreviewDialog") != null);
        ShadowLooper.idleMainLooper();
        ImagePreviewDialogFragment crop = (ImagePreviewDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ImagePreviewDialog");
        // The screen draws the crop view once (Robolectric draws nothing by itself).
        View image = crop.binding.image;
        // The width must be positive first, since Bitmap.createBitmap throws on a zero width or
        // height.
        assertTrue(image.getWidth() > 0);
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(crop.binding.image.isReady());
        // In this flow, cancelButton is what ends the crop: the activity then finishes with
        // RESULT_OK and the cut file's path.
        crop.binding.cancelButton.performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        String saved = Shadows.shadowOf(activity).getResultIntent().getStringExtra("cutPhoto");
        assertTrue(saved, saved.contains("/cut_photo/"));
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved, size);
        float screen = (float) ScreenUtils.getScreenWidth() / ScreenUtils.getScreenHeight();
        // The crop follows the screen's shape, not the photo's 2:1. For example, on a 1.6 screen a
        // 640x400 output passes, while an uncropped 800x400 (2.0) fails the 0.02 tolerance.
        assertEquals(screen, (float) size.outWidth / size.outHeight, 0.02f);

        // The result goes back through the original pick intent, so the clock receives it under
        // the request code it used.
        Shadows.shadowOf(clock).receiveResult(pick.intent, Activity.RESULT_OK, Shadows.shadowOf(activity).getResultIntent());
        ShadowLooper.idleMainLooper();
        // Taking the result must store the cut file's path in the current_skin preference.
        assertTrue(SPUtils.getInstance().getString("current_skin").contains(saved));
    }
}
