/*
 * Shows one tournament in a full-screen dialog. On each resume it parses a Tournament from the
 * "tournament" JSON argument, fills the header with the selected season's name and logo, and
 * builds custom tab views. It then creates a pager adapter, or updates it on later calls, and
 * starts a schedule download for the tournament ID. Each successful reply with data received while
 * resumed schedules another download 20 seconds later, so a polling loop runs until onPause
 * cancels the timer. The selected season index is shared through MyApplication under
 * seasonPosition: ChooseLeagueFragment sets it via afterLeagueChange, and onDestroy resets it to
 * 0.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.DownloadCallback;
import com.qualania.network.DownloadSchedule;
import com.qualania.network.homewidget.HomeWidget;
import com.qualania.network.maindata.terms.Season;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.schedule.Schedule;
import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.tournaments.LeaguePagerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentLeagueBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LeagueFragment extends androidx.fragment.app.DialogFragment implements DownloadCallback, ChooseLeagueFragment.AfterLeagueChange {

    private FragmentLeagueBinding binding;
    private View view;
    private Context context;
    /**
     * Parsed again from the arguments on every resume and replaced with an empty object in onStop,
     * so its contents are only meaningful between those callbacks.
     */
    private Tournament tournament;
    private View tabStandings;
    private View tabFixtures;
    private View tabResults;
    private View tabLive;
    /**
     * Taken from the parsed tournament and reused by every scheduled reload.
     */
    private String tournamentId = "";
    /**
     * Holds the latest schedule from a successful download. onStop resets it to an empty Schedule,
     * so after a resume the adapter gets that empty object until the next reply arrives.
     */
    private Schedule schedule;
    /**
     * Once set, the pager gets a leading standings tab, and fixtures, live and results move up one
     * position.
     */
    private boolean standingExists = false;
    private FragmentManager fragmentManager;
    private ArrayList<GroupStandings> groupStandings;
    private String json = "";
    private LeaguePagerAdapter leaguePagerAdapter;
    private Handler scheduleHandler;
    /**
     * Holds the pending reload. It is cancelled in onPause, before each new reload and at the
     * start of prepareAllData, so at most one reload is pending.
     */
    private Timer timer;
    /**
     * The parent given to onCreateView, kept so tab views inflated later in setupLayouts get its
     * layout params without being attached to it.
     */
    private ViewGroup container;
    /**
     * Index into the tournament's seasons list, read from the app-wide seasonPosition value on
     * resume and on season change; 0 selects the first season.
     */
    private int selectedSeason = 0;
    private boolean fromMenu = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        binding = FragmentLeagueBinding.inflate(inflater, viewGroup, false);
        view = binding.getRoot();
        context = getContext();
        fragmentManager = getParentFragmentManager();
        // getBoolean gives false when the key is absent, as with the empty bundle from
        // newInstance.
        fromMenu = getArguments().getBoolean("fromMenu");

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
            this.dismiss();
        });

        // Stored because setupLayouts runs later, from onResume, where the inflation parent is
        // otherwise out of reach.
        this.container = viewGroup;
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog is null when the fragment is shown embedded rather than as a dialog, so the
        // window animation is only set in dialog mode.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run in onCreate, before the dialog is built, for the no-title style and the
        // wide theme to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public void onPause() {
        // Stops the pending reload so no download starts while paused; onResume restarts the chain
        // through prepareAllData.
        if (timer != null) {
            timer.cancel();
        }
        if (scheduleHandler != null) {
            scheduleHandler.removeCallbacksAndMessages(null);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared season choice so the next LeagueFragment opens on the first season.
        MyApplication.getInstance().set(AppConstants.seasonPosition, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops the loaded data. onResume parses the tournament again, but the schedule stays
        // empty until the next download reply.
        schedule = new Schedule();
        tournament = new Tournament();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the season picked earlier, for example in ChooseLeagueFragment, before the layouts
        // are rebuilt, so they index the right season.
        selectedSeason = (int) MyApplication.getInstance().get(AppConstants.seasonPosition);
        prepareAllData();
    }

    /**
     * Rebuilds everything on each resume: parse the tournament, fill the header and tabs, create
     * or update the adapter, then start a schedule download.
     */
    private void prepareAllData() {
        Gson gson = new Gson();
        if (timer != null) {
            timer.cancel();
        }

        // Tournament is passed in as JSON through the arguments
        if (getArguments() != null) {
            json = getArguments().getString("tournament");
            // If the JSON is null or empty, Gson returns null and only the no-data layout is
            // shown.
            tournament = gson.fromJson(json, Tournament.class);

            if (tournament != null) {
                binding.llTournament.setVisibility(View.VISIBLE);
                binding.rlNoData.setVisibility(View.GONE);
                // The season chooser is offered only with two or more seasons; with one, the arrow
                // is hidden and no listener is set.
                if (tournament.getSeasons().size() > 1) {
                    binding.ivMoreLeagues.setVisibility(View.VISIBLE);
                    binding.moreLeaguesClick.setOnClickListener(view -> {
                        // Passes this fragment as the AfterLeagueChange callback, so the choice
                        // comes back through afterLeagueChange.
                        ChooseLeagueFragment filterDialogFragment = new ChooseLeagueFragment(LeagueFragment.this);
                        filterDialogFragment.setChooseLeagueDelegate(tournament);
                        filterDialogFragment.show(fragmentManager, null);
                    });
                } else {
                    binding.ivMoreLeagues.setVisibility(View.GONE);
                }
                tournamentId = tournament.getTournamentID();
            } else {
                binding.rlNoData.setVisibility(View.VISIBLE);
                binding.llTournament.setVisibility(View.GONE);
                // Returning here skips layout setup and the download, so no polling starts without
                // a tournament.
                return;
            }
        }
        setupLayouts(container);
        downloadSchedule(tournamentId);

    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void downloadSchedule(String tournamentId) {
        // Each call builds a new DownloadSchedule with this fragment as its callback, so every
        // reply lands in onDownloadCompleted.
        DownloadSchedule downloadSchedule = new DownloadSchedule(context, this, context.getString(R.string.backend_url));
        // Trigger a download for schedule data
        downloadSchedule.downloadSchedule(tournamentId);
    }


    private void setupLayouts(ViewGroup container) {

        binding.tvLeagueName.setText(tournament.getSeasons().get(selectedSeason).getSeasonTerm());

        // The icon timestamp is both appended to the URL and used as the cache signature, so a
        // changed timestamp loads a new image instead of the cached one. The league placeholder
        // shows while loading and on error.
        Glide.with(context)
                .load(tournament.getTournamentIcon() + "?=" + tournament.getTournamentIconTs())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                .error(R.drawable.league_placeholder)
                .placeholder(R.drawable.league_placeholder)
                .signature(new ObjectKey(tournament.getTournamentIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivLeagueLogo);

        // Inflated with attachToRoot false, so each view stays standalone and can be handed to a
        // tab as its custom view.
        tabFixtures = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabResults = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabLive = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);

        TextView tvFixture = tabFixtures.findViewById(R.id.tvTab);
        TextView tvResults = tabResults.findViewById(R.id.tvTab);
        TextView tvLive = tabLive.findViewById(R.id.tvTab);

        tvLive.setText(AppUtil.getTerm(AppConstants.rankLive));
        tvFixture.setText(AppUtil.getTerm(AppConstants.rankFixtures));
        tvResults.setText(AppUtil.getTerm(AppConstants.rankResults));

        // The standings tab exists only when the selected season has at least one standing group.
        // It starts highlighted because it is the first page.
        if (tournament.getSeasons().get(selectedSeason).getStandings().getGroups().size() > 0) {
            groupStandings = tournament.getSeasons().get(selectedSeason).getStandings().getGroups();
            tabStandings = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
            TextView tvStandings = tabStandings.findViewById(R.id.tvTab);
            tvStandings.setText(AppUtil.getTerm(AppConstants.rankStandings));
            tvStandings.setTextColor(Color.parseColor("#EB741E"));
            standingExists = true;
        }
        createAdapter();

    }


    private void createAdapter() {
        // The pager, transformer, tab mediator and page callback are set up only on the first
        // call. Later calls, from resume or from download replies, only push the current
        // tournament and schedule into the existing adapter.
        if (leaguePagerAdapter == null) {
            leaguePagerAdapter = new LeaguePagerAdapter(fragmentManager, getLifecycle(), tournament, schedule, standingExists, groupStandings, fromMenu);
            binding.viewPager.setUserInputEnabled(true);
            CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
            binding.viewPager.setPageTransformer(compositePageTransformer);
            binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            // Set the adapter to the ViewPager2
            binding.viewPager.setAdapter(leaguePagerAdapter);

            // Attach the TabLayoutMediator to connect the TabLayout and ViewPager2
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    // Tab order is standings, fixtures, live, results when standings exist, and
                    // otherwise fixtures, live, results. Titles match pages only if the adapter
                    // orders its pages the same way.
                    if (standingExists) {
                        if (position == 0) {
                            tab.setCustomView(tabStandings);
                        } else if (position == 1) {
                            tab.setCustomView(tabFixtures);
                        } else if (position == 2) {
                            tab.setCustomView(tabLive);
                        } else if (position == 3) {
                            tab.setCustomView(tabResults);
                        }
                    } else {
                        if (position == 0) {
                            tab.setCustomView(tabFixtures);
                        } else if (position == 1) {
                            tab.setCustomView(tabLive);
                        } else if (position == 2) {
                            tab.setCustomView(tabResults);
                        }
                    }

                }
            });
            // Attaching fills the tabs once. autoRefresh was passed as false, so later adapter
            // data changes do not recreate the tabs or their custom views.
            tabLayoutMediator.attach();
            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Runs on every scroll frame: all tabs are painted white, then the tab of the
                    // pager's current item gets the highlight color. Because it uses
                    // getCurrentItem rather than the scrolled position, the highlight follows the
                    // selected page, not the partly visible one.
                    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                        View view1 = binding.tabLayout.getTabAt(i).getCustomView();
                        TextView tv = view1.findViewById(R.id.tvTab);
                        tv.setTextColor(Color.parseColor("#ffffff"));
                    }


                    int selectedTab = binding.viewPager.getCurrentItem();
                    View view1 = binding.tabLayout.getTabAt(selectedTab).getCustomView();
                    TextView tv = view1.findViewById(R.id.tvTab);
                    tv.setTextColor(Color.parseColor("#EB741E"));


                }
            });
        } else {
            leaguePagerAdapter.updateData(tournament, schedule);
        }
    }

    /**
     * Arguments start empty. Callers put the "tournament" JSON string, and optionally "fromMenu",
     * into them; without the tournament, the no-data layout is shown.
     */
    public static LeagueFragment newInstance() {
        Bundle args = new Bundle();
        LeagueFragment fragment = new LeagueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDownloadCompleted(String output, HomeWidget homeWidget, Schedule schedule) {
        // Replies arriving while the fragment is detached or not visible are dropped. After
        // onDestroyView the fragment is not visible, so the cleared binding is not touched.
        if (isAdded() && isVisible()) {
            // "OK" marks success. Any other output keeps the previous schedule, but the adapter
            // below is still refreshed with it.
            if (output.equals("OK")) {
                if (schedule != null) {
                    this.schedule = schedule;
                    // A new reload is scheduled only after a successful download with data that
                    // arrives while the fragment is resumed. A failure, a null schedule or a reply
                    // after onPause ends the polling loop until the next resume.
                    if (isResumed()) {
                        redownloadSchedule(tournamentId);
                    }
                }
            }
            createAdapter();
        }
    }

    /**
     * The TimerTask runs on the Timer's own background thread, so the next download is started
     * from there 20000 ms later.
     */
    private void redownloadSchedule(String tournamentId) {
        //Trigger download after 20 seconds!
        // A reload still pending from an earlier reply is cancelled, so one chain runs.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                downloadSchedule(tournamentId);
            }
        }, 20000);
    }

    /**
     * Usable only between onCreateView and onDestroyView, since the binding is cleared afterwards.
     */
    public RelativeLayout getRlNotification() {
        return binding.rlNotification;
    }

    @Override
    public void afterLeagueChange(int position) {
        // Stored in MyApplication first so a later onResume, which reads seasonPosition, keeps
        // this choice.
        MyApplication.getInstance().set(AppConstants.seasonPosition, position);
        selectedSeason = (int) MyApplication.getInstance().get(AppConstants.seasonPosition);
        if (leaguePagerAdapter != null) {
            // Only the standings page receives the new season's groups. Tabs are not rebuilt, so
            // whether a standings tab exists still reflects the season seen in setupLayouts.
            leaguePagerAdapter.updateStandingFragment(tournament.getSeasons().get(position).getStandings().getGroups());
        }
        binding.tvLeagueName.setText(tournament.getSeasons().get(selectedSeason).getSeasonTerm());

    }
}
