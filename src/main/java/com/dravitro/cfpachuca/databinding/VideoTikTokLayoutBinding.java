/*
 * Wraps a video_tik_tok_layout tree with a RelativeLayout root holding seven plain child views and
 * one included block. The included block is stored as a nested
 * UserInteractionLayoutAlternateBinding rather than as a view. inflate creates the tree and calls
 * bind. bind finds each child by id in field order and wraps the userInteraction view by calling
 * the nested binding's bind. It either builds the instance or throws NullPointerException naming
 * the first id it could not find.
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

public final class VideoTikTokLayoutBinding implements ViewBinding {
  /**
   * The RelativeLayout passed to bind; getRoot is the only way out.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any view class with the id circle_view satisfies the lookup.
   */
  @NonNull
  public final View circleView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView image;

  /**
   * A RelativeLayout child with id relative, separate from the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView tvApprove;

  @NonNull
  public final ImageView userIcon;

  /**
   * Holds a nested binding built from the view with id userInteraction, not the view itself; use
   * its getRoot to reach that view.
   */
  @NonNull
  public final UserInteractionLayoutAlternateBinding userInteraction;

  @NonNull
  public final TextView userName;

  /**
   * Only bind calls this, passing the already-built nested binding for userInteraction.
   */
  private VideoTikTokLayoutBinding(@NonNull RelativeLayout rootView, @NonNull View circleView,
      @NonNull TextView desc, @NonNull ImageView image, @NonNull RelativeLayout relative,
      @NonNull TextView tvApprove, @NonNull ImageView userIcon,
      @NonNull UserInteractionLayoutAlternateBinding userInteraction, @NonNull TextView userName) {
    this.rootView = rootView;
    this.circleView = circleView;
    this.desc = desc;
    this.image = image;
    this.relative = relative;
    this.tvApprove = tvApprove;
    this.userIcon = userIcon;
    this.userInteraction = userInteraction;
    this.userName = userName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTikTokLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTikTokLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the RelativeLayout root. parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.video_tik_tok_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks circle_view, desc, image, relative, tvApprove, user_icon, userInteraction and then
   * user_name; the root must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static VideoTikTokLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.circle_view;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.tvApprove;
      TextView tvApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvApprove == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // Looked up as a plain View because only the nested binding's bind, below, uses it.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // Runs before user_name is looked up, so if this nested bind throws, its exception surfaces
      // even when user_name is also missing.
      UserInteractionLayoutAlternateBinding binding_userInteraction = UserInteractionLayoutAlternateBinding.bind(userInteraction);

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The nested binding, not the raw userInteraction view, goes into the constructor.
      return new VideoTikTokLayoutBinding((RelativeLayout) rootView, circleView, desc, image,
          relative, tvApprove, userIcon, binding_userInteraction, userName);
    }
    // Uses the id left set by the last lookup attempted; a failure inside the nested bind never
    // reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
