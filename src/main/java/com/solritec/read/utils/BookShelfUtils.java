/*
 * Manages the bookshelf the same way as the history list: a JSON array of BookShelfBean under the
 * preference key add_book_shelf. Each call re-parses it into a shared static list, edits it by
 * book_id with the newest book at index 0, and flushes it with commitPendingEditor after each
 * putString. Adding and removing also log an analytics event through AnalyticsUtils with the book
 * title and a source label. They show a gold toast once the write has been committed.
 * isInBookShelf is a read-only scan with no event or toast.
 */
package com.solritec.read.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solritec.read.AppUtils;
import com.solritec.read.bean.BookShelfBean;
import com.aldano.library.util.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookShelfUtils {
    /**
     * Scratch list shared by every method; each parse of stored JSON replaces it, and it is reused
     * as it stands only when the stored string is empty.
     */
    private static List<BookShelfBean> bookShelf = new ArrayList<BookShelfBean>();

    public static void addToBookShelf(BookShelfBean bookShelfBean,int source) {
        //添加事件埋点
        Map<String, String> eventParams = new HashMap<>();
        // Source codes 0 to 3 each select a label; any other value leaves the source parameter
        // out, but the event is still logged.
        eventParams.put("column", "总量");
        eventParams.put("title", bookShelfBean.getName());
        if(source==0){
            eventParams.put("source", "加入书架_简介内");
        }else if(source==1){
            eventParams.put("source", "加入书架_退出书籍详情");
        }else if(source==2){
            eventParams.put("source", "加入书架_浏览历史");
        }else if(source==3){
            eventParams.put("source", "加入书架_完结页面");
        }
        // The event is logged before the shelf is read, so it fires even when the book is already
        // on the shelf.
        AnalyticsUtils.logEventWithParams(AppUtils.application,"add_book_shelf",eventParams);

        String bookShelfStr = SharedPrefManager.getInstance().getString("add_book_shelf", "");
        if(TextUtils.isEmpty(bookShelfStr)){
            Gson g = new Gson();
            bookShelf.add(bookShelfBean);
            String json = g.toJson(bookShelf);
            SharedPrefManager.getInstance().putString("add_book_shelf",json);
            SharedPrefManager.getInstance().commitPendingEditor();
            ToastHelper.showGoldToast("已加入书架");
        }else{
            bookShelf = GsonUtils.jsonToArrayList(bookShelfStr, BookShelfBean.class);
            if(bookShelf.size()>0){
                for (int i = 0; i < bookShelf.size(); i++) {
                    BookShelfBean bookShelfBeanTemp = bookShelf.get(i);
                    // Removes any earlier copy of the same book so re-adding moves it to the front
                    // instead of duplicating it.
                    if(bookShelfBeanTemp.getBook_id().equals(bookShelfBean.getBook_id())){
                        bookShelf.remove(i);
                    }
                }
                bookShelf.add(0, bookShelfBean);
                String jsonTemp = new Gson().toJson(bookShelf);
                SharedPrefManager.getInstance().putString("add_book_shelf",jsonTemp);
                SharedPrefManager.getInstance().commitPendingEditor();
                ToastHelper.showGoldToast("已加入书架");
            }
        }
    }

    public static void removeFromBookShelf(String bookId,String bookName,int source){
        Map<String, String> eventParams = new HashMap<>();
        eventParams.put("column", "总量");
        eventParams.put("title", bookName);
        // Uses the same four source labels as addToBookShelf; only the event name clear_book_shelf
        // tells removals apart.
        if(source==0){
            eventParams.put("source", "加入书架_简介内");
        }else if(source==1){
            eventParams.put("source", "加入书架_退出书籍详情");
        }else if(source==2){
            eventParams.put("source", "加入书架_浏览历史");
        }else if(source==3){
            eventParams.put("source", "加入书架_完结页面");
        }
        AnalyticsUtils.logEventWithParams(AppUtils.application,"clear_book_shelf",eventParams);
        String bookShelfStr = SharedPrefManager.getInstance().getString("add_book_shelf", "");
        if(!TextUtils.isEmpty(bookShelfStr)){
            bookShelf = GsonUtils.jsonToArrayList(bookShelfStr, BookShelfBean.class);
            if(bookShelf.size()>0) {
                for (int i = 0; i < bookShelf.size(); i++) {
                    BookShelfBean bookShelfBeanTemp = bookShelf.get(i);
                    if (bookShelfBeanTemp.getBook_id().equals(bookId)) {
                        bookShelf.remove(i);
                    }
                }
                String jsonTemp = new Gson().toJson(bookShelf);
                SharedPrefManager.getInstance().putString("add_book_shelf", jsonTemp);
                SharedPrefManager.getInstance().commitPendingEditor();
                // The toast appears whenever a non-empty shelf was parsed, even if no entry
                // matched bookId.
                ToastHelper.showGoldToast("已移除书架");
                // An emptied shelf is stored as an empty string rather than "[]", so the next add
                // takes the first-time branch.
                if(bookShelf.size()==0){
                    SharedPrefManager.getInstance().putString("add_book_shelf", "");
                    SharedPrefManager.getInstance().commitPendingEditor();
                }
            }
        }
    }

    public static boolean isInBookShelf(String bookId) {
        String bookShelfStr = SharedPrefManager.getInstance().getString("add_book_shelf", "");
        boolean inShelf = false;
        if(!TextUtils.isEmpty(bookShelfStr)){
            bookShelf = GsonUtils.jsonToArrayList(bookShelfStr, BookShelfBean.class);
            if(bookShelf.size()>0){
                for (int i = 0; i < bookShelf.size(); i++) {
                    BookShelfBean bookShelfBeanTemp =bookShelf.get(i);
                    if(bookShelfBeanTemp.getBook_id().equals(bookId)){
                        inShelf = true;
                        break;
                    }
                }
            }
        }
        return inShelf;
    }

}
