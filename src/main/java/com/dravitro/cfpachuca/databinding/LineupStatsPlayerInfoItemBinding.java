/*
 * Binds the two text views of lineup_stats_player_info_item. inflate builds the layout and hands
 * its root to bind. bind finds tv_stat, then tv_value, and constructs the binding only when both
 * exist; otherwise it throws with the missing view's resource name.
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

public final class LineupStatsPlayerInfoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStat;

  @NonNull
  public final TextView tvValue;

  private LineupStatsPlayerInfoItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStat, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvStat = tvStat;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineupStatsPlayerInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineupStatsPlayerInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its layout params. Attaching is done by hand below so
    // bind always gets the item root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.lineup_stats_player_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineupStatsPlayerInfoItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    // If tv_stat is absent, the block exits there with id equal to R.id.tv_stat. tv_value is then
    // never looked up, and the message names tv_stat.
    missingId: {
      id = R.id.tv_stat;
      TextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after both lookups, so a root of another type fails here
      // with ClassCastException.
      return new LineupStatsPlayerInfoItemBinding((RelativeLayout) rootView, tvStat, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
