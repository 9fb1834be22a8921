/*
 * Drives the gallery screens end to end against the stub backend. Each test starts the main screen
 * as a user or a guest, then goes to the gallery tab or to a home strip. It acts on views the way
 * a finger would, then checks both the rows on screen and the records in the backend's store.
 * Lookups go through MediaScreens and AppHost, which poll until a fragment, view or list is ready,
 * so a fragment is asked for only after the tap that opens it. The helpers at the end open the
 * gallery, post an upload, feed the picker, double-tap and find home rows.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.AppHost.framesUntil;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.find;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.fragment;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.liked;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.list;
import static com.dravitro.cfpachuca.AppHost.pass;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.row;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.shown;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.shownList;
import static com.dravitro.cfpachuca.fragments.imagegallery.MediaScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.fragments.avatars.FaceArFragment;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.google.android.material.tabs.TabLayout;
import com.loginmodule.settings.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubs.backend.Store;

/** The photo gallery tab: the fans' gallery, the club's albums, likes and uploads. */
public class GalleryTest extends AppTest {

    @Test
    public void galleryTabShowsTheFansPicturesAndTheClubsAlbums() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        GalleryMainFragment gallery = openGallery(main);

        // shownList waits until the list is visible and has laid out at least one row, so the
        // count below is not read from a still-empty adapter.
        RecyclerView fans = shownList(main, R.id.rvUserPictures);
        assertEquals(2, fans.getAdapter().getItemCount());
        assertEquals("TuzoDeCorazon", text(fans, 0, R.id.tvNickname));

        TabLayout tabs = gallery.getView().findViewById(R.id.tabLayout);
        // Tab index 1 is the albums tab. The choice is saved, which is why Settings.getGalleryTab
        // reports "1" below.
        tabs.getTabAt(1).view.performClick();
        pass(500);
        RecyclerView albums = shownList(main, R.id.rvUserGalleryItems);
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("Pachuca 2-1 América", text(albums, 0, R.id.tvGalleryName));
        assertEquals("3", text(albums, 0, R.id.tvMoreCount));
        assertEquals("1", Settings.getGalleryTab(main));

        // an album opens with its name above its pictures, which have no author
        albums.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The click only schedules the dialog, so fragment() waits until it is resumed before its
        // view is used.
        GalleryImagesDialogFragment album = fragment(main, GalleryImagesDialogFragment.class);
        RecyclerView pictures = list(album.getView(), R.id.rvUserPictures);
        assertEquals(4, pictures.getAdapter().getItemCount());
        assertEquals(View.GONE, row(pictures, 1).findViewById(R.id.llUser).getVisibility());
        assertEquals("¡Gol de Rondón! #VamosTuzos", text(pictures, 1, R.id.tvDescription));
    }

    @Test
    public void doubleTapLikesAPictureAndAgainTakesTheLikeBack() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The user's record in the stub backend, looked up by the id the app saved at login, so
        // that likes can be checked on the server side as well as on screen.
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        openGallery(main);
        RecyclerView fans = shownList(main, R.id.rvUserPictures);

        doubleTap(row(fans, 0).findViewById(R.id.ivGalleryPicture));
        // the row takes the like back once it is bound again with the backend's answer
        assertTrue(AppHost.runUntil(() -> "1".equals(MyApplication.getInstance().get("imageLiked")), 10000));
        pass(100);
        assertEquals("1", text(fans, 0, R.id.tvReactionCount));
        // The taps went to row 0, whose picture is 921 in the fans' gallery (gallery_type_id=4).
        assertTrue(liked(ana, "gallery_type_id=4", "921"));

        doubleTap(row(fans, 0).findViewById(R.id.ivGalleryPicture));
        // Both the row and the backend must show the like withdrawn. Polling the two together
        // tolerates either one updating first.
        assertTrue(AppHost.runUntil(() -> text(fans, 0, R.id.tvReactionCount).equals("0")
                && !liked(ana, "gallery_type_id=4", "921"), 10000));
        // a double tap is a like, not a tap: no preview opened
        assertNull(find(main, ImagePreviewDialogFragment.class));
    }

    @Test
    public void homeStripsOpenThePreviewAndTheFansLineupGalleries() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        // The home list fills after start, so a second of app time passes before strip() scrolls
        // through it.
        pass(1000);
        RecyclerView home = main.findViewById(R.id.recycler);

        // the club's pictures: a tap opens the preview, whose like shows in the strip
        RecyclerView club = strip(home, R.id.gallery_new_txt);
        row(club, 1).performClick();
        ImagePreviewDialogFragment preview = fragment(main, ImagePreviewDialogFragment.class);
        View dialog = preview.getView();
        assertEquals(View.GONE, dialog.findViewById(R.id.llUser).getVisibility());
        // A short pass lets the dialog finish starting before the like tap.
        AppHost.pass(100);
        AppHost.tap(dialog.findViewById(R.id.llLikes));
        assertTrue(AppHost.runUntil(() -> liked(ana, "gallery_id=31", "902"), 10000));
        // the strip is bound again with the new count (or the home list is refreshed): looked up anew
        assertTrue(AppHost.runUntil(() -> {
            try {
                return text(strip(main.findViewById(R.id.recycler), R.id.gallery_new_txt), 1, R.id.tvReactionsLikes).equals("1");
            } catch (AssertionError notLaidOutYet) {
                return false;
            }
        }, 5000));
        preview.dismiss();

        // the fans' lineups: "full gallery" lists the lineup galleries, one opens with its pictures
        RecyclerView lineups = strip(home, R.id.gallery_title);
        // The "full gallery" link sits in an ancestor of the horizontal list, not inside it, so
        // parents are climbed until one contains the link.
        View strip = (View) lineups.getParent();
        while (strip.findViewById(R.id.see_full_gallery_txt) == null) {
            strip = (View) strip.getParent();
        }
        AppHost.tap(strip.findViewById(R.id.see_full_gallery_txt));
        GalleryLineupDialogFragment galleries = fragment(main, GalleryLineupDialogFragment.class);
        RecyclerView list = list(galleries.getView(), R.id.rvUserGalleryItems);
        // The stub data has one lineup gallery. Its three pictures include one by TuzoDeCorazon at
        // position 1.
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        GalleryImagesDialogFragment gallery = fragment(main, GalleryImagesDialogFragment.class);
        RecyclerView pictures = list(gallery.getView(), R.id.rvUserPictures);
        assertEquals(3, pictures.getAdapter().getItemCount());
        assertEquals("TuzoDeCorazon", text(pictures, 1, R.id.tvNickname));
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedAndShownFirst() throws Exception {
        // A real 64×48 JPEG is written so the upload has bytes to send. Its path is set as the
        // camera.stillImage system property before the app starts.
        File still = File.createTempFile("camara", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", still);
        System.setProperty("camera.stillImage", still.getPath());
        // Granting CAMERA up front keeps a permission prompt out of the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get(Settings.getUserR(main));
        // Coins are read before the upload so the reward of 5 is measured against this starting
        // value.
        int coins = ana.coins;
        openGallery(main);
        shownList(main, R.id.rvUserPictures);

        AppHost.tap(shown(main, R.id.fabUpload));
        TakePhotoGalleryFragment camera = fragment(main, TakePhotoGalleryFragment.class);
        // The condition is never true, so this is a 300 ms wait before the shutter tap.
        AppHost.runUntil(() -> false, 300);
        camera.getView().findViewById(R.id.rlRecord).performClick();
        UploadImageDialogFragment upload = fragment(main, UploadImageDialogFragment.class);
        TextView description = upload.getView().findViewById(R.id.etUserImageDescription);
        description.setText("En el Hidalgo #VamosTuzos");
        upload.getView().findViewById(R.id.btPost).performClick();

        // The wait needs both a stored media record and the dialog gone, so the list checks below
        // run after the dialog closed.
        assertTrue(AppHost.runUntil(() -> !backend.store().media.isEmpty() && !upload.isAdded(), 10000));
        // The store was empty before, so index 0 is this upload. Ana's user id and type "1"
        // identify it.
        Store.Media picture = backend.store().media.get(0);
        assertEquals(ana.id, picture.userId);
        assertEquals("1", picture.type);
        assertEquals("En el Hidalgo #VamosTuzos", picture.description);
        assertEquals(coins + 5, ana.coins);
        // the picture is served where its URL points
        byte[] served = new URL(picture.url).openStream().readAllBytes();
        assertTrue(served.length > 0);
        assertNull(find(main, TakePhotoGalleryFragment.class));
        // The fans' list has grown from two pictures to three, with Ana's first.
        RecyclerView fans = shownList(main, R.id.rvUserPictures);
        assertEquals(3, fans.getAdapter().getItemCount());
        assertEquals("Ana", text(fans, 0, R.id.tvNickname));
    }

    @Test
    public void aPictureThePickerHandsInIsUploaded() throws Exception {
        // The picked file lives in the app's external files folder, so it can be handed in as a
        // file Uri.
        File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "galeria.jpg");
        ImageIO.write(new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB), "jpg", picked);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        pickInCamera(main, picked);
        UploadImageDialogFragment upload = post(main, "Desde mi galería");
        assertTrue(framesUntil(() -> !backend.store().media.isEmpty() && !upload.isAdded(), 10000));

        assertEquals("Desde mi galería", backend.store().media.get(0).description);
        // the backend measured the picture it stored
        RecyclerView fans = shownList(main, R.id.rvUserPictures);
        // The fans' listing carries each picture's size. Width 80 and height 60 match the image
        // written above.
        assertTrue(MediaScreens.request("services/gallery_pictures.php?action=10&page=0&gallery_type_id=4&user_id="
                + Settings.getUserR(main)).contains("width=\"80\" height=\"60\""));
        assertEquals("Ana", text(fans, 0, R.id.tvNickname));
    }

    /**
     * Native graphics mode makes Robolectric render for real, which the AR scene view draws with.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anArPhotoWithAFaceFilterIsUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = startAsUser("ana@example.com", "Ana");
        openGallery(main);
        shownList(main, R.id.rvUserPictures);
        AppHost.tap(shown(main, R.id.fabUpload));
        TakePhotoGalleryFragment camera = fragment(main, TakePhotoGalleryFragment.class);
        // A non-null imageCapture means the camera is bound before the AR switch is tapped.
        assertTrue(AppHost.runUntil(() -> camera.imageCapture != null, 5000));
        // the AR view draws every frame: frames come only as time passes
        ShadowChoreographer.setPaused(true);
        // With the choreographer paused, each 16 ms of app time yields one frame, about 60 a
        // second, so framesUntil advances time for the AR view to draw.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));

        camera.getView().findViewById(R.id.buttonAR).performClick();
        RecyclerView filters = camera.getView().findViewById(R.id.rvAr);
        // The filters must have rows, and the AR view a non-zero width (which it gets only after
        // layout), before a filter is applied.
        assertTrue(framesUntil(() -> find(main, FaceArFragment.class) != null && filters.getChildCount() > 0
                && find(main, FaceArFragment.class).getArSceneView() != null
                && find(main, FaceArFragment.class).getArSceneView().getWidth() > 0, 5000));
        // The first filter is applied before the shutter, so the photo is taken with it.
        filters.getChildAt(0).performClick();
        camera.getView().findViewById(R.id.rlRecord).performClick();
        assertTrue(framesUntil(() -> find(main, UploadImageDialogFragment.class) != null, 5000));
        UploadImageDialogFragment upload = post(main, "Con el sombrero #Tuzos");
        assertTrue(framesUntil(() -> !backend.store().media.isEmpty() && !upload.isAdded(), 10000));

        assertEquals("Con el sombrero #Tuzos", backend.store().media.get(0).description);
        assertNull(find(main, TakePhotoGalleryFragment.class));
    }

    @Test
    public void aGuestIsAskedToLogInBeforeTheCameraOrALike() throws Exception {
        // A guest is signed in as no user, so both the upload button and a like must stop at the
        // login dialog.
        MainActivity main = startAsGuest();
        openGallery(main);
        RecyclerView fans = shownList(main, R.id.rvUserPictures);

        AppHost.tap(shown(main, R.id.fabUpload));
        // A 300 ms wait gives a camera fragment time to appear, so its absence below means it was
        // never opened.
        AppHost.runUntil(() -> false, 300);
        assertNull(find(main, TakePhotoGalleryFragment.class));
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login.isShowing());
        assertNotNull(login.findViewById(R.id.loginTitle));
        // The first login dialog is closed so that the dialog checked at the end is the one the
        // like tap opened. If the tap opened none, the latest dialog would be this closed one,
        // which is not showing.
        AppHost.tap(login.findViewById(R.id.ivX));

        AppHost.tap(row(fans, 0).findViewById(R.id.llLikes));
        AppHost.runUntil(() -> false, 500);
        assertEquals("0", text(fans, 0, R.id.tvReactionCount));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    //region helpers

    /** The gallery tab, a second after the main screen opened. */
    static GalleryMainFragment openGallery(MainActivity main) {
        // A second of app time lets the main screen finish loading before the gallery item is
        // tapped.
        pass(1000);
        main.findViewById(R.id.gallery).performClick();
        // The wait's result is not asserted, so the cast below is what stops the test if a
        // different fragment is current.
        AppHost.runUntil(() -> main.getCurrentFragment() instanceof GalleryMainFragment, 5000);
        return (GalleryMainFragment) main.getCurrentFragment();
    }

    /** The description written in the upload dialog, and posted. */
    private static UploadImageDialogFragment post(MainActivity main, String description) throws InterruptedException {
        // The dialog must be resumed, not just found, so that its view exists when the text is
        // set.
        assertTrue(framesUntil(() -> find(main, UploadImageDialogFragment.class) != null
                && find(main, UploadImageDialogFragment.class).isResumed(), 10000));
        UploadImageDialogFragment upload = find(main, UploadImageDialogFragment.class);
        upload.getView().<TextView>findViewById(R.id.etUserImageDescription).setText(description);
        upload.getView().findViewById(R.id.btPost).performClick();
        // The dialog is returned so the caller can wait for it to leave after the post.
        return upload;
    }

    /** The gallery's camera, where the picker's button hands in the file as the system picker would. */
    private static void pickInCamera(MainActivity main, File picked) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openGallery(main);
        shownList(main, R.id.rvUserPictures);
        AppHost.tap(shown(main, R.id.fabUpload));
        TakePhotoGalleryFragment camera = fragment(main, TakePhotoGalleryFragment.class);
        camera.getView().findViewById(R.id.buttonUpload).performClick();
        // Robolectric records the picker request instead of launching anything. It must be an
        // ACTION_GET_CONTENT started for a result.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The result is fed back as if the user chose the file: RESULT_OK with the file's Uri as
        // data.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    /** Two taps within the half second that tells a double tap from a tap. */
    private static void doubleTap(View view) {
        // The 100 ms gap falls inside the half second, so the second click counts as a double tap.
        // The 600 ms after it outlasts that window, so nothing is left pending for the next step.
        view.performClick();
        pass(100);
        view.performClick();
        pass(600);
    }

    /** The horizontal list of the home row whose title has the id, scrolled into view. */
    private static RecyclerView strip(RecyclerView home, int titleId) {
        // A one-slot array lets the lambda hand the found list out.
        RecyclerView[] found = new RecyclerView[1];
        assertTrue("no home row " + titleId, AppHost.runUntil(() -> {
            for (int i = 0; i < home.getAdapter().getItemCount() && found[0] == null; i++) {
                // Scrolling alone only requests a layout. Measuring and laying out at once with
                // the list's current size makes the holder at i exist in the same poll.
                home.scrollToPosition(i);
                home.measure(View.MeasureSpec.makeMeasureSpec(home.getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(home.getHeight(), View.MeasureSpec.EXACTLY));
                home.layout(home.getLeft(), home.getTop(), home.getRight(), home.getBottom());
                RecyclerView.ViewHolder holder = home.findViewHolderForAdapterPosition(i);
                // The first row holding the title view wins, and the loop condition stops the scan
                // there.
                if (holder != null && holder.itemView.findViewById(titleId) != null) {
                    found[0] = holder.itemView.findViewById(R.id.horizontal_recycler);
                }
            }
            // The strip counts as found only once it has child rows, so the caller can ask for a
            // row right away.
            return found[0] != null && found[0].getChildCount() > 0;
        }, 10000));
        return found[0];
    }

    //endregion helpers
}
