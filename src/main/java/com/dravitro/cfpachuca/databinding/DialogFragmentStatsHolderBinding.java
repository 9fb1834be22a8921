/*
 * Binds the views of the dialog_fragment_stats_holder layout to typed final fields. inflate builds
 * the view tree, bind looks up four required children by ID, and the private constructor stores
 * them along with the root. The header child is kept as a nested UserInfoLayoutBinding, not as a
 * raw view. A missing child makes bind throw, so a constructed instance has every field set.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravitro.cfpachuca.R;

public final class DialogFragmentStatsHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TabLayout tabLayoutStats;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogFragmentStatsHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull RelativeLayout rlNotification,
      @NonNull TabLayout tabLayoutStats, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.rlNotification = rlNotification;
    this.tabLayoutStats = tabLayoutStats;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentStatsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentStatsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater returns the new root rather than parent.
    // Parent still supplies the root's layout params, and the root is added to it by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_stats_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentStatsHolderBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID that came back null and the error
    // names the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The found header view goes to UserInfoLayoutBinding.bind before the remaining lookups, so
      // an exception raised there escapes before rlNotification is checked.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tab_layout_stats;
      TabLayout tabLayoutStats = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutStats == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DialogFragmentStatsHolderBinding((RelativeLayout) rootView, binding_header,
          rlNotification, tabLayoutStats, viewPager);
    }
    // getResourceName yields the full package:type/entry name, for example one ending in
    // id/viewPager when that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
