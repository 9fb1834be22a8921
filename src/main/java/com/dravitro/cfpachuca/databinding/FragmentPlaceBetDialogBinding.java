/*
 * Holds typed references to the views of the place-bet dialog layout, so callers reach each view
 * without repeated lookups. Callers normally use one of the two inflate methods, which inflate the
 * layout and hand its root to bind. bind can also be called directly on a root that was inflated
 * elsewhere. bind looks up every child by ID in a fixed order and wraps the included header in its
 * own binding. It builds an instance only when every lookup succeeds, and otherwise throws naming
 * the first ID it could not find. The private constructor sets every reference once, and each of
 * them is final.
 */
package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every public field is
 * final and non-null once bind has returned.
 */
public final class FragmentPlaceBetDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView betType;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btPlaceBet;

  @NonNull
  public final ImageView coinRisk;

  @NonNull
  public final ImageView coinWin;

  @NonNull
  public final CardView cvSponsor;

  /**
   * The only editable widget among these views, so any value the user types is read through this
   * field.
   */
  @NonNull
  public final EditText etRiskValue;

  /**
   * Holds a nested binding for the included user info layout rather than a raw view, so the views
   * inside it are reached as fields of header.
   */
  @NonNull
  public final UserInfoLayoutBinding header;

  @NonNull
  public final ImageView ivAwayClubLogo;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivHomeClubLogo;

  @NonNull
  public final ImageView ivLeagueIcon;

  @NonNull
  public final ImageView ivPoints;

  @NonNull
  public final ImageView ivSponsor;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final RelativeLayout llBetData;

  @NonNull
  public final LinearLayout llCoins;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final RelativeLayout llProbabilityHome;

  @NonNull
  public final LinearLayout llRisk;

  @NonNull
  public final LinearLayout llWin;

  @NonNull
  public final LinearLayout rlAway;

  @NonNull
  public final LinearLayout rlHome;

  @NonNull
  public final RelativeLayout rlNotification;

  @NonNull
  public final LinearLayout rlRound;

  @NonNull
  public final TextView tvAwayClubName;

  @NonNull
  public final TextView tvBet;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvFantasyBettingTitle;

  @NonNull
  public final TextView tvHomeClubName;

  @NonNull
  public final TextView tvLeagueName;

  @NonNull
  public final TextView tvLiveRoundName;

  @NonNull
  public final TextView tvNextEventDate;

  @NonNull
  public final TextView tvNextEventTime;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvRiskTitle;

  @NonNull
  public final TextView tvSponsorName;

  @NonNull
  public final TextView tvToWinTitle;

  @NonNull
  public final TextView tvToWinValue;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null. The parameter order must match the argument list in the return statement of bind,
   * because many adjacent parameters share a type and a swap would still compile.
   */
  private FragmentPlaceBetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView betType, @NonNull Button btCancel, @NonNull Button btPlaceBet,
      @NonNull ImageView coinRisk, @NonNull ImageView coinWin, @NonNull CardView cvSponsor,
      @NonNull EditText etRiskValue, @NonNull UserInfoLayoutBinding header,
      @NonNull ImageView ivAwayClubLogo, @NonNull ImageView ivBackground, @NonNull ImageView ivCoin,
      @NonNull ImageView ivHomeClubLogo, @NonNull ImageView ivLeagueIcon,
      @NonNull ImageView ivPoints, @NonNull ImageView ivSponsor, @NonNull ImageView ivUserAvatar,
      @NonNull RelativeLayout llBetData, @NonNull LinearLayout llCoins,
      @NonNull LinearLayout llPoints, @NonNull RelativeLayout llProbabilityHome,
      @NonNull LinearLayout llRisk, @NonNull LinearLayout llWin, @NonNull LinearLayout rlAway,
      @NonNull LinearLayout rlHome, @NonNull RelativeLayout rlNotification,
      @NonNull LinearLayout rlRound, @NonNull TextView tvAwayClubName, @NonNull TextView tvBet,
      @NonNull TextView tvCoins, @NonNull TextView tvFantasyBettingTitle,
      @NonNull TextView tvHomeClubName, @NonNull TextView tvLeagueName,
      @NonNull TextView tvLiveRoundName, @NonNull TextView tvNextEventDate,
      @NonNull TextView tvNextEventTime, @NonNull TextView tvPoints,
      @NonNull TextView tvProbability, @NonNull TextView tvRiskTitle,
      @NonNull TextView tvSponsorName, @NonNull TextView tvToWinTitle,
      @NonNull TextView tvToWinValue) {
    this.rootView = rootView;
    this.betType = betType;
    this.btCancel = btCancel;
    this.btPlaceBet = btPlaceBet;
    this.coinRisk = coinRisk;
    this.coinWin = coinWin;
    this.cvSponsor = cvSponsor;
    this.etRiskValue = etRiskValue;
    this.header = header;
    this.ivAwayClubLogo = ivAwayClubLogo;
    this.ivBackground = ivBackground;
    this.ivCoin = ivCoin;
    this.ivHomeClubLogo = ivHomeClubLogo;
    this.ivLeagueIcon = ivLeagueIcon;
    this.ivPoints = ivPoints;
    this.ivSponsor = ivSponsor;
    this.ivUserAvatar = ivUserAvatar;
    this.llBetData = llBetData;
    this.llCoins = llCoins;
    this.llPoints = llPoints;
    this.llProbabilityHome = llProbabilityHome;
    this.llRisk = llRisk;
    this.llWin = llWin;
    this.rlAway = rlAway;
    this.rlHome = rlHome;
    this.rlNotification = rlNotification;
    this.rlRound = rlRound;
    this.tvAwayClubName = tvAwayClubName;
    this.tvBet = tvBet;
    this.tvCoins = tvCoins;
    this.tvFantasyBettingTitle = tvFantasyBettingTitle;
    this.tvHomeClubName = tvHomeClubName;
    this.tvLeagueName = tvLeagueName;
    this.tvLiveRoundName = tvLiveRoundName;
    this.tvNextEventDate = tvNextEventDate;
    this.tvNextEventTime = tvNextEventTime;
    this.tvPoints = tvPoints;
    this.tvProbability = tvProbability;
    this.tvRiskTitle = tvRiskTitle;
    this.tvSponsorName = tvSponsorName;
    this.tvToWinTitle = tvToWinTitle;
    this.tvToWinValue = tvToWinValue;
  }

  /**
   * Returns the same root that was passed to bind; the cast in bind guarantees it is a
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not resolved against any
   * container and the view is left unattached.
   */
  @NonNull
  public static FragmentPlaceBetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaceBetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout root itself rather than the parent.
    // The parent is still passed so the root's layout parameters are generated for that container.
    // Attaching is done separately below, so the returned binding is rooted at the layout in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_place_bet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown when
    // the root has already been added to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout, and that root must be a RelativeLayout; any
   * other root type fails at the cast in the return statement even when every ID is found.
   */
  @NonNull
  public static FragmentPlaceBetDialogBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When the block is left early it still names the view
    // that was not found, which the error path after the block relies on.
    int id;
    // A labeled block that serves as a single failure exit: each failed lookup breaks to the error
    // code after the block, and only the return inside it leaves the method normally.
    missingId: {
      id = R.id.bet_type;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and yields null when no view has this ID. The result is cast to the declared type, so a
      // view of another class carrying this ID fails here with ClassCastException.
      ImageView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.btCancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.btPlaceBet;
      Button btPlaceBet = ViewBindings.findChildViewById(rootView, id);
      if (btPlaceBet == null) {
        break missingId;
      }

      // Lookups run in the constructor's parameter order, and this order decides which ID is
      // reported when several views are missing. For example, with coinRisk and tvBet both absent,
      // the method stops at coinRisk, the fourth lookup, and never reaches tvBet.
      id = R.id.coinRisk;
      ImageView coinRisk = ViewBindings.findChildViewById(rootView, id);
      if (coinRisk == null) {
        break missingId;
      }

      id = R.id.coinWin;
      ImageView coinWin = ViewBindings.findChildViewById(rootView, id);
      if (coinWin == null) {
        break missingId;
      }

      id = R.id.cv_sponsor;
      CardView cvSponsor = ViewBindings.findChildViewById(rootView, id);
      if (cvSponsor == null) {
        break missingId;
      }

      id = R.id.etRiskValue;
      EditText etRiskValue = ViewBindings.findChildViewById(rootView, id);
      if (etRiskValue == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is the root of an included layout. It is then passed
      // to UserInfoLayoutBinding.bind, which produces the nested binding stored in header.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the nested bind is done even when a view later in
      // this layout turns out to be missing.
      UserInfoLayoutBinding binding_header = UserInfoLayoutBinding.bind(header);

      id = R.id.ivAwayClubLogo;
      ImageView ivAwayClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAwayClubLogo == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivHomeClubLogo;
      ImageView ivHomeClubLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeClubLogo == null) {
        break missingId;
      }

      id = R.id.ivLeagueIcon;
      ImageView ivLeagueIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLeagueIcon == null) {
        break missingId;
      }

      id = R.id.ivPoints;
      ImageView ivPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivPoints == null) {
        break missingId;
      }

      // Some IDs are snake_case, such as iv_sponsor, bet_type, cv_sponsor and tv_sponsor_name,
      // while their fields are camelCase. Search the layout file by the ID shown here, not by the
      // field name.
      id = R.id.iv_sponsor;
      ImageView ivSponsor = ViewBindings.findChildViewById(rootView, id);
      if (ivSponsor == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.llBetData;
      RelativeLayout llBetData = ViewBindings.findChildViewById(rootView, id);
      if (llBetData == null) {
        break missingId;
      }

      id = R.id.llCoins;
      LinearLayout llCoins = ViewBindings.findChildViewById(rootView, id);
      if (llCoins == null) {
        break missingId;
      }

      id = R.id.llPoints;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.llProbabilityHome;
      // The declared type of each local must match the class of the view in the layout. If a
      // view's class changes in the layout but not here, the assignment fails at runtime rather
      // than at compile time.
      RelativeLayout llProbabilityHome = ViewBindings.findChildViewById(rootView, id);
      if (llProbabilityHome == null) {
        break missingId;
      }

      id = R.id.llRisk;
      LinearLayout llRisk = ViewBindings.findChildViewById(rootView, id);
      if (llRisk == null) {
        break missingId;
      }

      id = R.id.llWin;
      LinearLayout llWin = ViewBindings.findChildViewById(rootView, id);
      if (llWin == null) {
        break missingId;
      }

      id = R.id.rlAway;
      LinearLayout rlAway = ViewBindings.findChildViewById(rootView, id);
      if (rlAway == null) {
        break missingId;
      }

      id = R.id.rlHome;
      LinearLayout rlHome = ViewBindings.findChildViewById(rootView, id);
      if (rlHome == null) {
        break missingId;
      }

      id = R.id.rlNotification;
      RelativeLayout rlNotification = ViewBindings.findChildViewById(rootView, id);
      if (rlNotification == null) {
        break missingId;
      }

      id = R.id.rlRound;
      LinearLayout rlRound = ViewBindings.findChildViewById(rootView, id);
      if (rlRound == null) {
        break missingId;
      }

      id = R.id.tvAwayClubName;
      TextView tvAwayClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvAwayClubName == null) {
        break missingId;
      }

      id = R.id.tvBet;
      TextView tvBet = ViewBindings.findChildViewById(rootView, id);
      if (tvBet == null) {
        break missingId;
      }

      id = R.id.tvCoins;
      TextView tvCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvCoins == null) {
        break missingId;
      }

      id = R.id.tvFantasyBettingTitle;
      TextView tvFantasyBettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFantasyBettingTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeClubName;
      TextView tvHomeClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeClubName == null) {
        break missingId;
      }

      id = R.id.tvLeagueName;
      TextView tvLeagueName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeagueName == null) {
        break missingId;
      }

      id = R.id.tvLiveRoundName;
      TextView tvLiveRoundName = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveRoundName == null) {
        break missingId;
      }

      id = R.id.tvNextEventDate;
      TextView tvNextEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEventDate == null) {
        break missingId;
      }

      id = R.id.tvNextEventTime;
      TextView tvNextEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEventTime == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tvProbability;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tvRiskTitle;
      TextView tvRiskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRiskTitle == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_name;
      TextView tvSponsorName = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorName == null) {
        break missingId;
      }

      id = R.id.tvToWinTitle;
      TextView tvToWinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToWinTitle == null) {
        break missingId;
      }

      id = R.id.tvToWinValue;
      TextView tvToWinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvToWinValue == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded, so every argument is non-null. Only the root is
      // cast explicitly here.
      return new FragmentPlaceBetDialogBinding((RelativeLayout) rootView, betType, btCancel,
          btPlaceBet, coinRisk, coinWin, cvSponsor, etRiskValue, binding_header, ivAwayClubLogo,
          ivBackground, ivCoin, ivHomeClubLogo, ivLeagueIcon, ivPoints, ivSponsor, ivUserAvatar,
          llBetData, llCoins, llPoints, llProbabilityHome, llRisk, llWin, rlAway, rlHome,
          rlNotification, rlRound, tvAwayClubName, tvBet, tvCoins, tvFantasyBettingTitle,
          tvHomeClubName, tvLeagueName, tvLiveRoundName, tvNextEventDate, tvNextEventTime, tvPoints,
          tvProbability, tvRiskTitle, tvSponsorName, tvToWinTitle, tvToWinValue);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a full name of the
    // form package:type/entry, for example com.dravitro.cfpachuca:id/coinRisk when coinRisk is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no catch clause. The message carries the
    // resource name, which identifies the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
