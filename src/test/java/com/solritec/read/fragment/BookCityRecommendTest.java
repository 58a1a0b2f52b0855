/*
 * Opens the main screen against a stub server and checks the guess-you-like list on the first Book
 * City page. Pages 1 and 2 are fetched straight from the API as the expected data. The list is
 * scrolled into view, and the first row's title and cover colour are compared with page 1. After
 * load more, the rows must read page 1 then page 2 in order. color looks up the cover colour the
 * content data gives a book id.
 */
package com.solritec.read.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aldano.library.response.DecodedStringCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.bean.GuessLikeSectionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.content.ContentServer;

/** J6: the 精选 tab's 猜你喜欢 rows show their titles and served covers, and load more adds a page. */
@RunWith(RobolectricTestRunner.class)
public class BookCityRecommendTest {

    @Test
    public void guessLikeRowsShowTitlesAndCoversAndLoadMoreAddsThePage() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.startToMain();
            host.tap("iv_close");
            ViewPager pager = (ViewPager) host.find("viewPage");
            // Passing false jumps without animation, so one settle is enough for page 0 to be
            // current.
            pager.setCurrentItem(0, false);
            host.settle();
            // Fetching directly gives expected titles independent of what the UI draws; each page
            // must be non-empty.
            List<BookCityDetailBean> page1 = guessLike(host, 1);
            List<BookCityDetailBean> page2 = guessLike(host, 2);

            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
            View guess = page.findViewById(R.id.ll_guess_like);
            ((NestedScrollView) guess.getParent().getParent()).scrollTo(0, guess.getTop());
            RecyclerView rows = page.findViewById(R.id.rv_guess_like);
            TextView title = rows.getChildAt(0).findViewById(R.id.tv_title);
            assertEquals(page1.get(0).getTitle(), title.getText().toString());
            assertTrue(title.getGlobalVisibleRect(new Rect()));
            Drawable cover = ((ImageView) rows.getChildAt(0).findViewById(R.id.iv_cover)).getDrawable();
            // When the cover is layered, layer 1 is the one checked as the bitmap.
            if (cover instanceof LayerDrawable) cover = ((LayerDrawable) cover).getDrawable(1);
            // One sample at pixel (5, 5) assumes the served cover carries the book's colour at
            // that point.
            assertEquals(color(page1.get(0).getBook_id()), ((BitmapDrawable) cover).getBitmap().getPixel(5, 5));

            ((SmartRefreshLayout) guess.getParent().getParent().getParent()).autoLoadMore();
            host.settle();
            List<String> expected = new ArrayList<>();
            for (BookCityDetailBean book : page1) expected.add(book.getTitle());
            for (BookCityDetailBean book : page2) expected.add(book.getTitle());
            List<String> shown = new ArrayList<>();
            // getChildCount counts only laid-out rows, so the comparison also needs every row of
            // both pages to be laid out.
            for (int i = 0; i < rows.getChildCount(); i++) {
                shown.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
            }
            assertEquals(expected, shown);
        } finally {
            server.stop();
        }
    }

    private static List<BookCityDetailBean> guessLike(AppHost host, int page) {
        List<BookCityDetailBean> books = new ArrayList<>();
        ContentApi.getInstance().guessLikeSection("test", page, 0, new DecodedStringCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean cache) {
                books.addAll(new Gson().fromJson(data, GuessLikeSectionBean.class).getList());
                return false;
            }
        });
        host.settle();
        assertFalse(books.isEmpty());
        return books;
    }

    /** The colour of the book's cover as the content data gives it. */
    private static int color(String bookId) throws Exception {
        // Linear scan of the content books by id; Color.parseColor turns a string such as
        // "#FF0000" into the ARGB int that getPixel returns.
        for (JsonElement b : AppHost.books()) {
            if (b.getAsJsonObject().get("id").getAsString().equals(bookId)) {
                return Color.parseColor(b.getAsJsonObject().get("color").getAsString());
            }
        }
        // A book id absent from the data fails the test with that id as the message.
        throw new AssertionError(bookId);
    }
}
