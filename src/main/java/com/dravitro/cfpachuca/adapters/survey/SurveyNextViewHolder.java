/*
 * Binds the next-question button, enabling it only when an answer has been picked and the poll is
 * not yet answered; a click on the enabled button calls SurveyInterface.onNextClick.
 */
package com.dravitro.cfpachuca.adapters.survey;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.survey.SurveyInterface;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.SurveyNextQuestionBinding;

public class SurveyNextViewHolder extends RecyclerView.ViewHolder {

    private SurveyNextQuestionBinding binding;
    private SurveyInterface surveyInterface;
    public SurveyNextViewHolder(SurveyNextQuestionBinding binding,SurveyInterface surveyInterface) {
        super(binding.getRoot());
        this.surveyInterface=surveyInterface;
        this.binding=binding;
    }

    public void onBind(boolean answerClicked, Context context, boolean pollAnswered) {
        if (answerClicked){
            binding.btnNextPage.setBackgroundResource(R.drawable.login_btn_yellow_bg);
            binding.btnNextPage.setTextColor(ContextCompat.getColor(context, R.color.main_black_color));
            binding.btnNextPage.setOnClickListener(v->surveyInterface.onNextClick());
        }
        // This check runs after the first, so pollAnswered overrides answerClicked. With both
        // true, the button is first styled yellow, then restyled as disabled with its listener
        // cleared; it is enabled only for answerClicked true and pollAnswered false.
        if(!answerClicked||pollAnswered){
            binding.btnNextPage.setBackgroundResource(R.drawable.disabled_next_btn);
            binding.btnNextPage.setTextColor(ContextCompat.getColor(context, R.color.main_white_color));
            binding.btnNextPage.setOnClickListener(null);
        }

    }
}
