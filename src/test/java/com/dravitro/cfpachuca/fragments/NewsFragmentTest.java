/*
 * Checks the news tab's two lists, hosted as child fragments tagged "f0" and "f1" in
 * NewsVideosHostFragment: their row order, that a row opens NewsDetailsDialogFragment, and that
 * sharing a video news item starts an ACTION_SEND intent and earns the user coins at the backend.
 * The list helper waits for a tab's fragment before reading its rvNews list, and only finds the
 * details dialog among the host's child fragments.
 */
package com.dravitro.cfpachuca.fragments;

import static com.dravitro.cfpachuca.AppHost.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.VideoStoriesItemBinding;
import com.dravitro.cfpachuca.fragments.news.NewsDetailsDialogFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import stubs.backend.Store;

/** The news tab: the news and the video news lists open their articles; sharing one. */
public class NewsFragmentTest extends AppTest {

    @Test
    public void newsTabListsNewsAndVideosAndSharesANewsItem() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        Store.User ana = backend.store().users.values().iterator().next();
        main.findViewById(R.id.news).performClick();
        // A fixed 500 ms wait for the tab switch; the cast below fails if the news host is not
        // current by then.
        AppHost.runUntil(() -> false, 500);
        NewsVideosHostFragment host = (NewsVideosHostFragment) main.getCurrentFragment();

        // the title row, then the newest first
        RecyclerView news = list(host, "f0");
        // Three rows: the title row at 0, then the two news items.
        assertEquals(3, news.getAdapter().getItemCount());
        assertEquals(term("home_latest_news"), title(news, 0));
        assertEquals("Convocatoria para la visita a Monterrey", title(news, 1));
        assertEquals("Pachuca vence al América en el Hidalgo", title(news, 2));

        // a news item opens
        row(news, 1).performClick();
        AppHost.runUntil(() -> false, 300);
        // The details dialog is a child of the host, not of the activity, so it is looked up in
        // the host's child fragment manager.
        NewsDetailsDialogFragment details = only(host, NewsDetailsDialogFragment.class);
        assertEquals("Convocatoria para la visita a Monterrey", details.requireView().<TextView>findViewById(R.id.tvTitle).getText().toString());
        details.dismiss();

        // the videos tab: the stories strip, the title row and the video news
        host.requireView().<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        RecyclerView videos = list(host, "f1");
        // Row 0 is the stories strip, a nested horizontal list holding one story, and row 1 the
        // title row.
        assertEquals(4, videos.getAdapter().getItemCount());
        RecyclerView stories = VideoStoriesItemBinding.bind(row(videos, 0)).horizontalRecycler;
        assertEquals(1, stories.getAdapter().getItemCount());
        assertEquals(term("home_latest_video"), title(videos, 1));
        assertEquals("Resumen: Pachuca 2-1 América", title(videos, 2));

        // a video news item opens; its share hands the share sheet its link and reaches the backend
        int coins = ana.coins;
        row(videos, 2).performClick();
        AppHost.runUntil(() -> false, 300);
        details = only(host, NewsDetailsDialogFragment.class);
        AppHost.tap(details.requireView().findViewById(R.id.llShare));
        Intent share = AppHost.nextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is the title, a space and the video's link.
        assertEquals("Resumen: Pachuca 2-1 América https://www.youtube.com/watch?v=resumen201", share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(AppHost.runUntil(() -> ana.coins > coins, 5000));
    }

    private static RecyclerView list(NewsVideosHostFragment host, String tag) {
        // Waits up to 5 s, since a tab's fragment is added asynchronously after the tab is
        // selected.
        assertTrue(AppHost.runUntil(() -> host.getChildFragmentManager().findFragmentByTag(tag) != null, 5000));
        return host.getChildFragmentManager().findFragmentByTag(tag).requireView().findViewById(R.id.rvNews);
    }

    private static String title(RecyclerView list, int position) {
        return row(list, position).<TextView>findViewById(R.id.tvTitle).getText().toString();
    }

    private static <T> T only(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
