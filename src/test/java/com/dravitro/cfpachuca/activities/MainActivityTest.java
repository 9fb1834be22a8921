/*
 * Exercises the main screen after a login or as a guest, checking what it shows against the stub
 * backend's store. The helpers run the app on two clocks. await and later advance the main looper
 * in 100 ms steps so the app's timers fire, and AppHost.runUntil lets network answers arrive.
 * Dialogs are found by a view id they contain, and fragments by tag through nested child managers.
 * withShellSeed restarts the backend on an edited copy of its seed to switch sponsors, campaigns
 * and pop-ups on. The @After hook resets a static flag that the next test would otherwise inherit.
 */
package com.dravitro.cfpachuca.activities;

import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.dialogs.ProfileDialogLoginFragment;
import com.dravitro.cfpachuca.dialogs.StompNotificationPopupDialog;
import com.dravitro.cfpachuca.fragments.GalleryVideoFragment;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.fragments.MoreFragment;
import com.dravitro.cfpachuca.fragments.NewsVideosHostFragment;
import com.dravitro.cfpachuca.fragments.avatars.AvatarFragment;
import com.dravitro.cfpachuca.fragments.imagegallery.GalleryMainFragment;
import com.dravitro.cfpachuca.fragments.profile.AccountSettingsDialogFragment;
import com.dravitro.cfpachuca.fragments.profile.ProfileDialogFragment;
import com.dravitro.cfpachuca.pushnotifications.MyFirebaseMessagingService;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.loginmodule.settings.Settings;
import com.qualania.util.SharedSettings;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import stubs.backend.Store;

/**
 * The main screen: tabs, header, the start-up steps (e-mail, nickname, avatar),
 * rewards, sponsors and campaigns, push messages, the "what's new" work, logout and deletion.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void bottomNavigationHostsTheFiveTabsTitledFromTheTerms() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        BottomNavigationView tabs = main.findViewById(R.id.activity_main_bottom_navigation_view);
        assertTrue(main.getCurrentFragment() instanceof HomeFragment);
        // Tab titles come from the terms, checked here on the gallery tab.
        assertEquals(term("menu_photo_gallery"), tabs.getMenu().findItem(R.id.gallery).getTitle().toString());

        // Each tab switch is awaited, because the fragment change is not immediate.
        tab(main, R.id.news);
        assertTrue(await(() -> main.getCurrentFragment() instanceof NewsVideosHostFragment));
        tab(main, R.id.videos);
        assertTrue(await(() -> main.getCurrentFragment() instanceof GalleryVideoFragment));
        tab(main, R.id.gallery);
        assertTrue(await(() -> main.getCurrentFragment() instanceof GalleryMainFragment));
        tab(main, R.id.more);
        assertTrue(await(() -> main.getCurrentFragment() instanceof MoreFragment));
        tab(main, R.id.home);
        assertTrue(await(() -> main.getCurrentFragment() instanceof HomeFragment));
    }

    @Test
    public void offlineRetryTriesAgainUntilTheNetworkIsBack() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        ConnectivityManager network = main.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, a trip to the background and back makes the app reload its main
        // data; the reload fails and the retry dialog shows.
        shadowOf(network).setActiveNetworkInfo(null);
        backgroundAndBack(main);
        Dialog noData = dialogWith(R.id.tvRetry);
        // The header object is kept to compare by identity: a reload that succeeds stores a new
        // one.
        Object header = MyApplication.getInstance().get("mainHeader");

        // a finger on the words, twice while still offline
        AppHost.tap(noData.findViewById(R.id.tvRetry));
        AppHost.pass(100);
        AppHost.tap(noData.findViewById(R.id.tvRetry));
        AppHost.pass(100);
        // Two retries while offline keep the dialog up and leave the header as it was.
        assertTrue(noData.isShowing());
        assertSame(header, MyApplication.getInstance().get("mainHeader"));

        // Back online, a single tap reloads: a new header object is stored and the dialog closes.
        shadowOf(network).setActiveNetworkInfo(online);
        AppHost.tap(noData.findViewById(R.id.tvRetry));
        assertTrue(await(() -> MyApplication.getInstance().get("mainHeader") != header));
        assertFalse(noData.isShowing());
    }

    @Test
    public void headerShowsTheBalanceAndOpensTheUsersScreens() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        // Awaited because the header fills only after the data arrives; the points are checked
        // once the coins show.
        assertTrue(await(() -> String.valueOf(ana.coins).equals(text(main, R.id.tvCoins))));
        assertEquals(String.valueOf(ana.points), text(main, R.id.tvPoints));

        // Each header icon opens its own fragment, found by tag anywhere in the fragment tree.
        main.findViewById(R.id.iv_search).performClick();
        assertTrue(await(() -> find(main, "plain_search") != null));
        main.findViewById(R.id.iv_experience).performClick();
        assertTrue(await(() -> find(main, "experienceHostFragment") != null));
        main.findViewById(R.id.iv_game_center).performClick();
        assertTrue(await(() -> find(main, "game_center") != null));
        main.findViewById(R.id.ivUserAvatar).performClick();
        assertTrue(await(() -> find(main, "profile_dialog") instanceof ProfileDialogFragment));
    }

    @Test
    public void guestIsAskedToLogInForWhatNeedsAnAccount() throws Exception {
        MainActivity main = startAsGuest();
        // A guest's header shows no coins.
        assertEquals("", text(main, R.id.tvCoins));

        main.findViewById(R.id.ivUserAvatar).performClick();
        assertTrue(await(() -> find(main, "profile_dialog") instanceof ProfileDialogLoginFragment));

        main.findViewById(R.id.iv_search).performClick();
        // For a guest, a gated button shows a login dialog instead of opening search.
        assertNull(find(main, "plain_search"));
        Dialog login = dialogWith(R.id.loginTitle);
        assertEquals(term("loginreg_popup_title"), ((TextView) login.findViewById(R.id.loginTitle)).getText().toString());
        AppHost.pass(100);
        AppHost.tap(login.findViewById(R.id.btnLogin));

        assertEquals(LoginActivity.class, nextScreen().getClass());
        // Going to login finishes the main screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void unconfirmedUserResendsAndChangesTheAddressThenGoesOnOnceConfirmed() throws Exception {
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        // Registered but not confirmed, so the main screen asks for validation.
        MainActivity main = logIn("ana@example.com", "secreto1");
        Store.User ana = backend.store().users.get(Settings.getUserR(main));

        Dialog validation = dialogWith(R.id.btnResendEmail);
        assertNotNull(validation);
        // Notifications of the main screen are collected from here on.
        List<String> shown = messages(main.getRlNotification());
        AppHost.pass(100);
        AppHost.tap(validation.findViewById(R.id.btnResendEmail));
        assertTrue(await(() -> !validation.isShowing() && !shown.isEmpty()));
        // The term's ##email## marker is replaced by the address.
        assertEquals(term("conf_email").replace("##email##", "ana@example.com"), shown.get(0));
        // Two mails to the address by now, the resend included.
        assertEquals(2, mailsTo("ana@example.com"));

        // a gated button asks again; this time the address is changed
        main.findViewById(R.id.iv_search).performClick();
        assertNull(find(main, "plain_search"));
        AppHost.pass(100);
        // The gated button raises the validation dialog again, this time to change the address.
        AppHost.tap(dialogWith(R.id.btnChangeEmail).findViewById(R.id.btnChangeEmail));
        Dialog change = dialogWith(R.id.etChangeMail);
        ((TextView) change.findViewById(R.id.etChangeMail)).setText("ana.tuza@example.com");
        AppHost.pass(100);
        AppHost.tap(change.findViewById(R.id.btn_confirm_change_email));
        assertTrue(await(() -> !change.isShowing()));
        // The store takes the new address at once, still unconfirmed, and sends one mail to it;
        // the app saves the address too.
        assertEquals("ana.tuza@example.com", ana.email);
        assertFalse(ana.emailConfirmed);
        assertEquals(1, mailsTo("ana.tuza@example.com"));
        assertEquals("ana.tuza@example.com", Settings.getUserEmail(main));

        // Once the backend marks the new address confirmed, a trip to the background and back lets
        // the app see it.
        confirmEmailAtBackend("ana.tuza@example.com");
        backgroundAndBack(main);

        // The next start-up step, the avatar prompt, follows confirmation.
        assertTrue(await(() -> find(main, "avatar_fragment") instanceof AvatarFragment));
        assertEquals("0", Settings.getNeedConfirm(main));
        main.findViewById(R.id.iv_search).performClick();
        // Gated buttons now open their screens.
        assertTrue(await(() -> find(main, "plain_search") != null));
    }

    @Test
    public void userWithoutNicknameChoosesAFreeOneAtTheFirstGatedButton() throws Exception {
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        startSplash();
        LoginActivity login = (LoginActivity) nextScreen();
        // Signing in with Google leaves the new user without a nick.
        login.findViewById(R.id.btn_reg_google).performClick();
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(signIn, AppHost.nextStartedActivity());
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, AppHost.googleSignInResult("luis@example.com", "10771"));
        MainActivity main = (MainActivity) nextScreen();
        Store.User luis = backend.store().users.get(Settings.getUserR(main));
        assertEquals("", luis.nick);

        // The first gated button asks for a nick instead of opening search.
        main.findViewById(R.id.iv_search).performClick();
        Dialog nickDialog = dialogWith(R.id.nickAutoCompleteView);
        TextView nick = nickDialog.findViewById(R.id.nickAutoCompleteView);
        // "ana" must be refused while the nick "Ana" is registered.
        nick.setText("ana");
        List<String> messages = messages(nickDialog.findViewById(R.id.rlSplashScreenMessageNotification));
        AppHost.pass(100);
        AppHost.tap(nickDialog.findViewById(R.id.btnDone));
        // A refusal fills the field's suggestions, so waiting for them means the answer has
        // arrived.
        assertTrue(await(() -> ((android.widget.AutoCompleteTextView) nick).getAdapter().getCount() > 0));
        assertEquals(Collections.singletonList(term("err_nick_taken")), messages);
        // The first suggestion is the typed nick with 1 appended: "ana" gives "ana1".
        assertEquals("ana1", ((android.widget.AutoCompleteTextView) nick).getAdapter().getItem(0));
        // A refused nick is not saved.
        assertEquals("", luis.nick);

        nick.setText("Luis Tuzo");
        List<String> mainMessages = messages(main.getRlNotification());
        AppHost.tap(nickDialog.findViewById(R.id.btnDone));
        assertTrue(await(() -> !nickDialog.isShowing()));
        // An accepted nick is saved at the backend and in the app's settings, and the main screen
        // confirms it in a notification.
        assertEquals("Luis Tuzo", luis.nick);
        assertEquals("Luis Tuzo", Settings.getUserNick(main));
        assertTrue(mainMessages.contains(term("profile_update_user_data")));

        // The result is not asserted; the wait only gives the button time to be enabled again.
        await(() -> main.findViewById(R.id.iv_search).isEnabled());
        main.findViewById(R.id.iv_search).performClick();
        assertTrue(await(() -> find(main, "plain_search") != null));
    }

    @Test
    public void accountWithoutAnAddressMaySkipGivingOneAtItsFirstLogin() throws Exception {
        // The Google account gives no address.
        MainActivity main = logInWithGoogle("20881");
        Store.User fan = backend.store().users.get(Settings.getUserR(main));
        assertEquals("", fan.email);
        // After this first login without an address the setting reads "1".
        assertEquals("1", Settings.getRegConfirmMax(main));

        Dialog[] ask = new Dialog[1];
        // The dialog is looked up inside the wait and kept in a one-slot array; a positive height
        // means it is laid out for the tap.
        assertTrue(await(() -> (ask[0] = dialogWith(R.id.etConfirmMail)) != null && ask[0].findViewById(R.id.etConfirmMail).getHeight() > 0));
        // The close control dismisses it, and the store keeps no address.
        AppHost.tap(ask[0].findViewById(R.id.tvX));
        assertFalse(ask[0].isShowing());
        assertEquals("", fan.email);
    }

    @Test
    public void theAddressIsNeededOnceTheLoginsWithoutOneReachTheHeadersMaximum() throws Exception {
        // six logins on another phone without an address; the header allows seven
        for (int i = 0; i < 6; i++) {
            // Each post is a login to the backend as another phone would send it, with an empty
            // address and the account id as password.
            assertTrue(post("services/login.php", "p=login&app_id=5&key=YOUR_API_KEY&ts=1&action=2&email=&password=20881")
                    .contains("status=\"OK\""));
        }
        MainActivity main = logInWithGoogle("20881");
        // Six earlier logins plus this one: "7".
        assertEquals("7", Settings.getRegConfirmMax(main));

        Dialog[] ask = new Dialog[1];
        assertTrue(await(() -> (ask[0] = dialogWith(R.id.etConfirmMail)) != null && ask[0].findViewById(R.id.etConfirmMail).getHeight() > 0));
        // With the maximum reached the close control is gone, so the address must be given.
        assertEquals(View.GONE, ask[0].findViewById(R.id.tvX).getVisibility());
        ((TextView) ask[0].findViewById(R.id.etConfirmMail)).setText("luis@example.com");
        AppHost.tap(ask[0].findViewById(R.id.btnConfirmEmail));
        assertTrue(await(() -> !ask[0].isShowing()));
        assertEquals("luis@example.com", backend.store().users.get(Settings.getUserR(main)).email);
        // Exactly one mail goes to the given address.
        assertEquals(1, mailsTo("luis@example.com"));
    }

    @Test
    public void dailyRewardOnTheDaysFirstLoginAndPrizesWonMeanwhileOnReturn() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        // The day's first login has already credited 10 coins.
        assertEquals(10, ana.coins);

        // The daily reward shows as a custom toast.
        assertTrue(await(() -> ShadowToast.getLatestToast() != null));
        View toast = ShadowToast.getLatestToast().getView();
        assertEquals(term("reward_daily_open"), ((TextView) toast.findViewById(R.id.daily_win)).getText().toString());
        // Amounts are shown with a plus sign and a trailing space.
        assertEquals("+10 ", ((TextView) toast.findViewById(R.id.coins)).getText().toString());
        assertEquals("+5 ", ((TextView) toast.findViewById(R.id.points)).getText().toString());
        assertEquals("10", text(main, R.id.tvCoins));

        // the club credits a prize while the app is in the background: 5 coins and 10 points
        android.widget.Toast daily = ShadowToast.getLatestToast();
        // Paused first, so that the resume below runs the app's return path.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Changed while holding the store's monitor, as the other helpers read it.
        synchronized (backend.store()) {
            ana.coins += 5;
            ana.points += 10;
        }
        // Marks the app as backgrounded, as the process lifecycle would.
        MyApplication.getInstance().onMoveToBackground();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);

        // A toast other than the daily one means the return found the new balance.
        assertTrue(await(() -> ShadowToast.getLatestToast() != daily));
        toast = ShadowToast.getLatestToast().getView();
        assertEquals(term("reward_delayed_activity"), ((TextView) toast.findViewById(R.id.daily_win)).getText().toString());
        assertEquals("+5 ", ((TextView) toast.findViewById(R.id.coins)).getText().toString());
        assertEquals("+10 ", ((TextView) toast.findViewById(R.id.points)).getText().toString());
        // Header totals: 10 + 5 = 15 coins and 5 + 10 = 15 points.
        assertEquals("15", text(main, R.id.tvCoins));
        assertEquals("15", text(main, R.id.tvPoints));
    }

    @Test
    public void sponsorPopUpsSignTheUserUpWithTheSponsorOrOpenItsSite() throws Exception {
        // Banners 1 and 3 in the seed's shell data are switched on as sponsor pop-ups.
        withShellSeed("banner id=\"1\" banner_position=\"1\" sponsor_banner_enabled=\"0\"",
                "banner id=\"1\" banner_position=\"1\" sponsor_banner_enabled=\"1\"",
                "banner id=\"3\" banner_position=\"3\" sponsor_banner_enabled=\"0\"",
                "banner id=\"3\" banner_position=\"3\" sponsor_banner_enabled=\"1\"");
        MainActivity main = startAsUser("ana@example.com", "Ana");

        assertTrue(await(() -> dialogWith(R.id.sponsor_name) != null));
        Dialog sponsor = dialogWith(R.id.sponsor_name);
        assertEquals("Cervecería del Centro", ((TextView) sponsor.findViewById(R.id.sponsor_name)).getText().toString());
        // Tapping the button signs the user up with the sponsor and opens its page in the in-app
        // web fragment.
        AppHost.tap(sponsor.findViewById(R.id.btn));
        assertTrue(await(() -> find(main, "real_money_web") != null));
        String link = find(main, "real_money_web").getArguments().getString("mainLink");
        // The link carries a socio query; fetching the page as a browser would checks that it
        // greets the user as a new member.
        assertTrue(link, link.startsWith("http://127.0.0.1:8085/app_data/patrocinador.html?socio="));
        assertTrue(page(link).contains("¡Hola Ana! Ya eres socio de Cervecería del Centro."));
        // The sponsor dialog closes on the tap.
        assertFalse(sponsor.isShowing());

        // the full-screen banner (integration 2, outside the app) follows
        assertTrue(await(() -> find(main, "sponsor_full_screen") != null
                && find(main, "sponsor_full_screen").getView() != null));
        // Drains the intents started earlier, so the next one is the picture's.
        while (AppHost.nextStartedActivity() != null) {
            // what was started before
        }
        // the sponsor's picture fills the screen, and a finger on it opens the sponsor
        View picture = find(main, "sponsor_full_screen").getView().findViewById(R.id.ivSponsor);
        // The picture is as tall as its root view, so it fills the screen.
        assertEquals(picture.getRootView().getHeight(), picture.getHeight());
        AppHost.tap(picture);
        // The tap opens the sponsor page outside the app through ACTION_VIEW.
        Intent browser = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://127.0.0.1:8085/app_data/patrocinador.html", browser.getDataString());
    }

    @Test
    public void guestTappingASponsorThatNeedsAnAccountGoesToLogin() throws Exception {
        // Only banner 1 is switched on.
        withShellSeed("banner id=\"1\" banner_position=\"1\" sponsor_banner_enabled=\"0\"",
                "banner id=\"1\" banner_position=\"1\" sponsor_banner_enabled=\"1\"");
        MainActivity main = startAsGuest();

        assertTrue(await(() -> dialogWith(R.id.sponsor_name) != null));
        AppHost.tap(dialogWith(R.id.sponsor_name).findViewById(R.id.btn));

        // A guest is sent to login, and the main screen finishes.
        assertEquals(LoginActivity.class, nextScreen().getClass());
        assertTrue(main.isFinishing());
    }

    @Test
    public void campaignPopUpOpensItsPageAndTheClickReachesTheStats() throws Exception {
        // Setting the advertising element's status to 1 turns the campaign on.
        withShellSeed("<advertising status=\"0\"", "<advertising status=\"1\"");
        MainActivity main = startAsUser("ana@example.com", "Ana");

        assertTrue(await(() -> dialogWith(R.id.title) != null));
        Dialog campaign = dialogWith(R.id.title);
        assertEquals("¡Abonos a la venta!", ((TextView) campaign.findViewById(R.id.title)).getText().toString());
        AppHost.tap(campaign.findViewById(R.id.btn));
        assertTrue(await(() -> find(main, "real_money_web") != null));
        // The campaign page opens in the in-app web fragment.
        assertEquals("http://127.0.0.1:8085/app_data/campana.html", find(main, "real_money_web").getArguments().getString("mainLink"));

        MyApplication.getInstance().onMoveToBackground();
        // Each text is looked for in any stats post, so the two may come from different hits.
        assertTrue(await(() -> statsContain("\"hit_type\":\"4\"") && statsContain("\"stat_type\":\"advertising\"")));
    }

    @Test
    public void campaignOutsideItsPeriodStaysHidden() throws Exception {
        // The status is on, but the active period is replaced so the campaign lies outside it.
        withShellSeed("<advertising status=\"0\"", "<advertising status=\"1\"",
                "active_period=\"\"", "active_period=\"|2020-01-01 00:00:00\"");
        MainActivity main = startAsUser("ana@example.com", "Ana");

        // 40 steps of 100 ms on the looper clock, so any timed pop-up would have fired.
        later(4000);
        assertNull(dialogWith(R.id.title));
        assertFalse(main.isFinishing());
    }

    @Test
    public void userAddSponsorFromTheStartPopUpAndTheToolbarIcon() throws Exception {
        // Setting placement_popup to 1 shows the sponsor pop-up at start.
        withShellSeed("placement_popup=\"0\"", "placement_popup=\"1\"");
        MainActivity main = startAsUser("ana@example.com", "Ana");

        Dialog popUp = dialogWith(R.id.tv_sponsor_name);
        assertEquals("Casa de apuestas Tuza", ((TextView) popUp.findViewById(R.id.tv_sponsor_name)).getText().toString());
        // Tapping the card closes the pop-up and opens the sponsor's page.
        AppHost.tap(popUp.findViewById(R.id.cv_sponsor));
        assertFalse(popUp.isShowing());
        assertTrue(await(() -> find(main, "real_money_web") != null));
        String link = find(main, "real_money_web").getArguments().getString("mainLink");
        assertTrue(link, link.startsWith("http://127.0.0.1:8085/app_data/sponsor.html?socio="));
        assertTrue(page(link).contains("¡Hola Ana! Ya eres socio de Casa de apuestas Tuza."));
        ((androidx.fragment.app.DialogFragment) find(main, "real_money_web")).dismissAllowingStateLoss();
        // The fragment is closed by hand and its removal awaited, so the one the toolbar icon
        // opens below is new.
        AppHost.runUntil(() -> find(main, "real_money_web") == null, 2000);

        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_toolbar_sponsor).getVisibility());
        main.findViewById(R.id.iv_toolbar_sponsor).performClick();
        assertTrue(await(() -> find(main, "real_money_web") != null));
        // The toolbar icon opens the same link as the pop-up.
        assertEquals(link, find(main, "real_money_web").getArguments().getString("mainLink"));
    }

    @Test
    public void guestTappingTheUserAddSponsorGoesToLogin() throws Exception {
        MainActivity main = startAsGuest();

        // The toolbar sponsor icon needs an account, so a guest is sent to login.
        main.findViewById(R.id.iv_toolbar_sponsor).performClick();

        assertEquals(LoginActivity.class, nextScreen().getClass());
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushTokenReachesTheBackendAndATapOpensThePushedNews() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The main screen asks for the notification permission on start.
        String[] permissions = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, permissions[0]);

        // Robolectric builds and creates the messaging service; its callbacks are called directly.
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // The token is expected to reach the backend on the next app start, hence the restart.
        messaging.onNewToken("token-ana-1");
        startSplash();
        MainActivity again = (MainActivity) nextScreen();
        assertTrue(await(() -> backend.store().pushTokens.containsKey("token-ana-1")));
        // The backend stores the user's id and "7", separated by a comma, for the token.
        assertEquals(Settings.getUserR(again) + ",7", backend.store().pushTokens.get("token-ana-1"));

        // A data message with a news id posts one system notification with the message as its
        // text.
        messaging.onMessageReceived(new RemoteMessage.Builder("cfpachuca@fcm")
                .addData("title", "Tuzos")
                .addData("message", "Convocatoria para la visita a Monterrey")
                .addData("news_id", "102")
                .build());
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        List<android.app.Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Convocatoria para la visita a Monterrey", shadowOf(posted.get(0)).getContentText().toString());

        // The notification's pending intent holds the intent it would start, and following it
        // starts the splash.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        Activity splash = AppHost.follow(tap);
        // The splash moves on only after its video, which is finished here.
        AppHost.finishVideo(splash.findViewById(R.id.videoView));
        MainActivity opened = (MainActivity) nextScreen();
        // the newest news, among the current news of the main data
        assertTrue(await(() -> find(opened, "news_details") != null && find(opened, "news_details").getView() != null));
        // The details show the pushed message as their title.
        assertEquals("Convocatoria para la visita a Monterrey", AppHost.text(find(opened, "news_details").getView(), R.id.tvTitle));
        // Opening from the notification clears it.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void inAppMessageFromAPushShowsOnceOnTheMainScreen() throws Exception {
        startAsUser("ana@example.com", "Ana");
        // Type "1" with dismissable "1".
        inAppPush("aviso-7", "1", "menu_home", "reward_daily_open", "1");
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // An in-app message posts no system notification.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        // The message is stored under its id as not yet shown.
        assertEquals("0", SharedSettings.getNotificationsLinkFromGson(RuntimeEnvironment.getApplication()).get("aviso-7").getIsShowed());

        // shown in the main screen's drop-down area, and marked so, being shown once
        startSplash();
        MainActivity main = (MainActivity) nextScreen();
        // The next start shows it and marks it shown, so it won't show again.
        assertEquals("1", SharedSettings.getNotificationsLinkFromGson(main).get("aviso-7").getIsShowed());
    }

    @Test
    public void popUpOfAPushIsACardThatClosesForGood() throws Exception {
        startAsUser("ana@example.com", "Ana");
        // Type "2" shows as a pop-up card.
        inAppPush("aviso-8", "2", "inlist_tickets_title", "inlist_tickets_desc", "2");

        startSplash();
        MainActivity main = (MainActivity) nextScreen();
        assertTrue(await(() -> dialogWith(R.id.btnNotificationClose) != null));
        Dialog popUp = dialogWith(R.id.btnNotificationClose);
        assertEquals(term("inlist_tickets_desc"), ((TextView) popUp.findViewById(R.id.tvNotificationText)).getText().toString());
        // as wide as the screen less the card's margins
        View card = (View) popUp.findViewById(R.id.tvNotificationText).getParent();
        // With a decor width of 1080 px and a margin of 60 px, the card must be 960 px wide.
        int margin = main.getResources().getDimensionPixelSize(R.dimen._20dp);
        assertEquals(main.getWindow().getDecorView().getWidth() - 2 * margin, card.getWidth());
        AppHost.tap(popUp.findViewById(R.id.btnNotificationClose));
        assertFalse(popUp.isShowing());
        // Closing marks it shown for good.
        assertEquals("1", SharedSettings.getNotificationsLinkFromGson(main).get("aviso-8").getIsShowed());
    }

    /** An in-app message as the push service hands it to the app: its terms, type and dismissal. */
    private static void inAppPush(String id, String type, String title, String description, String dismissable) {
        // A fresh service is built for each call; the data keys are the ones the service reads for
        // in-app messages.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(new RemoteMessage.Builder("cfpachuca@fcm")
                .addData("id", id)
                .addData("type", type)
                .addData("title", title)
                .addData("description", description)
                .addData("dismissable", dismissable)
                .build());
    }

    @Test
    public void whatsNewWorkStoresTheNewsOfTheUsersMediaAndItsNotificationOpensTheProfile() throws Exception {
        // A second user, whose like produces the notification.
        registerAtBackend("luis@example.com", "Luis", "secreto2");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        synchronized (backend.store()) {
            // A photo of the user with a like from the first user the store yields, which the text
            // asserted below names.
            Store.Media photo = backend.store().addMedia("1", Settings.getUserR(main), "http://127.0.0.1:8085/app_data/img/ana1.jpg");
            photo.likes.put(backend.store().users.values().iterator().next().id, Store.now());
        }

        // The work is unique under its name and is already enqueued after start; get() waits on
        // the future.
        List<androidx.work.WorkInfo> works = androidx.work.WorkManager.getInstance(main)
                .getWorkInfosForUniqueWork("whatsNewWork").get();
        assertEquals(1, works.size());
        assertEquals(androidx.work.WorkInfo.State.ENQUEUED, works.get(0).getState());
        // Run once by hand instead of letting WorkManager schedule it.
        androidx.work.ListenableWorker.Result result = runWork(works.get(0));

        assertEquals(androidx.work.ListenableWorker.Result.success(), result);
        // The stored text is the failure message, so a mismatch shows it.
        assertTrue(Settings.getWhatsNewNotifications(main), Settings.getWhatsNewNotifications(main).contains("Luis le dio me gusta a tu foto"));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        android.app.Notification posted = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Luis le dio me gusta a tu foto", shadowOf(posted).getContentText().toString());

        // The notification's intent opens the main screen with the profile dialog.
        MainActivity opened = (MainActivity) AppHost.follow(shadowOf(posted.contentIntent).getSavedIntent());
        assertTrue(await(() -> find(opened, "profile_dialog") instanceof ProfileDialogFragment));
    }

    @Test
    public void avatarMadeFromTheStartPromptEndsInTheRewardDialog() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The avatar prompt shows after the user's first login.
        assertTrue(await(() -> find(main, "avatar_fragment") instanceof AvatarFragment));
        AvatarFragment prompt = (AvatarFragment) find(main, "avatar_fragment");

        // what the avatar screens do after the upload
        MyApplication.getInstance().set(AppConstants.rewardCoins, "20");
        // Rewards are set as strings in the application, and the header update then tells the main
        // screen that the avatar was made.
        MyApplication.getInstance().set(AppConstants.rewardPoints, "15");
        main.updateHeaderCoinsAndIcon("male_female_fragment");

        // The prompt is removed, and the reward dialog shows the term and the user's nick.
        assertTrue(await(() -> find(main, "avatar_fragment") == null));
        assertFalse(prompt.isAdded());
        Dialog reward = dialogWith(R.id.tv_avatar_reward_header);
        assertEquals(term("avatar_reward_header_txt"), ((TextView) reward.findViewById(R.id.tv_avatar_reward_header)).getText().toString());
        assertEquals("Ana", ((TextView) reward.findViewById(R.id.tv_avatar_reward)).getText().toString());

        // the prompt comes once per user
        startSplash();
        MainActivity again = (MainActivity) nextScreen();
        // 1000 of looper time, in 10 steps, with no prompt on the second start.
        later(1000);
        assertNull(find(again, "avatar_fragment"));
    }

    @Test
    public void logoutFromTheProfileReturnsToLogin() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        String anaId = Settings.getUserR(main);
        main.findViewById(R.id.ivUserAvatar).performClick();
        // Waits until the profile dialog's view, with its logout row, exists.
        assertTrue(await(() -> find(main, "profile_dialog") != null && find(main, "profile_dialog").getView() != null
                && find(main, "profile_dialog").getView().findViewById(R.id.logout_relative) != null));

        tap(find(main, "profile_dialog").getView().findViewById(R.id.logout_relative));

        assertEquals(LoginActivity.class, nextScreen().getClass());
        // Logout saves the guest id "0" and keeps the account at the backend.
        assertEquals("0", Settings.getUserR(main));
        assertNotNull(backend.store().users.get(anaId));
    }

    @Test
    public void deletingTheAccountSendsTheSurveyReasonAndSaysGoodbyeAtLogin() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        String anaId = Settings.getUserR(main);
        // the profile settings' "account" row
        AccountSettingsDialogFragment settings = AccountSettingsDialogFragment.newInstance(null, null);
        // Shown directly, as the profile settings' account row would show it.
        settings.show(main.getSupportFragmentManager(), "account_settings");
        // The survey lives in the dialog's child fragments, so views are searched there.
        assertTrue(await(() -> settings.isAdded() && view(settings.getChildFragmentManager(), R.id.rlDeleteAccount) != null));
        FragmentManager survey = settings.getChildFragmentManager();
        tap(view(survey, R.id.rlDeleteAccount));
        assertTrue(await(() -> view(survey, R.id.fifth_txt) != null));
        tap(view(survey, R.id.continue_btn));
        assertTrue(await(() -> view(survey, R.id.radio_btn) != null));
        // A reason is picked and a free text is given.
        view(survey, R.id.radio_btn).performClick();
        ((TextView) view(survey, R.id.editext)).setText("Más videos del club");
        tap(view(survey, R.id.continue_btn));
        // The list of reasons is gone and a continue button remains: the last survey step.
        assertTrue(await(() -> view(survey, R.id.recycler) == null && view(survey, R.id.continue_btn) != null));
        tap(view(survey, R.id.continue_btn));
        Dialog confirm = dialogWith(R.id.btn_delete_account);
        // Deleting needs the confirm box ticked first.
        assertFalse(confirm.findViewById(R.id.btn_delete_account).isEnabled());
        confirm.findViewById(R.id.cb_delete_account).performClick();
        confirm.findViewById(R.id.btn_delete_account).performClick();

        LoginActivity login = (LoginActivity) nextScreen();
        assertNull(backend.store().users.get(anaId));
        // The reason reaches the backend as the id, a colon, the chosen option's number and the
        // text, followed by a space.
        assertEquals(anaId + ": 1 Más videos del club ", backend.store().deleteReasons.get(0));
        assertEquals("0", Settings.getUserR(login));
        // The login screen says goodbye in a dialog.
        assertTrue(await(() -> dialogWith(R.id.close_btn) != null));
        assertEquals(term("deleteAcc_pop2_msg"),
                ((TextView) dialogWith(R.id.close_btn).findViewById(R.id.first_txt)).getText().toString());
    }

    @Test
    public void liveStatsPopUpLeadsToTheProfile() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // what the match centre shows the first time it goes live
        new StompNotificationPopupDialog(main.getSupportFragmentManager(), main).showDialog();
        // Shown directly, as the match centre does when it first goes live.
        Dialog popUp = dialogWith(R.id.btnGameSettings);
        assertEquals(term("srpopup_title"), ((TextView) popUp.findViewById(R.id.tvTitle)).getText().toString());

        // The game settings button leads to the profile and closes the pop-up.
        popUp.findViewById(R.id.btnGameSettings).performClick();

        assertTrue(await(() -> find(main, "profile_dialog") instanceof ProfileDialogFragment));
        assertFalse(popUp.isShowing());
    }

    @Test
    public void reportedUserIsBlockedAndTheMainScreenStartsAgain() throws Exception {
        registerAtBackend("luis@example.com", "Luis", "secreto2");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The first user the store yields, registered before the test's own user, is the one
        // reported.
        String luisId = backend.store().users.values().iterator().next().id;
        AppUtil.showSelectedUserProfile(luisId, main.getSupportFragmentManager());
        // Waits until the other user's profile shows with their name.
        assertTrue(await(() -> view(main, R.id.rlProfileTop) != null
                && "Luis".equals(((TextView) view(main, R.id.tv_user_name)).getText().toString())));

        // A long press on the top of the profile opens the report dialog.
        view(main, R.id.rlProfileTop).performLongClick();
        assertTrue(await(() -> find(main, "report_dialog") != null && view(main, R.id.et_report) != null));
        ((TextView) view(main, R.id.et_report)).setText("Insulta a la afición");
        view(main, R.id.btn_report_submit).performClick();
        assertTrue(await(() -> view(main, R.id.ll_report_success).getVisibility() == View.VISIBLE));
        // One abuse report is stored.
        assertEquals(1, backend.store().abuseReports.size());
        view(main, R.id.btn_report_block).performClick();
        // Blocking asks for confirmation in a dialog.
        dialogWith(R.id.btnBlock).findViewById(R.id.btnBlock).performClick();

        // Blocking restarts the main screen: a new one starts, the old one finishes, and the
        // user's id is saved as blocked.
        assertEquals(MainActivity.class, nextScreen().getClass());
        assertTrue(main.isFinishing());
        assertTrue(SharedSettings.getBlockedUsersIds(main).containsKey(luisId));
    }

    /** The process lifecycle's flag outlives the test's application. */
    @After
    public void backInTheForeground() {
        // Reset after each test; otherwise the next test would start with the app thought to be in
        // the background.
        MyApplication.wasInBackground = false;
    }

    // ---------------------------------------------------------------- helpers

    /** The newest dialog on screen that has a view with the id, or null. */
    private static Dialog dialogWith(int id) {
        // Searched from the newest shown dialog back, skipping closed ones; null when none has the
        // view.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        return null;
    }

    private static void tab(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // The fixed 300 lets the tab's fragment change run; callers still await the result.
        AppHost.runUntil(() -> false, 300);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Logs in from the app's start with e-mail and password: the main screen. */
    private MainActivity logIn(String email, String password) throws Exception {
        startSplash();
        Activity login = nextScreen();
        login.<TextView>findViewById(R.id.et_email).setText(email);
        login.<TextView>findViewById(R.id.et_password).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        MainActivity main = (MainActivity) nextScreen();
        // A short run so that the main screen's first requests go out before the caller checks.
        AppHost.runUntil(() -> false, 300);
        return main;
    }

    /** Signs in from the app's start with a Google account that gives no e-mail address: the main screen. */
    private MainActivity logInWithGoogle(String accountId) throws Exception {
        startSplash();
        LoginActivity login = (LoginActivity) nextScreen();
        // the first-run tutorial over the login form
        View skip = ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("tutorial_fragment"))
                .getDialog().findViewById(R.id.skip_for_now);
        // Waits until the skip button is laid out, so the tap lands.
        assertTrue(AppHost.waitFor(() -> skip.getHeight() > 0, 5000));
        AppHost.tap(skip);
        View google = login.findViewById(R.id.btn_reg_google);
        assertTrue(AppHost.waitFor(() -> google.getHeight() > 0, 5000));
        AppHost.tap(google);
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(signIn, AppHost.nextStartedActivity());
        // An empty address gives an account without one; the account id is the one passed in.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, AppHost.googleSignInResult("", accountId));
        MainActivity main = (MainActivity) nextScreen();
        AppHost.runUntil(() -> false, 300);
        return main;
    }

    /**
     * Runs the app until the condition holds: network answers as they come, and the app's timers
     * with the clock going on 100 ms a step.
     */
    private static boolean await(BooleanSupplier condition) {
        // Up to 20000 ms of wall time. The result is false on timeout, and callers assert it.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            // A short run lets network answers arrive, and success returns at once.
            if (AppHost.runUntil(condition, 30)) {
                return true;
            }
            // The looper clock then moves on 100 ms so that due timers fire, and the condition is
            // checked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Lets the app's clock run on by ms (its timers fire), then the network answers arrive. */
    private static void later(long ms) {
        // Steps of 100 ms until ms is reached, rounding up: later(4000) makes 40 steps, and
        // later(150) makes 2.
        for (long done = 0; done < ms; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // After each step, a short run lets the answers to requests the timers made arrive.
            AppHost.runUntil(() -> false, 20);
        }
    }

    /** The app goes to the background (the process lifecycle's ON_STOP) and comes back. */
    private static void backgroundAndBack(MainActivity main) {
        // Pause, background and resume, in that order, as when the user leaves and returns.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        MyApplication.getInstance().onMoveToBackground();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
    }

    /** The fragment with the tag, anywhere in the activity (dialogs and their children too). */
    private static Fragment find(MainActivity main, String tag) {
        return find(main.getSupportFragmentManager(), tag);
    }

    private static Fragment find(FragmentManager manager, String tag) {
        // A tag lookup at this level comes first, then a depth-first walk through the added
        // fragments' child managers; the first match wins.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            return fragment;
        }
        for (Fragment child : manager.getFragments()) {
            // getChildFragmentManager throws for a fragment that is not attached, so fragments
            // that aren't added are skipped.
            if (child.isAdded()) {
                Fragment found = find(child.getChildFragmentManager(), tag);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view with the id in the newest open dialog fragment that has one. */
    private static View view(MainActivity main, int id) {
        return view(main.getSupportFragmentManager(), id);
    }

    private static View view(FragmentManager manager, int id) {
        List<Fragment> fragments = manager.getFragments();
        // Newest fragments first, so a dialog on top wins over what lies beneath it.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (!fragment.isAdded()) {
                continue;
            }
            // Within a fragment, its children are searched before its own view.
            View found = view(fragment.getChildFragmentManager(), id);
            if (found == null && fragment.getView() != null) {
                found = fragment.getView().findViewById(id);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private int mailsTo(String address) {
        synchronized (backend.store()) {
            // Counted while holding the store's monitor.
            return (int) backend.store().outbox.stream().filter(mail -> mail.to.equals(address)).count();
        }
    }

    private boolean statsContain(String text) {
        synchronized (backend.store()) {
            // Matches the text in any post's stats field; a post without the field counts as
            // empty.
            return backend.store().stats.stream().anyMatch(form -> form.getOrDefault("stats", "").contains(text));
        }
    }

    /** A page of the backend, as a browser gets it. */
    private static String page(String link) throws IOException {
        // The page is read in full and decoded as UTF-8.
        try (java.io.InputStream in = new URL(link).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Runs the enqueued work once, as WorkManager would, with a worker its factory makes. */
    private static androidx.work.ListenableWorker.Result runWork(androidx.work.WorkInfo work) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        String workerClass = null;
        // The worker class is the tag that contains "Worker". With several such tags the last one
        // wins, and with none the name stays null.
        for (String tag : work.getTags()) {
            if (tag.contains("Worker")) {
                workerClass = tag;
            }
        }
        androidx.work.Configuration configuration = new androidx.work.Configuration.Builder().build();
        // Built with empty input data, run attempt 0, and the default configuration's executors
        // and factory; the last two arguments are null.
        androidx.work.WorkerParameters parameters = new androidx.work.WorkerParameters(work.getId(),
                androidx.work.Data.EMPTY, work.getTags(), new androidx.work.WorkerParameters.RuntimeExtras(), 0,
                configuration.getExecutor(),
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(configuration.getTaskExecutor()),
                configuration.getWorkerFactory(), null, null);
        // Cast to Worker, whose doWork runs synchronously on this thread.
        androidx.work.Worker worker = (androidx.work.Worker) configuration.getWorkerFactory()
                .createWorkerWithDefaultFallback(app, workerClass, parameters);
        return worker.doWork();
    }

    /**
     * Restarts the backend on a copy of its seed whose shell part has each "from" text replaced
     * by the "to" after it (what the club sets up for a campaign or a sponsor).
     */
    private void withShellSeed(String... fromTo) throws IOException {
        Path seed = Paths.get(System.getProperty("stub.seed", "stubs/backend/seed"));
        // The whole seed is copied into a new temporary directory, and the original is left as it
        // is.
        Path copy = Files.createTempDirectory("seed");
        List<Path> files;
        try (Stream<Path> walk = Files.walk(seed)) {
            files = walk.collect(Collectors.toList());
        }
        for (Path file : files) {
            // Each path is rebuilt relative to the seed, so the copy mirrors the tree.
            Path target = copy.resolve(seed.relativize(file).toString());
            if (Files.isDirectory(file)) {
                Files.createDirectories(target);
            } else {
                Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // Only the shell data is edited.
        Path shell = copy.resolve("main_data/shell.xml");
        String text = new String(Files.readAllBytes(shell), StandardCharsets.UTF_8);
        // Pairs are applied in order, and each replaces every occurrence. fromTo needs an even
        // length, because a lone last entry has no replacement.
        for (int i = 0; i < fromTo.length; i += 2) {
            // A "from" text missing from the seed fails the test and names the text, instead of
            // leaving the seed unchanged.
            assertTrue(fromTo[i], text.contains(fromTo[i]));
            text = text.replace(fromTo[i], fromTo[i + 1]);
        }
        Files.write(shell, text.getBytes(StandardCharsets.UTF_8));
        // The running backend is stopped before the new one starts on the copy.
        backend.stop();
        String before = System.getProperty("stub.seed");
        // startBackend is pointed at the copy through stub.seed, and the property is restored
        // afterwards even if the start fails.
        System.setProperty("stub.seed", copy.toString());
        try {
            backend = AppHost.startBackend();
        } finally {
            if (before == null) {
                System.clearProperty("stub.seed");
            } else {
                System.setProperty("stub.seed", before);
            }
        }
    }
}
