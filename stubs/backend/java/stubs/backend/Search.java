// Stand-in of the club's backend (not part of the app): search, user videos and their uploads.
package stubs.backend;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * The search over the users, the hashtags of the media and those media (the users' pictures and
 * videos, and the pictures of the club's and the fans' galleries); the upload of a user video
 * (with its reward) and video likes. Media waiting for approval are found only by their owner.
 */
final class Search {

    /** Results a page. */
    private static final int PAGE = 10;
    /** Where the backend serves its files, as in the seed's URLs. */
    private static final String BASE_URL = "http://127.0.0.1:8085/";
    private static final Pattern HASHTAG = Pattern.compile("#(\\w+)", Pattern.UNICODE_CHARACTER_CLASS);

    private final StubBackend backend;
    private final Store store;
    private final Media pictures;
    private final int uploadCoins;
    private final int uploadPoints;
    /** Videos uploaded so far: names their files. */
    private int uploads;

    Search(StubBackend backend, Path seed, Media pictures) throws IOException {
        this.backend = backend;
        this.store = backend.store();
        this.pictures = pictures;
        Map<String, String> settings = StubBackend.readPairs(seed.resolve("search/settings.txt"));
        uploadCoins = Integer.parseInt(settings.get("video_upload_coins"));
        uploadPoints = Integer.parseInt(settings.get("video_upload_points"));
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("services/user_common.php", this::search);
        routes.put("services/video_like.php", this::like);
        // media_upload_url takes every upload: videos here, the others where they were routed
        Handler others = routes.get("services/");
        routes.put("services/", request -> request.get("media_type").equals("2") ? upload(request)
                : others != null ? others.handle(request) : Xml.nok("basicErrorTxt"));
    }

    /**
     * Fields search (without "#"), user_id, filter ("users", "hashtags", "media", "media_hashtag",
     * or "" for the first page of users, hashtags and media) and page (from 0, absent for 0).
     */
    private String search(Request request) {
        String text = request.get("search").trim().toLowerCase(Locale.ROOT);
        String filter = request.get("filter");
        int page = request.get("page").isEmpty() ? 0 : Integer.parseInt(request.get("page"));
        User viewer = store.users.get(request.get("user_id"));
        Xml xml = new Xml().open("meritum", "status", "OK");
        if (filter.isEmpty() || filter.equals("hashtags")) {
            hashtags(xml, text, page, viewer);
        }
        if (filter.isEmpty() || filter.equals("users")) {
            users(xml, text, page);
        }
        if (filter.isEmpty() || filter.equals("media") || filter.equals("media_hashtag")) {
            List<String[]> found = new ArrayList<>();
            for (String[] item : visibleMedia(viewer)) {
                if (filter.equals("media_hashtag") ? hashtagsOf(item[0]).contains(text)
                        : item[0].toLowerCase(Locale.ROOT).contains(text)) {
                    found.add(item);
                }
            }
            int from = Math.min(page * PAGE, found.size());
            int to = Math.min(from + PAGE, found.size());
            xml.open("medialist", "more_pages", to < found.size() ? "1" : "0");
            for (String[] item : found.subList(from, to)) {
                xml.raw(item[1]);
            }
            xml.close("medialist");
        }
        return xml.close("meritum").toString();
    }

    /** Users whose nickname holds the text. */
    private void users(Xml xml, String text, int page) {
        List<User> found = new ArrayList<>();
        for (User user : store.users.values()) {
            if (!user.nick.isEmpty() && user.nick.toLowerCase(Locale.ROOT).contains(text)) {
                found.add(user);
            }
        }
        int from = Math.min(page * PAGE, found.size());
        int to = Math.min(from + PAGE, found.size());
        xml.open("users", "more_pages", to < found.size() ? "1" : "0");
        for (User user : found.subList(from, to)) {
            xml.empty("user", "user_id", user.id, "nick", user.nick, "name", "",
                    "avatar_url", user.avatarUrl, "avatar_ts", "");
        }
        xml.close("users");
    }

    /** Hashtags of the media that start with the text, each with the number of media using it. */
    private void hashtags(Xml xml, String text, int page, User viewer) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String[] item : visibleMedia(viewer)) {
            for (String tag : hashtagsOf(item[0])) {
                if (tag.startsWith(text)) {
                    counts.merge(tag, 1, Integer::sum);
                }
            }
        }
        List<String> tags = new ArrayList<>(counts.keySet());
        int from = Math.min(page * PAGE, tags.size());
        int to = Math.min(from + PAGE, tags.size());
        xml.open("hashtags", "more_pages", to < tags.size() ? "1" : "0");
        for (String tag : tags.subList(from, to)) {
            xml.empty("hashtag", "tag", tag, "posts_count", String.valueOf(counts.get(tag)));
        }
        xml.close("hashtags");
    }

    /**
     * The media the viewer may see, newest first, each its description and its media element: the
     * users' approved ones and the viewer's own, then the seed's gallery pictures.
     */
    private List<String[]> visibleMedia(User viewer) {
        List<String[]> visible = new ArrayList<>();
        for (Store.Media item : store.media) {
            if (item.approved.equals("1") || viewer != null && item.userId.equals(viewer.id)) {
                visible.add(0, new String[] {item.description, media(item, viewer)});
            }
        }
        visible.addAll(pictures.searchable(viewer));
        return visible;
    }

    /** The hashtags of a description, lower case and without "#", once each. */
    private static List<String> hashtagsOf(String description) {
        List<String> tags = new ArrayList<>();
        Matcher matcher = HASHTAG.matcher(description);
        while (matcher.find()) {
            String tag = matcher.group(1).toLowerCase(Locale.ROOT);
            if (!tags.contains(tag)) {
                tags.add(tag);
            }
        }
        return tags;
    }

    private String media(Store.Media item, User viewer) {
        User owner = store.users.get(item.userId);
        return new Xml().empty("media", "id", item.id, "user_id", item.userId,
                "user_nick", owner != null ? owner.nick : "",
                "gallery_id", item.type.equals("1") ? "4" : "",
                "user_liked", viewer != null && item.likes.containsKey(viewer.id) ? "1" : "0",
                "avatar_url", owner != null ? owner.avatarUrl : "", "avatar_ts", "",
                "datetime", item.datetime, "description", item.description, "approved", item.approved,
                "width", "", "height", "", "media_url", item.url, "media_ts", item.id,
                "thumb_url", item.thumbUrl, "thumb_ts", item.id, "gif_url", "", "gif_ts", "", "tag", "",
                "count_views", "0", "count_comments", String.valueOf(item.commenterIds.size()),
                "count_likes", String.valueOf(item.likes.size()), "count_likes_detail", "",
                "media_type", item.type).toString();
    }

    /**
     * Multipart fields user_id, description (with its hashtags) and the files video and
     * video_thumbnail. The video is stored and served, and the user earns the upload reward.
     */
    private String upload(Request request) {
        User user = store.users.get(request.get("user_id"));
        byte[] video = request.files.get("video");
        byte[] thumbnail = request.files.get("video_thumbnail");
        if (user == null || video == null || video.length == 0 || thumbnail == null || thumbnail.length == 0) {
            return Xml.nok("basicErrorTxt");
        }
        String path = "app_data/user_videos/" + (++uploads);
        backend.media.put(path + ".mp4", video);
        backend.media.put(path + ".jpg", thumbnail);
        Store.Media item = store.addMedia("2", user.id, BASE_URL + path + ".mp4");
        item.thumbUrl = BASE_URL + path + ".jpg";
        item.description = request.get("description");
        user.coins += uploadCoins;
        user.points += uploadPoints;
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "").text("video_id", item.id)
                .empty("video", "id", item.id, "approved", item.approved);
        return xml.userInfo(user, uploadCoins, uploadPoints, "video_gallery_prize").close("meritum").toString();
    }

    /** Fields user_id, video_id, like_id ("1" likes, "0" takes the like back). */
    private String like(Request request) {
        User user = store.users.get(request.get("user_id"));
        Store.Media item = null;
        for (Store.Media candidate : store.media) {
            if (candidate.type.equals("2") && candidate.id.equals(request.get("video_id"))) {
                item = candidate;
            }
        }
        if (user == null || item == null) {
            return Xml.nok("basicErrorTxt");
        }
        if (request.get("like_id").equals("1")) {
            item.likes.putIfAbsent(user.id, Store.now());
        } else {
            item.likes.remove(user.id);
        }
        Xml xml = new Xml().open("meritum", "status", "OK")
                .text("liked", item.likes.containsKey(user.id) ? "1" : "0")
                .text("likes_count", String.valueOf(item.likes.size()))
                .text("video_id", item.id);
        return xml.userInfo(user, 0, 0, "").close("meritum").toString();
    }
}
