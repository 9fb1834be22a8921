// Stand-in of the club's backend (not part of the app): the user accounts.
package stubs.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * Registration, login (e-mail and password, or a Google account), nickname check, password
 * recovery, e-mail resend, change and confirmation, push tokens, the daily "add user" call with
 * its app-open reward, and account deletion. Replies carry status "OK" or "NOK" and, on "NOK",
 * the term id of the error.
 */
final class Accounts {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private final Store store;
    private final int dailyCoins;
    private final int dailyPoints;

    Accounts(Store store, Map<String, String> settings) {
        this.store = store;
        this.dailyCoins = Integer.parseInt(settings.get("daily_open_coins"));
        this.dailyPoints = Integer.parseInt(settings.get("daily_open_points"));
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("services/register.php", this::register);
        routes.put("services/nickname_check.php", this::checkNickname);
        routes.put("services/login.php", this::login);
        routes.put("services/user_add.php", this::addUser);
        routes.put("services/password_recovery.php", this::recoverPassword);
        routes.put("services/email_resend.php", this::resendEmail);
        routes.put("services/email_change.php", this::changeEmail);
        routes.put("services/email_confirm.php", this::confirmEmail);
        routes.put("services/push_token.php", this::pushToken);
        routes.put("services/account_delete.php", this::deleteAccount);
    }

    /** Fields email, password, reg_nick. The new account must confirm its e-mail address. */
    private String register(Request request) {
        String email = request.get("email").trim();
        String nick = request.get("reg_nick").trim();
        String password = request.get("password");
        if (!EMAIL.matcher(email).matches()) {
            return Xml.nok("err_wrong_email");
        }
        if (password.length() < 6 || password.length() > 30) {
            return Xml.nok("err_pass_lenght");
        }
        if (store.byEmail(email) != null) {
            return Xml.nok("err_email_taken");
        }
        if (nick.isEmpty()) {
            return Xml.nok("field_empty_nickname");
        }
        if (store.nickTaken(nick)) {
            return nickTaken(nick);
        }
        User user = store.addUser(email, nick);
        Store.setPassword(user, password);
        mailConfirmation(user);
        return new Xml().empty("meritum", "status", "OK", "term", "reg_success").toString();
    }

    /** Field reg_nick; a taken nickname comes back with free ones. */
    private String checkNickname(Request request) {
        String nick = request.get("reg_nick").trim();
        if (nick.isEmpty()) {
            return Xml.nok("field_empty_nickname");
        }
        if (store.nickTaken(nick)) {
            return nickTaken(nick);
        }
        return new Xml().empty("meritum", "status", "OK").toString();
    }

    private String nickTaken(String nick) {
        Xml xml = new Xml().open("meritum", "status", "NOK", "term", "err_nick_taken").open("suggestions");
        List<String> suggestions = new ArrayList<>();
        for (int n = 1; suggestions.size() < 3; n++) {
            String suggestion = nick + n;
            if (!store.nickTaken(suggestion)) {
                suggestions.add(suggestion);
                xml.text("suggestion", suggestion);
            }
        }
        return xml.close("suggestions").close("meritum").toString();
    }

    /**
     * Fields action ("1" e-mail and password; "2" Google: the account id in password), email,
     * password. A Google account signs in the user of its e-mail address (of its id when it gives
     * none), or a new user without a nickname. The logins of a user without an address are counted.
     */
    private String login(Request request) {
        String email = request.get("email").trim();
        String password = request.get("password");
        User user = store.byEmail(email);
        if (request.get("action").equals("2")) {
            String googleIdHash = Store.sha256(password);
            if (email.isEmpty()) {
                user = store.byGoogleId(googleIdHash);
            }
            if (user == null) {
                user = store.addUser(email, "");
                user.emailConfirmed = true;
                user.googleIdHash = googleIdHash;
            } else if (user.googleIdHash.isEmpty()) {
                user.googleIdHash = googleIdHash;
            } else if (!user.googleIdHash.equals(googleIdHash)) {
                return Xml.nok("err_wrong_credentials");
            }
        } else if (user == null || !Store.checkPassword(user, password)) {
            return Xml.nok("err_wrong_credentials");
        }
        if (user.email.isEmpty()) {
            user.loginsWithoutEmail++;
        }
        return userReply(user);
    }

    /** Fields user_id, token: the daily call of a stored user. */
    private String addUser(Request request) {
        User user = store.authenticated(request.get("user_id"), request.get("token"));
        return user == null ? Xml.nok("err_wrong_credentials") : userReply(user);
    }

    /**
     * The login reply: the user, the count of the user's logins without an address (the app lets
     * the user skip giving one while it is below the header's reg_confirm_max), the daily app-open
     * reward when it is the day's first call, the balances and what the user already did.
     */
    private String userReply(User user) {
        Xml xml = new Xml().open("meritum", "status", "OK", "term", "")
                .text("user_id", user.id)
                .text("token", user.token)
                .text("nick", user.nick)
                .text("email", user.email)
                .text("need_email", user.email.isEmpty() ? "1" : "0")
                .text("need_confirm", user.emailConfirmed ? "0" : "1")
                .text("avatar_url", user.avatarUrl)
                .text("reg_confirm_max", String.valueOf(user.loginsWithoutEmail));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        if (!today.equals(user.lastDailyOpen)) {
            user.lastDailyOpen = today;
            user.coins += dailyCoins;
            user.points += dailyPoints;
            xml.open("daily_open_app").empty("user_info",
                    "reward_coins", String.valueOf(dailyCoins),
                    "reward_points", String.valueOf(dailyPoints),
                    "reward_term_id", "reward_daily_open",
                    "points", String.valueOf(user.points),
                    "wallet", String.valueOf(user.coins)).close("daily_open_app");
        }
        xml.text("wallet", String.valueOf(user.coins)).text("points", String.valueOf(user.points));
        xml.open("quizzes");
        for (String id : user.quizIds) {
            xml.empty("quiz", "id", id);
        }
        xml.close("quizzes");
        list(xml, "polls", "poll_id", user.pollIds);
        list(xml, "surveys", "survey_id", user.surveyIds);
        list(xml, "games_linking", "game_id", user.gameLinkingIds);
        list(xml, "games_direction", "game_id", user.gameDirectionIds);
        xml.open("liked_news");
        for (Map.Entry<String, String> like : user.likedNews.entrySet()) {
            xml.empty("news", "news_id", like.getKey(), "like_id", like.getValue());
        }
        xml.close("liked_news").open("event_lineup");
        for (String id : user.lineupEventIds) {
            xml.empty("sport_event", "sport_event_id", id);
        }
        return xml.close("event_lineup").close("meritum").toString();
    }

    private static void list(Xml xml, String name, String entry, List<String> values) {
        xml.open(name);
        for (String value : values) {
            xml.text(entry, value);
        }
        xml.close(name);
    }

    /** Field email: a new password is mailed to a known address. */
    private String recoverPassword(Request request) {
        User user = store.byEmail(request.get("email").trim());
        if (user == null) {
            return Xml.nok("err_email_unknown");
        }
        String password = Store.randomCode(10);
        Store.setPassword(user, password);
        store.outbox.add(new Store.Mail(user.email, "Tu nueva contraseña",
                "Hola " + user.nick + ", tu nueva contraseña es: " + password));
        return new Xml().empty("meritum", "status", "OK", "term", "pass_recover_sent").toString();
    }

    /** Fields user_r, token: the confirmation mail again. */
    private String resendEmail(Request request) {
        User user = store.authenticated(request.get("user_r"), request.get("token"));
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        if (!user.emailConfirmed) {
            mailConfirmation(user);
        }
        return emailReply(user);
    }

    /** Fields user_r, token, email: the new address must be confirmed. */
    private String changeEmail(Request request) {
        User user = store.authenticated(request.get("user_r"), request.get("token"));
        String email = request.get("email").trim();
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        if (!EMAIL.matcher(email).matches()) {
            return Xml.nok("err_wrong_email");
        }
        User owner = store.byEmail(email);
        if (owner != null && owner != user) {
            return Xml.nok("err_email_taken");
        }
        if (!email.equalsIgnoreCase(user.email)) {
            user.email = email;
            user.emailConfirmed = false;
        }
        if (!user.emailConfirmed) {
            mailConfirmation(user);
        }
        return emailReply(user);
    }

    private String emailReply(User user) {
        return new Xml().open("meritum", "status", "OK", "term", "")
                .text("need_email", user.email.isEmpty() ? "1" : "0")
                .text("need_confirm", user.emailConfirmed ? "0" : "1")
                .close("meritum").toString();
    }

    private void mailConfirmation(User user) {
        user.confirmCode = Store.randomCode(16);
        store.outbox.add(new Store.Mail(user.email, "Confirma tu correo",
                "Hola " + user.nick + ", confirma tu correo en: services/email_confirm.php?code=" + user.confirmCode));
    }

    /** The link of the confirmation mail (field code); answers with a line of text. */
    private String confirmEmail(Request request) {
        for (User user : store.users.values()) {
            if (!user.confirmCode.isEmpty() && user.confirmCode.equals(request.get("code"))) {
                user.emailConfirmed = true;
                user.confirmCode = "";
                return "Tu correo " + user.email + " está confirmado.";
            }
        }
        return "El enlace no es válido.";
    }

    /** Fields user_id, reg_id, status ("7" notifications on, "0" off). */
    private String pushToken(Request request) {
        if (request.get("reg_id").isEmpty()) {
            return Xml.nok("basicErrorTxt");
        }
        store.pushTokens.put(request.get("reg_id"), request.get("user_id") + "," + request.get("status"));
        return new Xml().empty("meritum", "status", "OK").toString();
    }

    /** Fields user_id, terms_id (the reason), improve, other. */
    private String deleteAccount(Request request) {
        User user = store.users.remove(request.get("user_id"));
        if (user == null) {
            return Xml.nok("err_wrong_credentials");
        }
        store.pushTokens.values().removeIf(value -> value.startsWith(user.id + ","));
        store.deleteReasons.add(user.id + ": " + request.get("terms_id") + " " + request.get("improve") + " " + request.get("other"));
        return new Xml().empty("meritum", "status", "OK").toString();
    }
}
