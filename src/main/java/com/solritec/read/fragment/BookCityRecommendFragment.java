/*
 * Shows the recommend page of the book city: a paged grid of recommended books, a two-row strip of
 * hot tags and an endless "guess like" list, plus a hint asking the user to pick a sex when none
 * is saved. reloadAll resets the paging state and fires three independent requests through
 * ContentApi. Each callback stops the refresh and loading indicators, parses the JSON with Gson
 * and fills its own section, or shows the server message when the code is not 200. Pull-to-refresh
 * reloads everything, while load-more fetches the next guess-like page and appends it.
 */
package com.solritec.read.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solritec.read.R;
import com.solritec.read.adapter.BookCityGuessLikeAdapter;
import com.solritec.read.adapter.BookCityRecommendSectionAdapter;
import com.solritec.read.adapter.GuessLikeSignAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookCityDetailBean;
import com.solritec.read.bean.GuessLikeSectionBean;
import com.solritec.read.bean.GuessLikeSignBean;
import com.solritec.read.bean.RecommendSectionBean;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.solritec.read.utils.SexPreferenceManager;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BookCityRecommendFragment extends BaseFragment {
    private static final String TAG = "BookCityRecommendFragment";
    private LinearLayout sectionContainer;
    private TextView sectionTitle;
    private TextView sectionRefreshButton;
    private WrapRecyclerView sectionRecycler;
    private SmartRefreshLayout refreshLayout;
    private ConstraintLayout unselectSexHint;
    private ImageView girlHintImage;
    private ImageView boyHintImage;
    private LinearLayout hotTagsContainer;
    private TextView hotTagsTitle;
    private WrapRecyclerView hitTagsRecycler;
    private LinearLayout guessLikeContainer;
    private TextView guessLikeTitle;
    private WrapRecyclerView guessLikeRecycler;
    private BookCityRecommendSectionAdapter sectionAdapter;
    private BookCityGuessLikeAdapter guessLikeAdapter;
    private GuessLikeSignAdapter signAdapter;
    /**
     * Zero-based page of the recommend section now shown; each page is 8 books, which the 4-column
     * grid shows as two rows.
     */
    private int sectionOffset = 0;
    /**
     * One-based server page of the guess-like list; reloadAll resets it to 1.
     */
    private int guessLikePage = 1;
    /**
     * Recommend books cut down to a multiple of 8; each 8-book page is taken from this list.
     */
    private List<BookCityDetailBean> sectionBooks = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_book_city_recommend, null);
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        sectionContainer = rootView.findViewById(R.id.ll_recommend_section);
        sectionTitle = rootView.findViewById(R.id.tv_recommend_section_title);
        sectionRefreshButton = rootView.findViewById(R.id.tv_recommend_section_refresh);
        sectionRecycler = rootView.findViewById(R.id.rv_recommend_section);

        unselectSexHint = rootView.findViewById(R.id.cl_un_select_sex_hint);
        girlHintImage = rootView.findViewById(R.id.iv_un_select_sex_girl);
        boyHintImage = rootView.findViewById(R.id.iv_un_select_sex_boy);

        hotTagsContainer = rootView.findViewById(R.id.ll_hot_tags);
        hotTagsTitle = rootView.findViewById(R.id.tv_hot_tags_title);

        hitTagsRecycler = rootView.findViewById(R.id.rv_hit_tags);

        guessLikeContainer = rootView.findViewById(R.id.ll_guess_like);
        guessLikeTitle = rootView.findViewById(R.id.tv_guess_like_title);
        guessLikeRecycler = rootView.findViewById(R.id.rv_guess_like);
        initRecyclerViews();
        initListeners();
        reloadAll();
        return rootView;
    }

    /**
     * The sex hint depends only on the saved preference, so it is checked again on every full
     * reload.
     */
    private void showGuessLike(GuessLikeSectionBean sectionBean) {
        if (SexPreferenceManager.INSTANCE.isSexSelected()) {
            unselectSexHint.setVisibility(View.GONE);
        } else {
            unselectSexHint.setVisibility(View.VISIBLE);
        }
        // A null or empty list hides the whole guess-like block instead of showing a title over
        // nothing.
        if (sectionBean.getList() != null && sectionBean.getList().size() > 0) {
            guessLikeContainer.setVisibility(View.VISIBLE);
            guessLikeTitle.setText(sectionBean.getTitle());
            guessLikeAdapter.setBooks(sectionBean.getList());
        } else {
            guessLikeContainer.setVisibility(View.GONE);
        }
    }

    private void showHotTags(GuessLikeSignBean signBean) {
        if (signBean.getCat_tree() != null && signBean.getCat_tree().size() > 0) {
            hotTagsContainer.setVisibility(View.VISIBLE);
            hotTagsTitle.setText(signBean.getTitle());
            signAdapter.setData(signBean);
        } else {
            hotTagsContainer.setVisibility(View.GONE);
        }
    }

    private void showRecommendSection(RecommendSectionBean sectionBean) {
        // Fewer than 8 books can't fill one page, so the section is hidden.
        if (sectionBean.getList().size() >= 8) {
            sectionContainer.setVisibility(View.VISIBLE);
            // Integer division drops the remainder: 21 books give 2 pages, so only the first 16
            // are kept and the last 5 are never shown.
            int sectionCount = sectionBean.getList().size() / 8;
            sectionBooks = sectionBean.getList().subList(0, sectionCount * 8);
            sectionTitle.setText(sectionBean.getTitle());
            // reloadAll sets sectionOffset to 0 before this request is sent, so a reload starts at
            // the first page.
            sectionAdapter.setBooks(sectionBooks.subList(sectionOffset * 8, sectionOffset * 8 + 8));
        } else {
            sectionContainer.setVisibility(View.GONE);
        }
    }


    private void initRecyclerViews() {
        sectionRecycler.setItemAnimator(new MyCustomItemAnimator());
        // Nested scrolling is off, so these lists move with the outer refresh layout instead of
        // scrolling on their own.
        sectionRecycler.setNestedScrollingEnabled(false);
        sectionRecycler.setFocusableInTouchMode(false);
        sectionRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        sectionAdapter = new BookCityRecommendSectionAdapter(getContext());
        sectionRecycler.setAdapter(sectionAdapter);

        guessLikeRecycler.setItemAnimator(new MyCustomItemAnimator());
        guessLikeRecycler.setNestedScrollingEnabled(false);
        guessLikeRecycler.setFocusableInTouchMode(false);
        guessLikeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        guessLikeAdapter = new BookCityGuessLikeAdapter(getContext());
        guessLikeRecycler.setAdapter(guessLikeAdapter);

        // Tags are laid out in two horizontal rows and scroll sideways.
        hitTagsRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        signAdapter = new GuessLikeSignAdapter(getContext());
        hitTagsRecycler.setAdapter(signAdapter);
        // onRefreshClick is handed to showEmptyView, and it reloads every section.
        showEmptyView(refreshLayout, this::onRefreshClick);
    }

    private void initListeners() {
        sectionRefreshButton.setOnClickListener(this::onNextSectionClick);
        girlHintImage.setOnClickListener(this::onGirlHintClick);
        boyHintImage.setOnClickListener(this::onBoyHintClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onRefreshClick(View view) {
        reloadAll();
    }

    private void onNextSectionClick(View view) {
        // Cycle through the section in pages of 8 books
        sectionOffset++;
        // Wraps to the first page when the next page would run past the end: with 16 books, offset
        // 1 shows books 8 to 15, and the next click goes back to offset 0.
        if (sectionOffset * 8 + 8 > sectionBooks.size()) {
            sectionOffset = 0;
        }
        sectionAdapter.setBooks(sectionBooks.subList(sectionOffset * 8, sectionOffset * 8 + 8));
    }

    private void onGirlHintClick(View view) {
        // Value 2 goes with the girl image here, and 1 with the boy image below. The choice is
        // saved and the hint hidden, but no section is reloaded, and BookCityFragment's tab order,
        // which it reads only when its view is first built, does not change.
        SexPreferenceManager.INSTANCE.setSex(2);
        SexPreferenceManager.INSTANCE.save();
        unselectSexHint.setVisibility(View.GONE);
    }

    private void onBoyHintClick(View view) {
        SexPreferenceManager.INSTANCE.setSex(1);
        SexPreferenceManager.INSTANCE.save();
        unselectSexHint.setVisibility(View.GONE);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        reloadAll();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up before the request is sent; a failed response steps it back, so
        // the next load-more asks for the same page again.
        guessLikePage++;
        requestGuessLikeSection(false);
    }

    private void appendGuessLike(GuessLikeSectionBean sectionBean) {
        if (sectionBean.getList() != null && sectionBean.getList().size() > 0) {
            guessLikeAdapter.addBooks(sectionBean.getList());
        } else {
            // An empty page means there are no more results, so load-more stays off until
            // reloadAll turns it back on.
            refreshLayout.setEnableLoadMore(false);
        }
    }


    private void requestGuessLikeSection(boolean reset) {
        ContentApi.getInstance().guessLikeSection("postGuessLikeSection", guessLikePage,
                0, new DecodedStringCallback() {
                    @Override
                    public boolean onResult(String json, int code, String strMessage, int i, boolean z) {
                        // These run on every response, success or failure, so the indicators
                        // always stop. All three requests do this, so whichever answers first ends
                        // the pull-to-refresh animation.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        emptyLayout.hideLoading();
                        // A 200 response with an empty body changes nothing; only a non-200 code
                        // shows the message.
                        if (!TextUtils.isEmpty(json) && code == 200) {
                            GuessLikeSectionBean sectionBean = new Gson().fromJson(json, GuessLikeSectionBean.class);
                            // With reset, the list is replaced by the first page after a reload;
                            // without it, the page is appended.
                            if (reset) {
                                showGuessLike(sectionBean);
                            } else {
                                appendGuessLike(sectionBean);
                            }
                        } else if (code != 200) {
                            // Only load-more moved the page forward, so only it rolls the page
                            // back; a reset request stays on page 1.
                            if (!reset) {
                                guessLikePage--;
                            }
                            ToastUtils.showShort(strMessage);
                        }
                        return false;
                    }
                });
    }

    private void requestGuessLikeSign() {
        ContentApi.getInstance().guessLikeSign("postGuessLikeSign", new DecodedStringCallback() {
            @Override
            public boolean onResult(String json, int code, String strMessage, int i, boolean z) {
                refreshLayout.finishRefresh();
                emptyLayout.hideLoading();
                if (!TextUtils.isEmpty(json) && code == 200) {
                    GuessLikeSignBean sectionBean = new Gson().fromJson(json, GuessLikeSignBean.class);
                    showHotTags(sectionBean);
                } else if (code != 200) {
                    ToastUtils.showShort(strMessage);
                }
                return false;
            }
        });
    }

    private void requestRecommendSection() {
        ContentApi.getInstance().recommendSection("postRecommendSection", new DecodedStringCallback() {
            @Override
            public boolean onResult(String json, int code, String strMessage, int i, boolean z) {
                refreshLayout.finishRefresh();
                emptyLayout.hideLoading();
                if (!TextUtils.isEmpty(json) && code == 200) {
                    RecommendSectionBean sectionBean = new Gson().fromJson(json, RecommendSectionBean.class);
                    showRecommendSection(sectionBean);
                } else if (code != 200) {
                    ToastUtils.showShort(strMessage);
                }
                return false;
            }
        });
    }

    /**
     * Resets the paging state before sending the requests, so their callbacks see page 1, section
     * offset 0 and load-more enabled. The three requests run independently, and their callbacks
     * may return in any order.
     */
    private void reloadAll() {
        guessLikePage = 1;
        sectionOffset = 0;
        refreshLayout.setEnableLoadMore(true);
        requestRecommendSection();
        requestGuessLikeSign();
        requestGuessLikeSection(true);
    }
}
