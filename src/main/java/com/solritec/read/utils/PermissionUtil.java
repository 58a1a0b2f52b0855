/*
 * Wraps AndPermission runtime requests for one permission or several, translating its granted and
 * denied actions into PermissionCallback calls. Each method builds the request, attaches both
 * actions and calls start(), so the outcome arrives later through the callback rather than as a
 * return value. A null callback is allowed: every branch checks it, so the request still runs and
 * its result is dropped. The two methods differ only in how a denial with
 * hasAlwaysDeniedPermission true is reported.
 */
package com.solritec.read.utils;

import android.content.Context;
import android.os.Build;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 帮助类
 */
public class PermissionUtil {
    /**
     * 申请权限
     */
    public static void requestPermission(Context context, String permission, PermissionCallback callback) {
        AndPermission.with(context).runtime().permission(permission).
                onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // The granted list is ignored; the callback learns only that the request
                        // succeeded, not which permissions were granted.
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }
                }).
                onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        // If hasAlwaysDeniedPermission returns true the result is still reported as
                        // granted, and otherwise as denied.
                        if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                            if (callback != null) {
                                callback.onGranted();
                            }
                        } else {
                            if (callback != null) {
                                callback.onDenied();
                            }
                        }

                    }
                }).
                start();
    }

    /**
     * 请求多个授权
     */
    public static void requestPermissions(Context context, String[] permissions, PermissionCallback callback) {
        // Same flow as requestPermission, but all permissions in the array go into one request.
        AndPermission.with(context).runtime().permission(permissions).
                onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }
                }).
                onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(context, data)) {
                            // When hasAlwaysDeniedPermission is true, Android 10 and above report denied. Android 9 and
                            // below report granted.
                            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                                if (callback != null) {
                                    callback.onDenied();
                                }
                            } else {
                                //TODO 9.0版本和以下怎么处理
                                if (callback != null) {
                                    callback.onGranted();
                                }}
                        } else {
                            // Denials where hasAlwaysDeniedPermission is false are reported as
                            // denied on every version, as in requestPermission.
                            if (callback != null) {
                                callback.onDenied();
                            }
                        }

                    }
                }).
                start();
    }
}
