/*
 * Holds typed references to the nine child views of the standing_layout resource, whose root is a
 * ConstraintLayout: paired home and away text views, a general value, a description, a ProgressBar
 * and two RelativeLayout groups. Both inflate methods inflate that resource and hand the root to
 * bind, and bind can also be called on a view inflated elsewhere. bind looks up each child in a
 * fixed order and constructs the object only after all nine are found, so no public field is null
 * on a returned instance.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class StandingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayPercentage;

  @NonNull
  public final TextView awayValue;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView generalValue;

  @NonNull
  public final TextView homePercentage;

  @NonNull
  public final TextView homeValue;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlNumbers;

  @NonNull
  public final RelativeLayout rlPercentage;

  private StandingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awayPercentage, @NonNull TextView awayValue, @NonNull TextView desc,
      @NonNull TextView generalValue, @NonNull TextView homePercentage, @NonNull TextView homeValue,
      @NonNull ProgressBar progress, @NonNull RelativeLayout rlNumbers,
      @NonNull RelativeLayout rlPercentage) {
    this.rootView = rootView;
    this.awayPercentage = awayPercentage;
    this.awayValue = awayValue;
    this.desc = desc;
    this.generalValue = generalValue;
    this.homePercentage = homePercentage;
    this.homeValue = homeValue;
    this.progress = progress;
    this.rlNumbers = rlNumbers;
    this.rlPercentage = rlPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, giving a detached root; with
    // no parent the inflater cannot build layout parameters for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. The false flag keeps the return value as
    // the inflated root, which bind needs, and attaching happens in the next step when asked.
    View root = inflater.inflate(R.layout.standing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.away_percentage;
      // Each lookup reassigns id before searching, so when the block is left early, id names the
      // view that was not found.
      TextView awayPercentage = ViewBindings.findChildViewById(rootView, id);
      if (awayPercentage == null) {
        break missingId;
      }

      id = R.id.away_value;
      TextView awayValue = ViewBindings.findChildViewById(rootView, id);
      if (awayValue == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.general_value;
      TextView generalValue = ViewBindings.findChildViewById(rootView, id);
      if (generalValue == null) {
        break missingId;
      }

      id = R.id.home_percentage;
      TextView homePercentage = ViewBindings.findChildViewById(rootView, id);
      if (homePercentage == null) {
        break missingId;
      }

      id = R.id.home_value;
      TextView homeValue = ViewBindings.findChildViewById(rootView, id);
      if (homeValue == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlNumbers;
      RelativeLayout rlNumbers = ViewBindings.findChildViewById(rootView, id);
      if (rlNumbers == null) {
        break missingId;
      }

      id = R.id.rlPercentage;
      RelativeLayout rlPercentage = ViewBindings.findChildViewById(rootView, id);
      if (rlPercentage == null) {
        break missingId;
      }

      // The root type is checked only here: a root of another type throws ClassCastException after
      // all nine children were found.
      return new StandingLayoutBinding((ConstraintLayout) rootView, awayPercentage, awayValue,
          desc, generalValue, homePercentage, homeValue, progress, rlNumbers, rlPercentage);
    }
    // Converts the numeric id to its resource name for the message. For example, when home_value
    // is absent but the five lookups before it succeed, the name ends in id/home_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
