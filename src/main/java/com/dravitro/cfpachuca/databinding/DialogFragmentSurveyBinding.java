/*
 * Binds the views of the dialog_fragment_survey layout to eleven typed final fields, so callers
 * reach each child without findViewById. inflate creates the view tree from the layout resource
 * and always ends in bind. bind looks up every child by ID in a fixed order and throws on the
 * first one not found. Only when all eleven are present does it cast the root to RelativeLayout
 * and call the private constructor, so every public field of a returned instance is set.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class DialogFragmentSurveyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnNextPage;

  @NonNull
  public final AppCompatImageView ivBottomPlaceholder;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivTopPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final RelativeLayout rlUpperLayout;

  @NonNull
  public final RecyclerView rvSurveyAnswers;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvSurveyQuestion;

  @NonNull
  public final TextView tvTotalPagesNumber;

  private DialogFragmentSurveyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnNextPage, @NonNull AppCompatImageView ivBottomPlaceholder,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivTopPlaceholder,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressHolder,
      @NonNull RelativeLayout rlUpperLayout, @NonNull RecyclerView rvSurveyAnswers,
      @NonNull TextView tvPageNumber, @NonNull TextView tvSurveyQuestion,
      @NonNull TextView tvTotalPagesNumber) {
    this.rootView = rootView;
    this.btnNextPage = btnNextPage;
    this.ivBottomPlaceholder = ivBottomPlaceholder;
    this.ivClose = ivClose;
    this.ivTopPlaceholder = ivTopPlaceholder;
    this.progressBar = progressBar;
    this.progressHolder = progressHolder;
    this.rlUpperLayout = rlUpperLayout;
    this.rvSurveyAnswers = rvSurveyAnswers;
    this.tvPageNumber = tvPageNumber;
    this.tvSurveyQuestion = tvSurveyQuestion;
    this.tvTotalPagesNumber = tvTotalPagesNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; with a null parent the inflater has no parent to
    // build the root's layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the new root instead of parent. Parent is still used to
    // generate the root's layout params, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind must receive the layout's own root, because it casts that view to RelativeLayout and
    // searches its children.
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSurveyBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left by break it holds exactly the ID that
    // returned null.
    int id;
    // Labeled block: any break skips the return and jumps to the error code, giving one shared
    // failure path for all eleven lookups.
    missingId: {
      id = R.id.btnNextPage;
      // findChildViewById is generic, so the result is typed by the target variable; it returns
      // null when no child of rootView carries the ID.
      AppCompatButton btnNextPage = ViewBindings.findChildViewById(rootView, id);
      if (btnNextPage == null) {
        break missingId;
      }

      id = R.id.ivBottomPlaceholder;
      AppCompatImageView ivBottomPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivTopPlaceholder;
      AppCompatImageView ivTopPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPlaceholder == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_holder;
      LinearLayout progressHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressHolder == null) {
        break missingId;
      }

      id = R.id.rl_upper_layout;
      RelativeLayout rlUpperLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlUpperLayout == null) {
        break missingId;
      }

      id = R.id.rvSurveyAnswers;
      RecyclerView rvSurveyAnswers = ViewBindings.findChildViewById(rootView, id);
      if (rvSurveyAnswers == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tvSurveyQuestion;
      TextView tvSurveyQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyQuestion == null) {
        break missingId;
      }

      id = R.id.tv_total_pages_number;
      TextView tvTotalPagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPagesNumber == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The cast throws ClassCastException if the
      // passed root is not a RelativeLayout.
      return new DialogFragmentSurveyBinding((RelativeLayout) rootView, btnNextPage,
          ivBottomPlaceholder, ivClose, ivTopPlaceholder, progressBar, progressHolder, rlUpperLayout,
          rvSurveyAnswers, tvPageNumber, tvSurveyQuestion, tvTotalPagesNumber);
    }
    // Turns the numeric ID into its resource name, such as one ending in id/tv_page_number, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so bind and both inflate overloads declare no
    // throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
