/*
 * Holds direct references to the twenty-five views of the inplay_bet_item layout plus its
 * RelativeLayout root, so callers can read and update them without repeated findViewById calls.
 * Instances come only from bind, because the constructor is private. The inflate overloads inflate
 * R.layout.inplay_bet_item, optionally add it to parent, and then pass the root to bind. bind
 * looks up every view by id in a fixed order, and either builds the object from all of them or
 * throws. As a result, a constructed binding never holds a null view, and its final fields stay
 * tied to one inflated tree.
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

import com.dravitro.cfpachuca.R;

public final class InplayBetItemBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBet;

  @NonNull
  public final ImageView ivAwayClubLogo;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinPaid;

  @NonNull
  public final ImageView ivHomeClubLogo;

  @NonNull
  public final ImageView ivLeagueIcon;

  @NonNull
  public final LinearLayout llAway;

  @NonNull
  public final LinearLayout llCopaLayout;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llPercentageLayout;

  /**
   * A RelativeLayout looked up by the id rlBet, kept as a field separate from rootView.
   */
  @NonNull
  public final RelativeLayout rlBet;

  @NonNull
  public final TextView tvAwayClubName;

  @NonNull
  public final TextView tvBetPlaced;

  @NonNull
  public final TextView tvBetPlacedDate;

  @NonNull
  public final TextView tvFixtureRoundName;

  @NonNull
  public final TextView tvHomeClubName;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvMatchDate;

  @NonNull
  public final TextView tvMatchStart;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvPaidValue;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvRisk;

  @NonNull
  public final TextView tvRiskValue;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private InplayBetItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBet,
      @NonNull ImageView ivAwayClubLogo, @NonNull ImageView ivCoin, @NonNull ImageView ivCoinPaid,
      @NonNull ImageView ivHomeClubLogo, @NonNull ImageView ivLeagueIcon,
      @NonNull LinearLayout llAway, @NonNull LinearLayout llCopaLayout,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llPercentageLayout,
      @NonNull RelativeLayout rlBet, @NonNull TextView tvAwayClubName,
      @NonNull TextView tvBetPlaced, @NonNull TextView tvBetPlacedDate,
      @NonNull TextView tvFixtureRoundName, @NonNull TextView tvHomeClubName,
      @NonNull TextView tvLeagueName, @NonNull TextView tvMatchDate, @NonNull TextView tvMatchStart,
      @NonNull TextView tvPaid, @NonNull TextView tvPaidValue, @NonNull TextView tvProbability,
      @NonNull TextView tvRisk, @NonNull TextView tvRiskValue, @NonNull View view) {
    this.rootView = rootView;
    this.imgBet = imgBet;
    this.ivAwayClubLogo = ivAwayClubLogo;
    this.ivCoin = ivCoin;
    this.ivCoinPaid = ivCoinPaid;
    this.ivHomeClubLogo = ivHomeClubLogo;
    this.ivLeagueIcon = ivLeagueIcon;
    this.llAway = llAway;
    this.llCopaLayout = llCopaLayout;
    this.llHome = llHome;
    this.llPercentageLayout = llPercentageLayout;
    this.rlBet = rlBet;
    this.tvAwayClubName = tvAwayClubName;
    this.tvBetPlaced = tvBetPlaced;
    this.tvBetPlacedDate = tvBetPlacedDate;
    this.tvFixtureRoundName = tvFixtureRoundName;
    this.tvHomeClubName = tvHomeClubName;
    this.tvLeagueName = tvLeagueName;
    this.tvMatchDate = tvMatchDate;
    this.tvMatchStart = tvMatchStart;
    this.tvPaid = tvPaid;
    this.tvPaidValue = tvPaidValue;
    this.tvProbability = tvProbability;
    this.tvRisk = tvRisk;
    this.tvRiskValue = tvRiskValue;
    this.view = view;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout attributes from XML get no parent LayoutParams until
   * the view is added to a container; inside a container, use the three-argument form.
   */
  @NonNull
  public static InplayBetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InplayBetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and uses parent only to build the root's
    // LayoutParams, then attaches by hand; this keeps root as the layout's own root rather than
    // the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.inplay_bet_item, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as it contains every id below;
   * all lookups use ViewBindings.findChildViewById on rootView.
   */
  @NonNull
  public static InplayBetItemBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Every lookup shares one failure exit, and only the return inside the block builds an
    // instance; for example, if tvPaid is absent, the nineteen views before it are found and the
    // block is left with id equal to R.id.tvPaid.
    missingId: {
      // The lookup order decides which id the error names when several views are missing, since
      // later lookups never run.
      id = R.id.imgBet;
      ImageView imgBet = ViewBindings.findChildViewById(rootView, id);
      if (imgBet == null) {
        break missingId;
      }

      id = R.id.ivAwayClubLogo;
      ImageView ivAwayClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayClubLogo == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivCoinPaid;
      ImageView ivCoinPaid = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinPaid == null) {
        break missingId;
      }

      id = R.id.ivHomeClubLogo;
      ImageView ivHomeClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubLogo == null) {
        break missingId;
      }

      id = R.id.ivLeagueIcon;
      ImageView ivLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueIcon == null) {
        break missingId;
      }

      id = R.id.llAway;
      LinearLayout llAway = ViewBindings.findChildViewById(rootView, id);
      if (llAway == null) {
        break missingId;
      }

      // The R.id constant follows the underscored XML id while the field is camelCase, so renaming
      // the id in the layout changes this reference too.
      id = R.id.ll_copa_layout;
      LinearLayout llCopaLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCopaLayout == null) {
        break missingId;
      }

      id = R.id.llHome;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_percentage_layout;
      LinearLayout llPercentageLayout = ViewBindings.findChildViewById(rootView, id);
      if (llPercentageLayout == null) {
        break missingId;
      }

      id = R.id.rlBet;
      RelativeLayout rlBet = ViewBindings.findChildViewById(rootView, id);
      if (rlBet == null) {
        break missingId;
      }

      id = R.id.tvAwayClubName;
      TextView tvAwayClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayClubName == null) {
        break missingId;
      }

      id = R.id.tvBetPlaced;
      TextView tvBetPlaced = ViewBindings.findChildViewById(rootView, id);
      if (tvBetPlaced == null) {
        break missingId;
      }

      id = R.id.tvBetPlacedDate;
      TextView tvBetPlacedDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBetPlacedDate == null) {
        break missingId;
      }

      id = R.id.tvFixtureRoundName;
      TextView tvFixtureRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvFixtureRoundName == null) {
        break missingId;
      }

      id = R.id.tvHomeClubName;
      TextView tvHomeClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubName == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvMatchDate;
      TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchDate == null) {
        break missingId;
      }

      id = R.id.tvMatchStart;
      TextView tvMatchStart = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchStart == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvPaidValue;
      TextView tvPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidValue == null) {
        break missingId;
      }

      id = R.id.tvProbability;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tvRisk;
      TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
      if (tvRisk == null) {
        break missingId;
      }

      id = R.id.tvRiskValue;
      TextView tvRiskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all child lookups have succeeded.
      return new InplayBetItemBinding((RelativeLayout) rootView, imgBet, ivAwayClubLogo, ivCoin,
          ivCoinPaid, ivHomeClubLogo, ivLeagueIcon, llAway, llCopaLayout, llHome,
          llPercentageLayout, rlBet, tvAwayClubName, tvBetPlaced, tvBetPlacedDate,
          tvFixtureRoundName, tvHomeClubName, tvLeagueName, tvMatchDate, tvMatchStart, tvPaid,
          tvPaidValue, tvProbability, tvRisk, tvRiskValue, view);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing view's resource, so a layout and binding that no longer
    // match are reported by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
