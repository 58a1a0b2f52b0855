/*
 * Serves as the update dialog's download button. It keeps the fragment, the dialog and the force
 * flag, and on each click asks for the fragment's storage permissions. It leaves the result to
 * StoragePermissionCallback, which reads the dialog and the flag from this object.
 */
package com.solritec.read.fragment;

import com.solritec.read.utils.PermissionUtil;
import com.aldano.library.dialog.UpdataDialog;

class UpdateDownloadClickListener implements UpdataDialog.ButtonClickListener {
    final MIneFragment fragment;
    final UpdataDialog dialog;
    final boolean isForceUpdate;

    UpdateDownloadClickListener(MIneFragment fragment, UpdataDialog dialog, boolean isForceUpdate) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.isForceUpdate = isForceUpdate;
    }

    @Override
    public boolean onClick() {
        PermissionUtil.requestPermissions(fragment.getActivity(), fragment.permissions, new StoragePermissionCallback(this));
        return true;
    }
}
