/*
 * Wraps the views of the fragment_lineup_creation_select_players layout in typed final fields for
 * the code that shows it. The inflate overloads inflate the layout with attachToRoot false,
 * optionally add the root to a parent, and pass it to bind. bind looks up every required child
 * below the root in one fixed sequence; the first lookup that returns null ends the sequence and
 * becomes a NullPointerException naming that id. Only when every lookup succeeds does bind cast
 * the root to FrameLayout and call the private constructor, which stores the views in fields that
 * are never reassigned.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Instances come only from bind, because the constructor is private; each public field then refers
 * to a view inside the root returned by getRoot.
 */
public final class FragmentLineupCreationSelectPlayersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView awayClubIcon;

  @NonNull
  public final TextView awayClubName;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final AppCompatButton buttonCreate;

  @NonNull
  public final CardView card1;

  @NonNull
  public final CardView card2;

  @NonNull
  public final TextView dragDropPlayersTV;

  @NonNull
  public final AppCompatImageView fieldImage;

  @NonNull
  public final ConstraintLayout fieldLayout;

  /**
   * A Guideline is a ConstraintLayout helper view; it is required and looked up by id like any
   * visible view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView homeClubIcon;

  @NonNull
  public final TextView homeClubName;

  @NonNull
  public final RelativeLayout introView;

  @NonNull
  public final ImageView ivSponsorImage;

  @NonNull
  public final AppCompatImageView leagueIcon;

  @NonNull
  public final LinearLayout leagueTitleLayout;

  @NonNull
  public final TextView leagueTitleTV;

  @NonNull
  public final RelativeLayout navigationBar;

  @NonNull
  public final RecyclerView playersRecyclerView;

  @NonNull
  public final LinearLayout playersView;

  @NonNull
  public final TextView positionPlayersTV;

  /**
   * Written with its full package because ProgressBar is not imported; its id is progress_bar,
   * spelled differently from the field.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final TextView saveTV;

  @NonNull
  public final RelativeLayout screenShotView;

  @NonNull
  public final RelativeLayout topView;

  /**
   * Parameters follow the same order as the call at the end of bind; many share the TextView or
   * RelativeLayout type, so a swap there compiles yet puts the wrong view in a field.
   */
  private FragmentLineupCreationSelectPlayersBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView awayClubIcon, @NonNull TextView awayClubName,
      @NonNull AppCompatImageView backIcon, @NonNull RelativeLayout bottomView,
      @NonNull AppCompatButton buttonCreate, @NonNull CardView card1, @NonNull CardView card2,
      @NonNull TextView dragDropPlayersTV, @NonNull AppCompatImageView fieldImage,
      @NonNull ConstraintLayout fieldLayout, @NonNull Guideline guideline,
      @NonNull AppCompatImageView homeClubIcon, @NonNull TextView homeClubName,
      @NonNull RelativeLayout introView, @NonNull ImageView ivSponsorImage,
      @NonNull AppCompatImageView leagueIcon, @NonNull LinearLayout leagueTitleLayout,
      @NonNull TextView leagueTitleTV, @NonNull RelativeLayout navigationBar,
      @NonNull RecyclerView playersRecyclerView, @NonNull LinearLayout playersView,
      @NonNull TextView positionPlayersTV,
      @NonNull android.widget.ProgressBar progressBar,
      @NonNull RelativeLayout rlNotification, @NonNull TextView saveTV,
      @NonNull RelativeLayout screenShotView, @NonNull RelativeLayout topView) {
    this.rootView = rootView;
    this.awayClubIcon = awayClubIcon;
    this.awayClubName = awayClubName;
    this.backIcon = backIcon;
    this.bottomView = bottomView;
    this.buttonCreate = buttonCreate;
    this.card1 = card1;
    this.card2 = card2;
    this.dragDropPlayersTV = dragDropPlayersTV;
    this.fieldImage = fieldImage;
    this.fieldLayout = fieldLayout;
    this.guideline = guideline;
    this.homeClubIcon = homeClubIcon;
    this.homeClubName = homeClubName;
    this.introView = introView;
    this.ivSponsorImage = ivSponsorImage;
    this.leagueIcon = leagueIcon;
    this.leagueTitleLayout = leagueTitleLayout;
    this.leagueTitleTV = leagueTitleTV;
    this.navigationBar = navigationBar;
    this.playersRecyclerView = playersRecyclerView;
    this.playersView = playersView;
    this.positionPlayersTV = positionPlayersTV;
    this.progressBar = progressBar;
    this.rlNotification = rlNotification;
    this.saveTV = saveTV;
    this.screenShotView = screenShotView;
    this.topView = topView;
  }

  /**
   * Returns the FrameLayout that bind cast and passed in, the top of the inflated hierarchy, which
   * the caller adds to a container when inflate did not attach it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLineupCreationSelectPlayersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the inflated root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLineupCreationSelectPlayersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root rather than the parent;
    // attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_lineup_creation_select_players, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here,
      // before any binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLineupCreationSelectPlayersBinding bind(@NonNull View rootView) {
    // Leaves the labeled block at the first missing view, with its id in "id".
    int id;
    missingId: {
      // The sequence is fixed, so only the first absent view is reported; for instance, if card2
      // and topView were both missing, the message would name card2 and topView would never be
      // searched.
      id = R.id.awayClubIcon;
      // findChildViewById searches the views below rootView; its generic return type takes the
      // declared type, so a view with this id but another class throws ClassCastException on
      // assignment instead of breaking out.
      AppCompatImageView awayClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (awayClubIcon == null) {
        break missingId;
      }

      id = R.id.awayClubName;
      TextView awayClubName = ViewBindings.findChildViewById(rootView, id);
      if (awayClubName == null) {
        break missingId;
      }

      id = R.id.backIcon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      AppCompatButton buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.card1;
      CardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.dragDropPlayersTV;
      TextView dragDropPlayersTV = ViewBindings.findChildViewById(rootView, id);
      if (dragDropPlayersTV == null) {
        break missingId;
      }

      id = R.id.fieldImage;
      AppCompatImageView fieldImage = ViewBindings.findChildViewById(rootView, id);
      if (fieldImage == null) {
        break missingId;
      }

      // Declared as ConstraintLayout; the view with id fieldLayout in this layout must be one, or
      // the assignment throws ClassCastException rather than reaching the missing-id path.
      id = R.id.fieldLayout;
      ConstraintLayout fieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (fieldLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.homeClubIcon;
      AppCompatImageView homeClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeClubIcon == null) {
        break missingId;
      }

      id = R.id.homeClubName;
      TextView homeClubName = ViewBindings.findChildViewById(rootView, id);
      if (homeClubName == null) {
        break missingId;
      }

      id = R.id.introView;
      RelativeLayout introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }

      // The resource id is iv_sponsor_image while the field is ivSponsorImage; the two spellings
      // are linked only by this lookup.
      id = R.id.iv_sponsor_image;
      ImageView ivSponsorImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsorImage == null) {
        break missingId;
      }

      id = R.id.leagueIcon;
      AppCompatImageView leagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (leagueIcon == null) {
        break missingId;
      }

      id = R.id.leagueTitleLayout;
      LinearLayout leagueTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitleLayout == null) {
        break missingId;
      }

      id = R.id.leagueTitleTV;
      TextView leagueTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitleTV == null) {
        break missingId;
      }

      id = R.id.navigationBar;
      RelativeLayout navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.playersRecyclerView;
      RecyclerView playersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (playersRecyclerView == null) {
        break missingId;
      }

      id = R.id.playersView;
      LinearLayout playersView = ViewBindings.findChildViewById(rootView, id);
      if (playersView == null) {
        break missingId;
      }

      id = R.id.positionPlayersTV;
      TextView positionPlayersTV = ViewBindings.findChildViewById(rootView, id);
      if (positionPlayersTV == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.saveTV;
      TextView saveTV = ViewBindings.findChildViewById(rootView, id);
      if (saveTV == null) {
        break missingId;
      }

      id = R.id.screenShotView;
      RelativeLayout screenShotView = ViewBindings.findChildViewById(rootView, id);
      if (screenShotView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after every lookup above has found its view; the root is cast here rather
      // than searched, so a root that is not a FrameLayout throws ClassCastException at this
      // point.
      return new FragmentLineupCreationSelectPlayersBinding((FrameLayout) rootView, awayClubIcon,
          awayClubName, backIcon, bottomView, buttonCreate, card1, card2, dragDropPlayersTV,
          fieldImage, fieldLayout, guideline, homeClubIcon, homeClubName, introView, ivSponsorImage,
          leagueIcon, leagueTitleLayout, leagueTitleTV, navigationBar, playersRecyclerView,
          playersView, positionPlayersTV, progressBar, rlNotification, saveTV, screenShotView,
          topView);
    }
    // Converts the numeric id into its resource name so the message reads, for example, as ending
    // in id/saveTV when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
