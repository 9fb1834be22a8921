/*
 * Exposes four views of the avatar holder layout as typed fields, among them a RecyclerView and a
 * skip button, under a RelativeLayout root. Callers inflate the layout here or bind an existing
 * root. bind resolves all ids in one pass and either builds the instance or throws naming the
 * first absent view.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentAvatarHolderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RecyclerView rvAvatarsType;

  @NonNull
  public final Button skipForNow;

  /**
   * Private, so instances only come from bind with every view already checked non-null.
   */
  private FragmentAvatarHolderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headerTxt, @NonNull ImageView ivArrow,
      @NonNull RecyclerView rvAvatarsType, @NonNull Button skipForNow) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.ivArrow = ivArrow;
    this.rvAvatarsType = rvAvatarsType;
    this.skipForNow = skipForNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAvatarHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no container layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvatarHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root rather than the
    // parent; adding is done separately.
    View root = inflater.inflate(R.layout.fragment_avatar_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvatarHolderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups go headerTxt, ivArrow, rvAvatarsType, skip_for_now; for example, if only the
    // RecyclerView is absent, the first two succeed, the break leaves id at R.id.rvAvatarsType and
    // skip_for_now is never searched.
    missingId: {
      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.rvAvatarsType;
      RecyclerView rvAvatarsType = ViewBindings.findChildViewById(rootView, id);
      if (rvAvatarsType == null) {
        break missingId;
      }

      id = R.id.skip_for_now;
      Button skipForNow = ViewBindings.findChildViewById(rootView, id);
      if (skipForNow == null) {
        break missingId;
      }

      return new FragmentAvatarHolderBinding((RelativeLayout) rootView, headerTxt, ivArrow,
          rvAvatarsType, skipForNow);
    }
    // The resource name, not the raw integer, goes into the exception so the failure can be read
    // without looking the id up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
