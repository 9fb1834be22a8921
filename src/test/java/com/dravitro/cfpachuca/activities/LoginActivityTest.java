/*
 * Drives the login screen from the splash onward against the stub backend. atLoginForm starts the
 * app, skips the first-run tutorial and waits until the form is laid out. logIn and fill type into
 * the fields, and the tests tap the buttons. Results are read in three ways: the next screen
 * started, the notification messages collected from the screen's notification area, and the
 * backend store's users and outbox.
 */
package com.dravitro.cfpachuca.activities;

import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.termsweb.WebActivity;
import com.loginmodule.settings.Settings;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import stubs.backend.Store;

/** The login screen: e-mail login, Google, guest, tutorial, terms, recovery, registration. */
public class LoginActivityTest extends AppTest {

    @Test
    public void registeredUserLogsInWithBalancesCached() throws Exception {
        // The account exists at the backend before the app starts.
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        LoginActivity login = atLoginForm();

        logIn(login, "ana@example.com", "secreto1");

        assertEquals(MainActivity.class, nextScreen().getClass());
        // The id that the app saved after login is the user's key in the store.
        Store.User user = backend.store().users.get(Settings.getUserR(login));
        assertEquals("ana@example.com", user.email);
        // The balances are cached in the application as strings and must equal the store's
        // numbers.
        assertEquals(String.valueOf(user.coins), MyApplication.getInstance().get("walletCoins"));
        assertEquals(String.valueOf(user.points), MyApplication.getInstance().get("virtualPoints"));
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessage() throws Exception {
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        LoginActivity login = atLoginForm();
        // The list is taken before the tap; the assertions below read it as notifications appear.
        List<String> shown = messages(login.findViewById(R.id.rlNotification));

        logIn(login, "ana@example.com", "otraclave");

        View button = login.findViewById(R.id.btn_login);
        // Waiting for the message and for the button being enabled again means the login request
        // has finished before the checks run.
        assertTrue(AppHost.runUntil(() -> shown.size() == 1 && button.isEnabled(), 10000));
        assertEquals(term("err_wrong_credentials"), shown.get(0));
        // "0" is the guest id, so no user was saved.
        assertEquals("0", Settings.getUserR(login));
    }

    @Test
    public void aRetryWhoseDownloadFailsAgainOffersTheRetryAgain() throws Exception {
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        LoginActivity login = atLoginForm();
        // The current network is kept so that it can be restored later.
        ConnectivityManager network = login.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // the network drops as the login goes through: the main data can't come
        shadowOf(network).setActiveNetworkInfo(null);
        // The login goes through without a network, so the main data download that follows fails.
        logIn(login, "ana@example.com", "secreto1");
        assertTrue(AppHost.runUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvRetry) != null, 10000));
        // Kept to tell this dialog apart from the one the retry raises.
        Dialog noData = ShadowDialog.getLatestDialog();

        // back online, but the backend is out of reach: the retry's download fails too
        shadowOf(network).setActiveNetworkInfo(online);
        backend.stop();
        // From here the field no longer refers to a running backend.
        backend = null;
        AppHost.tap(noData.findViewById(R.id.tvRetry));

        // The latest dialog being a different one, and showing, means the failed retry raised a
        // new dialog rather than reusing the first.
        assertTrue("no retry offered", AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != noData
                && ShadowDialog.getLatestDialog().isShowing(), 10000));
        // The new dialog offers the retry again under the same text.
        assertEquals("Volver a cargar", ShadowDialog.getLatestDialog().<TextView>findViewById(R.id.tvRetry).getText().toString());
    }

    @Test
    public void emptyFieldsAndABadEmailAreRefusedBeforeAnyCall() throws Exception {
        LoginActivity login = atLoginForm();
        List<String> shown = messages(login.findViewById(R.id.rlNotification));

        // Both fields empty: only the mandatory-fields message shows.
        logIn(login, "", "");
        assertEquals(List.of(term("err_mandatory")), shown);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());

        logIn(login, "ana@", "secreto1");
        // Messages accumulate, so the bad-address message follows the earlier one.
        assertEquals(List.of(term("err_mandatory"), term("err_wrong_email")), shown);
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
    }

    @Test
    public void guestReachesMainAsUserZero() throws Exception {
        LoginActivity login = atLoginForm();

        // The continue area is the guest entry.
        AppHost.tap(login.findViewById(R.id.rl_continue));

        assertEquals(MainActivity.class, nextScreen().getClass());
        assertEquals("0", Settings.getUserR(login));
        // The login screen finishes, so going back doesn't return to it.
        assertTrue(login.isFinishing());
    }

    @Test
    public void googleAccountLogsIn() throws Exception {
        LoginActivity login = atLoginForm();
        AppHost.tap(login.findViewById(R.id.btn_reg_google));
        // The Google button starts the sign-in for a result, and the shadow holds that intent.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // AppHost reports the same intent as the next started activity.
        assertEquals(signIn, AppHost.nextStartedActivity());
        // The result is handed back as if the sign-in screen had finished with that account.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, AppHost.googleSignInResult("luis@example.com", "10771"));

        assertEquals(MainActivity.class, nextScreen().getClass());
        // The store now holds a user with the signed-in address under the saved id.
        assertEquals("luis@example.com", backend.store().users.get(Settings.getUserR(login)).email);
    }

    @Test
    public void aResultThatIsNotGooglesIsTakenQuietly() throws Exception {
        LoginActivity login = startAtLogin();

        // onActivityResult is protected, so it is called by reflection, with request code 64206, a
        // cancelled result and no data.
        ReflectionHelpers.callInstanceMethod(login, "onActivityResult", ClassParameter.from(int.class, 64206),
                ClassParameter.from(int.class, Activity.RESULT_CANCELED), ClassParameter.from(Intent.class, null));

        // The screen stays open on such a result.
        assertFalse(login.isFinishing());
    }

    @Test
    public void tutorialOnFirstRunThenTheLoginForm() throws Exception {
        LoginActivity login = startAtLogin();
        // The tutorial is a dialog fragment shown over the form on the first run, and it is found
        // by its tag.
        DialogFragment tutorial = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("tutorial_fragment");
        assertNotNull(tutorial);
        // The form stays hidden while the tutorial shows.
        assertEquals(View.GONE, login.findViewById(R.id.mainLayout).getVisibility());

        tap(tutorial.getDialog().findViewById(R.id.skip_for_now));
        // Lets the dismissal and the form's showing run.
        AppHost.runUntil(() -> false, 200);

        assertEquals(View.VISIBLE, login.findViewById(R.id.mainLayout).getVisibility());
        // Skipping records that the first run is over.
        assertFalse(Settings.firstTimeInApp(login));
    }

    @Test
    public void termsLinkOpensTheTermsPage() throws Exception {
        LoginActivity login = startAtLogin();
        TextView condition = login.findViewById(R.id.condition);
        // The terms text carries its link as a ClickableSpan, and the first one is taken.
        ClickableSpan[] links = ((Spanned) condition.getText()).getSpans(0, condition.length(), ClickableSpan.class);

        // Calling onClick on the span does what a tap on the linked words does.
        links[0].onClick(condition);

        Activity web = nextScreen();
        assertEquals(WebActivity.class, web.getClass());
        // Only a non-empty link is required.
        assertTrue(web.getIntent().getStringExtra("web_link").length() > 0);
    }

    @Test
    public void passwordRecoveryOfAKnownAndAnUnknownEmail() throws Exception {
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        LoginActivity login = atLoginForm();
        // An unknown address is typed on the login form before recovery opens.
        login.<TextView>findViewById(R.id.et_email).setText("nadie@example.com");
        AppHost.tap(login.findViewById(R.id.tv_forgot_password));
        PasswordRecoveryActivity recovery = (PasswordRecoveryActivity) nextScreen();
        View button = recovery.findViewById(R.id.btnRecover);
        List<String> messages = messages(recovery.findViewById(R.id.rlNotification));

        AppHost.tap(button);
        // First tap: the backend does not know the address.
        assertTrue(AppHost.runUntil(() -> messages.size() == 1, 10000));
        assertEquals(term("err_email_unknown"), messages.get(0));

        recovery.<TextView>findViewById(R.id.etEmail).setText("ana@example.com");
        AppHost.tap(button);
        assertTrue(AppHost.runUntil(() -> messages.size() == 2, 10000));
        // The success message is the term, a space, and the address.
        assertEquals(term("pass_recover_sent") + " ana@example.com", messages.get(1));
        // The newest mail in the outbox is addressed to the known user.
        assertEquals("ana@example.com", backend.store().outbox.get(backend.store().outbox.size() - 1).to);
    }

    @Test
    public void registrationOfANewUserAndATakenNickname() throws Exception {
        registerAtBackend("ana@example.com", "Ana", "secreto1");
        LoginActivity login = atLoginForm();
        AppHost.tap(login.findViewById(R.id.tv_register));
        RegisterActivity register = (RegisterActivity) nextScreen();
        View button = register.findViewById(R.id.btn_register);
        List<String> shown = messages(register.findViewById(R.id.rlNotification));

        // A nick that the registered user already holds is refused, even with a new address.
        fill(register, "Ana", "luis@example.com", "secreto2");
        AppHost.tap(button);
        // Waiting for the button as well means the request has finished.
        assertTrue(AppHost.runUntil(() -> shown.size() == 1 && button.isEnabled(), 10000));
        assertEquals(term("err_nick_taken"), shown.get(0));

        fill(register, "Luis", "luis@example.com", "secreto2");
        AppHost.tap(button);

        MainActivity main = (MainActivity) nextScreen();
        // The registration message reaches the main screen as an intent extra.
        assertEquals(term("reg_success"), main.getIntent().getStringExtra("register_message"));
        assertEquals("Luis", backend.store().users.get(Settings.getUserR(main)).nick);
    }

    private LoginActivity startAtLogin() throws Exception {
        startSplash();
        return (LoginActivity) nextScreen();
    }

    /** The login form, once the first-run tutorial over it is skipped as a user does. */
    private LoginActivity atLoginForm() throws Exception {
        // Needs a first-run start, because the tutorial is looked up and tapped without a null
        // check.
        LoginActivity login = startAtLogin();
        DialogFragment tutorial = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("tutorial_fragment");
        AppHost.tap(tutorial.getDialog().findViewById(R.id.skip_for_now));
        // A positive height means the form has been laid out, so later taps land on it.
        assertTrue(AppHost.waitFor(() -> login.findViewById(R.id.btn_login).getHeight() > 0, 5000));
        return login;
    }

    private static void logIn(LoginActivity login, String email, String password) {
        login.<TextView>findViewById(R.id.et_email).setText(email);
        login.<TextView>findViewById(R.id.et_password).setText(password);
        AppHost.tap(login.findViewById(R.id.btn_login));
    }

    private static void fill(RegisterActivity register, String nick, String email, String password) {
        register.<TextView>findViewById(R.id.et_nickname).setText(nick);
        register.<TextView>findViewById(R.id.et_email).setText(email);
        register.<TextView>findViewById(R.id.et_password).setText(password);
    }
}
