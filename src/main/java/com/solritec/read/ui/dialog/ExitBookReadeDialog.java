/*
 * Exit-reading confirmation dialog built through view binding, which can host an optional ad view
 * in the cvAd container. The exit and stay buttons only forward to the listener and do not dismiss
 * the dialog themselves. setShowAdView and setHideAdView let callers change the ad after
 * construction.
 */
package com.solritec.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solritec.read.R;
import com.solritec.read.databinding.DialogExitBookReadeBinding;

/**
 * 退出阅读弹窗
 */
public class ExitBookReadeDialog extends Dialog {

	private final DialogExitBookReadeBinding binding;
	private final OnExitDialogListener mOnClickListener;
	private final Activity mActivity;

	public ExitBookReadeDialog(Activity activity, View adView, OnExitDialogListener listener) {
		super(activity, R.style.NormalDialog);
		this.mActivity=activity;
		this.mOnClickListener=listener;
		setCanceledOnTouchOutside(true);
		binding = DialogExitBookReadeBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initView(adView);
	}

	private void onExitClicked(View view) {mOnClickListener.onExit();}
	private void onStayClicked(View view) {
		mOnClickListener.onStay();
	}

	private void initView(View adView) {
		// The ad is inserted only when the container starts out hidden; if the layout shows it by
		// default, adView is ignored.
		if (binding.cvAd.getVisibility() == View.GONE) {
			if (adView != null) {
				binding.cvAd.removeAllViews();
				binding.cvAd.addView(adView);
				binding.cvAd.setVisibility(View.VISIBLE);
			} else {
				binding.cvAd.setVisibility(View.GONE);
			}
		}
		//======set======//
		binding.tvExit.setOnClickListener(this::onExitClicked);
		binding.tvAdd.setOnClickListener(this::onStayClicked);
	}
	public void setHideAdView(){
		binding.cvAd.setVisibility(View.GONE);
	}
	/**
	 * Does nothing while the container is visible, so the current ad must be hidden with
	 * setHideAdView before another can replace it; adView must not be null here.
	 */
	public void setShowAdView(View adView){
		if (binding.cvAd.getVisibility() == View.GONE) {
			binding.cvAd.removeAllViews();
			binding.cvAd.addView(adView);
			binding.cvAd.setVisibility(View.VISIBLE);
		}
	}

	public interface OnExitDialogListener {
		void onStay();

		void onExit();
	}

}
