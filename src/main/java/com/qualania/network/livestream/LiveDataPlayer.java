/*
 * Mutable holder of one player's id, name and part in a timeline event; every field starts empty
 * and the setters replace it. The id has only a setter, so it is stored but can't be read back
 * through this class.
 */
package com.qualania.network.livestream;

/**
 * A player named in a timeline event, with his part in it ("scorer", "assist", "substituted_in",
 * "substituted_out"); filled by LiveDataParser.
 */
public class LiveDataPlayer {

    private String playerId = "";
    private String playerName = "";
    private String typeSubGoal = "";

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getTypeSubGoal() {
        return typeSubGoal;
    }

    public void setTypeSubGoal(String typeSubGoal) {
        this.typeSubGoal = typeSubGoal;
    }
}
