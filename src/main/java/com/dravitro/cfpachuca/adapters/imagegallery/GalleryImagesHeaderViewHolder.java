/*
 * Binds the header row of the pictures list, showing a Picture's name as the title and its
 * description below; the binding is kept so onBind can reach both text views.
 */
package com.dravitro.cfpachuca.adapters.imagegallery;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.usergallerypictures.Picture;
import com.dravitro.cfpachuca.databinding.GalleryImagesHeaderItemBinding;

public class GalleryImagesHeaderViewHolder extends RecyclerView.ViewHolder {

    private GalleryImagesHeaderItemBinding binding;


    public GalleryImagesHeaderViewHolder(GalleryImagesHeaderItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

    }


    public void onBind(Picture picture) {
        binding.tvTitle.setText(picture.getPictureName());
        binding.tvDescription.setText(picture.getDescription());

    }


}
