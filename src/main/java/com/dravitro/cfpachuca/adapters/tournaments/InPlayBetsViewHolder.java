/*
 * Fills one recycled list row with a bet that shows no score: tournament name and icon, match
 * start and bet times, the picked outcome icon and odd, clubs and their logos, round label, stake
 * and the amount to collect. The constructor looks up the child views once, and onBind writes the
 * Bet's data into them, with labels from AppUtil.getTerm and images through Glide. Unlike the
 * history row, it computes the amount from odd times stake instead of reading a settled payout,
 * and it takes the league icon signature from the Bet itself.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.onrequest.betting.Bet;
import com.qualania.util.DateConvertUtil;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.settings.AppConstants;
import com.dravitro.cfpachuca.settings.AppUtil;

public class InPlayBetsViewHolder extends RecyclerView.ViewHolder {
    private TextView tvBetTime,tvHomeClubName,tvAwayClubName,tvLeagueName,tvMatchStart,tvBetPlaced,tvBetPlacedDate,tvRisk,tvRiskValue,tvPaid,tvPaidValue,tvProbability,
            tvFixtureRoundName;
    private ImageView ivHomeClubLogo,ivAwayClubLogo,ivLeagueIcon, imgBet;


    public InPlayBetsViewHolder(@NonNull View itemView) {
        super(itemView);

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
        tvFixtureRoundName = itemView.findViewById(R.id.tvFixtureRoundName);
        imgBet = itemView.findViewById(R.id.imgBet);

    }

    /**
     * Needs no Tournament: both the URL and the cache signature of the league icon come from the
     * Bet's getTournamentIcoTs.
     */
    public void onBind(Context context, Bet betsList, String clubIcons) {

        // URL "a.png" with timestamp "17" becomes "a.png?=17".
        String tournamentIconURL = betsList.getTournamentIcoUrl() + "?=" + betsList.getTournamentIcoTs();

        String tournamentName = betsList.getTournamentName();
        tvLeagueName.setText(tournamentName);

        Glide.with(context).load(tournamentIconURL)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true)))
                .apply(new RequestOptions().placeholder(R.drawable.league_placeholder).centerCrop())
                .signature(new ObjectKey(betsList.getTournamentIcoTs()))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(ivLeagueIcon);

        // The UTC start time becomes a local "dd/MM" date, then the localized "fantasy_at" term,
        // then the time from conDateWithTimeZoneTotime.
        String dateTime = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM", betsList.getStartTime()) + " " + AppUtil.getTerm("fantasy_at") + " " + DateConvertUtil.conDateWithTimeZoneTotime(context, betsList.getStartTime());
        tvBetTime.setText(dateTime);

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

        AppUtil.getTeamTerm(betsList.getCompetitorIDHome()).getSr_id();
        // The team timestamp from AppUtil.getTeamTerm, looked up by competitor ID, is the Glide
        // signature for that club logo. A changed timestamp therefore forces a reload.
        String homeClubTs = AppUtil.getTeamTerm(betsList.getCompetitorIDHome()).getTs();
        AppUtil.getTeamTerm(betsList.getCompetitorIDAway()).getSr_id();
        String awayClubTs = AppUtil.getTeamTerm(betsList.getCompetitorIDAway()).getTs();

        String homeClubIDLogo = "";
        String awayClubIDLogo = "";

        tvHomeClubName.setText(betsList.getHomeTerm());
        tvMatchStart.setText(AppUtil.getTerm(AppConstants.fantasy_match_start));
        tvAwayClubName.setText(betsList.getAwayTerm());

        // Round number "0" shows the round term, any other non-empty number shows the localized
        // round label plus the number, and an empty value falls back to getRoundName.
        if (!betsList.getRoundNumber().equals("")) {
            if(betsList.getRoundNumber().equals("0")){
                tvFixtureRoundName.setText(betsList.getRoundTerm());
            }else{
                tvFixtureRoundName.setText(AppUtil.getTerm(AppConstants.rankRound) + " " + betsList.getRoundNumber());
            }
        }else{
            tvFixtureRoundName.setText(betsList.getRoundName());
        }

        // Only clubIcons "3" or "2" build real logo URLs. Any other value, null included, passes
        // an empty string to Glide.
        if ("3".equals(clubIcons) || "2".equals(clubIcons)) {
            homeClubIDLogo = betsList.getHomeIcoUrl() + "?=" + betsList.getHomeIcoTs();
            awayClubIDLogo = betsList.getAwayIcoUrl() + "?=" + betsList.getAwayIcoTs();
        } else {
            homeClubIDLogo = "";
            awayClubIDLogo = "";
        }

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

        // The bet placement time uses the same local "dd/MM", "at", time layout as the match
        // start.
        String dateBetPlaced = DateConvertUtil.uTCToLocal("yyyy-MM-dd HH:mm:ss", "dd/MM", betsList.getBetTime()) + " " + AppUtil.getTerm("fantasy_at") + " " + DateConvertUtil.conDateWithTimeZoneTotime(context, betsList.getBetTime());
        tvBetPlaced.setText(AppUtil.getTerm(AppConstants.fantasy_bet_placed));
        tvBetPlacedDate.setText(dateBetPlaced);

        tvRisk.setText(AppUtil.getTerm(AppConstants.fantasy_risk_title));
        tvRiskValue.setText(betsList.getCoinPaid());

        // Stake times odd is rounded to two decimals through Math.round(x * 100) / 100. Stake "50"
        // with odd "1.85" gives 9250 / 100 = 92.5, shown as "92.5" because Double.toString drops
        // trailing zeros. Bet types "0", "1" and "2" all use the same formula. Both the stake and
        // the odd must parse as numbers, or parseDouble throws NumberFormatException.
        if(!betsList.getCoinPaid().equals("")){
            double coinsPaid = Double.parseDouble(betsList.getCoinPaid());
            if (betsList.getBetType().equals("0")) {
                double homeWinPaid = (double) (Math.round((Double.parseDouble(betsList.getBetOdd()) * coinsPaid) * 100)) / 100;
                tvPaidValue.setText(Double.toString(homeWinPaid));
            } else if (betsList.getBetType().equals("1")) {
                double awayWinPaid = (double) (Math.round((Double.parseDouble(betsList.getBetOdd()) * coinsPaid) * 100)) / 100;
                tvPaidValue.setText(Double.toString(awayWinPaid));
            } else if (betsList.getBetType().equals("2")) {
                double drawPaid = (double) (Math.round((Double.parseDouble(betsList.getBetOdd()) * coinsPaid) * 100)) / 100;
                tvPaidValue.setText(Double.toString(drawPaid));
            }
        }else{
            // An empty stake shows no amount instead of attempting to parse it.
            tvPaidValue.setText("");
        }

        // This row labels the amount with the "to get" term, where the history row uses the paid
        // title.
        tvPaid.setText(AppUtil.getTerm(AppConstants.fantasy_to_get_title));

    }
}
