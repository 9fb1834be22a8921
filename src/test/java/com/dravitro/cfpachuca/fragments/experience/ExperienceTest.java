/*
 * Drives the experiences shop from the home screen. Each test first sets the user's points in the
 * backend's store, so it starts from a known balance. openExperiences waits for the first tab's
 * page, tagged f0, and experience and quantityShown read rows of that page. addToCart,
 * purchaseCompleted and confirmData step through buying. Every purchase passes the data
 * confirmation dialog and then a completed dialog, after which the list reloads the stock. The
 * tests read the store's user under key 1 as the signed-in user and check points both in the store
 * and on screen.
 */
package com.dravitro.cfpachuca.fragments.experience;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static com.dravitro.cfpachuca.AppHost.text;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static com.dravitro.cfpachuca.AppHost.shownRow;
import static com.dravitro.cfpachuca.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.CartDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.buyexperience.InfoConfirmationDialogFragment;
import com.dravitro.cfpachuca.fragments.experience.purchasehistory.PurchaseHistoryDialogFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

import stubs.backend.Store;

/**
 * The experiences shop: the experiences by category and their details, the cart,
 * buying with points after confirming the user's data, and the purchase history.
 */
public class ExperienceTest extends AppTest {

    @Test
    public void experiencesByCategoryAndTheirDetails() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // 0 points, since this test only browses.
        ExperienceHostFragment host = openExperiences(main, 0);

        TabLayout tabs = host.getView().findViewById(R.id.tabLayoutExperience);
        assertEquals(2, tabs.getTabCount());
        // Tab 1 is the Club category, and its label is read from the tab's custom view.
        assertEquals("Club", text(tabs.getTabAt(1).getCustomView(), R.id.tvTab));
        View vestidor = experience(host, 0);
        assertEquals("Visita al vestidor", text(vestidor, R.id.tvTitle));
        assertEquals("500", text(vestidor, R.id.tvPrice));
        // tvQuantity is the stock left, 3 for this experience.
        assertEquals("3", text(vestidor, R.id.tvQuantity));
        // The level line joins a translated prefix, a space and the required level's name.
        assertEquals(term("xp_only_for") + " Socio Oro", text(vestidor, R.id.tvLevelInfo));

        // Tapping the card opens the details in the host's child manager.
        tap(vestidor.findViewById(R.id.expCard));
        ExperienceDetailsDialogFragment details = shown(host.getChildFragmentManager(), ExperienceDetailsDialogFragment.class);
        assertEquals("Visita al vestidor", text(details.getView(), R.id.tv_title));
        assertEquals("Conoce el vestidor de los Tuzos en el Estadio Hidalgo antes del partido.", text(details.getView(), R.id.tv_desc));
    }

    @Test
    public void buyNowWithPointsAndSeeTheHistory() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get("1");
        // 800 points cover the experience at position 1. The balance of 600 checked below means it
        // costs 200.
        ExperienceHostFragment host = openExperiences(main, 800);

        tap(experience(host, 1).findViewById(R.id.btnBuy));
        // the user's data with readable hints; only the phone is changed before confirming
        InfoConfirmationDialogFragment confirmation = shown(host.getParentFragmentManager(), InfoConfirmationDialogFragment.class);
        View confirm = confirmation.getView().findViewById(R.id.btn_confirm);
        // Waits for both the button and the phone field, because the fields appear only after the
        // user's data loads. The fields are found by tag, not by id.
        assertTrue(waitFor(() -> confirm.getVisibility() == View.VISIBLE && confirmation.getView().findViewWithTag("reg_phone") != null, 5000));
        EditText phone = confirmation.getView().findViewWithTag("reg_phone");
        // The hints are the translated registration labels.
        assertEquals(term("reg_phone"), phone.getHint().toString());
        assertEquals(term("reg_name"), confirmation.getView().<EditText>findViewWithTag("reg_name").getHint().toString());
        phone.setText("7711234567");
        tap(confirm);
        Dialog done = purchaseCompleted();
        // Reads the profile from the backend to confirm that the phone changed in the confirmation
        // dialog was saved.
        assertTrue(AppTest.post("services/user_info.php", "key=YOUR_API_KEY&app_id=5&action=0&ts=1&user_id=" + ana.id
                + "&token=" + ana.token).contains("value=\"7711234567\""));
        assertEquals(600, ana.points);
        // The main screen's points badge follows the new balance: 800 − 200 = 600.
        assertEquals("600", text(main.getWindow().getDecorView(), R.id.tvPoints));
        tap(done.findViewById(R.id.btnOk));

        // the stock and the user's purchases come back with the list
        assertTrue(waitFor(() -> quantityShown(host, 1).equals("9"), 5000));
        tap(host.getView().findViewById(R.id.ivHistory));
        PurchaseHistoryDialogFragment history = shown(main.getSupportFragmentManager(), PurchaseHistoryDialogFragment.class);
        RecyclerView purchases = history.getView().findViewById(R.id.rv_history_items);
        // One purchase, so the history lists exactly one row.
        assertTrue(waitFor(() -> count(purchases) == 1, 5000));
        assertEquals("Foto en la cancha", text(row(purchases, 0), R.id.tv_xp_title));
        assertEquals(term("xp_history_bought"), text(row(purchases, 0), R.id.tv_status_value));
        row(purchases, 0).performClick();
        ExperienceDetailsDialogFragment details = shown(main.getSupportFragmentManager(), ExperienceDetailsDialogFragment.class);
        assertEquals("Foto en la cancha", text(details.getView(), R.id.tv_title));
        // Opened from the history, the buy button is INVISIBLE, not GONE, so it still takes its
        // space.
        assertEquals(View.INVISIBLE, details.getView().findViewById(R.id.btn_buy).getVisibility());
    }

    @Test
    public void cartBuysWhatItHolds() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get("1");
        ExperienceHostFragment host = openExperiences(main, 800);
        // Cart: one experience at 500 and two at 200, so 900, which is above the 800 balance.
        addToCart(host, 0);
        addToCart(host, 1);
        addToCart(host, 1);
        // The badge counts every item, duplicates included: 3.
        assertEquals("3", text(host.getView(), R.id.tvCartValue));

        tap(host.getView().findViewById(R.id.ivCart));
        CartDialogFragment cart = shown(main.getSupportFragmentManager(), CartDialogFragment.class);
        assertEquals("900", text(cart.getView(), R.id.tv_total_price));
        // Taken before the tap so the list records what the tap shows.
        List<String> messages = messages(cart.getView().findViewById(R.id.rlNotification));
        tap(cart.getView().findViewById(R.id.btn_buy));
        // Only the not-enough-points message appears, and nothing is bought.
        assertEquals(List.of(term("err_not_enough_points")), messages);

        RecyclerView items = cart.getView().findViewById(R.id.rv_cart_items);
        // Row 0 is the 500 experience. Deleting it leaves 2 × 200 = 400, which 800 covers.
        row(items, 0).findViewById(R.id.iv_delete).performClick();
        AppHost.runUntil(() -> false, 200);
        assertEquals("400", text(cart.getView(), R.id.tv_total_price));
        tap(cart.getView().findViewById(R.id.btn_buy));
        // A cart purchase also goes through the data confirmation, which is left unchanged here.
        confirmData(cart);
        tap(purchaseCompleted().findViewById(R.id.btnOk));
        // 800 − 400 = 400, and the stock for position 1 drops by two to 8.
        assertEquals(400, ana.points);
        assertTrue(waitFor(() -> quantityShown(host, 1).equals("8"), 5000));
        // The cart is empty after the purchase, so its badge is hidden.
        assertEquals(View.INVISIBLE, host.getView().findViewById(R.id.tvCartValue).getVisibility());
    }

    @Test
    public void stockAndLimitsAreKept() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.get("1");
        // 2000 points, so only stock and per-user limits can stop a purchase.
        ExperienceHostFragment host = openExperiences(main, 2000);

        // sold out: the signed ball
        ((TabLayout) host.getView().findViewById(R.id.tabLayoutExperience)).getTabAt(1).select();
        // The second tab's page is tagged f1 and exists only once that tab is selected.
        assertTrue(waitFor(() -> host.getChildFragmentManager().findFragmentByTag("f1") != null
                && host.getChildFragmentManager().findFragmentByTag("f1").getView() != null, 5000));
        RecyclerView club = host.getChildFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.rv_experiences);
        List<String> messages = messages(host.getView().findViewById(R.id.rlNotification));
        // The club tab's first item is sold out, so adding it to the cart shows the expired-item
        // message.
        tap(shownRow(club, 0).findViewById(R.id.btnAddToCart));
        assertEquals(List.of(term("err_item_expired")), messages);
        ((TabLayout) host.getView().findViewById(R.id.tabLayoutExperience)).getTabAt(0).select();
        // Back on the first tab, the loop runs 300 ms so its page is ready again.
        AppHost.runUntil(() -> false, 300);

        // one visit to the dressing room a user: in the cart, then bought at once, then the cart
        addToCart(host, 0);
        tap(experience(host, 0).findViewById(R.id.btnBuy));
        confirmData(host);
        tap(purchaseCompleted().findViewById(R.id.btnOk));
        assertEquals(1500, ana.points);
        // The stock of 3 seen in the first test drops to 2.
        assertTrue(waitFor(() -> quantityShown(host, 0).equals("2"), 5000));
        tap(host.getView().findViewById(R.id.ivCart));
        CartDialogFragment cart = shown(main.getSupportFragmentManager(), CartDialogFragment.class);
        RecyclerView items = cart.getView().findViewById(R.id.rv_cart_items);
        // The visit still in the cart now carries the per-user limit error with a limit of 1.
        assertTrue(waitFor(() -> count(items) > 0
                && text(row(items, 0), R.id.tv_error).equals("Puedes comprar esta experiencia 1 vez/veces, en total"), 5000));
        // Still 1500, so the cart did not buy past the limit.
        assertEquals(1500, ana.points);
    }

    private ExperienceHostFragment openExperiences(MainActivity main, int points) {
        // the start-up of the main screen is over (its reward toast, a moment later)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Written to the store, so the shop reads this balance when it loads.
        backend.store().users.get("1").points = points;
        main.findViewById(R.id.iv_experience).performClick();
        ExperienceHostFragment host = shown(main.getSupportFragmentManager(), ExperienceHostFragment.class);
        // The first page's view must exist, because every row helper reads it.
        assertTrue(waitFor(() -> host.getChildFragmentManager().findFragmentByTag("f0") != null
                && host.getChildFragmentManager().findFragmentByTag("f0").getView() != null, 5000));
        return host;
    }

    /** The row of the first tab's experience at the position. */
    private static View experience(ExperienceHostFragment host, int position) {
        Fragment page = host.getChildFragmentManager().findFragmentByTag("f0");
        RecyclerView list = page.getView().findViewById(R.id.rv_experiences);
        // Runs the loop for up to 2 s until the list has more rows than the position asks for.
        assertTrue(AppHost.runUntil(() -> count(list) > position, 2000));
        return shownRow(list, position);
    }

    /** The stock the first tab shows for its experience at the position; "" while it loads. */
    private static String quantityShown(ExperienceHostFragment host, int position) {
        Fragment page = host.getChildFragmentManager().findFragmentByTag("f0");
        // Returns an empty string while the page or its view is missing, so waitFor can poll this
        // through a reload.
        if (page == null || page.getView() == null) {
            return "";
        }
        RecyclerView list = page.getView().findViewById(R.id.rv_experiences);
        // Also empty while the list has too few rows.
        return count(list) > position ? text(row(list, position), R.id.tvQuantity) : "";
    }

    private static void addToCart(ExperienceHostFragment host, int position) {
        tap(experience(host, position).findViewById(R.id.btnAddToCart));
        // the button takes taps again after a second; the cart's badge follows the flying circle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHost.runUntil(() -> false, 100);
    }

    /** The dialog that tells of a purchase, once the backend's answer is in. */
    private static Dialog purchaseCompleted() {
        // The latest dialog is matched by its title text, since another dialog may be latest until
        // the backend answers.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle) != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvTitle).equals(term("xp_purchase_title")), 5000));
        return ShadowDialog.getLatestDialog();
    }

    /** The user's data as the backend has it, confirmed unchanged. */
    private static void confirmData(Fragment opener) {
        // The confirmation is shown in the opener's parent manager.
        InfoConfirmationDialogFragment confirmation = shown(opener.getParentFragmentManager(), InfoConfirmationDialogFragment.class);
        View confirm = confirmation.getView().findViewById(R.id.btn_confirm);
        // The button becomes visible only after the user's data has loaded, so tapping earlier
        // would do nothing.
        assertTrue(waitFor(() -> confirm.getVisibility() == View.VISIBLE, 5000));
        tap(confirm);
    }

}
