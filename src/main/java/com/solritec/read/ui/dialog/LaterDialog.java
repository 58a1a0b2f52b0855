/*
 * Message dialog with a title, a description, an icon banner and an ad container that callers fill
 * through getViewGroup. Tapping the icon routes by the LaterInfo route type: type "1" logs an
 * analytics event and opens the url in an external viewer, and type "2" opens the book detail
 * screen for the info's book id. After either route the dialog dismisses itself if it is still
 * showing. The close button's behaviour comes from the caller through setButton1 and does not
 * dismiss on its own.
 */
package com.solritec.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.solritec.read.R;
import com.solritec.read.acitivity.BookDetailActivity;
import com.solritec.read.bean.LaterInfo;
import com.aldano.library.util.DisplayUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class LaterDialog extends Dialog implements View.OnClickListener {


    private TextView btn;
    private TextView tv_des;
    private TextView tv_title;
    private FrameLayout adview;
    private final ImageView znxImage;
    private Context context;
    private LaterInfo laterInfo;

    public LaterDialog(Context context, LaterInfo laterInfo) {
        super(context, R.style.NormalDialog);
        this.laterInfo = laterInfo;
        setCanceledOnTouchOutside(true);
        // Wrap-content size with vertical centring; the changed attributes are written back with
        // setAttributes so the window applies them.
        getWindow().getAttributes().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;

        getWindow().getAttributes().y = 0;
        getWindow().setGravity(Gravity.CENTER_VERTICAL);
        getWindow().setAttributes(getWindow().getAttributes());
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        this.context = context;

        setContentView(R.layout.dialog_letter);
        //获取实例
        znxImage = findViewById(R.id.znx);
        tv_des = findViewById(R.id.tv_des);
        btn = findViewById(R.id.iv_close);
        tv_title = findViewById(R.id.tv_title);
        adview = findViewById(R.id.adview);
    }

    /**
     * 广告容器
     */
    public ViewGroup getViewGroup() {
        return adview;
    }

    /**
     * 站内信icon
     */
    public ImageView getZnxView() {
        return znxImage;
    }

    /**
     * 关闭按钮
     */
    public void setButton1(OnButtonClickListener listener) {
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(this);
        // This second setOnClickListener replaces the first, so the dialog's own empty onClick
        // never runs for this button and only the caller's listener is invoked.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });

    }

    /**
     * 弹框内容
     */
    public void setTextDes(String title, String des, String url) {
        tv_des.setText(des);
        tv_des.setTextColor(ContextCompat.getColor(context, R.color.black0));
        // Concatenating with an empty string shows a null title as the text "null" instead of
        // passing null to setText.
        tv_title.setText("" + title);

        znxImage.getLayoutParams().width = DisplayUtils.dip2px(context, 252.0F);
        // Keeps a 702:117 aspect ratio at 252dp wide; multiplying before dividing keeps integer
        // precision. At density 2, 504px wide gives 504*117/702 = 84px high.
        znxImage.getLayoutParams().height = DisplayUtils.dip2px(context, 252.0F) * 117 / 702;
        znxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> values = new HashMap<>();
                // TextUtils.equals accepts null, so a missing route type matches neither branch
                // and the tap only dismisses the dialog.
                if (TextUtils.equals("1", laterInfo.getRoute_type())) {
                    values.put("type", "点击链接");
                    // With an empty or null url, route "1" skips both the analytics event and the
                    // launch but still dismisses.
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            HashMap<String, String> value = new HashMap<>();
                            value.put("source", "zhanneixin");
                            MobclickAgent.onEvent(context, "click_later_url", value);
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            // If the link cannot be opened, for example when no activity handles
                            // the uri, the error is logged and the early return leaves the dialog
                            // open.
                            Log.e("LaterDialog", "Unable to open link", e);
                            return;
                        }

                    }
                } else if (TextUtils.equals("2", laterInfo.getRoute_type())) {
                    BookDetailActivity.startBookDetailActivity(context, laterInfo.getBook_id());
                }
                if (LaterDialog.this.isShowing()) {
                    LaterDialog.this.dismiss();
                }
            }
        });

    }

    public interface OnButtonClickListener {
        void onClick();
    }

    @Override
    public void onClick(View v) {


    }
}
