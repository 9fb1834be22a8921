/*
 * Fills a horizontal strip of video stories inside the news list. The story list is read from the
 * application-wide store under videoStoriesHome on every bind, not from the news item. A non-empty
 * list shows the titled strip and gets a new VideoStoriesAdapter; a missing or empty list hides
 * the strip entirely.
 */
package com.dravitro.cfpachuca.adapters.news;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.adapters.home.VideoStoriesAdapter;
import com.dravitro.cfpachuca.databinding.VideoStoriesItemBinding;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class VideoStoriesViewHolder extends RecyclerView.ViewHolder {

    private VideoStoriesItemBinding binding;
    private FragmentManager fragmentManager;

    public VideoStoriesViewHolder(@NonNull VideoStoriesItemBinding b, FragmentManager fragmentManager) {
        super(b.getRoot());
        this.binding=b;
        this.fragmentManager = fragmentManager;
    }

    public void onBind(Context context) {
        // The unchecked raw ArrayList is passed to VideoStoriesAdapter as it is.
        ArrayList list = (ArrayList) MyApplication.getInstance().get("videoStoriesHome");
        if (list != null && list.size() > 0) {
            binding.storiesTitle.setText(AppUtil.getTerm("news_video_stories"));
            binding.storiesHolder.setVisibility(View.VISIBLE);
            // Each bind builds a new adapter and a new layout manager, replacing whatever a
            // recycled row held. The homeVideos string is passed to the stories adapter.
            VideoStoriesAdapter v = new VideoStoriesAdapter(binding.horizontalRecycler.getContext(), list, fragmentManager,"homeVideos");
            binding.horizontalRecycler.setLayoutManager(new LinearLayoutManager(binding.horizontalRecycler.getContext(), RecyclerView.HORIZONTAL, false));
            binding.horizontalRecycler.setItemAnimator(new DefaultItemAnimator());
            binding.horizontalRecycler.setAdapter(v);
        } else {
            // GONE rather than INVISIBLE, so a hidden strip takes no space in the list.
            binding.storiesHolder.setVisibility(View.GONE);
        }
    }
}
