/*
 * A RecyclerView.ViewHolder that adds nothing of its own and only passes the row view to the base
 * class.
 */
package com.dravitro.cfpachuca.adapters.general;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class Holder extends RecyclerView.ViewHolder {
    public Holder(@NonNull View itemView) {
        super(itemView);
    }
}
