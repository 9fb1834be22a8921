/*
 * Wraps the views of the fragment_league layout in typed final fields so a caller reaches them
 * without its own lookups. Either inflate overload inflates that layout and passes its root to
 * bind, and bind can also be called directly on a view already inflated from it. bind finds each
 * required child by id, wraps the included header through UserInfoLayoutBinding, and then either
 * builds the object through the private constructor or throws, naming the first id it could not
 * find. After construction the fields never change, and getRoot returns the same RelativeLayout
 * that leagueMain holds.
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

import com.qualania.fonts.AutoResizeBoldTextView;
import com.google.android.material.tabs.TabLayout;
import com.dravitro.cfpachuca.R;

public final class FragmentLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding for the included view with id header rather than a View, so that
   * layout's children are reached through its fields.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final ImageView ivMoreLeagues;

  /**
   * Not looked up by id: bind stores the cast root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final RelativeLayout leagueMain;

  @NonNull
  public final LinearLayout llTournament;

  @NonNull
  public final RelativeLayout moreLeaguesClick;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AutoResizeBoldTextView tvLeagueName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each reference as given, without checks; bind calls it only after every lookup has
   * returned non-null.
   */
  private FragmentLeagueBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivLeagueLogo,
      @NonNull ImageView ivMoreLeagues, @NonNull RelativeLayout leagueMain,
      @NonNull LinearLayout llTournament, @NonNull RelativeLayout moreLeaguesClick,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlNotification,
      @NonNull TabLayout tabLayout, @NonNull AutoResizeBoldTextView tvLeagueName,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.header = header;
    this.ivLeagueLogo = ivLeagueLogo;
    this.ivMoreLeagues = ivMoreLeagues;
    this.leagueMain = leagueMain;
    this.llTournament = llTournament;
    this.moreLeaguesClick = moreLeaguesClick;
    this.rlNoData = rlNoData;
    this.rlNotification = rlNotification;
    this.tabLayout = tabLayout;
    this.tvLeagueName = tvLeagueName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, which bind
    // needs; parent, when given, only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_league, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeagueBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, with its id in "id".
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      id = R.id.iv_more_leagues;
      ImageView ivMoreLeagues = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreLeagues == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a RelativeLayout throws
      // ClassCastException here, after the three lookups above have already passed.
      RelativeLayout leagueMain = (RelativeLayout) rootView;

      id = R.id.llTournament;
      LinearLayout llTournament = ViewBindings.findChildViewById(rootView, id);
      if (llTournament == null) {
        break missingId;
      }

      id = R.id.more_leagues_click;
      RelativeLayout moreLeaguesClick = ViewBindings.findChildViewById(rootView, id);
      if (moreLeaguesClick == null) {
        break missingId;
      }

      id = R.id.rlNoData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      AutoResizeBoldTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLeagueBinding((RelativeLayout) rootView, binding_header, ivLeagueLogo,
          ivMoreLeagues, leagueMain, llTournament, moreLeaguesClick, rlNoData, rlNotification,
          tabLayout, tvLeagueName, viewPager);
    }
    // Turns the numeric id into its resource name for the message; for example, a layout lacking
    // the tab strip ends the message with id/tabLayout, and no lookups after it ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
