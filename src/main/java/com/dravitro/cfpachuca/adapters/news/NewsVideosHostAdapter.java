/*
 * Supplies two ViewPager2 pages, each a NewsFragment told which list to show through the newsType
 * argument: 1 at position 0 and 2 at position 1. getItemCount fixes the page count at two, and any
 * other position returns null.
 */
package com.dravitro.cfpachuca.adapters.news;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.cfpachuca.fragments.NewsFragment;

public class NewsVideosHostAdapter extends FragmentStateAdapter {

    public NewsVideosHostAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                NewsFragment newsF = new NewsFragment();
                Bundle args = new Bundle();
                args.putInt("newsType", 1);
                newsF.setArguments(args);
                return newsF;
            case 1:
                NewsFragment videoF = new NewsFragment();
                Bundle args2 = new Bundle();
                args2.putInt("newsType", 2);
                videoF.setArguments(args2);
                return videoF;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
