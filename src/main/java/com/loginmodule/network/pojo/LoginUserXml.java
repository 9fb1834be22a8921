/*
 * Simple XML model of the login reply: status and term come from attributes of the root, profile
 * strings from child elements, and nested objects hold the balances and the ids of played quizzes,
 * polls, surveys, games, liked news and line-ups. Every string defaults to "" and every nested
 * object except dailyOpenApp starts as an empty instance, so a partial reply still gives non-null
 * getters. On "OK", UserLogin copies the profile strings into Settings and passes the whole object
 * to the delegate.
 */
package com.loginmodule.network.pojo;

import com.loginmodule.network.userAdd.DailyOpenApp;
import com.qualania.network.onrequest.VirtualPoints;
import com.qualania.network.onrequest.WalletCoins;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a login: the user's balances and what the user already did.
 */
@Root(name = "meritum", strict = false)
public class LoginUserXml {

    /**
     * Only "OK" counts as success in UserLogin; any other value goes to the delegate unchanged as
     * its status.
     */
    @Attribute(name = "status", required = false)
    private String status = "";

    /**
     * A term id that the delegate receives as its message, on success and on refusal alike.
     */
    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Stored as the current user id through Settings.setUserR when the status is "OK".
     */
    @Element(name = "user_id", required = false)
    private String userId = "";

    /**
     * Written through Settings.setToken along with the other profile values.
     */
    @Element(name = "token", required = false)
    private String token = "";

    @Element(name = "nick", required = false)
    private String nick = "";

    @Element(name = "email", required = false)
    private String email = "";

    /**
     * "1" while the account has no e-mail address.
     */
    @Element(name = "need_email", required = false)
    private String needEmail = "";

    /**
     * "1" while the e-mail address is not confirmed.
     */
    @Element(name = "need_confirm", required = false)
    private String needConfirm = "";

    @Element(name = "avatar_url", required = false)
    private String avatarUrl = "";

    /**
     * Kept as a string and stored as it is through Settings.setRegConfirmMax, with no parsing
     * here.
     */
    @Element(name = "reg_confirm_max", required = false)
    private String regConfirmMax = "";

    /**
     * Null unless this is the first login of the day.
     */
    @Element(name = "daily_open_app", required = false)
    private DailyOpenApp dailyOpenApp;

    /**
     * Starts as an empty WalletCoins, so getWalletCoins is never null when the element is missing.
     */
    @Element(name = "wallet", required = false)
    private WalletCoins walletCoins = new WalletCoins();

    @Element(name = "points", required = false)
    private VirtualPoints virtualPoints = new VirtualPoints();

    @Element(name = "quizzes", required = false)
    private QuizIds quizess = new QuizIds();

    @Element(name = "polls", required = false)
    private PollIds polls = new PollIds();

    @Element(name = "surveys", required = false)
    private SurveyIds surveys = new SurveyIds();

    @Element(name = "games_linking", required = false)
    private GamesLinking gamesLinking = new GamesLinking();

    @Element(name = "games_direction", required = false)
    private GameDirection gameDirection = new GameDirection();

    @Element(name = "liked_news", required = false)
    private LikedNews likedNews = new LikedNews();

    @Element(name = "event_lineup", required = false)
    private EventLineup eventLineup = new EventLineup();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getNick() {
        return nick;
    }

    public String getEmail() {
        return email;
    }

    public String getNeedEmail() {
        return needEmail;
    }

    public String getNeedConfirm() {
        return needConfirm;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getRegConfirmMax() {
        return regConfirmMax;
    }

    public DailyOpenApp getDailyOpenApp() {
        return dailyOpenApp;
    }

    public WalletCoins getWalletCoins() {
        return walletCoins;
    }

    public VirtualPoints getVirtualPoints() {
        return virtualPoints;
    }

    public QuizIds getQuizess() {
        return quizess;
    }

    public PollIds getPolls() {
        return polls;
    }

    public SurveyIds getSurveys() {
        return surveys;
    }

    public GamesLinking getGamesLinking() {
        return gamesLinking;
    }

    public GameDirection getGameDirection() {
        return gameDirection;
    }

    public LikedNews getLikedNews() {
        return likedNews;
    }

    public EventLineup getEventLineup() {
        return eventLineup;
    }
}
