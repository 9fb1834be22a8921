/*
 * Keeps the header_event_row layout's two TextViews, the header text and the header comment, under
 * a LinearLayout root. Creation always ends in bind, which requires both views before it returns
 * an instance.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HeaderEventRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final TextView tvHeaderComment;

  private HeaderEventRowBinding(@NonNull LinearLayout rootView, @NonNull TextView headerTxt,
      @NonNull TextView tvHeaderComment) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.tvHeaderComment = tvHeaderComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderEventRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderEventRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is separate from inflating. A null parent combined with attachToParent true makes
    // the addView call throw.
    View root = inflater.inflate(R.layout.header_event_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderEventRowBinding bind(@NonNull View rootView) {
    int id;
    // headerTxt is checked first, then tv_header_comment. Whichever is first absent stays in id
    // and is named in the thrown message.
    missingId: {
      id = R.id.headerTxt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.tv_header_comment;
      TextView tvHeaderComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderComment == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type causes a
      // ClassCastException rather than a missing-view error.
      return new HeaderEventRowBinding((LinearLayout) rootView, headerTxt, tvHeaderComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
