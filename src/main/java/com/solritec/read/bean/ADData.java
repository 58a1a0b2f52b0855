/*
 * Holds one ad setup as a Serializable bean with getter and setter pairs. It stores a list of
 * NewAdSubstituteAll entries, an int type, a String isvideo and three int values: long_time,
 * show_time and skip_time.
 */
package com.solritec.read.bean;

import com.solritec.read.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * serializable ad settings
 */
public class ADData implements Serializable {

    private ArrayList<NewAdSubstituteAll> code_list;
    private int type;
    private String isvideo;
    /**
     * long_time, show_time and skip_time stay at the int default of 0 until their setters run.
     */
    private int long_time;
    private int show_time;
    private int skip_time;

    /**
     * Returns the result of AppUtils.copyAdList applied to the stored list, not the field itself.
     * setCode_list, by contrast, stores the caller's reference unchanged.
     */
    public ArrayList<NewAdSubstituteAll> getCode_list() {
        return AppUtils.copyAdList(code_list);
    }

    public String getIsvideo() {
        return isvideo;
    }

    public int getLong_time() {
        return long_time;
    }

    public int getShow_time() {
        return show_time;
    }

    public int getSkip_time() {
        return skip_time;
    }

    public int getType() {
        return type;
    }

    public void setCode_list(ArrayList<NewAdSubstituteAll> code_list) {
        this.code_list = code_list;
    }

    public void setIsvideo(String isvideo) {
        this.isvideo = isvideo;
    }

    public void setLong_time(int long_time) {
        this.long_time = long_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public void setSkip_time(int skip_time) {
        this.skip_time = skip_time;
    }

    public void setType(int type) {
        this.type = type;
    }

}
