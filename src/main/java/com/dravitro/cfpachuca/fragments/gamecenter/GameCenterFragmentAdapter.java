/*
 * Feeds a ViewPager2 with one GameCenterFragment per ClubEvents entry. All fragments are built up
 * front in the constructor, each paired by index with an opened-tab flag read from the app-wide
 * store. createFragment hands back those same instances, and updateData refreshes the shared list
 * and passes each new entry to the fragment at the same index.
 */
package com.dravitro.cfpachuca.fragments.gamecenter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qualania.network.maindata.homepage.widgetpojo.ClubEvents;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class GameCenterFragmentAdapter extends FragmentStateAdapter {

    private ArrayList<ClubEvents> processedClubEventsList;
    private ArrayList<GameCenterFragment> fragments;
    private ArrayList<Boolean> openedTabsList;

    public GameCenterFragmentAdapter(@NonNull Fragment fragment, ArrayList<ClubEvents> processedDataList) {
        super(fragment);
        this.processedClubEventsList = processedDataList;
        // The opened-tab flags must have at least one entry per data item, since they are read by
        // the same index.
        openedTabsList = (ArrayList) MyApplication.getInstance().get(AppConstants.gameCenterOpenedTabsList);

        fragments = new ArrayList<>();
        for (int i = 0; i < processedDataList.size(); i++) {
            fragments.add(new GameCenterFragment(processedDataList.get(i), openedTabsList.get(i)));
        }

    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return processedClubEventsList.size();
    }

    public void updateData(ArrayList<ClubEvents> newData) {
        // Cleared and refilled in place, so the list passed to the constructor and the one
        // returned by getOldData change as well.
        processedClubEventsList.clear();
        processedClubEventsList.addAll(newData);

        // No fragments are added here, so newData must not be longer than the list the adapter was
        // built with.
        for (int i = 0; i < processedClubEventsList.size(); i++) {
            fragments.get(i).updateData(newData.get(i));
        }
    }

    public ArrayList<ClubEvents> getOldData() {
        return processedClubEventsList;
    }
}
