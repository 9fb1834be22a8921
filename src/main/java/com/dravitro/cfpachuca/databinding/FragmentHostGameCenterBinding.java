/*
 * Holds typed references to the views of the fragment_host_game_center layout, so callers reach
 * them without repeated lookups. A caller either uses inflate, which builds the layout and hands
 * its root to bind, or calls bind directly on a view that already holds this layout. bind searches
 * the root's descendants for ten required ids in a fixed order and, only if all are found, passes
 * them to the private constructor. The first id that is not found ends the search with a
 * NullPointerException naming it. The header child is wrapped in its own UserInfoLayoutBinding
 * instead of being kept as a plain view.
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
import com.google.android.material.tabs.TabLayout;
import com.dravitro.cfpachuca.R;

public final class FragmentHostGameCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flyingPoint;

  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final LinearLayout rlNoGameCenteritems;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TabLayout tabLayoutGameCenter;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHostGameCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flyingPoint, @NonNull UserInfoLayoutBinding header,
      @NonNull ImageView ivNoData, @NonNull LinearLayout rlNoGameCenteritems,
      @NonNull RelativeLayout rlNotification, @NonNull ShimmerFrameLayout shimmerFrameLayout,
      @NonNull TabLayout tabLayoutGameCenter, @NonNull TextView tvNoData, @NonNull TextView tvTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.flyingPoint = flyingPoint;
    this.header = header;
    this.ivNoData = ivNoData;
    this.rlNoGameCenteritems = rlNoGameCenteritems;
    this.rlNotification = rlNotification;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tabLayoutGameCenter = tabLayoutGameCenter;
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
  public static FragmentHostGameCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostGameCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below rather than by inflate, because inflate with
    // attach set returns the parent, and bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_host_game_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostGameCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so when a break leaves this block, id
    // still holds the id that was not found; the return inside is reached only when every lookup
    // succeeds.
    missingId: {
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
      // The header view becomes the root of a nested binding before the remaining lookups
      // continue.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.rlNoGameCenteritems;
      LinearLayout rlNoGameCenteritems = ViewBindings.findChildViewById(rootView, id);
      if (rlNoGameCenteritems == null) {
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

      id = R.id.tabLayoutGameCenter;
      TabLayout tabLayoutGameCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutGameCenter == null) {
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

      // The cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentHostGameCenterBinding((RelativeLayout) rootView, flyingPoint, binding_header,
          ivNoData, rlNoGameCenteritems, rlNotification, shimmerFrameLayout, tabLayoutGameCenter,
          tvNoData, tvTitle, viewPager);
    }
    // Turns the stored numeric id into its full resource name for the message; for example, a
    // layout without tvTitle yields a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
