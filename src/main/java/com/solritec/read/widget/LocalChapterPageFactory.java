/*
 * Gives a PageLoader its chapters from the book's stored chapter list and reads each chapter's
 * text from a per-book cache file on disk. After loadChapters builds the TxtChapter list and opens
 * a chapter, the page-turn hooks ask the listener to fetch nearby chapters that are not yet
 * cached. Which chapters are fetched depends on pageMode: mode 1 takes one either side, and mode 2
 * looks ahead or behind by turn direction. Saving read state also stamps the book's last-read time
 * and stores it through the chapter cache.
 */
package com.solritec.read.widget;

import com.solritec.read.acitivity.ReadActivity;
import com.solritec.read.data.local.BookChapterCache;
import com.solritec.read.model.bean.BookChapterBean;
import com.solritec.read.model.bean.CollBookBean;
import com.solritec.read.utils.BookManager;
import com.solritec.read.utils.Constant;
import com.solritec.read.utils.Md5Util;
import com.solritec.read.utils.StringUtils;
import com.solritec.read.view.PageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class LocalChapterPageFactory extends PageLoader {
    private static final String TAG = "PageFactory";

    public LocalChapterPageFactory(PageView pageView, CollBookBean collBook, ReadActivity readActivity) {
        super(pageView, collBook, readActivity);
    }

    /**
     * Copies book id, title and read-link number from each bean, in order; URL and positions stay
     * at their defaults.
     */
    private List<TxtChapter> convertChapters(List<BookChapterBean> bean) {
        List<TxtChapter> list = new ArrayList<>(bean.size());
        for (BookChapterBean bookChapterBean : bean) {
            TxtChapter chapter = new TxtChapter();
            chapter.setBookId(bookChapterBean.getBookId());
            chapter.setTitle(bookChapterBean.getTitle());
            chapter.setReadLinkNum(bookChapterBean.getReadlink_num());
            list.add(chapter);
        }
        return list;
    }


    /**
     * 预加载前后章节
     */
    private void preloadAround() {
        if (pageLoaderListener == null) return;

        // Window is one chapter either side, clamped to the list: with 10 chapters, index 0 gives
        // 0..1 and index 9 gives 8..9.
        int preload = chapterIndex;
        int prev = chapterIndex;
        if (chapterIndex < chapters.size()) {
            preload = chapterIndex + 1;
            if (preload >= chapters.size()) {
                preload = chapters.size() - 1;
            }
        }
        if (chapterIndex != 0) {
            prev = chapterIndex - 1;
            if (prev < 0) {
                prev = 0;
            }
        }
        preloadRange(prev, preload);
    }

    /**
     * 预加载后2章
     */
    private void preloadNext() {
        if (pageLoaderListener == null) return;

        // Returns early when the current chapter is last; with 10 chapters, index 3 gives 4..5 and
        // index 8 gives 9..10, which preloadRange clamps to 9..9.
        int start = chapterIndex + 1;
        int end = start + 1;
        if (start >= chapters.size()) {
            return;
        }
        if (end > chapters.size()) {
            end = chapters.size() - 1;
        }
        preloadRange(start, end);
    }

    /**
     * 预加载前2章
     */
    private void preloadPrevious() {
        if (pageLoaderListener == null) return;

        // Spans the current chapter and up to two before it: index 5 gives 3..5, index 1 clamps to
        // 0..1.
        int end = chapterIndex;
        int start = end - 2;
        if (start < 0) {
            start = 0;
        }
        preloadRange(start, end);
    }

    /**
     * Clamps both bounds, keeps only chapters isChapterCached reports absent, and sends them in
     * one batch, skipping the listener when none are missing.
     */
    private void preloadRange(int start, int end) {
        if (start < 0) start = 0;
        if (end >= chapters.size()) end = chapters.size() - 1;

        List<TxtChapter> preloadChapters = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            TxtChapter chapter = chapters.get(i);
            if (!isChapterCached(chapter)) {
                preloadChapters.add(chapter);
            }
        }
        if (!preloadChapters.isEmpty()) {
            pageLoaderListener.requestChapters(preloadChapters);
        }
    }



    @Override
    protected boolean isChapterCached(TxtChapter chapter) {
        // Presence is checked under the book's id using the chapter's book id joined to its
        // read-link number.
        String chapterPaged = chapter.getReadLinkNum();
        String chapterName = chapter.getBookId() + chapterPaged;
        return BookManager.bookExists(collBook.get_id(), chapterName);
    }

    @Override
    boolean onPageTurnStart() {
        // The base step runs first and its result is returned unchanged; preloading is only a side
        // effect.
        boolean result= super.onPageTurnStart();
        if ( pageMode==1 ){
            preloadAround();
        }
        return result;
    }

    @Override
    boolean onNextPage() {
        boolean result= super.onNextPage();
        if ( pageMode==2 ) {
            preloadNext();
        } else if ( pageMode==1 ) {
            preloadAround();
        }
        return result;
    }

    @Override
    boolean onPrevPage() {
        boolean result= super.onPrevPage();
        if ( pageMode==2 ) {
            preloadPrevious();
        } else if ( pageMode==1 ) {
            preloadAround();
        }
        return result;
    }


    /**
     * Does nothing until the book has a chapter list; chaptersLoaded is set before the listener is
     * told, and a chapter is opened only if none is open yet.
     */
    @Override
    public void loadChapters(){

        if (collBook.getBookChapters()==null) return;

        chapters = convertChapters(collBook.getBookChapters());
        chaptersLoaded = true;

        if (pageLoaderListener != null) {
            pageLoaderListener.onChaptersLoaded(chapters);
        }
        if (!isChapterOpen()) openChapter();
    }


    @Override
    public void saveReadState() {
        // The base save always runs; the book record is touched only after chapters load, clearing
        // its update flag and stamping the current time.
        super.saveReadState();
        if (collBook == null ||!chaptersLoaded) return;
        collBook.setIsUpdate(false);
        collBook.setLastRead(StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
        BookChapterCache.getInstance().saveCollBook(collBook);
    }


    @Override
    protected BufferedReader openChapterReader(TxtChapter txtChapter) throws Exception {
        // Folder is the short MD5 of the book id and the file is the short MD5 of book id plus
        // read-link number with a .nb suffix; an absent file yields null, and the caller owns
        // closing the reader.
        String cacheName = Md5Util.shortMd5(txtChapter.getBookId() + txtChapter.getReadLinkNum());
        File bookDir = new File(Constant.BOOK_CACHE_PATH + Md5Util.shortMd5(collBook.get_id())
                + File.separator + cacheName + ".nb");
        if (!bookDir.exists())
            return null;

        FileReader reader = new FileReader(bookDir);
        return new BufferedReader(reader);
    }

}
