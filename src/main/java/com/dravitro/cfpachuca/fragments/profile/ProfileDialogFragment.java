/*
 * Hosts the profile screen in a wide, untitled dialog by placing a ProfileHolderFragment in its
 * container and forwarding the screen name and any selected user ID. A back press first pops the
 * holder's child back stack, and only then closes the dialog and re-enables the profile button on
 * MainActivity; the holder's backClicked callback can close it too. It shares state through
 * MyApplication: it clears ranking and scroll entries. The first dialog that has a
 * VideoGalleryInterface claims the first_profile_screen flag, then releases it and resumes video
 * playback when destroyed.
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

import androidx.fragment.app.DialogFragment;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.MyApplication;

public class ProfileDialogFragment extends DialogFragment implements ProfileHolderFragment.OnDataPass {
    private View view;
    private Context context;
    private String screen = "";
    private VideoGalleryInterface videoGalleryInterface;
    private boolean firstProfile = false;
    /**
     * True only for instances built by the no-argument constructor, which the system uses when
     * re-creating fragments; onAttach dismisses those.
     */
    private boolean close;

    public ProfileDialogFragment(){
        close = true;
    }
    public ProfileDialogFragment(VideoGalleryInterface videoGalleryInterface) {
        close = false;
        this.videoGalleryInterface = videoGalleryInterface;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(close) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_profile,container);
        context = view.getContext();
        // Requires arguments with a "screen" entry, which is passed on as "screenName".
        screen = getArguments().getString("screen");
        String userSelectedUserId = getArguments().getString("selected_user_id");

        ProfileHolderFragment profileFragment = new ProfileHolderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("screenName", screen);
        if(userSelectedUserId != null) {
            bundle.putString("selected_user_id", userSelectedUserId);
            // Viewing a selected user drops the cached globalAndFantasyRanking entry before the
            // holder starts.
            MyApplication.getInstance().set("globalAndFantasyRanking", null);
        }
        profileFragment.setArguments(bundle);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_profile, profileFragment).commit();

        if(videoGalleryInterface != null) {
            // Only a dialog opened with a VideoGalleryInterface while the flag is unset claims it.
            // Later dialogs leave firstProfile false and will not resume playback.
            if (MyApplication.getInstance().get("first_profile_screen") == null) {
                MyApplication.getInstance().set("first_profile_screen", "1");
                firstProfile = true;
            }
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    // Back unwinds the child fragments first. Only with an empty child back stack
                    // does it dismiss and re-enable the profile button, and it then returns false
                    // so the event continues.
                    if(getChildFragmentManager().getBackStackEntryCount() > 0) {
                        getChildFragmentManager().popBackStack();
                        return true;
                    }
                    dismiss();
                    ((MainActivity) getActivity()).enableProfileClick();
                }
                return false; // pass on to be processed as normal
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
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared scroll and ranking entries on every destroy; the dialog that claimed
        // first_profile_screen also frees it and resumes video playback.
        MyApplication.getInstance().set(AppConstants.profileYScroll, null);
        MyApplication.getInstance().set("globalAndFantasyRanking", null);
        if(videoGalleryInterface != null) {
            if(firstProfile) {
                MyApplication.getInstance().set("first_profile_screen", null);
                videoGalleryInterface.resumeVideoPlayback();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void backClicked(boolean close) {
        if(close){
            dismiss();
            if(getActivity() != null){
                ((MainActivity)getActivity()).enableProfileClick();
            }
        }
    }
}
