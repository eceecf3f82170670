/*
 * Boots the app under Robolectric and drives it for a fixed span of main-looper time, acting as a
 * small activity host. open builds each started activity with a controller and records it in shown
 * and controllers. The polling loop in start advances the looper, clicks the requested views, lets
 * host destroy finishing activities and publish the top task, opens the next started intent and
 * logs new dialogs. The lists shown, controllers and printed are shared by these steps and only
 * grow, so every lookup skips finished or destroyed entries. At the end the topmost live activity,
 * with any showing dialog, is drawn to a PNG.
 */
package com.talrera.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The start (not a test; surefire's default includes leave it out): the app under Robolectric,
 * from its manifest's Application through its launcher activity, following each activity the app
 * starts. It prints what comes up with its visible texts and saves the last screen as
 * target/start.png. -Dstart.press=id1,id2,... clicks, in turn, the view with that id name once it
 * is shown on top (a dialog's, else the activity's). Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Every activity built by open, in start order; entries stay after they finish, and a
     * singleTask activity reused through a new intent is not added again.
     */
    private final List<Activity> shown = new ArrayList<>();
    /**
     * Controllers in the same order as shown; host and open drive activity lifecycles through
     * them.
     */
    private final List<org.robolectric.android.controller.ActivityController<?>> controllers = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // Started before the launcher activity opens, so the requests it makes while coming up get
        // answers.
        StandInServer.start();
        Application app = RuntimeEnvironment.getApplication();
        say("App created: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(launch);
        // Each round advances the main looper 100 ms, so seconds * 10 rounds cover that many
        // seconds of app time; the default 10 gives 100 rounds and at least 3 s of real sleep.
        long seconds = Long.getLong("start.seconds", 10);
        List<String> press = new ArrayList<>();
        // An unset property splits to one empty string, which is dropped, so nothing is clicked.
        for (String id : System.getProperty("start.press", "").split(",")) if (!id.isEmpty()) press.add(id);
        for (int i = 0; i < seconds * 10; i++) {
            // replies from the stand-ins come on other threads in real time
            Thread.sleep(30);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // Only the first pending id is tried each round, and it stays at the head until its
            // view is shown, so later ids wait behind it and at most one click happens per 100 ms.
            if (!press.isEmpty()) {
                View v = find(app, topWindow(), press.get(0));
                if (v != null) {
                    say("Press " + press.remove(0));
                    v.performClick();
                }
            }
            // Runs after the click, so an activity that the click finished is destroyed in the
            // same round.
            host(app);
            // One started intent is taken per round; an intent without a component is consumed
            // here and never opened.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            }
            // Only the most recent dialog is checked; printed keeps it from being logged again,
            // including dialogs already logged by the fragment callback in open.
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d.isShowing() && !printed.contains(d)) {
                printed.add(d);
                say("Dialog " + d.getClass().getName() + texts(d.getWindow().getDecorView()));
            }
        }
        Activity top = null;
        // The last live entry wins, which is the most recently started activity still up.
        for (Activity a : shown) {
            if (!a.isFinishing() && !a.isDestroyed()) top = a;
        }
        if (top != null) {
            say("On screen: " + top.getClass().getName() + texts(top.getWindow().getDecorView()));
            Dialog d = ShadowDialog.getLatestDialog();
            // A dialog is drawn over the activity only while it is still showing.
            savePng(top.getWindow().getDecorView(), d != null && d.isShowing() ? d : null);
        }
    }

    /**
     * Dialogs already reported, so each one is logged once.
     */
    private final List<Object> printed = new ArrayList<>();

    /** As Android does: finished activities are destroyed, and the task reports its top activity. */
    private void host(Application app) {
        // Tears a finishing activity down through pause, stop and destroy; once destroyed, the
        // isDestroyed check skips it in later rounds.
        for (org.robolectric.android.controller.ActivityController<?> c : controllers) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) c.pause().stop().destroy();
        }
        // Walks from the newest entry, so the task list that ActivityManager reports names the
        // latest activity still live.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isFinishing() && !shown.get(i).isDestroyed()) {
                ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
                task.topActivity = shown.get(i).getComponentName();
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
                return;
            }
        }
    }

    /**
     * A showing dialog covers the activity, so it is checked first and clicks go to its views;
     * null when nothing is live, which find treats as not found.
     */
    private View topWindow() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) return d.getWindow().getDecorView();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Activity a = shown.get(i);
            if (!a.isFinishing() && !a.isDestroyed()) return a.getWindow().getDecorView();
        }
        return null;
    }

    private static View find(Application app, View root, String idName) {
        // getIdentifier returns 0 for a name the app does not define, so such an id is never found
        // and stays pending to the end.
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = root == null || id == 0 ? null : root.findViewById(id);
        // A view that exists but is hidden, itself or through an ancestor, counts as absent, so
        // its click waits until it is shown.
        return v != null && v.isShown() ? v : null;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        say("Start activity " + cls.getName() + " " + intent.getExtras());
        // as Android does for a singleTask activity that is open: the pages over it finish, it takes the intent
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // The launch mode test sits in the loop condition, so for any other launch mode the loop
        // never runs and a new instance is built.
        for (int i = controllers.size() - 1; info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK && i >= 0; i--) {
            // Matches only a live instance of the same class, newest first.
            if (controllers.get(i).get().getClass() != cls || controllers.get(i).get().isDestroyed()) continue;
            // Everything opened after the match is destroyed, skipping what is already destroyed.
            for (org.robolectric.android.controller.ActivityController<?> over : controllers.subList(i + 1, controllers.size())) {
                if (!over.get().isDestroyed()) over.pause().stop().destroy();
            }
            controllers.get(i).newIntent(intent);
            say("Activity " + cls.getName() + " (new intent)" + texts(controllers.get(i).get().getWindow().getDecorView()));
            // The reused activity keeps its place; nothing is added to shown or controllers.
            return;
        }
        // setup takes the activity through create, start and resume and makes it visible before
        // its texts are logged.
        org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        Activity a = c.get();
        controllers.add(c);
        shown.add(a);
        // Registered after setup, so fragments resumed during setup are not reported here, though
        // their views still appear in the activity's texts below; the true flag also reports child
        // fragments.
        if (a instanceof FragmentActivity) {
            ((FragmentActivity) a).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                            // A DialogFragment's content lives in its dialog's window rather than
                            // in getView, so the decor view is read instead.
                            View v = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                                    ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f.getView();
                            say((f instanceof DialogFragment ? "Dialog " : "Fragment ") + f.getClass().getName()
                                    + (v == null ? "" : texts(v)));
                            // Marks the dialog as printed so the polling loop does not log it a
                            // second time.
                            if (f instanceof DialogFragment) printed.add(((DialogFragment) f).getDialog());
                        }
                    }, true);
        }
        say("Activity " + cls.getName() + texts(a.getWindow().getDecorView()));
    }

    private static String texts(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        // Two visible TextViews reading OK and Cancel give " texts: [OK] [Cancel]"; with none the
        // log line simply ends after the class name.
        return sb.length() == 0 ? "" : " texts:" + sb;
    }

    private static void collect(View v, StringBuilder sb) {
        // INVISIBLE and GONE both stop the walk, so a hidden subtree adds nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        // Buttons and EditTexts are TextViews, so their texts are collected too.
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(" [").append(t).append(']');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb);
        }
    }

    /** The activity, then the dialog as its window: the dim when it asks for one, its view at its size and gravity. */
    private static void savePng(View activity, Dialog dialog) throws Exception {
        // A fixed portrait canvas of 1080 x 1920, whatever display is configured.
        int w = 1080, h = 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // No real window sized the decor view, so it is measured and laid out at exactly the
        // canvas size.
        activity.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        activity.layout(0, 0, w, h);
        activity.draw(canvas);
        if (dialog != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0)
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            View root = dialog.getWindow().getDecorView();
            root.measure(windowSpec(lp.width, w), windowSpec(lp.height, h));
            Rect place = new Rect();
            // Gravity 0 means none was set, so the dialog is centred; an 800 x 600 view centred in
            // 1080 x 1920 lands at (140, 660) to (940, 1260).
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, root.getMeasuredWidth(), root.getMeasuredHeight(), new Rect(0, 0, w, h), place);
            root.layout(place.left, place.top, place.right, place.bottom);
            canvas.save();
            // draw paints from the view's own origin, ignoring its layout position, so the canvas
            // is moved to the placed corner and restored afterwards.
            canvas.translate(place.left, place.top);
            root.draw(canvas);
            canvas.restore();
        }
        // Relative to the working directory, and overwritten on each run.
        File out = new File("target/start.png");
        try (FileOutputStream s = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, s);
        }
        say("Screen saved: " + out.getAbsolutePath());
    }

    /** A window's size as a measure spec: the screen for MATCH_PARENT, its own size when it gives one, else at most the screen. */
    private static int windowSpec(int size, int screen) {
        // A given size is used exactly: lp.width 900 measures the window at 900.
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY);
        if (size > 0) return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        // WRAP_CONTENT, being negative, and a size of 0 both end here.
        return View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.AT_MOST);
    }

    private static void say(String s) {
        // The prefix lets these lines be picked out of the rest of the console output.
        System.out.println("[start] " + s);
    }
}
