/*
 * Shows the locally stored reading history as a list and lets the user check entries and delete
 * them. loadHistory is the hub: it reads the JSON array saved under the "add_book_history"
 * preference, copies the parsed entries into selectedList and builds a fresh adapter with the
 * current edit flag. It runs on view creation, on resume, on pull-to-refresh, after deletion and
 * whenever edit mode changes. Check marks live on the bean objects, which historyList and
 * selectedList share, so the delete pass over historyList sees what check-all set through
 * selectedList.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solritec.read.R;
import com.solritec.read.adapter.BookHistoryAdapter;
import com.solritec.read.bean.BookHistoryBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.ui.dialog.BookHistoryDelDialog;
import com.solritec.read.utils.BookHistoryUtils;
import com.solritec.read.utils.MyCustomItemAnimator;
import com.solritec.read.utils.SharedPrefManager;
import com.aldano.library.base.BaseFragment;
import com.aldano.library.core.event.EventManager;
import com.aldano.library.util.GsonUtils;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class BookHistoryFragment extends BaseFragment {
    private SmartRefreshLayout refreshLayout;
    private BookHistoryAdapter adapter;

    private boolean editMode = false;
    private List<BookHistoryBean> historyList = new ArrayList<>();
    private List<BookHistoryBean> selectedList = new ArrayList<>();

    /**
     * Inflated once and reused, so initViews and its listeners are set up only on the first
     * onCreateView.
     */
    private View rootView;  //缓存Fragment view
    private WrapRecyclerView historyRecycler;
    private String historyJson = "";
    private LinearLayout editorLayout;
    private TextView checkAllView;
    private TextView deleteView;

    private void loadHistory(){
        historyJson = SharedPrefManager.getInstance().getString("add_book_history","");
        // When the preference is empty, historyList keeps its previous contents and only the list
        // area is hidden.
        if(!TextUtils.isEmpty(historyJson)){
            historyList = GsonUtils.jsonToArrayList(historyJson, BookHistoryBean.class);
        }
        if(!TextUtils.isEmpty(historyJson)){
            if(historyList.size() > 0){
                selectedList.clear();
                // addAll copies references, so selectedList and historyList hold the same bean
                // objects and share their check state.
                selectedList.addAll(historyList);
                LinearLayoutManager layout = new LinearLayoutManager(getActivity());
                historyRecycler.setLayoutManager(layout);
                // A new adapter is created on every load so it picks up the current editMode and
                // the latest entries.
                adapter = new BookHistoryAdapter(getActivity(), selectedList,editMode,0);
                historyRecycler.setAdapter(adapter);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        }else{
            refreshLayout.setVisibility(View.GONE);
        }
    }

    private void initViews(){
        historyRecycler = rootView.findViewById(R.id.rey_history);
        refreshLayout = rootView.findViewById(R.id.smart_refresh);
        editorLayout = rootView.findViewById(R.id.ll_editor);

        historyRecycler.setHasFixedSize(false);
        historyRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        editorLayout = rootView.findViewById(R.id.ll_editor);
        checkAllView = rootView.findViewById(R.id.tv_all_check);
        deleteView = rootView.findViewById(R.id.tv_delete);
        historyRecycler.setItemAnimator(new MyCustomItemAnimator());
        loadHistory();

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));

        /**
         * 编辑：全选、删除点击
         */
        //全选
        checkAllView.setOnClickListener(v -> onCheckAllClick(v));
        //删除
        deleteView.setOnClickListener(v -> onDeleteClick(v));
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout layout) {
        // Preferences are read synchronously, so the list is already rebuilt before
        // refreshLayout.finishRefresh() runs.
        loadHistory();
        refreshLayout.finishRefresh();
    }

    /**
     * 全选
     */
    private void onCheckAllClick(View v) {
        // Checks every entry on the shared beans, then rebuilds the adapter so the check marks
        // redraw.
        if(selectedList.size() > 0){
            for(int i=0;i<selectedList.size();i++){
                selectedList.get(i).setCheck(true);
            }
            refreshList();
        }
    }

    /**
     * 删除
     */
    private void deleteSelected() {
        // Removes each checked entry from storage by book id, then reloads so the list reflects
        // what storage now holds.
        for(int i=0;i<historyList.size();i++){
            if(historyList.get(i).isCheck()){
                BookHistoryUtils.removeBookHistory(historyList.get(i).getBook_id());
            }
        }
        selectedList.clear();
        loadHistory();
        // Posts TOGGLE_SHELF_EDIT with argument 0 on the event bus once the deletion is done.
        EventManager.getInstance().sendEvent(RequestCodes.TOGGLE_SHELF_EDIT,0,0,null);
    }

    private void onDeleteClick(View v) {
        boolean isSelected = false;
        // The click does nothing unless at least one entry is checked. Otherwise the dialog opens
        // and only its confirm callback performs the delete.
        for(int i=0;i<historyList.size();i++){
            if(historyList.get(i).isCheck()){
                isSelected = true;
            }
        }
        if(!isSelected){
            return;
        }
        BookHistoryDelDialog delDialog = new BookHistoryDelDialog(getActivity());
        delDialog.setOnClickListener(() -> deleteSelected());
        delDialog.show();
    }

    private void refreshList(){
        if(selectedList.size() > 0){
            LinearLayoutManager layout = new LinearLayoutManager(getActivity());
            historyRecycler.setLayoutManager(layout);
            adapter = new BookHistoryAdapter(getActivity(), selectedList,editMode,0);
            historyRecycler.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls return the cached root, so view lookup and listener setup happen once per
        // fragment instance.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_book_history_layout, null);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadHistory();
    }

    /**
     * 底部点击：管理
     */
    public void setEditMode(boolean bl){
        // Needs the view to exist, since loadHistory and editorLayout both use views found in
        // initViews. It reloads so the rebuilt adapter receives the new flag.
        this.editMode = bl;
        loadHistory();
        if(bl){
            editorLayout.setVisibility(View.VISIBLE);
        }else {
            editorLayout.setVisibility(View.GONE);
        }
    }
}
