/*
 * Binds the partners_item layout, a LinearLayout root wrapping one ImageView under R.id.ivPartner.
 * inflate creates the tree and calls bind, which resolves that image and returns a binding, or
 * throws naming the ID when it is absent.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class PartnersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPartner;

  private PartnersItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPartner) {
    this.rootView = rootView;
    this.ivPartner = ivPartner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartnersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters because attachToRoot is false;
    // addView below attaches only if asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.partners_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartnersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPartner;
      ImageView ivPartner = ViewBindings.findChildViewById(rootView, id);
      if (ivPartner == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here even though the image lookup
      // succeeded.
      return new PartnersItemBinding((LinearLayout) rootView, ivPartner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
