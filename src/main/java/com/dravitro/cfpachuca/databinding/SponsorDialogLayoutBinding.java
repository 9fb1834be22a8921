/*
 * Holds typed references to the nine views of the sponsor_dialog_layout layout: three
 * RelativeLayout containers, three image views and three text views, under a RelativeLayout root.
 * inflate builds the view tree from the layout resource and passes its root to bind. bind resolves
 * each child by id in a fixed order and creates the binding once all nine are found. Callers then
 * read the public fields; an instance keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class SponsorDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout btn;

  @NonNull
  public final RelativeLayout exit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView onlyIcon;

  @NonNull
  public final TextView sponsorName;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private SponsorDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout btn,
      @NonNull RelativeLayout exit, @NonNull ImageView icon, @NonNull ImageView ivClose,
      @NonNull ImageView onlyIcon, @NonNull TextView sponsorName, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btn = btn;
    this.exit = exit;
    this.icon = icon;
    this.ivClose = ivClose;
    this.onlyIcon = onlyIcon;
    this.sponsorName = sponsorName;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes are not turned into layout parameters, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sponsor_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorDialogLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, so only the earliest missing view is
      // reported. For example, if both btn and title are missing, the message names R.id.btn.
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btn;
      RelativeLayout btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.exit;
      RelativeLayout exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.only_icon;
      ImageView onlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlyIcon == null) {
        break missingId;
      }

      id = R.id.sponsor_name;
      TextView sponsorName = ViewBindings.findChildViewById(rootView, id);
      if (sponsorName == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The casts require the inflated root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new SponsorDialogLayoutBinding((RelativeLayout) rootView, bottomLayout, btn, exit,
          icon, ivClose, onlyIcon, sponsorName, text, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
