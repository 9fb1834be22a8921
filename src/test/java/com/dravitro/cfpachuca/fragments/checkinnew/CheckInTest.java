/*
 * Tests of the place-based check-in flow, run against the stub backend. They cover the catalogue
 * of places by category and tab, and the details card whose check-in leads, after the tutorial
 * dialog, to the map. Checks then look at the geofence broadcast the app registered and at the
 * notification posted when that broadcast delivers an entered geofence. openCheckIn opens the
 * catalogue from the menu and waits for the first tab's page, card digs the cards out of its
 * nested lists, and geofencePendingIntent finds the registered broadcast. checkInAtBackend posts a
 * check-in straight to the backend.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.find;
import static com.dravitro.cfpachuca.fragments.PlaceScreens.openMenuCell;
import static com.dravitro.cfpachuca.AppHost.tap;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.google.android.gms.location.Geofence;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import stubs.backend.Store;

/**
 * Check-in: the places by category, a place's card, the permission chain that leads
 * to the map and registers the geofences, and the notification of an entered geofence.
 */
public class CheckInTest extends AppTest {

    @Test
    public void catalogueShowsThePlacesByCategory() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        CheckInNewHostFragment host = openCheckIn(main);

        TabLayout tabs = host.getView().findViewById(R.id.tabLayoutCheckIn);
        // Two categories, each shown in its tab's custom view.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Estadio", text(tabs.getTabAt(0).getCustomView(), R.id.tvTab));
        assertEquals("Ciudad", text(tabs.getTabAt(1).getCustomView(), R.id.tvTab));
        View card = card(host, 0);
        assertEquals("Estadio Hidalgo", text(card, R.id.tvCardTitle));
        assertEquals("20", text(card, R.id.tvCoinAmount));
        assertEquals("50", text(card, R.id.tvPointAmount));
    }

    @Test
    public void permissionsLeadToTheMapAndRegisterTheGeofences() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The store's user "1" is the signed-in user; its coins are read before and after.
        Store.User ana = backend.store().users.get("1");
        int coins = ana.coins;
        CheckInNewMapDialogFragment map = checkInOnTheMap(main);

        assertEquals("Estadio Hidalgo", text(map.getView(), R.id.tvAdress));
        // the map and the user's location come from Google Play services, which this host has not
        assertEquals("Google Play Services not available", ShadowToast.getTextOfLatestToast());
        List<String> messages = messages(map.getView().findViewById(R.id.rlNotification));
        // The map has no user location here, so the check-in is refused as outside the radius and
        // no coins are paid.
        tap(map.getView().findViewById(R.id.btnCheckIn));
        assertEquals(List.of(term("xpc_not_in_radius")), messages);
        assertEquals(coins, ana.coins);

        // one geofence a place, handed to Play services with the app's broadcast
        Intent registered = shadowOf(geofencePendingIntent()).getSavedIntent();
        // Three places give ids 1, 2 and 3, and already_checked_today holds 0 for each of them.
        assertEquals("[1,2,3]", registered.getStringExtra("check_in_ids"));
        assertEquals("[0,0,0]", registered.getStringExtra("already_checked_today"));
    }

    @Test
    public void aPlaceCheckedInTodayIsRefused() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get("1");
        int coins = ana.coins;
        // the user checked in at the stadium on another device today
        assertTrue(checkInAtBackend(ana.id, "1").contains("status=\"OK\""));
        assertTrue(checkInAtBackend(ana.id, "1").contains("err_checkin_duplicate"));
        assertEquals(coins + 20, ana.coins);

        CheckInNewHostFragment host = openCheckIn(main);
        tap(card(host, 0).findViewById(R.id.rlParent));
        CheckInNewDetailsDialogFragment details = shown(host.getChildFragmentManager(), CheckInNewDetailsDialogFragment.class);
        assertEquals("Estadio Hidalgo", text(details.getView(), R.id.tvCardTitle));
        List<String> messages = messages(details.getView().findViewById(R.id.rlNotification));
        tap(details.getView().findViewById(R.id.btnCheckIn));
        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 5000));
        assertEquals(term("err_checkin_duplicate"), messages.get(0));
        // The never-true condition just lets 300 ms pass, so a map opened after the refusal would
        // have time to appear.
        AppHost.runUntil(() -> false, 300);
        // After the refusal the map dialog must not be shown.
        assertEquals(null, find(main.getSupportFragmentManager(), CheckInNewMapDialogFragment.class));
    }

    @Test
    public void enteringAPlaceNotifiesWhileTheAppIsAway() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        checkInOnTheMap(main);
        Application app = RuntimeEnvironment.getApplication();
        // the app goes to the background; the location service sees the user enter the stadium
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), 1, new String[0]);
        // A cached importance makes the app's process look backgrounded to code that reads the
        // process list.
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        // the event, as the location service adds it to the app's registered broadcast
        Intent event = new Intent();
        // The geofence is built, written to a Parcel and marshalled to bytes, the form carried in
        // the geofence list extra.
        Parcelable stadium = (Parcelable) new Geofence.Builder().setRequestId("1")
                .setCircularRegion(20.1046, -98.7564, 300).setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build();
        Parcel parcel = Parcel.obtain();
        stadium.writeToParcel(parcel, 0);
        ArrayList<byte[]> geofences = new ArrayList<>();
        geofences.add(parcel.marshall());
        Location location = new Location("fused");
        location.setLatitude(20.1047);
        location.setLongitude(-98.7563);
        // The transition, the list of geofences and the location go under the keys from which the
        // geofencing event is read out of the intent.
        event.putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
                .putExtra("com.google.android.location.intent.extra.geofence_list", geofences)
                .putExtra("com.google.android.location.intent.extra.triggering_location", location);
        // Sending the registered pending intent with the event as fill-in delivers the extras to
        // the app's receiver.
        geofencePendingIntent().send(app, 0, event);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is expected under id 1 within 5 s.
        assertTrue(AppHost.runUntil(() -> shadowOf(notifications).getNotification(1) != null, 5000));
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Check-in disponible", shadowOf(notification).getContentTitle().toString());
        assertEquals("Estás cerca: Estadio Hidalgo. Haz check-in y gana puntos y monedas",
                shadowOf(notification).getContentText().toString());
    }

    /**
     * From the catalogue, the stadium's card and its check-in button; the user allows what the
     * permission chain asks (after its tutorial): the map dialog.
     */
    private CheckInNewMapDialogFragment checkInOnTheMap(MainActivity main) throws Exception {
        // All permissions the chain asks for are granted up front, so it runs straight through
        // without system prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.VIBRATE, Manifest.permission.INTERNET);
        CheckInNewHostFragment host = openCheckIn(main);
        tap(card(host, 0).findViewById(R.id.rlParent));
        CheckInNewDetailsDialogFragment details = shown(host.getChildFragmentManager(), CheckInNewDetailsDialogFragment.class);
        tap(details.getView().findViewById(R.id.btnCheckIn));
        // The latest dialog is the location tutorial; its OK leads on to the map.
        Dialog tutorial = ShadowDialog.getLatestDialog();
        assertEquals(term("xpc_location_desc1"), text(tutorial.getWindow().getDecorView(), R.id.tvDesc1));
        tap(tutorial.findViewById(R.id.btnOk));
        return shown(main.getSupportFragmentManager(), CheckInNewMapDialogFragment.class);
    }

    private CheckInNewHostFragment openCheckIn(MainActivity main) {
        openMenuCell(main, "1030");
        CheckInNewHostFragment host = shown(main.getSupportFragmentManager(), CheckInNewHostFragment.class);
        // The first tab's page is looked up by the tag f0, which ViewPager2's FragmentStateAdapter
        // gives it, and must have a view before cards are read.
        assertTrue(AppHost.runUntil(() -> host.getChildFragmentManager().findFragmentByTag("f0") != null
                && host.getChildFragmentManager().findFragmentByTag("f0").getView() != null, 5000));
        return host;
    }

    /** The card at the position in the first sub-category of the first tab. */
    private static View card(CheckInNewHostFragment host, int position) {
        RecyclerView subCategories = host.getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.rv_checkins);
        // Sub-categories load asynchronously, so the test waits up to 2 s for at least one row.
        assertTrue(AppHost.runUntil(() -> count(subCategories) > 0, 2000));
        RecyclerView cards = row(subCategories, 0).findViewById(R.id.rvSubCategory);
        return row(cards, position);
    }

    /** The broadcast the app registered its geofences with. */
    private static PendingIntent geofencePendingIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // Lookup matches on action and component, so both must equal those the app used.
        Intent intent = new Intent(app, GeofenceBroadcastReceiver.class).setAction("com.dravitro.cfpachuca.ACTION_RECEIVE_GEOFENCE");
        // With FLAG_NO_CREATE the call returns null unless the app already created this pending
        // intent with request code 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(app, 0, intent, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE);
        assertTrue("no geofences registered", pendingIntent != null);
        return pendingIntent;
    }

    /** A check-in sent to the backend as the app does; the backend's reply. */
    private String checkInAtBackend(String userId, String placeId) throws IOException {
        // The form carries the user, the place and the device's time zone.
        String form = "app_id=5&key=YOUR_API_KEY&ts=1&action_type=check_in&user_id=" + userId + "&action_id=" + placeId
                + "&device_timezone=" + TimeZone.getDefault().getID();
        HttpURLConnection connection = (HttpURLConnection) new URL(RuntimeEnvironment.getApplication().getString(R.string.backend_url)
                + "esports2/admin/experiences/api/user_actions_mobile/insert").openConnection();
        // Enabling output makes the connection send the form as a POST body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The reply body is read as UTF-8 and returned whole, for the tests to search.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
