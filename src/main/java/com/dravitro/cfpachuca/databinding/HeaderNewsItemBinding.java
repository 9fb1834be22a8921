/*
 * Binds the header_news_item layout, whose CardView root contains the picture, title, notification
 * and picture containers, plus an included user-interaction section. bind resolves the direct
 * children in a fixed order and takes the root itself as llRoot. It then hands the included view
 * to UserInteractionLayoutBinding.bind, so the returned object holds a nested binding instead of a
 * raw view. Every path to an instance passes through these lookups.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HeaderNewsItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final CardView llRoot;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  private HeaderNewsItemBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull CardView llRoot, @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlNotification,
      @NonNull RelativeLayout rlPicture, @NonNull TextView tvTitle,
      @NonNull UserInteractionLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
    this.rlNotification = rlNotification;
    this.rlPicture = rlPicture;
    this.tvTitle = tvTitle;
    this.userInteraction = userInteraction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent argument, while attaching waits for the explicit addView,
    // which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.header_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      // llRoot is the root view itself, so it is cast instead of searched for. findChildViewById
      // looks only among the root's descendants and would not match the root. As a result llRoot
      // and getRoot() return the same object.
      CardView llRoot = (CardView) rootView;

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rlPicture;
      RelativeLayout rlPicture = ViewBindings.findChildViewById(rootView, id);
      if (rlPicture == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The include is fetched as a plain View, and its own views are resolved in the next step by
      // the nested binding.
      id = R.id.userInteraction;
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // The nested bind runs only after the container was found. Its return value is stored in
      // place of the raw view, so callers reach the included views through userInteraction.
      UserInteractionLayoutBinding binding_userInteraction = UserInteractionLayoutBinding.bind(userInteraction);

      // Reached only after ivPicture, llTitle, rlNotification, rlPicture, tvTitle and
      // userInteraction have all been found, in that order.
      return new HeaderNewsItemBinding((CardView) rootView, ivPicture, llRoot, llTitle,
          rlNotification, rlPicture, tvTitle, binding_userInteraction);
    }
    // id still holds the step that broke out, for example R.id.rlNotification if that layout is
    // absent, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
