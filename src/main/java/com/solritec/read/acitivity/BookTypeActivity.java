/*
 * Shows a paged list of books that can be filtered by category, sort order and status, with the
 * options passed in through the launching Intent. Each change of category, sort or status, and
 * each pull-to-refresh, enables load-more, resets page to 1 and calls initBookFilter.
 * initBookFilter queries the content API with the selected category names, the title, sort and
 * status. Load-more raises page before the same call. The response replaces the list on page 1 or
 * is appended on later pages, and a failed request rolls page back. The category grid is clipped
 * to two lines until the more icon expands it.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solritec.read.R;
import com.solritec.read.adapter.BookScreenAdapter;
import com.solritec.read.adapter.ScreenItemAdapter;
import com.solritec.read.adapter.SortAdapter;
import com.solritec.read.adapter.StatusAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.AssociationCatBean;
import com.solritec.read.bean.BookFilterBean;
import com.solritec.read.bean.BookListBean;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.solritec.read.utils.ToastHelper;
import com.solritec.read.widget.FlexboxLayoutManagerCustom;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类筛选
 */
public class BookTypeActivity extends BaseActivity {

    private WrapRecyclerView rey_sort, rey_screen, rey_status, rv_community;
    private TextView tv_name;
    private ImageView img_close, ivMore;
    private SmartRefreshLayout smart_refresh;
    /**
     * One-based page index sent with every filter request; selection changes and refresh set it
     * back to 1.
     */
    private int page = 1;
    private StatusAdapter statusAdapter;
    private SortAdapter sortAdapter;
    private List<AssociationCatBean.AssociationCatListBean> mAssociationCatList = new ArrayList<>();//筛选数据
    private List<AssociationCatBean.SortBean> sortBeanList = new ArrayList<>();//排序
    private List<AssociationCatBean.StatusBean> statusBeanList = new ArrayList<>();//文章状态
    /**
     * Sent as-is in each request; initView replaces them with the first sort and status values
     * when those lists are non-empty.
     */
    private String status = "", sort = "";
    private BookScreenAdapter bookScreenAdapter;
    /**
     * Starts empty and is handed to BookScreenAdapter; each successful response reassigns it to
     * that page's list.
     */
    private List<BookListBean> listBook = new ArrayList<>();
    private String title;//标题
    private String sexName;
    private FlexboxLayoutManagerCustom flexboxLayoutManager;
    private ScreenItemAdapter screenItemAdapter;
    /**
     * Tracks whether the category grid is expanded; it starts false to match the two-line limit
     * set in initScreen.
     */
    private boolean isShowMoreLabel = false;

    /**
     * The chosen category is not stored here: initBookFilter reads the current selection from
     * screenItemAdapter, so only the paging reset is needed.
     */
    private void onCatSelected(int position, AssociationCatBean.AssociationCatListBean item) {
        smart_refresh.setEnableLoadMore(true);
        page = 1;
        initBookFilter();
    }

    private void onSortSelected(int position) {
        // Stores the val of the tapped sort entry so that every later page request, including
        // load-more, uses the same order.
        this.sort = sortBeanList.get(position).getVal();
        smart_refresh.setEnableLoadMore(true);
        page = 1;
        initBookFilter();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onStatusSelected(int position) {
        // Stores the val of the tapped status entry, which is then sent with each following
        // request until another status is picked.
        this.status = statusBeanList.get(position).getVal();
        smart_refresh.setEnableLoadMore(true);
        page = 1;
        initBookFilter();
    }

    private void initBookFilter() {
        // Category filter sent to the server, taken from the adapter's current selection at
        // request time, so each page follows the chips as they stand now.
        String catIds = screenItemAdapter.getSelectedNames();

        ContentApi.getInstance().bookCategoryFilter("get_book_filter", page + "", catIds, title, sort, status, new DecodedStringCallback() {
            @Override
            public boolean onResult(String data, int code, String errorMsg, int errorCode, boolean isCache) {
                // Success needs both a non-empty body and code 200; anything else is handled as a
                // failure in the else branch below.
                if (!TextUtils.isEmpty(data) && code == 200) {
                    Gson gson = new Gson();
                    BookFilterBean bookFilterBean = gson.fromJson(data, BookFilterBean.class);
                    listBook = bookFilterBean.getList();
                    // On the first page the result replaces the list, and an empty result shows
                    // the empty state instead of keeping stale rows.
                    if (page == 1) {
                        if (listBook != null && listBook.size() > 0) {
                            bookScreenAdapter.replaceBooks(listBook);
                            emptyLayout.showContent();
                        } else {
                            emptyLayout.showEmpty();
                        }
                    } else {
                        if (listBook != null && listBook.size() > 0) {
                            bookScreenAdapter.appendBooks(bookFilterBean.getList());
                        } else {
                            ToastUtils.showShort(R.string.no_data_toast_hint);
                            smart_refresh.setEnableLoadMore(false);
                        }
                    }
                } else {
                    // Undoes the increment made in onLoadMore so the same page is asked for again,
                    // e.g. a failing page 3 leaves page at 2, and the next load-more retries page
                    // 3.
                    if (page > 1) page--;
                    ToastHelper.showGoldToast(errorMsg);
                }
                return false;
            }
        });

    }

    /**
     * 构造数据
     */
    private void initScreen() {
        // Prepends an "all" entry with id "0", already checked, to the category list received from
        // the Intent, so that list starts with that entry selected.
        mAssociationCatList.add(0, new AssociationCatBean.AssociationCatListBean("全部", "0", true));
        flexboxLayoutManager = new FlexboxLayoutManagerCustom(this);
        // The grid is clipped to two rows by default; onClick on iv_more lifts or restores this
        // limit.
        flexboxLayoutManager.setLineLimit(2);
        rey_screen.setLayoutManager(flexboxLayoutManager);
        screenItemAdapter = new ScreenItemAdapter(this, mAssociationCatList);
        rey_screen.setAdapter(screenItemAdapter);
        // The first request is sent once the category adapter exists, since initBookFilter reads
        // the selection from it.
        initBookFilter();

        screenItemAdapter.setOnItemSelectedListener(this::onCatSelected);
    }

    /**
     * The lists are put in as Serializable, so their runtime types must be serializable; the extra
     * keys must match those read in initView, and type_user is stored as "title".
     */
    public static void startBookTypeActivity(Context context, List<AssociationCatBean.AssociationCatListBean> list, List<AssociationCatBean.SortBean> sortBeanList, List<AssociationCatBean.StatusBean> statusBeanList, String sex_name, String type_user) {
        Intent intent = new Intent(context, BookTypeActivity.class);
        intent.putExtra("catList", (Serializable) list);
        intent.putExtra("sortBeanList", (Serializable) sortBeanList);
        intent.putExtra("statusBeanList", (Serializable) statusBeanList);
        intent.putExtra("sexName", sex_name);
        intent.putExtra("title", type_user);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        smart_refresh = findViewById(R.id.smart_refresh);
        rv_community = findViewById(R.id.rv_community);
        rey_screen = findViewById(R.id.rey_screen);
        ivMore = findViewById(R.id.iv_more);
        rey_sort = findViewById(R.id.rey_sort);
        rey_status = findViewById(R.id.rey_status);
        tv_name = findViewById(R.id.tv_name);
        img_close = findViewById(R.id.img_close);


        ivMore.setOnClickListener(this);

        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_community.setItemAnimator(new MyCustomItemAnimator());
        mAssociationCatList = (List<AssociationCatBean.AssociationCatListBean>) getIntent().getSerializableExtra("catList");
        sortBeanList = (List<AssociationCatBean.SortBean>) getIntent().getSerializableExtra("sortBeanList");
        statusBeanList = (List<AssociationCatBean.StatusBean>) getIntent().getSerializableExtra("statusBeanList");
        sexName = getIntent().getStringExtra("sexName");
        title = getIntent().getStringExtra("title");
        // A missing title becomes "" so that the request and BookScreenAdapter never receive null
        // for it.
        if (!TextUtils.isEmpty(title)) {
            tv_name.setText(title);
        } else {
            title = "";
        }
        if (statusBeanList != null && statusBeanList.size() > 0) {
            status = statusBeanList.get(0).getVal();
        }
        if (sortBeanList != null && sortBeanList.size() > 0) {
            sort = sortBeanList.get(0).getVal();
        }
        // Sets up the empty/content switcher on smart_refresh that initBookFilter later drives
        // with showEmpty and showContent.
        showEmptyLayout(smart_refresh, null);
        // Must run after the Intent extras are read, because initScreen builds the category grid
        // from mAssociationCatList and sends the first request.
        initScreen();
        rv_community.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
            public void onRefresh(RefreshLayout refreshLayout) {
                smart_refresh.setEnableLoadMore(true);
                page = 1;
                initBookFilter();
                // The refresh indicator is closed at once instead of waiting for the response; the
                // result arrives later through the callback.
                refreshLayout.finishRefresh();
            }
        });
        //上拉加载
        smart_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Page is raised before the request and is rolled back if the request fails.
                page = page + 1;
                initBookFilter();
                // As with refresh, the load-more indicator is closed without waiting for the
                // request to finish.
                refreshLayout.finishLoadMore();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rey_sort.setLayoutManager(layoutManager);
        // The launcher must pass at least one sort entry; the first is shown checked, matching the
        // default sort chosen above. The same holds for status below.
        sortBeanList.get(0).setCheck(true);
        sortAdapter = new SortAdapter(this, sortBeanList);
        rey_sort.setAdapter(sortAdapter);

        sortAdapter.setOnSortSelectedListener(this::onSortSelected);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rey_status.setLayoutManager(layoutManager1);
        statusBeanList.get(0).setCheck(true);
        statusAdapter = new StatusAdapter(this, statusBeanList);
        rey_status.setAdapter(statusAdapter);
        img_close.setOnClickListener(this::onCloseClick);
        statusAdapter.setOnStatusSelectedListener(this::onStatusSelected);

        rv_community.setLayoutManager(new LinearLayoutManager(this));
        // The displayed name comes from tv_name, so it is only set when a non-empty title was
        // passed in.
        bookScreenAdapter = new BookScreenAdapter(this, true, listBook, sexName, tv_name.getText().toString(), title);
        rv_community.setAdapter(bookScreenAdapter);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_more) {
            // Each tap flips the state: when expanded, the arrow turns 180 degrees and the line
            // limit is cleared; when collapsed, both go back to the defaults.
            isShowMoreLabel = !isShowMoreLabel;
            if (isShowMoreLabel) {
                //显示更多
                ivMore.setRotation(180f);
                flexboxLayoutManager.clearLineLimit();
            } else {
                ivMore.setRotation(0);
                flexboxLayoutManager.setLineLimit(2);
            }
            // Forces the grid to lay out again so the new line limit takes effect right away.
            screenItemAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bool_type_layout;
    }

}
