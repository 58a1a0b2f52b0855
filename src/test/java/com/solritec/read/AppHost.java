package com.solritec.read;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.solritec.read.acitivity.BookDetailActivity;
import com.solritec.read.acitivity.MainActivity;
import com.solritec.read.acitivity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays the part of Android's activity manager over Robolectric for the launcher and the tests:
 * it starts the activities the app asks for (honouring singleTask and REORDER_TO_FRONT), moves
 * the one below back to the front when the top one finishes, and runs the main looper with real
 * time passing so that network replies arrive.
 */
public class AppHost {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** What the launcher icon sends. */
    public static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
    }

    /** The stand-in's data (stubs/content/content.json), from which a test knows what the app must show. */
    public static JsonObject content() throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/content/content.json")), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static JsonArray books() throws IOException {
        return content().getAsJsonArray("books");
    }

    /** A first start from the launcher to the main tabs: agree to the terms, then confirm the preference screen. */
    public MainActivity startToMain() {
        launch(launcherIntent());
        settle();
        tap("tv_queding");
        settleUntil(() -> find("tv_enter") != null);
        tap("tv_enter");
        return (MainActivity) topActivity();
    }

    /** Opens the book's detail page, 开始阅读 once its chapters are listed, then back, 退出阅读 and the detail's close. */
    public void readAndLeave(String bookId) {
        BookDetailActivity.startBookDetailActivity(topActivity(), bookId);
        settle();
        settleUntil(() -> ((TextView) find("tv_title")).getText().length() > 0);
        tap("ll_go_read");
        settleUntil(() -> ((ListView) topActivity().findViewById(R.id.read_iv_category)).getCount() > 0);
        topActivity().onBackPressed();
        settle();
        tap("tv_exit");
        tap("img_close");
    }

    public Activity launch(Intent intent) {
        String name = intent.getComponent().getClassName();
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (Exception ignored) {
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().getClass().getName().equals(name) || c.get().isFinishing()) continue;
            if (launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) {
                while (stack.size() > i + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) {
                top().pause().stop();
                stack.remove(i);
                stack.add(c);
            } else {
                break;
            }
            c.newIntent(intent).restart().resume();
            return c.get();
        }
        ActivityController<? extends Activity> below = top();
        if (below != null) below.pause();
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent);
            stack.add(c);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name, e);
        }
        if (below != null) below.stop();
        return top().get();
    }

    /**
     * Runs the main looper until nothing new happens for a while and no request is on the wire (at
     * most about a minute).
     */
    public void settle() {
        int quiet = 0;
        for (int i = 0; i < 600 && quiet < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                quiet = 0;
            } else if (closeFinished() || OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                quiet = 0;
            } else {
                quiet++;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Settles again until done holds (a reply may take longer than one quiet spell); tells whether it does. */
    public boolean settleUntil(BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) settle();
        return done.getAsBoolean();
    }

    /** Taps the first view in the top window that shows this text, then lets the app settle. */
    public void tapText(String text) {
        ArrayList<View> found = new ArrayList<>();
        windows().get(windows().size() - 1).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        settle();
    }

    private boolean closeFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (!c.get().isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) { // one below the top is already paused and stopped
                c.pause();
                if (top() != null) top().restart().resume();
                c.stop();
            }
            c.destroy();
            return true;
        }
        return false;
    }

    public ActivityController<? extends Activity> top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public Activity topActivity() {
        return stack.isEmpty() ? null : top().get();
    }

    /** The top activity's window, then each dialog shown over it. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        Activity top = topActivity();
        if (top == null) return roots;
        roots.add(top.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View root = dialog.getWindow().getDecorView();
            if (dialog.isShowing() && owner(dialog) == top && !roots.contains(root)) roots.add(root);
        }
        return roots;
    }

    private static Activity owner(Dialog dialog) {
        android.content.Context c = dialog.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    public View find(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0 && id != 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) return view;
        }
        return null;
    }

    /** Taps the view with that id on screen, then lets the app settle. */
    public boolean tap(String idName) {
        View view = find(idName);
        if (view != null) view.performClick();
        settle();
        return view != null;
    }

    /** The texts shown on screen, window by window, in view order. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (View root : windows()) collect(root, texts, true);
        return texts;
    }

    /** The texts of the last toast shown, or an empty list. */
    public static List<String> lastToast() {
        List<String> texts = new ArrayList<>();
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return texts;
        if (toast.getView() != null) collect(toast.getView(), texts, false);
        else texts.add(ShadowToast.getTextOfLatestToast());
        return texts;
    }

    private static void collect(View view, List<String> out, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out, onScreen);
        }
    }
}
