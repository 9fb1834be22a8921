/*
 * Lists quiz ranking users, with each row bound by QuizRankingViewHolder using the user, its
 * position, the selected user's id, the fragment manager and the list size. updateUsers swaps in a
 * new list and redraws every row.
 */
package com.dravitro.cfpachuca.adapters.gamequiz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.quizranking.User;
import com.dravitro.cfpachuca.databinding.QuizRankingItemBinding;

import java.util.ArrayList;

public class QuizRankingAdapter extends RecyclerView.Adapter<QuizRankingViewHolder> {
    private ArrayList<User> users;
    private Context context;
    private String selectedUserId;
    private FragmentManager fragmentManager;

    public QuizRankingAdapter(Context context, ArrayList<User> users,
                              String selectedUserId, FragmentManager fragmentManager) {
        this.context = context;
        this.users = users;
        this.selectedUserId = selectedUserId;
        this.fragmentManager = fragmentManager;
    }

    @NonNull
    @Override
    public QuizRankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The size is read when a holder is created, so holders made before updateUsers keep the
        // old list's size.
        return new QuizRankingViewHolder(QuizRankingItemBinding.inflate(LayoutInflater.from(context), parent, false),
                selectedUserId, fragmentManager ,users.size());
    }

    @Override
    public void onBindViewHolder(@NonNull QuizRankingViewHolder holder, int position) {
        holder.onBind(context, users.get(position), position);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    public void updateUsers(ArrayList<User> users){
        this.users = users;
        // Redraws every row rather than only the users that changed.
        notifyDataSetChanged();
    }
}
