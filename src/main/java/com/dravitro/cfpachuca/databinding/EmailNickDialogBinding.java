/*
 * Binds the email_nick_dialog layout, a RelativeLayout root containing a done button, a nickname
 * card, an email image, an image holder, an AutoCompleteTextView for the nickname, a progress bar,
 * a notification container and three text views. inflate builds the tree, optionally adds it to a
 * parent, and defers to bind. bind resolves the ten children one by one in a fixed order. It
 * either returns them all in one immutable binding or throws, naming the first id it could not
 * find.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class EmailNickDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final CardView cardViewNickname;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final LinearLayout llImageHolderLayout;

  /**
   * An AutoCompleteTextView, so the layout's nickAutoCompleteView must be of that type for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final AutoCompleteTextView nickAutoCompleteView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlSplashScreenMessageNotification;

  @NonNull
  public final TextView tvNickInfo;

  @NonNull
  public final TextView tvNickTitle;

  @NonNull
  public final TextView tvX;

  /**
   * Private and called only from bind after all ten lookups succeed, so each field is set once and
   * is non-null.
   */
  private EmailNickDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull CardView cardViewNickname,
      @NonNull ImageView imgEmail, @NonNull LinearLayout llImageHolderLayout,
      @NonNull AutoCompleteTextView nickAutoCompleteView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rlSplashScreenMessageNotification, @NonNull TextView tvNickInfo,
      @NonNull TextView tvNickTitle, @NonNull TextView tvX) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cardViewNickname = cardViewNickname;
    this.imgEmail = imgEmail;
    this.llImageHolderLayout = llImageHolderLayout;
    this.nickAutoCompleteView = nickAutoCompleteView;
    this.progressBar = progressBar;
    this.rlSplashScreenMessageNotification = rlSplashScreenMessageNotification;
    this.tvNickInfo = tvNickInfo;
    this.tvNickTitle = tvNickTitle;
    this.tvX = tvX;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailNickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailNickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; passing the parent here only lets it derive layout
    // params, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.email_nick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailNickDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the id that came
    // back null.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.card_view_nickname;
      CardView cardViewNickname = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNickname == null) {
        break missingId;
      }

      id = R.id.img_email;
      ImageView imgEmail = ViewBindings.findChildViewById(rootView, id);
      if (imgEmail == null) {
        break missingId;
      }

      id = R.id.ll_image_holder_layout;
      LinearLayout llImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolderLayout == null) {
        break missingId;
      }

      // The id is camel-cased like some others here and snake-cased like the rest, so each lookup
      // must use the id exactly as the layout declares it.
      id = R.id.nickAutoCompleteView;
      AutoCompleteTextView nickAutoCompleteView = ViewBindings.findChildViewById(rootView, id);
      if (nickAutoCompleteView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Lookup order only affects which id is reported when several are missing; e.g. if both
      // progress_bar and tvX are absent, the error names progress_bar.
      id = R.id.rlSplashScreenMessageNotification;
      RelativeLayout rlSplashScreenMessageNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlSplashScreenMessageNotification == null) {
        break missingId;
      }

      id = R.id.tvNickInfo;
      TextView tvNickInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNickInfo == null) {
        break missingId;
      }

      id = R.id.tvNickTitle;
      TextView tvNickTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNickTitle == null) {
        break missingId;
      }

      id = R.id.tvX;
      TextView tvX = ViewBindings.findChildViewById(rootView, id);
      if (tvX == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the arguments follow the constructor's order, not
      // the lookup variables' names, so reordering either side silently swaps same-typed views.
      return new EmailNickDialogBinding((RelativeLayout) rootView, btnDone, cardViewNickname,
          imgEmail, llImageHolderLayout, nickAutoCompleteView, progressBar,
          rlSplashScreenMessageNotification, tvNickInfo, tvNickTitle, tvX);
    }
    // Reached only via break; getResourceName gives the readable name of the failed id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
