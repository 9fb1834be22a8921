/*
 * Binds the fragment_scan_host layout. The inflate overloads build the view tree and pass its root
 * to bind, which finds eleven required children by id and hands them, with the root, to the
 * private constructor. The resulting object exposes them as final fields fixed at bind time, with
 * the header view wrapped in a UserInfoLayoutBinding. If any child is missing, no binding is made
 * and bind throws an exception naming that child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.dravitro.cfpachuca.R;

public final class FragmentScanHostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabScan;

  @NonNull
  public final ImageView flyingPoint;

  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout rlNoScans;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TabLayout tabLayoutScan;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentScanHostBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabScan, @NonNull ImageView flyingPoint,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivNoData,
      @NonNull LinearLayout rlNoScans, @NonNull RelativeLayout rlNotification,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TabLayout tabLayoutScan,
      @NonNull TextView tvNoData, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fabScan = fabScan;
    this.flyingPoint = flyingPoint;
    this.header = header;
    this.ivNoData = ivNoData;
    this.rlNoScans = rlNoScans;
    this.rlNotification = rlNotification;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tabLayoutScan = tabLayoutScan;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView after inflation, so the value passed to bind is the inflated
    // root, not parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_scan_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanHostBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it names the first missing view in
    // this order. For example, a layout lacking flying_point fails on that id even if header is
    // also absent.
    missingId: {
      id = R.id.fabScan;
      FloatingActionButton fabScan = ViewBindings.findChildViewById(rootView, id);
      if (fabScan == null) {
        break missingId;
      }

      id = R.id.flying_point;
      ImageView flyingPoint = ViewBindings.findChildViewById(rootView, id);
      if (flyingPoint == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is turned into its nested binding right away, before the later lookups
      // run. That binding is built and then discarded if a later view turns out to be missing.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rlNoScans;
      LinearLayout rlNoScans = ViewBindings.findChildViewById(rootView, id);
      if (rlNoScans == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.shimmerFrameLayout;
      ShimmerFrameLayout shimmerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerFrameLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutScan;
      TabLayout tabLayoutScan = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutScan == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned non-null. The root must be a RelativeLayout
      // for the cast.
      return new FragmentScanHostBinding((RelativeLayout) rootView, fabScan, flyingPoint,
          binding_header, ivNoData, rlNoScans, rlNotification, shimmerFrameLayout, tabLayoutScan,
          tvNoData, tvTitle, viewPager);
    }
    // The message carries the package-qualified resource name of the id, for example the entry for
    // viewPager, rather than the integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
