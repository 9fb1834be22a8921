/*
 * Simple XML root for the main_data document, ignoring unknown elements. Every child is optional,
 * and each field except userAddSponsor is pre-filled, so a missing element gives an empty object
 * or list rather than null. The lists here are wrapped: the named element holds repeated entry
 * children, such as teams holding code elements. The four code tables share the nested Code shape,
 * an id plus a Term. The nested AppTerm reads an id attribute and the element's own text.
 */
package com.qualania.network.maindata;

import com.loginmodule.network.userAdd.SponsorUserAdd;
import com.qualania.network.maindata.avatars.FaceAvatarItems;
import com.qualania.network.maindata.avatars.JerseyAvatarItems;
import com.qualania.network.maindata.clubteams.ClubTeams;
import com.qualania.network.maindata.gamedirection.GameDirection;
import com.qualania.network.maindata.gamelinking.GameLinking;
import com.qualania.network.maindata.homepage.HighlightedNews;
import com.qualania.network.maindata.lastpushes.LastPushes;
import com.qualania.network.maindata.lineup.LineUp;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.maindata.menu.Menus;
import com.qualania.network.maindata.news.HomeNews;
import com.qualania.network.maindata.partners.Partners;
import com.qualania.network.maindata.polls.Polls;
import com.qualania.network.maindata.quiz.Quiz;
import com.qualania.network.maindata.quizranking.User;
import com.qualania.network.maindata.sponsors.Sponsors;
import com.qualania.network.maindata.terms.Term;
import com.qualania.network.maindata.tournaments.Category;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.maindata.wallpaper.Wallpaper;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The main data, one gzip file (app_data/main_xml_5.gz): the header with the app's settings, the
 * texts of the app (terms) and code tables, menus, the club's teams, partners, sponsors and
 * advertising, news lists, games, tournaments and the top of the user ranking.
 */
@Root(name = "main_data", strict = false)
public class MainDataXml {

    /**
     * A new Header when the element is absent, so getHeader never returns null.
     */
    @Element(name = "header", required = false)
    private Header header = new Header();

    /**
     * Wrapped as app_terms holding app_term entries; any lookup by id is left to callers.
     */
    @ElementList(name = "app_terms", entry = "app_term", required = false)
    private ArrayList<AppTerm> appTerms = new ArrayList<>();

    /**
     * One of four code tables using the same Code entry, each inside its own wrapper element.
     */
    @ElementList(name = "team_categories", entry = "code", required = false)
    private ArrayList<Code> teamCategories = new ArrayList<>();

    @ElementList(name = "teams", entry = "code", required = false)
    private ArrayList<Code> teams = new ArrayList<>();

    @ElementList(name = "groups", entry = "code", required = false)
    private ArrayList<Code> groups = new ArrayList<>();

    /**
     * A code table like teams: each code element has an id and a term.
     */
    @ElementList(name = "match_statuses", entry = "code", required = false)
    private ArrayList<Code> matchStatuses = new ArrayList<>();

    @Element(name = "menus", required = false)
    private Menus menus = new Menus();

    @Element(name = "club_teams", required = false)
    private ClubTeams clubTeams = new ClubTeams();

    @Element(name = "partners", required = false)
    private Partners partners = new Partners();

    @Element(name = "sponsors", required = false)
    private Sponsors sponsors = new Sponsors();

    /**
     * Null when no sponsor is integrated for users.
     */
    @Element(name = "user_add_sponsor", required = false)
    private SponsorUserAdd userAddSponsor;

    /**
     * Pre-filled like the other sections, so a missing advertising element reads as empty texts
     * and no campaigns.
     */
    @Element(name = "advertising", required = false)
    private Advertising advertising = new Advertising();

    @Element(name = "last_pushes", required = false)
    private LastPushes lastPushes = new LastPushes();

    /**
     * A new PointsByType when the element is absent.
     */
    @Element(name = "points_by_type", required = false)
    private PointsByType pointsByType = new PointsByType();

    @Element(name = "face_avatar_items", required = false)
    private FaceAvatarItems faceAvatarItems = new FaceAvatarItems();

    @Element(name = "jersey_avatar_items", required = false)
    private JerseyAvatarItems jerseyAvatarItems = new JerseyAvatarItems();

    /**
     * Pre-filled, so an absent element yields an empty list of reasons.
     */
    @Element(name = "delete_account_reason", required = false)
    private DeleteAccountReason deleteAccountReason = new DeleteAccountReason();

    /**
     * The tournaments wrapper holds category entries, not tournament ones; Tournament entries
     * appear only under home_tournaments.
     */
    @ElementList(name = "tournaments", entry = "category", required = false)
    private ArrayList<Category> tournaments = new ArrayList<>();

    /**
     * The tournaments whose widgets the home feed shows.
     */
    @ElementList(name = "home_tournaments", entry = "tournament", required = false)
    private ArrayList<Tournament> homeTournaments = new ArrayList<>();

    /**
     * The news a push notification may open.
     */
    @Element(name = "main_news", required = false)
    private MainNews mainNews = new MainNews();

    /**
     * A new HighlightedNews when the element is absent.
     */
    @Element(name = "highlighted_news", required = false)
    private HighlightedNews highlightedNews = new HighlightedNews();

    /**
     * Entries are named news, as in the other news lists, all mapped to HomeNews.
     */
    @ElementList(name = "news_list", entry = "news", required = false)
    private ArrayList<HomeNews> newsList = new ArrayList<>();

    /**
     * Video news, also with news entries read as HomeNews.
     */
    @ElementList(name = "video_news_list", entry = "news", required = false)
    private ArrayList<HomeNews> videoNewsList = new ArrayList<>();

    /**
     * Wrapped in video_stories with news entries.
     */
    @ElementList(name = "video_stories", entry = "news", required = false)
    private ArrayList<HomeNews> videoStories = new ArrayList<>();

    /**
     * News of other media about the club.
     */
    @ElementList(name = "aggregated_news", entry = "news", required = false)
    private ArrayList<HomeNews> aggregatedNews = new ArrayList<>();

    /**
     * The element is named quiz_list but maps to a single Quiz.
     */
    @Element(name = "quiz_list", required = false)
    private Quiz quiz = new Quiz();

    @Element(name = "polls", required = false)
    private Polls polls = new Polls();

    /**
     * A new GameLinking when the element is absent.
     */
    @Element(name = "game_linking", required = false)
    private GameLinking gameLinking = new GameLinking();

    @Element(name = "game_direction", required = false)
    private GameDirection gameDirection = new GameDirection();

    /**
     * Read from the lineup element; a new LineUp when it is absent.
     */
    @Element(name = "lineup", required = false)
    private LineUp lineUp = new LineUp();

    @Element(name = "wallpaper", required = false)
    private Wallpaper wallpaper = new Wallpaper();

    /**
     * The users with the most points, best first.
     */
    @ElementList(name = "user_ranking", entry = "user", required = false)
    private ArrayList<User> userRanking = new ArrayList<>();

    public Header getHeader() {
        return header;
    }

    public ArrayList<AppTerm> getAppTerms() {
        return appTerms;
    }

    public ArrayList<Code> getTeamCategories() {
        return teamCategories;
    }

    public ArrayList<Code> getTeams() {
        return teams;
    }

    public ArrayList<Code> getGroups() {
        return groups;
    }

    public ArrayList<Code> getMatchStatuses() {
        return matchStatuses;
    }

    public Menus getMenus() {
        return menus;
    }

    public ClubTeams getClubTeams() {
        return clubTeams;
    }

    public Partners getPartners() {
        return partners;
    }

    public Sponsors getSponsors() {
        return sponsors;
    }

    /**
     * Unlike the other getters, this may return null, so callers must check it.
     */
    public SponsorUserAdd getUserAddSponsor() {
        return userAddSponsor;
    }

    public Advertising getAdvertising() {
        return advertising;
    }

    public LastPushes getLastPushes() {
        return lastPushes;
    }

    public PointsByType getPointsByType() {
        return pointsByType;
    }

    public FaceAvatarItems getFaceAvatarItems() {
        return faceAvatarItems;
    }

    public JerseyAvatarItems getJerseyAvatarItems() {
        return jerseyAvatarItems;
    }

    public DeleteAccountReason getDeleteAccountReason() {
        return deleteAccountReason;
    }

    /**
     * Returns categories, not individual tournaments.
     */
    public ArrayList<Category> getTournaments() {
        return tournaments;
    }

    /**
     * The tournament entries read from home_tournaments.
     */
    public ArrayList<Tournament> getHomeTournaments() {
        return homeTournaments;
    }

    /**
     * The MainNews section, which is empty when absent.
     */
    public MainNews getMainNews() {
        return mainNews;
    }

    public HighlightedNews getHighlightedNews() {
        return highlightedNews;
    }

    public ArrayList<HomeNews> getNewsList() {
        return newsList;
    }

    public ArrayList<HomeNews> getVideoNewsList() {
        return videoNewsList;
    }

    public ArrayList<HomeNews> getVideoStories() {
        return videoStories;
    }

    public ArrayList<HomeNews> getAggregatedNews() {
        return aggregatedNews;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public Polls getPolls() {
        return polls;
    }

    public GameLinking getGameLinking() {
        return gameLinking;
    }

    public GameDirection getGameDirection() {
        return gameDirection;
    }

    public LineUp getLineUp() {
        return lineUp;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }

    /**
     * Kept in the order received.
     */
    public ArrayList<User> getUserRanking() {
        return userRanking;
    }

    /**
     * One text of the app: its term id and the text, &lt;app_term id="..."&gt;text&lt;/app_term&gt;.
     */
    @Root(name = "app_term", strict = false)
    public static class AppTerm {

        /**
         * Defaults to "" when the attribute is absent.
         */
        @Attribute(name = "id", required = false)
        private String id = "";

        /**
         * The element's own text content; "" when the element is empty.
         */
        @Text(required = false)
        private String text = "";

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * One entry of a code table: the code and its term, &lt;code id="..."&gt;&lt;term .../&gt;&lt;/code&gt;.
     */
    @Root(name = "code", strict = false)
    public static class Code {

        /**
         * The code value; "" when absent.
         */
        @Attribute(name = "id", required = false)
        private String id = "";

        /**
         * The nested term element; a new Term when absent, so getTerm does not return null.
         */
        @Element(name = "term", required = false)
        private Term term = new Term();

        public String getId() {
            return id;
        }

        public Term getTerm() {
            return term;
        }
    }
}
