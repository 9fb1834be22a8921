/*
 * Binds one quiz row and routes its tap. The row shows the quiz name and a date range, plus a
 * clock with the hours left when the end is 48 hours away or less, and the rank block for solved
 * quizzes. A tap by a user who passes the login check stores the quiz in the application-wide
 * store. It then opens QuizRankingFragment for a solved quiz or QuizGameDialogFragment for an
 * unsolved one, and for an unsolved quiz it also appends the quiz id to the stored "userAddQuizes"
 * list.
 */
package com.dravitro.cfpachuca.adapters.gamequiz;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.loginmodule.network.userAdd.QuizId;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.GamesItemBinding;
import com.dravitro.cfpachuca.fragments.gamequiz.QuizGameDialogFragment;
import com.dravitro.cfpachuca.fragments.ranking.QuizRankingFragment;
import com.dravitro.cfpachuca.interfaces.QuizInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class QuizGameViewHolder extends RecyclerView.ViewHolder {
    private GamesItemBinding binding;
    private FragmentManager fragmentManager;
    private ArrayList<QuizId> quizIdsList;
    private GameRefreshInterface gameRefreshInterface;
    private QuizInterface quizInterface;
    /**
     * Kept from the last bind so openFragment can look up the tapped entry by the position
     * captured when the listener was set.
     */
    private ArrayList<QuizDetails> gameDetailsArrayList;

    public QuizGameViewHolder(GamesItemBinding binding, FragmentManager fragmentManager,
                              GameRefreshInterface gameRefreshInterface, QuizInterface quizInterface) {
        super(binding.getRoot());
        this.gameRefreshInterface = gameRefreshInterface;
        this.fragmentManager = fragmentManager;
        this.binding = binding;
        this.quizInterface = quizInterface;
    }

    public void onBind(Context context, ArrayList<QuizDetails> gameDetailsArrayList, int position) {
        this.gameDetailsArrayList = gameDetailsArrayList;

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
        binding.tvQuestionGameItems.setText(gameDetailsArrayList.get(position).getName());
        // The formatted dates are tested against empty below: an empty end means no end time, so
        // no countdown is computed for it.
        String startDate = DateConvertUtil.conDateForPolls(context, gameDetailsArrayList.get(position).getTimeStart());
        String endDate = DateConvertUtil.conDateForPolls(context, gameDetailsArrayList.get(position).getTimeEnd());
        String timeLeftForEnd = !endDate.equals("") ? DateConvertUtil.calculateTimeLeftForGames(gameDetailsArrayList.get(position).getTimeEnd()):"";

        if(endDate.equals("")){
            endDate = AppUtil.getTerm(AppConstants.no_end_time);
        }

        String date="";
        // With start S and end E the line reads "S -  E"; an empty start falls back to the
        // no-end-time term alone.
        if(!startDate.equals("") && !endDate.equals("")) {
            date = startDate + " -  " + endDate;
        }else{
            date = AppUtil.getTerm(AppConstants.no_end_time);
        }

        // The clock shows for a countdown of 48 hours or less, such as "30". A countdown of "72",
        // or none at all, hides the clock and centers llDate, and the cast requires llDate's
        // parent to be a RelativeLayout. Nothing here removes that centering rule, so a recycled
        // row keeps it.
        if(!timeLeftForEnd.equals("") && Integer.parseInt(timeLeftForEnd) <= 48){
            binding.tvHoursLeft.setText(timeLeftForEnd);
            binding.llClock.setVisibility(View.VISIBLE);
        }else{
            binding.llClock.setVisibility(View.GONE);
            binding.llDate.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llDate.getLayoutParams();
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            binding.llDate.setLayoutParams(layoutParams);
        }
        binding.tvDate.setText(date);
        // This runs after the branch, so the hours label always ends in " h", even when the
        // countdown is empty.
        binding.tvHoursLeft.setText(timeLeftForEnd + " h");
        binding.tvRankTerm.setText(AppUtil.getTerm("results_text"));
        clickListener(position);
    }

    private void clickListener(int position) {
        // A new listener is set on each bind, so it captures this bind's position.
        binding.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Util.handleMultipleClicks(v);
                openFragment(position);
            }
        });
    }

    private void openFragment(int position) {
        if (AppUtil.checkIfUserIsConfAndLoggedIn()) {
            // Both fragments read the quiz from this store key, so it is set before either one is
            // shown.
            MyApplication.getInstance().set("quizDetails", gameDetailsArrayList.get(position));
            if (gameDetailsArrayList.get(position).isGameSolved()) {
                // A solved quiz opens its ranking, which is given the quiz id as the "quiz_id"
                // argument.
                QuizRankingFragment entityDetailFragment = QuizRankingFragment.newInstance(null);
                Bundle bundle = new Bundle();
                bundle.putString("quiz_id", gameDetailsArrayList.get(position).getQuizId());
                entityDetailFragment.setArguments(bundle);
                entityDetailFragment.setEnterTransition(R.anim.fade_in_activity);
                entityDetailFragment.show(fragmentManager, null);
            } else {
                // The position is passed both to newInstance and as the "position" argument.
                QuizGameDialogFragment entityDetailFragment = QuizGameDialogFragment.newInstance(position, gameRefreshInterface, quizInterface);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                entityDetailFragment.setArguments(bundle);
                entityDetailFragment.show(fragmentManager, null);
                QuizId quizId = new QuizId();
                quizId.setId(gameDetailsArrayList.get(position).getQuizId());

                // The stored list is created when absent and appended on every open, so opening
                // the same unsolved quiz twice adds its id twice.
                quizIdsList = (ArrayList<QuizId>) MyApplication.getInstance().get("userAddQuizes");
                if (quizIdsList == null) {
                    quizIdsList = new ArrayList<>();
                }
                quizIdsList.add(quizId);
                MyApplication.getInstance().set("userAddQuizes", quizIdsList);
            }
        }
    }
}
