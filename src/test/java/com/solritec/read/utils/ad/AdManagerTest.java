/*
 * Calls AdManager.loadSplashAd with no ad slots and then with three slots. It records each
 * callback into a list and idles the main looper so results posted there are run. Both runs must
 * leave exactly one "error" and no "loaded".
 */
package com.solritec.read.utils.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritec.read.bean.NewAdSubstituteAll;
import com.solritec.read.bean.TvADEntry;
import com.solritec.read.utils.AdCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    /**
     * The splash only moves on through the callback, so every run must end in exactly one call.
     */
    @Test
    public void splashAdEndsInOneErrorWhenNoSlotShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Every call is recorded in order, so a second callback would show up as an extra entry.
        List<String> calls = new ArrayList<>();
        AdCallback callback = new AdCallback() {
            @Override
            public void onLoaded() {
                calls.add("loaded");
            }

            @Override
            public void onError(String msg) {
                calls.add("error");
            }
        };
        // The handler is on the main looper, so anything it posts only runs when the test idles
        // that looper.
        Handler handler = new Handler(Looper.getMainLooper());

        // An empty list fails on the main looper, not inside the call.
        AdManager.getInstance().loadSplashAd(activity, new TvADEntry(), callback, new FrameLayout(activity),
                new TextView(activity), new ArrayList<>(), new ImageView(activity), handler);
        // Nothing is reported inside the call itself.
        assertTrue(calls.isEmpty());
        // Idling runs every task posted so far, including the error.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), calls);

        // GDT, Pangle and an unknown type are each tried, then the run fails once.
        calls.clear();
        ArrayList<NewAdSubstituteAll> slots = new ArrayList<>();
        // Ids "1" and "2" are the two known ad companies and "9" matches neither, so each branch
        // is tried once.
        for (String id : new String[]{"1", "2", "9"}) {
            NewAdSubstituteAll slot = new NewAdSubstituteAll();
            slot.setAd_company_id(id);
            slot.setCode_id("code" + id);
            slots.add(slot);
        }
        AdManager.getInstance().loadSplashAd(activity, new TvADEntry(), callback, new FrameLayout(activity),
                new TextView(activity), slots, new ImageView(activity), handler);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("error"), calls);
        // The run empties the very list it was given, so the caller's slots are not left intact.
        assertTrue(slots.isEmpty());
    }
}
