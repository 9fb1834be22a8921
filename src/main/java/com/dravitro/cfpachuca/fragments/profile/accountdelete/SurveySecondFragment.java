/*
 * Second survey step: the user picks a deletion reason from a radio-button list and types feedback
 * before moving on. The reasons come from a DeleteAccountReason object read from the MyApplication
 * store. Terms with option type "2" are not listed and instead supply the hint of the feedback
 * field. The RadioBtnAdapter reports the chosen term id, its option type and any extra "other"
 * text through an ItemClickListener, which writes them into this fragment's public fields.
 * Continue checks those fields plus the feedback text and, when they pass, hands them to
 * SurveyThirdFragment via setReason.
 */
package com.dravitro.cfpachuca.fragments.profile.accountdelete;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.qualania.network.maindata.DeleteAccountReason;
import com.qualania.network.maindata.DeleteAccountReasonTerm;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.profile.deleteaccountreasons.ItemClickListener;
import com.dravitro.cfpachuca.adapters.profile.deleteaccountreasons.RadioBtnAdapter;
import com.dravitro.cfpachuca.databinding.FragmentSurveySecondBinding;
import com.dravitro.cfpachuca.fragments.profile.AccountSettingsDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

public class SurveySecondFragment extends Fragment {

    private RadioBtnAdapter radioBtnAdapter;
    private ItemClickListener itemClickListener;
    /**
     * Filled only by the adapter callbacks. An empty string means nothing has been chosen or typed
     * yet, which is what the continue checks test for.
     */
    public String termsId = "", otherTxt = "", optionType = "";
    private FragmentSurveySecondBinding binding;
    private AccountSettingsDialogFragment accountSettingsDialogFragment;
    public DeleteAccountReason deleteAccountReason;

    public void setAccountSettingsDialogFragment(AccountSettingsDialogFragment accountSettingsDialogFragment) {
        this.accountSettingsDialogFragment = accountSettingsDialogFragment;
    }

    public SurveySecondFragment() {
        // Required empty public constructor
    }

    public static SurveySecondFragment newInstance(String param1, String param2) {
        SurveySecondFragment fragment = new SurveySecondFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentSurveySecondBinding.inflate(inflater, container, false);
        // Read on every view creation. The cast assumes the value stored under deleteAccountReason
        // is a DeleteAccountReason, and a missing entry leaves the field null, so addItems adds
        // nothing.
        deleteAccountReason = (DeleteAccountReason) (MyApplication
                .getInstance()
                .get(AppConstants.deleteAccountReason));
        // prepareAdapter must run before addItems, because addItems writes into radioBtnAdapter.
        prepareTxt();
        prepareClicks();
        prepareAdapter();
        addItems();

        return binding.getRoot();
    }

    private void addItems() {
        if (deleteAccountReason != null && deleteAccountReason.getDeleteAccountReasonTerms().size() > 0)
            for (DeleteAccountReasonTerm deleteAccountReasonTerm : deleteAccountReason.getDeleteAccountReasonTerms()) {
                // Terms are routed by option type. A type "2" term sets the feedback field's hint
                // from its reason text, and a later one overwrites an earlier one. Any other type
                // becomes a radio row, in list order.
                if (!deleteAccountReasonTerm.getOptionType().equals("2"))
                    radioBtnAdapter.addItem(deleteAccountReasonTerm);
                else
                    binding.editext.setHint(deleteAccountReasonTerm.getReason());
            }
    }

    private void prepareAdapter() {
        // The callbacks write into the outer fragment's fields through SurveySecondFragment.this,
        // because their parameters shadow the field names.
        itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(String termsId, String optionType) {
                SurveySecondFragment.this.termsId = termsId;
                SurveySecondFragment.this.optionType = optionType;
            }

            @Override
            public void updateReasonTxt(String other) {
                otherTxt = other;
            }
        };
        radioBtnAdapter = new RadioBtnAdapter(getContext(), itemClickListener);

        // A one-column grid lays the reasons out as a single vertical list.
        binding.recycler.setLayoutManager(new GridLayoutManager(getContext(), 1));
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(radioBtnAdapter);
    }

    private void prepareClicks() {
        binding.stayingBtn.setOnClickListener(view -> {
            if (accountSettingsDialogFragment != null) {
                accountSettingsDialogFragment.dismissAllowingStateLoss();
            }
        });

        // The checks run in order: a reason must be chosen, then the feedback field must be
        // non-blank, then, only for option type "1", the other text must be non-empty. The first
        // failing check shows its own error term in rlNotification and stops there. For example,
        // type "1" with feedback but an empty otherTxt shows delete_acc_other_reason.
        binding.continueBtn.setOnClickListener(view -> {
            if (!termsId.equals("")) {
                if (binding.editext.getText().toString().trim().equals("")) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, getContext(), AppUtil.getTerm(AppConstants.delete_acc_mandatory_feedback),
                            binding.rlNotification, 2000, 500);
                } else {
                    if (optionType.equals("1")) {
                        if (otherTxt.length() > 0) {
                            SurveyThirdFragment surveyThirdFragment = new SurveyThirdFragment();
                            surveyThirdFragment.setAccountSettingsDialogFragment(accountSettingsDialogFragment);
                            // improveReason receives the feedback exactly as typed; only the
                            // emptiness test above trims it.
                            surveyThirdFragment.setReason(termsId, optionType, otherTxt, binding.editext.getText().toString());

                            getParentFragmentManager()
                                    .beginTransaction()
                                    .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                                    .replace(R.id.account_delete_frame, surveyThirdFragment)
                                    .addToBackStack(null)
                                    .commit();
                        } else {
                            Util.makeNotification(GFMinimalNotificationStyle.ERROR, getContext(), AppUtil.getTerm(AppConstants.delete_acc_other_reason),
                                    binding.rlNotification, 2000, 500);
                        }
                    } else {
                        // For any option type other than "1", otherTxt is passed on even when it
                        // is empty.
                        SurveyThirdFragment surveyThirdFragment = new SurveyThirdFragment();
                        surveyThirdFragment.setAccountSettingsDialogFragment(accountSettingsDialogFragment);
                        surveyThirdFragment.setReason(termsId, optionType, otherTxt, binding.editext.getText().toString());

                        getParentFragmentManager()
                                .beginTransaction()
                                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out)
                                .replace(R.id.account_delete_frame, surveyThirdFragment)
                                .addToBackStack(null)
                                .commit();
                    }
                }
            } else {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, getContext(), AppUtil.getTerm(AppConstants.delete_acc_chooseOption),
                        binding.rlNotification, 2000, 500);
            }
        });
    }

    private void prepareTxt() {
        binding.firstTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_reason));
        binding.secondTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_opinion));
        binding.thirdTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_selectReason));
        binding.sixthTxt.setText(AppUtil.getTerm(AppConstants.delete_acc_proceed));
        binding.continueBtn.setText(AppUtil.getTerm(AppConstants.delete_acc_proceed_btn));
        binding.stayingBtn.setText(AppUtil.getTerm(AppConstants.delete_acc_backToApp));
    }
}
