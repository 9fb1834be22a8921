// Stand-in of the club's backend (not part of the app): profiles, rankings, avatars, user data and settings, what's new.
package stubs.backend;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.ToIntFunction;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import stubs.backend.Store.Media;
import stubs.backend.Store.User;
import stubs.backend.StubBackend.Request;

/**
 * A user's profile (balances, rank, media, quizzes and polls done, activity counts), the user's
 * own pictures and videos (list and delete), the media behind a "what's new" entry and the
 * entries themselves, the user's data (registration fields and push settings: read, change),
 * avatar items bought with coins or points, avatar pictures uploaded and served, and abuse
 * reports. Replies carry status "OK" or "NOK" with the term id of the error.
 */
final class Profiles {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /** The editable fields of the user's data: term id, hint term, keyboard type, mandatory. */
    private static final String[][] FIELDS = {
            {"reg_nick", "reg_nick_field", "16", "1"},
            {"reg_email", "reg_email", "1", "1"},
            {"reg_name", "reg_name", "7", "0"},
            {"reg_birth_date", "reg_birth_date", "3", "0"},
            {"reg_phone", "reg_phone", "5", "0"},
            {"reg_sex", "reg_sex", "4", "0"},
    };
    private static final String[] PUSH_SETTINGS = {"push_fantasy_game", "push_live_period", "push_live_substitution",
            "push_live_cards", "push_live_score", "push_live_match_ended", "push_live_penalty_awarded", "push_live_general"};

    private final StubBackend backend;
    private final Store store;
    /** Base of the URLs of what the backend serves. */
    private final String mediaUrl;
    private final int avatarRewardCoins;
    private final int avatarRewardPoints;
    private final boolean buyWithPoints;
    /** Seed content by id: quiz names, poll titles, avatar item prices. */
    private final Map<String, String> quizNames = new HashMap<>();
    private final Map<String, String> pollTitles = new HashMap<>();
    private final Map<String, Integer> itemPrices = new HashMap<>();

    /** Per user: the data fields, the push settings, the avatar items bought, the avatar's version. */
    private final Map<String, Map<String, String>> userData = new HashMap<>();
    private final Map<String, Map<String, String>> pushSettings = new HashMap<>();
    private final Map<String, Set<String>> boughtItems = new HashMap<>();
    private final Map<String, Integer> avatarVersions = new HashMap<>();

    Profiles(StubBackend backend, Path seed) {
        this.backend = backend;
        this.store = backend.store();
        try {
            Map<String, String> settings = StubBackend.readPairs(seed.resolve("profile").resolve("settings.txt"));
            mediaUrl = settings.get("media_url");
            avatarRewardCoins = Integer.parseInt(settings.get("avatar_reward_coins"));
            avatarRewardPoints = Integer.parseInt(settings.get("avatar_reward_points"));
            buyWithPoints = StubBackend.readPairs(seed.resolve("header.txt")).get("buy_with_points").equals("1");
            readMainData(seed.resolve("main_data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
        routes.put("services/user_profile.php", this::profile);
        routes.put("services/user_pictures.php", request -> userMedia(request, "1"));
        // action 8 of the video list is a user's own videos (the profile's); the rest stays as it is
        StubBackend.Handler videos = routes.get("services/videos.php");
        routes.put("services/videos.php", request -> request.get("action").equals("8") ? userMedia(request, "2") : videos.handle(request));
        routes.put("services/user_pictures_delete.php", request -> deleteMedia(request, "1", "pictures"));
        routes.put("services/user_videos_delete.php", request -> deleteMedia(request, "2", "videos"));
        routes.put("services/media_info.php", this::mediaInfo);
        routes.put("services/whats_new.php", this::whatsNew);
        routes.put("services/user_info.php", this::userInfo);
        routes.put("services/user_info_update.php", this::updatePushSetting);
        routes.put("services/user_info_send.php", this::sendUserInfo);
        routes.put("services/avatar.php", this::buyAvatarItem);
        routes.put("services/avatar_upload.php", this::uploadAvatar);
        routes.put("services/abuse_report.php", this::report);
    }

    /** The quizzes, polls and avatar items of the seed's main data. */
    private void readMainData(Path folder) throws IOException {
        StringBuilder xml = new StringBuilder("<main_data>");
        try (java.util.stream.Stream<Path> files = Files.list(folder)) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                xml.append(StubBackend.read(file));
            }
        }
        xml.append("</main_data>");
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml.toString()))).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("main data of the seed", e);
        }
        for (Element quiz : elements(root, "quiz")) {
            quizNames.put(quiz.getAttribute("quiz_id"), quiz.getAttribute("name"));
        }
        for (Element poll : elements(root, "poll")) {
            pollTitles.put(poll.getAttribute("poll_id"), poll.getAttribute("poll_name"));
        }
        for (Element items : elements(root, "face_avatar_items")) {
            for (Element item : elements(items, "item")) {
                itemPrices.put(item.getAttribute("item_id"), Integer.parseInt(item.getAttribute("price")));
            }
        }
    }

    private static List<Element> elements(Element parent, String name) {
        NodeList nodes = parent.getElementsByTagName(name);
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    /**
     * Fields user_id, other_user ("0" for one's own profile): the profile of the user with the
     * global ranking (by points) and the fantasy ranking (by coins won in bets).
     */
    private String profile(Request request) {
        User viewer = store.users.get(request.get("user_id"));
        String otherId = request.get("other_user");
        User user = otherId.equals("0") ? viewer : store.users.get(otherId);
        if (user == null) {
            return Xml.nok("basicErrorTxt");
        }
        int likes = user.likedNews.size();
        int comments = 0;
        int uploads = 0;
        for (Media item : store.media) {
            likes += item.likes.containsKey(user.id) ? 1 : 0;
            comments += (int) item.commenterIds.stream().filter(user.id::equals).count();
            uploads += item.userId.equals(user.id) ? 1 : 0;
        }
        int score = user.quizScores.values().stream().mapToInt(Integer::intValue).sum();
        Xml xml = new Xml().open("meritum", "status", "OK")
                .empty("user_info", "user_nick", user.nick, "coins", String.valueOf(user.coins),
                        "points", String.valueOf(user.points), "score", String.valueOf(score),
                        "avatar_url", user.avatarUrl, "avatar_ts", avatarTs(user),
                        "likes_count", String.valueOf(likes), "upload_count", String.valueOf(uploads),
                        "comments_count", String.valueOf(comments));
        xml.open("pictures");
        for (Media item : mediaOf(user, viewer, "1")) {
            picture(xml, item, viewer);
        }
        xml.close("pictures").open("videos");
        for (Media item : mediaOf(user, viewer, "2")) {
            video(xml, item, viewer);
        }
        xml.close("videos");
        xml.open("polls");
        for (String id : user.pollIds) {
            xml.empty("poll", "poll_id", id, "title", pollTitles.getOrDefault(id, ""));
        }
        xml.close("polls").open("quizzes");
        for (String id : user.quizIds) {
            xml.empty("quiz", "quiz_id", id, "name", quizNames.getOrDefault(id, ""),
                    "score", String.valueOf(user.quizScores.getOrDefault(id, 0)));
        }
        xml.close("quizzes");
        rankList(xml, "global_rank_list", user, new ArrayList<>(store.users.values()), u -> u.points);
        List<User> fans = new ArrayList<>();
        for (User fan : store.users.values()) {
            if (fan.fantasyCoins > 0) {
                fans.add(fan);
            }
        }
        rankList(xml, "fantasy_rank_list", user, fans, u -> u.fantasyCoins);
        return xml.close("meritum").toString();
    }

    /**
     * A ranking of the users by the points (the earlier account first on a tie): the first 50 and
     * the user's own place ("0" when not ranked).
     */
    private void rankList(Xml xml, String name, User user, List<User> ranking, ToIntFunction<User> points) {
        ranking.sort(Comparator.comparingInt((User u) -> -points.applyAsInt(u)).thenComparingInt(u -> Integer.parseInt(u.id)));
        xml.open(name).open("rank_list_user");
        for (int i = 0; i < Math.min(50, ranking.size()); i++) {
            User ranked = ranking.get(i);
            xml.empty("user", "rn", String.valueOf(i + 1), "user_id", ranked.id, "user_nick", ranked.nick,
                    "points", String.valueOf(points.applyAsInt(ranked)), "avatar_url", ranked.avatarUrl,
                    "avatar_ts", avatarTs(ranked));
        }
        xml.close("rank_list_user").empty("rank_user", "rn", String.valueOf(ranking.indexOf(user) + 1),
                "points", String.valueOf(points.applyAsInt(user))).close(name);
    }

    /**
     * The user's pictures ("1") or videos ("2") as the viewer sees them: newest first, another
     * user's only once approved.
     */
    private List<Media> mediaOf(User user, User viewer, String type) {
        List<Media> found = new ArrayList<>();
        for (int i = store.media.size() - 1; i >= 0; i--) {
            Media item = store.media.get(i);
            if (item.type.equals(type) && item.userId.equals(user.id) && (user == viewer || item.approved.equals("1"))) {
                found.add(item);
            }
        }
        return found;
    }

    private void picture(Xml xml, Media item, User viewer) {
        User owner = store.users.get(item.userId);
        xml.empty("picture", "id", item.id, "user_id", item.userId, "user_nick", owner.nick,
                "avatar_url", owner.avatarUrl, "avatar_ts", avatarTs(owner), "url", item.url, "ts", item.id,
                "thumbnail_url", item.thumbUrl.isEmpty() ? item.url : item.thumbUrl, "thumbnail_ts", item.id,
                "description", item.description, "datetime", item.datetime, "approved", item.approved,
                "count_likes", String.valueOf(item.likes.size()), "count_comments", String.valueOf(item.commenterIds.size()),
                "count_views", "0", "user_liked", liked(item, viewer));
    }

    private void video(Xml xml, Media item, User viewer) {
        User owner = store.users.get(item.userId);
        xml.empty("video", "id", item.id, "user_id", item.userId, "user_nick", owner.nick,
                "avatar_url", owner.avatarUrl, "avatar_ts", avatarTs(owner), "video_url", item.url, "video_ts", item.id,
                "thumb_url", item.thumbUrl, "thumb_ts", item.id, "description", item.description,
                "datetime", item.datetime, "approved", item.approved, "count_likes", String.valueOf(item.likes.size()),
                "count_comments", String.valueOf(item.commenterIds.size()), "count_views", "0",
                "user_liked", liked(item, viewer));
    }

    private static String liked(Media item, User viewer) {
        return viewer != null && item.likes.containsKey(viewer.id) ? "1" : "0";
    }

    private String avatarTs(User user) {
        return String.valueOf(avatarVersions.getOrDefault(user.id, 0));
    }

    /** Fields user_id, other_user ("0" for one's own): the user's pictures ("1") or videos ("2"). */
    private String userMedia(Request request, String type) {
        User viewer = store.users.get(request.get("user_id"));
        String otherId = request.get("other_user");
        User user = otherId.equals("0") ? viewer : store.users.get(otherId);
        if (user == null) {
            return Xml.nok("basicErrorTxt");
        }
        String list = type.equals("1") ? "pictures" : "videos";
        Xml xml = new Xml().open("meritum", "status", "OK").open(list, "more_pages", "0");
        for (Media item : mediaOf(user, viewer, type)) {
            if (type.equals("1")) {
                picture(xml, item, viewer);
            } else {
                video(xml, item, viewer);
            }
        }
        return xml.close(list).close("meritum").toString();
    }

    /**
     * Fields user_id and the ids "id|id" under the list's name: deletes those of the user's own
     * pictures or videos, and names the deleted ones (gallery_deleted_pictures).
     */
    private String deleteMedia(Request request, String type, String listField) {
        String userId = request.get("user_id");
        if (!store.users.containsKey(userId)) {
            return Xml.nok("basicErrorTxt");
        }
        List<String> ids = List.of(request.get(listField).split("\\|"));
        List<String> deleted = new ArrayList<>();
        store.media.removeIf(item -> {
            boolean delete = item.type.equals(type) && item.userId.equals(userId) && ids.contains(item.id);
            if (delete) {
                deleted.add(item.id);
            }
            return delete;
        });
        return new Xml().open("meritum", "status", "OK", "term", "")
                .text("gallery_deleted_pictures", String.join("|", deleted)).close("meritum").toString();
    }

    /** Fields user_id, media_id: a picture (media_type 1) or video (2). */
    private String mediaInfo(Request request) {
        User viewer = store.users.get(request.get("user_id"));
        for (Media item : store.media) {
            if (item.id.equals(request.get("media_id"))) {
                User owner = store.users.get(item.userId);
                return new Xml().open("meritum", "status", "OK").empty("media", "id", item.id, "media_type", item.type,
                        "user_id", item.userId, "user_nick", owner.nick, "avatar_url", owner.avatarUrl,
                        "avatar_ts", avatarTs(owner), "url", item.url, "ts", item.id, "thumb_url", item.thumbUrl,
                        "thumb_ts", item.id, "gif_url", "", "gif_ts", "", "description", item.description,
                        "datetime", item.datetime, "approved", item.approved,
                        "count_likes", String.valueOf(item.likes.size()),
                        "count_comments", String.valueOf(item.commenterIds.size()), "count_views", "0",
                        "user_liked", liked(item, viewer)).close("meritum").toString();
            }
        }
        return Xml.nok("basicErrorTxt");
    }

    /**
     * Fields user_id, token: what other users did with the user's media, newest first: their
     * likes, with the time, and their comments.
     */
    private String whatsNew(Request request) {
        User user = store.authenticated(request.get("user_id"), request.get("token"));
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        List<String[]> entries = new ArrayList<>();
        for (Media item : store.media) {
            if (!item.userId.equals(user.id)) {
                continue;
            }
            String what = item.type.equals("1") ? "tu foto" : "tu video";
            for (Map.Entry<String, String> like : item.likes.entrySet()) {
                User other = store.users.get(like.getKey());
                if (other != null && other != user) {
                    entries.add(new String[] {like.getValue(), other.id, other.nick + " le dio me gusta a " + what, item.id});
                }
            }
            for (String commenterId : new LinkedHashSet<>(item.commenterIds)) {
                User other = store.users.get(commenterId);
                if (other != null && other != user) {
                    entries.add(new String[] {item.datetime, other.id, other.nick + " comentó " + what, item.id});
                }
            }
        }
        entries.sort(Comparator.comparing((String[] entry) -> entry[0]).reversed());
        Xml xml = new Xml().open("meritum", "status", "OK");
        for (String[] entry : entries) {
            User other = store.users.get(entry[1]);
            xml.empty("notification", "user_id", other.id, "user_nick", other.nick, "avatar_url", other.avatarUrl,
                    "avatar_ts", avatarTs(other), "media_id", entry[3], "message", entry[2], "datetime", entry[0]);
        }
        return xml.close("meritum").toString();
    }

    private Map<String, String> data(User user) {
        return userData.computeIfAbsent(user.id, id -> new LinkedHashMap<>());
    }

    private Map<String, String> pushSettings(User user) {
        return pushSettings.computeIfAbsent(user.id, id -> {
            Map<String, String> settings = new LinkedHashMap<>();
            for (String name : PUSH_SETTINGS) {
                settings.put(name, "1");
            }
            return settings;
        });
    }

    /** Fields user_id, token (action 0): the user's data fields and push settings. */
    private String userInfo(Request request) {
        User user = store.authenticated(request.get("user_id"), request.get("token"));
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "");
        for (int i = 0; i < FIELDS.length; i++) {
            String[] field = FIELDS[i];
            String value = field[0].equals("reg_nick") ? user.nick
                    : field[0].equals("reg_email") ? user.email : data(user).getOrDefault(field[0], "");
            xml.empty("field", "field_id", String.valueOf(i + 1), "value", value, "active", "1", "term_id", field[0],
                    "term", field[1], "keyboard_type", field[2], "mandatory", field[3]);
        }
        List<String> attributes = new ArrayList<>();
        for (Map.Entry<String, String> setting : pushSettings(user).entrySet()) {
            attributes.add(setting.getKey());
            attributes.add(setting.getValue());
        }
        return xml.empty("push_settings", attributes.toArray(new String[0])).close("meritum").toString();
    }

    /** Fields user_id, token and one push setting ("1" on, "0" off). */
    private String updatePushSetting(Request request) {
        User user = store.authenticated(request.get("user_id"), request.get("token"));
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        for (String name : PUSH_SETTINGS) {
            String value = request.get(name);
            if (value.equals("1") || value.equals("0")) {
                pushSettings(user).put(name, value);
            }
        }
        return new Xml().empty("meritum", "status", "OK", "term", "").toString();
    }

    /**
     * Fields user_id, token (action 1), reg_nick, and the data fields sent: the nickname must be
     * free (or the user's own), an e-mail valid and not another user's; a new e-mail must be
     * confirmed again.
     */
    private String sendUserInfo(Request request) {
        User user = store.authenticated(request.get("user_id"), request.get("token"));
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        String nick = request.get("reg_nick").trim();
        if (nick.isEmpty()) {
            return Xml.nok("field_empty_nickname");
        }
        if (!nick.equalsIgnoreCase(user.nick) && store.nickTaken(nick)) {
            return Xml.nok("err_nick_taken");
        }
        String email = request.get("reg_email").trim();
        if (!email.isEmpty() && !email.equalsIgnoreCase(user.email)) {
            User owner = store.byEmail(email);
            if (!EMAIL.matcher(email).matches()) {
                return Xml.nok("err_wrong_email");
            }
            if (owner != null) {
                return Xml.nok("err_email_taken");
            }
            user.email = email;
            user.emailConfirmed = false;
        }
        user.nick = nick;
        for (String[] field : FIELDS) {
            if (request.fields.containsKey(field[0]) && !field[0].equals("reg_nick") && !field[0].equals("reg_email")) {
                data(user).put(field[0], request.get(field[0]).trim());
            }
        }
        return new Xml().empty("meritum", "status", "OK", "term", "profile_update_user_data").toString();
    }

    /**
     * Fields user_id, avatar_item_id: buys a face item at its catalogue price, in points or coins
     * as the header says. An item already bought costs nothing again.
     */
    private String buyAvatarItem(Request request) {
        User user = store.users.get(request.get("user_id"));
        Integer price = itemPrices.get(request.get("avatar_item_id"));
        if (user == null || price == null) {
            return Xml.nok("basicErrorTxt");
        }
        Set<String> bought = boughtItems.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
        if (!bought.contains(request.get("avatar_item_id"))) {
            if ((buyWithPoints ? user.points : user.coins) < price) {
                return Xml.nok(buyWithPoints ? "err_not_enough_points" : "err_not_enough_coins");
            }
            if (buyWithPoints) {
                user.points -= price;
            } else {
                user.coins -= price;
            }
            bought.add(request.get("avatar_item_id"));
        }
        return new Xml().open("meritum", "status", "OK", "term", "")
                .text("wallet", String.valueOf(user.coins)).text("points", String.valueOf(user.points))
                .close("meritum").toString();
    }

    /**
     * Multipart fields user_id and the picture (part image): the user's new avatar, served by the
     * backend. The first avatar earns the avatar reward.
     */
    private String uploadAvatar(Request request) {
        User user = store.users.get(request.get("user_id"));
        byte[] image = request.files.get("image");
        if (user == null || image == null || image.length == 0) {
            return Xml.nok("basicErrorTxt");
        }
        int version = avatarVersions.getOrDefault(user.id, 0) + 1;
        boolean first = user.avatarUrl.isEmpty();
        String path = "app_data/avatars/" + user.id + "_" + version + ".jpg";
        backend.media.put(path, image);
        avatarVersions.put(user.id, version);
        user.avatarUrl = mediaUrl + path;
        int rewardCoins = first ? avatarRewardCoins : 0;
        int rewardPoints = first ? avatarRewardPoints : 0;
        user.coins += rewardCoins;
        user.points += rewardPoints;
        return new Xml().open("meritum", "status", "OK", "term", "")
                .empty("avatar", "image_url", user.avatarUrl, "ts", String.valueOf(version))
                .userInfo(user, rewardCoins, rewardPoints, "avatar_reward_header_txt")
                .open("share_info").text("share_points", "0").text("share_coins", "0").close("share_info")
                .close("meritum").toString();
    }

    /** Fields user_id, token, source_type, source_id, reported_user_id, message. */
    private String report(Request request) {
        User user = store.authenticated(request.get("user_id"), request.get("token"));
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        if (request.get("message").trim().isEmpty()) {
            return Xml.nok("dlg_err_no_text");
        }
        store.abuseReports.add(user.id + ": " + request.get("source_type") + " " + request.get("source_id") + ", "
                + request.get("reported_user_id") + ": " + request.get("message").trim());
        return new Xml().empty("meritum", "status", "OK", "term", "").toString();
    }
}
