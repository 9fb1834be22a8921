package com.dravitro.cfpachuca.fragments.tournaments;

import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;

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
