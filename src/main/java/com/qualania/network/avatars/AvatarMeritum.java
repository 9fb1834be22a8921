/*
 * Simple XML mapping of a meritum reply with two attributes on the root and three optional child
 * elements. Every child starts as a new object, so a getter returns an empty instance, not null,
 * when the reply leaves that element out. An empty object therefore can't be told apart from a
 * missing element, which is why status is the value to check first.
 */
package com.qualania.network.avatars;

import com.qualania.network.onrequest.ShareInfo;
import com.qualania.network.onrequest.UserInfo;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to an avatar upload or a profile update: the status, the error term, the new avatar and
 * the user's balances after the action.
 */
@Root(name = "meritum", strict = false)
public class AvatarMeritum {

    @Attribute(name = "status", required = false)
    private String status = "";

    /**
     * The XML attribute is named term; the getter exposes it as getTermId.
     */
    @Attribute(name = "term", required = false)
    private String termId = "";

    @Element(name = "avatar", required = false)
    private Avatar avatar = new Avatar();

    @Element(name = "user_info", required = false)
    private UserInfo userInfo = new UserInfo();

    @Element(name = "share_info", required = false)
    private ShareInfo shareInfo = new ShareInfo();

    public String getStatus() {
        return status;
    }

    public String getTermId() {
        return termId;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
