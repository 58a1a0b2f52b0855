/*
 * Maps two reader ad table kinds to fixed integer type codes.
 */
package com.solritec.read.constant;

public enum ADTableType {
    READER_DETAIL(39),
    READER_EXIT(43);

    ADTableType(int type) {
        this.type = type;
    }
    public final int  type;
}
