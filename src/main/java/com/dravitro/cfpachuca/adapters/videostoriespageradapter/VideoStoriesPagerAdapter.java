/*
 * Builds one VideoStoriesFragment per HomeNews item for a ViewPager2. Each item reaches its
 * fragment as a Gson JSON string under the "object" argument key, along with a reference to the
 * pager itself. The page count follows the list size. The lifecycle comes from the hosting
 * fragment, while the FragmentManager is supplied separately.
 */
package com.dravitro.cfpachuca.adapters.videostoriespageradapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.network.maindata.news.HomeNews;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.fragments.VideoStoriesFragment;

import java.util.ArrayList;

public class VideoStoriesPagerAdapter extends FragmentStateAdapter {

    private ArrayList<HomeNews> homeNewsArrayList;
    private ViewPager2 viewPager2;

    public VideoStoriesPagerAdapter(Fragment fragment, FragmentManager fragmentManager, ArrayList<HomeNews> homeNewsArrayList, ViewPager2 viewPager2) {
        super(fragmentManager, fragment.getLifecycle());

        this.homeNewsArrayList = homeNewsArrayList;
        this.viewPager2 = viewPager2;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        VideoStoriesFragment storiesFragment = new VideoStoriesFragment();
        storiesFragment.setViewPager2(viewPager2);
        Gson gson = new Gson();
        // Serialising to JSON lets the item travel as a plain string argument; the receiving
        // fragment must parse the same "object" key.
        String newsObject = gson.toJson(homeNewsArrayList.get(position));
        Bundle args = new Bundle();
        args.putString("object", newsObject);
        storiesFragment.setArguments(args);
        return storiesFragment;
    }

    @Override
    public int getItemCount() {
        return homeNewsArrayList.size();
    }
}
