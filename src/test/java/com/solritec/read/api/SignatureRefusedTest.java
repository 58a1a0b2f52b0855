package com.solritec.read.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solritec.read.AppHost;
import com.solritec.read.acitivity.SexCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.content.ContentServer;

/** A server that does not accept the app's signature answers with an error code; its message is toasted and the start moves on. */
@RunWith(RobolectricTestRunner.class)
public class SignatureRefusedTest {

    @Test
    public void refusedRequestShowsTheServersMessage() throws Exception {
        System.setProperty("content.signKey", "another key");
        ContentServer server = new ContentServer(0);
        System.clearProperty("content.signKey");
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            host.settle();
            host.tap("tv_queding");
            assertTrue(AppHost.lastToast().contains("签名校验失败"));
            assertEquals(SexCheckActivity.class, host.topActivity().getClass());
        } finally {
            server.stop();
        }
    }
}
