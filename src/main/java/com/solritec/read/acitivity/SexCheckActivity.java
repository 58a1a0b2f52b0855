/*
 * Reading-preference picker that lets the user choose male or female content, stores the choice
 * and logs it to analytics. The launch type picks the layout: type 0 shows a skip button, hides
 * the close icon, may open a book from the passed id, rewrites the clipboard after 300 ms and
 * opens MainActivity when destroyed; any other type shows the close icon and title. selectSex
 * holds the current pick, seeded from the stored preference, and isCheck tells onDestroy whether
 * to log the not-chosen event.
 */
package com.solritec.read.acitivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solritec.read.GameVideoApplication;
import com.solritec.read.R;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookDetailBean;
import com.solritec.read.model.bean.CollBookBean;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.SexPreferenceManager;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.DecodedStringCallback;

import java.util.HashMap;
import java.util.Map;

public class SexCheckActivity extends BaseActivity {
    private TextView tv_title, tvOperation, tvEnter;
    private ImageView ivBoy, ivBoySelect, ivGirl, ivGirlSelect, img_close;
    private CountDownTimer countDownTimer;
    /**
     * type defaults to 1 and is replaced from the intent in initView; selectSex is 1 or 2 after
     * initView, and only onDestroy passes 0 to checkSexUp.
     */
    private int type = 1, selectSex = 1;//选中性别 1 男 2女
    /**
     * Set to true once the user taps a choice or confirms. onDestroy uses it to log an event as
     * not chosen when nothing was tapped.
     */
    private boolean isCheck = false;
    /**
     * Replaced in initView by the intent extra, which is null when the two-argument launcher was
     * used; the isEmpty check in getCopy covers both null and empty.
     */
    private String bookid = "";


    private void onSkipClick(View view) {
        // Acts only when the label reads "跳过" (skip), which initView sets for type 0; for other
        // types the button is hidden.
        if ("跳过".equals(tvOperation.getText().toString())) {
            finish();
        }

    }

    /**
     * The four choice handlers come in pairs that do the same thing, so tapping the picture or its
     * mark both select a side; they change only the screen and selectSex, and nothing is saved
     * until confirm.
     */
    private void onBoyClick(View view) {
        selectSex = 1;
        ivBoySelect.setSelected(true);
        ivGirlSelect.setSelected(false);
        ivBoy.setBackgroundResource(R.mipmap.read_like_boy);
        ivGirl.setBackgroundResource(R.mipmap.read_like_girl_false);
        isCheck = true;
    }

    private void onBoySelectClick(View view) {
        selectSex = 1;
        ivBoySelect.setSelected(true);
        ivGirlSelect.setSelected(false);
        ivBoy.setBackgroundResource(R.mipmap.read_like_boy);
        ivGirl.setBackgroundResource(R.mipmap.read_like_girl_false);
        isCheck = true;
    }

    private void onGirlClick(View view) {
        selectSex = 2;
        ivBoySelect.setSelected(false);
        ivGirlSelect.setSelected(true);
        ivBoy.setBackgroundResource(R.mipmap.read_like_boy_false);
        ivGirl.setBackgroundResource(R.mipmap.read_like_girl);
        isCheck = true;
    }

    private void onGirlSelectClick(View view) {
        selectSex = 2;
        ivBoySelect.setSelected(false);
        ivGirlSelect.setSelected(true);
        ivBoy.setBackgroundResource(R.mipmap.read_like_boy_false);
        ivGirl.setBackgroundResource(R.mipmap.read_like_girl);
        isCheck = true;
    }

    private void onCloseClick(View view) {
        MainActivity.startMainACtivity(this);
        finish();
    }

    /**
     * isCheck is set before finish so onDestroy skips the not-chosen event; with type 0, onDestroy
     * then opens MainActivity.
     */
    private void onEnterClick(View view) {
        SexPreferenceManager sexPreference = SexPreferenceManager.INSTANCE;
        sexPreference.setSex(selectSex);
        sexPreference.save();
        isCheck = true;
        checkSexUp(selectSex, type);
        finish();
    }


    public static void startSexCheckActivity(Context context, int type) {
        Intent intent = new Intent(context, SexCheckActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void startSexCheckActivity(Context context, int type, String bookid) {
        Intent intent = new Intent(context, SexCheckActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("bookid", bookid);
        context.startActivity(intent);
    }

    // 获取书籍详情后直接打开阅读页
    private void getBookDetail(final String bookId) {
        // On a non-empty result with code 200, parses it with Gson, falls back to an empty title
        // and opens ReadActivity directly; any other outcome shows errorMsg as a toast. This
        // activity is not finished here.
        ContentApi.getInstance().bookDetail("get_book_detail", bookId,
                new DecodedStringCallback() {
                    @Override
                    public boolean onResult(String result, int code, String errorMsg, int id, boolean cache) {
                        if (!TextUtils.isEmpty(result) && code == 200) {
                            BookDetailBean detailBeen = new Gson().fromJson(result, BookDetailBean.class);
                            String title = "";
                            if (!TextUtils.isEmpty(detailBeen.getTitle())) {
                                title = detailBeen.getTitle();
                            }
                            CollBookBean collBookBean = new CollBookBean(detailBeen.getBook_id(), title, detailBeen.getAuthor(), detailBeen.getVer_pic());
                            //直接启动阅读页
                            ReadActivity.startActivity(SexCheckActivity.this, collBookBean, false, detailBeen.getVer_pic(), detailBeen.getSource(), true, detailBeen.getIs_end(), detailBeen.getUp_count());
                        } else {
                            ToastHelper.showGoldToast(errorMsg);
                        }
                        return false;
                    }
                });
    }


    // 300毫秒后将剪切板内容重新写入
    public void clearClipboard() {
        // Interval and total are both 300 ms, so the work happens once in onFinish. onDestroy
        // cancels the timer, so if the screen closes within 300 ms the clipboard is left
        // untouched.
        countDownTimer = new CountDownTimer(300, 300) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                ClipboardManager mClipboardManager = (ClipboardManager) GameVideoApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                if (mClipboardManager != null) {
                    try {
                        // Reads the current primary clip and writes the same clip back; any
                        // exception is logged, not thrown.
                        ClipData mClipData = mClipboardManager.getPrimaryClip();
                        mClipboardManager.setPrimaryClip(mClipData);
                    } catch (Exception e) {
                        AppLogger.error(e.getMessage());
                    }
                }
            }
        }.start();
    }

    /**
     * Called only from initView for type 0; a book request starts only when a book id was passed,
     * while the clipboard rewrite is scheduled either way.
     */
    public void getCopy() {
        if (!TextUtils.isEmpty(bookid)) {
            getBookDetail(bookid);
        }
        clearClipboard();
    }

    //总量，埋点
    private void checkSexUp(int selectSex, int type) {
        // Every event goes under read_like with column "总量" (total). Type 0 adds sex_check_splash
        // and logs all three cases; other types add sex_check_mine and log only 1 or 2. Example:
        // checkSexUp(0, 1) matches neither branch and sends nothing, while checkSexUp(0, 0) sends
        // "未选择" (not chosen).
        if (type == 0) {
            if (selectSex == 1) {
                Map<String, String> params = new HashMap<>();
                params.put("column", "总量");
                params.put("sex_check", "男");
                params.put("sex_check_splash", "启动页_男");
                AnalyticsUtils.logEventWithParams(this, "read_like", params);
            } else if (selectSex == 2) {
                Map<String, String> params = new HashMap<>();
                params.put("column", "总量");
                params.put("sex_check", "女");
                params.put("sex_check_splash", "启动页_女");
                AnalyticsUtils.logEventWithParams(this, "read_like", params);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("column", "总量");
                params.put("sex_check", "未选择");
                params.put("sex_check_splash", "启动页_未选择");
                AnalyticsUtils.logEventWithParams(this, "read_like", params);
            }
        } else {
            if (selectSex == 1) {
                Map<String, String> params = new HashMap<>();
                params.put("column", "总量");
                params.put("sex_check", "男");
                params.put("sex_check_mine", "我的页面_男");
                AnalyticsUtils.logEventWithParams(this, "read_like", params);
            } else if (selectSex == 2) {
                Map<String, String> params = new HashMap<>();
                params.put("column", "总量");
                params.put("sex_check", "女");
                params.put("sex_check_mine", "我的页面_女");
                AnalyticsUtils.logEventWithParams(this, "read_like", params);
            }
        }
    }

    @Override
    public void initView() {
        initStatusBar();
        tvOperation = findViewById(R.id.tv_operation);
        ivBoy = findViewById(R.id.iv_boy);
        ivGirl = findViewById(R.id.iv_girl);
        ivBoySelect = findViewById(R.id.iv_boy_select);
        ivGirlSelect = findViewById(R.id.iv_girl_select);
        img_close = findViewById(R.id.img_close);
        tv_title = findViewById(R.id.tv_title);
        tvEnter = findViewById(R.id.tv_enter);
        // A missing extra gives type 1, so callers that omit it get the close-icon layout.
        type = getIntent().getIntExtra("type", 1);
        bookid = getIntent().getStringExtra("bookid");
        if (type == 0) {
            img_close.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            tvOperation.setVisibility(View.VISIBLE);
            tvOperation.setText("跳过");
            getCopy();
        } else {
            img_close.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
            tvOperation.setVisibility(View.GONE);
        }
        // Any stored value other than 1 preselects female.
        if (SexPreferenceManager.INSTANCE.getSex() == 1) {
            selectSex = 1;
            ivBoySelect.setSelected(true);
            ivGirlSelect.setSelected(false);
            ivBoy.setBackgroundResource(R.mipmap.read_like_boy);
            ivGirl.setBackgroundResource(R.mipmap.read_like_girl_false);
        } else {
            selectSex = 2;
            ivBoySelect.setSelected(false);
            ivGirlSelect.setSelected(true);
            ivBoy.setBackgroundResource(R.mipmap.read_like_boy_false);
            ivGirl.setBackgroundResource(R.mipmap.read_like_girl);
        }

        tvOperation.setOnClickListener((View view) -> onSkipClick(view));
        ivBoy.setOnClickListener((View view) -> onBoyClick(view));
        ivBoySelect.setOnClickListener((View view) -> onBoySelectClick(view));
        ivGirl.setOnClickListener((View view) -> onGirlClick(view));
        ivGirlSelect.setOnClickListener((View view) -> onGirlSelectClick(view));
        img_close.setOnClickListener((View view) -> onCloseClick(view));
        tvEnter.setOnClickListener((View view) -> onEnterClick(view));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // For type 0 there is no close icon, so MainActivity is opened here on every exit, whether
        // by skip, confirm or back.
        if (type == 0) {
            MainActivity.startMainACtivity(this);
        }

        // When nothing was tapped, the event is logged as not chosen.
        if (!isCheck) {
            checkSexUp(0, type);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sex_check_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
