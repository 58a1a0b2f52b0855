/*
 * Lists the reading history stored as a JSON array under the "add_book_history" preference.
 * initData parses it into historyBeans, copies the entries into beans and rebuilds
 * BookHistoryAdapter with the current edit flag; it runs on every resume and on pull-to-refresh.
 * The "管理"/"完成" toggle switches edit mode through setData, which shows the select-all/delete bar.
 * Select-all marks entries checked, and delete removes the checked ones through BookHistoryUtils
 * and reloads.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.adapter.BookHistoryAdapter;
import com.solritec.read.bean.BookHistoryBean;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.BookHistoryUtils;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.solritec.read.utils.SharedPrefManager;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.util.GsonUtils;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryActivity extends BaseActivity {

    private WrapRecyclerView rey_history;
    private ImageView img_close;
    private SmartRefreshLayout smart_refresh;

    private BookHistoryAdapter adapter;
    private TextView tv_all_check;
    private TextView tv_delete;
    private LinearLayout ll_editor;
    /**
     * Edit-mode flag passed to every adapter built here; only setData changes it.
     */
    private boolean isdelte = false;
    /**
     * Parsed from preferences in initData; beans holds the same objects, so checks made through
     * beans are visible when delete walks this list.
     */
    private List<BookHistoryBean> historyBeans = new ArrayList<>();
    private String stringShareData = "";
    private List<BookHistoryBean> beans = new ArrayList<>();
    private TextView txt_editor;


    /**
     * Rebuilds the adapter over beans without reloading preferences, so the check flags just set
     * are kept; it does nothing if beans is empty.
     */
    private void notifydata() {
        if (beans.size() > 0) {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rey_history.setLayoutManager(layoutManager);
            adapter = new BookHistoryAdapter(HistoryActivity.this, beans, isdelte, 1);
            rey_history.setAdapter(adapter);
        }
    }


    public static void startHistoryActivity(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        stringShareData = SharedPrefManager.getInstance().getString("add_book_history", "");
        if (!TextUtils.isEmpty(stringShareData)) {
            historyBeans = GsonUtils.jsonToArrayList(stringShareData, BookHistoryBean.class);
        }
        // An empty preference string hides the list entirely. A stored string that parses to no
        // entries leaves the current view unchanged.
        if (!TextUtils.isEmpty(stringShareData)) {
            if (historyBeans.size() > 0) {
                // beans is cleared and refilled with the same objects as historyBeans, and a new
                // adapter is created so the current isdelte is applied.
                beans.clear();
                beans.addAll(historyBeans);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                rey_history.setLayoutManager(layoutManager);
                adapter = new BookHistoryAdapter(HistoryActivity.this, beans, isdelte, 1);
                rey_history.setAdapter(adapter);
                smart_refresh.setVisibility(View.VISIBLE);
            }
        } else {
            smart_refresh.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        rey_history = findViewById(R.id.rv_community);
        smart_refresh = findViewById(R.id.smart_refresh);
        img_close = findViewById(R.id.img_close);
        img_close.setOnClickListener(this);
        ll_editor = findViewById(R.id.ll_editor);
        rey_history.setHasFixedSize(false);
        rey_history.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ll_editor = findViewById(R.id.ll_editor);
        tv_all_check = findViewById(R.id.tv_all_check);
        tv_delete = findViewById(R.id.tv_delete);
        txt_editor = findViewById(R.id.txt_editor);
        rey_history.setItemAnimator(new MyCustomItemAnimator());
        // Load-more is off because the whole history is read from local storage in one go.
        smart_refresh.setEnableLoadMore(false);
        rey_history.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //下拉刷新
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
                refreshLayout.finishRefresh();
            }
        });
        tv_all_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (beans.size() > 0) {
                    for (int i = 0; i < beans.size(); i++) {
                        beans.get(i).setCheck(true);
                    }
                    notifydata();
                }

            }
        });
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isTrue = false;
                // Walks historyBeans rather than beans; both hold the same entries, so the checks
                // set by select-all are seen here.
                for (int i = 0; i < historyBeans.size(); i++) {
                    if (historyBeans.get(i).isCheck()) {
                        BookHistoryUtils.removeBookHistory(historyBeans.get(i).getBook_id());
                        isTrue = true;
                    }
                }
                // If nothing was checked, the screen and edit mode stay as they are.
                if (!isTrue) {
                    return;
                }
                beans.clear();

                initData();
                // After a delete the edit toggle flips: in edit mode the text is "完成", so the else
                // branch applies and edit mode ends.
                if (TextUtils.equals(txt_editor.getText(), "管理")) {
                    //管理
                    txt_editor.setText("完成");
                    setData(true);
                } else {
                    txt_editor.setText("管理");
                    setData(false);
                }
            }
        });
        txt_editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.equals(txt_editor.getText(), "管理")) {
                    //管理
                    String stringShareData = SharedPrefManager.getInstance().getString("add_book_history", "");
                    if (TextUtils.isEmpty(stringShareData)) {
                        ToastHelper.showGoldToast("无可管理内容");
                        return;
                    }
                    txt_editor.setText("完成");
                    setData(true);

                } else {
                    txt_editor.setText("管理");
                    setData(false);
                }

            }
        });
        // 上报
        Map<String, String> arg = new HashMap<>();
        // Logs the history_show analytics event each time the view is set up.
        arg.put("column", "总量");
        arg.put("source", "浏览历史_我的页面");
        AnalyticsUtils.logEventWithParams(this,"history_show",arg);
    }




    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.img_close) {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.history_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from preferences on every resume, so history written while this screen was in
        // the background is shown.
        initData();
    }

    /**
     * Stores the flag before initData, so the rebuilt adapter picks up the new mode; the bottom
     * delete bar is shown only while editing.
     */
    public void setData(boolean isdelte) {
        this.isdelte = isdelte;
        initData();
        if (isdelte) {
            ll_editor.setVisibility(View.VISIBLE);
        } else {
            ll_editor.setVisibility(View.GONE);
        }
    }
}
