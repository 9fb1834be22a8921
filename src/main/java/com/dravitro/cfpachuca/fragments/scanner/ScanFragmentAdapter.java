/*
 * Feeds ViewPager2 one ScanFragment per ScanCategory, in list order, and passes the same
 * ScanInterface to every page.
 */
package com.dravitro.cfpachuca.fragments.scanner;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.cfpachuca.fragments.scanner.model.ScanCategory;

import java.util.List;

public class ScanFragmentAdapter extends FragmentStateAdapter {

    /**
     * The page count and each page's category are read straight from this list. It is not copied,
     * so a change to it needs the pager to be notified.
     */
    private List<ScanCategory> scanCategoriesList;
    private ScanInterface scanInterface;

    public ScanFragmentAdapter(Fragment fragment, List<ScanCategory> scanCategoriesList, ScanInterface scanInterface) {
        super(fragment);
        this.scanCategoriesList = scanCategoriesList;
        this.scanInterface = scanInterface;
    }

    @Override
    public Fragment createFragment(int position) {
        // position runs from 0 to getItemCount minus one; for example, with three categories,
        // position 2 builds the page for the third.
        ScanCategory scanCategory = scanCategoriesList.get(position);
        return ScanFragment.newInstance(scanCategory, scanInterface);
    }

    @Override
    public int getItemCount() {
        return scanCategoriesList.size();
    }
}
