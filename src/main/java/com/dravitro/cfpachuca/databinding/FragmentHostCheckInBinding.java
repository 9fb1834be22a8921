/*
 * Collects the views of the check-in host screen from fragment_host_check_in into one object. It
 * holds the included top bar as its own binding, plus the title, the tab strip, the ViewPager2,
 * the shimmer loading placeholder and the empty-state container with its text. inflate creates the
 * tree and passes it to bind, which resolves eight ids in field order. A missing id ends bind with
 * NullPointerException, so a caller gets either every view or no object.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.dravitro.cfpachuca.R;

/**
 * Host screen of the check-ins (fragment_host_check_in): tabs over a ViewPager2, a shimmer
 * placeholder while loading and an empty state.
 */
public final class FragmentHostCheckInBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The shared top bar (back, avatar and sponsor) is an included layout, exposed through its
   * own binding so its views are reached as header.vBack and so on.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  /**
   * Despite the rl prefix this empty-state container is a LinearLayout.
   */
  @NonNull
  public final LinearLayout rlNoCheckIns;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Typed as ShimmerFrameLayout, so the id must sit on that class or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  /**
   * Nothing here links the tabs to viewPager; the binding only holds references to both.
   */
  @NonNull
  public final TabLayout tabLayoutCheckIn;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; after the root and header, the parameters follow the lookup order in bind.
   */
  private FragmentHostCheckInBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull LinearLayout rlNoCheckIns,
      @NonNull RelativeLayout rlNotification, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TabLayout tabLayoutCheckIn, @NonNull TextView tvNoData, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.rlNoCheckIns = rlNoCheckIns;
    this.rlNotification = rlNotification;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tabLayoutCheckIn = tabLayoutCheckIn;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentHostCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used, but the view joins the parent only after inflation.
    View root = inflater.inflate(R.layout.fragment_host_check_in, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostCheckInBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that a failure can name the view.
    int id;
    // The labelled block lets every failed lookup jump to the same error report below.
    missingId: {
      // The include must keep this id; the views inside it are reached through
      // UserInfoLayoutBinding.bind, and any exception that call throws passes straight out of this
      // method.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.rlNoCheckIns;
      LinearLayout rlNoCheckIns = ViewBindings.findChildViewById(rootView, id);
      if (rlNoCheckIns == null) {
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

      id = R.id.tabLayoutCheckIn;
      TabLayout tabLayoutCheckIn = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCheckIn == null) {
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

      // Only a complete set of views gets this far, so no field of the binding is ever null.
      return new FragmentHostCheckInBinding((RelativeLayout) rootView, binding_header, rlNoCheckIns,
          rlNotification, shimmerFrameLayout, tabLayoutCheckIn, tvNoData, tvTitle, viewPager);
    }
    // Turns the numeric id into package:id/name for the message; an id without a resource entry
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the shimmer view is removed from the layout, header, rlNoCheckIns and
    // rlNotification are found first, id stays R.id.shimmerFrameLayout, and the message names it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
