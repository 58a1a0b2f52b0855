/*
 * Opens the detail page for the third book of the content data and waits until its title arrives.
 * It checks the author and description, then taps 加入书架. It closes the page and expects the title
 * on the main screen's third tab, proving the book reached the shelf.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.content.ContentServer;

/** J8: the detail page shows the book's data, and 加入书架 turns into 移除书架 with the book on the shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    @Test
    public void detailShowsTheBookAndPutsItOnTheShelf() throws Exception {
        JsonObject book = AppHost.books().get(2).getAsJsonObject();
        String title = book.get("title").getAsString();
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            MainActivity main = host.startToMain();

            BookDetailActivity.startBookDetailActivity(main, book.get("id").getAsString());
            host.settle();
            // The detail arrives from the server, so the title view is polled until it matches
            // instead of being read once after a single settle; the boolean result is asserted so
            // a wait that never matches fails here.
            assertTrue(host.settleUntil(() -> title.contentEquals(text(host, "tv_title"))));
            assertTrue(text(host, "tv_content").contains(book.get("author").getAsString()));
            assertEquals(book.get("desc").getAsString(), text(host, "tv_desc"));
            host.tap("tv_add_book");
            assertEquals("移除书架", text(host, "tv_add_book"));

            // Tab index 2 is the shelf, following the order MainScreenTest asserts for the tabs:
            // city, type, shelf, mine.
            host.tap("img_close");
            ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
            host.settle();
            assertTrue(host.texts().contains(title));
        } finally {
            server.stop();
        }
    }

    /**
     * find returns null for an id with no view, so a missing view ends in NullPointerException
     * rather than an empty string.
     */
    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
