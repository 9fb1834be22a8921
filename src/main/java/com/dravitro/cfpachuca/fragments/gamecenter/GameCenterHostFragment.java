/*
 * Shows a full-screen dialog of match events, with one pager page per configured competitor,
 * loaded from a remote XML feed. onCreateView wires the header and starts downloadWidgetsXml. A
 * successful response flows through prepareLayout, addData and updateAdapter, and then
 * redownloadWidgetsXml schedules the next download, so the cycle repeats every 20 seconds while
 * the fragment stays added. Each failure path ends in showNoData. MyApplication holds state that
 * outlives the dialog: the competitor ids, the feed header, the last selected tab and the per-tab
 * opened flags, and onDestroyView clears the flags.
 */
package com.dravitro.cfpachuca.fragments.gamecenter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.homepage.History;
import com.qualania.network.maindata.homepage.Live;
import com.qualania.network.maindata.homepage.Next;
import com.qualania.network.maindata.homepage.widgetpojo.ClubEvents;
import com.qualania.network.maindata.homepage.widgetpojo.ClubGameCentarEvent;
import com.qualania.network.maindata.homepage.widgetpojo.ClubRoot;
import com.qualania.network.maindata.homepage.widgetpojo.GameCenter;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentHostGameCenterBinding;
import com.dravitro.cfpachuca.interfaces.VideoGalleryInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The style and theme are set in onCreate, before the dialog is built, and the window animation is
 * set in onStart, once the dialog exists.
 */
public class GameCenterHostFragment extends DialogFragment {

    private FragmentHostGameCenterBinding binding;
    private View                          view;
    /**
     * This is the parent passed to onCreateView. It is used only as the layout parent when
     * inflating tab views, with attachToRoot false, so the views get layout params without being
     * added to it.
     */
    private ViewGroup                     container;
    private Context                       context;
    /**
     * This holds the last parsed feed. It stays null until the first response with a body arrives,
     * and each successful refresh replaces it.
     */
    private ClubRoot                      widgetsXml              = null;

    /**
     * These are the tab definitions from the feed's game center block. Position i here matches
     * page i of the pager and index i of categoriesTabs, tabs and openedTabsList, so all of them
     * must keep the same order and length.
     */
    private ArrayList<ClubGameCentarEvent> gameCenterItemsList    = null;
    private GameCenterFragmentAdapter      gameCenterFragmentAdapter = null;
    private ArrayList<String>              categoriesTabs         = new ArrayList<>();
    /**
     * This holds one flag per tab, set to true once that tab's page has been shown. It is stored
     * in MyApplication under gameCenterOpenedTabsList and stored again after each change.
     */
    private ArrayList<Boolean>             openedTabsList         = null;
    private ArrayList<View>                tabs                   = new ArrayList<>();

    private VideoGalleryInterface videoGalleryInterface = null;

    /**
     * The mediator and page callback are kept between refreshes so the previous ones can be
     * detached before new ones are attached. Otherwise each refresh would stack another mediator
     * and callback on the same pager.
     */
    private TabLayoutMediator             tabLayoutMediator  = null;
    private ViewPager2.OnPageChangeCallback pageChangeCallback = null;

    /**
     * The listener is told to resume video playback when this fragment's view is destroyed.
     */
    public GameCenterHostFragment(VideoGalleryInterface videoGalleryInterface) {
        this.videoGalleryInterface = videoGalleryInterface;
    }

    /**
     * With this constructor the listener stays null, so onDestroyView resumes no playback.
     */
    public GameCenterHostFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = FragmentHostGameCenterBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        this.container = container;

        binding.tvTitle.setText(AppUtil.getTerm("gamecentar_title"));

        binding.header.vBack.setOnClickListener(newV -> {
            Util.handleMultipleClicks(newV);
            if (getDialog() != null) getDialog().dismiss();
        });

        binding.header.vAvatar.setOnClickListener(newV -> {
            Util.handleMultipleClicks(newV);
            // The cast requires the host activity to be MainActivity, which handles both the
            // profile and the sponsor actions.
            if (getActivity() != null) ((MainActivity) getActivity()).userProfileClick();
        });

        binding.header.vSponsor.setOnClickListener(newV -> {
            Util.handleMultipleClicks(newV);
            if (getActivity() != null) ((MainActivity) getActivity()).userAddSponsorClick();
        });

        // The pager is filled only when this asynchronous download answers.
        downloadWidgetsXml();

        return view;
    }

    // ============================================================
    // DOWNLOAD XML
    // ============================================================

    private void downloadWidgetsXml() {
        // The ts parameter is the current time in milliseconds, so every request uses a different
        // URL. enqueue runs the call in the background, and on Android Retrofit delivers the
        // callbacks on the main thread, which the view updates below require.
        RetrofitUtil.getMainXmlService().getWidgetsXml(
                "app_data/event_manager/widget_xml_5.xml?ts=" + String.valueOf(System.currentTimeMillis())
        ).enqueue(new Callback<ClubRoot>() {
            @Override
            public void onResponse(Call<ClubRoot> call, Response<ClubRoot> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        widgetsXml = response.body();
                        MyApplication.getInstance().set(
                                "gameCenterCompetitorIds",
                                response.body().getClubCompetitorsIds());
                        // The order matters. prepareLayout swaps the loading view for the pager,
                        // addData builds and binds the pages, and only then is the next download
                        // scheduled. Because error responses and empty bodies skip this branch,
                        // they end the refresh cycle.
                        prepareLayout();
                        addData();
                        redownloadWidgetsXml();
                    } else {
                        showNoData();
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                    }
                } else {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                    showNoData();
                }
            }

            @Override
            public void onFailure(Call<ClubRoot> call, Throwable t) {
                t.printStackTrace();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), binding.rlNotification, 2000, 500);
                showNoData();
            }
        });
    }

    private void prepareLayout() {
        // Guard: the fragment may have been detached (user navigated away)
        // before this async callback fires, making binding access unsafe.
        if (!isAdded()) return;
        // With no events block the no-data state is shown.
        if (widgetsXml == null || widgetsXml.getEvents() == null) {
            showNoData();
        } else {
            binding.shimmerFrameLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.rlNoGameCenteritems.setVisibility(View.GONE);
        }
    }

    /**
     * This hides the loading placeholder and shows the no-data panel with its localized text. It
     * is reached from every error path and when filtering leaves no events.
     */
    private void showNoData() {
        binding.shimmerFrameLayout.setVisibility(View.GONE);
        binding.rlNoGameCenteritems.setVisibility(View.VISIBLE);
        binding.tvNoData.setText(AppUtil.getTerm("gamecentar_no_data"));
    }

    private void addData() {
        // The header is stored before any check, so it is set even when no pages are built.
        MyApplication.getInstance().set("widgetsHeader", widgetsXml.getHeader());

        GameCenter gameCenter = widgetsXml.getGameCenter();
        ArrayList<ClubEvents> clubEventsList = new ArrayList<>();

        // Without a game center block or an events block, clubEventsList stays empty and the
        // method ends in showNoData.
        if (gameCenter != null && widgetsXml.getEvents() != null) {
            ClubEvents events = widgetsXml.getEvents();

            // The history list is sorted in place by start time, ascending as compareTo orders it.
            // Each tab's history therefore inherits that order, while live and next events keep
            // the feed's order.
            Collections.sort(events.getHistory().getHomeEvents(), (ev1, ev2) ->
                    ev1.getStartTime().compareTo(ev2.getStartTime()));

            gameCenterItemsList = gameCenter.getGameCentarEvents();

            // Split the events into one history/live/next group per game center competitor
            for (int index = 0; index < gameCenterItemsList.size(); index++) {
                String competitorId = gameCenterItemsList.get(index).getCompetitorId();

                History historyEventsData = new History();
                ArrayList<ScheduleEvents> filteredHistoryList = new ArrayList<>();
                for (int i = 0; i < events.getHistory().getHomeEvents().size(); i++) {
                    ScheduleEvents ev = events.getHistory().getHomeEvents().get(i);
                    // An event belongs to a tab when that tab's competitor is the home side or the
                    // away side. For example, with tabs for A and B, A vs C lands only on A's
                    // page, while A vs B appears on both.
                    if (competitorId.equals(ev.getHomeId()) || competitorId.equals(ev.getAwayId())) {
                        filteredHistoryList.add(ev);
                    }
                }
                historyEventsData.setHomeEvents(filteredHistoryList);

                Live liveEventsData = new Live();
                ArrayList<ScheduleEvents> filteredLiveList = new ArrayList<>();
                for (int i = 0; i < events.getLive().getHomeEvents().size(); i++) {
                    ScheduleEvents ev = events.getLive().getHomeEvents().get(i);
                    if (competitorId.equals(ev.getHomeId()) || competitorId.equals(ev.getAwayId())) {
                        filteredLiveList.add(ev);
                    }
                }
                liveEventsData.setHomeEvents(filteredLiveList);

                Next nextEventsData = new Next();
                ArrayList<ScheduleEvents> filteredNextList = new ArrayList<>();
                for (int i = 0; i < events.getNext().getHomeEvents().size(); i++) {
                    ScheduleEvents ev = events.getNext().getHomeEvents().get(i);
                    if (competitorId.equals(ev.getHomeId()) || competitorId.equals(ev.getAwayId())) {
                        filteredNextList.add(ev);
                    }
                }
                nextEventsData.setHomeEvents(filteredNextList);

                ClubEvents clubEventsData = new ClubEvents();
                clubEventsData.setHistory(historyEventsData);
                clubEventsData.setLive(liveEventsData);
                clubEventsData.setNext(nextEventsData);

                clubEventsList.add(clubEventsData);
            }
        }

        // hasEvents becomes true when any group of any tab is non-empty. For example, two tabs
        // whose only event is one live match on the second tab still show the pager, with the
        // first page empty.
        boolean hasEvents = false;
        for (int i = 0; i < clubEventsList.size(); i++) {
            if (clubEventsList.get(i).getHistory().getHomeEvents().size() > 0) hasEvents = true;
            if (clubEventsList.get(i).getLive().getHomeEvents().size()    > 0) hasEvents = true;
            if (clubEventsList.get(i).getNext().getHomeEvents().size()    > 0) hasEvents = true;
        }

        if (clubEventsList.size() > 0 && hasEvents) {
            updateAdapter(clubEventsList);
        } else {
            showNoData();
        }
    }

    private void updateAdapter(ArrayList<ClubEvents> clubEventsList) {
        // Guard: avoid any binding access when the fragment has been detached.
        if (!isAdded()) return;
        // The flags come from an earlier refresh of the same dialog. onDestroyView clears them, so
        // a newly opened dialog starts with every flag false.
        openedTabsList = (ArrayList<Boolean>) MyApplication.getInstance().get(AppConstants.gameCenterOpenedTabsList);

        // The stored list is rebuilt when the tab count changed. For example, 3 saved flags and 4
        // tabs in the new feed give 4 fresh false flags, which keeps flag indexes aligned with
        // pages.
        if (openedTabsList == null || openedTabsList.size() != gameCenterItemsList.size()) {
            openedTabsList = new ArrayList<>();
            for (int i = 0; i < gameCenterItemsList.size(); i++) {
                openedTabsList.add(false);
            }
            MyApplication.getInstance().set(AppConstants.gameCenterOpenedTabsList, openedTabsList);
        }

        // A refresh with the same page count updates the existing adapter, so the pager stays on
        // its page. A different count gets a new adapter, set up with the same pager settings as
        // the first time.
        if (gameCenterFragmentAdapter == null) {
            gameCenterFragmentAdapter = new GameCenterFragmentAdapter(this, clubEventsList);
            binding.viewPager.setUserInputEnabled(true);
            binding.viewPager.setPageTransformer(new CompositePageTransformer());
            binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            binding.viewPager.setSaveFromParentEnabled(false);
            binding.viewPager.setAdapter(gameCenterFragmentAdapter);
        } else {
            if (clubEventsList.size() == gameCenterFragmentAdapter.getOldData().size()) {
                gameCenterFragmentAdapter.updateData(clubEventsList);
            } else {
                gameCenterFragmentAdapter = new GameCenterFragmentAdapter(this, clubEventsList);
                binding.viewPager.setUserInputEnabled(true);
                binding.viewPager.setPageTransformer(new CompositePageTransformer());
                binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
                binding.viewPager.setSaveFromParentEnabled(false);
                binding.viewPager.setAdapter(gameCenterFragmentAdapter);
            }
        }

        // Labels and tab views are rebuilt on every refresh so they match the current
        // gameCenterItemsList before the mediator reads them by position.
        categoriesTabs.clear();
        tabs.clear();

        for (ClubGameCentarEvent filterItem : gameCenterItemsList) {
            categoriesTabs.add(filterItem.getTerm());
        }

        for (String itemName : categoriesTabs) {
            View tabItem = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
            TextView tvTab = tabItem.findViewById(R.id.tvTab);
            tvTab.setText(itemName);
            tvTab.setTextColor(Color.parseColor("#ffffff"));
            tabs.add(tabItem);
        }

        // A single competitor needs no tab strip, so only its page is shown.
        if (categoriesTabs.size() > 1) {
            binding.tabLayoutGameCenter.setVisibility(View.VISIBLE);
        } else {
            binding.tabLayoutGameCenter.setVisibility(View.GONE);
        }

        if (tabLayoutMediator != null) tabLayoutMediator.detach();
        // The arguments false and true turn off automatic tab rebuilding on adapter changes and
        // turn on smooth scrolling when a tab is tapped. Tabs are rebuilt here instead, because a
        // new mediator is made on every refresh.
        tabLayoutMediator = new TabLayoutMediator(binding.tabLayoutGameCenter, binding.viewPager, false, true,
                (tab, position) -> tab.setCustomView(tabs.get(position)));
        tabLayoutMediator.attach();

        // Each refresh replaces the callback registered on the pager by the previous one.
        if (pageChangeCallback != null) binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        // onPageScrolled fires repeatedly during a swipe and again after layout, so the highlight
        // follows the pager. The scrolled position is saved as the last tab and every tab is reset
        // to white regular. Then the current item is marked as opened and drawn in orange medium.
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                MyApplication.getInstance().set(AppConstants.gameCenterTab, position);

                for (int i = 0; i < binding.tabLayoutGameCenter.getTabCount(); i++) {
                    TextView tv = binding.tabLayoutGameCenter.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    tv.setTextColor(getResources().getColor(R.color.white));
                    tv.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_regular));
                }

                int selectedPosition = binding.viewPager.getCurrentItem();

                // The current item can index this list because the pager and the list both have
                // one entry per tab.
                openedTabsList.set(selectedPosition, true);
                MyApplication.getInstance().set(AppConstants.gameCenterOpenedTabsList, openedTabsList);

                TextView tv = binding.tabLayoutGameCenter.getTabAt(selectedPosition).getCustomView().findViewById(R.id.tvTab);
                tv.setTextColor(getResources().getColor(R.color.main_orange_color));
                tv.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_medium));
            }
        };
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback);

        // The saved tab, written by the callback in earlier refreshes or dialogs, is restored only
        // if it still exists. For example, a saved tab 3 with only 2 tabs now leaves the pager
        // where it is.
        if (MyApplication.getInstance().get(AppConstants.gameCenterTab) != null) {
            int gameSelectedTab = (int) MyApplication.getInstance().get(AppConstants.gameCenterTab);

            if (gameSelectedTab < gameCenterItemsList.size()) {
                binding.viewPager.setCurrentItem((int) MyApplication.getInstance().get(AppConstants.gameCenterTab));
                TextView tv = binding.tabLayoutGameCenter.getTabAt(gameSelectedTab).getCustomView().findViewById(R.id.tvTab);
                tv.setTextColor(getResources().getColor(R.color.main_orange_color));
                tv.setTypeface(ResourcesCompat.getFont(context, R.font.oswald_medium));
            }
        }
    }

    private Timer timer;

    /**
     * This schedules a single download 20000 ms later on the Timer's own thread. Each successful
     * download calls this method again, which gives a repeating refresh. Once the fragment is no
     * longer added, the task only drops the timer reference and the chain stops.
     */
    private void redownloadWidgetsXml() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isAdded()) {
                    downloadWidgetsXml();
                } else {
                    timer = null;
                }
            }
        }, 20000);
    }

    // ============================================================
    // LIFECYCLE
    // ============================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog title bar and WideDialog supplies the window theme.
        // setStyle has to run before the dialog is created.
        int style = DialogFragment.STYLE_NO_TITLE, theme = R.style.WideDialog;
        setStyle(style, theme);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The window exists only after the dialog is built, so the animations are set here.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flags makes the next dialog start with no tab opened. The saved selected
        // tab is kept, so the next dialog returns to it.
        MyApplication.getInstance().set(AppConstants.gameCenterOpenedTabsList, null);

        if (videoGalleryInterface != null) videoGalleryInterface.resumeVideoPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is assigned in onCreateView, so stats are collected only after a view has been
        // created.
        if (context != null) {
            Util.collectUserStats(context, "57");
        }
    }
}
