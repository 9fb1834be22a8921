package com.dravitro.cfpachuca.fragments.checkin;

import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** The legacy check-in (job 31): the home widget's check-in box, the next match, its stadium's map. */
public class CheckInEntryTest extends AppTest {

    @Test
    public void checkInBoxOpensTheNextMatchAndItsStadiumsMap() throws Exception {
        // the fan allowed the app the location before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        assertTrue(AppHost.waitFor(() -> main.findViewById(R.id.rlCheckIn) != null && main.findViewById(R.id.rlCheckIn).isShown(), 10000));
        AppHost.tap(main.findViewById(R.id.rlCheckIn));

        View entry = shown(main.getSupportFragmentManager(), CheckInEntryDialogFragment.class).requireView();
        assertEquals("MTY", text(entry, R.id.home_short_name));
        assertEquals("PAC", text(entry, R.id.away_short_name));
        assertEquals("Estadio BBVA", text(entry, R.id.tvStadium));
        // the match is two days away: the check-in opens 48 hours before it (the header's checkin_hours)
        assertTrue(AppHost.waitFor(() -> entry.findViewById(R.id.btCheckIn).getHeight() > 0, 5000));
        AppHost.tap(entry.findViewById(R.id.btCheckIn));

        CheckInMapDialogFragment map = shown(main.getSupportFragmentManager(), CheckInMapDialogFragment.class);
        assertEquals("25.6690,-100.2444", map.requireArguments().getString("coordinates"));
        // the user's location comes from Google Play services, which this host has not
        View checkIn = map.requireView().findViewById(R.id.btCheckIn);
        List<String> shownMessages = messages(map.requireView().findViewById(R.id.rlNotification));
        assertTrue(AppHost.waitFor(() -> checkIn.getHeight() > 0, 5000));
        AppHost.tap(checkIn);
        assertEquals(Collections.singletonList(term("checkin_location_error")), shownMessages);
    }
}
