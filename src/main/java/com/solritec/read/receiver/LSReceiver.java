/*
 * On each broadcast it receives, asks ConnectivityManager for the active network and sets
 * AppUtils.networkReady to whether one exists and is connected. AdManager reads that flag when it
 * builds a splash ad slot.
 */
package com.solritec.read.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solritec.read.AppUtils;

/**
 * Keeps AppUtils.networkReady in step with connectivity changes.
 */
public class LSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        AppUtils.networkReady = info != null && info.isConnected();
    }
}
