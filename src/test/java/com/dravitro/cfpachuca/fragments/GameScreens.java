/*
 * Static helpers shared by the game tests; while they wait, they run the main looper through
 * AppHost.runUntil. The games strip is reached through the More tab and searched by the text a
 * tile shows, using the same text-matching row lookup that the tests use for lists, and tiles open
 * dialogs that are found in the tab's parent manager. binding and drop reach private fields by
 * reflection: the fragment's binding field, and the target view's registered drag listener, which
 * is called directly with events built by hand.
 */
package com.dravitro.cfpachuca.fragments;

import static com.dravitro.cfpachuca.AppHost.shown;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;

import org.robolectric.util.ReflectionHelpers;

/**
 * What the games' tests share: the games strip of the More tab and the dialogs its tiles open,
 * rows of lists, the drops the system delivers to a drag listener, and forms sent to the backend
 * as another device of a user would.
 */
public final class GameScreens {

    private GameScreens() {
    }

    /** The More tab of the main screen, with its games strip. */
    public static MoreFragment moreTab(MainActivity main) {
        main.findViewById(R.id.more).performClick();
        assertTrue(AppHost.runUntil(() -> main.getCurrentFragment() instanceof MoreFragment, 5000));
        // A further 200 ms lets the strip fill before tiles are looked up.
        AppHost.runUntil(() -> false, 200);
        return (MoreFragment) main.getCurrentFragment();
    }

    /** The tile of the games strip under the text. */
    public static View tile(MoreFragment more, String text) {
        RecyclerView strip = more.getView().findViewById(R.id.horizontalRecycler);
        return row(strip, text);
    }

    /** The "not played yet" badge of the strip's tile, "" when it has none. */
    public static String badge(MoreFragment more, String text) {
        TextView badge = tile(more, text).findViewById(R.id.badge);
        // A hidden badge reads as "", so callers compare with "" to mean no badge.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    /** Taps the tile of the games strip under the text; the dialog it opens. */
    public static <T extends Fragment> T openFromStrip(MoreFragment more, String text, Class<T> type) {
        AppHost.tap(tile(more, text).findViewById(R.id.image));
        // Dialogs opened from the strip are added to the More tab's parent manager, where shown
        // looks for them.
        return shown(more.getParentFragmentManager(), type);
    }

    /** The fragment's view binding. */
    public static <B> B binding(Fragment fragment) {
        // Reads a private field named binding by reflection; ReflectionHelpers throws if the
        // fragment has no such field.
        return ReflectionHelpers.getField(fragment, "binding");
    }

    /** Whether a fragment of the type is in the manager. */
    public static boolean isShown(FragmentManager manager, Class<? extends Fragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for the row of the list that shows the text, and returns it. */
    public static View row(RecyclerView list, String text) {
        // A one-slot array lets the lambda hand the found row out.
        View[] found = new View[1];
        boolean listed = AppHost.runUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // Only rows laid out as children are searched, so a row scrolled off screen is not
                // found.
                if (shows(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }, 10000);
        // On failure, the message lists every text in the list, to show what was there instead.
        assertTrue("no row " + text + " in " + texts(list), listed);
        return found[0];
    }

    /** Waits for the list's row at the position, laid out after the list's last change. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder[] found = new RecyclerView.ViewHolder[1];
        // Waiting until no layout or adapter update is pending keeps a holder from a stale layout
        // from being returned; the assignment inside the condition keeps the holder found.
        assertTrue("no row " + position, AppHost.runUntil(() -> !list.isLayoutRequested() && !list.hasPendingAdapterUpdates()
                && (found[0] = list.findViewHolderForAdapterPosition(position)) != null, 10000));
        return found[0].itemView;
    }

    /**
     * What the list's rows show in the views with these ids (those a row has and shows), a row's
     * texts joined by " ", the rows by " | ".
     */
    public static String cells(RecyclerView list, int... ids) {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            for (int id : ids) {
                TextView cell = list.getChildAt(i).findViewById(id);
                if (cell != null && cell.isShown()) {
                    // A space goes only between texts, and a row with none of the views still adds
                    // an empty segment; two rows with a name and a score give "Ana 3 | Leo 5".
                    row.append(row.length() > 0 ? " " : "").append(cell.getText());
                }
            }
            rows.append(i > 0 ? " | " : "").append(row);
        }
        return rows.toString();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            // Exact text match of any TextView in the tree, searched depth first.
            return ((TextView) view).getText().toString().equals(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return "'" + ((TextView) view).getText() + "' ";
        }
        StringBuilder texts = new StringBuilder();
        // For a view that is no ViewGroup the loop stops at once, giving "".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /**
     * What the system delivers to the target's drag listener when the user drags the view (the
     * drag's local state) onto it and lets go: started, drop, ended, with the main looper running
     * in between.
     */
    public static void drop(View target, View dragged, ClipData data) {
        // a finger reaches only what is on screen: the view it picks up and the area it lets go on
        for (View view : new View[] {target, dragged}) {
            // Both views must be shown and laid out with a size, as a real finger would need.
            assertTrue("not on screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
        // mListenerInfo and mOnDragListener are View's private fields holding the listener set
        // with setOnDragListener; the listener is called directly, so no system drag is ever
        // started.
        Object listenerInfo = ReflectionHelpers.getField(target, "mListenerInfo");
        View.OnDragListener listener = ReflectionHelpers.getField(listenerInfo, "mOnDragListener");
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // DragEvent is taken from obtain, and its action, local state and clip data are then
            // set by reflection.
            DragEvent event = ReflectionHelpers.callStaticMethod(DragEvent.class, "obtain");
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mLocalState", dragged);
            ReflectionHelpers.setField(event, "mClipData", data);
            // Each event reaches the listener in order (started, drop, ended), with the dragged
            // view as local state, as the listener would read it from a real drag.
            listener.onDrag(target, event);
            // the finger moves a while between the start of the drag and the drop
            AppHost.runUntil(() -> false, 20);
        }
        // A final 50 ms lets work posted by the drop run before the caller checks its result.
        AppHost.runUntil(() -> false, 50);
    }

}
