/*
 * Binds one answer row: it enables or disables the row from the answer's clickable flag and labels
 * it with a letter by position. It fills and fades in the answer text half a second after binding.
 * A tap forwards the row's views, its position and the question to AnswersClickListener.
 */
package com.dravitro.cfpachuca.adapters.gamequiz;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.quiz.QuizAnswer;
import com.qualania.network.maindata.quiz.QuizQuestion;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.AnswersItemBinding;

import java.util.ArrayList;

public class AnswersViewHolder  extends RecyclerView.ViewHolder {
    private AnswersItemBinding binding;
    /**
     * Set on each bind and read later by both the delayed runnable and the click listener.
     */
    private int position = 0;
    private AnswersClickListener answersClickListener;
    private Context context;

    public AnswersViewHolder(AnswersItemBinding binding, AnswersClickListener answersClickListener) {
        super(binding.getRoot());
        this.answersClickListener = answersClickListener;
        this.binding = binding;
    }

    public void onBind(Context context, ArrayList<QuizAnswer> answers, int position, QuizQuestion quizQuestion) {

        if (answers.get(getAdapterPosition()).isClickable()) {
            binding.llAnswer.setEnabled(true);
        } else {
            binding.llAnswer.setEnabled(false);
        }
        this.context = context;
        this.position = position;

        // The runnable reads this.position when it runs, not when it is posted, so a rebind within
        // the 500 ms shows the newer answer.
        new Handler().postDelayed(() -> {
            binding.tvAnswer.setText(answers.get(this.position).getAnswer());
            binding.llAnswer.setVisibility(View.VISIBLE);
            binding.llAnswer.startAnimation(AnimationUtils.loadAnimation(this.context, R.anim.fragment_fade_enter));
        }, 500);

        binding.llAnswer.setOnClickListener(v -> answersClickListener.onAnswerClick(binding.llAnswer, this.position, quizQuestion,
                binding.llNumberIndicator, binding.tvAnswer));

        // Positions 0 to 25 map to the letters a to z; for example, position 2 shows "c".
        char[] alph = "abcdefghijklmnopqrstuvwxyz".toCharArray();
        binding.tvNumberIndicator.setText(String.valueOf(alph[position]));

    }
}
