// Stand-in of the club's backend (not part of the app): quizzes, polls, surveys, the link and direction games, line-ups and their results.
package stubs.backend;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * The backend's endpoints for quizzes, polls, surveys, the link and direction games, line-ups and
 * their results. The games are those of the seed's main data (main_data/games.xml); the rewards
 * come from games/rewards.txt. A user plays each quiz and game once, votes once in a poll, answers
 * a survey once, posts one line-up per match and gets each share bonus once. Replies carry status
 * "OK" or "NOK" and, on "NOK", the term id of the error.
 */
final class Games {

    /** A poll or survey of the seed: its type ("1" poll, "2" survey) and its questions. */
    private static final class Poll {
        final String id;
        final String type;
        /** Question id to its answer ids, in order. */
        final Map<String, List<String>> questions = new LinkedHashMap<>();
        /** Answer id to its votes. */
        final Map<String, Integer> votes = new LinkedHashMap<>();
        /** User id to the answer id (polls) or the "|"-joined answer ids (surveys). */
        final Map<String, String> answers = new HashMap<>();

        Poll(Element poll) {
            id = poll.getAttribute("poll_id");
            type = poll.getAttribute("poll_type");
            for (Element question : children(poll, "question")) {
                List<String> answerIds = new ArrayList<>();
                for (Element answer : children(question, "answer")) {
                    answerIds.add(answer.getAttribute("answer_id"));
                    votes.put(answer.getAttribute("answer_id"), Integer.parseInt(answer.getAttribute("votes")));
                }
                questions.put(question.getAttribute("question_id"), answerIds);
            }
        }
    }

    private final StubBackend backend;
    private final Store store;
    private final Map<String, Integer> rewards = new HashMap<>();
    /** The seed's quizzes, link games and direction games by id. */
    private final Set<String> quizIds = new HashSet<>();
    private final Set<String> linkGameIds = new HashSet<>();
    private final Set<String> directionGameIds = new HashSet<>();
    private final Map<String, Poll> polls = new LinkedHashMap<>();
    /** The poll elements of the seed, for the replies that carry a whole poll. */
    private final Map<String, Element> pollElements = new HashMap<>();
    /** Results shared, as "kind:game id:user id" (kinds quiz, link, direction, lineup). */
    private final Set<String> shared = new HashSet<>();

    Games(StubBackend backend, Path seed) {
        this.backend = backend;
        this.store = backend.store();
        try {
            for (Map.Entry<String, String> entry : StubBackend.readPairs(seed.resolve("games/rewards.txt")).entrySet()) {
                rewards.put(entry.getKey(), Integer.parseInt(entry.getValue()));
            }
            String xml = "<main_data>" + StubBackend.read(seed.resolve("main_data/games.xml")) + "</main_data>";
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
            for (Element quiz : children(first(root, "quiz_list"), "quiz")) {
                quizIds.add(quiz.getAttribute("quiz_id"));
            }
            for (Element game : children(first(root, "game_linking"), "game")) {
                linkGameIds.add(game.getAttribute("game_id"));
            }
            for (Element game : children(first(root, "game_direction"), "game")) {
                directionGameIds.add(game.getAttribute("game_id"));
            }
            for (Element poll : children(first(root, "polls"), "poll")) {
                polls.put(poll.getAttribute("poll_id"), new Poll(poll));
                pollElements.put(poll.getAttribute("poll_id"), poll);
            }
        } catch (IOException | javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new IllegalStateException("games seed", e);
        }
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("services/quiz_game_results.php", this::quizResult);
        routes.put("services/quiz.php", this::quizRanking);
        routes.put("services/game_results.php", this::gameResult);
        routes.put("services/polls.php", this::polls);
        routes.put("services/lineup_share.php", this::shareLineup);
        // The media upload address (header media_upload_url) takes the uploads of several areas,
        // told apart by "p": the line-ups are "event_lineup", the rest goes on to the handler
        // registered before.
        Handler uploads = routes.get("services/");
        routes.put("services/", request -> request.get("p").equals("event_lineup") || uploads == null
                ? postLineup(request) : uploads.handle(request));
    }

    /**
     * Fields user_id, quiz_id, action ("1" the result: coins, points, score; "2" with share "1":
     * the result was shared). A quiz is played once; -1 coins and points is a quiz left unfinished,
     * played without reward.
     */
    private String quizResult(Request request) {
        User user = store.users.get(request.get("user_id"));
        String quizId = request.get("quiz_id");
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        if (!quizIds.contains(quizId)) {
            return Xml.nok("err_game_unknown");
        }
        if (request.get("action").equals("2")) {
            return share(user, "quiz", quizId, user.quizIds.contains(quizId));
        }
        if (user.quizIds.contains(quizId)) {
            return Xml.nok("err_quiz_played");
        }
        user.quizIds.add(quizId);
        user.quizScores.put(quizId, Math.max(number(request.get("score")), 0));
        return reward(user, quizId, Math.max(number(request.get("coins")), 0), Math.max(number(request.get("points")), 0));
    }

    /**
     * Fields user_id, action ("1" link game, "2" direction game), game_id, points, share ("1": the
     * result was shared). A game is played once; -1 points is a game left unfinished.
     */
    private String gameResult(Request request) {
        User user = store.users.get(request.get("user_id"));
        String gameId = request.get("game_id");
        boolean link = request.get("action").equals("1");
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        if (!(link ? linkGameIds : directionGameIds).contains(gameId) || !link && !request.get("action").equals("2")) {
            return Xml.nok("err_game_unknown");
        }
        List<String> played = link ? user.gameLinkingIds : user.gameDirectionIds;
        if (request.get("share").equals("1")) {
            return share(user, link ? "link" : "direction", gameId, played.contains(gameId));
        }
        if (played.contains(gameId)) {
            return Xml.nok("err_game_played");
        }
        played.add(gameId);
        int points = Math.max(number(request.get("points")), 0);
        return reward(user, gameId, points, points);
    }

    /** The share bonus, once for a result the user has. */
    private String share(User user, String kind, String gameId, boolean played) {
        if (!played) {
            return Xml.nok("err_game_unknown");
        }
        if (!shared.add(kind + ":" + gameId + ":" + user.id)) {
            return Xml.nok("err_game_shared");
        }
        return reward(user, gameId, rewards.get("share_coins"), rewards.get("share_points"));
    }

    /** Adds the reward to the wallet: the reply with the new balances and the share bonus still open. */
    private String reward(User user, String gameId, int coins, int points) {
        user.coins += coins;
        user.points += points;
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "").text("game_id", gameId);
        xml.userInfo(user, coins, points, "");
        return xml.open("share_info")
                .text("share_points", String.valueOf(rewards.get("share_points")))
                .text("share_coins", String.valueOf(rewards.get("share_coins")))
                .close("share_info").close("meritum").toString();
    }

    /**
     * Fields action ("1"), quiz_id, user_id: the quiz's ranking, best score first (the first 50),
     * and the place of the user asked for (rank 0 when the user has not played it).
     */
    private String quizRanking(Request request) {
        String quizId = request.get("quiz_id");
        if (!quizIds.contains(quizId)) {
            return Xml.nok("err_game_unknown");
        }
        List<User> players = new ArrayList<>();
        for (User user : store.users.values()) {
            if (user.quizScores.containsKey(quizId)) {
                players.add(user);
            }
        }
        players.sort(Comparator.comparingInt((User user) -> user.quizScores.get(quizId)).reversed());
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "").open("rank_list");
        for (int i = 0; i < Math.min(50, players.size()); i++) {
            rankRow(xml, "user", i + 1, players.get(i), quizId);
        }
        xml.close("rank_list");
        User asked = store.users.get(request.get("user_id"));
        if (asked != null && players.contains(asked)) {
            rankRow(xml, "user_rank", players.indexOf(asked) + 1, asked, quizId);
        } else {
            xml.empty("user_rank", "rank_number", "0");
        }
        return xml.close("meritum").toString();
    }

    private static void rankRow(Xml xml, String name, int rank, User user, String quizId) {
        xml.empty(name, "rank_number", String.valueOf(rank), "user_id", user.id, "user_nick", user.nick,
                "avatar_url", user.avatarUrl, "avatar_ts", "", "points", String.valueOf(user.quizScores.get(quizId)));
    }

    /**
     * Fields user_id, polls_id, type and action: a vote (actionUpdatePollVotes, answer_id), the
     * votes of a poll with the user's answer (actionGetPollVotes), the whole poll with its votes and
     * the user's answer for a profile (actionGetProfilePolls), or a survey's answers (type "2",
     * action "1", answers "id|id|..." one per question in order).
     */
    private String polls(Request request) {
        User user = store.users.get(request.get("user_id"));
        Poll poll = polls.get(request.get("polls_id"));
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        if (poll == null || !poll.type.equals(request.get("type"))) {
            return Xml.nok("err_game_unknown");
        }
        switch (request.get("action")) {
            case "actionUpdatePollVotes":
                return vote(user, poll, request.get("answer_id"));
            case "actionGetPollVotes":
                return pollReply(user, poll, 0, 0, false);
            case "actionGetProfilePolls":
                return pollReply(user, poll, 0, 0, true);
            case "1":
                return answerSurvey(user, poll, request.get("answers"));
            default:
                return Xml.nok("err_game_unknown");
        }
    }

    private String vote(User user, Poll poll, String answerId) {
        if (poll.answers.containsKey(user.id)) {
            return Xml.nok("err_answered_poll");
        }
        if (!poll.votes.containsKey(answerId)) {
            return Xml.nok("err_game_unknown");
        }
        poll.votes.merge(answerId, 1, Integer::sum);
        poll.answers.put(user.id, answerId);
        user.pollIds.add(poll.id);
        int coins = rewards.get("poll_coins");
        int points = rewards.get("poll_points");
        user.coins += coins;
        user.points += points;
        return pollReply(user, poll, coins, points, false);
    }

    /**
     * A survey's answers, one per question and each of its question. The survey counts as a poll
     * answered too: the app looks for answered surveys among the polls.
     */
    private String answerSurvey(User user, Poll poll, String answers) {
        if (poll.answers.containsKey(user.id)) {
            return Xml.nok("err_answered_survey");
        }
        String[] answerIds = answers.split("\\|");
        List<List<String>> questions = new ArrayList<>(poll.questions.values());
        if (answerIds.length != questions.size()) {
            return Xml.nok("err_survey_answers");
        }
        for (int i = 0; i < answerIds.length; i++) {
            if (!questions.get(i).contains(answerIds[i])) {
                return Xml.nok("err_survey_answers");
            }
        }
        for (String answerId : answerIds) {
            poll.votes.merge(answerId, 1, Integer::sum);
        }
        poll.answers.put(user.id, answers);
        user.surveyIds.add(poll.id);
        user.pollIds.add(poll.id);
        int coins = rewards.get("survey_coins");
        int points = rewards.get("survey_points");
        user.coins += coins;
        user.points += points;
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "");
        xml.userInfo(user, coins, points, "");
        return xml.close("meritum").toString();
    }

    /** The poll's votes and the user's answer, with the poll itself for a profile. */
    private String pollReply(User user, Poll poll, int coins, int points, boolean withPoll) {
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "");
        xml.userInfo(user, coins, points, "");
        if (withPoll) {
            Element element = pollElements.get(poll.id);
            xml.open("polls").open("poll", "poll_id", poll.id, "poll_name", element.getAttribute("poll_name"),
                    "poll_type", poll.type, "is_history", "1");
            for (Element question : children(element, "question")) {
                xml.open("question", "question_id", question.getAttribute("question_id"), "content", question.getAttribute("content"));
                for (Element answer : children(question, "answer")) {
                    String answerId = answer.getAttribute("answer_id");
                    xml.empty("answer", "answer_id", answerId, "content", answer.getAttribute("content"),
                            "votes", String.valueOf(poll.votes.get(answerId)));
                }
                xml.close("question");
            }
            xml.close("poll").close("polls");
        }
        xml.open("poll_votes");
        for (Map.Entry<String, Integer> votes : poll.votes.entrySet()) {
            xml.empty("answer", "answer_id", votes.getKey(), "vote", String.valueOf(votes.getValue()));
        }
        xml.close("poll_votes").open("user_votes");
        xml.empty("answer", "answer_id", poll.answers.getOrDefault(user.id, ""));
        return xml.close("user_votes").close("meritum").toString();
    }

    /**
     * The media upload of a line-up (p "event_lineup", action "0"): fields user_id, sport_event_id
     * and the picture in the part "image", kept under app_data/lineups/. One line-up per match.
     */
    private String postLineup(Request request) {
        User user = store.users.get(request.get("user_id"));
        String eventId = request.get("sport_event_id");
        byte[] image = request.files.get("image");
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        if (user.lineupEventIds.contains(eventId)) {
            return Xml.nok("lineup_already_sent");
        }
        if (eventId.isEmpty() || image == null || image.length == 0) {
            return Xml.nok("err_mandatory");
        }
        user.lineupEventIds.add(eventId);
        backend.media.put(lineupPath(eventId, user), image);
        int coins = rewards.get("lineup_coins");
        int points = rewards.get("lineup_points");
        user.coins += coins;
        user.points += points;
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "");
        xml.userInfo(user, coins, points, "");
        return xml.open("share_info")
                .text("share_points", String.valueOf(rewards.get("lineup_share_points")))
                .text("share_coins", String.valueOf(rewards.get("lineup_share_coins")))
                .close("share_info").close("meritum").toString();
    }

    /** Where a user's line-up picture of a match is served. */
    static String lineupPath(String eventId, User user) {
        return "app_data/lineups/" + eventId + "_" + user.id + ".jpg";
    }

    /** Fields user_id, sport_event_id (action "1"): the bonus for sharing a posted line-up, once. */
    private String shareLineup(Request request) {
        User user = store.users.get(request.get("user_id"));
        String eventId = request.get("sport_event_id");
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        if (!user.lineupEventIds.contains(eventId)) {
            return Xml.nok("err_game_unknown");
        }
        if (!shared.add("lineup:" + eventId + ":" + user.id)) {
            return Xml.nok("err_game_shared");
        }
        int coins = rewards.get("lineup_share_coins");
        int points = rewards.get("lineup_share_points");
        user.coins += coins;
        user.points += points;
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "");
        xml.userInfo(user, coins, points, "");
        return xml.close("meritum").toString();
    }

    /** A whole number sent by the app, 0 when it is none. */
    private static int number(String value) {
        try {
            return Math.round(Float.parseFloat(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Element first(Element parent, String name) {
        return children(parent, name).get(0);
    }

    private static List<Element> children(Element parent, String name) {
        List<Element> elements = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i) instanceof Element && ((Element) nodes.item(i)).getTagName().equals(name)) {
                elements.add((Element) nodes.item(i));
            }
        }
        return elements;
    }
}
