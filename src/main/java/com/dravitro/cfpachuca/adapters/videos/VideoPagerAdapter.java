/*
 * Feeds a ViewPager2 with one VideoFragment per video in a list and drives paging of that list.
 * Building the last page's fragment while pages remain asks the callback interface to fetch more.
 * The caller later hands the grown list back through updateVideo, which rebinds the whole pager.
 * Every fragment it creates gets the same two callback interfaces.
 */
package com.dravitro.cfpachuca.adapters.videos;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.dravitro.cfpachuca.fragments.GalleryVideoFragment;
import com.dravitro.cfpachuca.fragments.videos.VideoFragment;

import java.util.ArrayList;

public class VideoPagerAdapter extends FragmentStateAdapter {

    private GalleryActionsInterface galleryAndNewsItemsActions;
    private ArrayList<Video> videosList;
    private UserGalleryVideoInterface userGalleryVideoInterface;
    private GalleryVideoFragment galleryVideoFragment;
    /**
     * Count of further pages still available; only a value above zero lets the last page trigger a
     * fetch.
     */
    private int morePages;
    private Boolean isFromProfile;

    public VideoPagerAdapter(Lifecycle lifecycle, FragmentManager fragmentManager, ArrayList<Video> videosList, UserGalleryVideoInterface userGalleryVideoInterface, GalleryActionsInterface galleryAndNewsItemsActions, int morePages, boolean isFromProfile) {
        super(fragmentManager, lifecycle);
        this.videosList = videosList;
        this.userGalleryVideoInterface = userGalleryVideoInterface;
        this.galleryAndNewsItemsActions = galleryAndNewsItemsActions;
        this.morePages = morePages;
        this.isFromProfile = isFromProfile;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Example: with 10 videos and morePages 2, creating position 9 calls fetchMoreVideos(9)
        // before the fragment is returned; with morePages 0 it only returns the fragment.
        if (position == videosList.size() - 1 && morePages > 0)
            userGalleryVideoInterface.fetchMoreVideos(position);
        return VideoFragment.newInstance(videosList.get(position), userGalleryVideoInterface, galleryAndNewsItemsActions, position, isFromProfile);
    }

    @Override
    public int getItemCount() {
        return videosList.size();
    }

    public void updateVideo(ArrayList<Video> photosList, int morePages) {
        // Passing -1 keeps the current page counter and only swaps the list.
        if (morePages != -1)
            this.morePages = morePages;
        this.videosList = photosList;
        notifyDataSetChanged();
    }

}
