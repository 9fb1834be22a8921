/*
 * Binds the dialog_lineup_stats_player_details layout, a RelativeLayout root holding a close
 * image, a player picture, a LinearLayout holder and a player-name TextView. Either inflate
 * overload builds the view tree and passes it to bind. bind resolves the four children in order
 * and returns a fully populated binding, or throws NullPointerException naming the first absent
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogLineupStatsPlayerDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlayerPic;

  @NonNull
  public final LinearLayout linearHolder;

  @NonNull
  public final TextView tvPlayerName;

  private DialogLineupStatsPlayerDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPlayerPic,
      @NonNull LinearLayout linearHolder, @NonNull TextView tvPlayerName) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlayerPic = ivPlayerPic;
    this.linearHolder = linearHolder;
    this.tvPlayerName = tvPlayerName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLineupStatsPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLineupStatsPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes the root's layout params during inflation; the root is
    // attached afterwards, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lineup_stats_player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLineupStatsPlayerDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block on any null lookup skips the constructor and goes straight to the
    // error that names the missing id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_player_pic;
      ImageView ivPlayerPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerPic == null) {
        break missingId;
      }

      id = R.id.linear_holder;
      LinearLayout linearHolder = ViewBindings.findChildViewById(rootView, id);
      if (linearHolder == null) {
        break missingId;
      }

      id = R.id.tv_player_name;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      // Reached only after iv_close, iv_player_pic, linear_holder and tv_player_name were all
      // found, so no field is null.
      return new DialogLineupStatsPlayerDetailsBinding((RelativeLayout) rootView, ivClose,
          ivPlayerPic, linearHolder, tvPlayerName);
    }
    // Converts the numeric id to its resource name, e.g. a missing tv_player_name is reported by
    // that name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
