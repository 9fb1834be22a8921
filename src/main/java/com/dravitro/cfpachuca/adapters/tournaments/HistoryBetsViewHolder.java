/*
 * Fills one recycled list row with a finished bet: tournament name and icon, match start and bet
 * times, the picked outcome icon and odd, final score, club names and logos, round label, stake
 * and paid amount. The constructor looks up the child views once, and onBind writes the Bet's data
 * into them, taking labels from AppUtil.getTerm and loading images with Glide. The win flag sets
 * both the colour of the paid panel and the sign and source of the paid amount, so those two
 * branches must change together. Club logos get real URLs only when clubIcons is "3" or "2".
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.maindata.tournaments.Tournament;
import com.qualania.network.onrequest.betting.Bet;
import com.qualania.util.DateConvertUtil;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class HistoryBetsViewHolder extends RecyclerView.ViewHolder {

    private TextView tvBetTime, tvHomeClubName, tvAwayClubName, tvLeagueName, tvMatchStart, tvBetPlaced, tvBetPlacedDate, tvRisk, tvRiskValue, tvPaid, tvPaidValue, tvProbability,
            tvFixtureRoundName, tvScoreHome, tvScoreAway;
    private ImageView ivHomeClubLogo, ivAwayClubLogo, ivLeagueIcon, imgBet;
    private RelativeLayout rlBetResults;
    private LinearLayout llPaidLayout;

    public HistoryBetsViewHolder(@NonNull View itemView) {
        super(itemView);

        // tvBetTime is bound to the tvMatchDate view, and onBind writes the match start time into
        // it, not the time the bet was placed.
        tvBetTime = itemView.findViewById(R.id.tvMatchDate);
        tvPaidValue = itemView.findViewById(R.id.tvPaidValue);
        tvHomeClubName = itemView.findViewById(R.id.tvHomeClubName);
        tvAwayClubName = itemView.findViewById(R.id.tvAwayClubName);
        ivHomeClubLogo = itemView.findViewById(R.id.ivHomeClubLogo);
        ivAwayClubLogo = itemView.findViewById(R.id.ivAwayClubLogo);
        ivLeagueIcon = itemView.findViewById(R.id.ivLeagueIcon);
        tvLeagueName = itemView.findViewById(R.id.tvLeagueName);
        tvMatchStart = itemView.findViewById(R.id.tvMatchStart);
        tvBetPlaced = itemView.findViewById(R.id.tvBetPlaced);
        tvBetPlacedDate = itemView.findViewById(R.id.tvBetPlacedDate);
        tvRisk = itemView.findViewById(R.id.tvRisk);
        tvRiskValue = itemView.findViewById(R.id.tvRiskValue);
        tvPaid = itemView.findViewById(R.id.tvPaid);
        tvProbability = itemView.findViewById(R.id.tvProbability);
        rlBetResults = itemView.findViewById(R.id.rlBetResults);
        tvFixtureRoundName = itemView.findViewById(R.id.tvFixtureRoundName);
        tvScoreHome = itemView.findViewById(R.id.tvScoreHome);
        tvScoreAway = itemView.findViewById(R.id.tvScoreAway);
        imgBet= itemView.findViewById(R.id.img_bet);
        llPaidLayout=itemView.findViewById(R.id.ll_paid_layout);

    }

    /**
     * Runs on every bind of a recycled holder and rewrites every view field except rlBetResults.
     * The Tournament argument is used only for the league icon's cache signature; the icon URL and
     * the name come from the Bet. Any getter that has equals called on it (getWin, getBetType,
     * getRoundNumber) must return a non-null value.
     */
    public void onBind(Context context, Bet betsList, Tournament tournament,String clubIcons) {
        // The icon timestamp is appended as a query string, so URL "a.png" with timestamp "17"
        // becomes "a.png?=17", and a new timestamp gives a new URL.
        String tournamentIconURL = betsList.getTournamentIcoUrl() + "?=" + betsList.getTournamentIcoTs();
        String tournamentName = betsList.getTournamentName();
        tvLeagueName.setText(tournamentName);
        // The cache signature comes from tournament.getTournamentIconTs(), not from the Bet, so
        // tournament must be non-null. Glide keys the cached transformed resource (RESOURCE
        // strategy) on the URL together with this signature.
        Glide.with(context).load(tournamentIconURL)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.league_placeholder).centerCrop())
                .signature(new ObjectKey(tournament.getTournamentIconTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivLeagueIcon);

        // The UTC start time in "yyyy-MM-dd HH:mm:ss" form becomes a local "dd/MM" date, then the
        // localized "fantasy_at" term, then the time of day from conDateWithTimeZoneTotime, all
        // joined by single spaces.
        String dateTime = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM", betsList.getStartTime()) + " " + AppUtil.getTerm("fantasy_at") + " " + DateConvertUtil.conDateWithTimeZoneTotime(context, betsList.getStartTime());         tvBetTime.setText(dateTime);

        // Win "2" paints the paid panel green, "1" paints it red, and any other value paints it
        // orange. The paid amount branch further down uses the same three cases.
        if (betsList.getWin().equals("2")){
            llPaidLayout.setBackground(context.getDrawable(R.drawable.rounded_left_corners_green));
        }else if (betsList.getWin().equals("1")){
            llPaidLayout.setBackground(context.getDrawable(R.drawable.rounded_left_corners_red));
        }else {
            llPaidLayout.setBackground(context.getDrawable(R.drawable.rounded_left_corners_orange));
        }
        // The odd is shown as AppUtil.formatToDecimal returns it, not as the raw string.
        String formattedBetOdd = AppUtil.formatToDecimal(betsList.getBetOdd());
        tvProbability.setText(formattedBetOdd);

        // Set the image based on bet type
        if (betsList.getBetType().equals("0")) {
            // Home win
            imgBet.setImageResource(R.drawable.icon_home);
        } else if (betsList.getBetType().equals("1")) {
            // Away win
            imgBet.setImageResource(R.drawable.icon_away);
        } else {
            // Draw
            imgBet.setImageResource(R.drawable.icon_draw);
        }

        tvScoreHome.setText(betsList.getHomeScore());
        tvScoreAway.setText(betsList.getAwayScore());

        AppUtil.getTeamTerm(betsList.getCompetitorIDHome()).getSr_id();
        // The team timestamp, looked up by competitor ID, becomes the Glide signature for that
        // club's logo. A changed timestamp therefore forces a reload even when the logo URL stays
        // the same.
        String homeClubTs = AppUtil.getTeamTerm(betsList.getCompetitorIDHome()).getTs();
        AppUtil.getTeamTerm(betsList.getCompetitorIDAway()).getSr_id();
        String awayClubTs = AppUtil.getTeamTerm(betsList.getCompetitorIDAway()).getTs();

        String homeClubIDLogo = "";
        String awayClubIDLogo = "";

        tvHomeClubName.setText(betsList.getHomeTerm());
        tvMatchStart.setText(AppUtil.getTerm(AppConstants.fantasy_match_start));
        tvAwayClubName.setText(betsList.getAwayTerm());

        // A non-empty round number "0" shows the round term as it is, and any other number shows
        // the localized round label plus the number (for example "5" becomes "<rankRound term>
        // 5"). An empty round number falls back to getRoundName.
        if (!betsList.getRoundNumber().equals("")) {
            if(betsList.getRoundNumber().equals("0")){
                tvFixtureRoundName.setText(betsList.getRoundTerm());
            }else{
                tvFixtureRoundName.setText(AppUtil.getTerm(AppConstants.rankRound) + " " + betsList.getRoundNumber());
            }
        }else{
            tvFixtureRoundName.setText(betsList.getRoundName());
        }

        // Only clubIcons "3" or "2" build logo URLs with the timestamp query. Any other value,
        // null included, hands Glide an empty string.
        if ("3".equals(clubIcons) || "2".equals(clubIcons)) {
            homeClubIDLogo = betsList.getHomeIcoUrl() + "?=" + betsList.getHomeIcoTs();
            awayClubIDLogo = betsList.getAwayIcoUrl() + "?=" + betsList.getAwayIcoTs();
        } else {
            homeClubIDLogo = "";
            awayClubIDLogo = "";
        }

        // Both club logos use club_placeholder and their own team's timestamp as the signature, so
        // each team's cache entry is invalidated on its own.
        Glide.with(context).load(homeClubIDLogo)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(homeClubTs))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivHomeClubLogo);

        Glide.with(context).load(awayClubIDLogo)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.club_placeholder).centerCrop())
                .signature(new ObjectKey(awayClubTs))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivAwayClubLogo);

        // The bet placement time is formatted the same way as the match start: local "dd/MM", the
        // "at" term, then the time.
        String dateBetPlaced = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM", betsList.getBetTime()) + " " + AppUtil.getTerm("fantasy_at") + " " + DateConvertUtil.conDateWithTimeZoneTotime(context, betsList.getBetTime());
        tvBetPlaced.setText(AppUtil.getTerm(AppConstants.fantasy_bet_placed));
        tvBetPlacedDate.setText(dateBetPlaced);

        tvRisk.setText(AppUtil.getTerm(AppConstants.fantasy_risk_title));
        // The stake string is shown unchanged. The paid branch below reuses it for lost and other
        // outcomes.
        tvRiskValue.setText(betsList.getCoinPaid());

        tvPaid.setText(AppUtil.getTerm(AppConstants.fantasy_paid_title));

        // Win "2" shows getCoinWin, "1" shows the stake with a minus prefix (stake "50" shows
        // "-50"), and any other value shows the stake unchanged.
        if(betsList.getWin().equals("2")){
            tvPaidValue.setText(betsList.getCoinWin());
        }else if(betsList.getWin().equals("1")){
            tvPaidValue.setText("-"+betsList.getCoinPaid());
        }else{
            tvPaidValue.setText(betsList.getCoinPaid());
        }
    }
}
