/*
 * Shows a titled list of books that is passed in complete through the launching Intent, with no
 * network request. initView reads the list and title from the extras. initData then shows them
 * through BookCityGuessLikeAdapter, so initView must run first for rv_community and listData to be
 * set.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solritec.read.R;
import com.solritec.read.adapter.BookCityGuessLikeAdapter;
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotListActivity extends BaseActivity {

    private TextView tv_title;
    private WrapRecyclerView rv_community;
    private List<BookCityDetailBean> listData = new ArrayList<>();
    private String title;//标题
    private BookCityGuessLikeAdapter bookScreenAdapter;


    private void onCloseClick(View view) {
        finish();
    }

    /**
     * The list is put in as Serializable, so its runtime type must be serializable; the "list" and
     * "title" keys must match those read in initView.
     */
    public static void start(Context context, List<BookCityDetailBean> dataList, String title) {
        Intent intent = new Intent(context, HotListActivity.class);
        intent.putExtra("list", (Serializable) dataList);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_community.setLayoutManager(layoutManager);
        // A null or empty list leaves the RecyclerView without an adapter, so nothing is shown.
        if (listData != null && listData.size() > 0) {
            bookScreenAdapter = new BookCityGuessLikeAdapter(this);
            bookScreenAdapter.setBooks(listData);
            rv_community.setAdapter(bookScreenAdapter);
        }
    }

    @Override
    public void initView() {
        initStatusBar();
        rv_community = findViewById(R.id.rv_community);
        tv_title = findViewById(R.id.tv_title);

        // Replaces the initial empty list with the Intent extra, which can be null if the launcher
        // did not set it.
        listData = (List<BookCityDetailBean>) getIntent().getSerializableExtra("list");
        title = getIntent().getStringExtra("title");
        // The header keeps its layout text when no title is passed.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_community.setItemAnimator(new MyCustomItemAnimator());

        findViewById(R.id.img_close).setOnClickListener(this::onCloseClick);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.hot_list_layout;
    }
}
