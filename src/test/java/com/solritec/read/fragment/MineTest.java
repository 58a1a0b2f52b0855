/*
 * Drives the whole app on a local content server, from the launcher to the fourth tab of the main
 * screen, then checks each entry there in turn: the avatar, the update check, feedback, cache
 * clearing and sharing. The preferences, the cache file and ApiConfig.baseUrl are set before
 * launch so the app sees them from its first screen. Each step starts from the screen the step
 * before left open, so the order of the steps matters. The server is stopped in the finally block
 * even when an assertion fails.
 */
package com.solritec.read.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aldano.library.response.DecodedStringCallback;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.acitivity.FeedBackActivity;
import com.solritec.read.acitivity.MainActivity;
import com.solritec.read.acitivity.SettingActivity;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.api.service.CommonApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import stub.content.ContentServer;

/** J22-J25, J27: the Mine tab of a returning reader and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void mineEntriesDoTheirJobs() throws Exception {
        // These values are committed before launch; sex_preference 1 is what makes the avatar the
        // boy default checked at J22.
        Context app = RuntimeEnvironment.getApplication();
        // A returning reader: consent given, a boy preference and some cache left by earlier runs.
        app.getSharedPreferences("mofang_share_preference", 0).edit().putBoolean("user_privacy", true)
                .putBoolean("is_first_open", false).putInt("sex_preference", 1).commit();
        // 64 * 1024 = 65536 zero bytes in the cache folder make the settings screen show a size
        // other than "0kb" at J25.
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "cached"))) {
            out.write(new byte[64 * 1024]);
        }
        // Port 0 lets the system choose a free port; start returns the base URL, which must be in
        // ApiConfig.baseUrl before launch so every request goes there.
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            // The launch is waited on until a view with id iv_close is on screen; tapping it
            // clears the way for the tab click that follows.
            host.settleUntil(() -> host.find("iv_close") != null);
            host.tap("iv_close");
            ((TabLayout) host.topActivity().findViewById(R.id.tab)).getTabAt(3).view.performClick();
            // Switching tabs builds the fragment's views, so settling here comes before any find
            // on that tab.
            host.settle();
            // J22: the avatar follows the stored preference.
            assertEquals(R.mipmap.head_default_boy, shadowOf(((ImageView) host.find("iv_head")).getDrawable()).getCreatedFromResId());

            // J23: the stand-in's version is the app's own.
            host.tap("ll_update");
            // The update check answers with a dialog; its tv_ok button is what this waits for.
            host.settleUntil(() -> host.find("tv_ok") != null);
            assertTrue(host.texts().contains(app.getString(R.string.update_latest)));
            // Closing the dialog lets the next tap reach ll_feedback.
            host.tap("tv_ok");

            // J24: the feedback screen shows the SDK's fragment, and its close ends the screen.
            host.tap("ll_feedback");
            // The cast is needed for getSupportFragmentManager.
            FragmentActivity feedback = (FragmentActivity) host.topActivity();
            assertEquals(FeedBackActivity.class, feedback.getClass());
            // The fragment in R.id.content is the one FeedbackAPI.getFeedbackFragment hands out.
            assertTrue(feedback.getSupportFragmentManager().findFragmentById(R.id.content) instanceof FeedbackAPI.UnavailableFragment);
            // This button finishes the hosting activity, so the main screen is on top again.
            host.tapText("关闭");
            assertEquals(MainActivity.class, host.topActivity().getClass());

            // J25: clearing empties the cache; a second try finds none.
            host.tap("ll_setting");
            assertEquals(SettingActivity.class, host.topActivity().getClass());
            assertNotEquals("0kb", ((TextView) host.find("txt_cache")).getText().toString());
            // The confirm popup only appears while the cache is not empty.
            host.tap("clear_cache");
            host.tap("bt_confirm");
            // Clearing may finish after the tap, so the check waits until the popup has closed.
            host.settleUntil(() -> host.find("bt_confirm") == null);
            assertEquals("0kb", ((TextView) host.find("txt_cache")).getText().toString());
            // The folder holds no files at all afterwards, including the one written at the start.
            assertEquals(0, app.getCacheDir().list().length);
            // With the cache empty, the tap shows only a toast and no popup, as the next two lines
            // check.
            host.tap("clear_cache");
            assertNull(host.find("bt_confirm"));
            assertEquals("当前没有缓存喔！", AppHost.lastToast().get(0));
            // Closing settings returns to the tab where txt_share lives.
            host.tap("img_close");

            // J27: the QR code and the copied link are the download link the server gives.
            String[] link = new String[1];
            // The test asks the server for the same app index itself, to learn the download_url
            // the share screen should show.
            CommonApi.getInstance().appIndex("test", new DecodedStringCallback() {
                @Override
                public boolean onResult(String data, int code, String msg, int extra, boolean cache) {
                    link[0] = JsonParser.parseString(data).getAsJsonObject().get("download_url").getAsString();
                    return false;
                }
            });
            host.tap("txt_share");
            // The callback runs later, so link[0] stays null until it has fired.
            host.settleUntil(() -> link[0] != null);
            Bitmap qr = ((BitmapDrawable) ((ImageView) host.find("img_erweima")).getDrawable()).getBitmap();
            // getPixels with stride getWidth fills the array row by row, width * height ints in
            // all.
            int[] pixels = new int[qr.getWidth() * qr.getHeight()];
            qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
            // ZXing turns the pixels into a black-and-white bitmap and decodes it; the text must
            // be the link exactly.
            assertEquals(link[0], new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
            host.tap("tv_copy_url");
            ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
            // The copy button puts the link in the first item of the primary clip.
            assertEquals(link[0], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } finally {
            server.stop();
        }
    }
}
