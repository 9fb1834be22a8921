/*
 * Binds a LinearLayout-rooted video item layout to its exclusive label, main image, title, section
 * title and nested user-interaction block. Either inflate path ends in bind, which resolves the
 * five children in order and throws a NullPointerException for the first missing one. The nested
 * block's view is converted into a UserInteractionLayoutBinding before construction, so the outer
 * object exposes that binding, not the bare view.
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

public final class HomeLatestVideoBinding implements ViewBinding {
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
   * Binding for the child view with id userInteraction, built in bind from that view.
   */
  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  private HomeLatestVideoBinding(@NonNull LinearLayout rootView, @NonNull TextView exclusiveTxt,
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
  public static HomeLatestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLatestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching; attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.home_latest_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLatestVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip construction while id keeps the value that
    // failed.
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
      // Only the presence of this view is checked here; the nested bind resolves its children.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      UserInteractionLayoutBinding binding_userInteraction = UserInteractionLayoutBinding.bind(userInteraction);

      // The root must be a LinearLayout for this cast to succeed.
      return new HomeLatestVideoBinding((LinearLayout) rootView, exclusiveTxt, mainImage, title,
          tvSectionTitle, binding_userInteraction);
    }
    // Example: if tvSectionTitle is the first absent view, id equals R.id.tvSectionTitle and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
