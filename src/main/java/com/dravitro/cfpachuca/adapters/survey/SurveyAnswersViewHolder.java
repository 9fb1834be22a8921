/*
 * Binds one poll-answer row: its text, its click handling and its selected or unselected look.
 * While the poll is open, a click paints the row blue at once and reports the answer, question id,
 * full list, row view and position to SurveyInterface. Each answer's isClicked flag decides the
 * colours on later binds. Once the poll is answered, the row shows only its text.
 */
package com.dravitro.cfpachuca.adapters.survey;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.qualania.network.onrequest.survey.SurveyInterface;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.SurveyAnswerItemsBinding;

import java.util.ArrayList;

public class SurveyAnswersViewHolder extends RecyclerView.ViewHolder {

    private SurveyAnswerItemsBinding binding;
    public SurveyAnswersViewHolder(SurveyAnswerItemsBinding binding) {
        super(binding.getRoot());
        this.binding=binding;
    }

    public void onBind(ArrayList<PollsAnswer> surveyAnswers, int position, Context context, SurveyInterface surveyInterface, PollsQuestion surveyQuestions, boolean pollAnswered)
    {
        binding.tvSurveyAnswers.setText(surveyAnswers.get(position).getPolls_answer_content());
        // With pollAnswered set, the listener is removed and the background and text colour are
        // left as they already were.
        if (pollAnswered){
            binding.rlSurveyAnswer.setOnClickListener(null);
        }
        else {
            // The lambda captures position at bind time. The text colour is not changed here; it
            // follows isClicked on the next bind.
            binding.rlSurveyAnswer.setOnClickListener(v -> {
                binding.rlSurveyAnswer.setBackgroundResource(R.drawable.rounded_all_corners_blue_bg);
                surveyInterface.onAnswerClick(surveyAnswers.get(position),surveyQuestions.getPollsQuestionId(),surveyAnswers,binding.rlSurveyAnswer,surveyQuestions,position);
            });
            // Recycled rows are reset here, background and text colour.
            if (surveyAnswers.get(position).isClicked()){
                binding.rlSurveyAnswer.setBackgroundResource(R.drawable.rounded_all_corners_blue_bg);
                binding.tvSurveyAnswers.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            }
            else {
                binding.rlSurveyAnswer.setBackgroundResource(R.drawable.rounded_corners_answer_white);
                binding.tvSurveyAnswers.setTextColor(ContextCompat.getColor(context, R.color.main_black_color));
            }
        }

    }
}
