/*
 * Groups a title with a list of DataListBean entries, each carrying an id, a sign and its own list
 * of BookCityDetailBean items. The result is a two-level nesting with no logic.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class CategorySectionBean implements Serializable {

    private List<DataListBean> list;

    private String title;

    public List<DataListBean> getList() {
        return list;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Stores the caller's list reference rather than a copy, so later changes to that list show
     * through getList.
     */
    public void setList(List<DataListBean> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class DataListBean {
        private List<BookCityDetailBean> book_list;
        private String                   id;
        private String                   sign;

        public List<BookCityDetailBean> getBook_list() {
            return book_list;
        }

        public String getId() {
            return id;
        }

        public String getSign() {
            return sign;
        }

        /**
         * Keeps the given list reference, so the inner book lists are also shared with whoever
         * built them.
         */
        public void setBook_list(List<BookCityDetailBean> book_list) {
            this.book_list = book_list;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
