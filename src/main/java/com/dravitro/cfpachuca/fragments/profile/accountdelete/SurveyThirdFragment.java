/*
 * Final survey step: it shows localized closing texts and two buttons. SurveySecondFragment passes
 * in the reason data through setReason before this fragment is shown. Continue passes that data,
 * together with the AccountSettingsDialogFragment reference, to a DeleteMyAccountDialog and shows
 * it. Stay dismisses the settings dialog.
 */
package com.dravitro.cfpachuca.fragments.profile.accountdelete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravitro.cfpachuca.databinding.FragmentSurveyThirdBinding;
import com.dravitro.cfpachuca.dialogs.DeleteMyAccountDialog;
import com.dravitro.cfpachuca.fragments.profile.AccountSettingsDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class SurveyThirdFragment extends Fragment {

    private FragmentSurveyThirdBinding binding;
    private AccountSettingsDialogFragment accountSettingsDialogFragment;
    /**
     * All four stay null until setReason is called. They are not kept in fragment arguments, so a
     * recreated instance has them null.
     */
    private String termsId, optionType, otherTxt, improveReason;

    public void setAccountSettingsDialogFragment(AccountSettingsDialogFragment accountSettingsDialogFragment) {
        this.accountSettingsDialogFragment = accountSettingsDialogFragment;
    }

    public SurveyThirdFragment() {
        // Required empty public constructor
    }

    public static SurveyThirdFragment newInstance(String param1, String param2) {
        SurveyThirdFragment fragment = new SurveyThirdFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSurveyThirdBinding.inflate(inflater, container, false);
        prepareTxt();
        prepareClicks();
        return binding.getRoot();
    }

    private void prepareClicks() {
        binding.continueBtn.setOnClickListener(view -> {
            // The values are read when the button is clicked, so a setReason call made after the
            // view exists still reaches the dialog.
            DeleteMyAccountDialog deleteMyAccountDialog = new DeleteMyAccountDialog(getContext(), accountSettingsDialogFragment,
                    termsId, optionType, otherTxt, improveReason);
            deleteMyAccountDialog.showDialog();
        });

        binding.stayingBtn.setOnClickListener(view -> {
            // The null check is needed because the reference exists only if the setter was called.
            if (accountSettingsDialogFragment != null) {
                accountSettingsDialogFragment.dismissAllowingStateLoss();
            }
        });
    }

    private void prepareTxt() {
        binding.firstTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_sadTxt));
        binding.secondTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_sendEmailTxt));
        binding.thirdTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_thankYou));
        binding.fourthTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_seeyouAgain));
        binding.sixthTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_question));
        binding.stayingBtn.setText(AppUtil.getTerm(AppConstants.delete_acc_backInGame));
        binding.continueBtn.setText(AppUtil.getTerm(AppConstants.delete_acc_endBtn));
    }

    /**
     * Stores the chosen term id, its option type, the optional other text and the typed feedback,
     * in that order, for use by the continue click.
     */
    public void setReason(String termsId, String optionType, String otherTxt, String improveReason) {
        this.termsId = termsId;
        this.optionType = optionType;
        this.otherTxt = otherTxt;
        this.improveReason = improveReason;
    }
}
