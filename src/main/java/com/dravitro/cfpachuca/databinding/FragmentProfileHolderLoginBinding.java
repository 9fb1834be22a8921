/*
 * Binds the profile holder layout: avatar image, a logout row built from an image, a text and its
 * RelativeLayout container, a progress bar, a notification container and a scroll view, all below
 * a RelativeLayout root. The two inflate methods produce the root and defer to bind, which looks
 * up the seven ids in order and constructs the holder only if none is missing. A missing id ends
 * in an exception naming it, and a root of the wrong class ends in a cast failure.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentProfileHolderLoginBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView logoutPlaceholder;

  @NonNull
  public final RelativeLayout logoutRelative;

  @NonNull
  public final TextView logoutTxt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private; bind reaches it only after all seven lookups returned views.
   */
  private FragmentProfileHolderLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView logoutPlaceholder,
      @NonNull RelativeLayout logoutRelative, @NonNull TextView logoutTxt,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNotification,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.logoutPlaceholder = logoutPlaceholder;
    this.logoutRelative = logoutRelative;
    this.logoutTxt = logoutTxt;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileHolderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileHolderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; the root joins it through addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_holder_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileHolderLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for reporting: if both ivAvatar and scrollView are absent, only ivAvatar is
    // named because the first failure breaks out.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.logout_placeholder;
      ImageView logoutPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (logoutPlaceholder == null) {
        break missingId;
      }

      id = R.id.logout_relative;
      RelativeLayout logoutRelative = ViewBindings.findChildViewById(rootView, id);
      if (logoutRelative == null) {
        break missingId;
      }

      id = R.id.logout_txt;
      TextView logoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (logoutTxt == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The same progress_bar id is assigned to a ProgressBar here, so in this layout the view
      // with that id must be a ProgressBar or the assignment throws a ClassCastException.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only with all seven views present; a root that is not a RelativeLayout makes this
      // cast throw.
      return new FragmentProfileHolderLoginBinding((RelativeLayout) rootView, ivAvatar,
          logoutPlaceholder, logoutRelative, logoutTxt, progressBar, rlNotification, scrollView);
    }
    // For a missing scrollView the message ends in ":id/scrollView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
