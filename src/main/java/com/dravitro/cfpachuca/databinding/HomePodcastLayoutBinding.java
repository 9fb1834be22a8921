/*
 * Gives typed access to a podcast card layout: its CardView root and four child views, found once
 * and held in final fields. Both inflate overloads build the view tree and pass it to bind.
 * Callers that already have the tree call bind directly. bind finds each child by id beneath the
 * root, then either builds the holder or throws, naming the first id it could not find.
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

public final class HomePodcastLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View center;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView podcastDate;

  @NonNull
  public final TextView podcastTitle;

  private HomePodcastLayoutBinding(@NonNull CardView rootView, @NonNull View center,
      @NonNull ImageView image, @NonNull TextView podcastDate, @NonNull TextView podcastTitle) {
    this.rootView = rootView;
    this.center = center;
    this.image = image;
    this.podcastDate = podcastDate;
    this.podcastTitle = podcastTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePodcastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached, so the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePodcastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive layout params from it without
    // adding the view. Attaching is left to the check below, so bind always receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.home_podcast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePodcastLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.center;
      View center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.podcast_date;
      TextView podcastDate = ViewBindings.findChildViewById(rootView, id);
      if (podcastDate == null) {
        break missingId;
      }

      id = R.id.podcast_title;
      TextView podcastTitle = ViewBindings.findChildViewById(rootView, id);
      if (podcastTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // ClassCastException.
      return new HomePodcastLayoutBinding((CardView) rootView, center, image, podcastDate,
          podcastTitle);
    }
    // Reached only through a break. If center and image were both absent, id still holds center's
    // id, because lookup stopped at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
