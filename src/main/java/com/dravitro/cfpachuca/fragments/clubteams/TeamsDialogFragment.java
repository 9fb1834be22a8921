/*
 * Dialog fragment that presents club team categories as tabbed pages. onCreateView reads the
 * cached ClubTeams object from MyApplication and keeps only categories with a supported kind and
 * design index. It hands them, in acceptance order, to SquadHostAdapter on a ViewPager2. Custom
 * tab views are built in the same order and linked to the pager through TabLayoutMediator, and a
 * page callback restyles them so the current page's tab is highlighted. Header buttons open the
 * user profile or sponsor screens on the host MainActivity, or dismiss the dialog.
 */
package com.dravitro.cfpachuca.fragments.clubteams;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.network.maindata.clubteams.ClubTeams;
import com.qualania.network.maindata.clubteams.TeamCategories;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.squadadapter.SquadHostAdapter;
import com.dravitro.cfpachuca.databinding.FragmentTeamsDialogBinding;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class TeamsDialogFragment extends DialogFragment {

    private FragmentTeamsDialogBinding binding;
    private Context context;
    private View view;

    /**
     * Insertion-ordered, so page and tab order follow the order in which categories were accepted;
     * keys are the kind/design labels.
     */
    private LinkedHashMap<String, TeamCategories> screens = new LinkedHashMap<>();

    /**
     * Keys in acceptance order, passed to the adapter alongside the map.
     */
    private ArrayList<String> screenIndexes = new ArrayList<>();

    /**
     * Custom tab views, indexed by tab position.
     */
    private ArrayList<View> tabs = new ArrayList<>();

    public static TeamsDialogFragment newInstance() {
        return new TeamsDialogFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Set here because the dialog's window exists once the fragment has started.
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (context != null)
            Util.collectUserStats(context, "600");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentTeamsDialogBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        //  Launch User Profile
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The host activity is cast to MainActivity, so this dialog expects to be shown from
            // it.
            if (getActivity() != null)
                ((MainActivity) getActivity()).userProfileClick();
        });


        // Launch User Add Sponsor
        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null)
                ((MainActivity) getActivity()).userAddSponsorClick();
        });

        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });

        // Collect one screen per supported team category kind and design
        ClubTeams clubTeams = (ClubTeams) MyApplication.getInstance().get("clubTeams");

        // When no cached data is found, screens stays empty, so no pager or tabs are set up.
        if (clubTeams != null) {
            // Example: categories (kind 1, design 2), (kind 2, design 3), (kind 1, design 1) and
            // (kind 3, design 1) give pages kind1design2, kind2design3 and kind1design1; the last
            // category is skipped. A repeated kind/design pair replaces the stored category but
            // keeps its first position, while screenIndexes gains another copy of the key.
            for (int i = 0; i < clubTeams.getTeamCategories().size(); i++) {
                TeamCategories tc = clubTeams.getTeamCategories().get(i);
                if (tc.getKind().equals("1")) {
                    if (tc.getDesignIndex().equals("1")) {
                        screens.put("kind1design1", tc);
                        screenIndexes.add("kind1design1");
                    } else if (tc.getDesignIndex().equals("2")) {
                        screens.put("kind1design2", tc);
                        screenIndexes.add("kind1design2");
                    }
                } else if (tc.getKind().equals("2")) {
                    if (tc.getDesignIndex().equals("3")) {
                        screens.put("kind2design3", tc);
                        screenIndexes.add("kind2design3");
                    } else if (tc.getDesignIndex().equals("3")) {
                        screens.put("kind2design3", tc);
                        screenIndexes.add("kind2design3");
                    }
                }
            }
        }


        // With no accepted category, the adapter and tabs are never set and the bare layout is
        // returned.
        if (screens.size() > 0) {

            SquadHostAdapter squadAdapter = new SquadHostAdapter(this, screens, screenIndexes);

            // Swiping is disabled, so pages change only when a tab is tapped.
            binding.viewPager.setUserInputEnabled(false);
            binding.viewPager.setPageTransformer(new CompositePageTransformer());
            binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);


            binding.viewPager.setAdapter(squadAdapter);

            // Fonts are loaded once from assets and shared by all tabs: the medium font marks the
            // selected tab, the regular font the rest.
            final Typeface mediumTypeFace =
                    Typeface.createFromAsset(context.getAssets(), Constants.mediumOswaldFont);
            final Typeface normalTypeFace =
                    Typeface.createFromAsset(context.getAssets(), Constants.regularOswaldFont);

            // Tab i is built from the i-th accepted category, matching the order of screenIndexes.
            for (Map.Entry<String, TeamCategories> entry : screens.entrySet()) {

                // This local view shadows the field, so the root returned at the end is
                // unaffected; inflating against container only supplies layout params.
                View view = LayoutInflater.from(context).inflate(R.layout.tab_view_for_all, container, false);

                TextView tvTab = view.findViewById(R.id.tvTab);
                tvTab.setText(entry.getValue().getTerm());

                tvTab.setTextColor(Color.parseColor("#ffffff"));
                tvTab.setTypeface(normalTypeFace);
                tvTab.setIncludeFontPadding(false);

                tabs.add(view);
            }

            // autoRefresh false stops the tabs from being rebuilt when adapter data changes, and
            // smoothScroll true animates page changes driven by tabs. attach() builds the tabs
            // immediately, so the tabs list must already be filled.
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, false, true, new TabLayoutMediator.TabConfigurationStrategy() {
                @Override
                public void onConfigureTab(TabLayout.Tab tab, int position) {
                    // Only the first tab is pre-highlighted, matching the pager's initial page 0.
                    if (position == 0) {
                        TextView tvTab = tabs.get(position).findViewById(R.id.tvTab);
                        tvTab.setTextColor(Color.parseColor("#EB741E"));
                        tvTab.setTypeface(mediumTypeFace);
                        tvTab.setIncludeFontPadding(false);
                    }
                    tab.setCustomView(tabs.get(position));
                }
            }).attach();

            binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Runs on every scroll frame: all tabs are reset to white regular text, then
                    // the current item's tab gets the highlight colour and medium font, so exactly
                    // one tab stands out.
                    for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                        TextView medalsTab = binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tvTab);
                        medalsTab.setTextColor(Color.parseColor("#ffffff"));
                        medalsTab.setTypeface(normalTypeFace);
                    }
                    int selectedTab = binding.viewPager.getCurrentItem();
                    TextView medalsTab = binding.tabLayout.getTabAt(selectedTab).getCustomView().findViewById(R.id.tvTab);
                    medalsTab.setTextColor(Color.parseColor("#EB741E"));
                    medalsTab.setTypeface(mediumTypeFace);
                }
            });


        }

        // Returns the field set from the binding root, whether or not any screens were found.
        return view;
    }

}
