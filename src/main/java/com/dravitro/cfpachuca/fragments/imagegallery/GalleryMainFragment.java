/*
 * Hosts two gallery pages in a ViewPager2, with tabs labelled by the fan-gallery and club-gallery
 * terms through custom text views. Swiping is turned off, so pages change through the tabs. The
 * current page is saved to Settings on every scroll callback and restored when the view is
 * created. On each scroll, the page-change callback restyles all tabs, leaving only the current
 * page's tab in the accent color and medium typeface.
 */
package com.dravitro.cfpachuca.fragments.imagegallery;

import static com.dravitro.cfpachuca.settings.AppUtil.getTerm;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.util.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.imagegallery.GalleryPagerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentGalleryMainBinding;

public class GalleryMainFragment extends Fragment{

    private Context context;
    private FragmentGalleryMainBinding binding;
    /**
     * Custom tab views, each inflated once and attached by the mediator: tab 0 gets tabUserGallery
     * and tab 1 gets tabClubGallery.
     */
    private View tabUserGallery, tabClubGallery;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGalleryMainBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();

        GalleryPagerAdapter galleryPagerAdapter = new GalleryPagerAdapter(this);
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setPageTransformer(new CompositePageTransformer());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(galleryPagerAdapter);
        // Restores the saved page; the stored string must be a decimal integer, or parseInt
        // throws.
        binding.viewPager.setCurrentItem(Integer.parseInt(Settings.getGalleryTab(context)));

        // Both tabs share one layout, each holding a tvTab text view. Passing false leaves them
        // unattached to container, so the mediator can place them in the tabs.
        tabUserGallery = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabClubGallery = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);

        TextView tvUserTab = tabUserGallery.findViewById(R.id.tvTab);
        TextView tvClubTab = tabClubGallery.findViewById(R.id.tvTab);
        Typeface mediumTypeFace = Typeface.createFromAsset(context.getAssets(), Constants.mediumOswaldFont);
        Typeface normalTypeFace = Typeface.createFromAsset(context.getAssets(), Constants.regularOswaldFont);

        // Starts with the fan tab highlighted and the club tab plain, the same styling the
        // callback below gives the current and other tabs.
        tvUserTab.setTypeface(mediumTypeFace);
        tvUserTab.setIncludeFontPadding(false);
        tvClubTab.setTypeface(normalTypeFace);
        tvClubTab.setIncludeFontPadding(false);
        tvUserTab.setText(getTerm("gallery_tab_fan_gallery"));
        tvUserTab.setTextColor(Color.parseColor("#EB741E"));
        tvClubTab.setText(getTerm("gallery_tab_club_gallery"));
        tvClubTab.setTextColor(Color.parseColor("#ffffff"));

        // With autoRefresh false, the tabs are built once from the adapter at attach, and
        // smoothScroll true animates page changes from tab taps. The callback below reads a custom
        // view from every tab, so each tab position must be given one here.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0)
                    tab.setCustomView(tabUserGallery);
                else if (position == 1)
                    tab.setCustomView(tabClubGallery);
            }
        }).attach();

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Saves the position on every scroll callback, so the page restored above is the
                // last one scrolled to.
                Settings.setGalleryTab(context, String.valueOf(position));
                // Resets every tab to plain white with the normal typeface before one is
                // highlighted.
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TextView textView = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setTypeface(normalTypeFace);
                }
                // Highlights by getCurrentItem rather than the callback's position, which during a
                // scroll names the leftmost visible page.
                int activeTab = binding.viewPager.getCurrentItem();
                TextView textView = binding.tabLayout.getTabAt(activeTab).getCustomView().findViewById(R.id.tvTab);
                textView.setTextColor(Color.parseColor("#EB741E"));
                textView.setTypeface(mediumTypeFace);
            }
        });

        return view;
    }
}
