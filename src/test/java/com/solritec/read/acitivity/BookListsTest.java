/*
 * Fetches the hot list and the similar-books list through ContentApi, then opens HotListActivity
 * and LikeMoreActivity and checks their rv_community lists against the fetched titles. reply turns
 * the callback request into a returned string: it keeps the JSON and settles the host so the reply
 * is delivered before returning. launcher lets the static start methods, which need a Context,
 * hand their Intent to the host, so the new screen becomes its top activity. assertShown checks
 * the adapter count against all titles and the text of each fully visible row.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContextWrapper;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.aldano.library.response.DecodedStringCallback;
import com.google.gson.Gson;
import com.solritec.read.AppHost;
import com.solritec.read.adapter.LikeMoreBookAdapter;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.bean.BookListBean;
import com.solritec.read.bean.CityHotAndFinishBean;
import com.solritec.read.bean.MoreBookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.content.ContentServer;

/** J9 and J18: the full 热门连载 list and the 更多书籍 list show their books with titles. */
@RunWith(RobolectricTestRunner.class)
public class BookListsTest {

    @Test
    public void hotListShowsThePassedBooksWithTitles() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            // Only the hot part of the sexSection reply is used; its list and title go straight
            // into HotListActivity.start, so the expected titles are exactly the books passed in.
            CityHotAndFinishBean.HotBean hot = new Gson().fromJson(reply(host, cb -> ContentApi.getInstance().sexSection("test", 2, cb)),
                    CityHotAndFinishBean.class).getHot();
            List<String> titles = new ArrayList<>();
            for (BookCityDetailBean book : hot.getList()) titles.add(book.getTitle());
            HotListActivity.start(launcher(host), hot.getList(), hot.getTitle());
            host.settle();
            assertEquals(HotListActivity.class, host.topActivity().getClass());
            assertTrue(host.texts().contains(hot.getTitle()));
            assertShown(host, titles);
        } finally {
            server.stop();
        }
    }

    @Test
    public void likeMoreListsTheSimilarBooksWithTitles() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            List<String> titles = new ArrayList<>();
            // The expected titles come from a moreBook request for id 1001, parsed into
            // MoreBookBean's book_list, the same id the screen is opened with.
            for (BookListBean book : new Gson().fromJson(reply(host, cb -> ContentApi.getInstance().moreBook("test", "1", "1001", cb)),
                    MoreBookBean.class).getBook_list()) titles.add(book.getTitle());
            LikeMoreActivity.start(launcher(host), "1001");
            host.settle();
            assertEquals(LikeMoreActivity.class, host.topActivity().getClass());
            assertShown(host, titles);

            // A book whose read count is missing shows its author alone.
            BookListBean unread = new BookListBean();
            unread.setTitle("无人读");
            unread.setAuthor("佚名");
            ((LikeMoreBookAdapter) ((RecyclerView) host.find("rv_community")).getAdapter()).setBooks(List.of(unread));
            host.settle();
            assertTrue(host.texts().contains("佚名"));
        } finally {
            server.stop();
        }
    }

    /** The list holds every title, and each row wholly on screen shows its title, in order. */
    private static void assertShown(AppHost host, List<String> titles) {
        RecyclerView list = (RecyclerView) host.find("rv_community");
        assertEquals(titles.size(), list.getAdapter().getItemCount());
        List<String> texts = host.texts();
        int rows = 0;
        // A row is checked only while its bottom lies within the list's height, so a cut-off last
        // row is not required to show its title; e.g. with a 640px list and 200px rows, rows
        // ending at 200, 400 and 600 are checked and the row ending at 800 stops the loop.
        while (rows < list.getChildCount() && list.getChildAt(rows).getBottom() <= list.getHeight()) {
            assertTrue(titles.get(rows), texts.contains(titles.get(rows++)));
        }
        // Requiring more than one checked row stops the test passing when nothing, or only a
        // single row, was laid out.
        assertTrue(rows > 1);
    }

    /** A context whose startActivity goes to the host, as a tap in another screen's would. */
    static ContextWrapper launcher(AppHost host) {
        // Only startActivity is overridden; every other Context call goes to the application.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                host.launch(intent);
            }
        };
    }

    /**
     * The one-element array lets the anonymous callback hand out the JSON, since a captured local
     * must be effectively final; if no reply comes during settle, null is returned and the Gson
     * parse that follows yields null.
     */
    private static String reply(AppHost host, java.util.function.Consumer<DecodedStringCallback> request) {
        String[] data = {null};
        request.accept(new DecodedStringCallback() {
            @Override
            public boolean onResult(String json, int code, String msg, int extra, boolean cache) {
                data[0] = json;
                return false;
            }
        });
        host.settle();
        return data[0];
    }
}
