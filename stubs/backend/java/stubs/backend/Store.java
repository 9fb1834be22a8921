// Stand-in of the club's backend (not part of the app): the in-memory data of the backend.
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Users, the mails the backend sent, the push tokens and the stats it received. Everything lives
 * in memory: a new backend starts empty. Callers synchronise on the store.
 */
public final class Store {

    /** A user account; the lists are what the user already did in the app. */
    public static final class User {
        public final String id;
        public String email;
        public String nick;
        public final String token = UUID.randomUUID().toString().replace("-", "");
        /** Salt and PBKDF2 hash of the password, Base64; empty for a Google-only account. */
        String salt = "";
        String passwordHash = "";
        /** SHA-256 of the Google account id, empty until the account signed in with Google. */
        String googleIdHash = "";
        public boolean emailConfirmed;
        /** Code of the confirmation link last mailed. */
        String confirmCode = "";
        public int coins;
        public int points;
        /** Coins won with fantasy bets: the user's points in the fantasy ranking. */
        public int fantasyCoins;
        /** Logins while the account had no e-mail address. */
        public int loginsWithoutEmail;
        /** yyyy-MM-dd of the last daily app-open reward. */
        public String lastDailyOpen = "";
        public String avatarUrl = "";
        public final List<String> quizIds = new ArrayList<>();
        /** The user's score in each quiz played: quiz id to score (the profile shows them and their sum). */
        public final Map<String, Integer> quizScores = new LinkedHashMap<>();
        public final List<String> pollIds = new ArrayList<>();
        public final List<String> surveyIds = new ArrayList<>();
        public final List<String> gameLinkingIds = new ArrayList<>();
        public final List<String> gameDirectionIds = new ArrayList<>();
        /** Liked news: news id to like id. */
        public final Map<String, String> likedNews = new LinkedHashMap<>();
        public final List<String> lineupEventIds = new ArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    /** A mail the backend sent. */
    public static final class Mail {
        public final String to;
        public final String subject;
        public final String body;

        Mail(String to, String subject, String body) {
            this.to = to;
            this.subject = subject;
            this.body = body;
        }
    }

    /**
     * A picture (type "1") or video ("2") a user uploaded: the gallery and user-video areas add
     * them, likes and comments mark them, the profile lists and deletes them. One id space.
     */
    public static final class Media {
        public final String id;
        public final String type;
        public final String userId;
        public final String url;
        public String thumbUrl = "";
        public String description = "";
        /** yyyy-MM-dd HH:mm:ss, UTC. */
        public final String datetime;
        public String approved = "1";
        /** Who liked it: user id to yyyy-MM-dd HH:mm:ss (UTC). */
        public final Map<String, String> likes = new LinkedHashMap<>();
        /** Who commented, one entry a comment. */
        public final List<String> commenterIds = new ArrayList<>();

        Media(String id, String type, String userId, String url, String datetime) {
            this.id = id;
            this.type = type;
            this.userId = userId;
            this.url = url;
            this.datetime = datetime;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    public final Map<String, User> users = new LinkedHashMap<>();
    public final List<Mail> outbox = new ArrayList<>();
    /** Push registration id to "user id,status". */
    public final Map<String, String> pushTokens = new LinkedHashMap<>();
    /** The stats posts, each the form the app sent (user_id, stats JSON). */
    public final List<Map<String, String>> stats = new CopyOnWriteArrayList<>();
    /** Why deleted accounts left: "user id: terms_id improve other". */
    public final List<String> deleteReasons = new ArrayList<>();
    /** Abuse reports: "reporter id: source type source id, reported user id: message". */
    public final List<String> abuseReports = new ArrayList<>();
    /** The paths the app asked for, in order. */
    public final List<String> requested = new CopyOnWriteArrayList<>();
    /** Pictures and videos of the users, oldest first. */
    public final List<Media> media = new ArrayList<>();
    private int nextUserId = 1;
    private int nextMediaId = 1;

    User addUser(String email, String nick) {
        User user = new User(String.valueOf(nextUserId++));
        user.email = email;
        user.nick = nick;
        users.put(user.id, user);
        return user;
    }

    /** A new picture ("1") or video ("2") of the user at the URL, uploaded now. */
    public Media addMedia(String type, String userId, String url) {
        Media item = new Media(String.valueOf(nextMediaId++), type, userId, url, now());
        media.add(item);
        return item;
    }

    /** The user registered with the address (in any case); null if none. */
    public User byEmail(String email) {
        for (User user : users.values()) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    /** The user who signed in with the Google account of the id hash; null if none. */
    User byGoogleId(String googleIdHash) {
        for (User user : users.values()) {
            if (user.googleIdHash.equals(googleIdHash)) {
                return user;
            }
        }
        return null;
    }

    boolean nickTaken(String nick) {
        for (User user : users.values()) {
            if (user.nick.equalsIgnoreCase(nick)) {
                return true;
            }
        }
        return false;
    }

    /** A user known by id whose token matches. */
    User authenticated(String userId, String token) {
        User user = users.get(userId);
        return user != null && user.token.equals(token) ? user : null;
    }

    /** The time now, yyyy-MM-dd HH:mm:ss in UTC. */
    public static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    static void setPassword(User user, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        user.salt = Base64.getEncoder().encodeToString(salt);
        user.passwordHash = pbkdf2(password, salt);
    }

    static boolean checkPassword(User user, String password) {
        return !user.passwordHash.isEmpty()
                && user.passwordHash.equals(pbkdf2(password, Base64.getDecoder().decode(user.salt)));
    }

    static String sha256(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(digest);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String randomCode(int length) {
        String chars = "abcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) {
            code.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return code.toString();
    }

    private static String pbkdf2(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
