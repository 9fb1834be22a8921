/*
 * Maps a "push_settings" XML element whose attributes each hold one notification preference: one
 * for the fantasy game and seven for live match events. Each attribute is optional and kept as a
 * String that starts empty, so an absent attribute reads as "" rather than null. Callers decide
 * which strings count as on or off, since nothing here interprets them. The non-strict root lets
 * extra attributes appear without breaking the parse. Every field has a getter and setter pair, so
 * the object can also be built or edited in code.
 */
package com.qualania.network.profile;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

@Root(name = "push_settings", strict = false)
public class PushSettings {
    /**
     * The XML attribute name is given explicitly in each annotation, so renaming a field does not
     * change the mapping. It does change the underscore-style getter and setter names that callers
     * use.
     */
    @Attribute(name = "push_fantasy_game", required = false)
    private String push_fantasy_game = "";

    @Attribute(name = "push_live_period", required = false)
    private String push_live_period = "";

    @Attribute(name = "push_live_substitution", required = false)
    private String push_live_substitution = "";

    @Attribute(name = "push_live_cards", required = false)
    private String push_live_cards = "";

    @Attribute(name = "push_live_score", required = false)
    private String push_live_score = "";

    @Attribute(name = "push_live_match_ended", required = false)
    private String push_live_match_ended = "";

    @Attribute(name = "push_live_penalty_awarded", required = false)
    private String push_live_penalty_awarded = "";

    @Attribute(name = "push_live_general", required = false)
    private String push_live_general = "";

    public String getPush_fantasy_game() {
        return push_fantasy_game;
    }

    public void setPush_fantasy_game(String push_fantasy_game) {
        this.push_fantasy_game = push_fantasy_game;
    }

    public String getPush_live_period() {
        return push_live_period;
    }

    public void setPush_live_period(String push_live_period) {
        this.push_live_period = push_live_period;
    }

    public String getPush_live_substitution() {
        return push_live_substitution;
    }

    public void setPush_live_substitution(String push_live_substitution) {
        this.push_live_substitution = push_live_substitution;
    }

    public String getPush_live_cards() {
        return push_live_cards;
    }

    public void setPush_live_cards(String push_live_cards) {
        this.push_live_cards = push_live_cards;
    }

    public String getPush_live_score() {
        return push_live_score;
    }

    public void setPush_live_score(String push_live_score) {
        this.push_live_score = push_live_score;
    }

    public String getPush_live_match_ended() {
        return push_live_match_ended;
    }

    public void setPush_live_match_ended(String push_live_match_ended) {
        this.push_live_match_ended = push_live_match_ended;
    }

    public String getPush_live_penalty_awarded() {
        return push_live_penalty_awarded;
    }

    public void setPush_live_penalty_awarded(String push_live_penalty_awarded) {
        this.push_live_penalty_awarded = push_live_penalty_awarded;
    }

    public String getPush_live_general() {
        return push_live_general;
    }

    public void setPush_live_general(String push_live_general) {
        this.push_live_general = push_live_general;
    }
}
