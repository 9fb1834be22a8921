/*
 * Shows the global ranking of users in a wide dialog, fed either by JSON passed in the arguments
 * or by its own request to the profile service. onCreateView picks the header layout from the
 * screen argument. It then calls showRanking directly with the decoded list, or starts
 * downloadRanking, whose good reply ends in the same showRanking. Empty lists, errors and failures
 * all end in showNoData. Callbacks check the binding, which onDestroyView clears, before touching
 * views.
 */
package com.dravitro.cfpachuca.fragments.ranking;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.profile.RankUser;
import com.qualania.network.profile.UserRankList;
import com.qualania.network.profile.UserRankings;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.ranking.UsersRankingsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentTopRankingBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Global users ranking. From the profile ("screen" = "global_rank") it shows the ranking passed as
 * JSON under "object", with an inline back row; from the menu ("global_rank_menu") it loads the
 * signed-in user's ranking itself, under the shared header. The user's own place is added below
 * the list when it is not among the rows.
 */
public class TopRankingFragment extends DialogFragment {

    /**
     * Rows above this index get the goblet.
     */
    private static final String GOBLET_LIMIT = "3";

    private FragmentTopRankingBinding binding;
    private Context context;
    /**
     * Non-null only when a profile other than the signed-in user's is shown; it then suppresses
     * the own-place row.
     */
    private String selectedUserId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTopRankingBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();

        binding.tvTitle.setText(AppUtil.getTerm(AppConstants.rank_title));
        binding.pointsInfoDesc.setText(AppUtil.getTerm(AppConstants.rank_desc));
        binding.actionTxt.setText(AppUtil.getTerm(AppConstants.rank_user));
        binding.pointsTxt.setText(AppUtil.getTerm(AppConstants.rank_points));
        binding.tvNoImagesTitle.setText(AppUtil.getTerm(AppConstants.no_data));

        // The own-place row and the no-data placeholder both start hidden; showRanking or
        // showNoData decides which appears.
        binding.userLayout.setVisibility(View.GONE);
        binding.rlPlaceholder.setVisibility(View.GONE);

        String screen = null;
        String rankData = null;
        if (getArguments() != null) {
            screen = getArguments().getString("screen");
            rankData = getArguments().getString("object");
            selectedUserId = getArguments().getString("selected_user_id");
        }

        // The constant comes first, so a missing screen argument falls to the menu branch instead
        // of throwing.
        if ("global_rank".equals(screen)) {
            // Opened over the profile, which has its own header.
            binding.header.getRoot().setVisibility(View.GONE);
            binding.llBack.setVisibility(View.VISIBLE);
            binding.llBack.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                dismiss();
            });
        } else {
            binding.llBack.setVisibility(View.GONE);
            // This branch keeps the shared header and wires its back, avatar and sponsor buttons;
            // the avatar and sponsor buttons cast the host to MainActivity.
            binding.header.vBack.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                dismiss();
            });
            binding.header.vAvatar.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                ((MainActivity) getActivity()).userProfileClick();
            });
            binding.header.vSponsor.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                ((MainActivity) getActivity()).userAddSponsorClick();
            });
        }

        // Passed-in data wins: when object is present no request is made, even on the menu screen.
        if (rankData != null) {
            showRanking(new Gson().fromJson(rankData, UserRankList.class));
        } else {
            downloadRanking();
        }
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setWindowAnimations(R.style.EntryDialogAnimation);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, AppConstants.globalRankMenu);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * The profile service (action "2") returns the global ranking among the profile data.
     */
    private void downloadRanking() {
        // Stays visible until showRanking or showNoData hides it.
        binding.progressGlobal.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<>();
        params.put("key", "RANKINGS_API_KEY_PLACEHOLDER");
        params.put("action", "2");
        params.put("app_id", "5");
        // Always the signed-in user, with other_user set to 0, so a downloaded ranking is never
        // another profile's.
        params.put("user_id", Settings.getUserR(context));
        params.put("other_user", "0");
        RetrofitUtil.getUserInfoService().getRankings(params, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<UserRankings>() {
            @Override
            public void onResponse(@NonNull Call<UserRankings> call, @NonNull Response<UserRankings> response) {
                if (binding == null) {
                    return;
                }
                // A reply counts only with HTTP success and a status of exactly OK; otherwise the
                // placeholder appears with no error message.
                if (response.isSuccessful() && response.body().getStatus().equals("OK")) {
                    showRanking(response.body().getUserGlobalRankList());
                } else {
                    showNoData();
                }
            }

            @Override
            public void onFailure(@NonNull Call<UserRankings> call, @NonNull Throwable t) {
                if (binding != null) {
                    showNoData();
                }
            }
        });
    }

    private void showRanking(UserRankList userRankList) {
        // Hidden here too, because on the passed-in path showRanking runs without downloadRanking
        // having shown the spinner.
        binding.progressGlobal.setVisibility(View.GONE);
        ArrayList<RankUser> rankUsers = userRankList.getRankListUser().getRankUserArrayList();
        // An empty row list replaces the whole list with the no-data placeholder.
        if (rankUsers.size() == 0) {
            showNoData();
            return;
        }
        binding.rlPlaceholder.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.VISIBLE);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // Besides the rows, the adapter gets the ranking's own user and GOBLET_LIMIT as a string.
        binding.recycler.setAdapter(new UsersRankingsAdapter(context, rankUsers, userRankList.getRankUser(), getParentFragmentManager(), GOBLET_LIMIT));

        // The own row is drawn only for the signed-in user's ranking, whose nick and avatar are
        // known here.
        String ownRank = userRankList.getRankUser().getRn();
        boolean inList = false;
        for (RankUser rankUser : rankUsers) {
            // Matches on rank number, not user id: with an own rank of 12 and rows numbered 1 to
            // 10, nothing matches and the own row is added, while a row numbered 12 would count as
            // the user's place.
            if (rankUser.getRn().equals(ownRank)) {
                inList = true;
            }
        }
        // The own row needs all of these: no selected user, no matching row, and a rank that is
        // neither empty nor 0.
        if (selectedUserId == null && !inList && !ownRank.equals("") && !ownRank.equals("0")) {
            binding.userLayout.setVisibility(View.VISIBLE);
            // The rank is shown bare, without the period the quiz ranking adds.
            binding.number.setText(ownRank);
            // Nick and avatar are read from the stored login settings, while the points come from
            // the ranking's own user.
            binding.changeAvatarTxt.setText(Settings.getUserNick(context));
            binding.points.setText(userRankList.getRankUser().getPoints());
            Glide.with(context)
                    .load(Settings.getUserAvatarImageUrl(context))
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .circleCrop()
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.avatarPlaceholder);
        } else {
            binding.userLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the spinner, the list and the own row together, so whichever path ends here, only the
     * placeholder shows.
     */
    private void showNoData() {
        binding.progressGlobal.setVisibility(View.GONE);
        binding.recycler.setVisibility(View.GONE);
        binding.userLayout.setVisibility(View.GONE);
        binding.rlPlaceholder.setVisibility(View.VISIBLE);
    }
}
