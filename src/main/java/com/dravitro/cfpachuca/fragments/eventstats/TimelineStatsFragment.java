/*
 * Shows a match timeline: club names, icons and score in a header, and event rows in a
 * RecyclerView. onCreateView fills the view from liveEvent's sorted event list. refreshData later
 * replaces the rows with a new list, creating the adapter the first time any events arrive. Six
 * event types become HeaderItem rows and all others become EventDataItem rows, while the score
 * always comes from the list's first element. prepareAdapter tells the adapter whether the club is
 * the home or away side.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.qualania.network.livestream.EventData;
import com.qualania.network.maindata.homepage.widgetpojo.ClubCompetitorsIds;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Util;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.adapters.timelineadapter.EventDataItem;
import com.dravitro.cfpachuca.adapters.timelineadapter.HeaderItem;
import com.dravitro.cfpachuca.databinding.FragmentTimelineStatsBinding;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.util.ArrayList;

public class TimelineStatsFragment extends Fragment
{
	private ScheduleEvents liveEvent;
	private View view;
	/**
	 * Stays null until prepareAdapter runs, and refreshData uses that null to decide between
	 * rebuilding the rows and creating the adapter.
	 */
	private TimeLineAdapter timeLineAdapter;
	private FragmentTimelineStatsBinding binding;
	private Context context;

	public TimelineStatsFragment()
	{
		//required for fragment re-creation
	}

	public TimelineStatsFragment( ScheduleEvents liveEvent )
	{
		this.liveEvent = liveEvent;
	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container,
	                          Bundle savedInstanceState )
	{
		binding = FragmentTimelineStatsBinding.inflate( inflater, container, false );
		view = binding.getRoot();
		context = view.getContext();
		// Without a liveEvent the view stays unfilled, and refreshData then returns early.
		if ( liveEvent != null )
		{
			// Runs before the event check so names and icons show even when there are no events
			// yet.
			addInitialData();
			if ( liveEvent.getEventDataArrayListSorted().size() > 0 )
			{
				binding.tvNoStats.setVisibility( View.GONE );
				prepareAdapter();
				addEventData( liveEvent.getEventDataArrayListSorted() );
			}
			else
			{
				// With no events to read, the score comes from liveEvent itself, but only when
				// getHistoryLivePregame returns 0.
				if ( liveEvent.getHistoryLivePregame() == 0 )
				{
					binding.homeResult.setText( liveEvent.getHomeScore() );
					binding.awayResult.setText( liveEvent.getAwayScore() );
				}
				binding.tvNoStats.setVisibility( View.VISIBLE );
				binding.tvNoStats.setText( AppUtil.getTerm( "stomp_game_start" ) );
			}
		}
		return view;
	}

	/**
	 * Must be called after onCreateView because it uses binding. A non-empty list replaces all
	 * rows, and an empty list clears them and shows the game-start text.
	 */
	public void refreshData( ArrayList<EventData> eventDataArrayList )
	{
		if ( liveEvent == null )
			return;
		if ( eventDataArrayList.size() > 0 )
		{
			if ( timeLineAdapter != null )
			{
				// Clears the rows first, since addItem only appends.
				timeLineAdapter.clearList();
				binding.tvNoStats.setVisibility( View.GONE );
				for ( int i = 0; i < eventDataArrayList.size(); i++ )
				{
					if ( i == 0 )
					{
						// Only element 0 sets the score, and an empty score shows as "0"; for
						// example "" becomes "0" and "2" stays "2".
						binding.homeResult.setText( eventDataArrayList.get( i ).getHomeScore().equals( "" ) ? "0" : eventDataArrayList.get( i ).getHomeScore() );
						binding.awayResult.setText( eventDataArrayList.get( i ).getAwayScore().equals( "" ) ? "0" : eventDataArrayList.get( i ).getAwayScore() );
					}
					// These six event types render as header rows and any other type as an event
					// row, the same split addEventData uses.
					if ( eventDataArrayList.get( i ).getEventType().equals( "match_started" ) || eventDataArrayList.get( i ).getEventType().equals( "period_start" ) ||
							eventDataArrayList.get( i ).getEventType().equals( "break_start" ) || eventDataArrayList.get( i ).getEventType().equals( "period_score" ) ||
							eventDataArrayList.get( i ).getEventType().equals( "match_ended" ) || eventDataArrayList.get( i ).getEventType().equals( "injury_time_shown" ) )
					{
						timeLineAdapter.addItem( new HeaderItem( eventDataArrayList.get( i ) ) );
					}
					else
					{
						timeLineAdapter.addItem( new EventDataItem( eventDataArrayList.get( i ) ) );
					}
				}
			}
			else
			{
				binding.tvNoStats.setVisibility( View.GONE );
				prepareAdapter();
				// Reapplies names and icons, because this path runs when the view was created
				// without events.
				addInitialData();
				addEventData( eventDataArrayList );
			}
		}
		else
		{
			if ( timeLineAdapter != null )
			{
				timeLineAdapter.clearList();
			}
			binding.tvNoStats.setVisibility( View.VISIBLE );
			binding.tvNoStats.setText( AppUtil.getTerm( "stomp_game_start" ) );
		}
	}

	private void addInitialData()
	{
		if ( liveEvent != null )
		{
			// The short name wins unless it is empty, in which case the full term is used.
			binding.homeClubName.setText( !liveEvent.getHomeShort().equals( "" ) ? liveEvent.getHomeShort() : liveEvent.getHomeTerm() );
			binding.awayClubName.setText( !liveEvent.getAwayShort().equals( "" ) ? liveEvent.getAwayShort() : liveEvent.getAwayTerm() );
			// A String must be stored under "clubIcons". Only "2" or "3" produce icon URLs, and
			// otherwise Glide gets empty strings and the placeholder shows.
			String clubIconsSetting = ( String ) MyApplication.getInstance().get( "clubIcons" );
			String homeIcon = "";
			String awayIcon = "";
			if ( clubIconsSetting.equals( "3" ) || clubIconsSetting.equals( "2" ) )
			{
				homeIcon = liveEvent.getHomeIcon() + "?=" + liveEvent.getHomeIconTs();
				awayIcon = liveEvent.getAwayIcon() + "?=" + liveEvent.getAwayIconTs();
			}
			// The ObjectKey on the icon timestamp keys the cache, so a new timestamp reloads the
			// icon while an unchanged one reuses the cached resource.
			Glide.with( context ).load( homeIcon ).transition( DrawableTransitionOptions.with( new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled( true ).build() ) ).apply( new RequestOptions().placeholder( R.drawable.club_placeholder ).centerCrop() ).signature( new ObjectKey( liveEvent.getHomeIconTs() ) ).diskCacheStrategy( DiskCacheStrategy.RESOURCE ).into( binding.homeIcon );
			Glide.with( context ).load( awayIcon ).transition( DrawableTransitionOptions.with( new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled( true ).build() ) ).apply( new RequestOptions().placeholder( R.drawable.club_placeholder ).centerCrop() ).signature( new ObjectKey( liveEvent.getAwayIconTs() ) ).diskCacheStrategy( DiskCacheStrategy.RESOURCE ).into( binding.awayIcon );
		}
	}

	/**
	 * Appends to the existing rows without clearing them and needs timeLineAdapter already built.
	 */
	private void addEventData( ArrayList<EventData> eventDataArrayList )
	{
		for ( int i = 0; i < eventDataArrayList.size(); i++ )
		{
			if ( i == 0 )
			{
				binding.homeResult.setText( eventDataArrayList.get( i ).getHomeScore().equals( "" ) ? "0" : eventDataArrayList.get( i ).getHomeScore() );
				binding.awayResult.setText( eventDataArrayList.get( i ).getAwayScore().equals( "" ) ? "0" : eventDataArrayList.get( i ).getAwayScore() );
			}
			if ( eventDataArrayList.get( i ).getEventType().equals( "match_started" ) || eventDataArrayList.get( i ).getEventType().equals( "period_start" ) ||
					eventDataArrayList.get( i ).getEventType().equals( "break_start" ) || eventDataArrayList.get( i ).getEventType().equals( "period_score" ) || eventDataArrayList.get( i ).getEventType().equals( "match_ended" ) ||
					eventDataArrayList.get( i ).getEventType().equals( "injury_time_shown" ) )
			{
				timeLineAdapter.addItem( new HeaderItem( eventDataArrayList.get( i ) ) );
			}
			else
			{
				timeLineAdapter.addItem( new EventDataItem( eventDataArrayList.get( i ) ) );
			}
		}
	}

	/**
	 * Walks the stored competitor ids in order and stops at the first one matching either side.
	 * For example, with ids [A, B], home B and away A, A matches away first, giving "away". With
	 * no match it passes "".
	 */
	private void prepareAdapter()
	{
		ClubCompetitorsIds gameCenterCompetitorIds = ( ClubCompetitorsIds ) MyApplication.getInstance().get( "gameCenterCompetitorIds" );
		String competitorUpdateOn = "";
		for ( int i = 0; i < gameCenterCompetitorIds.getCompetitorIdList().size(); i++ )
		{
			if ( gameCenterCompetitorIds.getCompetitorIdList().get( i ).getId().equals( liveEvent.getHomeId() ) )
			{
				competitorUpdateOn = "home";
				break;
			}
			if ( gameCenterCompetitorIds.getCompetitorIdList().get( i ).getId().equals( liveEvent.getAwayId() ) )
			{
				competitorUpdateOn = "away";
				break;
			}
		}
		timeLineAdapter = new TimeLineAdapter( context, competitorUpdateOn );
		// A grid with one column lays the rows out as a single vertical list.
		GridLayoutManager gridLayoutManager = new GridLayoutManager( context, 1 );
		binding.rvTimelineStats.setLayoutManager( gridLayoutManager );
		binding.rvTimelineStats.setItemAnimator( new DefaultItemAnimator() );
		binding.rvTimelineStats.setAdapter( timeLineAdapter );
	}

	@Override
	public void onResume()
	{
		super.onResume();
		if ( context != null )
		{
			// Passes this screen's fixed stat code, only once onCreateView has set context.
			Util.collectUserStats( context, "47" );
		}
	}
}
