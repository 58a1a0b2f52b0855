package launch;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.solritec.read.AppHost;
import com.solritec.read.api.ApiConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import stub.content.ContentServer;

/**
 * Starts the app the way Android would, with Robolectric as the host: the application from the
 * manifest, then the launcher activity, following every activity it starts. The app talks to the
 * content server at -Dcontent.url, or to the stand-in started here when that is not set. After the
 * screen settles it taps the views named in -Dstart.tap (ids, comma-separated, each after the
 * screen settles again), prints the texts on screen and writes a PNG of it (-Dstart.png, default
 * target/start.png). It asserts nothing and the test command does not run it:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String url = System.getProperty("content.url");
        ContentServer server = null;
        if (url == null) {
            server = new ContentServer(0);
            url = server.start();
        }
        ApiConfig.baseUrl = url;
        System.out.println("content server: " + url);
        AppHost host = new AppHost();
        host.launch(AppHost.launcherIntent());
        host.settle();
        for (String id : System.getProperty("start.tap", "").split(",")) {
            if (id.trim().isEmpty()) continue;
            System.out.println("tap " + id.trim() + (host.tap(id.trim()) ? "" : ": not on screen"));
        }
        Activity top = host.topActivity();
        System.out.println("screen: " + (top == null ? "none (the app closed)" : top.getClass().getSimpleName()));
        for (String text : host.texts()) System.out.println("  " + text.replace('\n', ' '));
        List<String> toast = AppHost.lastToast();
        if (!toast.isEmpty()) System.out.println("last toast: " + String.join(" ", toast));
        if (top != null) writePng(host.windows(), System.getProperty("start.png", "target/start.png"));
        if (server != null) server.stop();
    }

    private static void writePng(List<View> roots, String path) throws Exception {
        View screen = roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, screen.getWidth()), Math.max(1, screen.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Robolectric draws no frames: a fade-in (Glide's covers) starts at its first draw, so draw once and let it run.
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            canvas.drawColor(Color.WHITE);
            screen.draw(canvas);
            for (View dialog : roots.subList(1, roots.size())) {
                canvas.drawColor(0x99000000);
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) dialog.getLayoutParams();
                float x = (bitmap.getWidth() - dialog.getWidth()) / 2f;
                float y = lp != null && (lp.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                        ? bitmap.getHeight() - dialog.getHeight() : (bitmap.getHeight() - dialog.getHeight()) / 2f;
                canvas.save();
                canvas.translate(x, y);
                dialog.draw(canvas);
                canvas.restore();
            }
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + path);
    }
}
