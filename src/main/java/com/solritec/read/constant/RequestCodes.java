package com.solritec.read.constant;

/**
 * All values are distinct. 4100 and 4106 through 4111 are skipped, so a new code there collides
 * with none of these.
 */
public class RequestCodes {
    public static final int REQUEST_CODE_4097 = 4097;
    public static final int REQUEST_CODE_4098 = 4098;
    public static final int REQUEST_CODE_4099 = 4099;

    public static final int REQUEST_CODE_4101 = 4101;
    public static final int REQUEST_CODE_4102 = 4102;
    public static final int REQUEST_CODE_4103 = 4103;
    public static final int REQUEST_CODE_4104 = 4104;
    public static final int REQUEST_CODE_4105 = 4105;
    public static final int REQUEST_CODE_4112 = 4112;
    public static final int REQUEST_CODE_4113 = 4113;
    public static final int REQUEST_CODE_4114 = 4114;
    public static final int REQUEST_CODE_4115 = 4115;
    public static final int REQUEST_CODE_615509 = 615509;

}
