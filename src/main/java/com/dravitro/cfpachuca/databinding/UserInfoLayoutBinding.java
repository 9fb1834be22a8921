/*
 * Collects the views of user_info_layout into fields under a LinearLayout root: two overlay Views,
 * the RelativeLayout rlUserInfo, the ImageView vBack and the plain Views vAvatar and vSponsor.
 * bind looks up the six ids one by one and throws at the first that no child carries; otherwise it
 * builds the binding. Both inflate methods create the tree from the resource and end in bind.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class UserInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, like overlayForSearch, vAvatar and vSponsor, so these ids may sit on any
   * widget; only their presence is checked.
   */
  @NonNull
  public final View overlayForGameCenter;

  @NonNull
  public final View overlayForSearch;

  @NonNull
  public final RelativeLayout rlUserInfo;

  @NonNull
  public final View vAvatar;

  /**
   * Unlike vAvatar and vSponsor, this one must be an ImageView, or the lookup's implicit cast
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView vBack;

  @NonNull
  public final View vSponsor;

  private UserInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View overlayForGameCenter, @NonNull View overlayForSearch,
      @NonNull RelativeLayout rlUserInfo, @NonNull View vAvatar, @NonNull ImageView vBack,
      @NonNull View vSponsor) {
    this.rootView = rootView;
    this.overlayForGameCenter = overlayForGameCenter;
    this.overlayForSearch = overlayForSearch;
    this.rlUserInfo = rlUserInfo;
    this.vAvatar = vAvatar;
    this.vBack = vBack;
    this.vSponsor = vSponsor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own LinearLayout root instead of the
    // parent, and bind then casts that root.
    View root = inflater.inflate(R.layout.user_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.overlay_for_game_center;
      View overlayForGameCenter = ViewBindings.findChildViewById(rootView, id);
      if (overlayForGameCenter == null) {
        break missingId;
      }

      id = R.id.overlay_for_search;
      View overlayForSearch = ViewBindings.findChildViewById(rootView, id);
      if (overlayForSearch == null) {
        break missingId;
      }

      id = R.id.rlUserInfo;
      // rlUserInfo is found wherever it sits under rootView, not only when it is a direct child.
      RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlUserInfo == null) {
        break missingId;
      }

      id = R.id.vAvatar;
      View vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vBack;
      ImageView vBack = ViewBindings.findChildViewById(rootView, id);
      if (vBack == null) {
        break missingId;
      }

      id = R.id.vSponsor;
      View vSponsor = ViewBindings.findChildViewById(rootView, id);
      if (vSponsor == null) {
        break missingId;
      }

      // Runs only when all six lookups succeeded, so no field of the new binding is null.
      return new UserInfoLayoutBinding((LinearLayout) rootView, overlayForGameCenter,
          overlayForSearch, rlUserInfo, vAvatar, vBack, vSponsor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
