/*
 * Drives the search screen against a stub content server whose start() URL becomes the app's API
 * base. The one test searches in turn by a title, by an author and by a keyword absent from the
 * content data. It checks the first result row and its place near the top, then the
 * recommendations shown when nothing matches. It then closes and relaunches the screen, expecting
 * all three keywords and the first hot word among the shown texts.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import stub.content.ContentServer;

/** J14: a keyword lists its matches from the top, no match shows the recommendations, and the words come back as history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void keywordsListTheirMatchesAndComeBackAsHistory() throws Exception {
        JsonObject data = AppHost.content();
        JsonArray books = data.getAsJsonArray("books");
        // Keywords come from the content data: the first book's title, and the second book's
        // author, whose search must list the second book's title first.
        String title = books.get(0).getAsJsonObject().get("title").getAsString();
        String author = books.get(1).getAsJsonObject().get("author").getAsString();
        String byAuthor = books.get(1).getAsJsonObject().get("title").getAsString();
        String missing = "无此书名";
        // The no-match keyword must not occur anywhere in the serialized content, or the server
        // could answer with a match and the empty state would never be reached.
        assertFalse(data.toString().contains(missing));
        ContentServer server = new ContentServer(0);
        // The base URL is set before any activity exists so every request from the launch reaches
        // the stub; finally stops it even when an assertion fails.
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            Intent start = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
            host.launch(start);
            host.settle();

            search(host, title);
            // Results arrive asynchronously, so settleUntil polls; firstResult yields null until
            // rows exist, which keeps equals false.
            assertTrue(host.settleUntil(() -> title.equals(firstResult(host))));
            search(host, author);
            assertTrue(host.settleUntil(() -> byAuthor.equals(firstResult(host))));
            int[] at = new int[2];
            ((RecyclerView) host.find("rv_community")).getChildAt(0).getLocationOnScreen(at);
            // The first row's top must be in the upper quarter of the window: with a root height
            // of 1600, y must be below 400.
            assertTrue(at[1] < host.find("ll_search_Data").getRootView().getHeight() / 4);

            search(host, missing);
            assertTrue(host.settleUntil(() -> host.find("ll_no_data") != null));
            RecyclerView recommended = (RecyclerView) host.find("rv_no_data");
            assertTrue(recommended.getChildCount() > 0);
            // The recommendation list must fill more than half of the empty-state container, not
            // merely exist.
            assertTrue(recommended.getHeight() > host.find("ll_no_data").getHeight() / 2);

            // Relaunching the same Intent after closing rebuilds the screen, so the searched words
            // must outlive the closed activity.
            host.tap("img_close");
            host.launch(start);
            host.settle();
            List<String> shown = host.texts();
            assertTrue(shown.containsAll(Arrays.asList(title, author, missing)));
            assertTrue(shown.contains(data.getAsJsonArray("hot_words").get(0).getAsString()));
        } finally {
            server.stop();
        }
    }

    private static void search(AppHost host, String keyword) {
        ((EditText) host.find("et_search")).setText(keyword);
        host.tap("tv_search");
    }

    /** The title of the first result row, when the results are on screen. */
    private static String firstResult(AppHost host) {
        RecyclerView rows = (RecyclerView) host.find("rv_community");
        // Returning null instead of throwing while the list is absent or empty lets this serve as
        // a polling condition.
        if (rows == null || rows.getChildCount() == 0) return null;
        return ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }
}
