/*
 * Builds a two-tab screen whose tabs switch the pages of a ViewPager2 fed by WallStickerAdapter.
 * Swiping is turned off, so only tab taps change the page. Each tab gets its own inflated custom
 * view. The tab for page 0 starts in the highlight color and medium font, the other in white and
 * the regular font. A page-change callback repaints every tab on each scroll event, so only the
 * tab for the current item carries the highlight.
 */
package com.dravitro.cfpachuca.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.util.Constants;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.wallsticekradapter.WallStickerAdapter;
import com.dravitro.cfpachuca.databinding.FragmentWallStickerPagerBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class WallStickerPagerFragment extends Fragment {

    private FragmentWallStickerPagerBinding binding;
    private View view;
    private Context context;

    public static WallStickerPagerFragment newInstance() {
        return new WallStickerPagerFragment();
    }
    /**
     * Custom tab views inflated in onCreateView and handed to the mediator for positions 0 and 1.
     */
    private View tabWallpapers, tabStickers;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWallStickerPagerBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        WallStickerAdapter wallStickerAdapter = new WallStickerAdapter(this);
        // With user input disabled, the pager moves only when the TabLayoutMediator selects a page
        // after a tab tap.
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setPageTransformer(new CompositePageTransformer());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(wallStickerAdapter);
        // attachToRoot is false, so these views are not added to the container; each becomes a
        // tab's custom view instead.
        tabWallpapers = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabStickers = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        TextView title_0 = tabWallpapers.findViewById(R.id.tvTab);
        TextView title_1 = tabStickers.findViewById(R.id.tvTab);

        title_0.setText(AppUtil.getTerm(AppConstants.wallpapers_tab));
        title_0.setTextColor(Color.parseColor("#EB741E"));
        title_1.setText(AppUtil.getTerm(AppConstants.stickers_tab));
        title_1.setTextColor(Color.parseColor("#ffffff"));

        // Both typefaces are loaded once here and captured by the scroll callback below, instead
        // of being read from assets on every scroll event.
        Typeface mediumTypeFace = Typeface.createFromAsset(context.getAssets(), Constants.mediumOswaldFont);
        Typeface normalTypeFace = Typeface.createFromAsset(context.getAssets(), Constants.regularOswaldFont);
        title_0.setTypeface(mediumTypeFace);
        title_0.setIncludeFontPadding(false);
        title_1.setTypeface(normalTypeFace);
        title_1.setIncludeFontPadding(false);

        // With autoRefresh false, tabs are not rebuilt when the adapter's data changes;
        // smoothScroll true animates the move to the tapped page. Positions other than 0 and 1
        // keep the default tab view.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                if (position == 0) {
                    tab.setCustomView(tabWallpapers);

                } else if (position == 1) {
                    tab.setCustomView(tabStickers);
                }
            }
        }).attach();

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TextView title = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                    title.setTextColor(Color.parseColor("#ffffff"));
                    title.setTypeface(normalTypeFace);
                }
                // The callback's position argument is replaced with the pager's current item. The
                // highlight thus follows the selected page, not the page partly in view during the
                // scroll.
                position = binding.viewPager.getCurrentItem();

                TextView title = binding.tabLayout.getTabAt(position).getCustomView().findViewById(R.id.tvTab);
                title.setTextColor(Color.parseColor("#EB741E"));
                title.setTypeface(mediumTypeFace);
            }
        });
        return view;
    }
}
