/*
 * Parses the user_info attributes as text: the reward just granted (coins, points, term id) and
 * the balances after it. The XML names differ from the Java ones: "points" fills virtualPoints and
 * "wallet" fills walletCoins. Any attribute the reply leaves out reads as "".
 */
package com.loginmodule.network.userAdd;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * The daily-open reward and the balances after it.
 */
@Root(name = "user_info", strict = false)
public class UserInfoAddUser {

    @Attribute(name = "reward_coins", required = false)
    private String rewardCoins = "";

    @Attribute(name = "reward_points", required = false)
    private String rewardPoints = "";

    @Attribute(name = "reward_term_id", required = false)
    private String rewardTermId = "";

    @Attribute(name = "points", required = false)
    private String virtualPoints = "";

    @Attribute(name = "wallet", required = false)
    private String walletCoins = "";

    public String getRewardCoins() {
        return rewardCoins;
    }

    public String getRewardPoints() {
        return rewardPoints;
    }

    public String getRewardTermId() {
        return rewardTermId;
    }

    public String getVirtualPoints() {
        return virtualPoints;
    }

    public String getWalletCoins() {
        return walletCoins;
    }
}
