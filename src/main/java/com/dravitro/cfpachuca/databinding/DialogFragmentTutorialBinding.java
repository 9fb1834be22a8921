/*
 * Binds the dialog_fragment_tutorial layout, whose root is a LinearLayout, to its one required
 * child, a FrameLayout. With a single lookup, bind needs no labeled block. It throws at once when
 * the child is missing; otherwise it casts the root and builds the instance.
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

public final class DialogFragmentTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentTutorial;

  private DialogFragmentTutorialBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentTutorial) {
    this.rootView = rootView;
    this.fragmentTutorial = fragmentTutorial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; when asked,
    // it is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTutorialBinding bind(@NonNull View rootView) {
    int id = R.id.fragment_tutorial;
    FrameLayout fragmentTutorial = ViewBindings.findChildViewById(rootView, id);
    if (fragmentTutorial == null) {
      // Reports the full resource name of fragment_tutorial rather than its numeric value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if rootView is not a LinearLayout.
    return new DialogFragmentTutorialBinding((LinearLayout) rootView, fragmentTutorial);
  }
}
