/*
 * Binds a survey card layout to its CardView root and seven child views: two ImageViews, a
 * LinearLayout and four TextViews. The inflate overloads create the tree from the survey layout
 * and forward it to bind. bind looks up each child beneath the root in a fixed order. It either
 * assembles the holder through the private constructor or throws a NullPointerException naming the
 * first id not found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomeSurveyLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout llNewLayout;

  @NonNull
  public final ImageView mobile;

  @NonNull
  public final TextView newTxt;

  @NonNull
  public final TextView surveyHeader;

  @NonNull
  public final TextView surveySecond;

  @NonNull
  public final TextView survyFirst;

  private HomeSurveyLayoutBinding(@NonNull CardView rootView, @NonNull ImageView back,
      @NonNull LinearLayout llNewLayout, @NonNull ImageView mobile, @NonNull TextView newTxt,
      @NonNull TextView surveyHeader, @NonNull TextView surveySecond, @NonNull TextView survyFirst) {
    this.rootView = rootView;
    this.back = back;
    this.llNewLayout = llNewLayout;
    this.mobile = mobile;
    this.newTxt = newTxt;
    this.surveyHeader = surveyHeader;
    this.surveySecond = surveySecond;
    this.survyFirst = survyFirst;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSurveyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout params.
    // Attaching is done only by the explicit branch below.
    View root = inflater.inflate(R.layout.home_survey_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSurveyLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides the reported id: with back and survey_header both
      // absent, back is named.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ll_new_layout;
      LinearLayout llNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNewLayout == null) {
        break missingId;
      }

      id = R.id.mobile;
      ImageView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.new_txt;
      TextView newTxt = ViewBindings.findChildViewById(rootView, id);
      if (newTxt == null) {
        break missingId;
      }

      id = R.id.survey_header;
      TextView surveyHeader = ViewBindings.findChildViewById(rootView, id);
      if (surveyHeader == null) {
        break missingId;
      }

      id = R.id.survey_second;
      TextView surveySecond = ViewBindings.findChildViewById(rootView, id);
      if (surveySecond == null) {
        break missingId;
      }

      // The id is looked up exactly as spelled, survy_first, and the layout must declare the same
      // name or bind throws here.
      id = R.id.survy_first;
      TextView survyFirst = ViewBindings.findChildViewById(rootView, id);
      if (survyFirst == null) {
        break missingId;
      }

      // A root that is not a CardView fails at this cast with ClassCastException.
      return new HomeSurveyLayoutBinding((CardView) rootView, back, llNewLayout, mobile, newTxt,
          surveyHeader, surveySecond, survyFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only a break reaches this point, so id always refers to a child that findChildViewById
    // returned null for.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
