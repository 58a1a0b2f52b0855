/*
 * Carries version, version_code, download_url, intro and an int force_update through plain getters
 * and setters that do no checks.
 */
package com.solritec.read.bean;

import java.io.Serializable;

public class UpdataBean implements Serializable {

    String version;
    /**
     * version_code is a string, so comparing two codes needs parsing first; as text, "10" sorts
     * before "9".
     */
    String version_code;
    String download_url;
    String intro;
    /**
     * force_update is 0 until its setter is called.
     */
    int force_update;

    public String getDownload_url() {
        return download_url;
    }

    public int getForce_update() {
        return force_update;
    }

    public String getIntro() {
        return intro;
    }

    public String getVersion() {
        return version;
    }

    public String getVersion_code() {
        return version_code;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setForce_update(int force_update) {
        this.force_update = force_update;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }
}
