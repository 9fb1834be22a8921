/*
 * Binds app_version_protect_layout, a RelativeLayout with a Button, an ImageView, a LinearLayout
 * and a TextView. inflate creates the tree from the layout resource, and bind checks the four
 * children by id one after another. It returns a binding that exposes them as public final fields.
 * Any child the layout lacks makes bind throw NullPointerException with that child's resource name
 * instead of returning.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class AppVersionProtectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as Button, so the view under download_btn must be a Button or a subclass for the
   * lookup's cast to pass.
   */
  @NonNull
  public final Button downloadBtn;

  @NonNull
  public final ImageView ivAppVersion;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView versionProtectFirst;

  private AppVersionProtectLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button downloadBtn, @NonNull ImageView ivAppVersion,
      @NonNull LinearLayout mainLayout, @NonNull TextView versionProtectFirst) {
    this.rootView = rootView;
    this.downloadBtn = downloadBtn;
    this.ivAppVersion = ivAppVersion;
    this.mainLayout = mainLayout;
    this.versionProtectFirst = versionProtectFirst;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppVersionProtectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot to a container if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppVersionProtectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's top view, which bind casts to
    // RelativeLayout.
    View root = inflater.inflate(R.layout.app_version_protect_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppVersionProtectLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      id = R.id.download_btn;
      Button downloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadBtn == null) {
        break missingId;
      }

      id = R.id.ivAppVersion;
      ImageView ivAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (ivAppVersion == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.version_protect_first;
      TextView versionProtectFirst = ViewBindings.findChildViewById(rootView, id);
      if (versionProtectFirst == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the new binding is
      // set.
      return new AppVersionProtectLayoutBinding((RelativeLayout) rootView, downloadBtn, ivAppVersion,
          mainLayout, versionProtectFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
