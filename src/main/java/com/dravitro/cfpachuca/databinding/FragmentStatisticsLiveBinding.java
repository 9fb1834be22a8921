/*
 * Connects the layout resource fragment_statistics_live to typed references for the views inside
 * it, so calling code can set text, images and progress values without doing its own lookups.
 * Callers start with either inflate method, which inflates the layout and passes the new root to
 * bind; code that already holds an inflated root can call bind directly. bind resolves each
 * required id in turn beneath that root and, only when every lookup succeeds, passes all the views
 * to the private constructor, which stores them in final fields. The first id that cannot be found
 * ends the process with an exception naming that id, so no instance is ever built with a null
 * view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Instances are fixed holders: every field is final and set once by the constructor, and the
 * constructor is private, so the only ways to obtain one are inflate and bind. Because the holder
 * keeps a strong reference to each view, the whole view tree stays reachable for as long as the
 * holder does.
 */
public final class FragmentStatisticsLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot; it is typed as LinearLayout because
   * bind casts the root view to that class before construction, so a layout whose root is some
   * other class fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awayClubName;

  @NonNull
  public final TextView awayCorners;

  @NonNull
  public final ImageView awayIcon;

  @NonNull
  public final TextView awayResult;

  @NonNull
  public final TextView awayResultFirstHalf;

  @NonNull
  public final TextView awaySaves;

  @NonNull
  public final TextView awayShotOfTarget;

  @NonNull
  public final TextView awayShotOnTarget;

  @NonNull
  public final TextView ballPosesionAway;

  @NonNull
  public final TextView ballPosesionHome;

  @NonNull
  public final TextView ballPosesionText;

  @NonNull
  public final ImageView cardsImage;

  @NonNull
  public final TextView cardsText;

  @NonNull
  public final TextView cornersTxt;

  /**
   * Held as a RelativeLayout container rather than a leaf view, so changes made to it, such as
   * visibility, apply to whatever children the layout places inside it.
   */
  @NonNull
  public final RelativeLayout first;

  @NonNull
  public final TextView foulsAwayNum;

  @NonNull
  public final TextView foulsAwayProgTxt;

  @NonNull
  public final TextView foulsHomeNum;

  @NonNull
  public final TextView foulsHomeProgTxt;

  @NonNull
  public final TextView foulsTxt;

  @NonNull
  public final TextView freeKicksAwayNum;

  @NonNull
  public final TextView freeKicksAwayProgTxt;

  @NonNull
  public final TextView freeKicksHomeNum;

  @NonNull
  public final TextView freeKicksHomeProgTxt;

  @NonNull
  public final TextView freeKicksTxt;

  @NonNull
  public final TextView gameDate;

  @NonNull
  public final TextView gameTime;

  @NonNull
  public final ImageView goalkeeper;

  @NonNull
  public final TextView homeClubName;

  @NonNull
  public final TextView homeCorners;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final TextView homeResult;

  @NonNull
  public final TextView homeResultFirstHalf;

  @NonNull
  public final TextView homeSaves;

  @NonNull
  public final TextView homeShotOfTarget;

  @NonNull
  public final TextView homeShotOnTarget;

  @NonNull
  public final RelativeLayout imageHolder;

  /**
   * imageLayout, imageLayout2 and imageLayout3 are separate LinearLayout containers looked up by
   * ids image_layout, image_layout_2 and image_layout_3; their number suffixes come from the ids
   * and imply no order.
   */
  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final LinearLayout imageLayout2;

  @NonNull
  public final LinearLayout imageLayout3;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final TextView middle;

  @NonNull
  public final TextView offTargetTxt;

  @NonNull
  public final TextView offsideAwayNum;

  @NonNull
  public final TextView offsideAwayProgTxt;

  @NonNull
  public final TextView offsideHomeNum;

  @NonNull
  public final TextView offsideHomeProgTxt;

  @NonNull
  public final TextView offsideTxt;

  @NonNull
  public final TextView onTargetTxt;

  /**
   * Progress bars are held as ProgressBar, so their range and current value are set through the
   * platform's setMax and setProgress calls; nothing in this class sets either, so each bar starts
   * with whatever the layout declares.
   */
  @NonNull
  public final ProgressBar progressBarBallPosession;

  @NonNull
  public final ProgressBar progressBarCornersAway;

  @NonNull
  public final ProgressBar progressBarCornersHome;

  @NonNull
  public final ProgressBar progressBarFouls;

  @NonNull
  public final ProgressBar progressBarFreeKick;

  @NonNull
  public final ProgressBar progressBarOffside;

  /**
   * Saves, shots on and off target and corners each have separate Away and Home bars, whereas
   * progressBarFouls, progressBarFreeKick, progressBarOffside and progressBarBallPosession are
   * single bars, so code filling them must handle the two sides differently.
   */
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

  @NonNull
  public final TextView redCardAway;

  @NonNull
  public final TextView redCardHome;

  /**
   * The relative* fields are RelativeLayout containers rather than leaf views, letting callers act
   * on a whole group of views at once through one reference.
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

  /**
   * Held as a LinearLayout container; despite the name it is not a text view, so setting text on
   * it is not possible without going to its children.
   */
  @NonNull
  public final LinearLayout result;

  @NonNull
  public final TextView savesTxt;

  /**
   * Typed as plain View, so only base View methods are available; bind accepts any view class
   * under this id, and using class-specific methods would need a cast.
   */
  @NonNull
  public final View topCenter;

  @NonNull
  public final ImageView upperPart;

  @NonNull
  public final TextView yellowCardAway;

  @NonNull
  public final TextView yellowCardHome;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null;
   * parameter order must match the argument list in bind exactly.
   */
  private FragmentStatisticsLiveBinding(@NonNull LinearLayout rootView,
      @NonNull TextView awayClubName, @NonNull TextView awayCorners, @NonNull ImageView awayIcon,
      @NonNull TextView awayResult, @NonNull TextView awayResultFirstHalf,
      @NonNull TextView awaySaves, @NonNull TextView awayShotOfTarget,
      @NonNull TextView awayShotOnTarget, @NonNull TextView ballPosesionAway,
      @NonNull TextView ballPosesionHome, @NonNull TextView ballPosesionText,
      @NonNull ImageView cardsImage, @NonNull TextView cardsText, @NonNull TextView cornersTxt,
      @NonNull RelativeLayout first, @NonNull TextView foulsAwayNum,
      @NonNull TextView foulsAwayProgTxt, @NonNull TextView foulsHomeNum,
      @NonNull TextView foulsHomeProgTxt, @NonNull TextView foulsTxt,
      @NonNull TextView freeKicksAwayNum, @NonNull TextView freeKicksAwayProgTxt,
      @NonNull TextView freeKicksHomeNum, @NonNull TextView freeKicksHomeProgTxt,
      @NonNull TextView freeKicksTxt, @NonNull TextView gameDate, @NonNull TextView gameTime,
      @NonNull ImageView goalkeeper, @NonNull TextView homeClubName, @NonNull TextView homeCorners,
      @NonNull ImageView homeIcon, @NonNull TextView homeResult,
      @NonNull TextView homeResultFirstHalf, @NonNull TextView homeSaves,
      @NonNull TextView homeShotOfTarget, @NonNull TextView homeShotOnTarget,
      @NonNull RelativeLayout imageHolder, @NonNull LinearLayout imageLayout,
      @NonNull LinearLayout imageLayout2, @NonNull LinearLayout imageLayout3,
      @NonNull TextView leagueName, @NonNull TextView middle, @NonNull TextView offTargetTxt,
      @NonNull TextView offsideAwayNum, @NonNull TextView offsideAwayProgTxt,
      @NonNull TextView offsideHomeNum, @NonNull TextView offsideHomeProgTxt,
      @NonNull TextView offsideTxt, @NonNull TextView onTargetTxt,
      @NonNull ProgressBar progressBarBallPosession,
      @NonNull ProgressBar progressBarCornersAway, @NonNull ProgressBar progressBarCornersHome,
      @NonNull ProgressBar progressBarFouls, @NonNull ProgressBar progressBarFreeKick,
      @NonNull ProgressBar progressBarOffside, @NonNull ProgressBar progressBarSavesAway,
      @NonNull ProgressBar progressBarSavesHome,
      @NonNull ProgressBar progressBarShotOfTargetAway,
      @NonNull ProgressBar progressBarShotOfTargetHome,
      @NonNull ProgressBar progressBarShotOnTargetAway,
      @NonNull ProgressBar progressBarShotOnTargetHome, @NonNull TextView redCardAway,
      @NonNull TextView redCardHome, @NonNull RelativeLayout relativeAttempts,
      @NonNull RelativeLayout relativeCorners, @NonNull RelativeLayout relativeOnTarget,
      @NonNull RelativeLayout relativeSaves, @NonNull RelativeLayout relativeSecondPlayground,
      @NonNull LinearLayout result, @NonNull TextView savesTxt, @NonNull View topCenter,
      @NonNull ImageView upperPart, @NonNull TextView yellowCardAway,
      @NonNull TextView yellowCardHome) {
    // Each parameter is copied to the field of the same name; since most parameters are TextView,
    // swapping two neighbours of the same type in either list would still compile but bind the
    // wrong views.
    this.rootView = rootView;
    this.awayClubName = awayClubName;
    this.awayCorners = awayCorners;
    this.awayIcon = awayIcon;
    this.awayResult = awayResult;
    this.awayResultFirstHalf = awayResultFirstHalf;
    this.awaySaves = awaySaves;
    this.awayShotOfTarget = awayShotOfTarget;
    this.awayShotOnTarget = awayShotOnTarget;
    this.ballPosesionAway = ballPosesionAway;
    this.ballPosesionHome = ballPosesionHome;
    this.ballPosesionText = ballPosesionText;
    this.cardsImage = cardsImage;
    this.cardsText = cardsText;
    this.cornersTxt = cornersTxt;
    this.first = first;
    this.foulsAwayNum = foulsAwayNum;
    this.foulsAwayProgTxt = foulsAwayProgTxt;
    this.foulsHomeNum = foulsHomeNum;
    this.foulsHomeProgTxt = foulsHomeProgTxt;
    this.foulsTxt = foulsTxt;
    this.freeKicksAwayNum = freeKicksAwayNum;
    this.freeKicksAwayProgTxt = freeKicksAwayProgTxt;
    this.freeKicksHomeNum = freeKicksHomeNum;
    this.freeKicksHomeProgTxt = freeKicksHomeProgTxt;
    this.freeKicksTxt = freeKicksTxt;
    this.gameDate = gameDate;
    this.gameTime = gameTime;
    this.goalkeeper = goalkeeper;
    this.homeClubName = homeClubName;
    this.homeCorners = homeCorners;
    this.homeIcon = homeIcon;
    this.homeResult = homeResult;
    this.homeResultFirstHalf = homeResultFirstHalf;
    this.homeSaves = homeSaves;
    this.homeShotOfTarget = homeShotOfTarget;
    this.homeShotOnTarget = homeShotOnTarget;
    this.imageHolder = imageHolder;
    this.imageLayout = imageLayout;
    this.imageLayout2 = imageLayout2;
    this.imageLayout3 = imageLayout3;
    this.leagueName = leagueName;
    this.middle = middle;
    this.offTargetTxt = offTargetTxt;
    this.offsideAwayNum = offsideAwayNum;
    this.offsideAwayProgTxt = offsideAwayProgTxt;
    this.offsideHomeNum = offsideHomeNum;
    this.offsideHomeProgTxt = offsideHomeProgTxt;
    this.offsideTxt = offsideTxt;
    this.onTargetTxt = onTargetTxt;
    this.progressBarBallPosession = progressBarBallPosession;
    this.progressBarCornersAway = progressBarCornersAway;
    this.progressBarCornersHome = progressBarCornersHome;
    this.progressBarFouls = progressBarFouls;
    this.progressBarFreeKick = progressBarFreeKick;
    this.progressBarOffside = progressBarOffside;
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
    this.result = result;
    this.savesTxt = savesTxt;
    this.topCenter = topCenter;
    this.upperPart = upperPart;
    this.yellowCardAway = yellowCardAway;
    this.yellowCardHome = yellowCardHome;
  }

  /**
   * Narrows the View return type declared by ViewBinding to LinearLayout; the narrowing is sound
   * because bind casts the root to LinearLayout before constructing the holder.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy, so changes made through it show
    // in the displayed layout.
    return rootView;
  }

  /**
   * Inflates without a parent: with a null parent the inflater has no container from which to
   * derive layout parameters for the root, and nothing is attached, so the caller must add the
   * returned root to a view hierarchy itself.
   */
  @NonNull
  public static FragmentStatisticsLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with null and false, which keeps the attach step
    // skipped and so avoids touching the null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout with an optional parent; the parent, when given, is used for the root's
   * layout parameters, and attachToParent decides whether the root is added to it right away. A
   * true attachToParent requires a non-null parent.
   */
  @NonNull
  public static FragmentStatisticsLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here even when attaching is wanted, because with true the inflater
    // would return the parent instead of the layout root, and bind needs the layout root itself.
    View root = inflater.inflate(R.layout.fragment_statistics_live, parent, false);
    // Attaching is done by hand after inflation so the returned root stays the layout's own root;
    // with a null parent and true, addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach step, so if the id lookups fail the root has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Looks up every required view below rootView in a fixed order and builds the holder only if all
   * are found. Each lookup checks the result for null and, on the first failure, leaves the
   * labeled block with id still holding the failing id. Lookups are not cached; each call walks
   * the tree again and returns a new holder.
   */
  @NonNull
  public static FragmentStatisticsLiveBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break; after a failed
    // lookup it names exactly the id that was missing, which the code after the block uses for the
    // message.
    int id;
    // The label lets any single failed lookup skip every later one and the constructor call in one
    // jump, landing at the error code below.
    missingId: {
      // Ids must match the layout file exactly; the local and field names are camel-case forms of
      // them, so away_club_name becomes awayClubName.
      id = R.id.away_club_name;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view carries the id; its generic return type means the assignment to a typed local
      // casts the result.
      TextView awayClubName = ViewBindings.findChildViewById(rootView, id);
      // A null here means the layout lacks this id; breaking at once prevents the constructor from
      // receiving null for a @NonNull field.
      if (awayClubName == null) {
        break missingId;
      }

      id = R.id.away_corners;
      TextView awayCorners = ViewBindings.findChildViewById(rootView, id);
      if (awayCorners == null) {
        break missingId;
      }

      id = R.id.away_icon;
      ImageView awayIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayIcon == null) {
        break missingId;
      }

      id = R.id.away_result;
      TextView awayResult = ViewBindings.findChildViewById(rootView, id);
      if (awayResult == null) {
        break missingId;
      }

      id = R.id.away_result_first_half;
      TextView awayResultFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (awayResultFirstHalf == null) {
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

      id = R.id.first;
      // Assigning to a RelativeLayout local casts the found view, so a view of another class under
      // this id fails with a ClassCastException rather than taking the null path and the
      // missing-id message.
      RelativeLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fouls_away_num;
      TextView foulsAwayNum = ViewBindings.findChildViewById(rootView, id);
      if (foulsAwayNum == null) {
        break missingId;
      }

      id = R.id.fouls_away_prog_txt;
      TextView foulsAwayProgTxt = ViewBindings.findChildViewById(rootView, id);
      if (foulsAwayProgTxt == null) {
        break missingId;
      }

      id = R.id.fouls_home_num;
      TextView foulsHomeNum = ViewBindings.findChildViewById(rootView, id);
      if (foulsHomeNum == null) {
        break missingId;
      }

      id = R.id.fouls_home_prog_txt;
      TextView foulsHomeProgTxt = ViewBindings.findChildViewById(rootView, id);
      if (foulsHomeProgTxt == null) {
        break missingId;
      }

      id = R.id.fouls_txt;
      TextView foulsTxt = ViewBindings.findChildViewById(rootView, id);
      if (foulsTxt == null) {
        break missingId;
      }

      // Id spellings are kept as written in the layout, mixed case included: freeKicks_away_num
      // still maps to freeKicksAwayNum, and the lookup fails if the layout uses a different
      // spelling.
      id = R.id.freeKicks_away_num;
      TextView freeKicksAwayNum = ViewBindings.findChildViewById(rootView, id);
      if (freeKicksAwayNum == null) {
        break missingId;
      }

      id = R.id.freeKicks_away_prog_txt;
      TextView freeKicksAwayProgTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeKicksAwayProgTxt == null) {
        break missingId;
      }

      id = R.id.freeKicks_home_num;
      TextView freeKicksHomeNum = ViewBindings.findChildViewById(rootView, id);
      if (freeKicksHomeNum == null) {
        break missingId;
      }

      id = R.id.freeKicks_home_prog_txt;
      TextView freeKicksHomeProgTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeKicksHomeProgTxt == null) {
        break missingId;
      }

      id = R.id.freeKicks_txt;
      TextView freeKicksTxt = ViewBindings.findChildViewById(rootView, id);
      if (freeKicksTxt == null) {
        break missingId;
      }

      id = R.id.game_date;
      TextView gameDate = ViewBindings.findChildViewById(rootView, id);
      if (gameDate == null) {
        break missingId;
      }

      id = R.id.game_time;
      TextView gameTime = ViewBindings.findChildViewById(rootView, id);
      if (gameTime == null) {
        break missingId;
      }

      id = R.id.goalkeeper;
      // Although other Image fields end in Icon or Image, this one is just goalkeeper; the type
      // comes from the layout, and the ImageView cast fails if the view there is of another class.
      ImageView goalkeeper = ViewBindings.findChildViewById(rootView, id);
      if (goalkeeper == null) {
        break missingId;
      }

      id = R.id.home_club_name;
      TextView homeClubName = ViewBindings.findChildViewById(rootView, id);
      if (homeClubName == null) {
        break missingId;
      }

      id = R.id.home_corners;
      TextView homeCorners = ViewBindings.findChildViewById(rootView, id);
      if (homeCorners == null) {
        break missingId;
      }

      id = R.id.home_icon;
      ImageView homeIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeIcon == null) {
        break missingId;
      }

      id = R.id.home_result;
      TextView homeResult = ViewBindings.findChildViewById(rootView, id);
      if (homeResult == null) {
        break missingId;
      }

      id = R.id.home_result_first_half;
      TextView homeResultFirstHalf = ViewBindings.findChildViewById(rootView, id);
      if (homeResultFirstHalf == null) {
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

      id = R.id.image_layout;
      LinearLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.image_layout_2;
      // The id image_layout_2 maps to imageLayout2; the underscore before the digit is dropped in
      // the Java name but must stay in the layout id.
      LinearLayout imageLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout2 == null) {
        break missingId;
      }

      id = R.id.image_layout_3;
      LinearLayout imageLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout3 == null) {
        break missingId;
      }

      id = R.id.league_name;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.middle;
      TextView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.off_target_txt;
      TextView offTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (offTargetTxt == null) {
        break missingId;
      }

      id = R.id.offside_away_num;
      TextView offsideAwayNum = ViewBindings.findChildViewById(rootView, id);
      if (offsideAwayNum == null) {
        break missingId;
      }

      id = R.id.offside_away_prog_txt;
      TextView offsideAwayProgTxt = ViewBindings.findChildViewById(rootView, id);
      if (offsideAwayProgTxt == null) {
        break missingId;
      }

      id = R.id.offside_home_num;
      TextView offsideHomeNum = ViewBindings.findChildViewById(rootView, id);
      if (offsideHomeNum == null) {
        break missingId;
      }

      id = R.id.offside_home_prog_txt;
      TextView offsideHomeProgTxt = ViewBindings.findChildViewById(rootView, id);
      if (offsideHomeProgTxt == null) {
        break missingId;
      }

      id = R.id.offside_txt;
      TextView offsideTxt = ViewBindings.findChildViewById(rootView, id);
      if (offsideTxt == null) {
        break missingId;
      }

      id = R.id.on_target_txt;
      TextView onTargetTxt = ViewBindings.findChildViewById(rootView, id);
      if (onTargetTxt == null) {
        break missingId;
      }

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

      id = R.id.progress_bar_fouls;
      ProgressBar progressBarFouls = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFouls == null) {
        break missingId;
      }

      id = R.id.progress_bar_free_kick;
      ProgressBar progressBarFreeKick = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFreeKick == null) {
        break missingId;
      }

      id = R.id.progress_bar_offside;
      ProgressBar progressBarOffside = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOffside == null) {
        break missingId;
      }

      // These ids use the progressBar_ prefix while earlier bars use progress_bar_, yet both map
      // to fields starting progressBar; the lookup needs the exact layout spelling.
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

      id = R.id.result;
      LinearLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.saves_txt;
      TextView savesTxt = ViewBindings.findChildViewById(rootView, id);
      if (savesTxt == null) {
        break missingId;
      }

      id = R.id.top_center;
      // Looked up into a plain View local, so any class of view under top_center passes this step;
      // only a missing id stops the bind here.
      View topCenter = ViewBindings.findChildViewById(rootView, id);
      if (topCenter == null) {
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

      id = R.id.yellow_card_home;
      TextView yellowCardHome = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardHome == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The root is cast to LinearLayout
      // here, after all child lookups, so a layout with a different root class passes every lookup
      // and then fails with a ClassCastException.
      return new FragmentStatisticsLiveBinding((LinearLayout) rootView, awayClubName, awayCorners,
          awayIcon, awayResult, awayResultFirstHalf, awaySaves, awayShotOfTarget, awayShotOnTarget,
          ballPosesionAway, ballPosesionHome, ballPosesionText, cardsImage, cardsText, cornersTxt,
          first, foulsAwayNum, foulsAwayProgTxt, foulsHomeNum, foulsHomeProgTxt, foulsTxt,
          freeKicksAwayNum, freeKicksAwayProgTxt, freeKicksHomeNum, freeKicksHomeProgTxt,
          freeKicksTxt, gameDate, gameTime, goalkeeper, homeClubName, homeCorners, homeIcon,
          homeResult, homeResultFirstHalf, homeSaves, homeShotOfTarget, homeShotOnTarget,
          imageHolder, imageLayout, imageLayout2, imageLayout3, leagueName, middle, offTargetTxt,
          offsideAwayNum, offsideAwayProgTxt, offsideHomeNum, offsideHomeProgTxt, offsideTxt,
          onTargetTxt, progressBarBallPosession, progressBarCornersAway, progressBarCornersHome,
          progressBarFouls, progressBarFreeKick, progressBarOffside, progressBarSavesAway,
          progressBarSavesHome, progressBarShotOfTargetAway, progressBarShotOfTargetHome,
          progressBarShotOnTargetAway, progressBarShotOnTargetHome, redCardAway, redCardHome,
          relativeAttempts, relativeCorners, relativeOnTarget, relativeSaves,
          relativeSecondPlayground, result, savesTxt, topCenter, upperPart, yellowCardAway,
          yellowCardHome);
    }
    // Runs only after a break, with id set to the first id that was not found; for example, if
    // game_date is absent, the game_time lookup and all later ones never run and this names
    // game_date. getResourceName returns the full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than returning null, so callers of bind or
    // inflate get either a complete holder or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
