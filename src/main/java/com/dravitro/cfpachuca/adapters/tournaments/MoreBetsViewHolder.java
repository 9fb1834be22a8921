/*
 * Makes the whole row a tap target that reports its current adapter position to the
 * BettingInterface passed in at bind time.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.onrequest.betting.BettingInterface;

public class MoreBetsViewHolder extends RecyclerView.ViewHolder {

    public MoreBetsViewHolder(View itemView) {
        super(itemView);
    }

    public void onBind(final BettingInterface bi) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, so it follows any moves since
                // binding; it is RecyclerView.NO_POSITION (-1) if the row has left the adapter.
                bi.onMoreBetsClicked(getAdapterPosition());
            }
        });
    }
}
