package com.dravitro.cfpachuca.stickers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.R;

/**
 * Provides access to the resources for each cell in the list of sticker packs.
 * For each cell, there's a row of preview images, the pack name, the pack publisher,
 * an add button, and the price and purchase state of the pack.
 */
public class StickerPackListItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The whole row view, kept so the row itself can be handled apart from its child views.
     */
    final View container;
    final TextView titleView;
    final TextView publisherView;
    final ImageView addButton;
    /**
     * Public, unlike the other fields, and holds the horizontal row of sticker preview images for
     * this pack.
     */
    public final RecyclerView recyclerView;
    final RelativeLayout llPrice;
    final TextView tvPrice,tvPurchased;
    final ImageView ivCoin,ivLock;

    StickerPackListItemViewHolder(final View itemView) {
        super(itemView);
        container = itemView;
        titleView = itemView.findViewById(R.id.sticker_pack_title);
        publisherView = itemView.findViewById(R.id.sticker_pack_publisher);
        addButton = itemView.findViewById(R.id.add_button_on_list);
        recyclerView = itemView.findViewById(R.id.sticker_packs_list_item_image_list);

        // Price, coin, purchased and lock views show the pack's price and purchase state, and are
        // looked up once here rather than on every bind.
        llPrice = itemView.findViewById(R.id.llPrice);
        tvPrice = itemView.findViewById(R.id.tvPrice);
        ivCoin = itemView.findViewById(R.id.ivCoin);
        tvPurchased = itemView.findViewById(R.id.tvPurchased);
        ivLock = itemView.findViewById(R.id.ivLock);
    }
}
