/*
 * Binds the answers_item layout, a RelativeLayout row with an answer container, a number indicator
 * container and a TextView inside each. bind looks up four children by id and reuses the top view
 * as rlMainLayout; inflate builds the tree first and then calls bind. A failed lookup throws
 * before any binding exists, so callers never see a partly filled object.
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

public final class AnswersItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llNumberIndicator;

  /**
   * Always the same object as rootView, which getRoot also returns.
   */
  @NonNull
  public final RelativeLayout rlMainLayout;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvNumberIndicator;

  private AnswersItemBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llAnswer,
      @NonNull LinearLayout llNumberIndicator, @NonNull RelativeLayout rlMainLayout,
      @NonNull TextView tvAnswer, @NonNull TextView tvNumberIndicator) {
    this.rootView = rootView;
    this.llAnswer = llAnswer;
    this.llNumberIndicator = llNumberIndicator;
    this.rlMainLayout = rlMainLayout;
    this.tvAnswer = tvAnswer;
    this.tvNumberIndicator = tvNumberIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the row's own top view; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.answers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswersItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.llAnswer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.llNumberIndicator;
      LinearLayout llNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (llNumberIndicator == null) {
        break missingId;
      }

      // Taken by cast between two lookups, so it never breaks out. A root that is not a
      // RelativeLayout throws ClassCastException here, after llAnswer and llNumberIndicator have
      // already been checked.
      RelativeLayout rlMainLayout = (RelativeLayout) rootView;

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvNumberIndicator;
      TextView tvNumberIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberIndicator == null) {
        break missingId;
      }

      return new AnswersItemBinding((RelativeLayout) rootView, llAnswer, llNumberIndicator,
          rlMainLayout, tvAnswer, tvNumberIndicator);
    }
    // id was last set by the lookup that failed, for example R.id.tv_answer when the answer text
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
