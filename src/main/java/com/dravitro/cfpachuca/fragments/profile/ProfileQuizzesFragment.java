/*
 * Lists a user's quizzes with their scores. onCreateView decodes the JSON quiz list and a user id
 * from the arguments and sets three labels from terms, and then setUserQuizzes inflates one row
 * per quiz. Tapping a row stores that quiz in MyApplication under "quizDetails" and opens
 * QuizRankingFragment with the quiz id and the user id. Rows are matched to quizzes by their child
 * index in the holder, so the holder must contain exactly the rows added here, in list order.
 */
package com.dravitro.cfpachuca.fragments.profile;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.qualania.network.profile.QuizProfile;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentProfileQuizzesBinding;
import com.dravitro.cfpachuca.fragments.ranking.QuizRankingFragment;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.List;

public class ProfileQuizzesFragment extends Fragment {
    private Context context;
    private List<QuizProfile> quizzesList;
    private String selectedUserId;

    private FragmentProfileQuizzesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProfileQuizzesBinding.inflate(inflater, container, false);

        context = getContext();
        Bundle bundle = getArguments();
        // With no arguments, quizzesList stays null and the holder is left empty.
        if (bundle != null) {
            Gson gson = new Gson();
            String jsonQuizzes = bundle.getString("quizzesList");
            // The TypeToken lets Gson deserialise the JSON into a List of QuizProfile objects.
            quizzesList = gson.fromJson(jsonQuizzes, new TypeToken<List<QuizProfile>>() {
            }.getType());

            selectedUserId = bundle.getString("selected_user_id");
        }

        binding.tvTitle.setText(AppUtil.getTerm("prof_quiz_title"));
        binding.tvQuizTerm.setText(AppUtil.getTerm("prof_quiz_completed"));
        binding.tvScoreTerm.setText(AppUtil.getTerm("prof_quiz_score"));

        setUserQuizzes();

        return binding.getRoot();
    }

    private void setUserQuizzes() {
        // Removing the old rows before adding new ones keeps each row's child index equal to its
        // list index.
        binding.llQuizzesHolder.removeAllViews();
        if (quizzesList != null && quizzesList.size() > 0) {
            for (int i = 0; i < quizzesList.size(); i++) {
                View quizView = LayoutInflater.from(getContext()).inflate(R.layout.profile_quiz_item, null);
                TextView tvQuizName = quizView.findViewById(R.id.tvQuizName);
                TextView tvQuizScore = quizView.findViewById(R.id.tvQuizScore);
                View quizLine = quizView.findViewById(R.id.quizLine);
                tvQuizName.setText(quizzesList.get(i).getName());
                tvQuizScore.setText(quizzesList.get(i).getScore());
                // Only the final row hides its divider; a single quiz is both first and last at i
                // == 0, so its line is hidden.
                if (i == quizzesList.size() - 1)
                    quizLine.setVisibility(View.GONE);

                // Rows alternate starting with white: even indexes are white and odd indexes are
                // light gray.
                if (i % 2 == 0)
                    quizView.setBackgroundColor(ContextCompat.getColor(context, R.color.main_white_color));
                else
                    quizView.setBackgroundColor(ContextCompat.getColor(context, R.color.profile_light_gray));

                quizView.setOnClickListener(v -> {
                    Util.handleMultipleClicks(v);
                    // The selected quiz object is put into the shared application instance before
                    // the ranking dialog is created and shown.
                    MyApplication.getInstance().set("quizDetails", quizzesList.get(binding.llQuizzesHolder.indexOfChild(v)));

                    QuizRankingFragment quizRankingFragment = QuizRankingFragment.newInstance(null);
                    Bundle bundle = new Bundle();
                    // The index is computed again from the clicked view, so it matches the same
                    // quiz that was stored above.
                    bundle.putString("quiz_id", quizzesList.get(binding.llQuizzesHolder.indexOfChild(v)).getQuizId());
                    bundle.putString("selected_user_id", selectedUserId);
                    quizRankingFragment.setArguments(bundle);
                    // The dialog is shown through the parent fragment manager under the tag
                    // "QuizRankingFragment".
                    quizRankingFragment.show(getParentFragmentManager(), "QuizRankingFragment");
                });

                binding.llQuizzesHolder.addView(quizView);
            }
        }
    }

}
