package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.utils.CacheManager;
import com.solritec.read.widget.PageLoader;
import com.solritec.read.widget.TxtPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stub.content.ContentServer;

/** J10-J13 and J17: the reader, opened from a book's 开始阅读 as the app opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderTest {

    private ContentServer server;
    private final AppHost host = new AppHost();

    @Before
    public void start() throws Exception {
        server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** J10: first chapter text, a right-third tap turns the page, the catalog jumps, reopening keeps the place, also when its text must be fetched again. */
    @Test
    public void readsTurnsJumpsAndKeepsThePlace() throws Exception {
        JsonObject book = books().get(4);
        List<JsonElement> chapters = new ArrayList<>();
        book.getAsJsonArray("chapters").forEach(chapters::add);
        String first = chapters.get(0).getAsJsonObject().getAsJsonArray("text").get(0).getAsString();
        String last = chapters.get(chapters.size() - 1).getAsJsonObject().get("title").getAsString();

        ReadActivity reader = openReader(book);
        TxtPage page = shownPage(reader);
        assertTrue(String.join("", page.lines).contains(first.substring(0, 12)));
        touch(0.9f);
        assertEquals(1, shownPage(reader).position);

        touch(0.5f);
        host.tap("read_tv_category");
        drawFrame();
        ListView catalog = (ListView) host.find("read_iv_category");
        int target = chapters.size() - 1;
        catalog.performItemClick(catalog.getAdapter().getView(target, null, catalog), target, target);
        host.settle();
        assertEquals(last, shownPage(reader).title);
        touch(0.9f);

        reader.onBackPressed();
        host.tap("tv_exit");
        CacheManager.instance.clearCache(RuntimeEnvironment.getApplication());
        reader = (ReadActivity) tapToTop("ll_go_read");
        assertEquals(last, shownPage(reader).title);
        assertEquals(1, shownPage(reader).position);
    }

    /** J11: a larger font and another page mode chosen in 设置 are there when the reader opens again. */
    @Test
    public void fontSizeAndPageModeAreKept() throws Exception {
        openReader(books().get(5));
        touch(0.5f);
        host.tap("read_tv_setting");
        int size = Integer.parseInt(text("read_setting_tv_font"));
        host.tap("read_setting_tv_font_plus");
        host.tap("read_setting_tv_font_plus");
        host.tap("read_setting_rb_cover");
        host.topActivity().onBackPressed(); // closes 设置
        host.topActivity().onBackPressed(); // asks to add the book
        host.tap("tv_exit");

        tapToTop("ll_go_read");
        touch(0.5f);
        host.tap("read_tv_setting");
        assertEquals(String.valueOf(size + 2), text("read_setting_tv_font"));
        assertEquals(1f, host.find("read_setting_rb_cover").getAlpha(), 0f);
        assertTrue(host.find("read_setting_rb_simulation").getAlpha() < 1f);
    }

    /** J12: background 4 from 设置 recolours the menus, and 夜间 then 日间 brings it back. */
    @Test
    public void dayAfterNightRestoresTheChosenBackground() throws Exception {
        ReadActivity reader = openReader(books().get(6));
        touch(0.5f);
        host.tap("read_tv_setting");
        RecyclerView backgrounds = (RecyclerView) host.find("read_setting_rv_bg");
        backgrounds.findViewHolderForAdapterPosition(3).itemView.performClick();
        host.settle();
        reader.onBackPressed();
        host.settle();
        touch(0.5f);
        View menu = host.find("read_ll_bottom_menu");
        assertEquals(color(R.color.nb_read_dialog_bg_4), ((ColorDrawable) menu.getBackground()).getColor());

        host.tap("read_tv_night_mode");
        assertEquals(shown(R.color.nb_read_bg_night), pageColour(reader));
        host.tap("read_tv_night_mode");
        assertEquals(shown(R.color.nb_read_bg_4), pageColour(reader));
    }

    /** J13: back asks to add the book; 退出阅读 leaves the shelf as it was, 加入书架 puts it there. */
    @Test
    public void backAsksToAddTheBook() throws Exception {
        openReader(books().get(7));
        host.topActivity().onBackPressed();
        host.settle();
        assertTrue(host.texts().contains("喜欢这本书就加入书架吧"));
        host.tap("tv_exit");
        assertEquals(BookDetailActivity.class, host.topActivity().getClass());
        assertEquals("加入书架", text("tv_add_book"));

        tapToTop("ll_go_read").onBackPressed();
        host.settle();
        host.tap("tv_add");
        assertEquals(BookDetailActivity.class, host.topActivity().getClass());
        assertEquals("移除书架", text("tv_add_book"));
    }

    /** J17: past the last page the end page opens for that book, 全书完 or 作者正在努力更新中 by its status. */
    @Test
    public void pastTheLastPageTheEndPageOpens() throws Exception {
        List<String> read = new ArrayList<>();
        for (int isEnd = 0; isEnd <= 1; isEnd++) {
            JsonObject book = null;
            for (JsonObject b : books()) {
                if (book == null && b.get("is_end").getAsInt() == isEnd) book = b;
            }
            openReader(book);
            read.add(book.get("title").getAsString());
            for (int i = 0; i < 40 && host.topActivity() instanceof ReadActivity; i++) touch(0.9f);
            assertEquals(BookFinishActivity.class, host.topActivity().getClass());
            assertEquals(book.get("title").getAsString(), text("tv_title"));
            List<String> texts = host.texts();
            assertEquals(isEnd == 1, texts.contains("全书完"));
            assertEquals(isEnd == 0, texts.contains("作者正在努力更新中"));
            if (isEnd == 1) break;
            host.tap("img_close");
            host.topActivity().onBackPressed();
            host.tap("tv_exit");
        }
        // A 猜你喜欢 book not read before, read from the end page, opens at its first chapter, not the finished book.
        RecyclerView like = (RecyclerView) host.find("ry_you_like");
        String title = null;
        for (int i = 0; title == null || read.contains(title); i++) {
            View row = like.findViewHolderForAdapterPosition(i).itemView;
            title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
            if (!read.contains(title)) row.performClick();
        }
        host.settle();
        JsonObject other = null;
        for (JsonObject b : books()) {
            if (b.get("title").getAsString().equals(title)) other = b;
        }
        ReadActivity reader = (ReadActivity) tapToTop("ll_go_read");
        assertEquals(other.getAsJsonArray("chapters").get(0).getAsJsonObject().get("title").getAsString(), shownPage(reader).title);
    }

    private static List<JsonObject> books() throws Exception {
        List<JsonObject> books = new ArrayList<>();
        AppHost.books().forEach(b -> books.add(b.getAsJsonObject()));
        return books;
    }

    /** The book's detail page, then 开始阅读 once the detail has arrived. */
    private ReadActivity openReader(JsonObject book) {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), BookDetailActivity.class)
                .putExtra("id", book.get("id").getAsString()));
        host.settle();
        return (ReadActivity) tapToTop("ll_go_read");
    }

    private Activity tapToTop(String id) {
        assertTrue(host.tap(id));
        return host.topActivity();
    }

    /** A finger down and up at this share of the width, half way down the screen. */
    private void touch(float x) {
        Activity activity = host.topActivity();
        View screen = activity.getWindow().getDecorView();
        float px = screen.getWidth() * x;
        float py = screen.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        host.settle();
    }

    /** Draws the screen once, as Android's next frame would; the catalog drawer slides in as it is drawn. */
    private void drawFrame() {
        View screen = host.topActivity().getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private static int color(int res) {
        return ContextCompat.getColor(RuntimeEnvironment.getApplication(), res);
    }

    /** The colour resource as the page bitmap (RGB 565) holds it. */
    private static int shown(int res) {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
        bitmap.eraseColor(color(res));
        return bitmap.getPixel(0, 0);
    }

    /** The colour the page view shows at its left edge, half way down (the page margin). */
    private static int pageColour(ReadActivity reader) {
        View page = reader.findViewById(R.id.read_pv_page);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, page.getHeight() / 2);
    }

    /** The page the reader's page loader has drawn. */
    private static TxtPage shownPage(ReadActivity reader) throws Exception {
        PageLoader loader = (PageLoader) field(ReadActivity.class, "mPageLoader").get(reader);
        List<?> pages = (List<?>) field(PageLoader.class, "pages").get(loader);
        return (TxtPage) pages.get(field(PageLoader.class, "pageIndex").getInt(loader));
    }

    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
