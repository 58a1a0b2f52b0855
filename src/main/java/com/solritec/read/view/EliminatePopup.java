package com.solritec.read.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.solritec.read.R;
import com.solritec.read.databinding.EliminateDialogBinding;
import com.solritec.read.utils.CacheManager;

/**
 * Asks before clearing the cache. Confirm shows the progress bar, clears the cache folders off the
 * main thread, then closes and calls back on the main thread.
 */
public class EliminatePopup extends Dialog {

    private final Activity activity;
    private final ClearCallback callback;
    private final EliminateDialogBinding binding;

    public EliminatePopup(Activity activity, ClearCallback callback) {
        super(activity, R.style.NormalDialog);
        this.activity = activity;
        this.callback = callback;
        binding = EliminateDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btCancel.setOnClickListener(v -> dismiss());
        binding.btConfirm.setOnClickListener(this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        // Once clearing has started the dialog stays until it is done.
        setCancelable(false);
        binding.btConfirm.setEnabled(false);
        binding.btCancel.setEnabled(false);
        binding.pbSchedule.setVisibility(View.VISIBLE);
        new Thread(() -> {
            CacheManager.instance.clearCache(activity);
            activity.runOnUiThread(() -> {
                dismiss();
                callback.onClearConfirmed();
            });
        }).start();
    }

    public interface ClearCallback {
        void onClearConfirmed();
    }
}
