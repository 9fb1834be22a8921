// Stand-in of the club's backend (not part of the app): the news tab, comments, video stories, the video gallery, radio, podcast and live streams.
package stubs.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * The comments on news (and video stories), pictures, videos and podcasts: the seed's
 * (videos/comments.xml) and the users', newest first, paged by the time of the oldest one shown;
 * a user's first comment on an item is rewarded. The video gallery: the users' videos
 * (Store.media, type "2"), approved ones and the viewer's own, trending (by the likes of the last
 * days) or featured (the most liked); the home page's strip of the most liked of them, and its
 * news with their current number of comments. The live comments of radio and live streams go
 * through the {@link Broker}. The club's media files (videos/media.txt: the stories' and
 * experiences' videos, the live stream, the radio page and audio, the podcast) are served by path.
 */
final class Videos {

    /** A comment on an item. */
    private static final class Comment {
        final String id;
        final String userId;
        final String userNick;
        final String avatarUrl;
        final String text;
        /** yyyy-MM-dd HH:mm:ss, UTC. */
        final String datetime;

        Comment(String id, String userId, String userNick, String avatarUrl, String text, String datetime) {
            this.id = id;
            this.userId = userId;
            this.userNick = userNick;
            this.avatarUrl = avatarUrl;
            this.text = text;
            this.datetime = datetime;
        }
    }

    /** The kinds of commented items: the name in their paths, the field that names the item. */
    private enum Kind {
        NEWS("news", "news_id"),
        PICTURE("picture", "gallery_picture_id"),
        VIDEO("video", "video_id"),
        PODCAST("podcast", "p");

        final String name;
        final String field;

        Kind(String name, String field) {
            this.name = name;
            this.field = field;
        }

        /** The type of the users' media (Store.Media) of this kind, "" for the club's items. */
        String mediaType() {
            return this == PICTURE ? "1" : this == VIDEO ? "2" : "";
        }
    }

    private static final Pattern NEWS = Pattern.compile("<news\\s[^>]*>");
    private static final Pattern NEWS_ID = Pattern.compile("\\snews_id=\"([^\"]*)\"");

    private final Store store;
    private final int commentsPage;
    private final int videosPage;
    private final int commentCoins;
    private final int commentPoints;
    private final int trendingDays;
    private final int homeVideos;
    private final String homeVideosOrdNum;
    /** Comments by kind and item id ("news:301"), newest first. */
    private final Map<String, List<Comment>> comments = new HashMap<>();
    private int commentIds;

    Videos(StubBackend backend, Path seed) {
        this.store = backend.store();
        try {
            Map<String, String> settings = StubBackend.readPairs(seed.resolve("videos/settings.txt"));
            commentsPage = Integer.parseInt(settings.get("comments_page"));
            videosPage = Integer.parseInt(settings.get("videos_page"));
            commentCoins = Integer.parseInt(settings.get("comment_coins"));
            commentPoints = Integer.parseInt(settings.get("comment_points"));
            trendingDays = Integer.parseInt(settings.get("trending_days"));
            homeVideos = Integer.parseInt(settings.get("home_videos"));
            homeVideosOrdNum = settings.get("home_videos_ord_num");
            readComments(seed.resolve("videos/comments.xml"));
            for (Map.Entry<String, String> file : StubBackend.readPairs(seed.resolve("videos/media.txt")).entrySet()) {
                backend.media.put(file.getKey(), Files.readAllBytes(seed.resolve("videos").resolve(file.getValue())));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void readComments(Path file) throws IOException {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Cannot read " + file, e);
        }
        NodeList items = root.getElementsByTagName("item");
        for (int i = 0; i < items.getLength(); i++) {
            Element item = (Element) items.item(i);
            List<Comment> list = comments.computeIfAbsent(item.getAttribute("kind") + ":" + item.getAttribute("id"), key -> new ArrayList<>());
            NodeList seedComments = item.getElementsByTagName("comment");
            for (int j = 0; j < seedComments.getLength(); j++) {
                Element comment = (Element) seedComments.item(j);
                list.add(new Comment(String.valueOf(++commentIds), "", comment.getAttribute("user_nick"), "",
                        comment.getAttribute("comment"), comment.getAttribute("datetime")));
            }
            list.sort(Comparator.comparing((Comment comment) -> comment.datetime).reversed());
        }
    }

    void addRoutes(Map<String, Handler> routes) {
        for (Kind kind : Kind.values()) {
            routes.put("services/" + kind.name + "_comments.php", request -> comments(kind, request));
            routes.put("services/" + kind.name + "_comment_add.php", request -> addComment(kind, request));
        }
        routes.put("services/videos.php", this::videos);
        Handler home = routes.get("app_data/home_xml_5.gz");
        routes.put("app_data/home_xml_5.gz", request -> withFanVideos(withCommentCounts(home.handle(request))));
    }

    /**
     * Fields: the item's field (news_id, gallery_picture_id, video_id or p) and datetime ("" for
     * the newest page, else the time of the oldest comment shown: the page holds older ones).
     */
    private String comments(Kind kind, Request request) {
        String before = request.get("datetime");
        List<Comment> older = new ArrayList<>();
        for (Comment comment : comments.getOrDefault(kind.name + ":" + request.get(kind.field), new ArrayList<>())) {
            if (before.isEmpty() || comment.datetime.compareTo(before) < 0) {
                older.add(comment);
            }
        }
        List<Comment> page = older.subList(0, Math.min(commentsPage, older.size()));
        Xml xml = new Xml().open("meritum", "status", "OK").open("comments", "more_pages", page.size() < older.size() ? "1" : "0");
        for (Comment comment : page) {
            comment(xml, comment);
        }
        return xml.close("comments").close("meritum").toString();
    }

    /**
     * Fields user_id, the item's field and comment. The reply has the comment, the item's number
     * of comments and the user's balances with the reward of a first comment on the item.
     */
    private String addComment(Kind kind, Request request) {
        User user = store.users.get(request.get("user_id"));
        String itemId = request.get(kind.field);
        String text = request.get("comment").trim();
        if (user == null || itemId.isEmpty()) {
            return Xml.nok("basicErrorTxt");
        }
        if (text.isEmpty()) {
            return Xml.nok("comment_empty_value");
        }
        List<Comment> list = comments.computeIfAbsent(kind.name + ":" + itemId, key -> new ArrayList<>());
        boolean first = true;
        for (Comment comment : list) {
            first &= !comment.userId.equals(user.id);
        }
        Comment comment = new Comment(String.valueOf(++commentIds), user.id, user.nick, user.avatarUrl, text, Store.now());
        list.add(0, comment);
        for (Store.Media item : store.media) {
            if (item.type.equals(kind.mediaType()) && item.id.equals(itemId)) {
                item.commenterIds.add(user.id);
            }
        }
        int coins = first ? commentCoins : 0;
        int points = first ? commentPoints : 0;
        user.coins += coins;
        user.points += points;
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "");
        comment(xml, comment);
        if (kind != Kind.PODCAST) {
            xml.text(kind.field, itemId);
        }
        xml.text("comments_count", String.valueOf(list.size()))
                .userInfo(user, coins, points, "");
        return xml.close("meritum").toString();
    }

    private static void comment(Xml xml, Comment comment) {
        xml.empty("comment", "comment_id", comment.id, "user_id", comment.userId, "user_nick", comment.userNick,
                "avatar_url", comment.avatarUrl, "avatar_ts", "", "comment", comment.text,
                "datetime", comment.datetime, "approved", "1");
    }

    /**
     * Fields action ("10" trending: the videos by their likes of the last days, then the newest;
     * "11" featured: the liked videos, the most liked first), user_id and page (from 0, absent
     * for 0).
     */
    private String videos(Request request) {
        User viewer = store.users.get(request.get("user_id"));
        boolean featured = request.get("action").equals("11");
        String since = daysAgo(trendingDays);
        List<Store.Media> found = new ArrayList<>();
        for (Store.Media item : store.media) {
            if (item.type.equals("2") && (item.approved.equals("1") || viewer != null && item.userId.equals(viewer.id))
                    && (!featured || !item.likes.isEmpty())) {
                found.add(0, item);
            }
        }
        found.sort(Comparator.comparingInt((Store.Media item) -> featured ? item.likes.size() : likesSince(item, since)).reversed());
        int page = request.get("page").isEmpty() ? 0 : Integer.parseInt(request.get("page"));
        int from = Math.min(page * videosPage, found.size());
        int to = Math.min(from + videosPage, found.size());
        Xml xml = new Xml().open("meritum", "status", "OK").open("videos", "more_pages", to < found.size() ? "1" : "0");
        for (Store.Media item : found.subList(from, to)) {
            User owner = store.users.get(item.userId);
            xml.empty("video", "id", item.id, "user_id", item.userId, "user_nick", owner != null ? owner.nick : "",
                    "avatar_url", owner != null ? owner.avatarUrl : "", "avatar_ts", "",
                    "video_url", item.url, "video_ts", item.id, "thumb_url", item.thumbUrl, "thumb_ts", item.id,
                    "gif_url", item.thumbUrl, "gif_ts", item.id, "description", item.description,
                    "datetime", item.datetime, "approved", item.approved,
                    "count_likes", String.valueOf(item.likes.size()),
                    "count_comments", String.valueOf(item.commenterIds.size()), "count_views", "0",
                    "user_liked", viewer != null && item.likes.containsKey(viewer.id) ? "1" : "0");
        }
        return xml.close("videos").close("meritum").toString();
    }

    private static int likesSince(Store.Media item, String since) {
        int likes = 0;
        for (String datetime : item.likes.values()) {
            if (datetime.compareTo(since) >= 0) {
                likes++;
            }
        }
        return likes;
    }

    private static String daysAgo(int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.format(format.parse(Store.now()).getTime() - days * 24L * 3600 * 1000);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The home page with the current number of comments of each news item that has comments here. */
    private String withCommentCounts(String home) {
        Matcher news = NEWS.matcher(home);
        StringBuilder out = new StringBuilder();
        while (news.find()) {
            String tag = news.group();
            Matcher id = NEWS_ID.matcher(tag);
            List<Comment> list = id.find() ? comments.get("news:" + id.group(1)) : null;
            if (list != null) {
                tag = tag.replaceFirst("news_comments=\"[^\"]*\"", "news_comments=\"" + list.size() + "\"");
            }
            news.appendReplacement(out, Matcher.quoteReplacement(tag));
        }
        return news.appendTail(out).toString();
    }

    /**
     * The home page with the strip of the most liked approved fan videos (the gallery_video of
     * its gallery_most), when any video has a like.
     */
    private String withFanVideos(String home) {
        List<Store.Media> liked = new ArrayList<>();
        for (Store.Media item : store.media) {
            if (item.type.equals("2") && item.approved.equals("1") && !item.likes.isEmpty()) {
                liked.add(0, item);
            }
        }
        if (liked.isEmpty()) {
            return home;
        }
        liked.sort(Comparator.comparingInt((Store.Media item) -> item.likes.size()).reversed());
        Xml xml = new Xml().open("gallery_video", "ord_num", homeVideosOrdNum).open("gallery_data");
        for (Store.Media item : liked.subList(0, Math.min(homeVideos, liked.size()))) {
            User owner = store.users.get(item.userId);
            xml.empty("media", "media_id", item.id, "user_id", item.userId, "user_nick", owner != null ? owner.nick : "",
                    "avatar_url", owner != null ? owner.avatarUrl : "", "avatar_ts", "",
                    "pic_url", item.thumbUrl, "ts", item.id, "gif_url", item.thumbUrl, "gif_ts", item.id,
                    "video_url", item.url, "video_ts", item.id, "desc", item.description,
                    "count_likes", String.valueOf(item.likes.size()),
                    "count_comments", String.valueOf(item.commenterIds.size()), "user_liked", "0");
        }
        String strip = xml.close("gallery_data").close("gallery_video").toString();
        int galleryMost = home.indexOf("<gallery_most");
        if (galleryMost >= 0) {
            int start = home.indexOf('>', galleryMost);
            return home.charAt(start - 1) == '/'
                    ? home.substring(0, start - 1) + ">" + strip + "</gallery_most>" + home.substring(start + 1)
                    : home.substring(0, start + 1) + strip + home.substring(start + 1);
        }
        int end = home.lastIndexOf("</home>");
        return home.substring(0, end) + "<gallery_most>" + strip + "</gallery_most>" + home.substring(end);
    }
}
