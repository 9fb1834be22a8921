/*
 * Drives the running MainActivity to the profile screens and waits until a fragment is really
 * shown. openOwnProfile taps the header avatar and hands over to profileOf. profileOf uses await,
 * which polls the whole fragment tree through find. Once a matching ProfileHolderFragment has a
 * view, profileOf reads its private binding and waits for the main info block to appear. Each wait
 * fails the test through assertTrue after 10 seconds, so callers get a shown result or an
 * assertion error.
 */
package com.dravitro.cfpachuca.fragments.profile;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
        // Null matches the holder opened with no selected user id.
        return profileOf(main, null);
    }

    /** The profile of the user (null: one's own) once its data has arrived. */
    public static FragmentProfileHolderBinding profileOf(MainActivity main, String userId) {
        // Objects.equals lets a null userId match a holder whose selected_user_id is absent.
        // requireArguments throws if a holder has no arguments bundle at all.
        ProfileHolderFragment holder = await(main, fragment -> fragment instanceof ProfileHolderFragment
                && Objects.equals(fragment.requireArguments().getString("selected_user_id"), userId));
        FragmentProfileHolderBinding binding = ReflectionHelpers.getField(holder, "binding");
        // The main info block turning visible is taken as the sign that the profile data has
        // arrived.
        assertTrue(AppHost.runUntil(() -> binding.llMainInfo.getVisibility() == View.VISIBLE, 10000));
        return binding;
    }

    /** The fragment of the type, once the app shows it. */
    public static <T extends Fragment> T await(MainActivity main, Class<T> type) {
        return await(main, type::isInstance);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T await(MainActivity main, Predicate<Fragment> which) {
        // A one-element array lets the polling lambda hand out the match, since a lambda can't
        // assign a local variable.
        Fragment[] found = new Fragment[1];
        // A match without a view yet keeps the loop polling.
        assertTrue("fragment not shown", AppHost.runUntil(
                () -> (found[0] = find(main.getSupportFragmentManager(), which)) != null && found[0].getView() != null, 10000));
        return (T) found[0];
    }

    /** The first fragment that matches, searched in the manager and its fragments' children. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T find(FragmentManager manager, Predicate<Fragment> which) {
        // The search is depth-first in manager order, and each fragment is tested before its
        // children. An outer match therefore hides any matching fragment nested inside it.
        for (Fragment fragment : manager.getFragments()) {
            if (which.test(fragment)) {
                return (T) fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager(), which);
            if (child != null) {
                return (T) child;
            }
        }
        // Returns null when nothing here or below matches, including when the manager is empty.
        return null;
    }
}
