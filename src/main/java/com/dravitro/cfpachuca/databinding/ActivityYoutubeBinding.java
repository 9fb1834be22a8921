/*
 * Gives typed, non-null access to the views of activity_youtube: a WebView, a close image and a
 * RelativeLayout section. inflate builds the tree and hands it to bind. bind checks three ids in a
 * fixed order and builds the binding only when all are found; otherwise it throws with the first
 * missing name. Because bind is public, it can also wrap a tree inflated by other code.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Typed access to activity_youtube: the WebView that hosts the embedded player, its close
 * button and the notification strip.
 */
public final class ActivityYoutubeBinding implements ViewBinding {
  /**
   * The layout root, cast by bind and handed back unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final WebView webView;

  /**
   * Called only from bind, with views in lookup order, so no field can be null.
   */
  private ActivityYoutubeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlNotification, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rlNotification = rlNotification;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes yield no LayoutParams until the root
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used, but the view joins the parent only after inflation.
    View root = inflater.inflate(R.layout.activity_youtube, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that a failure can name the view.
    int id;
    // The labelled block lets every failed lookup jump to the same error report below.
    missingId: {
      id = R.id.ivClose;
      // If the view under ivClose is not an ImageView, this assignment throws ClassCastException
      // before the null check runs.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.webView;
      // Searched last, so a missing WebView is reported only when the close image and the
      // RelativeLayout section were both found.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Only a complete set of views gets this far, so no field of the binding is ever null.
      return new ActivityYoutubeBinding((RelativeLayout) rootView, ivClose, rlNotification,
          webView);
    }
    // Turns the numeric id into package:id/name for the message; an id without a resource entry
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if ivClose is missing, the message names ivClose even when webView is missing too,
    // because the lookups stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
