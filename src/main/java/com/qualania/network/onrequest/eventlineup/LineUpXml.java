/*
 * Maps the meritum reply of a line-up upload or share, with status and term attributes plus
 * optional share_info and user_info children. Both children start as fresh defaults, so their
 * getters stay non-null after parsing.
 */
package com.qualania.network.onrequest.eventlineup;

import com.qualania.network.onrequest.ShareInfo;
import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a line-up upload or share.
 */
@Root(name = "meritum", strict = false)
public class LineUpXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    @Element(name = "share_info", required = false)
    private ShareInfo shareInfo = new ShareInfo();

    @Element(name = "user_info", required = false)
    private UserInfo userInfoLineUp = new UserInfo();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    /**
     * A default ShareInfo still has null parts, so check getSharePoints and getShareCoins before
     * reading them.
     */
    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public UserInfo getUserInfoLineUp() {
        return userInfoLineUp;
    }
}
