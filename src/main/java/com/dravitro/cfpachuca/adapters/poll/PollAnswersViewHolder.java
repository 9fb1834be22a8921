/*
 * Draws one poll answer row in one of two states: before the poll is answered it is a white
 * tappable choice, and afterwards it shows an animated percentage ring and value. On top of that,
 * the row the user picked gets a light blue background and white text, whether it was tapped now
 * or matches the stored user answer id. A tap stores the poll id to answer id pair in Settings,
 * marks the answer model clicked and hands the answer id and question to the click listener.
 */
package com.dravitro.cfpachuca.adapters.poll;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.qualania.util.Constants;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.PollAnswerItemsBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class PollAnswersViewHolder extends RecyclerView.ViewHolder {

    private PollAnswerItemsBinding binding;
    private PollAnswerClickListener pollAnswerClickListener;
    private Context context;
    /**
     * Starts empty and is only written by onBind when pollAnswered is true.
     */
    private String percentage = "";
    /**
     * Reloaded from Settings on every tap before the new pair is added and written back.
     */
    private HashMap<String, String> pollAnswerIds;
    private PollAnswersAdapter pollAnswersAdapter;

    public PollAnswersViewHolder(PollAnswerItemsBinding binding,
                                 PollAnswerClickListener pollAnswerClickListener,
                                 Context context, PollAnswersAdapter pollAnswersAdapter) {
        super(binding.getRoot());
        this.pollAnswerClickListener = pollAnswerClickListener;
        this.context = context;
        this.pollAnswersAdapter = pollAnswersAdapter;
        this.binding = binding;
    }

    public void onBind(ArrayList<PollsAnswer> pollsAnswers, int pstn, PollsQuestion pollsQuestion,
                       int indexOfMaxPercentage, String pollsId, String userAnswerId,
                       boolean pollAnswered) {
        binding.tvPollAnswer.setText(pollsAnswers.get(pstn).getPolls_answer_content());

        if (pollAnswered) {
            percentage = pollsAnswers.get(pstn).getPercentage();
            binding.llPollAnswer.setClickable(false);
            binding.llPollAnswer.setFocusable(false);
            binding.llPollAnswer.setBackgroundResource(R.drawable.rounded_all_corners_blue_bg);
            binding.circularProgressbarResults.setVisibility(View.VISIBLE);
            binding.circularProgressbar.setVisibility(View.VISIBLE);
            binding.llPercentage.setVisibility(View.VISIBLE);
            // The percentage string is parsed as a double and truncated, e.g. "66.7" gives 66. The
            // bar then animates from its current progress to that value over 500 ms; a non-numeric
            // string makes parseDouble throw.
            ObjectAnimator.ofInt(binding.circularProgressbarResults, "progress",
                    (int) Double.parseDouble(percentage))
                    .setDuration(500)
                    .start();
            binding.tvPercentage.setText(percentage);
        } else {
            binding.llPollAnswer.setClickable(true);
            binding.llPollAnswer.setFocusable(true);
            binding.llPollAnswer.setBackgroundResource(R.drawable.rounded_corners_answer_white);
            binding.circularProgressbarResults.setVisibility(View.GONE);
            binding.circularProgressbar.setVisibility(View.GONE);
            binding.llPercentage.setVisibility(View.GONE);
        }

        // Runs after the answered block, so for rows the user did not pick its white background
        // replaces the blue one set there; a row tapped in this session counts as picked through
        // isClicked.
        if (pollsAnswers.get(pstn).isClicked() || pollsAnswers.get(pstn).getPolls_answer_id().equals(userAnswerId)) {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), Constants.boldFont);
            binding.tvPollAnswer.setTypeface(typeface);
            binding.llPollAnswer.setBackground(context.getDrawable(R.drawable.rounded_corners_answer_light_blue));
            binding.tvPollAnswer.setTextColor(context.getResources().getColor(R.color.main_white_color));
            binding.tvPercentage.setTextColor(context.getResources().getColor(R.color.main_white_color));
            binding.tvPercentageSymbol.setTextColor(context.getResources().getColor(R.color.main_white_color));
        } else {
            binding.llPollAnswer.setBackgroundResource(R.drawable.rounded_corners_answer_white);
            binding.tvPollAnswer.setTextColor(context.getResources().getColor(R.color.main_black_color));
            binding.tvPercentage.setTextColor(context.getResources().getColor(R.color.main_black_color));
            binding.tvPercentageSymbol.setTextColor(context.getResources().getColor(R.color.main_black_color));
        }

        // Listener state is decided last, from the model's clicked and clickable flags as they are
        // at this bind.
        clickListener(pollsAnswers, pstn, pollsQuestion, pollsId);

    }

    /**
     * A tap is accepted only while no percentage has been bound, meaning results are not yet shown
     * for this holder, and while the adapter has not disabled the rows.
     */
    private void clickListener(ArrayList<PollsAnswer> pollsAnswers, int pstn, PollsQuestion
            pollsQuestion, String pollsId) {

        if (!pollsAnswers.get(pstn).isClicked() && pollsAnswers.get(pstn).isClickable()) {
            binding.llPollAnswer.setOnClickListener(v -> {
                pollAnswerIds = Settings.getPollAnswerIds(context);
                if (percentage.equals("")) {
                    // Keyed by poll id, so a later put for the same poll replaces the stored
                    // answer id.
                    pollAnswerIds.put(pollsId, pollsAnswers.get(pstn).getPolls_answer_id());
                    Settings.setPollAnswerIds(context, pollAnswerIds);
                    // Marked clicked before the callback so any later bind draws the row as picked
                    // and removes its listener.
                    pollsAnswers.get(pstn).setClicked(true);
                    pollAnswerClickListener
                            .onPollAnswerClick(pollsAnswers.get(pstn).getPolls_answer_id(), pollsQuestion);
                }
            });
        } else {
            // Rows already marked clicked, or disabled after an answer, lose their listener so no
            // second answer can be sent.
            binding.llPollAnswer.setOnClickListener(null);
        }

    }

}
