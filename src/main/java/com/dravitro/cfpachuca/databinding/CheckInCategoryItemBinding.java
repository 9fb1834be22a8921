/*
 * Gives typed access to the views of the check_in_category_item layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up five required children by id and hands
 * them to the private constructor. A tree inflated elsewhere can go straight to bind. If a child
 * is missing, bind throws a NullPointerException that names its resource.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class CheckInCategoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView categoryTitle;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout rlNoCheckIns;

  @NonNull
  public final RecyclerView rvSubCategory;

  @NonNull
  public final TextView tvNoData;

  private CheckInCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryTitle, @NonNull ImageView ivNoData,
      @NonNull LinearLayout rlNoCheckIns, @NonNull RecyclerView rvSubCategory,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.ivNoData = ivNoData;
    this.rlNoCheckIns = rlNoCheckIns;
    this.rvSubCategory = rvSubCategory;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root. A non-null parent still
    // supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.check_in_category_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInCategoryItemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.categoryTitle;
      TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rlNoCheckIns;
      LinearLayout rlNoCheckIns = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCheckIns == null) {
        break missingId;
      }

      id = R.id.rvSubCategory;
      RecyclerView rvSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvSubCategory == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // all five children were found.
      return new CheckInCategoryItemBinding((RelativeLayout) rootView, categoryTitle, ivNoData,
          rlNoCheckIns, rvSubCategory, tvNoData);
    }
    // Lookups run in field order, so only the first absent view is reported. With ivNoData and
    // tvNoData both missing, the message names ivNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
