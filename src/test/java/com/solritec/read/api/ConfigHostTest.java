/*
 * Checks that once the app starts and consent is given, ApiConfig.baseUrl ends up as the URL of a
 * second server rather than the one it started on.
 */
package com.solritec.read.api;

import static org.junit.Assert.assertEquals;

import com.solritec.read.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.content.ContentServer;

/** The API host handed out by get_config replaces the one the app started with. */
@RunWith(RobolectricTestRunner.class)
public class ConfigHostTest {

    @Test
    public void configHostIsTaken() throws Exception {
        ContentServer api = new ContentServer(0);
        String apiUrl = api.start();
        // content.api holds apiUrl only while first is constructed; the app starts on first and
        // must move to apiUrl.
        System.setProperty("content.api", apiUrl);
        ContentServer first = new ContentServer(0);
        System.clearProperty("content.api");
        ApiConfig.baseUrl = first.start();
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            host.settle();
            host.tap("tv_queding");
            // The tap on tv_queding lets the start go on to fetch the config, after which baseUrl
            // must equal the other server's URL.
            assertEquals(apiUrl, ApiConfig.baseUrl);
        } finally {
            first.stop();
            api.stop();
        }
    }
}
