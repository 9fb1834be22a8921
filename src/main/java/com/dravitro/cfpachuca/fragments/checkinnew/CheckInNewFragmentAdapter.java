/*
 * Supplies one CheckInNewFragment page per check-in category, passing each page that category's
 * sub-category list and the shared callback. The page count follows the list size and position
 * indexes the list directly, so the list must not change without the pager being told.
 */
package com.dravitro.cfpachuca.fragments.checkinnew;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.cfpachuca.fragments.checkinnew.model.CheckInCategory;

import java.util.List;

public class CheckInNewFragmentAdapter extends FragmentStateAdapter {

    private List<CheckInCategory> checkInCategoryList;
    private CheckInNewInterface checkInNewInterface;

    public CheckInNewFragmentAdapter(@NonNull Fragment fragment, List<CheckInCategory> checkInCategoryList, CheckInNewInterface checkInNewInterface) {
        super(fragment);
        this.checkInCategoryList = checkInCategoryList;
        this.checkInNewInterface = checkInNewInterface;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each call builds a new page from the category's current list, and FragmentStateAdapter
        // calls this only when it needs that page.
        return CheckInNewFragment.newInstance(checkInCategoryList.get(position).getCheckInSubCategoryList(), checkInNewInterface);
    }

    @Override
    public int getItemCount() {
        return checkInCategoryList.size();
    }
}
