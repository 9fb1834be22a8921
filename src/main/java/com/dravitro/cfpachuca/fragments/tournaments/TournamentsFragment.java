/*
 * Shows the tournaments, grouped by category, in a dialog-style fragment. onCreate sets the dialog
 * style, and onStart sets the window animation. onCreateView reads the clubIcons setting and the
 * flags that newInstance puts in the arguments. It then flattens the app-wide category list into
 * header rows and tournament rows for TournamentsAdapter with sticky headers. The header buttons
 * dismiss the dialog or hand off to MainActivity. When the view is destroyed, the callback given
 * at construction is asked to resume video playback.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.maindata.tournaments.Category;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.util.StickyItemDecoration;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.tournaments.TournamentsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentTournamentsBinding;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class TournamentsFragment extends DialogFragment {

    private FragmentTournamentsBinding binding;
    private View view;
    private Context context;
    /**
     * Read from the application store in onCreateView and passed unchanged to the adapter.
     */
    private String clubIcons = "";
    private List<Tournament> tournamentsList;
    private boolean isForBetting;
    private boolean fromMenu;
    private FragmentManager fragmentManager;
    private TournamentsAdapter tournamentsAdapter;
    /**
     * Android recreates a fragment through its no-argument constructor, which leaves this null.
     * onDestroyView then skips the resume call.
     */
    private VideoGalleryInterface videoGalleryInterface;
    public TournamentsFragment(VideoGalleryInterface videoGalleryInterface) {
        this.videoGalleryInterface = videoGalleryInterface;
    }

    public TournamentsFragment() {
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTournamentsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getContext();
        clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        // The flags must be read before prepareRVData, which branches on isForBetting. Without
        // arguments, both flags stay false.
        if (getArguments() != null) {
            fromMenu = getArguments().getBoolean("fromMenu");
            isForBetting = getArguments().getBoolean("isForBetting");
        }

        binding.tvTitle.setText(AppUtil.getTerm("tour_title"));

        prepareRVData();

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        // While enabled, a back press pops the activity's back stack instead of dismissing the
        // dialog.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // getDialog() is null when the fragment is added as a plain fragment rather than shown as
        // a dialog, so the back arrow then does nothing.
        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            Dialog dialog = getDialog();
            if (dialog != null)
                dialog.dismiss();
        });
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The host activity must be a MainActivity for this cast to succeed. The same holds
            // for the sponsor button below.
            if (getActivity() != null)
                ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoGalleryInterface != null) {
            videoGalleryInterface.resumeVideoPlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is set only in onCreateView, and this guard skips the report while it is null.
        if (context != null)
            Util.collectUserStats(context, "40");
    }

    /**
     * The fromBetting parameter is stored under the "isForBetting" key, which is the key
     * onCreateView reads.
     */
    public static TournamentsFragment newInstance(boolean fromBetting, boolean fromMenu,VideoGalleryInterface videoGalleryInterface) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromMenu", fromMenu);
        bundle.putBoolean("isForBetting", fromBetting);
        TournamentsFragment fragment = new TournamentsFragment(videoGalleryInterface);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void prepareRVData() {
        ArrayList<Category> tempTournamentsList = (ArrayList<Category>) MyApplication.getInstance().get("tournamentsList");

        tournamentsList = new ArrayList<>();

        // In betting mode, both headers are hidden and dismiss() is called during view creation.
        // The list below is still built.
        if (isForBetting) {
            binding.rlHeader.setVisibility(View.GONE);
            binding.header.getRoot().setVisibility(View.GONE);
            dismiss();
        } else
            binding.rlHeader.setVisibility(View.VISIBLE);

        //tournaments
        if (tempTournamentsList != null && tempTournamentsList.size() > 0) {
            binding.rlNoData.setVisibility(View.GONE);
            binding.rvTournaments.setVisibility(View.VISIBLE);

            // each category gets a header row followed by its tournaments
            for (int i = 0; i < tempTournamentsList.size(); i++) {
                // Each header row is a synthetic Tournament that carries only the category's icon,
                // icon timestamp and term. Its HEADER view type is what the adapter uses to tell
                // it from a real tournament.
                Tournament tournament1 = new Tournament();
                tournament1.setTournamentIcon(tempTournamentsList.get(i).getCategoryIcon());
                tournament1.setTournamentIconTs(tempTournamentsList.get(i).getCategoryIconTs());
                tournament1.setTournamentTerm(tempTournamentsList.get(i).getCategoryTerm());
                tournament1.setView_type(Tournament.VIEW_TYPE.HEADER);

                tournamentsList.add(tournament1);

                // Each category's tournament list must be non-null for addAll. For example,
                // category A with two tournaments and category B with one give five rows: A, a1,
                // a2, B, b1.
                tournamentsList.addAll(tempTournamentsList.get(i).getTournamentList());
            }
            createAdapter();
        } else {
            binding.rlNoData.setVisibility(View.VISIBLE);
            binding.rvTournaments.setVisibility(View.GONE);
            binding.rlNoDataMain.tvNoGamesAvailable.setText(AppUtil.getTerm(AppConstants.no_data));
        }
    }
    private void createAdapter() {
        fragmentManager = getParentFragmentManager();
        // The parent fragment manager, the clubIcons value and both flags are passed on so the
        // adapter can act on its own rows.
        tournamentsAdapter = new TournamentsAdapter(tournamentsList, context, fragmentManager, clubIcons, isForBetting, fromMenu);
        binding.rvTournaments.setAdapter(tournamentsAdapter);
        binding.rvTournaments.setLayoutManager(new LinearLayoutManager(context));
        // The decoration is built from the adapter so it can use the adapter's header rows for the
        // sticky header.
        StickyItemDecoration decoration = new StickyItemDecoration(tournamentsAdapter);
        binding.rvTournaments.addItemDecoration(decoration);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied on every start, while the dialog window exists. It expects getWindow() to be
            // non-null.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment requires setStyle before the dialog is created, which is why it is called
        // in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }
}
