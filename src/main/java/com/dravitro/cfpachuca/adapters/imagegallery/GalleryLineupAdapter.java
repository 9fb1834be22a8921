/*
 * Backs a RecyclerView of gallery rows in which each GalleryDetail's view type picks the layout:
 * type 0 inflates a gallery card bound by GalleryLineupViewHolder, and type 1 inflates a loading
 * row from LoadingItemBinding. The adapter holds the caller's list itself, so callers change that
 * list and then call updateGalleryDetailsList to raise the matching change notices. Clicks on
 * gallery cards reach the DownloadUserGalleryPicturesInterface passed in at construction, through
 * the holder.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.LoadingItemBinding;
import com.dravitro.cfpachuca.interfaces.DownloadUserGalleryPicturesInterface;

import java.util.ArrayList;

public class GalleryLineupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * View type codes that equal the raw getView_type values of GalleryDetail, so getItemViewType
   * can pass them straight through.
   */
  private final static int INIT = 0;
  private final static int NEXT = 1;
  private Context context;
  private ArrayList<GalleryDetail> galleryDetails;
  private LayoutInflater layoutInflater;
  private DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface;

  public GalleryLineupAdapter(ArrayList<GalleryDetail> galleryDetails,
                              Context context,
                              DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface) {
    this.galleryDetails = galleryDetails;
    this.context = context;
    this.downloadUserGalleryPicturesInterface = downloadUserGalleryPicturesInterface;
    // Built once from the constructor's context and reused for every gallery card.
    layoutInflater = LayoutInflater.from(context);

  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder;
    switch (viewType) {
      case INIT:
        holder = new GalleryLineupViewHolder(layoutInflater.inflate
                (R.layout.gallery_lineup_item, parent, false));
        break;
      case NEXT:
        holder = new LoadingViewHolder(LoadingItemBinding.inflate(LayoutInflater.from
                (parent.getContext()), parent, false));
        break;
      // getItemViewType returns -1 for an unknown type, which lands here and still gets a gallery
      // card layout.
      default:
        View rootView = layoutInflater.inflate(R.layout.gallery_lineup_item, parent, false);
        holder = new GalleryLineupViewHolder(rootView);
    }
    return holder;

  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    final int itemViewType = getItemViewType(position);
    switch (itemViewType) {
      case INIT:
        ((GalleryLineupViewHolder) holder).onBind(position, galleryDetails,
                downloadUserGalleryPicturesInterface, context);
        break;
      // Loading rows show only their layout, so nothing is bound.
      case NEXT:
        LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
        break;

    }


  }

  @Override
  public int getItemViewType(int position) {
    switch (galleryDetails.get(position).getView_type()) {
      case INIT:
        return INIT;

      case NEXT:
        return NEXT;

      default:
        return -1;
    }
  }

  @Override
  public int getItemCount() {
    return galleryDetails.size();
  }

  public void updateGalleryDetailsList(String albumsPaginationActionPosition, int removePosition,
                                       int insertPosition) {

    // When the action flag is "0", the row at removePosition is reported removed before an insert
    // is reported at that same index.
    if (albumsPaginationActionPosition.equals("0")) {

      notifyItemRemoved(removePosition);
    }
    notifyItemInserted(removePosition);
  }

}
