/*
 * Holds typed references to the views of the search_user_item layout, built from an inflated root
 * that must be a RelativeLayout. Both inflate overloads delegate to bind. bind looks up an image
 * view and two text views by id in that order and throws on the first one that is missing.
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

public final class SearchUserItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUserPhoto;

  @NonNull
  public final RelativeLayout rlSearchUserItem;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  private SearchUserItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivUserPhoto,
      @NonNull RelativeLayout rlSearchUserItem, @NonNull TextView tvName,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivUserPhoto = ivUserPhoto;
    this.rlSearchUserItem = rlSearchUserItem;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root by hand keeps the return value as the inflated root, which
    // is what bind needs. The parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.search_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchUserItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_user_photo;
      ImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      // No lookup is done for this field because it is the root itself, so rlSearchUserItem and
      // getRoot() return the same object. If the image was found but the root is not a
      // RelativeLayout, this cast throws ClassCastException before the text views are searched.
      RelativeLayout rlSearchUserItem = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. The earlier cast has already ensured this
      // one succeeds.
      return new SearchUserItemBinding((RelativeLayout) rootView, ivUserPhoto, rlSearchUserItem,
          tvName, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
