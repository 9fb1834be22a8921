/*
 * Tests the profile settings screens. Each test starts signed in and reaches a screen through the
 * private helpers at the bottom. openSettings goes through the own profile to SettingsFragment,
 * openUserInfo goes one step further to UserInfoFragment, and back pops the profile dialog's child
 * back stack. Results are checked both in the views and in the stub backend's store, which
 * user(main) reads. The account deletion tests walk the survey fragments in order, because each
 * one only appears after the previous continue button is tapped.
 */
package com.dravitro.cfpachuca.fragments.profile;

import static com.dravitro.cfpachuca.fragments.profile.Screens.await;
import static com.dravitro.cfpachuca.fragments.profile.Screens.openOwnProfile;
import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.LoginActivity;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentProfileHolderBinding;
import com.dravitro.cfpachuca.databinding.FragmentSettingsBinding;
import com.dravitro.cfpachuca.fragments.profile.accountdelete.SurveyFirstFragment;
import com.dravitro.cfpachuca.fragments.profile.accountdelete.SurveySecondFragment;
import com.dravitro.cfpachuca.fragments.profile.accountdelete.SurveyThirdFragment;
import com.loginmodule.settings.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.TimeZone;

import stubs.backend.Store;

/** The profile's settings: push choices, the user's data, last pushes, account deletion. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsKeepThePushChoicesAtTheBackend() throws Exception {
        // Live cards start on for a fresh user, so the first tap turns them off.
        MainActivity main = startAsUser("ana@example.com", "Ana");
        FragmentSettingsBinding settings = openSettings(main);
        assertTrue(settings.switchNotifLiveCards.isChecked());

        settings.switchNotifLiveCards.performClick();
        settings.switchNotifCheckInPush.performClick();
        // The progress bar returning to GONE is taken as the backend having answered both taps.
        assertTrue(AppHost.runUntil(() -> settings.progressBar.getVisibility() == View.GONE, 10000));
        // Closing settings and reopening them rebuilds the switches. The checks then show what was
        // kept rather than what the old views still hold.
        back(main);

        FragmentSettingsBinding again = settingsOf(main, Screens.profileOf(main, null));
        assertFalse(again.switchNotifLiveCards.isChecked());
        // The live score switch was never tapped and must stay on, so one change doesn't reset the
        // others.
        assertTrue(again.switchNotifLiveScore.isChecked());
        // The check-in choice is also written to local preferences. The default of true makes the
        // check fail if the key was never written.
        assertFalse(main.getSharedPreferences("CheckInNewPrefs", Context.MODE_PRIVATE)
                .getBoolean("was_check_in_push_messages_enabled", true));
    }

    @Test
    public void editingTheUsersDataChangesTheUserAtTheBackend() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        UserInfoFragment info = openUserInfo(main);
        // The form's fields sit in this holder and are found by their tag, which is the field's
        // term id.
        LinearLayout fields = info.requireView().findViewById(R.id.linear_holder);
        field(fields, "reg_name").setText("Ana López");
        // The message list is taken before the save tap so that it collects the notifications the
        // save produces.
        List<String> messages = messages(info.requireView().findViewById(R.id.rlNotification));
        tap(info.requireView().findViewById(R.id.save));
        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 10000));
        assertEquals(term("profile_update_user_data"), messages.get(0));

        AutoCompleteTextView nick = fields.findViewWithTag("reg_nick");
        nick.setText("AnaTuza");
        tap(info.requireView().findViewById(R.id.save));
        // The new nick must reach both the backend store and the locally kept settings. Either can
        // lag, so each is polled.
        assertTrue(AppHost.runUntil(() -> user(main).nick.equals("AnaTuza"), 10000));
        assertTrue(AppHost.runUntil(() -> Settings.getUserNick(main).equals("AnaTuza"), 10000));

        back(main);
        // After back, settings are on top again. Their private binding is read by reflection to
        // tap the user info row.
        tap(ReflectionHelpers.<FragmentSettingsBinding>getField(Screens.find(main.getSupportFragmentManager(),
                SettingsFragment.class::isInstance), "binding").infoRelative);
        // The wait only ends when a new UserInfoFragment instance, not the old one, has a view.
        UserInfoFragment reopened = await(main, fragment -> fragment instanceof UserInfoFragment && fragment != info);
        // The reopened form is filled again, so the name saved earlier must show.
        assertEquals("Ana López", field(reopened.requireView().findViewById(R.id.linear_holder), "reg_name").getText().toString());
    }

    @Test
    public void aTakenNicknameIsRefusedWithSuggestions() throws Exception {
        // A user registered first owns the nick that the signed-in user then tries to take.
        registerAtBackend("beto@example.com", "Beto", "secreto1");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        UserInfoFragment info = openUserInfo(main);
        LinearLayout fields = info.requireView().findViewById(R.id.linear_holder);
        AutoCompleteTextView nick = fields.findViewWithTag("reg_nick");

        nick.setText("Beto");
        List<String> messages = messages(info.requireView().findViewById(R.id.rlNotification));
        tap(info.requireView().findViewById(R.id.save));

        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 10000));
        assertEquals(term("err_nick_taken"), messages.get(0));
        // The suggestions go into the nick field's adapter. The first one is the taken nick with 1
        // appended.
        assertEquals("Beto1", nick.getAdapter().getItem(0));
        // The refused change leaves the nick at the backend unchanged.
        assertEquals("Ana", user(main).nick);
    }

    @Test
    public void lastPushesListTheClubsLastNotifications() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        FragmentSettingsBinding settings = openSettings(main);

        tap(settings.notifRelativePush);

        LastPushesFragment pushes = await(main, LastPushesFragment.class);
        RecyclerView rows = pushes.requireView().findViewById(R.id.recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void lastPushesShowTheirLocalTimeOnTheClock() throws Exception {
        // The default zone is JVM-wide, so it is saved here and restored in finally to keep it
        // from leaking into later tests.
        TimeZone zone = TimeZone.getDefault();
        // Mexico City is six hours behind UTC, so the noon UTC send time must read 06:00:00.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Mexico_City"));
        try {
            MainActivity main = startAsUser("ana@example.com", "Ana");
            tap(openSettings(main).notifRelativePush);
            RecyclerView rows = await(main, LastPushesFragment.class).requireView().findViewById(R.id.recycler);

            // sent at 2025-05-09 12:00:00 UTC
            View push = AppHost.row(rows, 1);
            assertEquals("Ya está disponible el nuevo fondo de pantalla", AppHost.text(push, R.id.tvDescription));
            // The format is day.month.year., with a dot after the year, then
            // hours:minutes:seconds.
            assertEquals("09.05.2025. 06:00:00", AppHost.text(push, R.id.date_txt));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void deletingTheAccountGoesThroughTheSurvey() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The id is read before deletion, because the user is gone from the store afterwards.
        String userId = user(main).id;
        tap(openSettings(main).accountManagement);
        AccountSettingsDialogFragment account = await(main, AccountSettingsDialogFragment.class);
        tap(account.requireView().findViewById(R.id.rlDeleteAccount));
        tap(await(main, SurveyFirstFragment.class).requireView().findViewById(R.id.continue_btn));
        View second = await(main, SurveySecondFragment.class).requireView();
        RecyclerView reasons = second.findViewById(R.id.recycler);
        // The list is measured and laid out by hand so that its rows become child views for
        // getChildAt.
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);
        List<String> messages = messages(second.findViewById(R.id.rlNotification));

        // a reason and a word on what to improve are needed
        tap(second.findViewById(R.id.continue_btn));
        // Tapping continue with nothing chosen yields exactly one message, which asks for an
        // option.
        assertEquals(List.of(term("delete_acc_chooseOption")), messages);
        // Child index 1 turns up as reason number 2 in the stored delete reason below.
        reasons.getChildAt(1).<RadioButton>findViewById(R.id.radio_btn).setChecked(true);
        tap(second.findViewById(R.id.continue_btn));
        assertEquals(term("delete_acc_mandatory_feedback"), messages.get(1));
        second.<EditText>findViewById(R.id.editext).setText("Menos notificaciones");
        tap(second.findViewById(R.id.continue_btn));

        tap(await(main, SurveyThirdFragment.class).requireView().findViewById(R.id.continue_btn));
        // The final confirmation is a dialog, not a fragment, so it is reached through
        // Robolectric's latest dialog. Its checkbox is set before the delete button is clicked.
        ShadowDialog.getLatestDialog().<CheckBox>findViewById(R.id.cb_delete_account).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_account).performClick();

        // Deletion completes asynchronously. The user disappearing from the store is the signal
        // that it finished.
        assertTrue(AppHost.runUntil(() -> !backend.store().users.containsKey(userId), 10000));
        // The stored reason is the user id, a colon, the reason number and the feedback text,
        // ending with a space.
        assertEquals(userId + ": 2 Menos notificaciones ", backend.store().deleteReasons.get(0));
        // After deletion the next started screen is the login activity.
        assertEquals(LoginActivity.class, nextScreen().getClass());
    }

    @Test
    public void theOtherReasonNeedsItsOwnText() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        tap(openSettings(main).accountManagement);
        tap(await(main, AccountSettingsDialogFragment.class).requireView().findViewById(R.id.rlDeleteAccount));
        tap(await(main, SurveyFirstFragment.class).requireView().findViewById(R.id.continue_btn));
        View second = await(main, SurveySecondFragment.class).requireView();
        RecyclerView reasons = second.findViewById(R.id.recycler);
        reasons.measure(1080, 1920);
        reasons.layout(0, 0, 1080, 1920);
        // Feedback is filled in first, so the only thing missing is the other reason's own text.
        second.<EditText>findViewById(R.id.editext).setText("Nada");

        // "Otro motivo" (option 1) is the third reason; the fourth is the hint of the box
        assertEquals(3, reasons.getAdapter().getItemCount());
        // Choosing child index 2 without its own text must block the step.
        reasons.getChildAt(2).<RadioButton>findViewById(R.id.radio_btn).setChecked(true);
        List<String> messages = messages(second.findViewById(R.id.rlNotification));
        tap(second.findViewById(R.id.continue_btn));

        assertEquals(List.of(term("delete_acc_other_reason")), messages);
        // The third survey step never appears, and the user remains at the backend.
        assertNull(Screens.find(main.getSupportFragmentManager(), SurveyThirdFragment.class::isInstance));
        assertTrue(backend.store().users.containsKey(user(main).id));
    }

    private Store.User user(MainActivity main) {
        // The signed-in user's id kept in Settings is the key into the store's users.
        return backend.store().users.get(Settings.getUserR(main));
    }

    /** Own profile, then its settings once the user's data has arrived. */
    private static FragmentSettingsBinding openSettings(MainActivity main) {
        return settingsOf(main, openOwnProfile(main));
    }

    /**
     * Used by openSettings and by the reopen in the first test. The binding is returned only once
     * the central progress indicator is gone, so the switches show loaded values.
     */
    private static FragmentSettingsBinding settingsOf(MainActivity main, FragmentProfileHolderBinding profile) {
        tap(profile.imgSettings);
        SettingsFragment settings = await(main, SettingsFragment.class);
        FragmentSettingsBinding binding = ReflectionHelpers.getField(settings, "binding");
        assertTrue(AppHost.runUntil(() -> binding.progressCenter.getVisibility() == View.GONE, 10000));
        return binding;
    }

    /** Back inside the profile dialog: the screen on top closes. */
    private static void back(MainActivity main) {
        // The profile screens are children of the fragment tagged profile_dialog, so back pops
        // that child stack rather than the activity's. popBackStackImmediate finishes the pop
        // before returning.
        main.getSupportFragmentManager().findFragmentByTag("profile_dialog").getChildFragmentManager().popBackStackImmediate();
    }

    private static UserInfoFragment openUserInfo(MainActivity main) {
        tap(openSettings(main).infoRelative);
        return await(main, UserInfoFragment.class);
    }

    private static EditText field(LinearLayout fields, String termId) {
        // Returns null when no field carries the tag.
        return fields.findViewWithTag(termId);
    }
}
