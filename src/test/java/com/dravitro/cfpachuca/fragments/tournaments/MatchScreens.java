package com.dravitro.cfpachuca.fragments.tournaments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * What the match tests do on the screens: menu cells and list rows laid out as on a phone's
 * screen, the backend's clock moved on (match time passing), and the device's XML parser.
 */
public final class MatchScreens {

    private static final String CLOCK = "stub.clock.minutes";

    private MatchScreens() {
    }

    /**
     * The host's part: a device's default SAX parser reports element local names (Android's
     * parser processes namespaces unless told not to; the JVM's does not).
     */
    public static final class DeviceSaxParserFactory extends SAXParserFactory {

        private final SAXParserFactory jvm = SAXParserFactory.newDefaultInstance();

        public DeviceSaxParserFactory() {
            jvm.setNamespaceAware(true);
        }

        @Override
        public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
            return jvm.newSAXParser();
        }

        @Override
        public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            jvm.setFeature(name, value);
        }

        @Override
        public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
            return jvm.getFeature(name);
        }
    }

    /** The device's XML parser for the app (until stopDevice). */
    public static void startDevice() {
        System.setProperty("javax.xml.parsers.SAXParserFactory", DeviceSaxParserFactory.class.getName());
    }

    /** Back to the JVM's parser and the backend's real time. */
    public static void stopDevice() {
        System.clearProperty("javax.xml.parsers.SAXParserFactory");
        System.clearProperty(CLOCK);
    }

    /**
     * Closes the dialogs shown in the manager (and in their managers), so that their timers stop
     * with them.
     */
    public static void closeDialogs(FragmentManager manager) {
        for (Fragment fragment : new java.util.ArrayList<>(manager.getFragments())) {
            if (!fragment.isAdded()) {
                continue;
            }
            closeDialogs(fragment.getChildFragmentManager());
            if (fragment instanceof androidx.fragment.app.DialogFragment) {
                ((androidx.fragment.app.DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
        waitFor(() -> false, 300);
    }

    /** Lets match time pass at the backend: its clock moves on by the minutes. */
    public static void passMinutes(long minutes) {
        System.setProperty(CLOCK, String.valueOf(Long.getLong(CLOCK, 0) + minutes));
    }

    /** Taps the cell of the More tab that shows the text. */
    public static void openMenuCell(MainActivity main, String text) {
        main.findViewById(R.id.more).performClick();
        assertTrue(AppHost.runUntil(() -> main.getCurrentFragment() instanceof com.dravitro.cfpachuca.fragments.MoreFragment
                && main.getCurrentFragment().getView() != null
                && main.getCurrentFragment().getView().findViewById(R.id.recycler) != null, 5000));
        RecyclerView menu = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        View[] cell = new View[1];
        assertTrue("no menu cell " + text, AppHost.runUntil(() -> (cell[0] = menuCell(menu, text)) != null, 5000));
        cell[0].performClick();
    }

    private static View menuCell(RecyclerView menu, String text) {
        for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getItemCount(); i++) {
            View cell = row(menu, i);
            TextView header = cell.findViewById(R.id.headerTxt);
            if (header != null && header.getText().toString().equals(text)) {
                return cell;
            }
        }
        return null;
    }

    /** Waits for a resumed fragment of the type, in the manager or in its fragments' managers. */
    public static <T extends Fragment> T shown(FragmentManager manager, Class<T> type) {
        Object[] found = new Object[1];
        assertTrue("no " + type.getSimpleName() + " shown",
                waitFor(() -> (found[0] = find(manager, type)) != null, 10000));
        return type.cast(found[0]);
    }

    /** A resumed fragment of the type in the manager or in its fragments' managers; null if none. */
    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isResumed()) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * Runs the main looper until the condition holds, its clock going on meanwhile (tasks the app
     * delays come due) while answers from the network arrive.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!AppHost.runUntil(condition, 50)) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return true;
    }

    /** The row of the list at the position, the list laid out on a phone's screen. */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        list.scrollToPosition(position);
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    /** The first row of the list that shows the text somewhere in it. */
    public static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            View row = row(list, i);
            if (shows(row, text)) {
                return row;
            }
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < count(list); i++) {
            texts.append(" | ").append(texts(row(list, i)));
        }
        throw new AssertionError("no row with " + text + ":" + texts);
    }

    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of a text view inside the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Whether a visible text view inside the view shows the text. */
    public static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    /** Lays the view out on a 1080 x 2400 screen. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 2400);
    }
}
