/*
 * Shows a centred dialog built from the dialog_update_toast layout that closes on an outside tap
 * or on its OK button.
 */
package com.solritec.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solritec.read.R;

public class UpdateToastDialog extends Dialog {

    private Context context;

    private final TextView tv_ok;

    public UpdateToastDialog(Context context) {
        super(context, R.style.NormalDialog);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setAttributes(getWindow().getAttributes());
        // The owner activity is set only when the context is an Activity; other contexts leave it
        // unset.
        if (context instanceof Activity)
            setOwnerActivity((Activity) context);
        this.context = context;
        // The content is set in the constructor so the final tv_ok field can be bound right here.
        setContentView(R.layout.dialog_update_toast);
        tv_ok = findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View view) {
        dismiss();
    }

}
