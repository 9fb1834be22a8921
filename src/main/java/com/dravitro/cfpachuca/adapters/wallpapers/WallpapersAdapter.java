/*
 * Lists wallpapers in a RecyclerView, inflating one wallpaper_items row per entry and leaving all
 * per-row drawing and click handling to WallpapersViewHolder. Every holder receives the callback
 * interface and the buyWithPoints flag, and each bind passes it the list and context. updateItem
 * swaps in a new list while redrawing just one row.
 */
package com.dravitro.cfpachuca.adapters.wallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualania.network.maindata.wallpaper.WallpaperDetails;
import com.qualania.network.onrequest.wallpapers.WallpapersInterface;
import com.dravitro.cfpachuca.R;

import java.util.ArrayList;

public class WallpapersAdapter extends RecyclerView.Adapter<WallpapersViewHolder> {

    private ArrayList<WallpaperDetails> wallpaperDetails;
    private Context context;
    private WallpapersInterface wallpapersInterface;
    /**
     * Passed unchanged to each holder, where 1 selects the points icon for priced wallpapers and
     * any other value selects the coin icon.
     */
    private int buyWithPoints;

    public WallpapersAdapter(ArrayList<WallpaperDetails> wallpaperDetails, Context context, WallpapersInterface wallpapersInterface, int buyWithPoints) {
        this.wallpaperDetails = wallpaperDetails;
        this.context = context;
        this.wallpapersInterface = wallpapersInterface;
        this.buyWithPoints = buyWithPoints;
    }

    @NonNull
    @Override
    public WallpapersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.wallpaper_items, parent, false);
        return new WallpapersViewHolder(view, wallpapersInterface, buyWithPoints);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpapersViewHolder holder, int position) {
        holder.onBind(wallpaperDetails, context, position);
    }

    @Override
    public int getItemCount() {
        return wallpaperDetails.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    public void updateItem(int position, ArrayList<WallpaperDetails> wallpaperDetails) {
        this.wallpaperDetails = wallpaperDetails;
        notifyItemChanged(position);
    }
}
