/*
 * Binds the views of the fragment_link_game_dialog layout to typed final fields so callers can
 * reach them without repeated lookups. inflate builds the view tree from the layout and hands its
 * root to bind. bind looks up each required child by id in a fixed order, then either builds an
 * instance holding all of them or throws naming the first one it could not find. The instance
 * keeps no other state, and getRoot returns the inflated root that callers place on screen. bind
 * can also be called directly on a tree inflated elsewhere, as long as its root is a
 * RelativeLayout holding all twenty-five looked-up children.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Instances can only come from bind, because the constructor is private; all fields are final and
 * set once.
 */
public final class FragmentLinkGameDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed to callers only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View centerView;

  @NonNull
  public final TextView downTermFirst;

  @NonNull
  public final TextView downTermSecond;

  @NonNull
  public final TextView downTermThird;

  @NonNull
  public final ImageView imgDownArrow;

  @NonNull
  public final ImageView imgUpArrow;

  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayout llDownTermFirst;

  @NonNull
  public final LinearLayout llDownTermSecond;

  @NonNull
  public final LinearLayout llDownTermThird;

  @NonNull
  public final LinearLayout llUpTermFirst;

  @NonNull
  public final LinearLayout llUpTermSecond;

  @NonNull
  public final LinearLayout llUpTermThird;

  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final ProgressBar progressBarCircularFixed;

  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final RelativeLayout rlLinkingLayout;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child, so both
   * fields point at one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTotalPagesNumber;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView upTermFirst;

  @NonNull
  public final TextView upTermSecond;

  @NonNull
  public final TextView upTermThird;

  /**
   * Only stores references; bind has already checked every argument for null, so nothing is
   * validated here.
   */
  private FragmentLinkGameDialogBinding(@NonNull RelativeLayout rootView, @NonNull View centerView,
      @NonNull TextView downTermFirst, @NonNull TextView downTermSecond,
      @NonNull TextView downTermThird, @NonNull ImageView imgDownArrow,
      @NonNull ImageView imgUpArrow, @NonNull AppCompatImageView ivBackground,
      @NonNull AppCompatImageView ivClose, @NonNull LinearLayout llDownTermFirst,
      @NonNull LinearLayout llDownTermSecond, @NonNull LinearLayout llDownTermThird,
      @NonNull LinearLayout llUpTermFirst, @NonNull LinearLayout llUpTermSecond,
      @NonNull LinearLayout llUpTermThird, @NonNull ProgressBar progressBarCircular,
      @NonNull ProgressBar progressBarCircularFixed, @NonNull LinearLayout progressHolder,
      @NonNull RelativeLayout rlLinkingLayout, @NonNull RelativeLayout root,
      @NonNull TextView tvPageNumber, @NonNull TextView tvTime,
      @NonNull TextView tvTotalPagesNumber, @NonNull TextView tvTutorial,
      @NonNull TextView upTermFirst, @NonNull TextView upTermSecond,
      @NonNull TextView upTermThird) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.downTermFirst = downTermFirst;
    this.downTermSecond = downTermSecond;
    this.downTermThird = downTermThird;
    this.imgDownArrow = imgDownArrow;
    this.imgUpArrow = imgUpArrow;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.llDownTermFirst = llDownTermFirst;
    this.llDownTermSecond = llDownTermSecond;
    this.llDownTermThird = llDownTermThird;
    this.llUpTermFirst = llUpTermFirst;
    this.llUpTermSecond = llUpTermSecond;
    this.llUpTermThird = llUpTermThird;
    this.progressBarCircular = progressBarCircular;
    this.progressBarCircularFixed = progressBarCircularFixed;
    this.progressHolder = progressHolder;
    this.rlLinkingLayout = rlLinkingLayout;
    this.root = root;
    this.tvPageNumber = tvPageNumber;
    this.tvTime = tvTime;
    this.tvTotalPagesNumber = tvTotalPagesNumber;
    this.tvTutorial = tvTutorial;
    this.upTermFirst = upTermFirst;
    this.upTermSecond = upTermSecond;
    this.upTermThird = upTermThird;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; attaching happens
    // below through addView, which keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_link_game_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the layout lacks any required id, so a layout edit that drops or renames a view
    // surfaces here at inflation time.
    return bind(root);
  }

  @NonNull
  public static FragmentLinkGameDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A successful lookup falls through to the next one and finally to the return; a failed one
    // breaks out of this block with id still set to the view that failed, so the code after the
    // block can name it.
    missingId: {
      // findChildViewById searches inside rootView's children, so rootView itself never matches.
      // The order of lookups decides which id is reported when several are absent: if both ivClose
      // and tvTime are missing, the break at ivClose happens first, and only ivClose is named.
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.downTermFirst;
      TextView downTermFirst = ViewBindings.findChildViewById(rootView, id);
      if (downTermFirst == null) {
        break missingId;
      }

      id = R.id.downTermSecond;
      TextView downTermSecond = ViewBindings.findChildViewById(rootView, id);
      if (downTermSecond == null) {
        break missingId;
      }

      id = R.id.downTermThird;
      TextView downTermThird = ViewBindings.findChildViewById(rootView, id);
      if (downTermThird == null) {
        break missingId;
      }

      id = R.id.img_down_arrow;
      ImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgDownArrow == null) {
        break missingId;
      }

      id = R.id.img_up_arrow;
      ImageView imgUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgUpArrow == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      AppCompatImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llDownTermFirst;
      LinearLayout llDownTermFirst = ViewBindings.findChildViewById(rootView, id);
      if (llDownTermFirst == null) {
        break missingId;
      }

      id = R.id.llDownTermSecond;
      LinearLayout llDownTermSecond = ViewBindings.findChildViewById(rootView, id);
      if (llDownTermSecond == null) {
        break missingId;
      }

      id = R.id.llDownTermThird;
      LinearLayout llDownTermThird = ViewBindings.findChildViewById(rootView, id);
      if (llDownTermThird == null) {
        break missingId;
      }

      id = R.id.llUpTermFirst;
      LinearLayout llUpTermFirst = ViewBindings.findChildViewById(rootView, id);
      if (llUpTermFirst == null) {
        break missingId;
      }

      id = R.id.llUpTermSecond;
      LinearLayout llUpTermSecond = ViewBindings.findChildViewById(rootView, id);
      if (llUpTermSecond == null) {
        break missingId;
      }

      id = R.id.llUpTermThird;
      LinearLayout llUpTermThird = ViewBindings.findChildViewById(rootView, id);
      if (llUpTermThird == null) {
        break missingId;
      }

      id = R.id.progressBarCircular;
      ProgressBar progressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircular == null) {
        break missingId;
      }

      id = R.id.progressBarCircularFixed;
      ProgressBar progressBarCircularFixed = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircularFixed == null) {
        break missingId;
      }

      id = R.id.progress_holder;
      LinearLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      id = R.id.rl_linking_layout;
      RelativeLayout rlLinkingLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkingLayout == null) {
        break missingId;
      }

      // No lookup here: the root view is used directly, and the cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_total_pages_number;
      TextView tvTotalPagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPagesNumber == null) {
        break missingId;
      }

      id = R.id.tvTutorial;
      TextView tvTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorial == null) {
        break missingId;
      }

      id = R.id.upTermFirst;
      TextView upTermFirst = ViewBindings.findChildViewById(rootView, id);
      if (upTermFirst == null) {
        break missingId;
      }

      id = R.id.upTermSecond;
      TextView upTermSecond = ViewBindings.findChildViewById(rootView, id);
      if (upTermSecond == null) {
        break missingId;
      }

      id = R.id.upTermThird;
      TextView upTermThird = ViewBindings.findChildViewById(rootView, id);
      if (upTermThird == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the same root object fills both the
      // private rootView and the public root field.
      return new FragmentLinkGameDialogBinding((RelativeLayout) rootView, centerView, downTermFirst,
          downTermSecond, downTermThird, imgDownArrow, imgUpArrow, ivBackground, ivClose,
          llDownTermFirst, llDownTermSecond, llDownTermThird, llUpTermFirst, llUpTermSecond,
          llUpTermThird, progressBarCircular, progressBarCircularFixed, progressHolder,
          rlLinkingLayout, root, tvPageNumber, tvTime, tvTotalPagesNumber, tvTutorial, upTermFirst,
          upTermSecond, upTermThird);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:id/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that catch only other
    // exception types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
