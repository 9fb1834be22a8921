/*
 * Binds a layout rooted in a LinearLayout to a horizontal RecyclerView and a TextView, so callers
 * fill them without repeated lookups. The inflate overloads create the tree and forward it to
 * bind. bind checks both children beneath the root and either builds the holder or throws a
 * NullPointerException naming the absent id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HomeTikTokLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecycler;

  @NonNull
  public final TextView videoStoriesNewTxt;

  private HomeTikTokLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalRecycler, @NonNull TextView videoStoriesNewTxt) {
    this.rootView = rootView;
    this.horizontalRecycler = horizontalRecycler;
    this.videoStoriesNewTxt = videoStoriesNewTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTikTokLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTikTokLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without adding the view, so attaching
    // happens only through the branch below.
    View root = inflater.inflate(R.layout.home_tik_tok_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTikTokLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // horizontal_recycler is checked before video_stories_new_txt, so it is the one named if
      // both are missing.
      id = R.id.horizontal_recycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.video_stories_new_txt;
      TextView videoStoriesNewTxt = ViewBindings.findChildViewById(rootView, id);
      if (videoStoriesNewTxt == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException.
      return new HomeTikTokLayoutBinding((LinearLayout) rootView, horizontalRecycler,
          videoStoriesNewTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing id is converted to its full resource name so the exception identifies the
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
