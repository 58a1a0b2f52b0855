/*
 * Shows a paged list of more books for the book id passed to start(). initView reads that id from
 * the intent, wires pull-to-refresh and load-more, and creates the adapter. initData and both
 * gestures go through initDatas, which requests the current page from ContentApi. A successful
 * page-1 reply replaces the list, and a later page is appended. The page field and the adapter are
 * the state these methods share, and initDatas relies on book_id and likeMoreBookAdapter being set
 * by initView.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solritec.read.R;
import com.solritec.read.adapter.LikeMoreBookAdapter;
import com.solritec.read.bean.MoreBookBean;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class LikeMoreActivity extends BaseActivity {
    private WrapRecyclerView rv_community;
    private SmartRefreshLayout smart_refresh;
    /**
     * 1-based page number sent with each request. A refresh resets it to 1, load-more adds 1, and
     * a failed later-page request takes it back down.
     */
    private int page = 1;
    private LikeMoreBookAdapter likeMoreBookAdapter;
    private TextView tv_title;
    /**
     * Read from the "book_id" extra in initView and sent with every request.
     */
    private String book_id;


    /**
     * Bound to the img_close click. The view argument is not used.
     */
    private void closePage(View v) {
        finish();
    }


    /**
     * finishRefresh runs as soon as initDatas returns, so ending the refresh indicator does not
     * wait for the callback.
     */
    private void reloadFirstPage(RefreshLayout refreshLayout) {
        page = 1;
        initDatas();
        refreshLayout.finishRefresh();
    }

    /**
     * page is incremented before the request is sent, so initDatas asks for the next page. A
     * failed response moves page back; an empty one leaves page advanced.
     */
    private void loadNextPage(RefreshLayout refreshLayout) {
        page++;
        initDatas();
        refreshLayout.finishLoadMore();
    }


    private void initDatas() {
        // Captured so the callback decides between replace, append and rollback by the page it
        // asked for. If load-more sends page 3 and a refresh then resets page to 1 before the
        // reply, that reply still appends, because requestPage is 3.
        final int requestPage = page;
        // The page goes out as a decimal string, e.g. 2 becomes "2". The first argument names the
        // API action.
        ContentApi.getInstance().moreBook("get_more_book", page + "", book_id, new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int code, String desc, int cur_time, boolean isCache) {
                // A reply counts as a success only when the body is non-empty and the code is 200.
                // Anything else goes to the else branch.
                if (!TextUtils.isEmpty(result) && code == 200) try {
                    MoreBookBean communityBean = new Gson().fromJson(result, MoreBookBean.class);

                    // The page is the one captured when the request was sent.
                    if (requestPage == 1) {
                        // A non-empty list replaces the adapter's rows. An empty one leaves the
                        // current rows shown.
                        if (communityBean.getBook_list().size() > 0 && communityBean != null && communityBean.getBook_list().size() > 0) {
                            likeMoreBookAdapter.setBooks(communityBean.getBook_list());
                        }

                    } else {
                        // Later pages are added after the rows already loaded, and an empty page
                        // adds nothing.
                        if (communityBean.getBook_list().size() > 0 && communityBean != null && communityBean.getBook_list().size() > 0) {
                            likeMoreBookAdapter.addBooks(communityBean.getBook_list());
                        }

                    }
                } catch (Exception e) {
                } else {
                    // Rolls back only for a later page, and only if page has not moved since the
                    // send. A failed page-3 request while page is still 3 sets it to 2, so the
                    // next load-more asks for 3 again. If a refresh has reset page to 1 in the
                    // meantime, it is left alone.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                    // The server's description text is what the user sees on failure.
                    ToastHelper.showGoldToast(desc);

                }
                return false;
            }
        });
    }

    /**
     * Entry point. The id is stored under the same "book_id" key that initView reads.
     */
    public static void start(Context context, String book_id) {
        Intent intent = new Intent(context, LikeMoreActivity.class);
        intent.putExtra("book_id", book_id);

        context.startActivity(intent);
    }


    /**
     * Loads with the current page, which is 1 on a new instance.
     */
    @Override
    public void initData() {
        initDatas();
    }

    @Override
    public void initView() {
        initStatusBar();
        smart_refresh = findViewById(R.id.smart_refresh);
        rv_community = findViewById(R.id.rv_community);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("更多书籍");
        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(WrapRecyclerView.OVER_SCROLL_NEVER);

        MyCustomItemAnimator mItemAnimator = new MyCustomItemAnimator();
        rv_community.setItemAnimator(mItemAnimator);


        findViewById(R.id.img_close).setOnClickListener(v -> closePage(v));
        // Must be read before any initDatas call, since each request sends it.
        book_id = getIntent().getStringExtra("book_id");

        // Both overrides only call super, so this listener adds no behavior.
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

        // Refresh and load-more work only if the layout contains smart_refresh.
        if (smart_refresh != null) {
            smart_refresh.setOnRefreshListener(refreshLayout -> reloadFirstPage(refreshLayout));
            smart_refresh.setOnLoadMoreListener(refreshLayout -> loadNextPage(refreshLayout));
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        rv_community.setLayoutManager(layoutManager);
        // The initDatas callback writes into this adapter.
        likeMoreBookAdapter = new LikeMoreBookAdapter(this);
        rv_community.setAdapter(likeMoreBookAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.like_more_list_layout;
    }


}
