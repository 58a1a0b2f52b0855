/*
 * Result hook for a permission request, with one method for granted and one for denied.
 */
package com.solritec.read.utils;

public interface PermissionCallback {

    void onGranted();

    void onDenied();
}
