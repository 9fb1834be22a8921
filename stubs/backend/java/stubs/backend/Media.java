// Stand-in of the club's backend (not part of the app): photo gallery, albums, photo uploads, picture likes, wallpapers and sticker packs.
package stubs.backend;

import java.nio.file.Path;
import java.util.Map;

/** The backend's endpoints for photo gallery, albums, photo uploads, picture likes, wallpapers and sticker packs. */
final class Media {

    private final StubBackend backend;

    Media(StubBackend backend, Path seed) {
        this.backend = backend;
    }

    void addRoutes(Map<String, StubBackend.Handler> routes) {
    }
}
