/*
 * Drives a first launch through the consent dialog and the sex-choice screen to MainActivity, then
 * checks the four tabs and that text served by the content server appears. It then launches again
 * and expects to reach the main screen directly. The server's start() result is put in
 * ApiConfig.baseUrl before any screen opens, so every request goes to it. stop() sits in finally
 * so a failed assertion does not leave the server running.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.material.tabs.TabLayout;
import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.content.ContentServer;

/** J1: open the app, consent, and reach the main tabs filled from the content server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void consentLeadsToTheFilledTabsAndTheNextStartGoesStraightThere() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            host.settle();
            assertTrue(host.tap("tv_queding"));
            assertEquals(SexCheckActivity.class, host.topActivity().getClass());
            assertTrue(host.tap("tv_enter"));
            MainActivity main = (MainActivity) host.topActivity();
            assertEquals(4, ((TabLayout) main.findViewById(R.id.tab)).getTabCount());
            assertTrue(host.texts().contains("热门连载"));
            assertTrue(host.texts().contains("加班后的晚餐"));

            // The second launch reuses the same AppHost and relies on what the first run's consent
            // kept; find is checked before settle, so the consent dialog must be absent from the
            // start, not merely dismissed later.
            host.launch(AppHost.launcherIntent());
            assertNull(host.find("tv_queding"));
            host.settle();
            assertEquals(MainActivity.class, host.topActivity().getClass());
            assertNotNull(host.find("vp_content"));
        } finally {
            server.stop();
        }
    }
}
