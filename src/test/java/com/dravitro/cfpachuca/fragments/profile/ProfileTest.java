/*
 * Exercises the profile screens for a signed-in user or a guest. It covers the own profile's
 * counters, ranking, quizzes, polls and media; another user's profile with its report and block
 * dialogs; the guest's login-side profile; logout; the what's-new notification; and the photo and
 * video grids, including deletion. Each test first seeds the backend store directly, through
 * backend.store() and the helpers at the end. It then opens screens through Screens and awaits the
 * fragment each tap should show, so the assertions run only after the asynchronous loads have
 * filled the views.
 */
package com.dravitro.cfpachuca.fragments.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.LoginActivity;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentProfileHolderBinding;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.dialogs.ProfileDialogLoginFragment;
import com.dravitro.cfpachuca.fragments.poll.PollDialogFragment;
import com.dravitro.cfpachuca.fragments.ranking.QuizRankingFragment;
import com.dravitro.cfpachuca.pushnotifications.WhatsNewWorker;
import com.dravitro.cfpachuca.reports.ReportDialogFragment;
import com.loginmodule.settings.Settings;
import com.qualania.util.SharedSettings;

import static com.dravitro.cfpachuca.fragments.profile.Screens.await;
import static com.dravitro.cfpachuca.fragments.profile.Screens.openOwnProfile;
import static com.dravitro.cfpachuca.fragments.profile.Screens.profileOf;
import static com.dravitro.cfpachuca.AppHost.tap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.UUID;

import stubs.backend.Store;

/** The profile: own and other users' profiles, what's new, media, report, block. */
public class ProfileTest extends AppTest {

    @Test
    public void ownProfileShowsTheUsersStateAtTheBackend() throws Exception {
        // Beto, with 500 points, outranks Ana, which fixes the ranking order checked below.
        Store.User rival = registerWithPoints("beto@example.com", "Beto", 500);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user(main);
        // The quiz, score and poll records go straight into the store before the profile opens, so
        // the profile must fetch them from the backend.
        ana.quizIds.add("1");
        ana.quizScores.put("1", 80);
        ana.pollIds.add("2");
        // One item of type "1" gives an uploads count of 1 and one photo in the grid. With no item
        // of type "2", the videos block stays hidden.
        backend.store().addMedia("1", ana.id, "http://127.0.0.1:8085/app_data/img/foto_ana.png");

        FragmentProfileHolderBinding profile = openOwnProfile(main);

        assertEquals(String.valueOf(ana.points), profile.tvPoints.getText().toString());
        assertEquals(String.valueOf(ana.coins), profile.tvCoins.getText().toString());
        // The score shown is the quiz score stored above.
        assertEquals("80", profile.tvScore.getText().toString());
        assertEquals("Ana", profile.tvUserName.getText().toString());
        assertEquals("1", profile.tvUploads.getText().toString());
        // the global ranking: the rival first, then the user
        assertEquals(rival.nick, rowText(profile.rankingHolder, 0, R.id.change_avatar_txt));
        // Row 1 holds Ana's position, 2, behind the rival at row 0.
        assertEquals("2", rowText(profile.rankingHolder, 1, R.id.number));
        assertEquals("¿Cuánto sabes de los Tuzos?", rowText(profile.llQuizzesHolder, 0, R.id.tvQuizName));
        assertEquals("80", rowText(profile.llQuizzesHolder, 0, R.id.tvQuizScore));
        assertEquals("Encuesta de aficionados", rowText(profile.llPollsHolder, 0, R.id.tvPollName));
        assertEquals(1, profile.rvUserPhotos.getAdapter().getItemCount());
        assertEquals(View.GONE, profile.llUserVideos.getVisibility());
    }

    @Test
    public void anotherUsersProfileFromTheRankingCanBeReported() throws Exception {
        Store.User rival = registerWithPoints("beto@example.com", "Beto", 500);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        FragmentProfileHolderBinding own = openOwnProfile(main);

        // Row 0 of the ranking is the rival, so this click opens the rival's profile.
        own.rankingHolder.getChildAt(0).performClick();
        FragmentProfileHolderBinding other = profileOf(main, rival.id);

        assertEquals("Beto", other.tvUserName.getText().toString());
        assertEquals("500", other.tvPoints.getText().toString());
        // Logout and settings are hidden on another user's profile.
        assertEquals(View.GONE, other.logoutRelative.getVisibility());
        assertEquals(View.GONE, other.imgSettings.getVisibility());

        // A long click on the avatar opens the report dialog.
        other.ivUserAvatar.performLongClick();
        ReportDialogFragment report = await(main, ReportDialogFragment.class);
        View dialog = report.requireView();
        dialog.findViewById(R.id.btn_report_submit).performClick();
        // An empty report is refused in the dialog with the no-text error before anything reaches
        // the backend.
        assertEquals(term("dlg_err_no_text"), dialog.<TextView>findViewById(R.id.tv_report_error).getText().toString());
        dialog.<EditText>findViewById(R.id.et_report).setText("Insulta en los comentarios");
        dialog.findViewById(R.id.btn_report_submit).performClick();
        // Success appears only after the backend answers, hence the long wait.
        assertTrue(AppHost.runUntil(() -> dialog.findViewById(R.id.ll_report_success).getVisibility() == View.VISIBLE, 10000));
        // The store records the reporter's id, a 0 and the reported id, then the reported id again
        // followed by the text.
        assertEquals(user(main).id + ": 0 " + rival.id + ", " + rival.id + ": Insulta en los comentarios",
                backend.store().abuseReports.get(0));
    }

    @Test
    public void blockingAReportedUserHidesThemInTheRanking() throws Exception {
        Store.User rival = registerWithPoints("beto@example.com", "Beto", 500);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        openOwnProfile(main).rankingHolder.getChildAt(0).performClick();
        profileOf(main, rival.id).ivUserAvatar.performLongClick();
        ReportDialogFragment report = await(main, ReportDialogFragment.class);

        // Blocking from the report dialog asks for confirmation in a second dialog, and that
        // dialog's button performs the block.
        report.requireView().findViewById(R.id.btn_report_block).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnBlock).performClick();

        // The block is kept in local settings, keyed by the rival's id.
        assertTrue(SharedSettings.getBlockedUsersIds(main).containsKey(rival.id));
        // After the block a new MainActivity starts. Its ranking must mask the rival's name with
        // the blocked_user text and drop the row's click, so that profile can no longer be opened.
        MainActivity restarted = (MainActivity) nextScreen();
        FragmentProfileHolderBinding profile = openOwnProfile(restarted);
        assertEquals(term("blocked_user"), rowText(profile.rankingHolder, 0, R.id.change_avatar_txt));
        assertFalse(profile.rankingHolder.getChildAt(0).hasOnClickListeners());
    }

    @Test
    public void guestGetsTheLoginSideProfileWhichLeadsToLogin() throws Exception {
        MainActivity main = startAsGuest();

        // A guest's avatar opens a login dialog that holds ProfileHolderLoginFragment, whose
        // logout row reads as the login prompt.
        main.findViewById(R.id.ivUserAvatar).performClick();
        assertNotNull(await(main, ProfileDialogLoginFragment.class));
        ProfileHolderLoginFragment holder = await(main, ProfileHolderLoginFragment.class);
        assertEquals(term("reg_login"), holder.requireView().<TextView>findViewById(R.id.logout_txt).getText().toString());

        // For a guest, that row leads to LoginActivity instead of logging out.
        tap(holder.requireView().findViewById(R.id.logout_relative));

        assertEquals(LoginActivity.class, nextScreen().getClass());
    }

    @Test
    public void logoutFromTheProfileReturnsToLogin() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        FragmentProfileHolderBinding profile = openOwnProfile(main);

        tap(profile.logoutRelative);

        // Logout must also clear the stored session: the user id resets to "0" and the token to
        // empty.
        assertEquals(LoginActivity.class, nextScreen().getClass());
        assertEquals("0", Settings.getUserR(main));
        assertEquals("", Settings.getToken(main));
    }

    @Test
    public void whatsNewTellsOfLikesOnTheUsersPhotoAndOpensIt() throws Exception {
        Store.User rival = registerWithPoints("beto@example.com", "Beto", 500);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.Media photo = backend.store().addMedia("1", user(main).id, "http://127.0.0.1:8085/app_data/img/foto_ana.png");
        // Beto's like on Ana's photo is the event the what's-new job should report.
        photo.likes.put(rival.id, Store.now());

        // WorkManager runs the periodic "what's new" job (MainActivity enqueued it)
        WorkerParameters parameters = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, List.of(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // The worker is built by hand and doWork is called directly, with empty input data and an
        // executor that runs each task on the calling thread, so the job finishes before the
        // assertions.
        assertEquals(ListenableWorker.Result.success(), new WhatsNewWorker(main.getApplicationContext(), parameters).doWork());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification, for the one like.
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        // The notification's pending intent is resolved to the intent it saved, and following that
        // intent starts the MainActivity that shows the profile.
        Intent tapped = shadowOf(shadowOf(notifications).getAllNotifications().get(0).contentIntent).getSavedIntent();
        MainActivity fromNotification = (MainActivity) AppHost.follow(tapped);
        FragmentProfileHolderBinding profile = profileOf(fromNotification, null);

        // The profile's what's-new block holds a single row, whose text names the liker and the
        // photo.
        assertEquals(1, profile.llNotificationHolder.getChildCount());
        View row = profile.llNotificationHolder.getChildAt(0);
        assertEquals("Beto le dio me gusta a tu foto",
                row.<TextView>findViewById(R.id.tv_notif_message).getText().toString());
        // "All activity" opens the full list, which must hold the same single entry.
        tap(profile.tvAllActivity);
        NotificationsProfileDialogFragment all = await(fromNotification, NotificationsProfileDialogFragment.class);
        RecyclerView list = all.requireView().findViewById(R.id.rv_notifications);
        assertEquals(1, list.getAdapter().getItemCount());

        // Tapping the row opens the liked photo in a preview; the photo's address travels in the
        // picJson argument.
        row.findViewById(R.id.user_holder).performClick();
        ImagePreviewDialogFragment preview = await(fromNotification, ImagePreviewDialogFragment.class);
        assertTrue(preview.requireArguments().getString("picJson").contains("foto_ana.png"));
    }

    @Test
    public void pointsInfoListsHowToEarnPoints() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        FragmentProfileHolderBinding profile = openOwnProfile(main);

        tap(profile.tvInfo);
        PointsInfoFragment info = await(main, PointsInfoFragment.class);

        RecyclerView rows = info.requireView().findViewById(R.id.recycler);
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void profileQuizzesOpenTheQuizRanking() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // One quiz id gives one row on the quizzes screen, and clicking that row must hand the
        // same id to the quiz ranking as quiz_id.
        user(main).quizIds.add("1");
        FragmentProfileHolderBinding profile = openOwnProfile(main);

        tap(profile.tvAllQuizzes);
        ProfileQuizzesFragment quizzes = await(main, ProfileQuizzesFragment.class);
        LinearLayout rows = quizzes.requireView().findViewById(R.id.llQuizzesHolder);
        assertEquals(1, rows.getChildCount());
        rows.getChildAt(0).performClick();

        QuizRankingFragment ranking = await(main, QuizRankingFragment.class);
        assertEquals("1", ranking.requireArguments().getString("quiz_id"));
    }

    @Test
    public void profilePollsOpenThePollInHistoryMode() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // A poll listed in pollIds shows on the profile. Its click opens the poll dialog with the
        // poll id and isHistory set to "1", the read-only mode that PollTest checks.
        user(main).pollIds.add("1");
        FragmentProfileHolderBinding profile = openOwnProfile(main);

        profile.llPollsHolder.getChildAt(0).performClick();

        PollDialogFragment poll = await(main, PollDialogFragment.class);
        assertEquals("1", poll.requireArguments().getString("pollIdProfile"));
        assertEquals("1", poll.requireArguments().getString("isHistory"));
    }

    @Test
    public void usersPhotosAndVideosOpenInGridsAndTheirPreviews() throws Exception {
        Store.User rival = registerWithPoints("beto@example.com", "Beto", 500);
        backend.store().addMedia("1", rival.id, "http://127.0.0.1:8085/app_data/img/foto_beto.png");
        // The second photo is marked unapproved, so another user's grid shows only the first one.
        backend.store().addMedia("1", rival.id, "http://127.0.0.1:8085/app_data/img/foto_revision.png").approved = "0";
        // The single item of type "2" is the one video.
        backend.store().addMedia("2", rival.id, "http://127.0.0.1:8085/app_data/videos/gol.mp4");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        openOwnProfile(main).rankingHolder.getChildAt(0).performClick();
        FragmentProfileHolderBinding profile = profileOf(main, rival.id);

        tap(profile.tvAllPhotos);
        PhotoAndVideoUserFragment photos = await(main, PhotoAndVideoUserFragment.class);

        // another user's photos: only the approved one, and no delete
        assertEquals(View.GONE, photos.requireView().findViewById(R.id.rlDeleteHeader).getVisibility());
        RecyclerView grid = photos.requireView().findViewById(R.id.recycler);
        assertEquals(1, grid.getAdapter().getItemCount());
        // The RecyclerView creates no child views until it is measured and laid out, so
        // getChildAt(0) needs these two calls first.
        grid.measure(1080, 1920);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).performClick();
        ImagePreviewDialogFragment preview = await(main, ImagePreviewDialogFragment.class);
        assertTrue(preview.requireArguments().getString("picJson").contains("foto_beto.png"));

        // The preview and the photo grid are closed first, so that the videos screen is the one
        // the next tap shows.
        preview.dismiss();
        photos.getParentFragmentManager().popBackStackImmediate();
        tap(profile.tvAllVideos);
        // Photos and videos share PhotoAndVideoUserFragment, so the wait matches on the "object"
        // argument to tell the videos screen from the photos screen.
        PhotoAndVideoUserFragment videos = await(main, fragment -> fragment instanceof PhotoAndVideoUserFragment
                && fragment.requireArguments().getString("object").equals("videos"));
        RecyclerView videoGrid = videos.requireView().findViewById(R.id.recycler);
        assertEquals(1, videoGrid.getAdapter().getItemCount());
        videoGrid.measure(1080, 1920);
        videoGrid.layout(0, 0, 1080, 1920);
        videoGrid.getChildAt(0).performClick();
        // A video opens ProfileVideosFragment instead of an image preview.
        assertNotNull(await(main, ProfileVideosFragment.class));
    }

    @Test
    public void deletingOwnPhotosRemovesThemAtTheBackend() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.Media kept = backend.store().addMedia("1", user(main).id, "http://127.0.0.1:8085/app_data/img/foto_1.png");
        backend.store().addMedia("1", user(main).id, "http://127.0.0.1:8085/app_data/img/foto_2.png");
        tap(openOwnProfile(main).tvAllPhotos);
        PhotoAndVideoUserFragment photos = await(main, PhotoAndVideoUserFragment.class);
        View screen = photos.requireView();
        RecyclerView grid = screen.findViewById(R.id.recycler);

        // Delete mode is offered only on the user's own grid, and its children appear once the two
        // items load.
        tap(screen.findViewById(R.id.tvDelete));
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() == 2, 5000));
        // the newest first: tick foto_2
        grid.getChildAt(0).performClick();
        // One tick selects one item.
        assertEquals("1", screen.<TextView>findViewById(R.id.tvSelectedCount).getText().toString());
        tap(screen.findViewById(R.id.delete_btn));
        // The confirmation dialog's yes button sends the delete to the backend.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_media_yes).performClick();

        // Both the grid and the store drop to the one photo left, and it must be foto_1.
        assertTrue(AppHost.runUntil(() -> grid.getAdapter().getItemCount() == 1, 10000));
        assertEquals(1, backend.store().media.size());
        assertEquals(kept, backend.store().media.get(0));
    }

    /** A registered, confirmed user with the points (as if earned in the app). */
    private Store.User registerWithPoints(String email, String nick, int points) throws Exception {
        // The user registers and confirms, is then found in the store by email, and gets the
        // points written directly so no in-app action is needed.
        registerAtBackend(email, nick, "secreto1");
        confirmEmailAtBackend(email);
        Store.User user = backend.store().users.values().stream().filter(u -> u.email.equals(email)).findFirst().get();
        user.points = points;
        return user;
    }

    /**
     * Looks up the signed-in user in the store by the id the app saved in its settings, so it
     * follows whoever startAsUser signed in.
     */
    private Store.User user(Activity activity) {
        return backend.store().users.get(Settings.getUserR(activity));
    }

    /**
     * Reads a view's text inside the index-th child of a LinearLayout holder, for the profile
     * lists that are not RecyclerViews.
     */
    private static String rowText(LinearLayout rows, int index, int id) {
        return rows.getChildAt(index).<TextView>findViewById(id).getText().toString();
    }
}
