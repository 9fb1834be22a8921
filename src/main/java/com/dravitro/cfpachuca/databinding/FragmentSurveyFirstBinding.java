/*
 * Binds fragment_survey_first, a LinearLayout root holding six text views and two buttons. inflate
 * inflates the layout and calls bind. bind checks the eight ids in alphabetical order of their
 * resource names, from continue_btn to third_txt, not in the first-to-sixth order the field names
 * suggest. Any absent id ends the checks and is reported by name in a NullPointerException;
 * otherwise the root is cast and the binding is built.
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

public final class FragmentSurveyFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final TextView fifthTxt;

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

  /**
   * The parameters follow the same alphabetical order, so fifthTxt comes before firstTxt. Most of
   * them share the TextView type, so two arguments swapped in bind would still compile and would
   * silently bind the wrong views.
   */
  private FragmentSurveyFirstBinding(@NonNull LinearLayout rootView, @NonNull Button continueBtn,
      @NonNull TextView fifthTxt, @NonNull TextView firstTxt, @NonNull TextView fourthTxt,
      @NonNull TextView secondTxt, @NonNull TextView sixthTxt, @NonNull Button stayingBtn,
      @NonNull TextView thirdTxt) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.fifthTxt = fifthTxt;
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
  public static FragmentSurveyFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveyFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_survey_first, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveyFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // For example, if both fifth_txt and first_txt are missing, the exception names fifth_txt,
      // because it is checked first.
      id = R.id.fifth_txt;
      TextView fifthTxt = ViewBindings.findChildViewById(rootView, id);
      if (fifthTxt == null) {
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

      // This line is reached only after all eight views have been found; the cast to LinearLayout
      // can still fail if the root is of another type.
      return new FragmentSurveyFirstBinding((LinearLayout) rootView, continueBtn, fifthTxt,
          firstTxt, fourthTxt, secondTxt, sixthTxt, stayingBtn, thirdTxt);
    }
    // id holds the value set just before the failing lookup, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
