/*
 * Serializable record of one book entry. A single constructor sets ten values, while a check flag
 * sits outside it. All of them can be read and replaced through getters and setters.
 */
package com.solritec.read.bean;

import java.io.Serializable;

public class BookHistoryBean implements Serializable {
    private String book_id;
    private String name;
    private String author;
    private String imageUrl;
    private String time;
    private String chapter;
    /**
     * check is not a constructor parameter, so each new instance starts with it false until
     * setCheck runs.
     */
    private boolean check;
    private String source;
    private int is_end;
    private String total_count;
    /**
     * This position is an int, while total_count is a String. Comparing them needs total_count
     * parsed first, for example Integer.parseInt("30") before checking a position against 30.
     */
    private int mCurChapterPos;


    /**
     * No no-argument constructor is declared, so every instance is built with all ten values. None
     * of them is checked, and null strings are stored as given. Java deserialization does not call
     * this constructor.
     */
    public BookHistoryBean(String book_id, String name, String author, String imageUrl, String time, String chapter, String source, int is_end, String total_count, int mCurChapterPos) {
        this.book_id = book_id;
        this.name = name;
        this.author = author;
        this.imageUrl = imageUrl;
        this.time = time;
        this.chapter = chapter;
        this.source = source;
        this.is_end = is_end;
        this.total_count = total_count;
        this.mCurChapterPos = mCurChapterPos;
    }

    public String getAuthor() {
        return author;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getChapter() {
        return chapter;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIs_end() {
        return is_end;
    }

    public String getName() {
        return name;
    }

    public String getSource() {
        return source;
    }

    public String getTime() {
        return time;
    }

    public String getTotal_count() {
        return total_count;
    }

    public int getmCurChapterPos() {
        return mCurChapterPos;
    }

    public boolean isCheck() {
        return check;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_id(String bookID) {
        this.book_id = bookID;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIs_end(int is_end) {
        this.is_end = is_end;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    public void setmCurChapterPos(int mCurChapterPos) {
        this.mCurChapterPos = mCurChapterPos;
    }
}
