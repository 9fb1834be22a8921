/*
 * Holds typed references to the views of the settings layout so callers need not look them up
 * again. The inflate overloads build R.layout.fragment_settings and pass its root to bind. bind
 * looks up thirty-five child views by id and hands them, with the root, to the private
 * constructor. bind is the only place an instance is made, and it throws before constructing if
 * any id is absent, so every public field is non-null once an instance exists. The root must be a
 * RelativeLayout, and getRoot returns that same object for the caller to place in a hierarchy.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The view bind received, kept as a RelativeLayout; it is private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once in the constructor to the view bind found under the id
   * of the same name in snake_case or camelCase, here R.id.account_management.
   */
  @NonNull
  public final RelativeLayout accountManagement;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout infoRelative;

  @NonNull
  public final TextView infoTxt;

  /**
   * The notifLive text views, the notifRelative layouts and the switchNotifLive switches share the
   * suffixes Cards, General, MatchEnded, PenaltyAwarded, Period, Score and Substitution, and bind
   * looks each group up in that suffix order, with the Push and CheckInPush entries set apart.
   */
  @NonNull
  public final TextView notifLiveCards;

  @NonNull
  public final TextView notifLiveGeneral;

  @NonNull
  public final TextView notifLiveMatchEnded;

  @NonNull
  public final TextView notifLivePenaltyAwarded;

  @NonNull
  public final TextView notifLivePeriod;

  @NonNull
  public final TextView notifLiveScore;

  @NonNull
  public final TextView notifLiveSubstitution;

  @NonNull
  public final TextView notifPushTxt;

  @NonNull
  public final RelativeLayout notifRelative;

  @NonNull
  public final RelativeLayout notifRelativeCards;

  @NonNull
  public final RelativeLayout notifRelativeGeneral;

  @NonNull
  public final RelativeLayout notifRelativeMatchEnded;

  @NonNull
  public final RelativeLayout notifRelativePenaltyAwarded;

  @NonNull
  public final RelativeLayout notifRelativePeriod;

  @NonNull
  public final RelativeLayout notifRelativePush;

  @NonNull
  public final RelativeLayout notifRelativeScore;

  @NonNull
  public final RelativeLayout notifRelativeSubstitution;

  @NonNull
  public final TextView notifTxt;

  /**
   * Here progressBar is bound from R.id.progressBar, whereas FragmentSrWidgetBinding binds its own
   * progressBar field from R.id.progress_bar, so the same field name does not mean the same id
   * across layouts.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressCenter;

  @NonNull
  public final RelativeLayout rlNotification;

  /**
   * The view under this id must be a SwitchCompat or a subclass of it, or the assignment in bind
   * throws ClassCastException; the same holds for the other switch fields.
   */
  @NonNull
  public final SwitchCompat switchNotifCheckInPush;

  @NonNull
  public final SwitchCompat switchNotifLiveCards;

  @NonNull
  public final SwitchCompat switchNotifLiveGeneral;

  @NonNull
  public final SwitchCompat switchNotifLiveMatchEnded;

  @NonNull
  public final SwitchCompat switchNotifLivePenaltyAwarded;

  @NonNull
  public final SwitchCompat switchNotifLivePeriod;

  @NonNull
  public final SwitchCompat switchNotifLiveScore;

  @NonNull
  public final SwitchCompat switchNotifLiveSubstitution;

  @NonNull
  public final TextView tvAccManagement;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this. Arguments are positional and many share a type, so swapping two
   * TextViews or two SwitchCompats still compiles but binds fields to the wrong views.
   */
  private FragmentSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout accountManagement, @NonNull ImageView arrow,
      @NonNull RelativeLayout infoRelative, @NonNull TextView infoTxt,
      @NonNull TextView notifLiveCards, @NonNull TextView notifLiveGeneral,
      @NonNull TextView notifLiveMatchEnded, @NonNull TextView notifLivePenaltyAwarded,
      @NonNull TextView notifLivePeriod, @NonNull TextView notifLiveScore,
      @NonNull TextView notifLiveSubstitution, @NonNull TextView notifPushTxt,
      @NonNull RelativeLayout notifRelative, @NonNull RelativeLayout notifRelativeCards,
      @NonNull RelativeLayout notifRelativeGeneral, @NonNull RelativeLayout notifRelativeMatchEnded,
      @NonNull RelativeLayout notifRelativePenaltyAwarded,
      @NonNull RelativeLayout notifRelativePeriod, @NonNull RelativeLayout notifRelativePush,
      @NonNull RelativeLayout notifRelativeScore, @NonNull RelativeLayout notifRelativeSubstitution,
      @NonNull TextView notifTxt, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressCenter, @NonNull RelativeLayout rlNotification,
      @NonNull SwitchCompat switchNotifCheckInPush, @NonNull SwitchCompat switchNotifLiveCards,
      @NonNull SwitchCompat switchNotifLiveGeneral, @NonNull SwitchCompat switchNotifLiveMatchEnded,
      @NonNull SwitchCompat switchNotifLivePenaltyAwarded,
      @NonNull SwitchCompat switchNotifLivePeriod, @NonNull SwitchCompat switchNotifLiveScore,
      @NonNull SwitchCompat switchNotifLiveSubstitution, @NonNull TextView tvAccManagement,
      @NonNull TextView tvTitle) {
    // No null checks here, because bind has already refused every null lookup before calling the
    // constructor.
    this.rootView = rootView;
    this.accountManagement = accountManagement;
    this.arrow = arrow;
    this.infoRelative = infoRelative;
    this.infoTxt = infoTxt;
    this.notifLiveCards = notifLiveCards;
    this.notifLiveGeneral = notifLiveGeneral;
    this.notifLiveMatchEnded = notifLiveMatchEnded;
    this.notifLivePenaltyAwarded = notifLivePenaltyAwarded;
    this.notifLivePeriod = notifLivePeriod;
    this.notifLiveScore = notifLiveScore;
    this.notifLiveSubstitution = notifLiveSubstitution;
    this.notifPushTxt = notifPushTxt;
    this.notifRelative = notifRelative;
    this.notifRelativeCards = notifRelativeCards;
    this.notifRelativeGeneral = notifRelativeGeneral;
    this.notifRelativeMatchEnded = notifRelativeMatchEnded;
    this.notifRelativePenaltyAwarded = notifRelativePenaltyAwarded;
    this.notifRelativePeriod = notifRelativePeriod;
    this.notifRelativePush = notifRelativePush;
    this.notifRelativeScore = notifRelativeScore;
    this.notifRelativeSubstitution = notifRelativeSubstitution;
    this.notifTxt = notifTxt;
    this.progressBar = progressBar;
    this.progressCenter = progressCenter;
    this.rlNotification = rlNotification;
    this.switchNotifCheckInPush = switchNotifCheckInPush;
    this.switchNotifLiveCards = switchNotifLiveCards;
    this.switchNotifLiveGeneral = switchNotifLiveGeneral;
    this.switchNotifLiveMatchEnded = switchNotifLiveMatchEnded;
    this.switchNotifLivePenaltyAwarded = switchNotifLivePenaltyAwarded;
    this.switchNotifLivePeriod = switchNotifLivePeriod;
    this.switchNotifLiveScore = switchNotifLiveScore;
    this.switchNotifLiveSubstitution = switchNotifLiveSubstitution;
    this.tvAccManagement = tvAccManagement;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout and returns the same instance bind
   * was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the inflater returns the new root rather than
   * parent; a non-null parent still lets it build layout parameters for the root. parent must be
   * non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated view, not only one from inflate. rootView must be a RelativeLayout, or
   * the cast at construction throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first absent id, so when several views are
    // missing only the earliest in this order is reported; reordering these steps changes which id
    // the error names.
    missingId: {
      // findChildViewById returns null when no view under rootView has the id. Its generic return
      // type casts the result to the local's declared type, so a view of another class under this
      // id throws ClassCastException instead of reaching the missing-view path.
      id = R.id.account_management;
      RelativeLayout accountManagement = ViewBindings.findChildViewById(rootView, id);
      if (accountManagement == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.info_relative;
      RelativeLayout infoRelative = ViewBindings.findChildViewById(rootView, id);
      if (infoRelative == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.notif_live_cards;
      TextView notifLiveCards = ViewBindings.findChildViewById(rootView, id);
      if (notifLiveCards == null) {
        break missingId;
      }

      id = R.id.notif_live_general;
      TextView notifLiveGeneral = ViewBindings.findChildViewById(rootView, id);
      if (notifLiveGeneral == null) {
        break missingId;
      }

      id = R.id.notif_live_match_ended;
      TextView notifLiveMatchEnded = ViewBindings.findChildViewById(rootView, id);
      if (notifLiveMatchEnded == null) {
        break missingId;
      }

      id = R.id.notif_live_penalty_awarded;
      TextView notifLivePenaltyAwarded = ViewBindings.findChildViewById(rootView, id);
      if (notifLivePenaltyAwarded == null) {
        break missingId;
      }

      id = R.id.notif_live_period;
      TextView notifLivePeriod = ViewBindings.findChildViewById(rootView, id);
      if (notifLivePeriod == null) {
        break missingId;
      }

      id = R.id.notif_live_score;
      TextView notifLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (notifLiveScore == null) {
        break missingId;
      }

      id = R.id.notif_live_substitution;
      TextView notifLiveSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (notifLiveSubstitution == null) {
        break missingId;
      }

      id = R.id.notif_push_txt;
      TextView notifPushTxt = ViewBindings.findChildViewById(rootView, id);
      if (notifPushTxt == null) {
        break missingId;
      }

      id = R.id.notif_relative;
      RelativeLayout notifRelative = ViewBindings.findChildViewById(rootView, id);
      if (notifRelative == null) {
        break missingId;
      }

      id = R.id.notif_relative_cards;
      RelativeLayout notifRelativeCards = ViewBindings.findChildViewById(rootView, id);
      if (notifRelativeCards == null) {
        break missingId;
      }

      id = R.id.notif_relative_general;
      RelativeLayout notifRelativeGeneral = ViewBindings.findChildViewById(rootView, id);
      if (notifRelativeGeneral == null) {
        break missingId;
      }

      id = R.id.notif_relative_match_ended;
      RelativeLayout notifRelativeMatchEnded = ViewBindings.findChildViewById(rootView, id);
      if (notifRelativeMatchEnded == null) {
        break missingId;
      }

      id = R.id.notif_relative_penalty_awarded;
      RelativeLayout notifRelativePenaltyAwarded = ViewBindings.findChildViewById(rootView, id);
      if (notifRelativePenaltyAwarded == null) {
        break missingId;
      }

      id = R.id.notif_relative_period;
      RelativeLayout notifRelativePeriod = ViewBindings.findChildViewById(rootView, id);
      if (notifRelativePeriod == null) {
        break missingId;
      }

      id = R.id.notif_relative_push;
      RelativeLayout notifRelativePush = ViewBindings.findChildViewById(rootView, id);
      if (notifRelativePush == null) {
        break missingId;
      }

      id = R.id.notif_relative_score;
      RelativeLayout notifRelativeScore = ViewBindings.findChildViewById(rootView, id);
      if (notifRelativeScore == null) {
        break missingId;
      }

      id = R.id.notif_relative_substitution;
      RelativeLayout notifRelativeSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (notifRelativeSubstitution == null) {
        break missingId;
      }

      id = R.id.notif_txt;
      TextView notifTxt = ViewBindings.findChildViewById(rootView, id);
      if (notifTxt == null) {
        break missingId;
      }

      // This id and the next two, like the final two, use camelCase resource names while the rest
      // use snake_case; each must be written exactly as declared in resources.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCenter;
      ProgressBar progressCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressCenter == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.switch_notif_check_in_push;
      SwitchCompat switchNotifCheckInPush = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifCheckInPush == null) {
        break missingId;
      }

      id = R.id.switch_notif_live_cards;
      SwitchCompat switchNotifLiveCards = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifLiveCards == null) {
        break missingId;
      }

      id = R.id.switch_notif_live_general;
      SwitchCompat switchNotifLiveGeneral = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifLiveGeneral == null) {
        break missingId;
      }

      id = R.id.switch_notif_live_match_ended;
      SwitchCompat switchNotifLiveMatchEnded = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifLiveMatchEnded == null) {
        break missingId;
      }

      id = R.id.switch_notif_live_penalty_awarded;
      SwitchCompat switchNotifLivePenaltyAwarded = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifLivePenaltyAwarded == null) {
        break missingId;
      }

      id = R.id.switch_notif_live_period;
      SwitchCompat switchNotifLivePeriod = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifLivePeriod == null) {
        break missingId;
      }

      id = R.id.switch_notif_live_score;
      SwitchCompat switchNotifLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifLiveScore == null) {
        break missingId;
      }

      id = R.id.switch_notif_live_substitution;
      SwitchCompat switchNotifLiveSubstitution = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifLiveSubstitution == null) {
        break missingId;
      }

      id = R.id.tvAccManagement;
      TextView tvAccManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvAccManagement == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all thirty-five ids resolved to non-null
      // views.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Passes the views in constructor parameter order, with rootView cast to RelativeLayout.
      return new FragmentSettingsBinding((RelativeLayout) rootView, accountManagement, arrow,
          infoRelative, infoTxt, notifLiveCards, notifLiveGeneral, notifLiveMatchEnded,
          notifLivePenaltyAwarded, notifLivePeriod, notifLiveScore, notifLiveSubstitution,
          notifPushTxt, notifRelative, notifRelativeCards, notifRelativeGeneral,
          notifRelativeMatchEnded, notifRelativePenaltyAwarded, notifRelativePeriod,
          notifRelativePush, notifRelativeScore, notifRelativeSubstitution, notifTxt, progressBar,
          progressCenter, rlNotification, switchNotifCheckInPush, switchNotifLiveCards,
          switchNotifLiveGeneral, switchNotifLiveMatchEnded, switchNotifLivePenaltyAwarded,
          switchNotifLivePeriod, switchNotifLiveScore, switchNotifLiveSubstitution,
          tvAccManagement, tvTitle);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into the package:type/entry form, for example com.dravitro.cfpachuca:id/arrow when the
    // arrow view is missing. Java keeps label and variable names apart, so this local may share
    // the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException carrying that name, so the caller learns at bind time which
    // required view is absent instead of meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
