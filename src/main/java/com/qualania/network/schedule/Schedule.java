/*
 * Root mapping of a tournament schedule, split into three children by match state, each holding
 * ScheduleEvents. A missing section keeps an empty holder, so a schedule with only next_games
 * still returns empty history and live lists.
 */
package com.qualania.network.schedule;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The season schedule of a tournament: played, live and coming matches.
 */
@Root(name = "schedule", strict = false)
public class Schedule {

    @Element(name = "history_games", required = false)
    private HistoryGames historyGames = new HistoryGames();

    @Element(name = "live_games", required = false)
    private LiveGames liveGames = new LiveGames();

    @Element(name = "next_games", required = false)
    private NextGames nextGames = new NextGames();

    public HistoryGames getHistoryGames() {
        return historyGames;
    }

    public LiveGames getLiveGames() {
        return liveGames;
    }

    public NextGames getNextGames() {
        return nextGames;
    }
}
