package com.solritec.read.bean;

import java.util.List;

/**
 * Reply of more_book: one page of books like the given one.
 */
public class MoreBookBean {

    private List<BookListBean> book_list;

    public List<BookListBean> getBook_list() {
        return book_list;
    }
}
