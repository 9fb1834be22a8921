// Stand-in of the club's backend (not part of the app): tournaments, standings, fixtures, bets, the match centre, the game center and club teams.
package stubs.backend;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * The club's matches (seed/matches/matches.xml) as they stand on the backend's clock: a match is
 * to be played before its kick-off, live for 110 minutes from it, then finished with its result.
 * From them come the tournaments' schedules, the match widgets, the matches open for betting, the
 * live feeds and line-ups of the match centre (a feed line is published when its minute comes),
 * and the widget page. Fans bet coins on a match's outcome before it starts, at its odds; when the
 * match is finished its bets are settled (a winning bet pays stake x odds) and the coins won rank
 * the fantasy game.
 * <p>
 * The clock is the real time plus the minutes of the system property stub.clock.minutes (0 when
 * unset), read at each request, so that a run can let match time pass.
 */
final class Matches {

    static final String CLOCK = "stub.clock.minutes";
    /** Minutes from kick-off: half time, the second half's start, the final whistle. */
    private static final int HALF_TIME = 45;
    private static final int SECOND_HALF = 60;
    private static final int FULL_TIME = 110;
    /** Bets a page of the bet lists. */
    private static final int PAGE = 10;
    private static final Pattern COMPETITOR_ID = Pattern.compile("<competitor_id id=\"([^\"]+)\"");

    /** A match of the seed, with its feed lines and line-ups when it has live coverage. */
    private static final class Match {
        final Element seed;
        final List<FeedLine> feed = new ArrayList<>();
        Element lineup;
        /** The pre-match statistics (seed/matches/stats_<id>.txt) of a match without coverage. */
        String stats;

        Match(Element seed) {
            this.seed = seed;
        }

        String get(String attribute) {
            return seed.getAttribute(attribute);
        }
    }

    /** A line of a match feed: one XML document, published at minute "at" after the kick-off. */
    private static final class FeedLine {
        final int at;
        final String xml;
        final Element status;
        final Element event;

        FeedLine(String xml, Element message) {
            this.xml = xml;
            this.at = Integer.parseInt(message.getAttribute("at"));
            this.status = (Element) message.getElementsByTagName("sport_event_status").item(0);
            this.event = (Element) message.getElementsByTagName("event").item(0);
        }
    }

    /** A fan's bet: win is "0" while open, "2" won, "1" lost. */
    private static final class Bet {
        final String userId;
        final Match match;
        final String betType;
        final String odd;
        final int wager;
        final String time;
        String win = "0";
        int coinWin;

        Bet(String userId, Match match, String betType, String odd, int wager, String time) {
            this.userId = userId;
            this.match = match;
            this.betType = betType;
            this.odd = odd;
            this.wager = wager;
            this.time = time;
        }
    }

    private final Store store;
    /** The backend's start, to the minute: kick-offs count from it. */
    private final long start;
    private final Map<String, Element> teams = new LinkedHashMap<>();
    private final Map<String, Element> tournaments = new LinkedHashMap<>();
    private final List<Match> matches = new ArrayList<>();
    private final List<Bet> bets = new ArrayList<>();
    private final String widgets;
    private final String widgetPage;

    Matches(StubBackend backend, Path seed) {
        this.store = backend.store();
        this.start = System.currentTimeMillis() / 60000 * 60000;
        try {
            DocumentBuilder parser = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Path folder = seed.resolve("matches");
            Element root = parser.parse(folder.resolve("matches.xml").toFile()).getDocumentElement();
            for (Element team : children(root, "team")) {
                teams.put(team.getAttribute("id"), team);
            }
            for (Element tournament : children(root, "tournament")) {
                tournaments.put(tournament.getAttribute("id"), tournament);
            }
            for (Element element : children(root, "match")) {
                Match match = new Match(element);
                Path feed = folder.resolve("feed_" + match.get("id") + ".txt");
                if (Files.exists(feed)) {
                    for (String line : Files.readAllLines(feed)) {
                        if (!line.isBlank()) {
                            match.feed.add(new FeedLine(line, parser.parse(new InputSource(new StringReader(line))).getDocumentElement()));
                        }
                    }
                    match.lineup = parser.parse(folder.resolve("lineup_" + match.get("id") + ".xml").toFile()).getDocumentElement();
                }
                Path stats = folder.resolve("stats_" + match.get("id") + ".txt");
                if (Files.exists(stats)) {
                    match.stats = StubBackend.read(stats);
                }
                matches.add(match);
            }
            widgets = StubBackend.read(seed.resolve("widgets.xml"));
            widgetPage = StubBackend.read(folder.resolve("widget.html"));
        } catch (IOException | SAXException | ParserConfigurationException e) {
            throw new IllegalStateException("Cannot read the matches of the seed", e);
        }
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
        routes.put("services/bets.php", this::bets);
        routes.put("app_data/event_manager/widget_xml_5.xml", request -> widgets());
        routes.put("app_data/fantasy_games_xml_5.xml", request -> fantasyGames());
        routes.put("app_data/sr_widget.html", this::widgetPage);
        for (String id : tournaments.keySet()) {
            routes.put("app_data/schedule/schedule_" + id + "_5.xml", request -> schedule(id));
        }
        for (Match match : matches) {
            if (match.lineup != null) {
                routes.put("app_data/sr_feed/" + match.get("id") + ".txt", request -> feed(match));
                routes.put("app_data/sr_lineup/lineup_" + match.get("id") + ".xml", request -> lineup(match));
            }
            if (match.stats != null) {
                routes.put("app_data/feeds/logs/st_" + match.get("id") + ".txt", request -> match.stats);
            }
        }
    }

    // ---- the clock and the state of a match

    private long now() {
        return System.currentTimeMillis() + Long.getLong(CLOCK, 0) * 60000;
    }

    private long kickoff(Match match) {
        return start + Long.parseLong(match.get("kickoff")) * 60000;
    }

    /** Whole minutes since the kick-off, negative before it. */
    private long elapsed(Match match) {
        return Math.floorDiv(now() - kickoff(match), 60000);
    }

    /** "0" to be played, "1" live, "2" half time, "3" finished. */
    private String status(Match match) {
        long elapsed = elapsed(match);
        if (elapsed < 0) {
            return "0";
        }
        if (elapsed >= FULL_TIME) {
            return "3";
        }
        return elapsed >= HALF_TIME && elapsed < SECOND_HALF ? "2" : "1";
    }

    private static String statusTerm(String status) {
        switch (status) {
            case "1": return "En vivo";
            case "2": return "Medio tiempo";
            case "3": return "Finalizado";
            default: return "Por jugar";
        }
    }

    /** The minute of play: the first half's, 45 during the break, then the second half's. */
    private String minute(Match match) {
        long elapsed = elapsed(match);
        if (elapsed < 0) {
            return "0";
        }
        return String.valueOf(elapsed < HALF_TIME ? elapsed : elapsed < SECOND_HALF ? HALF_TIME : Math.min(90, elapsed - 15));
    }

    /** The feed lines published by now. */
    private List<FeedLine> published(Match match) {
        long elapsed = elapsed(match);
        List<FeedLine> lines = new ArrayList<>();
        for (FeedLine line : match.feed) {
            if (line.at <= elapsed) {
                lines.add(line);
            }
        }
        return lines;
    }

    /** Home and away goals: the result once finished, the feed's score while live. */
    private String[] score(Match match) {
        String status = status(match);
        if (status.equals("3")) {
            return new String[] {match.get("home_score"), match.get("away_score")};
        }
        List<FeedLine> lines = status.equals("0") ? List.of() : published(match);
        if (lines.isEmpty()) {
            return new String[] {"0", "0"};
        }
        Element last = lines.get(lines.size() - 1).status;
        return new String[] {last.getAttribute("home_score"), last.getAttribute("away_score")};
    }

    /** The finished match's outcome as a bet type: "0" home win, "1" away win, "2" draw. */
    private static String outcome(Match match) {
        int home = Integer.parseInt(match.get("home_score"));
        int away = Integer.parseInt(match.get("away_score"));
        return home > away ? "0" : home < away ? "1" : "2";
    }

    private static String oddFor(Match match, String betType) {
        switch (betType) {
            case "0": return match.get("odd_home");
            case "1": return match.get("odd_away");
            case "2": return match.get("odd_draw");
            default: return "";
        }
    }

    private Match byId(String id) {
        for (Match match : matches) {
            if (match.get("id").equals(id)) {
                return match;
            }
        }
        return null;
    }

    /** Settles the open bets of the matches finished by now and pays the winners. */
    private void settle() {
        for (Bet bet : bets) {
            if (bet.win.equals("0") && status(bet.match).equals("3")) {
                User user = store.users.get(bet.userId);
                if (bet.betType.equals(outcome(bet.match))) {
                    bet.win = "2";
                    bet.coinWin = (int) Math.round(bet.wager * Double.parseDouble(bet.odd));
                    if (user != null) {
                        user.coins += bet.coinWin;
                        user.fantasyCoins += bet.coinWin;
                    }
                } else {
                    bet.win = "1";
                }
            }
        }
    }

    // ---- schedules, widgets and the matches open for betting

    /** Schedule of a tournament: its played, live and coming matches. */
    private String schedule(String tournamentId) {
        settle();
        Xml xml = new Xml().open("schedule");
        String[][] sections = {{"history_games", "3"}, {"live_games", "12"}, {"next_games", "0"}};
        for (String[] section : sections) {
            xml.open(section[0]);
            for (Match match : matches) {
                if (match.get("tournament").equals(tournamentId) && section[1].contains(status(match))) {
                    event(xml, match);
                }
            }
            xml.close(section[0]);
        }
        return xml.close("schedule").toString();
    }

    /** The seed's widgets with the club's matches (those of its competitor ids) as events. */
    private String widgets() {
        settle();
        Set<String> clubIds = new LinkedHashSet<>();
        Matcher ids = COMPETITOR_ID.matcher(widgets);
        while (ids.find()) {
            clubIds.add(ids.group(1));
        }
        Xml xml = new Xml().open("events");
        String[][] sections = {{"history", "3"}, {"live", "12"}, {"next", "0"}};
        for (String[] section : sections) {
            xml.open(section[0]);
            for (Match match : matches) {
                boolean club = clubIds.contains(match.get("home")) || clubIds.contains(match.get("away"));
                if (club && section[1].contains(status(match))) {
                    event(xml, match);
                }
            }
            xml.close(section[0]);
        }
        return widgets.replace("<events/>", xml.close("events").toString());
    }

    /** The matches not started yet that have odds, soonest first. */
    private String fantasyGames() {
        settle();
        Xml xml = new Xml().open("fantasy");
        List<Match> open = new ArrayList<>(matches);
        open.sort(Comparator.comparingLong(this::kickoff));
        for (Match match : open) {
            if (status(match).equals("0") && Double.parseDouble(match.get("odd_home")) > 0) {
                event(xml, match);
            }
        }
        return xml.close("fantasy").toString();
    }

    /** A match as the schedules, widgets and fantasy games carry it. */
    private void event(Xml xml, Match match) {
        Element tournament = tournaments.get(match.get("tournament"));
        Element home = teams.get(match.get("home"));
        Element away = teams.get(match.get("away"));
        String status = status(match);
        String[] score = score(match);
        String winner = !status.equals("3") ? "" : outcome(match).equals("0") ? match.get("home")
                : outcome(match).equals("1") ? match.get("away") : "0";
        xml.empty("event",
                "category_name", tournament.getAttribute("category"),
                "tournament_name", tournament.getAttribute("name"),
                "season_name", tournament.getAttribute("season"),
                "group_name", tournament.getAttribute("group"),
                "competition_id", tournament.getAttribute("id"),
                "season_id", tournament.getAttribute("id"),
                "tournament_ico_url", tournament.getAttribute("icon"), "tournament_ico_ts", "1",
                "round_number", match.get("round"),
                "sport_event_id", match.get("id"),
                "sport_event_srid", match.get("sr_id"),
                "home_id", match.get("home"), "away_id", match.get("away"),
                "home_term", home.getAttribute("term"), "away_term", away.getAttribute("term"),
                "home_short", home.getAttribute("short"), "away_short", away.getAttribute("short"),
                "home_abbr", home.getAttribute("abbr"), "away_abbr", away.getAttribute("abbr"),
                "home_ico_url", home.getAttribute("icon"), "home_ico_ts", "1",
                "away_ico_url", away.getAttribute("icon"), "away_ico_ts", "1",
                "venue_term", match.get("venue"), "city_name", match.get("city"), "capacity", match.get("capacity"),
                "map_coordinates", match.get("map_coordinates"),
                "start_time", utc(kickoff(match)),
                "status", status, "status_match", status, "status_match_term", statusTerm(status),
                "minute_match", minute(match),
                "home_score", score[0], "away_score", score[1], "winner_id", winner,
                "odd_home", match.get("odd_home"), "odd_draw", match.get("odd_draw"), "odd_away", match.get("odd_away"));
    }

    // ---- the match centre

    /** The feed lines published by now, one XML document a line; nothing before the kick-off. */
    private String feed(Match match) {
        StringBuilder text = new StringBuilder();
        for (FeedLine line : published(match)) {
            text.append(line.xml).append('\n');
        }
        return text.toString();
    }

    /**
     * Statistics and line-ups: the seed's line-ups, with the goals, cards, substitutions and
     * counts of the feed lines published by now.
     */
    private String lineup(Match match) {
        List<FeedLine> lines = published(match);
        Xml xml = new Xml().open("meritum", "status", "OK")
                .open("root", "sport_event_id", match.get("id"), "sport_event_srid", match.get("sr_id"))
                .open("statistics").open("competitors");
        for (Element competitor : children(match.lineup, "competitor")) {
            String side = competitor.getAttribute("qualifier");
            String other = side.equals("home") ? "away" : "home";
            int goals = count(lines, side, "score_change");
            int onTarget = count(lines, side, "shot_on_target");
            xml.open("competitor", "qualifier", side)
                    .open("statistics",
                            "yellow_cards", String.valueOf(count(lines, side, "yellow_card")),
                            "red_cards", String.valueOf(count(lines, side, "red_card")),
                            "corner_kicks", String.valueOf(count(lines, side, "corner_kick")),
                            "shots_total", String.valueOf(goals + onTarget + count(lines, side, "shot_off_target")),
                            "shots_on_target", String.valueOf(goals + onTarget),
                            "shots_saved", String.valueOf(count(lines, other, "shot_on_target")),
                            "ball_possession", competitor.getAttribute("ball_possession"))
                    .empty("info", "term_id", "offsides", "value", String.valueOf(count(lines, side, "offside")))
                    .empty("info", "term_id", "free_kicks", "value", String.valueOf(count(lines, side, "free_kick")))
                    .close("statistics").close("competitor");
        }
        xml.close("competitors").close("statistics").open("lineup").open("competitors");
        for (Element competitor : children(match.lineup, "competitor")) {
            String side = competitor.getAttribute("qualifier");
            xml.open("competitor", "qualifier", side, "formation", competitor.getAttribute("formation"),
                    "number_color", competitor.getAttribute("number_color"),
                    "number_bg_color", competitor.getAttribute("number_bg_color"),
                    "border_color", competitor.getAttribute("border_color"),
                    "name_color", competitor.getAttribute("name_color"));
            Element reserve = children(competitor, "reserve").get(0);
            xml.open("players");
            for (Element player : children(competitor, "player")) {
                player(xml, player, lines);
            }
            xml.close("players").open("managers");
            for (Element manager : children(competitor, "manager")) {
                xml.empty("manager", attributes(manager).toArray(new String[0]));
            }
            xml.close("managers").open("substitutions");
            for (FeedLine line : lines) {
                if (line.event.getAttribute("type").equals("substitution") && line.event.getAttribute("competitor").equals(side)) {
                    xml.open("substitution");
                    for (String role : new String[] {"substituted_in", "substituted_out"}) {
                        Element player = findPlayer(competitor, reserve, playerId(line, role));
                        if (player != null) {
                            player(xml, player, lines);
                        }
                    }
                    xml.close("substitution");
                }
            }
            xml.close("substitutions").open("reserve");
            for (Element player : children(reserve, "player")) {
                player(xml, player, lines);
            }
            xml.close("reserve").close("competitor");
        }
        return xml.close("competitors").close("lineup").close("root").close("meritum").toString();
    }

    /**
     * A player of the line-ups with the goals, cards and substitution minute ("0" if none) of the
     * feed so far.
     */
    private void player(Xml xml, Element player, List<FeedLine> lines) {
        String id = player.getAttribute("player_id");
        int goals = 0;
        int yellow = 0;
        int red = 0;
        String substitutionMinute = "0";
        for (FeedLine line : lines) {
            String type = line.event.getAttribute("type");
            for (Element involved : elements(line.event.getElementsByTagName("player"))) {
                if (involved.getAttribute("id").equals(id)) {
                    goals += type.equals("score_change") && involved.getAttribute("type").equals("scorer") ? 1 : 0;
                    yellow += type.equals("yellow_card") ? 1 : 0;
                    red += type.equals("red_card") ? 1 : 0;
                    substitutionMinute = type.equals("substitution") ? line.event.getAttribute("match_time") : substitutionMinute;
                }
            }
        }
        List<String> attributes = attributes(player);
        attributes.addAll(Arrays.asList("goal", String.valueOf(goals), "yellow_card", String.valueOf(yellow),
                "red_card", String.valueOf(red), "yellow_red_cards", "0", "substitution_minute", substitutionMinute));
        xml.open("player", attributes.toArray(new String[0]));
        for (Element info : children(player, "info")) {
            xml.empty("info", attributes(info).toArray(new String[0]));
        }
        xml.close("player");
    }

    private static Element findPlayer(Element competitor, Element reserve, String id) {
        List<Element> players = new ArrayList<>(children(competitor, "player"));
        players.addAll(children(reserve, "player"));
        for (Element player : players) {
            if (player.getAttribute("player_id").equals(id)) {
                return player;
            }
        }
        return null;
    }

    private static String playerId(FeedLine line, String role) {
        for (Element player : elements(line.event.getElementsByTagName("player"))) {
            if (player.getAttribute("type").equals(role)) {
                return player.getAttribute("id");
            }
        }
        return "";
    }

    private static int count(List<FeedLine> lines, String side, String type) {
        int count = 0;
        for (FeedLine line : lines) {
            if (line.event.getAttribute("type").equals(type) && line.event.getAttribute("competitor").equals(side)) {
                count++;
            }
        }
        return count;
    }

    /** The page of the match widget (header sr_widget_link) for the match of sr_id. */
    private String widgetPage(Request request) {
        settle();
        Match match = null;
        for (Match candidate : matches) {
            if (!candidate.get("sr_id").isEmpty() && candidate.get("sr_id").equals(request.get("sr_id"))) {
                match = candidate;
            }
        }
        if (match == null) {
            return widgetPage.replace("{title}", "Partido no disponible").replace("{tournament} · {round}", "")
                    .replace("{home} {score} {away}", "Partido no disponible").replace("{status}", "").replace("{venue}", "");
        }
        String[] score = score(match);
        String status = status(match);
        String home = teams.get(match.get("home")).getAttribute("term");
        String away = teams.get(match.get("away")).getAttribute("term");
        return widgetPage.replace("{title}", Xml.escape(home + " - " + away))
                .replace("{tournament}", Xml.escape(tournaments.get(match.get("tournament")).getAttribute("name")))
                .replace("{round}", "Jornada " + match.get("round"))
                .replace("{home}", Xml.escape(home)).replace("{away}", Xml.escape(away))
                .replace("{score}", status.equals("0") ? "vs" : score[0] + " - " + score[1])
                .replace("{status}", status.equals("1") ? statusTerm(status) + " " + minute(match) + "'" : statusTerm(status))
                .replace("{venue}", Xml.escape(match.get("venue") + ", " + match.get("city")));
    }

    // ---- bets

    /**
     * Fields user_id and action: "2" bets wager coins on bet_type ("0" home, "1" away, "2" draw)
     * of match_id; "0" lists the open bets and "1" the settled ones, page by page (page from 0);
     * "3" is the fantasy ranking.
     */
    private String bets(Request request) {
        settle();
        User user = store.users.get(request.get("user_id"));
        if (user == null) {
            return Xml.nok("basicErrorTxt");
        }
        switch (request.get("action")) {
            case "2":
                return placeBet(user, request);
            case "3":
                return ranking(user);
            case "1":
                return betList(user, false, request.get("page"));
            default:
                return betList(user, true, request.get("page"));
        }
    }

    /** A bet is taken before the kick-off, on a side with odds, for whole coins the user has. */
    private String placeBet(User user, Request request) {
        Match match = byId(request.get("match_id"));
        String odd = match == null ? "" : oddFor(match, request.get("bet_type"));
        if (odd.isEmpty()) {
            return Xml.nok("basicErrorTxt");
        }
        if (!status(match).equals("0")) {
            return Xml.nok("bet_match_started");
        }
        if (Double.parseDouble(odd) <= 0) {
            return Xml.nok("bet_no_odd");
        }
        int wager;
        try {
            wager = Integer.parseInt(request.get("wager").trim());
        } catch (NumberFormatException e) {
            wager = 0;
        }
        if (wager <= 0) {
            return Xml.nok("bet_amount_wrong");
        }
        if (wager > user.coins) {
            return Xml.nok("bet_amount_bigg");
        }
        user.coins -= wager;
        bets.add(new Bet(user.id, match, request.get("bet_type"), odd, wager, utc(now())));
        return new Xml().open("meritum", "status", "OK", "term", "placed_bet_txt")
                .userInfo(user, 0, 0, "").close("meritum").toString();
    }

    /** The user's open bets (soonest match first) or settled bets (latest match first). */
    private String betList(User user, boolean open, String page) {
        List<Bet> list = new ArrayList<>();
        for (Bet bet : bets) {
            if (bet.userId.equals(user.id) && bet.win.equals("0") == open) {
                list.add(bet);
            }
        }
        Comparator<Bet> byKickoff = Comparator.comparingLong(bet -> kickoff(bet.match));
        list.sort(open ? byKickoff : byKickoff.reversed());
        int from = page.isEmpty() ? 0 : Integer.parseInt(page) * PAGE;
        int to = Math.min(list.size(), from + PAGE);
        Xml xml = new Xml().open("meritum", "status", "OK").open("bets", "more_pages", to < list.size() ? "1" : "0");
        for (Bet bet : list.subList(Math.min(from, to), to)) {
            Match match = bet.match;
            Element tournament = tournaments.get(match.get("tournament"));
            Element home = teams.get(match.get("home"));
            Element away = teams.get(match.get("away"));
            String[] score = score(match);
            xml.empty("bet",
                    "tournament_name", tournament.getAttribute("name"),
                    "tournament_ico_url", tournament.getAttribute("icon"), "tournament_ico_ts", "1",
                    "round_number", match.get("round"),
                    "start_time", utc(kickoff(match)), "bet_time", bet.time,
                    "competitor_id_home", match.get("home"), "competitor_id_away", match.get("away"),
                    "home_term", home.getAttribute("term"), "away_term", away.getAttribute("term"),
                    "home_ico_url", home.getAttribute("icon"), "home_ico_ts", "1",
                    "away_ico_url", away.getAttribute("icon"), "away_ico_ts", "1",
                    "home_score", score[0], "away_score", score[1],
                    "bet_type", bet.betType, "bet_odd", bet.odd,
                    "coin_paid", String.valueOf(bet.wager), "coin_win", String.valueOf(bet.coinWin),
                    "win", bet.win);
        }
        return xml.close("bets").close("meritum").toString();
    }

    /**
     * The fans who bet, by coins won (the earlier account first on a tie): the first ten and the
     * user's own place ("0" without bets).
     */
    private String ranking(User user) {
        List<User> players = new ArrayList<>();
        for (Bet bet : bets) {
            User player = store.users.get(bet.userId);
            if (player != null && !players.contains(player)) {
                players.add(player);
            }
        }
        players.sort(Comparator.comparingInt((User player) -> -player.fantasyCoins)
                .thenComparingInt(player -> Integer.parseInt(player.id)));
        Xml xml = new Xml().open("meritum", "status", "OK").open("rank_list_period").open("rank_list");
        for (int i = 0; i < Math.min(10, players.size()); i++) {
            User player = players.get(i);
            xml.empty("user", "rn", String.valueOf(i + 1), "user_id", player.id, "user_nick", player.nick,
                    "points", String.valueOf(player.fantasyCoins), "avatar_url", player.avatarUrl, "avatar_ts", "");
        }
        int place = players.indexOf(user) + 1;
        return xml.close("rank_list")
                .empty("user_rank", "rn", String.valueOf(place), "points", String.valueOf(user.fantasyCoins))
                .close("rank_list_period").close("meritum").toString();
    }

    // ---- helpers

    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** The child elements of the name, in order. */
    private static List<Element> children(Element parent, String name) {
        List<Element> children = new ArrayList<>();
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && node.getNodeName().equals(name)) {
                children.add((Element) node);
            }
        }
        return children;
    }

    private static List<Element> elements(NodeList nodes) {
        List<Element> elements = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            elements.add((Element) nodes.item(i));
        }
        return elements;
    }

    /** The element's attributes as name/value pairs. */
    private static List<String> attributes(Element element) {
        List<String> pairs = new ArrayList<>();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            pairs.add(attributes.item(i).getNodeName());
            pairs.add(attributes.item(i).getNodeValue());
        }
        return pairs;
    }
}
