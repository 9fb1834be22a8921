/*
 * Binds the root home element into one object per feed block, each a field filled by the Simple
 * XML parser. Every field starts as an empty instance, so getters return objects whether or not
 * the block appears, and blocks missing from the file look like empty blocks. Unknown elements are
 * ignored. Two pairs share a type: polls and polls_survey use Polls, and home_events and
 * tournaments use HomeSection.
 */
package com.qualania.network.maindata.homepage;

import com.qualania.network.maindata.gamedirection.GameDirection;
import com.qualania.network.maindata.gamelinking.GameLinking;
import com.qualania.network.maindata.podcast.Podcast;
import com.qualania.network.maindata.polls.Polls;
import com.qualania.network.maindata.quiz.Quiz;
import com.qualania.network.maindata.wallpaper.Wallpaper;
import com.qualania.network.maindata.whatsappstickers.WhatsAppSticker;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The home feed file (app_data/home_xml_5.gz): every block of the feed with its content and its
 * place (ord_num). An absent block reads as an empty one.
 */
@Root(name = "home", strict = false)
public class HomeXml {

    @Element(name = "news_latest", required = false)
    private NewsLatest newsLatest = new NewsLatest();

    @Element(name = "quiz", required = false)
    private Quiz quiz = new Quiz();

    @Element(name = "polls", required = false)
    private Polls polls = new Polls();

    /**
     * Uses the same Polls type as polls but is bound to a separate element, so surveys and
     * ordinary polls are parsed and placed independently.
     */
    @Element(name = "polls_survey", required = false)
    private Polls pollsSurvey = new Polls();

    @Element(name = "game_linking", required = false)
    private GameLinking gameLinking = new GameLinking();

    @Element(name = "game_direction", required = false)
    private GameDirection gameDirection = new GameDirection();

    /**
     * There are two HomeGallery fields, latest and most liked, each with its own four GalleryBlock
     * entries and its own ord_num per block.
     */
    @Element(name = "home_gallery_last", required = false)
    private HomeGallery homeGalleryLast = new HomeGallery();

    @Element(name = "gallery_most", required = false)
    private HomeGallery galleryMost = new HomeGallery();

    @Element(name = "home_lineup", required = false)
    private HomeLineUp homeLineUp = new HomeLineUp();

    /**
     * home_youtube and home_radio are separate blocks with separate ord_num values, each holding
     * its own list of streams.
     */
    @Element(name = "home_youtube", required = false)
    private HomeYoutube homeYoutube = new HomeYoutube();

    @Element(name = "home_radio", required = false)
    private HomeRadio homeRadio = new HomeRadio();

    @Element(name = "podcast", required = false)
    private Podcast podcast = new Podcast();

    @Element(name = "wallpaper", required = false)
    private Wallpaper wallpaper = new Wallpaper();

    @Element(name = "whatsapp_sticker", required = false)
    private WhatsAppSticker whatsAppSticker = new WhatsAppSticker();

    /**
     * HomeSection reads just ord_num, so any children under home_events or tournaments are
     * ignored.
     */
    @Element(name = "home_events", required = false)
    private HomeSection homeEvents = new HomeSection();

    @Element(name = "special_events", required = false)
    private SpecialEvents specialEvents = new SpecialEvents();

    @Element(name = "tournaments", required = false)
    private HomeSection tournaments = new HomeSection();

    /**
     * Getters return the parsed objects themselves, so changes callers make to them are seen by
     * every later reader of this HomeXml.
     */
    public NewsLatest getNewsLatest() {
        return newsLatest;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    public Polls getPolls() {
        return polls;
    }

    public Polls getPollsSurvey() {
        return pollsSurvey;
    }

    public GameLinking getGameLinking() {
        return gameLinking;
    }

    public GameDirection getGameDirection() {
        return gameDirection;
    }

    public HomeGallery getHomeGalleryLast() {
        return homeGalleryLast;
    }

    public HomeGallery getGalleryMost() {
        return galleryMost;
    }

    public HomeLineUp getHomeLineUp() {
        return homeLineUp;
    }

    public HomeYoutube getHomeYoutube() {
        return homeYoutube;
    }

    public HomeRadio getHomeRadio() {
        return homeRadio;
    }

    public Podcast getPodcast() {
        return podcast;
    }

    public Wallpaper getWallpaper() {
        return wallpaper;
    }

    public WhatsAppSticker getWhatsAppSticker() {
        return whatsAppSticker;
    }

    public HomeSection getHomeEvents() {
        return homeEvents;
    }

    public SpecialEvents getSpecialEvents() {
        return specialEvents;
    }

    public HomeSection getTournaments() {
        return tournaments;
    }
}
