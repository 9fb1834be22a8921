/*
 * Binds ranking_item, a RelativeLayout holding three image views, three text views, two plain
 * views and a nested RelativeLayout with id ranking_item. bind resolves those nine children by id
 * in order, then takes the root itself as userHolder, so rootView and userHolder always refer to
 * the same view. inflate only creates the tree and hands it to bind.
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

import com.dravitro.cfpachuca.R;

public final class RankingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatarPlaceholder;

  @NonNull
  public final TextView changeAvatarTxt;

  @NonNull
  public final View decorationView;

  @NonNull
  public final ImageView ivGoblet;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView points;

  @NonNull
  public final ImageView rankTypeReward;

  /**
   * Looked up among the root's children, unlike userHolder.
   */
  @NonNull
  public final RelativeLayout rankingItem;

  /**
   * Not looked up: bind assigns the root view here, so it duplicates getRoot().
   */
  @NonNull
  public final RelativeLayout userHolder;

  private RankingItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView avatarPlaceholder,
      @NonNull TextView changeAvatarTxt, @NonNull View decorationView, @NonNull ImageView ivGoblet,
      @NonNull View lineView, @NonNull TextView number, @NonNull TextView points,
      @NonNull ImageView rankTypeReward, @NonNull RelativeLayout rankingItem,
      @NonNull RelativeLayout userHolder) {
    this.rootView = rootView;
    this.avatarPlaceholder = avatarPlaceholder;
    this.changeAvatarTxt = changeAvatarTxt;
    this.decorationView = decorationView;
    this.ivGoblet = ivGoblet;
    this.lineView = lineView;
    this.number = number;
    this.points = points;
    this.rankTypeReward = rankTypeReward;
    this.rankingItem = rankingItem;
    this.userHolder = userHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the RelativeLayout root for bind. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RankingItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it identifies the first of the nine ids that was
    // not found.
    int id;
    missingId: {
      id = R.id.avatar_placeholder;
      ImageView avatarPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (avatarPlaceholder == null) {
        break missingId;
      }

      id = R.id.change_avatar_txt;
      TextView changeAvatarTxt = ViewBindings.findChildViewById(rootView, id);
      if (changeAvatarTxt == null) {
        break missingId;
      }

      id = R.id.decorationView;
      View decorationView = ViewBindings.findChildViewById(rootView, id);
      if (decorationView == null) {
        break missingId;
      }

      id = R.id.ivGoblet;
      ImageView ivGoblet = ViewBindings.findChildViewById(rootView, id);
      if (ivGoblet == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.rankTypeReward;
      ImageView rankTypeReward = ViewBindings.findChildViewById(rootView, id);
      if (rankTypeReward == null) {
        break missingId;
      }

      // Last looked-up child; if it is absent, id is R.id.ranking_item and the message names it.
      id = R.id.ranking_item;
      RelativeLayout rankingItem = ViewBindings.findChildViewById(rootView, id);
      if (rankingItem == null) {
        break missingId;
      }

      // The root is used directly as userHolder with no lookup, so this step cannot break out. A
      // root that is not a RelativeLayout throws ClassCastException here, before construction.
      RelativeLayout userHolder = (RelativeLayout) rootView;

      // Passes the root twice, as rootView and as userHolder.
      return new RankingItemBinding((RelativeLayout) rootView, avatarPlaceholder, changeAvatarTxt,
          decorationView, ivGoblet, lineView, number, points, rankTypeReward, rankingItem,
          userHolder);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
