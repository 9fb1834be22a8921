// Stand-in of the club's backend (not part of the app): the home feed, news likes, reads and shares, and the More tab.
package stubs.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * The news of the seed (home page and main data) and what the users do with them: likes (the
 * user's liked news are in Store.User.likedNews, which the login returns), reads (each one a
 * view) and shares. A user's first like, read and share of a news item earn the rewards of
 * feed/settings.txt. The home page carries each news item's current likes and views; the match
 * widgets carry the club's starting eleven while it plays and the special tournament's games.
 */
final class Feed {

    private static final Pattern NEWS = Pattern.compile("<news\\s[^>]*>");
    private static final Pattern LIVE = Pattern.compile("<live>(.*?)</live>", Pattern.DOTALL);
    private static final Pattern EVENT = Pattern.compile("<event\\s[^>]*>");
    private static final Pattern CLUB_ID = Pattern.compile("<competitor_id id=\"([^\"]+)\"");

    private final Store store;
    private final int likeCoins;
    private final int likePoints;
    private final int readPoints;
    private final int shareCoins;
    private final int sharePoints;
    /** The seed's likes and views of each news item, by news id. */
    private final Map<String, int[]> seedCounts = new HashMap<>();
    /** Reads of each news item since the start, by news id. */
    private final Map<String, Integer> reads = new HashMap<>();
    /** What a user did once (and was rewarded for): "like:user id:news id", "read:...", "share:...". */
    private final Set<String> rewarded = new HashSet<>();

    Feed(StubBackend backend, Path seed) {
        this.store = backend.store();
        try {
            Map<String, String> settings = StubBackend.readPairs(seed.resolve("feed/settings.txt"));
            likeCoins = Integer.parseInt(settings.get("like_coins"));
            likePoints = Integer.parseInt(settings.get("like_points"));
            readPoints = Integer.parseInt(settings.get("read_points"));
            shareCoins = Integer.parseInt(settings.get("share_coins"));
            sharePoints = Integer.parseInt(settings.get("share_points"));
            readNews(StubBackend.read(seed.resolve("home.xml")));
            readNews(StubBackend.read(seed.resolve("main_data/news.xml")));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void readNews(String xml) {
        Matcher news = NEWS.matcher(xml);
        while (news.find()) {
            String tag = news.group();
            seedCounts.putIfAbsent(attribute(tag, "news_id"),
                    new int[] {number(attribute(tag, "news_likes")), number(attribute(tag, "news_views"))});
        }
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("services/news_like.php", this::like);
        routes.put("services/news_read.php", this::read);
        routes.put("services/share_news.php", this::share);
        Handler home = routes.get("app_data/home_xml_5.gz");
        routes.put("app_data/home_xml_5.gz", request -> withCounts(home.handle(request)));
    }

    /**
     * The match widgets with the live_lineup of the club's live match (the starting eleven of the
     * club's side in the seed's line-up of the match, matches/lineup_ID.xml, while it is played)
     * and the special_events of the special tournament (feed/settings.txt): the club's games in it.
     * Added after the match area's routes, whose widgets it completes.
     */
    static void completeWidgets(Map<String, Handler> routes, Path seed) throws IOException {
        String path = "app_data/event_manager/widget_xml_5.xml";
        Handler widgets = routes.get(path);
        String special = StubBackend.readPairs(seed.resolve("feed/settings.txt")).get("special_competition_id");
        routes.put(path, request -> withSpecialEvents(withLiveLineup(widgets.handle(request), seed), special));
    }

    /** The games of the club's widget (history, live, next) that are of the competition. */
    private static String withSpecialEvents(String widgets, String competitionId) {
        String[] sections = {"history", "live", "next"};
        StringBuilder[] games = new StringBuilder[sections.length];
        String first = null;
        for (int i = 0; i < sections.length; i++) {
            games[i] = new StringBuilder();
            Matcher section = Pattern.compile("<" + sections[i] + ">(.*?)</" + sections[i] + ">", Pattern.DOTALL).matcher(widgets);
            Matcher events = EVENT.matcher(section.find() ? section.group(1) : "");
            while (events.find()) {
                if (attribute(events.group(), "competition_id").equals(competitionId)) {
                    games[i].append(events.group());
                    first = first == null ? events.group() : first;
                }
            }
        }
        if (first == null) {
            return widgets;
        }
        Xml xml = new Xml().open("special_events", "competition_id", competitionId,
                "tournament_name", attribute(first, "tournament_name"),
                "tournament_ico_url", attribute(first, "tournament_ico_url"), "tournament_ico_ts", "1");
        for (int i = 0; i < sections.length; i++) {
            xml.open(sections[i]).raw(games[i].toString()).close(sections[i]);
        }
        int end = widgets.lastIndexOf("</meritum>");
        return widgets.substring(0, end) + xml.close("special_events") + widgets.substring(end);
    }

    private static String withLiveLineup(String widgets, Path seed) {
        Set<String> clubIds = new HashSet<>();
        Matcher ids = CLUB_ID.matcher(widgets);
        while (ids.find()) {
            clubIds.add(ids.group(1));
        }
        Matcher live = LIVE.matcher(widgets);
        Matcher events = EVENT.matcher(live.find() ? live.group(1) : "");
        while (events.find()) {
            String event = events.group();
            Path file = seed.resolve("matches/lineup_" + attribute(event, "sport_event_id") + ".xml");
            String side = clubIds.contains(attribute(event, "home_id")) ? "home" : "away";
            if (!Files.exists(file)) {
                continue;
            }
            try {
                for (Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile())
                        .getDocumentElement().getFirstChild(); node != null; node = node.getNextSibling()) {
                    if (node instanceof Element && ((Element) node).getAttribute("qualifier").equals(side)) {
                        int end = widgets.lastIndexOf("</meritum>");
                        return widgets.substring(0, end) + liveLineup((Element) node) + widgets.substring(end);
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        return widgets;
    }

    /** The side's attributes and its players (those outside the reserve: the starting eleven). */
    private static String liveLineup(Element side) {
        Xml xml = new Xml().open("live_lineup", "formation", side.getAttribute("formation"),
                "number_color", side.getAttribute("number_color"), "number_bg_color", side.getAttribute("number_bg_color"),
                "border_color", side.getAttribute("border_color"), "name_color", side.getAttribute("name_color"));
        for (Node node = side.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && node.getNodeName().equals("player")) {
                Element player = (Element) node;
                xml.empty("player", "player_id", player.getAttribute("player_id"), "name", player.getAttribute("name"),
                        "jersey_name", player.getAttribute("jersey_name"), "number", player.getAttribute("number"));
            }
        }
        return xml.close("live_lineup").toString();
    }

    /** The home page with each news item's current likes and views. */
    private String withCounts(String home) {
        Matcher news = NEWS.matcher(home);
        StringBuilder out = new StringBuilder();
        while (news.find()) {
            String tag = news.group();
            String id = attribute(tag, "news_id");
            if (seedCounts.containsKey(id)) {
                tag = tag.replaceFirst("news_likes=\"[^\"]*\"", "news_likes=\"" + likes(id) + "\"")
                        .replaceFirst("news_views=\"[^\"]*\"", "news_views=\"" + views(id) + "\"");
            }
            news.appendReplacement(out, Matcher.quoteReplacement(tag));
        }
        return news.appendTail(out).toString();
    }

    private int likes(String newsId) {
        int likes = seedCounts.get(newsId)[0];
        for (User user : store.users.values()) {
            if (user.likedNews.containsKey(newsId)) {
                likes++;
            }
        }
        return likes;
    }

    private int views(String newsId) {
        return seedCounts.get(newsId)[1] + reads.getOrDefault(newsId, 0);
    }

    /**
     * Fields user_id, news_id, like_id (the like, "0" takes it back). The reply has the news
     * item's likes and the user's balances with the reward of a first like.
     */
    private String like(Request request) {
        User user = store.users.get(request.get("user_id"));
        String newsId = request.get("news_id");
        if (user == null || !seedCounts.containsKey(newsId)) {
            return Xml.nok("basicErrorTxt");
        }
        String likeId = request.get("like_id");
        boolean reward = false;
        if (likeId.isEmpty() || likeId.equals("0")) {
            likeId = "0";
            user.likedNews.remove(newsId);
        } else {
            user.likedNews.put(newsId, likeId);
            reward = rewarded.add("like:" + user.id + ":" + newsId);
        }
        Xml xml = new Xml().open("meritum", "status", "OK")
                .text("liked", likeId)
                .text("likes_count", String.valueOf(likes(newsId)))
                .text("news_id", newsId);
        return reward(xml, user, reward ? likeCoins : 0, reward ? likePoints : 0).close("meritum").toString();
    }

    /** Fields user_id, news_id: a view of the news item. */
    private String read(Request request) {
        User user = store.users.get(request.get("user_id"));
        String newsId = request.get("news_id");
        if (user == null || !seedCounts.containsKey(newsId)) {
            return Xml.nok("basicErrorTxt");
        }
        reads.merge(newsId, 1, Integer::sum);
        boolean reward = rewarded.add("read:" + user.id + ":" + newsId);
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "").text("view_counts", String.valueOf(views(newsId)));
        return reward(xml, user, 0, reward ? readPoints : 0).close("meritum").toString();
    }

    /** Fields user_id, news_id: the user shared the news item. */
    private String share(Request request) {
        User user = store.users.get(request.get("user_id"));
        String newsId = request.get("news_id");
        if (user == null || !seedCounts.containsKey(newsId)) {
            return Xml.nok("basicErrorTxt");
        }
        boolean reward = rewarded.add("share:" + user.id + ":" + newsId);
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "");
        return reward(xml, user, reward ? shareCoins : 0, reward ? sharePoints : 0).close("meritum").toString();
    }

    /** Adds the reward to the user's balances and the user_info element to the reply. */
    private static Xml reward(Xml xml, User user, int coins, int points) {
        user.coins += coins;
        user.points += points;
        return xml.userInfo(user, coins, points, "");
    }

    private static String attribute(String tag, String name) {
        Matcher value = Pattern.compile("\\s" + name + "=\"([^\"]*)\"").matcher(tag);
        return value.find() ? value.group(1) : "";
    }

    private static int number(String value) {
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
