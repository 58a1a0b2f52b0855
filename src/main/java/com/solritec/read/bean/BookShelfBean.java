/*
 * Holds one shelf entry's book_id, name, author, image URL and a check flag. Values come either
 * from the four-argument constructor or from the no-argument one followed by setters.
 */
package com.solritec.read.bean;

import java.io.Serializable;

public class BookShelfBean implements Serializable{
    private String author;

    private String book_id;

    private String name;

    private String imageUrl;

    private boolean check;

    public String getAuthor() {
        return author;
    }

    public String getBook_id() {
        return book_id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The arguments come in the order book_id, name, author, imageUrl, which is not field order.
     * All four are Strings, so swapped arguments still compile, and check stays false.
     */
    public BookShelfBean(String book_id, String name, String author, String imageUrl) {

        this.book_id = book_id;
        this.name = name;
        this.author = author;
        this.imageUrl = imageUrl;
    }

    public BookShelfBean() {
    }
}
