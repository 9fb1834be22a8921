/*
 * Holds one row view for the more-news slot. Its constructor only passes the view to
 * RecyclerView.ViewHolder, and onBind sets nothing, so the row shows its layout as inflated.
 */
package com.dravitro.cfpachuca.adapters.news;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.fragments.news.NewsActionsInterface;

import java.util.ArrayList;

public class MoreNewsViewHolder extends RecyclerView.ViewHolder {

    private Button btMore;

    public MoreNewsViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(ArrayList<HomeNews> newsList, NewsActionsInterface newsActionsInterface, int adapterPosition) {
    }
}
