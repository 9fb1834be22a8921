/*
 * Shows the live statistics of one match: a header with club names, icons, league, start time and
 * score, then paired home/away counts with bars for each stat category. The event must be given
 * through setInitialFile before the view is created, because onCreateView is the only place
 * fillHeader runs, and that is also where the first fillAllData call is made. After that,
 * stompMessage swaps a new stats snapshot into the same event and redraws every stat through
 * fillAllData. Both methods write through binding, so stompMessage only works once onCreateView
 * has run.
 */
package com.dravitro.cfpachuca.fragments.tournaments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.livestream.StatsEventData;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Constants;
import com.qualania.util.DateConvertUtil;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.databinding.FragmentStatisticsLiveBinding;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

public class StatisticsLiveFragment extends Fragment {

    private FragmentStatisticsLiveBinding binding;
    private View view;
    private Context context;
    /**
     * The event whose header and stats are shown. setInitialFile sets it and stompMessage replaces
     * its stats data in place. While it is null, onCreateView fills nothing.
     */
    private ScheduleEvents liveEvent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentStatisticsLiveBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // Taken from the inflated view. fillHeader uses it for the Glide loads and the date text,
        // and onResume uses it for the stats report.
        context = view.getContext();

        // Runs before fillAllData, and both write the score fields. When stats data exists, the
        // score is therefore set twice with the same values.
        fillHeader();

        // Without an event, the stat labels stay unset as well, because fillAllData is what sets
        // them.
        if (liveEvent != null)
            fillAllData(liveEvent);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // context is assigned only in onCreateView, and this guard skips the report while it is
        // still null.
        if (context != null)
            Util.collectUserStats(context, "48");
    }
    /**
     * Does nothing when the snapshot is null or no event is set. Only the stats are redrawn.
     * Names, icons and date from fillHeader stay as they were, while the score is refreshed by
     * fillAllData.
     */
    public void stompMessage(StatsEventData statsEventData) {
        if (statsEventData != null && liveEvent != null) {
            liveEvent.setStatsEventData(statsEventData);
            fillAllData(liveEvent);
        }
    }

    /**
     * Sets the localized labels every time, then sets values only when stats data exists. Corners,
     * saves and shots use two bars, with the larger side at 100 and the smaller side scaled
     * against it. Fouls, free kicks and offsides use one bar that shows the home share of the
     * total.
     */
    private void fillAllData(ScheduleEvents liveEvent) {
        binding.ballPosesionText.setText(AppUtil.getTerm(Constants.ball_poss));
        binding.cardsText.setText(AppUtil.getTerm(Constants.cards));
        binding.cornersTxt.setText(AppUtil.getTerm(Constants.corners_txt));
        binding.savesTxt.setText(AppUtil.getTerm(Constants.saves_txt));
        binding.onTargetTxt.setText(AppUtil.getTerm(Constants.on_target_txt));
        binding.offTargetTxt.setText(AppUtil.getTerm(Constants.off_target_txt));
        binding.foulsTxt.setText(AppUtil.getTerm(Constants.fouls_txt));
        binding.freeKicksTxt.setText(AppUtil.getTerm(Constants.free_kicks_txt));
        binding.offsideTxt.setText(AppUtil.getTerm(Constants.offsides_txt));

        // The parameter shadows the field of the same name. The null check guards stompMessage and
        // onCreateView callers alike.
        if (liveEvent != null && liveEvent.getStatsEventData() != null) {
            //score
            binding.homeResult.setText(liveEvent.getStatsEventData().getHomeScore());
            binding.awayResult.setText(liveEvent.getStatsEventData().getAwayScore());

            //Ball possession
            binding.ballPosesionHome.setText(liveEvent.getStatsEventData().getBallPossessionHome() + "%");
            binding.ballPosesionAway.setText(liveEvent.getStatsEventData().getBallPossessionAway() + "%");

            // An empty possession string puts the bar near the middle, at 49 with secondary 50.
            // Only the home value drives the bar, and the away value is shown as text only.
            if (liveEvent.getStatsEventData().getBallPossessionHome().equals("")) {
                binding.progressBarBallPosession.setProgress(49);
                binding.progressBarBallPosession.setSecondaryProgress(50);
            } else {
                // A non-empty value must be a plain integer string, because this parseInt sits
                // outside any try block, and a NumberFormatException here leaves every later stat
                // unset. For example, "62" gives progress 62 and secondary progress 63.
                binding.progressBarBallPosession.setProgress(Integer.parseInt(liveEvent.getStatsEventData().getBallPossessionHome()));
                binding.progressBarBallPosession.setSecondaryProgress(Integer.parseInt(liveEvent.getStatsEventData().getBallPossessionHome()) + 1);
            }

            //cards
            binding.yellowCardHome.setText(liveEvent.getStatsEventData().getYellowCardsHome());
            binding.redCardHome.setText(liveEvent.getStatsEventData().getRedCardsHome());
            binding.yellowCardAway.setText(liveEvent.getStatsEventData().getYellowCardsAway());
            binding.redCardAway.setText(liveEvent.getStatsEventData().getRedCardsAway());

            //corners
            binding.homeCorners.setText(String.valueOf(liveEvent.getStatsEventData().getCornersHome()));
            binding.awayCorners.setText(String.valueOf(liveEvent.getStatsEventData().getCornersAway()));
            // The divisor is always the larger count, so it is non-zero in both ratio branches.
            // For example, home 6 and away 3 give home 100 and away (3/6)*100 = 50. Home 2 and
            // away 3 give home 66, because the cast truncates 66.67. Equal non-zero counts give
            // 50/50, and two zeros empty both bars.
            try {
                if (liveEvent.getStatsEventData().getCornersHome() > liveEvent.getStatsEventData().getCornersAway()) {
                    binding.progressBarCornersHome.setProgress(100);
                    binding.progressBarCornersAway.setProgress((int) ((float) liveEvent.getStatsEventData().getCornersAway() / liveEvent.getStatsEventData().getCornersHome() * 100f));
                } else if (liveEvent.getStatsEventData().getCornersHome() == liveEvent.getStatsEventData().getCornersAway()) {
                    if (liveEvent.getStatsEventData().getCornersHome() == 0) {
                        binding.progressBarCornersHome.setProgress(0);
                        binding.progressBarCornersAway.setProgress(0);
                    } else {
                        binding.progressBarCornersHome.setProgress(50);
                        binding.progressBarCornersAway.setProgress(50);
                    }
                } else {
                    binding.progressBarCornersHome.setProgress((int) ((float) liveEvent.getStatsEventData().getCornersHome() / liveEvent.getStatsEventData().getCornersAway() * 100f));
                    binding.progressBarCornersAway.setProgress(100);
                }
            } catch (Exception e) {
            }

            //saves
            binding.homeSaves.setText(String.valueOf(liveEvent.getStatsEventData().getShotsSavedHome()));
            binding.awaySaves.setText(String.valueOf(liveEvent.getStatsEventData().getShotsSavedAway()));
            try {
                if (liveEvent.getStatsEventData().getShotsSavedHome() > liveEvent.getStatsEventData().getShotsSavedAway()) {
                    binding.progressBarSavesHome.setProgress(100);
                    binding.progressBarSavesAway.setProgress((int) ((float) liveEvent.getStatsEventData().getShotsSavedAway() / liveEvent.getStatsEventData().getShotsSavedHome() * 100f));
                } else if (liveEvent.getStatsEventData().getShotsSavedHome() == liveEvent.getStatsEventData().getShotsSavedAway()) {
                    if (liveEvent.getStatsEventData().getShotsSavedHome() == 0) {
                        binding.progressBarSavesHome.setProgress(0);
                        binding.progressBarSavesAway.setProgress(0);
                    } else {
                        binding.progressBarSavesHome.setProgress(50);
                        binding.progressBarSavesAway.setProgress(50);
                    }
                } else {
                    binding.progressBarSavesHome.setProgress((int) ((float) liveEvent.getStatsEventData().getShotsSavedHome() / liveEvent.getStatsEventData().getShotsSavedAway() * 100f));
                    binding.progressBarSavesAway.setProgress(100);
                }
            } catch (Exception e) {
            }

            //shots on target
            binding.homeShotOnTarget.setText(String.valueOf(liveEvent.getStatsEventData().getShotsOnTargetHome()));
            binding.awayShotOnTarget.setText(String.valueOf(liveEvent.getStatsEventData().getShotsOnTargetAway()));
            try {
                if (liveEvent.getStatsEventData().getShotsOnTargetHome() > liveEvent.getStatsEventData().getShotsOnTargetAway()) {
                    binding.progressBarShotOnTargetHome.setProgress(100);
                    binding.progressBarShotOnTargetAway.setProgress((int) ((float) liveEvent.getStatsEventData().getShotsOnTargetAway() / liveEvent.getStatsEventData().getShotsOnTargetHome() * 100f));
                } else if (liveEvent.getStatsEventData().getShotsOnTargetHome() == liveEvent.getStatsEventData().getShotsOnTargetAway()) {
                    if (liveEvent.getStatsEventData().getShotsOnTargetHome() == 0) {
                        binding.progressBarShotOnTargetHome.setProgress(0);
                        binding.progressBarShotOnTargetAway.setProgress(0);
                    } else {
                        binding.progressBarShotOnTargetHome.setProgress(50);
                        binding.progressBarShotOnTargetAway.setProgress(50);
                    }
                } else {
                    binding.progressBarShotOnTargetHome.setProgress((int) ((float) liveEvent.getStatsEventData().getShotsOnTargetHome() / liveEvent.getStatsEventData().getShotsOnTargetAway() * 100f));
                    binding.progressBarShotOnTargetAway.setProgress(100);
                }
            } catch (Exception e) {
            }

            //shots off target
            binding.homeShotOfTarget.setText(String.valueOf(liveEvent.getStatsEventData().getShotsOffTargetHome()));
            binding.awayShotOfTarget.setText(String.valueOf(liveEvent.getStatsEventData().getShotsOffTargetAway()));
            try {
                if (liveEvent.getStatsEventData().getShotsOffTargetHome() > liveEvent.getStatsEventData().getShotsOffTargetAway()) {
                    binding.progressBarShotOfTargetHome.setProgress(100);
                    binding.progressBarShotOfTargetAway.setProgress((int) ((float) liveEvent.getStatsEventData().getShotsOffTargetAway() / liveEvent.getStatsEventData().getShotsOffTargetHome() * 100f));
                } else if (liveEvent.getStatsEventData().getShotsOffTargetHome() == liveEvent.getStatsEventData().getShotsOffTargetAway()) {
                    if (liveEvent.getStatsEventData().getShotsOffTargetHome() == 0) {
                        binding.progressBarShotOfTargetHome.setProgress(0);
                        binding.progressBarShotOfTargetAway.setProgress(0);
                    } else {
                        binding.progressBarShotOfTargetHome.setProgress(50);
                        binding.progressBarShotOfTargetAway.setProgress(50);
                    }
                } else {
                    binding.progressBarShotOfTargetHome.setProgress((int) ((float) liveEvent.getStatsEventData().getShotsOffTargetHome() / liveEvent.getStatsEventData().getShotsOffTargetAway() * 100f));
                    binding.progressBarShotOfTargetAway.setProgress(100);
                }
            } catch (Exception e) {
            }

            //fouls
            binding.foulsHomeNum.setText(String.valueOf(liveEvent.getStatsEventData().getFoulsHome()));
            binding.foulsAwayNum.setText(String.valueOf(liveEvent.getStatsEventData().getFoulsAway()));
            try {
                // When both counts are zero, the float division 0/0 would give NaN, so an even
                // 50/50 split is shown instead.
                int totalFouls = liveEvent.getStatsEventData().getFoulsHome() + liveEvent.getStatsEventData().getFoulsAway();
                int homeFoulsPercent = totalFouls == 0 ? 50 : (int) ((float) liveEvent.getStatsEventData().getFoulsHome() / (float) totalFouls * 100f);
                binding.progressBarFouls.setProgress(homeFoulsPercent);
                // This shows the same value as homeFoulsPercent.
                binding.foulsHomeProgTxt.setText(String.valueOf(homeFoulsPercent) + "%");
                binding.progressBarFouls.setSecondaryProgress(100 - homeFoulsPercent);
                binding.foulsAwayProgTxt.setText(String.valueOf(100 - homeFoulsPercent) + "%");
            } catch (Exception e) {
                // This fallback resets only the bar to 50/50 and leaves the two percentage texts
                // as they were.
                binding.progressBarFouls.setProgress(50);
                binding.progressBarFouls.setSecondaryProgress(50);
            }


            //free kicks
            binding.freeKicksHomeNum.setText(String.valueOf(liveEvent.getStatsEventData().getFreeKicksHome()));
            binding.freeKicksAwayNum.setText(String.valueOf(liveEvent.getStatsEventData().getFreeKicksAway()));
            try {
                int totalFreeKicks = liveEvent.getStatsEventData().getFreeKicksHome() + liveEvent.getStatsEventData().getFreeKicksAway();
                int homeFreeKicksPercent = totalFreeKicks == 0 ? 50 : (int) ((float) liveEvent.getStatsEventData().getFreeKicksHome() / (float) totalFreeKicks * 100f);
                binding.progressBarFreeKick.setProgress(homeFreeKicksPercent);
                binding.freeKicksHomeProgTxt.setText(String.valueOf(homeFreeKicksPercent) + "%");
                binding.progressBarFreeKick.setSecondaryProgress(100 - homeFreeKicksPercent);
                binding.freeKicksAwayProgTxt.setText(String.valueOf(100 - homeFreeKicksPercent) + "%");
            } catch (Exception e) {
                binding.progressBarFreeKick.setProgress(50);
                binding.progressBarFreeKick.setSecondaryProgress(50);
            }


            //offsides
            binding.offsideHomeNum.setText(String.valueOf(liveEvent.getStatsEventData().getOffsidesHome()));
            binding.offsideAwayNum.setText(String.valueOf(liveEvent.getStatsEventData().getOffsidesAway()));
            try {
                int totalOffsides = liveEvent.getStatsEventData().getOffsidesHome() + liveEvent.getStatsEventData().getOffsidesAway();
                int homeOffsidesPercent = totalOffsides == 0 ? 50 : (int) ((float) liveEvent.getStatsEventData().getOffsidesHome() / (float) totalOffsides * 100f);
                binding.progressBarOffside.setProgress(homeOffsidesPercent);
                binding.offsideHomeProgTxt.setText(String.valueOf(homeOffsidesPercent) + "%");
                binding.progressBarOffside.setSecondaryProgress(100 - homeOffsidesPercent);
                binding.offsideAwayProgTxt.setText(String.valueOf(100 - homeOffsidesPercent) + "%");
            } catch (Exception e) {
                binding.progressBarOffside.setProgress(50);
                binding.progressBarOffside.setSecondaryProgress(50);
                e.printStackTrace();
            }

            // Asks the root view to redraw once the whole batch of updates is done.
            view.invalidate();
        }
    }

    /**
     * Needs binding and context to be set, so it is called from onCreateView. It does nothing when
     * no event is set.
     */
    private void fillHeader() {
        if (liveEvent != null) {
            // The short name is used when it is non-empty, otherwise the full term. For example, a
            // short name "PAC" is shown as is, and an empty one falls back to getHomeTerm().
            binding.homeClubName.setText(!liveEvent.getHomeShort().equals("") ? liveEvent.getHomeShort() : liveEvent.getHomeTerm());
            binding.awayClubName.setText(!liveEvent.getAwayShort().equals("") ? liveEvent.getAwayShort() : liveEvent.getAwayTerm());
            binding.leagueName.setText(liveEvent.getGroupName());

            String homeClubIcon = "",awayClubIcon="";
            String clubIcons = (String) MyApplication.getInstance().get("clubIcons");
            // Remote icon URLs are built only for the stored clubIcons values "3" or "2". For any
            // other value, both URLs keep their initial value from the declaration above.
            if ((clubIcons.equals("3") || clubIcons.equals("2"))) {
                // The icon timestamp is appended to the URL and is also used as the Glide
                // signature below. A changed timestamp therefore produces a new cache key and a
                // fresh download instead of the cached image.
                homeClubIcon = liveEvent.getHomeIcon() + "?=" + liveEvent.getHomeIconTs();
                awayClubIcon = liveEvent.getAwayIcon() + "?=" + liveEvent.getAwayIconTs();
            }

            // Loads with a cross-fade and shows the club placeholder while loading.
            // DiskCacheStrategy.RESOURCE keeps the decoded image, not the original data, in the
            // disk cache.
            Glide.with(context)
                    .load(homeClubIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .placeholder(R.drawable.club_placeholder)
                    .signature(new ObjectKey(liveEvent.getHomeIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.homeIcon);
            Glide.with(context)
                    .load(awayClubIcon)
                    .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build()))
                    .placeholder(R.drawable.club_placeholder)
                    .signature(new ObjectKey(liveEvent.getAwayIconTs()))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(binding.awayIcon);

            // The stats data may be missing, as in fillAllData, so the score is set only when it
            // exists.
            if (liveEvent.getStatsEventData() != null) {
                binding.homeResult.setText(liveEvent.getStatsEventData().getHomeScore());
                binding.awayResult.setText(liveEvent.getStatsEventData().getAwayScore());
            }

            // Formats the event start time with DateConvertUtil's live-match conversion, which
            // needs the context.
            binding.gameDate.setText(DateConvertUtil.conDateToTImeForLive(context, liveEvent.getStartTime()));
        }
    }
    /**
     * Only stores the event. It must run before onCreateView for the header and first stats to
     * appear. A later call affects only subsequent stompMessage updates and views created
     * afterwards.
     */
    public void setInitialFile(ScheduleEvents liveEvent) {
        this.liveEvent = liveEvent;
    }
}
