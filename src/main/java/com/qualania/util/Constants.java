/*
 * Holds only string constants used by other classes; nothing is computed. Keys and ids are matched
 * by their string values. Renaming a constant is harmless, but editing its value breaks the link
 * to whatever wrote, sends or defines that string.
 */
package com.qualania.util;

/**
 * Shared constants of the qualania modules. Term ids (passed to AppUtil.getTerm) and the keys of
 * the MyApplication store hold a value equal to their own name. Action codes are sent as the
 * "action" field of the backend forms, fonts are asset paths, and the last group are paths and
 * folder names.
 */
public class Constants {

    // MyApplication keys
    public static final String advertising = "advertising";
    /**
     * The code that writes a stored value and the code that reads it must use the same constant.
     * If a value is changed, entries already stored under the old string can no longer be found
     * under the new key.
     */
    public static final String avatarLocation = "avatarLocation";
    public static final String cartLocation = "cartLocation";
    public static final String dialogFragment = "dialogFragment";
    public static final String push_app_page_index = "push_app_page_index";
    public static final String push_news_id = "push_news_id";
    /**
     * Both are stored as Integer by SplashActivity and read back with an (int) cast.
     */
    public static final String screenHeight = "screenHeight";
    /**
     * The values are stored boxed as Integer, so reading them back with a cast to another boxed
     * type such as Long throws ClassCastException.
     */
    public static final String screenWidth = "screenWidth";
    public static final String userImages = "userImages";
    public static final String userVideos = "userVideos";

    // Backend action codes and keys
    public static final String actionGetPollVotes = "actionGetPollVotes";
    /**
     * The string value itself goes into the request, so the backend has to recognise this exact
     * text.
     */
    public static final String actionGetProfilePolls = "actionGetProfilePolls";
    public static final String actionUpdatePollVotes = "actionUpdatePollVotes";
    public static final String actionUpdatePushNotification = "actionUpdatePushNotification";
    public static final String avatarBuy = "avatarBuy";
    public static final String bookersKey = "bookersKey";

    // Term ids
    public static final String app_update_description = "app_update_description";
    /**
     * Term ids are looked up by their value. A typo here is not a compile error; it yields
     * whatever AppUtil.getTerm returns for an unknown id.
     */
    public static final String app_update_download = "app_update_download";
    public static final String app_update_not_now = "app_update_not_now";
    public static final String app_update_title = "app_update_title";
    public static final String avatar_reward_header_txt = "avatar_reward_header_txt";
    public static final String away_txt = "away_txt";
    public static final String ball_poss = "ball_poss";
    public static final String basicErrorTxt = "basicErrorTxt";
    public static final String cards = "cards";
    public static final String checkin_successfully = "checkin_successfully";
    public static final String conf_email = "conf_email";
    public static final String confirm_change_email = "confirm_change_email";
    public static final String contact_email_body_msg = "contact_email_body_msg";
    public static final String contact_email_subject = "contact_email_subject";
    public static final String corners_txt = "corners_txt";
    public static final String errMandatory = "errMandatory";
    public static final String err_noInternet = "err_noInternet";
    public static final String err_wrong_email = "err_wrong_email";
    public static final String femaleTxt = "femaleTxt";
    public static final String field_empty_nickname = "field_empty_nickname";
    public static final String fouls_txt = "fouls_txt";
    public static final String free_kicks_txt = "free_kicks_txt";
    public static final String home_txt = "home_txt";
    public static final String maleTxt = "maleTxt";
    public static final String news_enter_comment = "news_enter_comment";
    public static final String off_target_txt = "off_target_txt";
    public static final String offsides_txt = "offsides_txt";
    public static final String on_target_txt = "on_target_txt";
    public static final String profile_update_user_data = "profile_update_user_data";
    public static final String rankFT = "rankFT";
    public static final String reg_register_btn1 = "reg_register_btn1";
    public static final String reg_register_btn2 = "reg_register_btn2";
    /**
     * Also the field name of the sex value ("1", "2" or "0") in the profile forms.
     */
    public static final String reg_sex = "reg_sex";
    public static final String saves_txt = "saves_txt";
    public static final String sponsorPopupDesc = "sponsorPopupDesc";
    public static final String sponsorPopupTitle = "sponsorPopupTitle";
    public static final String sr_no_coverage = "sr_no_coverage";
    public static final String starters_txt = "starters_txt";
    public static final String subs_txt = "subs_txt";
    public static final String termsCond0 = "termsCond0";
    public static final String termsCond1 = "termsCond1";
    public static final String termsCond2 = "termsCond2";
    public static final String termsCond3 = "termsCond3";

    // Font assets
    public static final String boldFont = "fonts/Lato-Bold.ttf";
    public static final String mediumOswaldFont = "fonts/Oswald-Medium.ttf";
    public static final String regularOswaldFont = "fonts/Oswald-Regular.ttf";

    /**
     * Prefix of the fantasy games file under the main url; the caller appends the app id and
     * ".xml", which gives app_data/fantasy_games_xml_5.xml.
     */
    public static final String fantasyUrl = "app_data/fantasy_games_xml_";
    /**
     * Folder of the video cache, under the app cache directory.
     */
    public static final String video_stream_media = "video_stream_media";
}
