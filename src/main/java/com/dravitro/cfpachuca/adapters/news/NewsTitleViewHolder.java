/*
 * Binds a plain title row: it only copies the news title into its text view, and the passed
 * context is not read.
 */
package com.dravitro.cfpachuca.adapters.news;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.databinding.NewsTitleItemBinding;

public class NewsTitleViewHolder extends RecyclerView.ViewHolder {

    private NewsTitleItemBinding binding;

    public NewsTitleViewHolder(NewsTitleItemBinding b) {
        super(b.getRoot());
        this.binding = b;
    }

    public void onBind(Context context,HomeNews news) {
         binding.tvTitle.setText(news.getNewsTitle());
    }
}
