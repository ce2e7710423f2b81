/*
 * Launches the app from its launcher entry, agrees to the consent, and records each screen the way
 * a phone would show it. The launcher activity is found by resolving a MAIN/LAUNCHER intent for
 * this package, not by naming a class. The agree button is searched across every window's root
 * view, which is read through reflection on WindowManagerGlobal, because the consent can sit in a
 * dialog outside the activity's own views. Agreeing makes the app start the next activity, and
 * that request is read back and built by hand, in landscape if the manifest asks for it. Each
 * saved screen draws every window root onto one bitmap and writes a matching indented tree of the
 * visible views.
 */
package com.dravabex.shizhong;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.List;

/**
 * The start command (README): plays the phone's part. Starts the stand-in server, launches the
 * manifest's launcher activity as the launcher would, and writes a picture and a text dump of each
 * screen under target/start/: the consent on a first run, then, after the user agrees, the clock.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends HostedTest {
    /**
     * A path relative to the working directory; each run overwrites the same two pairs of files.
     */
    private final File out = new File("target/start");

    @Test
    public void start() throws Exception {
        out.mkdirs();
        // setPackage limits the match to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        // The manifest must declare a launcher activity, or get(0) throws; with several matches,
        // the first one resolved is used.
        Class<? extends Activity> launcher = Class.forName(found.get(0).activityInfo.name)
                .asSubclass(Activity.class);
        // The launch intent is handed over so the activity reads the same intent it would get from
        // a launcher.
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = splash.get();
        settle();
        save(activity, "1-first-run");

        // Windows come with activity windows first, and only the first match is kept, so a button
        // on the activity wins over one in a dialog; with no match, performClick throws a
        // NullPointerException.
        View agree = null;
        for (View window : windows()) {
            agree = agree != null ? agree : findText(window, "同意");
        }
        agree.performClick();
        settle();
        // Robolectric records an activity start instead of performing it, so the clock's intent is
        // taken from the splash's shadow.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        splash.pause().stop().destroy();
        // The orientation comes from the manifest entry of the activity about to start.
        int orientation = RuntimeEnvironment.getApplication().getPackageManager()
                .getActivityInfo(next.getComponent(), 0).screenOrientation;
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            RuntimeEnvironment.setQualifiers("+land"); // the phone turns as the activity asks
        }
        // The recorded intent is reused, so any extras the splash put on it reach the clock.
        Activity clock = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        settle();
        // waitFor runs the main looper for up to 20 seconds and fails with an AssertionError if
        // the hour text stays empty.
        waitFor(() -> ((TextView) clock.findViewById(R.id.tv_text)).length() > 0); // read from the database
        save(clock, "2-after-agreeing");
    }

    /**
     * Advances the paused main looper by five seconds of simulated time, so delayed posts run;
     * work on other threads is not waited for.
     */
    private static void settle() {
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The root view of every window on screen: the activities' first, then the dialogs'. */
    @SuppressWarnings("unchecked")
    private static List<View> windows() throws ReflectiveOperationException {
        // mViews holds the root view of every window added so far; it is copied so that sorting
        // leaves the framework's own list alone.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = new java.util.ArrayList<>((List<View>) views.get(instance));
        // Boolean keys sort false before true, so the key is negated: a root attached to a
        // ViewRootImpl with an activity window type gets false and comes first. For [dialogRoot,
        // activityRoot] the keys are [true, false], giving [activityRoot, dialogRoot]. List.sort
        // is stable, so roots that share a key keep their order.
        roots.sort(java.util.Comparator.comparing(root -> !(root.getParent() != null
                && root.getParent().getClass().getSimpleName().equals("ViewRootImpl")
                && isActivityWindow(root))));
        return roots;
    }

    /**
     * Activity windows use TYPE_BASE_APPLICATION; any other window type, or a root whose layout
     * params are not window params, counts as a dialog.
     */
    private static boolean isActivityWindow(View root) {
        return root.getLayoutParams() instanceof android.view.WindowManager.LayoutParams
                && ((android.view.WindowManager.LayoutParams) root.getLayoutParams()).type
                == android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
    }

    /**
     * A depth-first search that checks the view before its children and returns the first match in
     * child order. contentEquals needs the whole text to match, so a label that only contains the
     * word is skipped.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void save(Activity activity, String name) throws Exception {
        View screen = activity.getWindow().getDecorView();
        // The activity's decor view must already be laid out, because createBitmap throws on a
        // width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        try (PrintWriter dump = new PrintWriter(new File(out, name + ".txt"), "UTF-8")) {
            // Windows are drawn in the sorted order, so dialogs paint over the activity beneath
            // them.
            for (View root : windows()) {
                if (root.getWidth() == 0) {
                    // A dialog's window as the window manager lays it out: over the whole screen.
                    root.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
                    root.layout(0, 0, screen.getWidth(), screen.getHeight());
                }
                root.draw(canvas);
                dump(root, "", dump);
            }
        }
        // The PNG is written only after every window is drawn; PNG is lossless, so the quality
        // argument of 100 has no effect.
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
    }

    /**
     * An INVISIBLE or GONE view is left out together with its whole subtree. Each line is the
     * indent, the class name, the id's entry name when the id is positive (so NO_ID is skipped),
     * and the text in quotes for TextViews.
     */
    private static void dump(View view, String indent, PrintWriter to) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        to.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", to);
            }
        }
    }
}
