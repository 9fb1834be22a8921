/*
 * Holds the albums loading row; the constructor only hands the binding's root view to RecyclerView
 * and keeps no other state.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.databinding.AlbumsLoadingItemBinding;

public class AlbumsLoadingViewHolder extends RecyclerView.ViewHolder {

    public AlbumsLoadingViewHolder(AlbumsLoadingItemBinding binding) {
        super(binding.getRoot());
    }


}
