/*
 * Shows the fantasy ranking list for one user and, when that user is not in the list, a separate
 * row with their own rank. onCreateView picks the user id from the "selected_user_id" argument or
 * the signed-in user, and prepareData sends a single betting-service request with action "3". The
 * response is routed through the fragment's own FantasyRankingInterface and BettingInterface
 * callbacks: onDownloadCompleted fills the list, onReceivedReward hands the user info to
 * MainActivity, and onBetError shows an error. Callbacks that touch views check isAdded and the
 * binding, because the request can finish after onDestroyView.
 */
package com.dravitro.cfpachuca.fragments.ranking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.betting.Bets;
import com.qualania.network.onrequest.betting.BettingInterface;
import com.qualania.network.onrequest.betting.BettingXml;
import com.qualania.network.onrequest.betting.BettingXmlService;
import com.qualania.network.onrequest.betting.FantasyRankingInterface;
import com.qualania.network.onrequest.betting.RankList;
import com.qualania.network.onrequest.betting.RankListPeriod;
import com.qualania.network.onrequest.betting.User;
import com.qualania.network.onrequest.betting.UserRank;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.ranking.FantasyRankingAdapter;
import com.dravitro.cfpachuca.databinding.FragmentFantasyRankingBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FantasyRankingFragment extends Fragment implements FantasyRankingInterface, BettingInterface {
    private Context context;
    private View view;
    private FantasyRankingAdapter fantasyRankingAdapter;
    private String userId;
    private FragmentFantasyRankingBinding binding;
    private FantasyRankingInterface fantasyRankingInterface;
    /**
     * These start as empty objects and are replaced by onDownloadCompleted before the adapter is
     * built.
     */
    private RankList rankLists = new RankList();
    private UserRank userRank = new UserRank();
    private ArrayList<User> users = new ArrayList<>();
    /**
     * Request parameters; the response handler reads "action" from this map to choose which
     * callbacks to run.
     */
    private HashMap<String, String> data = new HashMap<>();
    private BettingInterface bettingInterface;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFantasyRankingBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        context = view.getContext();
        // The response handler calls back through these fields, which both point at this fragment.
        fantasyRankingInterface = this;
        bettingInterface = this;

        Bundle bundle = getArguments();
        String selectedUserId = null;
        if (bundle != null) {
            selectedUserId = bundle.getString("selected_user_id");
        }

        // With no "selected_user_id" argument, as with newInstance, the signed-in user's id is
        // used.
        if (selectedUserId != null) {
            userId = selectedUserId;
        } else {
            userId = Settings.getUserR(context);
        }

        binding.llBack.setOnClickListener((l) -> {
            Util.handleMultipleClicks(l);
            getParentFragmentManager().popBackStackImmediate();
        });

        // The back row is made visible only for the "fantasy_rank" screen; the click listener set
        // just above already pops the back stack in every case.
        if (bundle != null && "fantasy_rank".equals(bundle.getString("screen"))) {
            binding.llBack.setVisibility(View.VISIBLE);
            binding.llBack.setOnClickListener((l) -> {
                Util.handleMultipleClicks(l);
                getParentFragmentManager().popBackStackImmediate();
            });
        }

        prepareData();

        binding.tvTitle.setText(AppUtil.getTerm("rank_title_fantasy"));
        binding.tvNoData.setText(AppUtil.getTerm(AppConstants.no_data));
        binding.tvRankingUsername.setText(AppUtil.getTerm("rank_user"));
        binding.tvRankingCoins.setText(AppUtil.getTerm("rank_coins"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is null after this. Callbacks check it before they touch the views.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (context != null) {
            Util.collectUserStats(context, "55");
        }
    }

    private void prepareData() {
        // Rebuilt on every call so the response handler reads the action of the request it belongs
        // to.
        data = new HashMap<>();
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "YOUR_APP_ID");
        data.put("action", "3");
        data.put("user_id", userId);
        BettingXmlService bettingXmlService = RetrofitClient.getXmlClient().create(BettingXmlService.class);
        // The current time in milliseconds, so each request carries a different value.
        String timeCode = String.valueOf(System.currentTimeMillis());

        Call<BettingXml> call = bettingXmlService.getHistoryBets(data, timeCode);
        call.enqueue(new Callback<BettingXml>() {
            @Override
            public void onResponse(Call<BettingXml> call, Response<BettingXml> response) {
                if (response.isSuccessful()) {
                    String status = response.body().getStatus();
                    // "OK" routes to the data callbacks, "NOK" passes the server's term to
                    // onBetError, and any other status does nothing.
                    if (status.equals("OK")) {
                        // With action set to "3" above, this ranking branch is the one taken.
                        if (data.get("action").equals("3")) { // listOfRankingsWithUserRank
                            fantasyRankingInterface.onDownloadCompleted(response.body().getRankListPeriod());
                            bettingInterface.onReceivedReward(response.body().getUserInfo());
                        } else if (data.get("action").equals("2")) { //new bet
                            bettingInterface.onBetPlaced(response.body().getUserInfo().getWalletCoins().getWalletCoins());
                            bettingInterface.onReceivedReward(response.body().getUserInfo());
                        } else { // history of bets
                            bettingInterface.onBetsDownloaded(response.body().getBets());
                            bettingInterface.onReceivedReward(response.body().getUserInfo());
                        }
                    } else if (status.equals("NOK")) {
                        String error = response.body().getTerm();
                        bettingInterface.onBetError(error);
                    }
                } else {
                    // An HTTP error response and a transport failure both end with the same
                    // generic error term.
                    bettingInterface.onBetError(AppUtil.getTerm(Constants.basicErrorTxt));
                }
            }

            @Override
            public void onFailure(Call<BettingXml> call, Throwable t) {
                bettingInterface.onBetError(AppUtil.getTerm(Constants.basicErrorTxt));
            }
        });
    }

    @Override
    public void onDownloadCompleted(RankListPeriod rankListPeriod) {
        // Skips all view work once the fragment is detached or its view is destroyed.
        if (isAdded() && binding != null) {
            if (rankListPeriod != null && rankListPeriod.getRankLists() != null) {
                // An empty user list shows the no-data view in place of the ranking.
                if (rankListPeriod.getRankLists().getUsers().size() > 0) {
                    binding.rlNoRankList.setVisibility(View.GONE);

                    rankLists = rankListPeriod.getRankLists();
                    if (rankLists != null && rankLists.getUsers() != null && rankLists.getUsers().size() > 0) {
                        users = rankLists.getUsers();
                    }

                    if (rankListPeriod.getUserRank() != null) {
                        userRank = rankListPeriod.getUserRank();
                    }

                    createAdapterAndDisplayMyPositionStatus();
                } else {
                    binding.rlNoRankList.setVisibility(View.VISIBLE);
                    binding.rvFantasyRanking.setVisibility(View.GONE);
                }
            } else {
                binding.rlNoRankList.setVisibility(View.VISIBLE);
                binding.rvFantasyRanking.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the personal row when userId is among the listed users, and otherwise shows the user's
     * own rank. The check runs on every pass, but once a match sets userIsInTheList later passes
     * leave the row alone, so the row ends hidden. Example: users A, B with userId B and rank "12"
     * shows the row at A, then hides it at B. A rank of "" or "0" counts as no rank, and the row
     * is then not shown.
     */
    private void createAdapterAndDisplayMyPositionStatus() {
        boolean userIsInTheList = false;

        for (int i = 0; i < users.size(); ++i) {
            if (users.get(i).getUserId().equals(userId)) {
                binding.llMyPosition.setVisibility(View.GONE);
                userIsInTheList = true;
            }

            if (!userIsInTheList && !userRank.getRn().equals("") && !userRank.getRn().equals("0")) {
                binding.llMyPosition.setVisibility(View.VISIBLE);
                binding.tvPosition.setText(userRank.getRn());
                binding.tvUsername.setText(Settings.getUserNick(context));
                binding.tvPoints.setText(userRank.getPoints());

                Glide.with(context)
                        .load(Settings.getUserAvatarImageUrl(context))
                        .transition(new DrawableTransitionOptions().crossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.avatar_placeholder)
                        .error(R.drawable.avatar_placeholder)
                        .override(150,150)
                        .into(binding.ivUserAvatar);
            }
        }
        // The adapter receives the whole list, the viewed user's id and the list size.
        fantasyRankingAdapter = new FantasyRankingAdapter(context, users, getParentFragmentManager(), userId, users.size());
        binding.rvFantasyRanking.setAdapter(fantasyRankingAdapter);
        binding.rvFantasyRanking.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * The empty arguments leave "selected_user_id" and "screen" unset, so the signed-in user is
     * shown and the back row stays hidden.
     */
    public static FantasyRankingFragment newInstance() {
        Bundle args = new Bundle();
        FantasyRankingFragment fragment = new FantasyRankingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBetPlaced(String walletCoins) {

    }

    @Override
    public void onBetError(String error) {
        if (isAdded() && binding != null) {
            // The message is looked up through AppUtil.getTerm, shown for 2000 and 500 as passed
            // to makeNotification, and the no-data view is revealed.
            Util.makeNotification(GFMinimalNotificationStyle.ERROR,context, AppUtil.getTerm(error),binding.rlNotification, 2000, 500);
            binding.rlNoRankList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBetsDownloaded(Bets bets) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        if (userInfo != null && getActivity() != null) {
           ((MainActivity)getActivity()).showDailyReward(userInfo);
        }
    }

    @Override
    public void onMoreBetsClicked(int id) {

    }
}
