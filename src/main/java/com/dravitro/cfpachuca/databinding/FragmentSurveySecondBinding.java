/*
 * Gives callers direct, typed references to the views in the fragment_survey_second layout. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * nine child views by id in a fixed order and hands them, with the root, to the private
 * constructor. Because only bind calls that constructor, and bind checks every lookup, each public
 * field of an instance is non-null. getRoot returns the RelativeLayout at the top of the tree.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentSurveySecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button continueBtn;

  @NonNull
  public final EditText editext;

  @NonNull
  public final TextView firstTxt;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView secondTxt;

  @NonNull
  public final TextView sixthTxt;

  @NonNull
  public final Button stayingBtn;

  @NonNull
  public final TextView thirdTxt;

  private FragmentSurveySecondBinding(@NonNull RelativeLayout rootView, @NonNull Button continueBtn,
      @NonNull EditText editext, @NonNull TextView firstTxt, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlNotification, @NonNull TextView secondTxt,
      @NonNull TextView sixthTxt, @NonNull Button stayingBtn, @NonNull TextView thirdTxt) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.editext = editext;
    this.firstTxt = firstTxt;
    this.recycler = recycler;
    this.rlNotification = rlNotification;
    this.secondTxt = secondTxt;
    this.sixthTxt = sixthTxt;
    this.stayingBtn = stayingBtn;
    this.thirdTxt = thirdTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSurveySecondBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout parameters for the root from,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSurveySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true, so the inflater returns the layout's own
    // root rather than parent; parent only supplies layout parameters, and the root is attached
    // below. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_survey_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSurveySecondBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out to the error below, reporting its id.
    int id;
    // Each id is stored before its search, so a break leaves id naming the view that was missing,
    // and the views after it are not searched.
    missingId: {
      id = R.id.continue_btn;
      Button continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.editext;
      // The view found is returned as the variable's type; if the view under editext is not an
      // EditText, this assignment throws ClassCastException instead of reaching the error below.
      EditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.first_txt;
      TextView firstTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstTxt == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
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

      // The cast requires the view given to bind to be a RelativeLayout; any other root type
      // throws ClassCastException here, even after all nine children were found.
      return new FragmentSurveySecondBinding((RelativeLayout) rootView, continueBtn, editext,
          firstTxt, recycler, rlNotification, secondTxt, sixthTxt, stayingBtn, thirdTxt);
    }
    // getResourceName turns the numeric id into its full resource name for the message; a layout
    // lacking only staying_btn passes the first seven lookups and fails on the eighth, so the
    // message names staying_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
