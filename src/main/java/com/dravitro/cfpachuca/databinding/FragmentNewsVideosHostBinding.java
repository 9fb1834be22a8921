/*
 * Gives typed access to the TabLayout and ViewPager2 of fragment_news_videos_host. Inflation goes
 * through bind, which finds both widgets among the root's descendants and throws a
 * NullPointerException naming the first one missing. A binding therefore exists only when both are
 * present. This class links neither widget to the other; it only holds the references.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravitro.cfpachuca.R;

/**
 * Binding for fragment_news_videos_host: the news and videos tabs above their ViewPager2.
 */
public final class FragmentNewsVideosHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private: bind is the only caller, so both widgets are non-null here.
   */
  private FragmentNewsVideosHostBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind cast, which is the layout's LinearLayout, not a parent it was
    // attached to.
    return rootView;
  }

  @NonNull
  public static FragmentNewsVideosHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from LayoutInflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsVideosHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind() receives the layout's own root; a given parent
    // only contributes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_news_videos_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsVideosHostBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; leaving the block early keeps it on the view that was not
    // found, and no binding object is created.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast to LinearLayout.
      return new FragmentNewsVideosHostBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without a view whose id is viewPager, tabLayout is found, id is left at
    // R.id.viewPager and the message ends in id/viewPager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
