/*
 * Turns live-feed text into EventData objects with a SAX handler. parseString splits the text into
 * lines and hands each line to parseXml as its own XML document. The SAX callbacks fill the shared
 * fields eventData, liveDataPlayer and sb as elements open and close, and parseXml returns
 * whatever eventData holds when parsing stops. Because this state lives in fields of the one
 * handler, calls on the same instance must not overlap.
 */
package com.qualania.network.livestream;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class LiveDataParser extends DefaultHandler {
    /**
     * Rebuilt on every parseString call, so the list returned by an earlier call is not changed by
     * a later one.
     */
    private ArrayList<EventData> eventDataList;
    private EventData eventData;
    /**
     * The player waiting to be added. It is only added once the next player starts or its players
     * element closes.
     */
    private LiveDataPlayer liveDataPlayer;
    private StringBuilder sb = null;

    public LiveDataParser() {
    }

    public ArrayList<EventData> parseString(String response) {
        eventDataList = new ArrayList<EventData>();
        // Runs of CR and LF count as one break, so blank lines vanish. For example, "a\r\n\r\nb"
        // gives ["a", "b"]. A leading break still gives an empty first row, which fails to parse
        // and yields null.
        String[] rows = response.split("[\\r\\n]+");

        for (int i = 0; i < rows.length; i++) {
            // A row with no "root" or "sport_event_status" element yields null and is skipped.
            EventData mEvent = parseXml(rows[i]);
            if (mEvent != null) {
                eventDataList.add(mEvent);
            }
        }

        return eventDataList;
    }
    /**
     * Returns the EventData built by the last matching start element of this input, or null if none
     * was seen in it.
     */
    public EventData parseXml(String xmlString) {
        // Resetting eventData means a row that never opens root or sport_event_status returns
        // null, rather than the previous row's result.
        eventData = null;
        SAXParserFactory spf = SAXParserFactory.newInstance();
        // Namespace awareness makes the parser fill localName, which startElement and endElement
        // compare against.
        spf.setNamespaceAware(true);
        SAXParser parser = null;
        try {
            parser = spf.newSAXParser();
            XMLReader reader = parser.getXMLReader();
            try {
                // Turning these off stops the parser from resolving external entities. A parser
                // without support for them throws SAXException here, and parsing goes ahead
                // anyway.
                reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException ignored) {
                // parser does not support these features
            }
            reader.setContentHandler(this);
            reader.parse(new InputSource(new StringReader(new String(xmlString))));

        } catch (Exception e) {
            // Any parse failure is only printed. Whatever eventData had been built before the
            // failure is still returned, so the result can be partial.
            e.printStackTrace();
        }
        return eventData;
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {

        // Text is gathered only after some start element has run.
        if (sb != null) {
            for (int i = start; i < start + length; i++)
                sb.append(ch[i]);
        }
    }

    @Override
    public void endElement(String uri, String localName, String name) throws SAXException {

        localName = localName.trim();
        // Closing players flushes the last pending player. For player p1 and then player p2:
        // starting p2 adds p1 and leaves p2 pending, and closing players adds p2 and clears it.
        if (localName.equals("players")) {
            if (liveDataPlayer != null) {
                eventData.getLiveDataPlayers().add(liveDataPlayer);
                liveDataPlayer = null;
            }
        }
    }


    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {

        sb = new StringBuilder();
        localName = localName.trim();

        // Both root and sport_event_status start a new EventData and drop the old one. In a row
        // holding both, the later element decides which fields survive.
        if (localName.equals("root")) {
            if (eventData != null) {
                eventData = new EventData();
            } else {
                eventData = new EventData();
            }
             if (atts.getValue("custom_game") != null) {
            eventData.setCustomGame(atts.getValue("custom_game"));
        }
        } else if (localName.equals("sport_event_status")) {
            if (eventData != null) {
                eventData = new EventData();
            } else {
                eventData = new EventData();
            }
            if (atts.getValue("match_status") != null) {
                eventData.setMatchStatus(atts.getValue("match_status"));
            }
            if (atts.getValue("home_score") != null) {
                eventData.setHomeScore(atts.getValue("home_score"));
            }
            if (atts.getValue("away_score") != null) {
                eventData.setAwayScore(atts.getValue("away_score"));
            }
        } else if (localName.equals("event")) {
            // Only attributes that are present are copied. Absent ones keep their empty-string
            // default, or a value set earlier in the same row.
            if (atts.getValue("id") != null) {
                eventData.setEventId(atts.getValue("id"));
            }
            if (atts.getValue("type") != null) {
                eventData.setEventType(atts.getValue("type"));
            }
            if (atts.getValue("time") != null) {
                eventData.setTime(atts.getValue("time"));
            }
            if (atts.getValue("match_time") != null) {
                eventData.setMatchTime(atts.getValue("match_time"));
            }
            if (atts.getValue("match_clock") != null) {
                eventData.setMatchClock(atts.getValue("match_clock"));
            }
            if (atts.getValue("stoppage_time_clock") != null) {
                eventData.setStoppageTimeClock(atts.getValue("stoppage_time_clock"));
            }
            if (atts.getValue("period") != null) {
                eventData.setPeriod(atts.getValue("period"));
            }
            if (atts.getValue("period_type") != null) {
                eventData.setPeriodType(atts.getValue("period_type"));
            }
            if (atts.getValue("period_name") != null) {
                eventData.setPeriodName(atts.getValue("period_name"));
            }
            if (atts.getValue("competitor") != null) {
                eventData.setCompetitor(atts.getValue("competitor"));
            }
            if (atts.getValue("x") != null) {
                eventData.setxCoordinate(atts.getValue("x"));
            }
            if (atts.getValue("y") != null) {
                eventData.setyCoordinate(atts.getValue("y"));
            }
            if (atts.getValue("outcome") != null) {
                eventData.setOutcome(atts.getValue("outcome"));
            }
            if (atts.getValue("description") != null) {
                eventData.setVarDescription(atts.getValue("description"));
            }
            if (atts.getValue("injury_time_announced") != null) {
                eventData.setInjuryTimeAnnounced(atts.getValue("injury_time_announced"));
            }
            if (atts.getValue("break_name") != null) {
                eventData.setBreakName(atts.getValue("break_name"));
            }
            if (atts.getValue("id") != null) {
                eventData.setEventId(atts.getValue("id"));
            }
            if (atts.getValue("deleted") != null) {
                eventData.setDeleted(atts.getValue("deleted"));
            }
            if (atts.getValue("commentaries_text") != null) {
                eventData.setCommentariesText(atts.getValue("commentaries_text"));
            }
            if (atts.getValue("shootout_home_score") != null) {
                eventData.setShootoutHomeScore(atts.getValue("shootout_home_score"));
            }
            if (atts.getValue("shootout_away_score") != null) {
                eventData.setShootoutAwayScore(atts.getValue("shootout_away_score"));
            }
            if (atts.getValue("custom_game") != null) {
                eventData.setCustomGame(atts.getValue("custom_game"));
            }
            if (atts.getValue("custom_update") != null) {
                eventData.setCustomUpdate(atts.getValue("custom_update"));
            }
        } else if (localName.equals("player")) {
            // Starting a new player completes the one before it. The last player in a group is
            // only added when players closes.
            if (liveDataPlayer != null) {
                eventData.getLiveDataPlayers().add(liveDataPlayer);
            }
            liveDataPlayer = new LiveDataPlayer();
            if (atts.getValue("id") != null) {
                liveDataPlayer.setPlayerId(atts.getValue("id"));
            }
            if (atts.getValue("name") != null) {
                liveDataPlayer.setPlayerName(atts.getValue("name"));
            }
            if (atts.getValue("type") != null) {
                // The player's type attribute is stored through setTypeSubGoal.
                liveDataPlayer.setTypeSubGoal(atts.getValue("type"));
            }
        } else if (localName.equals("metadata")) {
            if (atts.getValue("ms_event_id") != null) {
                eventData.setMsEventId(atts.getValue("ms_event_id"));
            }
        }
    }
}
