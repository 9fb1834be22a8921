/*
 * Holds direct references to the views of the fragment_media_by_hashtag layout, so callers do not
 * repeat findViewById calls. Either inflate overload creates the view tree and hands its root to
 * bind. bind looks up the seven required child views and builds the binding through the private
 * constructor only when all of them are present. A missing child aborts with a
 * NullPointerException naming its resource, so a returned binding never holds a null view.
 * Instances keep no state beyond these final references.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Views of fragment_media_by_hashtag: the hashtag and post count in the header, the media grid
 * and the loading and no-result states.
 */
public final class FragmentMediaByHashtagBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as RelativeLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvNoResults;

  @NonNull
  public final TextView tvTag;

  private FragmentMediaByHashtagBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlNotification,
      @NonNull RecyclerView rvMedia, @NonNull TextView tvCount, @NonNull TextView tvNoResults,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.rvMedia = rvMedia;
    this.tvCount = tvCount;
    this.tvNoResults = tvNoResults;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, not a child or a parent of it.
    return rootView;
  }

  @NonNull
  public static FragmentMediaByHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the root, so the layout_*
    // attributes on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaByHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so bind() always gets the
    // inflated root whether or not the view ends up in the parent.
    View root = inflater.inflate(R.layout.fragment_media_by_hashtag, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked for attachment, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaByHashtagBinding bind(@NonNull View rootView) {
    // The shape of this method follows the generated bindings rather than hand-written style.
    int id;
    // Searches run in field order. A missing view ends the block with id still naming it.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rvMedia;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvNoResults;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Every view was found. The cast requires the layout root to be a RelativeLayout.
      return new FragmentMediaByHashtagBinding((RelativeLayout) rootView, ivBack, progressBar,
          rlNotification, rvMedia, tvCount, tvNoResults, tvTag);
    }
    // Same message format as the other bindings, so a broken layout reads the same everywhere.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacked tvCount, the first four lookups succeed, id is left at
    // R.id.tvCount and the message ends in id/tvCount. tvNoResults and tvTag are never checked, so
    // several missing views surface one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
