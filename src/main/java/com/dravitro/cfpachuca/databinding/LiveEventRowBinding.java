/*
 * Caches the twelve child views of the live_event_row layout, whose root is a ConstraintLayout.
 * The row has matching home and away sets of minute text, info container and three text views,
 * arranged around a centre icon and line. inflate produces the view tree and passes the root to
 * bind. bind resolves each child in a fixed order and throws on the first one that is absent, so a
 * returned binding has no null fields. The root must be a ConstraintLayout, because bind casts it
 * to that type when it constructs the binding.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class LiveEventRowBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same object bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayMin;

  @NonNull
  public final ImageView centerIcon;

  /**
   * Typed as plain View, so any view class registered under center_line satisfies the lookup.
   * Callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View centerLine;

  @NonNull
  public final TextView homeMin;

  @NonNull
  public final LinearLayout llAwayInfo;

  @NonNull
  public final LinearLayout llHomeInfo;

  @NonNull
  public final TextView tvAwayComment;

  @NonNull
  public final TextView tvAwayEventType;

  @NonNull
  public final TextView tvAwayPlayersNames;

  @NonNull
  public final TextView tvHomeComment;

  @NonNull
  public final TextView tvHomeEventType;

  @NonNull
  public final TextView tvHomePlayersNames;

  /**
   * The parameter order must line up with the call in bind. Ten of the twelve children are
   * TextView or LinearLayout, so swapped arguments still compile.
   */
  private LiveEventRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView awayMin,
      @NonNull ImageView centerIcon, @NonNull View centerLine, @NonNull TextView homeMin,
      @NonNull LinearLayout llAwayInfo, @NonNull LinearLayout llHomeInfo,
      @NonNull TextView tvAwayComment, @NonNull TextView tvAwayEventType,
      @NonNull TextView tvAwayPlayersNames, @NonNull TextView tvHomeComment,
      @NonNull TextView tvHomeEventType, @NonNull TextView tvHomePlayersNames) {
    this.rootView = rootView;
    this.awayMin = awayMin;
    this.centerIcon = centerIcon;
    this.centerLine = centerLine;
    this.homeMin = homeMin;
    this.llAwayInfo = llAwayInfo;
    this.llHomeInfo = llHomeInfo;
    this.tvAwayComment = tvAwayComment;
    this.tvAwayEventType = tvAwayEventType;
    this.tvAwayPlayersNames = tvAwayPlayersNames;
    this.tvHomeComment = tvHomeComment;
    this.tvHomeEventType = tvHomeEventType;
    this.tvHomePlayersNames = tvHomePlayersNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.live_event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveEventRowBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.away_min;
      TextView awayMin = ViewBindings.findChildViewById(rootView, id);
      if (awayMin == null) {
        break missingId;
      }

      id = R.id.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      // Here id is assigned inside the argument. It still changes before the null check, so a
      // missing center_line is reported under its own name like every other child.
      View centerLine = ViewBindings.findChildViewById(rootView, id = R.id.center_line);
      if (centerLine == null) {
        break missingId;
      }

      id = R.id.home_min;
      TextView homeMin = ViewBindings.findChildViewById(rootView, id);
      if (homeMin == null) {
        break missingId;
      }

      id = R.id.ll_away_info;
      LinearLayout llAwayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llAwayInfo == null) {
        break missingId;
      }

      id = R.id.ll_home_info;
      LinearLayout llHomeInfo = ViewBindings.findChildViewById(rootView, id);
      if (llHomeInfo == null) {
        break missingId;
      }

      id = R.id.tv_away_comment;
      TextView tvAwayComment = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayComment == null) {
        break missingId;
      }

      id = R.id.tv_away_event_type;
      TextView tvAwayEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayEventType == null) {
        break missingId;
      }

      id = R.id.tv_away_players_names;
      TextView tvAwayPlayersNames = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayPlayersNames == null) {
        break missingId;
      }

      id = R.id.tv_home_comment;
      TextView tvHomeComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeComment == null) {
        break missingId;
      }

      id = R.id.tv_home_event_type;
      TextView tvHomeEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeEventType == null) {
        break missingId;
      }

      id = R.id.tv_home_players_names;
      TextView tvHomePlayersNames = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePlayersNames == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed.
      return new LiveEventRowBinding((ConstraintLayout) rootView, awayMin, centerIcon, centerLine,
          homeMin, llAwayInfo, llHomeInfo, tvAwayComment, tvAwayEventType, tvAwayPlayersNames,
          tvHomeComment, tvHomeEventType, tvHomePlayersNames);
    }
    // Only the first missing id is reported. If both home_min and tv_home_comment are absent, the
    // message names home_min, because home_min is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
