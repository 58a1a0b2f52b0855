/*
 * Pairs a title with a list of BookCityDetailBean items through plain getters and setters, plus a
 * toString that prints both fields.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendSectionBean implements Serializable {

    private String title;
    private List<BookCityDetailBean> list;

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

    @Override
    public String toString() {
        // The list is printed through its own toString, so element text depends on
        // BookCityDetailBean; a null title or list prints as null.
        return "RecommendSectionBean{" +
                "title='" + title + '\'' +
                ", list=" + list +
                '}';
    }
}
