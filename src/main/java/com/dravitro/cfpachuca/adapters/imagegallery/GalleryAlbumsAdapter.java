/*
 * Shows gallery albums in a RecyclerView and picks each row's layout from the album's own view
 * type field. getItemViewType reads that field. onCreateViewHolder then inflates either an album
 * card or a "next" row, and the "next" row gets the download callback. onBindViewHolder fills only
 * album cards, passing them the whole list, the callback and the context. The list is kept as
 * passed rather than copied, so changes to it reach the screen only after the adapter is notified,
 * as updateGalleryDetailsList does.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.galleriesbypageid.GalleryDetail;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.interfaces.DownloadUserGalleryPicturesInterface;

import java.util.ArrayList;

public class GalleryAlbumsAdapter extends RecyclerView.Adapter<
        RecyclerView.ViewHolder> {

    private ArrayList<GalleryDetail> galleryDetails;
    private LayoutInflater layoutInflater;
    /**
     * INIT and NEXT are compared both with each album's view_type value and with the viewType that
     * RecyclerView passes back, so the two numberings must stay equal.
     */
    private static final int INIT = 0;
    private static final int NEXT = 1;
    private Context context;
    private DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface;


    public GalleryAlbumsAdapter(ArrayList<GalleryDetail> galleryDetails,
                                Context context, DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface) {
        this.galleryDetails = galleryDetails;
        this.context = context;
        this.downloadUserGalleryPicturesInterface = downloadUserGalleryPicturesInterface;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case INIT:
                return new GalleryAlbumsViewHolder(
                        layoutInflater.inflate(R.layout.gallery_album_item, parent,
                                false));

            case NEXT:
                return new MoreGalleryAlbumsViewHolder(
                        layoutInflater
                                .inflate(R.layout.gallery_album_next_item,
                                        parent, false), downloadUserGalleryPicturesInterface);

        }
        return new GalleryAlbumsViewHolder(
                layoutInflater.inflate(0, parent,
                        false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewHolderType = getItemViewType(position);

        switch (viewHolderType) {
            case INIT:
                ((GalleryAlbumsViewHolder) holder).onBind(position, galleryDetails, downloadUserGalleryPicturesInterface, context);
                break;
            case NEXT:
                // A "next" row binds nothing per position; its holder already got the callback
                // when it was created.
                MoreGalleryAlbumsViewHolder moreGalleryAlbumsViewHolder = (MoreGalleryAlbumsViewHolder) holder;
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        GalleryDetail galleryDetail = galleryDetails.get(position);
        // Maps 0 to INIT and 1 to NEXT; any other value returns -1, which no case in
        // onCreateViewHolder matches.
        switch (galleryDetail.getView_type()) {

            case INIT:
                return 0;

            case NEXT:
                return 1;

        }
        return -1;
    }


    @Override
    public int getItemCount() {
        return galleryDetails.size();
    }

    /**
     * With flag "0" the row at position is reported removed and then a row is reported inserted
     * there, so RecyclerView treats it as a replacement. Any other flag reports only the insert.
     * initialPosition is not read.
     */
    public void updateGalleryDetailsList(String flag, int position, int initialPosition) {
        if (flag.equals("0")) {
            notifyItemRemoved(position);
        }
        notifyItemInserted(position);
    }


}
