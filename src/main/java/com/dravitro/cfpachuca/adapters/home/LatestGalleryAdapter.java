/*
 * Binds home-page media thumbnails into cards whose size and image source depend on the
 * galleryType string fixed at construction, and keeps like and comment counters current.
 * onBindViewHolder reads the row from mediaInfos, loads images with Glide, sizes the card from the
 * stored screen width, and on tap opens a preview dialog that receives this adapter as its
 * GalleryActionsInterface. onLikeSent and onCommentSent write new counts into the same mediaInfos
 * entries and redraw the whole list. onLikeAction sends a like request through the activity's view
 * model, with this adapter as the callback.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.MediaInfoHome;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class LatestGalleryAdapter extends RecyclerView.Adapter<ViewHolder> implements GalleryActionsInterface {
    /**
     * Shared with the caller by reference; updateItems and the callbacks change entries in place,
     * and every index used in binding and in the callbacks must be within its size.
     */
    private ArrayList<MediaInfoHome> mediaInfos;
    private Context context;
    private OnItemClicked onItemClicked;
    /**
     * Compared with string literals in onBindViewHolder to pick the layout and image source; a
     * null value would throw on the first equals call.
     */
    private String galleryType;
    private FragmentManager fragmentManager;
    private GalleryActionsInterface galleryAndNewsItemsActions;

    public LatestGalleryAdapter(ArrayList<MediaInfoHome> mediaInfos, Context context,String galleryType,FragmentManager fragmentManager, GalleryActionsInterface galleryActions, OnItemClicked onItemClicked) {
        this.mediaInfos = mediaInfos;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.onItemClicked = onItemClicked;
        this.galleryType = galleryType;
    }

    /**
     * Swaps in the caller's list reference rather than a copy and refreshes all rows, so later
     * edits the caller makes to that list show up on the next bind.
     */
    public void updateItems(ArrayList<MediaInfoHome> mediaInfos) {
        this.mediaInfos = mediaInfos;
        notifyDataSetChanged();

    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.media_info_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        View itemView = holder.itemView;
        ImageView imageView = holder.itemView.findViewById(R.id.image);
        RelativeLayout imageRelativeLayout = holder.itemView.findViewById(R.id.image_relative);
        LinearLayout userInteractionLayout = holder.itemView.findViewById(R.id.userInteraction);

        // Types 2, 4 and 6 also show the uploader: the avatar loads circle-cropped, with the
        // placeholder used while loading and on error, and the nickname is set next to it.
        if (galleryType.equals("2") || galleryType.equals("4")
                || galleryType.equals("6")) {
            TextView userNameTv = itemView.findViewById(R.id.user_name);
            ImageView userIcon = itemView.findViewById(R.id.user_icon);
            Glide.with(holder.itemView.getContext())
                    .load(mediaInfos.get(position).getAvatarUrl())
                    .placeholder(R.drawable.avatar_placeholder)
                    .error(R.drawable.avatar_placeholder)
                    .circleCrop()
                    .into(userIcon);
            userNameTv.setText(mediaInfos.get(position).getUserNick());

        }

        // The layout params are edited in place and written back after the branches. Each branch
        // sets the width to two fifths of the screen width with integer math, e.g. 1082 / 5 = 216,
        // then times 2 = 432 px.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Type 1 and the fallback branch make a square card without centerCrop, so Glide's default
        // fit is used inside the square.
        if (galleryType.equals("1")) {
            layoutParams.width = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            layoutParams.height = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            // The timestamp is appended to the URL and also used as the signature, so a changed
            // thumbnail timestamp gives a new cache key and forces a fresh load instead of reusing
            // the RESOURCE disk copy.
            Glide.with(context)
                    .load(mediaInfos.get(position).getThumbnailUrl() + "?=" + mediaInfos.get(position).getThumbnailTs())
                    .signature(new ObjectKey(mediaInfos.get(position).getThumbnailTs()))
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        } else if (galleryType.equals("2")) {
            // Types 2 and 3 set only the width, so the height keeps the value from the inflated
            // layout.
            layoutParams.width = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            Glide.with(context)
                    .load(mediaInfos.get(position).getThumbnailUrl() + "?=" + mediaInfos.get(position).getThumbnailTs())
                    .signature(new ObjectKey(mediaInfos.get(position).getThumbnailTs()))
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);

        } else if (galleryType.equals("3")) {
            layoutParams.width = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            Glide.with(context)
                    .load(mediaInfos.get(position).getThumbnailUrl() + "?=" + mediaInfos.get(position).getThumbnailTs())
                    .signature(new ObjectKey(mediaInfos.get(position).getThumbnailTs()))
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);

        } else if (galleryType.equals("4")) {
            // Types 4 and 5 make a square card and use centerCrop to fill it.
            layoutParams.width = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            layoutParams.height = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            Glide.with(context)
                    .load(mediaInfos.get(position).getThumbnailUrl() + "?=" + mediaInfos.get(position).getThumbnailTs())
                    .signature(new ObjectKey(mediaInfos.get(position).getThumbnailTs()))
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        } else if (galleryType.equals("5")) {
            layoutParams.width = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            layoutParams.height = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            Glide.with(context)
                    .load(mediaInfos.get(position).getThumbnailUrl() + "?=" + mediaInfos.get(position).getThumbnailTs())
                    .signature(new ObjectKey(mediaInfos.get(position).getThumbnailTs()))
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        } else if (galleryType.equals("6")) {
            // Type 6 loads the GIF URL and GIF timestamp instead of the thumbnail, and makes the
            // card 1.7 times as tall as it is wide, e.g. width 432 gives (int) 734.4 = 734.
            layoutParams.width = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            layoutParams.height = (int) (layoutParams.width * 1.7);
            Glide.with(context)
                    .load(mediaInfos.get(position).getGifUrl() + "?=" + mediaInfos.get(position).getGifTs())
                    .signature(new ObjectKey(mediaInfos.get(position).getGifTs()))
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);
        } else {
            // Any type string not matched above gets the same square, uncropped layout as type 1.
            layoutParams.width = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            layoutParams.height = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5 * 2;
            Glide.with(context)
                    .load(mediaInfos.get(position).getThumbnailUrl() + "?=" + mediaInfos.get(position).getThumbnailTs())
                    .signature(new ObjectKey(mediaInfos.get(position).getThumbnailTs()))
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(imageView);

        }


        // Setting the params again applies the new size and requests a layout pass for this
        // recycled view.
        itemView.setLayoutParams(layoutParams);

        // The listener captures the position at bind time, so a tap reads whatever item is at that
        // index in mediaInfos when it fires.
        itemView.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // The dialog gets this adapter as its actions callback, plus the row as JSON, its
            // position, and the gallery type under the galleryId key, with comments turned off.
            ImagePreviewDialogFragment imagePreviewDialogFragment = ImagePreviewDialogFragment.newInstance(this);
            String homePicJson = new Gson().toJson(mediaInfos.get(position));
            Bundle bundle = new Bundle();
            bundle.putString("homePicJson", homePicJson);
            bundle.putInt("adapterPosition", position);
            bundle.putString("galleryId", galleryType);
            bundle.putBoolean("showComments", false);
            imagePreviewDialogFragment.setArguments(bundle);
            imagePreviewDialogFragment.show(fragmentManager, null);

        });

        TextView tvReactionsLikes = itemView.findViewById(R.id.tvReactionsLikes);
        TextView tvReactionCommentsCount = itemView.findViewById(R.id.tvReactionCommentsCount);
        // Likes and the liked flag come straight from the model; the comment count is turned into
        // a String with String.valueOf before formatting.
        setReactions(tvReactionsLikes, tvReactionCommentsCount, mediaInfos.get(position).getCountLikes(), String.valueOf(mediaInfos.get(position).getCountComments()), mediaInfos.get(position).getUserLiked(), userInteractionLayout);


    }

    /**
     * Empty count strings show as 0, and other values go through Util.formaCounts. countLikes,
     * countComments and userLiked must be non-null, because equals is called on each of them.
     */
    private void setReactions(TextView tvReactionsLikes, TextView tvReactionCommentsCount, String countLikes, String countComments, String userLiked, LinearLayout userInteractionLayout) {
        if (countLikes.equals("")) {
            tvReactionsLikes.setText("0");
        } else {
            tvReactionsLikes.setText(Util.formaCounts(countLikes));

        }
        if (!countComments.equals("")) {
            tvReactionCommentsCount.setText(Util.formaCounts(countComments));
        } else {
            tvReactionCommentsCount.setText("0");

        }

        ImageView ivLike = userInteractionLayout.findViewById(R.id.ivLike);
        // Only the exact string 1 selects the liked icon; any other value shows the plain like
        // icon.
        if (userLiked.equals("1")) {
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), R.drawable.icon_liked));
        } else {
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), R.drawable.icon_like));

        }
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }


    /**
     * Finds the first entry whose mediaId matches, stores the new likes count and liked flag on
     * it, and redraws every row. If no id matches, nothing changes and no refresh is made.
     */
    public void updateLikesCount(String mediaId, String userLiked, String likesCount) {
        for (int i = 0; i < mediaInfos.size(); i++) {
            if (mediaInfos.get(i).getMediaId().equals(mediaId)) {
                mediaInfos.get(i).setCountLikes(String.valueOf(likesCount));
                mediaInfos.get(i).setUserLiked(userLiked);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onLikeButtonClick(String mediaId, String userLiked, String likesCount, int adapterPosition) {

    }

    @Override
    public void onLikeSent(String filteredCounts, String userLiked, int adapterPosition) {
        // Uses adapterPosition directly as an index without checking the media id, so it must
        // still point at the same item in the current list; an out-of-range value throws.
        mediaInfos.get(adapterPosition).setUserLiked(userLiked);
        mediaInfos.get(adapterPosition).setCountLikes(filteredCounts);
        notifyDataSetChanged();

    }

    /**
     * Like failures, comment errors and the other empty-bodied callbacks leave mediaInfos and the
     * views unchanged.
     */
    @Override
    public void onLikeFailure() {

    }

    @Override
    public void onCommentButtonClick(String mediaId, int adapterPosition, String userLiked, String likesCount) {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onCommentPostFailed(String errorMessage) {

    }

    @Override
    public void onCommentSent(String filteredCounts, String mediaId, int adapterPosition) {
        // Matches by mediaId rather than adapterPosition. A filteredCounts string that is not a
        // plain integer leaves the old count as it was, and the list is redrawn whether or not a
        // match was found.
        for (int i = 0; i < mediaInfos.size(); i++) {
            if (mediaInfos.get(i).getMediaId().equals(mediaId)) {
                try {
                    mediaInfos.get(i).setCountComments(Integer.parseInt(filteredCounts));
                } catch (Exception e) {
                }

                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onNextButtonClick(String mediaId, int adapterPosition, String type) {

    }

    @Override
    public void onItemShare(String bitmap, String galleryName) {

    }

    @Override
    public void onDownloadComplete(String galleryId, ArrayList<GalleryDetail> galleryDetails) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> pictureArrayList, String galleryId) {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {

    }

    @Override
    public void onLikeAction(String action, String galleryPictureId, int adapterPosition) {
        // Builds the like request as string parameters: fixed key, app and action values, the
        // logged-in user from Settings, the picture id, and the incoming action value as like_id.
        HashMap<String, String> map = new HashMap<>();
        map.put("key", "YOUR_API_KEY");
        map.put("app_id", "5");
        map.put("action", "4");
        map.put("user_id", Settings.getUserR(context));
        map.put("gallery_picture_id", galleryPictureId);
        map.put("like_id", action);
        // The cast requires context to be a MainActivity, or it throws ClassCastException.
        // ViewModelProvider returns the view model scoped to that activity.
        MainActivityViewModel mainActivityViewModel = new ViewModelProvider(((MainActivity) context)).get(MainActivityViewModel.class);
        // Passes this adapter and adapterPosition along with the parameters.
        mainActivityViewModel.likeAction(map, this, null, adapterPosition);

    }

    /**
     * Callback type stored by the adapter; onItemClick takes no arguments, so it carries no
     * information about which item was tapped.
     */
    public interface OnItemClicked {
        void onItemClick();
    }


}
