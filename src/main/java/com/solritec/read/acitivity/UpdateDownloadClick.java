/*
 * Handles the update dialog's download button: it asks for the MainActivity.mStore storage
 * permissions and passes this object to UpdatePermissionCallback, which reads its activity, dialog
 * and forceUpdate fields.
 */
package com.solritec.read.acitivity;

import com.solritec.read.utils.PermissionUtil;
import com.aldano.library.dialog.UpdataDialog;

class UpdateDownloadClick implements UpdataDialog.ButtonClickListener {
    final MainActivity activity;
    final UpdataDialog dialog;
    final boolean forceUpdate;

    public UpdateDownloadClick(MainActivity activity, UpdataDialog dialog, boolean forceUpdate) {
        this.activity = activity;
        this.dialog = dialog;
        this.forceUpdate = forceUpdate;
    }

    @Override
    public boolean onClick() {
        PermissionUtil.requestPermissions(activity, activity.mStore, new UpdatePermissionCallback(this));

        return true;
    }
}
