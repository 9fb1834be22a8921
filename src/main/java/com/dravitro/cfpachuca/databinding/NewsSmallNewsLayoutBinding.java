/*
 * Turns the inflated news_small_news_layout tree into typed fields. inflate builds the tree and
 * hands it to bind, which looks up each required child by id and passes the included reactions bar
 * on to UserInteractionSmallNewsLayoutBinding.bind. The binding holds no state beyond the views it
 * found, so each inflated card gets its own instance. A missing view stops binding with a
 * NullPointerException that names its id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Compact news card (news_small_news_layout): a picture, the title and the small reactions bar.
 */
public final class NewsSmallNewsLayoutBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(). It is typed as CardView because bind() casts the
   * layout root to that class.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bound with UserInteractionSmallNewsLayoutBinding, the compact variant of the bar.
   */
  @NonNull
  public final UserInteractionSmallNewsLayoutBinding userInteraction;

  /**
   * Private so that instances come only from bind(), which passes views it has already checked to
   * be non-null.
   */
  private NewsSmallNewsLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvTitle, @NonNull UserInteractionSmallNewsLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvTitle = tvTitle;
    this.userInteraction = userInteraction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSmallNewsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSmallNewsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params are used, but the view joins the parent only after inflation.
    View root = inflater.inflate(R.layout.news_small_news_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSmallNewsLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so that a failure can name the view.
    int id;
    // The labelled block lets every failed lookup jump to the same error report below.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // Found as a plain View because it is the root of the included bar. That bar's own children
      // are bound by the nested binding below, not here.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      // The nested bind runs the same checks on the included layout. If a child is missing there,
      // the exception is thrown from inside this call and names that child's id, not
      // userInteraction.
      UserInteractionSmallNewsLayoutBinding binding_userInteraction =
          UserInteractionSmallNewsLayoutBinding.bind(userInteraction);

      // Only a complete set of views gets this far, so no field of the binding is ever null.
      return new NewsSmallNewsLayoutBinding((CardView) rootView, ivPicture, tvTitle,
          binding_userInteraction);
    }
    // Turns the numeric id into package:id/name for the message; an id without a resource entry
    // would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
