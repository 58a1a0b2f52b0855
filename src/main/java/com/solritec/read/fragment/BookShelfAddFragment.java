/*
 * Shows the locally saved bookshelf as a three-column grid with an empty state, and lets the user
 * check books and remove them. loadShelf reads the JSON array stored under the "add_book_shelf"
 * preference. It rebuilds selectedList as one blank BookShelfBean followed by the parsed books, so
 * grid position n shows shelfList item n-1. It runs on view creation, resume, becoming visible,
 * pull-to-refresh, after deletion and on edit-mode changes. It can run before the views exist,
 * which is why it checks them for null. Checked books are removed straight through BookShelfUtils,
 * and then a TOGGLE_SHELF_EDIT event with argument 0 is posted.
 */
package com.solritec.read.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solritec.read.R;
import com.solritec.read.adapter.BookShelfAdapter;
import com.solritec.read.bean.BookShelfBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BookShelfUtils;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.solritec.read.utils.SharedPrefManager;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.core.event.EventManager;
import com.aldano.library.util.GsonUtils;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookShelfAddFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private BookShelfAdapter adapter;

    private boolean editMode = false;
    private List<BookShelfBean> shelfList = new ArrayList<>();
    private List<BookShelfBean> selectedList = new ArrayList<>();

    /**
     * Inflated once and reused, so initViews and its listeners run only on the first onCreateView.
     */
    private View rootView;  //缓存Fragment view
    private WrapRecyclerView shelfRecycler;
    private String shelfJson = "";
    private LinearLayout editorLayout;
    /**
     * Shown in place of the grid whenever the shelf has no books.
     */
    private LinearLayout emptyLayout2;
    private TextView goBookCityView;
    private TextView checkAllView;
    private TextView deleteView;
    private void loadShelf(){
        shelfJson = SharedPrefManager.getInstance().getString("add_book_shelf","");
        if(!TextUtils.isEmpty(shelfJson)){
            shelfList = GsonUtils.jsonToArrayList(shelfJson, BookShelfBean.class);
        }
        if(!TextUtils.isEmpty(shelfJson)){
            if(shelfList.size() > 0){ //添加头部

                selectedList.clear();
                // The blank bean at index 0 is the header slot. It is not in shelfList, so the
                // delete pass never sees it.
                selectedList.add(new BookShelfBean());
                selectedList.addAll(shelfList);
                GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);
                // selectedList is filled before this check, so a call made before the view exists
                // only stages the data, and a later call builds the adapter.
                if(shelfRecycler == null){
                    return;
                }
                shelfRecycler.setLayoutManager(layout);
                adapter = new BookShelfAdapter(getActivity(), selectedList, editMode);
                shelfRecycler.setAdapter(adapter);
                emptyLayout2.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }else {
                // These guards cover calls from setUserVisibleHint, which can arrive before
                // initViews has found the views.
                if(refreshLayout == null){
                    return;
                }
                emptyLayout2.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        }else{
            if(refreshLayout == null){
                return;
            }
            emptyLayout2.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    private void initViews(){
        shelfRecycler = rootView.findViewById(R.id.rey_shelf);
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        editorLayout = rootView.findViewById(R.id.ll_editor);
        emptyLayout2 = rootView.findViewById(R.id.ll_none_data_view);
        goBookCityView = rootView.findViewById(R.id.img_go_book_city);
        checkAllView = rootView.findViewById(R.id.tv_all_check);
        deleteView = rootView.findViewById(R.id.tv_delete);

        shelfRecycler.setHasFixedSize(false);
        shelfRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        shelfRecycler.setItemAnimator(new MyCustomItemAnimator());
        loadShelf();

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // 下拉刷新
                loadShelf();
                refreshLayout.finishRefresh();
            }
        });

        /**
         * 空状态：去书城看看
         */
        goBookCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转书城
                EventManager.getInstance().sendEvent(RequestCodes.SELECT_MAIN_TAB,0,0,null);
            }
        });

        /**
         * 编辑：全选、删除点击
         */
        //全选
        checkAllView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header bean gets checked too, but deletion scans only shelfList.
                if(selectedList.size() > 0){
                    for(int i=0;i<selectedList.size();i++){
                        selectedList.get(i).setCheck(true);
                    }
                    refreshAdapter();
                }
            }
        });
        //删除
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int isSelected = 0;
                // Each checked book is removed as soon as it is found, with no confirmation step;
                // its name is passed along with its id.
                for(int i=0;i<shelfList.size();i++){
                    if(shelfList.get(i).isCheck()){
                        BookShelfUtils.removeFromBookShelf(shelfList.get(i).getBook_id(),shelfList.get(i).getName(),1);
                        isSelected = 1;
                    }
                }
                // With nothing checked, nothing is reloaded and no event is posted.
                if(isSelected == 0){
                    return;
                }
                selectedList.clear();
                loadShelf();
                EventManager.getInstance().sendEvent(RequestCodes.TOGGLE_SHELF_EDIT,0,0,null);

            }
        });
    }

    private void refreshAdapter(){
        // Once loaded, selectedList always carries the header, so it is non-empty whenever a load
        // has filled it, even if every book was then deleted from storage.
        if(selectedList.size() > 0){
            GridLayoutManager layout = new GridLayoutManager(getActivity(), 3);
            shelfRecycler.setLayoutManager(layout);
            adapter = new BookShelfAdapter(getActivity(), selectedList, editMode);
            shelfRecycler.setAdapter(adapter);
            emptyLayout2.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else {
            emptyLayout2.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_bookshelf_add_layout, null);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        //进入页面埋点
        Map<String, String> params = new HashMap<>();
        // Logs a "history_show" analytics event with fixed column and source values each time the
        // page resumes, before reloading the shelf.
        params.put("column", "总量");
        params.put("source", "浏览历史_书架页面");
        AnalyticsUtils.logEventWithParams(getActivity(), "history_show", params);
        loadShelf();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads whenever the page becomes visible to the user, in addition to the reload in
        // onResume.
        if(isVisibleToUser){
            loadShelf();
        }
    }

    /**
     * 底部点击：管理
     */
    public void setEditMode(boolean bl){
        // editorLayout is used without a null check, so this needs onCreateView to have run. It
        // reloads so the rebuilt adapter gets the new flag.
        this.editMode = bl;
        loadShelf();
        if(bl){
            editorLayout.setVisibility(View.VISIBLE);
        }else {
            editorLayout.setVisibility(View.GONE);
        }
    }
}
