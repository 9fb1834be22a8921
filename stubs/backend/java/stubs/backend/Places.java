// Stand-in of the club's backend (not part of the app): check-in, experiences, the scanner and partners.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for check-in, experiences, the scanner and partners. */
final class Places {

    private final StubBackend backend;

    Places(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
