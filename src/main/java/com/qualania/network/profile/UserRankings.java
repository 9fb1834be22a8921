/*
 * Top-level mapping of the profile reply: a status attribute plus one child object per section
 * (user_info, pictures, videos, polls, quizzes, global_rank_list and fantasy_rank_list). Every
 * section is built empty first, so a reply that lacks a section still yields an object with empty
 * lists. The two rankings share the UserRankList type and differ only in the element they are read
 * from.
 */
package com.qualania.network.profile;

import com.qualania.network.onrequest.usergallerypictures.Pictures;
import com.qualania.network.onrequest.usergalleryvideo.Videos;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply to a profile request: the user's data, media, polls, quizzes and rankings.
 */
@Root(name = "meritum", strict = false)
public class UserRankings {

    @Attribute(name = "status", required = false)
    private String status = "";

    @Element(name = "user_info", required = false)
    private UserInfoProfile userInfo = new UserInfoProfile();

    @Element(name = "pictures", required = false)
    private Pictures pictures = new Pictures();

    @Element(name = "videos", required = false)
    private Videos videos = new Videos();

    @Element(name = "polls", required = false)
    private PollsProfile polls = new PollsProfile();

    /**
     * The field and getter are spelled quizess, while the XML element is quizzes. Renaming the
     * Java side does not affect parsing.
     */
    @Element(name = "quizzes", required = false)
    private QuizzesProfile quizess = new QuizzesProfile();

    @Element(name = "global_rank_list", required = false)
    private UserRankList userGlobalRankList = new UserRankList();

    /**
     * Despite its generic name, this holds the fantasy ranking; the global one is
     * userGlobalRankList.
     */
    @Element(name = "fantasy_rank_list", required = false)
    private UserRankList userRankList = new UserRankList();

    public String getStatus() {
        return status;
    }

    public UserInfoProfile getUserInfo() {
        return userInfo;
    }

    public Pictures getPictures() {
        return pictures;
    }

    public Videos getVideos() {
        return videos;
    }

    public PollsProfile getPolls() {
        return polls;
    }

    public QuizzesProfile getQuizess() {
        return quizess;
    }

    public UserRankList getUserGlobalRankList() {
        return userGlobalRankList;
    }

    public UserRankList getUserRankList() {
        return userRankList;
    }
}
