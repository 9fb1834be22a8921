/*
 * Holds typed references to the 20 required child views of the fragment_quiz_game_dialog layout,
 * with a RelativeLayout as root. inflate builds the tree and passes it to bind. bind looks up each
 * id under the root in a fixed order and either returns a fully populated instance or throws,
 * naming the first missing id. No field can be null after construction, because bind reaches the
 * constructor only after every lookup has succeeded.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentQuizGameDialogBinding implements ViewBinding {
  /**
   * The top view of the layout, reached through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Five fields are typed AppCompatImageView, so the layout's views under these ids must be that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgClose;

  @NonNull
  public final AppCompatImageView imgRibbonBackground;

  @NonNull
  public final AppCompatImageView imgStreak;

  @NonNull
  public final AppCompatImageView ivQuestionBg;

  /**
   * Two separate ProgressBar references; bind requires both ids, so neither can be dropped from
   * the layout without changing this class.
   */
  @NonNull
  public final ProgressBar progressBarCircular;

  @NonNull
  public final ProgressBar progressBarCircularFixed;

  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final RelativeLayout rlStreakLayout;

  @NonNull
  public final RelativeLayout rlUpperLayout;

  @NonNull
  public final RecyclerView rvAnswersRecycler;

  @NonNull
  public final TextView tvCorrectAnswersNumber;

  @NonNull
  public final TextView tvCorrectAnswersStatic;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvStreak;

  @NonNull
  public final TextView tvStreakStatic;

  @NonNull
  public final TextView tvTotalPagesNumber;

  /**
   * Declared as plain View, so a view of any type under the viewAlpha id satisfies bind.
   */
  @NonNull
  public final View viewAlpha;

  /**
   * Private, so bind is the only way to get an instance; swapping two same-typed arguments, such
   * as two of the TextViews, would still compile but would wire the wrong views.
   */
  private FragmentQuizGameDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgClose,
      @NonNull AppCompatImageView imgRibbonBackground, @NonNull AppCompatImageView imgStreak,
      @NonNull AppCompatImageView ivQuestionBg, @NonNull ProgressBar progressBarCircular,
      @NonNull ProgressBar progressBarCircularFixed, @NonNull LinearLayout progressHolder,
      @NonNull RelativeLayout rlStreakLayout, @NonNull RelativeLayout rlUpperLayout,
      @NonNull RecyclerView rvAnswersRecycler, @NonNull TextView tvCorrectAnswersNumber,
      @NonNull TextView tvCorrectAnswersStatic, @NonNull TextView tvPageNumber,
      @NonNull TextView tvProgress, @NonNull TextView tvQuestion, @NonNull TextView tvStreak,
      @NonNull TextView tvStreakStatic, @NonNull TextView tvTotalPagesNumber,
      @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgClose = imgClose;
    this.imgRibbonBackground = imgRibbonBackground;
    this.imgStreak = imgStreak;
    this.ivQuestionBg = ivQuestionBg;
    this.progressBarCircular = progressBarCircular;
    this.progressBarCircularFixed = progressBarCircularFixed;
    this.progressHolder = progressHolder;
    this.rlStreakLayout = rlStreakLayout;
    this.rlUpperLayout = rlUpperLayout;
    this.rvAnswersRecycler = rvAnswersRecycler;
    this.tvCorrectAnswersNumber = tvCorrectAnswersNumber;
    this.tvCorrectAnswersStatic = tvCorrectAnswersStatic;
    this.tvPageNumber = tvPageNumber;
    this.tvProgress = tvProgress;
    this.tvQuestion = tvQuestion;
    this.tvStreak = tvStreak;
    this.tvStreakStatic = tvStreakStatic;
    this.tvTotalPagesNumber = tvTotalPagesNumber;
    this.viewAlpha = viewAlpha;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView below adds the root only when asked, so both cases
    // take one path through bind, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_quiz_game_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentQuizGameDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so a break carries exactly the id that failed;
    // moving an assignment after its lookup would report the previous view instead.
    missingId: {
      id = R.id.img_background;
      // findChildViewById is generic, so assigning its result to this type inserts a cast: a view
      // of the wrong class under this id throws ClassCastException rather than the missing-view
      // exception.
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_ribbon_background;
      AppCompatImageView imgRibbonBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgRibbonBackground == null) {
        break missingId;
      }

      id = R.id.img_streak;
      AppCompatImageView imgStreak = ViewBindings.findChildViewById(rootView, id);
      if (imgStreak == null) {
        break missingId;
      }

      id = R.id.ivQuestionBg;
      AppCompatImageView ivQuestionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionBg == null) {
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

      id = R.id.rl_streak_layout;
      RelativeLayout rlStreakLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlStreakLayout == null) {
        break missingId;
      }

      id = R.id.rl_upper_layout;
      RelativeLayout rlUpperLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlUpperLayout == null) {
        break missingId;
      }

      id = R.id.rv_answers_recycler;
      RecyclerView rvAnswersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvAnswersRecycler == null) {
        break missingId;
      }

      id = R.id.tv_correct_answers_number;
      TextView tvCorrectAnswersNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswersNumber == null) {
        break missingId;
      }

      id = R.id.tv_correct_answers_static;
      TextView tvCorrectAnswersStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswersStatic == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_streak;
      TextView tvStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvStreak == null) {
        break missingId;
      }

      id = R.id.tv_streak_static;
      TextView tvStreakStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvStreakStatic == null) {
        break missingId;
      }

      id = R.id.tv_total_pages_number;
      TextView tvTotalPagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPagesNumber == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all 20 views were found.
      id = R.id.viewAlpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new FragmentQuizGameDialogBinding((RelativeLayout) rootView, imgBackground, imgClose,
          imgRibbonBackground, imgStreak, ivQuestionBg, progressBarCircular, progressBarCircularFixed,
          progressHolder, rlStreakLayout, rlUpperLayout, rvAnswersRecycler, tvCorrectAnswersNumber,
          tvCorrectAnswersStatic, tvPageNumber, tvProgress, tvQuestion, tvStreak, tvStreakStatic,
          tvTotalPagesNumber, viewAlpha);
    }
    // Reached only by a break: if tv_question is absent, for example, id holds R.id.tv_question
    // and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that wants to handle a missing view must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
