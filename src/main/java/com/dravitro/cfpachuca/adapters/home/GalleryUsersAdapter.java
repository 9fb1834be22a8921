/*
 * Shows a horizontal strip of user gallery pictures on the home screen, one card per MediaInfoHome
 * in the list the caller passes in, which the adapter reads and changes in place. Tapping a card
 * opens ImagePreviewDialogFragment with the item serialized as JSON and this adapter as its
 * GalleryActionsInterface, so like and comment callbacks from the dialog come back here.
 * onLikeAction sends the like request through the activity's MainActivityViewModel, and
 * onLikeSent, updateLikesCount and onCommentSent write the new counts into the list and redraw
 * every row. The mediaId field links the last tapped card to the later comment callback.
 */
package com.dravitro.cfpachuca.adapters.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.download.MainActivityViewModel;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

public class GalleryUsersAdapter extends RecyclerView.Adapter<Holder> implements GalleryActionsInterface {
    /**
     * Must be the hosting MainActivity, because onLikeAction casts it to build the
     * ViewModelProvider; any other Context throws ClassCastException there.
     */
    private Context context;
    private ArrayList<MediaInfoHome> mediaInfos;
    private FragmentManager fragmentManager;
    /**
     * Set only when a card is tapped, and read by onCommentSent to find the item to update; it
     * stays empty until the first tap, so no item matches before then.
     */
    private String mediaId = "";

    public GalleryUsersAdapter(Context context, ArrayList<MediaInfoHome> mediaInfos, FragmentManager fragmentManager) {
        this.mediaInfos = mediaInfos;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_tik_tok_layout, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        View view = holder.itemView;
        ImageView ivPicture = view.findViewById(R.id.image);
        ImageView ivUserIcon = view.findViewById(R.id.user_icon);
        TextView tvUserName = view.findViewById(R.id.user_name);
        TextView tvLikes = view.findViewById(R.id.tvReactionsLikes);
        TextView tvComments = view.findViewById(R.id.tvReactionCommentsCount);
        LinearLayout userInteraction = view.findViewById(R.id.userInteraction);


        // Avatar falls back to the placeholder both while loading and on a failed or null URL, and
        // is cropped to a circle.
        Glide.with(holder.itemView.getContext())
                .load(mediaInfos.get(position).getAvatarUrl())
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .circleCrop()
                .into(ivUserIcon);
        tvUserName.setText(mediaInfos.get(position).getUserNick());

        // each item takes two fifths of the screen width
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The stored screen width is unboxed from the application map, and integer division drops
        // the remainder: a 1081 pixel width gives 216, so the card is 432 pixels wide.
        int width = (int) MyApplication.getInstance().get(Constants.screenWidth) / 5;
        layoutParams.width = width * 2;

        // The timestamp is added to the URL and also used as the cache signature, so a changed
        // timestamp forces a fresh download, while the same timestamp reuses the transformed image
        // kept on disk.
        Glide.with(holder.itemView.getContext())
                .load(mediaInfos.get(position).getThumbnailUrl() + "?=" + mediaInfos.get(position).getThumbnailTs())
                .signature(new ObjectKey(mediaInfos.get(position).getThumbnailTs()))
                .placeholder(R.drawable.gallery_placeholder)
                .error(R.drawable.gallery_placeholder)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(ivPicture);

        // Applies the width set above; it runs on every bind because recycled views keep whatever
        // params they last had.
        view.setLayoutParams(layoutParams);

        view.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // Passing this adapter makes it the dialog's callback target, which is how
            // onLikeAction, onLikeSent and onCommentSent get called.
            ImagePreviewDialogFragment imagePreviewDialogFragment = ImagePreviewDialogFragment.newInstance(this);
            Gson gson = new Gson();
            String homePicJson = gson.toJson(mediaInfos.get(position));
            Bundle args = new Bundle();
            args.putString("homePicJson", homePicJson);
            args.putInt("adapterPosition", position);
            args.putString("galleryId", String.valueOf(10));

            // Remembered so the comment count returned later by onCommentSent can be written to
            // this item, since that callback matches by mediaId.
            mediaId = mediaInfos.get(position).getMediaId();
            imagePreviewDialogFragment.setArguments(args);
            imagePreviewDialogFragment.show(fragmentManager, null);
        });
        // An empty like count shows as 0; any other value goes through Util.formaCounts.
        if (mediaInfos.get(position).getCountLikes().equals("")) {
            tvLikes.setText("0");
        } else {
            tvLikes.setText(Util.formaCounts(mediaInfos.get(position).getCountLikes()));
        }
        // The comment count is converted to a string before the empty check.
        if (!String.valueOf(mediaInfos.get(position).getCountComments()).equals(""))
            tvComments.setText(Util.formaCounts(String.valueOf(mediaInfos.get(position).getCountComments())));
        else
            tvComments.setText("0");

        ImageView ivLike = userInteraction.findViewById(R.id.ivLike);
        // Only the exact string "1" shows the filled icon; every other value, including empty,
        // shows the outline icon.
        if (mediaInfos.get(position).getUserLiked().equals("1"))
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), R.drawable.icon_liked));
        else
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), R.drawable.icon_like));
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }

    /**
     * Finds the first item with the given mediaId, stores the new count and liked flag, and
     * redraws; with no match nothing changes and no redraw happens.
     */
    public void updateLikesCount(String mediaId, String userLiked, String countLikes) {
        for (int i = 0; i < mediaInfos.size(); i++) {
            if (mediaInfos.get(i).getMediaId().equals(mediaId)) {
                mediaInfos.get(i).setCountLikes(String.valueOf(countLikes));
                mediaInfos.get(i).setUserLiked(userLiked);
                notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onDownloadComplete(String userId, ArrayList<GalleryDetail> galleries) {

    }

    @Override
    public void onImageUploadComplete(Picture picture, UserInfo userInfo) {

    }

    @Override
    public void onLikeSent(String countLikes, String userLiked, int position) {
        // Trusts the position handed back by the dialog, so it must still index the same item; the
        // whole list is then redrawn.
        mediaInfos.get(position).setUserLiked(userLiked);
        mediaInfos.get(position).setCountLikes(countLikes);
        notifyDataSetChanged();
    }

    @Override
    public void onLikeFailure() {

    }

    @Override
    public void onCommentSent(String commentsCount, String commentId, int position) {
        // Matches on the mediaId field from the last tap, not on the position argument.
        for (int i = 0; i < mediaInfos.size(); i++) {
            if (mediaInfos.get(i).getMediaId().equals(mediaId)) {
                try {
                    // A count that is not a whole number, such as "", is ignored and the old count
                    // stays, but the list is still redrawn below.
                    mediaInfos.get(i).setCountComments(Integer.parseInt(commentsCount));
                } catch (Exception ignored) {
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onCommentPostFailed(String reason) {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onLikeButtonClick(String galleryActionId, String userGalleryId, String userId, int position) {

    }

    @Override
    public void onNextButtonClick(String userGalleryId, int pageIndex, String size) {

    }

    @Override
    public void onLikeAction(String likeId, String galleryPictureId, int adapterPosition) {
        // Request fields for the like call; the user id comes from the login module's stored
        // settings for this context.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("key", "GALLERY_API_KEY_PLACEHOLDER");
        hashMap.put("app_id", "5");
        hashMap.put("action", "4");
        hashMap.put("user_id", Settings.getUserR(context));
        hashMap.put("gallery_picture_id", galleryPictureId);
        hashMap.put("like_id", likeId);
        // Built from the activity, so it returns the same MainActivityViewModel instance the
        // activity uses, not a new one per call.
        MainActivityViewModel networkViewModel = new ViewModelProvider((MainActivity) context).get(MainActivityViewModel.class);
        // This adapter is passed in the gallery slot and null in the other, so the result is
        // expected to arrive through onLikeSent here.
        networkViewModel.likeAction(hashMap, this, null, adapterPosition);
    }

    @Override
    public void onCommentButtonClick(String userGalleryId, int pageIndex, String size, String pictureLink) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> newImages, String userGalleryId) {

    }

    @Override
    public void onItemShare(String link, String titleText) {

    }

    @Override
    public void onReceivedReward(UserInfo userInfo) {

    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onResumeVideo() {

    }
}
