/*
 * Opens the detail pages of three content books from MainActivity, waiting each time for the title
 * to load before adding the book and closing. It then checks that the shelf grid lists them newest
 * first. Edit mode ticks the second tile and deletes it. The grid is looked up afresh after
 * entering edit mode and after the delete rather than reusing the earlier reference.
 */
package com.solritec.read.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.acitivity.BookDetailActivity;
import com.solritec.read.acitivity.MainActivity;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.content.ContentServer;

/** J19: books added from their detail pages show newest first, and edit mode deletes just the ticked one. */
@RunWith(RobolectricTestRunner.class)
public class BookShelfTest {

    @Test
    public void booksAddedShowNewestFirstAndEditModeDeletesJustTheTickedOne() throws Exception {
        JsonArray books = AppHost.books();
        String a = books.get(0).getAsJsonObject().get("title").getAsString();
        String b = books.get(8).getAsJsonObject().get("title").getAsString();
        String c = books.get(16).getAsJsonObject().get("title").getAsString();
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            MainActivity main = host.startToMain();
            // i takes 0, 8 and 16, the books of a, b and c, added in that order, so newest first
            // is c, b, a.
            for (int i = 0; i <= 16; i += 8) {
                BookDetailActivity.startBookDetailActivity(main, books.get(i).getAsJsonObject().get("id").getAsString());
                host.settle();
                // A non-empty title shows the detail has loaded, so the add applies to a loaded
                // book.
                assertTrue(host.settleUntil(() -> ((TextView) host.find("tv_title")).getText().length() > 0));
                host.tap("tv_add_book");
                // Closing returns to MainActivity, from which the next detail page is started.
                host.tap("img_close");
            }
            ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
            host.settle();
            RecyclerView shelf = (RecyclerView) host.find("rey_shelf");
            assertEquals(Arrays.asList(c, b, a), titles(shelf));

            host.tap("img_editor");
            shelf = (RecyclerView) host.find("rey_shelf");
            // In edit mode child 1 is b; tapping it ticks it, and tv_delete alone removes it,
            // leaving c, a.
            shelf.getChildAt(1).performClick();
            host.tap("tv_delete");
            assertEquals(Arrays.asList(c, a), titles((RecyclerView) host.find("rey_shelf")));
        } finally {
            server.stop();
        }
    }

    /** The titles of the books in the grid, in order (the "+" tile shows none). */
    private static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.tv_title);
            // isShown is false when the title or any ancestor is not visible, which is how a tile
            // without a title drops out.
            if (title.isShown()) titles.add(title.getText().toString());
        }
        return titles;
    }
}
