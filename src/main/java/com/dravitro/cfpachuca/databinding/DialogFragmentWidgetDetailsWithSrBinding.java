/*
 * Inflates or wraps the dialog_fragment_widget_details_with_sr layout and exposes its views as
 * final fields: a RelativeLayout root, a WebView, a ProgressBar, a notification container, a plain
 * divider View, and two included sub-layouts held as their own bindings. Both inflate overloads
 * end in bind. bind looks each child up by id in a fixed order and either builds the binding or
 * throws, naming the first id it could not find. The fields are final and set once by the private
 * constructor, so a holder can read them for as long as it keeps the binding.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogFragmentWidgetDetailsWithSrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding for an included layout rather than a raw view, so the header's own children
   * are reached through this object.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final WebView webViewWidget;

  @NonNull
  public final WidgetGamePregameRowBinding widgetGamePregameRow;

  private DialogFragmentWidgetDetailsWithSrBinding(@NonNull RelativeLayout rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull View line, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlNotification, @NonNull WebView webViewWidget,
      @NonNull WidgetGamePregameRowBinding widgetGamePregameRow) {
    this.rootView = rootView;
    this.header = header;
    this.line = line;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.webViewWidget = webViewWidget;
    this.widgetGamePregameRow = widgetGamePregameRow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentWidgetDetailsWithSrBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root gets no layout params from
    // a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentWidgetDetailsWithSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching is
    // done separately below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_widget_details_with_sr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentWidgetDetailsWithSrBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The included layout is wrapped right after it is found, so the nested binding exists
      // before the remaining lookups run.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.web_view_widget;
      WebView webViewWidget = ViewBindings.findChildViewById(rootView, id);
      if (webViewWidget == null) {
        break missingId;
      }

      id = R.id.widget_game_pregame_row;
      View widgetGamePregameRow = ViewBindings.findChildViewById(rootView, id);
      if (widgetGamePregameRow == null) {
        break missingId;
      }
      WidgetGamePregameRowBinding binding_widgetGamePregameRow = WidgetGamePregameRowBinding.bind(widgetGamePregameRow);

      // Reached only when all six lookups found a view; the cast requires the inflated root to be
      // a RelativeLayout.
      return new DialogFragmentWidgetDetailsWithSrBinding((RelativeLayout) rootView, binding_header,
          line, progressBar, rlNotification, webViewWidget, binding_widgetGamePregameRow);
    }
    // Reached only through a break, with id still holding the failed lookup; e.g. if header is
    // found but line is not, id is R.id.line and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
