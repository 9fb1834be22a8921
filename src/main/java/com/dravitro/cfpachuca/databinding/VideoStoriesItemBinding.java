/*
 * Wraps a video_stories_item tree whose root is a LinearLayout holding a RecyclerView, a second
 * LinearLayout and a title TextView. inflate creates the tree and calls bind. bind finds the three
 * children by id and builds the binding, or throws NullPointerException naming the first missing
 * id. The RecyclerView is only exposed here; attaching an adapter or layout manager is left to
 * callers.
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

public final class VideoStoriesItemBinding implements ViewBinding {
  /**
   * Unlike the other layouts here, this root is a LinearLayout, so getRoot and the cast in bind
   * both use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView horizontalRecycler;

  /**
   * A child LinearLayout with id stories_holder, not the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout storiesHolder;

  @NonNull
  public final TextView storiesTitle;

  private VideoStoriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView horizontalRecycler, @NonNull LinearLayout storiesHolder,
      @NonNull TextView storiesTitle) {
    this.rootView = rootView;
    this.horizontalRecycler = horizontalRecycler;
    this.storiesHolder = storiesHolder;
    this.storiesTitle = storiesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoStoriesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoStoriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the LinearLayout root instead of parent; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.video_stories_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up horizontal_recycler, stories_holder and storiesTitle in that order; the root must be
   * a LinearLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static VideoStoriesItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.horizontal_recycler;
      RecyclerView horizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecycler == null) {
        break missingId;
      }

      id = R.id.stories_holder;
      LinearLayout storiesHolder = ViewBindings.findChildViewById(rootView, id);
      if (storiesHolder == null) {
        break missingId;
      }

      id = R.id.storiesTitle;
      TextView storiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (storiesTitle == null) {
        break missingId;
      }

      // Reached only after all three children were found.
      return new VideoStoriesItemBinding((LinearLayout) rootView, horizontalRecycler, storiesHolder,
          storiesTitle);
    }
    // getResourceName yields a name such as package:id/storiesTitle, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
