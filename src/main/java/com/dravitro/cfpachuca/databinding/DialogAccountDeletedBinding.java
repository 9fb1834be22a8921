/*
 * Binds the dialog_account_deleted layout: a RelativeLayout root with a Button and two TextViews,
 * found by the ids close_btn, first_txt and header_txt. inflate builds the tree and calls bind.
 * bind fails with a NullPointerException naming the first of those ids it cannot find.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogAccountDeletedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView firstTxt;

  @NonNull
  public final TextView headerTxt;

  private DialogAccountDeletedBinding(@NonNull RelativeLayout rootView, @NonNull Button closeBtn,
      @NonNull TextView firstTxt, @NonNull TextView headerTxt) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.firstTxt = firstTxt;
    this.headerTxt = headerTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the dialog root is returned rather than the parent. Attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.dialog_account_deleted, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountDeletedBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.first_txt;
      TextView firstTxt = ViewBindings.findChildViewById(rootView, id);
      if (firstTxt == null) {
        break missingId;
      }

      id = R.id.header_txt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type raises ClassCastException at
      // this cast.
      return new DialogAccountDeletedBinding((RelativeLayout) rootView, closeBtn, firstTxt,
          headerTxt);
    }
    // The checks run close_btn, then first_txt, then header_txt, so with all three missing the
    // message names close_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
