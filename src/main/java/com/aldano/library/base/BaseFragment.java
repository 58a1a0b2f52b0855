package com.aldano.library.base;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.aldano.library.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Fragment with a state layer over its list: showEmptyView puts an EmptyLayout over the target and
 * shows it loading; the subclass hides it when its data comes.
 */
public class BaseFragment extends Fragment {
    protected EmptyLayout emptyLayout;

    protected void showEmptyView(SmartRefreshLayout target, View.OnClickListener onRetry) {
        emptyLayout = new EmptyLayout(target.getContext(), target);
        emptyLayout.setRetryClickListener(onRetry);
        emptyLayout.showLoading();
    }
}
