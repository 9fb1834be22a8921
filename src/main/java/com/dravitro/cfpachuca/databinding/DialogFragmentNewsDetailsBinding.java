/*
 * Wraps the inflated news detail dialog in an object whose fields point straight at its views, so
 * callers avoid repeated lookups. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind resolves every required id below the root in
 * a fixed order and wraps the two included layouts in their own bindings. It builds the object
 * only when every lookup succeeds; otherwise it throws, naming the first id that was not found.
 * All fields are final and set once, so the object reflects the view tree as it was at bind time.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.dravitro.cfpachuca.R;

/**
 * Binding for dialog_fragment_news_details, the news detail pop-up. The whole dialog scrolls: the
 * header, the news picture or its video (a player for club videos, a web view for YouTube), the
 * title, the reactions bar, the text, the share row and the comments container.
 */
public final class DialogFragmentNewsDetailsBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; svRoot holds the same reference.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Built by UserInfoLayoutBinding.bind from the root of the included header view, not from a
   * plain lookup.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivNewsPicture;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Required like every other field, so a layout without this id makes bind throw rather than
   * leave the field null.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final FrameLayout flComments;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final ImageView flyingCoin;

  /**
   * Same object as rootView, exposed under the layout's own id for the root.
   */
  @NonNull
  public final ScrollView svRoot;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private DialogFragmentNewsDetailsBinding(@NonNull ScrollView rootView,
      @NonNull UserInfoLayoutBinding header, @NonNull ImageView ivNewsPicture,
      @NonNull ImageView ivPlay, @NonNull PlayerView playerView, @NonNull WebView webView,
      @NonNull TextView tvTitle, @NonNull UserInteractionLayoutBinding userInteraction,
      @NonNull TextView tvDescription, @NonNull LinearLayout llShare, @NonNull TextView tvShare,
      @NonNull FrameLayout flComments, @NonNull RelativeLayout rlNotification,
      @NonNull ImageView flyingCoin, @NonNull ScrollView svRoot) {
    this.rootView = rootView;
    this.header = header;
    this.ivNewsPicture = ivNewsPicture;
    this.ivPlay = ivPlay;
    this.playerView = playerView;
    this.webView = webView;
    this.tvTitle = tvTitle;
    this.userInteraction = userInteraction;
    this.tvDescription = tvDescription;
    this.llShare = llShare;
    this.tvShare = tvShare;
    this.flComments = flComments;
    this.rlNotification = rlNotification;
    this.flyingCoin = flyingCoin;
    this.svRoot = svRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same object as svRoot.
    return rootView;
  }

  @NonNull
  public static DialogFragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout_ attributes from the XML, and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here so that the inflater returns the layout root itself,
    // which bind needs; a given parent still supplies the layout params.
    View root = inflater.inflate(R.layout.dialog_fragment_news_details, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentNewsDetailsBinding bind(@NonNull View rootView) {
    // The lookups run in layout order; the first view not found breaks out with its id.
    int id;
    missingId: {
      // The header id marks the root of the included layout; if the nested
      // UserInfoLayoutBinding.bind throws, that exception passes straight out of this method,
      // skipping the report at the end.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivNewsPicture;
      ImageView ivNewsPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivNewsPicture == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // Fetched as a plain View because it is only handed on to UserInfoLayoutBinding.bind, which
      // wraps the included layout's root.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      UserInteractionLayoutBinding binding_userInteraction = UserInteractionLayoutBinding.bind(userInteraction);

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.llShare;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.flComments;
      FrameLayout flComments = ViewBindings.findChildViewById(rootView, id);
      if (flComments == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      // The field is named flyingCoin but the resource id is flying_coin.
      id = R.id.flying_coin;
      ImageView flyingCoin = ViewBindings.findChildViewById(rootView, id);
      if (flyingCoin == null) {
        break missingId;
      }

      // The root is the view passed in, so it needs no lookup; a root that is not a ScrollView
      // throws ClassCastException here.
      ScrollView svRoot = (ScrollView) rootView;

      // rootView is cast again for the private field, so rootView and svRoot end up referring to
      // one object.
      return new DialogFragmentNewsDetailsBinding((ScrollView) rootView, binding_header,
          ivNewsPicture, ivPlay, playerView, webView, tvTitle, binding_userInteraction,
          tvDescription, llShare, tvShare, flComments, rlNotification, flyingCoin, svRoot);
    }
    // Reached only after a break, so id holds the last value assigned; for example, if tvTitle is
    // absent and the five lookups before it succeeded, id is R.id.tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:id/tvTitle for the example
    // above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
