/*
 * Wraps one list of BookListBean items behind a getter and setter; the list is null until set.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class SearchKeywordBean implements Serializable {

    private List<BookListBean> list;

    public List<BookListBean> getList() {
        return list;
    }

    public void setList(List<BookListBean> list) {
        this.list = list;
    }
}
