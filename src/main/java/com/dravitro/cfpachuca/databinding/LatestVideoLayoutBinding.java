/*
 * Binds latest_video_layout, whose root is a CardView, to a LinearLayout, two ImageViews, a
 * RelativeLayout, a title TextView and a nested binding. inflate creates the view tree, and bind
 * resolves each child by id in a fixed order, throwing with the name of the first id it cannot
 * find. The view with id userInteraction is first found as a plain View and then handed to
 * UserInteractionSmallNewsLayoutBinding.bind. Its own children are therefore reached through that
 * nested object rather than through fields here.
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

public final class LatestVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llCounts;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView title;

  /**
   * Holds a binding object rather than a view, built from the view found under the userInteraction
   * id.
   */
  @NonNull
  public final UserInteractionSmallNewsLayoutBinding userInteraction;

  private LatestVideoLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout llCounts,
      @NonNull ImageView mainImage, @NonNull ImageView playIcon, @NonNull RelativeLayout rlImage,
      @NonNull TextView title, @NonNull UserInteractionSmallNewsLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.llCounts = llCounts;
    this.mainImage = mainImage;
    this.playIcon = playIcon;
    this.rlImage = rlImage;
    this.title = title;
    this.userInteraction = userInteraction;
  }

  /**
   * Narrows the return type to CardView, matching the cast done in bind.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here, and attaching happens below; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.latest_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LatestVideoLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the first missing view.
    int id;
    // Only the return inside this block builds an instance; any break falls through to the
    // exception below.
    missingId: {
      id = R.id.llCounts;
      LinearLayout llCounts = ViewBindings.findChildViewById(rootView, id);
      if (llCounts == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The container is located as a plain View, and if it is missing it breaks out like any
      // other lookup.
      id = R.id.userInteraction;
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // Runs only after all six direct lookups above have succeeded, so the nested binding always
      // receives a non-null view.
      UserInteractionSmallNewsLayoutBinding binding_userInteraction = UserInteractionSmallNewsLayoutBinding.bind(userInteraction);

      // A root that is not a CardView throws ClassCastException here.
      return new LatestVideoLayoutBinding((CardView) rootView, llCounts, mainImage, playIcon,
          rlImage, title, binding_userInteraction);
    }
    // Only reached through a break; getResourceName converts the stored id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
