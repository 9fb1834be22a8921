/*
 * Supplies the pages of a FragmentStateAdapter, one ExperienceFragment per category, and passes
 * the hosting fragment so each page can reach its notifications, animation and cart badge.
 */
package com.dravitro.cfpachuca.fragments.experience;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.cfpachuca.fragments.experience.model.ExperienceCategory;

import java.util.ArrayList;

public class ExperienceFragmentAdapter extends FragmentStateAdapter {

    private ArrayList<ExperienceCategory> experienceCategories;
    private Fragment expHostfragment;

    public ExperienceFragmentAdapter(Fragment fragment, ArrayList<ExperienceCategory> tabsArrayList) {
        super(fragment);
        this.experienceCategories = tabsArrayList;
        this.expHostfragment = fragment;
    }

    @Override
    public Fragment createFragment(int position) {
        // Return a NEW fragment instance in createFragment
        return ExperienceFragment.newInstance(experienceCategories.get(position), expHostfragment);
    }

    @Override
    public int getItemCount() {
        return experienceCategories.size();
    }
}
