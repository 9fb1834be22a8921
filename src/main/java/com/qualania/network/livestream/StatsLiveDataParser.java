/*
 * Reads a text feed of newline-separated XML snapshots and returns one StatsEventData: the last
 * line that parses with a statistics element. parseString splits the input into lines and hands
 * each trimmed, non-empty line to parseXml. parseXml builds a fresh SAX parser for that line and
 * registers this object as its content handler. startElement then fills the shared statsEventData
 * field: a statistics element starts the snapshot, a competitor element sets the team flag and
 * that team's figures, and each player element is added to the home or away list chosen by the
 * most recent competitor.
 */
package com.qualania.network.livestream;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for the live statistics feed (app_data/feeds/logs/st_&lt;sr id&gt;.txt). Each
 * non-empty line is one snapshot:
 * &lt;statistics home_score away_score&gt; with a &lt;competitor qualifier="home|away"&gt; per team
 * (ball_possession, yellow_cards, red_cards, corner_kicks, shots_saved, shots_on_target,
 * shots_off_target, fouls, free_kicks, offsides) holding its &lt;player&gt; elements (name, starter,
 * goals_scored, yellow_cards, red_cards, yellow_red_cards, substituted_in, substituted_out,
 * shots_on_target, shots_off_target, shots_blocked, corner_kicks). One instance must not parse two
 * inputs at once.
 */
public class StatsLiveDataParser extends DefaultHandler {

    /**
     * The snapshot being built for the current line. parseXml sets it to null before every parse,
     * so a line with no statistics element yields null rather than the previous line's result.
     */
    private StatsEventData statsEventData;
    /**
     * Set by each competitor element and read by the player elements that follow it. It keeps its
     * value until the next competitor. It starts false, so players seen before any home competitor
     * go to the away list.
     */
    private boolean home;

    /**
     * Returns the last snapshot of the feed, or null when no line holds one.
     */
    public StatsEventData parseString(String response) {
        StatsEventData last = null;
        // Splits on runs of CR and LF characters, so "\r\n" endings and blank lines produce no
        // extra rows. A leading empty string from input that opens with a newline is dropped by
        // the isEmpty check.
        for (String row : response.split("[\\r\\n]+")) {
            if (!row.trim().isEmpty()) {
                StatsEventData parsed = parseXml(row.trim());
                // A malformed line, or one without statistics, leaves the earlier result in place.
                // For rows A (valid), B (malformed), C (valid) the result is C. For A then B it is
                // A.
                if (parsed != null) {
                    last = parsed;
                }
            }
        }
        return last;
    }

    private StatsEventData parseXml(String xmlString) {
        statsEventData = null;
        try {
            // The factory is not namespace aware by default, so localName is usually empty, which
            // is why startElement falls back to qName.
            SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
            XMLReader reader = parser.getXMLReader();
            reader.setContentHandler(this);
            // Parsing is synchronous and calls startElement on this object, so statsEventData
            // holds the line's result once parse returns.
            reader.parse(new InputSource(new StringReader(xmlString)));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return statsEventData;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        String name = localName.isEmpty() ? qName : localName;
        if (name.equals("statistics")) {
            // A second statistics element on the same line replaces the first snapshot and
            // everything read into it.
            statsEventData = new StatsEventData();
            // A missing score attribute becomes "", not "0".
            statsEventData.setHomeScore(text(atts, "home_score", ""));
            statsEventData.setAwayScore(text(atts, "away_score", ""));
        } else if (statsEventData == null) {
            return;
        } else if (name.equals("competitor")) {
            // Only the exact value "home" marks the home side; any other value, or no qualifier,
            // counts as away.
            home = "home".equals(atts.getValue("qualifier"));
            readCompetitor(atts);
        } else if (name.equals("player")) {
            StreamPlayer player = new StreamPlayer();
            player.setPlayerName(text(atts, "name", ""));
            String starter = text(atts, "starter", "0");
            // Accepts "1" or "true"; the default "0" and any other text give false.
            player.setStarter(starter.equals("1") || starter.equals("true"));
            player.setGoalScored(text(atts, "goals_scored", "0"));
            player.setYellowCards(text(atts, "yellow_cards", "0"));
            player.setRedCards(text(atts, "red_cards", "0"));
            player.setYellowRedCards(text(atts, "yellow_red_cards", "0"));
            player.setSubstitutedIn(text(atts, "substituted_in", "0"));
            player.setSubstitutedOut(text(atts, "substituted_out", "0"));
            player.setShotsOnTarget(text(atts, "shots_on_target", "0"));
            player.setShotsOfTarget(text(atts, "shots_off_target", "0"));
            player.setShotsBlocked(text(atts, "shots_blocked", "0"));
            player.setCornerKicks(text(atts, "corner_kicks", "0"));
            // Example: home competitor, two players, away competitor, one player gives two home
            // players and one away player.
            if (home) {
                statsEventData.getStreamPlayersHome().add(player);
            } else {
                statsEventData.getStreamPlayersAway().add(player);
            }
        }
    }

    private void readCompetitor(Attributes atts) {
        // Possession stays text with "" when absent, while card counts default to "0". The
        // remaining figures are parsed to int by count.
        String possession = text(atts, "ball_possession", "");
        String yellowCards = text(atts, "yellow_cards", "0");
        String redCards = text(atts, "red_cards", "0");
        int corners = count(atts, "corner_kicks");
        int saves = count(atts, "shots_saved");
        int onTarget = count(atts, "shots_on_target");
        int offTarget = count(atts, "shots_off_target");
        int fouls = count(atts, "fouls");
        int freeKicks = count(atts, "free_kicks");
        int offsides = count(atts, "offsides");
        if (home) {
            statsEventData.setBallPossessionHome(possession);
            statsEventData.setYellowCardsHome(yellowCards);
            statsEventData.setRedCardsHome(redCards);
            statsEventData.setCornersHome(corners);
            statsEventData.setShotsSavedHome(saves);
            statsEventData.setShotsOnTargetHome(onTarget);
            statsEventData.setShotsOffTargetHome(offTarget);
            statsEventData.setFoulsHome(fouls);
            statsEventData.setFreeKicksHome(freeKicks);
            statsEventData.setOffsidesHome(offsides);
        } else {
            statsEventData.setBallPossessionAway(possession);
            statsEventData.setYellowCardsAway(yellowCards);
            statsEventData.setRedCardsAway(redCards);
            statsEventData.setCornersAway(corners);
            statsEventData.setShotsSavedAway(saves);
            statsEventData.setShotsOnTargetAway(onTarget);
            statsEventData.setShotsOffTargetAway(offTarget);
            statsEventData.setFoulsAway(fouls);
            statsEventData.setFreeKicksAway(freeKicks);
            statsEventData.setOffsidesAway(offsides);
        }
    }

    /**
     * Falls back only when the attribute is absent; an attribute present with an empty value is
     * returned as "".
     */
    private static String text(Attributes atts, String name, String absent) {
        String value = atts.getValue(name);
        return value != null ? value : absent;
    }

    /**
     * An absent count reads as 0; a value that is not a number throws NumberFormatException.
     */
    private static int count(Attributes atts, String name) {
        String value = atts.getValue(name);
        // An empty value also reads as 0. So "12" gives 12, and absent or "" gives 0. A value such
        // as "1.5" throws, and parseXml then drops the line.
        return value == null || value.isEmpty() ? 0 : Integer.parseInt(value);
    }
}
