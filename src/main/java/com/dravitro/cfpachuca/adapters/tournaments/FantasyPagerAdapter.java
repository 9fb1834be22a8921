/*
 * Supplies the pages of a ViewPager2. When fromProfile is 1 there are two pages: in-play bets,
 * then bet history. For any other value there are five: tournaments, upcoming bets, in-play bets,
 * history and ranking. The isForBetting and fromMenu flags are passed to the factories of the
 * first pages of the larger set. getItemCount and createFragment must agree on the page count.
 */
package com.dravitro.cfpachuca.adapters.tournaments;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravitro.cfpachuca.fragments.ranking.FantasyRankingFragment;
import com.dravitro.cfpachuca.fragments.tournaments.HistoryBetsFragment;
import com.dravitro.cfpachuca.fragments.tournaments.InPlayBetsFragment;
import com.dravitro.cfpachuca.fragments.tournaments.TournamentsFragment;
import com.dravitro.cfpachuca.fragments.tournaments.UpcomingBetsFragment;

public class FantasyPagerAdapter extends FragmentStateAdapter {
    private boolean isForBetting;
    private int fromProfile;
    private boolean fromMenu;
    /**
     * Hosts the pages in a fragment; the other constructor takes a FragmentManager and a Lifecycle
     * directly.
     */
    public FantasyPagerAdapter(@NonNull Fragment fragment,boolean isForBetting,int fromProfile,boolean fromMenu) {
        super(fragment);
        this.isForBetting=isForBetting;
        this.fromProfile=fromProfile;
        this.fromMenu=fromMenu;
    }

    public FantasyPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,boolean isForBetting,int fromProfile,boolean fromMenu) {
        super(fragmentManager, lifecycle);
        this.isForBetting=isForBetting;
        this.fromProfile=fromProfile;
        this.fromMenu=fromMenu;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // For example, fromProfile 1 at position 1 gives HistoryBetsFragment, while fromProfile 0
        // at position 1 gives UpcomingBetsFragment.
        if (fromProfile==1){
            if (position==0){
                return new InPlayBetsFragment();
            }
            else if (position==1){
                return new HistoryBetsFragment();
            }
        }
        else {
            if(position == 0)
                return TournamentsFragment.newInstance(isForBetting,fromMenu,null);
            else if (position == 1)
                return UpcomingBetsFragment.newInstance(fromMenu);
            else if (position == 2)
                return new InPlayBetsFragment();
            else if (position == 3)
                return new HistoryBetsFragment();
            else if (position == 4)
                return new FantasyRankingFragment();
        }


        return null;
    }

    @Override
    public int getItemCount() {
        // Returns 2 or 5, matching the number of positions each branch of createFragment handles.
        return fromProfile==1?2:5;
    }
}
