/*
 * Holder that keeps the given item view as its itemView and defines no binding of its own.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.interfaces.DownloadUserGalleryPicturesInterface;

public class MoreGalleryAlbumsViewHolder extends RecyclerView.ViewHolder {
    public MoreGalleryAlbumsViewHolder(@NonNull View itemView, DownloadUserGalleryPicturesInterface downloadUserGalleryPicturesInterface) {
        super(itemView);
    }
}
