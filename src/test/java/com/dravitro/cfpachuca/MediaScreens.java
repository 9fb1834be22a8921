/*
 * Helpers that the media tests share for reaching the app's screens and the stub backend. Home
 * feed rows are found by walking the HomeAdapter's positions for the first item whose view type
 * and filter match. The row is then either bound into a fresh holder or taken as the list shows
 * it. Backend helpers read and write the StubBackend's Store while holding the Store's own
 * monitor. The waiting helpers loop through waitFor until a condition holds or the limit runs out.
 * LiveFan is a second STOMP client on the comments topic that records what arrives, so tests can
 * check live comments in both directions.
 */
package com.dravitro.cfpachuca;

import static com.dravitro.cfpachuca.AppHost.layOut;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.ViewHolder;
import com.dravitro.cfpachuca.adapters.general.Item;
import com.dravitro.cfpachuca.adapters.home.HomeAdapter;
import com.dravitro.cfpachuca.fragments.HomeFragment;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.google.android.exoplayer2.Player;
import com.qualania.amq.stomp.client.StompClient;
import com.qualania.amq.stomp.message.ConnectMessage;
import com.qualania.amq.stomp.message.Message;
import com.qualania.amq.stomp.message.MessageType;
import com.qualania.amq.stomp.message.SubscribeMessage;
import com.qualania.amq.stomp.message.handler.MessageHandler;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import stubs.backend.Store;
import stubs.backend.StubBackend;

/**
 * What the media tests do on the screens: lists laid out as on a phone's screen, rows of the home
 * feed, calls to the backend as another client would make them, and another fan on the live
 * comments topic of the broker.
 */
public final class MediaScreens {

    private MediaScreens() {
    }

    /** Runs the main looper until the player has loaded its media (from the backend) and plays it. */
    public static boolean plays(Player player) {
        // Both checks are needed: STATE_READY alone only says enough media is buffered, and
        // getPlayWhenReady tells that playback was asked for. The result is false if the two don't
        // hold together within the limit of 10000.
        return waitFor(() -> player.getPlaybackState() == Player.STATE_READY && player.getPlayWhenReady(), 10000);
    }

    /**
     * The row of the home feed that shows the item type (Item.TYPE_...), as the feed builds and
     * binds it, laid out on its own.
     */
    public static View homeRow(MainActivity main, int type) {
        // A filter that takes every item, so the first row of the type in feed order is returned.
        return homeRow(main, type, item -> true);
    }

    /** The row of the home feed that shows the item of the type that the filter takes. */
    public static View homeRow(MainActivity main, int type, Predicate<Item> filter) {
        // Assumes the activity's current fragment is the home tab; any other fragment fails the
        // cast.
        HomeFragment home = (HomeFragment) main.getCurrentFragment();
        RecyclerView feed = home.requireView().findViewById(R.id.recycler);
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        // Positions are scanned in order, so when several items match, the lowest position wins.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type && filter.test(adapter.getItem(i))) {
                // A new holder is created and bound at the matching position, so the row exists
                // even when the RecyclerView has not laid that position out; the holder is never
                // attached to the list.
                ViewHolder holder = adapter.createViewHolder(feed, type);
                adapter.bindViewHolder(holder, i);
                // Layout gives the detached view real sizes, so tests can measure or draw it.
                layOut(holder.itemView);
                return holder.itemView;
            }
        }
        // No match, including an empty feed, fails the test instead of returning null.
        throw new AssertionError("no home row of type " + type);
    }

    /** The home feed's row of the item type, on the screen. */
    public static View homeRowOnScreen(MainActivity main, int type) {
        return homeRowOnScreen(main, type, item -> true);
    }

    /** The home feed's row that shows the item of the type that the filter takes, on the screen. */
    public static View homeRowOnScreen(MainActivity main, int type, Predicate<Item> filter) {
        RecyclerView feed = main.getCurrentFragment().requireView().findViewById(R.id.recycler);
        HomeAdapter adapter = (HomeAdapter) feed.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type && filter.test(adapter.getItem(i))) {
                // Unlike homeRow, the view comes from the list itself, through AppHost.shownRow
                // for that adapter position.
                return AppHost.shownRow(feed, i);
            }
        }
        throw new AssertionError("no home row of type " + type);
    }

    /**
     * A video the user uploaded (approved), as the upload leaves it at the backend; its file is
     * the clip the backend serves for fans' videos (each video its own address).
     */
    public static Store.Media addVideo(StubBackend backend, String userId, String description) {
        // Locked on the Store, as every helper here does when it touches the store, so that reads
        // and writes don't interleave.
        synchronized (backend.store()) {
            // The query part depends on the description, so two descriptions with different hash
            // codes get two addresses while the file served stays the same clip; equal
            // descriptions share one address.
            Store.Media video = backend.store().addMedia("2", userId, "http://127.0.0.1:8085/app_data/user_videos/clip.mp4?v=" + description.hashCode());
            video.thumbUrl = "http://127.0.0.1:8085/app_data/img/video_mini.jpg";
            video.description = description;
            return video;
        }
    }

    /**
     * Runs the main looper until the backend's broker has the number of clients on the live
     * comments topic (the fan's and the screens').
     */
    public static boolean listeners(StubBackend backend, int count) {
        // The count includes every client on the topic: the LiveFan plus each open screen's own
        // connection. So 2 means one screen is subscribed, and 1 means only the fan is left.
        return waitFor(() -> backend.topicListeners(LiveFan.TOPIC) == count, 10000);
    }

    /**
     * Sends the stats the app holds, as it does when it goes to the background, and tells whether
     * the backend received a hit with all the parts (such as "\"media_id\":\"1\"").
     */
    public static boolean statsReached(StubBackend backend, String... parts) {
        // Triggers the same upload that the app makes when it is backgrounded, so the stats it
        // holds are posted now.
        MyApplication.getInstance().onMoveToBackground();
        return waitFor(() -> {
            synchronized (backend.store()) {
                for (Map<String, String> post : backend.store().stats) {
                    // Each post's stats field is split at "},{" so that every piece is one hit:
                    // [{"a":1},{"b":2}] becomes [{"a":1 and "b":2}]. All parts must be found in
                    // the same piece. A post without the field yields one empty piece, which
                    // matches no non-empty part.
                    for (String hit : post.getOrDefault("stats", "").split("\\},\\{")) {
                        if (Arrays.stream(parts).allMatch(hit::contains)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        }, 5000);
    }

    /** Another fan's client on the live comments topic of the backend's broker. */
    public static final class LiveFan {

        /**
         * Shared by LiveFan and the listeners check, so both look at the same topic.
         */
        public static final String TOPIC = "/topic/eSports5comments";

        /**
         * The broker on the local machine, on port 61613, the usual STOMP port.
         */
        private final StompClient client = new StompClient("127.0.0.1", 61613, 5);
        /** The bodies that arrived on the topic, in order. */
        public final List<String> received = new CopyOnWriteArrayList<>();

        public LiveFan() {
            // A one-slot array, because the anonymous handler cannot assign a local variable.
            MessageType[] result = new MessageType[1];
            client.connect("mobiledevice", "STOMP_PASSWORD_PLACEHOLDER", new MessageHandler() {
                @Override
                public void onConnected(ConnectMessage message) {
                    result[0] = message.getMessageType();
                    if (result[0] == MessageType.CONNECTED) {
                        // The fan subscribes only once the broker has accepted the connection.
                        client.subscribe(TOPIC);
                    }
                }

                @Override
                public void onMessage(SubscribeMessage message) {
                    // Called for each message on the subscribed topic; the copy-on-write list lets
                    // the test read it while messages may still be added.
                    received.add(message.getBody());
                }
            });
            // Passes only if onConnected has already run by the time connect returns; otherwise
            // result[0] is still null and the fan counts as refused.
            assertTrue("the broker refused the fan", result[0] == MessageType.CONNECTED);
        }

        /** A live comment of this fan: source type 1 is a radio, 2 a live stream. */
        public void comment(String nick, String text, String sourceType, String sourceId) {
            // The comment goes out as an XML body with user id 0 and an empty avatar. The text and
            // nick are put in as given, and the source type and id decide which screens show it.
            client.send(new Message(TOPIC, "<?xml version=\"1.0\" encoding=\"UTF-8\"?><meritum><user_id>0</user_id>"
                    + "<avatar_url></avatar_url><message>" + text + "</message><nick_name>" + nick + "</nick_name>"
                    + "<source_type>" + sourceType + "</source_type><source_id>" + sourceId + "</source_id></meritum>"));
        }

        public void leave() {
            // Tests call this in finally, so the broker's listener count drops back even when an
            // assertion fails.
            client.disconnect();
        }
    }
}
