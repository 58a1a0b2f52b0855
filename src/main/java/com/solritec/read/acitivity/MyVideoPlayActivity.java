/*
 * Shows a web page in an in-app WebView, taking the address and header title from the "url" and
 * "title" extras that startVideoWebView puts on the intent. onCreate sets up an edge-to-edge
 * layout, and initWebView then binds the views, wires the back button and loads the page.
 * MyWebViewClient counts in-app link jumps in mJumpPage, which the back button uses to step back
 * through history and to hide itself at the first page. The client also injects script after each
 * page load, and in landscape the hardware back key runs a script from VideoFullscreenHelper
 * instead of leaving.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.log.AppLogger;
import com.umeng.analytics.MobclickAgent;

/**
 * 视频播放    使用自带WebView播放
 */
public class MyVideoPlayActivity extends AppCompatActivity {


    private String url = "";
    private WebView my_web;
    private String title = "";
    private TextView titleView;
    private View ib_back_close;
    private View title_bar;
    private VideoFullscreenHelper mBrowserJsInject;

    public boolean isloginde = false;

    private void initWebView() {

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");

        my_web = findViewById(R.id.my_web);
        titleView = this.findViewById(R.id.title);
        ib_back_close = this.findViewById(R.id.ib_back);
        title_bar = this.findViewById(R.id.title_bar);

        titleView.setText("" + title);
        // Sizes the v_title spacer to the status bar height, because onCreate lets content draw
        // beneath the status bar.
        findViewById(R.id.v_title).getLayoutParams().height = AppUtils.getStatusBarHeight(this);

        ib_back_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    finish();
                }
            }
        });
        // This finds the same view as ib_back_close, so this listener, set second, is the one that
        // handles clicks. It steps the WebView back while there is history and counts mJumpPage
        // down; after two link jumps, for example, two presses go back and the second hides the
        // button. With no history left it closes the screen.
        findViewById(R.id.ib_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != my_web && my_web.canGoBack()) {
                    my_web.goBack();
                    mJumpPage--;
                    if (mJumpPage <= 0) {
                        ib_back_close.setVisibility(View.GONE);
                    }
                } else {
                    if (!isFinishing()) {
                        finish();
                    }
                }
            }
        });

        WebSettings settings = my_web.getSettings();
        my_web.setWebViewClient(new MyWebViewClient());
        settings.setAppCacheEnabled(true);//开启H5(APPCache)缓存功能
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true); //开启 database storage API 功能
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        //将图片调整到适合webview的大小
        settings.setUseWideViewPort(true);
        //支持js
        settings.setJavaScriptEnabled(true);
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        //设置屏幕适配
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        settings.setSupportZoom(true);
        my_web.loadUrl(url);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags, with the layout-fullscreen UI flag, let content extend under the system
        // bars.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        setContentView(R.layout.activity_video_test);
        // Created before the page loads so that onKeyDown can build its landscape script from it.
        mBrowserJsInject = new VideoFullscreenHelper();
        initWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In portrait the back key behaves as usual. In landscape the default handling is
            // skipped and a script built from the current url runs in the page, so the screen
            // stays open.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                return super.onKeyDown(keyCode, event);
            } else {
                my_web.loadUrl(mBrowserJsInject.buildDispatchScript(url));
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        my_web.onPause();
        // 页面结束时
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // 页面开始
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
        my_web.onResume();
    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before the activity's own teardown; onPause and onResume above
        // likewise pause and resume it alongside the analytics page tracking.
        my_web.destroy();
        super.onDestroy();
    }

    protected class MyWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // js_load starts empty, so the delayed run happens only once it holds script;
            // Handler() binds to the calling main thread, where the one-second delay is posted.
            if (!TextUtils.isEmpty(js_load)) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        my_web.loadUrl(js_load);
                    }
                }, 1000);
                AppLogger.log("打印执行标准" + js_load);
            }
            // Removes the first element with class mod_game_rec from the loaded page.
            my_web.loadUrl("javascript:" +
                    "var _element = document.getElementsByClassName('mod_game_rec')[0];\n" +
                    "var _parentElement = _element.parentNode;\n" +
                    "if (_parentElement) {\n" +
                    "    _parentElement.removeChild(_element);\n" +"}");
        }

        /**
         * 在跳转链接时强制在当前webview中加载
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every intercepted link counts as a jump and reveals the back button, whichever
            // branch follows.
            mJumpPage++;
            ib_back_close.setVisibility(View.VISIBLE);
            AppLogger.log("打印跳转" + url);
            // http, https and file links go to the default handling, which loads them in this
            // WebView. Any other scheme is swallowed by returning true, and it runs js_load later
            // only when the url contains imgotv.
            if (url.startsWith("http") || url.startsWith("file") || url.startsWith("https")) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {
                if (url.contains("imgotv") && !TextUtils.isEmpty(js_load)) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            my_web.loadUrl(js_load);
                        }
                    }, 1000);
                    AppLogger.log("打印执行标准" + js_load);
                }
                return true;
            }
        }
    }

    /**
     * Script run one second after a page load or an imgotv link; an empty value means nothing is
     * run.
     */
    String js_load = "";
    /**
     * Number of link jumps taken inside the WebView, raised in shouldOverrideUrlLoading and
     * lowered by the back button.
     */
    private int mJumpPage = 0;


    /**
     * 跳转到本页面
     */
    public static void startVideoWebView(Context context, String title, String url) {
        // An empty or null url shows a toast and opens nothing.
        if (TextUtils.isEmpty(url)){
            ToastHelper.postGoldToast("获取播放数据失败");
            return;
        }
        Intent intent = new Intent(context, MyVideoPlayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
