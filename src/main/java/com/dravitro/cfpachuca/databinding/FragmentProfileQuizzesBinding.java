/*
 * Binds a scrollable quizzes panel with two LinearLayout containers and three text labels under a
 * ScrollView root. Each inflate method leads to bind, which checks the five ids in a fixed order.
 * When all are found it builds the holder from them. Otherwise it throws with the resource name of
 * the first one missing.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentProfileQuizzesBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Assigned as a LinearLayout in bind, so the view with this id must be a LinearLayout or bind
   * throws a ClassCastException.
   */
  @NonNull
  public final LinearLayout cvQuizzes;

  @NonNull
  public final LinearLayout llQuizzesHolder;

  @NonNull
  public final TextView tvQuizTerm;

  @NonNull
  public final TextView tvScoreTerm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances exist only after bind found all five children.
   */
  private FragmentProfileQuizzesBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cvQuizzes, @NonNull LinearLayout llQuizzesHolder,
      @NonNull TextView tvQuizTerm, @NonNull TextView tvScoreTerm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvQuizzes = cvQuizzes;
    this.llQuizzesHolder = llQuizzesHolder;
    this.tvQuizTerm = tvQuizTerm;
    this.tvScoreTerm = tvScoreTerm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileQuizzesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileQuizzesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView below, so attachToParent true with a null parent throws
    // there.
    View root = inflater.inflate(R.layout.fragment_profile_quizzes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileQuizzesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each id is written before its lookup, so a break leaves id on the view that was absent.
    missingId: {
      id = R.id.cvQuizzes;
      LinearLayout cvQuizzes = ViewBindings.findChildViewById(rootView, id);
      if (cvQuizzes == null) {
        break missingId;
      }

      id = R.id.llQuizzesHolder;
      LinearLayout llQuizzesHolder = ViewBindings.findChildViewById(rootView, id);
      if (llQuizzesHolder == null) {
        break missingId;
      }

      id = R.id.tvQuizTerm;
      TextView tvQuizTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTerm == null) {
        break missingId;
      }

      id = R.id.tvScoreTerm;
      TextView tvScoreTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreTerm == null) {
        break missingId;
      }

      // tvTitle is looked up only below this layout's root, so it resolves to this layout's own
      // title view.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView for this cast to succeed.
      return new FragmentProfileQuizzesBinding((ScrollView) rootView, cvQuizzes, llQuizzesHolder,
          tvQuizTerm, tvScoreTerm, tvTitle);
    }
    // A missing score label gives a message ending in ":id/tvScoreTerm".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
