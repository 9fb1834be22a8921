/*
 * Wraps an inflated notifications dialog layout rooted at a RelativeLayout, exposing its back
 * icon, centered progress bar, notification container and the RecyclerView of notifications.
 * inflate loads the layout, and bind looks up the four required children in order. It builds an
 * instance only when all four are present and otherwise throws with the missing ID's resource
 * name.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogFragmentNotificationsProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressCenter;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvNotifications;

  /**
   * Called only from bind, once all four views have been found.
   */
  private DialogFragmentNotificationsProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressCenter,
      @NonNull RelativeLayout rlNotification, @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressCenter = progressCenter;
    this.rlNotification = rlNotification;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentNotificationsProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Attaching with a null parent fails at addView, so pass a parent whenever attachToParent is
   * true.
   */
  @NonNull
  public static DialogFragmentNotificationsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_notifications_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNotificationsProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that view's ID.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressCenter;
      ProgressBar progressCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressCenter == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a RelativeLayout.
      return new DialogFragmentNotificationsProfileBinding((RelativeLayout) rootView, ivBack,
          progressCenter, rlNotification, rvNotifications);
    }
    // getResourceName makes the message show the ID's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
