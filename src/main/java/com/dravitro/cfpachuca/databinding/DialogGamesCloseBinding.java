/*
 * Binds the dialog_games_close layout to typed references for its two AppCompatButtons, two
 * images, an image-holder LinearLayout and a title TextView, under a RelativeLayout root.
 * Inflation and binding are split: inflate builds the tree, optionally adds it to a parent, then
 * defers to bind. bind finds each view by id in a set order and throws on the first miss, so a
 * returned binding has every field filled.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogGamesCloseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNotSure;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgUserQuit;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private DialogGamesCloseBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNotSure, @NonNull AppCompatButton btnYes,
      @NonNull ImageView imgClose, @NonNull ImageView imgUserQuit,
      @NonNull LinearLayout llImageHolderLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNotSure = btnNotSure;
    this.btnYes = btnYes;
    this.imgClose = imgClose;
    this.imgUserQuit = imgUserQuit;
    this.llImageHolderLayout = llImageHolderLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGamesCloseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is returned on its own with default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGamesCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true; the explicit addView below
    // does that, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_games_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGamesCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, from btn_not_sure to tv_title. If both btn_yes and img_close
    // are absent, only btn_yes is reported, because the block exits at the first miss.
    missingId: {
      id = R.id.btn_not_sure;
      AppCompatButton btnNotSure = ViewBindings.findChildViewById(rootView, id);
      if (btnNotSure == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_user_quit;
      ImageView imgUserQuit = ViewBindings.findChildViewById(rootView, id);
      if (imgUserQuit == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new DialogGamesCloseBinding((RelativeLayout) rootView, btnNotSure, btnYes, imgClose,
          imgUserQuit, llImageHolderLayout, tvTitle);
    }
    // id keeps the value set just before the failing lookup, so the name reported is that of the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
