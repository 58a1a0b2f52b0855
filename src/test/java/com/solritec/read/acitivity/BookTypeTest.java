/*
 * Checks the 分类 tab and BookTypeActivity against the category condition fetched through
 * ContentApi.bookCategoryCondition. The first test compares the pager with the category tree and
 * opens the first cell of the current page. The second makes the first tree request fail, retries
 * against a live server, and recreates the activity twice. The third opens 科幻 and taps filter
 * chips, comparing shown titles with titles picked from the content data. The 360x880dp qualifier
 * fixes the screen size, which decides how many rows are laid out and so what host.texts() can
 * find.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.aldano.library.response.DecodedStringCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.AssociationCatBean;
import com.solritec.read.bean.BookCategoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stub.content.ContentServer;

/** J15 and J16: the 分类 tab's category tree, and BookTypeActivity's filters over a category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h880dp")
public class BookTypeTest {

    @Test
    public void categoryTabShowsOnePagePerTreeEntryAndACellOpensItsCategory() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.startToMain();
            host.tap("iv_close");
            ((TabLayout) host.topActivity().findViewById(R.id.tab)).getTabAt(1).select();
            host.settle();
            List<BookCategoryBean.CatTreeBean> tree = condition(host).getCat_tree();
            ViewPager pager = (ViewPager) host.find("viewpager");
            // There must be exactly one page per tree entry, and each entry's name must appear
            // somewhere among the screen's texts.
            assertEquals(tree.size(), pager.getAdapter().getCount());
            for (BookCategoryBean.CatTreeBean entry : tree) assertTrue(host.texts().contains(entry.getName()));

            // The page view comes from the adapter's fragment for the current item; the first
            // child of its rv list is expected to be the first category of that entry's first
            // section, which is where cat is taken from.
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
            BookCategoryBean.CatTreeBean.SectionListBean.CatListBean cat = tree.get(pager.getCurrentItem())
                    .getSection_list().get(0).getCat_list().get(0);
            ((ViewGroup) page.findViewById(R.id.rv)).getChildAt(0).performClick();
            host.settle();
            assertEquals(BookTypeActivity.class, host.topActivity().getClass());
            assertEquals(cat.getName(), ((TextView) host.find("tv_name")).getText().toString());
            List<String> chips = new ArrayList<>();
            chips.add("全部");
            // The expected chips are 全部 followed by each association category name in order; texts
            // reads the first TextView of each chip row.
            for (AssociationCatBean.AssociationCatListBean a : cat.getAssociation_cat_list()) chips.add(a.getName());
            assertEquals(chips, texts((ViewGroup) host.find("rey_screen")));
        } finally {
            server.stop();
        }
    }

    @Test
    public void categoryPagesComeBackWhenTheScreenIsRecreated() throws Exception {
        ContentServer server = new ContentServer(0);
        // The live server is started but not yet used; a second server is started and stopped at
        // once, so baseUrl names an address that no longer answers and the first tree request
        // fails; only the live server is stopped in finally.
        String live = server.start();
        ContentServer gone = new ContentServer(0);
        ApiConfig.baseUrl = gone.start();
        gone.stop();
        try {
            AppHost host = new AppHost();
            host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
            host.settle();
            ((TabLayout) host.topActivity().findViewById(R.id.tab)).getTabAt(1).select();
            host.settle();
            // The category tree failed to load; the retry's reply is still on its way when the
            // screen is recreated, and reaches the fragment that was left.
            ApiConfig.baseUrl = live;
            host.find("ll_no_data").performClick();
            // recreate runs before any settle, so the activity is rebuilt while the retry's reply
            // is still pending.
            host.top().recreate();
            host.settle();
            // condition asks the live server for the tree again, to know which names must be on
            // screen.
            List<BookCategoryBean.CatTreeBean> tree = condition(host).getCat_tree();
            BookCategoryBean.CatTreeBean.SectionListBean.CatListBean cat = tree.get(0).getSection_list().get(0).getCat_list().get(0);
            for (BookCategoryBean.CatTreeBean entry : tree) assertTrue(host.texts().contains(entry.getName()));
            assertTrue(host.texts().contains(cat.getName()));
            // Recreated again with the pages built: the system restores each category page.
            host.top().recreate();
            host.settle();
            for (BookCategoryBean.CatTreeBean entry : tree) assertTrue(host.texts().contains(entry.getName()));
            assertTrue(host.texts().contains(cat.getName()));
        } finally {
            server.stop();
        }
    }

    @Test
    public void filtersNarrowTheRowsAndAnEmptyFilterShowsOnlyTheEmptyState() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            BookCategoryBean condition = condition(host);
            BookCategoryBean.CatTreeBean boys = condition.getCat_tree().get(0);
            // Only the first section of the first tree entry is searched; if no category there is
            // named 科幻, nothing is started and the later find calls return null.
            for (BookCategoryBean.CatTreeBean.SectionListBean.CatListBean cat : boys.getSection_list().get(0).getCat_list()) {
                if (cat.getName().equals("科幻")) {
                    BookTypeActivity.startBookTypeActivity(BookListsTest.launcher(host), cat.getAssociation_cat_list(),
                            condition.getSort(), condition.getStatus(), boys.getName(), cat.getName());
                }
            }
            host.settle();
            // all holds every book in the data whose cat is 科幻; shownOf keeps the order of its
            // argument, so the comparison checks which titles are shown, not their order on
            // screen.
            List<String> all = titles(b -> b.get("cat").getAsString().equals("科幻"));
            assertEquals(all, shownOf(host, all));

            tap((ViewGroup) host.find("rey_screen"), "星际远航");
            host.settle();
            // The narrowed titles are matched by tag across the whole data set and must be
            // strictly fewer than all, so the chip has to remove at least one row.
            List<String> narrowed = titles(b -> b.get("tags").getAsJsonArray().contains(new JsonPrimitive("星际远航")));
            assertTrue(narrowed.size() < all.size());
            assertEquals(narrowed, shownOf(host, all));
            // The loop after this line keeps triggering load-more until autoLoadMore returns
            // false, so every page of the narrowed results is loaded before the status filter
            // changes.
            SmartRefreshLayout refresh = (SmartRefreshLayout) host.find("smart_refresh");
            while (refresh.autoLoadMore()) host.settle();

            tap((ViewGroup) host.find("rey_status"), "完结");
            host.settle();
            assertTrue(host.texts().contains("暂无数据"));
            assertEquals(List.of(), shownOf(host, all));
            // After the empty 完结 filter, autoLoadMore must start again, showing that the new
            // filter reset the load-more state the earlier loop ran down.
            assertTrue(refresh.autoLoadMore());
        } finally {
            server.stop();
        }
    }

    /**
     * Same callback-to-value pattern as BookListsTest.reply, parsing straight into
     * BookCategoryBean; null is returned if no reply arrives during settle.
     */
    private static BookCategoryBean condition(AppHost host) {
        BookCategoryBean[] bean = {null};
        ContentApi.getInstance().bookCategoryCondition("test", new DecodedStringCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean cache) {
                bean[0] = new Gson().fromJson(data, BookCategoryBean.class);
                return false;
            }
        });
        host.settle();
        return bean[0];
    }

    /** The titles of the content data's books that match, in the data's order. */
    private static List<String> titles(Predicate<JsonObject> match) throws Exception {
        List<String> titles = new ArrayList<>();
        for (JsonElement b : AppHost.books()) {
            if (match.test(b.getAsJsonObject())) titles.add(b.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    /** Which of these titles are on screen, in the order given. */
    private static List<String> shownOf(AppHost host, List<String> titles) {
        // retainAll keeps the given order and drops titles missing from the screen; e.g. titles
        // [A, B, C] with only B on screen gives [B].
        List<String> shown = new ArrayList<>(titles);
        shown.retainAll(host.texts());
        return shown;
    }

    /** The text of each row of a list of chips. */
    private static List<String> texts(ViewGroup list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each chip row must be a ViewGroup whose first child is a TextView; a row of another
            // shape throws ClassCastException.
            texts.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return texts;
    }

    private static void tap(ViewGroup list, String text) {
        // indexOf gives -1 for a text not among the chips, and ViewGroup.getChildAt(-1) returns
        // null, so a missing chip fails with NullPointerException at performClick.
        list.getChildAt(texts(list).indexOf(text)).performClick();
    }
}
