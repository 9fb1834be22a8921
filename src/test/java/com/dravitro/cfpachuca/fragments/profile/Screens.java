package com.dravitro.cfpachuca.fragments.profile;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentProfileHolderBinding;

import org.robolectric.util.ReflectionHelpers;

import java.util.Objects;
import java.util.function.Predicate;

/** Finding the screens of the profile and the avatar editor that the app shows. */
public final class Screens {

    private Screens() {
    }

    /** The header avatar opens the own profile; its data has arrived. */
    public static FragmentProfileHolderBinding openOwnProfile(MainActivity main) {
        main.findViewById(R.id.ivUserAvatar).performClick();
        return profileOf(main, null);
    }

    /** The profile of the user (null: one's own) once its data has arrived. */
    public static FragmentProfileHolderBinding profileOf(MainActivity main, String userId) {
        ProfileHolderFragment holder = await(main, fragment -> fragment instanceof ProfileHolderFragment
                && Objects.equals(fragment.requireArguments().getString("selected_user_id"), userId));
        FragmentProfileHolderBinding binding = ReflectionHelpers.getField(holder, "binding");
        assertTrue(AppHost.runUntil(() -> binding.llMainInfo.getVisibility() == View.VISIBLE, 10000));
        return binding;
    }

    /**
     * Taps the control as a finger does, once its screen is drawn, the screens' changes (300 ms)
     * are over and the control takes taps again (a tap keeps some a second from the next one);
     * then the screen draws its next frame (a click waits for it while a redraw is due).
     */
    public static void tap(View control) {
        AppHost.waitFor(() -> control.isShown() && control.getHeight() > 0 && control.isEnabled(), 5000);
        AppHost.pass(300);
        AppHost.tap(control);
        AppHost.pass(16);
    }

    /** The row of the list at the position, as the list shows it on the screen. */
    public static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        assertTrue("no row " + position, AppHost.waitFor(() -> (holder[0] = list.findViewHolderForAdapterPosition(position)) != null
                && holder[0].itemView.getHeight() > 0, 5000));
        return holder[0].itemView;
    }

    /** The fragment of the type, once the app shows it. */
    public static <T extends Fragment> T await(MainActivity main, Class<T> type) {
        return await(main, type::isInstance);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T await(MainActivity main, Predicate<Fragment> which) {
        Fragment[] found = new Fragment[1];
        assertTrue("fragment not shown", AppHost.runUntil(
                () -> (found[0] = find(main.getSupportFragmentManager(), which)) != null && found[0].getView() != null, 10000));
        return (T) found[0];
    }

    /** The first fragment that matches, searched in the manager and its fragments' children. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager manager, Predicate<Fragment> which) {
        for (Fragment fragment : manager.getFragments()) {
            if (which.test(fragment)) {
                return (T) fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager(), which);
            if (child != null) {
                return (T) child;
            }
        }
        return null;
    }
}
