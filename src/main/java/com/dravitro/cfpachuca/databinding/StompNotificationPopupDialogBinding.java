/*
 * Holds typed references to the seven child views of the stomp_notification_popup_dialog layout,
 * whose root is a CardView: two AppCompatButtons, an ImageView, two RelativeLayout groups and two
 * TextViews. inflate builds the layout from the resource and hands it to bind, and bind also
 * accepts a view inflated elsewhere. Only when every child is found, in a fixed order, does bind
 * call the private constructor, so an instance always has all fields set.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class StompNotificationPopupDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnGameSettings;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final RelativeLayout cardViewChangeEmail;

  @NonNull
  public final ImageView imgLogoLive;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  private StompNotificationPopupDialogBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnGameSettings, @NonNull AppCompatButton btnOk,
      @NonNull RelativeLayout cardViewChangeEmail, @NonNull ImageView imgLogoLive,
      @NonNull RelativeLayout rlNotification, @NonNull TextView tvInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnGameSettings = btnGameSettings;
    this.btnOk = btnOk;
    this.cardViewChangeEmail = cardViewChangeEmail;
    this.imgLogoLive = imgLogoLive;
    this.rlNotification = rlNotification;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StompNotificationPopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StompNotificationPopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means root is the inflated CardView. Attaching is done separately, so the binding
    // wraps the dialog content rather than the parent.
    View root = inflater.inflate(R.layout.stomp_notification_popup_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StompNotificationPopupDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnGameSettings;
      // A lookup miss and a view of the wrong class fail differently: null breaks out below, while
      // a wrong class throws ClassCastException at this assignment.
      AppCompatButton btnGameSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnGameSettings == null) {
        break missingId;
      }

      id = R.id.btnOk;
      AppCompatButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.card_view_change_email;
      RelativeLayout cardViewChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChangeEmail == null) {
        break missingId;
      }

      id = R.id.img_logo_live;
      ImageView imgLogoLive = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoLive == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a CardView is reported only after all
      // seven children are found.
      return new StompNotificationPopupDialogBinding((CardView) rootView, btnGameSettings, btnOk,
          cardViewChangeEmail, imgLogoLive, rlNotification, tvInfo, tvTitle);
    }
    // For instance, if btnOk is absent, the first lookup passes, id is left at btnOk, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
