/*
 * Binds the league chooser layout: a logo image, a container, a list and a league name text of
 * type AutoResizeBoldTextView. inflate creates the tree and calls bind. bind requires all four
 * children by id and throws on the first missing one, naming its resource id. Only then is the
 * root wrapped as a RelativeLayout.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualania.fonts.AutoResizeBoldTextView;
import com.dravitro.cfpachuca.R;

public final class FragmentChooseLeagueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLeagueLogo;

  @NonNull
  public final RelativeLayout moreLeagues;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as AutoResizeBoldTextView, so the view with id tvLeagueName must be of that type, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AutoResizeBoldTextView tvLeagueName;

  private FragmentChooseLeagueBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLeagueLogo, @NonNull RelativeLayout moreLeagues,
      @NonNull RecyclerView recyclerView, @NonNull AutoResizeBoldTextView tvLeagueName) {
    this.rootView = rootView;
    this.ivLeagueLogo = ivLeagueLogo;
    this.moreLeagues = moreLeagues;
    this.recyclerView = recyclerView;
    this.tvLeagueName = tvLeagueName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated standalone with attachToRoot false; attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_choose_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLeagueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLeagueLogo;
      ImageView ivLeagueLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueLogo == null) {
        break missingId;
      }

      // Field names are the ids in camel case, so more_leagues becomes moreLeagues and
      // recycler_view becomes recyclerView.
      id = R.id.more_leagues;
      RelativeLayout moreLeagues = ViewBindings.findChildViewById(rootView, id);
      if (moreLeagues == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      AutoResizeBoldTextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      return new FragmentChooseLeagueBinding((RelativeLayout) rootView, ivLeagueLogo, moreLeagues,
          recyclerView, tvLeagueName);
    }
    // If, say, recycler_view is missing after ivLeagueLogo and more_leagues were found, id equals
    // R.id.recycler_view here and tvLeagueName is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
