/*
 * Binds a scrollable polls panel: a CardView, a LinearLayout holder and a title text beneath a
 * ScrollView root. bind resolves the three ids in order and throws with the name of the first one
 * it cannot find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentProfilePollsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Imported from androidx, so the view with id cvPolls must be the androidx CardView class.
   */
  @NonNull
  public final CardView cvPolls;

  @NonNull
  public final LinearLayout llPollsHolder;

  @NonNull
  public final TextView tvPollsTitle;

  /**
   * Private; bind passes it the three views only after each lookup succeeded.
   */
  private FragmentProfilePollsBinding(@NonNull ScrollView rootView, @NonNull CardView cvPolls,
      @NonNull LinearLayout llPollsHolder, @NonNull TextView tvPollsTitle) {
    this.rootView = rootView;
    this.cvPolls = cvPolls;
    this.llPollsHolder = llPollsHolder;
    this.tvPollsTitle = tvPollsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfilePollsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfilePollsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since the root is added by hand below.
    View root = inflater.inflate(R.layout.fragment_profile_polls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfilePollsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups stop at the first absent view, so later ids are never checked once one fails.
    missingId: {
      id = R.id.cvPolls;
      CardView cvPolls = ViewBindings.findChildViewById(rootView, id);
      if (cvPolls == null) {
        break missingId;
      }

      id = R.id.llPollsHolder;
      LinearLayout llPollsHolder = ViewBindings.findChildViewById(rootView, id);
      if (llPollsHolder == null) {
        break missingId;
      }

      id = R.id.tvPollsTitle;
      TextView tvPollsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollsTitle == null) {
        break missingId;
      }

      // The layout's root must be a ScrollView or this cast throws.
      return new FragmentProfilePollsBinding((ScrollView) rootView, cvPolls, llPollsHolder,
          tvPollsTitle);
    }
    // For a missing title the message ends in ":id/tvPollsTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
