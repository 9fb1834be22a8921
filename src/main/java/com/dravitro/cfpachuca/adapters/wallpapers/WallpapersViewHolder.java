/*
 * Draws one wallpaper row and routes its taps back to WallpapersInterface. initViews caches the
 * row's views once at construction. onBind then loads the preview with Glide and picks one of
 * three labels: purchased, priced with a coin or point icon, or free. A wallpaper counts as free
 * when its price string is "0" or empty, and the same rule decides whether the download button
 * downloads or opens the wallpaper. Every list lookup goes through getAdapterPosition(), while the
 * position argument is only forwarded to onWallpaperClick.
 */
package com.dravitro.cfpachuca.adapters.wallpapers;

import static com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.wallpaper.WallpaperDetails;
import com.qualania.network.onrequest.wallpapers.WallpapersInterface;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppUtil;

import java.util.ArrayList;

public class WallpapersViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivWallpaperPreview, ivDownload, ivLockedWallpaper;
    private TextView tvWallpaperCost;
    private WallpapersInterface wallpapersInterface;
    private LinearLayout bottom;
    private ImageView coin;
    /**
     * 1 shows the points icon next to a price; any other value shows the coin icon.
     */
    private int buyWithPoints;

    public WallpapersViewHolder(@NonNull View itemView, WallpapersInterface wallpapersInterface, int buyWithPoints) {
        super(itemView);
        this.wallpapersInterface = wallpapersInterface;
        this.buyWithPoints = buyWithPoints;
        initViews(itemView);

    }

    private void initViews(View view) {
        ivWallpaperPreview = view.findViewById(R.id.ivWallpaperPreview);
        ivDownload = view.findViewById(R.id.ivDownload);
        tvWallpaperCost = view.findViewById(R.id.tvWallpaperCost);
        ivLockedWallpaper = view.findViewById(R.id.ivLockedWallpaper);
        bottom = view.findViewById(R.id.bottom);
        coin = view.findViewById(R.id.ivCoin);
    }

    public void onBind(ArrayList<WallpaperDetails> wallpaperDetails, Context context, int position) {
            // An empty picture URL takes this branch: Glide still runs, so the placeholder or
            // error drawable fills the preview, and the price bar is hidden. No click listeners
            // are attached here; only the other branch sets them.
            if (wallpaperDetails.get(getAdapterPosition()).getPicUrl().equals("")) {
                Glide.with(context).load(wallpaperDetails.get(getAdapterPosition()).getPicUrl())
                        .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .signature(new ObjectKey(wallpaperDetails.get(getAdapterPosition()).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.wallpaper_placeholder)
                        .error(R.drawable.wallpaper_placeholder).into(ivWallpaperPreview);
                bottom.setVisibility(View.GONE);
            } else {
                Glide.with(context).load(wallpaperDetails.get(getAdapterPosition()).getPicUrl())
                        .transition(withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                        .signature(new ObjectKey(wallpaperDetails.get(getAdapterPosition()).getPicChangeTime()))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .placeholder(R.drawable.wallpaper_placeholder)
                        .error(R.drawable.wallpaper_placeholder).into(ivWallpaperPreview);
                bottom.setVisibility(View.VISIBLE);

                // Purchased takes priority over price: a bought wallpaper shows the purchased
                // label with no lock or icon, whatever its price.
                if (wallpaperDetails.get(getAdapterPosition()).isWallpaperPurchased()) {
                    ivLockedWallpaper.setVisibility(View.GONE);
                    tvWallpaperCost.setText(AppUtil.getTerm("wall_stick_purchased"));
                    tvWallpaperCost.setTextColor(context.getResources().getColor(R.color.main_white_color));
                    coin.setVisibility(View.GONE);
                } else {
                    // A price of "0" or "" counts as free; any other string is shown as given,
                    // with the lock overlay and a currency icon. Example: "150" shows 150 with the
                    // lock.
                    if (!wallpaperDetails.get(getAdapterPosition()).getWallpaper_price().equals("0") && !wallpaperDetails.get(getAdapterPosition()).getWallpaper_price().equals("")) {
                        tvWallpaperCost.setText(wallpaperDetails.get(getAdapterPosition()).getWallpaper_price());
                        tvWallpaperCost.setTextColor(context.getResources().getColor(R.color.main_white_color));
                        ivLockedWallpaper.setVisibility(View.VISIBLE);
                        Glide.with(context).load(R.drawable.wallpaper_locked_placeholder).centerCrop().into(ivLockedWallpaper);
                        coin.setVisibility(View.VISIBLE);
                        if (buyWithPoints == 1) {
                            coin.setImageResource(R.drawable.icon_point);
                        } else
                            coin.setImageResource(R.drawable.icon_coin);
                    } else {
                        ivLockedWallpaper.setVisibility(View.GONE);
                        tvWallpaperCost.setText(AppUtil.getTerm("wall_stick_free"));
                        tvWallpaperCost.setTextColor(context.getResources().getColor(R.color.main_orange_color));
                        coin.setVisibility(View.GONE);
                    }
                }

                // The item is looked up at tap time via getAdapterPosition(), but the position
                // passed along is the one captured at bind time.
                ivWallpaperPreview.setOnClickListener(view -> wallpapersInterface.onWallpaperClick(wallpaperDetails.get(getAdapterPosition()), position));

                // Free or already purchased wallpapers download directly; paid ones open the purchase flow
                ivDownload.setOnClickListener(view -> {

                    // Mirrors the label logic above so the button matches what the row shows,
                    // re-reading the item at tap time.
                    if (wallpaperDetails.get(getAdapterPosition()).isWallpaperPurchased() || wallpaperDetails.get(getAdapterPosition()).getWallpaper_price().equals("") || wallpaperDetails.get(getAdapterPosition()).getWallpaper_price().equals("0"))
                        wallpapersInterface.onDownloadClick(wallpaperDetails.get(getAdapterPosition()));
                    else
                        wallpapersInterface.onWallpaperClick(wallpaperDetails.get(getAdapterPosition()), position);

                });
            }
    }

}
