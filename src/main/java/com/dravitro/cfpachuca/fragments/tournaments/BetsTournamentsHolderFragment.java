/*
 * Hosts either the bets pager or the tournaments list inside a full-width dialog, chosen by an id
 * given to the constructor, and adds it as a child fragment into wall_sticker_host. The dialog has
 * its own header with avatar, sponsor and back actions. Its back key first unwinds the child back
 * stack before closing. Created through the no-argument constructor, as the system does on
 * re-creation, it closes itself on attach. An optional VideoGalleryInterface is told to resume
 * playback when the fragment is destroyed.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentBetsTournamentsHolderBinding;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;

public class BetsTournamentsHolderFragment extends DialogFragment {
    private FragmentBetsTournamentsHolderBinding binding;
    private View view;
    /**
     * Defaults to empty, so any instance not given an id falls into the tournaments branch.
     */
    private String id = "";
    /**
     * Set only by the no-argument constructor; onAttach dismisses such an instance before any view
     * is built.
     */
    private boolean close = false;
    private VideoGalleryInterface videoGalleryInterface;

    /**
     * This constructor stores the id. An id of "menu" opens the bets view, and any other
     * value opens tournaments.
     */
    public BetsTournamentsHolderFragment(String id) {
        this.id = id;
    }

    public BetsTournamentsHolderFragment() {
        this.close = true;
    }

    /**
     * The id is stored as in the single-argument constructor. The interface
     * is called back when the fragment is destroyed.
     */
    public BetsTournamentsHolderFragment(String id, VideoGalleryInterface videoGalleryInterface) {
        this.id = id;
        this.videoGalleryInterface = videoGalleryInterface;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (close) {
            dismiss();
        }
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
    public void onResume() {
        super.onResume();
        // Back key pops the child back stack first, then closes the dialog
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener(){
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is acted on, so a single press is not handled twice for its
                // down and up events. With no child entries the dialog is dismissed and false is
                // returned, leaving the event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()==KeyEvent.ACTION_DOWN){
                    if(getChildFragmentManager().getBackStackEntryCount() > 0) {
                        getChildFragmentManager().popBackStack();
                        return true;
                    } else dismiss();
                }
                return false;
            }
        } );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resumes the caller's video once the holder is gone; instances built without an interface
        // skip this.
        if (videoGalleryInterface != null) videoGalleryInterface.resumeVideoPlayback();
    }

    public static BetsTournamentsHolderFragment newInstance(String id, VideoGalleryInterface videoGalleryInterface) {
        return new BetsTournamentsHolderFragment(id, videoGalleryInterface);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBetsTournamentsHolderBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        // "menu" builds BetsFragment with fromMenu true; every other id builds TournamentsFragment
        // with a null argument. The child is added, not replaced, into wall_sticker_host and is
        // not put on the child back stack.
        if (id.equals("menu")) {
            BetsFragment fragment = BetsFragment.newInstance(true);
            getChildFragmentManager().beginTransaction().add(R.id.wall_sticker_host, fragment).commit();
        } else {
            TournamentsFragment tournamentsFragment = new TournamentsFragment(null);
            getChildFragmentManager().beginTransaction().add(R.id.wall_sticker_host, tournamentsFragment).commit();
        }

        binding.header.vAvatar.setOnClickListener(view -> {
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
}
