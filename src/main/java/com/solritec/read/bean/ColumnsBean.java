/*
 * Wraps a list of ListBean column entries, each holding seven String fields with plain accessors.
 * ListBean is a static nested type, so entries can be built on their own and then passed to
 * setList.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class ColumnsBean implements Serializable {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list reference without copying. Passing null leaves getList returning null
     * rather than an empty list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {

        private String add_time;
        private String column_id;
        private String name;
        /**
         * recommend_cat and search_default_text are stored as given; nothing here splits or
         * validates them.
         */
        private String recommend_cat;
        private String search_default_text;
        /**
         * sort is text, so ordering entries by it as Strings puts "10" ahead of "2". Numeric order
         * needs Integer.parseInt first.
         */
        private String sort;
        private String type;

        public String getAdd_time() {
            return add_time;
        }

        public String getColumn_id() {
            return column_id;
        }

        public String getName() {
            return name;
        }

        public String getRecommend_cat() {
            return recommend_cat;
        }

        public String getSearch_default_text() {
            return search_default_text;
        }

        public String getSort() {
            return sort;
        }

        public String getType() {
            return type;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommend_cat(String recommend_cat) {
            this.recommend_cat = recommend_cat;
        }

        public void setSearch_default_text(String search_default_text) {
            this.search_default_text = search_default_text;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
