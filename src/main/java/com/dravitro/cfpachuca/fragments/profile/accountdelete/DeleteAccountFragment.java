/*
 * Shows the entry screen of the account-deletion flow, which holds a localized prompt and a
 * tappable row. Tapping the row puts SurveyFirstFragment into account_delete_frame and hands it
 * the same AccountSettingsDialogFragment reference, so later steps can close the whole settings
 * dialog. The step is pushed onto the back stack, so Back returns here.
 */
package com.dravitro.cfpachuca.fragments.profile.accountdelete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentDeleteAccountBinding;
import com.dravitro.cfpachuca.fragments.profile.AccountSettingsDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class DeleteAccountFragment extends Fragment {

    private FragmentDeleteAccountBinding binding;
    /**
     * Set only through the setter, not through fragment arguments, so it stays null unless the
     * host calls setAccountSettingsDialogFragment before the click. It is passed along unchanged.
     */
    private AccountSettingsDialogFragment accountSettingsDialogFragment;

    public void setAccountSettingsDialogFragment(AccountSettingsDialogFragment accountSettingsDialogFragment) {
        this.accountSettingsDialogFragment = accountSettingsDialogFragment;
    }

    public DeleteAccountFragment() {
        // Required empty public constructor
    }

    /**
     * param1 and param2 are not read, so the result is the same as calling the no-arg constructor.
     */
    public static DeleteAccountFragment newInstance(String param1, String param2) {
        DeleteAccountFragment fragment = new DeleteAccountFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDeleteAccountBinding.inflate(inflater, container, false);
        binding.tvDeleteAccount.setText(AppUtil.getTerm(AppConstants.delete_acc_text));
        binding.rlDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SurveyFirstFragment surveyFirstFragment = new SurveyFirstFragment();
                surveyFirstFragment.setAccountSettingsDialogFragment(accountSettingsDialogFragment);
                // replace swaps out whatever fragment sits in account_delete_frame, and
                // addToBackStack lets Back undo the swap. The four animations cover enter, exit,
                // pop-enter and pop-exit.
                getParentFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                        .replace(R.id.account_delete_frame, surveyFirstFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
        return binding.getRoot();
    }
}
