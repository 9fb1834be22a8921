/*
 * Wraps the fragment_tutorial_holder layout in a holder of typed view references. inflate builds
 * the tree and passes its root to bind. bind looks up a radio group, a button and a pager in that
 * order and stops at the first missing one; otherwise it stores them in final fields.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravitro.cfpachuca.R;

public final class FragmentTutorialHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button skipForNow;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2 as in the teams dialog binding, so
   * adapters and listeners follow that class's API.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentTutorialHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull Button skipForNow, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.skipForNow = skipForNow;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false; a given parent lends layout params, and the addView below
    // attaches only when asked.
    View root = inflater.inflate(R.layout.fragment_tutorial_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialHolderBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.skip_for_now;
      Button skipForNow = ViewBindings.findChildViewById(rootView, id);
      if (skipForNow == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a different root type throws ClassCastException
      // here after all three lookups.
      return new FragmentTutorialHolderBinding((RelativeLayout) rootView, radioGroup, skipForNow,
          viewPager);
    }
    // id holds the ID that failed, for example skip_for_now when radio_group was found but that
    // button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
