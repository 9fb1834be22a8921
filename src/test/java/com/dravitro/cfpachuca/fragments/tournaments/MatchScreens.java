/*
 * Helpers shared by the match tests. They move the backend's clock, type and place a stake, wait
 * for the fantasy push dialog, fetch push settings from the backend, and find list rows by their
 * visible text. Row searches walk each row's view tree recursively and match substrings of visible
 * text views only.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.dialogs.PlaceBetDialog;

import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import stubs.backend.Store;

/**
 * What the match tests do on the screens: menu cells and list rows laid out as on a phone's
 * screen, the backend's clock moved on (match time passing), and the device's XML parser.
 */
public final class MatchScreens {

    /**
     * Name of the system property that passMinutes adds to; it holds the total minutes passed, as
     * a decimal string.
     */
    private static final String CLOCK = "stub.clock.minutes";

    private MatchScreens() {
    }

    /** Lets match time pass at the backend: its clock moves on by the minutes. */
    public static void passMinutes(long minutes) {
        // Adds to the value already set, so calls accumulate: 2881 and then 50 give 2931; an unset
        // property counts as 0.
        System.setProperty(CLOCK, String.valueOf(Long.getLong(CLOCK, 0) + minutes));
    }

    /** Types the stake in the bet dialog and places it. */
    public static void place(PlaceBetDialog dialog, String stake) {
        ((TextView) dialog.requireView().findViewById(R.id.etRiskValue)).setText(stake);
        AppHost.tap(dialog.requireView().findViewById(R.id.btPlaceBet));
    }

    /** The fantasy push question the app asks after the first bet. */
    public static Dialog pushQuestion() {
        // Waits up to 5 seconds for the newest dialog to be showing and to have an allow button,
        // which tells the push question apart from other dialogs.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnAllow) != null, 5000));
        return ShadowDialog.getLatestDialog();
    }

    /** The user's push settings as the backend keeps them (the settings screen reads them so). */
    public static String pushSettings(Store.User user) throws IOException {
        return AppTest.post("services/user_info.php",
                "key=YOUR_API_KEY&app_id=5&action=0&ts=1&user_id=" + user.id + "&token=" + user.token);
    }

    /** The first row of the list that shows the text somewhere in it. */
    public static View rowWith(RecyclerView list, String text) {
        // Matches substrings of visible text, so the first row containing the text wins, for
        // example a team name in either column.
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (shows(row, text)) {
                return row;
            }
        }
        // On a miss, lists every row's texts separated by " | ", so the failure shows what the
        // list held.
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            texts.append(" | ").append(texts(row(list, i)));
        }
        throw new AssertionError("no row with " + text + ":" + texts);
    }

    /**
     * Concatenates the text of every text view under the view, each followed by a space, hidden
     * ones included; any other leaf view adds nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /** Whether a visible text view inside the view shows the text. */
    public static boolean shows(View view, String text) {
        // A hidden or gone view hides its whole subtree, so no text under it counts.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Covers TextView subclasses too, such as buttons and edit texts.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

}
