/*
 * Checks the More tab: its horizontal strip of game shortcuts, whose badges count the games the
 * user has not played yet, and its vertical menu, whose cells open sub-menus and external intents.
 * The tests reach the tab through openMore and find tiles and cells by their shown text with tile
 * and cell, while badge and header read a tile's badge and a cell's title. The first test votes
 * through the backend and restarts the app so the main data is reloaded with that vote; the second
 * also drives the process lifecycle to make the app send its page-visit stats.
 */
package com.dravitro.cfpachuca.fragments;

import static com.dravitro.cfpachuca.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.poll.PollEntryFragment;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.qualania.network.maindata.gamelinking.GameLinking;

import org.junit.Test;

import stubs.backend.Store;

/** The More tab: the game shortcuts with their badges and the club's menu. */
public class MoreFragmentTest extends AppTest {

    @Test
    public void gameShortcutsCountWhatTheUserHasNotPlayedYet() throws Exception {
        startAsUser("ana@example.com", "Ana");
        // the fan votes in the poll from another device, then opens the app again
        Store.User ana = backend.store().users.values().iterator().next();
        // The vote goes straight to the backend's polls service, as from another device; the
        // response must carry status="OK", or the badges below would be checked against an
        // unchanged store.
        assertTrue(post("services/polls.php", "user_id=" + ana.id + "&polls_id=1&type=1&action=actionUpdatePollVotes&answer_id=1")
                .contains("status=\"OK\""));
        // Starting again from the splash screen makes the app fetch its main data anew, so the
        // badges reflect the vote.
        startSplash();
        MainActivity main = (MainActivity) nextScreen();
        MoreFragment more = openMore(main);
        RecyclerView games = more.requireView().findViewById(R.id.horizontalRecycler);

        // The poll's badge is hidden once its poll is voted, while the survey still counts one.
        assertEquals(View.INVISIBLE, tile(games, term("ent_poll")).findViewById(R.id.badge).getVisibility());
        assertEquals("1", badge(tile(games, term("ent_survey"))));
        // the club's games, none played yet
        assertEquals(String.valueOf(((java.util.List<?>) MyApplication.getInstance().get("quiezzes")).size()), badge(tile(games, term("ent_quiz"))));
        assertEquals(String.valueOf(((GameLinking) MyApplication.getInstance().get("gameLinking")).getGameLinkingDetailsArrayList().size()),
                badge(tile(games, term("ent_link"))));
        assertEquals(String.valueOf(((java.util.List<?>) MyApplication.getInstance().get("gameDirection")).size()), badge(tile(games, term("ent_direction"))));
        assertEquals(View.INVISIBLE, tile(games, term("ent_lineup")).findViewById(R.id.badge).getVisibility());

        // The click goes to the tile's image view; the poll list opens in the same fragment
        // manager that holds the More tab.
        tile(games, term("ent_poll")).findViewById(R.id.image).performClick();
        AppHost.runUntil(() -> false, 300);
        assertTrue(more.getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PollEntryFragment));
    }

    @Test
    public void menuOpensItsSubMenuTheContactMailAndTheClubsSite() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        String ana = backend.store().users.values().iterator().next().id;
        MoreFragment more = openMore(main);
        RecyclerView menu = more.requireView().findViewById(R.id.recycler);
        assertEquals("Noticias", header(row(menu, 0)));

        cell(menu, "El club").performClick();
        AppHost.runUntil(() -> false, 300);
        // Keeps the last SubMenuFragment found; null would mean the click opened none, which the
        // assertion catches.
        SubMenuFragment club = null;
        for (Fragment fragment : more.getParentFragmentManager().getFragments()) {
            if (fragment instanceof SubMenuFragment) {
                club = (SubMenuFragment) fragment;
            }
        }
        assertNotNull(club);
        RecyclerView cells = club.requireView().findViewById(R.id.recycler);
        assertEquals(2, cells.getAdapter().getItemCount());
        assertEquals("Contacto", header(row(cells, 0)));
        assertEquals("Sitio oficial", header(row(cells, 1)));

        row(cells, 0).performClick();
        // The contact cell hands a mailto URI to an ACTION_VIEW activity, with the address and the
        // subject term in its text.
        Uri mail = AppHost.nextStartedActivity(Intent.ACTION_VIEW).getData();
        assertEquals("mailto", mail.getScheme());
        assertTrue(mail.toString().contains("to=contacto@tuzos.example"));
        assertTrue(mail.toString().contains("subject=" + term("contact_email_subject")));

        row(cells, 1).performClick();
        assertEquals("http://127.0.0.1:8085/app_data/club.html", AppHost.nextStartedActivity(Intent.ACTION_VIEW).getDataString());

        // the visits of the menu reach the backend once the app goes to the background
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        assertTrue(AppHost.runUntil(() -> statsContain(ana, "\"page_id\":\"900\"") && statsContain(ana, "\"page_id\":\"1001\""), 10000));
    }

    private static MoreFragment openMore(MainActivity main) {
        main.findViewById(R.id.more).performClick();
        assertTrue(AppHost.runUntil(() -> main.getCurrentFragment() instanceof MoreFragment
                && main.getCurrentFragment().getView() != null, 5000));
        return (MoreFragment) main.getCurrentFragment();
    }

    /** The game tile with the title. */
    private static View tile(RecyclerView games, String title) {
        // Walks every position through row and compares the term text exactly; a missing title
        // fails with AssertionError.
        for (int i = 0; i < games.getAdapter().getItemCount(); i++) {
            View tile = row(games, i);
            if (((TextView) tile.findViewById(R.id.term)).getText().toString().equals(title)) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + title);
    }

    /** The menu's cell with the title. */
    private static View cell(RecyclerView menu, String title) {
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            if (header(row(menu, i)).equals(title)) {
                return row(menu, i);
            }
        }
        throw new AssertionError("no cell " + title);
    }

    private static String badge(View tile) {
        // Asserts the badge is visible first, so a hidden badge fails here instead of returning
        // whatever text it still holds.
        TextView badge = tile.findViewById(R.id.badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        return badge.getText().toString();
    }

    private static String header(View cell) {
        return ((TextView) cell.findViewById(R.id.headerTxt)).getText().toString();
    }
}
