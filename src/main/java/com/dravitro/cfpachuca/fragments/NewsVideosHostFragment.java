/*
 * Hosts two pages, news at index 0 and videos at index 1, in a ViewPager2 with swiping turned off,
 * linked to a TabLayout that uses two custom tab views. The starting page is restored from
 * Settings. During every page scroll, the page index is saved back and the tabs are restyled so
 * the current one uses the medium font in orange and the others the regular font in white.
 * onResume reports a usage stat whose code depends on the selected tab.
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
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.news.NewsVideosHostAdapter;
import com.dravitro.cfpachuca.databinding.FragmentNewsVideosHostBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class NewsVideosHostFragment extends Fragment {


    private View view;
    private Context context;

    private String mParam1;
    private String mParam2;
    private FragmentNewsVideosHostBinding binding;

    /**
     * Custom tab views, inflated once in onCreateView and attached by the mediator to positions 0
     * and 1.
     */
    private View tabNews, tabVideos;

    public NewsVideosHostFragment() {

    }

    public static NewsVideosHostFragment newInstance() {
        NewsVideosHostFragment fragment = new NewsVideosHostFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentNewsVideosHostBinding.inflate(inflater, container, false);
        view = binding.getRoot();

        context = view.getContext();

        NewsVideosHostAdapter newsVideosHostAdapter = new NewsVideosHostAdapter(this);
        // With user swiping disabled, pages change only through tab taps or setCurrentItem.
        binding.viewPager.setUserInputEnabled(false);

        binding.viewPager.setPageTransformer(new CompositePageTransformer());
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(newsVideosHostAdapter);

        // The saved tab is stored as a string and parsed here, so it must hold a valid integer.
        binding.viewPager.setCurrentItem(Integer.parseInt(Settings.getNewsTab(context)));

        // Both views are inflated with attachToRoot false, because TabLayout adds them itself
        // through setCustomView.
        tabNews = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);
        tabVideos = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);

        TextView tvNews = (TextView) tabNews.findViewById(R.id.tvTab);
        TextView tvVideos = (TextView) tabVideos.findViewById(R.id.tvTab);

        Typeface typefaceMedu = Typeface.createFromAsset(context.getAssets(), Constants.mediumOswaldFont);
        Typeface typefaceRegu = Typeface.createFromAsset(context.getAssets(), Constants.regularOswaldFont);

        // The initial styling highlights the news tab. The page callback restyles tabs from the
        // current item once scrolling happens.
        tvNews.setTypeface(typefaceMedu);
        tvNews.setIncludeFontPadding(false);


        tvVideos.setTypeface(typefaceRegu);
        tvVideos.setIncludeFontPadding(false);


        tvNews.setText(AppUtil.getTerm(AppConstants.news_tab_reading_news));
        tvNews.setTextColor(Color.parseColor("#EB741E"));

        tvVideos.setText(AppUtil.getTerm(AppConstants.video_tab_tv));
        tvVideos.setTextColor(Color.parseColor("#ffffff"));


        // autoRefresh is false, so tabs are not rebuilt when the adapter's data changes.
        // smoothScroll is true, so tab taps animate the page change.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager,
                false, true, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {


                // Positions other than 0 and 1 keep a default tab with no custom view.
                if (position == 0) {
                    tab.setCustomView(tabNews);
                } else if (position == 1) {
                    tab.setCustomView(tabVideos);
                }

            }
        });
        tabLayoutMediator.attach();

        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Settings.setNewsTab(context,String.valueOf(position));
                // Resets every tab first, so only the current item ends up highlighted. This
                // assumes each tab has a custom view containing tvTab.
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
                    View convertView = tab.getCustomView();
                    TextView tvNews = (TextView) convertView.findViewById(R.id.tvTab);
                    tvNews.setTextColor(Color.parseColor("#ffffff"));
                    tvNews.setTypeface(typefaceRegu);
                }


                int currentPosition = binding.viewPager.getCurrentItem();
                TabLayout.Tab tab2 = binding.tabLayout.getTabAt(currentPosition);


                View convertView = tab2.getCustomView();
                TextView tvNews = (TextView) convertView.findViewById(R.id.tvTab);
                tvNews.setTextColor(Color.parseColor("#EB741E"));
                tvNews.setTypeface(typefaceMedu);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // context is set in onCreateView, so this guard skips stats if no view was created. A
        // different stat code is sent for each tab.
        if (context != null) {
            if (binding.tabLayout.getSelectedTabPosition() == 0) {
                Util.collectUserStats(context, "20");
            } else if (binding.tabLayout.getSelectedTabPosition() == 1) {
                Util.collectUserStats(context, "30");
            }
        }
    }


}
