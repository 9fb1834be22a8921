/*
 * Holds typed references to the survey_answer_items layout, a LinearLayout root with a nested
 * LinearLayout and one TextView. inflate builds the layout and passes the root to bind, which
 * checks for both children before constructing, so neither field can be null on an instance.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class SurveyAnswerItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout rlSurveyAnswer;

  @NonNull
  public final TextView tvSurveyAnswers;

  private SurveyAnswerItemsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rlSurveyAnswer, @NonNull TextView tvSurveyAnswers) {
    this.rootView = rootView;
    this.rlSurveyAnswer = rlSurveyAnswer;
    this.tvSurveyAnswers = tvSurveyAnswers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyAnswerItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyAnswerItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout parameters only; the explicit addView below does any
    // attaching, so bind gets the LinearLayout root.
    View root = inflater.inflate(R.layout.survey_answer_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyAnswerItemsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rlSurveyAnswer;
      // rlSurveyAnswer is searched among the root's descendants, so if the root itself carries
      // that id, it is not matched.
      LinearLayout rlSurveyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlSurveyAnswer == null) {
        break missingId;
      }

      id = R.id.tvSurveyAnswers;
      TextView tvSurveyAnswers = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyAnswers == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException.
      return new SurveyAnswerItemsBinding((LinearLayout) rootView, rlSurveyAnswer, tvSurveyAnswers);
    }
    // If only tvSurveyAnswers is absent, id was reassigned before its lookup, so the message names
    // it rather than rlSurveyAnswer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
