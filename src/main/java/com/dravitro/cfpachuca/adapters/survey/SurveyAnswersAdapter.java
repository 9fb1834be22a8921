/*
 * Lists a poll question's answers in a RecyclerView, one row per PollsAnswer in surveyAnswers.
 * Each row's type comes from that answer's own view_type. Answer rows are bound by
 * SurveyAnswersViewHolder using the shared question, the callback and the pollAnswered flag. A
 * separate SurveyNextViewHolder type exists for the next-question button. The caller owns the list
 * and both flags, and updateItem replaces the flags and redraws every row so clickability follows
 * the new state.
 */
package com.dravitro.cfpachuca.adapters.survey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.qualania.network.onrequest.survey.SurveyInterface;
import com.dravitro.cfpachuca.databinding.SurveyAnswerItemsBinding;
import com.dravitro.cfpachuca.databinding.SurveyNextQuestionBinding;

import java.util.ArrayList;

public class SurveyAnswersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private ArrayList<PollsAnswer>surveyAnswers;
    private static final int ANSWER=0;
    private static final int NEXT=1;
    private LayoutInflater layoutInflater;
    private SurveyInterface surveyInterface;
    private PollsQuestion surveyQuestions;
    private boolean answerClicked;
    /**
     * Once true, bound answer rows get no click listener, so no further answer can be chosen.
     */
    private boolean pollAnswered;
    public SurveyAnswersAdapter(ArrayList<PollsAnswer> surveyAnswers, Context context, SurveyInterface surveyInterface, PollsQuestion surveyQuestions,boolean answerClicked, boolean pollAnswered) {
        this.surveyAnswers = surveyAnswers;
        this.context = context;
        this.surveyInterface=surveyInterface;
        this.surveyQuestions=surveyQuestions;
        this.answerClicked=answerClicked;
        this.pollAnswered=pollAnswered;
        layoutInflater=LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The ANSWER case and the default both inflate an answer row, so an unrecognised type
        // still yields a SurveyAnswersViewHolder instead of failing.
        switch (viewType){
            case ANSWER:
                return new SurveyAnswersViewHolder(SurveyAnswerItemsBinding.inflate(LayoutInflater.from(context),parent,false));

            case NEXT:
                return new SurveyNextViewHolder(SurveyNextQuestionBinding.inflate(LayoutInflater.from(context),parent,false),surveyInterface);

            default:
                return new SurveyAnswersViewHolder(SurveyAnswerItemsBinding.inflate(LayoutInflater.from(context),parent,false));
        }

    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);

        // Only ANSWER positions are bound; a holder of any other type keeps its freshly inflated
        // layout.
        switch (viewType){
            case ANSWER:
                ((SurveyAnswersViewHolder)holder).onBind(surveyAnswers,position,context,surveyInterface,surveyQuestions,pollAnswered);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Only answer items are mapped; every other view type is reported as -1
        switch (surveyAnswers.get(position).getView_type())
        {
            case ANSWER:
                return ANSWER;

            default:
                return -1;

        }
    }



    @Override
    public int getItemCount() {
        return surveyAnswers.size();
    }

    /**
     * Replaces both flags and rebinds every row through notifyDataSetChanged. For example, calling
     * updateItem(true, true) after a vote makes each answer row drop its click listener on its
     * next bind.
     */
    public void updateItem(boolean pollAnswered,boolean answerClicked){
        this.answerClicked=answerClicked;
        this.pollAnswered=pollAnswered;
        notifyDataSetChanged();

    }
}
