/*
 * Drives MainActivity's home feed against the test backend. Each test signs in or starts as a
 * guest, waits for HomeFragment's list to get its adapter, then finds rows by view type and reads,
 * clicks or taps them. Results are checked on screen, in the backend store's user records (likes,
 * coins, points) and in the stats the app reports when the process goes to the background. Some
 * tests first restart the backend on a copy of its seed with one file edited, or deliver a push
 * before the app starts. Rows that are only read or clicked come from row, which lays the list out
 * off-window; rows that must take a real tap come from shownRowOf.
 */
package com.dravitro.cfpachuca.fragments;

import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.MediaScreens;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.activities.SplashActivity;
import com.dravitro.cfpachuca.activities.YoutubeLiveStreamActivity;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.adapters.home.HomeAdapter;
import com.dravitro.cfpachuca.adapters.home.LineUpServerItem;
import com.dravitro.cfpachuca.adapters.home.HomeTournamentWidgetItem;
import com.dravitro.cfpachuca.adapters.home.HomeWidgetItem;
import com.dravitro.cfpachuca.fragments.gamelink.LinkGameDialogFragment;
import com.dravitro.cfpachuca.fragments.gamequiz.QuizGameDialogFragment;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.dravitro.cfpachuca.fragments.podcast.PodcastFragment;
import com.dravitro.cfpachuca.fragments.tournaments.StandingsFragment;
import com.dravitro.cfpachuca.fragments.tournaments.TournamentsFragment;
import com.dravitro.cfpachuca.pushnotifications.MyFirebaseMessagingService;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.google.firebase.messaging.RemoteMessage;
import com.qualania.network.schedule.ScheduleEvents;
import com.qualania.util.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

import stubs.backend.Store;

/**
 * The home feed: its rows in the order the backend
 * gives, the match-day and special-tournament widgets with their polling, the live lineup, the
 * news cards with their likes and reads, the banners, the push links, the stats reports and the
 * tiles that open the other screens.
 */
public class HomeFragmentTest extends AppTest {

    /**
     * Every sign-in in this class goes through this override, so each test begins a second of
     * looper time after the main screen appears.
     */
    @Override
    protected MainActivity startAsUser(String email, String nick) throws Exception {
        MainActivity main = super.startAsUser(email, nick);
        // a second on the main screen: the header has placed the avatar the coins fly to
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return main;
    }

    @Test
    public void feedFollowsTheOrderNumbersAndPullToRefreshShowsTheBackendsCounts() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        // Order numbers may repeat, but they never decrease from one row to the next.
        for (int i = 1; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getItem(i - 1).getOrdNum() <= adapter.getItem(i).getOrdNum());
        }
        // The match-day widget must be the first row.
        assertEquals(Item.TYPE_HOME_WIDGET, adapter.getItemViewType(0));
        List<Integer> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItemViewType(i));
        }
        // every kind of row the backend's home page and widgets carry
        assertTrue(types.containsAll(List.of(Item.TYPE_HOME_LINEUP_SERVER, Item.TYPE_HOME_EXCLUSIVE_NEWS, Item.TYPE_HOME_LATEST_NEWS,
                Item.TYPE_HOME_VIDEO_STORIES, Item.TYPE_HOME_LATEST_GALLERY, Item.TYPE_QUIZ, Item.TYPE_POLL, Item.TYPE_SURVEY,
                Item.TYPE_LINKING_GAME, Item.TYPE_DIRECTION_GAME, Item.TYPE_HOME_RADIO, Item.TYPE_HOME_STREAM, Item.TYPE_HOME_PODCAST,
                Item.TYPE_HOME_WALLPAPER, Item.TYPE_HOME_STICKERS, Item.TYPE_HOME_TABLE, Item.TYPE_HOME_LATEST_LINEUP,
                Item.TYPE_HOME_LATEST_USER_GALLERY, Item.TYPE_HOME_LINEUP, Item.TYPE_BANNER_HOME_PICTURE, Item.TYPE_HOME_HIGHLIGHTED_NEWS,
                Item.TYPE_HOME_LATEST_VIDEOS, Item.TYPE_ALL_NEWS)));
        // The latest-video kind must occur exactly twice, which containsAll alone cannot show.
        assertEquals(2, types.stream().filter(type -> type == Item.TYPE_HOME_LATEST_VIDEO).count());
        // The seeded like count of news 101, the exclusive news item liked in the post below.
        assertEquals("3", likes(rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS)));

        // another fan likes the news item; a pull on the list brings the new count
        registerAtBackend("luis@example.com", "Luis", "secreto1");
        // A like from a second registered user, sent straight to the backend, raises the count to
        // 4 without the app taking part.
        assertTrue(post("services/news_like.php", "user_id=" + user("luis@example.com").id + "&news_id=101&like_id=1").contains("<likes_count>4<"));
        SwipeRefreshLayout swipe = main.getCurrentFragment().requireView().findViewById(R.id.swipeRefresh);
        // The refresh listener is taken from SwipeRefreshLayout's private field and called
        // directly, as a pull gesture would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The spinner must not be showing right after the direct call.
        assertFalse(swipe.isRefreshing());
        // A refresh installs a new adapter, so a change of adapter object is how the test knows
        // the new feed has arrived.
        assertTrue(AppHost.runUntil(() -> feed.getAdapter() != adapter, 10000));
        assertEquals("4", likes(rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS)));

        // with the backend out of reach a pull leaves the feed as it is
        RecyclerView.Adapter<?> refreshed = feed.getAdapter();
        backend.stop();
        backend = null;
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The condition never holds, so this just runs the main looper for two seconds, time for
        // the failed refresh to come back.
        AppHost.runUntil(() -> false, 2000);
        // The same adapter object means the failed refresh replaced nothing.
        assertSame(refreshed, feed.getAdapter());
        assertEquals("4", likes(rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS)));
    }

    @Test
    public void widgetStartsAtTheLiveGameAndItsPollFollowsTheGame() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        ViewPager2 pager = rowOf(feed, Item.TYPE_HOME_WIDGET).findViewById(R.id.viewPager);
        HomeWidgetItem widget = (HomeWidgetItem) item(feed, Item.TYPE_HOME_WIDGET);
        // two past games, the live one, the next two
        assertEquals(5, widget.getWidgetEvents().size());
        // Index 2 of five is the live game, and the pager also opens on that page.
        ScheduleEvents live = widget.getWidgetEvents().get(2);
        assertEquals("1003", live.getSportEventId());
        // The live game carries 1; after the poll, the ended game carries 0 and the next one 2.
        assertEquals(1, live.getHistoryLivePregame());
        assertEquals(2, pager.getCurrentItem());
        View livePage = page(pager, 2);
        // The page's score text must equal the event's home score string.
        assertEquals(live.getHomeScore(), this.<TextView>find(livePage, R.id.home_score).getText().toString());

        // the game ends on the backend; the next poll of the widgets moves it to the past games
        System.setProperty("stub.clock.minutes", "90");
        // Runs the looper for up to 30 seconds, until game 1003 sits at index 1: the five-game
        // window has moved forward by one.
        assertTrue("no poll", AppHost.runUntil(() -> ((HomeWidgetItem) item(feed, Item.TYPE_HOME_WIDGET))
                .getWidgetEvents().get(1).getSportEventId().equals("1003"), 30000));
        // Re-read after the poll, so the checks see the feed's current widget item.
        HomeWidgetItem polled = (HomeWidgetItem) item(feed, Item.TYPE_HOME_WIDGET);
        assertEquals(0, polled.getWidgetEvents().get(1).getHistoryLivePregame());
        assertEquals(2, polled.getWidgetEvents().get(2).getHistoryLivePregame());
        // The pager is looked up again from a freshly laid out row, because the row may have been
        // rebound since the poll.
        View endedPage = page(rowOf(feed, Item.TYPE_HOME_WIDGET).findViewById(R.id.viewPager), 1);
        assertEquals(polled.getWidgetEvents().get(1).getHomeScore(), this.<TextView>find(endedPage, R.id.home_score).getText().toString());
    }

    @Test
    public void widgetRowsOpenTheMatchCentreOrTheGameDetailsOrSayThereIsNoCoverage() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        ViewPager2 pager = rowOf(feed, Item.TYPE_HOME_WIDGET).findViewById(R.id.viewPager);
        // Dialogs go to the manager that holds the current fragment, not to that fragment's child
        // manager.
        FragmentManager dialogs = main.getCurrentFragment().getParentFragmentManager();

        // a past game without live coverage
        page(pager, 1).performClick();
        // The no-coverage message arrives as a child view of the activity's notification area.
        assertTrue(AppHost.runUntil(() -> main.getRlNotification().getChildCount() > 0, 10000));
        assertEquals(term("sr_no_coverage"), notification(main.getRlNotification()));

        // the live game: its feed and line-ups (read by the device's XML parser)
        page(pager, 2).performClick();
        // The live game's page opens the stats_holder dialog, which is dismissed so the next
        // page's dialog can be told apart.
        assertTrue(AppHost.runUntil(() -> dialogs.findFragmentByTag("stats_holder") != null, 10000));
        ((DialogFragment) dialogs.findFragmentByTag("stats_holder")).dismiss();

        // the next game, which the data provider covers: its details with the provider's widget
        page(pager, 3).performClick();
        // shown waits up to ten seconds for the tag and fails if it never appears.
        shown(dialogs, "widget_details_with_sr");
    }

    @Test
    public void specialTournamentWidgetShowsItsGamesAndOpensAllGames() throws Exception {
        // Turns the special widget on in the seeded header; String.replace leaves the file
        // unchanged if the text is absent, and the widget row would then be missing.
        restartBackendWithSeed("header.txt", s -> s.replace("special_widget=0", "special_widget=1"));
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        // the Femenil league's last game and its next one
        HomeTournamentWidgetItem special = (HomeTournamentWidgetItem) item(feed, Item.TYPE_HOME_TOURNAMENT_WIDGET);
        // Tournament 2 with events 2001 and 2002; the pager must have one page per event.
        assertEquals("2", special.getTournamentId());
        assertEquals("2001", special.getSpecialEvents().get(0).getSportEventId());
        assertEquals("2002", special.getSpecialEvents().get(1).getSportEventId());
        View widget = rowOf(feed, Item.TYPE_HOME_TOURNAMENT_WIDGET);
        assertEquals(2, this.<ViewPager2>find(widget, R.id.viewPager).getAdapter().getItemCount());

        widget.findViewById(R.id.btnAllGames).performClick();
        FragmentManager screens = main.getCurrentFragment().getParentFragmentManager();
        // All games opens TournamentsFragment in the same manager as the home fragment.
        assertTrue(AppHost.runUntil(() -> screens.getFragments().stream().anyMatch(f -> f instanceof TournamentsFragment), 10000));
    }

    @Test
    public void standingsCardShowsTheClubsPlaceAndOpensTheFullTable() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        RecyclerView tables = rowOf(feed, Item.TYPE_HOME_TABLE).findViewById(R.id.recycler);
        // The first card of the tables row holds the club's part of the table: five rows, against
        // six in the full standings.
        View card = row(tables, 0);
        RecyclerView table = card.findViewById(R.id.recycler);
        assertEquals(5, table.getAdapter().getItemCount());

        // Fetched again through shownRowOf because a tap needs the row inside the window, and
        // row's off-window layout does not put it there.
        RecyclerView shownTables = shownRowOf(feed, Item.TYPE_HOME_TABLE).findViewById(R.id.recycler);
        AppHost.tap(AppHost.shownRow(shownTables, 0).findViewById(R.id.llRoot));
        FragmentManager screens = main.getCurrentFragment().getParentFragmentManager();
        assertTrue(AppHost.runUntil(() -> screens.getFragments().stream().anyMatch(f -> f instanceof StandingsFragment), 10000));
        StandingsFragment standings = only(screens, StandingsFragment.class);
        RecyclerView full = standings.requireView().findViewById(R.id.rvStandings);
        // Six rows in the full table, against five on the card.
        assertEquals(6, full.getAdapter().getItemCount());
    }

    @Test
    public void sponsorAndCampaignBannersOpenTheirPagesAndTheClicksReachTheBackend() throws Exception {
        // Turns advertising on and adds banner 7 at position 2 inside the campaign; its target is
        // percent-encoded, and the dialog must later receive it decoded.
        restartBackendWithSeed("main_data/shell.xml", s -> s.replace("<advertising status=\"0\"", "<advertising status=\"1\"")
                .replace("</campaign>", "<position position_id=\"2\" position_type=\"2\" status=\"1\">"
                        + "<banner banner_id=\"7\" media_type=\"1\" url_source=\"http://127.0.0.1:8085/app_data/img/abonos_home.png\" source_ts=\"1\""
                        + " url_target=\"http%3A%2F%2F127.0.0.1%3A8085%2Fapp_data%2Fcampana.html\"/></position></campaign>"));
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        FragmentManager dialogs = main.getCurrentFragment().getParentFragmentManager();
        // The sponsor banner takes a real tap on its image.
        AppHost.tap(shownRowOf(feed, Item.TYPE_BANNER_HOME_PICTURE).findViewById(R.id.sponsor_image));
        DialogFragment web = (DialogFragment) shown(dialogs, "real_money_web");
        assertEquals("http://127.0.0.1:8085/app_data/patrocinador.html", web.requireArguments().getString("mainLink"));
        web.dismiss();
        // Waiting until the tag is gone keeps the next shown lookup from returning this closed
        // dialog instead of the campaign's.
        assertTrue(AppHost.runUntil(() -> dialogs.findFragmentByTag("real_money_web") == null, 5000));

        // the campaign's banner in the advertising carousel
        ViewPager pager = rowOf(feed, Item.TYPE_HOME_ADVERTISING).findViewById(R.id.sponsor_view_pager);
        // The ViewPager has page children only after a layout, so it is laid out before its first
        // page is read.
        layOut(pager);
        pager.getChildAt(0).findViewById(R.id.sponsor_image).performClick();
        // The campaign banner's target, decoded.
        assertEquals("http://127.0.0.1:8085/app_data/campana.html", shown(dialogs, "real_money_web").requireArguments().getString("mainLink"));

        // The stats are sent when the process goes to the background.
        toBackground();
        String ana = user("ana@example.com").id;
        // Banner 7 at position 2 with hit type 4 must be in the advertising stats, and a sponsor
        // stat with hit type 4 as well.
        assertTrue(AppHost.runUntil(() -> statsContain(ana, "\"stat_type\":\"advertising\"",
                "\"banner_id\":\"7\"", "\"position_id\":\"2\"", "\"hit_type\":\"4\""), 10000));
        assertTrue(statsContain(ana, "\"stat_type\":\"sponsor\"", "\"hit_type\":\"4\""));
    }

    @Test
    public void inAppMessageOfAPushIsACardUntilTheUserClosesIt() throws Exception {
        // The push arrives before the app starts, so the first feed must already carry its card.
        receiveMessageCard("71", "3");

        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        View card = rowOf(feed, Item.TYPE_IN_LIST_HOME_NOTIFICATION);
        // The push's title and description are keys, and term gives the texts the card must show.
        assertEquals(term("inlist_tickets_title"), this.<TextView>find(card, R.id.title).getText().toString());
        assertEquals(term("inlist_tickets_desc"), this.<TextView>find(card, R.id.description).getText().toString());

        card.findViewById(R.id.delete).performClick();
        // Runs the looper for 300 ms so the removal is applied before the adapter is scanned.
        AppHost.runUntil(() -> false, 300);
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertFalse(adapter.getItemViewType(i) == Item.TYPE_IN_LIST_HOME_NOTIFICATION);
        }
        // closed for good: the next start has no card
        main = startFromPush("app_page_index", "");
        adapter = (HomeAdapter) feed(main).getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertFalse(adapter.getItemViewType(i) == Item.TYPE_IN_LIST_HOME_NOTIFICATION);
        }
    }

    @Test
    public void aNewsCardBelowAClosedMessageCardTakesItsOwnLikeAndUnlike() throws Exception {
        // The card goes at order number 1, above the news card, and is closed before the news is
        // liked.
        receiveMessageCard("72", "1");
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        rowOf(feed, Item.TYPE_IN_LIST_HOME_NOTIFICATION).findViewById(R.id.delete).performClick();
        AppHost.runUntil(() -> false, 300);

        // liked, the card drawn again with its like: a second tap takes the like back
        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS).findViewById(R.id.llLikes));
        // The backend records the like of news 101 with the value "1".
        assertTrue(AppHost.runUntil(() -> "1".equals(user("ana@example.com").likedNews.get("101")), 10000));
        // A short pause lets the row be drawn again before the second tap.
        AppHost.runUntil(() -> false, 300);
        // shownRowOf is called anew because the card's view may have changed in the redraw.
        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS).findViewById(R.id.llLikes));
        assertTrue(AppHost.runUntil(() -> !user("ana@example.com").likedNews.containsKey("101"), 10000));
        // Back to the seeded count of 3, so the second tap took the like back instead of adding
        // another.
        assertEquals("3", likes(rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS)));
    }

    /** A push whose in-app message is a card of the feed that the user may close, at the place. */
    private static void receiveMessageCard(String id, String ordNum) {
        // Robolectric creates the service, and the message is handed to it directly, as the
        // messaging library would hand it over.
        MyFirebaseMessagingService messaging = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Type "3" with dismissable "2" is what these tests use for a closable in-feed card;
        // ordNum sets its place among the feed's rows.
        messaging.onMessageReceived(new RemoteMessage.Builder("club@fcm.googleapis.com")
                .addData("id", id).addData("type", "3").addData("title", "inlist_tickets_title")
                .addData("description", "inlist_tickets_desc").addData("dismissable", "2").addData("ordNum", ordNum).build());
    }

    @Test
    public void pushLinksOpenTheNewsItemTheStreamTheRadioAndThePodcast() throws Exception {
        // Signs in first; the push starts that follow begin again at the splash.
        startAsUser("ana@example.com", "Ana");

        MainActivity main = startFromPush("news_id", "101");
        NewsDetailsDialogFragment news = (NewsDetailsDialogFragment) main.getCurrentFragment().getParentFragmentManager()
                .findFragmentByTag("news_details");
        assertEquals("Pachuca vence al América en el Hidalgo", this.<TextView>find(news.requireView(), R.id.tvTitle).getText().toString());
        // Once the article has opened, the stored push news id reads as empty.
        assertEquals("", MyApplication.getInstance().get(Constants.push_news_id));

        main = startFromPush("app_page_index", "920");
        // Page index 920 opens the radio dialog.
        assertNotNull(main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("radio_screen"));

        startFromPush("app_page_index", "910");
        Intent[] stream = new Intent[1];
        // Each call takes one recorded intent off the queue, so intents for other activities are
        // dropped until the live stream screen's intent turns up.
        assertTrue(AppHost.runUntil(() -> (stream[0] = AppHost.nextStartedActivity()) != null && stream[0].getComponent() != null
                && stream[0].getComponent().getClassName().equals(YoutubeLiveStreamActivity.class.getName()), 5000));
        assertEquals("tuzosenvivo", stream[0].getStringExtra("KEY_VIDEO_ID"));

        main = startFromPush("app_page_index", "930");
        // An effectively final copy: main is reassigned, and lambdas may capture only effectively
        // final locals.
        MainActivity podcastMain = main;
        assertTrue(AppHost.runUntil(() -> podcastMain.getCurrentFragment() instanceof PodcastFragment, 5000));
        // the episode's page is built
        View podcast = podcastMain.getCurrentFragment().requireView();
        // The title is awaited because the page is filled after the fragment shows; only then is
        // the web view's URL checked.
        assertTrue(AppHost.runUntil(() -> this.<TextView>find(podcast, R.id.podcast_title).getText().toString().equals("Voz Tuza, episodio 12"), 5000));
        assertEquals("http://127.0.0.1:8085/app_data/audio/podcast12.mp3", shadowOf((WebView) podcast.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void likeEarnsARewardOnceAndUnlikeTakesTheLikeBack() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        // The backend store's own user record; its counters change as the backend handles
        // requests, so the test reads them directly after waiting.
        Store.User ana = user("ana@example.com");
        int coins = ana.coins;
        int points = ana.points;
        RecyclerView feed = feed(main);

        TextView reward = main.findViewById(R.id.new_coins);
        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS).findViewById(R.id.llLikes));
        // The header's new-coins view showing "+1" marks the reward's arrival.
        assertTrue(AppHost.runUntil(() -> "+1".equals(reward.getText().toString()), 10000));
        assertEquals("4", likes(rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS)));
        assertEquals("1", ana.likedNews.get("101"));
        // One like is worth one coin and two points.
        assertEquals(coins + 1, ana.coins);
        assertEquals(points + 2, ana.points);

        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS).findViewById(R.id.llLikes));
        // The app's stored newsLiked value turning "0" marks the unlike as done.
        assertTrue(AppHost.runUntil(() -> "0".equals(MyApplication.getInstance().get("newsLiked")), 10000));
        assertEquals("3", likes(rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS)));
        assertFalse(ana.likedNews.containsKey("101"));

        // liked again: no second reward
        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS).findViewById(R.id.llLikes));
        assertTrue(AppHost.runUntil(() -> "1".equals(MyApplication.getInstance().get("newsLiked")), 10000));
        assertEquals("4", likes(rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS)));
        // Coins stay at the first reward's total, so liking again earns nothing.
        assertEquals(coins + 1, ana.coins);
    }

    @Test
    public void likeOfANewsRowWithoutACountShowsOne() throws Exception {
        // Drops the likes attribute from the news entry with 45 views, so that item comes without
        // a count.
        restartBackendWithSeed("main_data/news.xml", s -> s.replace(" news_likes=\"0\" news_views=\"45\"", " news_views=\"45\""));
        MainActivity main = startAsUser("ana@example.com", "Ana");
        View row = row(rowOf(feed(main), Item.TYPE_ALL_NEWS).findViewById(R.id.recycler), 1);
        assertEquals("Convocatoria para la visita a Monterrey", this.<TextView>find(row, R.id.tvTitle).getText().toString());
        // A missing count shows as 0.
        assertEquals("0", likes(row));

        // A click, not a tap, because row lays this row out off-window.
        row.findViewById(R.id.ivReaction).performClick();

        // The count shows 1 at once, without waiting for the backend.
        assertEquals("1", likes(row));
        // The backend records the like of news 102.
        assertTrue(AppHost.runUntil(() -> "1".equals(user("ana@example.com").likedNews.get("102")), 10000));
    }

    @Test
    public void guestsMustLogInToLikeOrPlay() throws Exception {
        MainActivity main = startAsGuest();
        RecyclerView feed = feed(main);
        // Liking as a guest shows a dialog instead of sending the like.
        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS).findViewById(R.id.llLikes));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        rowOf(feed, Item.TYPE_QUIZ).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppHost.runUntil(() -> false, 300);
        assertEquals("3", likes(rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS)));
        // nothing was sent and no game opened
        assertTrue(backend.store().users.isEmpty());
        // Nor did a quiz dialog fragment open.
        assertTrue(main.getCurrentFragment().getParentFragmentManager().getFragments().stream().noneMatch(f -> f instanceof QuizGameDialogFragment));
    }

    @Test
    public void readingANewsItemCountsAViewAndRewardsTheFirstRead() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        int points = ana.points;
        RecyclerView feed = feed(main);
        RecyclerView news = rowOf(feed, Item.TYPE_ALL_NEWS).findViewById(R.id.recycler);
        // Row 1 of the news list has 45 views before the read.
        assertEquals("Convocatoria para la visita a Monterrey", this.<TextView>find(row(news, 1), R.id.tvTitle).getText().toString());
        assertEquals("45", this.<TextView>find(row(news, 1), R.id.tvNewsViews).getText().toString());

        row(news, 1).performClick();
        // Each read raises the shown views by one, from 45 to 46 here.
        assertTrue(AppHost.runUntil(() -> "46".equals(this.<TextView>find(row(news, 1), R.id.tvNewsViews).getText().toString()), 10000));
        // The first read is worth one point.
        assertEquals(points + 1, ana.points);
        NewsDetailsDialogFragment article = only(main.getCurrentFragment().getParentFragmentManager(), NewsDetailsDialogFragment.class);
        assertEquals("Convocatoria para la visita a Monterrey", this.<TextView>find(article.requireView(), R.id.tvTitle).getText().toString());
        article.dismiss();

        // the second read is counted without a reward
        row(news, 1).performClick();
        // From 46 to 47, with points unchanged.
        assertTrue(AppHost.runUntil(() -> "47".equals(this.<TextView>find(row(news, 1), R.id.tvNewsViews).getText().toString()), 10000));
        assertEquals(points + 1, ana.points);
    }

    @Test
    public void newsOpenedFromHomeAreSharedAndTheSharesRewarded() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = user("ana@example.com");
        int coins = ana.coins;
        RecyclerView feed = feed(main);
        FragmentManager dialogs = main.getCurrentFragment().getParentFragmentManager();

        // the exclusive news card, then a row of the news list: each article's share goes to the
        // share sheet and to the backend, which rewards the first share of each
        String[] titles = new String[2];
        // Round 0 uses the exclusive news card, whose title view is title; round 1 uses row 1 of
        // the news list, whose title view is tvTitle.
        for (int i = 0; i < 2; i++) {
            View card = i == 0 ? rowOf(feed, Item.TYPE_HOME_EXCLUSIVE_NEWS) : row(rowOf(feed, Item.TYPE_ALL_NEWS).findViewById(R.id.recycler), 1);
            titles[i] = this.<TextView>find(card, i == 0 ? R.id.title : R.id.tvTitle).getText().toString();
            card.performClick();
            // Waits until the article dialog has a view, since the share button is inside it.
            assertTrue(AppHost.runUntil(() -> dialogs.getFragments().stream().anyMatch(f -> f instanceof NewsDetailsDialogFragment && f.getView() != null), 5000));
            NewsDetailsDialogFragment article = only(dialogs, NewsDetailsDialogFragment.class);
            AppHost.tap(article.requireView().findViewById(R.id.llShare));
            // Skips recorded intents until the share intent, whose text must be the article's
            // title.
            Intent sent = AppHost.nextStartedActivity(Intent.ACTION_SEND);
            assertEquals(titles[i], sent.getStringExtra(Intent.EXTRA_TEXT));
            // A fixed copy of i + 1 for the lambda; each first share is worth two coins, so coins
            // + 2 after round 0 and coins + 4 after round 1.
            int shared = i + 1;
            assertTrue(AppHost.runUntil(() -> ana.coins == coins + 2 * shared, 5000));
            article.dismiss();
            // The article must be gone before the next round, or only would find this one again.
            assertTrue(AppHost.runUntil(() -> dialogs.getFragments().stream().noneMatch(f -> f instanceof NewsDetailsDialogFragment), 5000));
        }
        // The two articles must differ, so both rewards are first shares.
        assertFalse(titles[0].equals(titles[1]));
    }

    @Test
    public void gameTilesOpenTheirGames() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        FragmentManager dialogs = main.getCurrentFragment().getParentFragmentManager();

        // Tiles whose dialog has a known tag are checked with shown; the link and quiz games are
        // checked by class.
        rowOf(feed, Item.TYPE_POLL).findViewById(R.id.rlContent).performClick();
        shown(dialogs, "poll_question_answers_fragment");

        rowOf(feed, Item.TYPE_DIRECTION_GAME).performClick();
        shown(dialogs, "left_right_game_second_dialog_fragment");

        rowOf(feed, Item.TYPE_SURVEY).performClick();
        shown(dialogs, "survey_dialog_fragment");

        rowOf(feed, Item.TYPE_LINKING_GAME).performClick();
        assertTrue(AppHost.runUntil(() -> dialogs.getFragments().stream().anyMatch(f -> f instanceof LinkGameDialogFragment), 10000));

        rowOf(feed, Item.TYPE_QUIZ).performClick();
        assertTrue(AppHost.runUntil(() -> dialogs.getFragments().stream().anyMatch(f -> f instanceof QuizGameDialogFragment), 10000));
    }

    @Test
    public void homeVisitsAndRadioListeningReachTheBackendWhenTheAppGoesToTheBackground() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        String ana = user("ana@example.com").id;
        RecyclerView feed = feed(main);
        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_RADIO).findViewById(R.id.image));
        DialogFragment radio = (DialogFragment) shown(main.getCurrentFragment().getParentFragmentManager(), "radio_screen");
        // More than a second of real time passes while the radio dialog is open.
        Thread.sleep(1100);
        radio.dismiss();
        AppHost.runUntil(() -> false, 300);

        toBackground();
        // Page 10 visits and listening to media 1 must both reach the stats.
        assertTrue(AppHost.runUntil(() -> statsContain(ana, "\"page_id\":\"10\""), 10000));
        assertTrue(statsContain(ana, "\"stat_type\":\"media\"", "\"media_id\":\"1\""));
    }

    @Test
    public void liveLineupCardShowsTheClubsStartingEleven() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        // the live game's starting eleven, below the widget, on the field in its formation
        LineUpServerItem lineup = (LineUpServerItem) item(feed, Item.TYPE_HOME_LINEUP_SERVER);
        // The lineup row sits right after the widget at position 0.
        assertEquals(Item.TYPE_HOME_LINEUP_SERVER, ((HomeAdapter) feed.getAdapter()).getItemViewType(1));
        View card = rowOf(feed, Item.TYPE_HOME_LINEUP_SERVER);
        assertEquals(term("widget_lineup"), this.<TextView>find(card, R.id.title).getText().toString());
        ViewGroup field = card.findViewById(R.id.rl_field_layout);
        // The players are added to the field after the card is bound, so the test waits for more
        // than one child.
        assertTrue(AppHost.runUntil(() -> field.getChildCount() > 1, 5000));
        List<String> names = new ArrayList<>();
        // The recursive search must find eleven name views, the starting eleven.
        collectTexts(field, R.id.tv_player_name, names);
        assertEquals(11, names.size());
        assertTrue(names.contains(lineup.getClubLiveLineup().getClubPlayerArrayList().get(0).getJerseyName()));
        // a player's name is drawn inside the player's place on the field
        TextView name = field.findViewById(R.id.tv_player_name);
        View place = (View) name.getParent();
        // waitFor lets frames run; the name must have a height and end within its place's height.
        assertTrue(AppHost.waitFor(() -> name.getHeight() > 0 && name.getBottom() <= place.getHeight(), 5000));
    }

    @Test
    public void tilesAndSeeAllLinksOpenTheirScreens() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        RecyclerView feed = feed(main);
        FragmentManager screens = main.getCurrentFragment().getParentFragmentManager();

        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_WALLPAPER).findViewById(R.id.image));
        ((DialogFragment) shown(screens, "wall_sticker_holder")).dismiss();

        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_LATEST_LINEUP).findViewById(R.id.see_full_gallery_txt));
        ((DialogFragment) shown(screens, "gallery_lineup_fragment")).dismiss();

        // the lineup tile opens the lineup game of the widgets
        AppHost.tap(shownRowOf(feed, Item.TYPE_HOME_LINEUP).findViewById(R.id.lineup));
        ((DialogFragment) shown(screens, "lineup_creation_fragment")).dismiss();
        // The lineup dialog must be removed before the feed is used again.
        assertTrue(AppHost.runUntil(() -> screens.findFragmentByTag("lineup_creation_fragment") == null, 5000));

        rowOf(feed, Item.TYPE_ALL_NEWS).findViewById(R.id.news_see_all_txt).performClick();
        assertTrue(AppHost.runUntil(() -> main.getCurrentFragment() instanceof NewsFragment, 5000));
        // See-all opens the news screen with news type 1.
        assertEquals(1, main.getCurrentFragment().requireArguments().getInt("newsType"));
    }

    // ------------------------------------------------------------------------------------------

    /** The home feed's list, laid out. */
    private static RecyclerView feed(MainActivity main) {
        // Allows ten seconds for HomeFragment to be current, with a view and an adapter on its
        // list; only then is the list returned.
        assertTrue(AppHost.runUntil(() -> main.getCurrentFragment() instanceof HomeFragment
                && main.getCurrentFragment().getView() != null
                && ((RecyclerView) main.getCurrentFragment().getView().findViewById(R.id.recycler)).getAdapter() != null, 10000));
        return main.getCurrentFragment().requireView().findViewById(R.id.recycler);
    }

    /**
     * The data item of the first row of the type, in adapter order; fails with an AssertionError
     * if there is none.
     */
    private static Item item(RecyclerView feed, int type) {
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                return adapter.getItem(i);
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** The feed's row of the type, scrolled into view. */
    private static View rowOf(RecyclerView feed, int type) {
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                // row lays the list out at 1080 by 2400 off the window and scrolls, so this view
                // suits reading and click calls but not tap.
                return row(feed, i);
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** The feed's row of the type as the screen shows it, where a finger reaches it. */
    private static View shownRowOf(RecyclerView feed, int type) {
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // shownRow scrolls and waits for a frame in the real window, where a tap can reach the
            // row.
            if (adapter.getItemViewType(i) == type) {
                return AppHost.shownRow(feed, i);
            }
        }
        throw new AssertionError("no row of type " + type);
    }

    /** The pager's page at the position. */
    private static View page(ViewPager2 pager, int position) {
        // Without a smooth scroll the page change does not wait on an animation; ViewPager2 keeps
        // its pages in a RecyclerView, its first child.
        pager.setCurrentItem(position, false);
        return row((RecyclerView) pager.getChildAt(0), position);
    }

    /**
     * Fails at the lookup when the id is absent, rather than later with a NullPointerException.
     */
    private <T extends View> T find(View view, int id) {
        T found = view.findViewById(id);
        assertNotNull(found);
        return found;
    }

    /**
     * Depth-first: a view with the id is added and its children are not searched, while any other
     * ViewGroup is descended; a matching view that is not a TextView fails the cast.
     */
    private static void collectTexts(View view, int id, List<String> texts) {
        if (view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), id, texts);
            }
        }
    }

    /**
     * The reaction count text of a news card or news row.
     */
    private static String likes(View newsCard) {
        return ((TextView) newsCard.findViewById(R.id.tvReactionCount)).getText().toString();
    }

    /** The fragment of the tag, once the manager has it. */
    private static Fragment shown(FragmentManager fragments, String tag) {
        assertTrue("no " + tag, AppHost.runUntil(() -> fragments.findFragmentByTag(tag) != null, 10000));
        return fragments.findFragmentByTag(tag);
    }

    /**
     * The first fragment of the type in the manager's list; fails with an AssertionError if there
     * is none.
     */
    private static <T> T only(FragmentManager fragments, Class<T> type) {
        for (Fragment fragment : fragments.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** A push notification's tap (an empty value: a start from the launcher): the app starts at its splash. */
    private MainActivity startFromPush(String extra, String value) throws Exception {
        // The extra rides on the intent that starts the splash, as a notification's tap delivers
        // it.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra(extra, value);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // Ending the intro video lets the splash move on to the next screen.
        AppHost.finishVideo(splash.findViewById(R.id.videoView));
        MainActivity main = (MainActivity) nextScreen();
        // 300 ms of looper time for the push's target to open.
        AppHost.runUntil(() -> false, 300);
        return main;
    }

    /** The device tells the app that it went to the background (the last screen stopped). */
    private static void toBackground() {
        // ProcessLifecycleOwner's lifecycle is a LifecycleRegistry, so events can be fed to it
        // directly.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        // ON_START first puts the registry in a started state, so the ON_STOP that follows is a
        // real move down to CREATED that observers hear.
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    /** Starts the backend again on a copy of the seed with one file changed. */
    private void restartBackendWithSeed(String part, UnaryOperator<String> change) throws IOException {
        backend.stop();
        // A path relative to the working directory.
        Path from = Paths.get("stubs/backend/seed");
        Path seed = Files.createTempDirectory("seed");
        // Files.walk lists a directory before its entries, so each folder exists before a file is
        // copied into it; the root itself maps to the copy's root.
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path to = seed.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(file, to);
                }
            }
        }
        // Only this file is rewritten, read and written as UTF-8 through the given change.
        Path changed = seed.resolve(part);
        Files.write(changed, change.apply(new String(Files.readAllBytes(changed), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        // The property points at the copy only while the backend starts, and it is cleared even if
        // starting fails.
        System.setProperty("stub.seed", seed.toString());
        try {
            // The backend starts on backend_url's port as before, so the app needs no change.
            backend = AppHost.startBackend();
        } finally {
            System.clearProperty("stub.seed");
        }
    }
}
