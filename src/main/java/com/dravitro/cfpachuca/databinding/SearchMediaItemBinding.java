/*
 * Holds typed references to the views of the search_media_item layout: an image view, a text view
 * and a plain view under a RelativeLayout root. Both inflate overloads build the view tree and
 * pass its root to bind, which finds each child by id and creates the binding only when all three
 * are present. Each field is final and set once in the private constructor.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class SearchMediaItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMedia;

  @NonNull
  public final TextView tvWaitingForPictureApprove;

  @NonNull
  public final View viewForApprove;

  private SearchMediaItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMedia,
      @NonNull TextView tvWaitingForPictureApprove, @NonNull View viewForApprove) {
    this.rootView = rootView;
    this.ivMedia = ivMedia;
    this.tvWaitingForPictureApprove = tvWaitingForPictureApprove;
    this.viewForApprove = viewForApprove;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMediaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach set to false, so the call returns the layout's own root
    // rather than the parent. A non-null parent still supplies the root's layout parameters.
    // Passing attachToParent true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.search_media_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMediaItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_media;
      ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
      if (ivMedia == null) {
        break missingId;
      }

      id = R.id.tvWaitingForPictureApprove;
      TextView tvWaitingForPictureApprove = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitingForPictureApprove == null) {
        break missingId;
      }

      id = R.id.viewForApprove;
      View viewForApprove = ViewBindings.findChildViewById(rootView, id);
      if (viewForApprove == null) {
        break missingId;
      }

      return new SearchMediaItemBinding((RelativeLayout) rootView, ivMedia,
          tvWaitingForPictureApprove, viewForApprove);
    }
    // Only a break reaches this point, so id holds the first id whose lookup returned null. For
    // example, if the image view exists but tvWaitingForPictureApprove does not, that id is named
    // and viewForApprove is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
