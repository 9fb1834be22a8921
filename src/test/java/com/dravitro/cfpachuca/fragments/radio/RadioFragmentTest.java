package com.dravitro.cfpachuca.fragments.radio;

import static com.dravitro.cfpachuca.MediaScreens.homeRow;
import static com.dravitro.cfpachuca.MediaScreens.row;
import static com.dravitro.cfpachuca.MediaScreens.waitFor;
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

/** Live radio (job 21): the stream page and the live comments through the broker. */
public class RadioFragmentTest extends AppTest {

    @Test
    public void radioPlaysItsStreamAndCarriesLiveComments() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        LiveFan fan = new LiveFan();
        try {
            homeRow(main, Item.TYPE_HOME_RADIO).findViewById(R.id.image).performClick();
            AppHost.runUntil(() -> false, 300);
            RadioFragment radio = (RadioFragment) main.getCurrentFragment().getParentFragmentManager().findFragmentByTag("radio_screen");
            View screen = radio.requireView();
            assertEquals("http://127.0.0.1:8085/app_data/radio.html", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());

            // another fan's comments show once the radio is on the topic
            RecyclerView comments = screen.findViewById(R.id.rvComments);
            for (int i = 0; i < 30 && comments.getAdapter().getItemCount() == 0; i++) {
                fan.comment("TuzoDeCorazon", "¡Vamos Tuzos!", "1", "1");
                AppHost.runUntil(() -> comments.getAdapter().getItemCount() > 0, 500);
            }
            assertEquals(View.VISIBLE, screen.findViewById(R.id.comments_layout).getVisibility());
            assertEquals("TuzoDeCorazon", text(comments, 0, R.id.tvUserNick));

            // the user's comment reaches the other fans and comes back to the radio
            int shown = comments.getAdapter().getItemCount();
            screen.<EditText>findViewById(R.id.etUserComment).setText("¡Qué golazo de Rondón!");
            screen.findViewById(R.id.btnPostComment).performClick();
            assertTrue(AppHost.runUntil(() -> comments.getAdapter().getItemCount() == shown + 1, 5000));
            assertEquals("¡Qué golazo de Rondón!", text(comments, shown, R.id.tvCommentValue));
            assertEquals("Ana", text(comments, shown, R.id.tvUserNick));
            assertEquals("", screen.<EditText>findViewById(R.id.etUserComment).getText().toString());
            String sent = fan.received.get(fan.received.size() - 1);
            assertTrue(sent, sent.contains("<nick_name>Ana</nick_name>") && sent.contains("<source_type>1</source_type><source_id>1</source_id>"));

            // comments of another radio or of a live stream are not shown; the latest five are
            fan.comment("LaBellaAiroza", "Otra estación", "1", "2");
            fan.comment("LaBellaAiroza", "En la transmisión", "2", "1");
            for (int i = 1; i <= 5; i++) {
                fan.comment("Hidalguense77", "Comentario " + i, "1", "1");
            }
            assertTrue(waitFor(() -> text(comments, comments.getAdapter().getItemCount() - 1, R.id.tvCommentValue).equals("Comentario 5"), 5000));
            assertEquals(5, comments.getAdapter().getItemCount());
            assertEquals("Comentario 1", text(comments, 0, R.id.tvCommentValue));
        } finally {
            fan.leave();
        }
    }

    private static String text(RecyclerView list, int position, int id) {
        return row(list, position).<TextView>findViewById(id).getText().toString();
    }
}
