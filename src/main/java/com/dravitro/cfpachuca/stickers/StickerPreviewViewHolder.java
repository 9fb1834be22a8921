/*
 * Holds the SimpleDraweeView of one sticker preview cell, found once by the sticker_preview id so
 * each bind reuses it.
 */
package com.dravitro.cfpachuca.stickers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitro.cfpachuca.R;

public class StickerPreviewViewHolder extends RecyclerView.ViewHolder {

    final SimpleDraweeView stickerPreviewView;

    StickerPreviewViewHolder(final View container) {
        super(container);
        stickerPreviewView = container.findViewById(R.id.sticker_preview);
    }

}
