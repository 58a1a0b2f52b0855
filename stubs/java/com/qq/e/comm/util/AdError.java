/*
 * Stand-in for the Tencent GDT ad SDK (not served on Maven Central): why an ad did not load.
 */
package com.qq.e.comm.util;

public class AdError {

    /** Used by the stand-in loaders, which serve no ad. */
    public static final int NO_AD = -1;
    public static final String NO_AD_MESSAGE = "no ad is served here";

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
