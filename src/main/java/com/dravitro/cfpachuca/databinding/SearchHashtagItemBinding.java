/*
 * Binds search_hashtag_item, a RelativeLayout holding three text views. bind treats the root
 * itself as rlSearchHashItem and looks up tv_counts, tv_hash and tv_hash_name in that order,
 * throwing on the first missing one. inflate builds the tree and delegates to bind.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class SearchHashtagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root returned by getRoot(); bind assigns it without a lookup.
   */
  @NonNull
  public final RelativeLayout rlSearchHashItem;

  @NonNull
  public final TextView tvCounts;

  @NonNull
  public final TextView tvHash;

  @NonNull
  public final TextView tvHashName;

  private SearchHashtagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSearchHashItem, @NonNull TextView tvCounts,
      @NonNull TextView tvHash, @NonNull TextView tvHashName) {
    this.rootView = rootView;
    this.rlSearchHashItem = rlSearchHashItem;
    this.tvCounts = tvCounts;
    this.tvHash = tvHash;
    this.tvHashName = tvHashName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHashtagItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHashtagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root rather than the parent.
    View root = inflater.inflate(R.layout.search_hashtag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHashtagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before any child is checked. This step cannot break out, since it performs no lookup.
      RelativeLayout rlSearchHashItem = (RelativeLayout) rootView;

      id = R.id.tv_counts;
      TextView tvCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvCounts == null) {
        break missingId;
      }

      id = R.id.tv_hash;
      TextView tvHash = ViewBindings.findChildViewById(rootView, id);
      if (tvHash == null) {
        break missingId;
      }

      id = R.id.tv_hash_name;
      TextView tvHashName = ViewBindings.findChildViewById(rootView, id);
      if (tvHashName == null) {
        break missingId;
      }

      // The root is passed both as rootView and as rlSearchHashItem.
      return new SearchHashtagItemBinding((RelativeLayout) rootView, rlSearchHashItem, tvCounts,
          tvHash, tvHashName);
    }
    // id is always assigned here, since only the three lookups can break out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
