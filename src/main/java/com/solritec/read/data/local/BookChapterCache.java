/*
 * Writes downloaded book data into one folder per book under the cache path. getInstance returns
 * one shared instance, created on first use. Each save method picks a file name and passes it with
 * its text to write. write makes the book's folder, named by shortMd5 of the book id, and writes
 * the text as UTF-8.
 */
package com.solritec.read.data.local;

import com.google.gson.Gson;
import com.solritec.read.model.bean.BookChapterBean;
import com.solritec.read.model.bean.CollBookBean;
import com.solritec.read.utils.Constant;
import com.solritec.read.utils.Md5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Files under Constant.BOOK_CACHE_PATH + shortMd5(bookId) + "/": one "shortMd5(fileName).nb" per
 * chapter (the file LocalChapterPageFactory and BookManager read), plus the book and its chapter
 * list as JSON.
 */
public class BookChapterCache {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile BookChapterCache sInstance;

    public static BookChapterCache getInstance() {
        if (sInstance == null) {
            synchronized (BookChapterCache.class) {
                if (sInstance == null) {
                    sInstance = new BookChapterCache();
                }
            }
        }
        return sInstance;
    }

    public void saveChapterContent(String bookId, String fileName, String content) {
        write(bookId, Md5Util.shortMd5(fileName) + ".nb", content);
    }

    public void saveCollBook(CollBookBean collBook) {
        write(collBook.get_id(), "book.json", new Gson().toJson(collBook));
    }

    public void saveChapters(List<BookChapterBean> chapters) {
        // An empty list has no first chapter to take the book id from, so nothing is written. Only
        // the first chapter's book id picks the folder for the whole list.
        if (chapters.isEmpty()) return;
        write(chapters.get(0).getBookId(), "chapters.json", new Gson().toJson(chapters));
    }

    /**
     * A failed write leaves no file, so the chapter counts as not downloaded.
     */
    private void write(String bookId, String name, String text) {
        File dir = new File(Constant.BOOK_CACHE_PATH + Md5Util.shortMd5(bookId));
        // The result of mkdirs is not checked. If the folder is missing, opening the file throws
        // an IOException, which the catch below handles.
        dir.mkdirs();
        File file = new File(dir, name);
        // FileOutputStream truncates an existing file, so saving under the same name replaces the
        // earlier content.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            writer.write(text);
        } catch (IOException e) {
            file.delete();
        }
    }
}
