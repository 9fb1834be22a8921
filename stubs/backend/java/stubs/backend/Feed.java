// Stand-in of the club's backend (not part of the app): home feed, news, likes, reads, comments, video stories, fan videos, radio, podcast and live streams.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for home feed, news, likes, reads, comments, video stories, fan videos, radio, podcast and live streams. */
final class Feed {

    private final StubBackend backend;

    Feed(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
