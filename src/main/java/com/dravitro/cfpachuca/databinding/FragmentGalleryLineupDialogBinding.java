/*
 * Binds the gallery lineup dialog layout, checking that every required view exists before it hands
 * out typed references. The inflate overloads inflate R.layout.fragment_gallery_lineup_dialog and
 * delegate to bind, which looks up each id in order. bind wraps the two included layouts, header
 * and noGames, in their own binding classes. A missing id ends binding with a NullPointerException
 * carrying that id's resource name.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentGalleryLineupDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included header layout; its views are reached through this object.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout llBack;

  /**
   * Nested binding for the included noGames layout, separate from the noGamesLayout container
   * field.
   */
  @NonNull
  public final NoGamesAvailableBinding noGames;

  @NonNull
  public final RelativeLayout noGamesLayout;

  @NonNull
  public final RecyclerView rvUserGalleryItems;

  @NonNull
  public final TextView titleTV;

  private FragmentGalleryLineupDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivBack,
      @NonNull RelativeLayout llBack, @NonNull NoGamesAvailableBinding noGames,
      @NonNull RelativeLayout noGamesLayout, @NonNull RecyclerView rvUserGalleryItems,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.header = header;
    this.ivBack = ivBack;
    this.llBack = llBack;
    this.noGames = noGames;
    this.noGamesLayout = noGamesLayout;
    this.rvUserGalleryItems = rvUserGalleryItems;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalleryLineupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalleryLineupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent only supplies LayoutParams; any attaching
    // happens on the next line.
    View root = inflater.inflate(R.layout.fragment_gallery_lineup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalleryLineupDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup control jumps past the return to the throw, with id left at the failing
    // view's id.
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.llBack;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.noGames;
      // Fetched as a plain View because NoGamesAvailableBinding.bind builds the typed wrapper from
      // it.
      View noGames = ViewBindings.findChildViewById(rootView, id);
      if (noGames == null) {
        break missingId;
      }
      NoGamesAvailableBinding binding_noGames = NoGamesAvailableBinding.bind(noGames);

      id = R.id.noGamesLayout;
      RelativeLayout noGamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (noGamesLayout == null) {
        break missingId;
      }

      id = R.id.rvUserGalleryItems;
      RecyclerView rvUserGalleryItems = ViewBindings.findChildViewById(rootView, id);
      if (rvUserGalleryItems == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGalleryLineupDialogBinding((RelativeLayout) rootView, binding_header,
          ivBack, llBack, binding_noGames, noGamesLayout, rvUserGalleryItems, titleTV);
    }
    // Only reached via break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
