/*
 * Binds the fragment_wall_stickers_host layout, a LinearLayout root, to a nested header binding
 * and a FrameLayout host. bind finds the header view, wraps it with UserInfoLayoutBinding.bind,
 * then looks up wall_sticker_host, and returns the binding only if both lookups succeed.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentWallStickersHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested UserInfoLayoutBinding for the view with id header, not that view itself.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final FrameLayout wallStickerHost;

  private FragmentWallStickersHostBinding(@NonNull LinearLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull FrameLayout wallStickerHost) {
    this.rootView = rootView;
    this.header = header;
    this.wallStickerHost = wallStickerHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallStickersHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallStickersHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView attaches it only when attachToParent is true, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_wall_stickers_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallStickersHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      // Fetched as a plain View, since only the nested binding needs its concrete class.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before wall_sticker_host is looked up, so anything the nested bind throws comes
      // before a missing wall_sticker_host is reported.
      UserInfoLayoutBinding bindheader = UserInfoLayoutBinding.bind(header);

      id = R.id.wall_sticker_host;
      FrameLayout wallStickerHost = ViewBindings.findChildViewById(rootView, id);
      if (wallStickerHost == null) {
        break missingId;
      }

      return new FragmentWallStickersHostBinding((LinearLayout) rootView, bindheader,
          wallStickerHost);
    }
    // Only reached through a break, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
