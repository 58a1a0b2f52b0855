/*
 * Holds one chapter-list entry as 15 String fields with plain accessors and no logic. Every value,
 * ids and times included, is text that starts as null.
 */
package com.solritec.read.bean;

import java.io.Serializable;

public class ChapterListBean implements Serializable {

    private String add_time;
    private String book_id;
    /**
     * mrl_id and rl_id are separate fields, and nothing here relates one to the other.
     */
    private String mrl_id;
    private String online_time;
    /**
     * readlink_num is text here, as in ChapterDetailBean, but an int in ChapterADBean.
     */
    private String readlink_num;
    /**
     * rl_id is a String here but an int in BookListBean, so matching entries across the two needs
     * a conversion. Integer.parseInt on this value throws NumberFormatException for null or
     * non-digit text.
     */
    private String rl_id;
    /**
     * surl1 through surl5 are five independent fields rather than a list. Code that wants all of
     * them must call five getters, and adding a sixth means a new field, getter and setter.
     */
    private String surl1;
    private String surl2;
    private String surl3;
    private String surl4;
    private String surl5;
    private String title;
    private String type;
    private String ver_pic;
    private String wurl2;

    public String getAdd_time() {
        return add_time;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getMrl_id() {
        return mrl_id;
    }

    public String getOnline_time() {
        return online_time;
    }

    public String getReadlink_num() {
        return readlink_num;
    }

    public String getRl_id() {
        return rl_id;
    }

    public String getSurl1() {
        return surl1;
    }

    public String getSurl2() {
        return surl2;
    }

    public String getSurl3() {
        return surl3;
    }

    public String getSurl4() {
        return surl4;
    }

    public String getSurl5() {
        return surl5;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getVer_pic() {
        return ver_pic;
    }

    public String getWurl2() {
        return wurl2;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setMrl_id(String mrl_id) {
        this.mrl_id = mrl_id;
    }

    public void setOnline_time(String online_time) {
        this.online_time = online_time;
    }

    public void setReadlink_num(String readlink_num) {
        this.readlink_num = readlink_num;
    }

    public void setRl_id(String rl_id) {
        this.rl_id = rl_id;
    }

    public void setSurl1(String surl1) {
        this.surl1 = surl1;
    }

    public void setSurl2(String surl2) {
        this.surl2 = surl2;
    }

    public void setSurl3(String surl3) {
        this.surl3 = surl3;
    }

    public void setSurl4(String surl4) {
        this.surl4 = surl4;
    }

    public void setSurl5(String surl5) {
        this.surl5 = surl5;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVer_pic(String ver_pic) {
        this.ver_pic = ver_pic;
    }

    public void setWurl2(String wurl2) {
        this.wurl2 = wurl2;
    }
}
