/*
 * Holds the avatar editor. onCreateView loads the background, puts AvatarHolderFragment in the
 * child container and registers this instance in MyApplication. onDestroy clears that registration
 * only if it still points here. Back presses pop the child back stack before they close the
 * dialog.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentAvatarBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.MyApplication;

/**
 * Full-width dialog of the avatar editor. Its container fragment_avatar first holds
 * AvatarHolderFragment (the avatar kinds); each kind's screen replaces it on the child back stack.
 * While it exists it is registered under AppConstants.avatarFragment, so that
 * MainActivity.updateHeaderCoinsAndIcon can close it and show the reward after an upload.
 */
public class AvatarFragment extends DialogFragment {

    private FragmentAvatarBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAvatarBinding.inflate(inflater, container, false);

        // Glide crops the drawable to fill the background view.
        Glide.with(binding.getRoot().getContext()).load(R.drawable.avatars_bg).centerCrop().into(binding.ivBackground);

        getChildFragmentManager().beginTransaction().replace(R.id.fragment_avatar, new AvatarHolderFragment()).commit();

        MyApplication.getInstance().set(AppConstants.avatarFragment, this);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on every resume, replacing the previous listener.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back first returns from an avatar screen to the avatar kinds; only on the kinds
                // does it close the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && getChildFragmentManager().getBackStackEntryCount() > 0) {
                    getChildFragmentManager().popBackStack();
                    return true;
                }
                // Returning false leaves the back press to the dialog, which closes it.
                return false;
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, before the dialog is built, so the style takes effect.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    /**
     * The registration made in onCreateView is cleared, so a later avatar upload from elsewhere
     * does not try to close a destroyed dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance's registration when an older instance is
        // destroyed after it was made.
        if (MyApplication.getInstance().get(AppConstants.avatarFragment) == this) {
            MyApplication.getInstance().set(AppConstants.avatarFragment, null);
        }
    }
}
