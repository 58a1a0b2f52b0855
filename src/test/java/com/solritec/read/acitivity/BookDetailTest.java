package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;

import stub.content.ContentServer;

/** J8: the detail page shows the book's data, and 加入书架 turns into 移除书架 with the book on the shelf. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {

    @Test
    public void detailShowsTheBookAndPutsItOnTheShelf() throws Exception {
        JsonObject book;
        try (Reader in = Files.newBufferedReader(Paths.get("stubs/content/content.json"))) {
            book = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("books").get(2).getAsJsonObject();
        }
        String title = book.get("title").getAsString();
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            host.settle();
            host.tap("tv_queding");
            assertTrue(host.settleUntil(() -> host.find("tv_enter") != null));
            host.tap("tv_enter");
            MainActivity main = (MainActivity) host.topActivity();

            BookDetailActivity.startBookDetailActivity(main, book.get("id").getAsString());
            host.settle();
            assertTrue(host.settleUntil(() -> title.contentEquals(text(host, "tv_title"))));
            assertTrue(text(host, "tv_content").contains(book.get("author").getAsString()));
            assertEquals(book.get("desc").getAsString(), text(host, "tv_desc"));
            host.tap("tv_add_book");
            assertEquals("移除书架", text(host, "tv_add_book"));

            host.tap("img_close");
            ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
            host.settle();
            assertTrue(host.texts().contains(title));
        } finally {
            server.stop();
        }
    }

    private static String text(AppHost host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
