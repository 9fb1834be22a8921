/*
 * Gives typed access to the seven required children of the daily_relative layout, whose root is a
 * RelativeLayout. The inflate overloads inflate without attaching, add the root to the parent when
 * asked, and hand it to bind. bind looks up each child by id in field order and builds the holder
 * only when all are present. Otherwise it throws a NullPointerException with the absent child's
 * resource name.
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

public final class DailyRelativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView coins;

  /**
   * Although its id is daily_relative, this field is a LinearLayout child, separate from the
   * RelativeLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout dailyRelative;

  @NonNull
  public final TextView dailyWin;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView points;

  @NonNull
  public final ImageView pointsIcon;

  private DailyRelativeBinding(@NonNull RelativeLayout rootView, @NonNull TextView coins,
      @NonNull LinearLayout dailyRelative, @NonNull TextView dailyWin, @NonNull ImageView image,
      @NonNull LinearLayout linear, @NonNull TextView points, @NonNull ImageView pointsIcon) {
    this.rootView = rootView;
    this.coins = coins;
    this.dailyRelative = dailyRelative;
    this.dailyWin = dailyWin;
    this.image = image;
    this.linear = linear;
    this.points = points;
    this.pointsIcon = pointsIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; add getRoot() to a container
    // afterwards.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout's own root comes back, as bind requires. The parent, if
    // given, is used only for layout params.
    View root = inflater.inflate(R.layout.daily_relative, parent, false);
    if (attachToParent) {
      // This needs a non-null parent; a true flag with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyRelativeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.coins;
      TextView coins = ViewBindings.findChildViewById(rootView, id);
      if (coins == null) {
        break missingId;
      }

      id = R.id.daily_relative;
      LinearLayout dailyRelative = ViewBindings.findChildViewById(rootView, id);
      if (dailyRelative == null) {
        break missingId;
      }

      id = R.id.daily_win;
      TextView dailyWin = ViewBindings.findChildViewById(rootView, id);
      if (dailyWin == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_icon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here.
      return new DailyRelativeBinding((RelativeLayout) rootView, coins, dailyRelative, dailyWin,
          image, linear, points, pointsIcon);
    }
    // If coins is present but image is missing, the block exits at image and the message reports
    // that id. The later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
