/*
 * Binds the fragment_live_details layout, whose root is a LinearLayout, to ten typed child fields.
 * inflate creates the tree from the layout and passes it to bind. bind looks up each child by id
 * in a fixed order and builds an instance only if all ten are found; otherwise it throws a
 * NullPointerException naming the first absent id. The instance holds only these references, and
 * getRoot gives back the LinearLayout root.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Created only through bind, since the constructor is private; every field is final and set once
 * from an already-checked lookup.
 */
public final class FragmentLiveDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayClubName;

  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView awayResult;

  @NonNull
  public final TextView awayResultFirstHalf;

  @NonNull
  public final TextView homeClubName;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeResult;

  @NonNull
  public final TextView homeResultFirstHalf;

  @NonNull
  public final TextView middle;

  @NonNull
  public final RecyclerView playersRecaycler;

  /**
   * Stores the references as given; null checks were done in bind before this call.
   */
  private FragmentLiveDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayClubName, @NonNull ImageView awayIcon, @NonNull TextView awayResult,
      @NonNull TextView awayResultFirstHalf, @NonNull TextView homeClubName,
      @NonNull ImageView homeIcon, @NonNull TextView homeResult,
      @NonNull TextView homeResultFirstHalf, @NonNull TextView middle,
      @NonNull RecyclerView playersRecaycler) {
    this.rootView = rootView;
    this.awayClubName = awayClubName;
    this.awayIcon = awayIcon;
    this.awayResult = awayResult;
    this.awayResultFirstHalf = awayResultFirstHalf;
    this.homeClubName = homeClubName;
    this.homeIcon = homeIcon;
    this.homeResult = homeResult;
    this.homeResultFirstHalf = homeResultFirstHalf;
    this.middle = middle;
    this.playersRecaycler = playersRecaycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes get no parent to build params from and
    // the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root, not the parent;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_live_details, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, which skips the
    // constructor and reaches the throw below.
    missingId: {
      // Lookups run top to bottom, so if both away_icon and middle are absent, only away_icon is
      // reported because the block is left at the first failure.
      id = R.id.away_club_name;
      TextView awayClubName = ViewBindings.findChildViewById(rootView, id);
      if (awayClubName == null) {
        break missingId;
      }

      id = R.id.away_icon;
      ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayIcon == null) {
        break missingId;
      }

      id = R.id.away_result;
      TextView awayResult = ViewBindings.findChildViewById(rootView, id);
      if (awayResult == null) {
        break missingId;
      }

      id = R.id.away_result_first_half;
      TextView awayResultFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (awayResultFirstHalf == null) {
        break missingId;
      }

      id = R.id.home_club_name;
      TextView homeClubName = ViewBindings.findChildViewById(rootView, id);
      if (homeClubName == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_result;
      TextView homeResult = ViewBindings.findChildViewById(rootView, id);
      if (homeResult == null) {
        break missingId;
      }

      id = R.id.home_result_first_half;
      TextView homeResultFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (homeResultFirstHalf == null) {
        break missingId;
      }

      id = R.id.middle;
      TextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.players_recaycler;
      RecyclerView playersRecaycler = ViewBindings.findChildViewById(rootView, id);
      if (playersRecaycler == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null; the cast throws ClassCastException
      // if the root passed to bind is not a LinearLayout.
      return new FragmentLiveDetailsBinding((LinearLayout) rootView, awayClubName, awayIcon,
          awayResult, awayResultFirstHalf, homeClubName, homeIcon, homeResult, homeResultFirstHalf,
          middle, playersRecaycler);
    }
    // Only reached through a break; the resource name is used because the raw integer id would not
    // tell which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
