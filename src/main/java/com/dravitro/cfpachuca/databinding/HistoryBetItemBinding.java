package com.dravitro.cfpachuca.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravitro.cfpachuca.R;

/**
 * The generated binding class for the history_bet_item layout file.
 */
public final class HistoryBetItemBinding implements ViewBinding {
	/**
	 * The root view of this layout file.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * The bet's type image view.
	 */
	@NonNull
	public final ImageView imgBet;

	/**
	 * The away club's logo image view.
	 */
	@NonNull
	public final ImageView ivAwayClubLogo;

	/**
	 * The user's coin image view if a paid bet.
	 */
	@NonNull
	public final ImageView ivCoinPaid;

	/**
	 * The home club's logo image view.
	 */
	@NonNull
	public final ImageView ivHomeClubLogo;

	/**
	 * The league's icon image view.
	 */
	@NonNull
	public final ImageView ivLeagueIcon;

	/**
	 * The linear layout containing the league information.
	 */
	@NonNull
	public final LinearLayout llLeagueLayout;

	/**
	 * The linear layout containing the paid information of the bet.
	 */
	@NonNull
	public final LinearLayout llPaidLayout;

	/**
	 * The linear layout containing the bet's probability.
	 */
	@NonNull
	public final LinearLayout llPercentageLayout;

	/**
	 * The linear layout containing the risk information of a bet.
	 */
	@NonNull
	public final LinearLayout llRiskLayout;

	/**
	 * The relative layout that accompanies the away club's logo.
	 */
	@NonNull
	public final RelativeLayout rlAway;

	/**
	 * The relative layout containing the bet's layout information.
	 */
	@NonNull
	public final RelativeLayout rlBet;

	/**
	 * The relative layout containing the results.
	 */
	@NonNull
	public final RelativeLayout rlBetResults;

	/**
	 * The linear layout at the end of the item.
	 */
	@NonNull
	public final LinearLayout rlEndLayout;

	/**
	 * The relative layout that accompanies the home club's logo.
	 */
	@NonNull
	public final RelativeLayout rlHome;

	/**
	 * The away club's name text view.
	 */
	@NonNull
	public final TextView tvAwayClubName;

	/**
	 * The placed bet's heading.
	 */
	@NonNull
	public final TextView tvBetPlaced;

	/**
	 * The text view containing the date when the bet was placed.
	 */
	@NonNull
	public final TextView tvBetPlacedDate;

	/**
	 * The text view containing the fixture round's name.
	 */
	@NonNull
	public final TextView tvFixtureRoundName;

	/**
	 * The text view containing the home club's name.
	 */
	@NonNull
	public final TextView tvHomeClubName;

	/**
	 * The text view containing the league name.
	 */
	@NonNull
	public final TextView tvLeagueName;

	/**
	 * The text view containing the match's date.
	 */
	@NonNull
	public final TextView tvMatchDate;

	/**
	 * The text view containing the match's start.
	 */
	@NonNull
	public final TextView tvMatchStart;

	/**
	 * The paid heading for the corresponding paid amount.
	 */
	@NonNull
	public final TextView tvPaid;

	/**
	 * The text view containing the user's paid for a paid bet.
	 */
	@NonNull
	public final TextView tvPaidValue;

	/**
	 * The text view containing the probability heading.
	 */
	@NonNull
	public final TextView tvProbability;

	/**
	 * The risk heading for the corresponding risk value of the bet.
	 */
	@NonNull
	public final TextView tvRisk;

	/**
	 * The text view containing the bet's risk value.
	 */
	@NonNull
	public final TextView tvRiskValue;

	/**
	 * The away club's score text view.
	 */
	@NonNull
	public final TextView tvScoreAway;

	/**
	 * The home club's score text view.
	 */
	@NonNull
	public final TextView tvScoreHome;

	/**
	 * The plain view element.
	 */
	@NonNull
	public final View view;

	/**
	 * The orange view element.
	 */
	@NonNull
	public final View viewOrange;

	/**
	 * Receives every view already looked up by bind(), so a binding never holds a null reference.
	 */
	private HistoryBetItemBinding(@NonNull RelativeLayout rootView,
			@NonNull ImageView imgBet,
			@NonNull ImageView ivAwayClubLogo,
			@NonNull ImageView ivCoinPaid,
			@NonNull ImageView ivHomeClubLogo,
			@NonNull ImageView ivLeagueIcon,
			@NonNull LinearLayout llLeagueLayout,
			@NonNull LinearLayout llPaidLayout,
			@NonNull LinearLayout llPercentageLayout,
			@NonNull LinearLayout llRiskLayout,
			@NonNull RelativeLayout rlAway,
			@NonNull RelativeLayout rlBet,
			@NonNull RelativeLayout rlBetResults,
			@NonNull LinearLayout rlEndLayout,
			@NonNull RelativeLayout rlHome,
			@NonNull TextView tvAwayClubName,
			@NonNull TextView tvBetPlaced,
			@NonNull TextView tvBetPlacedDate,
			@NonNull TextView tvFixtureRoundName,
			@NonNull TextView tvHomeClubName,
			@NonNull TextView tvLeagueName,
			@NonNull TextView tvMatchDate,
			@NonNull TextView tvMatchStart,
			@NonNull TextView tvPaid,
			@NonNull TextView tvPaidValue,
			@NonNull TextView tvProbability,
			@NonNull TextView tvRisk,
			@NonNull TextView tvRiskValue,
			@NonNull TextView tvScoreAway,
			@NonNull TextView tvScoreHome,
			@NonNull View view,
			@NonNull View viewOrange) {
		this.rootView = rootView;
		this.imgBet = imgBet;
		this.ivAwayClubLogo = ivAwayClubLogo;
		this.ivCoinPaid = ivCoinPaid;
		this.ivHomeClubLogo = ivHomeClubLogo;
		this.ivLeagueIcon = ivLeagueIcon;
		this.llLeagueLayout = llLeagueLayout;
		this.llPaidLayout = llPaidLayout;
		this.llPercentageLayout = llPercentageLayout;
		this.llRiskLayout = llRiskLayout;
		this.rlAway = rlAway;
		this.rlBet = rlBet;
		this.rlBetResults = rlBetResults;
		this.rlEndLayout = rlEndLayout;
		this.rlHome = rlHome;
		this.tvAwayClubName = tvAwayClubName;
		this.tvBetPlaced = tvBetPlaced;
		this.tvBetPlacedDate = tvBetPlacedDate;
		this.tvFixtureRoundName = tvFixtureRoundName;
		this.tvHomeClubName = tvHomeClubName;
		this.tvLeagueName = tvLeagueName;
		this.tvMatchDate = tvMatchDate;
		this.tvMatchStart = tvMatchStart;
		this.tvPaid = tvPaid;
		this.tvPaidValue = tvPaidValue;
		this.tvProbability = tvProbability;
		this.tvRisk = tvRisk;
		this.tvRiskValue = tvRiskValue;
		this.tvScoreAway = tvScoreAway;
		this.tvScoreHome = tvScoreHome;
		this.view = view;
		this.viewOrange = viewOrange;
	}

	/**
	 * Returns the layout's top-level RelativeLayout, the view a caller adds to a list or parent.
	 */
	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates with no parent, so the root's layout parameters from the XML are not resolved
	 * against any container until someone attaches it.
	 */
	@NonNull
	public static HistoryBetItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * Inflation always passes false for attaching so the inflater returns the item root itself
	 * rather than the parent. The parent is still used to build the root's layout parameters. When
	 * attachToParent is true, parent must be non-null, because it is added to directly.
	 */
	@NonNull
	public static HistoryBetItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
			boolean attachToParent) {
		View root = inflater.inflate(R.layout.history_bet_item, parent, false);
		if (attachToParent) {
			// Adding only after inflation keeps the returned root the item view, while still
			// placing it in the parent.
			parent.addView(root);
		}
		// Binding runs after any attach, so a missing view throws even though the root may already
		// sit inside parent.
		return bind(root);
	}

	/**
	 * Looks up all required views under rootView in a fixed order, stopping at the first one
	 * absent. It throws a NullPointerException naming that id's resource. rootView must be a
	 * RelativeLayout, or the final cast fails with ClassCastException.
	 */
	@NonNull
	public static HistoryBetItemBinding bind(@NonNull View rootView) {
		// Each lookup records its id so the error can name the first missing view.
		int id;
		// The labelled block lets every failed lookup jump to one shared error path, with id still
		// holding the id that failed.
		missingId:
		{
			id = R.id.img_bet;
			ImageView imgBet = ViewBindings.findChildViewById(rootView, id);
			if (imgBet == null) {
				break missingId;
			}

			id = R.id.ivAwayClubLogo;
			ImageView ivAwayClubLogo = ViewBindings.findChildViewById(rootView, id);
			if (ivAwayClubLogo == null) {
				break missingId;
			}

			id = R.id.ivCoinPaid;
			ImageView ivCoinPaid = ViewBindings.findChildViewById(rootView, id);
			if (ivCoinPaid == null) {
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

			id = R.id.ll_league_layout;
			LinearLayout llLeagueLayout = ViewBindings.findChildViewById(rootView, id);
			if (llLeagueLayout == null) {
				break missingId;
			}

			id = R.id.ll_paid_layout;
			LinearLayout llPaidLayout = ViewBindings.findChildViewById(rootView, id);
			if (llPaidLayout == null) {
				break missingId;
			}

			id = R.id.ll_percentage_layout;
			LinearLayout llPercentageLayout = ViewBindings.findChildViewById(rootView, id);
			if (llPercentageLayout == null) {
				break missingId;
			}

			id = R.id.ll_risk_layout;
			LinearLayout llRiskLayout = ViewBindings.findChildViewById(rootView, id);
			if (llRiskLayout == null) {
				break missingId;
			}

			id = R.id.rlAway;
			RelativeLayout rlAway = ViewBindings.findChildViewById(rootView, id);
			if (rlAway == null) {
				break missingId;
			}

			id = R.id.rlBet;
			RelativeLayout rlBet = ViewBindings.findChildViewById(rootView, id);
			if (rlBet == null) {
				break missingId;
			}

			id = R.id.rlBetResults;
			RelativeLayout rlBetResults = ViewBindings.findChildViewById(rootView, id);
			if (rlBetResults == null) {
				break missingId;
			}

			id = R.id.rl_end_layout;
			LinearLayout rlEndLayout = ViewBindings.findChildViewById(rootView, id);
			if (rlEndLayout == null) {
				break missingId;
			}

			id = R.id.rlHome;
			RelativeLayout rlHome = ViewBindings.findChildViewById(rootView, id);
			if (rlHome == null) {
				break missingId;
			}

			id = R.id.tvAwayClubName;
			TextView tvAwayClubName = ViewBindings.findChildViewById(rootView, id);
			if (tvAwayClubName == null) {
				break missingId;
			}

			id = R.id.tvBetPlaced;
			TextView tvBetPlaced = ViewBindings.findChildViewById(rootView, id);
			if (tvBetPlaced == null) {
				break missingId;
			}

			id = R.id.tvBetPlacedDate;
			TextView tvBetPlacedDate = ViewBindings.findChildViewById(rootView, id);
			if (tvBetPlacedDate == null) {
				break missingId;
			}

			id = R.id.tvFixtureRoundName;
			TextView tvFixtureRoundName = ViewBindings.findChildViewById(rootView, id);
			if (tvFixtureRoundName == null) {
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

			id = R.id.tvMatchDate;
			TextView tvMatchDate = ViewBindings.findChildViewById(rootView, id);
			if (tvMatchDate == null) {
				break missingId;
			}

			id = R.id.tvMatchStart;
			TextView tvMatchStart = ViewBindings.findChildViewById(rootView, id);
			if (tvMatchStart == null) {
				break missingId;
			}

			id = R.id.tvPaid;
			TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
			if (tvPaid == null) {
				break missingId;
			}

			id = R.id.tvPaidValue;
			TextView tvPaidValue = ViewBindings.findChildViewById(rootView, id);
			if (tvPaidValue == null) {
				break missingId;
			}

			id = R.id.tvProbability;
			TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
			if (tvProbability == null) {
				break missingId;
			}

			id = R.id.tvRisk;
			TextView tvRisk = ViewBindings.findChildViewById(rootView, id);
			if (tvRisk == null) {
				break missingId;
			}

			id = R.id.tvRiskValue;
			TextView tvRiskValue = ViewBindings.findChildViewById(rootView, id);
			if (tvRiskValue == null) {
				break missingId;
			}

			id = R.id.tvScoreAway;
			TextView tvScoreAway = ViewBindings.findChildViewById(rootView, id);
			if (tvScoreAway == null) {
				break missingId;
			}

			id = R.id.tvScoreHome;
			TextView tvScoreHome = ViewBindings.findChildViewById(rootView, id);
			if (tvScoreHome == null) {
				break missingId;
			}

			id = R.id.view;
			View view = ViewBindings.findChildViewById(rootView, id);
			if (view == null) {
				break missingId;
			}

			id = R.id.view_orange;
			View viewOrange = ViewBindings.findChildViewById(rootView, id);
			if (viewOrange == null) {
				break missingId;
			}

			// Reached only when all required lookups succeeded. The cast ties this binding to a
			// RelativeLayout root in the layout file.
			return new HistoryBetItemBinding((RelativeLayout) rootView, imgBet, ivAwayClubLogo, ivCoinPaid,
					ivHomeClubLogo, ivLeagueIcon, llLeagueLayout, llPaidLayout, llPercentageLayout, llRiskLayout,
					rlAway, rlBet, rlBetResults, rlEndLayout, rlHome, tvAwayClubName, tvBetPlaced, tvBetPlacedDate,
					tvFixtureRoundName, tvHomeClubName, tvLeagueName, tvMatchDate, tvMatchStart, tvPaid, tvPaidValue,
					tvProbability, tvRisk, tvRiskValue, tvScoreAway, tvScoreHome, view, viewOrange);
		}
		// Resolves the numeric id to its resource name so the message points at the exact view
		// missing from the layout.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
