/*
 * Tests the TV tab of the main screen against videos seeded in the stub backend. Users are
 * registered and videos added through addVideo before logging in; then the tab is opened, and its
 * ViewPager2 pages are found by their f-position tags. The list the tab shows is read back from
 * the application's shared map under tikTokVideosList. shownIds and ids turn videos into
 * space-separated id strings, so the on-screen order can be compared with the seeded Store.Media.
 * The tests cover trending order and comments, paging in tens, the featured filter and a stopped
 * backend.
 */
package com.dravitro.cfpachuca.fragments;

import static com.dravitro.cfpachuca.MediaScreens.addVideo;
import static com.dravitro.cfpachuca.MediaScreens.plays;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.comments.CommentsVideoFragment;
import com.dravitro.cfpachuca.fragments.videos.VideoFragment;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.google.android.exoplayer2.ui.PlayerView;
import com.qualania.network.onrequest.usergalleryvideo.Video;

import org.junit.Test;

import java.util.ArrayList;

import stubs.backend.Store;

/** The TV tab: the fans' videos, trending or featured, their pages and their comments. */
public class GalleryVideoFragmentTest extends AppTest {

    @Test
    public void tvTabShowsTheTrendingVideosAndTakesComments() throws Exception {
        // Registered first, these two users get ids 1 and 2, which addVideo names as owners; Ana,
        // logging in after them, becomes user 3.
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        registerAtBackend("rayado@example.com", "Rayado", "secreto1");
        Store.Media chilena = addVideo(backend, "1", "Golazo de chilena");
        Store.Media porra = addVideo(backend, "2", "La porra en el Hidalgo");
        // approved set to "0" leaves this video awaiting approval, and it must not be listed.
        addVideo(backend, "2", "Mi video en revisión").approved = "0";
        // A like by user 2, dated now, puts chilena first in trending.
        chilena.likes.put("2", Store.now());
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get("3");

        // trending: the video liked these days first; the one waiting for approval is left out
        main.findViewById(R.id.videos).performClick();
        // The first page exists only once the list has arrived and the pager has laid it out,
        // hence the long wait.
        assertTrue(waitFor(() -> page(main, 0) != null, 15000));
        assertEquals(ids(chilena, porra), shownIds());
        VideoFragment first = page(main, 0);
        View screen = first.requireView();
        assertEquals("TuzoMayor", screen.<TextView>findViewById(R.id.tvUserName).getText().toString());
        assertEquals("1", screen.<TextView>findViewById(R.id.tvReactionHeartCount).getText().toString());
        // The first page's player has loaded chilena's URL.
        assertEquals(chilena.url, screen.<PlayerView>findViewById(R.id.playerView).getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(plays(screen.<PlayerView>findViewById(R.id.playerView).getPlayer()));

        // the video's comments
        screen.findViewById(R.id.llComment).performClick();
        assertTrue(waitFor(() -> comments(main) != null && comments(main).getView() != null, 5000));
        View dialog = comments(main).requireView();
        dialog.<EditText>findViewById(R.id.etUserComment).setText("¡Qué golazo!");
        // A short pass lets the typed text settle before the send tap.
        AppHost.pass(100);
        AppHost.tap(dialog.findViewById(R.id.btnPostComment));
        RecyclerView list = dialog.findViewById(R.id.rvUserImageComments);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
        // The comment is checked in the store too: one commenter, and that commenter is Ana.
        assertEquals(1, chilena.commenterIds.size());
        assertEquals(ana.id, chilena.commenterIds.get(0));
        // The video page's comment count reflects the comment sent from the dialog.
        assertEquals("1", screen.<TextView>findViewById(R.id.tvCountComments).getText().toString());
    }

    @Test
    public void tvTabPagesTenVideosAtATime() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        // Eleven videos, one more than the first load holds.
        for (int i = 1; i <= 11; i++) {
            addVideo(backend, "1", "Video " + i);
        }
        MainActivity main = startAsUser("ana@example.com", "Ana");
        main.findViewById(R.id.videos).performClick();
        assertTrue(waitFor(() -> page(main, 0) != null, 15000));
        ViewPager2 pager = ((GalleryVideoFragment) main.getCurrentFragment()).requireView().findViewById(R.id.viewPager);
        // Only ten are loaded at first.
        assertEquals(10, pager.getAdapter().getItemCount());
        // the newest first, and the eleventh once the last page of the ten is reached
        assertEquals("Video 11", page(main, 0).requireView().<TextView>findViewById(R.id.tvDescription).getText().toString());
        // Jumping straight to index 9, the last loaded page, makes the tab load the rest, so the
        // adapter grows to 11.
        pager.setCurrentItem(9, false);
        assertTrue(waitFor(() -> pager.getAdapter().getItemCount() == 11, 5000));
        // The first video added is the oldest, so with the newest first it lands at index 10 of
        // the shown list.
        assertEquals("Video 1", shown().get(10).getDescription());
    }

    @Test
    public void featuredTabListsOnlyTheLikedVideos() throws Exception {
        registerAtBackend("mayor@example.com", "TuzoMayor", "secreto1");
        MainActivity main = startAsUser("ana@example.com", "Ana");

        // no videos yet: the tab says so and offers the upload; the featured tab has none either
        main.findViewById(R.id.videos).performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof GalleryVideoFragment, 5000));
        View tab = main.getCurrentFragment().requireView();
        TextView noVideos = tab.findViewById(R.id.tvNoVideosTerm);
        // The no-data text appears only after the list request has answered with nothing.
        assertTrue(waitFor(() -> noVideos.getText().toString().equals(term("no_data")), 15000));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llNoVideos).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.fabUpload).getVisibility());
        AppHost.tap(tab.findViewById(R.id.btFeatured));
        // The featured choice hides the upload button but still shows the empty notice.
        assertTrue(waitFor(() -> tab.findViewById(R.id.fabUpload).getVisibility() == View.GONE
                && tab.findViewById(R.id.llNoVideos).getVisibility() == View.VISIBLE, 15000));

        // two videos arrive, one of them liked; back on the tab, the featured one shows
        Store.Media chilena = addVideo(backend, "1", "Golazo de chilena");
        Store.Media porra = addVideo(backend, "1", "La porra en el Hidalgo");
        chilena.likes.put("1", Store.now());
        // Going home and back reopens the tab, which then fetches the videos added meanwhile; the
        // half-second wait lets the home screen take over first.
        main.findViewById(R.id.home).performClick();
        waitFor(() -> false, 500);
        main.findViewById(R.id.videos).performClick();
        assertTrue(waitFor(() -> page(main, 0) != null, 15000));
        // Only the liked video is listed.
        assertEquals(ids(chilena), shownIds());
        assertEquals("Golazo de chilena", page(main, 0).requireView().<TextView>findViewById(R.id.tvDescription).getText().toString());

        // over the video shown, the trending tab brings both
        View shownTab = main.getCurrentFragment().requireView();
        AppHost.tap(shownTab.findViewById(R.id.btTrending));
        // shown() is checked for null first, since the map may hold no list yet.
        assertTrue(waitFor(() -> shown() != null && shown().size() == 2 && page(main, 0) != null, 15000));
        assertEquals(ids(chilena, porra), shownIds());
    }

    @Test
    public void aFailedListEndsTheSpinnerAndFreesTheTabs() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // Stopping the backend after login makes the tab's list request fail.
        backend.stop();
        backend = null;

        // the list can't be had: the spinner goes, and a tab can be tried again
        main.findViewById(R.id.videos).performClick();
        assertTrue(waitFor(() -> main.getCurrentFragment() instanceof GalleryVideoFragment, 5000));
        View tab = main.getCurrentFragment().requireView();
        View spinner = tab.findViewById(R.id.progress_bar);
        assertTrue(waitFor(() -> spinner.getVisibility() == View.GONE, 5000));
        AppHost.tap(tab.findViewById(R.id.btFeatured));
        assertTrue(waitFor(() -> spinner.getVisibility() == View.GONE, 5000));
        // After the failure the trending button must still accept taps.
        assertTrue(tab.findViewById(R.id.btTrending).isClickable());
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<Video> shown() {
        // The application's map returns untyped values, hence the unchecked cast.
        return (ArrayList<Video>) MyApplication.getInstance().get("tikTokVideosList");
    }

    private static String shownIds() {
        StringBuilder ids = new StringBuilder();
        for (Video video : shown()) {
            ids.append(video.getId()).append(' ');
        }
        // trim drops the trailing space, so videos with ids 4 and 7 give "4 7".
        return ids.toString().trim();
    }

    private static String ids(Store.Media... videos) {
        StringBuilder ids = new StringBuilder();
        for (Store.Media video : videos) {
            ids.append(video.id).append(' ');
        }
        return ids.toString().trim();
    }

    /** The page of the TV tab at the position, once shown. */
    private static VideoFragment page(MainActivity main, int position) {
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id, which is the
        // position unless the adapter overrides getItemId.
        Fragment page = main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("f" + position);
        // Returns null until the page's view exists, so the waits can poll it.
        return page instanceof VideoFragment && page.getView() != null ? (VideoFragment) page : null;
    }

    private static CommentsVideoFragment comments(MainActivity main) {
        // The comments dialog is looked for in the same manager that holds the TV tab, and null
        // means it is not added yet.
        FragmentManager manager = main.getCurrentFragment().getParentFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof CommentsVideoFragment) {
                return (CommentsVideoFragment) fragment;
            }
        }
        return null;
    }
}
