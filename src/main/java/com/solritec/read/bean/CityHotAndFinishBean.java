/*
 * Pairs two sections, end and hot, each a title plus a list of BookCityDetailBean items. The outer
 * class only holds the two references, which stay null until their setters run.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class CityHotAndFinishBean implements Serializable {

    private EndBean end;
    private HotBean hot;

    public EndBean getEnd() {
        return end;
    }

    public HotBean getHot() {
        return hot;
    }

    public void setEnd(EndBean end) {
        this.end = end;
    }

    public void setHot(HotBean hot) {
        this.hot = hot;
    }

    /**
     * EndBean and HotBean have identical fields and accessors but are distinct types, so a value
     * of one cannot be assigned where the other is expected.
     */
    public static class EndBean implements Serializable{

        private List<BookCityDetailBean>    list;
        private String                      title;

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

    public static class HotBean implements Serializable{
        private List<BookCityDetailBean> list;
        private String                   title;

        public List<BookCityDetailBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        /**
         * Stores the list reference itself, so edits to the caller's list appear here too.
         */
        public void setList(List<BookCityDetailBean> list) {
            this.list = list;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
