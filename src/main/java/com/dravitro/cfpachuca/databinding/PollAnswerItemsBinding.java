/*
 * Binds one poll answer row. inflate builds poll_answer_items and bind resolves seven required
 * views in a fixed order, returning a binding rooted at a RelativeLayout. The two ProgressBars,
 * the percentage texts and the answer row are public final fields, so the poll code can switch
 * between the answer and result display and set values on them. No state is held besides the
 * views. The first absent id ends bind with a NullPointerException naming it.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * One answer of a poll (poll_answer_items). Once the poll is answered, two circular bars and
 * the percentage show the result; before that the answer row is the tap target.
 */
public final class PollAnswerItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar circularProgressbar;

  /**
   * The result ring, animated through its "progress" property over the
   * background ring circularProgressbar.
   */
  @NonNull
  public final ProgressBar circularProgressbarResults;

  @NonNull
  public final LinearLayout llPercentage;

  @NonNull
  public final LinearLayout llPollAnswer;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPercentageSymbol;

  @NonNull
  public final TextView tvPollAnswer;

  /**
   * Private: bind() passes all seven views, in field order, only after every lookup returned
   * non-null.
   */
  private PollAnswerItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar circularProgressbar, @NonNull ProgressBar circularProgressbarResults,
      @NonNull LinearLayout llPercentage, @NonNull LinearLayout llPollAnswer,
      @NonNull TextView tvPercentage, @NonNull TextView tvPercentageSymbol,
      @NonNull TextView tvPollAnswer) {
    this.rootView = rootView;
    this.circularProgressbar = circularProgressbar;
    this.circularProgressbarResults = circularProgressbarResults;
    this.llPercentage = llPercentage;
    this.llPollAnswer = llPollAnswer;
    this.tvPercentage = tvPercentage;
    this.tvPercentageSymbol = tvPercentageSymbol;
    this.tvPollAnswer = tvPollAnswer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollAnswerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollAnswerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the returned view the layout root, never the parent.
    View root = inflater.inflate(R.layout.poll_answer_items, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null. The row is then appended after
      // the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollAnswerItemsBinding bind(@NonNull View rootView) {
    // Each required view is checked in turn and the first one that is missing aborts the bind.
    int id;
    // Each lookup walks the whole subtree below rootView, so nested views are found too.
    missingId: {
      // Lookups run in declaration order, so when several ids are missing the exception names the
      // earliest one. For example, a row lacking both progress bars reports circularProgressbar.
      id = R.id.circularProgressbar;
      ProgressBar circularProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbar == null) {
        break missingId;
      }

      id = R.id.circularProgressbarResults;
      ProgressBar circularProgressbarResults = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressbarResults == null) {
        break missingId;
      }

      id = R.id.llPercentage;
      LinearLayout llPercentage = ViewBindings.findChildViewById(rootView, id);
      if (llPercentage == null) {
        break missingId;
      }

      id = R.id.llPollAnswer;
      LinearLayout llPollAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llPollAnswer == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPercentageSymbol;
      TextView tvPercentageSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageSymbol == null) {
        break missingId;
      }

      id = R.id.tvPollAnswer;
      TextView tvPollAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvPollAnswer == null) {
        break missingId;
      }

      // All lookups succeeded; a root of another type would throw ClassCastException here.
      return new PollAnswerItemsBinding((RelativeLayout) rootView, circularProgressbar,
          circularProgressbarResults, llPercentage, llPollAnswer, tvPercentage, tvPercentageSymbol,
          tvPollAnswer);
    }
    // getResourceName gives the full name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that catches a bind failure must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
