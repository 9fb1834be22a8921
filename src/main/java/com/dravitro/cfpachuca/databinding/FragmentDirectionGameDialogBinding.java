/*
 * Binds the views of the fragment_direction_game_dialog layout to typed final fields so callers
 * can reach each child without their own lookups. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks up twenty-seven child IDs in a fixed order and calls the private constructor
 * only when every one is found; otherwise it throws. A built instance holds nothing but these
 * references, and none of its fields can be reassigned.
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

public final class FragmentDirectionGameDialogBinding implements ViewBinding {
  /**
   * Root of the inflated layout, handed out by getRoot. It is private while every child field is
   * public, and it is a RelativeLayout because bind casts the root to that type before
   * construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, as is viewPositional, so only View members are reachable without a cast.
   */
  @NonNull
  public final View centerView;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final ImageView imgProgressBarCircular;

  @NonNull
  public final ImageView imgRightArrow;

  /**
   * An AppCompatImageView, as is ivClose, while the other image fields are plain ImageView. The
   * type must match the layout or bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivBackground;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * A ProgressBar, separate from imgProgressBarCircular, which is an ImageView.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressHolder;

  @NonNull
  public final RelativeLayout rlDirectionAnswer;

  @NonNull
  public final RelativeLayout rlLeftDirectionCorrectGuess;

  @NonNull
  public final RelativeLayout rlLeftDirectionGuess;

  @NonNull
  public final RelativeLayout rlLeftDirectionWrongGuess;

  /**
   * Held as a LinearLayout, like rlRightLayout and progressHolder, while the other fields starting
   * with rl are RelativeLayout.
   */
  @NonNull
  public final LinearLayout rlLeftLayout;

  @NonNull
  public final RelativeLayout rlLeftRightLayout;

  @NonNull
  public final RelativeLayout rlRightDirectionCorrectGuess;

  @NonNull
  public final RelativeLayout rlRightDirectionGuess;

  @NonNull
  public final RelativeLayout rlRightDirectionWrongGuess;

  @NonNull
  public final LinearLayout rlRightLayout;

  @NonNull
  public final RelativeLayout rlTutorial;

  @NonNull
  public final TextView tvDirectionAnswer;

  @NonNull
  public final TextView tvDirectionQuizTimer;

  @NonNull
  public final TextView tvDirectionTutorial;

  @NonNull
  public final TextView tvLeftDirectionQuestion;

  @NonNull
  public final TextView tvPageNumber;

  @NonNull
  public final TextView tvRightDirectionQuestion;

  @NonNull
  public final TextView tvTotalPagesNumber;

  @NonNull
  public final View viewPositional;

  /**
   * Private, so instances come only from bind, which passes each argument after checking it is
   * non-null. The parameter list matches the call in bind position for position. Many neighbours
   * share a type, such as the three RelativeLayout guess fields on each side, so swapping two of
   * them still compiles and silently binds the wrong views.
   */
  private FragmentDirectionGameDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View centerView, @NonNull ImageView imgLeftArrow,
      @NonNull ImageView imgProgressBarCircular, @NonNull ImageView imgRightArrow,
      @NonNull AppCompatImageView ivBackground, @NonNull AppCompatImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressHolder,
      @NonNull RelativeLayout rlDirectionAnswer,
      @NonNull RelativeLayout rlLeftDirectionCorrectGuess,
      @NonNull RelativeLayout rlLeftDirectionGuess,
      @NonNull RelativeLayout rlLeftDirectionWrongGuess, @NonNull LinearLayout rlLeftLayout,
      @NonNull RelativeLayout rlLeftRightLayout,
      @NonNull RelativeLayout rlRightDirectionCorrectGuess,
      @NonNull RelativeLayout rlRightDirectionGuess,
      @NonNull RelativeLayout rlRightDirectionWrongGuess, @NonNull LinearLayout rlRightLayout,
      @NonNull RelativeLayout rlTutorial, @NonNull TextView tvDirectionAnswer,
      @NonNull TextView tvDirectionQuizTimer, @NonNull TextView tvDirectionTutorial,
      @NonNull TextView tvLeftDirectionQuestion, @NonNull TextView tvPageNumber,
      @NonNull TextView tvRightDirectionQuestion, @NonNull TextView tvTotalPagesNumber,
      @NonNull View viewPositional) {
    this.rootView = rootView;
    this.centerView = centerView;
    this.imgLeftArrow = imgLeftArrow;
    this.imgProgressBarCircular = imgProgressBarCircular;
    this.imgRightArrow = imgRightArrow;
    this.ivBackground = ivBackground;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.progressHolder = progressHolder;
    this.rlDirectionAnswer = rlDirectionAnswer;
    this.rlLeftDirectionCorrectGuess = rlLeftDirectionCorrectGuess;
    this.rlLeftDirectionGuess = rlLeftDirectionGuess;
    this.rlLeftDirectionWrongGuess = rlLeftDirectionWrongGuess;
    this.rlLeftLayout = rlLeftLayout;
    this.rlLeftRightLayout = rlLeftRightLayout;
    this.rlRightDirectionCorrectGuess = rlRightDirectionCorrectGuess;
    this.rlRightDirectionGuess = rlRightDirectionGuess;
    this.rlRightDirectionWrongGuess = rlRightDirectionWrongGuess;
    this.rlRightLayout = rlRightLayout;
    this.rlTutorial = rlTutorial;
    this.tvDirectionAnswer = tvDirectionAnswer;
    this.tvDirectionQuizTimer = tvDirectionQuizTimer;
    this.tvDirectionTutorial = tvDirectionTutorial;
    this.tvLeftDirectionQuestion = tvLeftDirectionQuestion;
    this.tvPageNumber = tvPageNumber;
    this.tvRightDirectionQuestion = tvRightDirectionQuestion;
    this.tvTotalPagesNumber = tvTotalPagesNumber;
    this.viewPositional = viewPositional;
  }

  /**
   * Overrides ViewBinding with the narrower RelativeLayout return type, a covariant override Java
   * permits, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the inflater has no container from which to
   * build the root's layout parameters. The caller attaches the returned root itself.
   */
  @NonNull
  public static FragmentDirectionGameDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets the inflater see parent so it can build suitable layout parameters for the root, while
   * the attachment decision is made separately below.
   */
  @NonNull
  public static FragmentDirectionGameDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, because with true the inflater would return the parent instead of
    // the layout's own root, and bind needs the latter.
    View root = inflater.inflate(R.layout.fragment_direction_game_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, since the addView call below would
    // otherwise throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, inflated here or elsewhere, provided it is a RelativeLayout containing all
   * twenty-seven IDs with matching view classes. The first absent ID produces a
   * NullPointerException naming it.
   */
  @NonNull
  public static FragmentDirectionGameDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the last ID assigned survives a break and identifies
    // exactly which view was missing.
    int id;
    // Each step below sets id, looks the view up and breaks out on null. The order decides which
    // ID is reported when several are absent: if both img_left_arrow and view_positional were
    // missing, only img_left_arrow is named, because the break happens at the first failure and
    // later lookups never run.
    missingId: {
      id = R.id.centerView;
      View centerView = ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      id = R.id.img_left_arrow;
      // The lookup is generic over its result, so the value is cast to ImageView at this
      // assignment. A view with this ID but an incompatible class throws ClassCastException here
      // instead of yielding null.
      ImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.img_progress_bar_circular;
      ImageView imgProgressBarCircular = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBarCircular == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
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

      id = R.id.rlDirectionAnswer;
      RelativeLayout rlDirectionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rlDirectionAnswer == null) {
        break missingId;
      }

      id = R.id.rlLeftDirectionCorrectGuess;
      RelativeLayout rlLeftDirectionCorrectGuess = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftDirectionCorrectGuess == null) {
        break missingId;
      }

      id = R.id.rlLeftDirectionGuess;
      RelativeLayout rlLeftDirectionGuess = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftDirectionGuess == null) {
        break missingId;
      }

      id = R.id.rlLeftDirectionWrongGuess;
      RelativeLayout rlLeftDirectionWrongGuess = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftDirectionWrongGuess == null) {
        break missingId;
      }

      id = R.id.rl_left_layout;
      LinearLayout rlLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftLayout == null) {
        break missingId;
      }

      id = R.id.rl_left_right_layout;
      RelativeLayout rlLeftRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlLeftRightLayout == null) {
        break missingId;
      }

      id = R.id.rlRightDirectionCorrectGuess;
      RelativeLayout rlRightDirectionCorrectGuess = ViewBindings.findChildViewById(rootView, id);
      if (rlRightDirectionCorrectGuess == null) {
        break missingId;
      }

      id = R.id.rlRightDirectionGuess;
      RelativeLayout rlRightDirectionGuess = ViewBindings.findChildViewById(rootView, id);
      if (rlRightDirectionGuess == null) {
        break missingId;
      }

      id = R.id.rlRightDirectionWrongGuess;
      RelativeLayout rlRightDirectionWrongGuess = ViewBindings.findChildViewById(rootView, id);
      if (rlRightDirectionWrongGuess == null) {
        break missingId;
      }

      id = R.id.rl_right_layout;
      LinearLayout rlRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlRightLayout == null) {
        break missingId;
      }

      id = R.id.rlTutorial;
      RelativeLayout rlTutorial = ViewBindings.findChildViewById(rootView, id);
      if (rlTutorial == null) {
        break missingId;
      }

      id = R.id.tvDirectionAnswer;
      TextView tvDirectionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionAnswer == null) {
        break missingId;
      }

      id = R.id.tvDirectionQuizTimer;
      TextView tvDirectionQuizTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionQuizTimer == null) {
        break missingId;
      }

      id = R.id.tvDirectionTutorial;
      TextView tvDirectionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectionTutorial == null) {
        break missingId;
      }

      id = R.id.tvLeftDirectionQuestion;
      TextView tvLeftDirectionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftDirectionQuestion == null) {
        break missingId;
      }

      id = R.id.tv_page_number;
      TextView tvPageNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNumber == null) {
        break missingId;
      }

      id = R.id.tvRightDirectionQuestion;
      TextView tvRightDirectionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvRightDirectionQuestion == null) {
        break missingId;
      }

      id = R.id.tv_total_pages_number;
      TextView tvTotalPagesNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPagesNumber == null) {
        break missingId;
      }

      id = R.id.view_positional;
      View viewPositional = ViewBindings.findChildViewById(rootView, id);
      if (viewPositional == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView means a root of any other
      // type throws ClassCastException even after every child was found.
      return new FragmentDirectionGameDialogBinding((RelativeLayout) rootView, centerView,
          imgLeftArrow, imgProgressBarCircular, imgRightArrow, ivBackground, ivClose, progressBar,
          progressHolder, rlDirectionAnswer, rlLeftDirectionCorrectGuess, rlLeftDirectionGuess,
          rlLeftDirectionWrongGuess, rlLeftLayout, rlLeftRightLayout, rlRightDirectionCorrectGuess,
          rlRightDirectionGuess, rlRightDirectionWrongGuess, rlRightLayout, rlTutorial,
          tvDirectionAnswer, tvDirectionQuizTimer, tvDirectionTutorial, tvLeftDirectionQuestion,
          tvPageNumber, tvRightDirectionQuestion, tvTotalPagesNumber, viewPositional);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message points at the layout entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned in this case, so a caller never holds a partly bound instance; code that
    // wants to recover must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
