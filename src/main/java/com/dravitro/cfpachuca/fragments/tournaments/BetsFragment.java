/*
 * Shows a full-width dialog of betting views: a title, a header with avatar, sponsor and back
 * actions, and a ViewPager2 whose pages come from FantasyPagerAdapter and whose tabs use custom
 * views inflated here. onCreateView reads the arguments and wires the header and a back callback.
 * setupLayouts then picks the title and tab labels, and createAdapter builds the pager, links it
 * to the TabLayout and recolors the tab labels as pages move. The fromProfile value chooses
 * between a two-tab profile layout and the five-tab default. It must be read before createAdapter,
 * since both the adapter and the tab mapping use it.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.tournaments.FantasyPagerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentBetsBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class BetsFragment extends DialogFragment {

    private FragmentBetsBinding binding;
    private View view;
    private FantasyPagerAdapter fantasyPagerAdapter;
    /**
     * Never changed in this class; it is always passed as true to FantasyPagerAdapter.
     */
    private boolean isForBetting = true;
    private Context context;
    private ViewGroup container;
    /**
     * Custom tab views, one per label; each is inflated from the same layout and only its tvTab
     * text differs.
     */
    private View tabAllMatches, tabUpcoming, tabInPlay, tabHistory, tabRanking;
    private boolean refreshData = true;
    /**
     * Starts at -1 and is replaced in setupLayouts whenever arguments exist. Bundle.getInt gives 0
     * for a missing key, so an instance from newInstance, which only stores fromMenu, ends up with
     * 0 and the five-tab layout.
     */
    private int fromProfile = -1;
    private boolean fromMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBetsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = getContext();
        this.container = container;

        // getBoolean returns false for a missing key, so fromMenu is true only for instances built
        // with newInstance(true).
        if (getArguments() != null) fromMenu = getArguments().getBoolean("fromMenu");

        // Default title; setupLayouts may replace it with the profile title.
        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.fantasy_title));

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

        setupLayouts(container);

        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back presses pop the activity's fragment back stack instead of calling
                // dismiss(). The callback is registered with the view lifecycle owner, so it is
                // removed once this view is destroyed.
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set in onStart because the dialog's window exists by then; it gives both the entry
            // and exit animation.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is created, for the style to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(context != null) {
            // Reports a usage stat each time the dialog resumes; context is set in onCreateView,
            // so nothing is sent before a view exists.
            Util.collectUserStats(context, "51");
        }
    }

    private void setupLayouts(ViewGroup container) {
        if (getArguments() != null) {
            fromProfile = getArguments().getInt("fromProfile");
        }
        // Profile mode (fromProfile == 1) hides the shared header and shows llBack instead, whose
        // click dismisses the dialog like the header's back view does.
        if (fromProfile == 1) {
            binding.tvTitle.setText(AppUtil.getTerm("profile_all_bets"));
            binding.header.getRoot().setVisibility(View.GONE);
            binding.llBack.setVisibility(View.VISIBLE);
            binding.llBack.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);
                dismiss();
            });
        } else {
            binding.tvTitle.setText(AppUtil.getTerm(AppConstants.fantasy_title));
        }

        // The container is passed only for layout parameters and the views are not attached,
        // because TabLayout takes them as custom views.
        tabAllMatches = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabUpcoming = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabInPlay = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabHistory = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabRanking = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);

        TextView tabAllText = tabAllMatches.findViewById(R.id.tvTab);
        TextView tabUpcoming_ = tabUpcoming.findViewById(R.id.tvTab);
        TextView tabInPlay_ = tabInPlay.findViewById(R.id.tvTab);
        TextView tabHistory_ = tabHistory.findViewById(R.id.tvTab);
        TextView tabRanking_ = tabRanking.findViewById(R.id.tvTab);

        tabAllText.setText(AppUtil.getTerm(AppConstants.fantasy_all_matches));
        tabUpcoming_.setText(AppUtil.getTerm(AppConstants.fantasy_upcoming));
        tabInPlay_.setText(AppUtil.getTerm(AppConstants.fantasy_in_play));
        tabHistory_.setText(AppUtil.getTerm(AppConstants.fantasy_history));
        tabRanking_.setText(AppUtil.getTerm(AppConstants.fantasy_ranking));

        // createAdapter needs the child fragment manager and the fragment's lifecycle, so it runs
        // only while the fragment is added.
        if (isAdded())
            createAdapter();
    }

    private void createAdapter() {

        fantasyPagerAdapter = new FantasyPagerAdapter(getChildFragmentManager() , getLifecycle(), isForBetting, fromProfile, fromMenu);
        // Swiping is turned off, so pages change only through tab selection.
        binding.betsViewPager.setUserInputEnabled(false);
        binding.betsViewPager.setPageTransformer(new CompositePageTransformer());
        binding.betsViewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.betsViewPager.setAdapter(fantasyPagerAdapter);
        // autoRefresh is false, so the tabs are filled once here and not rebuilt if the adapter's
        // data changes; smooth scrolling is on. In profile mode position 0 shows In Play and 1
        // shows History. Otherwise positions 0 to 4 map in order to All, Upcoming, In Play,
        // History and Ranking, and any other position keeps the default tab.
        new TabLayoutMediator(binding.tabLayoutBets, binding.betsViewPager, false, true,(tab, position) -> {
            if (fromProfile == 1) {
                if (position == 0) tab.setCustomView(tabInPlay);
                else if (position == 1) tab.setCustomView(tabHistory);
                else return;
            } else {
                if (position == 0) tab.setCustomView(tabAllMatches);
                else if (position == 1) tab.setCustomView(tabUpcoming);
                else if (position == 2) tab.setCustomView(tabInPlay);
                else if (position == 3) tab.setCustomView(tabHistory);
                else if (position == 4) tab.setCustomView(tabRanking);
                else return;
            }
        }).attach();

        binding.betsViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // Runs on every scroll step: all labels are reset to white, then the label of the
                // pager's current item gets the highlight color, so one tab stands out.
                for (int i = 0; i < binding.tabLayoutBets.getTabCount(); i++) {

                    TextView tabText = binding.tabLayoutBets.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    tabText.setTextColor(Color.parseColor("#ffffff"));

                }

                int selectedPosition = binding.betsViewPager.getCurrentItem();
                TextView tabText = binding.tabLayoutBets.getTabAt(selectedPosition).getCustomView().findViewById(R.id.tvTab);

                tabText.setTextColor(Color.parseColor("#EB741E"));

            }
        });
    }

    /**
     * Only fromMenu is stored; with no fromProfile key the fragment shows the default five-tab
     * layout.
     */
    public static BetsFragment newInstance(boolean fromMenu) {
        Bundle args = new Bundle();
        args.putBoolean("fromMenu", fromMenu);
        BetsFragment fragment = new BetsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
