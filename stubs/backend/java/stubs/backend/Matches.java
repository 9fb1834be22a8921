// Stand-in of the club's backend (not part of the app): tournaments, standings, fixtures, bets, the match centre, the game center and club teams.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for tournaments, standings, fixtures, bets, the match centre, the game center and club teams. */
final class Matches {

    private final StubBackend backend;

    Matches(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
