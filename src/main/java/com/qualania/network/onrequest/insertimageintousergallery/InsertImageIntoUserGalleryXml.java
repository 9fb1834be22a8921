/*
 * Binds the meritum root of an upload reply: status and term, the stored Picture, and refreshed
 * UserInfo and ShareInfo. These three objects have the same types as the parameters of
 * OnPictureInsertComplete.onComplete. Each defaults to an empty instance when its element is
 * missing.
 */
package com.qualania.network.onrequest.insertimageintousergallery;

import com.qualania.network.onrequest.ShareInfo;
import com.qualania.network.onrequest.UserInfo;
import com.qualania.network.onrequest.usergallerypictures.Picture;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a photo upload into a user gallery.
 */
@Root(name = "meritum", strict = false)
public class InsertImageIntoUserGalleryXml {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Attribute(name = "term", required = false)
    private String term = "";

    /**
     * Parsed with Picture's own attribute mapping. Its view_type stays 0 because that field is not
     * read from XML.
     */
    @Element(name = "picture", required = false)
    private Picture picture = new Picture();

    @Element(name = "user_info", required = false)
    private UserInfo userInfo = new UserInfo();

    /**
     * An empty ShareInfo by default, so a reply without share_info still gives a non-null object.
     */
    @Element(name = "share_info", required = false)
    private ShareInfo shareInfo = new ShareInfo();

    public String getStatus() {
        return status;
    }

    public String getTerm() {
        return term;
    }

    public Picture getPicture() {
        return picture;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }
}
