// Stand-in of the club's backend (not part of the app): the main screen's own calls: nickname, sponsors, push tokens and notifications, what's new, account deletion survey.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for the main screen's own calls: nickname, sponsors, push tokens and notifications, what's new, account deletion survey. */
final class Shell {

    private final StubBackend backend;

    Shell(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
