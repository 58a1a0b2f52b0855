/*
 * Handles the storage-permission result for an update. Granted calls the dialog's updata(). Denied
 * finishes MainActivity on a forced update, or otherwise shows a toast.
 */
package com.solritec.read.acitivity;

import com.solritec.read.utils.PermissionCallback;
import com.solritec.read.utils.ToastHelper;

class UpdatePermissionCallback implements PermissionCallback {
    private final UpdateDownloadClick downloadClick;

    public UpdatePermissionCallback(UpdateDownloadClick downloadClick) {
        this.downloadClick = downloadClick;
    }

    @Override
    public void onDenied() {
        if (downloadClick.forceUpdate) downloadClick.activity.finish();
        else ToastHelper.showGoldToast("暂无存储权限，无法为您下载更新！");

    }

    @Override
    public void onGranted() {
        downloadClick.dialog.updata();
    }
}
