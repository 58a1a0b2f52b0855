/*
 * Serializable bean with an int applock and a String download_url, which start at Java defaults of
 * 0 and null until their setters run.
 */
package com.solritec.read.bean;

import java.io.Serializable;

public class AppIndexBean implements Serializable {

    private int applock;
    private String download_url;

    public int getApplock() {
        return applock;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setApplock(int applock) {
        this.applock = applock;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
}
