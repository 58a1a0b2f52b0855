/*
 * Opens the main screen and selects the 男生 and 女生 entries of the Book City tab strip, waiting
 * until both pages show guess-you-like titles. Each page's titles must belong to content books
 * whose sex is "1" and "2" respectively. On the girl page it loads more until the refresh layout
 * declines and expects more rows than at first. It then refreshes and expects exactly the first
 * titles again, with load more available once more.
 */
package com.solritec.read.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.adapter.TabAdapter;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import stub.content.ContentServer;

/** J7: the 男生/女生 tabs each list their own books under 猜你喜欢; paging and a refresh start over at page 1. */
@RunWith(RobolectricTestRunner.class)
public class BookCitySexTest {

    @Test
    public void eachChannelGuessesItsOwnBooksAndRefreshStartsOver() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.startToMain();
            // Each call clicks its tab and settles before returning that page's view, so both
            // views are in hand before the wait.
            View boy = page(host, "男生"), girl = page(host, "女生");
            // guessed gives an empty list while the section is hidden, so the wait ends only once
            // both pages have visible rows.
            assertTrue(host.settleUntil(() -> !guessed(boy).isEmpty() && !guessed(girl).isEmpty()));
            List<String> boys = guessed(boy), girls = guessed(girl);
            assertTrue(titlesOfSex("1").containsAll(boys));
            assertTrue(titlesOfSex("2").containsAll(girls));

            SmartRefreshLayout refresh = girl.findViewById(R.id.smart_refresh);
            while (refresh.autoLoadMore()) host.settle();
            assertTrue(guessed(girl).size() > girls.size());
            refresh.autoRefresh();
            host.settle();
            // After refresh the titles must match the first list in order, and load more must
            // start again despite the loop having run until it declined.
            assertEquals(girls, guessed(girl));
            assertTrue(refresh.autoLoadMore());
        } finally {
            server.stop();
        }
    }

    /** Taps the Book City tab with that title and returns its page. */
    private static View page(AppHost host, String title) {
        RecyclerView strip = (RecyclerView) host.find("rv_community_sex");
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = strip.getChildAt(i).findViewById(R.id.tv_title);
            // Every tab whose text equals the title is clicked, then one settle follows for all of
            // them.
            if (title.contentEquals(tab.getText())) tab.performClick();
        }
        host.settle();
        ViewPager pager = (ViewPager) host.find("viewPage");
        // The page is the fragment at the pager's current item, which the click selected.
        return ((TabAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** The titles of the 猜你喜欢 rows that have room to show them. */
    private static List<String> guessed(View page) {
        List<String> titles = new ArrayList<>();
        if (page.findViewById(R.id.ll_guess_like).getVisibility() != View.VISIBLE) return titles;
        RecyclerView rows = page.findViewById(R.id.rv_guess_like);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (title.getWidth() > 0) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Collects the title of each content book whose sex field equals the given string; a set, so
     * containsAll ignores order and duplicates.
     */
    private static Set<String> titlesOfSex(String sex) throws Exception {
        Set<String> titles = new HashSet<>();
        for (JsonElement e : AppHost.books()) {
            JsonObject book = e.getAsJsonObject();
            if (book.get("sex").getAsString().equals(sex)) titles.add(book.get("title").getAsString());
        }
        return titles;
    }
}
