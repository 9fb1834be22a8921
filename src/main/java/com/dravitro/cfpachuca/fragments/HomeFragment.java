/*
 * Builds and keeps current the scrollable home screen. HomeFragment reads the home page data and
 * the match-widget data held in MyApplication, turns each section into a HomeAdapter item with an
 * order number, and gives the adapter to the RecyclerView. refreshData is the entry point: it
 * rebuilds the adapter, fills it through addData, and starts a 20-second live-widget poll when
 * addData found a live game. A separate 60-second task, or a pull-to-refresh, downloads the home
 * data and then the widget data again, one after the other, and rebuilds the list. The fragment
 * also answers the adapter's callbacks for likes, comments, shares, quizzes and games, and writes
 * solved ids into the lists kept in MyApplication under the keys addData checks.
 */
package com.dravitro.cfpachuca.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Fade;

import com.qualania.network.RetrofitUtil;
import com.qualania.network.maindata.Advertising;
import com.qualania.network.maindata.Campaign;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.MainNews;
import com.qualania.network.maindata.homepage.HighlightedNews;
import com.qualania.network.maindata.homepage.HomeLineUpDetail;
import com.qualania.network.maindata.homepage.HomeRadioDetail;
import com.qualania.network.maindata.homepage.HomeXml;
import com.qualania.network.maindata.homepage.HomeYoutubeDetail;
import com.qualania.network.maindata.homepage.MediaInfoHome;
import com.qualania.network.maindata.homepage.widgetpojo.ClubCompetitorsIds;
import com.qualania.network.maindata.homepage.widgetpojo.ClubLiveLineup;
import com.qualania.network.maindata.homepage.widgetpojo.ClubRoot;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.maindata.tournaments.GroupStandings;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.network.profile.UserSettings;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Notification;
import com.qualania.util.SharedSettings;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.network.userAdd.QuizId;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.activities.YoutubeLiveStreamActivity;
import com.dravitro.cfpachuca.activities.rtmpstream.LiveStreamRtmpPlayerActivity;
import com.dravitro.cfpachuca.adapters.home.AdvertisingItem;
import com.dravitro.cfpachuca.adapters.home.AllNewsItem;
import com.dravitro.cfpachuca.adapters.home.BannerPictureItem;
import com.dravitro.cfpachuca.adapters.home.BannerVideoItem;
import com.dravitro.cfpachuca.adapters.home.GalleryLineupItem;
import com.dravitro.cfpachuca.adapters.home.GameHomeDirectionGameItem;
import com.dravitro.cfpachuca.adapters.home.GameHomeLinkingItem;
import com.dravitro.cfpachuca.adapters.home.HighLightedItem;
import com.dravitro.cfpachuca.adapters.home.HomeAdapter;
import com.dravitro.cfpachuca.adapters.home.HomeExclusiveNewsItem;
import com.dravitro.cfpachuca.adapters.home.HomeTableItem;
import com.dravitro.cfpachuca.adapters.home.HomeTournamentWidgetItem;
import com.dravitro.cfpachuca.adapters.home.HomeWidgetItem;
import com.dravitro.cfpachuca.adapters.home.LatestGalleryItem;
import com.dravitro.cfpachuca.adapters.home.LatestNewsItem;
import com.dravitro.cfpachuca.adapters.home.LatestUserGalleryItem;
import com.dravitro.cfpachuca.adapters.home.LatestVideoItem;
import com.dravitro.cfpachuca.adapters.home.LatestVideosItem;
import com.dravitro.cfpachuca.adapters.home.LineUpItem;
import com.dravitro.cfpachuca.adapters.home.LineUpServerItem;
import com.dravitro.cfpachuca.adapters.home.NotificationItem;
import com.dravitro.cfpachuca.adapters.home.PodcastItem;
import com.dravitro.cfpachuca.adapters.home.PollItem;
import com.dravitro.cfpachuca.adapters.home.QuizItem;
import com.dravitro.cfpachuca.adapters.home.RadioItem;
import com.dravitro.cfpachuca.adapters.home.StickersItem;
import com.dravitro.cfpachuca.adapters.home.SurveyItem;
import com.dravitro.cfpachuca.adapters.home.TikTokStoriesItem;
import com.dravitro.cfpachuca.adapters.home.VideoStoriesHomeItem;
import com.dravitro.cfpachuca.adapters.home.WallpaperItem;
import com.dravitro.cfpachuca.adapters.home.YoutubeLiveItem;
import com.dravitro.cfpachuca.databinding.FragmentHomeBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.fragments.podcast.PodcastFragment;
import com.dravitro.cfpachuca.fragments.radio.RadioFragment;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.interfaces.QuizInterface;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment implements every callback interface itself and passes this to the adapter and
 * dialogs for each role, so actions on any home item come back to this class.
 */
public class HomeFragment extends Fragment implements NoBetsInterface, ReactionsInterface, GalleryActionsInterface, NewsActionsInterface, GameRefreshInterface, QuizInterface {

    private FragmentHomeBinding binding;
    private HomeAdapter homeAdapter;
    private FragmentManager fragmentManager;
    /**
     * Working copy of the home page data kept in MyApplication under "homePage". refreshData and
     * redownloadHomeScreen replace it, and addData both reads its sections and removes or marks
     * entries in them.
     */
    private HomeXml homeXml;
    /**
     * Working copy of the match-widget data kept under "widgetsXml". Each widget download and each
     * live poll replace it, and the 60-second start check reads its upcoming and live events.
     */
    private ClubRoot widgetsXml;
    /**
     * Set to true whenever addData or refreshLiveWidgets puts a live event into a widget list.
     * prepareLiveGameUpdateTask starts the poll only when it is true, and redownloadWidgetsXml
     * resets it to false before rebuilding so the new data decides it again.
     */
    private boolean liveGameActive = false;
    private View view;
    private Context context;
    /**
     * These three point at this fragment and are what the adapter, the news dialog and the like
     * request receive as their handlers.
     */
    private ReactionsInterface reactionsInterface;
    private GalleryActionsInterface galleryActionsInterface;
    private NewsActionsInterface newsActionsInterface;
    /**
     * Timer and task of the 20-second live-widget poll. They are null until
     * prepareLiveGameUpdateTask runs with a live game, and onStop sets them back to null.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Timer and task of the 60-second check for the next game's start. They cancel and clear
     * themselves once that game has started or the fragment is no longer added.
     */
    private Timer timerStartingLive;
    private TimerTask timerTaskStartingLive;
    /**
     * Obtained with this fragment as owner, so it lives as long as the fragment. onLikeAction asks
     * the same provider and owner for the same class.
     */
    private MainActivityViewModel mainActivityViewModel;

    /**
     * Creates the fragment with an empty arguments Bundle; nothing in this class reads its
     * arguments.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    int scrollToPosition = 0;

    /**
     * Inflates the layout, points the three handler fields at this fragment, builds the list
     * through refreshData and starts the 60-second start check, then acts on a pending push. A
     * stored news id opens that news; otherwise a stored page index opens the first video, radio
     * or podcast of the home data. A pending value is reset to an empty string once it has been
     * acted on, so a handled push does not reopen on the next view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // context is the inflated view's context; the error notifications further down cast it to
        // MainActivity, so the fragment must be hosted by that activity.
        view = binding.getRoot();
        context = view.getContext();
        // The parent manager holds this fragment, so the news dialog, the radio dialog and the
        // podcast screen are added beside the home screen rather than inside it.
        fragmentManager = getParentFragmentManager();
        reactionsInterface = this;
        galleryActionsInterface = this;
        newsActionsInterface = this;


        // Created before refreshData because prepareAdapter passes it into every new HomeAdapter.
        mainActivityViewModel = new ViewModelProvider(this).get(MainActivityViewModel.class);


        // refreshData must run first: it loads homeXml and widgetsXml, which the pushed pages
        // below and the 60-second check in checkLiveGameSoon read.
        refreshData();
        checkLiveGameSoon();

        // Both push keys are cast to String and compared with equals, so each must hold a non-null
        // String. A non-empty news id is handled first; the page index is looked at only when no
        // news id is pending.
        if (!((String) MyApplication.getInstance().get(Constants.push_news_id)).equals("")) {
            // With no MainNews in the store, or no news whose id matches, the pending id stays as
            // it is and is tried again on the next view creation.
            MainNews mainNews = (MainNews) MyApplication.getInstance().get(AppConstants.mainNews);
            if (mainNews != null) {
                for (HomeNews news : mainNews.getHomeNewsArrayList()) {
                    if (((String) MyApplication.getInstance().get(Constants.push_news_id)).equals(news.getNewsID())) {
                        // News of user level 1 opens only for a user that
                        // AppUtil.checkIfUserIsConfAndLoggedIn accepts; any other level opens
                        // directly. The id is cleared once the matching news is found, even when
                        // the level-1 check refuses it, and the search stops at the first match.
                        if (news.getUserLevel() == 1) {
                            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                                openNewsDetails(news, this, true, 0);
                            }
                        } else {
                            openNewsDetails(news, this, true, 0);
                        }
                        MyApplication.getInstance().set(Constants.push_news_id, "");
                        break;
                    }
                }
            }
        } else if (!((String) MyApplication.getInstance().get(Constants.push_app_page_index)).equals("")) {
            // Codes "910", "920" and "930" open the first live video, radio or podcast detail of
            // homeXml. The index is reset only inside a branch that opened something, so an empty
            // section or another code leaves it pending. These branches read homeXml directly and
            // rely on refreshData having loaded it from the store.
            switch ((String) MyApplication.getInstance().get(Constants.push_app_page_index)) {
                case "910":
                    if (homeXml.getHomeYoutube().getHomeYoutubeDetails().size() > 0) {
                        // Media type "0" takes the video id as the text after "watch?v=" in the
                        // link, so the link must contain that marker; a link ending in
                        // watch?v=abc123 yields abc123. Media type "6" sends the whole link to the
                        // stream player, and any other type opens nothing and leaves the index
                        // set.
                        if (homeXml.getHomeYoutube().getHomeYoutubeDetails().get(0).getMediaType().equals("0")) {
                            String videoID = homeXml.getHomeYoutube().getHomeYoutubeDetails().get(0).getLink().split("watch\\?v=")[1];
                            Intent intent = new Intent(context, YoutubeLiveStreamActivity.class);
                            intent.putExtra("KEY_VIDEO_ID", videoID);
                            intent.putExtra("video_id", homeXml.getHomeYoutube().getHomeYoutubeDetails().get(0).getId());
                            context.startActivity(intent);
                            MyApplication.getInstance().set(Constants.push_app_page_index, "");
                        } else if (homeXml.getHomeYoutube().getHomeYoutubeDetails().get(0).getMediaType().equals("6")) {
                            Intent intent = new Intent(context, LiveStreamRtmpPlayerActivity.class);
                            intent.putExtra("videoUrl", homeXml.getHomeYoutube().getHomeYoutubeDetails().get(0).getLink());
                            intent.putExtra("videoId", homeXml.getHomeYoutube().getHomeYoutubeDetails().get(0).getId());
                            context.startActivity(intent);
                            MyApplication.getInstance().set(Constants.push_app_page_index, "");
                        }
                    }
                    break;
                case "920":
                    if (homeXml.getHomeRadio().getHomeRadioDetails().size() > 0) {
                        // The first radio detail travels to the dialog as a Gson JSON string under
                        // the key "object", which is how RadioFragment receives it.
                        RadioFragment dialogFragment = new RadioFragment();
                        Bundle bundle = new Bundle();
                        String myJson = new Gson().toJson(homeXml.getHomeRadio().getHomeRadioDetails().get(0));
                        bundle.putString("object", myJson);
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(fragmentManager, "radio_screen");
                        MyApplication.getInstance().set(Constants.push_app_page_index, "");
                    }
                    break;
                case "930":
                    if (homeXml.getPodcast().getPodcastDetails().size() > 0) {
                        // The podcast screen replaces the content of R.id.fragment_main with
                        // custom enter and exit animations and is put on the back stack under
                        // AppConstants.homePages, so Back pops it and returns to the home screen.
                        PodcastFragment podcastFragment = new PodcastFragment(null);
                        Bundle bundle = new Bundle();
                        String myJson = new Gson().toJson(homeXml.getPodcast().getPodcastDetails().get(0));
                        bundle.putString("object", myJson);
                        podcastFragment.setArguments(bundle);

                        fragmentManager.beginTransaction()
                                .setCustomAnimations(R.anim.enter_from_right_animation, R.anim.exit_to_left_animation, R.anim.enter_from_left, R.anim.exit_from_right_animation)
                                .replace(R.id.fragment_main, podcastFragment)
                                .addToBackStack(AppConstants.homePages).commit();
                        MyApplication.getInstance().set(Constants.push_app_page_index, "");
                    }
                    break;
            }

        }


        return view;
    }

    /**
     * Reports a user stat with code "10" on every resume; the context check skips it when
     * onCreateView has not run yet.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (context != null)
            Util.collectUserStats(context, "10");
    }


    /**
     * Reloads both working copies from MyApplication and rebuilds the list. The order matters:
     * prepareAdapter must come before addData, whose helpers call homeAdapter.addItem directly,
     * and addData must come before prepareLiveGameUpdateTask because it sets liveGameActive, which
     * decides whether the poll starts. Each call also installs a new pull-to-refresh listener on
     * the same layout.
     */
    public void refreshData() {
        homeXml = (HomeXml) MyApplication.getInstance().get("homePage");
        widgetsXml = (ClubRoot) MyApplication.getInstance().get("widgetsXml");
        prepareAdapter();
        addData();
        prepareLiveGameUpdateTask();
        setSwipeRefresh();
    }

    /**
     * Asks the current adapter to refresh its advertising banners; does nothing before
     * onCreateView has built the adapter.
     */
    public void refreshBanners() {
        if (homeAdapter != null) {
            homeAdapter.refreshAdvertisingBanners();
        }
    }

    /**
     * Shows the news detail dialog with the news as Gson JSON under "homeNews", the showComments
     * flag and the adapter position, so the dialog can report back which item changed. The given
     * interface, not necessarily this fragment, is the one that receives the read notice.
     */
    private void openNewsDetails(HomeNews news, NewsActionsInterface newsActionsInterface, boolean showComments, int position) {
        NewsDetailsDialogFragment newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(newsActionsInterface);
        String myJson = new Gson().toJson(news);
        Bundle bundle = new Bundle();
        bundle.putString("homeNews", myJson);
        bundle.putBoolean("showComments", showComments);
        bundle.putInt("adapterPosition", position);
        newsDetailsDialogFragment.setArguments(bundle);
        newsDetailsDialogFragment.setEnterTransition(new Fade());
        newsDetailsDialogFragment.show(fragmentManager, "news_details");

        // The read notice is sent only for a user that checkIfUserIsConfAndLoggedInWithoutPopup
        // accepts, and it is sent right after the dialog is shown, not when it closes.
        if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
            newsActionsInterface.onNewsRead(news.getNewsID(), position);
        }
    }


    /**
     * Pull-to-refresh stops the current adapter's advertising timer before downloading, since a
     * successful download chain replaces that adapter with a new one built by prepareAdapter.
     */
    private void setSwipeRefresh() {
        binding.swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        stopAdvertisingTimer();
                        redownloadHomeScreen();
                    }
                }
        );
    }

    /**
     * Downloads the compressed home data with the current time in milliseconds as the ts query, so
     * each request URL differs. On success the body is stored under "homePage", becomes homeXml,
     * and the widget download follows; the list is rebuilt only after that second download
     * succeeds. A failed or unsuccessful response changes nothing.
     */
    public void redownloadHomeScreen() {
        Call<HomeXml> call = RetrofitUtil.getMainXmlService().getHomeData("app_data/home_xml_5.gz?ts=" + String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<HomeXml>() {
            @Override
            public void onResponse(Call<HomeXml> call, Response<HomeXml> response) {
                if (response.isSuccessful()) {
                    // The home data is stored before the widget download starts, so the addData
                    // run from that download's callback finds the new home data in the field.
                    MyApplication.getInstance().set("homePage", response.body());
                    homeXml = response.body();
                    redownloadWidgetsXml();
                }
            }

            @Override
            public void onFailure(Call<HomeXml> call, Throwable t) {

            }
        });
        // The refresh spinner is cleared as soon as the call is queued, because enqueue returns at
        // once; it does not wait for either download to finish.
        if (binding.swipeRefresh != null) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Downloads the widget data with the same ts query. A successful body is stored under three
     * keys, the whole data, its competitor ids and its header, and addData later reads
     * "widgetsXml" and "gameCenterCompetitorIds" back from the store; then the adapter is rebuilt
     * and refilled.
     */
    private void redownloadWidgetsXml() {
        Call<ClubRoot> callWidgets = RetrofitUtil.getMainXmlService().getWidgetsXml("app_data/event_manager/widget_xml_5.xml?ts=" + String.valueOf(System.currentTimeMillis()));
        callWidgets.enqueue(new Callback<ClubRoot>() {
            @Override
            public void onResponse(Call<ClubRoot> call, Response<ClubRoot> response) {
                if (response.isSuccessful()) {
                    widgetsXml = response.body();
                    MyApplication.getInstance().set("widgetsXml", response.body());
                    MyApplication.getInstance().set("gameCenterCompetitorIds", response.body().getClubCompetitorsIds());
                    MyApplication.getInstance().set("widgetsHeader", response.body().getHeader());

                    prepareAdapter();
                    // liveGameActive is reset so addData recomputes it from the new widget data.
                    // The poll is started only when no timer exists; a poll already running is
                    // kept and fetches the widget data itself on its next tick.
                    liveGameActive = false;
                    addData();
                    if (timer == null) {
                        prepareLiveGameUpdateTask();
                    }
                }
            }

            @Override
            public void onFailure(Call<ClubRoot> call, Throwable t) {

                // A failed widget download leaves the current list, widgetsXml and liveGameActive
                // as they were.
                t.printStackTrace();
            }
        });
    }

    /**
     * Rebuilds the home and special match widgets from freshly polled data and passes them to
     * addUpdateHomeWidgetItem and addUpdateTournamentWidgetItem instead of rebuilding the adapter.
     * It repeats the widget part of addData but adds no lineup item, and it only ever sets
     * liveGameActive, never clears it, so the flag stays true once a live game was seen.
     */
    private void refreshLiveWidgets(ClubRoot widgetsXml) {
        if (widgetsXml != null) {
            // The competitor ids and widget header are stored first; without a stored "mainHeader"
            // no widget is built, since the header holds the enable flags and the per-group
            // limits.
            Header header =  (Header) MyApplication.getInstance().get("mainHeader");
            MyApplication.getInstance().set("gameCenterCompetitorIds", widgetsXml.getClubCompetitorsIds());
            MyApplication.getInstance().set("widgetsHeader", widgetsXml.getHeader());
            if (header != null) {
                // The home widget is built only when the header flag is the string "1" and the
                // data has an events block; each of its three groups may be missing.
                if (header.getHomeWidgetEnabled().equals("1") && widgetsXml.getEvents() != null) {
                    ArrayList<ScheduleEvents> scheduleEventsArrayList = new ArrayList<>();
                    if (widgetsXml.getEvents().getHistory() != null && widgetsXml.getEvents().getHistory().getHomeEvents() != null) {
                        // History is sorted in place by start time, comparing the time strings as
                        // text; that matches time order when all share a fixed-width pattern such
                        // as the yyyy-MM-dd HH:mm:ss that checkLiveGameSoon parses.
                        Collections.sort(widgetsXml.getEvents().getHistory().getHomeEvents(), new Comparator<ScheduleEvents>() {
                            @Override
                            public int compare(ScheduleEvents scheduleEvents, ScheduleEvents t1) {
                                return scheduleEvents.getStartTime().compareTo(t1.getStartTime());
                            }
                        });
                        // The history limit keeps the latest entries, from the tail of the sorted
                        // list. Example: 7 past games with a limit of 3 take indexes 4, 5 and 6;
                        // with 3 or fewer games all are taken. Each taken event is tagged 0 on the
                        // event object itself.
                        int limitHistory = header.getHomeWidgetLimitHistory();
                        if (widgetsXml.getEvents().getHistory().getHomeEvents().size() <= limitHistory) {
                            for (ScheduleEvents scheduleEvents : widgetsXml.getEvents().getHistory().getHomeEvents()) {
                                scheduleEvents.setHistoryLivePregame(0);
                                scheduleEventsArrayList.add(scheduleEvents);
                            }
                        } else {
                            for (int i = widgetsXml.getEvents().getHistory().getHomeEvents().size() - limitHistory; i < widgetsXml.getEvents().getHistory().getHomeEvents().size(); i++) {
                                widgetsXml.getEvents().getHistory().getHomeEvents().get(i).setHistoryLivePregame(0);
                                scheduleEventsArrayList.add(widgetsXml.getEvents().getHistory().getHomeEvents().get(i));
                            }
                        }
                    }
                    if (widgetsXml.getEvents().getLive() != null && widgetsXml.getEvents().getLive().getHomeEvents() != null) {
                        // Live and upcoming events keep the first limit entries in their received
                        // order, tagged 1 and 2, and any live entry added sets liveGameActive. A
                        // limit at least the list size takes the whole list; a limit of 0 with a
                        // non-empty list takes nothing.
                        int limitLive = header.getHomeWidgetLimitLive();
                        if (widgetsXml.getEvents().getLive().getHomeEvents().size() <= limitLive) {
                            for (ScheduleEvents scheduleEvents : widgetsXml.getEvents().getLive().getHomeEvents()) {
                                scheduleEvents.setHistoryLivePregame(1);
                                scheduleEventsArrayList.add(scheduleEvents);
                                liveGameActive = true;
                            }
                        } else {
                            for (int i = 0; i < limitLive; i++) {
                                widgetsXml.getEvents().getLive().getHomeEvents().get(i).setHistoryLivePregame(1);
                                scheduleEventsArrayList.add(widgetsXml.getEvents().getLive().getHomeEvents().get(i));
                                liveGameActive = true;
                            }
                        }
                    }
                    if (widgetsXml.getEvents().getNext() != null && widgetsXml.getEvents().getNext().getHomeEvents() != null) {
                        int limitNext = header.getHomeWidgetLimitNext();
                        if (widgetsXml.getEvents().getNext().getHomeEvents().size() <= limitNext) {
                            for (ScheduleEvents scheduleEvents : widgetsXml.getEvents().getNext().getHomeEvents()) {
                                scheduleEvents.setHistoryLivePregame(2);
                                scheduleEventsArrayList.add(scheduleEvents);
                            }
                        } else {
                            for (int i = 0; i < limitNext; i++) {
                                widgetsXml.getEvents().getNext().getHomeEvents().get(i).setHistoryLivePregame(2);
                                scheduleEventsArrayList.add(widgetsXml.getEvents().getNext().getHomeEvents().get(i));
                            }
                        }
                    }
                    // Chooses the index the widget starts at: the first live or upcoming event,
                    // or, when that index is 0, the last history event. Example: history, history,
                    // history, live gives 3; three history events alone give 2; a list that starts
                    // with a live event gives 0.
                    int liveWidgetPosition = 0;
                    int startLiveWidgetPosition = 0;

                    for (int i = 0; i < scheduleEventsArrayList.size(); i++) {
                        if (scheduleEventsArrayList.get(i).getHistoryLivePregame() == 1 || scheduleEventsArrayList.get(i).getHistoryLivePregame() == 2) {
                            liveWidgetPosition = i;
                            break;
                        } else {
                            if (scheduleEventsArrayList.get(i).getHistoryLivePregame() == 0) {
                                startLiveWidgetPosition = i;
                            }
                        }
                    }

                    // An empty list adds no widget item. The home widget takes homeXml's
                    // home-events order number, so homeXml must be loaded as well.
                    if (scheduleEventsArrayList.size() > 0)
                        homeAdapter.addUpdateHomeWidgetItem(new HomeWidgetItem(scheduleEventsArrayList, (liveWidgetPosition == 0) ? startLiveWidgetPosition : liveWidgetPosition, homeXml.getHomeEvents().getOrdNum()));
                }
                // The special widget repeats these steps on the special-event data with its own
                // header limits and is enabled by the integer flag 1 rather than the string "1".
                if (header.getSpecialWidget() == 1 && widgetsXml.getSpecialEvents() != null) {
                    ArrayList<ScheduleEvents> scheduleEventsArrayList = new ArrayList<>();
                    if (widgetsXml.getSpecialEvents().getHistory() != null && widgetsXml.getSpecialEvents().getHistory().getHomeEvents() != null) {
                        Collections.sort(widgetsXml.getSpecialEvents().getHistory().getHomeEvents(), new Comparator<ScheduleEvents>() {
                            @Override
                            public int compare(ScheduleEvents scheduleEvents, ScheduleEvents t1) {
                                return scheduleEvents.getStartTime().compareTo(t1.getStartTime());
                            }
                        });
                        int limitHistory = header.getSpecialWidgetLimitHistory();
                        if (widgetsXml.getSpecialEvents().getHistory().getHomeEvents().size() <= limitHistory) {
                            for (ScheduleEvents scheduleEvents : widgetsXml.getSpecialEvents().getHistory().getHomeEvents()) {
                                scheduleEvents.setHistoryLivePregame(0);
                                scheduleEventsArrayList.add(scheduleEvents);
                            }
                        } else {
                            for (int i = widgetsXml.getSpecialEvents().getHistory().getHomeEvents().size() - limitHistory; i < widgetsXml.getSpecialEvents().getHistory().getHomeEvents().size(); i++) {
                                widgetsXml.getSpecialEvents().getHistory().getHomeEvents().get(i).setHistoryLivePregame(0);
                                scheduleEventsArrayList.add(widgetsXml.getSpecialEvents().getHistory().getHomeEvents().get(i));
                            }
                        }
                    }
                    if (widgetsXml.getSpecialEvents().getLive() != null && widgetsXml.getSpecialEvents().getLive().getHomeEvents() != null) {
                        int limitLive = header.getSpecialWidgetLimitLive();
                        if (widgetsXml.getSpecialEvents().getLive().getHomeEvents().size() <= limitLive) {
                            for (ScheduleEvents scheduleEvents : widgetsXml.getSpecialEvents().getLive().getHomeEvents()) {
                                scheduleEvents.setHistoryLivePregame(1);
                                scheduleEventsArrayList.add(scheduleEvents);
                                liveGameActive = true;
                            }
                        } else {
                            for (int i = 0; i < limitLive; i++) {
                                widgetsXml.getSpecialEvents().getLive().getHomeEvents().get(i).setHistoryLivePregame(1);
                                scheduleEventsArrayList.add(widgetsXml.getSpecialEvents().getLive().getHomeEvents().get(i));
                                liveGameActive = true;
                            }
                        }
                    }
                    if (widgetsXml.getSpecialEvents().getNext() != null && widgetsXml.getSpecialEvents().getNext().getHomeEvents() != null) {
                        int limitNext = header.getSpecialWidgetLimitNext();
                        if (widgetsXml.getSpecialEvents().getNext().getHomeEvents().size() <= limitNext) {
                            for (ScheduleEvents scheduleEvents : widgetsXml.getSpecialEvents().getNext().getHomeEvents()) {
                                scheduleEvents.setHistoryLivePregame(2);
                                scheduleEventsArrayList.add(scheduleEvents);
                            }
                        } else {
                            for (int i = 0; i < limitNext; i++) {
                                widgetsXml.getSpecialEvents().getNext().getHomeEvents().get(i).setHistoryLivePregame(2);
                                scheduleEventsArrayList.add(widgetsXml.getSpecialEvents().getNext().getHomeEvents().get(i));
                            }
                        }
                    }
                    int liveWidgetPosition = 0;
                    int startLiveWidgetPosition = 0;
                    for (int i = 0; i < scheduleEventsArrayList.size(); i++) {
                        if (scheduleEventsArrayList.get(i).getHistoryLivePregame() == 1 || scheduleEventsArrayList.get(i).getHistoryLivePregame() == 2) {
                            liveWidgetPosition = i;
                            break;
                        } else {
                            if (scheduleEventsArrayList.get(i).getHistoryLivePregame() == 0) {
                                startLiveWidgetPosition = i;
                            }
                        }
                    }
                    // The special widget's order number is a string parsed with Integer.parseInt,
                    // so it must hold only digits; the special events' competition id goes into
                    // the item as well.
                    if (scheduleEventsArrayList.size() > 0)
                        homeAdapter.addUpdateTournamentWidgetItem(new HomeTournamentWidgetItem(scheduleEventsArrayList, Integer.parseInt(homeXml.getSpecialEvents().getOrdNum()), widgetsXml.getSpecialEvents().getCompetitionId(), (liveWidgetPosition == 0) ? startLiveWidgetPosition : liveWidgetPosition));
                }
            }
        }
    }

    /**
     * Empties the current adapter and fills it from homeXml, widgetsXml and other lists read from
     * MyApplication. Notification and sponsor items are added first and are the only ones added
     * when homeXml is null; the other sections need homeXml, after which randomSort runs and the
     * list is redrawn and shown. Several steps remove entries from, or mark entries in, the lists
     * they read, and later steps and builds see those edits.
     */
    private void addData() {

        if (homeAdapter != null) {
            homeAdapter.clearAllItems();
        }

        addInListNotification();

        addHomeBannerSponsor();
        if (homeXml != null) {
            // The header may be null; only the widget part further down uses it and checks it
            // first.
            Header header = (Header) MyApplication.getInstance().get("mainHeader");

            // Each news section contributes just its first highlighted entry, with the section's
            // own order number.
            if (homeXml.getNewsLatest().getNewsSimple().getHighLightNews().size() > 0) {
                homeAdapter.addItem(new HomeExclusiveNewsItem(homeXml.getNewsLatest().getNewsSimple().getHighLightNews().get(0), homeXml.getNewsLatest().getNewsSimple().getOrdNum()));
            }

            if (homeXml.getNewsLatest().getNewsRss().getHighLightNews().size() > 0) {
                homeAdapter.addItem(new LatestNewsItem(homeXml.getNewsLatest().getNewsRss().getHighLightNews().get(0), homeXml.getNewsLatest().getNewsRss().getOrdNum()));
            }


            // Video highlights whose first picture reports both height and width as "0" are
            // removed before the first remaining one is shown; j-- re-checks the index the next
            // entry shifts into. Example: [A 0x0, B] removes A at index 0 and then checks B at
            // index 0.
            if (homeXml.getNewsLatest().getNewsYt().getHighLightNews().size() > 0) {
                for (int j = 0; j < homeXml.getNewsLatest().getNewsYt().getHighLightNews().size(); j++) {
                    if (homeXml.getNewsLatest().getNewsYt().getHighLightNews().get(j).getHomePictures().getPictures().size() > 0) {
                        if (homeXml.getNewsLatest().getNewsYt().getHighLightNews().get(j).getHomePictures().getPictures().get(0).getPicHeight().equals("0") && homeXml.getNewsLatest().getNewsYt().getHighLightNews().get(j).getHomePictures().getPictures().get(0).getPicWidth().equals("0")) {
                            homeXml.getNewsLatest().getNewsYt().getHighLightNews().remove(j);
                            j--;
                        }
                    }
                }
                if (homeXml.getNewsLatest().getNewsYt().getHighLightNews().size() > 0)
                    homeAdapter.addItem(new LatestVideoItem(homeXml.getNewsLatest().getNewsYt().getHighLightNews().get(0), homeXml.getNewsLatest().getNewsYt().getOrdNum()));
            }
            if (homeXml.getNewsLatest().getNewsVideoExclusive().getHighLightNews().size() > 0) {
                homeAdapter.addItem(new LatestVideoItem(homeXml.getNewsLatest().getNewsVideoExclusive().getHighLightNews().get(0), homeXml.getNewsLatest().getNewsVideoExclusive().getOrdNum()));
            }
            if (homeXml.getNewsLatest().getNewsVideoStory().getHighLightNews().size() > 0)
                homeAdapter.addItem(new VideoStoriesHomeItem(homeXml.getNewsLatest().getNewsVideoStory().getHighLightNews(), homeXml.getNewsLatest().getNewsVideoStory().getOrdNum()));
            // The first quiz counts as solved when its id is in the "userAddQuizes" list; it is
            // then marked solved and given order number 10001 instead of the section's order
            // number.
            if (homeXml.getQuiz().getQuizzes().size() > 0) {
                ArrayList<QuizId> addedQuizzes = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
                boolean solvedGame = false;
                if (addedQuizzes != null && addedQuizzes.size() > 0) {
                    for (QuizId quizId : addedQuizzes) {
                        if (homeXml.getQuiz().getQuizzes().get(0).getQuizId().equals(quizId.getId())) {
                            solvedGame = true;
                            homeXml.getQuiz().getQuizzes().get(0).setGameSolved(true);
                            break;
                        }
                    }
                }

                homeAdapter.addItem(new QuizItem(homeXml.getQuiz().getQuizzes().get(0), (solvedGame) ? 10001 : homeXml.getQuiz().getOrdNum()));
            }


            // The first poll is matched against the "pollIdArrray" ids; an answered poll is marked
            // and given order number 10002, an unanswered one keeps the section's order number.
            // PollItem also receives the context.
            ArrayList<String> pollsArray = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
            if (homeXml.getPolls().getPollsDetails().size() > 0) {
                boolean answeredMatch = false;
                if (pollsArray != null && pollsArray.size() > 0) {
                    for (int pollId = 0; pollId < pollsArray.size(); pollId++) {
                        if (homeXml.getPolls().getPollsDetails().get(0).getPoll_id().equals(pollsArray.get(pollId))) {
                            answeredMatch = true;
                            homeXml.getPolls().getPollsDetails().get(0).setPollAnswered(true);
                            break;
                        }
                    }
                }
                homeAdapter.addItem(new PollItem(homeXml.getPolls().getPollsDetails().get(0), context, (answeredMatch) ? 10002 : homeXml.getPolls().getOrdNum()));
            }


            // The survey is matched against the same "pollIdArrray" list as the polls and is added
            // only while unanswered; an answered survey is marked in the data but gets no item.
            ArrayList<String> pollsSurveyArray = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
            if (homeXml.getPollsSurvey().getPollsDetails().size() > 0) {
                boolean answeredMatch = false;
                if (pollsSurveyArray != null && pollsSurveyArray.size() > 0) {
                    for (int pollId = 0; pollId < pollsSurveyArray.size(); pollId++) {
                        if (homeXml.getPollsSurvey().getPollsDetails().get(0).getPoll_id().equals(pollsSurveyArray.get(pollId))) {
                            answeredMatch = true;
                            homeXml.getPollsSurvey().getPollsDetails().get(0).setPollAnswered(true);
                            break;
                        }
                    }
                }
                if (!answeredMatch)
                    homeAdapter.addItem(new SurveyItem(homeXml.getPollsSurvey().getPollsDetails().get(0), (answeredMatch) ? 10003 : homeXml.getPollsSurvey().getOrdNum()));
            }

            // The linking game is matched by its game id against "gameLinkingIds"; a solved game
            // is marked and left out of the list.
            ArrayList<String> gameLinkingArray = (ArrayList<String>) MyApplication.getInstance().get("gameLinkingIds");
            if (homeXml.getGameLinking().getGameLinkingDetailsArrayList().size() > 0) {
                boolean answeredMatch = false;
                if (gameLinkingArray != null && gameLinkingArray.size() > 0) {
                    for (int g = 0; g < gameLinkingArray.size(); g++) {
                        if (homeXml.getGameLinking().getGameLinkingDetailsArrayList().get(0).getGameId().equals(gameLinkingArray.get(g))) {
                            answeredMatch = true;
                            homeXml.getGameLinking().getGameLinkingDetailsArrayList().get(0).setGameSolved(true);
                            break;
                        }
                    }
                }
                if (!answeredMatch)
                    homeAdapter.addItem(new GameHomeLinkingItem(homeXml.getGameLinking().getGameLinkingDetailsArrayList().get(0), (answeredMatch) ? 10004 : homeXml.getGameLinking().getOrdNum()));
            }


            // The direction game works the same way but is matched by its sorting id against
            // "gamesDirectionIds".
            ArrayList<String> gameDirectionArray = (ArrayList<String>) MyApplication.getInstance().get("gamesDirectionIds");
            if (homeXml.getGameDirection().getGameDetails().size() > 0) {
                boolean answeredMatch = false;
                if (gameDirectionArray != null && gameDirectionArray.size() > 0) {
                    for (int g = 0; g < gameDirectionArray.size(); g++) {
                        if (homeXml.getGameDirection().getGameDetails().get(0).getGameSortingId().equals(gameDirectionArray.get(g))) {
                            answeredMatch = true;
                            homeXml.getGameDirection().getGameDetails().get(0).setGameSolved(true);
                            break;
                        }
                    }
                }
                if (!answeredMatch)
                    homeAdapter.addItem(new GameHomeDirectionGameItem(homeXml.getGameDirection().getGameDetails().get(0), (answeredMatch) ? 10005 : homeXml.getGameDirection().getOrdNum()));
            }

            homeXml.getHomeGalleryLast().getGalleryUser().getHomeGalleryData().getMediaInfos().size();

            // Each gallery section gets an item only when it has media, with a title term looked
            // up through AppUtil.getTerm.
            if (homeXml.getHomeGalleryLast().getGalleryLineup().getHomeGalleryData().getMediaInfos().size() > 0)
                homeAdapter.addItem(new GalleryLineupItem(homeXml.getHomeGalleryLast().getGalleryLineup().getHomeGalleryData(), homeXml.getHomeGalleryLast().getGalleryLineup().getOrdNum(), AppUtil.getTerm(AppConstants.home_latest_lineup_gallery_title)));
            if (homeXml.getHomeGalleryLast().getGalleryVideo().getHomeGalleryData().getMediaInfos().size() > 0) {
                ArrayList<Video> videos = new ArrayList<>();

                for (MediaInfoHome mediaInfoHome : homeXml.getHomeGalleryLast().getGalleryVideo().getHomeGalleryData().getMediaInfos()) {
                    Video video = new Video();
                    video.setId(mediaInfoHome.getMediaId());
                    video.setUser_id(mediaInfoHome.getUserId());
                    video.setThumb_url(mediaInfoHome.getThumbnailUrl());
                    video.setThumb_ts(mediaInfoHome.getThumbnailTs());
                    video.setGifUrl(mediaInfoHome.getGifUrl());
                    video.setGifTs(mediaInfoHome.getGifTs());
                    video.setVideo_url(mediaInfoHome.getVideoUrl());
                    video.setVideo_ts(mediaInfoHome.getVideoTs());
                    video.setCount_comments(mediaInfoHome.getCountComments());
                    video.setUser_liked(mediaInfoHome.getUserLiked());
                    video.setUserNick(mediaInfoHome.getUserNick());
                    video.setAvatarUrl(mediaInfoHome.getAvatarUrl());
                    video.setAvatarTs(mediaInfoHome.getAvatarTs());
                    video.setCountLikes(mediaInfoHome.getCountLikes());
                    video.setDescription(mediaInfoHome.getDesc());
                    videos.add(video);
                }
            }
            if (homeXml.getHomeGalleryLast().getGalleryTheme().getHomeGalleryData().getMediaInfos().size() > 0)
                homeAdapter.addItem(new LatestGalleryItem(homeXml.getHomeGalleryLast().getGalleryTheme().getHomeGalleryData(), homeXml.getHomeGalleryLast().getGalleryTheme().getOrdNum(), AppUtil.getTerm(AppConstants.home_latest_club_gallery_title)));
            if (homeXml.getGalleryMost().getGalleryUser().getHomeGalleryData().getMediaInfos().size() > 0)
                homeAdapter.addItem(new LatestUserGalleryItem(homeXml.getGalleryMost().getGalleryUser().getHomeGalleryData(), homeXml.getGalleryMost().getGalleryUser().getOrdNum(), AppUtil.getTerm(AppConstants.home_like_photos)));
            homeXml.getGalleryMost().getGalleryLineup().getHomeGalleryData().getMediaInfos().size();
            // The video gallery's media are copied field by field into Video objects in their
            // given order, since the stories item takes Video objects; the "2" argument and a
            // title term go with them.
            if (homeXml.getGalleryMost().getGalleryVideo().getHomeGalleryData().getMediaInfos().size() > 0) {
                ArrayList<Video> videos = new ArrayList<>();

                for (MediaInfoHome mediaInfoHome : homeXml.getGalleryMost().getGalleryVideo().getHomeGalleryData().getMediaInfos()) {
                    Video video = new Video();
                    video.setId(mediaInfoHome.getMediaId());
                    video.setUser_id(mediaInfoHome.getUserId());
                    video.setThumb_url(mediaInfoHome.getThumbnailUrl());
                    video.setThumb_ts(mediaInfoHome.getThumbnailTs());
                    video.setGifUrl(mediaInfoHome.getGifUrl());
                    video.setGifTs(mediaInfoHome.getGifTs());
                    video.setVideo_url(mediaInfoHome.getVideoUrl());
                    video.setVideo_ts(mediaInfoHome.getVideoTs());
                    video.setCount_comments(mediaInfoHome.getCountComments());
                    video.setUser_liked(mediaInfoHome.getUserLiked());
                    video.setUserNick(mediaInfoHome.getUserNick());
                    video.setAvatarUrl(mediaInfoHome.getAvatarUrl());
                    video.setAvatarTs(mediaInfoHome.getAvatarTs());
                    video.setCountLikes(mediaInfoHome.getCountLikes());
                    video.setDescription(mediaInfoHome.getDesc());
                    videos.add(video);
                }

                homeAdapter.addItem(new TikTokStoriesItem(videos, homeXml.getGalleryMost().getGalleryVideo().getOrdNum(), "2", AppUtil.getTerm(AppConstants.home_entertainment_most)));
            }
            homeXml.getGalleryMost().getGalleryTheme().getHomeGalleryData().getMediaInfos().size();
            // Lineup, live video and radio sections add one item per detail, all sharing the
            // section's order number.
            if (homeXml.getHomeLineUp().getHomeLineUpDetails().size() > 0) {
                for (HomeLineUpDetail homeLineUpDetail : homeXml.getHomeLineUp().getHomeLineUpDetails()) {
                    homeAdapter.addItem(new LineUpItem(homeLineUpDetail, homeXml.getHomeLineUp().getOrdNum()));
                }
            }
            if (homeXml.getHomeYoutube().getHomeYoutubeDetails().size() > 0) {
                for (HomeYoutubeDetail homeYoutubeDetail : homeXml.getHomeYoutube().getHomeYoutubeDetails()) {
                    homeAdapter.addItem(new YoutubeLiveItem(homeYoutubeDetail, homeXml.getHomeYoutube().getOrdNum()));
                }
            }
            if (homeXml.getHomeRadio().getHomeRadioDetails().size() > 0) {
                for (HomeRadioDetail homeRadioDetail : homeXml.getHomeRadio().getHomeRadioDetails()) {
                    homeAdapter.addItem(new RadioItem(homeRadioDetail, homeXml.getHomeRadio().getOrdNum()));
                }
            }
            if (homeXml.getPodcast().getPodcastDetails().size() > 0) {
                // The podcast section adds only its first detail.
                homeAdapter.addItem(new PodcastItem(homeXml.getPodcast().getPodcastDetails().get(0), homeXml.getPodcast().getOrdNum()));
            }
            // Highlighted news and the two news lists come from their own MyApplication keys and
            // use the fixed order numbers 5001, 5002 and 5003 rather than values from homeXml.
            HighlightedNews highlightedNews = (HighlightedNews) MyApplication.getInstance().get(AppConstants.highLightedNews);
            if (highlightedNews != null && highlightedNews.getHighLightNews().size() > 0) {
                homeAdapter.addItem(new HighLightedItem(highlightedNews.getHighLightNews(), 5001));
            }
            ArrayList<HomeNews> videoNewsList = (ArrayList<HomeNews>) MyApplication.getInstance().get("videoNewsList");
            if (videoNewsList != null && videoNewsList.size() > 0) {

                // Entries whose first picture is 0 by 0 are removed from the list read from the
                // store, with i-- re-checking the shifted index. The loop below stops after i ==
                // 2, so more than three entries are cut to indexes 0, 1 and 2: 5 entries become 3,
                // while 3 stay 3.
                for (int i = 0; i < videoNewsList.size(); i++) {
                    if (videoNewsList.get(i).getHomePictures().getPictures().size() > 0) {
                        if (videoNewsList.get(i).getHomePictures().getPictures().get(0).getPicHeight().equals("0") && videoNewsList.get(i).getHomePictures().getPictures().get(0).getPicWidth().equals("0")) {
                            videoNewsList.remove(i);
                            i--;
                        }
                    }
                }
                ArrayList<HomeNews> newsList = new ArrayList<>();
                if (videoNewsList.size() > 3) {

                    for (int i = 0; i < videoNewsList.size(); i++) {
                        newsList.add(videoNewsList.get(i));
                        if (i == 2)
                            break;
                    }

                    videoNewsList = newsList;
                }
                homeAdapter.addItem(new LatestVideosItem(videoNewsList, 5002));
            }
            ArrayList<HomeNews> newsList1 = (ArrayList<HomeNews>) MyApplication.getInstance().get("newsList");
            if (newsList1 != null) {
                // The general news list is cut to its first three entries by copying them; three
                // or fewer are passed as they are, and an empty list still adds an item.
                if (newsList1.size() > 3) {
                    ArrayList<HomeNews> newsList = new ArrayList<>();
                    for (int i = 0; i < 3; i++) {
                        newsList.add(newsList1.get(i));
                    }
                    homeAdapter.addItem(new AllNewsItem(newsList, 5003));
                } else {
                    homeAdapter.addItem(new AllNewsItem(newsList1, 5003));
                }
            }
            // Wallpaper and sticker items carry only the section order number; their contents are
            // checked here just for being non-empty.
            if (homeXml.getWallpaper().getWallpaperDetails().size() > 0) {
                homeAdapter.addItem(new WallpaperItem(homeXml.getWallpaper().getOrdNum()));
            }

            if (homeXml.getWhatsAppSticker().getTraysList().size() > 0) {
                homeAdapter.addItem(new StickersItem(homeXml.getWhatsAppSticker().getOrdNum()));
            }
            // The widget part needs both widgetsXml and the stored header and builds the home and
            // special widgets with the same grouping, limits and start index as
            // refreshLiveWidgets.
            if (widgetsXml != null) {

                if (header != null) {

                    if (header.getHomeWidgetEnabled().equals("1")) {

                        if (widgetsXml.getEvents() != null) {
                            ArrayList<ScheduleEvents> scheduleEventsArrayList = new ArrayList<>();
                            if (widgetsXml.getEvents().getHistory() != null && widgetsXml.getEvents().getHistory().getHomeEvents() != null) {
                                // This sort reorders the history list inside widgetsXml, the same
                                // list the live poll sorts, so both builds produce the same
                                // history order.
                                Collections.sort(widgetsXml.getEvents().getHistory().getHomeEvents(), new Comparator<ScheduleEvents>() {
                                    @Override
                                    public int compare(ScheduleEvents scheduleEvents, ScheduleEvents t1) {
                                        return scheduleEvents.getStartTime().compareTo(t1.getStartTime());
                                    }
                                });
                                int limitHistory = header.getHomeWidgetLimitHistory();
                                if (widgetsXml.getEvents().getHistory().getHomeEvents().size() <= limitHistory) {
                                    for (ScheduleEvents scheduleEvents : widgetsXml.getEvents().getHistory().getHomeEvents()) {
                                        scheduleEvents.setHistoryLivePregame(0);
                                        scheduleEventsArrayList.add(scheduleEvents);
                                    }
                                } else {
                                    for (int i = widgetsXml.getEvents().getHistory().getHomeEvents().size() - limitHistory; i < widgetsXml.getEvents().getHistory().getHomeEvents().size(); i++) {
                                        widgetsXml.getEvents().getHistory().getHomeEvents().get(i).setHistoryLivePregame(0);
                                        scheduleEventsArrayList.add(widgetsXml.getEvents().getHistory().getHomeEvents().get(i));
                                    }
                                }
                            }
                            if (widgetsXml.getEvents().getLive() != null && widgetsXml.getEvents().getLive().getHomeEvents() != null) {
                                int limitLive = header.getHomeWidgetLimitLive();
                                if (widgetsXml.getEvents().getLive().getHomeEvents().size() <= limitLive) {
                                    for (ScheduleEvents scheduleEvents : widgetsXml.getEvents().getLive().getHomeEvents()) {
                                        scheduleEvents.setHistoryLivePregame(1);
                                        scheduleEventsArrayList.add(scheduleEvents);
                                        liveGameActive = true;
                                    }
                                } else {
                                    for (int i = 0; i < limitLive; i++) {
                                        widgetsXml.getEvents().getLive().getHomeEvents().get(i).setHistoryLivePregame(1);
                                        scheduleEventsArrayList.add(widgetsXml.getEvents().getLive().getHomeEvents().get(i));
                                        liveGameActive = true;
                                    }
                                }
                            }
                            if (widgetsXml.getEvents().getNext() != null && widgetsXml.getEvents().getNext().getHomeEvents() != null) {
                                int limitNext = header.getHomeWidgetLimitNext();
                                if (widgetsXml.getEvents().getNext().getHomeEvents().size() <= limitNext) {
                                    for (ScheduleEvents scheduleEvents : widgetsXml.getEvents().getNext().getHomeEvents()) {
                                        scheduleEvents.setHistoryLivePregame(2);
                                        scheduleEventsArrayList.add(scheduleEvents);
                                    }
                                } else {
                                    for (int i = 0; i < limitNext; i++) {
                                        widgetsXml.getEvents().getNext().getHomeEvents().get(i).setHistoryLivePregame(2);
                                        scheduleEventsArrayList.add(widgetsXml.getEvents().getNext().getHomeEvents().get(i));
                                    }
                                }
                            }
                            int liveWidgetPosition = 0;
                            int startLiveWidgetPosition = 0;

                            for (int i = 0; i < scheduleEventsArrayList.size(); i++) {
                                if (scheduleEventsArrayList.get(i).getHistoryLivePregame() == 1 || scheduleEventsArrayList.get(i).getHistoryLivePregame() == 2) {
                                    liveWidgetPosition = i;
                                    break;
                                } else {
                                    if (scheduleEventsArrayList.get(i).getHistoryLivePregame() == 0) {
                                        startLiveWidgetPosition = i;
                                    }
                                }
                            }

                            if (scheduleEventsArrayList.size() > 0)
                                homeAdapter.addUpdateHomeWidgetItem(new HomeWidgetItem(scheduleEventsArrayList, (liveWidgetPosition == 0) ? startLiveWidgetPosition : liveWidgetPosition, homeXml.getHomeEvents().getOrdNum()));
                        }

                        // The lineup comes from the stored widget data rather than the widgetsXml
                        // field; every download in this class sets the field and the store
                        // together.
                        ClubRoot clubRoot = (ClubRoot) MyApplication.getInstance().get("widgetsXml");
                        ClubLiveLineup clubLiveLineup = null;
                        if (clubRoot != null) {
                            clubLiveLineup = clubRoot.getClubLiveLineup();
                        }
                        // the live lineup is shown only once a full starting eleven is known
                        if (clubLiveLineup != null && clubLiveLineup.getClubPlayerArrayList() != null && clubLiveLineup.getClubPlayerArrayList().size() == 11) {
                            // The lineup's order number is one more than the home widget's order
                            // number.
                            homeAdapter.addItem(new LineUpServerItem(clubLiveLineup, homeXml.getHomeEvents().getOrdNum() + 1));
                        }
                    }

                    // The special widget here also uses addUpdateTournamentWidgetItem, the same
                    // adapter call the live poll uses for it.
                    if (header.getSpecialWidget() == 1 && widgetsXml.getSpecialEvents() != null) {
                        ArrayList<ScheduleEvents> scheduleEventsArrayList = new ArrayList<>();
                        if (widgetsXml.getSpecialEvents().getHistory() != null && widgetsXml.getSpecialEvents().getHistory().getHomeEvents() != null) {
                            Collections.sort(widgetsXml.getSpecialEvents().getHistory().getHomeEvents(), new Comparator<ScheduleEvents>() {
                                @Override
                                public int compare(ScheduleEvents scheduleEvents, ScheduleEvents t1) {
                                    return scheduleEvents.getStartTime().compareTo(t1.getStartTime());
                                }
                            });
                            int limitHistory = header.getSpecialWidgetLimitHistory();
                            if (widgetsXml.getSpecialEvents().getHistory().getHomeEvents().size() <= limitHistory) {
                                for (ScheduleEvents scheduleEvents : widgetsXml.getSpecialEvents().getHistory().getHomeEvents()) {
                                    scheduleEvents.setHistoryLivePregame(0);
                                    scheduleEventsArrayList.add(scheduleEvents);
                                }
                            } else {
                                for (int i = widgetsXml.getSpecialEvents().getHistory().getHomeEvents().size() - limitHistory; i < widgetsXml.getSpecialEvents().getHistory().getHomeEvents().size(); i++) {
                                    widgetsXml.getSpecialEvents().getHistory().getHomeEvents().get(i).setHistoryLivePregame(0);
                                    scheduleEventsArrayList.add(widgetsXml.getSpecialEvents().getHistory().getHomeEvents().get(i));
                                }
                            }
                        }
                        if (widgetsXml.getSpecialEvents().getLive() != null && widgetsXml.getSpecialEvents().getLive().getHomeEvents() != null) {
                            int limitLive = header.getSpecialWidgetLimitLive();
                            if (widgetsXml.getSpecialEvents().getLive().getHomeEvents().size() <= limitLive) {
                                for (ScheduleEvents scheduleEvents : widgetsXml.getSpecialEvents().getLive().getHomeEvents()) {
                                    scheduleEvents.setHistoryLivePregame(1);
                                    scheduleEventsArrayList.add(scheduleEvents);
                                    liveGameActive = true;
                                }
                            } else {
                                for (int i = 0; i < limitLive; i++) {
                                    widgetsXml.getSpecialEvents().getLive().getHomeEvents().get(i).setHistoryLivePregame(1);
                                    scheduleEventsArrayList.add(widgetsXml.getSpecialEvents().getLive().getHomeEvents().get(i));
                                    liveGameActive = true;
                                }
                            }
                        }
                        if (widgetsXml.getSpecialEvents().getNext() != null && widgetsXml.getSpecialEvents().getNext().getHomeEvents() != null) {
                            int limitNext = header.getSpecialWidgetLimitNext();
                            if (widgetsXml.getSpecialEvents().getNext().getHomeEvents().size() <= limitNext) {
                                for (ScheduleEvents scheduleEvents : widgetsXml.getSpecialEvents().getNext().getHomeEvents()) {
                                    scheduleEvents.setHistoryLivePregame(2);
                                    scheduleEventsArrayList.add(scheduleEvents);
                                }
                            } else {
                                for (int i = 0; i < limitNext; i++) {
                                    widgetsXml.getSpecialEvents().getNext().getHomeEvents().get(i).setHistoryLivePregame(2);
                                    scheduleEventsArrayList.add(widgetsXml.getSpecialEvents().getNext().getHomeEvents().get(i));
                                }
                            }
                        }
                        int liveWidgetPosition = 0;
                        int startLiveWidgetPosition = 0;
                        for (int i = 0; i < scheduleEventsArrayList.size(); i++) {
                            if (scheduleEventsArrayList.get(i).getHistoryLivePregame() == 1 || scheduleEventsArrayList.get(i).getHistoryLivePregame() == 2) {
                                liveWidgetPosition = i;
                                break;
                            } else {
                                if (scheduleEventsArrayList.get(i).getHistoryLivePregame() == 0) {
                                    startLiveWidgetPosition = i;
                                }
                            }
                        }
                        if (scheduleEventsArrayList.size() > 0)
                            homeAdapter.addUpdateTournamentWidgetItem(new HomeTournamentWidgetItem(scheduleEventsArrayList, Integer.parseInt(homeXml.getSpecialEvents().getOrdNum()), widgetsXml.getSpecialEvents().getCompetitionId(), (liveWidgetPosition == 0) ? startLiveWidgetPosition : liveWidgetPosition));
                    }
                }

                // Builds one standings window per stored tournament for HomeTableItem, together
                // with each tournament's first-season groups. Only the first group of the first
                // season supplies the window.
                ArrayList<Tournament> tournamentArrayList = (ArrayList<Tournament>) MyApplication.getInstance().get(AppConstants.homeTournamentsList);
                ClubCompetitorsIds clubCompetitorsIds = (ClubCompetitorsIds) MyApplication.getInstance().get("gameCenterCompetitorIds");
                ArrayList<ArrayList<Standing>> standingsListsByCompetititions = new ArrayList<>();
                ArrayList<ArrayList<GroupStandings>> groupStandingsArrayList = new ArrayList<>();
                if (tournamentArrayList != null) {

                    for (int i = 0; i < tournamentArrayList.size(); i++) {
                        ArrayList<Standing> myTeamStandings = new ArrayList<>();
                        Tournament tournament = tournamentArrayList.get(i);

                        // Rows whose standing type is not "0" are removed from the tournament's
                        // group list; k-- re-checks the index the next row shifts into.
                        if (tournament != null && tournament.getSeasons().size() > 0 && tournament.getSeasons().get(0).getStandings().getGroups().size() > 0) {

                            for (int k = 0; k < tournament.getSeasons().get(0).getStandings().getGroups().get(0).getStandingArrayList().size(); k++) {
                                if (!tournament.getSeasons().get(0).getStandings().getGroups().get(0).getStandingArrayList().get(k).getStandingType().equals("0")) {
                                    tournament.getSeasons().get(0).getStandings().getGroups().get(0).getStandingArrayList().remove(k);
                                    k--;
                                }
                            }


                            // Finds the club's row by matching each row's team id against the
                            // competitor ids. The outer loop continues after a match, so the last
                            // matching row wins, and with no match the window centres on row 0.
                            // clubCompetitorsIds is dereferenced here, so it must be in the store
                            // whenever a group has rows.
                            int count = tournament.getSeasons().get(0).getStandings().getGroups().get(0).getStandingArrayList().size();
                            int middleIndex = 0;
                            for (int k = 0; k < count; k++) {
                                for (int m = 0; m < clubCompetitorsIds.getCompetitorIdList().size(); m++) {
                                    if (clubCompetitorsIds.getCompetitorIdList().get(m).getId().equals(tournament.getSeasons().get(0).getStandings().getGroups().get(0).getStandingArrayList().get(k).getTeamID())) {
                                        middleIndex = k;
                                        break;
                                    }
                                }
                            }

                            // up to five table rows around the club's own position
                            if (middleIndex >= 0 && middleIndex < count) {
                                // Takes up to two rows on each side of the club, then grows the
                                // window until it holds five rows or the group runs out. Example
                                // with 10 rows: club at 4 gives rows 2 to 6; club at 0 gives 0 to
                                // 2, then 3 and 4; club at 9 gives 7 to 9, then 6 and 5. With only
                                // 3 rows all 3 are taken.
                                int actualLeftIndex = Math.max(0, middleIndex - 2);
                                int actualRightIndex = Math.min(count - 1, middleIndex + 2);

                                for (int j = actualLeftIndex; j <= actualRightIndex; j++) {
                                    myTeamStandings.add(tournament.getSeasons().get(0).getStandings().getGroups().get(0).getStandingArrayList().get(j));
                                }

                                // The side to grow is chosen by comparing the window size with the
                                // club's index: while the window has no more rows than that index
                                // it grows toward row 0, otherwise toward the end. Either side
                                // running out stops the loop, even when the other side still has
                                // rows.
                                while (myTeamStandings.size() < 5) {
                                    if (myTeamStandings.size() <= middleIndex) {
                                        actualLeftIndex--;
                                        if (actualLeftIndex >= 0) {
                                            myTeamStandings.add(0, tournament.getSeasons().get(0).getStandings().getGroups().get(0).getStandingArrayList().get(actualLeftIndex));
                                        } else {
                                            break;
                                        }
                                    } else {
                                        actualRightIndex++;
                                        if (actualRightIndex < count) {
                                            myTeamStandings.add(tournament.getSeasons().get(0).getStandings().getGroups().get(0).getStandingArrayList().get(actualRightIndex));
                                        } else {
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // A window is added for every tournament, empty when its group had no
                        // rows, so the table item appears whenever the tournament list is
                        // non-empty. The groups list gets the first season's groups, or an empty
                        // list for a tournament with no seasons.
                        standingsListsByCompetititions.add(myTeamStandings);
                        if (tournamentArrayList.get(i).getSeasons() != null)
                            groupStandingsArrayList.add(tournamentArrayList.get(i).getSeasons().size() > 0
                                    ? tournamentArrayList.get(i).getSeasons().get(0).getStandings().getGroups()
                                    : new ArrayList<GroupStandings>());
                    }

                }
                // The table takes its order number from homeXml's tournaments section.
                if (standingsListsByCompetititions.size() > 0)
                    homeAdapter.addItem(new HomeTableItem(standingsListsByCompetititions, clubCompetitorsIds, tournamentArrayList, groupStandingsArrayList, homeXml.getTournaments().getOrdNum()));
            }
            // Once all items are in, the adapter's randomSort runs over them, notifyDataSetChanged
            // redraws the whole list, and the RecyclerView is made visible.
            homeAdapter.randomSort();
            homeAdapter.notifyDataSetChanged();
            binding.recycler.setVisibility(View.VISIBLE);
        }


    }


    /**
     * Adds stored notifications of type "3" that are not yet marked shown, iterating a HashMap
     * copy of the stored map, so the order of addition is not fixed; each item carries its own
     * order number. homeAdapter must exist before this runs, which prepareAdapter ensures in both
     * callers' order.
     */
    private void addInListNotification() {
        Map<String, Notification> stringNotificationMap = new HashMap<>(SharedSettings.getNotificationsLinkFromGson(context));
        for (Map.Entry<String, Notification> entry : stringNotificationMap.entrySet()) {
            // Dismissable "1" notifications are marked shown through Util.editNotification as they
            // are added, so they appear in one build; "0" and "2" are left unmarked and appear
            // again on later builds, and other dismissable values are skipped.
            if (entry.getValue().getType().equals("3") && entry.getValue().getIsShowed().equals("0")) {
                if (entry.getValue().getDismissable().equals("0")) {
                    homeAdapter.addItem(new NotificationItem(entry.getValue(), entry.getValue().getOrdNum()));
                } else if (entry.getValue().getDismissable().equals("1")) {
                    if (entry.getValue().getIsShowed().equals("0")) {
                        homeAdapter.addItem(new NotificationItem(entry.getValue(), entry.getValue().getOrdNum()));
                        Util.editNotification(context, entry.getValue(), "1");
                    }
                } else if (entry.getValue().getDismissable().equals("2")) {
                    if (entry.getValue().getIsShowed().equals("0")) {
                        homeAdapter.addItem(new NotificationItem(entry.getValue(), entry.getValue().getOrdNum()));
                    }
                }
            }
        }
    }

    /**
     * Adds at most one advertising item and at most one sponsor banner. Advertising must exist and
     * be enabled for this context before any campaign is looked at.
     */
    private void addHomeBannerSponsor() {
        boolean addedFreebetCampaign = false;
        Advertising advertising = (Advertising) MyApplication.getInstance().get(Constants.advertising);
        if (advertising != null && AppUtil.isAdvertisingEnabled(context, advertising)) {
            if (advertising.getCampaigns().size() > 0) {
                for (Campaign campaign : advertising.getCampaigns()) {
                    // The first campaign with status "1" that has a position of type "2" inside
                    // its enabled time supplies the item; addedFreebetCampaign then stops the
                    // search over the remaining campaigns.
                    if (campaign != null && !addedFreebetCampaign && campaign.getStatus().equals("1")) {
                        for (CampaignPosition advertisingBanner : campaign.getCampaignPositions()) {
                            if (advertisingBanner.getPositionType().equals("2") && AppUtil.isTimeEnabled(context, advertisingBanner)) {
                                // The advertising order number is parsed with Integer.valueOf, so
                                // it must hold only digits.
                                homeAdapter.addItem(new AdvertisingItem(advertisingBanner, Integer.valueOf(advertising.getOrdNum())));
                                addedFreebetCampaign = true;
                                break;
                            }

                        }
                    }

                }
            }
        }

        // The sponsor banner is the entry under key "2"; banner type 1 adds a picture item, type 2
        // a video item, and any other type adds nothing.
        LinkedHashMap<String, Banner> banner = (LinkedHashMap<String, Banner>) MyApplication.getInstance().get(AppConstants.listOfSponsors);
        if (banner != null) {
            if (banner.containsKey("2")) {
                Banner bannerSponsor = banner.get("2");
                if (bannerSponsor.getBannerType() == 1) {
                    homeAdapter.addItem(new BannerPictureItem(bannerSponsor, bannerSponsor.getOrdNum()));
                } else if (bannerSponsor.getBannerType() == 2) {
                    homeAdapter.addItem(new BannerVideoItem(bannerSponsor, bannerSponsor.getOrdNum()));
                }
            }
        }
    }

    /**
     * Starts the live poll only when liveGameActive is set: after 20 seconds and then every 20
     * seconds the widget data is downloaded again and passed to refreshLiveWidgets. The TimerTask
     * runs on the Timer's own thread and only enqueues the call; Retrofit on Android delivers the
     * callback on the main thread, where the adapter is updated.
     */
    private void prepareLiveGameUpdateTask() {
        if (liveGameActive) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    Call<ClubRoot> callWidgets = RetrofitUtil.getMainXmlService().getWidgetsXml("app_data/event_manager/widget_xml_5.xml?ts=" + String.valueOf(System.currentTimeMillis()));
                    callWidgets.enqueue(new Callback<ClubRoot>() {
                        @Override
                        public void onResponse(Call<ClubRoot> call, Response<ClubRoot> response) {
                            // The polled data replaces the field and the store before
                            // refreshLiveWidgets runs, so the 60-second check and the next addData
                            // see it.
                            if (response.isSuccessful()) {
                                widgetsXml = response.body();
                                MyApplication.getInstance().set("widgetsXml", response.body());
                                refreshLiveWidgets(response.body());
                            }
                        }

                        @Override
                        public void onFailure(Call<ClubRoot> call, Throwable t) {

                            t.printStackTrace();
                        }
                    });

                }
            };

            // Fixed-rate scheduling keeps ticks 20 seconds apart in wall time, so a late tick is
            // followed by quicker ones that catch up.
            timer.scheduleAtFixedRate(timerTask, 20000, 20000);
        }
    }

    /**
     * Checks once a minute, first after one minute, whether the next home game has started while
     * no live game is listed. When it has, the home screen is downloaded again, whose chain also
     * reloads the widgets and can start the live poll, and this timer cancels itself. It also
     * cancels itself once the fragment is no longer added.
     */
    private void checkLiveGameSoon() {
        timerStartingLive = new Timer();
        timerTaskStartingLive = new TimerTask() {
            @Override
            public void run() {
                if (isAdded()) {
                    // Runs only with at least one upcoming event and a missing or empty live list;
                    // the first upcoming event is treated as the next game.
                    if (widgetsXml != null && widgetsXml.getEvents() != null && widgetsXml.getEvents().getNext() != null && widgetsXml.getEvents().getNext().getHomeEvents() != null && widgetsXml.getEvents().getNext().getHomeEvents().size() > 0 && (widgetsXml.getEvents().getLive() == null || widgetsXml.getEvents().getLive().getHomeEvents() == null || widgetsXml.getEvents().getLive().getHomeEvents().size() == 0)) {
                        String startLiveGame = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd MM yyyy HH:mm:ss", widgetsXml.getEvents().getNext().getHomeEvents().get(0).getStartTime());
                        // The current time is formatted and parsed with the same pattern as the
                        // converted start time, so both are compared in local time to the second.
                        // Example: a start of 18:00:00 against a current 18:00:30 is before now
                        // and triggers the reload.
                        String currentTime = new SimpleDateFormat("dd MM yyyy HH:mm:ss").format(Calendar.getInstance().getTime());
                        try {
                            Date startGameDate = new SimpleDateFormat("dd MM yyyy HH:mm:ss").parse(startLiveGame);
                            Date currentTimeDate = new SimpleDateFormat("dd MM yyyy HH:mm:ss").parse(currentTime);
                            if (startGameDate.before(currentTimeDate)) {
                                redownloadHomeScreen();
                                // The task cancels itself and its timer and clears both fields, so
                                // onStop finds nothing left to cancel and the reload happens once.
                                if (timerTaskStartingLive != null) {
                                    timerTaskStartingLive.cancel();
                                }
                                if (timerStartingLive != null) {
                                    timerStartingLive.cancel();
                                }
                                timerTaskStartingLive = null;
                                timerStartingLive = null;
                            }

                        } catch (ParseException e) {
                            // An unparsable start time skips this tick; the timer keeps running
                            // and tries again a minute later.
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Once the fragment is no longer added the task stops itself the same way,
                    // without checking the game.
                    if (timerTaskStartingLive != null) {
                        timerTaskStartingLive.cancel();
                    }
                    if (timerStartingLive != null) {
                        timerStartingLive.cancel();
                    }
                    timerTaskStartingLive = null;
                    timerStartingLive = null;
                }
            }
        };

        // Unlike scheduleAtFixedRate, schedule waits a full minute after each late tick instead of
        // catching up.
        timerStartingLive.schedule(timerTaskStartingLive, 60000, 60000);
    }

    /**
     * Cancels both timers and the adapter's advertising timer when the fragment stops, and clears
     * the fields so redownloadWidgetsXml sees no timer and may start a new poll. The poll can
     * start again through refreshData or a widget download, and the start check through the next
     * onCreateView.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (timerTask != null) {
            timerTask.cancel();
        }
        if (timer != null) {
            timer.cancel();
        }
        if (timerTaskStartingLive != null)
            timerTaskStartingLive.cancel();
        if (timerStartingLive != null)
            timerStartingLive.cancel();
        timerTask = null;
        timer = null;
        timerTaskStartingLive = null;
        timerStartingLive = null;
        stopAdvertisingTimer();
    }

    /**
     * Delegates to the current adapter and does nothing before onCreateView has built one; the
     * same holds for startAdvertisingTimer.
     */
    public void stopAdvertisingTimer() {
        if (homeAdapter != null) {
            homeAdapter.stopAdvertisingTimer();
        }
    }

    public void startAdvertisingTimer() {
        if (homeAdapter != null) {
            homeAdapter.startAdvertisingTimer();
        }
    }

    /**
     * Creates a new HomeAdapter on every call and sets it on the RecyclerView, so the previous
     * adapter and all its items are dropped; addData must follow to fill it. The fragment is
     * passed for each of the adapter's callback roles, along with the view model and the
     * RecyclerView itself.
     */
    private void prepareAdapter() {
        homeAdapter = new HomeAdapter(fragmentManager, HomeFragment.this, reactionsInterface, galleryActionsInterface, newsActionsInterface, this, this, mainActivityViewModel, binding.recycler);
        binding.recycler.setLayoutManager(new LinearLayoutManager(binding.recycler.getContext()));
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        binding.recycler.setAdapter(homeAdapter);
        // setHasFixedSize tells the RecyclerView that item changes do not change its own size, and
        // up to 20 off-screen item views are kept ready.
        binding.recycler.setHasFixedSize(true);
        binding.recycler.setItemViewCacheSize(20);
    }

    /**
     * Forwards the chosen push setting together with the dialog that offered it; the dialog is
     * dismissed only after the server answers with status "OK".
     */
    @Override
    public void onSettingsBtnClick(String s, Dialog dialog) {
        updatePushSettingsNotification(s, dialog);
    }


    /**
     * Sends the fantasy-game push setting to the user info service with the user id and token from
     * Settings and the current time in milliseconds as the second argument. A successful response
     * goes to handleUpdateResponse; an unsuccessful response or a failed call shows an error
     * notification in MainActivity's notification layout.
     */
    private void updatePushSettingsNotification(String type, Dialog dialog) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("action", Constants.actionUpdatePushNotification);
        params.put("key", "YOUR_API_KEY");
        params.put("app_id", "5");
        params.put("user_id", Settings.getUserR(context));
        params.put("token", Settings.getToken(context));
        params.put("push_fantasy_game", type);
        Call<UserSettings> call = RetrofitUtil.getUserInfoService().updateData(params, String.valueOf(System.currentTimeMillis()));
        call.enqueue(new Callback<UserSettings>() {
            @Override
            public void onResponse(Call<UserSettings> call, Response<UserSettings> response) {
                if (response.isSuccessful()) {
                    handleUpdateResponse(response.body(), type, dialog);
                } else {
                    // The error text is the body's term when a body is present, otherwise
                    // Constants.basicErrorTxt, and either is looked up through AppUtil.getTerm.
                    String term = response.body() != null ? response.body().getTerm() : Constants.basicErrorTxt;
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(term), ((MainActivity) context).getRlNotification(), 2000, 500);
                }
            }

            @Override
            public void onFailure(Call<UserSettings> call, Throwable t) {
                t.printStackTrace();
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(Constants.basicErrorTxt), ((MainActivity) context).getRlNotification(), 2000, 500);
            }
        });
    }

    /**
     * Only status "OK" records the fantasy dialog as shown and dismisses the dialog; any other
     * status leaves both as they are. The body must be non-null when this runs.
     */
    private void handleUpdateResponse(UserSettings body, String type, Dialog dialog) {
        if (body.getStatus().equals("OK")) {
            Settings.setFantasyDialogShowed(context, true);
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Passes the new like state and count to the adapter for the item at adapterPosition.
     */
    @Override
    public void onLikeSent(String likesCount, String userLiked, int adapterPosition) {
        homeAdapter.updateReactions(userLiked, likesCount, adapterPosition);

    }


    /**
     * Writes the new comment count, kept as the received string, into the news object of the item
     * at adapterPosition when it is one of the three news item kinds. An item of another kind is
     * redrawn without change, and a null item is neither updated nor redrawn.
     */
    @Override
    public void onCommentSent(String commentsCount, String newsId, int adapterPosition) {
        if (homeAdapter.getItem(adapterPosition) != null) {
            if (homeAdapter.getItem(adapterPosition) instanceof LatestNewsItem) {
                LatestNewsItem homeNewsItem = (LatestNewsItem) homeAdapter.getItem(adapterPosition);
                homeNewsItem.getHomeNews().setNewsComments(commentsCount);
            } else if (homeAdapter.getItem(adapterPosition) instanceof HomeExclusiveNewsItem) {
                HomeExclusiveNewsItem latestNewsItem = (HomeExclusiveNewsItem) homeAdapter.getItem(adapterPosition);
                latestNewsItem.getAgregatedNews().setNewsComments(commentsCount);
            } else if (homeAdapter.getItem(adapterPosition) instanceof LatestVideoItem) {
                LatestVideoItem latestVideoItem = (LatestVideoItem) homeAdapter.getItem(adapterPosition);
                latestVideoItem.getLatestVideo().setNewsComments(commentsCount);
            }
            // The item itself is passed as the change payload so the adapter can rebind just that
            // row.
            homeAdapter.notifyItemChanged(adapterPosition, homeAdapter.getItem(adapterPosition));
        }

    }

    @Override
    public void onHideReactions() {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCommentPostFailed(String s) {

    }

    @Override
    public void onLikeFailure() {

    }


    /**
     * Shows the daily reward through MainActivity only when user info arrived and the fragment is
     * still attached to an activity.
     */
    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showDailyReward(userInfo);
            }
        }
    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onEmptyBetClick() {

    }

    @Override
    public void getMoreNews(int moreNewsPage, String category, String title) {

    }

    @Override
    public void moreNewsDownloaded(ArrayList<HomeNews> moreHomeNews, String category) {

    }

    @Override
    public void onItemShare(String newsId, String title) {
        // As NewsFragment does: the text to the share sheet, then the share to the backend.
        Intent intent = new Intent();
        // ACTION_SEND with type text/plain hands the title over as the shared text, started
        // directly from the view's context.
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, title);
        context.startActivity(intent);

        // The share record carries the user id from Settings, the news id and action "2", and is
        // sent through mainActivityViewModel.shareNews.
        HashMap<String, String> data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("user_id", Settings.getUserR(context));
        data.put("news_id", newsId);
        data.put("action", "2");
        mainActivityViewModel.shareNews(data, context);
    }


    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {
    }

    @Override
    public void onDownloadComplete(String galleryId, ArrayList<GalleryDetail> response) {
    }

    @Override
    public void onLikeButtonClick(String gallery, String likeId, String action, int position) {
    }

    /**
     * Sends a like with action "0" for the given like id, putting the gallery id under news_id.
     * This fragment, as galleryActionsInterface, and the adapter position go along to likeAction.
     */
    @Override
    public void onLikeAction(String likeId, String gallery, int position) {
        HashMap<String, String> params1 = new HashMap<>();
        params1.put("key", "YOUR_LIKE_API_KEY");
        params1.put("app_id", "5");
        params1.put("user_id", Settings.getUserR(context));
        params1.put("news_id", gallery);
        params1.put("action", "0");
        params1.put("like_id", likeId);
        // Asking ViewModelProvider for the same class with this fragment as owner gives the view
        // model already held in the field.
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(HomeFragment.this).get(MainActivityViewModel.class);
        mainActivityViewModel.likeAction(params1, galleryActionsInterface, null, position);
    }

    @Override
    public void onCommentButtonClick(String comment, int adapterPosition, String gallery, String commentId) {

    }

    @Override
    public void onDeleteButtonClick(String comment, String userId, int adapterPosition) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<com.qualania.network.onrequest.usergallerypictures.Picture> userPicturesById, String userId) {

    }

    @Override
    public void onNextButtonClick(String id, int adapterPosition) {

    }

    @Override
    public void onNextButtonClick(String id, int adapterPosition, String userId) {

    }

    @Override
    public void onImageUploadComplete(com.qualania.network.onrequest.usergallerypictures.Picture newPicture, UserInfo userInfo) {

    }

    @Override
    public void onImageDeleted() {

    }


    @Override
    public void onNewsRead(String newsId, int adapterPosition) {
    }

    @Override
    public void onNewsReadSuccess(String newsId, String token, int adapterPosition) {
    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onReactionClicked(ReactionsInterface reactionsInterface) {

    }

    /**
     * Records a finished game in the id list of its kind and marks the item at position solved,
     * choosing by view type: as the casts show, 303 is a quiz, 304 a poll, 305 a survey, 306 a
     * linking game and 307 a direction game. Each list is read from MyApplication under the key
     * addData checks and must already be stored. The item is redrawn for any view type.
     */
    @Override
    public void onGameSolved(String id, int position) {
        if (homeAdapter != null) {

            if (homeAdapter.getItemViewType(position) == 303) {
                ArrayList<QuizId> quizIdArrayList = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
                // The quiz id is wrapped in a QuizId because the quiz list holds QuizId objects,
                // while the other lists hold plain id strings.
                QuizId quizId = new QuizId();
                quizId.setId(id);
                quizIdArrayList.add(quizId);
                ((QuizItem) homeAdapter.getItem(position)).getQuizDetails().setGameSolved(true);
            }
            if (homeAdapter.getItemViewType(position) == 304) {
                ArrayList<String> idsArray = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
                idsArray.add(id);
                ((PollItem) homeAdapter.getItem(position)).getPollsDetails().setPollAnswered(true);
                // the tile's answers are the dialog's: it writes their counts and percentages after this call
                ((PollItem) homeAdapter.getItem(position)).getPollsDetails().getPollsQuestions().get(0).setQuestionAnwsered(true);
            }
            // A survey answer goes into the same "pollIdArrray" list as poll answers.
            if (homeAdapter.getItemViewType(position) == 305) {
                ArrayList<String> idsArray = (ArrayList<String>) MyApplication.getInstance().get("pollIdArrray");
                idsArray.add(id);
                ((SurveyItem) homeAdapter.getItem(position)).getPollsDetails().setPollAnswered(true);
            }
            if (homeAdapter.getItemViewType(position) == 306) {
                ArrayList<String> idsArray = (ArrayList<String>) MyApplication.getInstance().get("gameLinkingIds");
                idsArray.add(id);
                ((GameHomeLinkingItem) homeAdapter.getItem(position)).getGameLinkingDetails().setGameSolved(true);
            }
            if (homeAdapter.getItemViewType(position) == 307) {
                ArrayList<String> idsArray = (ArrayList<String>) MyApplication.getInstance().get("gamesDirectionIds");
                idsArray.add(id);
                ((GameHomeDirectionGameItem) homeAdapter.getItem(position)).getGameLinkingDetails().setGameSolved(true);
            }

            // Redraws only the changed item; the solved item keeps its place and order number
            // until the next addData.
            homeAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onAlLGamesSolved(String eventId, String clubEvent) {
        Log.i("tu je dosel", "tu je");

    }

    /**
     * Removes the first entry with gameId from the stored quiz list and sets the list back under
     * "userAddQuizes", so the next addData no longer treats that quiz as solved. A missing or
     * empty list, or no matching id, changes nothing.
     */
    @Override
    public void dismissQuizWithoutResults(String gameId) {
        ArrayList<QuizId> quizIdArrayList = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");

        if (quizIdArrayList != null && quizIdArrayList.size() > 0) {
            for (int i = 0; i < quizIdArrayList.size(); i++) {
                if (quizIdArrayList.get(i).getId().equals(gameId)) {
                    quizIdArrayList.remove(i);
                    MyApplication.getInstance().set("userAddQuizes", quizIdArrayList);
                    break;
                }
            }
        }
    }

}
