/*
 * Wraps one inflated row view for RecyclerView and adds no fields, so adapters and
 * StickyItemDecoration find the child views through itemView.
 */
package com.qualania.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain RecyclerView holder over a view; the adapters look the child views up through itemView.
 */
public class Holder extends RecyclerView.ViewHolder {

    public Holder(@NonNull View itemView) {
        super(itemView);
    }
}
