/*
 * Walks the app's screens from the splash onward against a freshly started stub backend, printing
 * each activity's class and saving a numbered screenshot. Each turn shows the current screen and
 * finishes the splash video where there is one. It then waits for the next started activity and
 * builds it with AppHost.follow, and it stops when none starts within the limit.
 */
package com.dravitro.cfpachuca;

import android.app.Activity;
import android.content.Intent;

import com.dravitro.cfpachuca.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubs.backend.StubBackend;

/**
 * The start command (README): runs the app from its launcher activity against the stand-in of the
 * club's backend, follows each activity the app starts, and prints each screen's class with a
 * screenshot in target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        StubBackend backend = AppHost.startBackend();
        AppHost.startServices();
        // setup() takes the activity through create, start and resume, as a launch does.
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        int shown = 0;
        while (screen != null) {
            show(screen, ++shown);
            if (screen instanceof SplashActivity) {
                // The splash moves on only after its video ends, so the video is finished here.
                AppHost.finishVideo(screen.findViewById(R.id.videoView));
            }
            // A one-slot array, so the lambda can keep the intent it polled.
            Intent[] next = new Intent[1];
            AppHost.runUntil(() -> (next[0] = AppHost.nextStartedActivity()) != null, 15000);
            // A null means nothing was started within 15000, and the walk ends.
            screen = next[0] == null ? null : AppHost.follow(next[0]);
        }
        backend.stop();
    }

    private static void show(Activity screen, int number) throws Exception {
        // A condition that is never true makes runUntil run for the whole 1500, letting the screen
        // load before it is captured.
        AppHost.runUntil(() -> false, 1500);
        System.out.println("Screen " + number + ": " + screen.getClass().getName());
        // The running number in the file name keeps the screenshots in the order the screens were
        // visited.
        AppHost.screenshot(screen, new File("target/screens/" + number + "-" + screen.getClass().getSimpleName() + ".png"));
    }
}
