/*
 * Binds a layout whose only referenced child is one FrameLayout under a LinearLayout root. bind
 * finds that child or throws with its resource name.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentProfile;

  /**
   * Private; bind creates instances only after the FrameLayout is found.
   */
  private FragmentProfileBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentProfile) {
    this.rootView = rootView;
    this.fragmentProfile = fragmentProfile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With one lookup, the only id that can reach the error path is fragment_profile.
    missingId: {
      id = R.id.fragment_profile;
      FrameLayout fragmentProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfile == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout or this cast throws.
      return new FragmentProfileBinding((LinearLayout) rootView, fragmentProfile);
    }
    // Message ends in ":id/fragment_profile" when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
