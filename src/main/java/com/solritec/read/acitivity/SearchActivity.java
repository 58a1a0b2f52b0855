/*
 * Runs a search screen with a home panel of hot words and saved history, and a results panel with
 * paged results, pull-to-refresh and load-more. Every way to search (the search button, the Enter
 * key, a history tag, a hot-word event or a refresh) sets the shared fields key_word, page and
 * isfresh and then calls doSearch. doSearch records history, switches panels, logs an analytics
 * event and calls searchKeyword. searchKeyword replaces the results on page 1 and appends on later
 * pages, and an empty page 1 shows the recommendations that initNotData loaded. History lives in
 * shared preferences under "video_seeklist" as keywords each followed by ☆.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solritec.read.AppUtils;
import com.solritec.read.GameVideoApplication;
import com.solritec.read.R;
import com.solritec.read.adapter.BookScreenSearchAdapter;
import com.solritec.read.adapter.BookScreenSearchTJAdapter;
import com.solritec.read.adapter.SearchHotFindAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.bean.BookListBean;
import com.solritec.read.bean.RecommendSectionBean;
import com.solritec.read.bean.SearchKeywordBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.utils.AppEvents;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.DialogUtils;
import com.solritec.read.utils.KeyboardUtils;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.solritec.read.utils.SharedPrefManager;
import com.solritec.read.utils.ToastHelper;
import com.solritec.read.utils.ad.ReaderAdBannerUtils;
import com.solritec.read.view.FlowLayout;
import com.aldano.library.event.listener.EventListener;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.util.AppInfoUtil;
import com.aldano.library.util.DisplayUtils;
import com.aldano.library.util.GsonUtils;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的搜索  搜索页面
 */
public class SearchActivity extends BaseActivity {
    private NestedScrollView ns_scr;
    private LinearLayout ll_no_data;
    private WrapRecyclerView rv_no_data;
    private WrapRecyclerView rey_hot_find;
    private FlowLayout flowLayout;
    private ImageView search_tag_clear;
    private LinearLayout ll_history;
    private EditText et_search;
    private TextView tv_search;
    private ImageView img_clear;
    private LinearLayout ll_search_home;
    private LinearLayout ll_search_data;
    private SmartRefreshLayout smart_refresh;
    private WrapRecyclerView rv_community;
    private ImageView img_close;
    private ViewGroup fl_ad;
    /**
     * Results page to request next: 1 starts a new search, load more raises it, and a failed later
     * page lowers it again.
     */
    private int page = 1;

    /**
     * Keyword sent with every results request; doSearch also writes it back into the search box.
     */
    private String key_word = "";
    /**
     * Hot-word items from getHotWords, kept so that a HOT_WORD_TAPPED event can look up a title by
     * its position.
     */
    private List<BookListBean> dataBeans = new ArrayList<>();

    private void onSearchClick(View view) {
        onClickSearch();
    }

    @Override
    public void initData() {
        super.initData();
        tv_search.setOnClickListener(this::onSearchClick);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button only while the box has text.
                if (!TextUtils.isEmpty(s.toString())) {
                    img_clear.setVisibility(View.VISIBLE);
                } else {
                    img_clear.setVisibility(View.GONE);
                }
            }
        });

        // One shared LayoutParams with 5dp side margins and 6dp top and bottom margins is used for
        // every history tag; it must be built before initFlow, which reads it.
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DisplayUtils.dip2px(this, 5.0F), DisplayUtils.dip2px(this, 6.0F),
                DisplayUtils.dip2px(this, 5.0F), DisplayUtils.dip2px(this, 6.0F));
        getHotWords();
        initFlow();
    }

    private LinearLayout.LayoutParams layoutParams;

    /**
     * Recommendation sections shown in the no-results panel.
     */
    private List<BookCityDetailBean> recommendSectionBeans;

    private void getHotWords() {
        // Hot words fill a two-column grid. An empty list leaves the grid untouched, and a failed
        // request shows the server message.
        ContentApi.getInstance().hotWords("get_hot_words", new DecodedStringCallback() {
            @Override
            public boolean onResult(String json, int smsCode, String msg, int errorcode, boolean isCache) {
                if (!TextUtils.isEmpty(json) && smsCode == 200) {
                    List<BookListBean> dataBean = GsonUtils.jsonToArrayList(json, BookListBean.class);
                    if (dataBean.size() > 0) {
                        GridLayoutManager layoutManager = new GridLayoutManager(SearchActivity.this, 2);
                        rey_hot_find.setLayoutManager(layoutManager);
                        // Kept for the event listener, which indexes this list with the event's
                        // request code.
                        dataBeans = dataBean;
                        SearchHotFindAdapter hotFindAdapter = new SearchHotFindAdapter(SearchActivity.this, dataBean);
                        rey_hot_find.setAdapter(hotFindAdapter);
                    }
                } else {
                    ToastHelper.showGoldToast(msg);
                }
                return false;
            }
        });
    }

    /**
     * Rebuilds the history tags from scratch on each call, so repeated calls don't stack tags.
     */
    private void initFlow() {
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        List<String> flowString = new ArrayList<>();
        String search_key = SharedPrefManager.getInstance().getString("video_seeklist", "");
        if (!TextUtils.isEmpty(search_key)) {
            flowString.clear();
            // Splitting "a☆b☆" gives [a, b], because split drops the trailing empty piece.
            // Keywords come back in search order, and repeats are kept.
            String[] sarry = search_key.split("☆");
            flowString.addAll(new ArrayList<String>(Arrays.asList(sarry)));
            ll_history.setVisibility(View.VISIBLE);
        } else {
            ll_history.setVisibility(View.GONE);
        }
        for (int index = 0; index < flowString.size(); index++) {
            View view = View.inflate(this, R.layout.search_item, null);
            TextView tv_item = view.findViewById(R.id.tv_item);
            String keyword = flowString.get(index);
            // A tag longer than ten characters shows the first ten plus "...", so "abcdefghijkl"
            // shows "abcdefghij...", while a tap still searches the full keyword.
            if (flowString.get(index).length() > 10) {
                tv_item.setText(flowString.get(index).substring(0, 10) + "...");
            } else {
                tv_item.setText(flowString.get(index));
            }
            flowLayout.addView(view, layoutParams);
            tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tag tap starts a new search at page 1 with isfresh false, so the keyword
                    // is appended to history again.
                    key_word = keyword;
                    isfresh = false;
                    page = 1;
                    doSearch();
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        ns_scr = findViewById(R.id.ns_scr);
        ll_no_data = findViewById(R.id.ll_no_data);
        rv_no_data = findViewById(R.id.rv_no_data);
        rey_hot_find = findViewById(R.id.rey_hot_find);
        flowLayout = findViewById(R.id.fl_history);
        search_tag_clear = findViewById(R.id.search_tag_clear);
        ll_history = findViewById(R.id.ll_history);
        et_search = findViewById(R.id.et_search);
        tv_search = findViewById(R.id.tv_search);
        img_clear = findViewById(R.id.img_clear);
        ll_search_home = findViewById(R.id.ll_search_home);
        ll_search_data = findViewById(R.id.ll_search_Data);
        smart_refresh = findViewById(R.id.smart_refresh);
        rv_community = findViewById(R.id.rv_community);
        img_close = findViewById(R.id.img_close);
        fl_ad = findViewById(R.id.fl_ad);
        search_tag_clear.setOnClickListener(this);
        img_clear.setOnClickListener(this);
        img_close.setOnClickListener(this);
        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_community.setItemAnimator(new MyCustomItemAnimator());
        rv_no_data.setHasFixedSize(false);
        rv_no_data.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_no_data.setItemAnimator(new MyCustomItemAnimator());
        // The hint and the preset keyword are applied only when AppUtils.channelName is set, and a
        // passed searchHint wins over the channel name. onClickSearch trims off the leading space
        // added to the hint.
        searchHint = getIntent().getStringExtra("searchHint");
        if (!TextUtils.isEmpty(AppUtils.channelName)) {
            if (!TextUtils.isEmpty(searchHint)) {
                et_search.setHint(" " + searchHint);
                key_word = searchHint;
            } else {
                et_search.setHint(AppUtils.channelName);
                key_word = AppUtils.channelName;
            }
        }
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return onSearchKey(v, keyCode, event);
            }
        });
        rv_community.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Refresh reloads page 1 and load more asks for the next page; setting isfresh true keeps
        // both out of the history.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                isfresh = true;
                doSearch();
            }
        });
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page = page + 1;
                isfresh = true;
                doSearch();
            }
        });
        //注册事件监听
        AppEvents.eventBus.addListener(listener);
        // Starts the ad load and the recommendation fetch as the screen opens; neither waits for
        // the other.
        loadAd();
        initNotData();
    }

    /**
     * True for refresh and load-more requests and false for a new search; doSearch saves history
     * only for page 1 with this false.
     */
    private boolean isfresh = false;
    /**
     * 热搜词点击事件
     */

    EventListener listener = new EventListener() {
        @Override
        public void onEvent(int code, int requestCode, int responseCode, Object obj) {
            switch (code) {
                case RequestCodes.HOT_WORD_TAPPED:
                    if (dataBeans.size() > 0 && !TextUtils.isEmpty(dataBeans.get(requestCode).getTitle())) {
                        key_word = dataBeans.get(requestCode).getTitle();
                        isfresh = false;
                        page = 1;
                        doSearch();
                    }
                    break;
            }
        }
    };
    private String searchHint = "";

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_tag_clear://清除搜索记录
                // Clearing asks for confirmation first. On confirm the stored history is emptied
                // and committed and the history panel is hidden, while the tag views remain until
                // the next initFlow.
                DialogUtils.showPrivacyDialog(SearchActivity.this, false, new DialogUtils.ConfirmCancelListener() {
                    @Override
                    public void onConfirm() {
                        AppLogger.log("channel:" + AppInfoUtil.getChannel(GameVideoApplication.instance, "100"));
                        SharedPrefManager.getInstance().putString("video_seeklist", "");
                        SharedPrefManager.getInstance().commitPendingEditor();
                        ll_history.setVisibility(View.GONE);
                    }

                    @Override
                    public void cancel() {

                    }
                }, "是否清除搜索记录", "确认", "取消");
                break;
            case R.id.img_clear://删除搜索关键字
                // Returns to the home panel with the channel-name keyword, then rebuilds the
                // history so that searches made since opening appear.
                et_search.setText("");
                key_word = AppUtils.channelName;
                ll_search_data.setVisibility(View.GONE);
                ll_search_home.setVisibility(View.VISIBLE);
                ll_no_data.setVisibility(View.GONE);
                initFlow();
                break;
            case R.id.img_close:
                finish();
                break;
        }
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Acts only on the key-up of Enter, so one press searches once; returning false leaves the
        // event to the EditText as well.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            onClickSearch();
        }
        return false;
    }

    private void doSearch() {
        // Puts the chosen keyword into the box with the caret at the end and hides the keyboard,
        // so history and hot-word searches look as if they were typed.
        et_search.setText(key_word);
        et_search.setSelection(key_word.length());
        et_search.clearFocus();
        KeyboardUtils.hideKeyboard(et_search);
        // Only new searches are saved. With "a☆" stored, a new search for b stores "a☆b☆", while
        // refresh and load more save nothing.
        if (page == 1 && !isfresh) {
            if (TextUtils.isEmpty(SharedPrefManager.getInstance().getString("video_seeklist", ""))) {
                SharedPrefManager.getInstance().putString("video_seeklist", key_word + "☆");
            } else {
                SharedPrefManager.getInstance().putString("video_seeklist", SharedPrefManager.getInstance().getString("video_seeklist", "") + key_word + "☆");
            }
            SharedPrefManager.getInstance().commitPendingEditor();
        }
        ll_search_data.setVisibility(View.VISIBLE);
        ll_search_home.setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        //自定义数据
        params.put("column", "总搜索量");
        // Reads the box that was just set to key_word, so the logged title matches the request.
        params.put("search_title", et_search.getText().toString());
        AnalyticsUtils.logEventWithParams(this, "search_click", params);
        searchKeyword();
    }

    /**
     * Falls back to the trimmed hint when the box is empty or holds only spaces, and shows a toast
     * without searching when the hint is empty too.
     */
    private void onClickSearch() {
        String key = "";
        key = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            String toast_content = et_search.getHint().toString().trim();
            if (!TextUtils.isEmpty(toast_content) && !TextUtils.equals("", toast_content)) {
                key = toast_content;
            } else {
                key_word = toast_content;
                ToastUtils.showShort(R.string.search_content_is_null_toast_hint);
                return;
            }
        }
        key_word = key;
        isfresh = false;
        page = 1;
        doSearch();
    }

    /**
     * Current results: a page 1 response replaces this list, and later pages extend it.
     */
    private List<BookListBean> listBook = new ArrayList<>();
    private BookScreenSearchAdapter bookScreenAdapter;
    private static final String TAG = "SearchActivity";

    private void searchKeyword() {//搜索关键字接口
        ContentApi.getInstance().searchKeyword("search_keyword", page + "", key_word, new DecodedStringCallback() {
            @Override
            public boolean onResult(String json, int smsCode, String msg, int errorcode, boolean isCache) {
                // Both indicators are stopped first, so a refresh or load-more spinner ends
                // whatever the outcome.
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                if (!TextUtils.isEmpty(json) && smsCode == 200) {
                    try {
                        // A parse failure is caught and leaves the shown results and page as they
                        // were.
                        SearchKeywordBean searchKeywordBean = new Gson().fromJson(json, SearchKeywordBean.class);
                        //查询成功
                        List<BookListBean> listBooks = searchKeywordBean.getList();
                        // Page 1 replaces the list and builds a new adapter. An empty page 1
                        // disables refresh and load more and shows the no-data panel with
                        // recommendations.
                        if (page == 1) {
                            listBook = listBooks;
                            if (searchKeywordBean.getList().size() > 0) {
                                smart_refresh.setEnableLoadMore(true);
                                smart_refresh.setEnableRefresh(true);
                                ll_no_data.setVisibility(View.GONE);
                                bookScreenAdapter = new BookScreenSearchAdapter(SearchActivity.this, listBook, true);
                                rv_community.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                                rv_community.setAdapter(bookScreenAdapter);
                                rv_community.setVisibility(View.VISIBLE);
                            } else {
                                rv_no_data.scrollToPosition(0);
                                smart_refresh.setEnableLoadMore(false);
                                smart_refresh.setEnableRefresh(false);
                                rv_community.setVisibility(View.GONE);
                                ll_no_data.setVisibility(View.VISIBLE);
                            }
                        } else {
                            ll_no_data.setVisibility(View.GONE);
                            if (bookScreenAdapter != null) {
                                // Later pages append to listBook, the list handed to the adapter
                                // on page 1, and then redraw; if no adapter exists yet, they are
                                // dropped.
                                listBook.addAll(listBooks);
                                bookScreenAdapter.notifyDataSetChanged();
                            }
                            smart_refresh.setEnableLoadMore(true);
                            smart_refresh.setEnableRefresh(true);
                            rv_community.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        //解析异常处理
                    }
                } else {
                    // A failed later page steps page back so that the next load more asks for it
                    // again. If page 3 fails, page becomes 2, and the next load more requests 3.
                    if (page > 1) page--;
                    //查询失败  提示用户
                    ToastHelper.showGoldToast(msg);
                }
                return false;
            }
        });
    }

    private void loadAd() {//加载幕布广告
        try {
            // Ad loading errors are logged and don't stop the screen.
            ReaderAdBannerUtils.getInstance().loadFullAd(this, fl_ad);
        } catch (Exception ex) {
            AppLogger.logWithTag(TAG, "loadAd Exception " + ex.getMessage());
        }
    }

    private void initNotData() {
        // Fetched once when the screen opens. The adapter is set only when sections come back;
        // otherwise the no-data list stays empty.
        ContentApi.getInstance().recommendSection("recommend_section", new DecodedStringCallback() {

            @Override
            public boolean onResult(String json, int smsCode, String msg, int errorcode, boolean isCache) {
                if (!TextUtils.isEmpty(json) && smsCode == 200) {
                    RecommendSectionBean recommendSectionBean = new Gson().fromJson(json, RecommendSectionBean.class);
                    recommendSectionBeans = recommendSectionBean.getList();
                    if (recommendSectionBeans.size() > 0) {
                        BookScreenSearchTJAdapter bookScreenTJAdapter = new BookScreenSearchTJAdapter(SearchActivity.this, recommendSectionBeans);
                        rv_no_data.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                        rv_no_data.setAdapter(bookScreenTJAdapter);
                    }
                }
                return false;
            }
        });
    }

    public static void startSearchActivity(Context activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.search_layout;
    }

    @Override
    protected void onDestroy() {
        // Removes the listener registered in initView from the shared event bus, so
        // HOT_WORD_TAPPED events stop reaching a destroyed screen.
        super.onDestroy();
        //注销事件监听
        AppEvents.eventBus.removeListener(listener);
    }

    /**
     * Same as the one-argument form but also passes searchHint, which initView uses as the hint
     * and the preset keyword.
     */
    public static void startSearchActivity(Context activity, String searchHint) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("searchHint", searchHint);
        activity.startActivity(intent);
    }
}
