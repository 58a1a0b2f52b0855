/*
 * Holds one chapter's book_id, title, content and readlink_num as Strings, with plain getters and
 * setters and no processing of the content.
 */
package com.solritec.read.bean;

import java.io.Serializable;

public class ChapterDetailBean implements Serializable {
    private String book_id;
    private String content;
    private String readlink_num;
    private String title;

    public String getBook_id() {
        return book_id;
    }

    public String getContent() {
        return content;
    }

    public String getReadlink_num() {
        return readlink_num;
    }

    public String getTitle() {
        return title;
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /**
     * Stores the content as given, with no trimming or size limit.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setReadlink_num(String readlink_num) {
        this.readlink_num = readlink_num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
