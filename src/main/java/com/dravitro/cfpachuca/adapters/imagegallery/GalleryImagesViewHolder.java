/*
 * Binds one picture card and handles its gestures. onBind sizes the image from the picture's own
 * width and height against the screen width, shows or hides the uploader, and loads the picture
 * and avatar through Glide. It also fills the reaction counts, the description and the date, then
 * wires the listeners in clickListeners. A single tap opens the preview dialog after 500 ms unless
 * a second tap arrives; a second tap presses the like button instead. The comments button opens
 * the same dialog with comments shown. Unapproved pictures show a waiting overlay, and tapping
 * them reports a message instead of opening the dialog.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.galleriesbypageid.GalleryActionsInterface;
import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.google.gson.Gson;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.GalleryImagesItemBinding;
import com.dravitro.cfpachuca.databinding.UserInteractionLayoutBinding;
import com.dravitro.cfpachuca.dialogs.ImagePreviewDialogFragment;
import com.dravitro.cfpachuca.interfaces.ReactionsInterface;
import com.dravitro.cfpachuca.interfaces.ZoomImageInterface;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.GalleryAndNewsUtil;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.dravitro.cfpachuca.settings.UserInteraction;

public class GalleryImagesViewHolder extends RecyclerView.ViewHolder implements ReactionsInterface {

    private GalleryImagesItemBinding binding;
    private UserInteractionLayoutBinding interactionBinding;
    private FragmentManager fragmentManager;
    private GalleryActionsInterface galleryActionsInterface;
    private String galleryID = "";
    private String galleryType;
    private Picture picture;
    /**
     * Set just before openImagePreviewScreen, which copies it into the dialog arguments: true from
     * the comments button, false from a delayed single tap.
     */
    private boolean showComments = false;
    /**
     * True while a first tap waits for its delayed runnable. The click listener and the runnable
     * share it to tell one tap from two.
     */
    private boolean isDoubleClicked = false;
    private Context context;
    /**
     * thisReactionsInterface is this holder, passed to UserInteraction beside the adapter's
     * reactionsInterface.
     */
    private ReactionsInterface thisReactionsInterface, reactionsInterface;
    private ZoomImageInterface zoomImageInterface;

    public GalleryImagesViewHolder(GalleryImagesItemBinding binding,
                                   GalleryActionsInterface galleryActionsInterface,
                                   FragmentManager fragmentManager,
                                   ReactionsInterface reactionsInterface,
                                   ZoomImageInterface zoomImageInterface) {
        super(binding.getRoot());
        this.galleryActionsInterface = galleryActionsInterface;
        this.fragmentManager = fragmentManager;
        this.binding = binding;
        this.interactionBinding = binding.userInteraction;
        this.thisReactionsInterface = this;
        this.reactionsInterface = reactionsInterface;
        this.zoomImageInterface = zoomImageInterface;

    }


    public void onBind(Picture picture, Context context, String galleryType, ImageView flyingIcon) {
        this.picture = picture;
        this.context = context;
        this.galleryType = galleryType;
        // The view-count row is hidden on every bind.
        binding.userInteraction.llViews.setVisibility(View.GONE);
        // Both strings must parse as floats, or parseFloat throws. The screen width must be stored
        // as an Integer under Constants.screenWidth for the cast and unboxing to work.
        if (!picture.getWidth().equals("") && !picture.getHeight().equals("")) {
            binding.ivGalleryPicture.getLayoutParams().height = Util.getImageRatio(
                    Float.parseFloat(picture.getHeight()),
                    Float.parseFloat(picture.getWidth()),
                    (Integer) MyApplication.getInstance().get(Constants.screenWidth));

            // Changing the layout params alone does not trigger a new measure; requestLayout makes
            // the new height apply.
            binding.ivGalleryPicture.requestLayout();
        }


        // Gallery type "3" hides both the avatar and the user row. Otherwise the avatar is shown,
        // and the user row appears only when the picture has a nickname.
        if (galleryType.equals("3")) {
            binding.llAvatar.setVisibility(View.GONE);
            binding.llUser.setVisibility(View.GONE);
        } else {
            binding.llAvatar.setVisibility(View.VISIBLE);

            if (picture.getUserNick().equals("")) {
                binding.llUser.setVisibility(View.GONE);

            } else {
                binding.llUser.setVisibility(View.VISIBLE);
                binding.tvNickname.setText(picture.getUserNick());
            }
        }
        // An empty URL sets the placeholder directly, without a Glide request.
        if (picture.getUrl().equals("")) {
            binding.ivGalleryPicture.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.gallery_placeholder));

        } else {
            // The timestamp is appended as "?ts=" and is also the cache signature. For example, ts
            // 7 requests url?ts=7 cached under key 7, so a changed timestamp fetches a fresh
            // image.
            Glide.with(context)
                    .load(picture.getUrl() + "?ts=" + picture.getTs())
                    .placeholder(R.drawable.gallery_placeholder)
                    .signature(new ObjectKey(picture.getTs()))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Returning false lets Glide handle the failure as usual and keep the
                            // placeholder.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The zoom touch listener is attached only after the image has loaded.
                            // It reports the event together with the view's on-screen x and y.
                            binding.ivGalleryPicture.setOnTouchListener((v, event) -> {
                                int[] location = new int[2];
                                v.getLocationOnScreen(location);
                                int x = location[0];
                                int y = location[1];
                                if (zoomImageInterface != null) {
                                    zoomImageInterface.onZoomStarted(picture, event, x, y);
                                }

                                // The touch is not consumed, so the click listener still receives
                                // taps for the single and double tap logic.
                                return false;
                            });
                            // Returning false lets Glide put the loaded drawable into the view
                            // itself.
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.ivGalleryPicture);


            // Approved "0" shows the overlay and the waiting text; any other value hides both.
            if (picture.getApproved().equals("0")) {
                binding.viewForApprove.setVisibility(View.VISIBLE);
                binding.tvWaitingForPictureApprove.setVisibility(View.VISIBLE);
                binding.tvWaitingForPictureApprove.setText(AppUtil.getTerm(AppConstants.approve_picture));
            } else {
                binding.viewForApprove.setVisibility(View.GONE);
                binding.tvWaitingForPictureApprove.setVisibility(View.GONE);
            }
        }
        // An empty avatar URL loads the placeholder, cropped to 150 by 150 pixels.
        if (picture.getAvatarUrl().equals("")) {
            Glide.with(context)
                    .load(R.drawable.avatar_placeholder)
                    .centerCrop()
                    .override(150, 150)
                    .into(binding.ivAvatar);// load image hereglide
        } else {
            // A set avatar URL is loaded with its own timestamp and a cross-fade, circle-cropped,
            // with the placeholder shown while loading.
            Glide.with(context)
                    .load(picture.getAvatarUrl() + "?ts=" + picture.getAvatarTs())
                    .error(R.drawable.avatar_placeholder)
                    .transition(new DrawableTransitionOptions().crossFade(new
                            DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.avatar_placeholder).circleCrop())
                    .circleCrop()
                    .signature(new ObjectKey(picture.getTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .override(150, 150)
                    .into(binding.ivAvatar);// load image hereglide

        }
        // Counts, the like state and the raw date go to the shared reaction preview for the
        // interaction row.
        UserInteraction.previewReactions(picture.getCountLikes(), picture.getUserLiked(), picture.getCountComments(), picture.getCountViews(), picture.getDateTime(), context, interactionBinding);

        if (picture.getDescription().equals("")) {
            binding.tvDescription.setVisibility(View.GONE);
        } else {
            binding.tvDescription.setVisibility(View.VISIBLE);

            GalleryAndNewsUtil.colorHashTags(
                    picture.getDescription(), binding.tvDescription, context, fragmentManager);
        }
        // Converts the date from the pattern "yyyy-MM-dd HH:mm:ss" to the display pattern "dd MMM
        // yyyy". It is written after previewReactions, so this is the last value set on tvDate.
        String dateTime = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd MMM yyyy",
                picture.getDateTime());

        interactionBinding.tvDate.setText(dateTime);
        interactionBinding.tvCommentsCount.setText(Util.formaCounts(picture.getCountComments()));

        // Listeners are rebuilt on each bind so that they capture the picture now bound to this
        // recycled holder.
        clickListeners(picture, context, galleryType, flyingIcon);


    }

    private void clickListeners(Picture picture, Context context, String galleryType, ImageView flyingIcon) {
        // A new Handler and Runnable are made on each bind; the no-argument Handler posts to the
        // looper of the calling thread.
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable fires 500 ms after a lone tap. It clears the flag, then either
                // opens the preview with comments hidden or, if the picture is not approved ("1"),
                // reports the approval message.
                isDoubleClicked = false;
                if (picture.getApproved().equals("1")) {
                    showComments = false;
                    openImagePreviewScreen(picture, galleryType);
                } else {
                    galleryActionsInterface.onCommentPostFailed(AppUtil.getTerm(AppConstants.approve_picture));
                }
            }
        };
        binding.ivGalleryPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap within 500 ms clears the flag, presses the like button and cancels
                // the pending preview. For example, taps at 0 and 300 ms give a like, while one
                // tap at 0 opens the preview at 500 ms.
                if (isDoubleClicked) {
                    isDoubleClicked = false;
                    binding.userInteraction.llLikes.callOnClick();
                    handler.removeCallbacks(runnable);
                } else {
                    isDoubleClicked = true;
                    handler.postDelayed(runnable, 500);
                }
            }
        });

        // The comments button guards against repeated clicks and opens the preview straight away
        // with comments shown, but only for approved pictures.
        interactionBinding.llComments.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            if (picture.getApproved().equals("1")) {
                showComments = true;
                openImagePreviewScreen(picture, galleryType);
            } else {
                galleryActionsInterface.onCommentPostFailed(AppUtil.getTerm(AppConstants.approve_picture));
            }

        });

        // The adapter position is read when the listeners are wired at bind time, not when the
        // reaction is clicked.
        UserInteraction.reactionsFunctionalityRV(picture.getId(),
                picture.getUserLiked(), context, interactionBinding, galleryActionsInterface,
                null, getAdapterPosition(), reactionsInterface, thisReactionsInterface,
                flyingIcon, picture.getCountLikes());

        // Tapping the user row opens that uploader's profile through the fragment manager.
        binding.llUser.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            AppUtil.showSelectedUserProfile(picture.getUserId(), fragmentManager);
        });
    }


    private void openImagePreviewScreen(Picture picture,
                                        String galleryType) {
        // The picture travels to the dialog as Gson JSON in its arguments. The "galleryId" key
        // carries the gallery type, and the adapter position is read when the dialog opens.
        ImagePreviewDialogFragment imagePreviewDialogFragment = ImagePreviewDialogFragment.newInstance(galleryActionsInterface);

        Gson gson = new Gson();
        String picJson = gson.toJson(picture);

        Bundle args = new Bundle();
        args.putString("picJson", picJson);
        args.putInt("adapterPosition", getAdapterPosition());
        args.putString("galleryId", galleryType);
        args.putBoolean("showComments", showComments);
        imagePreviewDialogFragment.setArguments(args);
        imagePreviewDialogFragment.show(fragmentManager, null);
    }

    @Override
    public void onReactionClicked(ReactionsInterface reactions) {
        // Only logs the click; this holder adds no other reaction handling.
        Log.d("TAG", "onReactionClicked: ");
    }

    @Override
    public void onHideReactions() {

    }
}
