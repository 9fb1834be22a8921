/*
 * Drives the check-in flow from the home widget to the match's map dialog and checks the reward
 * and the refusal of a second check-in against the stub backend's user record. openMap walks from
 * the check-in box through the entry dialog to the map and waits until the map's button is laid
 * out. locate passes a position straight to the map's private LocationCallback, read by
 * reflection, so no location service is involved.
 */
package com.dravitro.cfpachuca.fragments.checkin;

import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.location.Location;
import android.view.View;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.List;

import stubs.backend.Store;

/**
 * The legacy check-in: the home widget's check-in box, the next match, its stadium's map
 * and the check-in there, rewarded once a match.
 */
public class CheckInEntryTest extends AppTest {

    @Test
    public void checkInBoxLeadsToTheStadiumsMapWhereTheFanChecksInOnceAMatch() throws Exception {
        // the fan allowed the app the location before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // Both balances are read before the check-in so the reward is checked as differences: +30
        // coins and +100 points.
        int coins = ana.coins;
        int points = ana.points;
        CheckInMapDialogFragment map = openMap(main);
        // The map receives the stadium as one "latitude,longitude" string argument.
        assertEquals("25.6690,-100.2444", map.requireArguments().getString("coordinates"));
        View checkIn = map.requireView().findViewById(R.id.btCheckIn);
        // The messages list is taken before any tap so every notification shown afterwards is
        // recorded.
        List<String> shownMessages = messages(map.requireView().findViewById(R.id.rlNotification));
        // before the location service has reported where the fan is
        AppHost.tap(checkIn);
        // Without any reported position, the tap yields exactly one message, the location error.
        assertEquals(Collections.singletonList(term("checkin_location_error")), shownMessages);

        // the fan at the stadium's gate: the reward of the match's check-in goes to the wallet
        locate(map);
        AppHost.tap(checkIn);
        // The wait is for a dialog holding tvCoinAmount, the reward popup, not just any latest
        // dialog.
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvCoinAmount) != null, 5000));
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("30", text(reward.getWindow().getDecorView(), R.id.tvCoinAmount));
        assertEquals("100", text(reward.getWindow().getDecorView(), R.id.tvPointAmount));
        assertEquals(coins + 30, ana.coins);
        assertEquals(points + 100, ana.points);
        // The home header's coin label shows the new wallet total.
        assertEquals(String.valueOf(ana.coins), text(main.getWindow().getDecorView(), R.id.tvCoins));
        AppHost.tap(reward.findViewById(R.id.btnOk));
        // Confirming the reward closes the map dialog.
        assertTrue(AppHost.waitFor(() -> !map.isAdded(), 5000));

        // a second check-in at the same match is refused
        CheckInMapDialogFragment again = openMap(main);
        // A fresh list is taken for the second map, so earlier messages are not counted.
        List<String> refusal = messages(again.requireView().findViewById(R.id.rlNotification));
        locate(again);
        AppHost.tap(again.requireView().findViewById(R.id.btCheckIn));
        assertTrue(AppHost.runUntil(() -> !refusal.isEmpty(), 5000));
        assertEquals(term("err_event_checkin_duplicate"), refusal.get(0));
        // The refused check-in pays nothing: coins stay at the first reward's total.
        assertEquals(coins + 30, ana.coins);
    }

    /** The home widget's check-in box, the next match's entry and its check-in button: the map. */
    private static CheckInMapDialogFragment openMap(MainActivity main) {
        // The box must exist and be shown before it is tapped.
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.rlCheckIn) != null && main.findViewById(R.id.rlCheckIn).isShown(), 10000));
        AppHost.tap(main.findViewById(R.id.rlCheckIn));
        View entry = shown(main.getSupportFragmentManager(), CheckInEntryDialogFragment.class).requireView();
        assertEquals("MTY", text(entry, R.id.home_short_name));
        assertEquals("PAC", text(entry, R.id.away_short_name));
        assertEquals("Estadio BBVA", text(entry, R.id.tvStadium));
        // the match is two days away: the check-in opens 48 hours before it (the header's checkin_hours)
        AppHost.tap(entry.findViewById(R.id.btCheckIn));
        CheckInMapDialogFragment map = shown(main.getSupportFragmentManager(), CheckInMapDialogFragment.class);
        // A height above 0 means the map's button is laid out, so later taps reach it.
        assertTrue(AppHost.waitFor(() -> map.requireView().findViewById(R.id.btCheckIn).getHeight() > 0, 5000));
        return map;
    }

    /**
     * What the fused location provider (Google Play services, which this host has not) hands the
     * map's location request: the fan at the stadium's gate, 150 m from its centre.
     */
    private static void locate(CheckInMapDialogFragment map) {
        Location gate = new Location("fused");
        gate.setLatitude(25.6703);
        gate.setLongitude(-100.2446);
        // The field must hold the callback the map set up; the position is delivered to it
        // directly as a one-entry result.
        LocationCallback request = ReflectionHelpers.getField(map, "locationCallback");
        request.onLocationResult(LocationResult.create(Collections.singletonList(gate)));
    }
}
