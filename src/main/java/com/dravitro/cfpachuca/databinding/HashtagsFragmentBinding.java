/*
 * Binds the hashtags_fragment layout, exposing its results RecyclerView and its no-results
 * TextView over a RelativeLayout root. Inflation and direct binding both finish in bind, where the
 * two views are required and resolved in order.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class HashtagsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvHashtagsResults;

  @NonNull
  public final TextView tvNoResults;

  private HashtagsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvHashtagsResults, @NonNull TextView tvNoResults) {
    this.rootView = rootView;
    this.rvHashtagsResults = rvHashtagsResults;
    this.tvNoResults = tvNoResults;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HashtagsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HashtagsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout params and never lets the inflater attach.
    // Attaching is done by the explicit addView when requested.
    View root = inflater.inflate(R.layout.hashtags_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HashtagsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The RecyclerView is looked up before the text view. If both are absent, the exception
    // reports rv_hashtags_results, because the block breaks at the first miss.
    missingId: {
      id = R.id.rv_hashtags_results;
      RecyclerView rvHashtagsResults = ViewBindings.findChildViewById(rootView, id);
      if (rvHashtagsResults == null) {
        break missingId;
      }

      id = R.id.tv_no_results;
      TextView tvNoResults = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResults == null) {
        break missingId;
      }

      // Succeeds only if both views were found. The root must be a RelativeLayout, or the cast
      // throws.
      return new HashtagsFragmentBinding((RelativeLayout) rootView, rvHashtagsResults,
          tvNoResults);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
