/*
 * Feeds a list of Partner entries to a RecyclerView, one PartnersItemBinding row each. Every
 * holder receives the whole list, its position, the context and the click callback, and picks its
 * own entry. The list is held by reference, so getItemCount follows its current size.
 */
package com.dravitro.cfpachuca.adapters.partners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.partners.Partner;
import com.dravitro.cfpachuca.databinding.PartnersItemBinding;
import com.dravitro.cfpachuca.fragments.partners.PartnersInterface;

import java.util.ArrayList;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersViewHolder> {
    private ArrayList<Partner> partnersArrayList;
    private Context context;
    private PartnersInterface partnersInterface;

    public PartnersAdapter(Context context, ArrayList<Partner> partnersArrayList
            , PartnersInterface partnersInterface) {
        this.context = context;
        this.partnersArrayList = partnersArrayList;
        this.partnersInterface = partnersInterface;
    }

    @NonNull
    @Override
    public PartnersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, so RecyclerView adds the view itself and the
        // parent's layout params still apply.
        return new PartnersViewHolder(PartnersItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull PartnersViewHolder holder, int position) {
        holder.onBind(partnersArrayList,position,context,partnersInterface);
    }

    @Override
    public int getItemCount() {
        return partnersArrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position; for example rows 0 and 3 never share one.
        return position;
    }
}
