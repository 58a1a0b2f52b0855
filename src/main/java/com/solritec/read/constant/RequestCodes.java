/*
 * Defines integer codes, all distinct, most between 4097 and 4115 and one far outside that range
 * at 615509.
 */
package com.solritec.read.constant;

public class RequestCodes {
    public static final int REQUEST_CODE_4097 = 4097;
    public static final int SELECT_MAIN_TAB = 4098;
    public static final int HOT_WORD_TAPPED = 4099;

    public static final int REQUEST_CODE_4101 = 4101;
    public static final int REQUEST_CODE_4102 = 4102;
    public static final int SORT_TAPPED = 4103;
    public static final int REQUEST_CODE_4104 = 4104;
    public static final int TOGGLE_SHELF_EDIT = 4105;
    /**
     * The values jump from 4105 to 4112 here, so 4106 to 4111 are unassigned in this class.
     */
    public static final int READER_DAY_NIGHT = 4112;
    public static final int SHOW_TAB_BAR = 4113;
    public static final int REQUEST_CODE_4114 = 4114;
    public static final int REQUEST_CODE_4115 = 4115;
    public static final int PROXY_REFUSED = 615509;

}
