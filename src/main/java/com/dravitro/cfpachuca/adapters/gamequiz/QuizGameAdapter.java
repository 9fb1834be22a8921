/*
 * Feeds a RecyclerView from one list of quiz entries in which each entry's view type marks it as a
 * section header or a quiz row. Headers reuse the entry's name as header text in
 * GamesHeaderViewHolder. Quiz rows go to QuizGameViewHolder together with the fragment manager,
 * the refresh callback and the quiz callback, which it needs to open the quiz or its ranking. Row
 * count and order follow the caller's list, which is held by reference.
 */
package com.dravitro.cfpachuca.adapters.gamequiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.polls.GameRefreshInterface;
import com.qualania.network.maindata.quiz.QuizDetails;
import com.dravitro.cfpachuca.databinding.GamesHeaderItemBinding;
import com.dravitro.cfpachuca.databinding.GamesItemBinding;
import com.dravitro.cfpachuca.interfaces.QuizInterface;

import java.util.ArrayList;

public class QuizGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private ArrayList<QuizDetails> gameDetailsArrayList;
    private FragmentManager fragmentManager;
    private GameRefreshInterface gameRefreshInterface;
    private QuizInterface quizInterface;

    /**
     * These values match the view type stored on each entry: 0 is a header and 1 a quiz row.
     */
    private static final int HEADER = 0;
    private static final int GAME = 1;

    public QuizGameAdapter(Context context, ArrayList<QuizDetails> gameDetailsArrayList,
                           FragmentManager fragmentManager, GameRefreshInterface gameRefreshInterface,
                           QuizInterface quizInterface) {
        this.context = context;
        this.gameDetailsArrayList = gameDetailsArrayList;
        this.fragmentManager = fragmentManager;
        this.gameRefreshInterface = gameRefreshInterface;
        this.quizInterface = quizInterface;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type except HEADER, the -1 fallback included, builds a quiz row holder.
        switch (viewType) {
            case HEADER: {
                return new GamesHeaderViewHolder(GamesHeaderItemBinding.inflate(LayoutInflater.from(context), parent, false));
            }
            default: {
                return new QuizGameViewHolder(GamesItemBinding.inflate(LayoutInflater.from(context), parent, false),
                        fragmentManager, gameRefreshInterface, quizInterface);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed from the entry so the cast matches the holder type; -1 matches no
        // case and binds nothing.
        int viewType = getItemViewType(position);

        switch (viewType) {
            case HEADER: {
                GamesHeaderViewHolder gameHeaderViewHolder = (GamesHeaderViewHolder) holder;
                gameHeaderViewHolder.onBind(context, gameDetailsArrayList.get(position).getName());
                break;
            }
            case GAME: {
                QuizGameViewHolder gamesViewHolder = (QuizGameViewHolder) holder;
                gamesViewHolder.onBind(context, gameDetailsArrayList, position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return gameDetailsArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Stored types other than 0 and 1 become -1.
        switch (gameDetailsArrayList.get(position).getViewType()) {
            case HEADER:
                return HEADER;
            case GAME:
                return GAME;
            default:
                return -1;
        }
    }
}
