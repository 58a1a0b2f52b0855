/*
 * Serializable result that pairs an int page value with a list of BookListBean. The list stays
 * null and page stays 0 until their setters run.
 */
package com.solritec.read.bean;

import java.io.Serializable;
import java.util.List;

public class BookFilterBean implements Serializable{

    private int page;
    private List<BookListBean> list;

    public List<BookListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public void setList(List<BookListBean> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

}
