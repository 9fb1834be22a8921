// Stand-in of the club's backend (not part of the app): search, user videos and their uploads.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for search, user videos and their uploads. */
final class Search {

    private final StubBackend backend;

    Search(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
