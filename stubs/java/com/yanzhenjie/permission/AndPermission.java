/*
 * Stand-in for the AndPermission runtime-permission library (not served on Maven Central), with the
 * members the app calls: with(context).runtime() picks runtime permissions, permission(..) names
 * them, onGranted(action) runs when all are granted, onDenied(action) gets the ones denied, and
 * start() asks Android.
 * start() calls the granted action at once when all are already held; otherwise, on a
 * FragmentActivity, it asks through the system dialog from a headless fragment and reports the
 * answer, and on any other Context it reports the missing ones as denied (asking first when it is
 * an Activity). hasAlwaysDeniedPermission(context, permissions) says whether one of them is denied
 * for good (Android will not ask again).
 */
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    private static final int REQUEST_CODE = 0x5A7;

    public static Options with(Context context) {
        return new Options(context);
    }

    public static boolean hasAlwaysDeniedPermission(Context context, List<String> permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED
                    && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
                return true;
            }
        }
        return false;
    }

    public static class Options {

        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        /** Runtime permissions. */
        public RuntimeOption runtime() {
            return new RuntimeOption(context);
        }
    }

    public static class RuntimeOption {

        private final Context context;

        RuntimeOption(Context context) {
            this.context = context;
        }

        /** The permissions to ask for. */
        public PermissionRequest permission(String... permissions) {
            return new PermissionRequest(context, permissions);
        }
    }

    public static class PermissionRequest {

        private final Context context;
        private final String[] permissions;
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        PermissionRequest(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        /** Runs with all the permissions when every one is granted. */
        public PermissionRequest onGranted(Action<List<String>> granted) {
            this.granted = granted;
            return this;
        }

        /** Runs with the permissions not granted. */
        public PermissionRequest onDenied(Action<List<String>> denied) {
            this.denied = denied;
            return this;
        }

        List<String> missing() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        public void start() {
            List<String> missing = missing();
            if (missing.isEmpty()) {
                report(missing);
            } else if (context instanceof FragmentActivity) {
                RequestFragment fragment = new RequestFragment();
                fragment.request = this;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(fragment, RequestFragment.class.getName()).commitNowAllowingStateLoss();
                fragment.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
                }
                report(missing);
            }
        }

        void report(List<String> missing) {
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }

    /** Headless fragment that receives the answer to the system permission dialog. */
    public static class RequestFragment extends Fragment {

        PermissionRequest request;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.report(request.missing());
            }
        }
    }
}
