/*
 * Holds typed references to the views of the player info dialog layout. The inflate overloads
 * inflate the layout without attaching it, add it to the parent only when asked, and then pass the
 * root to bind. bind checks nine child IDs in turn, wraps the included header in its own binding,
 * and throws naming the first ID not found. On success every field is final and non-null.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentPlayerInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView countryIcon;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final LinearLayout detailsHolder;

  /**
   * The same nested binding type as the header in the place-bet dialog binding, so both dialogs
   * reach the user info views the same way.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout playerHolder;

  @NonNull
  public final TextView playerName;

  @NonNull
  public final TextView position;

  private FragmentPlayerInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView countryIcon, @NonNull TextView countryName,
      @NonNull LinearLayout detailsHolder, @NonNull UserInfoLayoutBinding header,
      @NonNull ImageView image, @NonNull TextView number, @NonNull LinearLayout playerHolder,
      @NonNull TextView playerName, @NonNull TextView position) {
    this.rootView = rootView;
    this.countryIcon = countryIcon;
    this.countryName = countryName;
    this.detailsHolder = detailsHolder;
    this.header = header;
    this.image = image;
    this.number = number;
    this.playerHolder = playerHolder;
    this.playerName = playerName;
    this.position = position;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_player_info_dialog, parent, false);
    // As in the place-bet binding, attachToParent true requires a non-null parent, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast at the return fails otherwise, even when all IDs are
   * present.
   */
  @NonNull
  public static FragmentPlayerInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.country_icon;
      ImageView countryIcon = ViewBindings.findChildViewById(rootView, id);
      if (countryIcon == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.details_holder;
      LinearLayout detailsHolder = ViewBindings.findChildViewById(rootView, id);
      if (detailsHolder == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View and handed to UserInfoLayoutBinding.bind, so header exposes the
      // included layout's own views.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.player_holder;
      LinearLayout playerHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerHolder == null) {
        break missingId;
      }

      id = R.id.player_name;
      TextView playerName = ViewBindings.findChildViewById(rootView, id);
      if (playerName == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed, so no argument is null.
      return new FragmentPlayerInfoDialogBinding((LinearLayout) rootView, countryIcon, countryName,
          detailsHolder, binding_header, image, number, playerHolder, playerName, position);
    }
    // Lookups stop at the first failure, so if number and position are both absent, id still holds
    // R.id.number and only number is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
