/*
 * Drives the app's search screens end to end against the stub backend. Each test seeds the
 * backend's store with users or media and starts the main activity as a signed-in user. It opens
 * the type-ahead dialog from the search icon, then follows results into a profile, a hashtag's
 * media, the tabbed full search and media previews. `AppHost.runUntil` polls a condition up to a
 * limit in milliseconds. Given a condition that never holds, it serves as a plain wait, so clicks
 * and fragment transactions settle before the next lookup.
 */
package com.dravitro.cfpachuca.fragments.search;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.fragments.comments.CommentsVideoFragment;
import com.dravitro.cfpachuca.fragments.search.fullsearch.FullSearchDialogFragment;
import com.dravitro.cfpachuca.fragments.search.fullsearch.MediaByHashtagDialogFragment;
import com.dravitro.cfpachuca.fragments.search.fullsearch.MediaPreviewDialogFragment;
import com.dravitro.cfpachuca.fragments.search.plainsearch.PlainSearchDialogFragment;

import org.junit.Test;

import java.time.Duration;

import stubs.backend.Store;

/** Search: type-ahead, full search with paging, a hashtag's media, media previews. */
public class SearchTest extends AppTest {

    @Test
    public void typeAheadFindsUsersAndOpensAProfile() throws Exception {
        // Two other accounts: TuzoMayor matches "tuz" and Rayado does not.
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        registerAtBackend("rayado@example.com", "Rayado", "secreto1");
        MainActivity main = startAsUser("ana@example.com", "TuzaAna");
        PlainSearchDialogFragment search = openSearch(main);

        type(search.getView().findViewById(R.id.et_search_input), "tuz");
        RecyclerView results = search.getView().findViewById(R.id.rv_results);
        // Exactly two rows are expected: TuzoMayor and the signed-in TuzaAna, who is listed among
        // her own results.
        assertTrue(AppHost.runUntil(() -> count(results) == 2, 5000));
        assertEquals("TuzoMayor", this.<TextView>row(results, 0, R.id.tv_nickname).getText().toString());
        assertEquals("TuzaAna", this.<TextView>row(results, 1, R.id.tv_nickname).getText().toString());

        // Tapping the first row opens a profile dialog as a child of the search dialog, tagged
        // "profile_dialog".
        row(results, 0, R.id.rlSearchUserItem).performClick();
        AppHost.runUntil(() -> false, 300);
        Fragment profile = search.getChildFragmentManager().findFragmentByTag("profile_dialog");
        // The expected id is the first entry of the store's user map, which the test takes to be
        // TuzoMayor's, the row that was tapped.
        assertEquals(backend.store().users.values().iterator().next().id, profile.getArguments().getString("selected_user_id"));
    }

    @Test
    public void pastedQueryFindsUsers() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        MainActivity main = startAsUser("ana@example.com", "TuzaAna");
        PlainSearchDialogFragment search = openSearch(main);

        // the whole query arrives at once, not a letter at a time
        search.getView().<EditText>findViewById(R.id.et_search_input).setText("tuz");
        RecyclerView results = search.getView().findViewById(R.id.rv_results);
        // The pasted text finds the same two users as typing it.
        assertTrue(AppHost.runUntil(() -> count(results) == 2, 5000));
        assertEquals("TuzoMayor", this.<TextView>row(results, 0, R.id.tv_nickname).getText().toString());
    }

    @Test
    public void typeAheadGatesAndNoResults() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "TuzaAna");
        PlainSearchDialogFragment search = openSearch(main);
        EditText input = search.getView().findViewById(R.id.et_search_input);
        RecyclerView results = search.getView().findViewById(R.id.rv_results);

        // two letters, or "#" and two, are too short to search ("tu" would find the user)
        type(input, "tu");
        // 1200 ms is well past the 500 ms delay after the last letter, so any search for "tu"
        // would have run by now.
        AppHost.runUntil(() -> false, 1200);
        // Clearing the field keeps the next query from being appended to the old text.
        input.setText("");
        type(input, "#tu");
        AppHost.runUntil(() -> false, 1200);
        // A null adapter shows that neither short query reached the list.
        assertEquals(null, results.getAdapter());

        input.setText("");
        type(input, "zzz");
        TextView noResults = search.getView().findViewById(R.id.tv_no_results);
        // "zzz" matches no account, so the no-results text must appear instead of rows.
        assertTrue(AppHost.runUntil(() -> noResults.getVisibility() == View.VISIBLE, 5000));
        assertEquals(term("search_no_data"), noResults.getText().toString());
    }

    @Test
    public void hashtagOpensItsMedia() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "TuzaAna");
        String ana = backend.store().users.values().iterator().next().id;
        addMedia("2", ana, "Golazo en el Huracán #VamosTuzos");
        addMedia("1", ana, "Con la playera nueva #VamosTuzos #Hidalgo");
        addMedia("2", ana, "Entrenamiento #Hidalgo");
        PlainSearchDialogFragment search = openSearch(main);

        // "#vamos" has enough letters after "#" to pass the length gate; it matches one tag, while
        // "#Hidalgo" does not.
        type(search.getView().findViewById(R.id.et_search_input), "#vamos");
        RecyclerView results = search.getView().findViewById(R.id.rv_results);
        assertTrue(AppHost.runUntil(() -> count(results) == 1, 5000));
        // the two uploads and three pictures of the club's and the fans' galleries
        assertEquals("vamostuzos", this.<TextView>row(results, 0, R.id.tv_hash_name).getText().toString());
        assertEquals("5", this.<TextView>row(results, 0, R.id.tv_counts).getText().toString());

        row(results, 0, R.id.rlSearchHashItem).performClick();
        AppHost.runUntil(() -> false, 300);
        // The hashtag dialog is a child of the search dialog, not of the activity.
        MediaByHashtagDialogFragment tag = only(search.getChildFragmentManager(), MediaByHashtagDialogFragment.class);
        RecyclerView media = tag.getView().findViewById(R.id.rvMedia);
        // The dialog lists every media item of the tag, five counting those already in the store.
        assertTrue(AppHost.runUntil(() -> count(media) == 5, 5000));
        assertEquals("5 " + term("search_posts"), this.<TextView>view(tag, R.id.tvCount).getText().toString());
        // "no results" is not laid over the results
        assertEquals(View.GONE, view(tag, R.id.tvNoResults).getVisibility());
    }

    @Test
    public void fullSearchPagesThroughUsers() throws Exception {
        // Twelve matching accounts, Tuzo1 to Tuzo12; the signed-in Ana does not match "tuzo".
        for (int i = 1; i <= 12; i++) {
            registerAtBackend("tuzo" + i + "@example.com", "Tuzo" + i, "secreto1");
        }
        MainActivity main = startAsUser("ana@example.com", "Ana");
        PlainSearchDialogFragment search = openSearch(main);
        EditText input = search.getView().findViewById(R.id.et_search_input);
        type(input, "tuzo");
        // Enter is only pressed once type-ahead results exist, so the query has already gone
        // through.
        AppHost.runUntil(() -> count(search.getView().findViewById(R.id.rv_results)) > 0, 5000);

        // Enter in the type-ahead field opens the full search dialog for the same text.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.runUntil(() -> false, 300);
        FullSearchDialogFragment full = only(search.getChildFragmentManager(), FullSearchDialogFragment.class);
        // The pager's first page, tagged "f0", appearing shows the tabs are attached.
        assertTrue(AppHost.runUntil(() -> full.getChildFragmentManager().findFragmentByTag("f0") != null, 5000));
        com.google.android.material.tabs.TabLayout tabs = full.getView().findViewById(R.id.tabLayoutSearch);
        assertEquals(3, tabs.getTabCount());

        // Tab 1 is the users page, tagged "f1".
        tabs.getTabAt(1).select();
        AppHost.runUntil(() -> full.getChildFragmentManager().findFragmentByTag("f1") != null, 2000);
        RecyclerView users = full.getChildFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.rv_hashtags_results);
        // The first page of users holds 10 of the 12 matches.
        assertTrue(AppHost.runUntil(() -> count(users) == 10, 2000));
        // Scrolling to the last loaded row, position 9, makes the list fetch the next page, which
        // brings the count to 12.
        users.scrollToPosition(9);
        assertTrue(AppHost.runUntil(() -> count(users) == 12, 5000));

        // a new query without clearing the field pages from its own first page
        full.requireView().<EditText>findViewById(R.id.et_search_input).getText().delete(3, 4);
        // A one-element array lets the polling lambda hand the rebuilt list back out.
        RecyclerView[] again = new RecyclerView[1];
        assertTrue(AppHost.runUntil(() -> {
            Fragment page = full.getChildFragmentManager().findFragmentByTag("f1");
            again[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.rv_hashtags_results);
            // Requiring a list other than `users` makes the check wait for the page rebuilt for
            // the new query, not the stale one.
            return again[0] != null && again[0] != users && count(again[0]) == 10;
        }, 5000));
        // The shortened query "tuz" still matches all twelve, so paging again must reach 12.
        again[0].scrollToPosition(9);
        assertTrue(AppHost.runUntil(() -> count(again[0]) == 12, 5000));
    }

    @Test
    public void videoFromSearchTakesALikeAndOpensItsComments() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        String mayor = backend.store().users.values().iterator().next().id;
        // Media type "2" is the kind this test handles as a video; the photo test uses "1".
        Store.Media video = addMedia("2", mayor, "Golazo de chilena");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView media = fullSearchMedia(main, "golazo");
        assertTrue(AppHost.runUntil(() -> count(media) == 1, 5000));

        row(media, 0, R.id.iv_media).performClick();
        AppHost.runUntil(() -> false, 300);
        // The preview opens as a child of the fragment that hosts the media list.
        MediaPreviewDialogFragment preview = only(media, MediaPreviewDialogFragment.class);
        assertEquals("TuzoMayor", this.<TextView>view(preview, R.id.tvUserName).getText().toString());
        // the header's avatar, where a like's coin flies to, takes its place a second after start
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(view(preview, R.id.llHeart));
        TextView likes = view(preview, R.id.tvReactionHeartCount);
        // First the backend records the like, then a short wait lets the on-screen count catch up.
        assertTrue(AppHost.runUntil(() -> !video.likes.isEmpty(), 5000));
        AppHost.runUntil(() -> false, 300);
        assertEquals("1", likes.getText().toString());
        // The like is stored under the id of the store's user keyed "2", the second account
        // created here, Ana.
        assertTrue(video.likes.containsKey(backend.store().users.get("2").id));

        // its comments open over the preview
        tap(view(preview, R.id.llComment));
        // The comments fragment joins the manager that holds the preview, and is checked only once
        // its view exists.
        assertTrue(AppHost.runUntil(() -> preview.getParentFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof CommentsVideoFragment && f.getView() != null), 5000));
    }

    @Test
    public void photoFromSearchOpensItsPreview() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        String mayor = backend.store().users.values().iterator().next().id;
        addMedia("1", mayor, "En la tribuna con la familia");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView media = fullSearchMedia(main, "tribuna");
        assertTrue(AppHost.runUntil(() -> count(media) == 1, 5000));

        row(media, 0, R.id.iv_media).performClick();
        AppHost.runUntil(() -> false, 300);
        // A photo opens the image preview rather than the media preview used for videos.
        ImagePreviewDialogFragment preview = only(media, ImagePreviewDialogFragment.class);
        assertEquals("TuzoMayor", this.<TextView>view(preview, R.id.tvNickname).getText().toString());
    }

    /** The media tab of the full search for the text. */
    private RecyclerView fullSearchMedia(MainActivity main, String text) {
        // Follows the same path as the paging test: type, press Enter, wait for the full search's
        // first page.
        PlainSearchDialogFragment search = openSearch(main);
        EditText input = search.getView().findViewById(R.id.et_search_input);
        type(input, text);
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        AppHost.runUntil(() -> false, 300);
        FullSearchDialogFragment full = only(search.getChildFragmentManager(), FullSearchDialogFragment.class);
        assertTrue(AppHost.runUntil(() -> full.getChildFragmentManager().findFragmentByTag("f0") != null, 5000));
        com.google.android.material.tabs.TabLayout tabs = full.getView().findViewById(R.id.tabLayoutSearch);
        // Tab 2 is the media page, tagged "f2".
        tabs.getTabAt(2).select();
        assertTrue(AppHost.runUntil(() -> full.getChildFragmentManager().findFragmentByTag("f2") != null, 2000));
        // The media page reuses the `rv_hashtags_results` id that the users page also uses.
        return full.getChildFragmentManager().findFragmentByTag("f2").getView().findViewById(R.id.rv_hashtags_results);
    }

    private PlainSearchDialogFragment openSearch(MainActivity main) {
        // The search icon of the main activity opens the type-ahead dialog.
        main.findViewById(R.id.iv_search).performClick();
        AppHost.runUntil(() -> false, 300);
        // The dialog is looked up by its tag "plain_search" in the activity's manager; if it never
        // opened, the cast yields null and the caller fails on `getView`.
        return (PlainSearchDialogFragment) main.getSupportFragmentManager().findFragmentByTag("plain_search");
    }

    /** Types the text a letter at a time; the search runs 500 ms after the last letter. */
    private static void type(EditText input, String text) {
        // Appending one letter at a time fires a text change per letter, unlike a single
        // `setText`.
        for (char letter : text.toCharArray()) {
            input.append(String.valueOf(letter));
        }
    }

    private Store.Media addMedia(String type, String userId, String description) {
        // Holding the store's lock keeps the new item's URL, thumbnail and description from being
        // read half set by anything else that synchronizes on the store.
        synchronized (backend.store()) {
            Store.Media item = backend.store().addMedia(type, userId, "http://127.0.0.1:8085/app_data/img/media.jpg");
            item.thumbUrl = "http://127.0.0.1:8085/app_data/img/media_mini.jpg";
            item.description = description;
            return item;
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T row(RecyclerView list, int position, int id) {
        return (T) AppHost.row(list, position).findViewById(id);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T view(Fragment fragment, int id) {
        return (T) fragment.getView().findViewById(id);
    }

    /** The one fragment of the type the manager shows. */
    private static <T extends Fragment> T only(FragmentManager manager, Class<T> type) {
        // Returns the first fragment of the type, so with several it is whichever the manager
        // lists first.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The fragment of the type that a row of the list opened (in the list's fragment). */
    private static <T extends Fragment> T only(RecyclerView list, Class<T> type) {
        // `FragmentManager.findFragment` finds the fragment whose view holds the list, and its
        // child manager is searched for the opened dialog.
        return only(FragmentManager.findFragment(list).getChildFragmentManager(), type);
    }
}
