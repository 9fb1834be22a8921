// Stand-in of the club's backend (not part of the app): check-in, experiences, the scanner and partners.
package stubs.backend;

import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Path;
import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * The check-in places, the codes to scan and the experiences on sale for points, from the seed
 * (seed/places), and the check-in of the club's next match (the match widgets' checkin_game). A
 * place can be checked in once a day (the user's local day), a match once and a code scanned
 * once; each moves its reward to the user's wallet. A purchase takes its points if the stock,
 * the user's limit and the points allow, and goes into the user's purchase history. The partners
 * come with the main data.
 */
final class Places {

    private static final String API = "esports2/admin/experiences/api/";
    private static final Pattern ITEM = Pattern.compile("\"id\"\\s*:\\s*(\\d+)\\s*,\\s*\"amount\"\\s*:\\s*(\\d+)");

    /** An experience a user bought. */
    private static final class Purchase {
        final String userId;
        final Element experience;
        final String datetime = Store.now();

        Purchase(String userId, Element experience) {
            this.userId = userId;
            this.experience = experience;
        }
    }

    private final Store store;
    private final Element checkIns;
    private final Element checkInGames;
    private final Element scans;
    private final Element experiences;
    /** The local days ("user id/check-in id/yyyy-MM-dd") on which users checked in. */
    private final Set<String> checkInDays = new LinkedHashSet<>();
    /** The matches users checked in at: "user id/sport event id". */
    private final Set<String> checkedInGames = new LinkedHashSet<>();
    /** The codes users scanned: "user id/scan id". */
    private final Set<String> scanned = new LinkedHashSet<>();
    private final List<Purchase> purchases = new ArrayList<>();

    Places(StubBackend backend, Path seed) throws IOException {
        this.store = backend.store();
        checkIns = parse(seed.resolve("places/check_ins.xml"));
        checkInGames = elements(parse(seed.resolve("widgets.xml")), "checkin_game").get(0);
        scans = parse(seed.resolve("places/scans.xml"));
        experiences = parse(seed.resolve("places/experiences.xml"));
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put(API + "check_in_mobile", this::checkIns);
        routes.put(API + "scan_mobile", this::scans);
        routes.put(API + "user_actions_mobile/insert", this::insert);
        routes.put(API + "experience_mobile", this::experiences);
        routes.put(API + "user_purchase_mobile/insert", this::buy);
        routes.put(API + "user_purchase_mobile", this::history);
    }

    /** Fields user_id, device_timezone: the places, each marked if the user checked in today. */
    private String checkIns(Request request) {
        User user = store.users.get(request.get("user_id"));
        if (user == null) {
            return Xml.nok("basicErrorTxt");
        }
        String today = today(request);
        Element reply = (Element) checkIns.cloneNode(true);
        for (Element place : elements(reply, "check_in")) {
            boolean checked = checkInDays.contains(user.id + "/" + place.getAttribute("check_in_id") + "/" + today);
            place.setAttribute("already_checked_today", checked ? "1" : "0");
        }
        return "<meritum status=\"OK\" term=\"\">" + xml(reply) + "</meritum>";
    }

    private String scans(Request request) {
        if (!store.users.containsKey(request.get("user_id"))) {
            return Xml.nok("basicErrorTxt");
        }
        return "<meritum status=\"OK\" term=\"\">" + xml(scans) + "</meritum>";
    }

    /**
     * Fields user_id, action_type ("check_in", "event_check_in" with the match's id, or "scan"),
     * action_id, device_timezone: the check-in or scan is recorded and its coins and points go to
     * the user's wallet.
     */
    private String insert(Request request) {
        User user = store.users.get(request.get("user_id"));
        String id = request.get("action_id");
        Element action;
        if (request.get("action_type").equals("check_in")) {
            action = find(checkIns, "check_in", "check_in_id", id);
            if (user == null || action == null) {
                return Xml.nok("basicErrorTxt");
            }
            if (!checkInDays.add(user.id + "/" + id + "/" + today(request))) {
                return Xml.nok("err_checkin_duplicate");
            }
        } else if (request.get("action_type").equals("event_check_in")) {
            action = find(checkInGames, "event", "sport_event_id", id);
            if (user == null || action == null) {
                return Xml.nok("basicErrorTxt");
            }
            if (!checkedInGames.add(user.id + "/" + id)) {
                return Xml.nok("err_event_checkin_duplicate");
            }
        } else if (request.get("action_type").equals("scan")) {
            action = find(scans, "scan", "scan_id", id);
            if (user == null || action == null) {
                return Xml.nok("basicErrorTxt");
            }
            if (!scanned.add(user.id + "/" + id)) {
                return Xml.nok("err_scan_duplicate");
            }
        } else {
            return Xml.nok("basicErrorTxt");
        }
        int coins = Integer.parseInt(action.getAttribute("quantity_coins"));
        int points = Integer.parseInt(action.getAttribute("quantity_points"));
        user.coins += coins;
        user.points += points;
        return new Xml().open("meritum", "status", "OK", "term", "").open("experience_info")
                .text("reward_points", String.valueOf(points))
                .text("reward_coins", String.valueOf(coins))
                .text("points", String.valueOf(user.points))
                .text("wallet", String.valueOf(user.coins))
                .close("experience_info").close("meritum").toString();
    }

    /**
     * Fields user_id and, to ask for one experience, id: the experiences with the stock left and
     * the user's purchases of each, and the user's balances.
     */
    private String experiences(Request request) {
        User user = store.users.get(request.get("user_id"));
        if (user == null) {
            return Xml.nok("basicErrorTxt");
        }
        Element reply = (Element) experiences.cloneNode(true);
        for (Element experience : elements(reply, "experience")) {
            String id = child(experience, "experience_id");
            if (!request.get("id").isEmpty() && !request.get("id").equals(id)) {
                experience.getParentNode().removeChild(experience);
                continue;
            }
            setChild(experience, "quantity", String.valueOf(stock(id)));
            setChild(experience, "number_of_purchase", String.valueOf(bought(user, id)));
        }
        for (Element category : elements(reply, "experience_category")) {
            if (elements(category, "experience").isEmpty()) {
                category.getParentNode().removeChild(category);
            }
        }
        reply.setAttribute("coins", String.valueOf(user.coins));
        reply.setAttribute("points", String.valueOf(user.points));
        return "<meritum status=\"OK\" term=\"\">" + xml(reply) + "</meritum>";
    }

    /**
     * Fields user_id, items ({"array":[{"id":1,"amount":1},...]}): each experience must be in
     * stock and within the user's limit, else "err_xp_purchase#ids#errors" ("|"-separated); then
     * the points must cover the cost. The points are taken and the purchases recorded.
     */
    private String buy(Request request) {
        User user = store.users.get(request.get("user_id"));
        Map<String, Integer> amounts = new LinkedHashMap<>();
        Matcher matcher = ITEM.matcher(request.get("items"));
        while (matcher.find()) {
            amounts.merge(matcher.group(1), Integer.parseInt(matcher.group(2)), Integer::sum);
        }
        if (user == null || amounts.isEmpty()) {
            return Xml.nok("basicErrorTxt");
        }
        List<String> failedIds = new ArrayList<>();
        List<String> errors = new ArrayList<>();
        int cost = 0;
        for (Map.Entry<String, Integer> item : amounts.entrySet()) {
            Element experience = find(experiences, "experience", "experience_id", item.getKey());
            String error = null;
            if (experience == null || stock(item.getKey()) == 0) {
                error = "err_item_expired";
            } else if (stock(item.getKey()) < item.getValue()) {
                error = "err_exp_quantity_left";
            } else if (bought(user, item.getKey()) + item.getValue() > Integer.parseInt(child(experience, "max_cart_amount"))) {
                error = "err_out_of_amount$" + child(experience, "max_cart_amount") + "$"
                        + child(experience, "time_limit") + "$" + child(experience, "time_term_id");
            } else {
                cost += Integer.parseInt(child(experience, "cost")) * item.getValue();
            }
            if (error != null) {
                failedIds.add(item.getKey());
                errors.add(error);
            }
        }
        if (!errors.isEmpty()) {
            return Xml.nok("err_xp_purchase#" + String.join("|", failedIds) + "#" + String.join("|", errors));
        }
        if (cost > user.points) {
            return Xml.nok("err_not_enough_points");
        }
        user.points -= cost;
        for (Map.Entry<String, Integer> item : amounts.entrySet()) {
            for (int i = 0; i < item.getValue(); i++) {
                purchases.add(new Purchase(user.id, find(experiences, "experience", "experience_id", item.getKey())));
            }
        }
        return new Xml().open("meritum", "status", "OK", "term", "")
                .empty("experience_categories", "coins", String.valueOf(user.coins), "points", String.valueOf(user.points))
                .close("meritum").toString();
    }

    /** Field user_id: the user's purchases, newest first. */
    private String history(Request request) {
        User user = store.users.get(request.get("user_id"));
        if (user == null) {
            return Xml.nok("basicErrorTxt");
        }
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "").open("purchase_items");
        for (int i = purchases.size() - 1; i >= 0; i--) {
            Purchase purchase = purchases.get(i);
            if (purchase.userId.equals(user.id)) {
                Element experience = purchase.experience;
                xml.empty("purchase", "experience_id", child(experience, "experience_id"),
                        "title", child(experience, "title"), "cost", child(experience, "cost"),
                        "datetime", purchase.datetime, "purchase_status", "0",
                        "media_type", child(experience, "media_type"), "media_url", child(experience, "media_url"),
                        "media_ts", child(experience, "media_ts"), "thumb_url", child(experience, "thumb_url"),
                        "thumb_ts", child(experience, "thumb_ts"));
            }
        }
        return xml.close("purchase_items").close("meritum").toString();
    }

    /** The stock left of an experience: the seed's quantity less what was sold. */
    private int stock(String experienceId) {
        Element experience = find(experiences, "experience", "experience_id", experienceId);
        int sold = 0;
        for (Purchase purchase : purchases) {
            if (child(purchase.experience, "experience_id").equals(experienceId)) {
                sold++;
            }
        }
        return Integer.parseInt(child(experience, "quantity")) - sold;
    }

    private int bought(User user, String experienceId) {
        int count = 0;
        for (Purchase purchase : purchases) {
            if (purchase.userId.equals(user.id) && child(purchase.experience, "experience_id").equals(experienceId)) {
                count++;
            }
        }
        return count;
    }

    /** The user's day (yyyy-MM-dd) in the time zone the app sent. */
    private static String today(Request request) {
        ZoneId zone;
        try {
            zone = ZoneId.of(request.get("device_timezone"));
        } catch (DateTimeException e) {
            zone = ZoneOffset.UTC;
        }
        return LocalDate.now(zone).toString();
    }

    /** The element of the tag whose attribute, or child element, has the value; null if none. */
    private static Element find(Element root, String tag, String key, String value) {
        for (Element element : elements(root, tag)) {
            if (element.getAttribute(key).equals(value) || child(element, key).equals(value)) {
                return element;
            }
        }
        return null;
    }

    private static List<Element> elements(Element root, String tag) {
        NodeList nodes = root.getElementsByTagName(tag);
        List<Element> list = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            list.add((Element) nodes.item(i));
        }
        return list;
    }

    /** The text of the element's child of that name, "" without one. */
    private static String child(Element element, String name) {
        List<Element> children = elements(element, name);
        return children.isEmpty() ? "" : children.get(0).getTextContent();
    }

    private static void setChild(Element element, String name, String text) {
        List<Element> children = elements(element, name);
        Element child = children.isEmpty() ? (Element) element.appendChild(element.getOwnerDocument().createElement(name))
                : children.get(0);
        child.setTextContent(text);
    }

    private static Element parse(Path file) throws IOException {
        try {
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile());
            return document.getDocumentElement();
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException e) {
            throw new IOException(file + ": " + e.getMessage(), e);
        }
    }

    private static String xml(Element element) {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(element), new StreamResult(out));
            return out.toString();
        } catch (javax.xml.transform.TransformerException e) {
            throw new IllegalStateException(e);
        }
    }
}
