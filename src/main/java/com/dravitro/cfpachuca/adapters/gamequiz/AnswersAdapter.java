/*
 * Shows the answer options of one quiz question as rows, each bound by AnswersViewHolder with the
 * shared click listener and the question it belongs to. The adapter keeps the caller's answers
 * list. The two toggle methods change each answer's clickable flag, and a holder reads that flag
 * when it binds to enable or disable its row.
 */
package com.dravitro.cfpachuca.adapters.gamequiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.quiz.QuizAnswer;
import com.qualania.network.maindata.quiz.QuizQuestion;
import com.dravitro.cfpachuca.databinding.AnswersItemBinding;

import java.util.ArrayList;

public class AnswersAdapter extends RecyclerView.Adapter<AnswersViewHolder> {
    private ArrayList<QuizAnswer> answers;
    private Context context;
    private AnswersClickListener answersClickListener;
    private QuizQuestion quizQuestion;

    public AnswersAdapter(Context context, ArrayList<QuizAnswer> answers,
                          AnswersClickListener answersClickListener, QuizQuestion quizQuestion) {
        this.context = context;
        this.answers = answers;
        this.answersClickListener = answersClickListener;
        this.quizQuestion = quizQuestion;
    }

    @NonNull
    @Override
    public AnswersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswersViewHolder(AnswersItemBinding.inflate(LayoutInflater.from(context), parent, false),
                answersClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull AnswersViewHolder holder, int position) {
        holder.onBind(context, answers, position, quizQuestion);
    }

    @Override
    public int getItemCount() {
        return answers.size();
    }

    /**
     * Only the models change here; rows already on screen keep their enabled state until they are
     * bound again, as nothing in this method notifies the adapter.
     */
    public void disableViewsClick(){
        for (int i = 0; i < answers.size(); i++) {
            answers.get(i).setClickable(false);
        }
    }

    public void enableViewsClick(){
        for (int i = 0; i < answers.size(); i++) {
            answers.get(i).setClickable(true);
        }
    }

}
