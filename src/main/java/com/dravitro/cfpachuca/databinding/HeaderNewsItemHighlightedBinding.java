/*
 * Wraps the header_news_item_highlighted layout: a CardView root holding the picture, a play icon,
 * title containers and an included user-interaction section. bind searches each child in a fixed
 * order and uses the root directly as llRoot. It wraps the include through
 * UserInteractionLayoutBinding.bind, so a successful result exposes a nested binding alongside the
 * plain view fields. Unlike the non-highlighted header item, this layout has ivPlay and no
 * rlNotification.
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

public final class HeaderNewsItemHighlightedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final CardView llRoot;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RelativeLayout rlPicture;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  private HeaderNewsItemHighlightedBinding(@NonNull CardView rootView,
      @NonNull ImageView ivPicture, @NonNull ImageView ivPlay, @NonNull CardView llRoot,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlPicture, @NonNull TextView tvTitle,
      @NonNull UserInteractionLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.ivPlay = ivPlay;
    this.llRoot = llRoot;
    this.llTitle = llTitle;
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
  public static HeaderNewsItemHighlightedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderNewsItemHighlightedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false passed to the inflater, the parent only shapes layout params;
    // attaching happens separately below.
    View root = inflater.inflate(R.layout.header_news_item_highlighted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderNewsItemHighlightedBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ivPicture, ivPlay, llTitle, rlPicture, tvTitle, userInteraction. For
    // example, if ivPicture exists but ivPlay does not, the block breaks with id equal to
    // R.id.ivPlay, and the later views are never searched.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById checks only views
      // below the root. llRoot is therefore the same CardView that getRoot() returns.
      CardView llRoot = (CardView) rootView;

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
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

      id = R.id.userInteraction;
      // Found as a plain View; the nested binding on the following line resolves the views inside
      // this included section.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // Its result replaces the raw included view, giving callers typed access to the
      // user-interaction views through one field.
      UserInteractionLayoutBinding binding_userInteraction = UserInteractionLayoutBinding.bind(userInteraction);

      // Every required view has been resolved at this point. The root must be a CardView, or this
      // cast throws a ClassCastException.
      return new HeaderNewsItemHighlightedBinding((CardView) rootView, ivPicture, ivPlay, llRoot,
          llTitle, rlPicture, tvTitle, binding_userInteraction);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
