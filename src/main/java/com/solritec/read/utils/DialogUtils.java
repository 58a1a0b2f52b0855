/*
 * Builds a dialog with one confirm and one cancel button from a layout, fills its title and both
 * button labels from the given strings, and reports the choice to a listener. The dialog is shown
 * before its window content is replaced, shown again afterwards, and then returned.
 */
package com.solritec.read.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solritec.read.R;

public class DialogUtils {

    public interface StringCallback {
        void onResult(String result);
    }

    public interface ConfirmCancelListener {
        void onConfirm();

        void cancel();
    }
    public static AlertDialog showPrivacyDialog(Context context, Boolean canClickOutSide, final ConfirmCancelListener listener,
                                                String tv1, String tv2, String tv3) {
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(canClickOutSide);
        // AlertDialog installs its own layout the first time it is shown, so showing first keeps
        // the setContentView below from being overwritten.
        dialog.show();
        Window window1 = dialog.getWindow();
        View inflate = View.inflate(context, R.layout.view_privacy_str_dialog, null);
        TextView textView1 = inflate.findViewById(R.id.title2);
        TextView textView2 = inflate.findViewById(R.id.tv_queding);
        TextView textView3 = inflate.findViewById(R.id.tv_cancel);
        textView1.setText(tv1);
        textView2.setText(tv2);
        textView3.setText(tv3);
        // listener must be non-null because both click handlers call it without a check.
        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // listener.cancel runs only while the dialog is still showing, so a tap after
                // dismissal does nothing.
                if (dialog.isShowing()) {
                    dialog.cancel();
                    listener.cancel();
                }
            }
        });
        inflate.findViewById(R.id.tv_queding).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // onConfirm runs even if the dialog was already gone, unlike the cancel path.
                listener.onConfirm();
            }
        });
        // Dismissing by touching outside (when allowed) or by back calls neither listener method,
        // since this listener is empty.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

        window1.setContentView(inflate);
        dialog.show();
        return dialog;
    }
}
