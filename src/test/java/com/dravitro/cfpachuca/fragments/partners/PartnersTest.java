/*
 * Signs in, opens the partners list from the menu and clicks each of its two logos, checking the
 * intent each click starts. The first click must carry the custom-tabs session extra and the
 * second must not, so the list decides for each partner between a custom tab and a plain browser
 * view.
 */
package com.dravitro.cfpachuca.fragments.partners;

import static com.dravitro.cfpachuca.AppHost.count;
import static com.dravitro.cfpachuca.fragments.PlaceScreens.openMenuCell;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.AppHost.shown;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;

import org.junit.Test;

/** The partners list: each partner's page, in the browser or in a custom tab. */
public class PartnersTest extends AppTest {

    @Test
    public void partnersOpenTheirPages() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        openMenuCell(main, "60");
        PartnersFragment partners = shown(main.getSupportFragmentManager(), PartnersFragment.class);
        RecyclerView list = partners.getView().findViewById(R.id.rvPartners);
        // Two rows come from the partners the test backend serves, so a different count means the
        // feed changed rather than the click handling.
        assertEquals(2, count(list));

        // the first opens in a custom tab, the second in the browser
        row(list, 0).findViewById(R.id.ivPartner).performClick();
        // nextStartedActivity hands back the started intents in order, so each call must follow
        // its own click.
        Intent customTab = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, customTab.getAction());
        assertEquals("http://127.0.0.1:8085/app_data/aliado1.html", customTab.getDataString());
        assertEquals(true, customTab.hasExtra("android.support.customtabs.extra.SESSION"));
        row(list, 1).findViewById(R.id.ivPartner).performClick();
        Intent browser = AppHost.nextStartedActivity();
        assertEquals("http://127.0.0.1:8085/app_data/aliado2.html", browser.getDataString());
        assertEquals(false, browser.hasExtra("android.support.customtabs.extra.SESSION"));
    }
}
