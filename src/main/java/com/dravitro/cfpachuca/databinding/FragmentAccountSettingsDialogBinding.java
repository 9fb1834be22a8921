/*
 * Binds the views of the account settings dialog layout, rooted at a LinearLayout, to typed fields
 * so callers skip repeated id lookups. Callers either inflate the layout here, which then runs
 * bind on the new root, or pass an already inflated root straight to bind. Both paths end in the
 * private constructor, so every field of a returned instance is non-null.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentAccountSettingsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout accountDeleteFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  private FragmentAccountSettingsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout accountDeleteFrame, @NonNull ImageView ivBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountDeleteFrame = accountDeleteFrame;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root: with a null parent no layout params come from a container, and
    // nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its id, so on the break id names the first absent view, checked in
    // field order: frame, back icon, title.
    missingId: {
      id = R.id.account_delete_frame;
      FrameLayout accountDeleteFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountDeleteFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAccountSettingsDialogBinding((LinearLayout) rootView, accountDeleteFrame,
          ivBack, tvTitle);
    }
    // getResourceName gives the readable name of that id, so the thrown message points to the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
