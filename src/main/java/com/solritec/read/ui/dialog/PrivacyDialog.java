/*
 * Builds and shows a privacy-consent dialog on a transparent-styled AlertDialog, then replaces its
 * window content with an inflated custom layout. The text view gets four numbered points. The last
 * point carries two tappable, coloured ranges that open the service agreement and privacy policy
 * pages through MyVideoPlayActivity, using URLs from AppLinks. Two buttons confirm and one
 * cancels; each dismisses the dialog and then calls the listener. The first cancel button only
 * hides part of the layout.
 */
package com.solritec.read.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solritec.read.R;
import com.solritec.read.acitivity.MyVideoPlayActivity;
import com.solritec.read.api.service.AppLinks;
import com.solritec.read.utils.DialogUtils;

public class PrivacyDialog {

    /**
     * canceledOnTouchOutside is auto-unboxed, so passing null throws. listener must be non-null,
     * because every finishing button calls it without a check.
     */
    public static AlertDialog showPrivacyDialog(Context context, Boolean canceledOnTouchOutside, DialogUtils.ConfirmCancelListener listener){
        AlertDialog optDialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        optDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        //顯示
        optDialog.show();
        // The window content is set after the first show because AlertDialog installs its own
        // layout when first shown, which would otherwise overwrite this view.
        Window window = optDialog.getWindow();
        View view  = View.inflate(context, R.layout.view_privacy_dialog, null);
        TextView tvDes = view.findViewById(R.id.tv_content);
        // Hides the view_root element but neither dismisses nor calls the listener, so the dialog
        // stays open until one of the other three buttons is tapped.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            view.findViewById(R.id.view_root).setVisibility(View.INVISIBLE);
        });
        view.findViewById(R.id.tv_queding).setOnClickListener(v -> {
            // The isShowing guard skips dismiss on a dialog that is already closed. The listener
            // is called after that either way.
            if (optDialog.isShowing()){
                optDialog.dismiss();
            }
            listener.onConfirm();
        });
        view.findViewById(R.id.tv_cancel2).setOnClickListener(v -> {
            if (optDialog.isShowing()){
                optDialog.dismiss();
            }
            listener.cancel();
        });
        view.findViewById(R.id.tv_queding2).setOnClickListener(v -> {
            if (optDialog.isShowing()){
                optDialog.dismiss();
            }
            listener.onConfirm();
        });
        window.setContentView(view);
        // setText replaces any text from the layout. Later points are appended with a leading
        // newline so each starts on its own line.
        tvDes.setText("1、为切实保护用户的个人信息，未经您同意，我们不会从第三方获取、共享或对外提供您的信息。");
        SpannableString timeSs2 = new SpannableString("\n2、为了更好地为您提供服务、保障您的设备安全，我们会根据您使用功能的具体场景收集必要的信息（账号、设备信息等）。");
        tvDes.append(timeSs2);
        SpannableString timeSs3 = new SpannableString("\n3、敏感权限不会默认开启，您有权拒绝或取消这类权限。");
        tvDes.append(timeSs3);

        String agreementStr = "《用户服务协议》";
        String agreementPrivacy = "《隐私政策》";
        SpannableString timeSs = new SpannableString("\n4、请您在使用产品前仔细阅读" + agreementStr + "和" + agreementPrivacy+ "。当您同意后，代表您了解了应用提供的功能，以及功能运行所需的个人信息。");
        ClickableSpan clickLogin = new ClickableSpan() {
            // Overriding without calling super drops ClickableSpan's default link colour and
            // underline, so the ForegroundColorSpan set below supplies the colour.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                MyVideoPlayActivity.startVideoWebView(context, "用户服务协议", AppLinks.getInstance().getAgreementUrl());
            }
        };
        // Span offsets are counted by hand in the combined string. The prefix "\n4、请您在使用产品前仔细阅读"
        // is 15 chars, so the 8-char agreement title spans 15 to 23, "和" sits at 23, and the
        // 6-char privacy title spans 24 to 30. Editing either title or the prefix needs new
        // offsets.
        timeSs.setSpan(clickLogin, 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan timeSpTime = new ForegroundColorSpan(Color.parseColor("#FFF86725"));
        timeSs.setSpan(timeSpTime, 15, 23, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickLoginPrivacy = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                MyVideoPlayActivity.startVideoWebView(context, "隐私政策", AppLinks.getInstance().getPrivacyUrl());
            }
        };
        timeSs.setSpan(clickLoginPrivacy, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan timeSpTimePrivacy = new ForegroundColorSpan(Color.parseColor("#FFF86725"));
        timeSs.setSpan(timeSpTimePrivacy, 24, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvDes.append(timeSs);

        // 设置SpannableString可点击
        tvDes.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog is already showing from the first show call. The returned instance lets the
        // caller dismiss it later.
        optDialog.show();
        return optDialog;
    }
}
