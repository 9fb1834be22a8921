// Stand-in of the club's backend (not part of the app): profiles, rankings, avatars, search, user videos, settings and what's new.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for profiles, rankings, avatars, search, user videos, settings and what's new. */
final class Profiles {

    private final StubBackend backend;

    Profiles(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
