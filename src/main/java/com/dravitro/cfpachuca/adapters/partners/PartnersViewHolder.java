/*
 * Shows one partner logo and reports taps on it: onBind loads the image with Glide and sets a
 * listener that passes the Partner at the given position to PartnersInterface.onPartnerClick.
 */
package com.dravitro.cfpachuca.adapters.partners;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.partners.Partner;
import com.dravitro.cfpachuca.databinding.PartnersItemBinding;
import com.dravitro.cfpachuca.fragments.partners.PartnersInterface;

import java.util.ArrayList;

public class PartnersViewHolder extends RecyclerView.ViewHolder{
    private PartnersItemBinding binding;
    public PartnersViewHolder(PartnersItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void onBind(ArrayList<Partner> partnersArrayList, int position, Context context, PartnersInterface partnersInterface) {
        // The picture change time is the cache signature, so a new change time gives a new cache
        // key and a fresh load; cross-fade is enabled so the new image fades over what the view
        // showed before.
        Glide.with(context).load(partnersArrayList.get(position).getPicUrl())
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .signature(new ObjectKey(partnersArrayList.get(position).getPicChangeTime()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.ivPartner);
        binding.ivPartner.setOnClickListener(v -> {
            // The Partner is read from the list at tap time, using the position captured at bind
            // time.
            partnersInterface.onPartnerClick(partnersArrayList.get(position));
        });


    }
}
