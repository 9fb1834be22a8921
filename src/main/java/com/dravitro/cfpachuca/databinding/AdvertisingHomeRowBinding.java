/*
 * Wraps the inflated advertising_home_row layout, whose top view must be a RelativeLayout, and
 * exposes its sponsor ViewPager. The inflate overloads build the view tree and hand its top view
 * to bind. bind looks up the child by id and either returns a binding or throws an exception
 * naming the absent view.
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
import androidx.viewpager.widget.ViewPager;

import com.dravitro.cfpachuca.R;

public final class AdvertisingHomeRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager sponsorViewPager;

  private AdvertisingHomeRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager sponsorViewPager) {
    this.rootView = rootView;
    this.sponsorViewPager = sponsorViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingHomeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdvertisingHomeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own top view rather than the parent.
    // Attaching is done by hand below so that bind can cast root.
    View root = inflater.inflate(R.layout.advertising_home_row, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdvertisingHomeRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.sponsor_view_pager;
      ViewPager sponsorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sponsorViewPager == null) {
        break missingId;
      }

      return new AdvertisingHomeRowBinding((RelativeLayout) rootView, sponsorViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
