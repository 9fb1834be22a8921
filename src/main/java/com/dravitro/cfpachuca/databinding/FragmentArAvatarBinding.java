/*
 * Wraps the AR avatar layout so its code can reach a horizontal list, a progress bar, a
 * notification panel, a photo button and a frame container without casting. inflate loads the
 * layout under an optional parent and delegates to bind, the one place that resolves ids, checks
 * them and calls the private constructor.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentArAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSplashScreenMessageNotification;

  @NonNull
  public final ImageView takePhoto;

  @NonNull
  public final FrameLayout uxFragment;

  private FragmentArAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView horizontalRecycler, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlSplashScreenMessageNotification, @NonNull ImageView takePhoto,
      @NonNull FrameLayout uxFragment) {
    this.rootView = rootView;
    this.horizontalRecycler = horizontalRecycler;
    this.progressBar = progressBar;
    this.rlSplashScreenMessageNotification = rlSplashScreenMessageNotification;
    this.takePhoto = takePhoto;
    this.uxFragment = uxFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because attaching inside inflate would return the parent instead
    // of the layout root, which bind needs.
    View root = inflater.inflate(R.layout.fragment_ar_avatar, parent, false);
    // Requires a non-null parent; a null one with true throws when addView runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Five lookups run in field order; the first null one exits the block with id set to its
    // value, so later views are never searched.
    missingId: {
      id = R.id.horizontal_recycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlSplashScreenMessageNotification;
      RelativeLayout rlSplashScreenMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashScreenMessageNotification == null) {
        break missingId;
      }

      id = R.id.take_photo;
      ImageView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.ux_fragment;
      FrameLayout uxFragment = ViewBindings.findChildViewById(rootView, id);
      if (uxFragment == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root itself must be a RelativeLayout or the
      // cast throws.
      return new FragmentArAvatarBinding((RelativeLayout) rootView, horizontalRecycler, progressBar,
          rlSplashScreenMessageNotification, takePhoto, uxFragment);
    }
    // Turns the numeric id into its resource name so the NullPointerException message says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
