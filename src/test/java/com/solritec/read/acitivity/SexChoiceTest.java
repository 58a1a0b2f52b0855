/*
 * Checks the reading-preference flow from the launcher intent against a stub content server. After
 * consent, picking the boy option must store 1 under sex_preference and give guessed books below
 * id 1017, and the Mine tab avatar must match. Choosing the girl option from there must return to
 * the same MainActivity with the girl avatar, preference 2, and no guessed id below 1017.
 * guessedBookIds calls the API directly, so it reflects the header the app sends now rather than
 * what a screen last drew.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.aldano.library.response.DecodedStringCallback;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.bean.GuessLikeSectionBean;
import com.solritec.read.utils.SexPreferenceManager;
import com.solritec.read.utils.SharedPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.content.ContentServer;

/** J3: the reading preference is stored, sent as the "sex" header and shown by the Mine avatar. */
@RunWith(RobolectricTestRunner.class)
public class SexChoiceTest {

    @Test
    public void choiceIsStoredSentAndShown() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            host.settle();
            host.tap("tv_queding");
            host.tap("iv_boy");
            host.tap("tv_enter");
            assertEquals(1, SharedPrefManager.getInstance().getInt("sex_preference", 0));
            // Ids are compared as strings: "1016" sorts below "1017" and "1017" does not, so every
            // boy book must sort before it.
            assertTrue(guessedBookIds(host).stream().allMatch(id -> id.compareTo("1017") < 0));

            MainActivity main = (MainActivity) host.topActivity();
            ((TabLayout) main.findViewById(R.id.tab)).getTabAt(3).select();
            host.settle();
            assertEquals(R.mipmap.head_default_boy, avatar(host));

            host.tap("txt_sex");
            assertEquals(SexCheckActivity.class, host.topActivity().getClass());
            host.tap("iv_girl");
            host.tap("tv_enter");
            // The choice screen must finish back onto the existing MainActivity instance, whose
            // avatar is then already updated.
            assertEquals(main, host.topActivity());
            assertEquals(R.mipmap.head_default_girl, avatar(host));
            assertEquals(2, SexPreferenceManager.INSTANCE.getSex());
            assertFalse(guessedBookIds(host).stream().anyMatch(id -> id.compareTo("1017") < 0));
        } finally {
            server.stop();
        }
    }

    private static int avatar(AppHost host) {
        // Robolectric records the resource a drawable was created from, so the avatar is compared
        // by resource id rather than pixels.
        return shadowOf(((ImageView) host.find("iv_head")).getDrawable()).getCreatedFromResId();
    }

    /** The books of the server's "guess you like" page, which it picks by the request's sex header. */
    private static List<String> guessedBookIds(AppHost host) {
        List<String> ids = new ArrayList<>();
        // The callback fills the list when the response is delivered; settle runs the pending work
        // so it is filled before the check.
        ContentApi.getInstance().guessLikeSection("test", 1, 0, new DecodedStringCallback() {
            @Override
            public boolean onResult(String data, int code, String msg, int extra, boolean cache) {
                for (BookCityDetailBean book : new Gson().fromJson(data, GuessLikeSectionBean.class).getList()) {
                    ids.add(book.getBook_id());
                }
                return false;
            }
        });
        host.settle();
        // An empty list would make allMatch pass vacuously, so at least one book is required.
        assertFalse(ids.isEmpty());
        return ids;
    }
}
