/*
 * Exercises commenting in the running app from several places: a fan's gallery picture, a news
 * article's comment list, and a story and the radio screen for a guest. Each test taps the real
 * post button. It then checks the screen and also what the backend keeps, read back through post
 * on the comment services, so a comment counts only once it reaches the store. The helpers at the
 * end walk view trees and fragment lists: messageAreas gathers message lists for later assertions,
 * feedRow and only find rows and fragments by type, and assertLoginAsked checks and closes the
 * latest dialog.
 */
package com.dravitro.cfpachuca.fragments.comments;

import static com.dravitro.cfpachuca.MediaScreens.homeRowOnScreen;
import static com.dravitro.cfpachuca.MediaScreens.homeRow;
import static com.dravitro.cfpachuca.AppTest.post;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.MediaScreens.LiveFan;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.databinding.FragmentImagePreviewDialogBinding;
import com.dravitro.cfpachuca.databinding.HomeUsersGalleryBinding;
import com.dravitro.cfpachuca.databinding.HomeVideoStoriesLayoutBinding;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.fragments.radio.RadioFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.Store;

/** Comments: on a fan's picture and on a news article, the rules of posting, and who may post. */
public class CommentsTest extends AppTest {

    @Test
    public void pictureCommentsInThePreviewAndTheFirstCommentReward() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // Takes the first user in the store. The reward checks rely on the signed-in user being
        // that record, so coins and points can be read from it directly.
        Store.User ana = backend.store().users.values().iterator().next();
        RecyclerView photos = HomeUsersGalleryBinding.bind(homeRow(main, Item.TYPE_HOME_LATEST_USER_GALLERY)).horizontalRecycler;
        row(photos, 0).performClick();
        // Runs the loop for 300 ms with a condition that never holds, which only gives the tap
        // time to open the preview.
        AppHost.runUntil(() -> false, 300);
        // The preview is added to the manager of the current fragment's parent, not to the
        // activity's own manager.
        ImagePreviewDialogFragment preview = only(main.getCurrentFragment().getParentFragmentManager().getFragments(), ImagePreviewDialogFragment.class);
        FragmentImagePreviewDialogBinding screen = FragmentImagePreviewDialogBinding.bind(preview.requireView());
        RecyclerView comments = screen.getRoot().findViewById(R.id.rvUserImageComments);
        TextView noComments = screen.getRoot().findViewById(R.id.tvNoCommentTerm);
        // An empty comment list is signalled by the no-comments text becoming visible once loading
        // ends.
        assertTrue(waitFor(() -> noComments.getVisibility() == View.VISIBLE, 5000));

        // an empty comment is not sent
        EditText input = screen.getRoot().findViewById(R.id.etUserComment);
        // Whitespace only, so the check that refuses it must trim the input.
        input.setText("  ");
        List<List<String>> shown = new ArrayList<>();
        // Registered before the tap so that messages raised by it are captured. Each message area
        // found adds its own list to shown.
        messageAreas(screen.getRoot(), shown);
        AppHost.tap(screen.getRoot().findViewById(R.id.btnPostComment));
        // Passes if any area's list holds exactly the one empty-value message and nothing else.
        assertTrue(shown.contains(List.of(term("comment_empty_value"))));

        // the first comment earns the reward, the second one not
        int coins = ana.coins;
        int points = ana.points;
        input.setText("¡Qué foto!");
        AppHost.tap(screen.getRoot().findViewById(R.id.btnPostComment));
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 1, 5000));
        assertEquals(View.GONE, noComments.getVisibility());
        // The counter in the interaction bar follows the list: 1 after the first comment.
        assertEquals("1", screen.userInteraction.tvCommentsCount.getText().toString());
        assertEquals(coins + 1, ana.coins);
        assertEquals(points + 2, ana.points);
        input.setText("Saludos a la familia");
        AppHost.tap(screen.getRoot().findViewById(R.id.btnPostComment));
        assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 2, 5000));
        assertEquals("2", screen.userInteraction.tvCommentsCount.getText().toString());
        // The second comment sits at row 0, so the list runs newest first.
        assertEquals("Saludos a la familia", row(comments, 0).<TextView>findViewById(R.id.tvCommentValue).getText().toString());
        // Coins and points are unchanged after the second comment, so the reward is given once
        // only.
        assertEquals(coins + 1, ana.coins);
        assertEquals(points + 2, ana.points);
        String kept = post("services/picture_comments.php", "gallery_picture_id=921&datetime=");
        // The backend must hold both real comments and no whitespace-only one, which proves the
        // empty post never left the app.
        assertTrue(kept, kept.contains("comment=\"¡Qué foto!\"") && kept.contains("comment=\"Saludos a la familia\"") && !kept.contains("comment=\"  \""));
    }

    @Test
    public void newsArticleCommentsComeByPagesAndAPostedOneIsCountedOnTheFeed() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // Before the article is opened, the feed's exclusive-news row shows a count of 12.
        assertEquals("12", feedRow(main, Item.TYPE_HOME_EXCLUSIVE_NEWS).<TextView>findViewById(R.id.tvCommentsCount).getText().toString());
        feedRow(main, Item.TYPE_HOME_EXCLUSIVE_NEWS).performClick();
        // The article opens as a dialog tagged news_details. Waiting on the tag avoids reading the
        // manager before the dialog is added.
        assertTrue(waitFor(() -> main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("news_details") != null, 5000));
        NewsDetailsDialogFragment article = only(main.getCurrentFragment().getParentFragmentManager().getFragments(), NewsDetailsDialogFragment.class);
        // The comments are a child fragment inside the article's flComments container.
        CommentsFragment comments = (CommentsFragment) article.getChildFragmentManager().findFragmentById(R.id.flComments);
        RecyclerView list = comments.requireView().findViewById(R.id.rvUserImageComments);

        // the newest ten and the row that loads more; at the article's end the older ones come
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 11, 5000));
        assertEquals("El mejor partido del torneo.", comment(list, 0));
        // Called directly, as reaching the article's end would. The oldest comment takes the
        // load-more row's place, so 11 rows become 12 comments, and that comment is last, at
        // position 11.
        comments.fetchMoreComments();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12, 5000));
        assertEquals("¡Qué partidazo en el Hidalgo!", comment(list, 11));

        // a posted comment goes on top, and the article and the feed count it
        EditText input = comments.requireView().findViewById(R.id.etUserComment);
        input.setText("¡Vamos Tuzos!");
        AppHost.tap(comments.requireView().findViewById(R.id.btnPostComment));
        // 12 comments plus the new one make 13, with the new one at row 0.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 13, 5000));
        assertEquals("¡Vamos Tuzos!", comment(list, 0));
        assertEquals("13", article.requireView().<TextView>findViewById(R.id.tvCommentsCount).getText().toString());
        // The feed row shows 13 too, so posting updates the feed's data and not only the open
        // dialog.
        assertEquals("13", feedRow(main, Item.TYPE_HOME_EXCLUSIVE_NEWS).<TextView>findViewById(R.id.tvCommentsCount).getText().toString());
        // The backend keeps the posted text under the article's news comments.
        assertTrue(post("services/news_comments.php", "news_id=101&datetime=").contains("comment=\"¡Vamos Tuzos!\""));
    }

    @Test
    public void guestsAreAskedToLogInBeforeCommenting() throws Exception {
        MainActivity main = startAsGuest();
        // Listens for live comments. It is left in finally so it is released even when an
        // assertion fails.
        LiveFan fan = new LiveFan();
        try {
            // a story's comment
            RecyclerView cards = HomeVideoStoriesLayoutBinding.bind(homeRow(main, Item.TYPE_HOME_VIDEO_STORIES)).horizontalRecycler;
            row(cards, 0).performClick();
            // The local find returns null while the story fragment is absent or its view is not
            // yet built, so this waits for the post button itself.
            assertTrue(waitFor(() -> find(main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("video_stories_frag"), R.id.btnPostComment) != null, 5000));
            View story = main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("video_stories_frag").requireView();
            story.<EditText>findViewById(R.id.etUserPictureComment).setText("Hola");
            AppHost.tap(story.findViewById(R.id.btnPostComment));
            assertLoginAsked();

            // a radio's live comment
            ((androidx.fragment.app.DialogFragment) main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("video_stories_frag")).dismiss();
            AppHost.tap(homeRowOnScreen(main, Item.TYPE_HOME_RADIO).findViewById(R.id.image));
            AppHost.runUntil(() -> false, 300);
            RadioFragment radio = (RadioFragment) main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("radio_screen");
            radio.requireView().<EditText>findViewById(R.id.etUserComment).setText("Hola");
            radio.requireView().findViewById(R.id.btnPostComment).performClick();
            assertLoginAsked();

            // A second of loop time lets any late live message arrive before the test checks that
            // none did.
            AppHost.runUntil(() -> false, 1000);
            assertTrue(fan.received.isEmpty());
            // Reads the comments kept for one news article to check that the guest's text was not
            // stored there.
            assertFalse(post("services/news_comments.php", "news_id=301&datetime=").contains("comment=\"Hola\""));
        } finally {
            fan.leave();
        }
    }

    private static void assertLoginAsked() {
        // Robolectric records the latest dialog shown. The login dialog is recognised by its
        // loginTitle view and closed, so the next check needs a fresh one.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login != null && login.isShowing() && login.findViewById(R.id.loginTitle) != null);
        login.dismiss();
    }

    /** The messages that each message area of the screen shows from now on (the screen and its comments have one each). */
    private static void messageAreas(View view, List<List<String>> shown) {
        // An rlNotification view is not searched further: its messages are taken as one list, and
        // each such area adds one list.
        if (view.getId() == R.id.rlNotification) {
            shown.add(messages((ViewGroup) view));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                messageAreas(((ViewGroup) view).getChildAt(i), shown);
            }
        }
    }

    /** The home feed's row of the type, in the feed. */
    private static View feedRow(MainActivity main, int type) {
        RecyclerView feed = main.getCurrentFragment().requireView().findViewById(R.id.recycler);
        int position = 0;
        // Scans view types from position 0. The feed must hold a row of the type, because the scan
        // has no other end.
        while (feed.getAdapter().getItemViewType(position) != type) {
            position++;
        }
        return row(feed, position);
    }

    private static String comment(RecyclerView list, int position) {
        return row(list, position).<TextView>findViewById(R.id.tvCommentValue).getText().toString();
    }

    private static View find(Fragment fragment, int id) {
        // Returns null when the fragment is missing or its view is not created yet, so the result
        // can be polled.
        return fragment == null || fragment.getView() == null ? null : fragment.getView().findViewById(id);
    }

    private static <T> T only(java.util.List<Fragment> fragments, Class<T> type) {
        for (Fragment fragment : fragments) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // Fails the test when no fragment of the type is in the list, instead of returning null.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
