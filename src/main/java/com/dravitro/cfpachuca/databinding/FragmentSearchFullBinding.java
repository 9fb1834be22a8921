/*
 * Binds the fragment_search_full layout, which pairs a search EditText with a TabLayout and a
 * ViewPager2. The inflate overloads create the tree and call bind. bind resolves the eight
 * required children by id, stops at the first one missing, and otherwise passes them to the
 * private constructor. Fields are final and reflect the tree at bind time, and getRoot returns the
 * root cast to RelativeLayout.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dravitro.cfpachuca.R;

public final class FragmentSearchFullBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchInput;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager2 resultsViewPager;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TabLayout tabLayoutSearch;

  @NonNull
  public final TextView tvNoResults;

  private FragmentSearchFullBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchInput, @NonNull ImageView ivBack, @NonNull LinearLayout llHeader,
      @NonNull ProgressBar progressBar, @NonNull ViewPager2 resultsViewPager,
      @NonNull RelativeLayout rlNotification, @NonNull TabLayout tabLayoutSearch,
      @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.etSearchInput = etSearchInput;
    this.ivBack = ivBack;
    this.llHeader = llHeader;
    this.progressBar = progressBar;
    this.resultsViewPager = resultsViewPager;
    this.rlNotification = rlNotification;
    this.tabLayoutSearch = tabLayoutSearch;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchFullBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied until the caller adds the
    // view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. When attachToParent is true, the root is added afterwards
    // with addView, which requires parent to be non-null, and bind receives the inflated root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_search_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchFullBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each search, so a break leaves it on the first missing view. For instance,
    // without ll_header the message names ll_header, and later views such as progress_bar are
    // never checked.
    missingId: {
      id = R.id.et_search_input;
      EditText etSearchInput = ViewBindings.findChildViewById(rootView, id);
      if (etSearchInput == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resultsViewPager;
      ViewPager2 resultsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (resultsViewPager == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tabLayoutSearch;
      TabLayout tabLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point. The cast requires the layout's root to be a
      // RelativeLayout.
      return new FragmentSearchFullBinding((RelativeLayout) rootView, etSearchInput, ivBack,
          llHeader, progressBar, resultsViewPager, rlNotification, tabLayoutSearch, tvNoResults);
    }
    // Resource name of the missing id, so the exception text shows the view's name rather than its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
