/*
 * Binds one whats_new_notif_item row: an avatar image, a divider view, an inner item layout, and
 * message and time texts. bind looks up five children by id and throws, naming the first absent
 * one, before anything is built. userHolder is not looked up but is the root RelativeLayout
 * itself, so it and rootView are one object.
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

public final class WhatsNewNotifItemBinding implements ViewBinding {

  /**
   * Shared with userHolder. Both are set from the same cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNotifAvatar;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout rlNotifItem;

  @NonNull
  public final TextView tvNotifMessage;

  @NonNull
  public final TextView tvNotifTime;

  /**
   * Points at the root, not at a child, so layout changes made through it apply to the whole row.
   */
  @NonNull
  public final RelativeLayout userHolder;

  /**
   * Parameters are positional, with two TextViews and two RelativeLayouts besides the root.
   * Swapping same-typed arguments compiles silently.
   */
  private WhatsNewNotifItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivNotifAvatar, @NonNull View lineView, @NonNull RelativeLayout rlNotifItem,
      @NonNull TextView tvNotifMessage, @NonNull TextView tvNotifTime,
      @NonNull RelativeLayout userHolder) {
    this.rootView = rootView;
    this.ivNotifAvatar = ivNotifAvatar;
    this.lineView = lineView;
    this.rlNotifItem = rlNotifItem;
    this.tvNotifMessage = tvNotifMessage;
    this.tvNotifTime = tvNotifTime;
    this.userHolder = userHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatsNewNotifItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatsNewNotifItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.whats_new_notif_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatsNewNotifItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_notif_avatar;
      ImageView ivNotifAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifAvatar == null) {
        break missingId;
      }

      id = R.id.lineView;
      // Typed as plain View, so any view carrying this id passes. The other lookups fail with
      // ClassCastException if their id resolves to an unexpected type.
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.rl_notif_item;
      // This is a descendant with its own id, distinct from the root that userHolder holds.
      RelativeLayout rlNotifItem = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifItem == null) {
        break missingId;
      }

      id = R.id.tv_notif_message;
      TextView tvNotifMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifMessage == null) {
        break missingId;
      }

      id = R.id.tv_notif_time;
      TextView tvNotifTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifTime == null) {
        break missingId;
      }

      // The root is cast instead of looked up, because the id lookup only searches descendants. If
      // the root is not a RelativeLayout, this throws ClassCastException after all five lookups
      // have passed.
      RelativeLayout userHolder = (RelativeLayout) rootView;

      return new WhatsNewNotifItemBinding((RelativeLayout) rootView, ivNotifAvatar, lineView,
          rlNotifItem, tvNotifMessage, tvNotifTime, userHolder);
    }
    // For example, with tv_notif_time absent, the message ends with the id name tv_notif_time, not
    // the field name tvNotifTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
