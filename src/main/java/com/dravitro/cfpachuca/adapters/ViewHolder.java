/*
 * Wraps one inflated view-binding object in a RecyclerView holder, so many row and widget layouts
 * can share a single holder class. Each binding constructor passes the binding's root view to the
 * RecyclerView.ViewHolder superclass, which keeps it as itemView, and then stores the binding in
 * the one public field that matches its type. The View-only constructor stores no binding. Every
 * other field of a holder stays null, so code that fills a holder must read the field that matches
 * the constructor used to create it.
 */
package com.dravitro.cfpachuca.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.databinding.AdvertisingHomeRowBinding;
import com.dravitro.cfpachuca.databinding.AllNewsLayoutBinding;
import com.dravitro.cfpachuca.databinding.CartItemBinding;
import com.dravitro.cfpachuca.databinding.CheckInCategoryItemBinding;
import com.dravitro.cfpachuca.databinding.CheckInSubCategoryItemBinding;
import com.dravitro.cfpachuca.databinding.ExperienceItemBinding;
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
import com.dravitro.cfpachuca.databinding.HomeTableInnerRowBinding;
import com.dravitro.cfpachuca.databinding.HomeTableRowBinding;
import com.dravitro.cfpachuca.databinding.HomeTikTokLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeTournamentWidgetLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeUsersGalleryBinding;
import com.dravitro.cfpachuca.databinding.HomeVideoStoriesLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeWallpaperLayoutBinding;
import com.dravitro.cfpachuca.databinding.HomeWidgetLayoutBinding;
import com.dravitro.cfpachuca.databinding.InListNotificationLayoutBinding;
import com.dravitro.cfpachuca.databinding.LatestVideoLayoutBinding;
import com.dravitro.cfpachuca.databinding.LineupDisplayBinding;
import com.dravitro.cfpachuca.databinding.LineupPlayerBenchItemBinding;
import com.dravitro.cfpachuca.databinding.PurchaseHistoryItemBinding;
import com.dravitro.cfpachuca.databinding.RankingItemBinding;
import com.dravitro.cfpachuca.databinding.ScanItemBinding;
import com.dravitro.cfpachuca.databinding.SearchHashtagItemBinding;
import com.dravitro.cfpachuca.databinding.SearchLoadingItemBinding;
import com.dravitro.cfpachuca.databinding.SearchMediaItemBinding;
import com.dravitro.cfpachuca.databinding.SearchUserItemBinding;
import com.dravitro.cfpachuca.databinding.WhatsNewNotifItemBinding;

/**
 * Java picks an overloaded constructor at compile time by the static type of its argument. So each
 * binding class can have only one constructor here, and each maps to exactly one field. A new
 * layout needs both a field and a constructor of this shape; a field with no constructor is never
 * set by this class.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public and non-final, with a default of null; the constructors here set at most one of these
     * per holder. No method here changes a field after construction, so when RecyclerView reuses a
     * holder for another item, the same binding and its views are reused.
     */
    public HomeWidgetLayoutBinding homeWidgetLayoutBinding;
    public HomeExclusiveNewsLayoutBinding homeExclusiveNewsLayoutBinding;
    public HomeLatestNewsBinding homeLatestNewsBinding;
    public HomeLatestVideoBinding homeLatestVideoBinding;
    public HomeSurveyLayoutBinding homeSurveyLayoutBinding;
    public HomeQuizLayoutBinding homeQuizLayoutBinding;
    public HomePollLayoutBinding homePollLayoutBinding;
    /**
     * The field name drops the word Layout from its type, HomeTournamentWidgetLayoutBinding;
     * callers must use this shorter name.
     */
    public HomeTournamentWidgetLayoutBinding homeTournamentWidgetBinding;
    public HomeGalleryLatestLayoutBinding homeGalleryLatestLayoutBinding;
    public HomeLineupLayoutBinding homeLineupLayoutBinding;
    public HomeLiveStreamLayoutBinding homeLiveStreamLayoutBinding;
    public HomeLiveRadioLayoutBinding homeLiveRadioLayoutBinding;
    public HomePodcastLayoutBinding homePodcastLayoutBinding;
    public HomeDirecttionGameLayoutBinding homeDirecttionGameLayoutBinding;
    public HomeLinkingGameLayoutBinding homeLinkingGameLayoutBinding;
    public HomeGalleryNewLayoutBinding homeGalleryNewLayoutBinding;
    public HomeUsersGalleryBinding homeUsersGalleryBinding;
    public HomeLatestVideosLayoutBinding homeLatestVideosLayoutBinding;
    public LatestVideoLayoutBinding latestVideoLayoutBinding;
    public AllNewsLayoutBinding allNewsLayoutBinding;
    public HomeVideoStoriesLayoutBinding homeVideoStoriesLayoutBinding;
    public HomeTikTokLayoutBinding homeTikTokLayoutBinding;
    public HomeWallpaperLayoutBinding homeWallpaperLayoutBinding;
    public InListNotificationLayoutBinding inListNotificationLayoutBinding;
    public HomeBannerPictureBinding homeBannerPictureBinding;
    public HomeBannerVideoBinding homeBannerVideoBinding;
    public HomeTableRowBinding homeTableRowBinding;
    public HomeTableInnerRowBinding homeTableInnerRowBinding;
    public HomeListHighlightedNewsBinding homeListHighlightedNewsBinding;
    public AdvertisingHomeRowBinding advertisingHomeRowBinding;
    public SearchUserItemBinding searchUserItemBinding;
    public SearchHashtagItemBinding searchHashtagItemBinding;
    /**
     * Named loadingItemBinding although its type is SearchLoadingItemBinding; look it up by this
     * name, not by the type name.
     */
    public SearchLoadingItemBinding loadingItemBinding;
    public SearchMediaItemBinding searchMediaItemBinding;
    public LineupDisplayBinding lineupDisplayBinding;
    public LineupPlayerBenchItemBinding lineupPlayerBenchItemBinding;
    public ExperienceItemBinding experienceItemBinding;
    public CartItemBinding cartItemBinding;
    public PurchaseHistoryItemBinding purchaseHistoryItemBinding;
    public CheckInSubCategoryItemBinding checkInSubCategoryItemBinding;
    public CheckInCategoryItemBinding checkInCategoryItemBinding;
    public ScanItemBinding scanItemBinding;
    public WhatsNewNotifItemBinding whatsNewNotifItemBinding;
    public RankingItemBinding rankingItemBinding;

    /**
     * Builds a holder around a view that has no binding object. itemView is set, but all 44
     * binding fields stay null, so code using this constructor must reach child views through
     * itemView itself.
     */
    public ViewHolder(View itemView){
        super(itemView);
    }

    /**
     * Example: new ViewHolder(rankingBinding) passes rankingBinding.getRoot() up as itemView, then
     * sets rankingItemBinding to rankingBinding. The remaining 43 fields, cartItemBinding and
     * scanItemBinding among them, stay null.
     */
    public ViewHolder(RankingItemBinding rankingItemBinding)
    {
        // A Java constructor must call super first, so the binding is stored only after itemView
        // is set. A null argument fails here with a NullPointerException from getRoot(), before
        // any field is assigned.
        super(rankingItemBinding.getRoot());
        this.rankingItemBinding=rankingItemBinding;
    }

    public ViewHolder(WhatsNewNotifItemBinding whatsNewNotifItemBinding)
    {
        super(whatsNewNotifItemBinding.getRoot());
        this.whatsNewNotifItemBinding=whatsNewNotifItemBinding;
    }

    public ViewHolder(ScanItemBinding scanItemBinding)
    {
        super(scanItemBinding.getRoot());
        this.scanItemBinding=scanItemBinding;
    }

    public ViewHolder(CheckInCategoryItemBinding checkInCategoryItemBinding)
    {
        super(checkInCategoryItemBinding.getRoot());
        this.checkInCategoryItemBinding=checkInCategoryItemBinding;
    }

    public ViewHolder(CheckInSubCategoryItemBinding checkInSubCategoryItemBinding)
    {
        super(checkInSubCategoryItemBinding.getRoot());
        this.checkInSubCategoryItemBinding=checkInSubCategoryItemBinding;
    }

    public ViewHolder(PurchaseHistoryItemBinding purchaseHistoryItemBinding)
    {
        super(purchaseHistoryItemBinding.getRoot());
        this.purchaseHistoryItemBinding=purchaseHistoryItemBinding;
    }

    public ViewHolder(CartItemBinding cartItemBinding)
    {
        super(cartItemBinding.getRoot());
        this.cartItemBinding=cartItemBinding;
    }

    public ViewHolder(ExperienceItemBinding experienceItemBinding)
    {
        super(experienceItemBinding.getRoot());
        this.experienceItemBinding=experienceItemBinding;
    }

    public ViewHolder(LineupPlayerBenchItemBinding lineupPlayerBenchItemBinding)
    {
        super(lineupPlayerBenchItemBinding.getRoot());
        this.lineupPlayerBenchItemBinding=lineupPlayerBenchItemBinding;
    }

    public ViewHolder(SearchMediaItemBinding searchMediaItemBinding)
    {
        super(searchMediaItemBinding.getRoot());
        this.searchMediaItemBinding=searchMediaItemBinding;
    }

    /**
     * The parameter shares the field's name, so this.loadingItemBinding is the field being set; a
     * holder built here has no search user, hashtag or media binding.
     */
    public ViewHolder(SearchLoadingItemBinding loadingItemBinding)
    {
        super(loadingItemBinding.getRoot());
        this.loadingItemBinding=loadingItemBinding;
    }

    public ViewHolder(SearchHashtagItemBinding searchHashtagItemBinding)
    {
        super(searchHashtagItemBinding.getRoot());
        this.searchHashtagItemBinding=searchHashtagItemBinding;
    }

    public ViewHolder(SearchUserItemBinding searchUserItemBinding)
    {
        super(searchUserItemBinding.getRoot());
        this.searchUserItemBinding=searchUserItemBinding;
    }

    /**
     * holder.itemView and advertisingHomeRowBinding.getRoot() are the same view, so visibility or
     * layout changes made through either one act on the same row.
     */
    public ViewHolder(AdvertisingHomeRowBinding advertisingHomeRowBinding)
    {
        super(advertisingHomeRowBinding.getRoot());
        this.advertisingHomeRowBinding=advertisingHomeRowBinding;
    }

    /**
     * Stores into the shortened field homeTournamentWidgetBinding; there is no field named after
     * the full type.
     */
    public ViewHolder(HomeTournamentWidgetLayoutBinding homeTournamentWidgetBinding)
    {
        super(homeTournamentWidgetBinding.getRoot());
        this.homeTournamentWidgetBinding=homeTournamentWidgetBinding;
    }

    public ViewHolder(HomeUsersGalleryBinding homeUsersGalleryBinding)
    {
        super(homeUsersGalleryBinding.getRoot());
        this.homeUsersGalleryBinding=homeUsersGalleryBinding;
    }

    public ViewHolder(InListNotificationLayoutBinding inListNotificationLayoutBinding)
    {
        super(inListNotificationLayoutBinding.getRoot());
        this.inListNotificationLayoutBinding=inListNotificationLayoutBinding;
    }

    public ViewHolder(HomeBannerVideoBinding homeBannerVideoBinding)
    {
        super(homeBannerVideoBinding.getRoot());
        this.homeBannerVideoBinding=homeBannerVideoBinding;
    }

    public ViewHolder(HomeBannerPictureBinding homeBannerPictureBinding)
    {
        super(homeBannerPictureBinding.getRoot());
        this.homeBannerPictureBinding=homeBannerPictureBinding;
    }

    public ViewHolder(HomeWallpaperLayoutBinding homeWallpaperLayoutBinding)
    {
        super(homeWallpaperLayoutBinding.getRoot());
        this.homeWallpaperLayoutBinding=homeWallpaperLayoutBinding;
    }

    public ViewHolder(AllNewsLayoutBinding allNewsLayoutBinding)
    {
        super(allNewsLayoutBinding.getRoot());
        this.allNewsLayoutBinding=allNewsLayoutBinding;
    }

    /**
     * LatestVideoLayoutBinding, HomeLatestVideosLayoutBinding and HomeLatestVideoBinding are three
     * distinct types with three distinct fields. The argument's type decides which one is set, not
     * the similar names.
     */
    public ViewHolder(LatestVideoLayoutBinding latestVideoLayoutBinding)
    {
        super(latestVideoLayoutBinding.getRoot());
        this.latestVideoLayoutBinding=latestVideoLayoutBinding;
    }

    public ViewHolder(HomeLatestVideosLayoutBinding homeLatestVideosLayoutBinding)
    {
        super(homeLatestVideosLayoutBinding.getRoot());
        this.homeLatestVideosLayoutBinding=homeLatestVideosLayoutBinding;
    }

    public ViewHolder(HomeLinkingGameLayoutBinding homeLinkingGameLayoutBinding)
    {
        super(homeLinkingGameLayoutBinding.getRoot());
        this.homeLinkingGameLayoutBinding=homeLinkingGameLayoutBinding;
    }

    /**
     * Both the type and the field use the Directtion spelling; callers must use it exactly as
     * written.
     */
    public ViewHolder(HomeDirecttionGameLayoutBinding homeDirecttionGameLayoutBinding)
    {
        super(homeDirecttionGameLayoutBinding.getRoot());
        this.homeDirecttionGameLayoutBinding=homeDirecttionGameLayoutBinding;
    }

    public ViewHolder(HomePodcastLayoutBinding homePodcastLayoutBinding)
    {
        super(homePodcastLayoutBinding.getRoot());
        this.homePodcastLayoutBinding=homePodcastLayoutBinding;
    }

    public ViewHolder(HomeLiveRadioLayoutBinding homeLiveRadioLayoutBinding)
    {
        super(homeLiveRadioLayoutBinding.getRoot());
        this.homeLiveRadioLayoutBinding=homeLiveRadioLayoutBinding;
    }

    public ViewHolder(HomeLiveStreamLayoutBinding homeLiveStreamLayoutBinding)
    {
        super(homeLiveStreamLayoutBinding.getRoot());
        this.homeLiveStreamLayoutBinding=homeLiveStreamLayoutBinding;
    }

    public ViewHolder(HomeLineupLayoutBinding homeLineupLayoutBinding)
    {
        super(homeLineupLayoutBinding.getRoot());
        this.homeLineupLayoutBinding=homeLineupLayoutBinding;
    }

    public ViewHolder(HomeGalleryLatestLayoutBinding homeGalleryLatestLayoutBinding)
    {
        super(homeGalleryLatestLayoutBinding.getRoot());
        this.homeGalleryLatestLayoutBinding=homeGalleryLatestLayoutBinding;
    }

    public ViewHolder(HomePollLayoutBinding homePollLayoutBinding)
    {
        super(homePollLayoutBinding.getRoot());
        this.homePollLayoutBinding=homePollLayoutBinding;
    }

    public ViewHolder(HomeQuizLayoutBinding homeQuizLayoutBinding)
    {
        super(homeQuizLayoutBinding.getRoot());
        this.homeQuizLayoutBinding=homeQuizLayoutBinding;
    }

    public ViewHolder(HomeSurveyLayoutBinding homeSurveyLayoutBinding)
    {
        super(homeSurveyLayoutBinding.getRoot());
        this.homeSurveyLayoutBinding=homeSurveyLayoutBinding;
    }

    /**
     * Sets only homeLatestVideoBinding; homeLatestNewsBinding, set by the next constructor, stays
     * null on this holder even though the names look alike.
     */
    public ViewHolder(HomeLatestVideoBinding homeLatestVideoBinding)
    {
        super(homeLatestVideoBinding.getRoot());
        this.homeLatestVideoBinding=homeLatestVideoBinding;
    }

    public ViewHolder(HomeLatestNewsBinding homeLatestNewsBinding)
    {
        super(homeLatestNewsBinding.getRoot());
        this.homeLatestNewsBinding=homeLatestNewsBinding;
    }

    public ViewHolder(HomeExclusiveNewsLayoutBinding homeExclusiveNewsLayoutBinding)
    {
        super(homeExclusiveNewsLayoutBinding.getRoot());
        this.homeExclusiveNewsLayoutBinding=homeExclusiveNewsLayoutBinding;
    }

    /**
     * Sets homeWidgetLayoutBinding only. A holder built from any other widget binding returns null
     * from this field, so reading it without knowing which constructor made the holder can throw
     * at the first child view access.
     */
    public ViewHolder(HomeWidgetLayoutBinding homeWidgetLayoutBinding)
    {
        super(homeWidgetLayoutBinding.getRoot());
        this.homeWidgetLayoutBinding=homeWidgetLayoutBinding;
    }

    public ViewHolder(LineupDisplayBinding lineupDisplayBinding)
    {
        super(lineupDisplayBinding.getRoot());
        this.lineupDisplayBinding=lineupDisplayBinding;
    }

    public ViewHolder(HomeTableInnerRowBinding homeTableInnerRowBinding)
    {
        super(homeTableInnerRowBinding.getRoot());
        this.homeTableInnerRowBinding=homeTableInnerRowBinding;
    }

    /**
     * Unlike most constructors here, the parameter is simply named binding; it still lands in
     * homeListHighlightedNewsBinding, the field that matches its type.
     */
    public ViewHolder(HomeListHighlightedNewsBinding binding)
    {
        super(binding.getRoot());
        this.homeListHighlightedNewsBinding=binding;
    }

    /**
     * Also takes a parameter named binding. Because Java resolves the overload by parameter type,
     * HomeTableRowBinding here and HomeListHighlightedNewsBinding above do not clash despite the
     * shared name. This constructor sets homeTableRowBinding, not homeTableInnerRowBinding.
     */
    public ViewHolder(HomeTableRowBinding binding)
    {
        super(binding.getRoot());
        this.homeTableRowBinding=binding;
    }

    public ViewHolder(HomeVideoStoriesLayoutBinding homeVideoStoriesLayoutBinding)
    {
        super(homeVideoStoriesLayoutBinding.getRoot());
        this.homeVideoStoriesLayoutBinding=homeVideoStoriesLayoutBinding;
    }

    /**
     * Sets homeGalleryNewLayoutBinding only; homeGalleryLatestLayoutBinding has its own
     * constructor and stays null here. Binding code must tell the two gallery holders apart before
     * reading either field.
     */
    public ViewHolder(HomeGalleryNewLayoutBinding homeGalleryNewLayoutBinding)
    {
        super(homeGalleryNewLayoutBinding.getRoot());
        this.homeGalleryNewLayoutBinding=homeGalleryNewLayoutBinding;
    }

    /**
     * Last constructor of the set. A new binding type follows the same order: root to super first,
     * then the field assignment.
     */
    public ViewHolder(HomeTikTokLayoutBinding homeTikTokLayoutBinding)
    {
        super(homeTikTokLayoutBinding.getRoot());
        this.homeTikTokLayoutBinding=homeTikTokLayoutBinding;
    }
}
