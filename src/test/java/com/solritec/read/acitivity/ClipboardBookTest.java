/*
 * Puts share text holding bookid=1013 on the clipboard before the first launch, accepts consent,
 * and expects ReadActivity on top with a CollBookBean extra for that id and title. The clipboard
 * is filled before AppHost launches anything, so the app can find the text when it starts.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.solritec.read.AppHost;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.model.bean.CollBookBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.content.ContentServer;

/** J2: a copied "bookid=" share text opens that book in the reader on the first start. */
@RunWith(RobolectricTestRunner.class)
public class ClipboardBookTest {

    @Test
    public void copiedBookIdOpensThatBook() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("share", "一起来读这本书 bookid=1013"));
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            host.settle();
            host.tap("tv_queding");
            ReadActivity reader = (ReadActivity) host.topActivity();
            // The book is read back from the intent that started the reader, so this checks what
            // was passed to ReadActivity, not what the reader later loaded.
            CollBookBean book = reader.getIntent().getParcelableExtra(ReadActivity.EXTRA_COLL_BOOK);
            assertEquals("1013", book.get_id());
            assertEquals("远航者号", book.getTitle());
        } finally {
            server.stop();
        }
    }
}
