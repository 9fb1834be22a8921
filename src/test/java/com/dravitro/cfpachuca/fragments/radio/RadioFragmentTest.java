/*
 * Opens the live radio from the home screen's radio row and checks the stream page the WebView
 * loaded. A LiveFan on the same broker topic checks that comments pass both ways. Listeners on the
 * topic are counted through MediaScreens.listeners. Comments are shown or hidden by their source
 * type and id, and only the latest five stay. Closing the radio must drop its client from the
 * topic and report the listening time to the backend stats. The fan always leaves in finally, so a
 * failed assertion doesn't keep it on the topic.
 */
package com.dravitro.cfpachuca.fragments.radio;

import static com.dravitro.cfpachuca.MediaScreens.homeRowOnScreen;
import static com.dravitro.cfpachuca.MediaScreens.listeners;
import static com.dravitro.cfpachuca.AppHost.row;
import static com.dravitro.cfpachuca.MediaScreens.statsReached;
import static com.dravitro.cfpachuca.AppHost.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.MediaScreens.LiveFan;
import com.dravitro.cfpachuca.R;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.adapters.general.Item;

import org.junit.Test;

/**
 * Live radio: the stream page and the live comments through the broker, whose client
 * leaves the topic when the radio closes; the listening time reaches the backend.
 */
public class RadioFragmentTest extends AppTest {

    @Test
    public void radioPlaysItsStreamAndCarriesLiveComments() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        LiveFan fan = new LiveFan();
        try {
            AppHost.tap(homeRowOnScreen(main, Item.TYPE_HOME_RADIO).findViewById(R.id.image));
            // A condition that is never true just runs the app for 300 ms, so the radio fragment
            // gets added.
            AppHost.runUntil(() -> false, 300);
            // The radio is tagged radio_screen in the manager that holds the current fragment, not
            // among that fragment's children.
            RadioFragment radio = (RadioFragment) main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("radio_screen");
            View screen = radio.requireView();
            assertEquals("http://127.0.0.1:8085/app_data/radio.html", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

            // the radio's client joins the fan on the topic; another fan's comment shows
            assertTrue(listeners(backend, 2));
            RecyclerView comments = screen.findViewById(R.id.rvComments);
            // The last two arguments are the source type and source id, which match the sent
            // message's source_type and source_id. The values 1 and 1 are those of the open radio.
            fan.comment("TuzoDeCorazon", "¡Vamos Tuzos!", "1", "1");
            assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 1, 5000));
            assertEquals(View.VISIBLE, screen.findViewById(R.id.comments_layout).getVisibility());
            assertEquals("TuzoDeCorazon", text(comments, 0, R.id.tvUserNick));

            // an empty comment is not sent; the user's comment reaches the other fans and comes back
            screen.findViewById(R.id.btnPostComment).performClick();
            assertEquals(term("news_enter_comment"), notification(screen.findViewById(R.id.rlNotification)));
            screen.<EditText>findViewById(R.id.etUserComment).setText("¡Qué golazo de Rondón!");
            screen.findViewById(R.id.btnPostComment).performClick();
            assertTrue(waitFor(() -> comments.getAdapter().getItemCount() == 2, 5000));
            assertEquals("¡Qué golazo de Rondón!", text(comments, 1, R.id.tvCommentValue));
            assertEquals("Ana", text(comments, 1, R.id.tvUserNick));
            // The box is cleared once the comment is sent.
            assertEquals("", screen.<EditText>findViewById(R.id.etUserComment).getText().toString());
            assertTrue(waitFor(() -> fan.received.stream().anyMatch(sent -> sent.contains("<nick_name>Ana</nick_name>")
                    && sent.contains("<source_type>1</source_type><source_id>1</source_id>")), 5000));

            // comments of another radio or of a live stream are not shown; the latest five are
            fan.comment("LaBellaAiroza", "Otra estación", "1", "2");
            fan.comment("LaBellaAiroza", "En la transmisión", "2", "1");
            for (int i = 1; i <= 5; i++) {
                fan.comment("Hidalguense77", "Comentario " + i, "1", "1");
            }
            // After seven shown comments, the five newest remain. The other fan's first comment
            // and the user's own are pushed out, which leaves Comentario 1 at the top.
            assertTrue(waitFor(() -> text(comments, comments.getAdapter().getItemCount() - 1, R.id.tvCommentValue).equals("Comentario 5"), 5000));
            assertEquals(5, comments.getAdapter().getItemCount());
            assertEquals("Comentario 1", text(comments, 0, R.id.tvCommentValue));

            // after a second and a half of listening the radio closes: its client leaves, the time is reported
            Thread.sleep(1500);
            radio.dismiss();
            assertTrue(listeners(backend, 1));
            assertTrue(statsReached(backend, "\"stat_type\":\"media\"", "\"media_id\":\"1\"", "\"media_type\":\"1\""));
            assertTrue(statsReached(backend, "\"page_id\":\"920\""));
        } finally {
            fan.leave();
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        return row(list, position).<TextView>findViewById(id).getText().toString();
    }
}
