/*
 * Simple XML mapping of one live comment whose fields are child elements of a meritum root, all
 * optional and empty by default. Source type and id stay text, so a reader compares them as
 * strings such as "1" or "2". A message missing any element still parses, with that field left
 * empty.
 */
package com.qualania.network.livestream;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One live comment as sent over STOMP: the author, the text and the stream it belongs to
 * (source type "1" radio, "2" video, with the radio or video id).
 */
@Root(name = "meritum", strict = false)
public class CommentLiveData {

    @Element(name = "user_id", required = false)
    private String userId = "";

    @Element(name = "avatar_url", required = false)
    private String avatarUrl = "";

    @Element(name = "message", required = false)
    private String message = "";

    @Element(name = "nick_name", required = false)
    private String nickName = "";

    @Element(name = "source_type", required = false)
    private String sourceType = "";

    @Element(name = "source_id", required = false)
    private String sourceId = "";

    public String getUserId() {
        return userId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }
}
