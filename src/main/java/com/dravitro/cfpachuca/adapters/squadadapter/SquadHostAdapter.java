/*
 * Supplies one SquadFragment page for each entry of screens: page n takes the key at index n of
 * screenIndexes and passes that key along with its TeamCategories.
 */
package com.dravitro.cfpachuca.adapters.squadadapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qualania.network.maindata.clubteams.TeamCategories;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class SquadHostAdapter extends FragmentStateAdapter {

    private LinkedHashMap<String, TeamCategories> screens;
    private ArrayList<String> screenIndexes;

    public SquadHostAdapter(Fragment fragment, LinkedHashMap<String, TeamCategories> screens, ArrayList<String> screenIndexes) {
        super(fragment);
        this.screens = screens;
        this.screenIndexes = screenIndexes;
    }

    @Override
    public Fragment createFragment(int position) {
        // screenIndexes must hold at least screens.size() keys in page order, because the page
        // count comes from screens while the key for each page comes from screenIndexes.
        return SquadFragment.newInstance(screenIndexes.get(position), screens.get(screenIndexes.get(position)));
    }

    @Override
    public int getItemCount() {
        return screens.size();
    }
}
