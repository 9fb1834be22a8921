/*
 * Binds the views of one wallpaper_items card: a bottom bar, coin, download, lock and preview
 * images, and a cost label. bind looks up six children by id and exits to a single error path
 * naming the first one absent. The card reference cardViewWallpaper is not looked up. It is the
 * root view itself, so rootView and cardViewWallpaper refer to one object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class WallpaperItemsBinding implements ViewBinding {

  /**
   * This is the same object as cardViewWallpaper. Changing one changes what the other shows.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottom;

  /**
   * Set in bind from the root by cast, not by id lookup, so it can never be reported as missing.
   */
  @NonNull
  public final CardView cardViewWallpaper;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivLockedWallpaper;

  @NonNull
  public final ImageView ivWallpaperPreview;

  @NonNull
  public final TextView tvWallpaperCost;

  /**
   * Arguments are positional, and four of them are ImageViews. Swapping two same-typed arguments
   * in bind still compiles but binds the wrong views.
   */
  private WallpaperItemsBinding(@NonNull CardView rootView, @NonNull LinearLayout bottom,
      @NonNull CardView cardViewWallpaper, @NonNull ImageView ivCoin, @NonNull ImageView ivDownload,
      @NonNull ImageView ivLockedWallpaper, @NonNull ImageView ivWallpaperPreview,
      @NonNull TextView tvWallpaperCost) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.cardViewWallpaper = cardViewWallpaper;
    this.ivCoin = ivCoin;
    this.ivDownload = ivDownload;
    this.ivLockedWallpaper = ivLockedWallpaper;
    this.ivWallpaperPreview = ivWallpaperPreview;
    this.tvWallpaperCost = tvWallpaperCost;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WallpaperItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params without attaching. attachToParent true with a
    // null parent would fail at addView.
    View root = inflater.inflate(R.layout.wallpaper_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WallpaperItemsBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // Lookups run bottom, ivCoin, ivDownload, ivLockedWallpaper, ivWallpaperPreview,
    // tvWallpaperCost. Only the first absent one reaches the message.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The id lookup searches only descendants of the root, so the card that is the root is taken
      // by cast instead. id is not updated here.
      CardView cardViewWallpaper = (CardView) rootView;

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivLockedWallpaper;
      ImageView ivLockedWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (ivLockedWallpaper == null) {
        break missingId;
      }

      id = R.id.ivWallpaperPreview;
      ImageView ivWallpaperPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivWallpaperPreview == null) {
        break missingId;
      }

      id = R.id.tvWallpaperCost;
      TextView tvWallpaperCost = ViewBindings.findChildViewById(rootView, id);
      if (tvWallpaperCost == null) {
        break missingId;
      }

      return new WallpaperItemsBinding((CardView) rootView, bottom, cardViewWallpaper, ivCoin,
          ivDownload, ivLockedWallpaper, ivWallpaperPreview, tvWallpaperCost);
    }
    // For example, if ivCoin is absent, id holds R.id.ivCoin, and the message ends with a
    // package-qualified name such as ...:id/ivCoin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
