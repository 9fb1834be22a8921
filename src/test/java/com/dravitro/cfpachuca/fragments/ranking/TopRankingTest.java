/*
 * Registers two users at the stub backend, then earns points for one of them through direct calls
 * to the login and share services. The test then opens the Ranking cell of the menu as a third
 * user and checks the order of the rows and their point values. Expected points are read back from
 * the store through points, so the test doesn't depend on how much each action is worth.
 */
package com.dravitro.cfpachuca.fragments.ranking;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.openMenuCell;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;

import org.junit.Test;

import stubs.backend.Store;

/** The global ranking of the More tab: the fans by the points they earned in the app. */
public class TopRankingTest extends AppTest {

    @Test
    public void globalRankingListsTheFansByTheirPoints() throws Exception {
        // Beto opens the app (daily points) and shares a news item (more points); Carla never came
        registerAtBackend("beto@example.com", "Beto", "secreto1");
        registerAtBackend("carla@example.com", "Carla", "secreto1");
        // Logging in through the service is what earns the daily points, so the answer must carry
        // daily_open_app.
        String login = AppTest.post("services/login.php", "app_id=5&key=YOUR_API_KEY&ts=1&action=1&email=beto@example.com&password=secreto1");
        assertTrue(login, login.contains("<daily_open_app>"));
        // The user id is cut out of the XML answer by a regex, and (?s) lets .* cross line breaks.
        String betoId = login.replaceAll("(?s).*<user_id>([^<]+)</user_id>.*", "$1");
        // Sharing a news item adds more points to the same user.
        String shared = AppTest.post("services/share_news.php", "app_id=5&key=YOUR_API_KEY&ts=1&news_id=101&user_id=" + betoId);
        assertTrue(shared, shared.contains("status=\"OK\""));

        MainActivity main = startAsUser("ana@example.com", "Ana");
        openMenuCell(main, "Ranking");
        TopRankingFragment ranking = shown(main.getSupportFragmentManager(), TopRankingFragment.class);
        RecyclerView fans = ranking.requireView().findViewById(R.id.recycler);
        // Three rows are expected: the user who earned points, the signed-in user, and the user
        // who never logged in.
        assertTrue(waitFor(() -> count(fans) == 3, 5000));
        assertEquals("Beto", text(row(fans, 0), R.id.change_avatar_txt));
        assertEquals(points("Beto"), text(row(fans, 0), R.id.points));
        assertEquals("Ana", text(row(fans, 1), R.id.change_avatar_txt));
        assertEquals(points("Ana"), text(row(fans, 1), R.id.points));
        // The last row is checked by its rank number and zero points, not by nick.
        assertEquals("3", text(row(fans, 2), R.id.number));
        assertEquals("0", text(row(fans, 2), R.id.points));
    }

    /** The user's points at the backend. */
    private String points(String nick) {
        // The store is read under its own lock, which is the same object addMedia in the search
        // tests locks before writing.
        synchronized (backend.store()) {
            for (Store.User user : backend.store().users.values()) {
                if (user.nick.equals(nick)) {
                    return String.valueOf(user.points);
                }
            }
        }
        // A nick with no matching user fails the test instead of returning a value.
        throw new AssertionError("no user " + nick);
    }
}
