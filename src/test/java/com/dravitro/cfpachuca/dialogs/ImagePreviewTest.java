/*
 * Exercises the gallery picture preview as a logged-in user. fansGallery opens the gallery tab and
 * returns the fans' list, and open taps a row's picture, then waits out the double-tap window
 * before finding the preview dialog. The first test likes, comments, reports by long press and
 * follows the description's hashtag, checking the backend's Store after each step. The second adds
 * a picture owned by the user and checks that a long press on it opens no report dialog.
 */
package com.dravitro.cfpachuca.dialogs;

import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.find;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.fragment;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.liked;
import static com.dravitro.cfpachuca.AppHost.pass;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.request;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.row;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.shownList;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.reports.ReportDialogFragment;
import com.dravitro.cfpachuca.fragments.search.fullsearch.MediaByHashtagDialogFragment;
import com.loginmodule.settings.Settings;

import org.junit.Test;

import stubs.backend.Store;

/** The picture preview: likes, comments, report and hashtags of a gallery picture. */
public class ImagePreviewTest extends AppTest {

    @Test
    public void aFansPictureIsLikedCommentedReportedAndItsHashtagSearched() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The backend user is looked up by the id the login saved, so that likes and reports can
        // be matched against it.
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        RecyclerView fans = fansGallery(main);

        ImagePreviewDialogFragment preview = open(main, fans, 0);
        View dialog = preview.getView();
        assertEquals("TuzoDeCorazon", text(dialog, R.id.tvNickname));

        AppHost.tap(dialog.findViewById(R.id.llLikes));
        // Waits for both sides: the store must hold the user's like for picture 921 under that
        // query, and the preview's count must read 1.
        assertTrue(AppHost.runUntil(() -> liked(ana, "gallery_type_id=4", "921") && text(dialog, R.id.tvReactionCount).equals("1"), 10000));

        dialog.<EditText>findViewById(R.id.etUserComment).setText("¡Qué ambiente!");
        AppHost.tap(dialog.findViewById(R.id.btnPostComment));
        assertTrue(AppHost.runUntil(() -> text(dialog, R.id.tvCommentsCount).equals("1"), 10000));
        // The comment is also checked from the backend, through the comments request for that
        // picture.
        assertTrue(request("services/picture_comments.php?gallery_picture_id=921&datetime=").contains("¡Qué ambiente!"));
        // the gallery's row shows what the preview did
        pass(100);
        // Both counts start from what the preview just did, so one like and one comment read 1 and
        // 1 on the row.
        assertEquals("1", text(fans, 0, R.id.tvReactionCount));
        assertEquals("1", text(fans, 0, R.id.tvCommentsCount));

        // A long press on another user's picture opens the report dialog.
        dialog.findViewById(R.id.ivGalleryPicture).performLongClick();
        View report = fragment(main, ReportDialogFragment.class).requireView();
        report.<EditText>findViewById(R.id.et_report).setText("No es una foto del partido");
        report.findViewById(R.id.btn_report_submit).performClick();
        assertTrue(AppHost.runUntil(() -> report.findViewById(R.id.ll_report_success).getVisibility() == View.VISIBLE, 10000));
        // The first stored report begins with the reporter's id and mentions the reported
        // picture's id.
        assertTrue(backend.store().abuseReports.get(0).startsWith(ana.id + ": "));
        assertTrue(backend.store().abuseReports.get(0).contains("921"));
        fragment(main, ReportDialogFragment.class).dismiss();

        TextView description = dialog.findViewById(R.id.tvDescription);
        // The description's hashtags are ClickableSpans; exactly one is expected, and calling its
        // onClick stands in for a tap on it.
        ClickableSpan[] hashtags = ((Spanned) description.getText()).getSpans(0, description.length(), ClickableSpan.class);
        assertEquals(1, hashtags.length);
        hashtags[0].onClick(description);
        // The hashtag's search dialog must be found among the main screen's fragments.
        fragment(main, MediaByHashtagDialogFragment.class);
    }

    @Test
    public void theUsersOwnPictureCannotBeReported() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        // The user's own picture is added so that it shows at row 0, which the nickname check
        // below confirms.
        backend.store().addMedia("1", ana.id, "http://127.0.0.1:8085/app_data/img/foto_ana.jpg").description = "Mi foto";
        RecyclerView fans = fansGallery(main);

        View dialog = open(main, fans, 0).getView();
        assertEquals("Ana", text(dialog, R.id.tvNickname));
        dialog.findViewById(R.id.ivGalleryPicture).performLongClick();
        // Runs the looper for 300 ms with a condition that never holds, giving a report dialog
        // time to appear before its absence is checked.
        AppHost.runUntil(() -> false, 300);
        assertNull(find(main, ReportDialogFragment.class));
    }

    /** The fans' gallery of the gallery tab, a second after the main screen opened. */
    private static RecyclerView fansGallery(MainActivity main) {
        // Waits a second after the main screen opened before tapping the gallery tab.
        pass(1000);
        main.findViewById(R.id.gallery).performClick();
        return shownList(main, R.id.rvUserPictures);
    }

    /** A tap on the row's picture: the preview opens once no second tap came. */
    private static ImagePreviewDialogFragment open(MainActivity main, RecyclerView list, int position) {
        row(list, position).findViewById(R.id.ivGalleryPicture).performClick();
        // 600 ms lets the double-tap window close, so the single tap counts and the preview opens.
        pass(600);
        return fragment(main, ImagePreviewDialogFragment.class);
    }
}
