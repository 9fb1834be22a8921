/*
 * Binds one linking-game row: it shows the game name, a start-to-end date line, a countdown clock
 * when the end is 48 hours away or less, and a rank block only for solved games. Tapping an
 * unsolved row, for a user who passes the login check, puts the game and its questions into the
 * application-wide store under fixed keys. It then shows LinkGameDialogFragment, which is handed
 * the refresh callback. Solved rows get no click handler.
 */
package com.dravitro.cfpachuca.adapters.gamelink;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.qualania.network.maindata.gamelinking.GameLinkingDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.loginmodule.network.userAdd.GamesLinkingIds;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.GamesItemBinding;
import com.dravitro.cfpachuca.fragments.gamelink.LinkGameDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class LinkGameViewHolder extends RecyclerView.ViewHolder {
    private GamesItemBinding binding;
    private FragmentManager fragmentManager;
    private ArrayList<GamesLinkingIds> linkingGameIdsList;
    private GameRefreshInterface gameRefreshInterface;

    public LinkGameViewHolder(GamesItemBinding binding, FragmentManager fragmentManager, GameRefreshInterface gameRefreshInterface) {
        super(binding.getRoot());
        this.gameRefreshInterface = gameRefreshInterface;
        this.fragmentManager = fragmentManager;
        this.binding = binding;
    }

    /**
     * Everything is read from gamesList at the given index, and the click listener below reads the
     * same index later, so the list must still hold that entry when the row is tapped.
     */
    public void onBind(Context context, ArrayList<GameLinkingDetails> gamesList, int position) {
        if (MyApplication.getInstance().get("gameLinkingIds") != null)
            linkingGameIdsList = (ArrayList<GamesLinkingIds>) MyApplication.getInstance().get("gameLinkingIds");

        if (gamesList.get(position).isGameSolved()) {
            binding.llRank.setVisibility(View.VISIBLE);
            binding.llItem.setBackground(context.getResources().getDrawable(R.drawable.rounded_all_corners_dark_white_bg));
            binding.tvQuestionGameItems.setTextColor(context.getResources().getColor(R.color.description_text_gray));
            binding.tvDate.setTextColor(context.getResources().getColor(R.color.description_text_gray));
        } else {
            // Unsolved games hide the rank block; solved ones show it.
            binding.llRank.setVisibility(View.GONE);
            binding.llItem.setBackground(context.getResources().getDrawable(R.drawable.rounded_all_corners_dark_white_bg));
            binding.tvQuestionGameItems.setTextColor(context.getResources().getColor(R.color.description_text_gray));
            binding.tvDate.setTextColor(context.getResources().getColor(R.color.description_text_gray));
        }

        binding.tvQuestionGameItems.setText(gamesList.get(position).getGameName());
        // An empty start time shows as "N/A", and an empty end time becomes the no-end-time term,
        // which the later steps test for.
        String timeStart = gamesList.get(position).getTimeStart().equals("") ? "N/A" : DateConvertUtil.conDateForPolls(context, gamesList.get(position).getTimeStart());
        String timeEnd = gamesList.get(position).getTimeEnd().equals("") ? AppUtil.getTerm(AppConstants.no_end_time) : DateConvertUtil.conDateForPolls(context, gamesList.get(position).getTimeEnd());

        // The no-end-time term is shown alone only when both values equal it; otherwise the line
        // reads "start - end", so an empty start with a set end gives "N/A - " followed by the
        // formatted end.
        if (timeStart.equals(AppUtil.getTerm(AppConstants.no_end_time)) && timeEnd.equals(AppUtil.getTerm(AppConstants.no_end_time))) {
            binding.tvDate.setText(AppUtil.getTerm(AppConstants.no_end_time));
        } else {
            binding.tvDate.setText(timeStart + " - " + timeEnd);
        }

        // The countdown is computed only when a real end time exists. calculateTimeLeftForGames
        // must return a whole number of hours as text, since parseInt throws otherwise. For
        // example "12" shows the clock with "12 h", while "72" hides it.
        if (!timeEnd.equals(AppUtil.getTerm(AppConstants.no_end_time))) {
            String calcEndCountdown = DateConvertUtil.calculateTimeLeftForGames(gamesList.get(position).getTimeEnd());

            if (Integer.parseInt(calcEndCountdown) > 48) {
                binding.llClock.setVisibility(View.GONE);
            } else {
                binding.tvHoursLeft.setText(calcEndCountdown + " h");
                binding.llClock.setVisibility(View.VISIBLE);
            }
        } else {
            binding.llClock.setVisibility(View.GONE);
        }

        // Solved rows clear the listener so that a recycled view which last showed an unsolved
        // game stops opening the dialog.
        if (gamesList.get(position).getGameSolved()) {
            itemView.setOnClickListener(null);
        } else {
            itemView.setOnClickListener(view -> {
                // Guards against repeated taps before the login check and dialog work run.
                Util.handleMultipleClicks(view);
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
                    // The dialog gets its game data through these store keys rather than through
                    // arguments, so both keys are set before it is shown.
                    MyApplication.getInstance().set("gameLinkingDetails", gamesList.get(position));
                    MyApplication.getInstance().set("gameLinkingQuestions", gamesList.get(position).getGameLinkingQuestions());
                    LinkGameDialogFragment entityDetailFragment = LinkGameDialogFragment.newInstance(gameRefreshInterface);
                    entityDetailFragment.setEnterTransition(new Fade());
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", getAdapterPosition());
                    entityDetailFragment.show(fragmentManager, null);
                }
            });
        }
    }
}
