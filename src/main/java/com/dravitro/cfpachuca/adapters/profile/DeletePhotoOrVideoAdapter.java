/*
 * Shows a user's own pictures or videos in a grid and lets them pick items for deletion. A delete
 * mode flag switches row taps between toggling a selection and opening a preview dialog. In delete
 * mode each tap reports the change through VideoPictureDeleteInterface and redraws every row, so
 * the selection circles and the shared delete bar stay current. The caller reads the selected ids
 * as a pipe-joined string and passes them back as an array to remove the items. The adapter passes
 * itself to the preview dialogs, so like and comment results come back to it and update the rows.
 */
package com.dravitro.cfpachuca.adapters.profile;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.util.Holder;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.fragments.profile.PicturesItem;
import com.dravitro.cfpachuca.fragments.profile.ProfileVideosFragment;
import com.dravitro.cfpachuca.fragments.profile.VideoPictureDeleteInterface;
import com.dravitro.cfpachuca.fragments.profile.VideosItem;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

/**
 * Adapter for the profile media grid that lets the user mark pictures or videos for deletion;
 * holds either picture items (type TYPE_PICTURES) or video items (type TYPE_VIDEOS), and the id-collecting and delete
 * methods cast every item to one of those types.
 */
public class DeletePhotoOrVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements GalleryActionsInterface {

    /*
    Items Array
     */
    public ArrayList<Item> mItems = new ArrayList<>();
    /*
    Context
     */
    private Context context;
    /*
    Variables
     */
    private boolean deleteActive = false;
    /**
     * The no-data views are shown by deletePhotos and deleteVideos once the list becomes empty.
     */
    private LinearLayout llNoData;
    private ImageView ivNoData;
    private TextView tvNoData;
    /**
     * Receives each selection toggle and each like result; the fragment that owns this adapter
     * supplies it.
     */
    private VideoPictureDeleteInterface videoPictureDeleteInterface;
    /**
     * Used to show the picture preview and the video dialog over the host screen.
     */
    private FragmentManager fragmentManager;
    /**
     * A single delete bar shared by all rows; every bind recomputes whether it shows.
     */
    private LinearLayout llDelete;
    /**
     * Reassigned to the current row's like counter on each bind, just before setReactions writes
     * to it.
     */
    private TextView tvReactionHeartCount;
    /**
     * Points to this adapter itself and is handed to ProfileVideosFragment so that dialog's
     * callbacks come back here.
     */
    private GalleryActionsInterface galleryActionsInterface;

    /*
    Constructor
     */
    public DeletePhotoOrVideoAdapter(LinearLayout llDelete, LinearLayout llNoData, ImageView ivNoData, TextView tvNoData,
                                     VideoPictureDeleteInterface videoPictureDeleteInterface, FragmentManager fragmentManager) {

        this.llNoData = llNoData;
        this.ivNoData = ivNoData;
        this.tvNoData = tvNoData;
        this.videoPictureDeleteInterface = videoPictureDeleteInterface;
        this.fragmentManager = fragmentManager;
        this.llDelete = llDelete;
        // Storing this lets the lambda in bindVideos pass the adapter rather than the lambda.
        galleryActionsInterface = this;
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type code doubles as the view type, so only TYPE_PICTURES and TYPE_VIDEOS get a layout in
        // onCreateViewHolder.
        return mItems.get(position).getTypeItem();
    }


    /**
     * Any view type other than these two reaches Holder with a null view, so the list must hold
     * only picture and video items.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = null;

        // TYPE_PICTURES: picture item, TYPE_VIDEOS: video item
        if (viewType == Item.TYPE_PICTURES) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_info_latest_layout, parent, false);
        } else if (viewType == Item.TYPE_VIDEOS) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_tik_tok_layout, parent, false);
        }

        return new Holder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The same type code decides the layout in onCreateViewHolder, so each bind method gets a
        // holder inflated from its own layout.
        int type = this.getItemViewType(position);

        switch (type) {
            case Item.TYPE_PICTURES:
                bindPicturesItem(holder, position);
                break;
            case Item.TYPE_VIDEOS:
                bindVideos(holder, position);
                break;
        }

    }

    /**
     * Draws one video row: the selection circle, the animated preview, the tap action, and either
     * the approval notice or the like and comment counts.
     */
    private void bindVideos(RecyclerView.ViewHolder holder, int position)
    {

        View itemView = holder.itemView;
        // The context is kept in a field because deleteVideos needs it later for the no-data
        // drawable, so it is set only after at least one row has been bound.
        context = itemView.getContext();

        View circleView = itemView.findViewById(R.id.circle_view);

        TextView tvApprove = itemView.findViewById(R.id.tvApprove);
        LinearLayout userInteraction = itemView.findViewById(R.id.userInteraction);
        TextView tvReactionCommentsCount = itemView.findViewById(R.id.tvReactionCommentsCount);

        ImageView image = itemView.findViewById(R.id.image);

        final VideosItem item = (VideosItem) mItems.get(position);

        // The circle appears only in delete mode, filled when the item is selected and empty
        // otherwise.
        if (deleteActive) {
            circleView.setVisibility(View.VISIBLE);
            if (item.isClicked()) {
                circleView.setBackgroundResource(R.drawable.white_orange_circle);
            } else {
                circleView.setBackgroundResource(R.drawable.empty_circle);
            }
        } else {
            circleView.setVisibility(View.GONE);
        }

        // This scans every item, so each bind re-checks whether any video is selected.
        handleDeleteVideoButton();

        // The gif timestamp is added as a query parameter, and the thumbnail timestamp is the
        // cache signature. A changed thumbnail timestamp therefore misses the old cached result
        // and loads again.
        Glide.with(itemView.getContext()).load(item.getVideo().getGifUrl() + "?ts=" + item.getVideo().getGifTs()).
                placeholder(R.drawable.video_placeholder).
                error(R.drawable.video_placeholder).
                centerCrop().
                signature(new ObjectKey(item.getVideo().getThumb_ts())).
                diskCacheStrategy(DiskCacheStrategy.RESOURCE).
                into(image);

        // The lambda reads deleteActive when tapped, not when bound, so switching modes changes
        // what a tap does without a rebind.
        itemView.setOnClickListener(v -> {
            if (deleteActive) {
                item.setClicked(!item.isClicked());
                videoPictureDeleteInterface.onMediaSelected(item.getVideo().getId(), item.isClicked());
                // A full refresh rebinds every row, which redraws all circles and runs
                // handleDeleteVideoButton again so the delete bar follows the selection count.
                notifyDataSetChanged();
            } else {
                Util.handleMultipleClicks(v);
                if (!item.getVideo().getApproved().equals("0")) {
                    // The position is looked up with indexOf at tap time, so it matches the item's
                    // current place even after earlier removals.
                    DialogFragment dialogFragment = new ProfileVideosFragment(mItems.indexOf(item), galleryActionsInterface);
                    dialogFragment.show(fragmentManager, null);
                }
            }
        });

        tvReactionHeartCount = itemView.findViewById(R.id.tvReactionsLikes);

        // An approved value of "0" means the item is not yet approved, and it shows a notice
        // instead of reactions.
        if (item.getVideo().getApproved().equals("0")){

            if (!deleteActive) {
                // The listener is cleared only outside delete mode, so unapproved videos can still
                // be selected for deletion but cannot be opened.
                itemView.setOnClickListener(null);
            }
            userInteraction.setVisibility(View.GONE);
            tvApprove.setText(AppUtil.getTerm(AppConstants.approve_video));
            tvApprove.setVisibility(View.VISIBLE);

        }else {
            userInteraction.setVisibility(View.VISIBLE);
            tvApprove.setVisibility(View.GONE);
            // setReactions writes to the field assigned just above, so these two steps must stay
            // in this order.
            setReactions(item.getVideo().getCountLikes(), userInteraction, item.getVideo().getUser_liked());
            tvReactionCommentsCount.setText(String.valueOf(item.getVideo().getCount_comments()));
        }

    }

    /**
     * Draws one picture row the same way bindVideos draws a video row. Pictures have no
     * placeholder image, and tapping opens an image preview that receives the picture as JSON.
     */
    private void bindPicturesItem(RecyclerView.ViewHolder holder, int position) {

        View itemView = holder.itemView;
        context = itemView.getContext();

        View circleView = itemView.findViewById(R.id.circle_view);

        ImageView image = itemView.findViewById(R.id.image);
        TextView tvApprove = itemView.findViewById(R.id.tvApprove);

        LinearLayout userInteraction = itemView.findViewById(R.id.userInteraction);
        TextView tvReactionCommentsCount = itemView.findViewById(R.id.tvReactionCommentsCount);

        final PicturesItem item = (PicturesItem) mItems.get(position);

        if (deleteActive) {
            circleView.setVisibility(View.VISIBLE);
            if (item.isClicked()) {
                circleView.setBackgroundResource(R.drawable.white_orange_circle);
            } else {
                circleView.setBackgroundResource(R.drawable.empty_circle);
            }
        } else {
            circleView.setVisibility(View.GONE);
        }

        handleDeleteImageButton();

        // The thumbnail timestamp is both added to the URL and used as the cache signature, so a
        // new timestamp forces a fresh load.
        Glide.with(context).load(item.getPicture().getThumbnailUrl() + "?=" + item.getPicture().getThumbnailTs()).
                signature(new ObjectKey(item.getPicture().getThumbnailTs())).
                diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).
                centerCrop().
                into(image);

        itemView.setOnClickListener(v -> {
            if (deleteActive) {
                item.setClicked(!item.isClicked());
                videoPictureDeleteInterface.onMediaSelected(item.getPicture().getId(), item.isClicked());
                notifyDataSetChanged();
            } else {
                Util.handleMultipleClicks(v);
                // As with videos, only approved pictures open a preview.
                if (!item.getPicture().getApproved().equals("0")) {
                    // Passing this lets the preview report like and comment results back through
                    // onLikeSent and onCommentSent.
                    DialogFragment dialogFragment = ImagePreviewDialogFragment.newInstance(this);
                    Gson gson = new Gson();
                    String pic = gson.toJson(item.getPicture());

                    Bundle bundle = new Bundle();
                    bundle.putString("picJson", pic);
                    bundle.putString("galleryId", "4");
                    bundle.putString("fullScreen", "1");
                    // The bind-time position goes with the preview so onCommentSent can update
                    // this row. A full refresh rebinds the rows, so it stays in step after
                    // removals.
                    bundle.putInt("adapterPosition", position);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fragmentManager, null);
                }
            }
        });

        tvReactionHeartCount = itemView.findViewById(R.id.tvReactionsLikes);

        if (item.getPicture().getApproved().equals("0")){

            if (!deleteActive) {
                // Clearing the listener only outside delete mode keeps unapproved pictures
                // selectable for deletion.
                itemView.setOnClickListener(null);
            }
            userInteraction.setVisibility(View.GONE);
            tvApprove.setText(AppUtil.getTerm(AppConstants.approve_picture));
            tvApprove.setVisibility(View.VISIBLE);

        }else {
            userInteraction.setVisibility(View.VISIBLE);
            tvApprove.setVisibility(View.GONE);
            setReactions(item.getPicture().getCountLikes(), userInteraction, item.getPicture().getUserLiked());
            tvReactionCommentsCount.setText(Util.formaCounts(item.getPicture().getCountComments()));
        }

    }

    /**
     * Both strings must be non-null because equals is called on them. An empty like count shows
     * "0", and a userLikes value of "1" picks the filled heart.
     */
    private void setReactions(String countLikes, LinearLayout userInteraction, String userLikes) {

        if (countLikes.equals("")){
            tvReactionHeartCount.setText("0");
        }else {
            tvReactionHeartCount.setText(Util.formaCounts(countLikes));
        }

        ImageView ivLike = userInteraction.findViewById(R.id.ivLike);

        if (userLikes.equals("1")){
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), R.drawable.icon_liked));
        }else {
            ivLike.setImageDrawable(ContextCompat.getDrawable(ivLike.getContext(), R.drawable.icon_like));
        }

    }


    /**
     * The bar shows only when delete mode is on and at least one picture is selected. For example,
     * one selected picture in delete mode shows it, and zero selected hides it in either mode.
     */
    private void handleDeleteImageButton() {

        if (getPhotoForDelete().length() > 0) {
            if (deleteActive) {
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }
        } else {
            llDelete.setVisibility(View.GONE);
        }

    }

    /**
     * This is the video twin of handleDeleteImageButton, with the same rule: the bar is visible
     * only in delete mode with at least one selected video.
     */
    private void handleDeleteVideoButton() {

        if (getVideoForDelete().length() > 0) {
            if (deleteActive) {
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }
        } else {
            llDelete.setVisibility(View.GONE);
        }

    }



    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Each add redraws the whole list instead of inserting one row.
     */
    public void addItem(Item item) {

        mItems.add(item);
        notifyDataSetChanged();
    }

    /**
     * Treats the resolved _5dp dimension value as a dp count, scales it by display density, and
     * truncates to int.
     */
    public int dpToPx(Context context) {
        Resources r = context.getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, r.getDimension(R.dimen._5dp), r.getDisplayMetrics());
    }

    /**
     * Joins the ids of selected pictures with "|" and drops the last separator. For example,
     * selected ids 12 and 40 give "12|40|", which becomes "12|40"; no selection gives an empty
     * string.
     */
    public String getPhotoForDelete() {

        String forDelete = "";
        for (int i = 0; i < mItems.size(); i++) {

            if (((PicturesItem) mItems.get(i)).isClicked()) {
                forDelete += ((PicturesItem) mItems.get(i)).getPicture().getId() + "|";
            }
        }

        return forDelete.length() > 0 ? forDelete.substring(0, forDelete.length() - 1) : forDelete;
    }

    /**
     * Works like getPhotoForDelete but reads video ids. For example, a single selected id 7 gives
     * "7|" and then "7".
     */
    public String getVideoForDelete() {

        String forDelete = "";
        for (int i = 0; i < mItems.size(); i++) {

            if (((VideosItem) mItems.get(i)).isClicked()) {
                forDelete += ((VideosItem) mItems.get(i)).getVideo().getId() + "|";
            }
        }

        return forDelete.length() > 0 ? forDelete.substring(0, forDelete.length() - 1) : forDelete;
    }

    /**
     * For each id, removes the first picture with that id and stops looking for that id. Ids with
     * no match are skipped, and an id that appears twice in the array removes two matching items.
     */
    public void deletePhotos(String[] forDelete) {

        for (int i = 0; i < forDelete.length; i++) {
            for (int j = 0; j < mItems.size(); j++) {
                if (forDelete[i].equals(((PicturesItem) mItems.get(j)).getPicture().getId())) {
                    mItems.remove(j);
                    break;
                }
            }
        }

        // Needs the context captured during binding to load the empty-state drawable.
        if (mItems.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
            tvNoData.setText(AppUtil.getTerm(AppConstants.no_data));
        } else {
            llNoData.setVisibility(View.GONE);
        }

        notifyDataSetChanged();
    }

    /**
     * Removes videos the same way deletePhotos removes pictures: one match per given id, and
     * unmatched ids are ignored.
     */
    public void deleteVideos(String[] forDelete) {

        for (int i = 0; i < forDelete.length; i++) {
            for (int j = 0; j < mItems.size(); j++) {
                if (forDelete[i].equals(((VideosItem) mItems.get(j)).getVideo().getId())) {
                    mItems.remove(j);
                    break;
                }
            }
        }

        if (mItems.size() == 0) {
            llNoData.setVisibility(View.VISIBLE);
            ivNoData.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_game_available));
            tvNoData.setText(AppUtil.getTerm(AppConstants.no_data));
        } else {
            llNoData.setVisibility(View.GONE);
        }

        notifyDataSetChanged();
    }

    /**
     * Redraws every row so each one shows its selection circle and the delete bar is re-checked.
     */
    public void activateDeleteActions() {

        deleteActive = true;
        notifyDataSetChanged();
    }

    /**
     * Selection flags are kept, so they show again if delete mode is turned back on, unless
     * resetAllItems clears them.
     */
    public void disableDeleteActions() {

        deleteActive = false;
        notifyDataSetChanged();
    }

    /**
     * Clears every selection flag but does not notify, so rows keep their old circles until
     * something triggers a rebind.
     */
    public void resetAllItems() {

        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i) instanceof PicturesItem) {
                ((PicturesItem) mItems.get(i)).setClicked(false);
            } else {
                ((VideosItem) mItems.get(i)).setClicked(false);
            }
        }

    }

    /**
     * Most of the gallery callbacks are left empty; only like and comment results change anything
     * here.
     */
    @Override
    public void onDownloadComplete(String galId, ArrayList<GalleryDetail> info) {

    }

    @Override
    public void onMoreImagesDownloadComplete(ArrayList<Picture> info, String galleryId) {

    }

    @Override
    public void onGalleryClick(GalleryDetail galleryDetail) {

    }

    @Override
    public void onLikeAction(String name, String action, int pos) {

    }

    @Override
    public void onCommentButtonClick(String comment, int pos, String galleryId, String id) {

    }

    @Override
    public void onResumeVideo() {

    }

    @Override
    public void onNextButtonClick(String name, int pos, String id) {

    }

    /*
     * Called when a like is sent
     */
    @Override
    public void onLikeSent(String likesCount, String liked, int position) {

        // The like count is not stored here; the owning fragment handles the new count and state
        // for that position.
        videoPictureDeleteInterface.onReactionClicked(likesCount, liked, position);

    }

    /*
     * Called when a comment is sent; updates the comment count of the item
     */
    @Override
    public void onCommentSent(String commentsCount, String id, int position) {

        // Pictures keep the new comment count as a string, videos as an int; a non-numeric
        // count makes the video branch throw NumberFormatException.
        if(mItems.get(position) instanceof PicturesItem){
            ((PicturesItem)mItems.get(position)).getPicture().setCountComments(commentsCount);
        }else {
            ((VideosItem)mItems.get(position)).getVideo().setCount_comments(Integer.parseInt(commentsCount));
        }
        // Only the changed row is redrawn, since the comment count affects nothing else.
        notifyItemChanged(position);
    }

    @Override
    public void onCommentPostFailed(String message) {

    }

    @Override
    public void onEmptyCommentSend() {

    }

    @Override
    public void onReceivedReward(UserInfo info) {

    }

    @Override
    public void onLikeButtonClick(String name, String action, String id, int pos) {

    }

    @Override
    public void onLikeFailure() {

    }

    @Override
    public void onCoinAnimate() {

    }

    @Override
    public void onImageUploadComplete(Picture info, UserInfo userInfo) {

    }

    @Override
    public void onItemShare(String link, String title) {

    }

}
