/*
 * Holds typed references to a poll card's CardView root and seven views inside it: two
 * LinearLayouts, an ImageView, three TextViews and a RelativeLayout. A binding is created either
 * by inflate, which builds the tree from the poll layout and forwards to bind, or by bind on a
 * tree the caller already has. bind searches beneath the root for each id in turn. All seven must
 * exist, and the first absent one stops construction with an exception naming it.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomePollLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout anwserHolder;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final LinearLayout llNewLayout;

  @NonNull
  public final TextView newTxt;

  @NonNull
  public final TextView pollHeader;

  @NonNull
  public final TextView pollTitle;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Private so that instances come only from bind, after every child has been found; the fields
   * are final and never reassigned.
   */
  private HomePollLayoutBinding(@NonNull CardView rootView, @NonNull LinearLayout anwserHolder,
      @NonNull ImageView imgBackground, @NonNull LinearLayout llNewLayout,
      @NonNull TextView newTxt, @NonNull TextView pollHeader, @NonNull TextView pollTitle,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.anwserHolder = anwserHolder;
    this.imgBackground = imgBackground;
    this.llNewLayout = llNewLayout;
    this.newTxt = newTxt;
    this.pollHeader = pollHeader;
    this.pollTitle = pollTitle;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so nothing is
    // attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_poll_layout, parent, false);
    // parent is read only when this is true, because attaching happens here rather than inside the
    // inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePollLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, so if anwser_holder and rlContent were both absent, only
      // anwser_holder would be reported.
      id = R.id.anwser_holder;
      LinearLayout anwserHolder = ViewBindings.findChildViewById(rootView, id);
      if (anwserHolder == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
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

      id = R.id.poll_header;
      TextView pollHeader = ViewBindings.findChildViewById(rootView, id);
      if (pollHeader == null) {
        break missingId;
      }

      id = R.id.poll_title;
      TextView pollTitle = ViewBindings.findChildViewById(rootView, id);
      if (pollTitle == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Needs the layout root to be a CardView; any other root type throws ClassCastException at
      // this cast.
      return new HomePollLayoutBinding((CardView) rootView, anwserHolder, imgBackground,
          llNewLayout, newTxt, pollHeader, pollTitle, rlContent);
    }
    // Reached only through a break, with id still set to the failing lookup. getResourceName gives
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
