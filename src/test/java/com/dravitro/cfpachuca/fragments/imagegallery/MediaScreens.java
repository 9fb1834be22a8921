/*
 * Gives tests polling access to the running main screen. It finds fragments anywhere in the
 * fragment tree, finds views and lists visible in a resumed fragment, picks rows by adapter
 * position and fetches raw replies from the stub backend. The waiting helpers loop through
 * AppHost.runUntil with a 10 s limit and fail with an assertion naming what was missing. The plain
 * lookups (find, row, text) return at once. Two helpers drive side effects: one opens the
 * wallpapers hub, and one completes a download the way the system service would.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import static com.dravitro.cfpachuca.AppHost.pass;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.WallStickersHostFragment;
import com.dravitro.cfpachuca.settings.AppUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.Store;

/**
 * What the media screens' tests look at: the fragments the app shows (in any fragment manager of
 * the main screen), their lists and rows, and the backend's answer to a request.
 */
public final class MediaScreens {

    private MediaScreens() {
    }

    /** The fragment of the type, once the app shows it. */
    public static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // The fragment must be resumed, not only added, so its view exists when the caller uses
        // it. The final lookup runs after the wait has passed.
        assertTrue("not shown: " + type.getSimpleName(), AppHost.runUntil(() -> {
            T fragment = find(main, type);
            return fragment != null && fragment.isResumed();
        }, 10000));
        return find(main, type);
    }

    /** The fragment of the type that the app shows, or null. */
    public static <T extends Fragment> T find(MainActivity main, Class<T> type) {
        // The search goes depth-first over the whole tree, each parent before its children, so the
        // match nearest the root is the one returned.
        for (Fragment fragment : all(main.getSupportFragmentManager())) {
            // A fragment being removed, such as a dialog still leaving, is skipped so that a
            // closed screen is not returned.
            if (type.isInstance(fragment) && fragment.isAdded() && !fragment.isRemoving()) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<Fragment> all(FragmentManager fragments) {
        List<Fragment> found = new ArrayList<>();
        for (Fragment fragment : fragments.getFragments()) {
            found.add(fragment);
            // Only added fragments are walked into. Fragments that are not added are still listed,
            // and callers filter them out.
            if (fragment.isAdded()) {
                found.addAll(all(fragment.getChildFragmentManager()));
            }
        }
        return found;
    }

    /** The view with the id that a resumed fragment shows on screen. */
    public static View shown(MainActivity main, int id) {
        View[] found = new View[1];
        // The assignment inside the condition keeps the view from the poll that succeeded, and
        // that view is the one returned.
        assertTrue("not shown: " + id, AppHost.runUntil(() -> (found[0] = visible(main, id)) != null, 10000));
        return found[0];
    }

    private static View visible(MainActivity main, int id) {
        for (Fragment fragment : all(main.getSupportFragmentManager())) {
            // Only resumed fragments with a view are searched. isShown then requires the view and
            // all its ancestors to be visible and attached.
            if (fragment.isResumed() && fragment.getView() != null) {
                View view = fragment.getView().findViewById(id);
                if (view != null && view.isShown()) {
                    return view;
                }
            }
        }
        return null;
    }

    /** The list with the id on screen, once it has rows. */
    public static RecyclerView shownList(MainActivity main, int id) {
        RecyclerView[] found = new RecyclerView[1];
        assertTrue("no list " + id, AppHost.runUntil(() -> {
            found[0] = (RecyclerView) visible(main, id);
            // Laid-out children are counted, not adapter items, so rows can be fetched as soon as
            // this returns.
            return found[0] != null && found[0].getChildCount() > 0;
        }, 10000));
        return found[0];
    }

    /** The list with the id in the view, once it has rows. */
    public static RecyclerView list(View parent, int id) {
        RecyclerView list = parent.findViewById(id);
        // The view is looked up once, not on each poll, so the list must already be inflated in
        // the parent.
        assertTrue("no rows in " + id, AppHost.runUntil(() -> list.getChildCount() > 0, 10000));
        return list;
    }

    public static View row(RecyclerView list, int position) {
        // Only holders that are currently laid out are found. A position scrolled off screen fails
        // the assertion.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return AppHost.text(row(list, position), id);
    }

    /**
     * Whether the backend shows the picture as liked by the user, in the gallery the query names
     * ("gallery_type_id=4" for the fans' gallery, "gallery_id=31" for an album).
     */
    public static boolean liked(Store.User user, String gallery, String pictureId) {
        String reply = request("services/gallery_pictures.php?action=10&page=0&" + gallery + "&user_id=" + user.id);
        int at = reply.indexOf("<picture id=\"" + pictureId + "\"");
        // Example: for Ana's id and "gallery_type_id=4", the fans' listing is searched for
        // <picture id="921". Only that element, up to its "/>", is checked for user_liked="1", so
        // another picture's flag cannot match.
        return at >= 0 && reply.substring(at, reply.indexOf("/>", at)).contains("user_liked=\"1\"");
    }

    /**
     * The wallpapers and stickers hub, opened from its cell of the More tab's menu, a second after
     * the main screen opened.
     */
    public static WallStickersHostFragment openWallpapersAndStickers(MainActivity main) {
        pass(1000);
        // The menu cell is found by its translated term, so the lookup follows the app's current
        // language.
        AppHost.openMenuCell(main, AppUtil.getTerm("menu_cell_wallpapers"));
        return fragment(main, WallStickersHostFragment.class);
    }

    /**
     * What the system's download manager does with a download the app asked for: it fetches the
     * file into the destination and announces the end of the download. The request is returned.
     */
    public static DownloadManager.Request finishDownload(long id) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        // The download id gives back the request the app enqueued. Its shadow exposes the source
        // Uri and the destination.
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(id);
        ShadowDownloadManager.ShadowRequest download = shadowOf(request);
        File file = new File(download.getDestination().getPath());
        // Parent folders are created first so that the copy can write the file.
        file.getParentFile().mkdirs();
        try (InputStream in = new URL(download.getUri().toString()).openStream()) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // The status is set before the broadcast, so a receiver that queries the download sees it
        // as finished. setPackage confines the broadcast to the app.
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id).setPackage(app.getPackageName()));
        return request;
    }

    /** The backend's answer to a request of the path (with its query). */
    public static String request(String path) {
        try {
            // The path is appended to the backend_url resource, and the whole reply is decoded as
            // UTF-8.
            return new String(new URL(RuntimeEnvironment.getApplication().getString(R.string.backend_url) + path)
                    .openStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Wrapping the IOException as unchecked lets the method be called from runUntil
            // lambdas, as liked() is.
            throw new UncheckedIOException(e);
        }
    }
}
