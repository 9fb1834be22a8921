/*
 * Callback for a tapped answer row, passing the row's layouts and text view, its position and the
 * question so the receiver can restyle them.
 */
package com.dravitro.cfpachuca.adapters.gamequiz;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualania.network.maindata.quiz.QuizQuestion;

public interface AnswersClickListener {
    void onAnswerClick(LinearLayout linearLayout, int position, QuizQuestion quizQuestion,
                       LinearLayout llNumberIndicator, TextView textView);
}
