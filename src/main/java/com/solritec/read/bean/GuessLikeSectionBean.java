/*
 * Holds a section title and a list of BookCityDetailBean items, both null until set, with the list
 * stored by reference.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class GuessLikeSectionBean implements Serializable {

    private List<BookCityDetailBean> list;

    private String title;

    public List<BookCityDetailBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    public void setList(List<BookCityDetailBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
