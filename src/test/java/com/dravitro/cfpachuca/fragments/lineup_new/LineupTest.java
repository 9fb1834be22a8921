/*
 * Checks the lineup creator from the home widget through to the backend. A shared helper taps the
 * lineup box, picks the 4-3-3 formation, drags eleven players into the field's slots and saves,
 * returning the binding of the posting screen. The first test posts and shares that picture,
 * checking the stored match, the saved image and the coins. The second posts a second lineup for
 * the same match and expects a refusal with no reward. State is read both from the screens'
 * bindings and from the stub backend's user record, which changes as requests are answered.
 */
package com.dravitro.cfpachuca.fragments.lineup_new;

import static com.dravitro.cfpachuca.fragments.GameScreens.binding;
import static com.dravitro.cfpachuca.fragments.GameScreens.drop;
import static com.dravitro.cfpachuca.fragments.GameScreens.row;
import static com.dravitro.cfpachuca.AppHost.find;
import static com.dravitro.cfpachuca.AppHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentLineupCreationBinding;
import com.dravitro.cfpachuca.databinding.FragmentLineupCreationSelectPlayersBinding;
import com.dravitro.cfpachuca.databinding.FragmentLineupPostImageBinding;
import com.dravitro.cfpachuca.fragments.GameScreens;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Store;

/**
 * The lineup creator from the lineup box of the home widget: a formation, eleven players
 * dragged onto the field, the picture posted to the backend and shared for a bonus.
 */
// a tall screen: the lineup creator's field is 360dp high, the list of players below it
@Config(qualifiers = "w360dp-h1600dp")
public class LineupTest extends AppTest {

    @Test
    public void lineupOfElevenIsPostedAndSharedForItsRewards() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        // Coins are read before posting. The post adds 10 and the share 5 more, the amount shown
        // on the share button, for 15 in all.
        int coins = ana.coins;
        FragmentManager dialogs = main.getSupportFragmentManager();

        FragmentLineupPostImageBinding post = createLineup(main);
        AppHost.tap(post.btnPostLineup);
        // the share panel, once the backend has the picture
        assertTrue(AppHost.runUntil(() -> post.rlShareLineup.getVisibility() == View.VISIBLE, 20000));
        // 1002 is the match the lineup was posted for. The saved picture's name joins that id with
        // the user id.
        assertTrue(ana.lineupEventIds.contains("1002"));
        assertEquals(coins + 10, ana.coins);
        byte[] picture = new URL(RuntimeEnvironment.getApplication().getString(R.string.backend_url)
                + "app_data/lineups/1002_" + ana.id + ".jpg").openStream().readAllBytes();
        assertTrue(picture.length > 0);
        assertEquals("5", post.tvCoinsShare.getText().toString());

        AppHost.tap(post.btnShareLineup);
        // (the storage permission the save asked for may come first)
        Intent chooser = AppHost.nextStartedActivity(Intent.ACTION_CHOOSER);
        // The chooser wraps the share intent, whose stream extra is the picture to send.
        assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM) != null);
        assertTrue(AppHost.runUntil(() -> ana.coins == coins + 15, 5000));
        // Once shared, all three lineup screens close.
        assertTrue(AppHost.runUntil(() -> find(dialogs, LineupPostImageFragment.class) == null
                && find(dialogs, LineupCreationSelectPlayersFragment.class) == null
                && find(dialogs, LineupCreationFragment.class) == null, 5000));
    }

    @Test
    public void aSecondLineupForTheSameMatchIsRefused() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        FragmentLineupPostImageBinding first = createLineup(main);
        AppHost.tap(first.btnPostLineup);
        assertTrue(AppHost.runUntil(() -> first.rlShareLineup.getVisibility() == View.VISIBLE, 20000));
        assertTrue(ana.lineupEventIds.contains("1002"));
        AppHost.tap(first.btnCloseShare);
        // The condition is never true, so this is a one-second wait that lets the share panel
        // close before the next lineup starts.
        AppHost.runUntil(() -> false, 1000);
        // Coins are read after the first lineup's rewards, so unchanged coins mean the refused
        // post earned nothing.
        int coins = ana.coins;

        FragmentLineupPostImageBinding second = createLineup(main);
        // The notification area's messages are collected before the tap, so the refusal is
        // captured when it appears.
        List<String> messages = messages(second.rlNotification);
        AppHost.tap(second.btnPostLineup);
        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 20000));
        assertEquals(term("lineup_already_sent"), messages.get(0));
        assertEquals(coins, ana.coins);
    }

    /**
     * From the lineup box of the home widget: the 4-3-3 formation, the goalkeeper (the squad's
     * first player) and then the first player of the list each time dragged onto the field, the
     * picture saved; the screen that posts it. Ten players are not a lineup.
     */
    private FragmentLineupPostImageBinding createLineup(MainActivity main) {
        FragmentManager dialogs = main.getSupportFragmentManager();
        assertTrue(AppHost.runUntil(() -> main.findViewById(R.id.lineUpRel) != null && main.findViewById(R.id.lineUpRel).isShown(), 10000));
        AppHost.tap(main.findViewById(R.id.lineUpRel));

        FragmentLineupCreationBinding formations = binding(shown(dialogs, LineupCreationFragment.class));
        row(formations.formationRecyclerView, "4-3-3").performClick();
        AppHost.tap(formations.buttonSave);
        FragmentLineupCreationSelectPlayersBinding field = binding(shown(dialogs, LineupCreationSelectPlayersFragment.class));
        AppHost.tap(field.buttonCreate);
        // The slots are added only after buttonCreate, so the field's children are waited for.
        assertTrue(AppHost.runUntil(() -> field.fieldLayout.getChildCount() > 0, 5000));
        List<RelativeLayout> slots = new ArrayList<>();
        // Slots come out in layout order. With 4-3-3, forwards take positions 0 to 2, midfielders
        // 3 to 5, defenders 6 to 9 and the goalkeeper 10.
        slots(field.fieldLayout, slots);
        assertEquals(11, slots.size());
        // An empty slot shows its position's name until a player is placed in it.
        assertEquals(term("lineup_pstn_forward"), ((TextView) slots.get(2).findViewById(R.id.playerFullnameTV)).getText().toString());
        assertEquals(term("lineup_pstn_midfielder"), ((TextView) slots.get(3).findViewById(R.id.playerFullnameTV)).getText().toString());
        assertEquals(term("lineup_pstn_goalkeeper"), ((TextView) slots.get(10).findViewById(R.id.playerFullnameTV)).getText().toString());

        // Filling runs from the goalkeeper up to the forwards. Each drop takes that player out of
        // the list, so row 0 is the next player. Saving stays disabled while any slot is empty,
        // including just before the last drop.
        for (int i = 10; i >= 0; i--) {
            assertFalse(field.saveTV.isEnabled());
            View player = row(field.playersRecyclerView, 0);
            // The long click starts the drag as a user's would. The drop then carries the player's
            // number as the clip label and "add" as its item.
            player.performLongClick();
            String number = ((TextView) player.findViewById(R.id.playerNumberTV)).getText().toString();
            drop(slots.get(i), player.findViewById(R.id.imageViewLayout),
                    new ClipData(number, new String[] {ClipDescription.MIMETYPE_TEXT_PLAIN}, new ClipData.Item("add")));
        }
        // The goalkeeper slot got the squad's first player. With two players left in the list, the
        // squad held thirteen.
        assertEquals("Jurado", ((TextView) slots.get(10).findViewById(R.id.playerFullnameTV)).getText().toString());
        assertEquals(2, field.playersRecyclerView.getAdapter().getItemCount());
        assertTrue(field.saveTV.isEnabled());
        AppHost.tap(field.saveTV);
        return binding(shown(dialogs, LineupPostImageFragment.class));
    }

    /** The player slots of the field, row by row (forwards first, the goalkeeper last). */
    private static void slots(ViewGroup layout, List<RelativeLayout> slots) {
        // A slot is a RelativeLayout that holds a name view. It is kept whole and not searched
        // further, while any other group is walked into in order.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof RelativeLayout && child.findViewById(R.id.playerFullnameTV) != null) {
                slots.add((RelativeLayout) child);
            } else if (child instanceof ViewGroup) {
                slots((ViewGroup) child, slots);
            }
        }
    }
}
