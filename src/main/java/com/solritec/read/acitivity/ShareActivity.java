/*
 * Share screen that turns AppUtils.deviceId into a QR code and lets the user copy that id as text
 * or save a picture of the screen to the gallery. initView binds views, wires the buttons and logs
 * one share_click event; initData then draws the QR code into img_erweima and keeps it in
 * qrCodeBitmap. The save button uses qrCodeBitmap only as a gate: after storage permissions are
 * granted, the image written is a capture of the whole window.
 */
package com.solritec.read.acitivity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.PermissionCallback;
import com.solritec.read.utils.PermissionUtil;
import com.solritec.read.utils.QrCodeUtils;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.util.DisplayUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class ShareActivity extends BaseActivity {
    private ImageView img_close, img_erweima;
    private TextView tv_save_erweima, tv_copy_url;
    private Bitmap qrCodeBitmap;
    /**
     * Both storage permissions are requested together before saving, and the save runs only in
     * onGranted.
     */
    private String[] mStore = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected int getLayoutId() {
        return R.layout.share_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static void startShareActivity(Context context) {
        Intent intent = new Intent(context, ShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        super.initData();
        // With no device id, no QR code is built and qrCodeBitmap stays null, which also disables
        // the save button.
        if (!TextUtils.isEmpty(AppUtils.deviceId)) {
            Bitmap logo = BitmapFactory.decodeResource(getResources(), 0, null);
            // The same 200 dp value converted to pixels is used for width and height, giving a
            // square code.
            qrCodeBitmap = QrCodeUtils.createQrCode("" + AppUtils.deviceId, DisplayUtils.dip2px(this, 200.0F), DisplayUtils.dip2px(this, 200.0F), "UTF-8", "H", "1", Color.BLACK, Color.WHITE, logo, 0.2F);
            img_erweima.setImageBitmap(qrCodeBitmap);
        }
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        img_close = findViewById(R.id.img_close);
        tv_copy_url = findViewById(R.id.tv_copy_url);
        tv_save_erweima = findViewById(R.id.tv_save_erweima);
        img_erweima = findViewById(R.id.img_erweima);
        tv_save_erweima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when initData skipped the QR code, so the tap then does nothing and shows
                // no toast.
                if (qrCodeBitmap != null) {
                    PermissionUtil.requestPermissions(ShareActivity.this, mStore, new PermissionCallback() {
                        @Override
                        public void onGranted() {
                            Map<String, String> params = new HashMap<>();
                            params.put("click", "点击保存本地");
                            AnalyticsUtils.logEventWithParams(ShareActivity.this, "share_click", params);
                            savePhotoAlbum(ShareActivity.this);
                        }

                        @Override
                        public void onDenied() {
                            ToastHelper.showGoldToast("暂无存储权限，无法保存");
                        }
                    });

                }
            }
        });
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_copy_url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the raw device id as plain text under the label "kl"; an empty id only
                // shows a toast.
                if (!TextUtils.isEmpty(AppUtils.deviceId)) {
                    Map<String, String> params = new HashMap<>();
                    params.put("click", "点击复制链接");
                    AnalyticsUtils.logEventWithParams(ShareActivity.this, "share_click", params);
                    //获取剪贴板管理器：
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("kl", AppUtils.deviceId);
                    // 将ClipData内容放到系统剪贴板里。
                    clipboard.setPrimaryClip(mClipData);
                    ToastHelper.showGoldToast("复制成功");
                } else {
                    ToastHelper.showGoldToast("复制链接为空");
                }

            }
        });
        // Logged on each call to initView, before any button is tapped, so it counts screen opens.
        Map<String, String> params = new HashMap<>();
        params.put("column", "分享点击总量");
        AnalyticsUtils.logEventWithParams(this, "share_click", params);
    }

    /**
     * 保存图片到图库
     *
     * @param cxt
     */
    public void savePhotoAlbum(Context cxt) {
        // Takes the drawing cache of the decor view, so the saved JPEG shows the whole window
        // including its buttons, not only qrCodeBitmap.
        View dView = this.getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        Bitmap bmp = dView.getDrawingCache();
        File appDir = new File(Environment.getExternalStorageDirectory(), "Boohee");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        // A millisecond timestamp names the file, so saves made in different milliseconds never
        // overwrite each other.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Bitmap压缩大小
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // On either exception below, the method shows the failure toast and returns before the
            // gallery insert.
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastHelper.showGoldToast("保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.showGoldToast("保存失败");
            return;
        }
        try {
            // Adds the written file to the system image store; a failure here is only printed, and
            // the success toast still follows.
            MediaStore.Images.Media.insertImage(cxt.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ToastHelper.showGoldToast("已保存二维码");
    }

}
