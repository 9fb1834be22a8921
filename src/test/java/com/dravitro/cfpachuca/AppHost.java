package com.dravitro.cfpachuca;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.MoreFragment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.HashSet;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

import stubs.backend.StubBackend;

/**
 * The host's part, what a device and its services do for the app here: the club's backend (its
 * stand-in) on the port of backend_url, the work a device's content providers do at start
 * (FirebaseApp, WorkManager), its XML parser, the end of the intro video, and a main looper that
 * runs while network answers arrive; and what the tests read and tap on the phone's screen
 * (fragments shown, list rows, texts, the More tab's cells).
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * The host's part: a device's default SAX parser reports element local names (Android's
     * parser processes namespaces unless told not to; the JVM's does not).
     */
    public static final class DeviceSaxParserFactory extends SAXParserFactory {

        private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

        public DeviceSaxParserFactory() {
            jvm.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            return jvm.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            jvm.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return jvm.getFeature(name);
        }
    }

    /** Starts the stand-in of the club's backend where the app's backend_url points. */
    public static StubBackend startBackend() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        return StubBackend.start(new URL(app.getString(R.string.backend_url)).getPort());
    }

    /**
     * What a device has before the app runs: the signing certificate the package manager reports,
     * and what the manifest's providers start.
     */
    public static void startServices() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[] {new Signature("30820122")};
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app);
        }
        // the file provider's roots, learnt afresh from this run's data folder (one per process there)
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // WorkManager's initializer, for this run's application (one instance per process there)
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
        System.setProperty("javax.xml.parsers.SAXParserFactory", DeviceSaxParserFactory.class.getName());
    }

    /** Runs the main looper until the condition holds (answers from the network come meanwhile). */
    public static boolean runUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (true) {
            // task by task, so that a state the app shows only for a while is seen
            while (!looper.isIdle() && System.currentTimeMillis() <= end) {
                looper.runOneTask();
                if (condition.getAsBoolean()) {
                    return true;
                }
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, its clock going on meanwhile (tasks the app
     * delays come due) while answers from the network arrive.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!runUntil(condition, 50)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return true;
    }

    /**
     * Waits for a resumed fragment of the type, in the manager or in its fragments' managers (the
     * device's clock stands meanwhile: what the app delays doesn't come due).
     */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        assertTrue("no " + type.getSimpleName() + " shown",
                runUntil(() -> (found[0] = find(manager, type)) != null, 10000));
        return type.cast(found[0]);
    }

    /** A resumed fragment of the type in the manager or in its fragments' managers; null if none. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Lets time go by on the main looper: what the app schedules for later (a tap's wait for a
     * second tap, the end of a page change) happens.
     */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Time passes frame by frame until the condition holds. */
    public static boolean framesUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            pass(16);
            Thread.sleep(5);
        }
        return true;
    }

    /**
     * Taps the view as a finger does, once it is drawn and enabled: the user scrolls it into sight,
     * then a touch goes down and up at its middle, through its window. What lies there takes the
     * touch: a control that is 0 px high, hidden or covered by another view is not reached.
     */
    public static void tap(View view) {
        press(view, 0);
    }

    /** Presses the view as tap does, but the finger stays down past the long-press timeout. */
    public static void longPress(View view) {
        press(view, ViewConfiguration.getLongPressTimeout() + 100);
    }

    private static void press(View view, long holdMillis) {
        assertTrue("not shown: " + view, waitFor(() -> view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.isEnabled(), 5000));
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue("out of its window: " + view, x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        boolean taken = window.dispatchTouchEvent(down);
        if (holdMillis > 0) {
            pass(holdMillis);
        }
        MotionEvent up = MotionEvent.obtain(now, now + Math.max(60, holdMillis), MotionEvent.ACTION_UP, x, y, 0);
        taken &= window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        assertTrue("nothing takes a touch at the middle of " + view, taken);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures the view and lays it out on a phone's screen. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
    }

    /** The row of the list at the position, scrolled into view on a phone's screen. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /**
     * The row of the list at the position as the screen shows it: the list scrolls to it and a
     * frame lays the list out in its window, where a finger reaches the row.
     */
    public static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        pass(100);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        assertTrue("no row " + position, waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null
                && holder[0].itemView.getHeight() > 0, 5000));
        return holder[0].itemView;
    }

    /** The number of rows of the list (none without an adapter). */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of a text view inside the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Taps the cell of the More tab that shows the text. */
    public static void openMenuCell(MainActivity main, String text) {
        main.findViewById(R.id.more).performClick();
        assertTrue(runUntil(() -> main.getCurrentFragment() instanceof MoreFragment
                && main.getCurrentFragment().getView() != null
                && main.getCurrentFragment().getView().findViewById(R.id.recycler) != null, 5000));
        RecyclerView menu = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        View[] cell = new View[1];
        assertTrue("no menu cell " + text, runUntil(() -> (cell[0] = menuCell(menu, text)) != null, 5000));
        cell[0].performClick();
    }

    private static View menuCell(RecyclerView menu, String text) {
        for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getItemCount(); i++) {
            View cell = row(menu, i);
            TextView header = cell.findViewById(R.id.headerTxt);
            if (header != null && header.getText().toString().equals(text)) {
                return cell;
            }
        }
        return null;
    }

    /** The device's media player reaching the end of a video that the activity plays. */
    public static void finishVideo(VideoView videoView) {
        shadowOf(videoView).getOnCompletionListener().onCompletion(null);
    }

    /** What Google's sign-in activity returns for a chosen account. */
    public static Intent googleSignInResult(String email, String accountId) {
        GoogleSignInAccount account = GoogleSignInAccount.zaa(accountId, null, email, email, null, null, null,
                Long.MAX_VALUE / 1000, "0", new HashSet<>());
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity the app asked to start with the action (those before it are passed over). */
    public static Intent nextStartedActivity(String action) {
        Intent intent;
        do {
            intent = nextStartedActivity();
            assertTrue("no " + action, intent != null);
        } while (!action.equals(intent.getAction()));
        return intent;
    }

    /** Starts the activity that the intent names, as the system would, up to resumed. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Re-creates the activity as the system does when the phone turns; the new activity. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T recreate(T activity) {
        Object[] created = new Object[1];
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity next, Bundle state) { created[0] = next; }
            @Override public void onActivityStarted(Activity next) {}
            @Override public void onActivityResumed(Activity next) {}
            @Override public void onActivityPaused(Activity next) {}
            @Override public void onActivityStopped(Activity next) {}
            @Override public void onActivitySaveInstanceState(Activity next, Bundle state) {}
            @Override public void onActivityDestroyed(Activity next) {}
        };
        activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
        activity.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        return (T) created[0];
    }

    /**
     * The user leaves the app for the time (it pauses and stops, its state saved) and comes back
     * to it.
     */
    public static void awayFor(Activity activity, long millis) {
        away(activity);
        pass(millis);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "back"));
    }

    /** The user leaves the app (home key): the activity pauses and stops. */
    public static void away(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performStop",
                ClassParameter.from(boolean.class, false), ClassParameter.from(String.class, "home"));
    }

    /** Draws the activity's window, and the windows over it (dialogs), into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != activity) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (dialog.isShowing() && context == activity) {
                View window = dialog.getWindow().getDecorView();
                int[] at = new int[2];
                window.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                window.draw(canvas);
                canvas.restore();
            }
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
