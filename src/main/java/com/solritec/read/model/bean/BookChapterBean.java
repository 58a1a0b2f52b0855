/*
 * Holds one chapter's book id, title and readlink_num, all set in the constructor and never
 * changed afterwards. BookChapterCache uses the first entry's book id to choose the folder for
 * chapters.json.
 */
package com.solritec.read.model.bean;

/**
 * One entry of a book's chapter list.
 */
public class BookChapterBean {
    private String bookId;
    private String title;
    private String readlink_num;

    public BookChapterBean(String bookId, String title, String readlink_num) {
        this.bookId = bookId;
        this.title = title;
        this.readlink_num = readlink_num;
    }

    public String getBookId() {
        return bookId;
    }

    public String getTitle() {
        return title;
    }

    public String getReadlink_num() {
        return readlink_num;
    }
}
