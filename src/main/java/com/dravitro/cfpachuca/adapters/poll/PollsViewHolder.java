/*
 * Binds one poll or survey row. It shows the title, a date range or a no-end-time term, and a
 * countdown clock when 48 hours or fewer remain on a current item. Answered items that are not
 * type "2" also get a results row. Taps pass a login check, then open PollDialogFragment for type
 * "1" and SurveyDialogFragment otherwise, and the tapped item is stored in MyApplication under
 * "pollDetails". The list of already answered poll ids is read from MyApplication on each bind and
 * used to tell the poll dialog whether the poll was answered.
 */
package com.dravitro.cfpachuca.adapters.poll;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.PollsDetails;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.network.userAdd.PollId;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.GamesItemBinding;
import com.dravitro.cfpachuca.fragments.poll.PollDialogFragment;
import com.dravitro.cfpachuca.fragments.survey.SurveyDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class PollsViewHolder extends RecyclerView.ViewHolder {

    private GamesItemBinding binding;
    private FragmentManager fragmentManager;
    private GameRefreshInterface gameRefreshInterface;
    private ArrayList<PollId> pollIdArrayList;
    private Context ctx;
    /**
     * Position of the last bind; clickListener reads the item at this index.
     */
    private int pstn = 0;

    public PollsViewHolder(GamesItemBinding binding, FragmentManager fragmentManager,
                           GameRefreshInterface gameRefreshInterface) {
        super(binding.getRoot());
        this.fragmentManager = fragmentManager;
        this.gameRefreshInterface = gameRefreshInterface;
        this.binding = binding;
        pollIdArrayList = new ArrayList<>();
    }

    public void onBind(final ArrayList<PollsDetails> pollsDetails, Context context, int position,
                       String surveyId) {
        this.ctx = context;
        this.pstn = position;

        // Shared app-wide list stored under this key; clickListener tolerates it being null.
        pollIdArrayList = (ArrayList<PollId>) MyApplication.getInstance().get("pollIdArrray");
        if (pollsDetails.get(position).isPollAnswered()) {
            // Type "2" items never show the results row, even when answered.
            if (!pollsDetails.get(position).getPollType().equals("2")) {
                binding.llRank.setVisibility(View.VISIBLE);
            }
            binding.llItem.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_all_corners_dark_white_bg));
            binding.tvQuestionGameItems.setTextColor(ctx.getResources().getColor(R.color.description_text_gray));
            binding.tvDate.setTextColor(ctx.getResources().getColor(R.color.description_text_gray));

        } else {
            binding.llRank.setVisibility(View.GONE);
            binding.llItem.setBackground(ctx.getResources().getDrawable(R.drawable.rounded_all_corners_dark_white_bg));
            binding.tvQuestionGameItems.setTextColor(ctx.getResources().getColor(R.color.description_text_gray));
            binding.tvDate.setTextColor(ctx.getResources().getColor(R.color.description_text_gray));

        }

        // An empty string from conDateForPolls for either bound changes which label and clock
        // state are chosen below.
        String timeStart = DateConvertUtil.conDateForPolls(ctx, pollsDetails.get(position).getTimeStart());
        String timeEnd = DateConvertUtil.conDateForPolls(ctx, pollsDetails.get(position).getTimeEnds());

        binding.tvDate.setText(timeStart + " - " + timeEnd);

        String timeLeft = "";
        // Hours left are only worked out when there is an end time.
        if (!timeEnd.equals("")) {
            timeLeft = DateConvertUtil.calculateTimeLeftForGames(pollsDetails.get(position).getTimeEnds());
        }

        String text = "";

        // E.g. both set gives "start -  end", and only a start gives "start -  " plus the
        // no-end-time term. No start gives the term alone, even if an end exists.
        if (!timeStart.equals("") && !timeEnd.equals("")) {

            text = timeStart + " -  " + timeEnd;

        } else if (!timeStart.equals("") && timeEnd.equals("")) {

            text = timeStart + " -  " + AppUtil.getTerm(AppConstants.no_end_time);

        } else {

            text = AppUtil.getTerm(AppConstants.no_end_time);

        }

        if (!timeLeft.equals("")) {
            // timeLeft must be a whole number here or Integer.parseInt throws. E.g. "30" on an
            // item whose isHistory is "0" shows the clock, while "72" or a history item shows the
            // centered date instead.
            if ((Integer.parseInt(timeLeft) <= 48) && (pollsDetails
                    .get(position).getIsHistory().equals("0"))) {
                binding.tvHoursLeft.setText(timeLeft);
                binding.llClock.setVisibility(View.VISIBLE);
            } else {
                binding.llClock.setVisibility(View.GONE);
                binding.llDate.setVisibility(View.VISIBLE);
                // Centers the date row in its RelativeLayout parent once the clock is hidden.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llDate.getLayoutParams();
                params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                binding.llDate.setLayoutParams(params);
            }
        } else {
            binding.llClock.setVisibility(View.GONE);
            binding.llDate.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llDate.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            binding.llDate.setLayoutParams(params);
        }

        binding.tvDate.setText(text);
        // Gives the clock its unit, e.g. "30 h"; with no time left the text is " h", but the clock
        // row is hidden then.
        binding.tvHoursLeft.setText(timeLeft + " h");

        binding.tvQuestionGameItems.setText(pollsDetails.get(position).getPollName());
        binding.tvRankTerm.setText(AppUtil.getTerm("results_text"));

        // pstn equals position here, so this is the item just bound.
        clickListener(pollsDetails.get(pstn), pollIdArrayList, position, surveyId);

    }

    private void clickListener(PollsDetails pollsDetailsg, ArrayList<PollId> pollIdArrayList, int position, String surveyId) {

        // Reads as type "2" and either already answered or matching the current survey id; such
        // rows get no tap listener.
        if (pollsDetailsg.getPoll_id().equals(surveyId) && pollsDetailsg.getPollType().equals("2")
                || (pollsDetailsg.getPollType().equals("2") && pollsDetailsg.isPollAnswered())) {
            binding.llItem.setOnClickListener(null);
        } else {
            binding.llItem.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                // Nothing opens unless AppUtil.checkIfUserIsConfAndLoggedIn returns true.
                if (AppUtil.checkIfUserIsConfAndLoggedIn()) {

                    if (pollsDetailsg.getPollType().equals("1")) {
                        PollDialogFragment pollDialogFragment = PollDialogFragment
                                .newInstance(gameRefreshInterface, position);

                        Bundle bundle = new Bundle();
                        bundle.putString("pollId", pollsDetailsg.getPoll_id());
                        bundle.putString("isHistory", pollsDetailsg.getIsHistory());

                        // pollAnswered is only put when the shared list is non-null and non-empty.
                        // Each pass writes the same value, so the result depends only on whether
                        // the list contains the poll id.
                        if (pollIdArrayList != null) {
                            if (pollIdArrayList.size() > 0) {
                                for (int i = 0; i < pollIdArrayList.size(); i++) {
                                    if (pollIdArrayList.contains(pollsDetailsg.getPoll_id())) {
                                        bundle.putBoolean("pollAnswered", true);
                                    } else {
                                        bundle.putBoolean("pollAnswered", false);
                                    }
                                }
                            }
                        }

                        pollDialogFragment.setArguments(bundle);
                        pollDialogFragment.show(fragmentManager, "poll_question_answers_fragment");


                    } else {
                        SurveyDialogFragment surveyDialogFragment = SurveyDialogFragment
                                .newInstance(gameRefreshInterface, position);

                        Bundle bundle = new Bundle();

                        // The survey dialog receives the whole item as Gson JSON plus its
                        // position, rather than just an id.
                        Gson gson = new Gson();
                        bundle.putInt("surveyPosition", position);
                        bundle.putString("surveyJson", gson.toJson(pollsDetailsg));
                        bundle.putString("isHistory", pollsDetailsg.getIsHistory());



                        surveyDialogFragment.setArguments(bundle);
                        surveyDialogFragment.show(fragmentManager, "survey_dialog_fragment");
                    }

                    // Runs only on the login-checked path, after either dialog is shown.
                    MyApplication.getInstance().set("pollDetails", pollsDetailsg);


                }

            });

        }

    }

}
