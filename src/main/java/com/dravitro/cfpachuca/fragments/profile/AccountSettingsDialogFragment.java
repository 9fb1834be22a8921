/*
 * Shows account settings as a full-width dialog whose body is a DeleteAccountFragment placed in a
 * child container. That child is added to the child fragment manager's back stack, so the stack
 * keeps one entry at its base. The hardware back key and the back icon both pop any deeper entry,
 * and they dismiss the dialog once only that base entry remains.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentAccountSettingsDialogBinding;
import com.dravitro.cfpachuca.fragments.profile.accountdelete.DeleteAccountFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class AccountSettingsDialogFragment extends DialogFragment {

    private Context context;
    private FragmentAccountSettingsDialogBinding binding;
    private FragmentManager fragmentManager;

    public AccountSettingsDialogFragment() {

    }

    /**
     * Both arguments are ignored; every call returns a plain new instance.
     */
    public static AccountSettingsDialogFragment newInstance(String mediaId, String fragmentToLoad) {
        return new AccountSettingsDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountSettingsDialogBinding.inflate(inflater, container, false);
        context = binding.getRoot().getContext();

        // The child manager keeps nested pages inside this dialog's own back stack.
        fragmentManager = getChildFragmentManager();

        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.acc_settings));

        prepareClicks();

        DeleteAccountFragment deleteAccountFragment = new DeleteAccountFragment();
        // Gives the child page a reference back to this dialog.
        deleteAccountFragment.setAccountSettingsDialogFragment(this);
        // Adding to the back stack makes the count 1, which is why the back handlers compare
        // against 1, not 0.
        fragmentManager.beginTransaction().replace(R.id.account_delete_frame, deleteAccountFragment).addToBackStack(null).commit();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding on to destroyed views.
        binding = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.EntryAnimation);
        }
    }

    /**
     * Relies on getDialog already returning the dialog during onCreateView, which holds when the
     * fragment is shown as a dialog.
     */
    private void prepareClicks() {

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Only the key-down event is handled; the matching key-up falls through and
                // returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {

                        case KeyEvent.KEYCODE_BACK:
                            // Example: after a nested page is pushed, the count is 2 and back
                            // returns to the delete page; at count 1, back closes the dialog.
                            if (fragmentManager.getBackStackEntryCount() > 1) {
                                fragmentManager.popBackStack();
                            } else {
                                dismiss();
                            }
                            return true;
                    }
                }

                return false;
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (fragmentManager.getBackStackEntryCount() > 1) {
                    fragmentManager.popBackStack();
                } else {
                    dismiss();
                }
            }
        });
    }

}
