/*
 * Binds the four required children of the check-in layout, a list, an image, a text and a
 * container, to final fields. inflate creates the layout and hands its root to bind. bind looks up
 * each id in order, stops at the first one that is absent and throws with its resource name;
 * otherwise it builds the binding around the root cast to RelativeLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentCheckInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * A LinearLayout, unlike the RelativeLayout root; bind casts the found view to this type.
   */
  @NonNull
  public final LinearLayout rlNoCheckIns;

  @NonNull
  public final RecyclerView rvCheckins;

  @NonNull
  public final TextView tvNoData;

  private FragmentCheckInBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout rlNoCheckIns, @NonNull RecyclerView rvCheckins,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rlNoCheckIns = rlNoCheckIns;
    this.rvCheckins = rvCheckins;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root is returned; attaching is done by hand
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If rv_checkins is absent, for example, id is left at R.id.rv_checkins when the break runs,
    // that id's name goes into the exception below, and tvNoData is never looked up.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rlNoCheckIns;
      LinearLayout rlNoCheckIns = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCheckIns == null) {
        break missingId;
      }

      id = R.id.rv_checkins;
      RecyclerView rvCheckins = ViewBindings.findChildViewById(rootView, id);
      if (rvCheckins == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentCheckInBinding((RelativeLayout) rootView, ivNoData, rlNoCheckIns,
          rvCheckins, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
