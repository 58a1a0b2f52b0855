/*
 * Hosts a two-page pager, with the shelf list at position 0 and the history list at position 1,
 * and restyles the two tab labels to mark the selected page. It also runs an edit mode that covers
 * both pages. Edit mode is entered from the header edit icon or a TOGGLE_SHELF_EDIT event, and
 * left from the done label or the same event. Each of these paths shows the top bar, hides the tab
 * row, locks paging, forwards the flag to the current child and sends SHOW_TAB_BAR. mCurrentTab is
 * updated by label clicks and page swipes, and it decides which child and which stored list edit
 * mode applies to.
 */
package com.solritec.read.fragment;

import android.os.Build;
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
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.solritec.read.R;
import com.solritec.read.acitivity.SearchActivity;
import com.solritec.read.adapter.TabAdapter;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.ui.ScrollableViewPager;
import com.solritec.read.utils.AppEvents;
import com.solritec.read.utils.SharedPrefManager;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.event.listener.EventListener;
import com.aldano.library.core.event.EventManager;
import com.aldano.library.log.AppLogger;

public class BookShelfFragment extends BaseFragment {

    /**
     * Edit-mode top bar. Its visibility doubles as the edit-mode flag: the event handler and both
     * tab-label clicks read it to decide what to do.
     */
    private ConstraintLayout cl_top;
    /**
     * Tab label row. It is set INVISIBLE rather than GONE during edit, so it keeps its space and
     * the layout does not shift.
     */
    private LinearLayout ll_tab;
    private ScrollableViewPager viewpager;
    private TextView txt_bookshelf;
    private TextView txt_history;
    private TextView txt_editor;
    private ImageView img_editor;
    // 页卡内容
    private BookShelfAddFragment bookShelfAddFragment;
    private BookHistoryFragment bookHistoryFragment;
    private View view;
    /**
     * 0 means the shelf page and 1 means the history page, matching the order children are added
     * in setupViewPager. It starts at 0 because the pager opens on its first page.
     */
    private int mCurrentTab = 0;

    /**
     * Handles only TOGGLE_SHELF_EDIT and ignores every other code after logging it. Unlike
     * startEdit, this path enters edit mode without checking stored content.
     */
    EventListener eventListener = new EventListener() {
        @Override
        public void onEvent(int what, int arg1, int arg2, Object obj) {
            AppLogger.debug("打印讯息--"+what);
            switch (what) {
                // 切换编辑状态
                case RequestCodes.TOGGLE_SHELF_EDIT:
                    // A GONE top bar means the fragment is not editing, so this branch enters edit
                    // mode; otherwise it leaves.
                    if(cl_top.getVisibility()==View.GONE){
                        cl_top.setVisibility(View.VISIBLE);
                        ll_tab.setVisibility(View.INVISIBLE);
                        setEditMode(true);
                        viewpager.setCanScrollble(false);
                        // SHOW_TAB_BAR carries arg1 0 when entering edit mode and 1 when leaving,
                        // as in the else branch, finishEdit and startEdit.
                        EventManager.getInstance().sendEvent(RequestCodes.SHOW_TAB_BAR,0,0,null);
                    }else {
                        cl_top.setVisibility(View.GONE);
                        ll_tab.setVisibility(View.VISIBLE);
                        setEditMode(false);
                        viewpager.setCanScrollble(true);
                        EventManager.getInstance().sendEvent(RequestCodes.SHOW_TAB_BAR,1,0,null);
                    }

                    break;
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so later onCreateView calls reuse it. As a result,
        // initViews, the listener registration and pager setup run once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_bookshelf_layout, null);
            initViews();
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener that initViews registered. Since initViews runs only once, there is
        // exactly one registration to undo.
        AppEvents.eventBus.removeListener(eventListener);
    }

    /**
     * Same steps as the leaving branch of the event handler; the clicked view is not used.
     */
    private void finishEdit( View v) {
        cl_top.setVisibility(View.GONE);
        ll_tab.setVisibility(View.VISIBLE);
        setEditMode(false);
        viewpager.setCanScrollble(true);
        EventManager.getInstance().sendEvent(RequestCodes.SHOW_TAB_BAR,1,0,null);
    }

    private void startEdit(View v) {
        //无可编辑内容
        String bookString = mCurrentTab==0?SharedPrefManager.getInstance().getString("add_book_shelf",""):SharedPrefManager.getInstance().getString("add_book_history","");
        if(TextUtils.isEmpty(bookString)){
            ToastHelper.showGoldToast("无可编辑内容");
            return;
        }

        cl_top.setVisibility(View.VISIBLE);
        ll_tab.setVisibility(View.INVISIBLE);
        setEditMode(true);
        viewpager.setCanScrollble(false);
        EventManager.getInstance().sendEvent(RequestCodes.SHOW_TAB_BAR,0,0,null);
    }

    private void openSearch(View v) {
        SearchActivity.startSearchActivity(getActivity());
    }

    /**
     * Only the child of the current tab receives the flag. Tab clicks are ignored and paging is
     * locked while editing, so the child that entered edit mode is the one told to leave it.
     */
    private void setEditMode(boolean enable) {
        if (mCurrentTab == 0) {
            if (bookShelfAddFragment != null) {
                bookShelfAddFragment.setEditMode(enable);
            }
        } else {
            if (bookHistoryFragment != null) {
                bookHistoryFragment.setEditMode(enable);
            }
        }
    }

    /**
     * Creates the two children and fixes their pager positions. The add order is what makes
     * position 0 the shelf and 1 the history, which mCurrentTab relies on.
     */
    private void setupViewPager() {
        TabAdapter adapter = new TabAdapter(getChildFragmentManager());

        bookShelfAddFragment = new BookShelfAddFragment();
        bookHistoryFragment = new BookHistoryFragment();

        adapter.addFragment(bookShelfAddFragment);  // 第一个Tab
        adapter.addFragment(bookHistoryFragment);  // 第二个Tab

        viewpager.setAdapter(adapter);

        // Keeps label styles and mCurrentTab in step when the user swipes; label clicks do the
        // same work in selectShelfTab and selectHistoryTab.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onPageSelected(int position) {
                int sdk = Build.VERSION.SDK_INT;
                if (position==0){
                    // On API 23 and above the label styles are applied. Older versions set the
                    // colour and size directly, 24 for the selected label and 16 for the other, in
                    // scaled pixels through setTextSize(float).
                    if(sdk>=23){
                        txt_bookshelf.setTextAppearance(R.style.book_txt_sel);
                        txt_history.setTextAppearance(R.style.book_txt_nor);
                    }else {
                        txt_bookshelf.setTextColor(getResources().getColor(R.color.color_32373C));
                        txt_bookshelf.setTextSize(24);
                        txt_history.setTextColor(getResources().getColor(R.color.color_ABAFB0));
                        txt_history.setTextSize(16);
                    }
                    mCurrentTab = 0;
                }else {
                    if(sdk>=23){
                        txt_bookshelf.setTextAppearance(R.style.book_txt_nor);
                        txt_history.setTextAppearance(R.style.book_txt_sel);
                    }else {
                        txt_history.setTextColor(getResources().getColor(R.color.color_32373C));
                        txt_history.setTextSize(24);
                        txt_bookshelf.setTextColor(getResources().getColor(R.color.color_ABAFB0));
                        txt_bookshelf.setTextSize(16);
                    }
                    mCurrentTab = 1;
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initViews() {
        cl_top = view.findViewById(R.id.cl_top);
        ll_tab = view.findViewById(R.id.ll_tab);
        viewpager = view.findViewById(R.id.viewpager);
        txt_bookshelf = view.findViewById(R.id.txt_bookshelf);
        txt_history = view.findViewById(R.id.txt_history);
        txt_editor = view.findViewById(R.id.txt_editor);
        img_editor = view.findViewById(R.id.img_editor);
        ImageView search_rel = view.findViewById(R.id.search_rel);

        txt_bookshelf.setOnClickListener(v -> selectShelfTab(v));
        txt_history.setOnClickListener(v -> selectHistoryTab(v));
        txt_editor.setOnClickListener(v -> finishEdit(v));
        img_editor.setOnClickListener(v -> startEdit(v));
        search_rel.setOnClickListener(v -> openSearch(v));

        // Registered here and removed in onDestroy; the handler touches cl_top and ll_tab, which
        // are assigned just above.
        AppEvents.eventBus.addListener(eventListener);
        setupViewPager();
    }

    private void selectShelfTab(View v) {
        // Ignored while the edit bar is visible, so the tab cannot change in the middle of an
        // edit.
        if(cl_top.getVisibility()==View.VISIBLE){
            return;
        }
        int sdk = Build.VERSION.SDK_INT;

        if(sdk>=23){
            txt_bookshelf.setTextAppearance(R.style.book_txt_sel);
            txt_history.setTextAppearance(R.style.book_txt_nor);
        }else {
            txt_bookshelf.setTextColor(getResources().getColor(R.color.color_32373C));
            txt_bookshelf.setTextSize(24);
            txt_history.setTextColor(getResources().getColor(R.color.color_ABAFB0));
            txt_history.setTextSize(16);
        }


        // If the page actually changes, setCurrentItem also fires onPageSelected, which reapplies
        // the same styles and tab index.
        viewpager.setCurrentItem(0);
        mCurrentTab = 0;
    }

    private void selectHistoryTab(View v) {
        // Same edit-mode guard as selectShelfTab.
        if(cl_top.getVisibility()==View.VISIBLE){
            return;
        }
        int sdk = Build.VERSION.SDK_INT;

        if(sdk>=23){
            txt_bookshelf.setTextAppearance(R.style.book_txt_nor);
            txt_history.setTextAppearance(R.style.book_txt_sel);
        }else {
            txt_history.setTextColor(getResources().getColor(R.color.color_32373C));
            txt_history.setTextSize(24);
            txt_bookshelf.setTextColor(getResources().getColor(R.color.color_ABAFB0));
            txt_bookshelf.setTextSize(16);
        }

        viewpager.setCurrentItem(1);
        mCurrentTab = 1;
    }
}
