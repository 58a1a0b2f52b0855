/*
 * Takes the two ClickableSpans from the consent dialog's text and clicks each. Each click must
 * open MyVideoPlayActivity with the link's label as its title and the matching policy path from
 * the server in its WebView. Spans are paired with the pages array by index, so the agreement link
 * must come first. Back is pressed and settled before the next span is clicked.
 */
package com.solritec.read.acitivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.solritec.read.AppHost;
import com.solritec.read.R;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;

import stub.content.ContentServer;

/** J26: the consent dialog's two links open the web page screen on the server's policy pages. */
@RunWith(RobolectricTestRunner.class)
public class ConsentLinksTest {

    @Test
    public void consentLinksOpenThePolicyPages() throws Exception {
        ContentServer server = new ContentServer(0);
        ApiConfig.baseUrl = server.start();
        try {
            AppHost host = new AppHost();
            host.launch(AppHost.launcherIntent());
            host.settle();
            TextView text = (TextView) host.find("tv_content");
            Spanned spanned = (Spanned) text.getText();
            ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
            assertEquals(2, links.length);
            String[] pages = {"/user/agreement.html", "/user/privacy.html"};
            for (int i = 0; i < links.length; i++) {
                String label = spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString();
                links[i].onClick(text);
                host.settle();
                MyVideoPlayActivity web = (MyVideoPlayActivity) host.topActivity();
                // The span's label carries the 《 》 brackets and the screen's title does not, so
                // they are added before comparing.
                assertEquals(label, "《" + ((TextView) web.findViewById(R.id.title)).getText() + "》");
                String url = shadowOf((WebView) web.findViewById(R.id.my_web)).getLastLoadedUrl();
                assertEquals(server.baseUrl() + pages[i], url);
                // Robolectric's WebView only records the URL it is given, so a direct GET checks
                // that the server really answers 200 for that path.
                assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
                web.onBackPressed();
                host.settle();
            }
        } finally {
            server.stop();
        }
    }
}
