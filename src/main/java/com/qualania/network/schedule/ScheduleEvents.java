/*
 * Holds one scheduled sport event, read from the attributes of an "event" XML element and then
 * enriched in code with live statistics and event lists. The Simple XML framework fills only the
 * annotated attribute fields. Each is optional and a String starting empty, so scores, odds,
 * probabilities, capacity and times all arrive as text that callers must parse and may find empty.
 * The unannotated fields are left alone by the parser: they start as fresh objects or -1 and are
 * replaced or filled through their setters by other code after parsing. The non-strict root lets
 * extra attributes or child elements pass unread.
 */
package com.qualania.network.schedule;

import com.qualania.network.eventstats.pojo.StatsInitialLiveRoot;
import com.qualania.network.livestream.EventData;
import com.qualania.network.livestream.StatsEventData;

import java.util.ArrayList;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "event", strict = false)
public class ScheduleEvents {

    /**
     * The first attributes carry display text (names, terms, abbreviations and short forms); later
     * blocks carry ids, stage data, results, odds and icons.
     */
    @Attribute(name = "category_name", required = false)
    private String categoryName = "";
    @Attribute(name = "tournament_name", required = false)
    private String tournamentName = "";
    @Attribute(name = "season_name", required = false)
    private String seasonName = "";
    @Attribute(name = "group_name", required = false)
    private String groupName = "";
    @Attribute(name = "group_short", required = false)
    private String groupShort = "";
    /**
     * Home and away values come as parallel pairs here and below (term, abbr, short, id, srid,
     * score, ico_url, ico_ts). Each side's value is read independently, so one may be present
     * while the other stays empty.
     */
    @Attribute(name = "home_term", required = false)
    private String homeTerm = "";
    @Attribute(name = "away_term", required = false)
    private String awayTerm = "";
    @Attribute(name = "home_abbr", required = false)
    private String homeAbbr = "";
    @Attribute(name = "away_abbr", required = false)
    private String awayAbbr = "";
    @Attribute(name = "home_short", required = false)
    private String homeShort = "";
    @Attribute(name = "away_short", required = false)
    private String awayShort = "";
    @Attribute(name = "venue_term", required = false)
    private String venueTerm = "";
    /**
     * Venue data stays as raw text: capacity is not read as a number and map_coordinates is kept
     * as one string. Any splitting or parsing, and the empty case, fall to the caller.
     */
    @Attribute(name = "capacity", required = false)
    private String capacity = "";
    @Attribute(name = "city_name", required = false)
    private String cityName = "";
    @Attribute(name = "map_coordinates", required = false)
    private String mapCoordinates = "";
    /**
     * Stage dates, order, phase, type and year are plain Strings with no date or number parsing
     * here. Comparing stageOrder as text orders "10" before "9", so convert before sorting on it.
     */
    @Attribute(name = "stage_start_date", required = false)
    private String stageStartDate = "";
    @Attribute(name = "stage_end_date", required = false)
    private String stageEndDate = "";
    @Attribute(name = "stage_order", required = false)
    private String stageOrder = "";
    @Attribute(name = "stage_phase", required = false)
    private String stagePhase = "";
    @Attribute(name = "stage_type", required = false)
    private String stageType = "";
    @Attribute(name = "stage_year", required = false)
    private String stageYear = "";
    @Attribute(name = "round_number", required = false)
    private String roundNumber = "";
    /**
     * Each entity has an _id and an _srid attribute kept in separate fields. Nothing here links or
     * checks the two, so one can be empty while the other is set.
     */
    @Attribute(name = "category_id", required = false)
    private String categoryId = "";
    @Attribute(name = "category_srid", required = false)
    private String categorySrId = "";
    @Attribute(name = "country_id", required = false)
    private String countryId = "";
    @Attribute(name = "competition_id", required = false)
    private String competitionId = "";
    @Attribute(name = "competition_srid", required = false)
    private String competitionSrId = "";
    @Attribute(name = "season_id", required = false)
    private String seasonId = "";
    @Attribute(name = "season_srid", required = false)
    private String seasonSrId = "";
    @Attribute(name = "group_id", required = false)
    private String groupId = "";
    /**
     * Unlike the other srid fields, groupSrId is read from group_srid_name, not group_srid; keep
     * that attribute name when editing the annotation.
     */
    @Attribute(name = "group_srid_name", required = false)
    private String groupSrId = "";
    @Attribute(name = "sport_event_id", required = false)
    private String sportEventId = "";
    @Attribute(name = "sport_event_srid", required = false)
    private String sportEventSrId = "";
    @Attribute(name = "home_id", required = false)
    private String homeId = "";
    @Attribute(name = "home_srid", required = false)
    private String homeSrId = "";
    @Attribute(name = "away_id", required = false)
    private String awayId = "";
    @Attribute(name = "away_srid", required = false)
    private String awaySrId = "";
    @Attribute(name = "venue_id", required = false)
    private String venueId = "";
    /**
     * start_time is stored exactly as sent; this class does no time zone or format handling.
     */
    @Attribute(name = "start_time", required = false)
    private String startTime = "";
    /**
     * status, status_match and status_match_term are three separate attributes. Each field is
     * filled only from its own attribute, so they can differ or be empty independently.
     */
    @Attribute(name = "status", required = false)
    private String status = "";
    /**
     * Scores are Strings, so a match without a score gives "", which must be handled before
     * Integer.parseInt, since that call throws on an empty string.
     */
    @Attribute(name = "home_score", required = false)
    private String homeScore = "";
    @Attribute(name = "away_score", required = false)
    private String awayScore = "";
    @Attribute(name = "winner_id", required = false)
    private String winnerId = "";
    /**
     * Probabilities and odds are likewise text; nothing checks that they are numeric or that the
     * three probabilities add up.
     */
    @Attribute(name = "probability_home", required = false)
    private String probabilityHome = "";
    @Attribute(name = "probability_away", required = false)
    private String probabilityAway = "";
    @Attribute(name = "probability_draw", required = false)
    private String probabilityDraw = "";
    @Attribute(name = "odd_home", required = false)
    private String oddHome = "";
    @Attribute(name = "odd_draw", required = false)
    private String oddDraw = "";
    @Attribute(name = "odd_away", required = false)
    private String oddAway = "";
    /**
     * Each icon URL has a matching _ico_ts attribute in the next field. They are parsed
     * separately, so a URL can arrive without its ts value or the reverse.
     */
    @Attribute(name = "category_ico_url", required = false)
    private String categoryIcon = "";
    @Attribute(name = "category_ico_ts", required = false)
    private String categoryIconTs = "";
    @Attribute(name = "tournament_ico_url", required = false)
    private String tournamentIcon = "";
    @Attribute(name = "tournament_ico_ts", required = false)
    private String tournamentIconTs = "";
    @Attribute(name = "home_ico_url", required = false)
    private String homeIcon = "";
    @Attribute(name = "home_ico_ts", required = false)
    private String homeIconTs = "";
    @Attribute(name = "away_ico_url", required = false)
    private String awayIcon = "";
    @Attribute(name = "away_ico_ts", required = false)
    private String awayIconTs = "";
    @Attribute(name = "round_term", required = false)
    private String roundTerm = "";
    @Attribute(name = "round_name", required = false)
    private String roundName = "";
    /**
     * minuteMatch and statusMatch have getters only, so they change only through parsing, while
     * statusMatchTerm also has a setter.
     */
    @Attribute(name = "minute_match", required = false)
    private String minuteMatch = "";
    @Attribute(name = "status_match", required = false)
    private String statusMatch = "";
    @Attribute(name = "status_match_term", required = false)
    private String statusMatchTerm = "";

    /**
     * Not annotated, so the parser never sets it. It starts as an empty StatsInitialLiveRoot, so
     * getStatsInitialLineupRoot is non-null until a caller passes null to the setter.
     */
    private StatsInitialLiveRoot statsInitialLineupRoot = new StatsInitialLiveRoot();
    /**
     * Also outside the XML mapping. The -1 stays until setHistoryLivePregame is called, so it
     * marks the never-set case as long as callers do not store -1 themselves.
     */
    private int historyLivePregame = -1;

    public StatsInitialLiveRoot getStatsInitialLineupRoot() {
        return statsInitialLineupRoot;
    }

    /**
     * Stores the given reference, not a copy, so later changes made to that object elsewhere are
     * seen through this event.
     */
    public void setStatsInitialLineupRoot(StatsInitialLiveRoot statsInitialLineupRoot) {
        this.statsInitialLineupRoot = statsInitialLineupRoot;
    }

    public String getHomeShort() {
        return homeShort;
    }

    public void setHomeShort(String homeShort) {
        this.homeShort = homeShort;
    }

    public String getAwayShort() {
        return awayShort;
    }

    public void setAwayShort(String awayShort) {
        this.awayShort = awayShort;
    }

    public int getHistoryLivePregame() {
        return historyLivePregame;
    }

    public void setHistoryLivePregame(int historyLivePregame) {
        this.historyLivePregame = historyLivePregame;
    }

    public String getStatusMatchTerm() {
        return statusMatchTerm;
    }

    public void setStatusMatchTerm(String statusMatchTerm) {
        this.statusMatchTerm = statusMatchTerm;
    }

    public String getMinuteMatch() {
        return minuteMatch;
    }

    public String getStatusMatch() {
        return statusMatch;
    }

    public String getRoundName() {
        return roundName;
    }

    /**
     * Declared among the methods but, like the fields above, unannotated: the parser leaves it as
     * a new StatsEventData, and code supplies real data through setStatsEventData.
     */
    private StatsEventData statsEventData = new StatsEventData();

    public StatsEventData getStatsEventData() {
        return statsEventData;
    }

    public void setStatsEventData(StatsEventData statsEventData) {
        this.statsEventData = statsEventData;
    }

    /**
     * Two unannotated lists are kept side by side. This class neither sorts nor copies them, so
     * keeping the sorted list in step with the unsorted one is up to the code that sets them.
     */
    private ArrayList<EventData> eventDataArrayListUnsorted = new ArrayList<>();
    private ArrayList<EventData> eventDataArrayListSorted = new ArrayList<>();

    /**
     * Returns the stored list itself, so adding to it changes this event.
     */
    public ArrayList<EventData> getEventDataArrayListUnsorted() {
        return eventDataArrayListUnsorted;
    }

    /**
     * Replaces the list reference without copying; the caller and this object then share one list.
     */
    public void setEventDataArrayListUnsorted(ArrayList<EventData> eventDataArrayListUnsorted) {
        this.eventDataArrayListUnsorted = eventDataArrayListUnsorted;
    }

    public ArrayList<EventData> getEventDataArrayListSorted() {
        return eventDataArrayListSorted;
    }

    public void setEventDataArrayListSorted(ArrayList<EventData> eventDataArrayListSorted) {
        this.eventDataArrayListSorted = eventDataArrayListSorted;
    }


    /**
     * The accessors from here down map one to one onto the XML fields. Setters overwrite parsed
     * values in place and nothing re-validates them.
     */
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTournamentName() {
        return tournamentName;
    }

    public void setTournamentName(String tournamentName) {
        this.tournamentName = tournamentName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupShort() {
        return groupShort;
    }

    public void setGroupShort(String groupShort) {
        this.groupShort = groupShort;
    }

    public String getHomeTerm() {
        return homeTerm;
    }

    public void setHomeTerm(String homeTerm) {
        this.homeTerm = homeTerm;
    }

    public String getAwayTerm() {
        return awayTerm;
    }

    public void setAwayTerm(String awayTerm) {
        this.awayTerm = awayTerm;
    }

    public String getHomeAbbr() {
        return homeAbbr;
    }

    public void setHomeAbbr(String homeAbbr) {
        this.homeAbbr = homeAbbr;
    }

    public String getAwayAbbr() {
        return awayAbbr;
    }

    public void setAwayAbbr(String awayAbbr) {
        this.awayAbbr = awayAbbr;
    }

    public String getVenueTerm() {
        return venueTerm;
    }

    public void setVenueTerm(String venueTerm) {
        this.venueTerm = venueTerm;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getMapCoordinates() {
        return mapCoordinates;
    }

    public void setMapCoordinates(String mapCoordinates) {
        this.mapCoordinates = mapCoordinates;
    }

    public String getStageStartDate() {
        return stageStartDate;
    }

    public void setStageStartDate(String stageStartDate) {
        this.stageStartDate = stageStartDate;
    }

    public String getStageEndDate() {
        return stageEndDate;
    }

    public void setStageEndDate(String stageEndDate) {
        this.stageEndDate = stageEndDate;
    }

    public String getStageOrder() {
        return stageOrder;
    }

    public void setStageOrder(String stageOrder) {
        this.stageOrder = stageOrder;
    }

    public String getStagePhase() {
        return stagePhase;
    }

    public void setStagePhase(String stagePhase) {
        this.stagePhase = stagePhase;
    }

    public String getStageType() {
        return stageType;
    }

    public void setStageType(String stageType) {
        this.stageType = stageType;
    }

    public String getStageYear() {
        return stageYear;
    }

    public void setStageYear(String stageYear) {
        this.stageYear = stageYear;
    }

    /**
     * roundNumber is text as well; sorting events by it as a String puts "10" before "2".
     */
    public String getRoundNumber() {
        return roundNumber;
    }

    public void setRoundNumber(String roundNumber) {
        this.roundNumber = roundNumber;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategorySrId() {
        return categorySrId;
    }

    public void setCategorySrId(String categorySrId) {
        this.categorySrId = categorySrId;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(String competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionSrId() {
        return competitionSrId;
    }

    public void setCompetitionSrId(String competitionSrId) {
        this.competitionSrId = competitionSrId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public String getSeasonSrId() {
        return seasonSrId;
    }

    public void setSeasonSrId(String seasonSrId) {
        this.seasonSrId = seasonSrId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupSrId() {
        return groupSrId;
    }

    /**
     * Writes the field that the parser fills from group_srid_name.
     */
    public void setGroupSrId(String groupSrId) {
        this.groupSrId = groupSrId;
    }

    public String getSportEventId() {
        return sportEventId;
    }

    public void setSportEventId(String sportEventId) {
        this.sportEventId = sportEventId;
    }

    public String getSportEventSrId() {
        return sportEventSrId;
    }

    public void setSportEventSrId(String sportEventSrId) {
        this.sportEventSrId = sportEventSrId;
    }

    public String getHomeId() {
        return homeId;
    }

    public void setHomeId(String homeId) {
        this.homeId = homeId;
    }

    public String getHomeSrId() {
        return homeSrId;
    }

    public void setHomeSrId(String homeSrId) {
        this.homeSrId = homeSrId;
    }

    public String getAwayId() {
        return awayId;
    }

    public void setAwayId(String awayId) {
        this.awayId = awayId;
    }

    public String getAwaySrId() {
        return awaySrId;
    }

    public void setAwaySrId(String awaySrId) {
        this.awaySrId = awaySrId;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the status attribute, which is distinct from getStatusMatch. It is empty when the
     * attribute was absent or empty.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHomeScore() {
        return homeScore;
    }

    public void setHomeScore(String homeScore) {
        this.homeScore = homeScore;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(String awayScore) {
        this.awayScore = awayScore;
    }

    public String getWinnerId() {
        return winnerId;
    }

    public void setWinnerId(String winnerId) {
        this.winnerId = winnerId;
    }

    public String getProbabilityHome() {
        return probabilityHome;
    }

    public void setProbabilityHome(String probabilityHome) {
        this.probabilityHome = probabilityHome;
    }

    public String getProbabilityAway() {
        return probabilityAway;
    }

    public void setProbabilityAway(String probabilityAway) {
        this.probabilityAway = probabilityAway;
    }

    public String getProbabilityDraw() {
        return probabilityDraw;
    }

    public void setProbabilityDraw(String probabilityDraw) {
        this.probabilityDraw = probabilityDraw;
    }

    public String getOddHome() {
        return oddHome;
    }

    public void setOddHome(String oddHome) {
        this.oddHome = oddHome;
    }

    public String getOddDraw() {
        return oddDraw;
    }

    public void setOddDraw(String oddDraw) {
        this.oddDraw = oddDraw;
    }

    public String getOddAway() {
        return oddAway;
    }

    public void setOddAway(String oddAway) {
        this.oddAway = oddAway;
    }

    /**
     * Returns the text read from category_ico_url; the field name drops the _url suffix, as do the
     * other icon fields.
     */
    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getCategoryIconTs() {
        return categoryIconTs;
    }

    public void setCategoryIconTs(String categoryIconTs) {
        this.categoryIconTs = categoryIconTs;
    }

    public String getTournamentIcon() {
        return tournamentIcon;
    }

    public void setTournamentIcon(String tournamentIcon) {
        this.tournamentIcon = tournamentIcon;
    }

    public String getTournamentIconTs() {
        return tournamentIconTs;
    }

    public void setTournamentIconTs(String tournamentIconTs) {
        this.tournamentIconTs = tournamentIconTs;
    }

    public String getHomeIcon() {
        return homeIcon;
    }

    public void setHomeIcon(String homeIcon) {
        this.homeIcon = homeIcon;
    }

    public String getHomeIconTs() {
        return homeIconTs;
    }

    public void setHomeIconTs(String homeIconTs) {
        this.homeIconTs = homeIconTs;
    }

    public String getAwayIcon() {
        return awayIcon;
    }

    public void setAwayIcon(String awayIcon) {
        this.awayIcon = awayIcon;
    }

    public String getAwayIconTs() {
        return awayIconTs;
    }

    public void setAwayIconTs(String awayIconTs) {
        this.awayIconTs = awayIconTs;
    }

    /**
     * roundTerm has both a getter and a setter, while roundName, filled from round_name, can only
     * be read.
     */
    public String getRoundTerm() {
        return roundTerm;
    }

    public void setRoundTerm(String roundTerm) {
        this.roundTerm = roundTerm;
    }
}
