/*
 * Wraps the points-info layout: a title, a description, three text labels and a RecyclerView, each
 * resolved once by bind and then read as final fields. inflate builds the layout and passes its
 * root to bind, and bind throws as soon as one of the six ids cannot be found below that root.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentPointsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actionTxt;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView pointsInfoDesc;

  @NonNull
  public final TextView pointsTxt;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, once all six children are known to exist.
   */
  private FragmentPointsInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView actionTxt,
      @NonNull TextView number, @NonNull TextView pointsInfoDesc, @NonNull TextView pointsTxt,
      @NonNull RecyclerView recycler, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actionTxt = actionTxt;
    this.number = number;
    this.pointsInfoDesc = pointsInfoDesc;
    this.pointsTxt = pointsTxt;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; it is attached
    // separately so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_points_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order, so when several views are absent only the first one,
    // starting with action_txt, is reported.
    missingId: {
      id = R.id.action_txt;
      TextView actionTxt = ViewBindings.findChildViewById(rootView, id);
      if (actionTxt == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.points_info_desc;
      TextView pointsInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointsInfoDesc == null) {
        break missingId;
      }

      id = R.id.points_txt;
      TextView pointsTxt = ViewBindings.findChildViewById(rootView, id);
      if (pointsTxt == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The unchecked generic return is assigned to RecyclerView, so a view with this id of
      // another class causes a ClassCastException here.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class makes this cast throw.
      return new FragmentPointsInfoBinding((LinearLayout) rootView, actionTxt, number,
          pointsInfoDesc, pointsTxt, recycler, tvTitle);
    }
    // id still names the failed lookup; for a missing recycler the message ends in ":id/recycler".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
