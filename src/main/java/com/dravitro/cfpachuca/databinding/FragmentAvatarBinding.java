/*
 * Gives typed access to the avatar layout's frame container and background image under a
 * RelativeLayout root. Both inflate overloads end in bind, which finds each view by id and throws
 * if either is absent, so any instance returned has both fields set.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentAvatar;

  @NonNull
  public final ImageView ivBackground;

  private FragmentAvatarBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentAvatar, @NonNull ImageView ivBackground) {
    this.rootView = rootView;
    this.fragmentAvatar = fragmentAvatar;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where getRoot() is later added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only borrows its layout params; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.fragment_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With just two ids the error path reports fragment_avatar if it is absent, else ivBackground,
    // since id is set before each lookup.
    missingId: {
      id = R.id.fragment_avatar;
      FrameLayout fragmentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAvatar == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      return new FragmentAvatarBinding((RelativeLayout) rootView, fragmentAvatar, ivBackground);
    }
    // Resolves the failing id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
