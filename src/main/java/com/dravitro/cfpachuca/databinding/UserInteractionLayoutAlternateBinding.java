/*
 * Turns user_interaction_layout_alternate into a LinearLayout root plus seven typed children: two
 * ImageViews, three LinearLayouts and two TextViews. bind resolves the ids in declaration order,
 * from ivComment through tvReactionsLikes, and keeps the latest id in a local so that a failure
 * names the exact child. It returns a binding only when all seven are present. inflate produces
 * the root from the resource and then calls bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class UserInteractionLayoutAlternateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  /**
   * llLikes, llReactionsCount and llViews must be LinearLayouts in the layout; any other ViewGroup
   * type under these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout llLikes;

  @NonNull
  public final LinearLayout llReactionsCount;

  @NonNull
  public final LinearLayout llViews;

  @NonNull
  public final TextView tvReactionCommentsCount;

  @NonNull
  public final TextView tvReactionsLikes;

  /**
   * Private constructor whose only caller is bind, which has already confirmed that all seven
   * views are non-null.
   */
  private UserInteractionLayoutAlternateBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivComment, @NonNull ImageView ivLike, @NonNull LinearLayout llLikes,
      @NonNull LinearLayout llReactionsCount, @NonNull LinearLayout llViews,
      @NonNull TextView tvReactionCommentsCount, @NonNull TextView tvReactionsLikes) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.llLikes = llLikes;
    this.llReactionsCount = llReactionsCount;
    this.llViews = llViews;
    this.tvReactionCommentsCount = tvReactionCommentsCount;
    this.tvReactionsLikes = tvReactionsLikes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInteractionLayoutAlternateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInteractionLayoutAlternateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_interaction_layout_alternate, parent, false);
    // Attaching happens only here, after inflation returned the bare root; a null parent with
    // attachToParent true throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInteractionLayoutAlternateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.ivComment;
      ImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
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

      id = R.id.llViews;
      LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
      if (llViews == null) {
        break missingId;
      }

      // Example: a layout that has the first five ids but lacks tvReactionCommentsCount exits
      // here, and the NullPointerException message ends in id/tvReactionCommentsCount.
      id = R.id.tvReactionCommentsCount;
      TextView tvReactionCommentsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionCommentsCount == null) {
        break missingId;
      }

      id = R.id.tvReactionsLikes;
      TextView tvReactionsLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvReactionsLikes == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout at the top of the layout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new UserInteractionLayoutAlternateBinding((LinearLayout) rootView, ivComment, ivLike,
          llLikes, llReactionsCount, llViews, tvReactionCommentsCount, tvReactionsLikes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
