// Stand-in of the club's backend (not part of the app): the main screen's sponsors.
package stubs.backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import stubs.backend.StubBackend.Handler;
import stubs.backend.StubBackend.Request;
import stubs.backend.Store.User;

/**
 * The sponsor integrations of the main screen: a user who taps a sponsor banner (integration type
 * 1) or the "user add" sponsor is signed up with the sponsor, and gets the link to the sponsor's
 * site with the user's sign-up code; the sponsor's pages greet the user the code belongs to.
 */
final class Shell {

    private final StubBackend backend;
    private final Map<String, String> sponsors;
    /** Sign-up code to user id, one code a user and sponsor site. */
    private final Map<String, String> signUps = new LinkedHashMap<>();

    Shell(StubBackend backend, Path seed) {
        this.backend = backend;
        try {
            sponsors = StubBackend.readPairs(seed.resolve("shell/sponsors.txt"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void addRoutes(Map<String, Handler> routes) {
        routes.put("services/sponsor_integration.php", this::bannerIntegration);
        routes.put("services/user_add_sponsor.php", this::userAddIntegration);
        routes.put("app_data/patrocinador.html", request -> sponsorPage(request, sponsors.get("integration_name")));
        routes.put("app_data/sponsor.html", request -> sponsorPage(request, sponsors.get("user_add_name")));
    }

    /** Field user_id: XML with the URL-encoded link to the banner sponsor's site. */
    private String bannerIntegration(Request request) {
        User user = backend.store().users.get(request.get("user_id"));
        if (user == null) {
            return new Xml().empty("meritum", "status", "NOK", "term", "err_wrong_credentials").toString();
        }
        return new Xml().open("meritum", "status", "OK", "term", "")
                .text("integration_url", encode(link(user, sponsors.get("integration_link"))))
                .close("meritum").toString();
    }

    /** Field user_id: the text "ok" and the URL-encoded link, or "error" and a term, one a line. */
    private String userAddIntegration(Request request) {
        User user = backend.store().users.get(request.get("user_id"));
        if (user == null) {
            return "error\nerr_wrong_credentials";
        }
        return "ok\n" + encode(link(user, sponsors.get("user_add_link")));
    }

    /** The sponsor's site with the user's sign-up code there (made at the first sign-up). */
    private String link(User user, String site) {
        for (Map.Entry<String, String> signUp : signUps.entrySet()) {
            if (signUp.getValue().equals(user.id) && signUp.getKey().startsWith(site)) {
                return signUp.getKey();
            }
        }
        String link = site + "?socio=" + Store.randomCode(12);
        signUps.put(link, user.id);
        return link;
    }

    /** Field socio: the sponsor's welcome page for the user of the code. */
    private String sponsorPage(Request request, String sponsor) {
        String link = sponsors.get(request.path.endsWith("patrocinador.html") ? "integration_link" : "user_add_link")
                + "?socio=" + request.get("socio");
        User user = backend.store().users.get(signUps.getOrDefault(link, ""));
        String greeting = user == null ? "Regístrate desde la app oficial de los Tuzos."
                : "¡Hola " + Xml.escape(user.nick) + "! Ya eres socio de " + Xml.escape(sponsor) + ".";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Xml.escape(sponsor)
                + "</title></head><body><h1>" + Xml.escape(sponsor) + "</h1><p>" + greeting + "</p></body></html>";
    }

    private static String encode(String link) {
        return URLEncoder.encode(link, StandardCharsets.UTF_8);
    }
}
