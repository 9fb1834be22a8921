/*
 * Shows one club's standing breakdown as a full-width dialog. onCreateView reads a JSON list of
 * Standing records from the fragment arguments. When that list is non-empty, prepareAdapter
 * installs a ClubStandinAdapter and then prepareData fills the header and the rows, adding items
 * straight into that adapter. prepareData merges the general, home and away records into seven
 * StandingItem rows and works out each row's home and away share. The header buttons hand control
 * to the hosting MainActivity or close the dialog.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.tournaments.Standing;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentClubRankingsBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClubRankingsFragment extends DialogFragment {
    private Context context;
    private View view;
    private FragmentClubRankingsBinding binding;
    private ArrayList<Standing> standings;
    private ClubStandinAdapter clubStandinAdapter;
    /**
     * Set from the application-wide store in prepareData; only the values "2" and "3" make the
     * club icon URL load.
     */
    private String clubIcons = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentClubRankingsBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();

        Bundle args = getArguments();
        Gson gson = new Gson();

        if (args != null) {

            // The standings arrive as a JSON string under "array_standing". The anonymous
            // TypeToken keeps the generic ArrayList<Standing> type that Gson needs, which a plain
            // class literal would lose. A missing key gives a null string, so Gson returns null
            // and nothing is filled.
            String standingArray = getArguments().getString("array_standing");
            standings = gson.fromJson(standingArray, new TypeToken<ArrayList<Standing>>() {
            }.getType());

            // The adapter must exist before prepareData runs, because prepareData adds rows to it
            // and reads standings.get(0) for the header.
            if (standings != null && standings.size() > 0) {
                prepareAdapter();
                prepareData();
            }
        }

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        // A back press pops the activity's fragment back stack, while the header back button calls
        // dismiss instead.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                requireActivity().getSupportFragmentManager().popBackStack();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        binding.header.vAvatar.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            ((MainActivity) getActivity()).userProfileClick();
        });

        // The sponsor path checks that the fragment is still attached before casting the activity
        // to MainActivity.
        binding.header.vSponsor.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);

            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

        binding.header.vBack.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);

            dismiss();
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();

        // getDialog is null when the fragment is shown as an embedded view rather than as a
        // dialog, so the window animation is only set in dialog mode.
        if (dialog != null) {

            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because DialogFragment reads its style when it builds the dialog, which
        // happens before onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.WideDialog);
    }

    private void prepareAdapter() {
        clubStandinAdapter = new ClubStandinAdapter();
        binding.recycler.setItemAnimator(new DefaultItemAnimator());
        // A one-column grid lays the rows out as a plain vertical list.
        binding.recycler.setLayoutManager(new GridLayoutManager(context, 1));
        binding.recycler.setAdapter(clubStandinAdapter);
    }

    private void prepareData() {
        clubIcons = (String) MyApplication.getInstance().get("clubIcons");

        // The header uses the first standing in the order received, before the sort below. A blank
        // short name falls back to the team term.
        String teamName = !standings.get(0).getTeamShort().equals("") ? standings.get(0).getTeamShort() : standings.get(0).getTeamTerm();
        binding.clubName.setText(teamName);

        // Only icon setting "2" or "3" builds a URL, made from the icon address plus "?=" and the
        // icon timestamp. Any other setting loads an empty string, and the view shows the
        // placeholder.
        String clubUrl = clubIcons.equals("3") || clubIcons.equals("2") ? standings.get(0).getTeamIcon() + "?=" + standings.get(0).getTeamIconTs() : "";
        Glide.with(context)
                .load(clubUrl)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder()
                        .setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(standings.get(0).getTeamIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.clubIcon);

        String home = AppUtil.getTerm(AppConstants.home_stats_title);
        binding.tvHomeTitle.setText(home);

        String general = AppUtil.getTerm(AppConstants.general_stats_title);
        binding.tvGeneral.setText(general);

        String guest = AppUtil.getTerm(AppConstants.guest_stats_title);
        binding.tvGuestTitle.setText(guest);

        String club = AppUtil.getTerm(AppConstants.club_rank_title);
        binding.tvClubRankingTitle.setText(club);

        // Keys "0" to "6" are inserted in a fixed order, and that order becomes the row order:
        // points, played, won, drawn, lost, goals for, goals against. Each entry gathers the
        // general, home and away value of one statistic.
        LinkedHashMap<String, StandingItem> standingItems = new LinkedHashMap<>();

        // As strings "0" < "1" < "2", so this sort puts the general record first. That way the
        // rows exist before the home and away branches look them up by key.
        Collections.sort(standings, new Comparator<Standing>() {
            @Override
            public int compare(Standing s1, Standing s2) {
                return s1.getStandingType().compareTo(s2.getStandingType());
            }
        });

        for (Standing standing : standings) {

            // Type "0" creates the rows and sets the club rank. Type "1" fills home values and "2"
            // fills away values into the same rows, and any other type is skipped.
            if (standing.getStandingType().equals("0")) {

                binding.clubRank.setText("No. " + standing.getRank());

                StandingItem item = new StandingItem();
                item.setGeneralValue(standing.getPoints());
                item.setTermKey(AppUtil.getTerm(AppConstants.points_title));
                standingItems.put("0", item);

                item = new StandingItem();
                item.setGeneralValue(standing.getPlayed());
                item.setTermKey(AppUtil.getTerm(AppConstants.games_played_title));
                standingItems.put("1", item);

                item = new StandingItem();
                item.setGeneralValue(standing.getWin());
                item.setTermKey(AppUtil.getTerm(AppConstants.games_won_title));
                standingItems.put("2", item);

                item = new StandingItem();
                item.setGeneralValue(standing.getDraw());
                item.setTermKey(AppUtil.getTerm(AppConstants.games_draw_title));
                standingItems.put("3", item);

                item = new StandingItem();
                item.setGeneralValue(standing.getLoss());
                item.setTermKey(AppUtil.getTerm(AppConstants.games_lost_title));
                standingItems.put("4", item);

                item = new StandingItem();
                item.setGeneralValue(standing.getGoalsFor());
                item.setTermKey(AppUtil.getTerm(AppConstants.golas_score_title));
                standingItems.put("5", item);

                item = new StandingItem();
                item.setGeneralValue(standing.getGoalsAgainst());
                item.setTermKey(AppUtil.getTerm(AppConstants.goals_conceded_title));
                standingItems.put("6", item);

            } else if (standing.getStandingType().equals("1")) {

                standingItems.get("0").setHomeValue(standing.getPoints());
                standingItems.get("1").setHomeValue(standing.getPlayed());
                standingItems.get("2").setHomeValue(standing.getWin());
                standingItems.get("3").setHomeValue(standing.getDraw());
                standingItems.get("4").setHomeValue(standing.getLoss());
                standingItems.get("5").setHomeValue(standing.getGoalsFor());
                standingItems.get("6").setHomeValue(standing.getGoalsAgainst());

            } else if (standing.getStandingType().equals("2")) {

                standingItems.get("0").setAwayValue(standing.getPoints());
                standingItems.get("1").setAwayValue(standing.getPlayed());
                standingItems.get("2").setAwayValue(standing.getWin());
                standingItems.get("3").setAwayValue(standing.getDraw());
                standingItems.get("4").setAwayValue(standing.getLoss());
                standingItems.get("5").setAwayValue(standing.getGoalsFor());
                standingItems.get("6").setAwayValue(standing.getGoalsAgainst());
            }

        }

        for (Map.Entry<String, StandingItem> entry : standingItems.entrySet()) {

            // Shares are computed only when home, away and general are all present. A row missing
            // any of them keeps the percentages StandingItem starts with, and the adapter shows a
            // negative share as "-".
            if (!entry.getValue().getHomeValue().equals("")
                    && !entry.getValue().getAwayValue().equals("")
                    && !entry.getValue().getGeneralValue().equals("")) {
                try {

                    // A general value of "0" would mean dividing by zero, so both shares are set
                    // to 0 instead.
                    if (entry.getValue().getGeneralValue().equals("0")) {
                        entry.getValue().setHomePercentage(0);
                        entry.getValue().setAwayPercentage(0);
                    } else {
                        // The home share is home divided by general, times 100, truncated by the
                        // int cast, and away takes the rest. Example: home 12 of general 19 gives
                        // 63.15, so 63% home and 37% away.
                        int percentage = (int) (Float.parseFloat(entry.getValue().getHomeValue()) / Float.parseFloat(entry.getValue().getGeneralValue()) * 100);
                        entry.getValue().setHomePercentage(percentage);
                        entry.getValue().setAwayPercentage(100 - percentage);
                    }

                } catch (Exception e) {
                    // A value that does not parse as a number is logged, and that row keeps its
                    // earlier percentages.
                    e.printStackTrace();
                }
            }
        }


        // Rows reach the adapter in map order, and each add triggers its own change notification.
        for (Map.Entry<String, StandingItem> entry : standingItems.entrySet()) {
            clubStandinAdapter.addItem(entry.getValue());
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        if (context != null) {
            // Reports this screen through Util.collectUserStats; context is still null if
            // onCreateView never ran.
            Util.collectUserStats(context, "42");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept reachable by the fragment.
        binding = null;
    }
}
