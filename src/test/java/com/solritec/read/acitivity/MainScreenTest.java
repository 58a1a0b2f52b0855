/*
 * Runs one long journey: after consent and tv_operation it follows the message to its book's
 * detail, reads on one chapter, and returns to MainActivity. It then checks the sex hint and which
 * fragment each tab shows, and starts again against a server with a raised version. The order
 * matters, because the second start's card reports the chapter reached in the first part. The
 * newer server's data comes from a temporary directory named by the content.dir system property.
 * That property is set only around the constructor, so it is read while the server is built.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.fragment.BookCityFragment;
import com.solritec.read.fragment.BookShelfFragment;
import com.solritec.read.fragment.BookTypeFragment;
import com.solritec.read.fragment.MIneFragment;
import com.solritec.read.utils.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;

import stub.content.ContentServer;

/** J4, J5: the main screen's hint, tabs and message, then the update dialog and the reading card of a new start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainScreenJobs() throws Exception {
        // data is the whole content file as JSON; the same object is edited later to build the
        // newer server's content.
        JsonObject data = AppHost.content();
        JsonObject message = data.getAsJsonObject("message");
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        ContentServer newer = null;
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            host.settle();
            host.tap("tv_queding");
            // The boolean from settleUntil is not asserted here, so a wait that ends without the
            // view only shows up at a later assertion.
            host.settleUntil(() -> host.find("tv_operation") != null);
            host.tap("tv_operation");
            MainActivity main = (MainActivity) host.topActivity();

            // J5: the message shows (its rule is "always"); its image opens its book; read on to the next chapter.
            host.settleUntil(() -> host.find("znx") != null);
            assertTrue(host.texts().contains(message.get("title").getAsString()));
            host.tap("znx");
            // title looks the book up by the message's book_id in the content's books array and
            // returns null if no id matches.
            String book = title(data, message.get("book_id").getAsString());
            host.settleUntil(() -> host.texts().contains(book));
            assertEquals(BookDetailActivity.class, host.topActivity().getClass());
            host.tap("ll_go_read");
            ReadActivity reader = (ReadActivity) host.topActivity();
            // The wait ends when the chapter seek bar's max is above 0, taken as the reader having
            // its chapter list before the tap.
            host.settleUntil(() -> ((SeekBar) reader.findViewById(R.id.read_sb_chapter_progress)).getMax() > 0);
            View page = reader.findViewById(R.id.read_pv_page);
            long t = SystemClock.uptimeMillis();
            // A down and an up 50 ms apart at the centre of the page is a tap in the middle,
            // expected to bring up the menu that holds read_tv_next_chapter.
            page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, page.getWidth() / 2f, page.getHeight() / 2f, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, page.getWidth() / 2f, page.getHeight() / 2f, 0));
            host.settle();
            assertTrue(host.tap("read_tv_next_chapter"));
            // Following ReaderTest, the first back closes the menu and the second asks to add the
            // book, answered by tv_exit; img_close then leaves the detail page for the main
            // screen.
            reader.onBackPressed();
            reader.onBackPressed();
            host.settle();
            host.tap("tv_exit");
            host.tap("img_close");
            assertEquals(main, host.topActivity());

            // J4: with no preference stored, the boy picture stores boy and hides the hint.
            View hint = host.find("cl_un_select_sex_hint");
            assertNotNull(hint);
            host.find("iv_un_select_sex_boy").performClick();
            assertEquals(View.GONE, hint.getVisibility());
            // Reading with a default of 0 means a missing key reads as 0, so the assertion only
            // passes once the tap has stored 1.
            assertEquals(1, SharedPrefManager.getInstance().getInt("sex_preference", 0));

            // J5: each tab shows its own screen.
            TabLayout tabs = main.findViewById(R.id.tab);
            Class<?>[] screens = {BookCityFragment.class, BookTypeFragment.class, BookShelfFragment.class, MIneFragment.class};
            // Tabs are clicked from last to first, so every click changes the selection, including
            // index 0, which is selected when TabLayout starts. Each time, only the fragment at
            // the same index in screens may be visible.
            for (int i : new int[]{3, 2, 1, 0}) {
                tabs.getTabAt(i).view.performClick();
                host.settle();
                for (int j = 0; j < screens.length; j++) assertEquals(i == j, onScreen(main, screens[j]));
            }

            // J5: a new start against a server with a newer version: update dialog, then the message, then the card.
            Path dir = Files.createTempDirectory("content");
            // The served version number is raised by one and version_code set to 9.9.9, the string
            // the dialog is expected to show.
            data.getAsJsonObject("version").addProperty("version", data.getAsJsonObject("version").get("version").getAsInt() + 1);
            data.getAsJsonObject("version").addProperty("version_code", "9.9.9");
            dir.toFile().deleteOnExit();
            // Files registered for deleteOnExit are deleted in reverse order of registration, so
            // the file goes before its directory, which is then empty.
            Files.writeString(dir.resolve("content.json"), data.toString()).toFile().deleteOnExit();
            System.setProperty("content.dir", dir.toString());
            newer = new ContentServer(0);
            // Clearing the property right after the constructor limits it to this server's
            // construction.
            System.clearProperty("content.dir");
            ApiConfig.baseUrl = newer.start();
            // A fresh AppHost starts again with no consent step; waiting for more than one window
            // waits for the update dialog over the activity.
            AppHost again = new AppHost();
            again.launch(AppHost.launcherIntent());
            again.settleUntil(() -> again.windows().size() > 1);
            assertTrue(again.texts().contains("发现新版本 9.9.9"));
            again.tapText("取消");
            again.settleUntil(() -> again.find("iv_close") != null);
            again.tap("iv_close");
            // 第2章 comes from the reader moving on to the next chapter in the first part of the
            // journey.
            assertTrue(again.texts().contains("上次读到 第2章"));
            assertTrue(again.texts().contains(book));
        } finally {
            server.stop();
            if (newer != null) newer.stop();
        }
    }

    private static String title(JsonObject data, String bookId) {
        for (JsonElement b : data.getAsJsonArray("books"))
            if (b.getAsJsonObject().get("id").getAsString().equals(bookId)) return b.getAsJsonObject().get("title").getAsString();
        return null;
    }

    /**
     * A fragment counts as shown when its view has some visible rectangle on screen; a class with
     * no added fragment gives false.
     */
    private static boolean onScreen(MainActivity main, Class<?> screen) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (screen.isInstance(f)) return f.getView().getGlobalVisibleRect(new Rect());
        return false;
    }
}
