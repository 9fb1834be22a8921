/*
 * Holds the header block of a response as a flat set of configuration values. Simple XML reads
 * each value from the child element of header named in its annotation. Every element is optional
 * and the root is non-strict, so an absent element leaves its field at the initializer and unknown
 * elements are ignored. Integer fields therefore fall back to zero, or to minus one for the port.
 * String fields fall back to an empty string or, where no initializer is written, to null. Flags,
 * factors and limits stored as strings are left for callers to interpret.
 */
package com.qualania.network.maindata.menu;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Declared final, so the mapping cannot be extended by subclassing; a new header value has to be
 * added here as another annotated field.
 */
@Root(name = "header", strict = false)
public final class Header {

    /**
     * A primitive int, so a missing block_users element reads the same as one containing 0.
     */
    @Element(name = "block_users", required = false)
    private int blockUsers;

    @Element(name = "review_mode", required = false)
    private int reviewMode;

    /**
     * Simple binds through the annotation name, so renaming this underscored field or its
     * accessors does not change which element is read.
     */
    @Element(name = "app_maintenance", required = false)
    private String app_maintenance = "";

    public int getReviewMode() {
        return reviewMode;
    }

    public void setReviewMode(int reviewMode) {
        this.reviewMode = reviewMode;
    }

    /**
     * Kept as the raw element text; nothing in this class splits or parses it.
     */
    @Element(name = "club_icons", required = false)
    private String clubIcons = "";

    public int getCheckinHours() {
        return checkinHours;
    }

    public void setCheckinHours(int checkinHours) {
        this.checkinHours = checkinHours;
    }

    /**
     * Defaults to 0 when checkin_hours is absent, which callers cannot tell apart from an explicit
     * 0.
     */
    @Element(name = "checkin_hours", required = false)
    private int checkinHours;

    public int getHomeWidgetLimitHistory() {
        return homeWidgetLimitHistory;
    }

    public void setHomeWidgetLimitHistory(int homeWidgetLimitHistory) {
        this.homeWidgetLimitHistory = homeWidgetLimitHistory;
    }

    public int getHomeWidgetLimitLive() {
        return homeWidgetLimitLive;
    }

    public void setHomeWidgetLimitLive(int homeWidgetLimitLive) {
        this.homeWidgetLimitLive = homeWidgetLimitLive;
    }

    public int getHomeWidgetLimitNext() {
        return homeWidgetLimitNext;
    }

    public void setHomeWidgetLimitNext(int homeWidgetLimitNext) {
        this.homeWidgetLimitNext = homeWidgetLimitNext;
    }

    /**
     * The home widget limits follow the same history, live and next pattern as the special widget
     * limits below, and each falls back to 0 when its element is missing.
     */
    @Element(name = "home_widget_limit_history", required = false)
    private int homeWidgetLimitHistory;

    @Element(name = "home_widget_limit_live", required = false)
    private int homeWidgetLimitLive;

    @Element(name = "home_widget_limit_next", required = false)
    private int homeWidgetLimitNext;

    public int getSpecialWidgetLimitHistory() {
        return specialWidgetLimitHistory;
    }

    public void setSpecialWidgetLimitHistory(int specialWidgetLimitHistory) {
        this.specialWidgetLimitHistory = specialWidgetLimitHistory;
    }

    public int getSpecialWidgetLimitLive() {
        return specialWidgetLimitLive;
    }

    public void setSpecialWidgetLimitLive(int specialWidgetLimitLive) {
        this.specialWidgetLimitLive = specialWidgetLimitLive;
    }

    public int getSpecialWidgetLimitNext() {
        return specialWidgetLimitNext;
    }

    public void setSpecialWidgetLimitNext(int specialWidgetLimitNext) {
        this.specialWidgetLimitNext = specialWidgetLimitNext;
    }

    /**
     * Same three-part limit layout as the home widget fields, read from the special_widget_limit
     * elements.
     */
    @Element(name = "special_widget_limit_history", required = false)
    private int specialWidgetLimitHistory;

    @Element(name = "special_widget_limit_live", required = false)
    private int specialWidgetLimitLive;

    @Element(name = "special_widget_limit_next", required = false)
    private int specialWidgetLimitNext;

    public String getSrWidgetLink() {
        return srWidgetLink;
    }

    public void setSrWidgetLink(String srWidgetLink) {
        this.srWidgetLink = srWidgetLink;
    }

    /**
     * Unlike most string fields this one has no initializer, so getSrWidgetLink returns null, not
     * an empty string, when sr_widget_link is absent.
     */
    @Element(name = "sr_widget_link", required = false)
    private String srWidgetLink;

    public int getBuyWithPoints() {
        return buyWithPoints;
    }

    public void setBuyWithPoints(int buyWithPoints) {
        this.buyWithPoints = buyWithPoints;
    }

    /**
     * Read as an int, so a present element must hold numeric text to map onto this field.
     */
    @Element(name = "buy_with_points", required = false)
    private int buyWithPoints;

    @Element(name = "sr_lineup_path", required = false)
    private String srLineupPath = "";

    public String getSrLineupPath() {
        return srLineupPath;
    }

    public void setSrLineupPath(String srLineupPath) {
        this.srLineupPath = srLineupPath;
    }

    public void setSpecialWidget(int specialWidget) {
        this.specialWidget = specialWidget;
    }

    public int getSpecialWidget() {
        return specialWidget;
    }

    /**
     * Defaults to 0 when special_widget is missing.
     */
    @Element(name = "special_widget", required = false)
    private int specialWidget;

    public String getSpecialRibbonHex() {
        return specialRibbonHex;
    }

    public String getSpecialRibbonImg() {
        return specialRibbonImg;
    }

    public String getSpecialRibbonTs() {
        return specialRibbonTs;
    }

    public String getSpecialButtonHex() {
        return specialButtonHex;
    }

    public String getSpecialButtonImg() {
        return specialButtonImg;
    }

    public String getSpecialButtonTs() {
        return specialButtonTs;
    }

    /**
     * The six special ribbon and button fields have no initializer and no setter. They stay null
     * unless their element is present, and only Simple, writing the field directly during parsing,
     * can fill them.
     */
    @Element(name = "special_ribbon_hex", required = false)
    private String specialRibbonHex;

    @Element(name = "special_ribbon_img", required = false)
    private String specialRibbonImg;

    @Element(name = "special_ribbon_ts", required = false)
    private String specialRibbonTs;

    @Element(name = "special_button_hex", required = false)
    private String specialButtonHex;

    @Element(name = "special_button_img", required = false)
    private String specialButtonImg;

    @Element(name = "special_button_ts", required = false)
    private String specialButtonTs;


    /**
     * block_users
     */
    public int getBlockUsers() {
        return blockUsers;
    }

    public String getContactCC() {
        return contactCC;
    }

    public void setContactCC(String contactCC) {
        this.contactCC = contactCC;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public void setTermsUrl(String termsUrl) {
        this.termsUrl = termsUrl;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getSupportEmail() {
        return supportEmail;
    }

    public void setSupportEmail(String supportEmail) {
        this.supportEmail = supportEmail;
    }

    public String getMediaUploadUrl() {
        return mediaUploadUrl;
    }

    public String getCompetitorSrId() {
        return competitorSrId;
    }

    public void setCompetitorSrId(String competitorSrId) {
        this.competitorSrId = competitorSrId;
    }

    public String getCompetitionSrId() {
        return competitionSrId;
    }

    public void setCompetitionSrId(String competitionSrId) {
        this.competitionSrId = competitionSrId;
    }

    public String getGlobalFactorScore() {
        return globalFactorScore;
    }

    public String getGlobalFactorCoins() {
        return globalFactorCoins;
    }

    public String getHomeWidgetBetEnabled() {
        return homeWidgetBetEnabled;
    }

    public void setHomeWidgetBetEnabled(String homeWidgetBetEnabled) {
        this.homeWidgetBetEnabled = homeWidgetBetEnabled;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getSrFeedPath() {
        return srFeedPath;
    }

    public void setSrFeedPath(String srFeedPath) {
        this.srFeedPath = srFeedPath;
    }

    public int getStompPort() {
        return stompPort;
    }

    public void setStompPort(int stompPort) {
        this.stompPort = stompPort;
    }

    public String getStompLink() {
        return stompLink;
    }

    public void setStompLink(String stompLink) {
        this.stompLink = stompLink;
    }

    public String getClubIcons() {
        return clubIcons;
    }

    public void setClubIcons(String clubIcons) {
        this.clubIcons = clubIcons;
    }

    public String getApp_maintenance() {
        return app_maintenance;
    }

    public void setApp_maintenance(String app_maintenance) {
        this.app_maintenance = app_maintenance;
    }

    public String getAppVersionProtectActive() {
        return appVersionProtectActive;
    }

    public void setAppVersionProtectActive(String appVersionProtectActive) {
        this.appVersionProtectActive = appVersionProtectActive;
    }

    public String getApp_version_protect() {
        return app_version_protect;
    }

    public void setApp_version_protect(String app_version_protect) {
        this.app_version_protect = app_version_protect;
    }

    public String getCustom_dialog() {
        return custom_dialog;
    }

    public void setCustom_dialog(String custom_dialog) {
        this.custom_dialog = custom_dialog;
    }

    public String getGcmAapiKey() {
        return gcmAapiKey;
    }

    public void setGcmAapiKey(String gcmAapiKey) {
        this.gcmAapiKey = gcmAapiKey;
    }

    public String getEclecticaUrl() {
        return eclecticaUrl;
    }

    public void setEclecticaUrl(String eclecticaUrl) {
        this.eclecticaUrl = eclecticaUrl;
    }

    public String getStreakCountFactor() {
        return streakCountFactor;
    }

    public void setStreakCountFactor(String streakCountFactor) {
        this.streakCountFactor = streakCountFactor;
    }

    public String getAndroidPlayStoreLink() {
        return androidPlayStoreLink;
    }

    public void setAndroidPlayStoreLink(String androidPlayStoreLink) {
        this.androidPlayStoreLink = androidPlayStoreLink;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getRegConfirmMax() {
        return regConfirmMax;
    }

    public void setRegConfirmMax(String regConfirmMax) {
        this.regConfirmMax = regConfirmMax;
    }

    public String getDroidBetGameEnabled() {
        return droidBetGameEnabled;
    }

    public void setDroidBetGameEnabled(String droidBetGameEnabled) {
        this.droidBetGameEnabled = droidBetGameEnabled;
    }

    public String getHomeWidgetEnabled() {
        return homeWidgetEnabled;
    }

    public void setHomeWidgetEnabled(String homeWidgetEnabled) {
        this.homeWidgetEnabled = homeWidgetEnabled;
    }

    public void setGlobalFactorScore(String globalFactorScore) {
        this.globalFactorScore = globalFactorScore;
    }

    public void setGlobalFactorCoins(String globalFactorCoins) {
        this.globalFactorCoins = globalFactorCoins;
    }

    public String getUploadVideoUrl() {
        return uploadVideoUrl;
    }

    public void setUploadVideoUrl(String uploadVideoUrl) {
        this.uploadVideoUrl = uploadVideoUrl;
    }

    /**
     * From here on every string field starts as an empty string, so getters return "" rather than
     * null for absent elements, and a missing value shows up as empty text.
     */
    @Element(name = "upload_video_url", required = false)
    private String uploadVideoUrl = "";

    /**
     * Has a getter but no setter, so only parsing assigns it.
     */
    @Element(name = "media_upload_url", required = false)
    private String mediaUploadUrl = "";

    @Element(name = "terms_url", required = false)
    private String termsUrl = "";

    @Element(name = "privacy_url", required = false)
    private String privacyUrl = "";

    @Element(name = "sr_feed_path", required = false)
    private String srFeedPath = "";

    /**
     * Starts at -1 instead of 0, so a negative value shows that stomp_port was absent, unless the
     * XML itself supplies a negative number.
     */
    @Element(name = "stomp_port", required = false)
    private int stompPort = -1;

    /**
     * The Java name says link but the element read is stomp_ip; the annotation, not the field
     * name, decides what is parsed.
     */
    @Element(name = "stomp_ip", required = false)
    private String stompLink = "";

    /**
     * The enabled flags here and in the next two fields are kept as raw text; nothing in this
     * class converts them to booleans, so each reader interprets the string itself.
     */
    @Element(name = "home_widget_enabled", required = false)
    private String homeWidgetEnabled = "";

    @Element(name = "home_widget_bet_enabled", required = false)
    private String homeWidgetBetEnabled = "";

    @Element(name = "droid_betgame_enabled", required = false)
    private String droidBetGameEnabled = "";

    /**
     * Stored as a string even though the name suggests a count, so any numeric use needs parsing
     * by the caller.
     */
    @Element(name = "reg_confirm_max", required = false)
    private String regConfirmMax = "";

    @Element(name = "schedule", required = false)
    private String schedule = "";

    @Element(name = "android_play_store_link", required = false)
    private String androidPlayStoreLink = "";

    @Element(name = "streak_count_factor", required = false)
    private String streakCountFactor = "";

    /**
     * The two global factors and the streak factor above are held as strings; turning them into
     * numbers is left to the code that reads them.
     */
    @Element(name = "global_factor_score", required = false)
    private String globalFactorScore = "";

    @Element(name = "global_factor_coins", required = false)
    private String globalFactorCoins = "";

    @Element(name = "eclectica_url", required = false)
    private String eclecticaUrl = "";

    /**
     * The field and its accessors use the spelling gcmAapiKey, while the element read is
     * gcm_api_key.
     */
    @Element(name = "gcm_api_key", required = false)
    private String gcmAapiKey = "";

    @Element(name = "custom_dialog", required = false)
    private String custom_dialog = "";

    /**
     * The two version fields read element names ending in droid. appVersionProtectActive reads
     * app_version_active_droid and app_version_protect reads app_version_protect_droid, so neither
     * Java name mirrors its XML name exactly.
     */
    @Element(name = "app_version_protect_droid", required = false)
    private String app_version_protect = "";

    @Element(name = "app_version_active_droid", required = false)
    private String appVersionProtectActive = "";

    /**
     * The contact, support and cc addresses are plain text with no format checking here.
     */
    @Element(name = "contact_email", required = false)
    private String contactEmail = "";

    @Element(name = "support_email", required = false)
    private String supportEmail = "";

    @Element(name = "contact_cc", required = false)
    private String contactCC = "";

    /**
     * Both sr ids are kept as text, not numbers, so leading zeros or non-digit characters pass
     * through unchanged.
     */
    @Element(name = "competitor_srid", required = false)
    private String competitorSrId = "";

    @Element(name = "competition_srid", required = false)
    private String competitionSrId = "";
}
