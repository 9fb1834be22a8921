/*
 * Wraps the fragment_top_ranking layout in a holder of typed view references: twenty child views
 * plus the root. The inflate overloads build the tree and hand its root to bind. bind checks each
 * ID in a fixed order and breaks out at the first one it cannot find; otherwise it stores every
 * view in a final field through the private constructor. One member, header, is not a raw view:
 * the view found under that ID is passed to UserInfoLayoutBinding.bind, and the resulting nested
 * binding is kept, so its inner views are reached through it.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentTopRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionTxt;

  @NonNull
  public final ImageView avatarPlaceholder;

  @NonNull
  public final TextView changeAvatarTxt;

  @NonNull
  public final RelativeLayout desc;

  /**
   * Nested binding of the header view; it is built during bind, before iv_back and the IDs after
   * it are searched.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlaceholder;

  /**
   * Found by R.id.layout among the root's children, while the root itself comes straight from the
   * argument to bind, so the two are obtained separately.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView numberPos;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView pointsInfoDesc;

  @NonNull
  public final TextView pointsTxt;

  @NonNull
  public final ProgressBar progressGlobal;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlPlaceholder;

  @NonNull
  public final TextView tvNoImagesTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout userLayout;

  /**
   * Private, so instances only come from bind; all twenty-one references are assigned once here
   * and the fields are final.
   */
  private FragmentTopRankingBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView actionTxt, @NonNull ImageView avatarPlaceholder,
      @NonNull TextView changeAvatarTxt, @NonNull RelativeLayout desc,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlaceholder, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout llBack, @NonNull TextView number, @NonNull TextView numberPos,
      @NonNull TextView points, @NonNull TextView pointsInfoDesc, @NonNull TextView pointsTxt,
      @NonNull ProgressBar progressGlobal, @NonNull RecyclerView recycler,
      @NonNull RelativeLayout rlPlaceholder, @NonNull TextView tvNoImagesTitle,
      @NonNull TextView tvTitle, @NonNull RelativeLayout userLayout) {
    this.rootView = rootView;
    this.actionTxt = actionTxt;
    this.avatarPlaceholder = avatarPlaceholder;
    this.changeAvatarTxt = changeAvatarTxt;
    this.desc = desc;
    this.header = header;
    this.ivBack = ivBack;
    this.ivPlaceholder = ivPlaceholder;
    this.layout = layout;
    this.llBack = llBack;
    this.number = number;
    this.numberPos = numberPos;
    this.points = points;
    this.pointsInfoDesc = pointsInfoDesc;
    this.pointsTxt = pointsTxt;
    this.progressGlobal = progressGlobal;
    this.recycler = recycler;
    this.rlPlaceholder = rlPlaceholder;
    this.tvNoImagesTitle = tvNoImagesTitle;
    this.tvTitle = tvTitle;
    this.userLayout = userLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; without a parent, the root's layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent, if any, only provides layout params; the
    // explicit addView below does the attaching before bind runs.
    View root = inflater.inflate(R.layout.fragment_top_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopRankingBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups run in the order below. If both points and recycler were absent, the exception
      // would name points, the earlier of the two, since the block exits at the first null.
      id = R.id.action_txt;
      TextView actionTxt = ViewBindings.findChildViewById(rootView, id);
      if (actionTxt == null) {
        break missingId;
      }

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

      id = R.id.desc;
      RelativeLayout desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because only its nested binding is kept, not the view itself.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything UserInfoLayoutBinding.bind throws surfaces
      // ahead of a missing iv_back or any later ID.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPlaceholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.llBack;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.number_pos;
      TextView numberPos = ViewBindings.findChildViewById(rootView, id);
      if (numberPos == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      id = R.id.points_info_desc;
      TextView pointsInfoDesc = ViewBindings.findChildViewById(rootView, id);
      if (pointsInfoDesc == null) {
        break missingId;
      }

      id = R.id.points_txt;
      TextView pointsTxt = ViewBindings.findChildViewById(rootView, id);
      if (pointsTxt == null) {
        break missingId;
      }

      id = R.id.progress_global;
      ProgressBar progressGlobal = ViewBindings.findChildViewById(rootView, id);
      if (progressGlobal == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.rlPlaceholder;
      RelativeLayout rlPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvNoImagesTitle;
      TextView tvNoImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoImagesTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast, so a layout whose root
      // is not a RelativeLayout throws ClassCastException here.
      return new FragmentTopRankingBinding((RelativeLayout) rootView, actionTxt, avatarPlaceholder,
          changeAvatarTxt, desc, binding_header, ivBack, ivPlaceholder, layout, llBack, number,
          numberPos, points, pointsInfoDesc, pointsTxt, progressGlobal, recycler, rlPlaceholder,
          tvNoImagesTitle, tvTitle, userLayout);
    }
    // id is still the ID that failed, and getResourceName turns it into its package:type/name form
    // for the message; in the case above, the message would end in id/points.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so callers of bind or inflate get
    // either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
