/*
 * Exposes the user_add_web_view_sponsor_layout tree as typed fields: a LinearLayout footerButtons,
 * a ProgressBar and a WebView, under a RelativeLayout root. bind resolves them in that order and
 * builds the binding only if all three exist. inflate creates the tree, optionally adds it to a
 * parent, and passes its root to bind.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class UserAddWebViewSponsorLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout footerButtons;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Held as the platform android.webkit.WebView; the binding only stores the reference and does
   * not configure it.
   */
  @NonNull
  public final WebView webview;

  private UserAddWebViewSponsorLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout footerButtons, @NonNull ProgressBar progressBar,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.footerButtons = footerButtons;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserAddWebViewSponsorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserAddWebViewSponsorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_add_web_view_sponsor_layout, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserAddWebViewSponsorLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.footer_buttons;
      LinearLayout footerButtons = ViewBindings.findChildViewById(rootView, id);
      if (footerButtons == null) {
        break missingId;
      }

      // Reached only if footer_buttons resolved. A missing progress_bar leaves id at
      // R.id.progress_bar for the message below.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root cast assumes a RelativeLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new UserAddWebViewSponsorLayoutBinding((RelativeLayout) rootView, footerButtons,
          progressBar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
