/*
 * Carries a book's id, title, author, cover, update flag and last-read value between screens as a
 * Parcelable. writeToParcel and the Parcel constructor handle the same six fields in the same
 * order. They must stay matched, because Parcel reads values by position and not by name. The
 * chapter list is attached with setBookChapters after the book is rebuilt.
 */
package com.solritec.read.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The book the reader opens. The chapter list is not parcelled: the reader loads it after start.
 */
public class CollBookBean implements Parcelable {
    private String _id;
    private String title;
    private String author;
    private String cover;
    private boolean isUpdate;
    private String lastRead;
    /**
     * Not written to the parcel, so a copy rebuilt from a parcel has null here until
     * setBookChapters is called.
     */
    private List<BookChapterBean> bookChapters;

    /**
     * isUpdate starts false, and lastRead and bookChapters start null.
     */
    public CollBookBean(String _id, String title, String author, String cover) {
        this._id = _id;
        this.title = title;
        this.author = author;
        this.cover = cover;
    }

    protected CollBookBean(Parcel in) {
        _id = in.readString();
        title = in.readString();
        author = in.readString();
        cover = in.readString();
        // The flag travels as a single byte, 1 for true and 0 for false, matching writeToParcel.
        isUpdate = in.readByte() != 0;
        lastRead = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(title);
        dest.writeString(author);
        dest.writeString(cover);
        dest.writeByte((byte) (isUpdate ? 1 : 0));
        dest.writeString(lastRead);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild instances and arrays; each instance is built through the
     * Parcel constructor above.
     */
    public static final Creator<CollBookBean> CREATOR = new Creator<CollBookBean>() {
        @Override
        public CollBookBean createFromParcel(Parcel in) {
            return new CollBookBean(in);
        }

        @Override
        public CollBookBean[] newArray(int size) {
            return new CollBookBean[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public List<BookChapterBean> getBookChapters() {
        return bookChapters;
    }

    public void setBookChapters(List<BookChapterBean> bookChapters) {
        this.bookChapters = bookChapters;
    }
}
