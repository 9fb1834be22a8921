/*
 * Shows gallery pictures as cards sized from the screen width, each with its like and comment
 * counts, and opens an image preview dialog when an approved card is tapped. Cards not yet
 * approved show an approval notice instead of the reaction bar and ignore taps. updateLikesCount
 * and updateCommentsCount let the caller push new counts into the shared MediaInfo list by media
 * id. The two count TextView fields are reassigned on every bind and only carry views from
 * onBindViewHolder to setReactions within that bind.
 */
package com.dravitro.cfpachuca.adapters.home;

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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.homepage.MediaInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class MostLikedPhotosAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<MediaInfo> mediaInfos;
    /**
     * Points at the like count view of the row being bound. setReactions writes through it, so it
     * must be assigned earlier in the same bind.
     */
    private TextView tvReactionHeartCount;
    private TextView tvReactionCommentsCount;
    private FragmentManager fragmentManager;
    private boolean fromProfile;
    private GalleryActionsInterface galleryActionsInterface;

    public MostLikedPhotosAdapter(ArrayList<MediaInfo> mediaInfos, FragmentManager fragmentManager, boolean fromProfile, GalleryActionsInterface galleryActionsInterface) {
        this.mediaInfos = mediaInfos;
        this.fragmentManager = fragmentManager;
        this.fromProfile = fromProfile;
        this.galleryActionsInterface = galleryActionsInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_info_latest_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        View itemView = holder.itemView;

        ImageView mainImage = (ImageView) itemView.findViewById(R.id.image);
        TextView playerName = (TextView) itemView.findViewById(R.id.user_name);
        ImageView avatar = (ImageView) itemView.findViewById(R.id.user_icon);
        tvReactionHeartCount = (TextView) itemView.findViewById(R.id.tvReactionsLikes);
        tvReactionCommentsCount = (TextView) itemView.findViewById(R.id.tvReactionCommentsCount);
        TextView tvApprove = (TextView) itemView.findViewById(R.id.tvApprove);
        LinearLayout userInteraction = (LinearLayout) itemView.findViewById(R.id.userInteraction);

        mediaInfos.get(position).getCountLikes().equals("");

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // Width is the screen width divided by 2.3 and truncated; height is that width times 1.77,
        // also truncated. A 1080-pixel screen gives 469 by 830. The stored screen width must be an
        // Integer, because the Object is cast straight to int.
        int layWidth = (int) ((int) MyApplication.getInstance().get(Constants.screenWidth) / 2.3);
        int layHeight = (int) (layWidth * 1.77);

        layoutParams.width = layWidth;
        layoutParams.height = layHeight;

        itemView.setLayoutParams(layoutParams);

        // The timestamp goes into both the URL and the Glide signature, so a new timestamp means a
        // fresh fetch instead of the cached result.
        Glide.with(itemView.getContext())
                .load(mediaInfos.get(position).getPicUrl()+"?="+mediaInfos.get(position).getTs())
                .signature(new ObjectKey(mediaInfos.get(position).getTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .into(mainImage);

        // Clearing the listener matters because holders are recycled. Otherwise a row that last
        // showed an approved picture would keep opening the preview.
        if (mediaInfos.get(position).getApproved().equals("0")){

            itemView.setOnClickListener(null);

            userInteraction.setVisibility(View.GONE);

            tvApprove.setText(AppUtil.getTerm(AppConstants.approve_picture));
            tvApprove.setVisibility(View.VISIBLE);
        }else {
            userInteraction.setVisibility(View.VISIBLE);
            tvApprove.setVisibility(View.GONE);

            //start set reactions
            setReactions(mediaInfos.get(position).getCountLikes(), mediaInfos.get(position).getUserLiked(), userInteraction);
            // The comment count is formatted with Util.formaCounts, while setReactions shows the
            // like count as given.
            tvReactionCommentsCount.setText(Util.formaCounts(mediaInfos.get(position).getCountComments()));

            itemView.setOnClickListener(view -> {
                Util.handleMultipleClicks(view);

                // The dialog gets the picture as JSON and galleryId "4". fullScreen "1" is added
                // only when the adapter was built for a profile; otherwise the key is absent,
                // since each tap makes a new Bundle.
                ImagePreviewDialogFragment imagePreviewDialogFragment = ImagePreviewDialogFragment.newInstance(galleryActionsInterface);
                String picJson = new Gson().toJson(mediaInfos.get(position));

                Bundle bundle = new Bundle();
                bundle.putString("homePicJson", picJson);
                bundle.putString("galleryId", "4");

                if (fromProfile){
                    bundle.putString("fullScreen", "1");
                }

                imagePreviewDialogFragment.setArguments(bundle);

                imagePreviewDialogFragment.show(fragmentManager, null);
            });
        }
    }

    /**
     * An empty like count shows as "0". A like id of "1" picks the filled icon, and any other
     * value picks the outline icon. Neither string may be null, since equals is called on it.
     */
    private void setReactions(String likes, String likeId, LinearLayout userInteraction) {
        if (likes.equals("")){
            tvReactionHeartCount.setText("0");
        }else {
            tvReactionHeartCount.setText(likes);
        }


        ImageView ivLike = (ImageView) userInteraction.findViewById(R.id.ivLike);

        if (likeId.equals("1")){
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), R.drawable.icon_liked));
        }else {
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), R.drawable.icon_like));
        }
    }

    @Override
    public int getItemCount() {
        return mediaInfos.size();
    }

    /**
     * Updates the first item with this media id and rebinds all rows. With no match nothing
     * changes and no refresh happens. String.valueOf turns a null count into "null".
     */
    public void updateLikesCount(String mediaId, String likeId, String likesCount){
        for (int index = 0; index < mediaInfos.size(); index++){
            if (mediaInfos.get(index).getMediaId().equals(mediaId)){
                mediaInfos.get(index).setCountLikes(String.valueOf(likesCount));
                mediaInfos.get(index).setUserLiked(likeId);

                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Changes only the model of the first matching item; the visible count follows on that row's
     * next bind.
     */
    public void updateCommentsCount(String mediaId, String commentCount){
        for (int index = 0; index < mediaInfos.size(); index++){
            if (mediaInfos.get(index).getMediaId().equals(mediaId)){
                mediaInfos.get(index).setCountComments(String.valueOf(commentCount));
                break;
            }
        }
    }
}
