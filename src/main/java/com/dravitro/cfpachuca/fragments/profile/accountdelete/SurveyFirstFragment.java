/*
 * First survey step of account deletion: it fills its text views with localized terms, the first
 * prefixed with the user's nickname, and offers two choices. Continue pushes SurveySecondFragment
 * into account_delete_frame on the back stack and forwards the AccountSettingsDialogFragment
 * reference. Stay dismisses that dialog, which ends the flow. The fifth text is a bulleted list
 * built from a single dash-separated term, with a grey, normal-style span over its start.
 */
package com.dravitro.cfpachuca.fragments.profile.accountdelete;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentSurveyFirstBinding;
import com.dravitro.cfpachuca.fragments.profile.AccountSettingsDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class SurveyFirstFragment extends Fragment {

    private FragmentSurveyFirstBinding binding;
    /**
     * Null unless the setter was called before the view is used; the stay handler checks for that.
     */
    private AccountSettingsDialogFragment accountSettingsDialogFragment;

    public void setAccountSettingsDialogFragment(AccountSettingsDialogFragment accountSettingsDialogFragment) {
        this.accountSettingsDialogFragment = accountSettingsDialogFragment;
    }

    public SurveyFirstFragment() {
        // Required empty public constructor
    }

    public static SurveyFirstFragment newInstance(String param1, String param2) {
        SurveyFirstFragment fragment = new SurveyFirstFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSurveyFirstBinding.inflate(inflater, container, false);
        prepareTexts();
        prepreClicks();
        return binding.getRoot();
    }

    private void prepreClicks() {
        // Forwarding the dialog reference lets the Stay button on the next screen close the same
        // dialog.
        binding.continueBtn.setOnClickListener(view -> {
            SurveySecondFragment surveySecondFragment = new SurveySecondFragment();
            surveySecondFragment.setAccountSettingsDialogFragment(accountSettingsDialogFragment);

            getParentFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                    .replace(R.id.account_delete_frame, surveySecondFragment)
                    .addToBackStack(null)
                    .commit();
        });

        binding.stayingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (accountSettingsDialogFragment != null) {
                    // dismissAllowingStateLoss can still close the dialog after its host has saved
                    // its state, where plain dismiss would throw.
                    accountSettingsDialogFragment.dismissAllowingStateLoss();
                }
            }
        });
    }

    private void prepareTexts() {
        // The nickname is placed directly before the term, with no separator added here.
        binding.firstTxt.setText(Settings.getUserNick(getContext()) + AppUtil.getTerm(AppConstants.delete_acc_sorry));
        binding.secondTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_prize_quest));
        binding.thirdTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_leaving));
        binding.fourthTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_permamently));
        // Any exception while building the fifth text is swallowed, so the remaining texts and
        // button labels are still set. In that case fifthTxt keeps whatever the layout gave it.
        try {
            setFifthTxt();
        } catch (Exception ignore){}
        binding.sixthTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_stay_quest));
        binding.stayingBtn.setText(AppUtil.getTerm(AppConstants.delete_acc_stay_btn));
        binding.continueBtn.setText(AppUtil.getTerm(AppConstants.delete_acc_continue_btn));
    }

    private void setFifthTxt() {
        String deletedItems = AppUtil.getTerm(AppConstants.delete_acc_deletedItems);
        if (deletedItems.length() > 0) {
            // split drops trailing empty pieces but keeps a leading one, so "-A-B" gives ["", "A",
            // "B"].
            String[] strings = deletedItems.split("-");
            if (strings != null && strings.length > 0) {
                String title = "";
                // color_limit is the length of the first non-empty piece among the first two, plus
                // one. For example, "Points-Badges" gives 7, and the span covers the first 7
                // characters of "- Points\n- Badges\n", that is "- Point".
                int color_limit = 0;
                if (strings[0].length() > 0)
                    color_limit = strings[0].length() + 1;
                else if (strings[1].length() > 0)
                    color_limit = strings[1].length() + 1;
                // Empty pieces, such as the one a leading dash produces, are skipped, and each
                // kept piece becomes its own line prefixed with "- ".
                for (String s : strings) {
                    if (s.length() > 0) {
                        title += "- " + s + "\n";
                    }
                }

                SpannableString spannableString = new SpannableString(title);
                // Both spans cover indices 0 up to color_limit, end exclusive, so with color_limit
                // 0 they cover nothing.
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.dark_gray_color)), 0, color_limit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, color_limit, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.fifthTxt.setText(spannableString);
            }
        }
    }
}
