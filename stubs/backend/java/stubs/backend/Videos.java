// Stand-in of the club's backend (not part of the app): the news tab, comments, video stories, the video gallery, radio, podcast and live streams.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for the news tab, comments, video stories, the video gallery, radio, podcast and live streams. */
final class Videos {

    private final StubBackend backend;

    Videos(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
