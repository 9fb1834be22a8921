/*
 * Simple XML mapping of an experience_info element holding the reward points and reward coins from
 * a check-in, plus points and wallet values. Each element is required by default, so a missing
 * child fails parsing. The values are kept as raw text strings rather than numbers.
 */
package com.dravitro.cfpachuca.fragments.checkinnew.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "experience_info")
public class ExperienceInfo {
    @Element(name = "reward_points")
    private String rewardPoints;
    @Element(name = "reward_coins")
    private String rewardCoins;
    @Element(name = "points")
    private String points;
    @Element(name = "wallet")
    private String wallet;

    public ExperienceInfo(){}

    public String getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(String rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public String getRewardCoins() {
        return rewardCoins;
    }

    public void setRewardCoins(String rewardCoins) {
        this.rewardCoins = rewardCoins;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }
}
