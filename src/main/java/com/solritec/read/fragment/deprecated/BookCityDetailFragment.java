/*
 * Shows one column's sections as a paged list with pull to refresh and load more. onCreateView
 * reads the column id and title from the arguments, and setupViews configures the list and sends
 * the first sections request. Page 1 builds a fresh adapter, and later pages append to the list
 * handed to it. Once mCurrentPage passes mTotalPage, load more switches to the more-books request,
 * whose results are appended as extra sections. The two sex hint images store a sex value and hide
 * the hint.
 */
package com.solritec.read.fragment.deprecated;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.solritec.read.R;
import com.solritec.read.adapter.deprecated.BookCityOldAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.ColumnsBean;
import com.solritec.read.bean.MoreBookBean;
import com.solritec.read.bean.SectionsBean;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.solritec.read.utils.SexPreferenceManager;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 书城频道-分区详情
 */
@Deprecated
public class BookCityDetailFragment extends BaseFragment {
    private View mRoot;
    private SmartRefreshLayout mRefresh;
    private WrapRecyclerView mRecycler;
    private ConstraintLayout mSexHint;
    private ImageView mGirl;
    private ImageView mBoy;

    private BookCityOldAdapter mAdapter;
    private SectionsBean mSectionBean;
    /**
     * Page number for the next sections request: starts at 1, refresh resets it and load more
     * raises it.
     */
    private int mCurrentPage = 1;
    /**
     * Section page count from the latest non-empty sections response; stays -1 until one arrives.
     */
    private int mTotalPage = -1;

    /**
     * After page 1 this is the same list object passed to the adapter; later section pages and
     * more-books sections are appended to it before notifyDataSetChanged.
     */
    private List<SectionsBean.SectionListBean> mSectionList = new ArrayList<>();
    private String mChannelId;
    private String mChannelTitle;

    /** The system re-creates a restored page through this constructor. */
    public BookCityDetailFragment() {
    }

    /**
     * Column id and title are copied out of the bean into the arguments, and from there into the
     * fields used for every request and for the adapter.
     */
    public BookCityDetailFragment(ColumnsBean.ListBean bean) {
        Bundle args = new Bundle();
        args.putString("column_id", bean.getColumn_id());
        args.putString("name", bean.getName());
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mRoot) {
            // Precondition: the arguments must carry column_id and name; requireArguments throws
            // when no arguments are set.
            mChannelId = requireArguments().getString("column_id");
            mChannelTitle = requireArguments().getString("name");
            mRoot = inflater.inflate(R.layout.fragment_bookcity_detail, null);
            mRefresh = mRoot.findViewById(R.id.smart_refresh);
            mRecycler = mRoot.findViewById(R.id.rv_community);
            mSexHint = mRoot.findViewById(R.id.cl_un_select_sex_hint);
            mGirl = mRoot.findViewById(R.id.iv_un_select_sex_girl);
            mBoy = mRoot.findViewById(R.id.iv_un_select_sex_boy);
            setupViews();
            bindSexHintClicks();

        }


        return mRoot;
    }

    private void loadMoreBooks() {
        // Numbering restarts at 1 past the last section page. With 3 section pages, the load more
        // that raises mCurrentPage to 4 asks for more-books page 1, and the next asks for page 2.
        int page = mCurrentPage - mTotalPage;
        ContentApi.getInstance().moreBook("get_more_book", page + "", mChannelId, new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int errno, String errmsg, int status, boolean cache) {
                // Responses that arrive after the fragment has left its activity are ignored.
                if (getActivity() == null) return false;
                if (!TextUtils.isEmpty(result) && errno == 200) {
                    final MoreBookBean bean = new Gson().fromJson(result, MoreBookBean.class);
                    // An empty result adds nothing, and nothing is added before page 1 has built
                    // the adapter; each non-empty result becomes its own section at the end.
                    if (bean.getBook_list().size() > 0 && null != mAdapter) {
                        mSectionList.add(new SectionsBean.SectionListBean("更多好书", 1, bean.getBook_list()));
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    ToastHelper.showGoldToast(errmsg);
                }
                return false;
            }
        });
    }

    private void loadSections() {
        ContentApi.getInstance().sections("get_sections", mCurrentPage + "", mChannelId, new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int errno, String errmsg, int status, boolean cache) {
                if (getActivity() == null) return false;
                if (!TextUtils.isEmpty(result) && errno == 200) {
                    mSectionBean = new Gson().fromJson(result, SectionsBean.class);
                    // An empty section list shows the empty view on any page and leaves mTotalPage
                    // at its previous value.
                    if (mSectionBean.getSection_list().size() > 0) {
                        mRefresh.setVisibility(View.VISIBLE);
                        emptyLayout.hide();
                        mTotalPage = mSectionBean.getSection_total_page();
                        // Page 1, whether the first load or a refresh, replaces the layout
                        // manager, list and adapter outright; later pages append to the existing
                        // list.
                        if (mCurrentPage == 1) {
                            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
                            mRecycler.setLayoutManager(mLinearLayoutManager);
                            mSectionList = mSectionBean.getSection_list();
                            mAdapter = new BookCityOldAdapter(getActivity(), mSectionBean.getSection_list(), mChannelTitle, mChannelId);
                            mRecycler.setAdapter(mAdapter);
                        } else {
                            if (null != mAdapter) {
                                mSectionList.addAll(mSectionBean.getSection_list());
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        emptyLayout.show();
                    }
                } else {
                    emptyLayout.show();
                    ToastHelper.showGoldToast(errmsg);
                }
                return false;
            }
        });
    }

    private void setupViews() {
        mRecycler.setHasFixedSize(false);
        mRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final MyCustomItemAnimator itemAnimator = new MyCustomItemAnimator();
        mRecycler.setItemAnimator(itemAnimator);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setFocusableInTouchMode(false);
        // Retry from the empty view reloads sections at the current page number. The first request
        // is sent here, once per created root view.
        showEmptyView(mRefresh, v -> BookCityDetailFragment.this.onRetry(v));
        loadSections();

        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        mRefresh.setOnRefreshListener(layout -> BookCityDetailFragment.this.onRefresh(layout));
        mRefresh.setOnLoadMoreListener(layout -> BookCityDetailFragment.this.onLoadMore(layout));

    }


    private void bindSexHintClicks() {
        mGirl.setOnClickListener(view -> BookCityDetailFragment.this.onGirlSexClick(view));
        mBoy.setOnClickListener(view -> BookCityDetailFragment.this.onBoySexClick(view));
    }

    private void onRetry(View v) {
        loadSections();
    }

    private void onRefresh(RefreshLayout layout) {
        mCurrentPage = 1;
        loadSections();
        // The refresh indicator closes at once, not when the response arrives; setting page 1
        // first makes that response rebuild the adapter.
        layout.finishRefresh();
    }

    private void onLoadMore(RefreshLayout layout) {
        // The counter advances before the check. With mTotalPage 3, going from 2 to 3 loads
        // sections page 3, and going from 3 to 4 switches to more books.
        if (++mCurrentPage > mTotalPage) {
            //没有分区只有更多书籍
            loadMoreBooks();
        } else {
            loadSections();
        }
        layout.finishLoadMore();
    }

    private void onGirlSexClick(View view) {
        SexPreferenceManager sm = SexPreferenceManager.INSTANCE;
        // 2 is stored for girl and 1 for boy, matching the avatar choice in MIneFragment; save
        // follows the set, and only this page's hint is hidden.
        sm.setSex(2);
        sm.save();
        mSexHint.setVisibility(View.GONE);
    }

    private void onBoySexClick(View view) {
        SexPreferenceManager sm = SexPreferenceManager.INSTANCE;
        sm.setSex(1);
        sm.save();
        mSexHint.setVisibility(View.GONE);
    }
}
