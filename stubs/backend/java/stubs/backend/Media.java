// Stand-in of the club's backend (not part of the app): photo gallery, albums, photo uploads, picture likes, wallpapers and sticker packs.
package stubs.backend;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * The photo galleries: the club's albums and the fans' lineup galleries of the seed
 * (media/galleries.xml), and the fans' gallery (gallery type 4), which is the pictures the users
 * upload (Store.media, type "1") before the fans' pictures of the seed. Pictures are liked; an
 * upload is stored, served by its path and rewarded. Wallpapers (priced in the main data's
 * wallpaper part) and sticker packs (media/stickers.txt) are bought with points when the header's
 * buy_with_points is 1, else with coins.
 */
final class Media {

    /** The fans' gallery, whose pictures the users upload. */
    private static final String FANS_GALLERY_TYPE = "4";
    private static final Pattern HOME_MEDIA = Pattern.compile("<media media_id=\"([^\"]*)\"[^>]*>");
    private static final Pattern WALLPAPER = Pattern.compile(
            "<wallpaper_details [^>]*wallpaper_id=\"([^\"]*)\"[^>]*wallpaper_price=\"([^\"]*)\"");

    /** A picture of the seed: in a club or lineup gallery, or among the fans' pictures. */
    private static final class Picture {
        final Element data;
        final String id;
        final String datetime;
        /** Who liked it: user id to yyyy-MM-dd HH:mm:ss (UTC). */
        final Map<String, String> likes = new LinkedHashMap<>();
        /** Who commented, one entry a comment. */
        final List<String> commenterIds = new ArrayList<>();

        Picture(Element data) {
            this.data = data;
            this.id = data.getAttribute("id");
            this.datetime = data.getAttribute("datetime");
        }
    }

    /** A gallery of the seed with its pictures, oldest first. */
    private static final class Gallery {
        final Element data;
        final List<Picture> pictures = new ArrayList<>();

        Gallery(Element data) {
            this.data = data;
        }
    }

    private final StubBackend backend;
    private final Store store;
    private final String mediaUrl;
    private final int uploadCoins;
    private final int uploadPoints;
    private final int picturesPage;
    private final int galleriesPage;
    private final boolean buyWithPoints;
    /** The galleries of the seed, newest first. */
    private final List<Gallery> galleries = new ArrayList<>();
    /** The fans' pictures of the seed, newest first. */
    private final List<Picture> fanPictures = new ArrayList<>();
    private final Map<String, Picture> seedPictures = new HashMap<>();
    /** Width and height of the uploaded pictures, by id. */
    private final Map<String, int[]> uploadSizes = new HashMap<>();
    private final Map<String, Integer> wallpaperPrices = new HashMap<>();
    private final Map<String, Integer> stickerPrices = new HashMap<>();
    /** What each user bought, by user id: wallpaper ids and sticker pack ids. */
    private final Map<String, Set<String>> wallpapersBought = new HashMap<>();
    private final Map<String, Set<String>> stickersBought = new HashMap<>();
    /** Pictures uploaded so far: names their files. */
    private int uploads;

    Media(StubBackend backend, Path seed) {
        this.backend = backend;
        this.store = backend.store();
        try {
            Map<String, String> settings = StubBackend.readPairs(seed.resolve("media/settings.txt"));
            mediaUrl = settings.get("media_url");
            uploadCoins = Integer.parseInt(settings.get("picture_upload_coins"));
            uploadPoints = Integer.parseInt(settings.get("picture_upload_points"));
            picturesPage = Integer.parseInt(settings.get("pictures_page"));
            galleriesPage = Integer.parseInt(settings.get("galleries_page"));
            buyWithPoints = StubBackend.readPairs(seed.resolve("header.txt")).get("buy_with_points").equals("1");
            Matcher wallpaper = WALLPAPER.matcher(StubBackend.read(seed.resolve("main_data/media.xml")));
            while (wallpaper.find()) {
                wallpaperPrices.put(wallpaper.group(1), Integer.parseInt(wallpaper.group(2)));
            }
            for (Map.Entry<String, String> pack : StubBackend.readPairs(seed.resolve("media/stickers.txt")).entrySet()) {
                stickerPrices.put(pack.getKey(), Integer.parseInt(pack.getValue()));
            }
            readGalleries(seed.resolve("media/galleries.xml"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void readGalleries(Path file) throws IOException {
        Element root;
        try {
            root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()).getDocumentElement();
        } catch (Exception e) {
            throw new IOException("Cannot read " + file, e);
        }
        NodeList galleryElements = root.getElementsByTagName("gallery");
        for (int i = 0; i < galleryElements.getLength(); i++) {
            Gallery gallery = new Gallery((Element) galleryElements.item(i));
            NodeList pictures = gallery.data.getElementsByTagName("picture");
            for (int j = 0; j < pictures.getLength(); j++) {
                gallery.pictures.add(seedPicture((Element) pictures.item(j)));
            }
            galleries.add(gallery);
        }
        galleries.sort((a, b) -> b.data.getAttribute("start_date").compareTo(a.data.getAttribute("start_date")));
        NodeList fans = ((Element) root.getElementsByTagName("fans").item(0)).getElementsByTagName("picture");
        for (int i = 0; i < fans.getLength(); i++) {
            fanPictures.add(seedPicture((Element) fans.item(i)));
        }
        fanPictures.sort((a, b) -> b.datetime.compareTo(a.datetime));
    }

    private Picture seedPicture(Element data) {
        Picture picture = new Picture(data);
        seedPictures.put(picture.id, picture);
        return picture;
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("services/gallery_pictures.php", this::galleryPictures);
        routes.put("services/galleries.php", this::galleries);
        routes.put("services/picture_like.php", this::like);
        routes.put("services/wallpaper_buy.php", this::wallpapers);
        routes.put("services/stickers.php", this::stickers);
        // the comments on pictures are the comment services' (Videos): they are counted here
        Handler addComment = routes.get("services/picture_comment_add.php");
        routes.put("services/picture_comment_add.php", request -> {
            String reply = addComment.handle(request);
            Picture picture = seedPictures.get(request.get("gallery_picture_id"));
            if (picture != null && reply.startsWith("<meritum status=\"OK\"")) {
                picture.commenterIds.add(request.get("user_id"));
            }
            return reply;
        });
        Handler home = routes.get("app_data/home_xml_5.gz");
        routes.put("app_data/home_xml_5.gz", request -> withCounts(home.handle(request)));
        // media_upload_url takes every upload: pictures here, the others where they were routed
        Handler others = routes.get("services/");
        routes.put("services/", request -> request.get("media_type").equals("1") ? upload(request)
                : others != null ? others.handle(request) : Xml.nok("basicErrorTxt"));
    }

    //region GALLERIES

    /**
     * Fields user_id, action ("10" a page of pictures: of gallery_id, or of the fans' gallery
     * when gallery_type_id is 4, page from 0; "0" the galleries of gallery_type_id, see
     * galleries).
     */
    private String galleryPictures(Request request) {
        if (request.get("action").equals("0")) {
            return galleries(request);
        }
        User viewer = store.users.get(request.get("user_id"));
        List<Object> pictures = new ArrayList<>();
        if (!request.get("gallery_id").isEmpty()) {
            Gallery gallery = gallery(request.get("gallery_id"));
            if (gallery == null) {
                return Xml.nok("gallery_no_images");
            }
            pictures.addAll(gallery.pictures);
        } else if (request.get("gallery_type_id").equals(FANS_GALLERY_TYPE)) {
            for (int i = store.media.size() - 1; i >= 0; i--) {
                Store.Media item = store.media.get(i);
                if (item.type.equals("1") && (item.approved.equals("1") || viewer != null && item.userId.equals(viewer.id))) {
                    pictures.add(item);
                }
            }
            pictures.addAll(fanPictures);
        } else {
            return Xml.nok("gallery_no_images");
        }
        int page = request.get("page").isEmpty() ? 0 : Integer.parseInt(request.get("page"));
        int from = Math.min(page * picturesPage, pictures.size());
        int to = Math.min(from + picturesPage, pictures.size());
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "")
                .open("pictures", "more_pages", to < pictures.size() ? "1" : "0");
        for (Object picture : pictures.subList(from, to)) {
            if (picture instanceof Picture) {
                picture(xml, (Picture) picture, viewer);
            } else {
                picture(xml, (Store.Media) picture, viewer);
            }
        }
        return xml.close("pictures").close("meritum").toString();
    }

    /**
     * Fields gallery_type_id and datetime: the galleries of that type, newest first; with a
     * datetime (the start_date of the last one shown) those that started before it.
     */
    private String galleries(Request request) {
        String before = request.get("datetime");
        List<Gallery> found = new ArrayList<>();
        for (Gallery gallery : galleries) {
            if (gallery.data.getAttribute("gallery_type").equals(request.get("gallery_type_id"))
                    && (before.isEmpty() || gallery.data.getAttribute("start_date").compareTo(before) < 0)) {
                found.add(gallery);
            }
        }
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "")
                .open("user_galleries", "more_pages", found.size() > galleriesPage ? "1" : "0");
        for (Gallery gallery : found.subList(0, Math.min(galleriesPage, found.size()))) {
            xml.open("gallery", "id", gallery.data.getAttribute("id"),
                    "gallery_name", gallery.data.getAttribute("gallery_name"),
                    "gallery_description", gallery.data.getAttribute("gallery_description"),
                    "gallery_type", gallery.data.getAttribute("gallery_type"),
                    "start_date", gallery.data.getAttribute("start_date"),
                    "images_count", String.valueOf(gallery.pictures.size())).open("thumbnails");
            for (Picture picture : gallery.pictures.subList(0, Math.min(4, gallery.pictures.size()))) {
                xml.empty("thumbnail", "url", picture.data.getAttribute("url"), "ts", picture.id);
            }
            xml.close("thumbnails").close("gallery");
        }
        return xml.close("user_galleries").close("meritum").toString();
    }

    /**
     * The seed's pictures as the search lists media, newest first: each its description and its
     * media element for the viewer (gallery_id: the type of its gallery).
     */
    List<String[]> searchable(User viewer) {
        List<Picture> pictures = new ArrayList<>(seedPictures.values());
        pictures.sort((a, b) -> b.datetime.compareTo(a.datetime));
        List<String[]> entries = new ArrayList<>();
        for (Picture picture : pictures) {
            Element data = picture.data;
            String type = ((Element) data.getParentNode()).getAttribute("gallery_type");
            Xml xml = new Xml().empty("media", "id", picture.id, "user_id", "", "user_nick", data.getAttribute("user_nick"),
                    "gallery_id", type.isEmpty() ? FANS_GALLERY_TYPE : type,
                    "user_liked", viewer != null && picture.likes.containsKey(viewer.id) ? "1" : "0",
                    "avatar_url", "", "avatar_ts", "", "datetime", picture.datetime,
                    "description", data.getAttribute("description"), "approved", "1",
                    "width", data.getAttribute("width"), "height", data.getAttribute("height"),
                    "media_url", data.getAttribute("url"), "media_ts", picture.id,
                    "thumb_url", data.getAttribute("url"), "thumb_ts", picture.id, "gif_url", "", "gif_ts", "", "tag", "",
                    "count_views", "0", "count_comments", String.valueOf(picture.commenterIds.size()),
                    "count_likes", String.valueOf(picture.likes.size()), "count_likes_detail", "", "media_type", "1");
            entries.add(new String[] {data.getAttribute("description"), xml.toString()});
        }
        return entries;
    }

    private Gallery gallery(String id) {
        for (Gallery gallery : galleries) {
            if (gallery.data.getAttribute("id").equals(id)) {
                return gallery;
            }
        }
        return null;
    }

    private void picture(Xml xml, Picture picture, User viewer) {
        Element data = picture.data;
        xml.empty("picture", "id", picture.id, "user_id", "", "user_nick", data.getAttribute("user_nick"),
                "avatar_url", "", "avatar_ts", "", "url", data.getAttribute("url"), "ts", picture.id,
                "thumbnail_url", data.getAttribute("url"), "thumbnail_ts", picture.id,
                "width", data.getAttribute("width"), "height", data.getAttribute("height"),
                "description", data.getAttribute("description"), "datetime", picture.datetime, "approved", "1",
                "count_likes", String.valueOf(picture.likes.size()),
                "count_comments", String.valueOf(picture.commenterIds.size()), "count_views", "0",
                "user_liked", viewer != null && picture.likes.containsKey(viewer.id) ? "1" : "0");
    }

    private void picture(Xml xml, Store.Media item, User viewer) {
        User owner = store.users.get(item.userId);
        int[] size = uploadSizes.get(item.id);
        xml.empty("picture", "id", item.id, "user_id", item.userId, "user_nick", owner != null ? owner.nick : "",
                "avatar_url", owner != null ? owner.avatarUrl : "", "avatar_ts", "", "url", item.url, "ts", item.id,
                "thumbnail_url", item.url, "thumbnail_ts", item.id,
                "width", size != null ? String.valueOf(size[0]) : "", "height", size != null ? String.valueOf(size[1]) : "",
                "description", item.description, "datetime", item.datetime, "approved", item.approved,
                "count_likes", String.valueOf(item.likes.size()), "count_comments", String.valueOf(item.commenterIds.size()),
                "count_views", "0", "user_liked", viewer != null && item.likes.containsKey(viewer.id) ? "1" : "0");
    }

    /** The home page with the current likes and comments of the seed's pictures in its strips. */
    private String withCounts(String home) {
        Matcher media = HOME_MEDIA.matcher(home);
        StringBuilder out = new StringBuilder();
        while (media.find()) {
            String tag = media.group();
            Picture picture = seedPictures.get(media.group(1));
            if (picture != null) {
                tag = tag.replaceFirst("count_likes=\"[^\"]*\"", "count_likes=\"" + picture.likes.size() + "\"")
                        .replaceFirst("count_comments=\"[^\"]*\"", "count_comments=\"" + picture.commenterIds.size() + "\"");
            }
            media.appendReplacement(out, Matcher.quoteReplacement(tag));
        }
        return media.appendTail(out).toString();
    }

    //endregion GALLERIES

    //region LIKES AND UPLOADS

    /** Fields user_id, gallery_picture_id, like_id ("1" likes, "0" takes the like back). */
    private String like(Request request) {
        User user = store.users.get(request.get("user_id"));
        String id = request.get("gallery_picture_id");
        Map<String, String> likes = null;
        if (seedPictures.containsKey(id)) {
            likes = seedPictures.get(id).likes;
        } else {
            for (Store.Media item : store.media) {
                if (item.type.equals("1") && item.id.equals(id)) {
                    likes = item.likes;
                }
            }
        }
        if (user == null || likes == null) {
            return Xml.nok("basicErrorTxt");
        }
        if (request.get("like_id").equals("1")) {
            likes.putIfAbsent(user.id, Store.now());
        } else {
            likes.remove(user.id);
        }
        Xml xml = new Xml().open("meritum", "status", "OK")
                .text("liked", likes.containsKey(user.id) ? "1" : "0")
                .text("likes_count", String.valueOf(likes.size()))
                .text("gallery_picture_id", id);
        return xml.userInfo(user, 0, 0, "").close("meritum").toString();
    }

    /**
     * Multipart fields user_id, source_type (the gallery type: 4), description (with its
     * hashtags) and the file image. The picture is stored, served under app_data/user_pictures/
     * and shown first in the fans' gallery; the user earns the upload reward.
     */
    private String upload(Request request) {
        User user = store.users.get(request.get("user_id"));
        byte[] image = request.files.get("image");
        if (user == null || image == null || image.length == 0) {
            return Xml.nok("basicErrorTxt");
        }
        if (!request.get("source_type").equals(FANS_GALLERY_TYPE)) {
            return Xml.nok("basicErrorTxt");
        }
        String path = "app_data/user_pictures/" + (++uploads) + ".jpg";
        backend.media.put(path, image);
        Store.Media item = store.addMedia("1", user.id, mediaUrl + path);
        item.description = request.get("description");
        try {
            java.awt.image.BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
            if (picture != null) {
                uploadSizes.put(item.id, new int[] {picture.getWidth(), picture.getHeight()});
            }
        } catch (IOException e) {
            // not a picture the backend can measure: shown at the list's default height
        }
        user.coins += uploadCoins;
        user.points += uploadPoints;
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "");
        picture(xml, item, user);
        return xml.userInfo(user, uploadCoins, uploadPoints, "gallery_prize").close("meritum").toString();
    }

    //endregion LIKES AND UPLOADS

    //region WALLPAPERS AND STICKERS

    /**
     * Fields user_id, action ("0" lists the wallpapers the user bought; "1" buys wallpaper_id at
     * its price in the main data, whatever price the app sends).
     */
    private String wallpapers(Request request) {
        User user = store.users.get(request.get("user_id"));
        if (user == null) {
            return Xml.nok("basicErrorTxt");
        }
        Set<String> bought = wallpapersBought.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
        if (request.get("action").equals("0")) {
            Xml xml = new Xml().open("meritum", "status", "OK", "term", "").open("wallpapers");
            for (String id : bought) {
                xml.empty("wallpaper", "wallpaper_id", id);
            }
            return xml.close("wallpapers").close("meritum").toString();
        }
        String id = request.get("wallpaper_id");
        Integer price = wallpaperPrices.get(id);
        if (price == null) {
            return Xml.nok("wallpapers_error");
        }
        if (!bought.contains(id)) {
            if (!pay(user, price)) {
                return Xml.nok(buyWithPoints ? "wallpapers_not_enough_points" : "wallpapers_not_enough_coins");
            }
            bought.add(id);
        }
        return new Xml().open("meritum", "status", "OK", "term", "")
                .text("points", String.valueOf(user.points)).text("wallet", String.valueOf(user.coins))
                .text("wallpaper_id", id).close("meritum").toString();
    }

    /**
     * Fields user_id, action ("0" lists the sticker packs the user bought; "1" buys sticker_id at
     * its price in the seed).
     */
    private String stickers(Request request) {
        User user = store.users.get(request.get("user_id"));
        if (user == null) {
            return Xml.nok("basicErrorTxt");
        }
        Set<String> bought = stickersBought.computeIfAbsent(user.id, id -> new LinkedHashSet<>());
        if (request.get("action").equals("0")) {
            Xml xml = new Xml().open("meritum", "status", "OK", "term", "").open("stickers");
            for (String id : bought) {
                xml.text("sticker_id", id);
            }
            return xml.close("stickers").close("meritum").toString();
        }
        String id = request.get("sticker_id");
        Integer price = stickerPrices.get(id);
        if (price == null) {
            return Xml.nok("basicErrorTxt");
        }
        if (!bought.contains(id)) {
            if (!pay(user, price)) {
                return Xml.nok(buyWithPoints ? "stickers_not_enough_points" : "stickers_not_enough_coins");
            }
            bought.add(id);
        }
        return new Xml().open("meritum", "status", "OK", "term", "")
                .text("purchased_pack", id).text("wallet", String.valueOf(user.coins))
                .text("points", String.valueOf(user.points)).close("meritum").toString();
    }

    /** Takes the price from the user's points or coins; false when they are not enough. */
    private boolean pay(User user, int price) {
        if (buyWithPoints) {
            if (user.points < price) {
                return false;
            }
            user.points -= price;
        } else {
            if (user.coins < price) {
                return false;
            }
            user.coins -= price;
        }
        return true;
    }

    //endregion WALLPAPERS AND STICKERS
}
