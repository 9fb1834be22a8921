/*
 * Holds the text content of a reward_points element as a string, replaceable through the setter
 * after parsing. It mirrors RewardCoins field for field.
 */
package com.qualania.network.onrequest;

import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * Points granted by the last action; the value is the text of the element.
 */
@Root(name = "reward_points", strict = false)
public class RewardPoints {

    /**
     * "0" when absent, so a missing reward reads as no reward rather than as an empty number.
     */
    @Text(required = false)
    private String reward = "0";

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }
}
