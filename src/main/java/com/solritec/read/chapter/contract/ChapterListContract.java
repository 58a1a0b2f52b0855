/*
 * Defines the MVP pair for a book's chapter list: the presenter loads a book's chapters or their
 * details, and it drives a ChapterListView that receives the chapters, a finished signal or an
 * error.
 */
package com.solritec.read.chapter.contract;

import com.solritec.read.model.bean.BookChapterBean;
import com.solritec.read.ui.MvpContract;
import com.solritec.read.widget.TxtChapter;

import java.util.List;

public interface ChapterListContract extends MvpContract {

    interface ChapterListPresenter extends MvpContract.BasePresenter<ChapterListView> {

        void loadChapterList(String bookId);

        void loadChapterDetails(String bookId, String bookName, List<TxtChapter> bookChapterList);
    }

    interface ChapterListView extends MvpContract.LoadCallback {

        void showCategory(List<BookChapterBean> bookChapterBeans);

        void finishChapter();

        void errorChapter();
    }
}
