/*
 * Handles the outcome of the storage permission request from the update download button: on grant
 * it calls the dialog's updata; on denial a forced update cancels the dialog, while an optional
 * one shows a toast and keeps the dialog open.
 */
package com.solritec.read.fragment;

import com.solritec.read.utils.PermissionCallback;
import com.solritec.read.utils.ToastHelper;

class StoragePermissionCallback implements PermissionCallback {
    final UpdateDownloadClickListener listener;

    StoragePermissionCallback(UpdateDownloadClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted() {
        listener.dialog.updata();
    }

    @Override
    public void onDenied() {
        if (listener.isForceUpdate) {
            listener.dialog.cancel();
        } else {
            ToastHelper.showGoldToast("暂无存储权限，无法为您下载更新！");
        }
    }
}
