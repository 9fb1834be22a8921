/*
 * Feeds a list of betting users to a RecyclerView, one fantasy_user_items row per user. Each view
 * holder receives the fragment manager, the current user's id and the size limit when it is
 * created. onBindViewHolder then passes it the user and the context to fill the row, so
 * highlighting, navigation and blocking are handled in FantasyRankingViewHolder.
 */
package com.dravitro.cfpachuca.adapters.ranking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.betting.User;
import com.dravitro.cfpachuca.R;

import java.util.ArrayList;

public class FantasyRankingAdapter extends RecyclerView.Adapter<FantasyRankingViewHolder> {

    private Context context;
    private ArrayList<User> users;
    private FragmentManager fragmentManager;
    private String userId;
    /**
     * Highest rank at which the current user's row is highlighted; it is passed unchanged to every
     * holder.
     */
    private int usersListSize;

    public FantasyRankingAdapter(Context context, ArrayList<User> users, FragmentManager fragmentManager, String userId, int usersListSize) {
        this.context = context;
        // The list is kept by reference, so later changes by the caller appear only after the
        // adapter is notified.
        this.users = users;
        this.fragmentManager = fragmentManager;
        this.userId = userId;
        this.usersListSize = usersListSize;
    }

    @Override
    public FantasyRankingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fantasy_user_items, parent, false);
        return new FantasyRankingViewHolder(view, fragmentManager, userId, usersListSize);
    }

    @Override
    public void onBindViewHolder(FantasyRankingViewHolder holder, int position) {
        holder.onBind(users.get(position), context);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
