/*
 * Shows the books of one section that arrives as a serialized SectionsBean.SectionListBean under
 * the intent key "bean", with a title bar, close and search buttons and pull-to-refresh. initView
 * reads the section, sets the title, configures the RecyclerView and puts an EmptyLayout over it
 * in its loading state. initData hides that placeholder and attaches a BookScreenAdapter when the
 * section has books. initData uses rv_community, emptyLayout and bean, which initView assigns, so
 * initView must run first. A pull-to-refresh runs initData again on the same bean, and load-more
 * is switched off.
 */
package com.solritec.read.acitivity.deprecated;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.acitivity.SearchActivity;
import com.solritec.read.adapter.BookScreenAdapter;
import com.solritec.read.bean.SectionsBean;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.aldano.library.widget.EmptyLayout;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

@Deprecated
public class HotListOldActivity extends BaseActivity {

    private WrapRecyclerView rv_community;
    private ImageView img_close,img_search;
    private SmartRefreshLayout smart_refresh;
    private EmptyLayout emptyLayout;
    /**
     * Read from the intent in initView; it is null when the "bean" extra is missing, and then the
     * title keeps its layout text and no adapter is attached.
     */
    private SectionsBean.SectionListBean bean;

    private BookScreenAdapter bookScreenAdapter;
    private TextView tv_title;
    @Override
    public void initData() {
        // Hides the loading state that initView started, even when there are no books to show.
        emptyLayout.hide();
        // A new layout manager is created on every call, because the refresh listener calls
        // initData again.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_community.setLayoutManager(layoutManager);
        // An adapter is built only when the section has at least one book; otherwise the list
        // keeps whatever adapter it already had, which is none on the first call.
        if(bean!=null&&bean.getBook_list().size()>0){
                bookScreenAdapter = new BookScreenAdapter(this, bean.getBook_list());
                rv_community.setAdapter(bookScreenAdapter);


        }
    }

    @Override
    public void initView() {
        initStatusBar();

        smart_refresh = findViewById(R.id.smart_refresh);

        rv_community = findViewById(R.id.rv_community);
        img_close = findViewById(R.id.img_close);
        img_search=findViewById(R.id.img_search);
        tv_title=findViewById(R.id.tv_title);
        img_close.setOnClickListener(this);
        img_search.setOnClickListener(this);

        // The cast matches the type that startHotListActivity puts under the same "bean" key.
        bean= (SectionsBean.SectionListBean) getIntent().getSerializableExtra("bean");
        // An empty or missing name leaves the title text from the layout.
        if(bean!=null&&!TextUtils.isEmpty(bean.getName()))
        tv_title.setText(bean.getName());
        rv_community.setHasFixedSize(false);
        rv_community.setOverScrollMode(View.OVER_SCROLL_NEVER);
        rv_community.setItemAnimator(new MyCustomItemAnimator());

        // The EmptyLayout wraps rv_community and starts in loading mode until initData hides it.
        emptyLayout=new EmptyLayout(this,rv_community);
        emptyLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        emptyLayout.showLoading();
        emptyLayout.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry only shows the loading state again; nothing here reloads data.
                emptyLayout.showLoading();
            }
        });
        emptyLayout.setEmptyMessage("暂无数据");
        rv_community.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //当状态改变时触发
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            //当recyclerView正在滚动的时候触发

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });
        // Load-more is off because the whole list comes from the intent at once.
        smart_refresh.setEnableLoadMore(false);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
              // Rebuilds the adapter from the same bean, so a refresh shows no new data, and the
              // refresh indicator is finished at once.
              initData();
             refreshlayout.finishRefresh();
            }
        });


    }

    @Override
    public void onClick(View view) {
        // The base class handles the click first; only the close and search ids are handled here.
        super.onClick(view);
        switch (view.getId()){
            case R.id.img_close:
                finish();
                break;
            case R.id.img_search:
                SearchActivity.startSearchActivity(this);
                break;
        }
    }

    /**
     * Serializes the section into the "bean" extra that initView reads back.
     */
    public static void startHotListActivity(Context context, SectionsBean.SectionListBean bean) {
        Intent mIntent = new Intent(context, HotListOldActivity.class);
        mIntent.putExtra("bean",bean);
        context.startActivity(mIntent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        // This layout must provide smart_refresh, rv_community, img_close, img_search and
        // tv_title, which initView looks up.
        return R.layout.hot_list_layout_old;
    }
}
