/*
 * Binds a CardView-rooted layout to its image, its header text and a small layout holding a label
 * text. inflate creates the view tree and forwards it to bind. bind finds the four children by id
 * in order and throws a NullPointerException naming the first that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomeLinkingGameLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llNewLayout;

  @NonNull
  public final TextView newTxt;

  @NonNull
  public final TextView tvHeader;

  private HomeLinkingGameLayoutBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull LinearLayout llNewLayout, @NonNull TextView newTxt, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.image = image;
    this.llNewLayout = llNewLayout;
    this.newTxt = newTxt;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLinkingGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLinkingGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; adding it afterwards requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_linking_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLinkingGameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so a break leaves it on the missing view's id.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_new_layout;
      LinearLayout llNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llNewLayout == null) {
        break missingId;
      }

      id = R.id.new_txt;
      TextView newTxt = ViewBindings.findChildViewById(rootView, id);
      if (newTxt == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the root must be a CardView for the cast.
      return new HomeLinkingGameLayoutBinding((CardView) rootView, image, llNewLayout, newTxt,
          tvHeader);
    }
    // Example: if image is found but ll_new_layout is not, id is R.id.ll_new_layout and the
    // message ends with its resource name; later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
