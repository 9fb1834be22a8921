/*
 * Holds direct references to the eight views of the games_item layout: four LinearLayout
 * containers and four TextViews for date, hours left, question items and rank term. Inflation
 * always routes through bind, which resolves the views in a fixed order and either returns a fully
 * populated instance or throws. No field can be null once construction succeeds, because every
 * lookup must pass first.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class GamesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHoursLeft;

  @NonNull
  public final TextView tvQuestionGameItems;

  @NonNull
  public final TextView tvRankTerm;

  private GamesItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llClock,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llItem, @NonNull LinearLayout llRank,
      @NonNull TextView tvDate, @NonNull TextView tvHoursLeft, @NonNull TextView tvQuestionGameItems,
      @NonNull TextView tvRankTerm) {
    this.rootView = rootView;
    this.llClock = llClock;
    this.llDate = llDate;
    this.llItem = llItem;
    this.llRank = llRank;
    this.tvDate = tvDate;
    this.tvHoursLeft = tvHoursLeft;
    this.tvQuestionGameItems = tvQuestionGameItems;
    this.tvRankTerm = tvRankTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but is told not to attach, so the root still gets layout
    // params matching that parent. The manual addView below runs only when attachToParent is true,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.games_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamesItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order: llClock, llDate, llItem, llRank, then the four
    // TextViews. Each one first records its resource id in id. For example, if the first three
    // layouts resolve but llRank is absent, the break happens with id equal to R.id.llRank, and
    // tvDate onward are never searched. A missing view therefore stops the whole bind; there is no
    // partial result.
    missingId: {
      id = R.id.llClock;
      LinearLayout llClock = ViewBindings.findChildViewById(rootView, id);
      if (llClock == null) {
        break missingId;
      }

      id = R.id.llDate;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.llItem;
      LinearLayout llItem = ViewBindings.findChildViewById(rootView, id);
      if (llItem == null) {
        break missingId;
      }

      id = R.id.llRank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvHoursLeft;
      TextView tvHoursLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHoursLeft == null) {
        break missingId;
      }

      id = R.id.tvQuestionGameItems;
      TextView tvQuestionGameItems = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionGameItems == null) {
        break missingId;
      }

      id = R.id.tvRankTerm;
      TextView tvRankTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvRankTerm == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root is cast to RelativeLayout, so
      // a layout whose root has another type throws a ClassCastException here instead of the
      // missing-view error.
      return new GamesItemBinding((RelativeLayout) rootView, llClock, llDate, llItem, llRank,
          tvDate, tvHoursLeft, tvQuestionGameItems, tvRankTerm);
    }
    // The numeric id left by the failed step is turned into its full resource name, so the
    // exception message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
