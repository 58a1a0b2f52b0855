/*
 * Renders the book city as a vertical list of sections, each bound by its style code into a book
 * list, a book grid or a tabbed category grid, with title, more link and optional refresh buttons.
 * Long sections show one page of size items: bind pads the section's list to a multiple of size,
 * slices the page stored on the section bean, and refresh taps advance that page, wrapping to 0.
 * The page lives on each bean so it survives recycling, while refreshPage and tabIndex are single
 * fields shared by every section.
 */
package com.solritec.read.adapter.deprecated;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.solritec.read.R;
import com.solritec.read.acitivity.deprecated.HotListOldActivity;
import com.solritec.read.adapter.BookCityItemAdapter;
import com.solritec.read.bean.BookListBean;
import com.solritec.read.bean.SectionCustomListBean;
import com.solritec.read.bean.SectionsBean;
import com.solritec.read.holder.RecyclerItemBaseHolder;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BookCityOldAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final List<SectionsBean.SectionListBean> sections;
    /**
     * Working copy only; binds reload it from the section bean, and every page change writes it
     * back with setRefreshPage.
     */
    private int refreshPage;// 用于存储当前刷新的页码
    // 当前选择的 tab 的下标
    private int tabIndex = 0;
    private final String columnId;
    private final String columnName;

    public BookCityOldAdapter(Context context, List<SectionsBean.SectionListBean> list, String columnId, String columnName) {
        this.context = context;
        this.sections = list;
        this.columnId = columnId;
        this.columnName = columnName;
    }

    private void onMoreClick(SectionsBean.SectionListBean mSectionListBean, View v) {
        HotListOldActivity.startHotListActivity(context, mSectionListBean);
    }

    /**
     * Runs when a label is tapped: installs a fresh 4-column grid and adapter for the newly chosen
     * tab.
     */
    private void bindGridSection(SectionsBean.SectionListBean mSectionListBean, int size, SectionHolder sectionHolder, int tabIndex) {
        // 更新 tabIndex 的值为当前选择的 tab 的下标 index
        this.tabIndex = tabIndex;
        // 使用 tabIndex 来获取当前选择的 tab 对应的子列表，并进行分页处理
        refreshPage = 0;
        // Storing page 0 on the bean means a rebind after recycling also starts on the first page
        // of the new tab.
        mSectionListBean.setRefreshPage(refreshPage);
        // This tab's list may not be padded. A list no longer than size is shown whole, otherwise the
        // first size items are.
        List<SectionCustomListBean> pageList = mSectionListBean.getSection_custom_list().get(tabIndex);
        if (pageList.size() > size) {
            pageList = pageList.subList(refreshPage * size, refreshPage * size + size);
        }
        //GRID
        sectionHolder.contentList.setLayoutManager(new GridLayoutManager(context, 4));
        // The page is copied because replaceData clears and refills the adapter's list; handing
        // over the list itself or a subList view of it would clear those items from the section's
        // own data.
        CategorySelectionOldAdapter mCategorySelectionOldAdapter = new CategorySelectionOldAdapter(context, new ArrayList<>(pageList));
        sectionHolder.contentList.setAdapter(mCategorySelectionOldAdapter);
    }

    /**
     * Top and bottom refresh do the same paging; onBindViewHolder decides which one is visible.
     */
    private void onRefreshTopClick(int size, SectionsBean.SectionListBean mSectionListBean, SectionHolder sectionHolder, View v) {
        refreshCategoryPage(size, mSectionListBean, sectionHolder);
    }

    private void onRefreshBottomClick(int size, SectionsBean.SectionListBean mSectionListBean, SectionHolder sectionHolder, View v) {
        refreshCategoryPage(size, mSectionListBean, sectionHolder);
    }

    private void onBookRefreshTop(int size, SectionsBean.SectionListBean mSectionListBean, List<BookListBean> books, List<BookListBean> pageList, BookCityItemAdapter bookCityItemAdapter, View v) {
        refreshBookPage(size, mSectionListBean, books, pageList, bookCityItemAdapter);
    }

    private void onBookRefreshBottom(int size, SectionsBean.SectionListBean mSectionListBean, List<BookListBean> books, List<BookListBean> pageList, BookCityItemAdapter bookCityItemAdapter, View v) {
        refreshBookPage(size, mSectionListBean, books, pageList, bookCityItemAdapter);
    }

    /**
     * Tabbed section: a horizontal label row above a 4-column grid of the selected tab's items.
     */
    private void bindTabSection(SectionHolder sectionHolder, SectionsBean.SectionListBean mSectionListBean) {
        // Restores the page this section showed last, so a recycled row comes back on the same
        // page.
        int size = mSectionListBean.getSize();
        refreshPage = mSectionListBean.getRefreshPage();
        List<SectionCustomListBean> pageList;
        //TAB
        sectionHolder.labelList.setVisibility(View.VISIBLE);
        sectionHolder.labelList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Tapping a label rebinds only the grid below, not the whole section.
        CategorySelectionTopOldLabelAdapter mCategorySelectionTopLabeOldlAdapter = new CategorySelectionTopOldLabelAdapter(context, mSectionListBean.getSection_custom_tab_list());
        sectionHolder.labelList.setAdapter(mCategorySelectionTopLabeOldlAdapter);
        mCategorySelectionTopLabeOldlAdapter.setOnLabelSelectListener(index -> {
            // 在 bindGridSection() 方法中，更新 tabIndex 的值为当前选择的 tab 的下标 index
            bindGridSection(mSectionListBean, size, sectionHolder, index);
        });
        // Highlights the shared tabIndex so the label row matches the tab whose items the grid
        // shows.
        mCategorySelectionTopLabeOldlAdapter.setSelectedPosition(tabIndex);

        pageList = mSectionListBean.getSection_custom_list().get(tabIndex);
        // 用开头的数据补齐最后一页
        if (pageList.size() > size) {
            // Number of items needed to fill the last page. For size 4 and 10 items: 10 % 4 = 2, 4
            // - 2 = 2, so the first two items are appended, giving 12 items in three full pages;
            // with 8 items (4 - 0) % 4 = 0 and nothing is added. Because the result is a multiple
            // of size, a rebind adds nothing more.
            int addZeroCount = (size - pageList.size() % size) % size;
            List<SectionCustomListBean> addZeroList = pageList.subList(0, addZeroCount);
            // Appends to the section bean's own list, so the padding persists and
            // refreshCategoryPage sees the padded length.
            pageList.addAll(addZeroList);
        }

        if (pageList.size() > size) {
            // Pages written by the refresh methods wrap before being stored, so this slice stays
            // within the padded list.
            pageList = pageList.subList(refreshPage * size, refreshPage * size + size);
        }
        //GRID
        sectionHolder.contentList.setLayoutManager(new GridLayoutManager(context, 4));
        // Copied for the same reason as in bindGridSection.
        CategorySelectionOldAdapter mCategorySelectionOldAdapter = new CategorySelectionOldAdapter(context, new ArrayList<>(pageList));
        sectionHolder.contentList.setAdapter(mCategorySelectionOldAdapter);
        sectionHolder.refreshTopView.setOnClickListener(v -> onRefreshTopClick(size, mSectionListBean, sectionHolder, v));
        sectionHolder.refreshBottomView.setOnClickListener(v -> onRefreshBottomClick(size, mSectionListBean, sectionHolder, v));
    }

    /**
     * Book sections hide the label row and page through the section's book list; the caller sets
     * the layout manager first.
     */
    private void bindBookSection(SectionHolder sectionHolder, SectionsBean.SectionListBean mSectionListBean) {
        int size = mSectionListBean.getSize();
        refreshPage = mSectionListBean.getRefreshPage();
        List<BookListBean> books = mSectionListBean.getBook_list();
        List<BookListBean> pageList;
        sectionHolder.labelList.setVisibility(View.GONE);
        // 用开头的数据补齐最后一页
        if (books.size() > size) {
            // Same padding rule as in bindTabSection, applied to the bean's book list.
            int addZeroCount = (size - books.size() % size) % size;
            books.addAll(books.subList(0, addZeroCount));
        }
        if (books.size() > size) {
            // Unlike the tab grid, the page given to BookCityItemAdapter is a view into the
            // section's list, not a copy.
            pageList = books.subList(refreshPage * size, refreshPage * size + size);
        } else {
            pageList = books;
        }

        BookCityItemAdapter bookCityItemAdapter = new BookCityItemAdapter(context, pageList, mSectionListBean.getStyle(), columnId, mSectionListBean.getName(), columnName);
        sectionHolder.contentList.setAdapter(bookCityItemAdapter);
        // The lambdas capture this bind's books list and adapter, so each tap pages the data bound
        // here.
        sectionHolder.refreshTopView.setOnClickListener(v -> onBookRefreshTop(size, mSectionListBean, books, pageList, bookCityItemAdapter, v));
        sectionHolder.refreshBottomView.setOnClickListener(v -> onBookRefreshBottom(size, mSectionListBean, books, pageList, bookCityItemAdapter, v));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }


    static class SectionHolder extends RecyclerItemBaseHolder {
        private final WrapRecyclerView labelList;
        private final WrapRecyclerView contentList;
        private final TextView moreButton;
        private final TextView titleView;
        private final TextView refreshTopView;
        private final TextView refreshBottomView;

        public SectionHolder(View v) {
            super(v);
            labelList = v.findViewById(R.id.recycler_view_label);
            contentList = v.findViewById(R.id.recycler_view);
            moreButton = v.findViewById(R.id.tv_more);
            titleView = v.findViewById(R.id.tv_title);
            refreshTopView = v.findViewById(R.id.tv_refresh_top);
            refreshBottomView = v.findViewById(R.id.tv_refresh_bottom);
        }
    }

    // 切换到当前 tab 的下一页数据
    public void refreshCategoryPage(int size, SectionsBean.SectionListBean mSectionListBean, SectionHolder sectionHolder) {
        // Starts from this section's stored page rather than the shared field, so paging another
        // section does not shift it.
        refreshPage = mSectionListBean.getRefreshPage();
        if (mSectionListBean.getSection_custom_list().get(tabIndex).size() > size) {
            refreshPage++;
            // Wraps when the next page would run past the end: with 12 items and size 4, page 2
            // becomes 3, 3 * 4 + 4 = 16 > 12, so it returns to page 0.
            if ((refreshPage * size + size) > mSectionListBean.getSection_custom_list().get(tabIndex).size()) {
                refreshPage = 0;
            }
            mSectionListBean.setRefreshPage(refreshPage);
            // 根据当前 tabIndex 获取对应的列表数据
            List<SectionCustomListBean> pageList = mSectionListBean.getSection_custom_list().get(tabIndex);
            // 根据当前页码 refreshPage 获取当前页应该显示的数据
            int startIndex = refreshPage * size;
            int endIndex = startIndex + size;
            // The grid holds a CategorySelectionOldAdapter whenever these listeners exist, since
            // tabbed binds install one first; replaceData copies this slice into its own list.
            pageList = pageList.subList(startIndex, endIndex);
            ((CategorySelectionOldAdapter) sectionHolder.contentList.getAdapter()).replaceData(pageList);
        } else {
            // Shown when the tab has no more than one page of items.
            ToastUtils.showShort(R.string.no_data_toast_hint);
        }
    }

    /**
     * Advances the shared refreshPage from its current value, wraps with the same rule as
     * refreshCategoryPage, stores it on the bean and hands the new slice to the book adapter.
     */
    public void refreshBookPage(int size, SectionsBean.SectionListBean mSectionListBean, List<BookListBean> books, List<BookListBean> pageList, BookCityItemAdapter bookCityItemAdapter) {
        if (books.size() > size) {
            refreshPage++;
            if ((refreshPage * size + size) > books.size()) {
                refreshPage = 0;
            }
            mSectionListBean.setRefreshPage(refreshPage);
            pageList = books.subList(refreshPage * size, refreshPage * size + size);
            bookCityItemAdapter.setBooks(pageList);
        } else {
            ToastUtils.showShort(R.string.no_data_toast_hint);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionHolder sectionHolder = (SectionHolder) holder;
        SectionsBean.SectionListBean mSectionListBean = sections.get(position);
        if (sections.size() > 0) {
            // -1 is a horizontal row, 1 a vertical list, 2 to 4 grids with that many columns, 9 a
            // tabbed 4-column category grid; any other code gets an empty list with no refresh
            // actions.
            if (mSectionListBean.getStyle() == -1) {
                //PAGE
                sectionHolder.contentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                bindBookSection(sectionHolder, mSectionListBean);
            } else if (mSectionListBean.getStyle() == 1) {
                //LIST
                sectionHolder.contentList.setLayoutManager(new LinearLayoutManager(context));
                bindBookSection(sectionHolder, mSectionListBean);
            } else if (mSectionListBean.getStyle() == 2) {
                //GRID
                sectionHolder.contentList.setLayoutManager(new GridLayoutManager(context, 2));
                bindBookSection(sectionHolder, mSectionListBean);
            } else if (mSectionListBean.getStyle() == 3) {
                //GRID
                sectionHolder.contentList.setLayoutManager(new GridLayoutManager(context, 3));
                bindBookSection(sectionHolder, mSectionListBean);
            } else if (mSectionListBean.getStyle() == 4) {
                //GRID
                sectionHolder.contentList.setLayoutManager(new GridLayoutManager(context, 4));
                bindBookSection(sectionHolder, mSectionListBean);
            } else if (mSectionListBean.getStyle() == 9) {
                //GRID
                sectionHolder.contentList.setLayoutManager(new GridLayoutManager(context, 4));
                bindTabSection(sectionHolder, mSectionListBean);
            } else {
                sectionHolder.contentList.setLayoutManager(new LinearLayoutManager(context));
                sectionHolder.contentList.setAdapter(null);
                sectionHolder.refreshTopView.setOnClickListener(null);
                sectionHolder.refreshBottomView.setOnClickListener(null);
            }
            if (!TextUtils.isEmpty(mSectionListBean.getName())) {
                sectionHolder.titleView.setText(mSectionListBean.getName());
            } else {
                sectionHolder.titleView.setText("");
            }
            // Attached even when the link is hidden below.
            sectionHolder.moreButton.setOnClickListener(v -> onMoreClick(mSectionListBean, v));
            // The more link shows only when is_jump_more is 1; is_exchange 1 shows the bottom
            // refresh, is_exchange 2 shows the top refresh only while the more link is hidden, and
            // every other combination hides both.
            if (mSectionListBean.getIs_jump_more() == 1) {
                sectionHolder.moreButton.setVisibility(View.VISIBLE);
                if (mSectionListBean.getIs_exchange() == 1) {
                    sectionHolder.refreshTopView.setVisibility(View.GONE);
                    sectionHolder.refreshBottomView.setVisibility(View.VISIBLE);
                } else {
                    sectionHolder.refreshTopView.setVisibility(View.GONE);
                    sectionHolder.refreshBottomView.setVisibility(View.GONE);
                }

            } else {
                sectionHolder.moreButton.setVisibility(View.GONE);
                if (mSectionListBean.getIs_exchange() == 1) {
                    sectionHolder.refreshTopView.setVisibility(View.GONE);
                    sectionHolder.refreshBottomView.setVisibility(View.VISIBLE);
                } else if (mSectionListBean.getIs_exchange() == 2) {
                    sectionHolder.refreshTopView.setVisibility(View.VISIBLE);
                    sectionHolder.refreshBottomView.setVisibility(View.GONE);
                } else {
                    sectionHolder.refreshTopView.setVisibility(View.GONE);
                    sectionHolder.refreshBottomView.setVisibility(View.GONE);
                }

            }
        }

    }

    @Override
    public @NonNull RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every section uses the same container layout; styles differ only in what is bound into
        // it.
        View view = LayoutInflater.from(context).inflate(R.layout.book_city_item_layout_old, parent, false);
        return new SectionHolder(view);
    }
}
