/*
 * Binds the fragment_video_stories_holder layout, a RelativeLayout root holding llClose, the tvX
 * image and a ViewPager2, to final fields. inflate creates the root and defers to bind, which
 * checks llClose, tvX and viewPager in that order and builds the binding only when all three
 * exist.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.cfpachuca.R;

public final class FragmentVideoStoriesHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final ImageView tvX;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so the only way to get an instance is through bind after its checks pass.
   */
  private FragmentVideoStoriesHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llClose, @NonNull ImageView tvX, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.tvX = tvX;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoStoriesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoStoriesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the attach happens only through the explicit addView, and only
    // when asked; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_video_stories_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoStoriesHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tvX;
      ImageView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // R.id.viewPager is also used by FragmentWallStickerPagerBinding; the lookup searches only
      // under this rootView, so each layout binds its own pager.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all three lookups, so a wrong root class is only
      // noticed once every child was found.
      return new FragmentVideoStoriesHolderBinding((RelativeLayout) rootView, llClose, tvX,
          viewPager);
    }
    // id still holds the id whose lookup returned null, since every break comes right after its
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
