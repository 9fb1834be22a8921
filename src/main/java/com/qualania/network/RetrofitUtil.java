/*
 * Static factory for Retrofit service proxies. Each method takes one of RetrofitClient's clients
 * and calls create with a service interface, so every call builds a new proxy. The chosen client
 * fixes the base address and how bodies are converted. Most getters use getXmlClient, the ones
 * with Local in their names use getXmlLocalClient, getMainXmlService uses getGzipXmlClient and
 * getUserAddSponsorService uses getJsonClient. The class keeps no state, so callers decide whether
 * to hold or rebuild a proxy.
 */
package com.qualania.network;

import com.qualania.network.avatars.BuyAvatarImage;
import com.qualania.network.avatars.DownloadUserBuyedItems;
import com.qualania.network.avatars.UploadAvatarImage;
import com.qualania.network.fantasygame.FantasyGamesXmlService;
import com.qualania.network.homewidget.HomeWidgetService;
import com.qualania.network.livestream.LiveInitialFileService;
import com.qualania.network.maindata.AbuseReportService;
import com.qualania.network.maindata.HomeUserLikesService;
import com.qualania.network.maindata.MainDataXmlService;
import com.qualania.network.maindata.SendStatsService;
import com.qualania.network.maindata.whatsappstickers.StickerImagesService;
import com.qualania.network.onrequest.usergallerypictures.UserGalleryPicturesXmlService;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoService;
import com.qualania.network.profile.DownloadUserInfoSettingsService;
import com.qualania.network.schedule.ScheduleXmlService;
import com.qualania.network.sponsorapi.SponsorApiXmlService;
import com.qualania.network.useraddsponsor.UserAddSponsorService;
import com.qualania.network.whatsnew.WhatsNewService;

public class RetrofitUtil {

    /**
     * MainDataXmlService is built here on the gzip XML client and in getXmlLocalService on the
     * local client; the two proxies share one interface and differ only in the client behind them.
     */
    public static MainDataXmlService getMainXmlService() {
        return RetrofitClient.getGzipXmlClient().create(MainDataXmlService.class);
    }

    public static MainDataXmlService getXmlLocalService() {
        return RetrofitClient.getXmlLocalClient().create(MainDataXmlService.class);
    }

    public static StickerImagesService getStickerImageService() {
        return RetrofitClient.getXmlClient().create(StickerImagesService.class);
    }

    public static HomeWidgetService getHomeWidgetService() {
        return RetrofitClient.getXmlClient().create(HomeWidgetService.class);
    }

    /**
     * Same interface as getScheduleService, but built on the local XML client instead of the
     * standard one.
     */
    public static ScheduleXmlService getLocalScheduleService(){
        return RetrofitClient.getXmlLocalClient().create(ScheduleXmlService.class);
    }

    public static ScheduleXmlService getScheduleService(){
        return RetrofitClient.getXmlClient().create(ScheduleXmlService.class);
    }

    public static LiveInitialFileService getLiveInitialService(){
        return RetrofitClient.getXmlClient().create(LiveInitialFileService.class);
    }

    /**
     * Local counterpart of getLiveInitialService, with the same interface on the local XML client.
     */
    public static LiveInitialFileService getLiveInitialServiceLocal(){
        return RetrofitClient.getXmlLocalClient().create(LiveInitialFileService.class);
    }

    public static FantasyGamesXmlService getFantasyGamesService() {
        return RetrofitClient.getXmlClient().create(FantasyGamesXmlService.class);
    }

    /**
     * Named like an action, but like the other getters it only returns a proxy; no upload happens
     * until a method of that proxy is called.
     */
    public static UploadAvatarImage uploadAvatarImage() {
        return RetrofitClient.getXmlClient().create(UploadAvatarImage.class);
    }

    public static BuyAvatarImage getBuyAvatarImage() {
        return RetrofitClient.getXmlClient().create(BuyAvatarImage.class);
    }

    public static DownloadUserBuyedItems getUserBuyedItems() {
        return RetrofitClient.getXmlClient().create(DownloadUserBuyedItems.class);
    }

    public static DownloadUserInfoSettingsService getUserInfoService(){
        return RetrofitClient.getXmlClient().create(DownloadUserInfoSettingsService.class);
    }

    public static UserGalleryPicturesXmlService getUserGalleryPictures(){
        return RetrofitClient.getXmlClient().create(UserGalleryPicturesXmlService.class);
    }

    public static UserGalleryVideoService getUserGalleryVideos(){
        return RetrofitClient.getXmlClient().create(UserGalleryVideoService.class);
    }

    public static SponsorApiXmlService getSponsorApiXmlService(){
        return RetrofitClient.getXmlClient().create(SponsorApiXmlService.class);
    }

    public static HomeUserLikesService getUserLikesService(){
        return RetrofitClient.getXmlClient().create(HomeUserLikesService.class);
    }

    public static AbuseReportService getAbuseReportService(){
        return RetrofitClient.getXmlClient().create(AbuseReportService.class);
    }

    /**
     * Also only returns a proxy; nothing is sent until a method of SendStatsService is called.
     */
    public static SendStatsService sendUsersStats(){
        return RetrofitClient.getXmlClient().create(SendStatsService.class);
    }

    /**
     * The only service here built on getJsonClient; every other getter uses one of the XML
     * clients.
     */
    public static UserAddSponsorService getUserAddSponsorService(){
        return RetrofitClient.getJsonClient().create(UserAddSponsorService.class);
    }

    public static WhatsNewService getWhatsNewService(){
        return RetrofitClient.getXmlClient().create(WhatsNewService.class);
    }

}
