package com.dravitro.cfpachuca.adapters.home;

import com.qualania.network.maindata.news.HomeNews;
import com.dravitro.cfpachuca.adapters.general.Item;

import java.util.ArrayList;

/**
 * Home-list entry holding the list of video stories for one strip; view type TYPE_HOME_VIDEO_STORIES keys the home
 * adapter.
 */
public class VideoStoriesHomeItem extends Item {

    ArrayList<HomeNews> videoStories;

    private int ordNum;

    public VideoStoriesHomeItem(ArrayList<HomeNews> videoStories, int ordNum) {
        this.videoStories = videoStories;
        this.ordNum = ordNum;
    }

    public ArrayList<HomeNews> getVideoStories() {
        return videoStories;
    }

    public void setVideoStories(ArrayList<HomeNews> videoStories) {
        this.videoStories = videoStories;
    }

    @Override
    public int getOrdNum() {
        return ordNum;
    }

    @Override
    public int getTypeItem() {
        return TYPE_HOME_VIDEO_STORIES;
    }
}
