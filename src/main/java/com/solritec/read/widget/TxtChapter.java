/*
 * Holds one chapter's book id, title, URL, a read-link number used to name its cache entry, and
 * start and end positions. It is a plain mutable holder; toString shows only title and positions.
 */
package com.solritec.read.widget;

public class TxtChapter {
    String bookId;
    String chapterUrl;
    String title;
    /**
     * Both positions stay 0 for chapters built by convertChapters, which never sets them.
     */
    long startPosition;
    long endPosition;
    String readLinkNum;

    public String getBookId() {
        return bookId;
    }

    public long getEndPosition() {
        return endPosition;
    }

    public String getChapterUrl() {
        return chapterUrl;
    }

    public String getReadLinkNum() {
        return readLinkNum;
    }

    public long getStartPosition() {
        return startPosition;
    }

    public String getTitle() {
        return title;
    }


    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setEndPosition(long endPosition) {
        this.endPosition = endPosition;
    }

    public void setChapterUrl(String chapterUrl) {
        this.chapterUrl = chapterUrl;
    }

    public void setReadLinkNum(String readLinkNum) {
        this.readLinkNum = readLinkNum;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "TxtChapter{" +
                "title='" + title + '\'' +
                ", start=" + startPosition +
                ", end=" + endPosition +
                '}';
    }
}
