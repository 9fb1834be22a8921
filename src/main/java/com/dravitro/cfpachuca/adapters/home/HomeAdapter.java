/*
 * Drives the home screen's RecyclerView feed. The feed is a list of Item rows, and each row's type
 * code picks both a data-binding layout in onCreateViewHolder and a bind method in
 * onBindViewHolder. The hosting fragment fills the list with addItem, orders it with randomSort
 * and then notifies. Later changes notify only the rows they touch: live match widgets, likes and
 * banner refreshes. Bind methods fill text from term ids, load pictures with Glide and nest child
 * adapters for lists and pagers. They open dialogs through the shared FragmentManager, passing
 * data as JSON arguments or through the MyApplication key store.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.CampaignPosition;
import com.qualania.network.maindata.gamedirection.GameDetails;
import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.qualania.network.maindata.homepage.HomeYoutubeDetail;
import com.qualania.network.maindata.homepage.widgetpojo.ClubEvent;
import com.qualania.network.maindata.homepage.widgetpojo.ClubLiveLineup;
import com.qualania.network.maindata.homepage.widgetpojo.ClubRoot;
import com.qualania.network.maindata.homepage.widgetpojo.PlayerData;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.podcast.PodcastDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.qualania.network.maindata.sponsors.Banner;
import com.qualania.network.onrequest.eventlineup.LineUpInterface;
import com.qualania.network.onrequest.eventlineup.LineUpXml;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Notification;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.network.userAdd.NewsIds;
import com.loginmodule.network.userAdd.QuizId;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.activities.YoutubeLiveStreamActivity;
import com.dravitro.cfpachuca.activities.rtmpstream.LiveStreamRtmpPlayerActivity;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.databinding.AdvertisingHomeRowBinding;
import com.dravitro.cfpachuca.databinding.AllNewsLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeBannerPictureBinding;
import com.dravitro.cfpachuca.databinding.HomeBannerVideoBinding;
import com.dravitro.cfpachuca.databinding.HomeDirecttionGameLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeExclusiveNewsLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeGalleryLatestLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeGalleryNewLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeLatestNewsBinding;
import com.dravitro.cfpachuca.databinding.HomeLatestVideoBinding;
import com.dravitro.cfpachuca.databinding.HomeLatestVideosLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeLineupLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeLinkingGameLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeListHighlightedNewsBinding;
import com.dravitro.cfpachuca.databinding.HomeLiveRadioLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeLiveStreamLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomePodcastLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomePollLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeQuizLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeSurveyLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeTableRowBinding;
import com.dravitro.cfpachuca.databinding.HomeTikTokLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeTournamentWidgetLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeUsersGalleryBinding;
import com.dravitro.cfpachuca.databinding.HomeVideoStoriesLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeWallpaperLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeWidgetLayoutBinding;
import com.dravitro.cfpachuca.databinding.InListNotificationLayoutBinding;
import com.dravitro.cfpachuca.databinding.LineupDisplayBinding;
import com.dravitro.cfpachuca.databinding.PollAnswerItemsBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionLayoutBinding;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.fragments.NewsFragment;
import com.dravitro.cfpachuca.fragments.WallStickersHostFragment;
import com.dravitro.cfpachuca.fragments.checkin.CheckInEntryDialogFragment;
import com.dravitro.cfpachuca.fragments.gamedirection.DirectionGameDialogFragment;
import com.dravitro.cfpachuca.fragments.gamelink.LinkGameDialogFragment;
import com.dravitro.cfpachuca.fragments.gamequiz.QuizGameDialogFragment;
import com.dravitro.cfpachuca.fragments.imagegallery.GalleryLineupDialogFragment;
import com.dravitro.cfpachuca.fragments.lineup_new.LineupCreationFragment;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.fragments.podcast.PodcastFragment;
import com.dravitro.cfpachuca.fragments.poll.PollDialogFragment;
import com.dravitro.cfpachuca.fragments.radio.RadioFragment;
import com.dravitro.cfpachuca.fragments.ranking.QuizRankingFragment;
import com.dravitro.cfpachuca.fragments.survey.SurveyDialogFragment;
import com.dravitro.cfpachuca.fragments.tournaments.TournamentsFragment;
import com.dravitro.cfpachuca.interfaces.NoBetsInterface;
import com.dravitro.cfpachuca.interfaces.QuizInterface;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The home feed. Every row is an Item whose type code picks the layout, and whose place comes from
 * its ordering number (see randomSort). Rows that hold a list or a pager get the present home
 * adapters (HomeWidgetAdapter, HighLightedNewsAdapter, AllNewsAdapter...), which also handle the
 * clicks inside them; the single-card rows are bound and wired here.
 */
public class HomeAdapter extends RecyclerView.Adapter<ViewHolder> implements LineUpInterface {

    /**
     * Seconds between two pages of the advertising carousel; the campaign data carries no value for
     * it.
     */
    private static final int ADVERTISING_SCROLL_SECONDS = 5;

    /**
     * Feed rows in display order. An index here is the adapter position that dialogs, like bars
     * and updateReactions receive, so every insert or removal must be followed by the matching
     * notify call.
     */
    private ArrayList<Item> items = new ArrayList<>();
    /**
     * Used for every dialog shown and every fragment transaction started from a row, including
     * those of the child adapters.
     */
    private FragmentManager fragmentManager;
    /**
     * Handed to the quiz, poll, survey, linking and direction game dialogs together with the row
     * position.
     */
    private GameRefreshInterface gameRefreshInterface;
    /**
     * Given to UserInteraction for each news card, together with that card's bind-time position.
     */
    private ReactionsInterface reactionsInterface;
    /**
     * Passed on to the lineup and club gallery child adapters.
     */
    private GalleryActionsInterface galleryActionsInterface;
    /**
     * Passed to the news dialog and the reactions bar, and told about reads by openNewsDetails.
     */
    private NewsActionsInterface newsActionsInterface;
    /**
     * Passed to the club and tournament widget pager adapters.
     */
    private NoBetsInterface noBetsInterface;
    /**
     * Only the quiz game dialog receives it.
     */
    private QuizInterface quizInterface;
    /**
     * Shared with the highlighted news and all-news child adapters.
     */
    private MainActivityViewModel mainActivityViewModel;
    /**
     * The feed's own list, passed on to the sponsor pager and to the video banner player.
     */
    private RecyclerView recyclerView;
    /**
     * Cast to MainActivity in several binds to reach its flying coin and notification layout, so
     * the adapter expects that activity as its host.
     */
    private Context context;
    /**
     * Pager adapter of the advertising row, kept so its auto-scroll can be stopped and restarted
     * from the fragment.
     */
    private HomeSponsorAdapter homeSponsorAdapter;

    /**
     * The context is the recycler's, so it is the MainActivity that hosts the home screen.
     */
    public HomeAdapter(FragmentManager fragmentManager, GameRefreshInterface gameRefreshInterface, ReactionsInterface reactionsInterface,
                       GalleryActionsInterface galleryActionsInterface, NewsActionsInterface newsActionsInterface,
                       NoBetsInterface noBetsInterface, QuizInterface quizInterface, MainActivityViewModel mainActivityViewModel,
                       RecyclerView recyclerView) {
        this.fragmentManager = fragmentManager;
        this.gameRefreshInterface = gameRefreshInterface;
        this.reactionsInterface = reactionsInterface;
        this.galleryActionsInterface = galleryActionsInterface;
        this.newsActionsInterface = newsActionsInterface;
        this.noBetsInterface = noBetsInterface;
        this.quizInterface = quizInterface;
        this.mainActivityViewModel = mainActivityViewModel;
        this.recyclerView = recyclerView;
        // Taken once here; every bind and Glide call uses this context rather than a parent's.
        this.context = recyclerView.getContext();
    }

    /**
     * Appends without notifying; the fragment sorts and notifies once all rows are added.
     */
    public void addItem(Item item) {
        // There is no duplicate check, so the same item added twice shows as two rows.
        items.add(item);
    }

    /**
     * Empties the list without notifying, for the same reason as addItem. The advertising pager
     * loses its row, so its timer is stopped too.
     */
    public void clearAllItems() {
        // homeSponsorAdapter is left assigned after the clear. Until the next advertising bind
        // replaces it, startAdvertisingTimer still reaches the old adapter.
        stopAdvertisingTimer();
        items.clear();
    }

    /**
     * No bounds check is made; the position must come from the current list.
     */
    public Item getItem(int position) {
        return items.get(position);
    }

    /**
     * Lower ordering numbers come first. The list is shuffled before the (stable) sort, so rows
     * sharing an ordering number, such as several live streams of one section, appear in a random
     * order.
     */
    public void randomSort() {
        // Example: rows with ordNums [3, 1, 3, 2] may shuffle to any order and then sort to 1, 2,
        // 3, 3. Because Collections.sort is stable, the two rows of 3 keep whatever order the
        // shuffle gave them.
        Collections.shuffle(items);
        Collections.sort(items, new Comparator<Item>() {
            @Override
            public int compare(Item item, Item t1) {
                // Integer.compare gives the sign without the overflow a subtraction could produce
                // for extreme ordinals.
                return Integer.compare(item.getOrdNum(), t1.getOrdNum());
            }
        });
    }

    /**
     * Replaces the events of the widget row, or inserts the row at its ordering place when the feed
     * has none yet (for example when a game has just gone live).
     */
    public void addUpdateHomeWidgetItem(HomeWidgetItem homeWidgetItem) {
        // The search stops at the first widget row. The passed item only carries events and a
        // scroll position here, so the existing row keeps its own instance and ordNum.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTypeItem() == Item.TYPE_HOME_WIDGET) {
                HomeWidgetItem widgetItem = (HomeWidgetItem) items.get(i);
                widgetItem.setWidgetEvents(homeWidgetItem.getWidgetEvents());
                widgetItem.setScrollToPosition(homeWidgetItem.getScrollToPosition());
                // The rebind reaches bindHomeWidget. It reuses the pager adapter already on the
                // holder, so the stored scroll position only takes effect when a new pager adapter
                // has to be made.
                notifyItemChanged(i);
                return;
            }
        }
        // When no widget row is found, the passed item itself becomes the row.
        insertInOrder(homeWidgetItem);
    }

    /**
     * Same as addUpdateHomeWidgetItem for the special tournament widget, whose item is replaced as
     * a whole.
     */
    public void addUpdateTournamentWidgetItem(HomeTournamentWidgetItem homeTournamentWidgetItem) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTypeItem() == Item.TYPE_HOME_TOURNAMENT_WIDGET) {
                // Unlike the club widget, the whole item is swapped. bindTournamentWidget still
                // reuses the pager adapter on the holder, so the user's page is kept.
                items.set(i, homeTournamentWidgetItem);
                notifyItemChanged(i);
                return;
            }
        }
        insertInOrder(homeTournamentWidgetItem);
    }

    /**
     * Finds the first row whose ordNum is larger than the new one and inserts there, so the new
     * row lands after every row of equal ordNum. Example: ordNums [1, 2, 2, 5] and a new row of 2
     * stop the index at 3, giving [1, 2, 2, 2, 5]. An empty list gives index 0.
     */
    private void insertInOrder(Item item) {
        int index = 0;
        while (index < items.size() && items.get(index).getOrdNum() <= item.getOrdNum()) {
            index++;
        }
        items.add(index, item);
        // Example: after inserting at index 3 into what is now 5 rows, the range below is 5 - 3 -
        // 1 = 1 row (index 4). A row added at the end gives a count of 0, and the range call
        // changes nothing.
        notifyItemInserted(index);
        // The rows below move down; they are bound again, so their likes report the new position.
        notifyItemRangeChanged(index + 1, items.size() - index - 1);
    }

    /**
     * Result of a like sent from one of the news cards (62, 208, 308). HomeFragment passes the
     * server's liked flag first and the new like count second.
     */
    public void updateReactions(String userLiked, String likesCount, int position) {
        // Only the three single news card types carry a HomeNews. Any other row gives null and the
        // call does nothing, so a like result whose position now holds another type is dropped.
        HomeNews news = getNewsOfItem(position);
        if (news != null) {
            // The stored list of liked news ids under "newsIds" is brought in line with the
            // server's answer before the card is redrawn. It is skipped when nothing is stored
            // under that key.
            ArrayList<NewsIds> newsIds = (ArrayList<NewsIds>) MyApplication.getInstance().get("newsIds");
            if (newsIds != null) {
                UserInteraction.setNewsLikeIds(newsIds, userLiked, news.getNewsID());
            }
            // The news object in the row is changed in place, and the rebind then draws the new
            // liked flag and count from it.
            news.setUserLiked(userLiked);
            news.setNewsLikes(likesCount);
            notifyItemChanged(position);
        }
    }

    /**
     * Rebinds the advertising and sponsor banner rows, which reads the banners again.
     */
    public void refreshAdvertisingBanners() {
        // The whole feed is walked because there can be several banner rows of each kind.
        for (int i = 0; i < items.size(); i++) {
            int type = items.get(i).getTypeItem();
            if (type == Item.TYPE_HOME_ADVERTISING || type == Item.TYPE_BANNER_HOME_PICTURE || type == Item.TYPE_BANNER_HOME_VIDEO) {
                // A video banner row rebinds too, but bindBannerVideo reloads its player only when
                // the Banner object has changed.
                notifyItemChanged(i);
            }
        }
    }

    public void startAdvertisingTimer() {
        // homeSponsorAdapter is null until the first advertising row is bound, and then the call
        // does nothing.
        if (homeSponsorAdapter != null) {
            homeSponsorAdapter.startAutomaticScroll();
        }
    }

    /**
     * Also does nothing before the first advertising bind. It is called from clearAllItems and
     * from bindAdvertising as well as from outside.
     */
    public void stopAdvertisingTimer() {
        if (homeSponsorAdapter != null) {
            homeSponsorAdapter.stopAutomaticScroll();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type code doubles as the view type, so the two switches below must list the same
        // constants.
        return items.get(position).getTypeItem();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each layout is inflated with attachToParent false, since RecyclerView attaches item
        // views itself.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case Item.TYPE_IN_LIST_HOME_NOTIFICATION:
                return new ViewHolder(InListNotificationLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_ADVERTISING:
                return new ViewHolder(AdvertisingHomeRowBinding.inflate(inflater, parent, false));
            case Item.TYPE_BANNER_HOME_PICTURE:
                return new ViewHolder(HomeBannerPictureBinding.inflate(inflater, parent, false));
            case Item.TYPE_BANNER_HOME_VIDEO:
                return new ViewHolder(HomeBannerVideoBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_EXCLUSIVE_NEWS:
                return new ViewHolder(HomeExclusiveNewsLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_LATEST_NEWS:
                return new ViewHolder(HomeLatestNewsBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_LATEST_VIDEO:
                return new ViewHolder(HomeLatestVideoBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_VIDEO_STORIES:
                return new ViewHolder(HomeVideoStoriesLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_QUIZ:
                return new ViewHolder(HomeQuizLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_POLL:
                return new ViewHolder(HomePollLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_SURVEY:
                return new ViewHolder(HomeSurveyLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_LINKING_GAME:
                return new ViewHolder(HomeLinkingGameLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_DIRECTION_GAME:
                return new ViewHolder(HomeDirecttionGameLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_LATEST_LINEUP:
                return new ViewHolder(HomeGalleryLatestLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_LATEST_GALLERY:
                return new ViewHolder(HomeGalleryNewLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_LATEST_USER_GALLERY:
                return new ViewHolder(HomeUsersGalleryBinding.inflate(inflater, parent, false));
            case Item.TYPE_TIK_TOK_HOME:
                return new ViewHolder(HomeTikTokLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_LINEUP:
                return new ViewHolder(HomeLineupLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_STREAM:
                return new ViewHolder(HomeLiveStreamLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_RADIO:
                return new ViewHolder(HomeLiveRadioLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_PODCAST:
                return new ViewHolder(HomePodcastLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_HIGHLIGHTED_NEWS:
                return new ViewHolder(HomeListHighlightedNewsBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_LATEST_VIDEOS:
                return new ViewHolder(HomeLatestVideosLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_ALL_NEWS:
                return new ViewHolder(AllNewsLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_WALLPAPER:
            case Item.TYPE_HOME_STICKERS:
                // Wallpapers and stickers share the tile layout and open the same hub.
                return new ViewHolder(HomeWallpaperLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_WIDGET:
                return new ViewHolder(HomeWidgetLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_LINEUP_SERVER:
                return new ViewHolder(LineupDisplayBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_TOURNAMENT_WIDGET:
                return new ViewHolder(HomeTournamentWidgetLayoutBinding.inflate(inflater, parent, false));
            case Item.TYPE_HOME_TABLE:
                return new ViewHolder(HomeTableRowBinding.inflate(inflater, parent, false));
        }
        // No other type is added to the feed; an unknown one gets an empty row.
        return new ViewHolder(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each case casts the item to the class that belongs to its type code. An item whose code
        // does not match its class fails with ClassCastException here.
        Item item = items.get(position);
        switch (item.getTypeItem()) {
            case Item.TYPE_IN_LIST_HOME_NOTIFICATION:
                bindNotification(holder, (NotificationItem) item);
                break;
            case Item.TYPE_HOME_ADVERTISING:
                bindAdvertising(holder.advertisingHomeRowBinding, (AdvertisingItem) item);
                break;
            case Item.TYPE_BANNER_HOME_PICTURE:
                bindBannerPicture(holder.homeBannerPictureBinding, ((BannerPictureItem) item).getBanner());
                break;
            case Item.TYPE_BANNER_HOME_VIDEO:
                bindBannerVideo(holder.homeBannerVideoBinding, ((BannerVideoItem) item).getBanner());
                break;
            case Item.TYPE_HOME_EXCLUSIVE_NEWS:
                HomeExclusiveNewsLayoutBinding exclusive = holder.homeExclusiveNewsLayoutBinding;
                // In this card exclusiveTxt holds the exclusive label, while in the latest news
                // card the same id holds the breaking news label.
                exclusive.exclusiveTxt.setText(AppUtil.getTerm(AppConstants.home_exclusive));
                bindNews(holder, position, ((HomeExclusiveNewsItem) item).getAgregatedNews(), exclusive.mainImage, exclusive.title, exclusive.userInteraction);
                break;
            case Item.TYPE_HOME_LATEST_NEWS:
                HomeLatestNewsBinding latestNews = holder.homeLatestNewsBinding;
                latestNews.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_latest_news));
                latestNews.exclusiveTxt.setText(AppUtil.getTerm(AppConstants.home_breaking_news));
                bindNews(holder, position, ((LatestNewsItem) item).getHomeNews(), latestNews.mainImage, latestNews.title, latestNews.userInteraction);
                break;
            case Item.TYPE_HOME_LATEST_VIDEO:
                HomeLatestVideoBinding latestVideo = holder.homeLatestVideoBinding;
                HomeNews video = ((LatestVideoItem) item).getLatestVideo();
                latestVideo.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.home_latest_video));
                // The same row shows the latest YouTube news and the latest exclusive video (news
                // type "7"); only the exclusive one carries the label.
                if (video.getNewsType().equals("7")) {
                    latestVideo.exclusiveTxt.setVisibility(View.VISIBLE);
                    latestVideo.exclusiveTxt.setText(AppUtil.getTerm(AppConstants.home_exlusive_video_text));
                } else {
                    latestVideo.exclusiveTxt.setVisibility(View.GONE);
                }
                bindNews(holder, position, video, latestVideo.mainImage, latestVideo.title, latestVideo.userInteraction);
                break;
            case Item.TYPE_HOME_VIDEO_STORIES:
                bindVideoStories(holder.homeVideoStoriesLayoutBinding, (VideoStoriesHomeItem) item);
                break;
            case Item.TYPE_QUIZ:
                bindQuiz(holder, ((QuizItem) item).getQuizDetails());
                break;
            case Item.TYPE_POLL:
                bindPoll(holder, ((PollItem) item).getPollsDetails());
                break;
            case Item.TYPE_SURVEY:
                bindSurvey(holder, ((SurveyItem) item).getPollsDetails());
                break;
            case Item.TYPE_LINKING_GAME:
                bindLinkingGame(holder, ((GameHomeLinkingItem) item).getGameLinkingDetails());
                break;
            case Item.TYPE_DIRECTION_GAME:
                bindDirectionGame(holder, ((GameHomeDirectionGameItem) item).getGameLinkingDetails());
                break;
            case Item.TYPE_HOME_LATEST_LINEUP:
                bindLineupGallery(holder.homeGalleryLatestLayoutBinding, (GalleryLineupItem) item);
                break;
            case Item.TYPE_HOME_LATEST_GALLERY:
                bindClubGallery(holder.homeGalleryNewLayoutBinding, (LatestGalleryItem) item);
                break;
            case Item.TYPE_HOME_LATEST_USER_GALLERY:
                bindUsersGallery(holder.homeUsersGalleryBinding, (LatestUserGalleryItem) item);
                break;
            case Item.TYPE_TIK_TOK_HOME:
                bindTikTok(holder.homeTikTokLayoutBinding, (TikTokStoriesItem) item);
                break;
            case Item.TYPE_HOME_LINEUP:
                // The lineup tile carries no data of its own; all it does is open lineup creation,
                // which reads the widgets file.
                holder.homeLineupLayoutBinding.lineup.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    openLineupCreation();
                });
                break;
            case Item.TYPE_HOME_STREAM:
                // Read into a local before the listener, so the lambda keeps this row's detail. A
                // rebind of the holder sets a new listener with the new detail.
                HomeYoutubeDetail youtubeDetail = ((YoutubeLiveItem) item).getHomeYoutubeDetail();
                holder.homeLiveStreamLayoutBinding.image.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    openLiveStream(youtubeDetail);
                });
                break;
            case Item.TYPE_HOME_RADIO:
                // Serialized when the row is bound, so the radio screen receives the details as
                // they were at bind time under "object".
                String radioJson = new Gson().toJson(((RadioItem) item).getRadioDetails());
                holder.homeLiveRadioLayoutBinding.image.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    RadioFragment radioFragment = new RadioFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("object", radioJson);
                    radioFragment.setArguments(bundle);
                    radioFragment.show(fragmentManager, "radio_screen");
                });
                break;
            case Item.TYPE_HOME_PODCAST:
                bindPodcast(holder.homePodcastLayoutBinding, ((PodcastItem) item).getPodcastDetails());
                break;
            case Item.TYPE_HOME_HIGHLIGHTED_NEWS:
                bindHighlightedNews(holder.homeListHighlightedNewsBinding, (HighLightedItem) item);
                break;
            case Item.TYPE_HOME_LATEST_VIDEOS:
                bindLatestVideos(holder.homeLatestVideosLayoutBinding, (LatestVideosItem) item);
                break;
            case Item.TYPE_ALL_NEWS:
                bindAllNews(holder.allNewsLayoutBinding, (AllNewsItem) item);
                break;
            case Item.TYPE_HOME_WALLPAPER:
                // Wallpaper and sticker tiles differ only in the term id of their text.
                bindWallStickersTile(holder.homeWallpaperLayoutBinding, AppConstants.wallpaper_home_text);
                break;
            case Item.TYPE_HOME_STICKERS:
                bindWallStickersTile(holder.homeWallpaperLayoutBinding, AppConstants.stickers_home_text);
                break;
            case Item.TYPE_HOME_WIDGET:
                bindHomeWidget(holder.homeWidgetLayoutBinding, (HomeWidgetItem) item);
                break;
            case Item.TYPE_HOME_LINEUP_SERVER:
                // The lineup passed here is drawn once the field is laid out; see bindLiveLineup.
                bindLiveLineup(holder.lineupDisplayBinding, ((LineUpServerItem) item).getClubLiveLineup());
                break;
            case Item.TYPE_HOME_TOURNAMENT_WIDGET:
                bindTournamentWidget(holder.homeTournamentWidgetBinding, (HomeTournamentWidgetItem) item);
                break;
            case Item.TYPE_HOME_TABLE:
                bindTable(holder.homeTableRowBinding, (HomeTableItem) item);
                break;
        }
    }

    //----------------------------------------------------------------------------------------- news

    private HomeNews getNewsOfItem(int position) {
        // The class decides, not the type code; the order of the checks does not matter since the
        // three classes are distinct.
        Item item = items.get(position);
        if (item instanceof HomeExclusiveNewsItem) {
            return ((HomeExclusiveNewsItem) item).getAgregatedNews();
        } else if (item instanceof LatestNewsItem) {
            return ((LatestNewsItem) item).getHomeNews();
        } else if (item instanceof LatestVideoItem) {
            return ((LatestVideoItem) item).getLatestVideo();
        }
        return null;
    }

    /**
     * One news card: first picture, title and the like/comment/views bar. A like goes to
     * HomeFragment.onLikeAction and comes back through updateReactions; a tap opens the news, and
     * the comments icon opens it at its comments. News of user level 1 needs a logged-in user.
     */
    private void bindNews(ViewHolder holder, int position, HomeNews news, ImageView mainImage, TextView title, UserInteractionLayoutBinding interactionBinding) {
        // Only the first picture is shown. Its change time is appended as ?ts= and also used as
        // the Glide signature, so a new change time means a new cache key and a fresh download.
        // RESOURCE caches only the decoded, transformed image on disk.
        if (news.getHomePictures().getPictures().size() > 0) {
            Glide.with(context)
                    .load(news.getHomePictures().getPictures().get(0).getPicURL() + "?ts=" + news.getHomePictures().getPictures().get(0).getPicChangeTime())
                    .placeholder(R.drawable.news_placeholder)
                    .centerCrop()
                    .signature(new ObjectKey(news.getHomePictures().getPictures().get(0).getPicChangeTime()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mainImage);
        } else {
            // With no pictures, the placeholder itself is loaded through Glide. This also replaces
            // any earlier request still going into this recycled ImageView.
            Glide.with(context).load(R.drawable.news_placeholder).centerCrop().into(mainImage);
        }
        title.setText(news.getNewsTitle());

        // Runs first because the next two calls read news.getUserLiked().
        UserInteraction.setNewsUserLiked(news);
        UserInteraction.previewReactions(news.getNewsLikes(), news.getUserLiked(), news.getNewsComments(), news.getNewsViews(),
                news.getNewsDate() + " " + news.getNewsTime(), context, interactionBinding);
        // The position given here is the bind-time one. insertInOrder and the notification close
        // rebind the rows below them, so the positions of those rows are refreshed.
        UserInteraction.reactionsFunctionalityRV(news.getNewsID(), news.getUserLiked(), context, interactionBinding, null,
                newsActionsInterface, position, reactionsInterface, null, ((MainActivity) context).getFlyingCoin(), news.getNewsLikes());

        // getBindingAdapterPosition is read when tapped, not when bound, so a row that moved since
        // binding passes its current position to the dialog.
        holder.itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // For any user level other than 1 the news opens at once. For level 1 it opens only
            // when checkIfUserIsConfAndLoggedIn returns true; otherwise the tap ends here.
            if (news.getUserLevel() != 1 || AppUtil.checkIfUserIsConfAndLoggedIn()) {
                openNewsDetails(news, false, holder.getBindingAdapterPosition());
            }
        });
        // Same gate as the card tap. The only difference is that showComments is true, so the
        // dialog opens at the comments.
        interactionBinding.llComments.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (news.getUserLevel() != 1 || AppUtil.checkIfUserIsConfAndLoggedIn()) {
                openNewsDetails(news, true, holder.getBindingAdapterPosition());
            }
        });
    }

    /**
     * The dialog reports likes and comments to HomeFragment with the row's position; the read is
     * reported for a logged-in user only.
     */
    private void openNewsDetails(HomeNews news, boolean showComments, int position) {
        // The news is handed over as a JSON string, so the dialog works on its own copy. Changes
        // it makes reach the feed only through newsActionsInterface.
        NewsDetailsDialogFragment newsDetailsDialogFragment = NewsDetailsDialogFragment.newInstance(newsActionsInterface);
        Bundle bundle = new Bundle();
        bundle.putString("homeNews", new Gson().toJson(news));
        bundle.putBoolean("showComments", showComments);
        bundle.putInt("adapterPosition", position);
        newsDetailsDialogFragment.setArguments(bundle);
        newsDetailsDialogFragment.setEnterTransition(new Fade());
        newsDetailsDialogFragment.show(fragmentManager, "news_details");

        // Sent after show(). A user who fails this check still sees the news, but no read is
        // reported.
        if (AppUtil.checkIfUserIsConfAndLoggedInWithoutPopup()) {
            newsActionsInterface.onNewsRead(news.getNewsID(), position);
        }
    }

    private void bindVideoStories(HomeVideoStoriesLayoutBinding binding, VideoStoriesHomeItem item) {
        // A new child adapter is made on every bind, so a rebound row starts again from its data.
        binding.tvSectionTitle.setText(AppUtil.getTerm(AppConstants.news_video_stories));
        setHorizontalList(binding.horizontalRecycler, new VideoStoriesAdapter(context, item.getVideoStories(), fragmentManager, "homeVideos"));
    }

    private void bindHighlightedNews(HomeListHighlightedNewsBinding binding, HighLightedItem item) {
        binding.highlightedTxt.setText(AppUtil.getTerm(AppConstants.news_highlighted_title));
        // A new pager adapter is set on every bind, and the dots are then built for whatever page
        // the pager reports as current.
        binding.viewPager.setAdapter(new HighLightedNewsAdapter(context, item.getHighLightNews(), fragmentManager, mainActivityViewModel));
        prepareDots(binding.radioGroup, item.getHighLightNews().size(), binding.viewPager.getCurrentItem());
        // Cleared first so that listeners do not pile up across rebinds of a recycled holder. Each
        // bind leaves exactly one listener, tied to this binding's dots.
        binding.viewPager.clearOnPageChangeListeners();
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(binding.radioGroup, position);
            }
        });
    }

    /**
     * "See all" opens the video news list (news type 2).
     */
    private void bindLatestVideos(HomeLatestVideosLayoutBinding binding, LatestVideosItem item) {
        binding.latestVideosTxt.setText(AppUtil.getTerm(AppConstants.home_video_news));
        binding.seeFullVideosTxt.setText(AppUtil.getTerm(AppConstants.home_all_videos));
        // Horizontal, like the other side-scrolling rows; see setHorizontalList.
        setHorizontalList(binding.horizontalRecycler, new LatestVideosAdapter(context, fragmentManager, item.getVideoNews()));
        binding.seeFullVideosTxt.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // openNewsList sends stats code "30" for this type.
            openNewsList(2);
        });
    }

    /**
     * "See all" opens the news list (news type 1).
     */
    private void bindAllNews(AllNewsLayoutBinding binding, AllNewsItem item) {
        binding.newsHeader.setText(AppUtil.getTerm(AppConstants.home_news));
        binding.newsSeeAllTxt.setText(AppUtil.getTerm(AppConstants.home_all_news));
        // The inner list is vertical with nested scrolling off, so it moves with the feed instead
        // of scrolling on its own.
        binding.recycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.recycler.setNestedScrollingEnabled(false);
        binding.recycler.setAdapter(new AllNewsAdapter(item.getHomeNewsArrayList(), context, fragmentManager, mainActivityViewModel));
        binding.newsSeeAllTxt.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Type 1 sends stats code "20" in openNewsList.
            openNewsList(1);
        });
    }

    private void openNewsList(int newsType) {
        // Stats code "20" for type 1 and "30" for any other type, which in this adapter means type
        // 2.
        Util.collectUserStats(context, newsType == 1 ? "20" : "30");
        NewsFragment fragment = NewsFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putInt("newsType", newsType);
        fragment.setArguments(bundle);
        // The main container is replaced and the transaction is added to the back stack under
        // homePages, so Back returns to home. The same fade pair runs for enter, exit, pop enter
        // and pop exit.
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity,
                        R.anim.fade_in_activity, R.anim.fade_out_activity)
                .replace(R.id.fragment_main, fragment)
                .addToBackStack(AppConstants.homePages)
                .setReorderingAllowed(true)
                .commit();
    }

    //------------------------------------------------------------------------ notifications, banners

    /**
     * Title and description are term ids. Only a card of dismissable "2" can be closed; closing
     * marks it shown, so it does not come back on the next rebuild.
     */
    private void bindNotification(ViewHolder holder, NotificationItem item) {
        InListNotificationLayoutBinding binding = holder.inListNotificationLayoutBinding;
        Notification notification = item.getNotification();
        binding.title.setText(AppUtil.getTerm(notification.getTitle()));
        binding.description.setText(AppUtil.getTerm(notification.getDescription()));
        // An empty image URL hides the icon. The VISIBLE branch is needed as well, because a
        // recycled holder may come from a card that hid it.
        if (notification.getImageUrl().equals("")) {
            binding.icon.setVisibility(View.GONE);
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            Glide.with(context).load(notification.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.icon);
        }
        // Both branches set the listener, so a recycled holder never keeps the close action of an
        // earlier card.
        if (notification.getDismissable().equals("2")) {
            binding.delete.setVisibility(View.VISIBLE);
            binding.delete.setOnClickListener(v -> {
                // The change is saved through Util.editNotification with "1" before the row leaves
                // the list.
                Util.editNotification(context, notification, "1");
                // Read when tapped. NO_POSITION means the row is no longer in the adapter, for
                // example after a rapid second tap, and then nothing is removed.
                int position = holder.getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    items.remove(position);
                    notifyItemRemoved(position);
                    // Rows below are rebound so that the positions held by their like bars and
                    // dialogs move up by one. Example: with 6 rows and a close at 2, 5 rows remain
                    // and the range is rows 2 to 4, a count of 3.
                    notifyItemRangeChanged(position, items.size() - position);
                }
            });
        } else {
            binding.delete.setVisibility(View.GONE);
            binding.delete.setOnClickListener(null);
        }
    }

    /**
     * A new pager adapter is made on every bind (refreshAdvertisingBanners rebinds), so the
     * previous one's timer is stopped first.
     */
    private void bindAdvertising(AdvertisingHomeRowBinding binding, AdvertisingItem item) {
        stopAdvertisingTimer();
        CampaignPosition campaignPosition = item.getCampaignPosition();
        // Only the most recently bound advertising row's adapter is kept in the field, so the
        // start and stop methods reach that one alone. ADVERTISING_SCROLL_SECONDS is the page
        // interval it is given.
        homeSponsorAdapter = new HomeSponsorAdapter(fragmentManager, campaignPosition.getAdvertisingBanners(), binding.sponsorViewPager,
                ADVERTISING_SCROLL_SECONDS, campaignPosition, campaignPosition.getPositionId(), recyclerView);
        binding.sponsorViewPager.setAdapter(homeSponsorAdapter);
    }

    private void bindBannerPicture(HomeBannerPictureBinding binding, Banner banner) {
        Glide.with(context)
                .load(banner.getIconUrl() + "?=" + banner.getIconTs())
                .signature(new ObjectKey(banner.getIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.sponsorImage);
        binding.sponsorImage.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // "4" is the click hit of the sponsor statistics.
            Util.collectSponsorStats(context, Integer.toString(banner.getId()), banner.getBannerPosition(), "4");
            // Stats are sent before the banner's action is shown, so a tap is counted even if
            // showing fails.
            AppUtil.handleSponsorShow(context, banner, fragmentManager, null);
        });
    }

    /**
     * The player is built once per banner; a rebind of the same banner keeps the running video.
     */
    private void bindBannerVideo(HomeBannerVideoBinding binding, Banner banner) {
        // Compared by reference: a different Banner object with the same content still reloads the
        // player, while a rebind with the same object leaves it running.
        if (binding.videoView.getTag() != banner) {
            binding.videoView.setTag(banner);
            binding.videoView.loadVideo(context, banner, fragmentManager, recyclerView);
        }
    }

    //-------------------------------------------------------------------------------------- games

    /**
     * A solved quiz opens its ranking; an unsolved one opens the game and is added to the played
     * quizzes at once (dismissQuizWithoutResults takes it out again if the user leaves early).
     */
    private void bindQuiz(ViewHolder holder, QuizDetails quiz) {
        HomeQuizLayoutBinding binding = holder.homeQuizLayoutBinding;
        binding.quizTitle.setText(AppUtil.getTerm(AppConstants.home_quiz_title));
        binding.quizSecond.setText(quiz.getName());
        binding.btnTxt.setText(AppUtil.getTerm(AppConstants.home_quiz_btn));
        // The "new" label shows while the quiz is unsolved.
        setNewLabel(binding.llNewLayout, binding.newTxt, !quiz.isGameSolved());
        holder.itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Checked first: without a passing login check nothing is stored and no dialog opens.
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // Stored under "quizDetails" before either dialog opens.
                MyApplication.getInstance().set("quizDetails", quiz);
                if (quiz.isGameSolved()) {
                    QuizRankingFragment quizRankingFragment = QuizRankingFragment.newInstance(null);
                    Bundle bundle = new Bundle();
                    bundle.putString("quiz_id", quiz.getQuizId());
                    quizRankingFragment.setArguments(bundle);
                    quizRankingFragment.show(fragmentManager, null);
                } else {
                    // The position is read when tapped and goes both to newInstance and into the
                    // "position" argument.
                    int position = holder.getBindingAdapterPosition();
                    QuizGameDialogFragment quizGameDialogFragment = QuizGameDialogFragment.newInstance(position, gameRefreshInterface, quizInterface);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    quizGameDialogFragment.setArguments(bundle);
                    quizGameDialogFragment.show(fragmentManager, null);

                    // Reads the played list under "userAddQuizes", creating it when absent, and
                    // appends this quiz's id. Each opening appends one entry, since no existing
                    // entry is checked.
                    ArrayList<QuizId> quizIds = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
                    if (quizIds == null) {
                        quizIds = new ArrayList<>();
                    }
                    QuizId quizId = new QuizId();
                    quizId.setId(quiz.getQuizId());
                    quizIds.add(quizId);
                    // Set back so that a newly created list is stored; for an existing list the
                    // same object is stored again.
                    MyApplication.getInstance().set("userAddQuizes", quizIds);
                }
            }
        });
    }

    /**
     * Shows the first question's answers, with their percentages once the poll is answered (the
     * percentages are worked out by PollItem). Voting happens in the poll dialog.
     */
    private void bindPoll(ViewHolder holder, PollsDetails poll) {
        HomePollLayoutBinding binding = holder.homePollLayoutBinding;
        binding.pollHeader.setText(AppUtil.getTerm(AppConstants.home_poll_header));
        binding.pollTitle.setText(poll.getPollName());
        // The same placeholder and error image as the other game cards; see loadGameBackground.
        loadGameBackground(poll.getPicUrl(), poll.getPicChangeTime(), binding.imgBackground);
        setNewLabel(binding.llNewLayout, binding.newTxt, !poll.isPollAnswered());

        // Answer views are added by hand, so they are cleared on every bind. Otherwise a recycled
        // holder would keep the previous poll's answers.
        binding.anwserHolder.removeAllViews();
        // Only the first question is previewed. A poll with no questions shows just its header,
        // title and background.
        if (poll.getPollsQuestions().size() > 0) {
            PollsQuestion question = poll.getPollsQuestions().get(0);
            for (PollsAnswer answer : question.getPollsAnswers()) {
                PollAnswerItemsBinding answerBinding = PollAnswerItemsBinding.inflate(LayoutInflater.from(context), binding.anwserHolder, false);
                answerBinding.tvPollAnswer.setText(answer.getPolls_answer_content());
                // The question's answered flag, not the poll's, decides whether percentages are
                // shown.
                if (question.isQuestionAnwsered()) {
                    answerBinding.llPercentage.setVisibility(View.VISIBLE);
                    answerBinding.circularProgressbar.setVisibility(View.VISIBLE);
                    answerBinding.circularProgressbarResults.setVisibility(View.VISIBLE);
                    answerBinding.tvPercentage.setText(answer.getPercentage());
                    // The percentage arrives as text and must be a plain whole number. Example:
                    // "42" shows as 42 and sets the ring to 42.
                    answerBinding.circularProgressbarResults.setProgress(Integer.parseInt(answer.getPercentage()));
                } else {
                    answerBinding.llPercentage.setVisibility(View.GONE);
                    answerBinding.circularProgressbar.setVisibility(View.GONE);
                    answerBinding.circularProgressbarResults.setVisibility(View.GONE);
                }
                binding.anwserHolder.addView(answerBinding.getRoot());
            }
        }

        // Here the tap target is rlContent rather than the whole item view.
        binding.rlContent.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // The dialog reads the poll from the application store.
                MyApplication.getInstance().set("pollDetails", poll);
                // The position is read when tapped, so it matches the row at that moment.
                PollDialogFragment pollDialogFragment = PollDialogFragment.newInstance(gameRefreshInterface, holder.getBindingAdapterPosition());
                Bundle bundle = new Bundle();
                bundle.putString("pollId", poll.getPoll_id());
                bundle.putString("isHistory", poll.getIsHistory());
                bundle.putBoolean("pollAnswered", poll.isPollAnswered());
                pollDialogFragment.setArguments(bundle);
                pollDialogFragment.show(fragmentManager, "poll_question_answers_fragment");
            }
        });
    }

    /**
     * Only unanswered surveys reach the feed; one answered from its card keeps the card, without
     * the "new" label and opening nothing, as the other game cards.
     */
    private void bindSurvey(ViewHolder holder, PollsDetails survey) {
        HomeSurveyLayoutBinding binding = holder.homeSurveyLayoutBinding;
        binding.surveyHeader.setText(AppUtil.getTerm(AppConstants.home_survey_header));
        binding.survyFirst.setText(AppUtil.getTerm(AppConstants.home_survey_title));
        binding.surveySecond.setText(survey.getPollName());
        loadGameBackground(survey.getPicUrl(), survey.getPicChangeTime(), binding.back);
        setNewLabel(binding.llNewLayout, binding.newTxt, !survey.isPollAnswered());
        holder.itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // An answered survey ignores the tap, and the "new" label has already been hidden by
            // setNewLabel on the bind that saw it answered.
            if (!survey.isPollAnswered() && AppUtil.checkIfUserIsConfAndLoggedIn()) {
                int position = holder.getBindingAdapterPosition();
                SurveyDialogFragment surveyDialogFragment = SurveyDialogFragment.newInstance(gameRefreshInterface, position);
                Bundle bundle = new Bundle();
                bundle.putInt("surveyPosition", position);
                // The survey goes as JSON under "surveyJson" as well as into the store below.
                bundle.putString("surveyJson", new Gson().toJson(survey));
                bundle.putString("isHistory", survey.getIsHistory());
                surveyDialogFragment.setArguments(bundle);
                surveyDialogFragment.show(fragmentManager, "survey_dialog_fragment");
                // Uses the same "pollDetails" key as the poll card, so whichever poll or survey
                // was opened last is what the store holds.
                MyApplication.getInstance().set("pollDetails", survey);
            }
        });
    }

    private void bindLinkingGame(ViewHolder holder, GameLinkingDetails game) {
        HomeLinkingGameLayoutBinding binding = holder.homeLinkingGameLayoutBinding;
        binding.tvHeader.setText(game.getGameName());
        loadGameBackground(game.getBackgroundImg(), game.getPicChangeTime(), binding.image);
        // The "new" label shows while the game is unsolved.
        setNewLabel(binding.llNewLayout, binding.newTxt, !game.isGameSolved());
        holder.itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // A solved game keeps its card, but a tap on it does nothing.
            if (!game.isGameSolved() && AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // The dialog reads the game and its questions from the application store.
                MyApplication.getInstance().set("gameLinkingDetails", game);
                MyApplication.getInstance().set("gameLinkingQuestions", game.getGameLinkingQuestions());
                LinkGameDialogFragment linkGameDialogFragment = LinkGameDialogFragment.newInstance(gameRefreshInterface);
                Bundle bundle = new Bundle();
                // Position read when tapped and passed as the "position" argument.
                bundle.putInt("position", holder.getBindingAdapterPosition());
                linkGameDialogFragment.setArguments(bundle);
                linkGameDialogFragment.setEnterTransition(new Fade());
                linkGameDialogFragment.show(fragmentManager, null);
            }
        });
    }

    private void bindDirectionGame(ViewHolder holder, GameDetails game) {
        HomeDirecttionGameLayoutBinding binding = holder.homeDirecttionGameLayoutBinding;
        // The card's title comes from the game's sorting name.
        binding.tvHeader.setText(game.getGameSortingName());
        loadGameBackground(game.getBackgroundImg(), game.getPicChangeTime(), binding.image);
        setNewLabel(binding.llNewLayout, binding.newTxt, !game.isGameSolved());
        holder.itemView.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Same rule as the linking game: solved games open nothing.
            if (!game.isGameSolved() && AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // The dialog reads the game from the application store under "lrGame".
                MyApplication.getInstance().set("lrGame", game);
                DirectionGameDialogFragment directionGameDialogFragment = DirectionGameDialogFragment.newInstance(gameRefreshInterface, holder.getBindingAdapterPosition());
                directionGameDialogFragment.setEnterTransition(new Fade());
                directionGameDialogFragment.show(fragmentManager, "left_right_game_second_dialog_fragment");
            }
        });
    }

    /**
     * The label text is set on every call because terms are looked up at bind time.
     */
    private void setNewLabel(LinearLayout llNewLayout, TextView newTxt, boolean show) {
        newTxt.setText(AppUtil.getTerm(AppConstants.home_new));
        llNewLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The same timestamp is used in the URL and as the cache signature. The default games
     * background shows both while loading and when the load fails.
     */
    private void loadGameBackground(String url, String ts, ImageView imageView) {
        Glide.with(context)
                .load(url + "?ts=" + ts)
                .placeholder(R.drawable.image_background_games)
                .error(R.drawable.image_background_games)
                .centerCrop()
                .signature(new ObjectKey(ts))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    //----------------------------------------------------------------------------- galleries, media

    /**
     * Fans' lineup pictures (gallery type "2", shown with their authors). "Full gallery" opens the
     * list of lineup galleries, for logged-in users.
     */
    private void bindLineupGallery(HomeGalleryLatestLayoutBinding binding, GalleryLineupItem item) {
        binding.galleryTitle.setText(item.getHeader());
        // The lineup gallery layout also has a description and an event line, and both are hidden
        // for this row.
        binding.galleryDesc.setVisibility(View.GONE);
        binding.galleryEventTxt.setVisibility(View.GONE);
        binding.seeFullGalleryTxt.setText(AppUtil.getTerm(AppConstants.home_full_gallery));
        setHorizontalList(binding.horizontalRecycler, new LatestGalleryAdapter(item.getHomeGalleryData().getMediaInfos(), context, "2",
                fragmentManager, galleryActionsInterface, null));
        binding.seeFullGalleryTxt.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // Gated like the other logged-in actions; without login the tap opens nothing.
                GalleryLineupDialogFragment.newInstance().show(fragmentManager, "gallery_lineup_fragment");
            }
        });
    }

    /**
     * The club's own pictures (gallery type "3", shown without an author).
     */
    private void bindClubGallery(HomeGalleryNewLayoutBinding binding, LatestGalleryItem item) {
        binding.galleryNewTxt.setText(item.getHeader());
        // Same child adapter as the lineup gallery, differing only in the gallery type string.
        setHorizontalList(binding.horizontalRecycler, new LatestGalleryAdapter(item.getHomeGalleryData().getMediaInfos(), context, "3",
                fragmentManager, galleryActionsInterface, null));
    }

    private void bindUsersGallery(HomeUsersGalleryBinding binding, LatestUserGalleryItem item) {
        binding.galleryEventTxt.setText(item.getHeader());
        // User galleries use their own child adapter, which receives no gallery actions.
        setHorizontalList(binding.horizontalRecycler, new GalleryUsersAdapter(context, item.getHomeGalleryData().getMediaInfos(), fragmentManager));
    }

    private void bindTikTok(HomeTikTokLayoutBinding binding, TikTokStoriesItem item) {
        binding.videoStoriesNewTxt.setText(item.getHeader());
        // Passes the same "homeVideos" tag that the video stories row uses.
        setHorizontalList(binding.horizontalRecycler, new TikTokHomeAdapter(item.getVideos(), fragmentManager, "homeVideos"));
    }

    /**
     * Media type "0" is a YouTube video, whose id is the part after "watch?v="; "6" is an RTMP
     * stream. Other types open nothing.
     */
    private void openLiveStream(HomeYoutubeDetail youtubeDetail) {
        // The media type is compared as a string.
        if (youtubeDetail.getMediaType().equals("0")) {
            Intent intent = new Intent(context, YoutubeLiveStreamActivity.class);
            // Example: a link ending in "watch?v=abc123" gives "abc123". split takes a regular
            // expression, so the question mark is escaped, and the text after the first match is
            // taken.
            intent.putExtra("KEY_VIDEO_ID", youtubeDetail.getLink().split("watch\\?v=")[1]);
            intent.putExtra("video_id", youtubeDetail.getId());
            context.startActivity(intent);
        } else if (youtubeDetail.getMediaType().equals("6")) {
            Intent intent = new Intent(context, LiveStreamRtmpPlayerActivity.class);
            intent.putExtra("videoUrl", youtubeDetail.getLink());
            intent.putExtra("videoId", youtubeDetail.getId());
            context.startActivity(intent);
        }
    }

    private void bindPodcast(HomePodcastLayoutBinding binding, PodcastDetails podcastDetails) {
        binding.podcastTitle.setText(podcastDetails.getTitle());
        // The start date is parsed as UTC in "yyyy-MM-dd HH:mm:ss" and shown in local time as "dd
        // MMM yyyy".
        binding.podcastDate.setText(DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy", podcastDetails.getStartDate()));
        binding.image.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The podcast goes both to the constructor and as JSON under "object".
            PodcastFragment podcastFragment = new PodcastFragment(podcastDetails);
            Bundle bundle = new Bundle();
            bundle.putString("object", new Gson().toJson(podcastDetails));
            podcastFragment.setArguments(bundle);
            // Slides in from the right over the main container and goes on the back stack under
            // homePages like the news list. Unlike openNewsList, it does not allow reordering.
            fragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_right_animation, R.anim.exit_to_left_animation, R.anim.enter_from_left, R.anim.exit_from_right_animation)
                    .replace(R.id.fragment_main, podcastFragment)
                    .addToBackStack(AppConstants.homePages)
                    .commit();
        });
    }

    private void bindWallStickersTile(HomeWallpaperLayoutBinding binding, String textTerm) {
        binding.mainText.setText(AppUtil.getTerm(textTerm));
        binding.image.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Logged under the wallpaper and stickers menu code, whichever of the two tiles was
            // tapped.
            Util.collectUserStats(context, AppConstants.menuWallStickers);
            WallStickersHostFragment.newInstance().show(fragmentManager, "wall_sticker_holder");
        });
    }

    /**
     * A new layout manager and adapter are attached on every bind, so the list starts again from
     * its first item.
     */
    private void setHorizontalList(RecyclerView list, RecyclerView.Adapter<?> adapter) {
        list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        list.setItemAnimator(new DefaultItemAnimator());
        list.setAdapter(adapter);
    }

    //------------------------------------------------------------------------- match-day widgets

    private ArrayList<Item> toWidgetRows(ArrayList<ScheduleEvents> events) {
        // One widget row per event in event order, each built by AppUtil.sortItems. An empty event
        // list gives no rows, and prepareDots then hides the dots.
        ArrayList<Item> rows = new ArrayList<>();
        for (ScheduleEvents event : events) {
            rows.add(AppUtil.sortItems(event));
        }
        return rows;
    }

    /**
     * The club's games pager starts at the item's position; a later rebind (the live poll) only
     * swaps the games and keeps the page the user is on. Below it, the check-in and lineup boxes
     * of the widgets file.
     */
    private void bindHomeWidget(HomeWidgetLayoutBinding binding, HomeWidgetItem item) {
        ArrayList<Item> rows = toWidgetRows(item.getWidgetEvents());
        // The instanceof test fails both for a fresh holder, whose adapter is null, and for a
        // pager holding another adapter type. Only then is a new adapter made and the stored start
        // page applied.
        if (binding.viewPager.getAdapter() instanceof HomeWidgetAdapter) {
            ((HomeWidgetAdapter) binding.viewPager.getAdapter()).updateItems(rows);
        } else {
            HomeWidgetAdapter homeWidgetAdapter = new HomeWidgetAdapter(context, fragmentManager, ((MainActivity) context).getRlNotification(), noBetsInterface);
            homeWidgetAdapter.updateItems(rows);
            binding.viewPager.setAdapter(homeWidgetAdapter);
            // The rows are loaded before setCurrentItem, so the page exists. Passing false jumps
            // to it without animation.
            binding.viewPager.setCurrentItem(item.getScrollToPosition(), false);
            // Registered only when the adapter is first made, so each pager has one callback for
            // its own dots.
            followPager(binding.viewPager, binding.radioGroup);
        }
        // The dots are rebuilt on every bind for the current page. Example: 3 games on page 1 give
        // three dots with the second one highlighted.
        prepareDots(binding.radioGroup, rows.size(), binding.viewPager.getCurrentItem());
        binding.cvSponsor.setVisibility(View.GONE);

        // The widgets file is read from the application store on each bind. Each box needs its
        // section present with at least one event, and the holder shows when either box does.
        ClubRoot widgetsXml = (ClubRoot) MyApplication.getInstance().get("widgetsXml");
        boolean checkIn = widgetsXml != null && widgetsXml.getCheckinGame() != null && widgetsXml.getCheckinGame().getCheckinEvents().size() > 0;
        boolean lineup = widgetsXml != null && widgetsXml.getLineupGame() != null && widgetsXml.getLineupGame().getLineupEvents().size() > 0;
        binding.checkinHolder.setVisibility(checkIn || lineup ? View.VISIBLE : View.GONE);
        binding.rlCheckIn.setVisibility(checkIn ? View.VISIBLE : View.GONE);
        binding.lineUpRel.setVisibility(lineup ? View.VISIBLE : View.GONE);
        binding.textCheckIn.setText(AppUtil.getTerm(AppConstants.widget_stadium_desc));
        binding.winCheck.setText(AppUtil.getTerm(AppConstants.widget_win));
        binding.textLineup.setText(AppUtil.getTerm(AppConstants.widget_lineup_desc));
        binding.winLineup.setText(AppUtil.getTerm(AppConstants.widget_win));
        binding.rlCheckIn.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                // Without a matching upcoming game the dialog shows its "no event" notice.
                ScheduleEvents nextGame = findNextGame(widgetsXml.getCheckinGame().getCheckinEvents().get(0).getSportEventId());
                // The adapter itself is passed as the LineUpInterface.
                CheckInEntryDialogFragment.newInstance(this, nextGame).show(fragmentManager, "check_in_entry");
            }
        });
        binding.lineUpRel.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            openLineupCreation();
        });
    }

    /**
     * The upcoming club game with this sport event id, or null.
     */
    private ScheduleEvents findNextGame(String sportEventId) {
        // Reads the store again rather than a field, so it sees the current widgets file. It
        // returns the first match among the upcoming home events.
        ClubRoot widgetsXml = (ClubRoot) MyApplication.getInstance().get("widgetsXml");
        if (widgetsXml != null && widgetsXml.getEvents() != null && widgetsXml.getEvents().getNext() != null) {
            for (ScheduleEvents event : widgetsXml.getEvents().getNext().getHomeEvents()) {
                if (event.getSportEventId().equals(sportEventId)) {
                    return event;
                }
            }
        }
        return null;
    }

    /**
     * "Guess the lineup" for the first lineup game of the widgets file, for logged-in users. The
     * lineup dialogs read the game and its squad from the arguments as JSON.
     */
    private void openLineupCreation() {
        // Nothing happens at all without a passing login check, not even the notice below.
        if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
            ClubRoot widgetsXml = (ClubRoot) MyApplication.getInstance().get("widgetsXml");
            // The same presence checks as in bindHomeWidget, repeated because this is also reached
            // from the standalone lineup tile.
            if (widgetsXml != null && widgetsXml.getLineupGame() != null && widgetsXml.getLineupGame().getLineupEvents().size() > 0) {
                ClubEvent lineupGame = widgetsXml.getLineupGame().getLineupEvents().get(0);
                ScheduleEvents nextGame = findNextGame(lineupGame.getSportEventId());
                LineupCreationFragment lineupCreationFragment = LineupCreationFragment.newInstance(this);
                Bundle bundle = new Bundle();
                bundle.putString("current_lineup_game", new Gson().toJson(lineupGame));
                // Passes an empty string when no upcoming game matches the lineup game.
                bundle.putString("current_event", nextGame != null ? new Gson().toJson(nextGame) : "");
                lineupCreationFragment.setArguments(bundle);
                lineupCreationFragment.show(fragmentManager, "lineup_creation_fragment");
            } else {
                // Without a lineup game, an error notice appears in the activity's notification
                // layout.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(AppConstants.checkin_no_event),
                        ((MainActivity) context).getRlNotification(), 2000, 500);
            }
        }
    }

    /**
     * The special tournament's games pager, kept on its page across live rebinds like the club
     * widget. "All games" opens the tournaments.
     */
    private void bindTournamentWidget(HomeTournamentWidgetLayoutBinding binding, HomeTournamentWidgetItem item) {
        ArrayList<Item> rows = toWidgetRows(item.getSpecialEvents());
        if (binding.viewPager.getAdapter() instanceof HomeTournamentWidgetAdapter) {
            ((HomeTournamentWidgetAdapter) binding.viewPager.getAdapter()).updateItems(rows);
        } else {
            // Built like the club widget's adapter, with its own adapter class, so the instanceof
            // test above keeps the two apart.
            HomeTournamentWidgetAdapter tournamentWidgetAdapter = new HomeTournamentWidgetAdapter(context, fragmentManager, ((MainActivity) context).getRlNotification(), noBetsInterface);
            tournamentWidgetAdapter.updateItems(rows);
            binding.viewPager.setAdapter(tournamentWidgetAdapter);
            binding.viewPager.setCurrentItem(item.getScrollToPosition(), false);
            followPager(binding.viewPager, binding.radioGroup);
        }
        prepareDots(binding.radioGroup, rows.size(), binding.viewPager.getCurrentItem());
        binding.textAllGames.setText(AppUtil.getTerm(AppConstants.widget_all_games));
        binding.btnAllGames.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Opened with arguments false, true and null, the same on every tap.
            TournamentsFragment.newInstance(false, true, null).show(fragmentManager, null);
        });
    }

    /**
     * Unlike the highlighted news pager, this ViewPager2 callback is never removed, which is why
     * it is registered only once per new adapter.
     */
    private void followPager(ViewPager2 viewPager, RadioGroup radioGroup) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectDot(radioGroup, position);
            }
        });
    }

    /**
     * One disabled dot per page, the current one highlighted; a single page shows no dots.
     */
    private void prepareDots(RadioGroup radioGroup, int count, int selected) {
        // Built from scratch each time. A count of 0 leaves an empty group, and a count of 1
        // leaves one dot that stays hidden.
        radioGroup.removeAllViews();
        int padding = context.getResources().getDimensionPixelSize(R.dimen._2dp);
        for (int i = 0; i < count; i++) {
            RadioButton radioButton = new RadioButton(context);
            radioButton.setPadding(padding, 0, padding, 0);
            // Disabled, so the dots only mirror the pager and a tap cannot check them.
            radioButton.setEnabled(false);
            radioGroup.addView(radioButton);
        }
        // The highlight comes from the button drawable set by selectDot, not from the radio
        // checked state.
        selectDot(radioGroup, selected);
        radioGroup.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
    }

    private void selectDot(RadioGroup radioGroup, int selected) {
        // A selected index outside the range, such as -1, leaves every dot grey.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setButtonDrawable(i == selected ? R.drawable.white_orange_circle : R.drawable.grey_circle_swipe);
        }
    }

    /**
     * The club's starting eleven on the field: the formation rows from attack (top) to the
     * goalkeeper (bottom), each player with shirt number, name, picture, goal and card marks, in
     * the lineup's colours. The rows are sized from the field, so they are drawn once it is laid
     * out.
     */
    private void bindLiveLineup(LineupDisplayBinding binding, ClubLiveLineup lineup) {
        binding.title.setText(AppUtil.getTerm(AppConstants.widget_lineup));
        binding.tvNoPlayers.setVisibility(View.INVISIBLE);
        binding.ivField.post(() -> {
            // Child 0 is the field; a formation drawn by an earlier bind sits at index 1.
            if (binding.rlFieldLayout.getChildCount() > 1) {
                binding.rlFieldLayout.removeViewAt(1);
            }
            // Example: formation "4-3-3" splits to [4, 3, 3]. Adding "1" in front for the
            // goalkeeper gives [1, 4, 3, 3], and reversing gives [3, 3, 4, 1], so the attack row
            // is drawn first at the top. The players are reversed the same way, so the first
            // player in the list fills the single-player bottom row.
            List<String> rows = new ArrayList<>(Arrays.asList(lineup.getFormation().split("-")));
            rows.add(0, "1");
            Collections.reverse(rows);
            List<PlayerData> players = new ArrayList<>(lineup.getClubPlayerArrayList());
            Collections.reverse(players);

            LinearLayout field = new LinearLayout(context);
            field.setOrientation(LinearLayout.VERTICAL);
            field.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams fieldParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            fieldParams.setMargins(0, (int) context.getResources().getDimension(R.dimen._35dp), 0, 0);
            field.setLayoutParams(fieldParams);

            int playerIndex = 0;
            for (String row : rows) {
                // Each part of the formation must be a plain integer; Integer.parseInt throws
                // NumberFormatException on anything else.
                int playersInRow = Integer.parseInt(row);
                LinearLayout rowLayout = new LinearLayout(context);
                rowLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setGravity(Gravity.CENTER);
                // Stops early when the players run out, so a short list leaves the lowest rows
                // partly or wholly empty. Players beyond the formation's total are not shown.
                for (int j = 0; j < playersInRow && playerIndex < players.size(); j++) {
                    // rlFieldLayout is given only so the inflater can build layout params; the
                    // view is not attached there.
                    RelativeLayout playerLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.lineup_display_player, binding.rlFieldLayout, false);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Integer division happens before the 0.9 factor. Example: a field 900 px high
                    // with 4 rows gives 225 × 0.9 = 202 px, and a width of 1000 px with 3 players
                    // gives 333 × 0.9 = 299 px per player.
                    params.height = (int) (binding.ivField.getHeight() / rows.size() * 0.9);
                    params.width = (int) (binding.ivField.getWidth() / playersInRow * 0.9);
                    playerLayout.setLayoutParams(params);
                    bindLineupPlayer(playerLayout, players.get(playerIndex), lineup);
                    rowLayout.addView(playerLayout);
                    playerIndex++;
                }
                field.addView(rowLayout);
            }
            binding.rlFieldLayout.addView(field);
        });
    }

    private void bindLineupPlayer(RelativeLayout playerLayout, PlayerData player, ClubLiveLineup lineup) {
        TextView tvPlayerName = playerLayout.findViewById(R.id.tv_player_name);
        TextView tvNumber = playerLayout.findViewById(R.id.tv_player_number);
        ImageView ivPlayer = playerLayout.findViewById(R.id.iv_player);
        ImageView ivGoal = playerLayout.findViewById(R.id.iv_goal);
        ImageView ivCards = playerLayout.findViewById(R.id.iv_red_yellow_card);
        // INVISIBLE rather than GONE, so the hidden substitution and rating parts still take their
        // space.
        playerLayout.findViewById(R.id.llSubstitution).setVisibility(View.INVISIBLE);
        playerLayout.findViewById(R.id.rl_rating).setVisibility(View.INVISIBLE);

        tvPlayerName.setText(player.getJerseyName());
        tvNumber.setText(player.getNumber());
        // An empty colour keeps the layout's default; otherwise the value goes through parseColor.
        if (!lineup.getNameColor().equals("")) {
            tvPlayerName.setTextColor(parseColor(lineup.getNameColor()));
        }
        if (!lineup.getNumberColor().equals("")) {
            tvNumber.setTextColor(parseColor(lineup.getNumberColor()));
        }
        if (!lineup.getNumberBgColor().equals("")) {
            playerLayout.findViewById(R.id.llnumber).getBackground().setTint(parseColor(lineup.getNumberBgColor()));
        }
        if (!lineup.getBorderColor().equals("")) {
            ivPlayer.getBackground().setTint(parseColor(lineup.getBorderColor()));
        }
        // An empty picture URL shows the placeholder directly without Glide.
        if (player.getPicUrl().equals("")) {
            ivPlayer.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.user_photo_placeholder));
        } else {
            Glide.with(context).load(player.getPicUrl() + "?ts=" + player.getPicTs())
                    .placeholder(R.drawable.user_photo_placeholder).error(R.drawable.user_photo_placeholder)
                    .circleCrop().into(ivPlayer);
        }
        // Any goal value other than "0" shows the goal mark.
        ivGoal.setVisibility(player.getGoal().equals("0") ? View.GONE : View.VISIBLE);
        // A second yellow outranks a red, which outranks a yellow.
        if (!player.getYellowRedCards().equals("0")) {
            ivCards.setVisibility(View.VISIBLE);
            ivCards.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yellow_red_card));
        } else if (!player.getRedCard().equals("0")) {
            ivCards.setVisibility(View.VISIBLE);
            ivCards.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.red_card));
        } else if (!player.getYellowCard().equals("0")) {
            ivCards.setVisibility(View.VISIBLE);
            ivCards.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yellow_card));
        } else {
            ivCards.setVisibility(View.GONE);
        }
    }

    /**
     * The lineup colours come with or without the leading "#".
     */
    private int parseColor(String color) {
        // Example: "FF8800" becomes "#FF8800". Color.parseColor throws IllegalArgumentException
        // for text it cannot read.
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    private void bindTable(HomeTableRowBinding binding, HomeTableItem item) {
        binding.tableTxt.setText(AppUtil.getTerm(AppConstants.home_table));
        // The standings, club ids, tournaments and group standings are handed to the table adapter
        // unchanged, in a horizontal list.
        setHorizontalList(binding.recycler, new HomeTablesAdapter(context, item.getHomeStandingsDoubleLists(), item.getClubCompetitorsIds(),
                item.getHomeTournamentList(), item.getGroupStandingsDoubleList(), fragmentManager));
    }

    //------------------------------------------------------------------------------- lineup results

    /**
     * The lineup dialogs show the reward and store the sent lineup themselves; the feed has
     * nothing to change.
     */
    @Override
    public void onLineUpSendSuccess(LineUpXml lineUpXml) {

    }

    /**
     * Left empty as well: sharing a lineup changes no row of the feed.
     */
    @Override
    public void onLineupShared(LineUpXml lineUpXml) {

    }

    /**
     * Also empty; the feed shows nothing of its own when a lineup was already sent.
     */
    @Override
    public void lineUpAlreadySent(String term) {

    }
}
