/*
 * Shows the wallpapers and stickers pager as a title-less dialog styled with WideDialog.
 * onCreateView inflates a layout with a header and a container and puts a WallStickerPagerFragment
 * into that container through the child fragment manager. It also wires the header buttons: avatar
 * and sponsor call into the hosting MainActivity, and back closes the dialog. The device back key
 * pops the child back stack first and closes the dialog only once it is empty.
 */
package com.dravitro.cfpachuca.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentWallStickersHostBinding;

public class WallStickersHostFragment extends DialogFragment {

    private FragmentWallStickersHostBinding binding;
    private View view;
    private Context context;

    public static WallStickersHostFragment newInstance() {
        return new WallStickersHostFragment();
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The entry animation is applied each time the dialog starts, and only when getDialog
        // returns a dialog.
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.WideDialog;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWallStickersHostBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        // Added only when no child is already there, such as one restored after recreation.
        if (getChildFragmentManager().findFragmentById(R.id.wall_sticker_host) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.wall_sticker_host, new WallStickerPagerFragment()).commit();
        }

        binding.header.vAvatar.setOnClickListener(view -> {
            // Each click goes through Util.handleMultipleClicks before acting. The activity is
            // cast to MainActivity, so this fragment must be hosted by that activity.
            Util.handleMultipleClicks(view);
            ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vSponsor.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }

        });
        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            dismiss();
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reinstalled on every resume. On back-key ACTION_DOWN it pops one child entry and
        // consumes the event when entries exist. Otherwise it dismisses the dialog and returns
        // false, as it does for every other key event.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                            getChildFragmentManager().popBackStack();
                            return true;
                        } else {
                            dismiss();
                        }
                    }
                }

                return false;
            }

        });
    }
}
