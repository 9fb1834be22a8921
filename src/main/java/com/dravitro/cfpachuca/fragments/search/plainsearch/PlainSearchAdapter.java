/*
 * Feeds a RecyclerView from one mixed list of Item rows, each of which reports its own view type
 * through getTypeItem. onCreateViewHolder inflates the matching binding into the shared
 * ViewHolder, and onBindViewHolder casts the item back to its model and hands it to the bind
 * method for that type. Callers append rows with addItem, take off the trailing loading row with
 * removeLoading before adding the next page, and empty the list with clearList. Row clicks open a
 * profile, the hashtag media dialog, or a photo or video preview built from the SearchMedia
 * fields, and the two callbacks are passed on to those previews.
 */
package com.dravitro.cfpachuca.fragments.search.plainsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.network.onrequest.usergalleryvideo.UserGalleryVideoInterface;
import com.qualania.network.onrequest.usergalleryvideo.Video;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.databinding.SearchHashtagItemBinding;
import com.dravitro.cfpachuca.databinding.SearchLoadingItemBinding;
import com.dravitro.cfpachuca.databinding.SearchMediaItemBinding;
import com.dravitro.cfpachuca.databinding.SearchUserItemBinding;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.fragments.search.fullsearch.MediaByHashtagDialogFragment;
import com.dravitro.cfpachuca.fragments.search.fullsearch.MediaPreviewDialogFragment;
import com.dravitro.cfpachuca.fragments.search.models.Hashtag;
import com.dravitro.cfpachuca.fragments.search.models.LoadingItem;
import com.dravitro.cfpachuca.fragments.search.models.SearchHashtagItem;
import com.dravitro.cfpachuca.fragments.search.models.SearchMedia;
import com.dravitro.cfpachuca.fragments.search.models.SearchMediaItem;
import com.dravitro.cfpachuca.fragments.search.models.SearchUserItem;
import com.dravitro.cfpachuca.fragments.search.models.UserSearch;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

/**
 * Rows of the search screens: users, hashtags, media tiles and the loading row at the end of a
 * page. A user opens the profile, a hashtag its media and a tile the photo or video preview; the
 * two callbacks (either may be null) hear of likes and comments made in the previews.
 */
public class PlainSearchAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * These codes must equal the values the Item models return from getTypeItem, because
     * getItemViewType passes those values through unchanged.
     */
    private static final int TYPE_USER = 3000;
    private static final int TYPE_HASHTAG = 3001;
    private static final int TYPE_MEDIA = 3002;
    private static final int TYPE_LOADING = 3003;
    /**
     * media_type of a photo; any other value is a video.
     */
    private static final String MEDIA_PHOTO = "1";

    /**
     * Every field but items is set once in the constructor. items belongs to this adapter and
     * changes only through addItem, clearList and removeLoading, so each change is followed by its
     * matching notify call.
     */
    private Context context;
    private FragmentManager fragmentManager;
    private GalleryActionsInterface galleryActionsInterface;
    private UserGalleryVideoInterface userGalleryVideoInterface;
    private ArrayList<Item> items = new ArrayList<>();

    public PlainSearchAdapter(Context context, FragmentManager fragmentManager, GalleryActionsInterface galleryActionsInterface,
                              UserGalleryVideoInterface userGalleryVideoInterface) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.galleryActionsInterface = galleryActionsInterface;
        this.userGalleryVideoInterface = userGalleryVideoInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any code other than user, hashtag or media gets the loading layout, so an unknown type
        // shows as a loading row and does not fail.
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_USER:
                return new ViewHolder(SearchUserItemBinding.inflate(inflater, parent, false));
            case TYPE_HASHTAG:
                return new ViewHolder(SearchHashtagItemBinding.inflate(inflater, parent, false));
            case TYPE_MEDIA:
                return new ViewHolder(SearchMediaItemBinding.inflate(inflater, parent, false));
            default:
                return new ViewHolder(SearchLoadingItemBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each case reads only the binding field that the matching branch of onCreateViewHolder
        // filled in, and casts the item to the model class that reports that type code.
        switch (getItemViewType(position)) {
            case TYPE_USER:
                bindUser(holder.searchUserItemBinding, ((SearchUserItem) items.get(position)).getUsersSearch());
                break;
            case TYPE_HASHTAG:
                bindHashtag(holder.searchHashtagItemBinding, ((SearchHashtagItem) items.get(position)).getHashtags());
                break;
            case TYPE_MEDIA:
                bindMedia(holder.searchMediaItemBinding, ((SearchMediaItem) items.get(position)).getSearchMedia(), holder);
                break;
            default:
                // The loading row has nothing to bind.
                break;
        }
    }

    private void bindUser(SearchUserItemBinding binding, UserSearch user) {
        binding.tvNickname.setText(user.getNick());
        binding.tvName.setText(user.getName());
        // The timestamp goes into both the query string and the Glide signature. A new avatar
        // behind the same URL therefore misses the disk cache, while an unchanged one is served
        // from the cached transformed resource.
        Glide.with(context)
                .load(user.getAvatarUrl() + "?ts=" + user.getAvatarTs())
                .signature(new ObjectKey(user.getAvatarTs()))
                .circleCrop()
                .placeholder(R.drawable.avatar_placeholder)
                .error(R.drawable.avatar_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivUserPhoto);
        binding.rlSearchUserItem.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            AppUtil.showSelectedUserProfile(user.getUserId(), fragmentManager);
        });
    }

    private void bindHashtag(SearchHashtagItemBinding binding, Hashtag hashtag) {
        binding.tvHash.setText("#");
        binding.tvHashName.setText(hashtag.getTag());
        binding.tvCounts.setText(hashtag.getPostsCount());
        binding.rlSearchHashItem.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            // The dialog gets the tag with the leading "#" and the posts count exactly as the row
            // shows them.
            new MediaByHashtagDialogFragment(context, "#" + hashtag.getTag(), hashtag.getPostsCount()).show(fragmentManager, null);
        });
    }

    /**
     * Photos show the picture, videos their thumbnail. Media waiting for approval are covered and
     * do not open.
     */
    private void bindMedia(SearchMediaItemBinding binding, SearchMedia media, ViewHolder holder) {
        // Only "1" counts as a photo; every other value, including "", takes the video path with
        // its thumbnail URL and timestamp.
        boolean photo = media.getMediaType().equals(MEDIA_PHOTO);
        String url = photo ? media.getMediaUrl() : media.getThumbUrl();
        String ts = photo ? media.getMediaTs() : media.getThumbTs();
        Glide.with(context)
                .load(url + "?ts=" + ts)
                .signature(new ObjectKey(ts))
                .centerCrop()
                .placeholder(R.drawable.gallery_placeholder)
                .error(R.drawable.gallery_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivMedia);

        // Rows are recycled, so both branches set the overlay visibility and the click listener. A
        // reused tile then never keeps the overlay or listener of the media it showed before.
        if (media.getApproved().equals("1")) {
            binding.viewForApprove.setVisibility(View.GONE);
            binding.tvWaitingForPictureApprove.setVisibility(View.GONE);
            binding.ivMedia.setOnClickListener(v -> {
                Util.handleMultipleClicks(v);
                if (photo) {
                    // The position is read when the tap happens, not at bind time, so it takes
                    // account of rows inserted or removed since then.
                    openImagePreview(media, holder.getAdapterPosition());
                } else {
                    openVideoPreview(media, holder.getAdapterPosition());
                }
            });
        } else {
            binding.viewForApprove.setVisibility(View.VISIBLE);
            binding.tvWaitingForPictureApprove.setVisibility(View.VISIBLE);
            binding.tvWaitingForPictureApprove.setText(AppUtil.getTerm(photo ? AppConstants.approve_picture : AppConstants.approve_video));
            binding.ivMedia.setOnClickListener(null);
        }
    }

    private void openImagePreview(SearchMedia media, int position) {
        // Copies the search result field by field into the Picture model the preview reads, with
        // the media URL and timestamp as the picture's own.
        Picture picture = new Picture();
        picture.setId(media.getId());
        picture.setUserId(media.getUserId());
        picture.setUserNick(media.getUserNick());
        picture.setAvatarUrl(media.getAvatarUrl());
        picture.setAvatarTs(media.getAvatarTs());
        picture.setUrl(media.getMediaUrl());
        picture.setTs(media.getMediaTs());
        picture.setDescription(media.getDescription());
        picture.setDateTime(media.getDatetime());
        picture.setApproved(media.getApproved());
        picture.setCountLikes(media.getCountLikes());
        picture.setCountComments(media.getCountComments());
        picture.setCountViews(media.getCountViews());
        picture.setUserLiked(media.getUserLiked());

        // The extras go into the Bundle that newInstance attached, which is used with no null
        // check. The preview gets the picture as Gson JSON, plus the row position, gallery id,
        // comments flag and full-screen flag.
        ImagePreviewDialogFragment imagePreviewDialogFragment = ImagePreviewDialogFragment.newInstance(galleryActionsInterface);
        Bundle args = imagePreviewDialogFragment.getArguments();
        args.putString("picJson", new Gson().toJson(picture));
        args.putInt("adapterPosition", position);
        args.putString("galleryId", media.getGalleryId());
        args.putBoolean("showComments", true);
        args.putString("fullScreen", "1");
        imagePreviewDialogFragment.show(fragmentManager, null);
    }

    private void openVideoPreview(SearchMedia media, int position) {
        // The Video model keeps the media URL as the video and takes the thumbnail and GIF URLs
        // with their timestamps as separate fields.
        Video video = new Video();
        video.setId(media.getId());
        video.setUser_id(media.getUserId());
        video.setUserNick(media.getUserNick());
        video.setAvatarUrl(media.getAvatarUrl());
        video.setAvatarTs(media.getAvatarTs());
        video.setVideo_url(media.getMediaUrl());
        video.setVideo_ts(media.getMediaTs());
        video.setThumb_url(media.getThumbUrl());
        video.setThumb_ts(media.getThumbTs());
        video.setGifUrl(media.getGifUrl());
        video.setGifTs(media.getGifTs());
        video.setDescription(media.getDescription());
        video.setDateTime(media.getDatetime());
        video.setApproved(media.getApproved());
        video.setCountLikes(media.getCountLikes());
        video.setCount_comments(Integer.parseInt(media.getCountComments()));
        video.setCount_views(media.getCountViews());
        video.setUser_liked(media.getUserLiked());

        // Unlike the photo preview, the video dialog takes the model, both callbacks and the
        // position directly as newInstance arguments.
        MediaPreviewDialogFragment.newInstance(video, userGalleryVideoInterface, galleryActionsInterface, position, false).show(fragmentManager, null);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type code drives both inflation and binding, so one list serves every row
        // kind.
        return items.get(position).getTypeItem();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(Item item) {
        // Only the new last index is announced, so existing rows keep their views. With 5 rows,
        // for example, the new row is reported at index 5.
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void clearList() {
        items.clear();
        // Every row goes, so the whole data set is reported as changed rather than item by item.
        notifyDataSetChanged();
    }

    /**
     * Drops the loading row that ends the list, if there is one.
     */
    public void removeLoading() {
        // With rows [user, user, loading], last is 2, so the loading row is removed and index 2 is
        // reported. An empty list gives -1 and nothing happens.
        int last = items.size() - 1;
        if (last >= 0 && items.get(last) instanceof LoadingItem) {
            items.remove(last);
            notifyItemRemoved(last);
        }
    }
}
