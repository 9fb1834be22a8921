/*
 * Binds a LinearLayout-rooted news item layout: exclusive label, main image, title, section title
 * and a nested user-interaction block. inflate builds the view tree and hands it to bind. bind
 * looks up five children in a fixed order and stops at the first absent one by throwing a
 * NullPointerException naming its id. The nested block is found as a plain View and wrapped by
 * UserInteractionLayoutBinding.bind, so this binding holds a binding object for it rather than a
 * raw view.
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

public final class HomeLatestNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView exclusiveTxt;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Holds the nested binding built from the view with id userInteraction; callers reach that
   * block's children through it.
   */
  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  private HomeLatestNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView exclusiveTxt,
      @NonNull ImageView mainImage, @NonNull TextView title, @NonNull TextView tvSectionTitle,
      @NonNull UserInteractionLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.exclusiveTxt = exclusiveTxt;
    this.mainImage = mainImage;
    this.title = title;
    this.tvSectionTitle = tvSectionTitle;
    this.userInteraction = userInteraction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLatestNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLatestNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_latest_news, parent, false);
    // attachToParent true needs a non-null parent, because the view is added here by hand rather
    // than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLatestNewsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the id that was not found.
    missingId: {
      id = R.id.exclusive_txt;
      TextView exclusiveTxt = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveTxt == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // Looked up as a plain View, since only its presence is checked here; its children are
      // resolved by the nested bind call below.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      UserInteractionLayoutBinding binding_userInteraction = UserInteractionLayoutBinding.bind(userInteraction);

      return new HomeLatestNewsBinding((LinearLayout) rootView, exclusiveTxt, mainImage, title,
          tvSectionTitle, binding_userInteraction);
    }
    // Example: with exclusive_txt and main_image present but title absent, id is R.id.title and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
