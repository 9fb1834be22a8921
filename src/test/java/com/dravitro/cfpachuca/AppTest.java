/*
 * Base class for end-to-end Robolectric tests: each test gets a fresh stub backend and device
 * services before it runs, and its activities are driven through the rest of their lifecycle
 * afterwards. Subclasses start the app at the splash, follow the activities it launches with
 * nextScreen, and reach the main screen as a logged-in user or as a guest. The backend is prepared
 * directly over HTTP, by registering and by following the confirmation link, and is inspected
 * through its store of users, stats and outbox. Every request goes to the base URL in backend_url,
 * the same one the app uses.
 */
package com.dravitro.cfpachuca;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.activities.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.Store;
import stubs.backend.StubBackend;

/**
 * Runs the app as a user would, from its launcher activity, against the stand-in of the club's
 * backend (started before each test, stopped after).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubBackend backend;

    @Before
    public void startHost() throws IOException {
        // Started first. If it throws, startServices is skipped and backend stays null.
        backend = AppHost.startBackend();
        AppHost.startServices();
    }

    /**
     * The activities the test started end with it, as the system would end them: what their
     * screens run on timers (the home feed's and the game center's refreshes) stops with them and
     * does not reach the next test.
     */
    @After
    public void stopBackend() {
        ActivityLifecycleMonitor monitor = ActivityLifecycleMonitorRegistry.getInstance();
        Instrumentation system = InstrumentationRegistry.getInstrumentation();
        try {
            // Stages run from most to least alive, and each activity takes only the steps it has
            // left. A resumed one is paused, stopped and destroyed; a paused or started one is
            // stopped and destroyed; a stopped or created one is only destroyed.
            for (Stage stage : new Stage[] {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.STOPPED, Stage.CREATED}) {
                for (Activity activity : monitor.getActivitiesInStage(stage)) {
                    if (stage == Stage.RESUMED) {
                        system.callActivityOnPause(activity);
                    }
                    if (stage != Stage.STOPPED && stage != Stage.CREATED) {
                        system.callActivityOnStop(activity);
                    }
                    system.callActivityOnDestroy(activity);
                }
            }
        } finally {
            // the ports are free for the next test, even when a screen of a failed test can't end
            if (backend != null) {
                backend.stop();
            }
        }
    }

    /** Starts the app at its splash; the intro video has ended. */
    protected SplashActivity startSplash() {
        // setup() takes the splash to resumed. Its video view must exist under R.id.videoView, and
        // finishVideo then runs its completion listener at once.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.finishVideo(splash.findViewById(R.id.videoView));
        return splash;
    }

    /**
     * Runs the main looper until the app starts one of its own activities, and starts it (what
     * the app asks of other apps and of the system, such as a permission prompt, is passed over).
     */
    protected Activity nextScreen() throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        // Only an intent whose component is in this app's package ends the wait. Intents for other
        // apps, or with no component, are taken off the queue and dropped while polling. Gives up
        // after 15 s of real time.
        assertTrue("no activity started", AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null
                && next[0].getComponent() != null
                && next[0].getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName()), 15000));
        return AppHost.follow(next[0]);
    }

    /** The text of the newest message that Util.makeNotification shows in the layout. */
    protected static String notification(RelativeLayout layout) {
        // Takes the last child as the newest message. An empty layout fails the assertion, and a
        // last child that is not a TextView throws ClassCastException.
        assertTrue("no message shown", layout.getChildCount() > 0);
        return ((TextView) layout.getChildAt(layout.getChildCount() - 1)).getText().toString();
    }

    /**
     * The messages that the layout shows from now on (Util.makeNotification), kept as they come:
     * one slides in and out while the looper runs on.
     */
    protected static List<String> messages(ViewGroup layout) {
        List<String> messages = new ArrayList<>();
        // Replaces any earlier hierarchy listener on the layout. Each text is recorded at the
        // moment its child is added, so later text changes are not seen. A child that is not a
        // TextView throws ClassCastException.
        layout.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                messages.add(((TextView) child).getText().toString());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return messages;
    }

    /** A term of the backend's seed, as the app shows it. */
    protected static String term(String key) {
        return com.dravitro.cfpachuca.settings.AppUtil.getTerm(key);
    }

    /**
     * A user who registered and confirmed the e-mail, logged in from the app's start: the main
     * screen, once its start-up pop-ups have had their turn.
     */
    protected MainActivity startAsUser(String email, String nick) throws Exception {
        // The password has to be secreto1, because logIn types that one.
        registerAtBackend(email, nick, "secreto1");
        // Reads the confirmation mail from the backend's outbox, so the registration must already
        // have queued it.
        confirmEmailAtBackend(email);
        return logIn(email);
    }

    /** Logs the registered fan in (password "secreto1") from the app's start: the main screen. */
    protected MainActivity logIn(String email) throws Exception {
        startSplash();
        Activity login = nextScreen();
        // Fields are filled with setText and the button is clicked directly, without the touch
        // path that tap uses.
        login.<TextView>findViewById(R.id.et_email).setText(email);
        login.<TextView>findViewById(R.id.et_password).setText("secreto1");
        login.findViewById(R.id.btn_login).performClick();
        // A ClassCastException here means the app started a different activity of its own after
        // login.
        MainActivity main = (MainActivity) nextScreen();
        // A condition that never holds makes runUntil run due tasks for 300 ms of real time, and
        // its false result is ignored.
        AppHost.runUntil(() -> false, 300);
        return main;
    }

    /** A guest (no account) from the app's start: the main screen. */
    protected MainActivity startAsGuest() throws Exception {
        startSplash();
        Activity login = nextScreen();
        login.findViewById(R.id.rl_continue).performClick();
        MainActivity main = (MainActivity) nextScreen();
        // The same 300 ms settling run as in logIn.
        AppHost.runUntil(() -> false, 300);
        return main;
    }

    /** Whether the backend received, from the user, a stats hit with all the parts. */
    protected boolean statsContain(String userId, String... parts) {
        for (Map<String, String> post : backend.store().stats) {
            // Posts from other users are skipped.
            if (userId.equals(post.get("user_id"))) {
                // The stats value is split at each "},{", one piece per hit, and a missing field
                // gives one empty hit. Example: [{"a":1},{"b":2}] splits into [{"a":1 and "b":2}],
                // so the part "b" matches the second piece.
                for (String hit : post.getOrDefault("stats", "").split("\\},\\{")) {
                    // All parts must occur in the same hit; parts spread over two hits do not
                    // count. With no parts given, the first hit of a matching user already
                    // matches.
                    if (Arrays.stream(parts).allMatch(hit::contains)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The user the backend has registered with the address. */
    protected Store.User user(String email) {
        Store.User user = backend.store().byEmail(email);
        // A null from byEmail fails the test with the address in the message.
        assertTrue("no user " + email, user != null);
        return user;
    }

    /** Follows the link of the confirmation mail that the backend sent to the address. */
    protected void confirmEmailAtBackend(String email) throws IOException {
        String link = null;
        for (Store.Mail mail : backend.store().outbox) {
            Matcher matcher = Pattern.compile("services/email_confirm\\.php\\?code=\\w+").matcher(mail.body);
            // The last matching mail to the address wins, because the loop does not stop at the
            // first.
            if (mail.to.equals(email) && matcher.find()) {
                // The match is the path together with its code, appended to backend_url.
                link = RuntimeEnvironment.getApplication().getString(R.string.backend_url) + matcher.group();
            }
        }
        assertTrue("no confirmation mail to " + email, link != null);
        // Opening the stream sends the GET, and the reply body is not read. An error status throws
        // IOException.
        new URL(link).openStream().close();
    }

    /** Registers an account at the backend, as the app's registration does. */
    protected void registerAtBackend(String email, String nick, String password) throws IOException {
        String form = "p=register&app_id=5&key=YOUR_API_KEY&ts=1&email=" + URLEncoder.encode(email, "UTF-8")
                + "&reg_nick=" + URLEncoder.encode(nick, "UTF-8") + "&password=" + URLEncoder.encode(password, "UTF-8");
        String reply = post("services/register.php", form);
        // The reply text is the failure message, so a rejected registration shows the backend's
        // answer.
        assertTrue(reply, reply.contains("status=\"OK\""));
    }

    /** A form POST to the backend, as the app or another client of it sends one; the reply's text. */
    public static String post(String path, String form) throws IOException {
        // path is appended to backend_url without a separator, the same way confirmEmailAtBackend
        // builds its link.
        HttpURLConnection connection = (HttpURLConnection) new URL(
                RuntimeEnvironment.getApplication().getString(R.string.backend_url) + path).openConnection();
        // setDoOutput turns the request into a POST with the form as its body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so only replies that succeed are
        // returned, decoded as UTF-8.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
