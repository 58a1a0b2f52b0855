/*
 * Builds the old book city screen. It fetches the column list once, when the root view is first
 * built, then fills a horizontal tab strip and a ViewPager with one BookCityDetailFragment per
 * column. Tab selection, the current page and the search hint are kept in step: a tab click moves
 * the pager, and a page change selects the tab, logs an analytics event and swaps the hint.
 * Tapping the search bar opens the search screen with the current hint text.
 */
package com.solritec.read.fragment.deprecated;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.acitivity.SearchActivity;
import com.solritec.read.adapter.TabAdapter;
import com.solritec.read.adapter.deprecated.BookCityTabOldAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.ColumnsBean;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 书城频道-旧版
 */
@Deprecated
public class BookCityOldFragment extends BaseFragment {
    private View mRoot;
    private LinearLayout mSearchLayout;
    private TextView mSearchHint;
    private WrapRecyclerView mRecycler;
    private ViewPager mViewPager;
    private BookCityTabOldAdapter mAdapter;
    /**
     * Columns from the last non-empty response; pager page i and tab i both refer to entry i.
     */
    private List<ColumnsBean.ListBean> mColumnList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == mRoot) {
            mRoot = inflater.inflate(R.layout.fragment_bookcity_old, null);
            mSearchLayout = mRoot.findViewById(R.id.ll_search);
            mSearchHint = mRoot.findViewById(R.id.search_hint);
            mRecycler = mRoot.findViewById(R.id.rv_community_sex);
            mViewPager = mRoot.findViewById(R.id.viewPage);

            //set view click
            setupListeners();

        }
        return mRoot;
    }

    /**
     * Runs once per created root view, through setupListeners.
     */
    private void loadColumns() {
        ContentApi.getInstance().columns("get_home_columns", new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int errno, String errmsg, int status, boolean cache) {
                if (getActivity() == null) return false;
                if (!TextUtils.isEmpty(result) && errno == 200) {
                    final ColumnsBean bean = new Gson().fromJson(result, ColumnsBean.class);
                    // An empty column list leaves the screen without tabs or pages. The first
                    // column counts as the one shown first: it is logged as a column click and
                    // supplies the search hint.
                    if (bean.getList().size() > 0) {
                        mColumnList = bean.getList();
                        Map<String, String> params = new HashMap<>();
                        params.put("column", "频道总点击量");
                        params.put("name", mColumnList.get(0).getName());
                        AnalyticsUtils.logEventWithParams(getActivity(), "column_click", params);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        mAdapter = new BookCityTabOldAdapter(getActivity(), mColumnList);
                        mRecycler.setLayoutManager(linearLayoutManager);
                        mRecycler.setAdapter(mAdapter);

                        // The listener captures this response's bean, so tab positions index the
                        // same column list the pager is built from.
                        mAdapter.setOnTabSelectListener(pos -> {
                            BookCityOldFragment.this.onTabClick(bean, pos);
                        });

                        // The hint and AppUtils.channelName change only when the first column has
                        // non-empty default text; otherwise the previous hint stays.
                        if (!TextUtils.isEmpty(bean.getList().get(0).getSearch_default_text())) {
                            mSearchHint.setText(bean.getList().get(0).getSearch_default_text());
                            AppUtils.channelName = bean.getList().get(0).getSearch_default_text();
                        }
                        //set pager adapter
                        setupViewPager();
                    }
                } else {
                    ToastHelper.showGoldToast(errmsg);
                }
                return false;
            }
        });
    }

    /**
     * Moving to another page also fires onPageSelected, which sets the hint again, selects the tab
     * and logs book_type_click; clicking the tab already shown only sets the hint.
     */
    private void onTabClick(ColumnsBean bean, int position) {
        mSearchHint.setText(bean.getList().get(position).getSearch_default_text());
        mViewPager.setCurrentItem(position);
    }

    private void setupViewPager() {
        TabAdapter pagerAdapter = new TabAdapter(getChildFragmentManager());
        for (ColumnsBean.ListBean bean : mColumnList) {
            // One detail page per column, in list order, each built from that column's id and
            // name.
            pagerAdapter.addFragment(new BookCityDetailFragment(bean));
        }

        mViewPager.setAdapter(pagerAdapter);
        // A limit equal to the column count keeps every page in range of any current page, so all
        // detail pages are created and send their first sections request right after the adapter
        // is set, and none is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(mColumnList.size());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mAdapter != null) {
                    mAdapter.setSelectedPosition(i);
                }
                // Each selected page logs its column's name as the source of a book_type_click
                // event.
                Map<String, String> params = new HashMap<>();
                params.put("column", "总量");
                params.put("source", mColumnList.get(i).getName());
                AnalyticsUtils.logEventWithParams(getActivity(), "book_type_click", params);
                mSearchHint.setText(mColumnList.get(i).getSearch_default_text());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void setupListeners() {
        mSearchLayout.setOnClickListener(v -> BookCityOldFragment.this.onSearchClick(v));
        loadColumns();
    }

    /**
     * 搜索
     */
    private void onSearchClick(View v) {
        // The search screen receives the hint currently shown, so it follows the last selected
        // column.
        SearchActivity.startSearchActivity(getActivity(), mSearchHint.getText().toString());
    }

}
