/*
 * Gathers the views of the experience host screen from fragment_host_experience, which uses its
 * own top bar rather than the shared header binding. That bar holds back, cart and history icons,
 * a cart count text and two plain tap-area views; the screen also has tabs with a ViewPager2, a
 * shimmer placeholder and an empty state. Both inflate overloads funnel into bind. bind resolves
 * fourteen ids in the order the fields are declared and builds the binding only if every one is
 * present; the first gap stops it with NullPointerException. Because the fields are final, a new
 * root needs a fresh call to bind.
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

/**
 * Binding for fragment_host_experience: its own top bar with back, cart and history buttons,
 * the experience tabs and pager, a shimmer placeholder and the empty state.
 */
public final class FragmentHostExperienceBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * The cart icon and its count text tvCartValue are held separately, so changing the count does
   * not touch this image.
   */
  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivHistory;

  /**
   * The small circle that flies to the cart when an experience is added.
   */
  @NonNull
  public final ImageView ivXpCircle;

  /**
   * Named with rl but held as a LinearLayout; if the XML element became a RelativeLayout, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlNoExperiences;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final ShimmerFrameLayout shimmerFrameLayout;

  @NonNull
  public final TabLayout tabLayoutExperience;

  @NonNull
  public final TextView tvCartValue;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Plain Views used only as tap targets over the avatar and sponsor areas.
   */
  @NonNull
  public final View vAvatar;

  @NonNull
  public final View vSponsor;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; every argument comes from a successful lookup in bind.
   */
  private FragmentHostExperienceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCart, @NonNull ImageView ivHistory, @NonNull ImageView ivXpCircle,
      @NonNull LinearLayout rlNoExperiences, @NonNull RelativeLayout rlNotification,
      @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull TabLayout tabLayoutExperience,
      @NonNull TextView tvCartValue, @NonNull TextView tvNoData, @NonNull TextView tvTitle,
      @NonNull View vAvatar, @NonNull View vSponsor, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCart = ivCart;
    this.ivHistory = ivHistory;
    this.ivXpCircle = ivXpCircle;
    this.rlNoExperiences = rlNoExperiences;
    this.rlNotification = rlNotification;
    this.shimmerFrameLayout = shimmerFrameLayout;
    this.tabLayoutExperience = tabLayoutExperience;
    this.tvCartValue = tvCartValue;
    this.tvNoData = tvNoData;
    this.tvTitle = tvTitle;
    this.vAvatar = vAvatar;
    this.vSponsor = vSponsor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root given to bind.
    return rootView;
  }

  @NonNull
  public static FragmentHostExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHostExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind() receives the layout's own root; a given parent
    // only contributes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_host_experience, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHostExperienceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search; leaving the block early keeps it on the view that was not
    // found, and no binding object is created.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivXpCircle;
      ImageView ivXpCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivXpCircle == null) {
        break missingId;
      }

      id = R.id.rlNoExperiences;
      LinearLayout rlNoExperiences = ViewBindings.findChildViewById(rootView, id);
      if (rlNoExperiences == null) {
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

      id = R.id.tabLayoutExperience;
      TabLayout tabLayoutExperience = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutExperience == null) {
        break missingId;
      }

      id = R.id.tvCartValue;
      TextView tvCartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCartValue == null) {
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

      id = R.id.vAvatar;
      // Fetched as a plain View, so any view class may carry the vAvatar id.
      View vAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vAvatar == null) {
        break missingId;
      }

      id = R.id.vSponsor;
      // Like vAvatar, typed only as View.
      View vSponsor = ViewBindings.findChildViewById(rootView, id);
      if (vSponsor == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root itself is not looked up, only cast to RelativeLayout.
      return new FragmentHostExperienceBinding((RelativeLayout) rootView, ivBack, ivCart, ivHistory,
          ivXpCircle, rlNoExperiences, rlNotification, shimmerFrameLayout, tabLayoutExperience,
          tvCartValue, tvNoData, tvTitle, vAvatar, vSponsor, viewPager);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the fourth lookup fails, ivBack, ivCart and ivHistory were found, id is
    // R.id.ivXpCircle, and the message ends with id/ivXpCircle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
