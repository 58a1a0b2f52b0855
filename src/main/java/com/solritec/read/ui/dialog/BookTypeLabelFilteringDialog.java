/*
 * Bottom dialog for choosing category labels. A three-column grid adapter over the given list
 * tracks the selection, and the confirm button's text shows the current selection count. Clear
 * resets both the selection and the count; confirm passes the original list and the adapter's
 * selected names to the listener, then dismisses. The adapter is created in initView and captured
 * by the click and selection lambdas rather than stored in a field.
 */
package com.solritec.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.solritec.read.R;
import com.solritec.read.adapter.BookTypeLabelFilteringAdapter;
import com.solritec.read.bean.AssociationCatBean;

import java.util.List;

public class BookTypeLabelFilteringDialog extends Dialog {

    private Activity mActivity;
    private List<AssociationCatBean.AssociationCatListBean> mList;
    private OnFilterConfirmListener mOnClickListener;
    private TextView tvClear,tvEnter;

    public BookTypeLabelFilteringDialog(Activity mActivity, List<AssociationCatBean.AssociationCatListBean> mList,OnFilterConfirmListener listener) {
        super(mActivity, R.style.NormalDialog);
        this.mActivity=mActivity;
        this.mList=mList;
        this.mOnClickListener=listener;
        // initView runs from the constructor, so the list and listener are assigned first; the
        // adapter is built from mList there.
        initView();
    }

    private void onCloseClicked(View view) {
        dismiss();
    }
    private void onClearClicked(BookTypeLabelFilteringAdapter adapter,View view) {
        adapter.clearSelection();
        // Writes 0 directly instead of asking the adapter for a new count after clearSelection.
        tvEnter.setText("确认(0)");
    }
    private void onEnterClicked(BookTypeLabelFilteringAdapter adapter,View view) {
        // The whole list is passed back along with the selected-names string; the adapter decides
        // that string's format.
        mOnClickListener.onConfirm(mList, adapter.getSelectedNames());
        dismiss();
    }
    private void onItemSelectionChanged(BookTypeLabelFilteringAdapter adapter,int position, AssociationCatBean.AssociationCatListBean item) {
        //一个模块的选中数量发生变化时会回调这里
        tvEnter.setText("确认("+adapter.countSelected()+")");
    }
    public static void show(Activity activity, List<AssociationCatBean.AssociationCatListBean> catList,OnFilterConfirmListener onFilterConfirmListener){
        new BookTypeLabelFilteringDialog(activity,catList,onFilterConfirmListener).show();
    }
    /**
     * 初始化控件
     */
    protected void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.dialog_book_type_label_filtering);
        // Stretches the window to the full screen width and anchors it to the bottom edge.
        getWindow().getAttributes().width= ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);

        ImageView ivClose = findViewById(R.id.iv_close);
        RecyclerView rvLabel = findViewById(R.id.rv_label);
        tvClear = findViewById(R.id.tv_clear);
        tvEnter = findViewById(R.id.tv_enter);

        ivClose.setOnClickListener(this::onCloseClicked);
        rvLabel.setLayoutManager(new GridLayoutManager(mActivity,3));
        BookTypeLabelFilteringAdapter adapter = new BookTypeLabelFilteringAdapter(mActivity, mList);
        // Set once before any interaction, so the label shows the adapter's starting count.
        tvEnter.setText("确认("+adapter.countSelected()+")");
        rvLabel.setAdapter(adapter);

        tvClear.setOnClickListener((view)->onClearClicked(adapter,view));
        tvEnter.setOnClickListener((view)->onEnterClicked(adapter,view));
        adapter.setListener((position, item)->onItemSelectionChanged(adapter,position,item));
    }
    public interface OnFilterConfirmListener {
        void onConfirm(List<AssociationCatBean.AssociationCatListBean> catList, String selectedNames);
    }
}
