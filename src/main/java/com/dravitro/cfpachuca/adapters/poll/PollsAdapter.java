/*
 * Lists polls and surveys as RecyclerView rows, mixing header rows that show only a title with
 * item rows handled by PollsViewHolder. Each PollsDetails entry chooses its row kind through its
 * own view type value. Item rows receive the whole list, their position and the current survey id,
 * plus the fragment manager and refresh callback used to open dialogs.
 */
package com.dravitro.cfpachuca.adapters.poll;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.polls.PollsDetails;
import com.dravitro.cfpachuca.adapters.gamequiz.GamesHeaderViewHolder;
import com.dravitro.cfpachuca.databinding.GamesHeaderItemBinding;
import com.dravitro.cfpachuca.databinding.GamesItemBinding;

import java.util.ArrayList;

public class PollsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Match the values carried in PollsDetails.getViewType(); getItemViewType relies on this.
     */
    private static final int HEADER = 0;
    private static final int GAME = 1;

    public PollsAdapter(ArrayList<PollsDetails> pollsDetails, Context context,
                        FragmentManager fragmentManager, String surveyId,
                        GameRefreshInterface gameRefreshInterface) {
        this.pollsDetails = pollsDetails;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.surveyId = surveyId;
        this.gameRefreshInterface = gameRefreshInterface;

    }

    private ArrayList<PollsDetails> pollsDetails;
    private Context context;
    private FragmentManager fragmentManager;
    private GameRefreshInterface gameRefreshInterface;
    private String surveyId;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case HEADER:
                return new GamesHeaderViewHolder(GamesHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false));
            case GAME:
                return new PollsViewHolder(GamesItemBinding.inflate(LayoutInflater.from(context), parent, false), fragmentManager, gameRefreshInterface);
            // Any other view type, such as the -1 from getItemViewType, also gets an item holder,
            // though onBindViewHolder has no case that binds it.
            default:
                return new PollsViewHolder(GamesItemBinding.inflate(LayoutInflater.from(context), parent, false), fragmentManager, gameRefreshInterface);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // Header rows reuse the item's poll name as their title.
            case HEADER:
                ((GamesHeaderViewHolder) holder).onBind(context, pollsDetails.get(position).getPollName());
                break;
            case GAME:
                ((PollsViewHolder) holder).onBind(pollsDetails, context, position, surveyId);
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Translates the model's value, e.g. 1 becomes GAME; anything but 0 or 1 yields -1.
        switch (pollsDetails.get(position).getViewType()) {
            case HEADER:
                return 0;
            case GAME:
                return 1;
            default:
                return -1;
        }
    }

    @Override
    public int getItemCount() {
        return pollsDetails.size();
    }

    /**
     * Swaps in the new list and survey id but redraws only the given position; other rows keep
     * what they showed until bound again, and the new survey id reaches them only then.
     */
    public void updatePolls(ArrayList<PollsDetails> pollsDetails, int position, String surveyId) {
        this.pollsDetails = pollsDetails;
        this.surveyId = surveyId;
        notifyItemChanged(position);
    }

}
