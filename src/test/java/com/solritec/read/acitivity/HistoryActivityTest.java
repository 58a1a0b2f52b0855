/*
 * Reads two books in the reader, opens 阅读记录 from the 我的 page, and checks both titles with the most
 * recently read first. In 管理 mode it then ticks the second row, deletes it, and expects only the
 * other title left. titles reads tv_title from each child of rv_community, so it sees only rows
 * currently laid out.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.fragment.MIneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stub.content.ContentServer;

/** J21: 我的 → 阅读记录 lists the books read, and 管理 → 删除 removes just the ticked one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void mineListsTheBooksReadAndDeletesJustTheTickedOne() throws Exception {
        JsonArray books = AppHost.books();
        String a = books.get(2).getAsJsonObject().get("title").getAsString();
        String b = books.get(18).getAsJsonObject().get("title").getAsString();
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            MainActivity main = host.startToMain();
            // The loop runs for i = 2 and then i = 18 (2 + 16), and 34 ends it, so the books
            // behind a and b are read in that order and b is read last.
            for (int i = 2; i <= 18; i += 16) {
                host.readAndLeave(books.get(i).getAsJsonObject().get("id").getAsString());
            }
            // The 我的 fragment is found among the main activity's fragments and its txt_history
            // view is clicked directly, without selecting its tab.
            for (Fragment page : main.getSupportFragmentManager().getFragments())
                if (page instanceof MIneFragment) page.getView().findViewById(R.id.txt_history).performClick();
            host.settle();
            assertEquals(HistoryActivity.class, host.topActivity().getClass());
            // b comes first because it was read last.
            assertEquals(Arrays.asList(b, a), titles(host));

            // In 管理 mode the row at index 1 is a, the older read; ticking it and tapping 删除 must
            // leave b alone.
            host.tap("txt_editor");
            ((RecyclerView) host.find("rv_community")).getChildAt(1).performClick();
            host.tap("tv_delete");
            assertEquals(Collections.singletonList(b), titles(host));
        } finally {
            server.stop();
        }
    }

    private static List<String> titles(AppHost host) {
        RecyclerView list = (RecyclerView) host.find("rv_community");
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return titles;
    }
}
