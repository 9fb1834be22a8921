/*
 * Holder for the loading row; it wraps the inflated binding's root view and binds no data.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.databinding.LoadingItemBinding;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(LoadingItemBinding loadingViewHolder){
        super(loadingViewHolder.getRoot());
    }
}
