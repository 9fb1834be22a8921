/*
 * Holds the app's shared string constants: short numeric codes in the fields whose names end in
 * Screen and a few others, plus a long run of keys whose value is simply the field's own name.
 * Every member is a static field with a literal initializer and no initializer reads another
 * field, so declaration order never changes a value and there is no call order or shared logic to
 * respect. Fields marked final are compile-time constants that javac copies into each class that
 * reads them and that may serve as switch case labels. Fields without final are ordinary statics
 * read at run time, and any code can reassign them for every reader in the process. A few values
 * are held by more than one field, as noted where they occur.
 */
package com.dravitro.cfpachuca.settings;

/**
 * No constructor is declared, so Java supplies a public no-argument one; since every field is
 * static, an instance would carry no state of its own, and all reads go through the class name, as
 * in AppConstants.homeScreen.
 */
public class AppConstants {

    /**
     * Screen codes are Strings, not ints, so they must be compared with equals() rather than ==;
     * "10" and "100" are separate keys even though one is a prefix of the other. Because this
     * field is static final with a literal, javac copies "10" into every class that reads it, so a
     * changed value only reaches those classes once they are recompiled.
     */
    public static final String homeScreen = "10";
    /**
     * The low two-digit codes pair a base with a sub-screen one higher: 10 and 11 here, 20 and 21
     * for the news pair, 30 and 31 for the video pair.
     */
    public static final String homeWidgetScreen = "11";
    public static final String newsScreen = "20";
    public static final String newsDetailsScreen = "21";
    public static final String videoScreen = "30";

    /**
     * "31" completes the 30/31 pair that starts on the line above the blank; the blank line has no
     * effect on either value.
     */
    public static final String videoDetailsScreen = "31";
    /**
     * The run 301 to 305 counts up by one per field and sits under socialMediaScreen "300", which
     * is declared further down. Within this class, 306 is still free if another entry has to join
     * the run.
     */
    public static final String facebookScreen = "301";
    public static final String twitterScreen = "302";
    public static final String instagramScreen = "303";
    public static final String youtubeScreen = "304";
    public static final String tikTokScreen = "305";
    /**
     * storeScreen "321" sits one above ticketsScreen "320", which is declared lower in the file.
     * Declaration order here doesn't follow numeric order, so search the whole class by value
     * before picking a new code, to avoid taking one already held.
     */
    public static final String storeScreen = "321";
    /**
     * "330" opens a contiguous run up to "338": the three Women fields take 331 to 333 and the
     * esports fields take 334 to 338. flashLightScreen near the end holds "343", leaving 339 to
     * 342 unused.
     */
    public static final String otherLinksScreen = "330";
    public static final String facebookWomenScreen = "331";
    public static final String twitterWomenScreen = "332";
    public static final String instagramWomenScreen = "333";

    /**
     * socialMediaScreen "300" is declared after its 301 to 305 neighbours. Since each field is
     * initialized from its own literal, the later position has no effect on its value or theirs.
     */
    public static final String socialMediaScreen = "300";
    /**
     * esportsScreen "334" is the base of the esports block, and its four platform fields follow at
     * 335 to 338, one apart, in the same declaration order as the 301 to 304 run above.
     */
    public static final String esportsScreen = "334";
    public static final String esportsFacebookScreen = "335";
    public static final String esportsTwitterScreen = "336";
    public static final String esportsInstagramScreen = "337";
    public static final String esportsTwitchScreen = "338";
    public static final String ticketsScreen = "320";
    /**
     * stickersScreen "200", menuWallStickers "205" and wallpapersScreen "210" share the 200s with
     * the game blocks 220 to 262 declared below. menuWallStickers holds a number even though its
     * name does not end in Screen.
     */
    public static final String stickersScreen = "200";
    public static final String menuWallStickers = "205";
    public static final String wallpapersScreen = "210";
    /**
     * The avatar codes share the 100s. The tens digit picks a group (100, 110, 120, 130, 140) and
     * the last digit a step within it, so avatarFaceEditorScreen "132" is the third code of the
     * 130 group, after 130 and 131.
     */
    public static final String avatarScreen = "100";
    public static final String avatarPhotosScreen = "110";
    public static final String avatarTakePhotoScreen = "111";
    public static final String avatarJerseyScreen = "120";
    public static final String avatarJerseyEditorScreen = "121";
    public static final String avatarFaceScreen = "130";
    public static final String avatarFaceGenderScreen = "131";
    public static final String avatarFaceEditorScreen = "132";
    /**
     * avatarAR "140" is the only code in its tens group, and 150 to 190 are unused in this class.
     */
    public static final String avatarAR = "140";
    /**
     * lineupGalleryScreen "420" and selfieGalleryScreen "430" belong to the same 400s range as
     * eventGalleryScreen "410", ARGalleryScreen "440" and clubGalleryScreen "450", which are
     * declared in other places in the file.
     */
    public static final String lineupGalleryScreen = "420";
    public static final String selfieGalleryScreen = "430";

    /**
     * The photo codes run from 400 to 405 with no gaps, one per field in declaration order; 406 to
     * 409 are free before eventGalleryScreen "410".
     */
    public static final String photoScreen = "400";
    public static final String photoAlbumsScreen = "401";
    public static final String photoListScreen = "402";
    public static final String photoPreviewScreen = "403";
    public static final String photoUploadScreen = "404";

    public static final String photoFinishScreen = "405";
    /**
     * The video gallery codes run from 500 to 504 in the same way as the photo run from 400 to
     * 405. The 500s also hold the profile codes 550 to 552 declared further down.
     */
    public static final String videoGalleryScreen = "500";
    public static final String videoPreviewScreen = "501";
    public static final String videoCommentsScreen = "502";
    public static final String videoRecordScreen = "503";
    public static final String videoUploadScreen = "504";
    public static final String eventGalleryScreen = "410";
    /**
     * eventLineUp and sportEventLineUp hold their own names instead of a number, unlike the codes
     * around them. Code that turns screen codes into numbers, for example with Integer.parseInt,
     * would throw NumberFormatException on these two values.
     */
    public static final String eventLineUp = "eventLineUp";
    public static final String sportEventLineUp = "sportEventLineUp";
    /**
     * The game blocks share one layout: the code ending in 0 lists, 1 plays, 2 finishes. Survey
     * uses 260 to 262, quiz 220 to 222 plus 223 for its ranking, poll only 250 and 251, linking
     * 230 to 232, and direction 240 to 242.
     */
    public static final String surveyListScreen = "260";
    public static final String surveyGameScreen = "261";
    public static final String surveyFinishScreen = "262";
    public static final String quizListScreen = "220";
    /**
     * The extra space before the equals sign is only formatting; the value "221" follows
     * quizListScreen "220" like the other game codes.
     */
    public static final String quizGameScreen  = "221";
    public static final String quizFinishScreen = "222";
    public static final String quizRankingScreen = "223";

    /**
     * The poll block stops at "251", so "252" is unused here, unlike the survey, linking and
     * direction blocks that go on to a finish code ending in 2.
     */
    public static final String pollListScreen = "250";
    public static final String pollGameScreen = "251";

    /**
     * The linking codes 230 to 232 and the direction codes 240 to 242 below repeat the list, game
     * and finish layout of the survey block.
     */
    public static final String linkingListScreen = "230";
    public static final String linkingGameScreen = "231";
    public static final String linkingFinishScreen = "232";

    public static final String directionListScreen = "240";
    public static final String directionGameScreen = "241";
    public static final String directionFinishScreen = "242";



    /**
     * liveStreamScreen and youtubeStreamScreen, at the end of the class, both hold "910". Both are
     * constant expressions, so a switch with a case label for each fails to compile as a duplicate
     * label. Any map or comparison keyed by the string also treats them as one code.
     */
    public static final String liveStreamScreen = "910";
    /**
     * The stream and podcast codes step by tens (910, 920, 930) and add one for the podcast detail
     * code, 931.
     */
    public static final String radioStreamScreen = "920";
    public static final String podcastScreen = "930";
    public static final String podcastDetailsScreen = "931";

    /**
     * The tournament codes run from 40 to 45, the stomp codes from 46 to 49 plus 56, the fantasy
     * codes from 50 to 55, and gameCenter holds 57. Together they fill every value from 40 to 57,
     * so a new two-digit code there has to start at 58.
     */
    public static final String tournamentsScreen = "40";
    public static final String tournamentsStandingsScreen = "41";
    public static final String tournamentsStandingsDetailsScreen = "42";
    public static final String tournamentsUpcomingScreen = "43";
    public static final String tournamentsLiveScreen = "44";
    public static final String tournamentsHistoryScreen = "45";

    /**
     * The stomp codes continue the tournament run directly, from 46 to 49, without starting a new
     * tens group.
     */
    public static final String stompStreamScreen = "46";
    public static final String stompTimelineScreen = "47";
    public static final String stompStatisticsScreen = "48";
    public static final String stompPlayerStatsScreen = "49";
    /**
     * stompDetailsScreen "56" lies numerically after the fantasy codes 50 to 55, though it is
     * declared with the stomp group; ordering by value puts it between fantasyRankingScreen and
     * gameCenter.
     */
    public static final String stompDetailsScreen = "56";

    /**
     * fantasyScreen "50" is the base of a run that ends at "55"; the base, All-matches and ranking
     * codes are the first and last two of that run.
     */
    public static final String fantasyScreen = "50";
    public static final String fantasyAllMatchesScreen = "51";
    public static final String fantasyUpcomingScreen = "52";
    public static final String fantasyInPlayScreen = "53";
    public static final String fantasyHistoryScreen = "54";
    public static final String fantasyRankingScreen = "55";
    /**
     * gameCenter holds a numeric code, "57", although its name lacks the Screen ending the
     * neighbouring fields use.
     */
    public static final String gameCenter = "57";

    /**
     * partners, badge, points and globalRankMenu each take one whole tens value (60, 70, 80, 90)
     * with no sub-codes.
     */
    public static final String partnersScreen = "60";
    public static final String badgeScreen = "70";
    public static final String pointsScreen = "80";

    public static final String globalRankMenu = "90";

    /**
     * The profile codes 550 to 552 share the 500s with the video gallery codes 500 to 504 and
     * leave 505 to 549 unused.
     */
    public static final String profileScreen = "550";
    public static final String profileSettingsScreen = "551";
    public static final String profileMediaDeleteScreen = "552";

    /**
     * menuZonaRayosScreen "802" follows staticScreen "800" and escuelaScreen "801", which are
     * declared further down. menuZonaRayos, near menuHome, holds the text "menuZonaRayos" instead,
     * so the two fields never compare equal.
     */
    public static final String menuZonaRayosScreen = "802";
    public static final String contactScreen = "900";


    /**
     * The four-digit codes from 1001 up are spread over several blocks. 1001 and 1002 are held by
     * privacyPolicy and termsAndCondStat, search takes 1005 to 1008, this field 1010, experience
     * 1020 to 1023, and check-in plus scan 1030 to 1035.
     */
    public static final String mediaByHashtagsScreen = "1010";

    /**
     * The search codes run from 1005 to 1008, the base first and then one code per detail tab.
     */
    public static final String searchScreen = "1005";
    public static final String searchDetailsHashtags = "1006";
    public static final String searchDetailsUsers = "1007";
    public static final String searchDetailsMedia = "1008";

    /**
     * The missing space before the string literals in these lines is only formatting and doesn't
     * change the values.
     */
    public static final String checkInNewList ="1030";
    public static final String checkInNewDetails ="1031";
    public static final String checkInNewMap ="1032";

    /**
     * The scan codes carry on from the check-in codes without a gap, so the 1030 tens block holds
     * six codes, 1030 to 1035, instead of scan opening a new tens block.
     */
    public static final String scanList ="1033";
    public static final String scanDetails ="1034";
    public static final String scanCamera ="1035";

    /**
     * The experience codes 1020 to 1023 are not in detail order: experienceCategoryDetails takes
     * 1023, after cart and orders at 1021 and 1022.
     */
    public static final String experienceCategory ="1020";
    public static final String experienceCart ="1021";
    public static final String experienceMyOrders ="1022";
    public static final String experienceCategoryDetails ="1023";

    /**
     * ARGalleryScreen "440" and clubGalleryScreen "450" complete the 400s gallery spread of 410,
     * 420, 430, 440 and 450.
     */
    public static final String ARGalleryScreen ="440";
    public static final String clubGalleryScreen ="450";

    /**
     * staticScreen "800" and escuelaScreen "801" share the 800s with menuZonaRayosScreen "802".
     */
    public static final String staticScreen = "800";
    public static final String escuelaScreen = "801";

    /**
     * Despite the screen wording in its name, first_profile_screen holds its own name rather than
     * a numeric code, so it can't be mixed with the numeric codes in a parseInt path.
     */
    public static final String first_profile_screen = "first_profile_screen";

    /**
     * From here on most fields hold a String equal to their own identifier, so the stored value
     * can be read off the name. The exceptions are the numeric codes and a few fields noted where
     * they occur.
     */
    public static final String walletScore = "walletScore";
    public static final String walletCoins = "walletCoins";
    public static final String globalFactorPoints="globalFactorPoints";
    public static final String globalFactorCoins="globalFactorCoins";



    /**
     * The XML and header keys come in pairs, main and widgets. Each field holds its own name, so
     * mainXml and mainHeader compare unequal even though both belong to the main pair.
     */
    public static final String mainXml = "mainXml";
    public static final String widgetsXml = "widgetsXml";
    public static final String mainHeader = "mainHeader";
    public static final String widgetsHeader = "widgetsHeader";
    public static final String appMenus = "appMenus";
    public static final String appTerms = "appTerms";
    /**
     * appTermsOld holds "appTermsOld", a key separate from appTerms, so anything stored under one
     * is not found under the other.
     */
    public static final String appTermsOld = "appTermsOld";

    public static final String userInfo = "userInfo";
    public static final String userRanking = "userRanking";
    public static final String usersList = "usersList";
    public static final String gcmApiKey = "gcmApiKey";


    /**
     * newsIds and newsId, declared further down, hold different strings, so the plural and
     * singular forms address different keys.
     */
    public static final String newsIds = "newsIds";
    public static final String newsList = "newsList";
    public static final String videoNewsList = "videoNewsList";
    public static final String videoStoriesHome = "videoStoriesHome";
    /**
     * The player codes use the tens digit for the group (0 male, 1 female, 2 SUB20, 3 SUB17) and
     * the last digit for list (0) or details (1). The manager codes from 700 to 731 repeat this
     * layout, so SUB20 details is 621 for players and 721 for managers.
     */
    public static final String playersMaleScreen = "600";
    public static final String playersMaleDetailsScreen = "601";
    public static final String playersFemaleScreen = "610";
    public static final String playersFemaleDetailsScreen = "611";
    public static final String playersSUB20Screen = "620";
    public static final String playersSUB20DetailsScreen = "621";

    /**
     * The SUB17 player pair, 630 and 631, follows the SUB20 pair at 620 and 621 in the same tens
     * step.
     */
    public static final String playersSUB17Screen = "630";
    public static final String playersSUB17DetailsScreen = "631";

    /**
     * The manager codes mirror the player codes one hundred higher: each manager field equals its
     * player counterpart plus 100, as with 600 and 700 or 611 and 711.
     */
    public static final String managersMaleScreen = "700";
    public static final String managersMaleDetailsScreen = "701";
    public static final String managersFemaleScreen = "710";
    public static final String managersFemaleDetailsScreen = "711";

    public static final String managersSUB20Screen = "720";
    public static final String managersSUB20DetailsScreen = "721";


    public static final String managersSUB17Screen = "730";
    public static final String managersSUB17DetailsScreen = "731";



    /**
     * The id and liked keys come in matching pairs for video, news and image; each holds its own
     * name, so videoId and imageId never collide.
     */
    public static final String videoId = "videoId";
    public static final String videoLiked = "videoLiked";
    public static final String newsId = "newsId";
    public static final String newsLiked = "newsLiked";


    public static final String imageId = "imageId";
    public static final String imageLiked = "imageLiked";

    /**
     * pictureIds is not final, so unlike its neighbours it is not a compile-time constant. It
     * can't serve as a switch case label, reads fetch the field at run time, and an assignment
     * anywhere changes it for every reader.
     */
    public static String pictureIds = "pictureIds";
    public static final String playerIds = "playerIds";
    /**
     * gameDirectionIds holds "gamesDirectionIds", with an "s" after "game" that the field name
     * lacks. Any read or write of this key has to go through the field, because a literal copied
     * from the field name would not match the stored value.
     */
    public static final String gameDirectionIds = "gamesDirectionIds";
    public static final String gameLinkingIds = "gameLinkingIds";
    public static final String gameCenterCompetitorIds = "gameCenterCompetitorIds";

    public static final String surveyIds = "surveyIds";
    /**
     * pollIdArrray holds exactly the letters of its own name, so a literal matching the name
     * matches the value here.
     */
    public static final String pollIdArrray = "pollIdArrray";
    public static final String quizName = "quizName";
    public static final String surveyQuestions = "surveyQuestions";
    public static final String surveyQuestion = "surveyQuestion";
    public static final String surveyQuestionId = "surveyQuestionId";
    /**
     * runCount, streakCount and userBadgeDailyLogin hold their own names; this class stores only
     * the key text, not any count or badge value.
     */
    public static final String runCount = "runCount";
    public static final String streakCount = "streakCount";
    public static final String userBadgeDailyLogin = "userBadgeDailyLogin";
    public static final String lrGame = "lrGame";
    public static final String gameLinking = "gameLinking";
    public static final String gameDirection = "gameDirection";
    public static final String gameId = "gameId";
    /**
     * commentsNewsId, commentImageId and commentVideoId hold three distinct strings, so comments
     * tied to news, images and videos sit under separate keys.
     */
    public static final String commentsNewsId = "commentsNewsId";
    public static final String commentsList = "commentsList";


    public static final String commentImageId = "commentImageId";
    public static final String commentVideoId = "commentVideoId";
    /**
     * quiz, quiezzes, quizDetails, quizRanking and quizRankingLists each hold their own name, so
     * all five keys differ, even the singular and plural pair.
     */
    public static final String quiz = "quiz";
    public static final String quiezzes = "quiezzes";
    public static final String quizDetails = "quizDetails";
    public static final String quizRanking = "quizRanking";
    public static final String quizRankingLists = "quizRankingLists";
    public static final String polls = "polls";
    public static final String pollDetails = "pollDetails";
    public static final String pollHistoryDetails = "pollHistoryDetails";
    public static final String pollResults = "pollResults";
    /**
     * poolsHistory holds "poolsHistory", which differs from polls and pollHistoryDetails, so it is
     * a separate key from both.
     */
    public static final String poolsHistory = "poolsHistory";
    public static final String surveyDetails = "surveyDetails";
    public static final String gameLinkingQuestions = "gameLinkingQuestions";
    public static final String gameLinkingDetails = "gameLinkingDetails";
    public static final String lineUp = "lineUp";

    /**
     * rankingPoints and rankingUsername are non-final, as is rankingCoins below, so each can be
     * reassigned at run time and can't be used as a case label.
     */
    public static String rankingPoints = "rankingPoints";
    public static String rankingUsername = "rankingUsername";


    /**
     * fantasyranking holds the all-lowercase "fantasyranking", which equals neither
     * fantasy_ranking further down nor globalAndFantasyRanking, since String equality is
     * case-sensitive.
     */
    public static final String fantasyranking = "fantasyranking";
    /**
     * rankingCoins holds the same text as fantasyRankingCoins further down. Because equals()
     * compares content, both fields name one key for as long as neither is reassigned.
     */
    public static String rankingCoins = "rankingCoins";
    public static final String globalAndFantasyRanking = "globalAndFantasyRanking";




    /**
     * The entry-flow codes use single digits, but their order here doesn't follow the numbers:
     * loginScreen is "4" while mainRegisterScreen and registerScreen are "2" and "3". The strings
     * "1", "2" and "3" are also the values of stImageVideo, stComment and stNews, so the two sets
     * can't share one string-keyed lookup.
     */
    public static final String splashScreen = "1";
    public static final String loginScreen = "4";
    public static final String mainRegisterScreen = "2";
    public static final String registerScreen = "3";
    public static final String passwordRecoveryScreen = "5";

    /**
     * The menu fields hold their own names, except menuUserAddSponsor, whose value is "6000", the
     * only code in the 6000s.
     */
    public static final String menuHome = "menuHome";
    public static final String menuPhotoGallery = "menuPhotoGallery";
    public static final String menuVideoGallery = "menuVideoGallery";
    public static final String menuMore = "menuMore";
    public static final String menuZonaRayos = "menuZonaRayos";
    /**
     * menuUserAddSponsor "6000" lies far above every other numeric code here, the highest of which
     * is 1035, so it can't clash with the existing blocks.
     */
    public static final String menuUserAddSponsor = "6000";

    public static final String userGalleries = "userGalleries";
    public static final String galleryDetails = "galleryDetails";
    /**
     * galleryDetailsHome is non-final while galleryDetails just above is final, so only the latter
     * is a compile-time constant.
     */
    public static String galleryDetailsHome = "galleryDetailsHome";
    public static final String galleryType = "galleryType";
    public static final String galleryVideosFeaturedActive = "galleryVideosFeaturedActive";
    public static final String userAddQuizes = "userAddQuizes";
    /**
     * mainNews, mainActivity and registerDate are non-final among final neighbours, so their
     * values are read at run time and can be reassigned.
     */
    public static String mainNews = "mainNews";
    public static String mainActivity = "mainActivity";
    /**
     * The tab before the field name is only whitespace; the value is "firstRunDate" like the other
     * self-named keys.
     */
    public static final String	firstRunDate = "firstRunDate";
    public static String registerDate = "registerDate";

    public static final String pictures = "pictures";
    public static final String picturesList = "picturesList";
    public static final String removedPicId = "removedPicId";

    /**
     * From here on many keys use lowercase words with underscores, not camelCase. Each value still
     * equals its identifier, so comment_header and a camelCase key with the same words are
     * different strings.
     */
    public static final String comment_header = "comment_header";

    public static final String comment_btn = "comment_btn";
    public static final String comment_placeholder = "comment_placeholder";
    public static final String comment_send = "comment_send";
    public static final String approve_comment = "approve_comment";
    /**
     * approve_picture and approve_video are non-final while approve_comment above is final, so
     * only the comment key can act as a switch case label.
     */
    public static String approve_picture = "approve_picture";
    public static String approve_video = "approve_video";
    public static final String like_btn_heart = "like_btn_heart";
    public static final String like_btn_happy = "like_btn_happy";
    public static final String like_btn_angry = "like_btn_angry";
    public static final String comment_number = "comment_number";
    public static final String news_video_stories = "news_video_stories";
    public static final String quiz_dlg_yes = "quiz_dlg_yes";
    public static final String quiz_dlg_no = "quiz_dlg_no";
    public static final String quiz_congrat = "quiz_congrat";
    public static final String quiz_score = "quiz_score";
    public static final String quiz_streak = "quiz_streak";
    public static final String quiz_correct_answers = "quiz_correct_answers";
    /**
     * quiz_result_correct is non-final, unlike the quiz_ keys around it, and so is not copied into
     * reading classes at compile time.
     */
    public static String quiz_result_correct = "quiz_result_correct";
    public static final String quiz_rank_title = "quiz_rank_title";
    public static final String quiz_rank_points = "quiz_rank_points";
    public static final String quiz_rank_score = "quiz_rank_score";
    public static final String quiz_choose = "quiz_choose";
    public static final String polls_choose = "polls_choose";
    public static final String link_choose_title = "link_choose_title";
    public static final String direction_choose_title = "direction_choose_title";
    public static final String survery_title = "survery_title";
    /**
     * polls_title and polls_history_title are non-final while polls_choose just above is final.
     */
    public static String polls_title = "polls_title";
    public static String polls_history_title = "polls_history_title";
    public static final String rank_user = "rank_user";

    public static final String rank_title = "rank_title";
    public static final String rank_title_fantasy = "rank_title_fantasy";
    public static final String rank_points = "rank_points";
    public static final String rank_coins = "rank_coins";

    public static final String rank_desc = "rank_desc";
    /**
     * termsAndCondStat "1002" and privacyPolicy "1001" hold numeric codes even though they lack
     * the Screen ending, and neither is final. Within this class 1000, 1003 and 1004 are unused,
     * so the two don't clash with the search codes that start at 1005.
     */
    public static String termsAndCondStat = "1002";

    public static String privacyPolicy = "1001";


    public static final String quiz_rank_username = "quiz_rank_username";
    public static final String quiz_rank_my_position = "quiz_rank_my_position";
    public static final String quiz_see_rank = "quiz_see_rank";
    public static final String news_header_title = "news_header_title";
    public static final String news_all_title = "news_all_title";
    public static final String news_enter_comment = "news_enter_comment";
    public static final String news_highlighted_title = "news_highlighted_title";
    public static final String news_latest_title = "news_latest_title";
    public static final String news_comment_placeholder = "news_comment_placeholder";
    public static final String video_header_title = "video_header_title";
    public static final String video_gallery_prize = "video_gallery_prize";

    public static final String video_latest_title = "video_latest_title";
    public static final String video_add_comments = "video_add_comments";
    public static final String video_no_comments = "video_no_comments";
    public static final String video_scroll_for_comments = "video_scroll_for_comments";

    /**
     * pictureLimitByGallery holds only its name; no limit number is kept in this class.
     */
    public static final String pictureLimitByGallery = "pictureLimitByGallery";
    public static String video_upload_desc = "video_upload_desc";
    public static final String video_upload_title = "video_upload_title";
    public static final String video_camera = "video_camera";
    public static final String photo_camera = "photo_camera";
    /**
     * The permission keys enableCamera to cameraLibDenied are all non-final. Written without
     * spaces, they still hold plain self-named strings like the rest.
     */
    public static String enableCamera="enableCamera";
    public static String enablePhoto="enablePhoto";
    public static String enableMultiplePermissions="enableMultiplePermissions";
    public static String micLibDenied="micLibDenied";
    public static String photoLibDenied="photoLibDenied";
    public static String cameraLibDenied="cameraLibDenied";
    public static final String uploading_text = "uploading_text";
    public static final String video_processing = "video_processing";
    /**
     * The settings_ keys form request and setting pairs for notifications, basic location and
     * background location. Each of the six holds a separate string.
     */
    public static final String settings_promotions = "settings_promotions";
    public static final String settings_user_info = "settings_user_info";
    public static final String settings_notif_req = "settings_notif_req";
    public static final String settings_notif_setting = "settings_notif_setting";
    public static final String settings_basic_location_req = "settings_basic_location_req";
    public static final String settings_basic_location_setting = "settings_basic_location_setting";
    public static final String settings_background_location_req = "settings_background_location_req";
    public static final String settings_background_location_setting = "settings_background_location_setting";
    public static final String settings_new_matches = "settings_new_matches";
    public static final String settings_news = "settings_news";
    public static final String settings_live_stream = "settings_live_stream";
    public static final String settings_info = "settings_info";
    public static final String settings_header = "settings_header";
    public static final String settings_notif = "settings_notif";
    public static final String settings_link_notif = "settings_link_notif";
    public static final String settings_link_notif_sub_txt = "settings_link_notif_sub_txt";
    /**
     * share_app is non-final while playStoreLink, just below, is final.
     */
    public static String share_app = "share_app";
    public static final String playStoreLink = "playStoreLink";
    public static final String done_btn = "done_btn";
    public static final String download_success = "download_success";
    public static final String whats_app_chat_title = "whats_app_chat_title";
    public static final String whats_app_chat_subtitle = "whats_app_chat_subtitle";
    public static final String whats_app_chat_desc = "whats_app_chat_desc";
    public static final String whats_app_chat_empty_message = "whats_app_chat_empty_message";
    public static final String whats_app_chat_necaxa_number = "whats_app_chat_necaxa_number";
    public static final String whats_app_not_installed = "whats_app_not_installed";
    public static final String support_email = "support_email";
    /**
     * contact_email_subject and contact_email_body_msg are non-final while support_email above is
     * final.
     */
    public static String contact_email_subject = "contact_email_subject";
    public static String contact_email_body_msg = "contact_email_body_msg";
    public static final String video_cancel_btn = "video_cancel_btn";
    public static final String gallery_cancel_btn = "gallery_cancel_btn";
    public static final String gallery_post_btn = "gallery_post_btn";
    public static final String video_post_btn = "video_post_btn";
    /**
     * comment_empty_value holds "comment_empty_value", not an empty string, so it can't stand for
     * an empty comment itself.
     */
    public static final String comment_empty_value = "comment_empty_value";

    public static final String camera_video_permission = "camera_video_permission";
    public static final String camera_settings = "camera_settings";
    public static final String cancel_text = "cancel_text";
    /**
     * err_video_too_big holds only key text; no size limit is kept in this class.
     */
    public static final String err_video_too_big = "err_video_too_big";
    public static final String uploadSuccess = "uploadSuccess";
    public static final String uploadFailure = "uploadFailure";
    public static final String videoNotifSuccess = "videoNotifSuccess";
    public static final String videoNotifError = "videoNotifError";

    public static final String uploadingVideo = "uploadingVideo";

    /**
     * The prof_ keys hold their own names and differ from the profile_ keys further down, so
     * prof_all and profile_all_photos are separate strings.
     */
    public static final String prof_photos_title = "prof_photos_title";
    public static final String prof_overall_title = "prof_overall_title";
    public static final String prof_rank_title = "prof_rank_title";
    public static final String prof_notification_title = "prof_notification_title";
    public static final String prof_quiz_score = "prof_quiz_score";
    public static final String prof_polls_completed = "prof_polls_completed";
    public static final String prof_quiz_title = "prof_quiz_title";

    public static final String prof_polls_title = "prof_polls_title";
    public static final String prof_rank_all = "prof_rank_all";
    public static final String prof_notification_all = "prof_notification_all";
    public static final String prof_like = "prof_like";

    public static final String prof_comment = "prof_comment";
    public static final String prof_upload = "prof_upload";
    public static final String prof_videos_title = "prof_videos_title";
    public static final String prof_all = "prof_all";
    public static final String prof_cancel_btn = "prof_cancel_btn";
    public static final String prof_delete_images_btn = "prof_delete_images_btn";
    public static final String prof_delete_videos_btn = "prof_delete_videos_btn";
    public static final String prof_select = "prof_select";
    public static final String prof_quiz_completed = "prof_quiz_completed";
    public static final String prof_my_photos_title = "prof_my_photos_title";
    public static final String prof_my_videos_title = "prof_my_videos_title";
    public static final String prof_fantasy_title = "prof_fantasy_title";
    public static final String prof_fantasy_all = "prof_fantasy_all";
    public static final String prof_stats_title = "prof_stats_title";






    /**
     * The lineup keys hold their own names; lineup_pstn_ covers four positions: forward,
     * midfielder, defender and goalkeeper.
     */
    public static final String lineup_title = "lineup_title";
    public static final String lineup_pick_filed_color_title = "lineup_pick_filed_color_title";
    public static final String lineup_choose_formation_type_title = "lineup_choose_formation_type_title";

    public static final String lineup_title_lineup = "lineup_title_lineup";
    public static final String lineup_choose_player_title = "lineup_choose_player_title";
    public static final String lineup_cancel = "lineup_cancel";
    public static final String lineup_pstn_forward = "lineup_pstn_forward";
    public static final String lineup_pstn_midfielder = "lineup_pstn_midfielder";
    public static final String lineup_pstn_defender = "lineup_pstn_defender";
    public static final String lineup_pstn_goalkeeper = "lineup_pstn_goalkeeper";

    public static final String lineup_next = "lineup_next";
    public static final String lineup_save = "lineup_save";
    public static final String lineup_share = "lineup_share";
    public static final String lineup_post_btn = "lineup_post_btn";
    public static final String lineup_share_desc = "lineup_share_desc";
    public static final String lineup_share_btn = "lineup_share_btn";
    public static final String lineup_image_title = "lineup_image_title";
    public static final String lineup_image_description = "lineup_image_description";

    public static final String lineup_create_lineup_btn = "lineup_create_lineup_btn";
    public static final String lineup_upload_btn = "lineup_upload_btn";
    public static final String lineup_prize = "lineup_prize";
    /**
     * lineup_already_sent and lineup_place_11_players are non-final. The "11" is just part of the
     * key text and is never read as a number here.
     */
    public static String lineup_already_sent = "lineup_already_sent";
    public static String lineup_place_11_players = "lineup_place_11_players";
    public static final String my_position = "my_position";


    /**
     * The gallery keys hold their own names. The tab keys gallery_tab_club_gallery and
     * gallery_tab_fan_gallery differ from each other and from gallery_club_title.
     */
    public static final String gallery_header_title = "gallery_header_title";
    public static final String gallery_tab_club_gallery = "gallery_tab_club_gallery";
    public static final String gallery_tab_fan_gallery = "gallery_tab_fan_gallery";
    public static final String gallery_lineup_title = "gallery_lineup_title";
    public static final String gallery_sport_event_title = "gallery_sport_event_title";
    public static final String gallery_club_title = "gallery_club_title";

    public static final String gallery_upload_title = "gallery_upload_title";
    public static final String gallery_uplad_desc = "gallery_uplad_desc";
    public static final String gallery_no_images = "gallery_no_images";
    public static final String gallery_btn_take_photo = "gallery_btn_take_photo";
    public static final String gallery_users_title = "gallery_users_title";

    public static final String gallery_prize = "gallery_prize";
    /**
     * video_scroll_for_back is non-final and sits among gallery_ keys, but its value is still
     * "video_scroll_for_back".
     */
    public static String video_scroll_for_back = "video_scroll_for_back";
    public static final String gallery_pic_upload_btn = "gallery_pic_upload_btn";
    public static final String gallery_pic_upload_take = "gallery_pic_upload_take";
    public static final String gallery_pic_upload_choose = "gallery_pic_upload_choose";
    public static final String gallery_pic_finish_title = "gallery_pic_finish_title";
    public static final String gallery_pic_finish_desc = "gallery_pic_finish_desc";
    public static final String gallery_pic_lineup_btn = "gallery_pic_lineup_btn";
    /**
     * ok, no_data and ok_btn hold different strings, so "ok" and "ok_btn" are two keys; ok is
     * final and the other two are not.
     */
    public static final String ok = "ok";
    public static String no_data = "no_data";
    public static String ok_btn = "ok_btn";

    public static final String storage_permission = "storage_permission";
    public static String news_tab_reading_news = "news_tab_reading_news";

    /**
     * The profile_ keys hold their own names; profile_nodata_photos and profile_nodata_video
     * differ in their endings, photos against video.
     */
    public static final String profile_photo_gallery = "profile_photo_gallery";
    public static final String profile_all_photos = "profile_all_photos";

    public static final String profile_info = "profile_info";
    public static final String profile_points = "profile_points";

    public static final String profile_badges_title = "profile_badges_title";
    public static final String profile_coins = "profile_coins";

    public static final String profile_nodata_photos = "profile_nodata_photos";
    public static final String profile_all_videos = "profile_all_videos";


    public static final String profile_nodata_video = "profile_nodata_video";
    public static final String profile_poll_nodata = "profile_poll_nodata";
    public static final String profile_quiz_nodata = "profile_quiz_nodata";
    public static final String profile_score = "profile_score";
    /**
     * profile_ranking_desc is non-final while profile_points_desc next to it is final.
     */
    public static String profile_ranking_desc = "profile_ranking_desc";
    public static final String profile_points_desc = "profile_points_desc";



    public static final String profile_save_changes = "profile_save_changes";
    public static final String profile_points_info = "profile_points_info";
    public static final String profile_all_badges = "profile_all_badges";
    public static final String profile_ranking_points = "profile_ranking_points";
    public static final String badge_popup_desc = "badge_popup_desc";
    public static final String badgesType = "badgesType";

    public static final String profile_all_bets = "profile_all_bets";
    public static final String profile_fantasy_title = "profile_fantasy_title";
    /**
     * profile_fantasy_desc to profile_logout are non-final, so each can be reassigned at run time.
     */
    public static String profile_fantasy_desc = "profile_fantasy_desc";
    public static String profile_delete_photos = "profile_delete_photos";
    public static String profile_delete_videos = "profile_delete_videos";
    public static String profile_last_pushes = "profile_last_pushes";
    public static String profile_logout = "profile_logout";

    /**
     * The mundo_ keys hold their own names and are all final.
     */
    public static final String mundo_title = "mundo_title";
    public static final String mundo_wallpapers = "mundo_wallpapers";
    public static final String mundo_stickers = "mundo_stickers";
    public static final String mundo_activities = "mundo_activities";
    public static final String mundo_ranking = "mundo_ranking";

    public static final String sticker_packs = "sticker_packs";
    public static final String wallpaper = "wallpaper";
    public static final String sticker_added = "sticker_added";
    public static final String sticker_add_btn = "sticker_add_btn";
    public static final String sticker_buy_success = "sticker_buy_success";
    public static final String zona_rayos_title = "zona_rayos_title";
    public static final String zona_rayos_subtitle = "zona_rayos_subtitle";

    /**
     * The loginreg_ and reg_ popup keys are non-final, while regFields, reg_manifesto_btn and
     * reg_manifesto_desc just below are final.
     */
    public static String loginreg_popup_title = "loginreg_popup_title";
    public static String loginreg_popup_login_txt = "loginreg_popup_login_txt";
    public static String loginreg_popup_reg_txt = "loginreg_popup_reg_txt";
    public static String loginreg_popup_news_txt = "loginreg_popup_news_txt";
    public static String reg_popup_title1 = "reg_popup_title1";
    public static String reg_popup_title2 = "reg_popup_title2";
    public static String reg_popup_btn = "reg_popup_btn";
    public static String reg_pop_desc = "reg_pop_desc";
    public static String reg_login = "reg_login";
    public static final String regFields = "regFields";
    public static final String reg_manifesto_btn = "reg_manifesto_btn";
    public static final String reg_manifesto_desc = "reg_manifesto_desc";
    public static final String srpopup_title = "srpopup_title";
    public static final String srpopup_desc = "srpopup_desc";
    public static final String srpopup_ok = "srpopup_ok";
    public static final String srpopup_goprofile = "srpopup_goprofile";
    public static final String change_avatar_txt = "change_avatar_txt";

    /**
     * sharePoints, shareCoins, rewardPoints and rewardCoins are non-final keys; pointsByType, just
     * below, is final.
     */
    public static String sharePoints = "sharePoints";
    public static String shareCoins = "shareCoins";
    public static String rewardPoints = "rewardPoints";
    public static String rewardCoins = "rewardCoins";
    public static final String pointsByType = "pointsByType";
    public static String seasonPosition = "seasonPosition";
    public static String points_title = "points_title";
    public static final String general_points = "general_points";
    public static final String general_coins = "general_coins";
    public static final String virtualPoints = "virtualPoints";

    /**
     * fantasyRankingCoins and fantasyRankingUsername hold "rankingCoins" and "rankingUsername",
     * the same values as rankingCoins and rankingUsername above. All four are non-final, so each
     * pair stays equal only while no code reassigns either side.
     */
    public static String fantasyRankingCoins = "rankingCoins";
    public static String fantasyRankingUsername = "rankingUsername";
    /**
     * The fantasy_ keys up to fantasy_nodata_inplay are non-final; fantasy_at near the end of the
     * class is final.
     */
    public static String fantasy_title = "fantasy_title";
    public static String fantasy_ranking = "fantasy_ranking";
    public static String fantasy_all_matches = "fantasy_all_matches";
    public static String fantasy_upcoming = "fantasy_upcoming";
    public static String fantasy_in_play = "fantasy_in_play";

    public static String fantasy_history = "fantasy_history";
    public static String fantasy_bet_placed = "fantasy_bet_placed";
    public static String fantasy_match_start = "fantasy_match_start";
    public static String fantasy_paid_title = "fantasy_paid_title";
    public static String fantasy_to_get_title = "fantasy_to_get_title";
    public static String fantasy_nodata_hist = "fantasy_nodata_hist";
    public static String fantasy_risk_title = "fantasy_risk_title";

    public static String fantasy_no_bets = "fantasy_no_bets";
    public static String fantasy_nodata_inplay = "fantasy_nodata_inplay";

    /**
     * The err_ keys are non-final except err_answered_poll, which is the only one usable as a
     * switch case label.
     */
    public static String err_not_enough_points = "err_not_enough_points";
    public static String err_exp_quantity_left = "err_exp_quantity_left";
    public static String err_item_expired = "err_item_expired";
    public static final String err_answered_poll = "err_answered_poll";
    public static String err_checkin_duplicate = "err_checkin_duplicate";
    public static String err_mandatory = "err_mandatory";
    public static String err_out_of_amount = "err_out_of_amount";
    public static String err_pass_lenght = "err_pass_lenght";
    public static String err_wrong_credentials = "err_wrong_credentials";
    /**
     * delete_acc_reason1 to delete_acc_reason6 are six separate keys numbered in their values.
     * delete_acc_reason without a digit is a seventh, different key.
     */
    public static String acc_settings = "acc_settings";
    public static String delete_acc_question = "delete_acc_question";
    public static String delete_acc_reason = "delete_acc_reason";
    public static String delete_acc_reason1 = "delete_acc_reason1";
    public static String delete_acc_reason2 = "delete_acc_reason2";
    public static String delete_acc_reason3 = "delete_acc_reason3";
    public static String delete_acc_reason4 = "delete_acc_reason4";
    public static String delete_acc_reason5 = "delete_acc_reason5";
    public static String delete_acc_reason6 = "delete_acc_reason6";
    public static String delete_acc_msg_holder = "delete_acc_msg_holder";
    public static String delete_acc_backToApp = "delete_acc_backToApp";
    public static String delete_acc_text = "delete_acc_text";
    public static String delete_acc_mandatory_feedback = "delete_acc_mandatory_feedback";
    public static String delete_acc_sendEmailTxt = "delete_acc_sendEmailTxt";
    public static String delete_acc_continue_btn = "delete_acc_continue_btn";
    public static String delete_acc_prize_quest = "delete_acc_prize_quest";
    public static String delete_acc_proceed = "delete_acc_proceed";
    public static String delete_acc_stay_btn = "delete_acc_stay_btn";
    public static String delete_acc_endBtn = "delete_acc_endBtn";
    public static String delete_acc_thankYou = "delete_acc_thankYou";
    public static String delete_acc_deletedItems = "delete_acc_deletedItems";
    public static String delete_acc_seeyouAgain = "delete_acc_seeyouAgain";
    public static String delete_acc_permamently = "delete_acc_permamently";
    public static String delete_acc_sadTxt = "delete_acc_sadTxt";
    public static String delete_acc_stay_quest = "delete_acc_stay_quest";
    public static String delete_acc_leaving = "delete_acc_leaving";
    public static String delete_acc_chooseOption = "delete_acc_chooseOption";
    public static String delete_acc_proceed_btn = "delete_acc_proceed_btn";
    public static String delete_acc_backInGame = "delete_acc_backInGame";
    public static String delete_acc_other_reason = "delete_acc_other_reason";
    public static String delete_acc_opinion = "delete_acc_opinion";
    public static String delete_acc_selectReason= "delete_acc_selectReason";
    public static String delete_acc_sorry = "delete_acc_sorry";
    /**
     * The deleteAcc_ keys use a different prefix from the delete_acc_ keys above, so
     * deleteAcc_pop_title and a delete_acc_ key with the same ending would still be different
     * strings.
     */
    public static String deleteAcc_ok_response= "deleteAcc_ok_response";
    public static String deleteAcc_pop_title = "deleteAcc_pop_title";
    public static String deleteAcc_pop_deleteQuest = "deleteAcc_pop_deleteQuest";
    public static String deleteAcc_pop_checkbox = "deleteAcc_pop_checkbox";
    public static String deleteAcc_pop_delete = "deleteAcc_pop_delete";
    public static String deleteAcc_pop_staying = "deleteAcc_pop_staying";
    public static String deleteAcc_pop_finalMsg = "deleteAcc_pop_finalMsg";
    public static String deleteAcc_pop2_title = "deleteAcc_pop2_title";
    public static String deleteAcc_pop2_msg = "deleteAcc_pop2_msg";
    public static String deleteAcc_pop2_close = "deleteAcc_pop2_close";


    /**
     * public final static means the same as public static final; modifier order doesn't matter in
     * Java.
     */
    public final static String game_see_you_again = "game_see_you_again";
    public final static String games_correct_answers = "games_correct_answers";
    public final static String games_thank_you = "games_thank_you";
    public final static String game_completed = "game_completed";
    public final static String game_active = "game_active";
    public final static String games_your_time = "games_your_time";
    /**
     * survey_completed, quiz_completed, link_completed and direction_completed are non-final.
     * games_completed further down is final and holds a different string.
     */
    public static String survey_completed = "survey_completed";
    public static String quiz_completed = "quiz_completed";
    public static String link_completed = "link_completed";
    public static String direction_completed = "direction_completed";

    public final static String games_win_points = "games_win_points";
    public final static String games_win_coins = "games_win_coins";
    public final static String games_congrat = "games_congrat";
    public final static String games_share_txt = "games_share_txt";
    public final static String games_share_title = "games_share_title";
    public final static String games_close_desc = "games_close_desc";
    public final static String games_close_warning = "games_close_warning";
    public final static String gamecentar_title = "gamecentar_title";
    public final static String gamecentar_no_data = "gamecentar_no_data";
    public final static String no_games_available = "no_games_available";
    public final static String no_polls_available = "no_polls_available";
    public final static String no_quiz_available = "no_quiz_available";
    public final static String no_survey_available = "no_survey_available";


    /**
     * dailyOpenApp is non-final and holds its own name.
     */
    public static String dailyOpenApp = "dailyOpenApp";


    /**
     * The rank keys from rankRound to rankGamePoints are non-final camelCase keys and differ from
     * the snake_case stats titles near the end, such as games_won_title.
     */
    public static String rankRound = "rankRound";
    public static String rankFixtures = "rankFixtures";
    public static String rankTeams = "rankTeams";
    public static String rankStandings = "rankStandings";
    public static String rankResults = "rankResults";
    public static String rankLive = "rankLive";
    public static String rankGamesPlayed = "rankGamesPlayed";
    public static String rankGamesWon = "rankGamesWon";
    public static String rankGamesDraw = "rankGamesDraw";
    public static String rankGamesLost = "rankGamesLost";
    public static String rankGamePoints = "rankGamePoints";
    public static String general_stats_title = "general_stats_title";


    /**
     * The wallpapers_ keys are non-final except wallpapers_folder_name.
     */
    public static String wallpapers_saved = "wallpapers_saved";
    public static String wallpapers_not_enough_coins = "wallpapers_not_enough_coins";
    public static String wallpapers_not_enough_points = "wallpapers_not_enough_points";

    public static String wallpapers_tab = "wallpapers_tab";
    public static String stickers_tab = "stickers_tab";
    public static String wallpapers_title = "wallpapers_title";
    /**
     * wallpapers_folder_name holds "wallpapers_folder_name", not a folder path; no path is kept in
     * this class.
     */
    public final static String wallpapers_folder_name = "wallpapers_folder_name";
    public static String wallpapers_error = "wallpapers_error";
    public static String no_end_time = "no_end_time";
    public static String conf_email = "conf_email";

    public static String club_rank_title = "club_rank_title";

    public static String wallpapers_no_available_txt = "wallpapers_no_available_txt";

    public static String zona_wallpapers_title = "zona_wallpapers_title";

    public static String zona_wallpapers_see_all = "zona_wallpapers_see_all";

    public static String zona_wallpapers_tutorial = "zona_wallpapers_tutorial";
    /**
     * wall_stick_free and wall_stick_purchased are final among non-final zona_ keys.
     */
    public final static String wall_stick_free = "wall_stick_free";
    public final static String wall_stick_purchased = "wall_stick_purchased";
    public static String zona_whatsapp_stickers_title = "zona_whatsapp_stickers_title";
    public static String zona_whatsapp_stickers_see_all = "zona_whatsapp_stickers_see_all";
    public static String zona_whatsapp_send_tutorial = "zona_whatsapp_send_tutorial";
    public static String zona_whatsapp_text_to_us = "zona_whatsapp_text_to_us";

    /**
     * avatarFragment is non-final and holds its own name.
     */
    public static String avatarFragment = "avatarFragment";

    /**
     * The nick_popup_ keys cover title, message, field and warning, each as a separate non-final
     * string.
     */
    public static String nick_popup_title = "nick_popup_title";
    public static String nick_popup_msg = "nick_popup_msg";
    public static String nick_popup_field = "nick_popup_field";
    public static String nick_popup_warning = "nick_popup_warning";
    public static String zona_quiz_title = "zona_quiz_title";
    public static String zona_linking_game_title = "zona_linking_game_title";
    public static String zona_linking_game_tutorial = "zona_linking_game_tutorial";
    public static String zona_direction_game_title = "zona_direction_game_title";
    public static String zona_direction_game_tutorial = "zona_direction_game_tutorial";
    /**
     * score_change_team is final among the non-final zona_ keys around it.
     */
    public final static String score_change_team = "score_change_team";


    public static String zona_survey_title = "zona_survey_title";
    public static String zona_polls_title = "zona_polls_title";
    public static String zona_AR_title = "zona_AR_title";
    /**
     * zona_create_linup holds exactly its own letters, so only a literal written the same way
     * matches it.
     */
    public static String zona_create_linup = "zona_create_linup";

    public static String zona_global_ranking_title = "zona_global_ranking_title";
    public static String zona_global_ranking_desc = "zona_global_ranking_desc";

    public static String select_formation = "select_formation";

    /**
     * The ent_ keys cover poll, quiz, survey, link, direction and lineup, six distinct non-final
     * strings.
     */
    public static String ent_poll = "ent_poll";
    public static String ent_quiz = "ent_quiz";
    public static String ent_survey = "ent_survey";
    public static String ent_link = "ent_link";
    public static String ent_direction = "ent_direction";
    public static String ent_lineup = "ent_lineup";
    public static String entertaiment_title = "entertaiment_title";

    /**
     * zonaRayosYScroll and profileYScroll, declared further down, are non-final keys that hold
     * only their names, not scroll positions.
     */
    public static String zonaRayosYScroll = "zonaRayosYScroll";

    public final static String results_text = "results_text";
    /**
     * experienceTab and checkInTab are non-final while the checkin_ keys below are final until
     * checkin_hour.
     */
    public static String experienceTab = "experienceTab";
    public static String checkInTab = "checkInTab";
    public final static String checkin_btn = "checkin_btn";
    public final static String checkin_text = "checkin_text";
    public final static String checkin_coins_desc = "checkin_coins_desc";
    public final static String checkin_points_desc = "checkin_points_desc";
    public final static String checkin_win_desc = "checkin_win_desc";
    public final static String checkin_popup_title = "checkin_popup_title";
    public final static String checkin_popup_desc = "checkin_popup_desc";
    public final static String checkin_popup_ok = "checkin_popup_ok";
    public final static String checkin_too_far = "checkin_too_far";
    public final static String checkin_location_error = "checkin_location_error";
    /**
     * From checkin_hour down to checkin_no_event the checkin keys are non-final, unlike the final
     * ones just above.
     */
    public static String checkin_hour = "checkin_hour";
    public static String checkin_loc_denied = "checkin_loc_denied";
    public static String checkin_loc_enable = "checkin_loc_enable";
    public static String checkin_no_event = "checkin_no_event";

    public static String stickers_home_text = "stickers_home_text";
    public static String stickers_home_header = "stickers_home_header";
    public static String wallpaper_home_text = "wallpaper_home_text";
    public static String wallpaper_home_header = "wallpaper_home_header";
    /**
     * xpc_not_in_radius and xpc_no_data begin the xpc_ prefix, which recurs in a later block from
     * xpc_title on; each value is still unique.
     */
    public static String xpc_not_in_radius = "xpc_not_in_radius";
    public static String xpc_no_data = "xpc_no_data";

    /**
     * video_tab_tv is non-final and holds its own name.
     */
    public static String video_tab_tv = "video_tab_tv";

    public static String profileYScroll = "profileYScroll";
    public static String profileHolder = "profileHolder";
    /**
     * time_term_id holds its own name, not an id value.
     */
    public static String time_term_id = "time_term_id";


    /**
     * These zona_ keys are non-final, except profile_action_text at the end of the run.
     */
    public static String zona_quiz_test_your_knoweledge = "zona_quiz_test_your_knoweledge";
    public static String zona_quiz_play_now_title = "zona_quiz_play_now_title";
    public static String zona_AR_create_btn = "zona_AR_create_btn";
    public static String zona_quiz_time_title = "zona_quiz_time_title";
    public static String zona_quiz_tutorial = "zona_quiz_tutorial";
    public static String zona_flashlight_title = "zona_flashlight_title";
    public static String zona_AR_tutorial = "zona_AR_tutorial";
    public static String zona_flashlight_tutorial = "zona_flashlight_tutorial";
    public final static String profile_action_text = "profile_action_text";

    //fantasy betting
    public static String zona_fantasy_betting_title = "zona_fantasy_betting_title";
    public static String zona_fantasy_betting_tutorial = "zona_fantasy_betting_tutorial";
    public static String zona_poll_tutorial = "zona_poll_tutorial";
    public static String zona_poll_choose_answer_title = "zona_poll_choose_answer_title";
    /**
     * zona_hot_games_give_answers_title and zona_hot_games_now_title are final among non-final
     * zona_ neighbours.
     */
    public static final String zona_hot_games_give_answers_title = "zona_hot_games_give_answers_title";
    public static final String zona_hot_games_now_title = "zona_hot_games_now_title";
    public static String zona_checkin_stadium_title = "zona_checkin_stadium_title";
    public static String zona_checkin_stadium_tutorial = "zona_checkin_stadium_tutorial";
    public static String zona_play_game_btn = "zona_play_game_btn";
    public static String zona_guess_the_lineup_title = "zona_guess_the_lineup_title";
    public static String zona_next_match = "zona_next_match";
    public static String zona_surveys_title = "zona_surveys_title";
    public static String zona_surveys_tutorial = "zona_surveys_tutorial";


    /**
     * direction_tutorial, link_tutorial and linuep_tutorial are final and differ from
     * zona_direction_game_tutorial and zona_linking_game_tutorial above. linuep_tutorial holds
     * exactly its own letters.
     */
    public final static String direction_tutorial = "direction_tutorial";
    public final static String link_tutorial = "link_tutorial";
    public final static String linuep_tutorial = "linuep_tutorial";


    /**
     * The dlg_ keys are all non-final, and there are two success keys, dlg_report_success1 and
     * dlg_report_success2.
     */
    public static String dlg_activity_content = "dlg_activity_content";
    public static String dlg_button_submit = "dlg_button_submit";
    public static String dlg_err_no_text = "dlg_err_no_text";
    public static String dlg_report_title = "dlg_report_title";
    public static String dlg_select_reason = "dlg_select_reason";
    public static String dlg_err_no_selection = "dlg_err_no_selection";
    public static String dlg_button_done = "dlg_button_done";
    public static String dlg_report_success1 = "dlg_report_success1";
    public static String dlg_report_success2 = "dlg_report_success2";
    public static String dlg_what_reporting = "dlg_what_reporting";
    public static String dlg_why_report = "dlg_why_report";
    public static String dlg_write_report = "dlg_write_report";
    public static String dlg_thanks_report = "dlg_thanks_report";

    /**
     * The search_ keys are non-final. search_post and search_posts differ by one trailing letter
     * and are separate keys.
     */
    public static String search_hint = "search_hint";
    public static String search_hashtags_tab = "search_hashtags_tab";
    public static String search_media_tab = "search_media_tab";
    public static String search_users_tab = "search_users_tab";
    public static String search_no_data = "search_no_data";
    public static String search_post = "search_post";
    public static String search_posts = "search_posts";





    /**
     * The home_ keys are mostly non-final; home_play_header, home_full_gallery, home_latest_video,
     * home_new and home_video_news are final.
     */
    public static String home_entertainment_most = "home_entertainment_most";
    public static String home_most_liked = "home_most_liked";
    public static String home_podcast_listen_now = "home_podcast_listen_now";
    public static String home_entertainment_last = "home_entertainment_last";

    public final static String home_play_header = "home_play_header";
    public static String home_quiz_btn = "home_quiz_btn";
    public static String home_quiz_title = "home_quiz_title";
    public static String home_quiz_desc = "home_quiz_desc";
    public static String home_poll_header = "home_poll_header";

    public static String home_survey_title = "home_survey_title";
    public static String home_survey_header = "home_survey_header";
    public static String home_table = "home_table";
    public static String home_table_all = "home_table_all";

    public static String home_all_news = "home_all_news";
    public static String home_all_videos = "home_all_videos";
    public static String home_breaking_news = "home_breaking_news";
    public static String home_exclusive = "home_exclusive";
    public final static String home_full_gallery = "home_full_gallery";
    public static String home_last_gallery = "home_last_gallery";
    public static String home_last_photos = "home_last_photos";
    public static String home_latest_club_gallery_title = "home_latest_club_gallery_title";
    public static String home_latest_gallery_title = "home_latest_gallery_title";
    public static String home_latest_lineup_gallery_title = "home_latest_lineup_gallery_title";
    public static String home_latest_news = "home_latest_news";
    public final static String home_latest_video = "home_latest_video";
    public static String home_latest_video_txt = "home_latest_video_txt";
    public static String home_like_photos = "home_like_photos";
    public static String home_listen_now = "home_listen_now";
    public static String home_live_radio = "home_live_radio";
    public static String home_live_stream = "home_live_stream";
    public static String home_most_club_gallery_title = "home_most_club_gallery_title";
    public static String home_most_lineup_gallery_title = "home_most_lineup_gallery_title";
    public final static String home_new = "home_new";
    public static String home_news = "home_news";
    public static String home_podcast = "home_podcast";
    public final static String home_video_news = "home_video_news";
    public static String home_watch_now = "home_watch_now";

    /**
     * menu_home holds "menu_home", which differs from menuHome's value "menuHome", so the
     * underscore form and the camelCase form are two keys.
     */
    public final static String menu_home = "menu_home";

    /**
     * menu_tournaments is non-final, unlike every other menu_ key here.
     */
    public static String menu_tournaments = "menu_tournaments";


    public final static String menu_news = "menu_news";
    public final static String menu_photo_gallery = "menu_photo_gallery";
    public final static String menu_video_gallery = "menu_video_gallery";
    public final static String menu_entretenimient = "menu_entretenimient";
    public final static String menu_mundoliga = "menu_mundoliga";
    public final static String menu_more = "menu_more";

    /**
     * live_game is non-final; games_completed and survey, just below, are final.
     */
    public static String live_game = "live_game";
    public final static String games_completed = "games_completed";
    public final static String survey = "survey";


    public static String home_exlusive_video_text = "home_exlusive_video_text";
    /**
     * advertisingTimerRunning holds only its name and is non-final, so it can be reassigned like
     * any other plain static.
     */
    public static String advertisingTimerRunning = "advertisingTimerRunning";
    /**
     * All avatar_ keys in this run are final and hold their own names.
     */
    public final static String avatar_types_header = "avatar_types_header";
    public final static String avatar_wallet_text = "avatar_wallet_text";
    public final static String avatar_AR_decs = "avatar_AR_decs";
    public final static String avatar_back_btn = "avatar_back_btn";
    public final static String avatar_buy_btn = "avatar_buy_btn";
    public final static String avatar_choose_btn = "avatar_choose_btn";
    public final static String avatar_cost_text = "avatar_cost_text";
    public final static String avatar_croco_text = "avatar_croco_text";
    public final static String avatar_custom_desc = "avatar_custom_desc";
    public final static String avatar_custom_face_desc = "avatar_custom_face_desc";
    public final static String avatar_custom_face_money = "avatar_custom_face_money";
    public final static String avatar_custom_or = "avatar_custom_or";
    public final static String avatar_custom_title = "avatar_custom_title";
    public final static String avatar_done_btn = "avatar_done_btn";
    public final static String avatar_face_builder_desc = "avatar_face_builder_desc";
    public final static String avatar_free = "avatar_free";
    public final static String avatar_gender_female = "avatar_gender_female";
    public final static String avatar_gender_male = "avatar_gender_male";
    public final static String avatar_jersey_desc = "avatar_jersey_desc";
    public final static String avatar_jersey_namePlacehol = "avatar_jersey_namePlacehol";
    public final static String avatar_jersey_nameText = "avatar_jersey_nameText";
    public final static String avatar_jersey_numPlacehol = "avatar_jersey_numPlacehol";
    public final static String avatar_jersey_numText = "avatar_jersey_numText";
    public final static String avatar_jersey_title = "avatar_jersey_title";
    public final static String avatar_photo_cancel = "avatar_photo_cancel";
    public final static String avatar_photo_desc = "avatar_photo_desc";
    public final static String avatar_photo_or = "avatar_photo_or";
    public final static String avatar_photo_save = "avatar_photo_save";
    public final static String avatar_photo_takePic = "avatar_photo_takePic";
    public final static String avatar_photo_title = "avatar_photo_title";
    public final static String avatar_photo_uploadPic = "avatar_photo_uploadPic";
    public final static String avatar_purchased = "avatar_purchased";
    public final static String avatar_reward_header_txt = "avatar_reward_header_txt";
    public final static String avatar_reward_sub_txt = "avatar_reward_sub_txt";
    public final static String avatar_reward_txt = "avatar_reward_txt";
    public final static String avatar_selfie_desc = "avatar_selfie_desc";
    public final static String avatar_skip_btn = "avatar_skip_btn";
    public final static String buy_successful = "buy_successful";
    public final static String buy_text = "buy_text";
    public final static String price_text = "price_text";
    public final static String wallet_text = "wallet_text";
    public final static String save_title = "save_title";
    public final static String next_title = "next_title";
    public final static String tour_title = "tour_title";
    /**
     * The creator_ keys pair titles and descriptions numbered 1 to 3, followed by finish and skip.
     */
    public final static String creator_title_1 = "creator_title_1";
    public final static String creator_title_2 = "creator_title_2";
    public final static String creator_title_3 = "creator_title_3";
    public final static String creator_desc_1 = "creator_desc_1";
    public final static String creator_desc_2 = "creator_desc_2";
    public final static String creator_desc_3 = "creator_desc_3";
    public final static String creator_finish = "creator_finish";
    public final static String creator_skip = "creator_skip";
    /**
     * crocoList is non-final among final neighbours such as avatarTypes and clubTeams.
     */
    public static String crocoList = "crocoList";
    public final static String avatarTypes = "avatarTypes";
    public final static String clubTeams = "clubTeams";
    public final static String clubIcons = "clubIcons";
    public final static String purchasedWhatsappStickers = "purchasedWhatsappStickers";
    public final static String faceAvatarItems = "faceAvatarItems";
    public final static String jerseyAvatarItems = "jerseyAvatarItems";
    /**
     * The scan_ keys and scanTab are non-final. scan_err_camera_desc_android and
     * xpc_location_desc2_android carry an android suffix in their values too.
     */
    public static String scanTab = "scanTab";
    public static String scan_title = "scan_title";
    public static String scan_no_data = "scan_no_data";
    public static String scan_dialog_title = "scan_dialog_title";
    public static String scan_dialog_desc = "scan_dialog_desc";
    public static String scan_err_camera_title = "scan_err_camera_title";
    public static String scan_err_camera_desc_android = "scan_err_camera_desc_android";
    public static String scan_err_location_title = "scan_err_location_title";
    public static String scan_err_location_desc = "scan_err_location_desc";
    public static String scan_item_error = "scan_item_error";
    public static String scan_item_location_error = "scan_item_location_error";
    /**
     * gameCenterTab is non-final while droidBetGameEnabled, just below, is final.
     */
    public static String gameCenterTab = "gameCenterTab";
    public final static String droidBetGameEnabled = "droidBetGameEnabled";


    public static String already_selected_txt = "already_selected_txt";

    /**
     * The event title keys are non-final. The widget_ keys from widget_live_event to
     * widget_capacity are final, and from widget_stadium_desc on they are not.
     */
    public static String liveEventTitle = "liveEventTitle";
    public static String previousEventTitle = "previousEventTitle";
    public static String nextEventTitle = "nextEventTitle";
    public final static String widget_live_event = "widget_live_event";
    public final static String widget_next_event = "widget_next_event";
    public final static String widget_previous_event = "widget_previous_event";
    public final static String widget_stadium = "widget_stadium";
    public final static String widget_city = "widget_city";
    public final static String widget_capacity = "widget_capacity";
    public static String widget_stadium_desc = "widget_stadium_desc";
    public static String widget_lineup = "widget_lineup";
    public static String widget_lineup_desc = "widget_lineup_desc";
    public static String widget_all_games = "widget_all_games";
    public static String widget_coin = "widget_coin";
    public static String widget_point = "widget_point";
    public static String widget_win = "widget_win";


    /**
     * gameCenterOpenedTabsList, homeTournamentsList and homeTournament are non-final; the tiktok
     * keys below are final.
     */
    public static String gameCenterOpenedTabsList = "gameCenterOpenedTabsList";
    public static String homeTournamentsList = "homeTournamentsList";
    public static String homeTournament = "homeTournament";
    public final static String tiktok_tab_featured = "tiktok_tab_featured";
    public final static String tiktok_tab_trending = "tiktok_tab_trending";
    public final static String tikTokPath = "tikTokPath";
    public final static String tikTokThumbPath = "tikTokThumbPath";
    public final static String tikTokVideosList = "tikTokVideosList";
    public final static String tikTokVideosPosition = "tikTokVideosPosition";

    /**
     * These feed keys are final except highLightedNews, which is non-final.
     */
    public final static String homeNewsFeed="homeNewsFeed";
    public final static String homeYoutubeFeed="homeYoutubeFeed";
    public final static String aggregatedNews="aggregatedNews";
    public final static String homePage="homePage";
    public final static String homeBanner="homeBanner";
    public final static String customGameFeed="customGameFeed";
    public final static String fragmentPodcast="fragmentPodcast";
    public static String highLightedNews="highLightedNews";


    //player profile
    public final static String player_first_team_calendar_url="player_first_team_calendar_url";
    /**
     * player_woman_team_calendar_url is non-final while player_first_team_calendar_url above is
     * final. Both hold only key text, not a URL.
     */
    public static String player_woman_team_calendar_url="player_woman_team_calendar_url";
    public final static String player_calendar_title="player_calendar_title";
    public final static String player_manager_title="player_manager_title";
    public final static String player_player_title="player_player_title";
    public final static String player_position="player_position";
    /**
     * managerInfo holds its own name and has nothing to do with the numeric manager codes 700 to
     * 731.
     */
    public final static String managerInfo="managerInfo";

    /**
     * escuela_title and escuela_email are non-final while escuela_phone is final.
     */
    public static String escuela_title="escuela_title";
    public static String escuela_email="escuela_email";
    public final static String escuela_phone="escuela_phone";

    //Bet section
    public static String bet_amount_bigg="bet_amount_bigg";
    /**
     * All bet_ keys, and bets_no_picks_txt and placed_bet_txt, are non-final.
     */
    public static String bet_cancel="bet_cancel";
    public static String bet_betDesc="bet_betDesc";
    public static String bet_no_odd="bet_no_odd";
    public static String bet_to_win_txt="bet_to_win_txt";
    public static String bet_risk_txt="bet_risk_txt";
    public static String bet_add_pick="bet_add_pick";
    public static String bet_header_txt="bet_header_txt";
    public static String bet_in_wallet="bet_in_wallet";
    public static String bets_no_picks_txt="bets_no_picks_txt";
    public static String placed_bet_txt="placed_bet_txt";

    /**
     * amount_empty holds "amount_empty", not an empty string.
     */
    public static String amount_empty="amount_empty";

    /**
     * The xp_ keys are non-final. xp_purchase_desc1_video and xp_purchase_desc2_video are separate
     * from xp_purchase_desc1 and xp_purchase_desc2.
     */
    public static String xp_title="xp_title";
    public static String xp_items="xp_items";
    public static String xp_item="xp_item";
    public static String xp_total="xp_total";
    public static String xp_video_available="xp_video_available";
    public static String xp_purchase_title="xp_purchase_title";
    public static String xp_purchase_desc1="xp_purchase_desc1";
    public static String xp_purchase_desc2="xp_purchase_desc2";
    public static String xp_remove_items="xp_remove_items";
    public static String xp_history_title="xp_history_title";
    public static String xp_cart_title="xp_cart_title";
    public static String xp_history_bought="xp_history_bought";
    public static String xp_history_no_item="xp_history_no_item";
    public static String xp_add_cart="xp_add_cart";
    public static String xp_buy="xp_buy";
    public static String xp_confirm_title="xp_confirm_title";
    public static String xp_confirm_desc1="xp_confirm_desc1";
    public static String xp_confirm_desc2="xp_confirm_desc2";
    public static String xp_confirm_save_changes="xp_confirm_save_changes";
    public static String xp_confirm_mandatory="xp_confirm_mandatory";
    public static String xp_confirm_mandatory_fields="xp_confirm_mandatory_fields";
    public static String xp_only_for="xp_only_for";
    public static String xp_available="xp_available";
    public static String xp_no_item_cart="xp_no_item_cart";
    public static String xp_purchase_desc1_video="xp_purchase_desc1_video";
    public static String xp_purchase_desc2_video="xp_purchase_desc2_video";
    public static String xp_no_data="xp_no_data";
    public static String xp_history_status="xp_history_status";
    public static String xp_history_pending="xp_history_pending";
    public static String xp_history_rejected="xp_history_rejected";

    /**
     * The stats title keys are non-final, and each value equals its identifier letter for letter.
     */
    public static String home_stats_title="home_stats_title";
    public static String guest_stats_title="guest_stats_title";
    public static String games_won_title="games_won_title";
    public static String games_lost_title="games_lost_title";
    public static String games_played_title="games_played_title";
    public static String goals_conceded_title="goals_conceded_title";
    public static String goals_diference_title="goals_diference_title";
    public static String golas_score_title="golas_score_title";
    public static String games_draw_title="games_draw_title";

    /**
     * allowBtn, dismissBtn, allow_btn, dismiss_bt and dismiss_btn hold five different strings; the
     * first two are non-final and the last three final.
     */
    public static String allowBtn="allowBtn";
    public static String dismissBtn="dismissBtn";
    public final static String allow_btn="allow_btn";
    public final static String dismiss_bt="dismiss_bt";
    public final static String dismiss_btn="dismiss_btn";

    public static String lastPushes="lastPushes";

    /**
     * allSurveysSolved, allLinkingGamesSolved and allDirectionGamesSolved are non-final keys that
     * hold names, not flags.
     */
    public static String allSurveysSolved="allSurveysSolved";
    public static String allLinkingGamesSolved="allLinkingGamesSolved";
    public static String allDirectionGamesSolved="allDirectionGamesSolved";

    /**
     * The map keys and tournamentsList and schedule are final, so they can be switch case labels.
     */
    public final static String countryMap="countryMap";
    public final static String tournamentMap="tournamentMap";
    public final static String tournamentSeasonMap="tournamentSeasonMap";
    public final static String groupMap="groupMap";
    public final static String roundMap="roundMap";
    public final static String teamMap="teamMap";
    public final static String teamCategoryMap="teamCategoryMap";
    public final static String matchStatusMap="matchStatusMap";
    public final static String tournamentsList="tournamentsList";
    public final static String schedule="schedule";

    /**
     * This xpc_ run is non-final and holds different strings from the xpc_ keys earlier in the
     * class.
     */
    public static String xpc_title="xpc_title";
    public static String xpc_ok="xpc_ok";
    public static String xpc_dialog_title="xpc_dialog_title";
    public static String xpc_dialog_desc="xpc_dialog_desc";
    public static String xpc_location_title="xpc_location_title";
    public static String xpc_location_desc1="xpc_location_desc1";
    public static String xpc_location_desc2="xpc_location_desc2";
    public static String xpc_location_desc2_android="xpc_location_desc2_android";
    public static String xpc_location_req="xpc_location_req";
    public static String xpc_location_setting="xpc_location_setting";
    public static String xpc_checkin_btn="xpc_checkin_btn";

    //homeWidgetEnabled
    public final static String homeWidgetEnabled="homeWidgetEnabled";

    /**
     * userAddSponsor holds "userAddSponsor", which differs from menuUserAddSponsor's value "6000".
     */
    public static String userAddSponsor = "userAddSponsor";
    public static String listOfSponsors = "listOfSponsors";
    /**
     * sponsors, sponsorWebView and the sponsor_ buttons are final; partners_title is non-final.
     */
    public static final String sponsors = "sponsors";
    public static final String sponsorWebView = "sponsorWebView";
    public static final String sponsor_exit_btn = "sponsor_exit_btn";
    public static final String sponsor_maybe_later = "sponsor_maybe_later";
    public static final String partners = "partners";
    public static String partners_title = "partners_title";

    public static String allExperiencesFromRequest= "allExperiencesFromRequest";
    public static String abuseReasons ="abuseReasons";
    /**
     * stAbuseUser to stNews hold "0" to "3" in order and are non-final. Their strings "1", "2" and
     * "3" equal splashScreen, mainRegisterScreen and registerScreen, so one string-keyed table
     * can't hold both sets apart.
     */
    public static String stAbuseUser = "0";
    public static String stImageVideo = "1";
    public static String stComment = "2";
    public static String stNews = "3";
    /**
     * The block_ keys and blocked_user are non-final and hold their own names.
     */
    public static String block_user ="block_user";
    public static String block_user_info ="block_user_info";
    public static String block_btn_cancel ="block_btn_cancel";
    public static String block_btn_confirm ="block_btn_confirm";
    public static String blocked_user ="blocked_user";

    /**
     * deleteAccountReason holds its own name and differs from the delete_acc_reason keys above.
     */
    public static String deleteAccountReason ="deleteAccountReason";

    /* Constants Stomp Lineups new stats*/
    public final static String stomp_lineup_info_bench = "stomp_lineup_info_bench";
    /**
     * The stomp_ keys hold their own names and have no link to the numeric stomp codes 46 to 49
     * and 56.
     */
    public final static String stomp_lineup_info_substitutions = "stomp_lineup_info_substitutions";
    public final static String stomp_lineup_no_data = "stomp_lineup_no_data";
    public final static String stomp_game_start = "stomp_game_start";

    /*Fantasy*/
    public final static String fantasy_at = "fantasy_at";

    /*Constants For Notifications */
    public static String push_live_score = "push_live_score";
    /**
     * The push_ keys are all non-final. The tab before the equals sign in push_checkin_game is
     * only whitespace.
     */
    public static String push_live_penalty_awarded = "push_live_penalty_awarded";
    public static String push_live_period = "push_live_period";
    public static String push_live_match_ended = "push_live_match_ended";
    public static String push_live_cards = "push_live_cards";
    public static String push_live_substitution = "push_live_substitution";
    public static String push_live_general = "push_live_general";
    public static String push_fantasy_game = "push_fantasy_game";
    public static String push_checkin_game 	= "push_checkin_game";

    /**
     * The notif_ keys come in singular and plural pairs for five units (second, minute, hour, day,
     * year), ten keys in all.
     */
    public static final String notif_second_ago = "notif_second_ago";
    public static final String notif_seconds_ago = "notif_seconds_ago";
    public static final String notif_minute_ago = "notif_minute_ago";
    public static final String notif_minutes_ago = "notif_minutes_ago";
    public static final String notif_hour_ago = "notif_hour_ago";
    public static final String notif_hours_ago = "notif_hours_ago";
    public static final String notif_day_ago = "notif_day_ago";
    public static final String notif_days_ago = "notif_days_ago";
    public static final String notif_year_ago = "notif_year_ago";
    public static final String notif_years_ago = "notif_years_ago";

    /**
     * flashLightScreen "343" lies numerically just after the esports run ending at 338, with 339
     * to 342 unused, though it is declared here among the notification keys.
     */
    public static final String flashLightScreen = "343";

    /** Flash Strings**/
    public static final String flash_title ="flash_title";
    /**
     * The flash_ keys are final except flash_not_available. flashlight_description differs from
     * flash_flashlight_desc.
     */
    public static final String flash_turnOn_btn ="flash_turnOn_btn";
    public static final String flash_turnOff_btn ="flash_turnOff_btn";
    public static final String flash_or_text ="flash_or_text";
    public static final String flash_colors_desc ="flash_colors_desc";
    public static final String flash_red_blue ="flash_red_blue";
    public static final String flash_flashlight ="flash_flashlight";
    public static final String flash_flash_desc ="flash_flash_desc";
    public static final String flash_changecolor_desc ="flash_changecolor_desc";
    public static final String flash_flashlight_btn ="flash_flashlight_btn";
    public static final String flash_changecolor_btn ="flash_changecolor_btn";
    public static final String flash_flashlight_desc ="flash_flashlight_desc";
    public static String flash_not_available = "flash_not_available";
    public static final String flashlight_description = "flashlight_description";

    /**
     * youtubeStreamScreen holds "910", the same value as liveStreamScreen, so any switch case or
     * string lookup sees the two as one code.
     */
    public static final String youtubeStreamScreen = "910";

    /** The back stack name of the pages that Home opens in its place (podcast, news list). */
    public static final String homePages = "homePages";

}
