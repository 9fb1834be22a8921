/*
 * Hosts the login profile flow in an untitled wide dialog: it inflates a container layout and
 * places a ProfileHolderLoginFragment in it, passing the "screen" argument on as "screenName". A
 * back press first unwinds the child fragment back stack and closes the dialog only when that
 * stack is empty, re-enabling the profile click in MainActivity.
 */
package com.dravitro.cfpachuca.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.GalleryVideoFragment;
import com.dravitro.cfpachuca.fragments.profile.ProfileHolderLoginFragment;

public class ProfileDialogLoginFragment extends DialogFragment {

    private Context context;
    private View view;
    private String screen = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_profile, container);

        context = view.getContext();

        // The "screen" argument is required, since getArguments() is used without a null check.
        screen = getArguments().getString("screen");

        Fragment frag = new ProfileHolderLoginFragment();

        Bundle args = new Bundle();
        args.putString("screenName", screen);
        frag.setArguments(args);
        // The first child is not added to the back stack, so only later transactions inside the
        // holder create entries the back key can pop.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_profile, frag).commit();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) {

                // Only the ACTION_DOWN of the back key is handled, so the matching ACTION_UP does
                // not pop or dismiss a second time.
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (getChildFragmentManager().getBackStackEntryCount() > 0) {
                        getChildFragmentManager().popBackStack();
                        return true;
                    } else {
                        dismiss();
                        ((MainActivity) getActivity()).enableProfileClick();
                    }
                }
                // Every key except a back press that popped an entry returns false, leaving the
                // dialog's default handling in place.
                return false;
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied in onStart, when the dialog's window exists.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        Fragment f = getActivity().getSupportFragmentManager().findFragmentByTag("gallery_video_fragment");

        if (f != null) {
            Handler handler = new Handler();
            handler.postDelayed(() -> {
                GalleryVideoFragment fragment = (GalleryVideoFragment) f;
            }, 300);
        }
    }
}
