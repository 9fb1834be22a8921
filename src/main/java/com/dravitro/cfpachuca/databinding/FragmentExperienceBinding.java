/*
 * Binds the four children of the fragment_experience layout, a RecyclerView, an ImageView, a
 * LinearLayout and a TextView, to typed fields under a RelativeLayout root. Both inflate overloads
 * inflate the layout and pass its root to bind. bind checks each ID in order and builds an
 * instance only if all four are present, otherwise throwing a NullPointerException that names the
 * first missing ID.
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

public final class FragmentExperienceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout rlNoExperiences;

  @NonNull
  public final RecyclerView rvExperiences;

  @NonNull
  public final TextView tvNoData;

  private FragmentExperienceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout rlNoExperiences, @NonNull RecyclerView rvExperiences,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.rlNoExperiences = rlNoExperiences;
    this.rvExperiences = rvExperiences;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand when asked, so bind always receives the layout
    // root rather than parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExperienceBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id still set to that view's ID. For example, a layout lacking
    // only tvNoData passes the first three checks and is reported as missing tvNoData.
    missingId: {
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rlNoExperiences;
      LinearLayout rlNoExperiences = ViewBindings.findChildViewById(rootView, id);
      if (rlNoExperiences == null) {
        break missingId;
      }

      id = R.id.rv_experiences;
      RecyclerView rvExperiences = ViewBindings.findChildViewById(rootView, id);
      if (rvExperiences == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a RelativeLayout throws ClassCastException.
      return new FragmentExperienceBinding((RelativeLayout) rootView, ivNoData, rlNoExperiences,
          rvExperiences, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
