/*
 * Keeps typed references to the views of the game_stats_field layout: home and away text values
 * and progress bars for corners, saves and shots, plus ball possession, cards, guidelines and
 * grouping layouts. inflate creates the tree with layout parameters taken from an optional parent,
 * attaches it only on request, and always finishes in bind. bind resolves every field by id in a
 * fixed order, and the first id that cannot be found aborts the whole binding with an exception
 * naming it. No partial binding is ever returned, so code holding an instance can use any field
 * without a null check.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Instances come only from inflate or bind, because the constructor is private and bind is the one
 * place that calls it.
 */
public final class GameStatsFieldBinding implements ViewBinding {
  /**
   * Held for getRoot(). bind fills it by casting the view it was given, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stats come in home/away pairs. Each side has its own text view and, for corners, saves and
   * both shot kinds, its own progress bar.
   */
  @NonNull
  public final TextView awayCorners;

  @NonNull
  public final TextView awaySaves;

  @NonNull
  public final TextView awayShotOfTarget;

  @NonNull
  public final TextView awayShotOnTarget;

  /**
   * The possession values use the spelling "posesion", matching their ids ball_posesion_*. Any id
   * renamed in the layout must be matched in bind, or the lookup fails.
   */
  @NonNull
  public final TextView ballPosesionAway;

  @NonNull
  public final TextView ballPosesionHome;

  /**
   * Unlike the paired values, possession has one caption, one progress bar and one container,
   * rlBallPossessionStats.
   */
  @NonNull
  public final TextView ballPosesionText;

  /**
   * Cards use a single image and caption, with separate red and yellow counts per side further
   * down.
   */
  @NonNull
  public final ImageView cardsImage;

  @NonNull
  public final TextView cardsText;

  @NonNull
  public final TextView cornersTxt;

  @NonNull
  public final ImageView goalkeeper;

  /**
   * Both guidelines are required by bind like any other view, so removing either from the layout
   * makes bind throw even though nothing here reads them.
   */
  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final TextView homeCorners;

  @NonNull
  public final TextView homeSaves;

  @NonNull
  public final TextView homeShotOfTarget;

  @NonNull
  public final TextView homeShotOnTarget;

  /**
   * Several fields are containers (imageHolder, llInfoHolder and the relative* layouts) that are
   * looked up separately from the views inside them.
   */
  @NonNull
  public final RelativeLayout imageHolder;

  @NonNull
  public final ImageView ivAttempts;

  @NonNull
  public final LinearLayout llInfoHolder;

  @NonNull
  public final TextView offTargetTxt;

  @NonNull
  public final TextView onTargetTxt;

  /**
   * The only ProgressBar not split by side. Every other bar has an Away and a Home variant.
   */
  @NonNull
  public final ProgressBar progressBarBallPosession;

  /**
   * Corner bars have ids with the prefix progress_bar_, while the saves and shot bars below use
   * progressBar_. The field names hide this difference, so check the id in bind before renaming.
   */
  @NonNull
  public final ProgressBar progressBarCornersAway;

  @NonNull
  public final ProgressBar progressBarCornersHome;

  @NonNull
  public final ProgressBar progressBarSavesAway;

  @NonNull
  public final ProgressBar progressBarSavesHome;

  @NonNull
  public final ProgressBar progressBarShotOfTargetAway;

  @NonNull
  public final ProgressBar progressBarShotOfTargetHome;

  @NonNull
  public final ProgressBar progressBarShotOnTargetAway;

  @NonNull
  public final ProgressBar progressBarShotOnTargetHome;

  /**
   * Red and yellow card counts are kept per side, like the other paired stats.
   */
  @NonNull
  public final TextView redCardAway;

  @NonNull
  public final TextView redCardHome;

  /**
   * These RelativeLayouts each group one stat row. bind resolves them as independent required ids,
   * not as parents of the fields above.
   */
  @NonNull
  public final RelativeLayout relativeAttempts;

  @NonNull
  public final RelativeLayout relativeCorners;

  @NonNull
  public final RelativeLayout relativeOnTarget;

  @NonNull
  public final RelativeLayout relativeSaves;

  @NonNull
  public final RelativeLayout relativeSecondPlayground;

  @NonNull
  public final RelativeLayout rlBallPossessionStats;

  @NonNull
  public final TextView savesTxt;

  @NonNull
  public final ImageView upperPart;

  @NonNull
  public final TextView yellowCardAway;

  @NonNull
  public final TextView yellowCardHome;

  /**
   * Receives views that bind has already checked to be non-null. Each one is stored once in a
   * final field and never reassigned.
   */
  private GameStatsFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView awayCorners,
      @NonNull TextView awaySaves, @NonNull TextView awayShotOfTarget,
      @NonNull TextView awayShotOnTarget, @NonNull TextView ballPosesionAway,
      @NonNull TextView ballPosesionHome, @NonNull TextView ballPosesionText,
      @NonNull ImageView cardsImage, @NonNull TextView cardsText, @NonNull TextView cornersTxt,
      @NonNull ImageView goalkeeper, @NonNull Guideline guidelineCenterHorizontal,
      @NonNull Guideline guidelineCenterVertical, @NonNull TextView homeCorners,
      @NonNull TextView homeSaves, @NonNull TextView homeShotOfTarget,
      @NonNull TextView homeShotOnTarget, @NonNull RelativeLayout imageHolder,
      @NonNull ImageView ivAttempts, @NonNull LinearLayout llInfoHolder,
      @NonNull TextView offTargetTxt, @NonNull TextView onTargetTxt,
      @NonNull ProgressBar progressBarBallPosession, @NonNull ProgressBar progressBarCornersAway,
      @NonNull ProgressBar progressBarCornersHome, @NonNull ProgressBar progressBarSavesAway,
      @NonNull ProgressBar progressBarSavesHome, @NonNull ProgressBar progressBarShotOfTargetAway,
      @NonNull ProgressBar progressBarShotOfTargetHome,
      @NonNull ProgressBar progressBarShotOnTargetAway,
      @NonNull ProgressBar progressBarShotOnTargetHome, @NonNull TextView redCardAway,
      @NonNull TextView redCardHome, @NonNull RelativeLayout relativeAttempts,
      @NonNull RelativeLayout relativeCorners, @NonNull RelativeLayout relativeOnTarget,
      @NonNull RelativeLayout relativeSaves, @NonNull RelativeLayout relativeSecondPlayground,
      @NonNull RelativeLayout rlBallPossessionStats, @NonNull TextView savesTxt,
      @NonNull ImageView upperPart, @NonNull TextView yellowCardAway,
      @NonNull TextView yellowCardHome) {
    this.rootView = rootView;
    this.awayCorners = awayCorners;
    this.awaySaves = awaySaves;
    this.awayShotOfTarget = awayShotOfTarget;
    this.awayShotOnTarget = awayShotOnTarget;
    this.ballPosesionAway = ballPosesionAway;
    this.ballPosesionHome = ballPosesionHome;
    this.ballPosesionText = ballPosesionText;
    this.cardsImage = cardsImage;
    this.cardsText = cardsText;
    this.cornersTxt = cornersTxt;
    this.goalkeeper = goalkeeper;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.homeCorners = homeCorners;
    this.homeSaves = homeSaves;
    this.homeShotOfTarget = homeShotOfTarget;
    this.homeShotOnTarget = homeShotOnTarget;
    this.imageHolder = imageHolder;
    this.ivAttempts = ivAttempts;
    this.llInfoHolder = llInfoHolder;
    this.offTargetTxt = offTargetTxt;
    this.onTargetTxt = onTargetTxt;
    this.progressBarBallPosession = progressBarBallPosession;
    this.progressBarCornersAway = progressBarCornersAway;
    this.progressBarCornersHome = progressBarCornersHome;
    this.progressBarSavesAway = progressBarSavesAway;
    this.progressBarSavesHome = progressBarSavesHome;
    this.progressBarShotOfTargetAway = progressBarShotOfTargetAway;
    this.progressBarShotOfTargetHome = progressBarShotOfTargetHome;
    this.progressBarShotOnTargetAway = progressBarShotOnTargetAway;
    this.progressBarShotOnTargetHome = progressBarShotOnTargetHome;
    this.redCardAway = redCardAway;
    this.redCardHome = redCardHome;
    this.relativeAttempts = relativeAttempts;
    this.relativeCorners = relativeCorners;
    this.relativeOnTarget = relativeOnTarget;
    this.relativeSaves = relativeSaves;
    this.relativeSecondPlayground = relativeSecondPlayground;
    this.rlBallPossessionStats = rlBallPossessionStats;
    this.savesTxt = savesTxt;
    this.upperPart = upperPart;
    this.yellowCardAway = yellowCardAway;
    this.yellowCardHome = yellowCardHome;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout parameters and is not
   * attached anywhere.
   */
  @NonNull
  public static GameStatsFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatsFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflater only uses parent to build layout
    // parameters. Attaching is then done explicitly below, which keeps the return value the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.game_stats_field, parent, false);
    // With attachToParent true, parent must be non-null. A null parent would throw
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree goes through the same checks as any view passed to bind directly.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one made by inflate. The root
   * must also be a LinearLayout for the final cast.
   */
  @NonNull
  public static GameStatsFieldBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Every successful lookup falls through to the next. Only a break reaches the code after the
    // block, so reaching that code always means a view was missing.
    missingId: {
      // Lookups run in alphabetical order of field name, and id is overwritten before each one.
      // After a break, it therefore holds the id of the first missing view in this order.
      id = R.id.away_corners;
      TextView awayCorners = ViewBindings.findChildViewById(rootView, id);
      if (awayCorners == null) {
        break missingId;
      }

      id = R.id.away_saves;
      TextView awaySaves = ViewBindings.findChildViewById(rootView, id);
      if (awaySaves == null) {
        break missingId;
      }

      id = R.id.away_shot_of_target;
      TextView awayShotOfTarget = ViewBindings.findChildViewById(rootView, id);
      if (awayShotOfTarget == null) {
        break missingId;
      }

      id = R.id.away_shot_on_target;
      TextView awayShotOnTarget = ViewBindings.findChildViewById(rootView, id);
      if (awayShotOnTarget == null) {
        break missingId;
      }

      id = R.id.ball_posesion_away;
      TextView ballPosesionAway = ViewBindings.findChildViewById(rootView, id);
      if (ballPosesionAway == null) {
        break missingId;
      }

      id = R.id.ball_posesion_home;
      TextView ballPosesionHome = ViewBindings.findChildViewById(rootView, id);
      if (ballPosesionHome == null) {
        break missingId;
      }

      id = R.id.ball_posesion_text;
      TextView ballPosesionText = ViewBindings.findChildViewById(rootView, id);
      if (ballPosesionText == null) {
        break missingId;
      }

      id = R.id.cards_image;
      ImageView cardsImage = ViewBindings.findChildViewById(rootView, id);
      if (cardsImage == null) {
        break missingId;
      }

      id = R.id.cards_text;
      TextView cardsText = ViewBindings.findChildViewById(rootView, id);
      if (cardsText == null) {
        break missingId;
      }

      id = R.id.corners_txt;
      TextView cornersTxt = ViewBindings.findChildViewById(rootView, id);
      if (cornersTxt == null) {
        break missingId;
      }

      id = R.id.goalkeeper;
      ImageView goalkeeper = ViewBindings.findChildViewById(rootView, id);
      if (goalkeeper == null) {
        break missingId;
      }

      // A Guideline is looked up like any other view and must exist, even though it only positions
      // other views.
      id = R.id.guideline_center_horizontal;
      Guideline guidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_center_vertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.home_corners;
      TextView homeCorners = ViewBindings.findChildViewById(rootView, id);
      if (homeCorners == null) {
        break missingId;
      }

      id = R.id.home_saves;
      TextView homeSaves = ViewBindings.findChildViewById(rootView, id);
      if (homeSaves == null) {
        break missingId;
      }

      id = R.id.home_shot_of_target;
      TextView homeShotOfTarget = ViewBindings.findChildViewById(rootView, id);
      if (homeShotOfTarget == null) {
        break missingId;
      }

      id = R.id.home_shot_on_target;
      TextView homeShotOnTarget = ViewBindings.findChildViewById(rootView, id);
      if (homeShotOnTarget == null) {
        break missingId;
      }

      id = R.id.image_holder;
      RelativeLayout imageHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.iv_attempts;
      ImageView ivAttempts = ViewBindings.findChildViewById(rootView, id);
      if (ivAttempts == null) {
        break missingId;
      }

      // llInfoHolder is a LinearLayout found by id among the root's views, not the root itself.
      id = R.id.ll_info_holder;
      LinearLayout llInfoHolder = ViewBindings.findChildViewById(rootView, id);
      if (llInfoHolder == null) {
        break missingId;
      }

      id = R.id.off_target_txt;
      TextView offTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (offTargetTxt == null) {
        break missingId;
      }

      id = R.id.on_target_txt;
      TextView onTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (onTargetTxt == null) {
        break missingId;
      }

      // This id uses the progress_bar_ prefix like the corner bars; the saves and shot bars from
      // progressBar_saves_away onward use progressBar_.
      id = R.id.progress_bar_ball_posession;
      ProgressBar progressBarBallPosession = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBallPosession == null) {
        break missingId;
      }

      id = R.id.progress_bar_corners_away;
      ProgressBar progressBarCornersAway = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCornersAway == null) {
        break missingId;
      }

      id = R.id.progress_bar_corners_home;
      ProgressBar progressBarCornersHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCornersHome == null) {
        break missingId;
      }

      id = R.id.progressBar_saves_away;
      ProgressBar progressBarSavesAway = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSavesAway == null) {
        break missingId;
      }

      id = R.id.progressBar_saves_home;
      ProgressBar progressBarSavesHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSavesHome == null) {
        break missingId;
      }

      id = R.id.progressBar_shot_of_target_away;
      ProgressBar progressBarShotOfTargetAway = ViewBindings.findChildViewById(rootView, id);
      if (progressBarShotOfTargetAway == null) {
        break missingId;
      }

      id = R.id.progressBar_shot_of_target_home;
      ProgressBar progressBarShotOfTargetHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarShotOfTargetHome == null) {
        break missingId;
      }

      id = R.id.progressBar_shot_on_target_away;
      ProgressBar progressBarShotOnTargetAway = ViewBindings.findChildViewById(rootView, id);
      if (progressBarShotOnTargetAway == null) {
        break missingId;
      }

      id = R.id.progressBar_shot_on_target_home;
      ProgressBar progressBarShotOnTargetHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarShotOnTargetHome == null) {
        break missingId;
      }

      id = R.id.red_card_away;
      TextView redCardAway = ViewBindings.findChildViewById(rootView, id);
      if (redCardAway == null) {
        break missingId;
      }

      id = R.id.red_card_home;
      TextView redCardHome = ViewBindings.findChildViewById(rootView, id);
      if (redCardHome == null) {
        break missingId;
      }

      id = R.id.relative_attempts;
      RelativeLayout relativeAttempts = ViewBindings.findChildViewById(rootView, id);
      if (relativeAttempts == null) {
        break missingId;
      }

      id = R.id.relative_corners;
      RelativeLayout relativeCorners = ViewBindings.findChildViewById(rootView, id);
      if (relativeCorners == null) {
        break missingId;
      }

      id = R.id.relative_on_target;
      RelativeLayout relativeOnTarget = ViewBindings.findChildViewById(rootView, id);
      if (relativeOnTarget == null) {
        break missingId;
      }

      id = R.id.relative_saves;
      RelativeLayout relativeSaves = ViewBindings.findChildViewById(rootView, id);
      if (relativeSaves == null) {
        break missingId;
      }

      id = R.id.relative_second_playground;
      RelativeLayout relativeSecondPlayground = ViewBindings.findChildViewById(rootView, id);
      if (relativeSecondPlayground == null) {
        break missingId;
      }

      // The container id spells possession with a double s, unlike the ball_posesion_* text ids
      // above.
      id = R.id.rl_ball_possession_stats;
      RelativeLayout rlBallPossessionStats = ViewBindings.findChildViewById(rootView, id);
      if (rlBallPossessionStats == null) {
        break missingId;
      }

      id = R.id.saves_txt;
      TextView savesTxt = ViewBindings.findChildViewById(rootView, id);
      if (savesTxt == null) {
        break missingId;
      }

      id = R.id.upper_part;
      ImageView upperPart = ViewBindings.findChildViewById(rootView, id);
      if (upperPart == null) {
        break missingId;
      }

      id = R.id.yellow_card_away;
      TextView yellowCardAway = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardAway == null) {
        break missingId;
      }

      // The last required lookup. Passing it means all views were found and the constructor can
      // run.
      id = R.id.yellow_card_home;
      TextView yellowCardHome = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardHome == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds. A root with all children present but of
      // another type fails here with ClassCastException instead of the missing-view error.
      return new GameStatsFieldBinding((LinearLayout) rootView, awayCorners, awaySaves,
          awayShotOfTarget, awayShotOnTarget, ballPosesionAway, ballPosesionHome, ballPosesionText,
          cardsImage, cardsText, cornersTxt, goalkeeper, guidelineCenterHorizontal,
          guidelineCenterVertical, homeCorners, homeSaves, homeShotOfTarget, homeShotOnTarget,
          imageHolder, ivAttempts, llInfoHolder, offTargetTxt, onTargetTxt,
          progressBarBallPosession, progressBarCornersAway, progressBarCornersHome,
          progressBarSavesAway, progressBarSavesHome, progressBarShotOfTargetAway,
          progressBarShotOfTargetHome, progressBarShotOnTargetAway, progressBarShotOnTargetHome,
          redCardAway, redCardHome, relativeAttempts, relativeCorners, relativeOnTarget,
          relativeSaves, relativeSecondPlayground, rlBallPossessionStats, savesTxt, upperPart,
          yellowCardAway, yellowCardHome);
    }
    // id still holds the value from the failed lookup. For example, if every view up to home_saves
    // is found and home_shot_of_target is not, the name resolved here is the one for
    // home_shot_of_target.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing layout view, with the resource name appended to
    // the fixed message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
