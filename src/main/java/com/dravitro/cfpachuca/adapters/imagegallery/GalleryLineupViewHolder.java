/*
 * Binds one GalleryDetail into a gallery card: the first thumbnail, the image count, and the name
 * and description, each text hidden when empty. Views are looked up once when the holder is built,
 * and onBind then fills them for whatever position the adapter hands it. A click stores the chosen
 * GalleryDetail in MyApplication under "galleryDetails" and then reports it to the
 * DownloadUserGalleryPicturesInterface.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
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

public class GalleryLineupViewHolder extends RecyclerView.ViewHolder {

  private TextView tvGalleryName;
  private TextView tvGalleryDescription;
  private ImageView ivGalleryImage1;
  private TextView tvMoreCount;

  public GalleryLineupViewHolder(View itemView) {
    super(itemView);
    initViews(itemView);
  }

  /**
   * Resolves the four views once per holder, so later binds skip findViewById.
   */
  private void initViews(View itemView) {
    tvGalleryName = (TextView) itemView.findViewById(R.id.tvGalleryName);
    tvGalleryDescription = (TextView) itemView.findViewById(R.id.tvGalleryDescription);
    ivGalleryImage1 = (ImageView) itemView.findViewById(R.id.ivGalleryImage1);
    tvMoreCount = (TextView) itemView.findViewById(R.id.tvMoreCount);


  }


  public void onBind(int position, ArrayList<GalleryDetail> galleryDetails,
                     DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface,
                     Context context) {
    ArrayList<Thumbnail> thumbnailArrayList = galleryDetails.get(position).getThumbnails().getThumbnailArrayList();
    ArrayList<ImageView> imageViewList = new ArrayList<>();
    imageViewList.add(ivGalleryImage1);
    // An empty list gets a default Thumbnail appended so that index 0 exists below; this writes
    // into the GalleryDetail's own list, so later binds see that one entry.
    if (thumbnailArrayList.size() == 0) {
      thumbnailArrayList.add(new Thumbnail());
    }

    // An empty URL skips Glide and sets the placeholder directly.
    if (thumbnailArrayList.get(0).getUrl().equals("")) {
      imageViewList.get(0).setImageDrawable(ContextCompat.getDrawable(context,
              R.drawable.gallery_placeholder));
    } else {
      // The ts value goes into both the URL and the cache signature, so a new ts fetches and
      // caches afresh; for example, URL a.jpg with ts 7 loads a.jpg?ts=7 under key 7. RESOURCE
      // keeps the center-cropped result on disk.
      Glide.with(context)
              .load(thumbnailArrayList.get(0).getUrl() + "?ts="
                      + thumbnailArrayList.get(0).getTs())
              .placeholder(R.drawable.gallery_placeholder)
              .error(R.drawable.gallery_placeholder).centerCrop()
              .signature(new ObjectKey(thumbnailArrayList.get(0).getTs()))
              .diskCacheStrategy
                      (DiskCacheStrategy.RESOURCE)
              .into(imageViewList.get(0));
    }

    int imageCount = galleryDetails.get(position).getImagesCount();
    // The number shown is the whole gallery's getImagesCount, not the one thumbnail displayed.
    tvMoreCount.setVisibility(View.VISIBLE);
    tvMoreCount.setText(Integer.toString(imageCount));


    if (galleryDetails.get(position).getGalleryName().equals("")) {
      tvGalleryName.setVisibility(View.GONE);
    } else {
      tvGalleryName.setVisibility(View.VISIBLE);
      tvGalleryName.setText(galleryDetails.get(position).getGalleryName());
    }


    if (galleryDetails.get(position).getGallery_description().equals("")) {
      tvGalleryDescription.setVisibility(View.GONE);
    } else {
      tvGalleryDescription.setVisibility(View.VISIBLE);
      tvGalleryDescription.setText(galleryDetails.get(position).getGallery_description());
    }


    // The listener captures this bind's position and is replaced on each rebind, so it follows the
    // row the holder currently shows.
    itemView.setOnClickListener(view -> {

      Util.handleMultipleClicks(view); // to avoid Multiple Clicks
      MyApplication.getInstance().set("galleryDetails", galleryDetails.get(position));
      downloadUserGalleryPicturesInterface.onGalleryClick(galleryDetails.get(position),
              position, "0");


    });
  }


}
