/*
 * Binds the video news card. inflate builds news_youtube_item and passes the tree to bind, which
 * finds the thumbnail, date and title views. bind wraps the included reactions bar in
 * UserInteractionLayoutBinding, the full-size variant rather than the compact one the small card
 * uses. Callers fill the public fields after binding, and getRoot returns the CardView to add to a
 * list or parent. The first missing id aborts with a NullPointerException carrying its resource
 * name.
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
 * News card for a YouTube video (news_youtube_item): the thumbnail, date, title and the
 * included reactions bar.
 */
public final class NewsYoutubeItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding for the included bar. Its views are reached through this object, not as fields
   * of the card.
   */
  @NonNull
  public final UserInteractionLayoutBinding userInteraction;

  /**
   * Private: bind() is the only caller and passes only views that were all found.
   */
  private NewsYoutubeItemBinding(@NonNull CardView rootView, @NonNull ImageView ivPicture,
      @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull UserInteractionLayoutBinding userInteraction) {
    this.rootView = rootView;
    this.ivPicture = ivPicture;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.userInteraction = userInteraction;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsYoutubeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the card is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsYoutubeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind() always gets the
    // inflated root whether or not the view ends up in the parent.
    View root = inflater.inflate(R.layout.news_youtube_item, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsYoutubeItemBinding bind(@NonNull View rootView) {
    // The shape of this method follows the generated bindings rather than hand-written style.
    int id;
    // Searches run in field order. A missing view ends the block with id still naming it.
    missingId: {
      id = R.id.ivPicture;
      ImageView ivPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivPicture == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.userInteraction;
      // Found as a plain View and handed to the nested binding. That binding checks the bar's own
      // children and throws with their id if one is absent.
      View userInteraction = ViewBindings.findChildViewById(rootView, id);
      if (userInteraction == null) {
        break missingId;
      }
      UserInteractionLayoutBinding binding_userInteraction =
          UserInteractionLayoutBinding.bind(userInteraction);

      // Every view was found. The cast requires the layout root to be a CardView.
      return new NewsYoutubeItemBinding((CardView) rootView, ivPicture, tvDate, tvTitle,
          binding_userInteraction);
    }
    // Same message format as the other bindings, so a broken layout reads the same everywhere.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
