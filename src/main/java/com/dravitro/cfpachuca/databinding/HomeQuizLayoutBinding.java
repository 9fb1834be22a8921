/*
 * Binds a quiz card layout to its CardView root and six child views: two ImageViews, a
 * LinearLayout and three TextViews, each found once by id and kept in a final field. Callers
 * inflate through either overload, which ends in bind, or call bind on an existing tree. bind
 * checks the children in a fixed order and throws for the first one missing, so a returned binding
 * always has every reference set.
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

public final class HomeQuizLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btnTxt;

  @NonNull
  public final LinearLayout llNewLayout;

  @NonNull
  public final TextView newTxt;

  @NonNull
  public final TextView quizSecond;

  @NonNull
  public final TextView quizTitle;

  private HomeQuizLayoutBinding(@NonNull CardView rootView, @NonNull ImageView back,
      @NonNull TextView btnTxt, @NonNull LinearLayout llNewLayout, @NonNull TextView newTxt,
      @NonNull TextView quizSecond, @NonNull TextView quizTitle) {
    this.rootView = rootView;
    this.back = back;
    this.btnTxt = btnTxt;
    this.llNewLayout = llNewLayout;
    this.newTxt = newTxt;
    this.quizSecond = quizSecond;
    this.quizTitle = quizTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeQuizLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the root is left unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeQuizLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so layout params come from it while the view stays detached
    // until the addView below.
    View root = inflater.inflate(R.layout.home_quiz_layout, parent, false);
    // When true, parent must be a real container, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeQuizLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // back is checked first, so a tree missing both back and quiz_title reports back in the
      // exception.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_txt;
      TextView btnTxt = ViewBindings.findChildViewById(rootView, id);
      if (btnTxt == null) {
        break missingId;
      }

      id = R.id.ll_new_layout;
      LinearLayout llNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNewLayout == null) {
        break missingId;
      }

      id = R.id.new_txt;
      TextView newTxt = ViewBindings.findChildViewById(rootView, id);
      if (newTxt == null) {
        break missingId;
      }

      id = R.id.quiz_second;
      TextView quizSecond = ViewBindings.findChildViewById(rootView, id);
      if (quizSecond == null) {
        break missingId;
      }

      id = R.id.quiz_title;
      TextView quizTitle = ViewBindings.findChildViewById(rootView, id);
      if (quizTitle == null) {
        break missingId;
      }

      // The cast expects a CardView root; other root types throw ClassCastException here before
      // any binding is returned.
      return new HomeQuizLayoutBinding((CardView) rootView, back, btnTxt, llNewLayout, newTxt,
          quizSecond, quizTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id left by the break is turned into its resource name so the message identifies the
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
