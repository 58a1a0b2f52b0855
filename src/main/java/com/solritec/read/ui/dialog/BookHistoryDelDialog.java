/*
 * Centred confirmation dialog. The cancel button only dismisses; the confirm button calls the
 * listener set through setOnClickListener and then dismisses. The constructor inflates the layout
 * and wires both buttons, so the dialog is ready to show right after construction.
 */
package com.solritec.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solritec.read.R;

public class BookHistoryDelDialog extends Dialog {

	private Context context;
	private OnConfirmListener mOnClickListener;
	private final TextView tv_false,tv_ok;

	public BookHistoryDelDialog(Context context) {
		super(context, R.style.NormalDialog);
		setCanceledOnTouchOutside(true);
		getWindow().setGravity(Gravity.CENTER);
		getWindow().setAttributes(getWindow().getAttributes());
		if (context instanceof Activity) {
			setOwnerActivity((Activity) context);
		}
		this.context = context;

		setContentView(R.layout.dialog_book_history_del);
		//获取实例
		tv_false = findViewById(R.id.tv_false);
		tv_ok = findViewById(R.id.tv_ok);
		//======set======//
		tv_false.setOnClickListener(this::onCancelClicked);
		tv_ok.setOnClickListener(this::onConfirmClicked);
	}

	private void onCancelClicked(View view) {
		dismiss();
	}

	/**
	 * Returns this so the call can be chained before show(). A listener must be set before confirm
	 * is pressed, because onConfirmClicked calls it without a null check.
	 */
	public BookHistoryDelDialog setOnClickListener(OnConfirmListener listener) {
		mOnClickListener = listener;
		return this;
	}

	private void onConfirmClicked(View view) {
		mOnClickListener.onConfirm();
		dismiss();
	}

	public interface OnConfirmListener {
		void onConfirm();
	}

}
