/*
 * Keeps typed references to the views of the game_stats_info_item layout: a progress bar, an event
 * name, and home and away value and progress texts. inflate creates the tree, adds it to a parent
 * only when asked, and returns through bind. bind finds each required child by id and either
 * throws with the first missing id's name or builds the object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class GameStatsInfoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only ProgressBar in this layout, shared by both sides. Separate home and away texts sit
   * beside it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvAwayProgress;

  @NonNull
  public final TextView tvAwayValue;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvHomeProgress;

  @NonNull
  public final TextView tvHomeValue;

  private GameStatsInfoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvAwayProgress,
      @NonNull TextView tvAwayValue, @NonNull TextView tvEventName,
      @NonNull TextView tvHomeProgress, @NonNull TextView tvHomeValue) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvAwayProgress = tvAwayProgress;
    this.tvAwayValue = tvAwayValue;
    this.tvEventName = tvEventName;
    this.tvHomeProgress = tvHomeProgress;
    this.tvHomeValue = tvHomeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameStatsInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatsInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get its layout parameters without being attached.
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.game_stats_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatsInfoItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // A break leaves the block with id set to the view just looked up. For example, if
    // tv_event_name is absent, the three lookups before it succeed and the error names
    // tv_event_name.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_away_progress;
      TextView tvAwayProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayProgress == null) {
        break missingId;
      }

      id = R.id.tv_away_value;
      TextView tvAwayValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayValue == null) {
        break missingId;
      }

      id = R.id.tv_event_name;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tv_home_progress;
      TextView tvHomeProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeProgress == null) {
        break missingId;
      }

      id = R.id.tv_home_value;
      TextView tvHomeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all six lookups succeed, so
      // a wrongly typed root throws ClassCastException, not the missing-view error.
      return new GameStatsInfoItemBinding((ConstraintLayout) rootView, progressBar, tvAwayProgress,
          tvAwayValue, tvEventName, tvHomeProgress, tvHomeValue);
    }
    // Converts the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
