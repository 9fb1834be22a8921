/*
 * Drives the app's splash start against the stub backend that AppTest keeps. Each test starts the
 * splash with startSplash, then checks either the screen nextScreen reports as started or the
 * dialog that blocks the start. The stored-user test first logs in through the login form, so that
 * a user id is saved, and then starts the splash again, expecting the main screen with that same
 * id. The blocking cases change the backend (maintenance, minimum version, stopped) before the
 * start and expect a dialog with no activity started.
 */
package com.dravitro.cfpachuca.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.loginmodule.settings.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The app's start: main data, routing, and the blocking dialogs. */
public class SplashActivityTest extends AppTest {

    @Test
    public void withoutStoredUserOpensLoginWithAllMainData() throws Exception {
        startSplash();

        // With no saved user the splash routes to login; checkingData returning false means none
        // of the keys the main screen reads was left unstored by the splash.
        assertEquals(LoginActivity.class, nextScreen().getClass());
        assertFalse("a key that MainActivity requires is missing", MainActivity.checkingData());
    }

    @Test
    public void storedUserOpensMainOnTheSeededHomePage() throws Exception {
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        Activity login = startAtLogin();
        login.<TextView>findViewById(R.id.et_email).setText("ana@example.com");
        login.<TextView>findViewById(R.id.et_password).setText("secreto1");
        login.findViewById(R.id.btn_login).performClick();
        // The login finishes by starting the next screen, and the saved user id is read only after
        // that.
        nextScreen();
        String userId = Settings.getUserR(login);

        // A second splash start now finds the stored user and goes past login.
        startSplash();
        MainActivity main = (MainActivity) nextScreen();

        assertEquals(userId, Settings.getUserR(main));
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // The home list fills asynchronously, so the check polls for up to five seconds until the
        // fragment's view exists and its recycler holds at least one row.
        assertTrue("home list is empty", AppHost.runUntil(() -> main.getCurrentFragment().getView() != null
                && ((androidx.recyclerview.widget.RecyclerView) main.getCurrentFragment().getView()
                .findViewById(R.id.recycler)).getAdapter().getItemCount() > 0, 5000));
    }

    @Test
    public void everyTenthRunAsksPlayForAnUpdateAndGoesOnWhenItCannot() throws Exception {
        // commit writes synchronously, so the count is stored before the splash reads it; the
        // stored 9 becomes 10 after this run, the tenth.
        RuntimeEnvironment.getApplication().getSharedPreferences("download_main_data", Context.MODE_PRIVATE)
                .edit().putInt("runCount", 9).commit();
        startSplash();

        // The update request cannot succeed here, and the start still goes on to login.
        assertEquals(LoginActivity.class, nextScreen().getClass());
        assertEquals(10, MyApplication.getInstance().get("runCount"));
    }

    @Test
    public void maintenanceBlocksTheApp() throws Exception {
        backend.setMaintenance(true);
        startSplash();

        // The dialog appears only after the backend's answer arrives, hence the ten-second poll.
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.ivMaintenance) != null && dialog.isShowing());
        // A null here shows that the dialog holds the app back from routing anywhere.
        assertNull(AppHost.nextStartedActivity());
    }

    @Test
    public void olderVersionThanTheMinimumMustUpdate() throws Exception {
        // The backend's minimum is raised so that the installed app falls below it, and the dialog
        // must offer the store download.
        backend.setMinimumVersion(31);
        startSplash();

        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(term("download_from_store"), dialog.<TextView>findViewById(R.id.download_btn).getText().toString());
        assertNull(AppHost.nextStartedActivity());
    }

    @Test
    public void withoutBackendRetriesFromTheNoDataDialog() throws Exception {
        backend.stop();
        startSplash();

        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null, 10000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNull(AppHost.nextStartedActivity());

        // The backend is started again before the tap, so the retry reaches a live server and can
        // finish the start.
        backend = AppHost.startBackend();
        // a finger on the words
        TextView retry = dialog.findViewById(R.id.tvRetry);
        assertEquals("Volver a cargar", retry.getText().toString());
        AppHost.tap(retry);

        assertEquals(LoginActivity.class, nextScreen().getClass());
        assertFalse("a key that MainActivity requires is missing", MainActivity.checkingData());
    }

    /**
     * Reaches the login screen of a device with no stored user.
     */
    private Activity startAtLogin() throws Exception {
        startSplash();
        return nextScreen();
    }
}
