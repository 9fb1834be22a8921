/*
 * Feeds a list of poll answers into RecyclerView rows, handing every holder the same question,
 * highlight index, poll id, user answer id and answered flag so each row can draw itself and
 * report taps through the click listener. updateAnswers swaps in new results and redraws all rows.
 * disableViewsClick marks the answer models unclickable, which takes effect the next time rows are
 * bound.
 */
package com.dravitro.cfpachuca.adapters.poll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.PollsAnswer;
import com.qualania.network.maindata.polls.PollsQuestion;
import com.dravitro.cfpachuca.databinding.PollAnswerItemsBinding;

import java.util.ArrayList;

public class PollAnswersAdapter extends RecyclerView.Adapter<PollAnswersViewHolder> {

    private Context context;
    private ArrayList<PollsAnswer> pollsAnswers;
    private PollAnswerClickListener pollAnswerClickListener;
    private PollsQuestion pollsQuestion;
    /**
     * Passed through to every row's onBind unchanged; this adapter does not read it itself.
     */
    private int indexOfMaxPercentage;
    private String pollsId;
    private String userAnswerId;
    private boolean pollAnswered;

    public PollAnswersAdapter(Context context, ArrayList<PollsAnswer> pollsAnswers,
                              PollAnswerClickListener pollAnswerClickListener,
                              PollsQuestion pollsQuestion, int indexOfMaxPercentage, String pollsId,
                              String userAnswerId, boolean pollAnswered) {
        this.context = context;
        this.pollsAnswers = pollsAnswers;
        this.pollAnswerClickListener = pollAnswerClickListener;
        this.pollsQuestion = pollsQuestion;
        this.indexOfMaxPercentage = indexOfMaxPercentage;
        this.pollsId = pollsId;
        this.userAnswerId = userAnswerId;
        this.pollAnswered = pollAnswered;

    }

    @NonNull
    @Override
    public PollAnswersViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new PollAnswersViewHolder(PollAnswerItemsBinding.inflate(LayoutInflater.from(context),
                viewGroup, false), pollAnswerClickListener, context, this);
    }

    @Override
    public void onBindViewHolder(@NonNull PollAnswersViewHolder pollAnswersViewHolder, int position) {
        pollAnswersViewHolder.onBind(pollsAnswers, position, pollsQuestion, indexOfMaxPercentage,
                pollsId, userAnswerId, pollAnswered);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder created for one position is only reused
        // for that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return pollsAnswers.size();
    }

    /**
     * Replaces the answers and result state in one step and redraws every row; passing
     * pollAnswered true makes the rows show their percentages.
     */
    public void updateAnswers(ArrayList<PollsAnswer> pollsAnswers, int indexOfMaxPercentage,
                              String userAnswerId, boolean pollAnswered) {
        this.pollsAnswers = pollsAnswers;
        this.indexOfMaxPercentage = indexOfMaxPercentage;
        this.userAnswerId = userAnswerId;
        this.pollAnswered = pollAnswered;
        notifyDataSetChanged();
    }

    /**
     * Only flips the models' clickable flag without notifying, so rows keep their current
     * listeners until they are bound again.
     */
    public void disableViewsClick() {
        for (int i = 0; i < pollsAnswers.size(); i++) {
            pollsAnswers.get(i).setClickable(false);
        }
    }

}
