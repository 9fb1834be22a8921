/*
 * Robolectric tests that drive the avatar editor through the app as a signed-in user and check
 * what the stub backend stores and serves. Each test signs in, opens the editor from the own
 * profile, and picks a kind through the helpers. The helpers lay out the RecyclerViews by hand and
 * wait for screens inside the profile dialog's child fragment manager. Checks then read the
 * backend's live user record and the bytes served at the stored avatar URL. The screens' private
 * fields named binding are read by reflection, so those field names are part of what the tests
 * rely on.
 */
package com.dravitro.cfpachuca.fragments.avatars;

import static com.dravitro.cfpachuca.AppHost.framesUntil;
import static com.dravitro.cfpachuca.fragments.profile.Screens.await;
import static com.dravitro.cfpachuca.fragments.profile.Screens.find;
import static com.dravitro.cfpachuca.fragments.profile.Screens.openOwnProfile;
import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentArAvatarBinding;
import com.dravitro.cfpachuca.databinding.FragmentAvatarHolderBinding;
import com.dravitro.cfpachuca.databinding.FragmentFaceAvatarBinding;
import com.dravitro.cfpachuca.databinding.FragmentJerseyAvatarBinding;
import com.dravitro.cfpachuca.databinding.FragmentMaleFemaleBinding;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.loginmodule.settings.Settings;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.List;

import stubs.backend.Store;

/** The avatar editor: the kinds, face builder and its shop, jersey, photo, AR. */
@Config(qualifiers = "h1600dp")
public class AvatarTest extends AppTest {

    @Test
    public void theEditorOffersFourKindsOfAvatar() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        FragmentAvatarHolderBinding kinds = openEditor(main);

        // The other tests open page 0 as the face kind, 1 as the jersey, 2 as the photo and 3 as
        // AR, so four pages is the whole set.
        assertEquals(4, kinds.rvAvatarsType.getAdapter().getItemCount());
        page(kinds, 0).performClick();
        assertNotNull(awaitInEditor(main, FaceAvatarFragment.class));

        // back returns to the kinds, where "not now" closes the editor
        awaitInEditor(main, AvatarFragment.class).getChildFragmentManager().popBackStackImmediate();
        // The holder and its binding are looked up again after the pop instead of reusing the
        // earlier binding.
        tap(openEditorKinds(main).skipForNow);
        // Closing is seen only as the application-wide value under avatarFragment turning null,
        // polled for up to 5 s.
        assertTrue(AppHost.runUntil(() -> MyApplication.getInstance().get("avatarFragment") == null, 5000));
    }

    @Test
    public void aFaceSavedAsAvatarIsServedAndRewarded() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user(main);
        // The balance is read before saving so the reward is checked as a difference: with 100
        // coins before, 120 are expected after.
        int coins = ana.coins;
        FragmentMaleFemaleBinding face = openFaceBuilder(main);

        // the free cap (item 101) goes on the face
        item(face, 0).performClick();
        // The first child of mainLayout is the layer for the cap; its drawable arrives
        // asynchronously, so the test waits for it before saving.
        ImageView layer = (ImageView) face.mainLayout.getChildAt(0);
        assertTrue(AppHost.runUntil(() -> layer.getDrawable() != null, 10000));
        tap(face.save);

        assertTrue(AppHost.runUntil(() -> !ana.avatarUrl.isEmpty(), 10000));
        // startsWith rather than equals lets the URL the app keeps carry extra text after the
        // backend's URL.
        assertTrue(AppHost.runUntil(() -> Settings.getUserAvatarImageUrl(main).startsWith(ana.avatarUrl), 10000));
        assertEquals(coins + 20, ana.coins);
        assertTrue(served(ana.avatarUrl).length > 0);
        // The latest dialog is the reward popup, and its coin label must match the 20 added to the
        // wallet.
        Dialog reward = ShadowDialog.getLatestDialog();
        assertEquals("20", reward.<TextView>findViewById(R.id.tv_general_coins).getText().toString());
    }

    @Test
    public void aSaveBeforeTheLayerHasLoadedLeavesSaveUsable() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user(main);
        FragmentMaleFemaleBinding face = openFaceBuilder(main);
        // as in a fresh start of the app, no picture is kept in memory (Glide's memory outlives a test)
        Glide.get(main).clearMemory();

        // the cap goes on and save is pressed while its picture is still on its way
        item(face, 0).performClick();
        ImageView layer = (ImageView) face.mainLayout.getChildAt(0);
        // A null drawable here proves the save below really happens before the picture has loaded.
        assertNull(layer.getDrawable());
        face.save.performClick();
        // The early press must leave the button clickable, or the later save could never be sent.
        assertTrue(face.save.isClickable());

        // once the picture is there, save sends the avatar
        assertTrue(AppHost.runUntil(() -> layer.getDrawable() != null, 10000));
        tap(face.save);
        assertTrue(AppHost.runUntil(() -> !ana.avatarUrl.isEmpty(), 10000));
    }

    @Test
    public void aPricedFaceItemIsBoughtWithPoints() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user(main);
        // The balance is set on the stub user before the builder opens: 70 minus the hat's 50
        // leaves the 20 checked below.
        ana.points = 70;
        FragmentMaleFemaleBinding face = openFaceBuilder(main);

        // the hat (item 102) costs 50 points
        item(face, 1).performClick();
        // The latest dialog is the purchase confirmation; its save button confirms the buy.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.save));

        // The new balance shows up in the application-wide value virtualPoints, as a string.
        assertTrue(AppHost.runUntil(() -> "20".equals(MyApplication.getInstance().get("virtualPoints")), 10000));
        assertEquals(20, ana.points);
        assertEquals("20", face.tvCoinsAmount.getText().toString());
        // The bought hat becomes the single layer on the face.
        assertEquals(1, face.mainLayout.getChildCount());

        // once bought, it is not paid again
        assertEquals(View.VISIBLE, item(face, 1).findViewById(R.id.purchased).getVisibility());
    }

    @Test
    public void anItemDearerThanTheBalanceIsRefused() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user(main);
        // 30 is below the hat's 50, so the buy must be refused.
        ana.points = 30;
        FragmentMaleFemaleBinding face = openFaceBuilder(main);

        item(face, 1).performClick();
        // The list is taken before the tap so that the notification shown after it is recorded.
        List<String> messages = messages(face.rlSplashScreenMessageNotification);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.save));

        assertTrue(AppHost.runUntil(() -> !messages.isEmpty(), 10000));
        assertEquals(term("err_not_enough_points"), messages.get(0));
        assertEquals(30, ana.points);
        // On refusal neither the balance nor the face changes: still 30 points and no layer.
        assertEquals(0, face.mainLayout.getChildCount());
    }

    @Test
    public void aJerseyWithNameAndNumberBecomesTheAvatar() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user(main);
        page(openEditor(main), 1).performClick();
        JerseyAvatarFragment jerseyScreen = awaitInEditor(main, JerseyAvatarFragment.class);
        // The jersey screen's binding is read by reflection to reach its pager, fields and save
        // button.
        FragmentJerseyAvatarBinding jersey = ReflectionHelpers.getField(jerseyScreen, "binding");
        frames();
        // 800 ms after the shirt loads, the name's and number's boxes of the seed (pixels of the
        // shirt) are placed on it
        View[] page = new View[1];
        // The one-element array lets the lambda hand back the page it found; a width above 0 shows
        // the boxes were sized.
        assertTrue(AppHost.waitFor(() -> (page[0] = jersey.viewPager.findViewWithTag("my_view0")) != null
                && page[0].findViewById(R.id.txt_number).getLayoutParams().width > 0, 10000));
        // Another 100 ms of looper time lets the boxes settle before their window positions are
        // read.
        frames();
        ImageView shirt = page[0].findViewById(R.id.image);
        int[] shirtAt = new int[2];
        shirt.getLocationInWindow(shirtAt);
        for (int id : new int[] {R.id.txt_name, R.id.txt_number}) {
            View box = page[0].findViewById(id);
            int[] at = new int[2];
            box.getLocationInWindow(at);
            // Each box must lie inside the shirt's rectangle in window coordinates: with the shirt
            // at x 100 and 500 wide, a box at x 150 and 200 wide ends at 350, within 600.
            assertTrue(box.getWidth() > 0 && at[0] >= shirtAt[0] && at[1] >= shirtAt[1]
                    && at[0] + box.getWidth() <= shirtAt[0] + shirt.getWidth() && at[1] + box.getHeight() <= shirtAt[1] + shirt.getHeight());
        }

        // a number alone is not enough
        jersey.editNumber.setText("10");
        // With the name still empty, save stays disabled.
        assertFalse(jersey.save.isEnabled());
        jersey.editName.setText("ANA");
        jersey.editNumber.setText("10");
        assertTrue(jersey.save.isEnabled());
        tap(jersey.save);

        assertTrue(AppHost.runUntil(() -> !ana.avatarUrl.isEmpty(), 10000));
        assertTrue(served(ana.avatarUrl).length > 0);
    }

    @Test
    public void aPhotoFromTheGalleryBecomesTheAvatar() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user(main);
        page(openEditor(main), 2).performClick();
        PhotoAvatarFragment photo = awaitInEditor(main, PhotoAvatarFragment.class);
        frames();

        // The upload tap starts an ACTION_PICK activity for a result, which the test answers with
        // the file's Uri as the gallery would.
        tap(photo.requireView().findViewById(R.id.upload_photo_linear));
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(pictureInGallery()));
        // image_holder turns visible once the picked picture is on screen, and only then is save
        // tapped.
        assertTrue(AppHost.runUntil(() -> photo.requireView().findViewById(R.id.image_holder).getVisibility() == View.VISIBLE, 5000));
        frames();
        tap(photo.requireView().findViewById(R.id.save));

        assertTrue(AppHost.runUntil(() -> !ana.avatarUrl.isEmpty(), 10000));
        assertTrue(served(ana.avatarUrl).length > 0);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anArPhotoWithAFilterBecomesTheAvatar() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user(main);
        // Camera permission is granted before the AR kind opens, so it is never requested.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View arPage = page(openEditor(main), 3);
        // the AR view draws every frame: frames come only as time passes
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        arPage.performClick();
        // The AR screen is found with Screens.await on the activity rather than inside the profile
        // dialog.
        ArAvatarFragment ar = await(main, ArAvatarFragment.class);
        FragmentArAvatarBinding binding = ReflectionHelpers.getField(ar, "binding");
        frames();

        // The first entry of the horizontal list is the filter chosen.
        binding.horizontalRecycler.getChildAt(0).performClick();
        tap(binding.takePhoto);

        // framesUntil advances frames until the AR screen is no longer added; by then the avatar
        // URL must be served.
        assertTrue(framesUntil(() -> !ar.isAdded(), 10000));
        assertTrue(served(ana.avatarUrl).length > 0);
    }

    /** A picture the user picks in the device's gallery: a plain JPEG square. */
    private static Uri pictureInGallery() throws Exception {
        // A new BufferedImage starts with every pixel at zero, so the 400 by 400 square is black.
        java.awt.image.BufferedImage square = new java.awt.image.BufferedImage(400, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // The file is written in the app's external files directory before its Uri is handed to
        // the app.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "galeria.jpg");
        javax.imageio.ImageIO.write(square, "jpg", file);
        return Uri.fromFile(file);
    }

    /** A few frames pass: the dialogs' windows are laid out. */
    private static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private Store.User user(MainActivity main) {
        // The key is the user id the app keeps in Settings; the record is read again later, so
        // assertions see the backend's changes to it.
        return backend.store().users.get(Settings.getUserR(main));
    }

    /** The bytes the backend serves at the URL (the avatar it stored). */
    private byte[] served(String url) throws Exception {
        // A real request to the URL; a missing avatar fails here or yields no bytes.
        return new java.net.URL(url).openStream().readAllBytes();
    }

    /** Own profile, then its avatar: the editor's kinds. */
    private static FragmentAvatarHolderBinding openEditor(MainActivity main) {
        tap(openOwnProfile(main).ivUserAvatar);
        return openEditorKinds(main);
    }

    private static FragmentAvatarHolderBinding openEditorKinds(MainActivity main) {
        AvatarHolderFragment holder = awaitInEditor(main, AvatarHolderFragment.class);
        FragmentAvatarHolderBinding kinds = ReflectionHelpers.getField(holder, "binding");
        // Laying out the kinds list makes its page views exist before page looks them up.
        layOut(kinds.rvAvatarsType);
        return kinds;
    }

    private static FragmentMaleFemaleBinding openFaceBuilder(MainActivity main) {
        page(openEditor(main), 0).performClick();
        FragmentFaceAvatarBinding gender = ReflectionHelpers.getField(awaitInEditor(main, FaceAvatarFragment.class), "binding");
        // Choosing male opens the face builder, whose item list is laid out before use.
        tap(gender.maleLinear);
        FragmentMaleFemaleBinding face = ReflectionHelpers.getField(awaitInEditor(main, MaleFemaleFragment.class), "binding");
        layOut(face.items);
        return face;
    }

    private static View page(FragmentAvatarHolderBinding kinds, int index) {
        kinds.rvAvatarsType.scrollToPosition(index);
        layOut(kinds.rvAvatarsType);
        // findViewByPosition gives null for a position not laid out, hence the scroll and the
        // layout just before.
        return kinds.rvAvatarsType.getLayoutManager().findViewByPosition(index);
    }

    private static View item(FragmentMaleFemaleBinding face, int index) {
        face.items.scrollToPosition(index);
        layOut(face.items);
        // As in page: scroll, lay out, then take the item's view, or null if it was not laid out.
        return face.items.getLayoutManager().findViewByPosition(index);
    }

    private static void layOut(RecyclerView list) {
        // Measured at exactly 1080 wide and at most 1920 high, then placed at its measured height,
        // so children exist without waiting for a layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** A screen of the avatar editor that the profile opened (the one of the start-up prompt aside). */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T awaitInEditor(MainActivity main, Class<T> type) {
        // The editor lives in the child fragment manager of the fragment tagged profile_dialog;
        // without that fragment this line fails.
        FragmentManager profile = main.getSupportFragmentManager().findFragmentByTag("profile_dialog").getChildFragmentManager();
        // A one-element array lets the lambda store the fragment it found.
        T[] found = (T[]) new Fragment[1];
        assertTrue(type.getSimpleName() + " not shown", AppHost.runUntil(
                () -> (found[0] = find(profile, type::isInstance)) != null && found[0].getView() != null, 10000));
        return found[0];
    }
}
