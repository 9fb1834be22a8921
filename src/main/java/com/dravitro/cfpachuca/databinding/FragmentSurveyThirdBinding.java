/*
 * Gives callers typed references to the seven child views of the fragment_survey_third layout,
 * whose root is a LinearLayout. The inflate overloads build the tree and pass its root to bind,
 * which finds each child by id in a fixed order and stops at the first one it cannot find. Only a
 * fully found set reaches the private constructor, so every public field is non-null.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentSurveyThirdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView firstTxt;

  @NonNull
  public final TextView fourthTxt;

  @NonNull
  public final TextView secondTxt;

  @NonNull
  public final TextView sixthTxt;

  @NonNull
  public final Button stayingBtn;

  @NonNull
  public final TextView thirdTxt;

  private FragmentSurveyThirdBinding(@NonNull LinearLayout rootView, @NonNull Button continueBtn,
      @NonNull TextView firstTxt, @NonNull TextView fourthTxt, @NonNull TextView secondTxt,
      @NonNull TextView sixthTxt, @NonNull Button stayingBtn, @NonNull TextView thirdTxt) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.firstTxt = firstTxt;
    this.fourthTxt = fourthTxt;
    this.secondTxt = secondTxt;
    this.sixthTxt = sixthTxt;
    this.stayingBtn = stayingBtn;
    this.thirdTxt = thirdTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveyThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is attached and the root gets no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root; attaching happens only
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_survey_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyThirdBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below, reporting its id.
    int id;
    // Lookups run as continue_btn, first_txt, fourth_txt, second_txt, sixth_txt, staying_btn,
    // third_txt; if both first_txt and third_txt were missing, the break happens at first_txt and
    // only that id is reported.
    missingId: {
      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.first_txt;
      TextView firstTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstTxt == null) {
        break missingId;
      }

      id = R.id.fourth_txt;
      TextView fourthTxt = ViewBindings.findChildViewById(rootView, id);
      if (fourthTxt == null) {
        break missingId;
      }

      id = R.id.second_txt;
      TextView secondTxt = ViewBindings.findChildViewById(rootView, id);
      if (secondTxt == null) {
        break missingId;
      }

      id = R.id.sixth_txt;
      TextView sixthTxt = ViewBindings.findChildViewById(rootView, id);
      if (sixthTxt == null) {
        break missingId;
      }

      id = R.id.staying_btn;
      Button stayingBtn = ViewBindings.findChildViewById(rootView, id);
      if (stayingBtn == null) {
        break missingId;
      }

      id = R.id.third_txt;
      TextView thirdTxt = ViewBindings.findChildViewById(rootView, id);
      if (thirdTxt == null) {
        break missingId;
      }

      // Unlike the RelativeLayout-rooted bindings, this one casts the root to LinearLayout, so
      // bind fails with ClassCastException for any other root type.
      return new FragmentSurveyThirdBinding((LinearLayout) rootView, continueBtn, firstTxt,
          fourthTxt, secondTxt, sixthTxt, stayingBtn, thirdTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
