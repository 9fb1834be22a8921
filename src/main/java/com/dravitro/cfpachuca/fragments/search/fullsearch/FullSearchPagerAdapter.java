/*
 * Supplies the three result tabs of the full search pager: hashtags, users and media fragments,
 * each built from the result section it was given. updateData finds the live fragment for a
 * position and hands it the new page. It also replaces the stored section, so a fragment created
 * later for that position starts from the newest page.
 */
package com.dravitro.cfpachuca.fragments.search.fullsearch;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.cfpachuca.fragments.search.SearchInterface;
import com.dravitro.cfpachuca.fragments.search.models.Hashtags;
import com.dravitro.cfpachuca.fragments.search.models.MediaList;
import com.dravitro.cfpachuca.fragments.search.models.Search;
import com.dravitro.cfpachuca.fragments.search.models.UsersSearch;

public class FullSearchPagerAdapter extends FragmentStateAdapter {

    private Hashtags hashtags;
    private UsersSearch usersSearch;
    private MediaList mediaList;
    private Context context;
    private FragmentManager fragmentManager;
    private SearchInterface searchInterface;

    /**
     * The fragment manager is kept and also passed to super, because updateData looks up this
     * adapter's fragments in it by tag.
     */
    public FullSearchPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                                  Hashtags hashtags, UsersSearch usersSearch, MediaList mediaList,
                                  Context context, SearchInterface searchInterface) {
        super(fragmentManager, lifecycle);
        this.hashtags = hashtags;
        this.usersSearch = usersSearch;
        this.mediaList = mediaList;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.searchInterface = searchInterface;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The positions match the count of 3 from getItemCount, and the dialog maps its tabs and
        // filters with the same 0, 1, 2 order.
        switch (position) {
            case 0:
                return new HashtagsFragment(hashtags, context, searchInterface);
            case 1:
                return new UsersFragment(usersSearch, context, searchInterface);
            case 2:
                return new MediaFragment(mediaList, context, searchInterface);
        }
        return null;
    }

    public void updateData(Search data, int position) {
        // FragmentStateAdapter tags its fragments as "f" + item id
        Fragment fragment = fragmentManager.findFragmentByTag("f" + getItemId(position));
        // Item ids equal positions here, so position 1 finds the tag f1. When no fragment exists
        // for that position yet, the page is not delivered and the stored section is left
        // unchanged.
        if (fragment != null) {
            // The fragment's type, not the position, decides which section of data it receives.
            if (fragment instanceof HashtagsFragment) {
                hashtags = data.getHashtags();
                ((HashtagsFragment) fragment).updateData(hashtags);
            } else if (fragment instanceof UsersFragment) {
                usersSearch = data.getUsers();
                ((UsersFragment) fragment).updateData(usersSearch);
            } else if (fragment instanceof MediaFragment) {
                mediaList = data.getMediaList();
                ((MediaFragment) fragment).updateData(mediaList);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Fixed at three tabs, matching the three custom tab views the dialog attaches.
        return 3;
    }
}
