// Stand-in of the club's backend (not part of the app): an HTTP server on this machine that
// serves what the app asks for, from the seed in stubs/backend/seed and an in-memory store.
package stubs.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * The backend the app talks to (its backend_url). Routes map a path to a handler that reads the
 * request's fields (query and form body) and returns the reply: XML in the shapes of the app's
 * data classes, gzip-compressed when the path ends in ".gz". The seed (stubs/backend/seed, or the
 * folder of the system property stub.seed) holds the club's content and settings; users, mails,
 * push tokens and stats live in the {@link Store}. Beside it runs the {@link Broker} of the live
 * comments and match topics.
 */
public final class StubBackend {

    /**
     * A request: its path without the leading slash, its fields (query, form body and the text
     * parts of a multipart body) and the files of a multipart body by part name.
     */
    static final class Request {
        final String path;
        final Map<String, String> fields;
        final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }

        /** The field's value, "" when it was not sent. */
        String get(String name) {
            return fields.getOrDefault(name, "");
        }
    }

    /** Answers a request with the reply's text. */
    interface Handler {
        String handle(Request request);
    }

    private final HttpServer server;
    private final Broker broker;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Store store = new Store();
    private final Map<String, String> header;
    private final Map<String, String> terms;
    private final String mainData;
    /** Files the backend serves by path: uploads, and pictures that the seed names. */
    final Map<String, byte[]> media = new LinkedHashMap<>();
    private volatile boolean maintenance;
    private volatile int minimumVersion;

    private StubBackend(int port, Path seed) throws IOException {
        header = readPairs(seed.resolve("header.txt"));
        terms = new LinkedHashMap<>();
        StringBuilder parts = new StringBuilder();
        for (Path file : list(seed.resolve("terms"))) {
            terms.putAll(readPairs(file));
        }
        for (Path file : list(seed.resolve("main_data"))) {
            parts.append(read(file));
        }
        mainData = "<main_data>\n" + parts + "</main_data>\n";
        maintenance = header.get("app_maintenance").equals("1");
        minimumVersion = header.get("app_version_active_droid").equals("1")
                ? Integer.parseInt(header.get("app_version_protect_droid")) : 0;
        String home = read(seed.resolve("home.xml"));
        String widgets = read(seed.resolve("widgets.xml"));
        Map<String, String> settings = readPairs(seed.resolve("backend.txt"));

        routes.put("app_data/main_xml_5.gz", request -> mainData());
        routes.put("app_data/home_xml_5.gz", request -> home);
        routes.put("app_data/event_manager/widget_xml_5.xml", request -> widgets);
        routes.put("services/stats.php", request -> {
            store.stats.add(request.fields);
            return new Xml().empty("meritum", "status", "OK").toString();
        });
        new Accounts(store, settings).addRoutes(routes);
        // the areas of the app: each adds its endpoints (and keeps its own state)
        new Shell(this, seed).addRoutes(routes);
        new Feed(this, seed).addRoutes(routes);
        new Videos(this, seed).addRoutes(routes);
        Media media = new Media(this, seed);
        media.addRoutes(routes);
        new Games(this, seed).addRoutes(routes);
        new Matches(this, seed).addRoutes(routes);
        new Profiles(this, seed).addRoutes(routes);
        new Search(this, seed, media).addRoutes(routes);
        new Places(this, seed).addRoutes(routes);
        Feed.completeWidgets(routes, seed);

        Map<String, String> live = readPairs(seed.resolve("videos/settings.txt"));
        broker = new Broker(header.get("stomp_ip"), Integer.parseInt(header.get("stomp_port")),
                live.get("stomp_login"), live.get("stomp_passcode"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** Starts the backend on 127.0.0.1 at the port. */
    public static StubBackend start(int port) throws IOException {
        return new StubBackend(port, Paths.get(System.getProperty("stub.seed", "stubs/backend/seed")));
    }

    public void stop() {
        server.stop(0);
        broker.stop();
        // the next backend's clock starts at the real time
        System.clearProperty(Matches.CLOCK);
    }

    /** The clients of the broker subscribed to the topic (its STOMP name, /topic/...). */
    public int topicListeners(String topic) {
        return broker.listeners(topic);
    }

    /** Overrides the seed's maintenance flag: while on, the app shows its maintenance screen. */
    public void setMaintenance(boolean on) {
        maintenance = on;
    }

    /**
     * Overrides the seed's version protection: apps whose version code is below it must update
     * (0 turns the protection off).
     */
    public void setMinimumVersion(int versionCode) {
        minimumVersion = versionCode;
    }

    /** What the backend holds: users, sent mails, push tokens, stats. */
    public Store store() {
        return store;
    }

    /** The start command: the port is the first argument, 8085 by default. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        start(port);
        System.out.println("Stub backend on http://127.0.0.1:" + port + "/");
    }

    /**
     * The main data: the seed's header with the current flags, the terms, the seed's content and
     * the users with the most points.
     */
    private String mainData() {
        Xml xml = new Xml().open("header");
        for (Map.Entry<String, String> entry : header.entrySet()) {
            String value = entry.getValue();
            switch (entry.getKey()) {
                case "app_maintenance": value = maintenance ? "1" : "0"; break;
                case "app_version_active_droid": value = minimumVersion > 0 ? "1" : "0"; break;
                case "app_version_protect_droid": value = String.valueOf(minimumVersion); break;
                default:
            }
            xml.text(entry.getKey(), value);
        }
        xml.close("header").open("app_terms");
        for (Map.Entry<String, String> term : terms.entrySet()) {
            xml.open("app_term", "id", term.getKey()).raw(Xml.escape(term.getValue())).close("app_term");
        }
        xml.close("app_terms").open("user_ranking");
        List<Store.User> users = new ArrayList<>(store.users.values());
        users.sort(Comparator.comparingInt((Store.User user) -> user.points).reversed());
        for (int i = 0; i < Math.min(10, users.size()); i++) {
            Store.User user = users.get(i);
            xml.empty("user", "rank_number", String.valueOf(i + 1), "user_id", user.id,
                    "user_nick", user.nick, "avatar_url", user.avatarUrl, "avatar_ts", "",
                    "points", String.valueOf(user.points));
        }
        xml.close("user_ranking");
        int end = mainData.lastIndexOf("</main_data>");
        return mainData.substring(0, end) + xml + mainData.substring(end);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try (HttpExchange ex = exchange) {
            String path = ex.getRequestURI().getPath().substring(1);
            store.requested.add(path);
            Handler handler = routes.get(path);
            if (handler == null) {
                serveMedia(ex, path);
                return;
            }
            Map<String, String> fields = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), fields);
            Request request = new Request(path, fields);
            byte[] requestBody = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(requestBody, contentType.substring(contentType.indexOf("boundary=") + 9), request);
            } else {
                parseForm(new String(requestBody, StandardCharsets.UTF_8), fields);
            }
            String reply;
            synchronized (store) {
                reply = handler.handle(request);
            }
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            String type = reply.startsWith("<") ? "application/xml; charset=utf-8" : "text/plain; charset=utf-8";
            if (path.endsWith(".gz")) {
                ByteArrayOutputStream gzipped = new ByteArrayOutputStream();
                try (GZIPOutputStream gzip = new GZIPOutputStream(gzipped)) {
                    gzip.write(body);
                }
                body = gzipped.toByteArray();
                type = "application/gzip";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * A file of media, or a picture that the seed names under app_data/img/ (a plain square in a
     * colour of its own, so that screens show something).
     */
    private void serveMedia(HttpExchange ex, String path) throws IOException {
        byte[] body;
        synchronized (store) {
            body = media.get(path);
        }
        if (body == null && path.startsWith("app_data/img/")) {
            body = Pictures.square(path);
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** Puts the text parts of a multipart body in the fields and its file parts in the files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                request.files.put(name.group(1), bytes);
            } else {
                request.fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    /** Adds the fields of a query string or form-encoded body. */
    private static void parseForm(String form, Map<String, String> fields) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** The files of a seed folder, in name order. */
    private static List<Path> list(Path folder) throws IOException {
        List<Path> files = new ArrayList<>();
        try (java.util.stream.Stream<Path> stream = Files.list(folder)) {
            stream.sorted().forEach(files::add);
        }
        return files;
    }

    static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    /** Lines "name=value" in file order; blank lines and lines starting with # are skipped. */
    static Map<String, String> readPairs(Path file) throws IOException {
        Map<String, String> pairs = new LinkedHashMap<>();
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            int eq = line.indexOf('=');
            if (!line.isBlank() && !line.startsWith("#") && eq > 0) {
                pairs.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
            }
        }
        return pairs;
    }
}
