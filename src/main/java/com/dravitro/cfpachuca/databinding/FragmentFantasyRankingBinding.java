/*
 * Holds typed, non-null references to the eighteen named views of the fantasy ranking layout, one
 * of which is a RecyclerView. Instances come only from bind, which is called directly with an
 * existing root or through either inflate overload; those overloads inflate the layout and then
 * delegate to it. bind checks each id in a fixed sequence. It either returns a complete binding or
 * throws, naming the first absent id, so callers never see a partly filled object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentFantasyRankingBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, which is why bind casts the root it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * The lookup for this id is cast to RelativeLayout, not LinearLayout, so the layout element
   * under this id must be a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMyPosition;

  @NonNull
  public final LinearLayout llMyPositionDetails;

  @NonNull
  public final ImageView rankTypeReward;

  @NonNull
  public final RelativeLayout rlNoRankList;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * Only located here; nothing is configured on it in this class, so adapter setup is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvFantasyRanking;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvRankingCoins;

  @NonNull
  public final TextView tvRankingUsername;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so the root and all eighteen
   * child fields receive non-null values.
   */
  private FragmentFantasyRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivNoData, @NonNull ImageView ivUserAvatar,
      @NonNull RelativeLayout llBack, @NonNull LinearLayout llHeader,
      @NonNull LinearLayout llMyPosition, @NonNull LinearLayout llMyPositionDetails,
      @NonNull ImageView rankTypeReward, @NonNull RelativeLayout rlNoRankList,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvFantasyRanking,
      @NonNull TextView tvNoData, @NonNull TextView tvPoints, @NonNull TextView tvPosition,
      @NonNull TextView tvRankingCoins, @NonNull TextView tvRankingUsername,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNoData = ivNoData;
    this.ivUserAvatar = ivUserAvatar;
    this.llBack = llBack;
    this.llHeader = llHeader;
    this.llMyPosition = llMyPosition;
    this.llMyPositionDetails = llMyPositionDetails;
    this.rankTypeReward = rankTypeReward;
    this.rlNoRankList = rlNoRankList;
    this.rlNotification = rlNotification;
    this.rvFantasyRanking = rvFantasyRanking;
    this.tvNoData = tvNoData;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
    this.tvRankingCoins = tvRankingCoins;
    this.tvRankingUsername = tvRankingUsername;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFantasyRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are produced for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFantasyRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is this layout's own root rather
    // than the parent, and bind can run on it. Attaching, if asked for, is done separately by
    // addView. Passing attachToParent as true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_fantasy_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFantasyRankingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first, so a null result breaks out with id naming the view that
    // failed. When several views are missing, only the earliest in this sequence is reported. Each
    // result is cast to its declared type at assignment, so a view of another class throws
    // ClassCastException instead.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llBack;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMyPosition;
      LinearLayout llMyPosition = ViewBindings.findChildViewById(rootView, id);
      if (llMyPosition == null) {
        break missingId;
      }

      id = R.id.llMyPositionDetails;
      LinearLayout llMyPositionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMyPositionDetails == null) {
        break missingId;
      }

      id = R.id.rankTypeReward;
      ImageView rankTypeReward = ViewBindings.findChildViewById(rootView, id);
      if (rankTypeReward == null) {
        break missingId;
      }

      id = R.id.rlNoRankList;
      RelativeLayout rlNoRankList = ViewBindings.findChildViewById(rootView, id);
      if (rlNoRankList == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvFantasyRanking;
      RecyclerView rvFantasyRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvFantasyRanking == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvRankingCoins;
      TextView tvRankingCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingCoins == null) {
        break missingId;
      }

      id = R.id.tvRankingUsername;
      TextView tvRankingUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingUsername == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast fails with
      // ClassCastException if the layout's top element is not a RelativeLayout.
      return new FragmentFantasyRankingBinding((RelativeLayout) rootView, ivBack, ivNoData,
          ivUserAvatar, llBack, llHeader, llMyPosition, llMyPositionDetails, rankTypeReward,
          rlNoRankList, rlNotification, rvFantasyRanking, tvNoData, tvPoints, tvPosition,
          tvRankingCoins, tvRankingUsername, tvTitle, tvUsername);
    }
    // getResourceName maps the int id to a readable resource name for the message, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to handle it; it signals that the inflated
    // layout lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
