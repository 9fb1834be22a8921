/*
 * Holds the same thirteen child views as UserInteractionLayoutBinding under the same ids, but
 * inflates and binds user_interaction_small_news_layout. Its root is again a RelativeLayout.
 * Creation goes from inflate to bind, which finds each child by id in field order. bind then
 * builds the instance through the private constructor, or throws NullPointerException naming the
 * first id it could not find. Because the ids match, code that fills in counts and dates can treat
 * both bindings' fields alike.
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

import com.qualania.fonts.AutoResizeLatoTextView;
import com.dravitro.cfpachuca.R;

public final class UserInteractionSmallNewsLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout given to bind; only getRoot hands it out.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivReaction;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llCommentsCount;

  @NonNull
  public final LinearLayout llCounts;

  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llReactionsCount;

  /**
   * The child LinearLayout with id llRoot; it sits inside the binding's root and is a different
   * view from the one getRoot returns.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llViews;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final AutoResizeLatoTextView tvDate;

  @NonNull
  public final TextView tvNewsViews;

  @NonNull
  public final TextView tvReactionCount;

  /**
   * Private so that instances come only from bind, which passes a view for every parameter; no
   * field is ever null.
   */
  private UserInteractionSmallNewsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivReaction, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llCommentsCount, @NonNull LinearLayout llCounts,
      @NonNull LinearLayout llLikes, @NonNull LinearLayout llReactionsCount,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout llViews,
      @NonNull TextView tvCommentsCount, @NonNull AutoResizeLatoTextView tvDate,
      @NonNull TextView tvNewsViews, @NonNull TextView tvReactionCount) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivReaction = ivReaction;
    this.llComments = llComments;
    this.llCommentsCount = llCommentsCount;
    this.llCounts = llCounts;
    this.llLikes = llLikes;
    this.llReactionsCount = llReactionsCount;
    this.llRoot = llRoot;
    this.llViews = llViews;
    this.tvCommentsCount = tvCommentsCount;
    this.tvDate = tvDate;
    this.tvNewsViews = tvNewsViews;
    this.tvReactionCount = tvReactionCount;
  }

  /**
   * Returns the same RelativeLayout on every call; it is the object the binding was built from,
   * not a copy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout params by a container; adding
   * it somewhere is left to the caller.
   */
  @NonNull
  public static UserInteractionSmallNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInteractionSmallNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return this layout's root, the view bind
    // expects, rather than parent.
    View root = inflater.inflate(R.layout.user_interaction_small_news_layout, parent, false);
    // parent.addView is called directly, so passing true with a null parent is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind checks its children, so a missing id still throws after the
    // view is already inside parent.
    return bind(root);
  }

  /**
   * Accepts a view from this layout or from any layout that provides the same ids and types; the
   * root must be a RelativeLayout, or the final cast fails with ClassCastException.
   */
  @NonNull
  public static UserInteractionSmallNewsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is updated before each lookup, so on a break it still names the failed view. With
      // ivReaction and tvNewsViews both missing, ivReaction is reported because it is checked
      // second.
      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivReaction;
      ImageView ivReaction = ViewBindings.findChildViewById(rootView, id);
      if (ivReaction == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llCommentsCount;
      LinearLayout llCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (llCommentsCount == null) {
        break missingId;
      }

      id = R.id.llCounts;
      LinearLayout llCounts = ViewBindings.findChildViewById(rootView, id);
      if (llCounts == null) {
        break missingId;
      }

      id = R.id.llLikes;
      LinearLayout llLikes = ViewBindings.findChildViewById(rootView, id);
      if (llLikes == null) {
        break missingId;
      }

      id = R.id.llReactionsCount;
      LinearLayout llReactionsCount = ViewBindings.findChildViewById(rootView, id);
      if (llReactionsCount == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.llViews;
      LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      id = R.id.tvCommentsCount;
      TextView tvCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AutoResizeLatoTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvNewsViews;
      TextView tvNewsViews = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsViews == null) {
        break missingId;
      }

      id = R.id.tvReactionCount;
      TextView tvReactionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCount == null) {
        break missingId;
      }

      // Only reached when every lookup above returned non-null.
      return new UserInteractionSmallNewsLayoutBinding((RelativeLayout) rootView, ivComment,
          ivReaction, llComments, llCommentsCount, llCounts, llLikes, llReactionsCount, llRoot,
          llViews, tvCommentsCount, tvDate, tvNewsViews, tvReactionCount);
    }
    // Turns the numeric id into a readable resource name of the form package:id/name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
