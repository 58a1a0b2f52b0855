/*
 * Loads a book's chapter list and the content of chosen chapters through ContentApi, then hands
 * the results to the attached view. loadChapterList turns the server's chapter JSON into
 * BookChapterBean entries for showCategory. loadChapterDetails starts one detail request per
 * TxtChapter. Each request saves any content to BookChapterCache, reports a "1" or "0" download
 * status, logs a read_success or read_error analytics event, and calls finishChapter when it
 * succeeds.
 */
package com.solritec.read.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solritec.read.AppUtils;
import com.solritec.read.bean.ChapterDetailBean;
import com.solritec.read.bean.ChapterListBean;
import com.solritec.read.chapter.contract.ChapterListContract;
import com.solritec.read.data.local.BookChapterCache;
import com.solritec.read.model.bean.BookChapterBean;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.ToastHelper;
import com.solritec.read.widget.TxtChapter;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.util.GsonUtils;

import http.request.RequestCall;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 阅读页章节列表与章节内容的加载
 */
public class ReadPresenter extends BasePresenter<ChapterListContract.ChapterListView> implements ChapterListContract.ChapterListPresenter {

    private static final String TAG = "ReadPresenter";
    private RequestCall requestCall;
    /**
     * The book id this presenter was built for; it is sent with every status report alongside the
     * chapter's own book id.
     */
    private String bookId;

    public ReadPresenter(String bookId) {
        this.bookId = bookId;
    }

    /**
     * 统计某一章节有没有下载完毕
     *
     * @param chapterBookId  章节所属书籍id
     * @param readLinkNum    章节id
     * @param status         章节下载转态
     */
    private void reportStatus(final String chapterBookId, final String readLinkNum, final String status) {
        // The callback does nothing with the response, so a failed report is neither retried nor
        // shown to the user.
        ContentApi.getInstance().reportStatus("report_status", chapterBookId, readLinkNum,status,bookId,new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int id, String error, int code, boolean appFlag) {
                return false;
            }
        });
    }

    /**
     * 根据章节 readLinkNum 获取章节 数据
     *
     * @param chapterBookId  章节所属书籍id
     * @param readLinkNum    章节id
     * @param title          章节名称
     * @param bookNameStr    书名
     */
    private void loadChapterDetail(final String chapterBookId,final String readLinkNum, final String title,final String bookNameStr) {
        ContentApi.getInstance().chapterDetail("get_chapter_detail", chapterBookId, readLinkNum, new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int code, String error, int id, boolean appFlag) {
                // An empty body or any code other than 200 counts as failure: status "0" is
                // reported, the server's error text is shown as a toast, and a read_error event is
                // logged.
                if (TextUtils.isEmpty(result) || code != 200) {
                    reportStatus(chapterBookId,readLinkNum,"0");
                    ToastHelper.showGoldToast(error);
                    reportReadResult(title,0,bookNameStr);
                    return false;
                }
                try {
                    Gson gson = new Gson();
                      ChapterDetailBean chapterDetailBean = gson.fromJson(result,ChapterDetailBean.class);
                    // A body that parses to no object is treated as a failure but shows no toast.
                    if (chapterDetailBean == null) {
                        reportStatus(chapterBookId,readLinkNum,"0");
                        reportReadResult(title,0,bookNameStr);
                        return false;
                    }
                    // The cache key joins the requested book_id and readlink_num, as the reader
                    // does; for example, "12" and "3" give "123".
                    String chapterKey = chapterBookId+readLinkNum;
                     String content = chapterDetailBean.getContent();
                    // A chapter whose content is null still counts as a success; only the cache
                    // write is skipped.
                    if (content != null) {
                        BookChapterCache.getInstance().saveChapterContent(chapterBookId, chapterKey, content);
                    }
                    reportStatus(chapterBookId,readLinkNum,"1");
                    reportReadResult(title,1,bookNameStr);
                    // The view may have been detached while the request was in flight.
                    if (view != null) {
                        view.finishChapter();
                    }
                }catch (Exception e){
                    reportStatus(chapterBookId,readLinkNum,"0");
                    reportReadResult(title,0,bookNameStr);
                }
                return false;
            }
        });
    }

    /**
     * 阅读数据
     * @param title 章节名称
     * @param success  是否成功
     * @param bookNameStr  书名
     */

    private void reportReadResult(String title,int success,String bookNameStr){
        // Both branches send the same parameters and differ only in the event name: 0 gives
        // read_error and any other value gives read_success. bookame_title joins the book name and
        // the chapter title with an underscore; for example, "Book" and "Ch1" give "Book_Ch1".
        if(success == 0){
            Map<String,String> map = new HashMap<>();
            map.put("column","总量");
            map.put("title",title);
            map.put("bookame",bookNameStr);
            map.put("bookame_title",bookNameStr+"_"+title);
            AnalyticsUtils.logEventWithParams(AppUtils.application,"read_error",map);
        }else{
            Map<String,String> map = new HashMap<>();
            map.put("column","总量");
            map.put("title",title);
            map.put("bookame",bookNameStr);
            map.put("bookame_title",bookNameStr+"_"+title);
            AnalyticsUtils.logEventWithParams(AppUtils.application,"read_success",map);
        }
    }


    /**
     * @Description 加载章节内容, 逐个请求列表中的章节
     */
    @Override
    public void loadChapterDetails(final String chapterBookId,final String bookName, List<TxtChapter> list) {
        int chapterSize = list.size();
        // Any request held in requestCall is cancelled before the new requests start.
        if (requestCall != null){
            requestCall.cancel();
        }
        List<RequestCall> callsList = new ArrayList<>(list.size());
        Deque<Integer> needDowloadChapterList = new ArrayDeque<>(list.size());
        // Requests are started in list order inside this loop, and each one handles its own result
        // through its callback. As a result, finishChapter can run once for every chapter that
        // succeeds, and a failure in one chapter does not stop the others.
        for (int i = 0; i < chapterSize; i++) {
            TxtChapter data = list.get(i);
            loadChapterDetail(data.getBookId(),data.getReadLinkNum(),data.getTitle(),bookName);
        }
    }


    /**
     * @return void
     * @Description 加载章节列表
     * @Param String bookId
     */
    @Override
    public void loadChapterList(String bookId) {
        ContentApi.getInstance().chapterList("get_chapter_list", bookId, new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int code, String error, int id, boolean appFlag) {
                // On failure only a toast is shown, and the view receives no chapter list.
                if (TextUtils.isEmpty(result) || code != 200) {
                    ToastHelper.showGoldToast(error);
                    return false;
                }
                // Any exception from parsing or from showCategory is caught and dropped, which
                // leaves the view without a chapter list.
                try {
                    List<ChapterListBean> chapterBeans = new GsonUtils().jsonToArrayList(result, ChapterListBean.class);
                    List<BookChapterBean> chapters = new ArrayList<>();
                    // Each server entry becomes a BookChapterBean built from its book id, title
                    // and readlink number, and the server's order is kept.
                    for (int i = 0; i < chapterBeans.size(); i++) {
                        chapters.add(new BookChapterBean(chapterBeans.get(i).getBook_id(), chapterBeans.get(i).getTitle(), chapterBeans.get(i).getReadlink_num()));
                    }
                    view.showCategory(chapters);
                } catch (Exception e) {//防止意外
                }
                return false;
            }
        });
    }

    /**
     * @Description 解绑视图, 并取消未完成的请求
     */
    @Override
    public void detachView() {
        // super.detachView clears the view and disposes the Rx subscriptions. The HTTP request
        // held in requestCall is not one of those subscriptions, so it is cancelled separately.
        super.detachView();
        if (requestCall != null)
            requestCall.cancel();
    }
}
