/*
 * Builds an update prompt entirely in code, with a title, notes, a hidden progress bar and two
 * buttons whose actions the caller sets. updata() streams the APK to a local file on OkHttp's
 * thread and posts every view change back to the main thread through a shared Handler.
 * finishDownload runs on both outcomes: it restores the download button, then either shows a
 * failure toast or launches the installer.
 */
package com.aldano.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Update dialog: shows the new version and its notes, with a download button and a cancel button.
 * updata() downloads the APK into the app's files folder, showing the progress, and then opens it
 * with the installer through the FileProvider "&lt;package&gt;.fileprovider".
 */
public class UpdataDialog extends Dialog {
    /**
     * The dialog does not read the returned boolean; the button listeners call onClick and drop
     * the result.
     */
    public interface ButtonClickListener {
        boolean onClick();
    }

    private static final String DOWNLOAD_TEXT = "立即更新";

    private final String downloadUrl;
    private final TextView titleView;
    private final TextView introView;
    private final ProgressBar progressBar;
    private final Button button1;
    private final Button button2;
    /**
     * OkHttp runs its callbacks on its own thread, so all progress and result updates are posted
     * through this main-thread handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public UpdataDialog(Context context, String downloadUrl) {
        super(context);
        this.downloadUrl = downloadUrl;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 20dp in pixels: at density 2.0 this is 40px, and the notes get half of it above and
        // below.
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setTextColor(Color.BLACK);
        introView = new TextView(context);
        introView.setPadding(0, padding / 2, 0, padding / 2);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Matches the 0 to 100 percent computed during the download.
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        button1 = new Button(context);
        button1.setText(DOWNLOAD_TEXT);
        button2 = new Button(context);
        LinearLayout buttons = new LinearLayout(context);
        // button2 is added first so it sits on the left. Zero width with weight 1 gives each
        // button half the row.
        buttons.addView(button2, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button1, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleView);
        root.addView(introView);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(buttons);
        setContentView(root);
    }

    public void setTextDes(String intro, String versionText) {
        titleView.setText("发现新版本 " + versionText);
        introView.setText(intro);
    }

    /** The download button. */
    public void setButton1(ButtonClickListener listener) {
        button1.setOnClickListener(v -> listener.onClick());
    }

    /** The cancel button; on a forced update it reads "退出". */
    public void setButton2(boolean forceUpdate, ButtonClickListener listener) {
        button2.setText(forceUpdate ? "退出" : "取消");
        button2.setOnClickListener(v -> listener.onClick());
    }

    /** Downloads the APK on OkHttp's worker thread and then starts the installer. */
    public void updata() {
        // Stays disabled until finishDownload, so a second tap cannot start another download over
        // the same file.
        button1.setEnabled(false);
        progressBar.setProgress(0);
        progressBar.setVisibility(View.VISIBLE);
        File dir = getContext().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is not available, so the cache
        // folder is used instead.
        File apk = new File(dir != null ? dir : getContext().getCacheDir(), "update.apk");
        new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> finishDownload(null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body(); InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    // A failed status goes through the same catch as an I/O error and ends in the
                    // failure toast.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        // contentLength is -1 when the server does not send it; the bar then stays at 0.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        // One post per 8 KB chunk. percent is a fresh local on each pass, so each
                        // runnable shows its own value.
                        handler.post(() -> {
                            progressBar.setProgress(percent);
                            button1.setText(percent + "%");
                        });
                    }
                } catch (IOException e) {
                    handler.post(() -> finishDownload(null));
                    return;
                }
                // Reached only after the try block has closed the file, so the installer sees the
                // complete APK.
                handler.post(() -> finishDownload(apk));
            }
        });
    }

    /** apk is null when the download failed. */
    private void finishDownload(File apk) {
        progressBar.setVisibility(View.GONE);
        button1.setText(DOWNLOAD_TEXT);
        button1.setEnabled(true);
        if (apk == null) {
            Toast.makeText(getContext(), "下载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        Context context = getContext();
        // The authority must match a provider declared in the manifest. The read grant lets the
        // installer open the content URI, and NEW_TASK lets the start work from a context that is
        // not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
