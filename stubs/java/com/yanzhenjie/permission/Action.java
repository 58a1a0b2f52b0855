/*
 * Stand-in for the AndPermission runtime-permission library (not served on Maven Central): a
 * callback with the permissions it concerns.
 */
package com.yanzhenjie.permission;

public interface Action<T> {

    void onAction(T data);
}
