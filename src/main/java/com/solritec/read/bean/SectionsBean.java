/*
 * Models a page of sections: a total page count plus a list of SectionListBean entries. Each entry
 * carries a name, a style number, a list of BookListBean items, a list of strings in
 * section_custom_tab_list and a list of lists of SectionCustomListBean records. Everything is
 * plain getters and setters. SectionListBean can only be built through its three-argument
 * constructor, which fills name, style and book_list and leaves the other fields at null or 0.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class SectionsBean implements Serializable {

    /**
     * section_total_page is 0 until set, and nothing here checks it against the size of
     * section_list.
     */
    private int section_total_page;
    private List<SectionListBean> section_list;

    public List<SectionListBean> getSection_list() {
        return section_list;
    }

    public int getSection_total_page() {
        return section_total_page;
    }

    public void setSection_list(List<SectionListBean> section_list) {
        this.section_list = section_list;
    }

    public void setSection_total_page(int section_total_page) {
        this.section_total_page = section_total_page;
    }

    /**
     * Declares only the three-argument constructor, so Java adds no no-argument one and every
     * instance must be created with a name, a style and a book list.
     */
    public static class SectionListBean implements Serializable {

        private String section_id;
        private String column_id;
        private String name;
        private int style;
        private String sort;
        private String add_time;
        private int is_exchange;
        private int size;
        private List<BookListBean> book_list;
        /**
         * section_custom_tab_list and section_custom_list are stored and returned as the same
         * references passed in. Nothing here ties the number of tab strings to the number of inner
         * lists.
         */
        private List<String> section_custom_tab_list;
        /**
         * Each inner list holds SectionCustomListBean records. An empty outer list and a null
         * outer list are both possible, and callers must handle each.
         */
        private List<List<SectionCustomListBean>> section_custom_list;

        /**
         * is_jump_more is an int, not a boolean, and reads 0 until set.
         */
        private int is_jump_more;
        /**
         * refreshPage is the only field given an initializer. It starts at 0 and the constructor
         * does not touch it.
         */
        private int refreshPage = 0;

        public int getIs_jump_more() {
            return is_jump_more;
        }

        public String getName() {
            return name;
        }

        /**
         * Sets only these three fields. section_id, column_id, sort, add_time and both custom
         * lists stay null, while is_exchange, size, is_jump_more and refreshPage stay 0. The given
         * book_list reference is kept as is, so later changes to it by the caller show here.
         */
        public SectionListBean(String name, int style, List<BookListBean> book_list) {
            this.name = name;
            this.style = style;
            this.book_list = book_list;
        }

        public void setIs_jump_more(int is_jump_more) {
            this.is_jump_more = is_jump_more;
        }

        public List<List<SectionCustomListBean>> getSection_custom_list() {
            return section_custom_list;
        }

        public void setSection_custom_list(List<List<SectionCustomListBean>> section_custom_list) {
            this.section_custom_list = section_custom_list;
        }

        public int getRefreshPage() {
            return refreshPage;
        }

        public void setRefreshPage(int refreshPage) {
            this.refreshPage = refreshPage;
        }

        public List<String> getSection_custom_tab_list() {
            return section_custom_tab_list;
        }

        public void setSection_custom_tab_list(List<String> section_custom_tab_list) {
            this.section_custom_tab_list = section_custom_tab_list;
        }

        public String getSection_id() {
            return section_id;
        }

        public String getColumn_id() {
            return column_id;
        }

        public int getStyle() {
            return style;
        }

        public String getSort() {
            return sort;
        }

        public String getAdd_time() {
            return add_time;
        }

        public int getIs_exchange() {
            return is_exchange;
        }

        public int getSize() {
            return size;
        }

        public List<BookListBean> getBook_list() {
            return book_list;
        }

        public void setSection_id(String section_id) {
            this.section_id = section_id;
        }

        public void setColumn_id(String column_id) {
            this.column_id = column_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setIs_exchange(int is_exchange) {
            this.is_exchange = is_exchange;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setBook_list(List<BookListBean> book_list) {
            this.book_list = book_list;
        }
    }
}
