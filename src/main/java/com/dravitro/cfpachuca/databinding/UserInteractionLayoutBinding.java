/*
 * Wraps one inflated user_interaction_layout tree, whose root is a RelativeLayout holding thirteen
 * required child views, and exposes each child as a final public field. The inflate overloads
 * create the tree and pass it to bind. bind looks up every child by id in a fixed order. It then
 * either builds the instance through the private constructor or throws NullPointerException naming
 * the first id it could not find. All fields are final, so a binding always points at the same
 * views and callers read them directly.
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

public final class UserInteractionLayoutBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the same object that was passed to
   * bind, cast to RelativeLayout.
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
   * A LinearLayout child found under the id llRoot, not the binding's root; getRoot returns the
   * enclosing RelativeLayout instead.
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

  private UserInteractionLayoutBinding(@NonNull RelativeLayout rootView,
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
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's own layout_ attributes get no container to apply to and
   * the root is left detached; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static UserInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInteractionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than parent,
    // which is what bind needs to search.
    View root = inflater.inflate(R.layout.user_interaction_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child makes this throw even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, including one reused by an adapter; rootView
   * itself must be a RelativeLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static UserInteractionLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order and id always holds the one being tried. If both llCounts and
      // tvDate are absent, the block is left at llCounts, and only that name reaches the message.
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

      // Reached only when all thirteen lookups returned a view of the expected type.
      return new UserInteractionLayoutBinding((RelativeLayout) rootView, ivComment, ivReaction,
          llComments, llCommentsCount, llCounts, llLikes, llReactionsCount, llRoot, llViews,
          tvCommentsCount, tvDate, tvNewsViews, tvReactionCount);
    }
    // getResourceName turns the int id into its full name, such as package:id/tvDate, so the
    // message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
