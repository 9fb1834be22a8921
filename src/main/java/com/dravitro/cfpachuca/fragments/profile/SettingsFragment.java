/*
 * Builds the profile settings screen and keeps it in step with two stores: the server, reached
 * through the user info service, and a preferences file on the device. onCreateView sets texts and
 * click handlers, binds the check-in switch to preferences, then downloads the user settings. Each
 * good download rebinds the seven live-match switches, and a tap on the user data row downloads
 * again and opens the editor with the result. Each switch change posts one field and, if refused,
 * flips the switch back without posting again. Every network callback first checks that the
 * binding still exists.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.profile.PushSettings;
import com.qualania.network.profile.UserSettings;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentSettingsBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile settings: the user's data (edited in UserInfoFragment), the last pushes received, the
 * live-match push toggles kept on the server, the check-in push toggle kept on the device, and the
 * account management dialog.
 */
public class SettingsFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; network callbacks test it for null because
     * a reply can arrive after the view is gone.
     */
    private FragmentSettingsBinding binding;
    /**
     * Taken from the inflated view; used for preferences, the stored user id and token, and
     * notifications.
     */
    private Context context;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();

        // progressBar marks only the single toggle updates, so it starts hidden; progressCenter is
        // shown by the download started below.
        binding.progressBar.setVisibility(View.GONE);
        setTerms();
        clickListeners();

        // Read by the check-in screens and the geofence receiver; on unless turned off here.
        SharedPreferences prefs = context.getSharedPreferences("CheckInNewPrefs", Context.MODE_PRIVATE);
        // A missing key reads as true, so a user who never touched the switch sees it on.
        binding.switchNotifCheckInPush.setChecked(prefs.getBoolean("was_check_in_push_messages_enabled", true));
        // The listener is attached after the first setChecked, so showing the stored value does
        // not write it back; later changes are stored with apply, which writes asynchronously.
        binding.switchNotifCheckInPush.setOnCheckedChangeListener((buttonView, isChecked) ->
                prefs.edit().putBoolean("was_check_in_push_messages_enabled", isChecked).apply());

        // false fills the live-match switches only; the editor opens only from the user data row.
        downloadUserSettings(false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is null until onCreateView has run.
        if (context != null) {
            Util.collectUserStats(context, AppConstants.profileSettingsScreen);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding frees the view and is the signal that every pending callback checks
        // before touching views.
        binding = null;
    }

    private void setTerms() {
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.settings_header));
        binding.infoTxt.setText(AppUtil.getTerm(AppConstants.settings_user_info));
        binding.notifPushTxt.setText(AppUtil.getTerm(AppConstants.profile_last_pushes));
        binding.notifTxt.setText(AppUtil.getTerm(AppConstants.settings_notif));
        binding.notifLivePeriod.setText(AppUtil.getTerm("settings_push_live_period"));
        binding.notifLiveSubstitution.setText(AppUtil.getTerm("settings_push_live_substitution"));
        binding.notifLiveCards.setText(AppUtil.getTerm("settings_push_live_cards"));
        binding.notifLiveScore.setText(AppUtil.getTerm("settings_push_live_score"));
        binding.notifLiveMatchEnded.setText(AppUtil.getTerm("settings_push_live_match_ended"));
        binding.notifLivePenaltyAwarded.setText(AppUtil.getTerm("settings_push_live_penalty_awarded"));
        binding.notifLiveGeneral.setText(AppUtil.getTerm("settings_push_live_general"));
        binding.switchNotifCheckInPush.setText(AppUtil.getTerm("settings_push_check_in"));
        binding.tvAccManagement.setText(AppUtil.getTerm(AppConstants.acc_settings));
    }

    private void clickListeners() {
        binding.infoRelative.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The editor is built from the fields as the server has them now: an earlier edit may
            // have changed them.
            downloadUserSettings(true);
        });

        binding.notifRelativePush.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            openOverProfile(new LastPushesFragment());
        });

        binding.accountManagement.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Both arguments are null here; the dialog is shown through the parent fragment
            // manager under the tag account_settings.
            AccountSettingsDialogFragment.newInstance(null, null).show(getParentFragmentManager(), "account_settings");
        });
    }

    private void openOverProfile(Fragment fragment) {
        // add keeps this screen underneath rather than replacing it, and addToBackStack(null) lets
        // Back remove the new fragment. commitAllowingStateLoss lets a call from a late network
        // reply go through after state was saved, though the transaction is then lost if that
        // state is restored.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                .add(R.id.fragment_profile, fragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /**
     * Action "0" reads the user's registration fields and push settings; then, if asked, the
     * editor of the user's data opens with them.
     */
    private void downloadUserSettings(boolean openUserInfo) {
        // Covers the screen until the reply or failure callback hides it.
        binding.progressCenter.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "5");
        params.put("action", "0");
        params.put("user_id", Settings.getUserR(context));
        params.put("token", Settings.getToken(context));

        // The second argument is the current time in milliseconds, so every call carries a new
        // value.
        RetrofitUtil.getUserInfoService().getData(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(@NonNull Call<UserSettings> call, @NonNull Response<UserSettings> response) {
                if (binding == null) {
                    return;
                }
                binding.progressCenter.setVisibility(View.GONE);
                // A reply is good only when HTTP succeeded and the body status is exactly OK; any
                // other status takes the else branch.
                if (response.isSuccessful() && response.body().getStatus().equals("OK")) {
                    UserSettings userSettings = response.body();
                    // Runs on every good download, so the switch states are also refreshed each
                    // time the user data row is tapped.
                    showPushSettings(userSettings.getPushSettings());
                    if (openUserInfo) {
                        UserInfoFragment userInfoFragment = new UserInfoFragment();
                        Bundle bundle = new Bundle();
                        // The whole UserSettings object travels as JSON under object, for
                        // UserInfoFragment to read back.
                        bundle.putString("object", new Gson().toJson(userSettings));
                        userInfoFragment.setArguments(bundle);
                        openOverProfile(userInfoFragment);
                    }
                } else {
                    // An HTTP success with a status other than OK shows the server's own term; an
                    // HTTP error shows the generic error term.
                    showError(response.isSuccessful() ? response.body().getTerm() : Constants.basicErrorTxt);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserSettings> call, @NonNull Throwable t) {
                // A failure that arrives after the view is gone is dropped silently.
                if (binding != null) {
                    binding.progressCenter.setVisibility(View.GONE);
                    showError(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * Sets each toggle from the server ("1" is on) and only then listens to it, so setting the
     * state sends nothing.
     */
    private void showPushSettings(PushSettings pushSettings) {
        // Each call pairs a switch with the server field name it posts under, so the name must
        // match what the update action accepts.
        bindToggle(binding.switchNotifLivePeriod, "push_live_period", pushSettings.getPush_live_period());
        bindToggle(binding.switchNotifLiveSubstitution, "push_live_substitution", pushSettings.getPush_live_substitution());
        bindToggle(binding.switchNotifLiveCards, "push_live_cards", pushSettings.getPush_live_cards());
        bindToggle(binding.switchNotifLiveScore, "push_live_score", pushSettings.getPush_live_score());
        bindToggle(binding.switchNotifLiveMatchEnded, "push_live_match_ended", pushSettings.getPush_live_match_ended());
        bindToggle(binding.switchNotifLivePenaltyAwarded, "push_live_penalty_awarded", pushSettings.getPush_live_penalty_awarded());
        bindToggle(binding.switchNotifLiveGeneral, "push_live_general", pushSettings.getPush_live_general());
    }

    private void bindToggle(SwitchCompat toggle, String field, String value) {
        // Detaching first keeps setChecked from firing an earlier listener, which would post the
        // value just received straight back.
        toggle.setOnCheckedChangeListener(null);
        // Only exactly 1 turns the switch on; 0, an empty string or any other value leaves it off.
        toggle.setChecked(value.equals("1"));
        // An anonymous class rather than a lambda, so that this inside it is the listener itself,
        // handed on so revert can reattach the very same object.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updatePushSetting(toggle, this, field, isChecked);
            }
        });
    }

    /**
     * Sends one toggle under its server field name; a refused change puts the toggle back.
     */
    private void updatePushSetting(SwitchCompat toggle, CompoundButton.OnCheckedChangeListener listener, String field, boolean isChecked) {
        // Stays visible until a reply arrives; overlapping changes share this bar, so the first
        // reply to come back hides it.
        binding.progressBar.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        map.put("action", Constants.actionUpdatePushNotification);
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "5");
        map.put("user_id", Settings.getUserR(context));
        map.put("token", Settings.getToken(context));
        // Only the changed field is sent; for example, turning the cards switch on adds
        // push_live_cards=1 to the shared parameters.
        map.put(field, isChecked ? "1" : "0");

        RetrofitUtil.getUserInfoService().updateData(map, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(@NonNull Call<UserSettings> call, @NonNull Response<UserSettings> response) {
                if (binding == null) {
                    return;
                }
                binding.progressBar.setVisibility(View.GONE);
                // A successful update needs nothing more, since the switch already shows the new
                // state.
                if (!response.isSuccessful() || !response.body().getStatus().equals("OK")) {
                    // Reverting before the message keeps the switch matching what the server still
                    // holds: a refused turn-on of cards leaves the switch off again.
                    revert(toggle, listener, isChecked);
                    showError(response.isSuccessful() ? response.body().getTerm() : Constants.basicErrorTxt);
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserSettings> call, @NonNull Throwable t) {
                if (binding != null) {
                    binding.progressBar.setVisibility(View.GONE);
                    revert(toggle, listener, isChecked);
                    showError(Constants.basicErrorTxt);
                }
            }
        });
    }

    /**
     * Restores the state the switch had before the user's change, without sending it.
     */
    private void revert(SwitchCompat toggle, CompoundButton.OnCheckedChangeListener listener, boolean isChecked) {
        // Without detaching, setting the earlier state back would fire the listener and post that
        // state as a new change.
        toggle.setOnCheckedChangeListener(null);
        toggle.setChecked(!isChecked);
        toggle.setOnCheckedChangeListener(listener);
    }

    private void showError(String term) {
        // The term key is looked up through AppUtil before display, and the notification is shown
        // in rlNotification.
        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), binding.rlNotification, 2000, 500);
    }
}
