/*
 * Binds the game center layout, exposing its match list, progress bar and no-data views as typed
 * fields. inflate loads R.layout.fragment_game_center and hands the root to bind. bind looks up
 * each of the six children in a fixed order and then builds the instance. The first missing id
 * aborts binding with a NullPointerException that carries that id's resource name.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentGameCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as a LinearLayout; the lookup below casts to this type, so the layout must define
   * this id as a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout rlNoGameCenteritems;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvAllMatches;

  @NonNull
  public final TextView tvNoData;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private FragmentGameCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout rlNoGameCenteritems,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvAllMatches,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.progressBar = progressBar;
    this.rlNoGameCenteritems = rlNoGameCenteritems;
    this.rlNotification = rlNotification;
    this.rvAllMatches = rvAllMatches;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that attaching depends only on attachToParent.
    View root = inflater.inflate(R.layout.fragment_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of lookups fixes which id is reported when several are missing; ivNoData is
    // checked first.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNoGameCenteritems;
      LinearLayout rlNoGameCenteritems = ViewBindings.findChildViewById(rootView, id);
      if (rlNoGameCenteritems == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // The layout id is rv_all_matches while the field is rvAllMatches; renaming either side
      // needs the other kept in step.
      id = R.id.rv_all_matches;
      RecyclerView rvAllMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvAllMatches == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentGameCenterBinding((RelativeLayout) rootView, ivNoData, progressBar,
          rlNoGameCenteritems, rlNotification, rvAllMatches, tvNoData);
    }
    // Only a break reaches this point, so id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
