/*
 * Maps a user_info element. Four child elements each become a small object holding that element's
 * text, one attribute is kept as a string, and an optional user_badge becomes an object. Every
 * field except the badge starts with a fresh default, so after parsing those getters return
 * non-null objects even when the matching child is missing.
 */
package com.qualania.network.onrequest;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Balances and rewards the backend returns with most user actions.
 */
@Root(name = "user_info", strict = false)
public class UserInfo {

    @Element(name = "reward_coins", required = false)
    private RewardCoins rewardCoins = new RewardCoins();

    @Element(name = "reward_points", required = false)
    private RewardPoints rewardPoints = new RewardPoints();

    /**
     * This is an attribute of user_info itself, not a child element like the rest.
     */
    @Attribute(name = "reward_term_id", required = false)
    private String rewardTermId = "";

    @Element(name = "points", required = false)
    private VirtualPoints virtualPoints = new VirtualPoints();

    @Element(name = "wallet", required = false)
    private WalletCoins walletCoins = new WalletCoins();

    /**
     * Null unless the action earned a badge.
     */
    @Element(name = "user_badge", required = false)
    private UserBadge userBadge;

    public RewardCoins getRewardCoins() {
        return rewardCoins;
    }

    /**
     * Accepts any value, including null, which getRewardCoins would then return.
     */
    public void setRewardCoins(RewardCoins rewardCoins) {
        this.rewardCoins = rewardCoins;
    }

    public RewardPoints getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(RewardPoints rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public String getRewardTermId() {
        return rewardTermId;
    }

    public void setRewardTermId(String rewardTermId) {
        this.rewardTermId = rewardTermId;
    }

    public VirtualPoints getVirtualPoints() {
        return virtualPoints;
    }

    public WalletCoins getWalletCoins() {
        return walletCoins;
    }

    public UserBadge getUserBadge() {
        return userBadge;
    }
}
