/*
 * Wraps the sticker_image_item layout, whose root view is itself the SimpleDraweeView, so there
 * are no child lookups. inflate builds the view and passes it to bind, which casts the root and
 * stores it both as the root and as stickerPreview.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dravitro.cfpachuca.R;

public final class StickerImageItemBinding implements ViewBinding {
  @NonNull
  private final SimpleDraweeView rootView;

  @NonNull
  public final SimpleDraweeView stickerPreview;

  private StickerImageItemBinding(@NonNull SimpleDraweeView rootView,
      @NonNull SimpleDraweeView stickerPreview) {
    this.rootView = rootView;
    this.stickerPreview = stickerPreview;
  }

  @Override
  @NonNull
  public SimpleDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static StickerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StickerImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sticker_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StickerImageItemBinding bind(@NonNull View rootView) {
    // Fails early with a message naming the argument when null is passed despite the annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SimpleDraweeView.
    SimpleDraweeView stickerPreview = (SimpleDraweeView) rootView;

    return new StickerImageItemBinding((SimpleDraweeView) rootView, stickerPreview);
  }
}
