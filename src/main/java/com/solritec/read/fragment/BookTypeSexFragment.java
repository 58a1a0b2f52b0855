/*
 * Shows one category entry as two linked lists built from the same section list, so index i means
 * the same section in both. Tapping a top label scrolls the lower list to that index, with
 * suppressSync set so the resulting scroll does not reselect a top label. When the lower list is
 * scrolled by hand, its first visible item selects the matching top label. A target below the
 * visible range is reached in two steps: a smoothScrollToPosition, then an alignment scroll once
 * the list is idle.
 */
package com.solritec.read.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.solritec.read.R;
import com.solritec.read.adapter.BookTypeLabelAdapter;
import com.solritec.read.adapter.BookTypeTopLabelAdapter;
import com.solritec.read.bean.BookCategoryBean;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.aldano.library.base.BaseFragment;

import org.jetbrains.annotations.NotNull;

public class BookTypeSexFragment extends BaseFragment {

    private RecyclerView topLabelList;
    private RecyclerView labelList;
    private View view;
    private BookCategoryBean categoryBean;
    private BookCategoryBean.CatTreeBean catTree;
    private BookTypeTopLabelAdapter topLabelAdapter;
    private BookTypeLabelAdapter labelAdapter;
    private static final String TAG = "BookTypeSexFragment";
    /**
     * Set by onTopLabelSelected and cleared only when the lower list goes idle without a pending
     * second step. It therefore stays true through both steps of a two-step scroll.
     */
    private boolean suppressSync = false; // 防止递归联动
    private LinearLayoutManager labelLayoutManager;
    /**
     * True between the first step of a scroll to a target below the visible range and the idle
     * state that triggers the second step.
     */
    private boolean pendingScroll = false;
    private int targetPosition;

    /**
     * The system re-creates a restored page through this constructor. Its tree entry and bean come
     * back from the arguments.
     */
    public BookTypeSexFragment() {
    }

    /**
     * Values go into the arguments rather than fields, so a page the system re-creates through the
     * no-arg constructor gets them back; both beans must therefore be Serializable.
     */
    public BookTypeSexFragment(BookCategoryBean.CatTreeBean catTree, BookCategoryBean categoryBean) {
        Bundle args = new Bundle();
        args.putSerializable("catTree", catTree);
        args.putSerializable("categoryBean", categoryBean);
        setArguments(args);
    }

    /**
     * Works from the layout positions of the first and last attached children. Example with items
     * 3 to 8 visible: a target of 1 scrolls directly, and a target of 5 gives targetIndex 2 and
     * scrolls by that child's top so it lands at the list top. A target of 12 first scrolls it
     * into view and marks it pending; when the list is idle, the repeat call finds it in range and
     * aligns it.
     */
    private void smoothScrollToItem(RecyclerView recyclerView, int position) {
        int firstVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisible = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (position < firstVisible) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastVisible) {
            int targetIndex = position - firstVisible;
            if (targetIndex >= 0 && targetIndex < recyclerView.getChildCount()) {
                int scrollDistance = recyclerView.getChildAt(targetIndex).getTop();
                recyclerView.smoothScrollBy(0, scrollDistance);
            }
        } else {
            // 目标在底部之下，记录位置，等待停止滑动后再执行滚动
            recyclerView.smoothScrollToPosition(position);
            targetPosition = position;
            pendingScroll = true;
        }
    }

    private void setupAdapters() {
        // Screen height minus the status bar and 150dp, handed to the lower adapter.
        int height = ScreenUtils.getScreenHeight() - BarUtils.getStatusBarHeight() - SizeUtils.dp2px(150.0F);
        // 上部标签
        topLabelList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        topLabelAdapter = new BookTypeTopLabelAdapter(getActivity(), catTree.getSection_list());
        topLabelList.setAdapter(topLabelAdapter);
        topLabelAdapter.setListener(position -> {
            onTopLabelSelected(position);
        });

        // 下部标签
        labelLayoutManager = new LinearLayoutManager(getActivity());
        labelList.setLayoutManager(labelLayoutManager);
        // Built from the same section list as the top adapter, which keeps the two lists
        // index-aligned.
        labelAdapter = new BookTypeLabelAdapter(getActivity(), catTree.getSection_list(), categoryBean, catTree.getName(), height);
        labelList.setAdapter(labelAdapter);

    }

    private void initViews() {
        topLabelList = view.findViewById(R.id.rv_top_label);
        labelList = view.findViewById(R.id.rv_label);
        topLabelList.setHasFixedSize(false);
        topLabelList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        topLabelList.setItemAnimator(new MyCustomItemAnimator());
        labelList.setHasFixedSize(false);
        labelList.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        labelList.setItemAnimator(new MyCustomItemAnimator());

        labelList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Second step of a far scroll. suppressSync is left set here and is cleared by the
                // idle that follows the alignment scroll.
                if (pendingScroll && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScroll = false;
                    // 滚动已经完全停止，安全地执行滚动到目标位置
                    smoothScrollToItem(recyclerView, targetPosition);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    suppressSync = false; // 动画停止后恢复联动
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolls started from the top labels are skipped, so they do not move the top
                // selection back while animating.
                if (suppressSync) return; // 由上部联动触发的滚动，不反向驱动上部选中

                int firstVisibleItemPosition = labelLayoutManager.findFirstVisibleItemPosition();
                // Only reselects when the first visible lower item differs from the current top
                // selection.
                if (firstVisibleItemPosition != topLabelAdapter.getSelectedPosition()) {
                    topLabelAdapter.selectPosition(firstVisibleItemPosition);
                }
            }
        });
        setupAdapters();
    }

    private void onTopLabelSelected(int topPos) {
        // 上部→下部联动：滚动下部到 topPos
        suppressSync = true;
        smoothScrollToItem(labelList, topPos);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Arguments are read only on the first creation of the view; requireArguments throws
            // if none were set.
            catTree = (BookCategoryBean.CatTreeBean) requireArguments().getSerializable("catTree");
            categoryBean = (BookCategoryBean) requireArguments().getSerializable("categoryBean");
            view = inflater.inflate(R.layout.fragment_booktypesex, null);
            initViews();
        }
        return view;
    }
}
