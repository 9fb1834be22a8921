package com.dravitro.cfpachuca.fragments;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.settings.MyApplication;
import com.qualania.network.maindata.menu.Cell;
import com.qualania.network.maindata.menu.Menu;
import com.qualania.network.maindata.menu.Menus;

/**
 * What the tests of check-in, experiences, the scanner and partners share: the cells of the More
 * tab, the rows of lists and the dialogs the screens open.
 */
public final class PlaceScreens {

    private PlaceScreens() {
    }

    /** Taps the cell of the More tab of the index (the menus of the main data name its text). */
    public static void openMenuCell(MainActivity main, String index) {
        String text = null;
        for (Menu menu : ((Menus) MyApplication.getInstance().get("appMenus")).getMenuArrayList()) {
            for (Cell cell : menu.getCellArrayList()) {
                if (cell.getIndex().equals(index)) {
                    text = cell.getTerm();
                }
            }
        }
        main.findViewById(R.id.more).performClick();
        assertTrue(AppHost.runUntil(() -> main.getCurrentFragment() instanceof MoreFragment, 5000));
        AppHost.runUntil(() -> false, 200);
        RecyclerView menu = main.getCurrentFragment().getView().findViewById(R.id.recycler);
        layOut(menu);
        for (int i = 0; i < menu.getChildCount(); i++) {
            TextView header = menu.getChildAt(i).findViewById(R.id.headerTxt);
            if (header != null && header.getText().toString().equals(text)) {
                menu.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no cell " + index + " (" + text + ")");
    }

    /** The row of the list at the position (laid out on a phone-sized screen). */
    public static View row(RecyclerView list, int position) {
        layOut(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        return holder.itemView;
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The text of a text view inside the view. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
    }
}
