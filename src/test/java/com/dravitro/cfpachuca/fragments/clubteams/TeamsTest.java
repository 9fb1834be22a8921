/*
 * UI tests that open the club's squad dialog from the main menu and check the squad list, a
 * player's detail card and the staff tab. The second test also recreates the activity and checks
 * that the dialog and card come back. Both tests share the manager field. It must be set from the
 * current activity before squadWith runs, because squadWith finds the SquadFragment through it.
 */
package com.dravitro.cfpachuca.fragments.clubteams;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.find;
import static com.dravitro.cfpachuca.AppHost.openMenuCell;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.rowWith;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.fragments.tournaments.MatchScreens.shows;
import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.squadadapter.PlayerInfoDialogFragment;
import com.dravitro.cfpachuca.adapters.squadadapter.SquadFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

/**
 * The club's squads of the More tab (from the main data): the men's and women's players by
 * position, a player's card, and the coaching staff.
 */
public class TeamsTest extends AppTest {

    /**
     * Reassigned after AppHost.recreate, since the old activity's manager no longer holds the
     * shown fragments.
     */
    private FragmentManager manager;

    /** The list of the squad page now shown, once it lists the name. */
    private RecyclerView squadWith(String name) {
        // A one-element array lets the lambda hand out the list it found, because a lambda cannot
        // assign a local variable.
        RecyclerView[] list = new RecyclerView[1];
        assertTrue("no squad with " + name, waitFor(() -> {
            SquadFragment squad = find(manager, SquadFragment.class);
            // A fragment without a view yet counts as not ready, so the lambda returns false
            // instead of throwing.
            if (squad == null || squad.getView() == null) {
                return false;
            }
            list[0] = squad.getView().findViewById(R.id.recycler);
            // Every row is scanned, since the name may sit below header rows; on the men's list,
            // row 0 is the "Porteros" header.
            for (int i = 0; i < count(list[0]); i++) {
                if (shows(row(list[0], i), name)) {
                    return true;
                }
            }
            return false;
        }, 5000));
        // After waitFor succeeds, this holds the recycler whose rows matched on the last poll.
        return list[0];
    }

    /**
     * Tabs are matched by the text of their custom view's tvTab, not by tab title. An unknown text
     * fails the test with its name.
     */
    private static void selectTab(TabLayout tabs, String text) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (text(tabs.getTabAt(i).getCustomView(), R.id.tvTab).equals(text)) {
                tabs.getTabAt(i).select();
                return;
            }
        }
        throw new AssertionError("no tab " + text);
    }

    @Test
    public void squadsByPositionWithAPlayersCardAndTheStaff() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        openMenuCell(main, "Plantel");
        TeamsDialogFragment teams = shown(manager, TeamsDialogFragment.class);
        TabLayout tabs = teams.requireView().findViewById(R.id.tabLayout);
        // The first tab is shown on opening, so squadWith finds the men's names without selecting
        // a tab.
        assertEquals(3, tabs.getTabCount());

        // the men: a header a position, then its players with their numbers
        RecyclerView men = squadWith("Carlos Moreno");
        assertEquals("Porteros", text(row(men, 0), R.id.header_txt));
        View striker = rowWith(men, "Salomón Rondón");
        assertEquals("23", text(striker, R.id.number));
        assertEquals("Delantero centro", text(striker, R.id.position));

        // the player's card: country and the details rows
        striker.performClick();
        View card = shown(manager, PlayerInfoDialogFragment.class).requireView();
        assertEquals("Salomón Rondón", text(card, R.id.player_name));
        assertEquals("Venezuela", text(card, R.id.country_name));
        View details = card.findViewById(R.id.details_holder);
        assertTrue(shows(details, "Estatura"));
        assertTrue(shows(details, "1.89 m"));
        assertTrue(shows(details, "Goles"));
        // Dismissed so the card does not remain on top while the other tabs are checked.
        find(manager, PlayerInfoDialogFragment.class).dismiss();

        // the women, then the staff of both teams (no cards for them)
        selectTab(tabs, "Femenil");
        // The women's list is checked by its position header, not by a player row.
        rowWith(squadWith("Charlyn Corral"), "Delanteras");
        selectTab(tabs, "Cuerpo técnico");
        View assistant = rowWith(squadWith("Juan Pablo Rodríguez"), "Juan Pablo Rodríguez");
        assertEquals("Auxiliar técnico", text(assistant, R.id.position));
        // Staff rows have no click listener, so tapping one opens no card.
        assertFalse(assistant.hasOnClickListeners());
    }

    @Test
    public void theSquadAndAPlayersCardStillShowWhenThePhoneTurns() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        manager = main.getSupportFragmentManager();
        openMenuCell(main, "Plantel");
        shown(manager, TeamsDialogFragment.class);
        rowWith(squadWith("Carlos Moreno"), "Salomón Rondón").performClick();
        shown(manager, PlayerInfoDialogFragment.class);

        // recreate returns a new activity, so the manager is taken again from it.
        manager = AppHost.recreate(main).getSupportFragmentManager();
        shown(manager, TeamsDialogFragment.class);
        // Finding the striker again shows the list was rebuilt on the men's tab.
        squadWith("Salomón Rondón");
        View card = shown(manager, PlayerInfoDialogFragment.class).requireView();
        assertEquals("Salomón Rondón", text(card, R.id.player_name));
        assertEquals("Venezuela", text(card, R.id.country_name));
    }
}
