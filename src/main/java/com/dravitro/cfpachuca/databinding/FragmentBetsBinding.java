/*
 * Binds the bets screen layout under a RelativeLayout root: a ViewPager2 with a TabLayout, back
 * controls, a background image, a title, and a header view wrapped in its own
 * UserInfoLayoutBinding. inflate loads the layout and calls bind, which checks the ids in field
 * order and builds the nested header binding from the found header view before moving on. Any
 * absent view ends the process with an exception naming it.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravitro.cfpachuca.R;

public final class FragmentBetsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 betsViewPager;

  /**
   * Holds a UserInfoLayoutBinding made from the view with id header rather than that view itself.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TabLayout tabLayoutBets;

  @NonNull
  public final TextView tvTitle;

  private FragmentBetsBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 betsViewPager, @NonNull UserInfoLayoutBinding header,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackground, @NonNull RelativeLayout llBack,
      @NonNull TabLayout tabLayoutBets, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.betsViewPager = betsViewPager;
    this.header = header;
    this.ivBack = ivBack;
    this.ivBackground = ivBackground;
    this.llBack = llBack;
    this.tabLayoutBets = tabLayoutBets;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so when the block is left early it names the view that
    // was not found.
    missingId: {
      id = R.id.betsViewPager;
      ViewPager2 betsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (betsViewPager == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only the nested binding's bind needs it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs as soon as the header is found, before the remaining lookups; any exception it raises
      // leaves this method directly, skipping the message below.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.llBack;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tabLayoutBets;
      TabLayout tabLayoutBets = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutBets == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must be a RelativeLayout or the
      // cast throws.
      return new FragmentBetsBinding((RelativeLayout) rootView, betsViewPager, binding_header, ivBack,
          ivBackground, llBack, tabLayoutBets, tvTitle);
    }
    // Example: with no tabLayoutBets view, id still holds R.id.tabLayoutBets here and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
