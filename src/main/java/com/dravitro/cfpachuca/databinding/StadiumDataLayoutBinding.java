/*
 * Holds typed references to the six text views of the stadium_data_layout layout, whose root is a
 * LinearLayout. The fields form three pairs for capacity, city and stadium; each pair is a plain
 * field plus a field with the Term suffix. Either inflate overload builds the tree and calls bind.
 * bind checks the six ids in declaration order and creates the binding only when every one
 * resolves, otherwise reporting the first absent id in a NullPointerException.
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

public final class StadiumDataLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvCapacityTerm;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTerm;

  @NonNull
  public final TextView tvStadium;

  @NonNull
  public final TextView tvStadiumTerm;

  private StadiumDataLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCapacity,
      @NonNull TextView tvCapacityTerm, @NonNull TextView tvCity, @NonNull TextView tvCityTerm,
      @NonNull TextView tvStadium, @NonNull TextView tvStadiumTerm) {
    this.rootView = rootView;
    this.tvCapacity = tvCapacity;
    this.tvCapacityTerm = tvCapacityTerm;
    this.tvCity = tvCity;
    this.tvCityTerm = tvCityTerm;
    this.tvStadium = tvStadium;
    this.tvStadiumTerm = tvStadiumTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StadiumDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StadiumDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind needs. The parent, if
    // given, supplies the root's layout parameters and is added to only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.stadium_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StadiumDataLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names. For example, with tvCity and
      // tvStadiumTerm both absent, the break happens at tvCity, so the message names R.id.tvCity
      // and the later ids are not checked.
      id = R.id.tvCapacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tvCapacityTerm;
      TextView tvCapacityTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvCapacityTerm == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCityTerm;
      TextView tvCityTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvCityTerm == null) {
        break missingId;
      }

      id = R.id.tvStadium;
      TextView tvStadium = ViewBindings.findChildViewById(rootView, id);
      if (tvStadium == null) {
        break missingId;
      }

      id = R.id.tvStadiumTerm;
      TextView tvStadiumTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvStadiumTerm == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException once all six text
      // views are found.
      return new StadiumDataLayoutBinding((LinearLayout) rootView, tvCapacity, tvCapacityTerm,
          tvCity, tvCityTerm, tvStadium, tvStadiumTerm);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
