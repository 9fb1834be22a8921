/*
 * Binds the fragment_quiz_ranking layout, a RelativeLayout root with 15 required child views, to
 * typed public final fields. inflate builds the tree from the layout resource, adds it to a parent
 * only if asked, and then calls bind. bind resolves each id under the root in declaration order.
 * It builds the instance only when every view is present; otherwise it throws with the resource
 * name of the first absent id.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentQuizRankingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserAvatar;

  /**
   * The view under the llBack id must be a RelativeLayout or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llMyPosition;

  @NonNull
  public final LinearLayout llMyPositionDetails;

  @NonNull
  public final LinearLayout llRecycler;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvUserRanking;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvPointsTerm;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameTerm;

  /**
   * Called only from bind; six TextView parameters sit side by side, so the order of arguments
   * there is the only thing that keeps tvPoints, tvPosition, tvTitle and the rest apart.
   */
  private FragmentQuizRankingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivUserAvatar, @NonNull RelativeLayout llBack,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llMyPosition,
      @NonNull LinearLayout llMyPositionDetails, @NonNull LinearLayout llRecycler,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvUserRanking,
      @NonNull TextView tvPoints, @NonNull TextView tvPointsTerm, @NonNull TextView tvPosition,
      @NonNull TextView tvTitle, @NonNull TextView tvUsername, @NonNull TextView tvUsernameTerm) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivUserAvatar = ivUserAvatar;
    this.llBack = llBack;
    this.llHeader = llHeader;
    this.llMyPosition = llMyPosition;
    this.llMyPositionDetails = llMyPositionDetails;
    this.llRecycler = llRecycler;
    this.progressBar = progressBar;
    this.rvUserRanking = rvUserRanking;
    this.tvPoints = tvPoints;
    this.tvPointsTerm = tvPointsTerm;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
    this.tvUsername = tvUsername;
    this.tvUsernameTerm = tvUsernameTerm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching happens through addView below,
    // and attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_quiz_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQuizRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each id is stored before its lookup, so whichever check breaks leaves id naming the view
    // that failed.
    missingId: {
      id = R.id.iv_back;
      // Assigning the generic result to ImageView inserts a cast, so a view of another class under
      // iv_back throws ClassCastException instead of the missing-view exception.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llBack;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llMyPosition;
      LinearLayout llMyPosition = ViewBindings.findChildViewById(rootView, id);
      if (llMyPosition == null) {
        break missingId;
      }

      id = R.id.llMyPositionDetails;
      LinearLayout llMyPositionDetails = ViewBindings.findChildViewById(rootView, id);
      if (llMyPositionDetails == null) {
        break missingId;
      }

      id = R.id.llRecycler;
      LinearLayout llRecycler = ViewBindings.findChildViewById(rootView, id);
      if (llRecycler == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvUserRanking;
      RecyclerView rvUserRanking = ViewBindings.findChildViewById(rootView, id);
      if (rvUserRanking == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvPointsTerm;
      TextView tvPointsTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTerm == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tvUsernameTerm;
      TextView tvUsernameTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvUsernameTerm == null) {
        break missingId;
      }

      // Reached only when all 15 lookups found a view; the cast needs the root to be a
      // RelativeLayout.
      return new FragmentQuizRankingBinding((RelativeLayout) rootView, ivBack, ivUserAvatar, llBack,
          llHeader, llMyPosition, llMyPositionDetails, llRecycler, progressBar, rvUserRanking,
          tvPoints, tvPointsTerm, tvPosition, tvTitle, tvUsername, tvUsernameTerm);
    }
    // If llHeader and tvTitle were both absent, id would still hold R.id.llHeader, because its
    // check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, and the message carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
