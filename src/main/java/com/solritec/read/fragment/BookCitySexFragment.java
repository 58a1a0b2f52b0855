/*
 * Builds one gender channel page of the book city from three separate requests: a hot-serial and
 * finished-books section, a category section, and a paged guess-you-like list. Each response is
 * parsed with Gson into a bean and bound into its own block, and the block's layout is hidden when
 * its list is empty. The base-class callbacks must run in this order: initParams finds views and
 * reads the channel key, initView creates the adapters, and initData attaches listeners. Each of
 * these uses what the one before it set. A full reload goes through initListener, which resets
 * paging state and fires all three requests. Pull-to-refresh and the retry view both call it,
 * while load-more only advances the guess-you-like page.
 */
package com.solritec.read.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solritec.read.R;
import com.solritec.read.acitivity.HotListActivity;
import com.solritec.read.adapter.BookCityGuessLikeAdapter;
import com.solritec.read.adapter.BookCityHotAndFinishAdapter;
import com.solritec.read.adapter.CategorySelectionAdapter;
import com.solritec.read.adapter.CategorySelectionTopLabelAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.bean.CategorySectionBean;
import com.solritec.read.bean.CityHotAndFinishBean;
import com.solritec.read.bean.GuessLikeSectionBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.aldano.library.base.BaseSimpleFragment;
import com.aldano.library.core.event.EventManager;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 书城-分性别频道
 */
public class BookCitySexFragment extends BaseSimpleFragment {
    private static final String TAG = "BookCitySexFragment";
    /**
     * Channel key sent with every section request. It comes from the arguments and is fixed for the
     * lifetime of this instance.
     */
    private int sex;
    private SmartRefreshLayout refreshLayout;
    // 热门连载
    private LinearLayout hotSerialLayout;
    private TextView hotTitle;
    private TextView hotMore;
    private WrapRecyclerView hotRecycler;
    private BookCityHotAndFinishAdapter hotAdapter;
    private TextView hotRefresh;
    /**
     * Last parsed hot/finished response, kept whole so the More buttons open the full lists, while
     * hotList and finishList hold only the trimmed slices that the swap buttons page through.
     */
    private CityHotAndFinishBean hotAndFinishData;
    private List<BookCityDetailBean> hotList;
    // 完本精选
    private LinearLayout finishLayout;
    private TextView finishTitle;
    private TextView finishMore;
    private WrapRecyclerView finishRecycler;
    private BookCityHotAndFinishAdapter finishAdapter;
    private TextView finishRefresh;
    private List<BookCityDetailBean> finishList;
    // 分类精选
    private LinearLayout categoryLayout;
    private TextView categoryTitle;
    private TextView categoryMore;
    private WrapRecyclerView labelRecycler;
    private CategorySelectionTopLabelAdapter labelAdapter;
    private WrapRecyclerView contentRecycler;
    private CategorySelectionAdapter contentAdapter;
    private TextView categoryRefresh;
    /**
     * Last parsed category response. onCategorySelected indexes into its list, so it must be set
     * before a label can be picked.
     */
    private CategorySectionBean categoryData;
    // 猜你喜欢
    private LinearLayout guessLikeLayout;
    private TextView guessLikeTitle;
    private WrapRecyclerView guessLikeRecycler;
    private BookCityGuessLikeAdapter guessLikeAdapter;

    /**
     * Guess-you-like page number, starting at 1. It is incremented before a load-more request and
     * rolled back if that request fails, so it always names the last page actually loaded.
     */
    private int page = 1;
    /**
     * Index of the 8-book window of hotList now shown, not an item offset: window n covers items
     * 8n to 8n+7. finishIndex works the same way for finishList.
     */
    private int hotIndex = 0;
    private int finishIndex = 0;
    /**
     * Position of the selected category in categoryData's list. It survives reloads and is clamped
     * in bindCategory.
     */
    private int categoryIndex = 0; // 类别

    /** The system re-creates a restored page through this constructor. */
    public BookCitySexFragment() {
    }

    /**
     * The channel key travels in the arguments bundle rather than a field, so a page the system
     * re-creates through the empty constructor still finds it in initParams.
     */
    public BookCitySexFragment(int sex) {
        Bundle args = new Bundle();
        args.putInt("sex", sex);
        setArguments(args);
    }

    /**
     * 加载分类精选数据
     */
    private void loadCategory() {
        ContentApi.getInstance().categorySection("getSerialsAndFinish", this.sex,
            new DecodedStringCallback() {
                @Override
                public boolean onResult(String data, int code, String msg, int extra, boolean flag) {
                    // All three loaders call finishRefresh and showContent on every response, so
                    // the first one to return ends the pull-to-refresh animation and reveals the
                    // content, whether or not it succeeded.
                    refreshLayout.finishRefresh();
                    emptyLayout.showContent();
                    // Only a 200 with a non-empty body is parsed and bound. A 200 with empty data
                    // changes nothing, and any other code just shows the server message while the
                    // block keeps its previous content.
                    if(!TextUtils.isEmpty(data) && code == 200) {
                        categoryData = new Gson().fromJson(data,CategorySectionBean.class);
                        bindCategory();
                    } else if(code != 200) {
                        ToastUtils.showShort(msg);
                    }
                    return false;
                }
            });
    }

    /**
     * 加载猜你喜欢数据
     */
    private void loadGuessLike(boolean isFirst) {
        // The request sends the current page field, so callers set page first: initListener resets
        // it to 1 and onLoadMore increments it.
        ContentApi.getInstance().guessLikeSection("getGuessLikeSection", this.page, this.sex,
            new DecodedStringCallback() {
                @Override
                public boolean onResult(String data, int code, String msg, int extra, boolean flag) {
                    refreshLayout.finishRefresh();
                    // finishLoadMore is needed only here, because this is the only request that
                    // load-more triggers.
                    refreshLayout.finishLoadMore();
                    emptyLayout.showContent();
                    if(!TextUtils.isEmpty(data) && code == 200) {
                        GuessLikeSectionBean bean = new Gson().fromJson(data,GuessLikeSectionBean.class);
                        // The first page replaces the adapter's books and later pages are
                        // appended, so isFirst must match whether page is 1.
                        if(isFirst) {
                            bindGuessLike(bean);
                        } else {
                            appendGuessLike(bean);
                        }
                    } else if(code != 200) {
                        if(!isFirst) {
                            // Undoes the increment from onLoadMore so the next pull retries the
                            // same page. For example, page 3 fails, page goes back to 2, and the
                            // next pull asks for 3 again.
                            page--;
                        }
                        ToastUtils.showShort(msg);
                    }
                    return false;
                }
            });
    }

    /**
     * 加载热门连载&完本精选数据
     */
    private void loadHotAndFinish() {
        ContentApi.getInstance().sexSection("getSerialsAndFinish", this.sex,
                new DecodedStringCallback() {
                    @Override
                    public boolean onResult(String data, int code, String msg, int extra, boolean flag) {
                        refreshLayout.finishRefresh();
                        emptyLayout.showContent();
                        if(!TextUtils.isEmpty(data) && code == 200) {
                            hotAndFinishData = new Gson().fromJson(data,CityHotAndFinishBean.class);
                            bindHotAndFinish();
                        } else if(code != 200) {
                            ToastUtils.showShort(msg);
                        }
                        return false;
                    }
                });
    }

    /**
     * 分类精选
     */
    private void bindCategory() {
        // Each list entry is one category: every entry feeds the label row, while only the entry
        // at categoryIndex supplies the book grid.
        if(categoryData.getList() != null && categoryData.getList().size() > 0) {
            categoryLayout.setVisibility(View.VISIBLE);
            categoryTitle.setText(categoryData.getTitle());
            labelAdapter.setItems(categoryData.getList());
            // Clamps a selection left over from a longer list. For example, index 3 after a reload
            // that returns 2 categories falls back to 0.
            if(categoryIndex >= categoryData.getList().size()) {
                categoryIndex = 0;
            }
            contentAdapter.replaceBooks(categoryData.getList().get(categoryIndex).getBook_list());
        } else {
            categoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 猜你喜欢
     */
    private void bindGuessLike(GuessLikeSectionBean bean) {
        if(bean.getList() != null && bean.getList().size() > 0) {
            guessLikeLayout.setVisibility(View.VISIBLE);
            guessLikeTitle.setText(bean.getTitle());
            guessLikeAdapter.setBooks(bean.getList());
        } else {
            guessLikeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 热门连载+完本精选
     */
    private void bindHotAndFinish() {
        // 热门连载
        if(hotAndFinishData != null && hotAndFinishData.getHot().getList().size() >= 8) {
            // A section is shown only with at least one full window of 8 books, because the swap
            // button always displays exactly 8. With fewer, the block stays hidden.
            hotSerialLayout.setVisibility(View.VISIBLE);
            hotTitle.setText(hotAndFinishData.getHot().getTitle());
            // Drops the tail that cannot fill a window so every window has exactly 8 books. For
            // example, 19 books give pageSize 2, hotList keeps items 0 to 15, and the first window
            // shows 0 to 7.
            int pageSize = hotAndFinishData.getHot().getList().size() / 8;
            hotList = hotAndFinishData.getHot().getList().subList(0,8 * pageSize);
            // A new response always starts again from the first window.
            hotIndex = 0;
            hotAdapter.setBooks(hotList.subList(hotIndex,hotIndex + 8));
        } else {
            hotSerialLayout.setVisibility(View.GONE);
        }

        // 完本精选
        if(hotAndFinishData != null && hotAndFinishData.getEnd().getList().size() >= 8) {
            finishLayout.setVisibility(View.VISIBLE);
            finishTitle.setText(hotAndFinishData.getEnd().getTitle());
            // Same trimming as the hot section, applied to finishList with finishIndex.
            int pageSize = hotAndFinishData.getEnd().getList().size() / 8;
            finishList = hotAndFinishData.getEnd().getList().subList(0,8 * pageSize);
            finishIndex = 0;
            finishAdapter.setBooks(finishList.subList(finishIndex,finishIndex + 8));
        } else {
            finishLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The retry view reloads every section exactly as pull-to-refresh does.
     */
    private void onRetryClick(View v) {
       initListener();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout layout) {
        initListener();
    }

    /**
     * 加载更多
     */
    private void onLoadMore(RefreshLayout layout) {
        // Advances before requesting; loadGuessLike rolls this back if the page fails.
        page++;
        loadGuessLike(false);
    }

    /**
     * 热门连载-换一换
     */
    private void onHotRefreshClick(View v) {
        // Steps to the next window and wraps to the first when the next window would run past the
        // end. With 16 books, clicks show 8 to 15, then 0 to 7, then 8 to 15 again. With exactly
        // 8, every click stays on 0 to 7.
        hotIndex++;
        int maxSize = hotIndex * 8 + 8;
        // 如果到底
        if (hotList.size() < maxSize) {
            hotIndex = 0;
        }
        hotAdapter.setBooks(hotList.subList(hotIndex * 8, hotIndex * 8 + 8));
    }

    /**
     * 完本精选-换一换
     */
    private void onFinishRefreshClick(View v) {
        // Same windowing as the hot swap, over finishList. For example, 24 books cycle through
        // windows 1, 2, then back to 0.
        finishIndex++;
        int maxSize = finishIndex * 8 + 8;
        // 如果到底
        if (finishList.size() < maxSize) {
            finishIndex = 0;
        }
        finishAdapter.setBooks(finishList.subList(finishIndex * 8, finishIndex * 8 + 8));
    }

    /**
     * 热门连载-更多
     */
    private void onHotMoreClick(View v) {
        // Opens the full, untrimmed hot list rather than hotList. Before any response, or with an
        // empty list, it shows a toast instead.
        if(hotAndFinishData == null || hotAndFinishData.getHot().getList().size() <= 0) {
            ToastUtils.showShort(R.string.no_data_toast_hint);
            return;
        }
        HotListActivity.start(getContext(),hotAndFinishData.getHot().getList(), hotAndFinishData.getHot().getTitle());
    }

    /**
     * 完本精选-更多
     */
    private void onFinishMoreClick(View v) {
        if(hotAndFinishData == null || hotAndFinishData.getEnd().getList().size() <= 0) {
            ToastUtils.showShort(R.string.no_data_toast_hint);
            return;
        }
        HotListActivity.start(getContext(),hotAndFinishData.getEnd().getList(), hotAndFinishData.getEnd().getTitle());
    }

    /**
     * 分类选择
     */
    private void onCategorySelected(int category) {
        // pos is the label's position in the list given to labelAdapter, so it indexes the same
        // categoryData list. It is remembered so a later reload keeps this category if it still
        // exists.
        categoryIndex = category;
        contentAdapter.replaceBooks(categoryData.getList().get(categoryIndex).getBook_list());
    }

    /**
     * 分类精选-刷新
     */
    private void onCategoryRefreshClick(View v) {
        // Re-requests only the category section; categoryIndex is kept and clamped by
        // bindCategory.
        loadCategory();
    }

    /**
     * 猜你喜欢-加载更多
     */
    private void appendGuessLike(GuessLikeSectionBean bean) {
        // An empty page marks the end of the list. Load-more stays off until initListener
        // re-enables it on the next full reload.
        if(bean.getList() != null && bean.getList().size() > 0) {
            guessLikeAdapter.addBooks(bean.getList());
        } else {
            // 没有更多数据，停止上拉加载
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void initParams() {
        // requireArguments throws if no arguments were set, so the page must be created through
        // the single-argument constructor or restored from one.
        sex = requireArguments().getInt("sex");
        // 刷新布局
        refreshLayout = (SmartRefreshLayout)findView(R.id.smart_refresh);

        // 热门连载
        hotSerialLayout = (LinearLayout)findView(R.id.ll_hot_serial);
        hotTitle = (TextView)findView(R.id.tv_title_hot_serial);
        hotMore = (TextView)findView(R.id.tv_more_hot_serial);
        hotRecycler = (WrapRecyclerView) findView(R.id.rv_hot_serial);
        hotRefresh = (TextView)findView(R.id.tv_refresh_hot_serial);

        // 完本精选
        finishLayout = (LinearLayout)findView(R.id.ll_final_optimization);
        finishTitle = (TextView)findView(R.id.tv_title_final_optimization);
        finishMore = (TextView)findView(R.id.tv_more_final_optimization);
        finishRecycler = (WrapRecyclerView)findView(R.id.rv_final_optimization);
        finishRefresh = (TextView)findView(R.id.tv_refresh_final_optimization);

        // 分类精选
        categoryLayout = (LinearLayout)findView(R.id.ll_category_selection);
        categoryTitle = (TextView)findView(R.id.tv_title_category_selection);
        categoryMore = (TextView)findView(R.id.tv_more_category_selection);
        labelRecycler = (WrapRecyclerView)findView(R.id.rv_label_category_selection);
        contentRecycler = (WrapRecyclerView)findView(R.id.rv_content_category_selection);
        categoryRefresh = (TextView)findView(R.id.tv_refresh_category_selection);

        // 猜你喜欢
        guessLikeLayout = (LinearLayout)findView(R.id.ll_guess_like);
        guessLikeTitle = (TextView)findView(R.id.tv_guess_like_title);
        guessLikeRecycler = (WrapRecyclerView) findView(R.id.rv_guess_like);
    }

    @Override
    public void initListener() {
        hotIndex = 0; // 重新刷新，将热门连载的位置置 0
        finishIndex = 0; // 重新刷新，将完本精选的位置置 0
        page = 1; // 重新刷新，猜你喜欢从第一页开始
        // Re-enables load-more, which appendGuessLike switches off after an empty page.
        refreshLayout.setEnableLoadMore(true);
        // The three requests have no ordering between them; each binds only its own block when it
        // returns.
        loadHotAndFinish();
        loadCategory();
        loadGuessLike(true);
    }

    @Override
    public void initView() {
        // 热门连载
        hotRecycler.setItemAnimator(new MyCustomItemAnimator());
        hotRecycler.setNestedScrollingEnabled(false);   // 是否支持向下传递
        hotRecycler.setFocusableInTouchMode(false);     // 是否获取焦点
        // Four columns make each 8-book window fill exactly two rows.
        hotRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        hotAdapter = new BookCityHotAndFinishAdapter(getContext());
        hotRecycler.setAdapter(hotAdapter);

        // 完本精选
        finishRecycler.setItemAnimator(new MyCustomItemAnimator());
        finishRecycler.setNestedScrollingEnabled(false);   // 是否支持向下传递
        finishRecycler.setFocusableInTouchMode(false);     // 是否获取焦点
        finishRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        finishAdapter = new BookCityHotAndFinishAdapter(getContext());
        finishRecycler.setAdapter(finishAdapter);

        // 猜你喜欢
        guessLikeRecycler.setItemAnimator(new MyCustomItemAnimator());
        guessLikeRecycler.setNestedScrollingEnabled(false);   // 是否支持向下传递
        guessLikeRecycler.setFocusableInTouchMode(false);     // 是否获取焦点
        guessLikeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        guessLikeAdapter = new BookCityGuessLikeAdapter(getContext());
        guessLikeRecycler.setAdapter(guessLikeAdapter);

        // 类型精选
        labelRecycler.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false));
        labelAdapter = new CategorySelectionTopLabelAdapter(getContext());
        labelRecycler.setAdapter(labelAdapter);

        contentRecycler.setItemAnimator(new MyCustomItemAnimator());
        contentRecycler.setNestedScrollingEnabled(false);   // 是否支持向下传递
        contentRecycler.setFocusableInTouchMode(false);     // 是否获取焦点
        contentRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        contentAdapter = new CategorySelectionAdapter(getContext());
        contentRecycler.setAdapter(contentAdapter);

        // Gives the base class's empty-state view the refresh layout to cover, with retry wired to
        // a full reload.
        showEmptyView(refreshLayout, v -> onRetryClick(v));
    }

    @Override
    public void initData() {
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));

        // 热门连载-换一换
        hotRefresh.setOnClickListener(v -> onHotRefreshClick(v));

        // 完本精选-换一换
        finishRefresh.setOnClickListener(v -> onFinishRefreshClick(v));

        // 热门连载-更多
        hotMore.setOnClickListener(v -> onHotMoreClick(v));
        // 完本精选-更多
        finishMore.setOnClickListener(v -> onFinishMoreClick(v));

        // 点击分类
        labelAdapter.setOnLabelClickListener(pos -> onCategorySelected(pos));
        // 分类精选-刷新
        categoryRefresh.setOnClickListener(v -> onCategoryRefreshClick(v));
        // 分类精选-更多
        categoryMore.setOnClickListener(v -> {
            // Posts a SELECT_MAIN_TAB event with argument 1 on the event bus instead of opening a
            // screen here; the event's handler does the switching.
            EventManager.getInstance().sendEvent(RequestCodes.SELECT_MAIN_TAB,1,0,null);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_city_sex;
    }
}
