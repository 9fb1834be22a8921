// Stand-in of the club's backend (not part of the app): the home feed, news likes, reads and shares, and the More tab.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for the home feed, news likes, reads and shares, and the More tab. */
final class Feed {

    private final StubBackend backend;

    Feed(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
