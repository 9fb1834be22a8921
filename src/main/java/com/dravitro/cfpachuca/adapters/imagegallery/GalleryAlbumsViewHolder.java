/*
 * Binds one album card: a cover thumbnail, the image count, the name, the description and a click
 * handler. onBind reads all of these from the list entry at the given position. It loads the first
 * thumbnail through Glide, or a centred placeholder when there is no thumbnail. A click first
 * stores the album in the application-wide store under "galleryDetails" and then passes it, its
 * position and flag "0" to the download callback.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.qualania.network.onrequest.galleriesbypageid.Thumbnail;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.interfaces.DownloadUserGalleryPicturesInterface;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class GalleryAlbumsViewHolder extends RecyclerView.ViewHolder {
    private TextView tvGalleryName, tvGalleryDescription, tvMoreCount;
    private ImageView ivPicture;

    public GalleryAlbumsViewHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }


    /**
     * Views are looked up once per holder, and recycled rows reuse them on every later bind.
     */
    private void initViews(View itemView) {
        tvGalleryName = itemView.findViewById(R.id.tvGalleryName);
        tvGalleryDescription = itemView.findViewById(R.id.tvGalleryDescription);
        tvMoreCount = itemView.findViewById(R.id.tvMoreCount);
        ivPicture = itemView.findViewById(R.id.ivPicture);
    }


    public void onBind(int position, ArrayList<GalleryDetail> galleryDetails, DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface, Context context) {
        // Only the inner thumbnail list is null-checked, so getThumbnails() itself must not return
        // null.
        ArrayList<Thumbnail> thumbnails = galleryDetails.get(position).getThumbnails().getThumbnailArrayList();
        if (thumbnails != null && thumbnails.size() > 0) {
            // The timestamp goes into the URL and also becomes the cache signature, so a new
            // timestamp skips the cached image. For example, ts 42 loads url + "?=42" under key
            // 42.
            Glide.with(context).load(thumbnails.get(0).getUrl() + "?=" + thumbnails.get(0).getTs())
                    .placeholder(R.drawable.gallery_placeholder)
                    .error(R.drawable.gallery_placeholder)
                    .centerCrop().signature(new ObjectKey(thumbnails.get(0).getTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(ivPicture);
        } else {
            Glide.with(context).load(R.drawable.gallery_placeholder).centerInside()
                    .into(ivPicture);
        }
        tvMoreCount.setText(String.valueOf(galleryDetails.get(position).getImagesCount()));
        // Visibility is set in both branches because a recycled holder may still have the name
        // hidden from an earlier album.
        if (galleryDetails.get(position).getGalleryName().equals("")){
            tvGalleryName.setVisibility(View.GONE);
        }else {
            tvGalleryName.setVisibility(View.VISIBLE);
            tvGalleryName.setText(galleryDetails.get(position).getGalleryName());
        }

        if (galleryDetails.get(position).getGallery_description().equals("")){
            tvGalleryDescription.setVisibility(View.GONE);
        }else {
            tvGalleryDescription.setVisibility(View.VISIBLE);
            tvGalleryDescription.setText(galleryDetails.get(position).getGallery_description());
        }


        // The listener is replaced on each bind, so it captures the position and list of the
        // latest bind.
        itemView.setOnClickListener(view -> {
            Util.handleMultipleClicks(view);
            // The album is put in the shared store before the callback runs.
            MyApplication.getInstance().set("galleryDetails", (galleryDetails.get(position)));
            downloadUserGalleryPicturesInterface.onGalleryClick(galleryDetails.get(position), position, "0");

        });
    }
}
