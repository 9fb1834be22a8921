// Stand-in of the club's backend (not part of the app): quizzes, polls, surveys, the link and direction games, line-ups and their results.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for quizzes, polls, surveys, the link and direction games, line-ups and their results. */
final class Games {

    private final StubBackend backend;

    Games(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
