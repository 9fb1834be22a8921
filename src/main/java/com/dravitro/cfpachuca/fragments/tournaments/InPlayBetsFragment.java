/*
 * Shows the user's open bets one server page at a time, using the same flow as the history tab but
 * with a different action code and no tournament list. onCreateView asks for page 0, downloadBets
 * sends the request, and the reply reaches onBetsDownloaded, onReceivedReward or onBetError.
 * onBetsDownloaded splices each page into betsList and creates the adapter or reports the changed
 * range to it. The adapter's "more bets" row triggers onMoreBetsClicked for the next page. All of
 * this state is dropped with the view.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.qualania.network.RetrofitClient;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.betting.Bet;
import com.qualania.network.onrequest.betting.Bets;
import com.qualania.network.onrequest.betting.BettingInterface;
import com.qualania.network.onrequest.betting.BettingXml;
import com.qualania.network.onrequest.betting.BettingXmlService;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.tournaments.InPlayBetsAdapter;
import com.dravitro.cfpachuca.databinding.FragmentInPlayBetsBinding;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "In play" tab of the fantasy hub: the user's bets on matches not settled yet, page by page. A
 * "more bets" row ends the list while the server has further pages.
 */
public class InPlayBetsFragment extends Fragment implements BettingInterface {

    /**
     * View type of the "more bets" row in InPlayBetsAdapter.
     */
    private static final int MORE_BETS = 0;

    /**
     * binding is null once the view is destroyed, and the reply callbacks check it before touching
     * any view.
     */
    private FragmentInPlayBetsBinding binding;
    private Context context;
    private InPlayBetsAdapter inPlayBetsAdapter;
    /**
     * The adapter shares this list object, so it sees rows added here and is told only which
     * positions changed.
     */
    private ArrayList<Bet> betsList = new ArrayList<>();
    /**
     * The page the next request asks for; it moves on only when a page arrives.
     */
    private int page = 0;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentInPlayBetsBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        context = view.getContext();

        binding.tvNoBets.setText(AppUtil.getTerm(AppConstants.fantasy_nodata_inplay));
        binding.rvInPlayBets.setLayoutManager(new LinearLayoutManager(context));
        binding.rlNoBets.setVisibility(View.GONE);

        downloadBets();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A recreated view loads the list again from the first page.
        binding = null;
        inPlayBetsAdapter = null;
        betsList = new ArrayList<>();
        page = 0;
    }

    /**
     * Action "0" lists the open bets of the user; "page" counts from 0.
     */
    private void downloadBets() {
        HashMap<String, String> data = new HashMap<>();
        // The time in milliseconds passed next to the field map is different on every request.
        data.put("key", "YOUR_API_KEY");
        data.put("app_id", "5");
        data.put("action", "0");
        data.put("user_id", Settings.getUserR(context));
        data.put("page", String.valueOf(page));

        BettingXmlService service = RetrofitClient.getXmlClient().create(BettingXmlService.class);
        service.getHistoryBets(data, String.valueOf(System.currentTimeMillis())).enqueue(new Callback<BettingXml>() {
            @Override
            public void onResponse(@NonNull Call<BettingXml> call, @NonNull Response<BettingXml> response) {
                // Only HTTP success with status "OK" applies the page. Other statuses show the
                // server's term; HTTP and network failures show the basic error text.
                if (response.isSuccessful()) {
                    if (response.body().getStatus().equals("OK")) {
                        onBetsDownloaded(response.body().getBets());
                        onReceivedReward(response.body().getUserInfo());
                    } else {
                        onBetError(response.body().getTerm());
                    }
                } else {
                    onBetError(Constants.basicErrorTxt);
                }
            }

            @Override
            public void onFailure(@NonNull Call<BettingXml> call, @NonNull Throwable t) {
                onBetError(Constants.basicErrorTxt);
            }
        });
    }

    @Override
    public void onBetsDownloaded(Bets bets) {
        // The reply may come after the view is gone.
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        // Advanced only when a page arrives, so after an error the next tap asks for the same page
        // again.
        page++;

        // A later page replaces the "more bets" row that asked for it.
        int insertPosition = betsList.size();
        // Example: with 5 bets and a "more bets" row (6 rows), a final page of 3 bets and more
        // pages "0" removes that row at index 5. It then appends 3 bets, leaving 8 rows and no
        // "more bets" row.
        boolean replacesMoreRow = insertPosition > 0 && betsList.get(insertPosition - 1).getViewType() == MORE_BETS;
        if (replacesMoreRow) {
            insertPosition--;
            betsList.remove(insertPosition);
        }
        betsList.addAll(bets.getBetList());
        if (bets.getMorePages().equals("1")) {
            Bet moreBets = new Bet();
            moreBets.setViewType(MORE_BETS);
            betsList.add(moreBets);
        }

        // Reached only on an empty first page with no further pages.
        if (betsList.size() == 0) {
            binding.rvInPlayBets.setVisibility(View.GONE);
            binding.rlNoBets.setVisibility(View.VISIBLE);
        } else if (inPlayBetsAdapter == null) {
            binding.rlNoBets.setVisibility(View.GONE);
            binding.rvInPlayBets.setVisibility(View.VISIBLE);
            // Passes null where the history tab passes its per-row tournament list.
            inPlayBetsAdapter = new InPlayBetsAdapter(betsList, context, this, null, (String) MyApplication.getInstance().get("clubIcons"));
            binding.rvInPlayBets.setAdapter(inPlayBetsAdapter);
        } else {
            // Reports the changed range from insertPosition to the end, for example 5 and 3 above.
            // The first argument is MORE_BETS when an old "more bets" row was removed there, and 1
            // otherwise.
            inPlayBetsAdapter.addMoreBets(replacesMoreRow ? MORE_BETS : 1, insertPosition, betsList.size() - insertPosition);
        }
    }

    @Override
    public void onMoreBetsClicked(int position) {
        // The bar stays shown until the requested page or an error arrives.
        if (binding.progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        downloadBets();
    }

    @Override
    public void onBetError(String error) {
        if (binding == null) {
            return;
        }
        binding.progressBar.setVisibility(View.GONE);
        // Rows already on screen stay after an error; the empty message shows only if none have
        // loaded.
        if (betsList.size() == 0) {
            binding.rlNoBets.setVisibility(View.VISIBLE);
        }
        if (getActivity() != null) {
            Util.makeNotification(GFMinimalNotificationStyle.ERROR, context, AppUtil.getTerm(error), ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
        }
    }

    @Override
    public void onBetPlaced(String walletCoins) {
        // Bets are placed from the match lists, not here.
    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {
        // Nothing happens when the reply has no user info or the fragment has left its activity.
        if (userInfo != null && getActivity() != null) {
            ((MainActivity) getActivity()).showDailyReward(userInfo);
        }
    }
}
