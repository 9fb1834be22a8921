/*
 * Binds quiz_ranking_item, whose root is a ScrollView containing a decoration view, an avatar
 * image, two LinearLayouts and three text views for position, points and username. inflate
 * produces the tree and defers to bind, which resolves the seven children in a fixed order and
 * fails fast on the first absent one. The resulting holder keeps the references so callers can set
 * values without searching the tree again.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class QuizRankingItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as plain View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View decorationView;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final LinearLayout llPositionDetails;

  @NonNull
  public final LinearLayout llUsers;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvUsername;

  private QuizRankingItemBinding(@NonNull ScrollView rootView, @NonNull View decorationView,
      @NonNull ImageView ivUserAvatar, @NonNull LinearLayout llPositionDetails,
      @NonNull LinearLayout llUsers, @NonNull TextView tvPoints, @NonNull TextView tvPosition,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.decorationView = decorationView;
    this.ivUserAvatar = ivUserAvatar;
    this.llPositionDetails = llPositionDetails;
    this.llUsers = llUsers;
    this.tvPoints = tvPoints;
    this.tvPosition = tvPosition;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QuizRankingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuizRankingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ScrollView root; attaching, if asked
    // for, happens next.
    View root = inflater.inflate(R.layout.quiz_ranking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuizRankingItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips construction and goes to the error path with id still set
    // to the failed lookup.
    missingId: {
      id = R.id.decorationView;
      View decorationView = ViewBindings.findChildViewById(rootView, id);
      if (decorationView == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llPositionDetails;
      LinearLayout llPositionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llPositionDetails == null) {
        break missingId;
      }

      id = R.id.llUsers;
      LinearLayout llUsers = ViewBindings.findChildViewById(rootView, id);
      if (llUsers == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // All seven references are non-null here, matching the NonNull fields; the root must be a
      // ScrollView.
      return new QuizRankingItemBinding((ScrollView) rootView, decorationView, ivUserAvatar,
          llPositionDetails, llUsers, tvPoints, tvPosition, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resolved name of the missing id, for example the tvPoints entry if
    // only that view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
