/*
 * Shows a live match's stats as a tabbed, swipe-disabled pager inside a full dialog, built from a
 * serialized event and flags passed as arguments. Before the tabs are built, the event's raw
 * timeline is deduplicated, bucketed by match phase, ordered chronologically, reversed so the
 * newest entry is first, and stored back on the event. While resumed, events whose
 * history-live-pregame value is 1 are refreshed every 10 seconds. Each refresh downloads the
 * timeline feed, re-sorts it, pushes it to the adapter, and then chains a lineup download.
 * liveEvent is the shared state that the sorter and both network callbacks read and replace.
 */
package com.dravitro.cfpachuca.fragments.eventstats;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.qualania.amq.stream.StompDelegate;
import com.qualania.amq.stream.StreamUtil;
import com.qualania.network.RetrofitUtil;
import com.qualania.network.eventstats.pojo.StatsInitialLiveRoot;
import com.qualania.network.livestream.EventData;
import com.qualania.network.livestream.LiveDataParser;
import com.qualania.network.livestream.LiveInitialFileService;
import com.qualania.network.maindata.menu.Header;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.notifications.GFMinimalNotificationStyle;
import com.qualania.util.Constants;
import com.qualania.util.Util;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loginmodule.settings.Settings;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.DialogFragmentStatsHolderBinding;
import com.dravitro.cfpachuca.dialogs.ProgressBarDialog;
import com.dravitro.cfpachuca.dialogs.StompNotificationPopupDialog;
import com.dravitro.cfpachuca.settings.AppUtil;
import com.dravitro.cfpachuca.settings.MyApplication;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements StompDelegate so that setupStream can hand this instance's streamMessageDelegate to
 * StreamUtil as its message callback.
 */
public class StatsHolderDialogFragment extends DialogFragment
        implements StompDelegate {

    private DialogFragmentStatsHolderBinding binding;

    /**
     * Deserialized from the "liveEvent" argument and read by nearly every method below, so the
     * arguments must carry it before onCreateView sorts the timeline and builds tabs.
     */
    ScheduleEvents liveEvent;

    private Context context;
    private StreamUtil streamUtil;
    /**
     * A null timer means no refresh is scheduled; onStop cancels it and resets it to null so the
     * next onResume can schedule a fresh one.
     */
    private Timer timer;
    /**
     * Created together with the timer; its posts move each timer tick from the timer's background
     * thread onto the thread that created it.
     */
    private Handler handler;
    /**
     * Created on the first refreshData(true) and reused afterwards; both lineup callbacks and the
     * feed error paths dismiss it.
     */
    private ProgressBarDialog progressBarDialog;
    private View view;
    private View tabSRWidget;
    private View tabGameStats;
    private View tabLineups;
    private View tabTimeline;

    /**
     * Argument flags, each false when absent: lineupFailed true drops the lineup tab,
     * showStatistics true adds the game stats tab.
     */
    private boolean lineupFailed = false;
    private boolean showStatistics = false;
    /**
     * Ordered tab keys handed to the adapter; entry i must describe the same page as the tab view
     * placed at index i in setTabs.
     */
    private ArrayList<String> tabsToShow = new ArrayList<>();
    /**
     * Kept so the tab views inflated later in setTabs get layout params from the real parent
     * without being attached to it.
     */
    private ViewGroup container;
    private EventStatsFragmentAdapter eventStatsFragmentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DialogFragmentStatsHolderBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // Taken from the inflated root so later resource lookups and dialogs don't depend on
        // getActivity() being non-null.
        context = view.getContext();
        this.container = container;

        Bundle bundle = this.getArguments();
        if(bundle != null){
            Gson gson = new Gson();
            String jsonObjectLiveEvent = bundle.getString("liveEvent");
            // The TypeToken supplies the full target type to Gson, which here is simply
            // ScheduleEvents.
            Type type = new TypeToken<ScheduleEvents>() {}.getType();
            liveEvent = gson.fromJson(jsonObjectLiveEvent, type);
            lineupFailed = bundle.getBoolean("lineupFailed",false);
            showStatistics = bundle.getBoolean("showStats",false);
        }

        // Manage Timeline data and form arraylist of timeline events to show
        sortTimelineEventData();

        // Listeners and tabs come after sorting, because the adapter created in setTabs receives
        // liveEvent and reads its sorted timeline.
        clickListeners();

        setTabs();

        return view;
    }

    // Keep only the latest object per penalty event id, placed at the first index of that event id
    private void handlePenalties(ArrayList<EventData> stompEventArray){
        // Holds the first list index seen for each penalties event id, so the newest version can
        // take the oldest slot.
        Map<String, Integer> eventIdIndexMap1 = new HashMap<>();
        // put overwrites on each repeat, so this ends up holding the last object seen per
        // penalties event id. Example: [P1(id 7), R, P2(id 7)] records index 0 here and P2 in this
        // map.
        Map<String, EventData> eventIdObjectMap = new HashMap<>();
        // Map to store EventData objects
        for (int i = 0; i < stompEventArray.size(); i++) {
            EventData eventData = stompEventArray.get(i);
            if (eventData.getPeriodType().equals("penalties")) {
                String eventId = eventData.getEventId();
                if (!eventIdIndexMap1.containsKey(eventId)) {
                    eventIdIndexMap1.put(eventId, i); // Store the first index for each eventId
                }
                eventIdObjectMap.put(eventId, eventData);
            }
        }
        for (Map.Entry<String, EventData> entry : eventIdObjectMap.entrySet()) {
            String eventId = entry.getKey();
            EventData eventData = entry.getValue();
            // Unboxing cannot fail here, because both maps receive a key in the same branch of the
            // loop above.
            int firstIndex = eventIdIndexMap1.get(eventId);
            // Continuing the example, the list becomes [P2, R, P2]: the newest version now sits at
            // the earliest position.
            stompEventArray.set(firstIndex, eventData); // Set the object at the first index
        }

        // Remove the object for the same event id as there was another object on first index for that event
        Map<String, Integer> eventIdIndexMap2 = new HashMap<>();
        for (int i = 0; i < stompEventArray.size(); i++) {
            String eventId = stompEventArray.get(i).getEventId();

            // Only penalties entries are deduplicated; non-penalty entries that share an id are
            // left untouched.
            if(stompEventArray.get(i).getPeriodType().equals("penalties")){
                if (eventIdIndexMap2.containsKey(eventId)) {
                    // The first occurrence kept for an id is the one placed at its first index, so
                    // later copies are dropped. The example ends as [P2, R].
                    stompEventArray.remove(i);
                    // The removal shifts the rest of the list left, so the same index has to be
                    // checked again.
                    i--; // Decrement the loop index to process the next element
                } else {
                    eventIdIndexMap2.put(eventId, i);
                }
            }
        }
    }

    // Manage Timeline data and form arraylist of timeline events to show
    private void sortTimelineEventData() {

        // The list already stored on liveEvent: the constructor's argument on first open, or the
        // freshly parsed feed after a refresh.
        ArrayList<EventData> stompEventArray = liveEvent.getEventDataArrayListUnsorted();

        // Remove a single invalid (null) object from arraylist of timeline
        if(stompEventArray.size() == 1){
            // A lone null element is cleared from liveEvent's list so that it never reaches the
            // per-element calls below.
            if(stompEventArray.get(0) == null){
                liveEvent.getEventDataArrayListUnsorted().clear();
            }
        }

        boolean customGame = false;
        ArrayList<EventData> stompEventArrayTemp = new ArrayList<>();

        // Removals below only touch this copy. addAll copies references, though, so the
        // setMatchClock calls further down still change the same EventData objects that
        // stompEventArray holds.
        stompEventArrayTemp.addAll(stompEventArray);

        // The size check guards get(0). A leading element with an empty event id and customGame
        // "1" marks a custom game feed rather than a timeline entry.
        if (stompEventArrayTemp.size() > 0 && stompEventArrayTemp.get(0).getEventId().equals("") && stompEventArrayTemp.get(0).getCustomGame().equals("1")) {

            // For new custom game reset timeline data
            MyApplication.getInstance().set("customGameFeed", "1");

            // Remove first object which is information that we use to know that we are going to receive custom game timeline feed
            stompEventArrayTemp.remove(0);

            customGame = true;
        }

        if (customGame) {
            // Remove objects that are not part of custom game
            for (int i = stompEventArrayTemp.size() - 1; i >= 0; i--) {
                String customGameEvent = stompEventArrayTemp.get(i).getCustomGame();

                if (!customGameEvent.equals("1")) {
                    stompEventArrayTemp.remove(i);
                }
            }
        }

        // For penalty arrays
        handlePenalties(stompEventArrayTemp);


        // Handle custom updates
        ArrayList<String> customUpdateExistsForEventId = new ArrayList<>();
        ArrayList<EventData> customUpdateArray = new ArrayList<>();

        //Add only new custom updates if exists in stompEventArray
        for (int i = 0; i < stompEventArrayTemp.size(); i++) {

            //Add if contains "customUpdate":"1"
            if (stompEventArrayTemp.get(i).getCustomUpdate().equals("1")) {

                // For penalties if customUpdate then we can't assign to another array as we need it within array
                if(!stompEventArrayTemp.get(i).getPeriodType().equals("penalties")){
                    customUpdateArray.add(stompEventArrayTemp.get(i));
                    // Add all id's of customUpdates that exists
                    customUpdateExistsForEventId.add(stompEventArrayTemp.get(i).getEventId());
                }

            }

        }

        // For every event that matches the customUpdate delete that event as it will be replaced
        for (int i = 0; i < stompEventArrayTemp.size(); i++) {
            for (int k = 0; k < customUpdateExistsForEventId.size(); k++) {
                if (stompEventArrayTemp.get(i).getEventId().equals(customUpdateExistsForEventId.get(k))) {
                    stompEventArrayTemp.remove(i);
                    if (i != 0) {
                        i--;
                    }
                }
            }
        }

        // Maps each event id to the index of its last custom update.
        Map<String, Integer> customUpdateFirstEvent1 = new HashMap<>();
        // For custom updates that are about same event leave only the last occurrence
        for (int i = customUpdateArray.size() - 1; i >= 0; i--) {
            String eventId = customUpdateArray.get(i).getEventId();

            if (customUpdateFirstEvent1.containsKey(eventId)) {
                customUpdateArray.remove(i);
            } else {
                customUpdateFirstEvent1.put(eventId, i);
            }
        }

        // Surviving updates go to the end of the list, after all the original entries.
        stompEventArrayTemp.addAll(customUpdateArray);

        Map<String, Integer> customUpdateFirstEvent3 = new HashMap<>();

        // If there are 2-3 custom updates for same eventId take only latest
        for (int i = stompEventArrayTemp.size() - 1; i >= 0; i--) {
            String eventId = stompEventArrayTemp.get(i).getEventId();

            if (customUpdateFirstEvent3.containsKey(eventId)) {
                stompEventArrayTemp.remove(i);
            } else {
                customUpdateFirstEvent3.put(eventId, i);
            }
        }



        // One bucket per match phase and kind; the concatenation order further down decides the
        // final timeline order.
        ArrayList<EventData> matchStartedEvent = new ArrayList<>();
        ArrayList<EventData> regularPeriod1StartEvent = new ArrayList<>();
        ArrayList<EventData> regularPeriod2StartEvent = new ArrayList<>();
        ArrayList<EventData> overtime1StartEvent = new ArrayList<>();
        ArrayList<EventData> overtime2StartEvent = new ArrayList<>();
        ArrayList<EventData> penaltiesStartEvent = new ArrayList<>();

        ArrayList<EventData> regularPeriod1ClockEvent = new ArrayList<>();
        ArrayList<EventData> regularPeriod2ClockEvent = new ArrayList<>();
        ArrayList<EventData> overtime1ClockEvent = new ArrayList<>();
        ArrayList<EventData> overtime2ClockEvent = new ArrayList<>();

        ArrayList<EventData> regularPeriod1ScoreEvent = new ArrayList<>();
        ArrayList<EventData> regularPeriod2ScoreEvent = new ArrayList<>();
        ArrayList<EventData> overtime1ScoreEvent = new ArrayList<>();
        ArrayList<EventData> overtime2ScoreEvent = new ArrayList<>();
        ArrayList<EventData> penaltiesScoreEvent = new ArrayList<>();

        ArrayList<EventData> halftimeBreakEvent = new ArrayList<>();
        ArrayList<EventData> awaitingExtraTimeBreakEvent = new ArrayList<>();
        ArrayList<EventData> extraTimeHalftimeBreakEvent = new ArrayList<>();
        ArrayList<EventData> awaitingPenaltiesBreakEvent = new ArrayList<>();
        ArrayList<EventData> penaltyShootoutEvent = new ArrayList<>();

        ArrayList<EventData> matchEndedEvent = new ArrayList<>();


        // RemovePenalties shootout object remove and add after sorting process
        for (int i = 0; i < stompEventArrayTemp.size(); i++) {

            String eventType = stompEventArrayTemp.get(i).getEventType();

            //Add to penalty shootout arrayList
            if(eventType.equals("penalty_shootout")){
                if(stompEventArrayTemp.get(i).getPeriodType().equals("penalties")){
                    penaltyShootoutEvent.add(stompEventArrayTemp.get(i));
                    // Remove from arraylist
                    stompEventArrayTemp.remove(i);
                    // Compensates for the removal shifting the next element into index i.
                    i--;
                }
            }else if(stompEventArrayTemp.get(i).getEventType().equals("score_change")) {
                if(stompEventArrayTemp.get(i).getPeriodType().equals("penalties")){
                    penaltyShootoutEvent.add(stompEventArrayTemp.get(i));
                    stompEventArrayTemp.remove(i);
                    i--;
                }
            }

        }



        // Add every item to its arrayList
        for (int i = 0; i < stompEventArrayTemp.size(); i++) {

            // An entry lands in at most one bucket. Entries that match no branch are left out of
            // the sorted result, for example an empty clock outside match_started, a period other
            // than 1 or 2, or an unlisted break status.
            if (stompEventArrayTemp.get(i).getEventType().equals("match_started")) {
                matchStartedEvent.add(stompEventArrayTemp.get(i));
            } else if (stompEventArrayTemp.get(i).getEventType().equals("match_ended")) {
                // A match_ended entry counts only when it carries a clock, since the comparator
                // needs one to order it.
                if (!stompEventArrayTemp.get(i).getMatchClock().equals("")) {
                    matchEndedEvent.add(stompEventArrayTemp.get(i));
                }
            } else if (stompEventArrayTemp.get(i).getEventType().equals("period_start")) {
                if (stompEventArrayTemp.get(i).getPeriodType().equals("regular_period")) {
                    if (stompEventArrayTemp.get(i).getPeriod().equals("1")) {
                        regularPeriod1StartEvent.add(stompEventArrayTemp.get(i));
                    } else if (stompEventArrayTemp.get(i).getPeriod().equals("2")) {
                        regularPeriod2StartEvent.add(stompEventArrayTemp.get(i));
                    }
                } else if (stompEventArrayTemp.get(i).getPeriodType().equals("overtime")) {
                    if (stompEventArrayTemp.get(i).getPeriod().equals("1")) {
                        overtime1StartEvent.add(stompEventArrayTemp.get(i));
                    } else if (stompEventArrayTemp.get(i).getPeriod().equals("2")) {
                        overtime2StartEvent.add(stompEventArrayTemp.get(i));
                    }
                } else if (stompEventArrayTemp.get(i).getPeriodType().equals("penalties")) {
                    penaltiesStartEvent.add(stompEventArrayTemp.get(i));
                }
            } else if (stompEventArrayTemp.get(i).getEventType().equals("period_score")) {
                if (stompEventArrayTemp.get(i).getPeriodType().equals("regular_period")) {
                    if (stompEventArrayTemp.get(i).getPeriod().equals("1")) {
                        regularPeriod1ScoreEvent.add(stompEventArrayTemp.get(i));
                    } else if (stompEventArrayTemp.get(i).getPeriod().equals("2")) {
                        regularPeriod2ScoreEvent.add(stompEventArrayTemp.get(i));
                    }
                } else if (stompEventArrayTemp.get(i).getPeriodType().equals("overtime")) {
                    if (stompEventArrayTemp.get(i).getPeriod().equals("1")) {
                        overtime1ScoreEvent.add(stompEventArrayTemp.get(i));
                    } else if (stompEventArrayTemp.get(i).getPeriod().equals("2")) {
                        overtime2ScoreEvent.add(stompEventArrayTemp.get(i));
                    }
                } else if (stompEventArrayTemp.get(i).getPeriodType().equals("penalties")) {
                    penaltiesScoreEvent.add(stompEventArrayTemp.get(i));
                }
            } else if (stompEventArrayTemp.get(i).getEventType().equals("break_start")) {

                if (stompEventArrayTemp.get(i).getMatchStatus().equals("halftime")) {
                    halftimeBreakEvent.add(stompEventArrayTemp.get(i));
                } else if (stompEventArrayTemp.get(i).getMatchStatus().equals("awaiting_extra_time")) {
                    awaitingExtraTimeBreakEvent.add(stompEventArrayTemp.get(i));
                } else if (stompEventArrayTemp.get(i).getMatchStatus().equals("extra_time_halftime")) {
                    extraTimeHalftimeBreakEvent.add(stompEventArrayTemp.get(i));
                } else if (stompEventArrayTemp.get(i).getMatchStatus().equals("awaiting_penalties")) {
                    awaitingPenaltiesBreakEvent.add(stompEventArrayTemp.get(i));
                }
            } else {
                // Any other event type needs a non-empty clock and a regular or overtime period 1
                // or 2 to be kept.
                if (!stompEventArrayTemp.get(i).getMatchClock().equals("")) {
                    if (stompEventArrayTemp.get(i).getPeriodType().equals("regular_period")) {
                        if (stompEventArrayTemp.get(i).getPeriod().equals("1")) {
                            regularPeriod1ClockEvent.add(stompEventArrayTemp.get(i));
                        } else if (stompEventArrayTemp.get(i).getPeriod().equals("2")) {
                            regularPeriod2ClockEvent.add(stompEventArrayTemp.get(i));
                        }
                    } else if (stompEventArrayTemp.get(i).getPeriodType().equals("overtime")) {
                        if (stompEventArrayTemp.get(i).getPeriod().equals("1")) {
                            overtime1ClockEvent.add(stompEventArrayTemp.get(i));
                        } else if (stompEventArrayTemp.get(i).getPeriod().equals("2")) {
                            overtime2ClockEvent.add(stompEventArrayTemp.get(i));
                        }

                    }
                }
            }

        }


        // If stoppageTime time is defined then add values of stoppageTime clock and matchtime clock
        for(int  i = 0; i<stompEventArrayTemp.size(); i++){

           if(!stompEventArrayTemp.get(i).getStoppageTimeClock().equals("")){
               if(!stompEventArrayTemp.get(i).getMatchClock().equals("")) {
                   if (stompEventArrayTemp.get(i).getStoppageTimeClock().contains(":")) {
                       if (stompEventArrayTemp.get(i).getMatchClock().contains(":")) {

                           stompEventArrayTemp.get(i).setMatchClock(sumStoppageTime(
                                           stompEventArrayTemp.get(i).getStoppageTimeClock()
                                   ,stompEventArrayTemp.get(i).getMatchClock()));
                       }
                   }
               }
           }
        }


        // Define a Comparator
        Comparator<EventData> matchClockComparator = (eventData1, eventData2) -> {

            // Extract minutes and seconds from matchClock
            int minutes1, seconds1, minutes2, seconds2;
            int time1 = 0;
            int time2 = 0;

            // Check if the matchClock contains a colon before splitting for eventData1
            if (eventData1.getMatchClock().contains(":")) {
                String[] clock1Parts = eventData1.getMatchClock().split(":");
                minutes1 = Integer.parseInt(clock1Parts[0]);
                seconds1 = Integer.parseInt(clock1Parts[1]);

                // Calculate the total time in seconds
                time1 = minutes1*60+seconds1;
            }else{

                // If colon is not present in matchClock then the value is minutes; convert it to seconds
                time1 = Integer.parseInt(eventData1.getMatchClock())*60;
            }

            // Check if the matchClock contains a colon before splitting for eventData2
            if (eventData2.getMatchClock().contains(":")) {
                String[] clock2Parts = eventData2.getMatchClock().split(":");
                minutes2 = Integer.parseInt(clock2Parts[0]);
                seconds2 = Integer.parseInt(clock2Parts[1]);

                // Calculate the total time in seconds
                time2 = minutes2*60+seconds2;
            }else{

                // If colon is not present in matchClock then the value is minutes; convert it to seconds
                time2 = Integer.parseInt(eventData2.getMatchClock())*60;
            }



            // Compare minutes and seconds
            return Integer.compare(time1, time2);
        };


        // Sort the list using the Comparator
        Collections.sort(regularPeriod1ClockEvent, matchClockComparator);
        Collections.sort(regularPeriod2ClockEvent, matchClockComparator);
        Collections.sort(overtime1ClockEvent, matchClockComparator);
        Collections.sort(overtime2ClockEvent, matchClockComparator);
        Collections.sort(matchEndedEvent, matchClockComparator);


        // Chronological order: start, first half, halftime, second half, extra time halves, then
        // the shootout.
        ArrayList<EventData> sortedArrayClass = new ArrayList<>();

        // Order arraylist sequence
        sortedArrayClass.addAll(matchStartedEvent);
        sortedArrayClass.addAll(regularPeriod1StartEvent);
        sortedArrayClass.addAll(regularPeriod1ClockEvent);
        sortedArrayClass.addAll(regularPeriod1ScoreEvent);
        sortedArrayClass.addAll(halftimeBreakEvent);
        sortedArrayClass.addAll(regularPeriod2StartEvent);
        sortedArrayClass.addAll(regularPeriod2ClockEvent);
        // The earliest match_ended by clock follows the second-half clock events.
        if (matchEndedEvent.size() > 0) {
            sortedArrayClass.add(matchEndedEvent.get(0));
        }
        sortedArrayClass.addAll(regularPeriod2ScoreEvent);
        sortedArrayClass.addAll(awaitingExtraTimeBreakEvent);
        sortedArrayClass.addAll(overtime1StartEvent);
        sortedArrayClass.addAll(overtime1ClockEvent);
        sortedArrayClass.addAll(overtime1ScoreEvent);
        sortedArrayClass.addAll(extraTimeHalftimeBreakEvent);
        sortedArrayClass.addAll(overtime2StartEvent);
        sortedArrayClass.addAll(overtime2ClockEvent);
        sortedArrayClass.addAll(overtime2ScoreEvent);
        sortedArrayClass.addAll(awaitingPenaltiesBreakEvent);
        sortedArrayClass.addAll(penaltiesStartEvent);
        // Penalty shootout
        sortedArrayClass.addAll(penaltyShootoutEvent);
        // A second match_ended entry goes after the shootout; entries beyond the second are not
        // added.
        if (matchEndedEvent.size() > 1) {
            sortedArrayClass.add(matchEndedEvent.get(1));
        }
        sortedArrayClass.addAll(penaltiesScoreEvent);

        // Reverse the order of the items to show the latest items first
        Collections.reverse(sortedArrayClass);

        // Entries with deleted "1" are dropped after reversing; removal keeps the relative order,
        // and i-- re-checks the shifted index.
        for (int i = 0; i < sortedArrayClass.size(); i++) {
            if (sortedArrayClass.get(i).getDeleted().equals("1")) {
                sortedArrayClass.remove(i);
                i--;
            }
        }


        // The adapter and refresh path read this list back through getEventDataArrayListSorted.
        liveEvent.setEventDataArrayListSorted(sortedArrayClass);

    }

    // Adds a "m:s" stoppage time to a "m:s" match time
    private String sumStoppageTime(String stoppageTime,String matchTime){

        String[] timeComponents = stoppageTime.split(":");
        int num1 = Integer.parseInt(timeComponents[0]);
        int num2 = Integer.parseInt(timeComponents[1]);


        timeComponents = matchTime.split(":");
        int num3 = Integer.parseInt(timeComponents[0]);
        int num4 = Integer.parseInt(timeComponents[1]);

        num4 = num4 + num2;
        num3 = num3 + num1;

        if(num4>59){
            num3 = num3 + 1;
            num4 = num4 - 60;
        }

        matchTime = num3 + ":" + num4;

        return matchTime;
    }


    /**
     * Streaming starts only when a "mainHeader" is stored in MyApplication; onPause stops whatever
     * stream was started.
     */
    private void setupStream() {

        streamUtil = new StreamUtil(this::streamMessageDelegate, context);

        Header mainHeader = (Header) MyApplication.getInstance().get("mainHeader");

        if (mainHeader != null) {
            streamUtil.runStream(mainHeader.getStompLink(), mainHeader.getStompPort(), "live_stream");
        }

    }

    /**
     * Each handler calls Util.handleMultipleClicks first. The avatar and sponsor casts require the
     * host activity to be MainActivity.
     */
    private void clickListeners() {

        binding.header.vBack.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            dismiss();
        });
        binding.header.vAvatar.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userProfileClick();
            }
        });
        binding.header.vSponsor.setOnClickListener(v -> {
            Util.handleMultipleClicks(v);
            if (getActivity() != null) {
                ((MainActivity) getActivity()).userAddSponsorClick();
            }
        });

    }

    /**
     * Keys and tab views are appended in lockstep, in this order: srWidget, gameStats, lineup,
     * then timeline, which is always present and always last. Example: an SR id of "0",
     * showStatistics false and lineupFailed true give a single timeline tab at position 0.
     */
    private void setTabs() {

        ArrayList<View> tabViews = new ArrayList<>();

        // Show the widget tab only when the event has a valid SR id
        if (!liveEvent.getSportEventSrId().equals("") &&
                !liveEvent.getSportEventSrId().equals("0")) {
            tabsToShow.add("srWidget");

            tabSRWidget = getLayoutInflater().inflate(R.layout.tab_view_image, container, false);
            ImageView imageView = tabSRWidget.findViewById(R.id.iv_tab);
            imageView.setImageResource(R.drawable.sr_widget_tab_icon);
            tabViews.add(tabSRWidget);
        }

        if(showStatistics) {
            tabsToShow.add("gameStats");

            tabGameStats = getLayoutInflater().inflate(R.layout.tab_view_image, container, false);
            ImageView imageView = tabGameStats.findViewById(R.id.iv_tab);
            imageView.setImageResource(R.drawable.game_stats_tab_icon);
            tabViews.add(tabGameStats);
        }

        if(!lineupFailed) {
            tabsToShow.add("lineup");

            tabLineups = getLayoutInflater().inflate(R.layout.tab_view_image, container, false);
            ImageView imageView = tabLineups.findViewById(R.id.iv_tab);
            imageView.setImageResource(R.drawable.lineup_tab_icon);
            tabViews.add(tabLineups);
        }

        tabsToShow.add("timeline");

        tabTimeline = getLayoutInflater().inflate(R.layout.tab_view_image, container, false);
        ImageView imageView1 = tabTimeline.findViewById(R.id.iv_tab);
        imageView1.setImageResource(R.drawable.timeline_tab_icon);
        tabViews.add(tabTimeline);


        eventStatsFragmentAdapter = new EventStatsFragmentAdapter(getChildFragmentManager(), getLifecycle(),
                liveEvent, tabsToShow);

        // Swiping is disabled, so pages change only through tab taps.
        binding.viewPager.setUserInputEnabled(false);
        CompositePageTransformer trans = new CompositePageTransformer();
        binding.viewPager.setPageTransformer(trans);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        binding.viewPager.setAdapter(eventStatsFragmentAdapter);

        // The false arguments turn off auto refresh and smooth scrolling on tab taps.
        new TabLayoutMediator(
                binding.tabLayoutStats, binding.viewPager, false, false,
                new TabLayoutMediator.TabConfigurationStrategy() {

                    @Override
                    public void onConfigureTab(TabLayout.Tab tab, int position) {

                        // Every branch does the same lookup. Positions 0 to 3 cover the most tabs
                        // setTabs can build, and each position indexes tabViews directly.
                        if (position == 0) {

                            tab.setCustomView(tabViews.get(position));
                        } else if (position == 1) {

                            tab.setCustomView(tabViews.get(position));
                        } else if (position == 2) {

                            tab.setCustomView(tabViews.get(position));
                        } else if (position == 3) {

                            tab.setCustomView(tabViews.get(position));
                        }

                    }

                }).attach();

        // On every scroll callback all tabs are tinted to the 60% white color, and then the
        // current item's tab is tinted orange. getCurrentItem is used instead of the position
        // argument.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                //Unselected
                for (int i = 0; i < binding.tabLayoutStats.getTabCount(); i++) {

                    TabLayout.Tab tab = binding.tabLayoutStats.getTabAt(i);
                    ImageView imageView = tab.getCustomView().findViewById(R.id.iv_tab);

                    imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.white_color_60_opacity)));

                }

                // Selected
                int currentItem = binding.viewPager.getCurrentItem();
                TabLayout.Tab selectedTab = binding.tabLayoutStats.getTabAt(currentItem);
                ImageView imageView = selectedTab.getCustomView().findViewById(R.id.iv_tab);

                imageView.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.orange)));

            }
        });

    }

    /**
     * Settings persists whether the popup has been shown, so it appears at most once until that
     * stored flag is reset.
     */
    private void displayStompNotificationDialog() {

        // Informative dialog displayed only once, tracked in stored settings

        if (!Settings.wasStompPopupDialogDisplayed(context)) { // Check from stored sharedPreferences..

            // The flag is saved right after the show call, so a later onStart skips the popup.
            new StompNotificationPopupDialog(getParentFragmentManager(), context).showDialog();

            // After informative string is displayed save that it was displayed
            Settings.setWasStompPopupDialogDisplayed(context, true);
        }


    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before the dialog is built, so the no-title style and WideDialog
        // theme apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.WideDialog);

    }


    @Override
    public void onStart() {
        super.onStart();
        //safety check
        Dialog dialog = getDialog();
        if (dialog != null) {

            //Animation set
            dialog.getWindow().setWindowAnimations(R.style.EntryAnimation);
        }

        // Show stomp notification dialog that informs user that app uses stomp data streaming services
        displayStompNotificationDialog();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (getActivity() != null) {
            // To make sure device doesn't go on sleep
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Register this fragment as the current dialog fragment
        MyApplication.getInstance().set(Constants.dialogFragment, this);

        // Only this value schedules periodic refreshes; setRefreshTimer ignores repeated calls
        // while a timer exists.
        if(liveEvent.getHistoryLivePregame() == 1){
            setRefreshTimer();
        }

    }//onResume()

    @Override
    public void onPause() {
        super.onPause();

        if (getActivity() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        if (streamUtil != null) {
            // The refresh timer is not touched here; it keeps running until onStop.
            streamUtil.stopStream();
        }

    }//onPause();

    @Override
    public void onStop() {
        super.onStop();

        if (timer != null) {
            // A cancelled Timer cannot be scheduled again, so the field is also reset to null and
            // setRefreshTimer builds a new one.
            timer.cancel();
        }
        timer = null;

    }//onStop()

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregister this fragment as the current dialog fragment
        MyApplication.getInstance().set(Constants.dialogFragment, null);

    }


    /**
     * Invoked by StreamUtil through the method reference passed in setupStream; the shown body
     * ignores both arguments.
     */
    @Override
    public void streamMessageDelegate(String messageType, String message) {

    }

    // Refresh timeline and lineup data
    public void refreshData(boolean showProgressBar) {

        //Show Progress Bar
        if (showProgressBar) {
            if (progressBarDialog == null) {
                progressBarDialog = new ProgressBarDialog(context);
                progressBarDialog.show();
            } else {
                progressBarDialog.show();
            }
        }

        downloadInitialLiveFile();

    }

    /**
     * Called from onResume, so the no-argument Handler binds to the main looper and refreshData
     * runs on the UI thread.
     */
    private void setRefreshTimer() {

        // Set timer only if it is not already set
        if(timer == null){

            timer = new Timer();
            handler = new Handler();

            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {

                    handler.post(new Runnable() {
                        public void run() {

                            refreshData(false);
                        }
                    });

                }

            };
            // Fixed-delay schedule: the first run comes 10000 ms after scheduling, and each later
            // run 10000 ms after the previous one started.
            timer.schedule(doAsynchronousTask, 10000, 10000); //execute in every 10 seconds
        }



    }

    // Downloads live stats feed and refreshes timeline data
    private void downloadInitialLiveFile() {

        // Requires "mainHeader" to be present in MyApplication, because its feed path builds the
        // request URL.
        LiveInitialFileService liveInitialFileService = RetrofitUtil.getLiveInitialService();


        // Milliseconds appended as a "ts" query value, so each request URL differs from the
        // previous one.
        String time = String.valueOf(System.currentTimeMillis());

        Header mainHeader = (Header) MyApplication.getInstance().get("mainHeader");

        Call<ResponseBody> call = liveInitialFileService.getFile(
                mainHeader.getSrFeedPath() + liveEvent.getSportEventId() + ".txt" + "?ts=" + time);
        // Retrofit on Android delivers these callbacks on the main thread, so they can touch views
        // and dialogs directly.
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                if (response.isSuccessful()) {

                    // Timeline parsing and the lineup download are chained from here; the lineup
                    // request starts only after a successful feed response.
                    handleInitialFileResponse(response.body());

                } else {

                    if (progressBarDialog != null) {
                        progressBarDialog.dismiss();
                    }
                    // A non-success HTTP status closes the whole dialog and reports a generic
                    // error through the activity's notification area.
                    dismiss();
                    if (getActivity() != null) {
                        Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                                context, AppUtil.getTerm(Constants.basicErrorTxt),
                                ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
                    }

                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }
                // Network failure takes the same path as an error status: spinner dismissed,
                // dialog closed, notification shown if still attached.
                dismiss();
                if (getActivity() != null) {
                    Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                            context, AppUtil.getTerm(Constants.basicErrorTxt),
                            ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
                }
            }
        });

    }

    // For live stats feed file handle parsing
    private void handleInitialFileResponse(ResponseBody responseBody) {

        LiveDataParser liveDataParser = new LiveDataParser();

        ArrayList<EventData> eventDataArrayList = new ArrayList<>();

        // If parsing throws, the list stays empty rather than null. The timeline is then replaced
        // with an empty one and the lineup download still runs.
        try {
            // Parse live data response file
            eventDataArrayList = liveDataParser.parseString(responseBody.string());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (eventDataArrayList != null) {

            // liveEvent and the adapter are touched only while the fragment is added, since the
            // response can arrive after it is detached.
            if (isAdded()) {

                // Set array list of timeline data to be displayed in the LiveMatchCenter
                liveEvent.setEventDataArrayListUnsorted(eventDataArrayList);

                // Sort timeline events
                sortTimelineEventData();

                if(eventStatsFragmentAdapter != null) {
                    // Sends the newly sorted list to the adapter, which owns the pages.
                    eventStatsFragmentAdapter.updateStompTimelineData(liveEvent.getEventDataArrayListSorted());
                }

            }

            // Download lineup stats file
            downloadLineupStats();

        } else {
            // Only a null parse result reaches here; the dialog closes and an error is shown
            // through the activity.
            dismiss();
            if (getActivity() != null) {
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                        context, AppUtil.getTerm(Constants.basicErrorTxt),
                        ((MainActivity) getActivity()).getRlNotification(), 2000, 500);
            }
        }


    }

    /**
     * Same "mainHeader" requirement and timestamped URL pattern as the timeline feed, but for the
     * lineup file.
     */
    private void downloadLineupStats() {

        Header mainHeader = (Header) MyApplication.getInstance().get("mainHeader");

        LiveInitialFileService initialStatsService = RetrofitUtil.getLiveInitialService();

        // Current time in milliseconds appended to the feed URL
        String time = String.valueOf(System.currentTimeMillis());

        Call<StatsInitialLiveRoot> call = initialStatsService.getNewFile(
                mainHeader.getSrLineupPath() + "lineup_" + liveEvent.getSportEventId() + ".xml" + "?ts=" + time);

        call.enqueue(new Callback<StatsInitialLiveRoot>() {
            @Override
            public void onResponse(Call<StatsInitialLiveRoot> call, Response<StatsInitialLiveRoot> response) {

                // The spinner is dismissed before anything else, whatever the result.
                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }

                if (response.isSuccessful()) {

                    // Set lineups
                    if (response.body() != null) {
                        // Lineup data is replaced only when competitors exist and are non-empty;
                        // otherwise the previous lineup stays on screen.
                        if (response.body().getRootData().getLineup().getCompetitorsData().getCompetitors() != null) {

                            if (response.body().getRootData().getLineup().getCompetitorsData().getCompetitors().size() > 0) {

                                if (isAdded()) {
                                    liveEvent.setStatsInitialLineupRoot(response.body());
                                    if(eventStatsFragmentAdapter != null) {
                                        eventStatsFragmentAdapter.updateStompLineupData(liveEvent);
                                    }
                                }

                            }

                        }
                    }

                }

            }

            @Override
            public void onFailure(Call<StatsInitialLiveRoot> call, Throwable t) {

                if (progressBarDialog != null) {
                    progressBarDialog.dismiss();
                }

                // Unlike the timeline errors, a lineup failure keeps the dialog open and reports
                // through the dialog's own notification area.
                Util.makeNotification(GFMinimalNotificationStyle.ERROR,
                        context,
                        AppUtil.getTerm(Constants.basicErrorTxt),
                        binding.rlNotification, 2000, 500);

            }
        });
    }
}
