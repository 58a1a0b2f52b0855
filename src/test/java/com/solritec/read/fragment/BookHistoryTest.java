/*
 * Reads three content books through host.readAndLeave, then opens the history page of the shelf
 * tab and expects their titles newest first. In edit mode it ticks the middle row, deletes,
 * confirms with tv_ok, and expects the other two to stay in order.
 */
package com.solritec.read.fragment;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.acitivity.MainActivity;
import com.solritec.read.adapter.TabAdapter;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.content.ContentServer;

/** J20: books read show in the shelf tab's 阅读历史 newest first, and a confirmed delete removes just the ticked one. */
@RunWith(RobolectricTestRunner.class)
public class BookHistoryTest {

    @Test
    public void booksReadShowNewestFirstAndADeleteRemovesJustIt() throws Exception {
        JsonArray books = AppHost.books();
        String a = books.get(1).getAsJsonObject().get("title").getAsString();
        String b = books.get(9).getAsJsonObject().get("title").getAsString();
        String c = books.get(17).getAsJsonObject().get("title").getAsString();
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            MainActivity main = host.startToMain();
            // i takes 1, 9 and 17, the books of a, b and c, read in that order, so newest first is
            // c, b, a.
            for (int i = 1; i <= 17; i += 8) {
                host.readAndLeave(books.get(i).getAsJsonObject().get("id").getAsString());
            }
            ((TabLayout) main.findViewById(R.id.tab)).getTabAt(2).select();
            host.settle();
            // The shelf tab's root is taken as img_editor's grandparent, so findViewById below
            // searches only within that tab.
            View shelfTab = (View) host.find("img_editor").getParent().getParent();
            shelfTab.findViewById(R.id.txt_history).performClick();
            host.settle();
            ViewPager pages = shelfTab.findViewById(R.id.viewpager);
            // Item 1 of the inner pager is the history page that txt_history switched to.
            View historyTab = ((TabAdapter) pages.getAdapter()).getItem(1).getView();
            RecyclerView history = historyTab.findViewById(R.id.rey_history);
            assertEquals(Arrays.asList(c, b, a), titles(history));

            host.tap("img_editor");
            // Child 1 is b, the middle row; in edit mode a click ticks it.
            history.getChildAt(1).performClick();
            historyTab.findViewById(R.id.tv_delete).performClick();
            // The delete is confirmed with tv_ok, after which the same list must read c, a.
            host.tap("tv_ok");
            assertEquals(Arrays.asList(c, a), titles(history));
        } finally {
            server.stop();
        }
    }

    /**
     * Reads the titles of the laid-out rows in on-screen order.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return titles;
    }
}
