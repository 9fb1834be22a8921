/*
 * Shows a horizontal strip of user video cards, each with a thumbnail and like and comment counts.
 * When entryScreen is "homeVideos" a card also shows the uploader's avatar and nickname.
 * onBindViewHolder sizes each card from the stored screen width. It then either marks a video as
 * awaiting approval or sets a tap that opens VideoFragment in a container chosen by entryScreen.
 * The adapter passes itself to that fragment as the callback, so like and comment results come
 * back with a position, update the matching Video in the shared list and trigger a rebind.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoXml;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.fragments.videos.VideoFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class TikTokHomeAdapter extends RecyclerView.Adapter<Holder> implements UserGalleryVideoInterface, GalleryActionsInterface {

    /**
     * The caller's list is kept by reference, not copied; the callbacks change its entries in
     * place, indexed by the position the fragment reports.
     */
    private ArrayList<Video> videos;
    /**
     * Compared against "homeVideos" to choose whether user info is shown and which callback and
     * container a tap uses; any other value takes the profile path.
     */
    private String entryScreen;

    /**
     * Reassigned on every bind to the views of the holder being bound; setReactions writes through
     * these fields, so it must run after the assignments in the same bind.
     */
    private TextView tvReactionLikes;
    private TextView tvReactionCommentsCount;
    private FragmentManager fragmentManager;

    /**
     * Both fields hold this adapter and are handed to VideoFragment, so the fragment reports likes
     * and comments back here.
     */
    private UserGalleryVideoInterface userGalleryVideoInterface = this;

    private GalleryActionsInterface galleryActionsInterface = this;

    public TikTokHomeAdapter(ArrayList<Video> videos, FragmentManager fragmentManager, String entryScreen) {
        this.videos = videos;
        this.fragmentManager = fragmentManager;
        this.entryScreen = entryScreen;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_tik_tok_layout, viewGroup, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View itemView = holder.itemView;
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Fits about 2.3 cards across the screen: with a stored width of 1080, 1080 / 2.3 =
        // 469.56, truncated to 469 pixels. MyApplication must hold an Integer under screenWidth,
        // or the cast and unboxing fail.
        params.width = (int) (((Integer) MyApplication.getInstance().get(Constants.screenWidth)) / 2.3);
        itemView.setLayoutParams(params);

        ImageView image = itemView.findViewById(R.id.image);
        TextView desc = itemView.findViewById(R.id.desc);

        tvReactionLikes = itemView.findViewById(R.id.tvReactionsLikes);
        tvReactionCommentsCount = itemView.findViewById(R.id.tvReactionCommentsCount);

        TextView tvApprove = itemView.findViewById(R.id.tvApprove);
        LinearLayout llhInteractions = itemView.findViewById(R.id.userInteraction);

        // The ts query and the ObjectKey signature both come from getGifTs, so a new timestamp
        // gives a new URL and cache key and the thumbnail is fetched again; RESOURCE keeps the
        // decoded, cropped result on disk.
        Glide.with(itemView.getContext())
                .load(videos.get(position).getGifUrl() + "?ts=" + videos.get(position).getGifTs())
                .placeholder(R.drawable.video_placeholder)
                .error(R.drawable.video_placeholder)
                .centerCrop()
                .signature(new ObjectKey(videos.get(position).getGifTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(image);

        ImageView userIcon = itemView.findViewById(R.id.user_icon);
        TextView userName = itemView.findViewById(R.id.user_name);

        // Only the home strip shows who uploaded each video; any other screen hides both views.
        if (entryScreen.equals("homeVideos")) {

            userIcon.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);

            Glide.with(holder.itemView.getContext())
                    .load(videos.get(position).getAvatarUrl())
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .circleCrop()
                    .into(userIcon);

            userName.setText(videos.get(position).getUserNick());
        } else {
            userIcon.setVisibility(View.GONE);
            userName.setVisibility(View.GONE);
        }

        // An approved value of "0" clears the tap listener, so a recycled holder keeps no listener
        // from an earlier row. It also hides the interactions and shows the approve_video term
        // instead.
        if (videos.get(position).getApproved().equals("0")) {
            itemView.setOnClickListener(null);
            llhInteractions.setVisibility(View.GONE);
            tvApprove.setText(AppUtil.getTerm(AppConstants.approve_video));
            tvApprove.setVisibility(View.VISIBLE);
        } else {
            llhInteractions.setVisibility(View.VISIBLE);
            tvApprove.setVisibility(View.GONE);
            // The comment count is an int turned into a string so that setReactions can treat both
            // counts alike, with "" meaning no value.
            setReactions(videos.get(position).getCountLikes(), Integer.toString(videos.get(position).getCount_comments()), videos.get(position).getUser_liked(), llhInteractions);
            itemView.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);

                VideoFragment fragment;
                // The home strip passes itself as the video callback and null for gallery actions;
                // other screens do the reverse. The fragment is added over fragment_main or
                // fragment_profile with a back-stack entry, so Back removes it.
                if (entryScreen.equals("homeVideos")) {
                    fragment = VideoFragment.newInstance(videos.get(position), userGalleryVideoInterface, null, position, false);
                } else {
                    fragment = VideoFragment.newInstance(videos.get(position), null, galleryActionsInterface, position, false);
                }

                if (entryScreen.equals("homeVideos")) {
                    fragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                            .add(R.id.fragment_main, fragment)
                            .addToBackStack(null)
                            .commit();
                } else {
                    fragmentManager
                            .beginTransaction()
                            .setCustomAnimations(R.anim.fade_in_activity, R.anim.fade_out_activity, R.anim.fade_in_activity, R.anim.fade_out_activity)
                            .add(R.id.fragment_profile, fragment)
                            .addToBackStack(null)
                            .commit();
                }
            });
        }
    }

    /**
     * An empty like count shows "0". A non-empty comment count goes through Util.formaCounts, and
     * an empty one shows "0". The filled like icon appears only when likedUser is exactly "1".
     */
    private void setReactions(String countLikes, String countComments, String likedUser, LinearLayout llInteractions) {
        if (countLikes.equals("")) {
            tvReactionLikes.setText("0");
        } else {
            tvReactionLikes.setText(countLikes);
        }
        if (!countComments.equals("")) {
            tvReactionCommentsCount.setText(Util.formaCounts(countComments));
        } else {
            tvReactionCommentsCount.setText("0");
        }

        ImageView imgLike = llInteractions.findViewById(R.id.ivLike);
        if (likedUser.equals("1")) {
            imgLike.setImageDrawable(ContextCompat.getDrawable(imgLike.getContext(), R.drawable.icon_liked));
        } else
            imgLike.setImageDrawable(ContextCompat.getDrawable(imgLike.getContext(), R.drawable.icon_like));

    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * This empty body, like the other empty callbacks of both interfaces, means the event leaves
     * the list unchanged.
     */
    @Override
    public void fetchMoreVideos(int page) {

    }

    @Override
    public void onVideoEnd() {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onVideoStream(UserGalleryVideoXml userGalleryVideoXml) {

    }

    @Override
    public void onLikeSent(String countLikes, String isLiked, int position) {
        // Stores the reported like state and count on the Video at that position, then rebinds
        // every row, which redraws the icon and count.
        videos.get(position).setUser_liked(isLiked);
        videos.get(position).setCountLikes(countLikes);
        notifyDataSetChanged();
    }

    /**
     * Makes the same update as onLikeSent, for the like event of the video interface.
     */
    @Override
    public void onVideoLikeSent(String countLikes, String isLiked, int position) {
        videos.get(position).setUser_liked(isLiked);
        videos.get(position).setCountLikes(countLikes);
        notifyDataSetChanged();
    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onVideoUploaded(String videoId) {

    }

    @Override
    public void reloadVideoGallery() {

    }

    @Override
    public void onCommentSent(String countComments, String userImage, int position) {

    }

    @Override
    public void onVideoCommentSent(String countComments, int position) {
        // Null or empty counts are ignored. Otherwise the string must parse as an int, or
        // Integer.parseInt throws NumberFormatException. Only this row is refreshed;
        // onBindViewHolder has no payload overload here, so the row is bound again in full.
        if (countComments != null && !countComments.equals("")) {
            videos.get(position).setCount_comments(Integer.parseInt(countComments));
            notifyItemChanged(position, videos.get(position));
        }
    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCommentPostFailed(String message) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onError(String term) {

    }

    @Override
    public void onItemShare(String shareUrl, String itemTitle) {

    }

    @Override
    public void onLikeAction(String likeCount, String userLiked, int position) {

    }

    @Override
    public void onDownloadComplete(String morePages, ArrayList<GalleryDetail> galleryList) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> moreValue, String morePages) {

    }

    @Override
    public void onCommentButtonClick(String parentFullImageUrl, int pagerPosition, String pictureId, String imageAlt) {

    }

    @Override
    public void onLikeButtonClick(String parentFullImageUrl, String parentThumbnailImageUrl, String pictureId, int pagerPosition) {

    }

    @Override
    public void onLikeFailure() {

    }

    @Override
    public void onNextButtonClick(String date, int position, String galleryId) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {

    }

}
