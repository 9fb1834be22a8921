/*
 * Binds one game row: its name, a date range, a time-left clock, the visibility of the rank row,
 * and whether the row reacts to taps. The "gamesDirectionIds" list is read once from the
 * MyApplication store when the holder is built, so ids added later are not seen by that holder.
 * onBind stores the list that clickListener and openFragment later read by position, so it must
 * run before any tap. A tap opens DirectionGameDialogFragment only for a user who is confirmed and
 * logged in, after putting the chosen GameDetails into the store under "lrGame".
 */
package com.dravitro.cfpachuca.adapters.gamedirection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.Fade;

import com.qualania.network.maindata.gamedirection.GameDetails;
import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.loginmodule.network.userAdd.GamesDirectionIds;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.GamesItemBinding;
import com.dravitro.cfpachuca.fragments.gamedirection.DirectionGameDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class DirectionGameViewHolder extends RecyclerView.ViewHolder {
    private GamesItemBinding binding;
    private ArrayList<GameDetails> gameDetailsArrayList;
    private ArrayList<GamesDirectionIds> gamesDirectionIds;
    private FragmentManager fragmentManager;
    private GameRefreshInterface gameRefreshInterface;

    public DirectionGameViewHolder(GamesItemBinding itemView, FragmentManager fragmentManager, GameRefreshInterface gameRefreshInterface) {
        super(itemView.getRoot());
        this.gameRefreshInterface = gameRefreshInterface;
        this.fragmentManager = fragmentManager;
        this.binding = itemView;
        // Unchecked double cast of the stored object; the result may be null, which clickListener
        // allows for.
        gamesDirectionIds = (ArrayList<GamesDirectionIds>) (ArrayList<?>) MyApplication.getInstance().get("gamesDirectionIds");

    }


    @SuppressLint("SetTextI18n")
    public void onBind(Context context, ArrayList<GameDetails> gameDetailsArrayList, int position) {
        this.gameDetailsArrayList = gameDetailsArrayList;

        // Both branches set the same background and colours; the unsolved branch hides the
        // rank row and the solved branch shows it.
        if (gameDetailsArrayList.get(position).isGameSolved()) {
            binding.llRank.setVisibility(View.VISIBLE);
            binding.llItem.setBackground(context.getResources().getDrawable(R.drawable.rounded_all_corners_dark_white_bg));
            binding.tvQuestionGameItems.setTextColor(context.getResources().getColor(R.color.description_text_gray));
            binding.tvDate.setTextColor(context.getResources().getColor(R.color.description_text_gray));
        } else {
            binding.llRank.setVisibility(View.GONE);
            binding.llItem.setBackground(context.getResources().getDrawable(R.drawable.rounded_all_corners_dark_white_bg));
            binding.tvQuestionGameItems.setTextColor(context.getResources().getColor(R.color.description_text_gray));
            binding.tvDate.setTextColor(context.getResources().getColor(R.color.description_text_gray));
        }

        binding.tvQuestionGameItems.setText(this.gameDetailsArrayList.get(position).getGameSortingName());

        // Both times become display strings, and an empty string is taken to mean no usable time.
        String startDate = DateConvertUtil.conDateForPolls(context, this.gameDetailsArrayList.get(position).getGameSortingStartTime());

        String endDate = DateConvertUtil.conDateForPolls(context, this.gameDetailsArrayList.get(position).getGameSortingEndTime());

        String difference = "";
        // The difference is computed only when an end date exists; it must be a whole-number
        // string because it is later passed to Integer.parseInt.
        if (!endDate.equals("")) {
            // check difference time less then 48 hours only then show how much time is left and below that date time
            difference = DateConvertUtil.calculateTimeLeftForGames(this.gameDetailsArrayList.get(position).getGameSortingEndTime());
        } else {
            endDate = AppUtil.getTerm(AppConstants.no_end_time);
        }
        // Either date missing gives the no_end_time term; otherwise start "A" and end "B" become
        // "A -  B".
        if (!startDate.equals("") && !endDate.equals("")) {
            endDate = startDate + " -  " + endDate;
        } else {
            endDate = AppUtil.getTerm(AppConstants.no_end_time);
        }
        // A difference of "30" shows the clock, while "72" or an empty difference hides it and
        // centers the date; a non-numeric value throws NumberFormatException.
        if (!difference.equals("") && Integer.parseInt(difference) <= 48) {
            binding.tvHoursLeft.setText(difference);
            binding.llClock.setVisibility(View.VISIBLE);
        } else {
            binding.llClock.setVisibility(View.GONE);
            binding.llDate.setVisibility(View.VISIBLE);
            // set llDate to center of the parent
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.llDate.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            binding.llDate.setLayoutParams(layoutParams);
        }
        binding.tvDate.setText(endDate);
        // This runs after the branch above, so tvHoursLeft always ends as the difference plus "
        // h", for example "30 h", or just " h" when there is no difference.
        binding.tvHoursLeft.setText(difference + " h");
        binding.tvRankTerm.setText(AppUtil.getTerm("results_text"));

        // The listener is reassigned on every bind, so a recycled holder does not keep the tap
        // behavior of its previous row.
        clickListener(position);


    }



    private void clickListener(int position) {
        // A row opens the dialog only when the game is unsolved and its id is not in
        // gamesDirectionIds; a null or empty id list skips the id check.
        if (gamesDirectionIds != null && gamesDirectionIds.size() > 0) {
            if (gamesDirectionIds.contains(this.gameDetailsArrayList.get(position).getGameSortingId())) {
                binding.llItem.setOnClickListener(null);
            } else {
                if (gameDetailsArrayList.get(position).isGameSolved()) {
                    binding.llItem.setOnClickListener(null);
                } else {
                    binding.llItem.setOnClickListener(v -> {
                        Util.handleMultipleClicks(v);
                        openFragment(position);
                    });
                }
            }

        } else {

            if (gameDetailsArrayList.get(position).isGameSolved()) {
                binding.llItem.setOnClickListener(null);
            } else {
                binding.llItem.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    openFragment(position);

                });
            }
        }

    }

    // open fragment on item click
    private void openFragment(int position) {
        // For a user who is not confirmed and logged in, the tap does nothing.
        boolean confirmedAndLoggedIn = AppUtil.checkIfUserIsConfAndLoggedIn();
        if (confirmedAndLoggedIn) {
            // The game goes into the shared store before the dialog is created, because the dialog
            // is given only the refresh callback and the position.
            MyApplication.getInstance().set("lrGame",gameDetailsArrayList.get(position));
            DirectionGameDialogFragment directionGameDialogFragment = DirectionGameDialogFragment.newInstance(gameRefreshInterface, position);
            directionGameDialogFragment.setEnterTransition(new Fade());
            directionGameDialogFragment.show(fragmentManager, "left_right_game_second_dialog_fragment");
        }


    }


}
