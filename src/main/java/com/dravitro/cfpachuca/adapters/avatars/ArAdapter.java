/*
 * Shows AR model choices as logo images and, on tap, passes the tapped item's resource id to the
 * fragment the adapter was built with. Each constructor sets exactly one of the two fragment
 * fields and leaves the other null. The click handler uses arAvatarFragment when it is set,
 * otherwise takePhotoGalleryFragment.
 */
package com.dravitro.cfpachuca.adapters.avatars;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.general.Holder;
import com.dravitro.cfpachuca.fragments.avatars.ArAvatarFragment;
import com.dravitro.cfpachuca.fragments.imagegallery.TakePhotoGalleryFragment;

import java.util.ArrayList;

public class ArAdapter extends RecyclerView.Adapter<Holder> {
    private Context context;
    private ArrayList<ArItem> arItems = new ArrayList<>();
    private ArAvatarFragment arAvatarFragment;
    private TakePhotoGalleryFragment takePhotoGalleryFragment;

    /**
     * Leaves takePhotoGalleryFragment null, so every tap goes to arAvatarFragment.
     */
    public ArAdapter(ArrayList<ArItem> arItems, Context context, ArAvatarFragment arAvatarFragment) {
        this.arItems = arItems;
        this.context = context;
        this.arAvatarFragment = arAvatarFragment;
    }

    /**
     * Leaves arAvatarFragment null, so every tap falls through to takePhotoGalleryFragment.
     */
    public ArAdapter(ArrayList<ArItem> arItems, Context context, TakePhotoGalleryFragment takePhotoGalleryFragment) {
        this.arItems = arItems;
        this.context = context;
        this.takePhotoGalleryFragment = takePhotoGalleryFragment;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.ar_item_layout, parent, false);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        View v = holder.itemView;
        ArItem arItem = arItems.get(position);

        ImageView img = (ImageView)v.findViewById(R.id.image);
        // getLogoImage() is used as a drawable resource id, so it must name an existing drawable
        // or getDrawable throws.
        img.setImageDrawable(ContextCompat.getDrawable(context, arItem.getLogoImage()));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads the item captured at bind time, and each bind installs a
                // fresh listener, so a recycled view always sends its current item.
                if(arAvatarFragment != null){
                    arAvatarFragment.setModel(arItem.getResource());
                }else{
                    takePhotoGalleryFragment.setModel(arItem.getResource());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arItems.size();
    }
}
