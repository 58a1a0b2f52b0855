/*
 * Fills the cache folder, then confirms an EliminatePopup and checks three things: the callback
 * fired, the popup closed and the reported size fell to "0kb". The cache folder must still exist
 * afterwards.
 */
package com.solritec.read.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.solritec.read.R;
import com.solritec.read.utils.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class EliminatePopupTest {

    @Test
    public void confirmClearsTheCacheThenCallsBack() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The file sits in a subfolder, so clearing has to handle nested folders and not just
        // top-level files.
        File dir = new File(activity.getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cover.jpg"))) {
            // 4096 bytes are enough to make the size other than "0kb".
            out.write(new byte[4096]);
        }
        assertNotEquals("0kb", CacheManager.instance.getCacheSize(activity));

        // An AtomicBoolean lets the flag set in the callback be read safely from this thread.
        AtomicBoolean cleared = new AtomicBoolean();
        EliminatePopup popup = new EliminatePopup(activity, () -> cleared.set(true));
        popup.show();
        popup.findViewById(R.id.bt_confirm).performClick();
        // Up to 200 rounds of a 10 ms sleep plus an idle, about 2 seconds, give a result posted
        // back to the main looper the chance to run.
        for (int i = 0; i < 200 && !cleared.get(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(cleared.get());
        assertFalse(popup.isShowing());
        assertEquals("0kb", CacheManager.instance.getCacheSize(activity));
        // The cache folder itself stays usable.
        assertTrue(activity.getCacheDir().isDirectory());
    }
}
