/*
 * Keeps a most-recent-first reading history as a JSON array of BookHistoryBean stored under the
 * preference key add_book_history in SharedPrefManager. Every method re-parses that string into
 * the shared static list, then edits or scans it by book_id, and writes it back. The staged write
 * only reaches storage because each putString is followed by commitPendingEditor. An emptied list
 * is stored as the empty string, which sends the next add into its first-time branch.
 */
package com.solritec.read.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.solritec.read.bean.BookHistoryBean;
import com.aldano.library.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class BookHistoryUtils {
    /**
     * Scratch list shared by all three methods; each call that finds stored JSON replaces it with
     * a freshly parsed copy.
     */
    private static List<BookHistoryBean> bookHistory = new ArrayList<BookHistoryBean>();

    public static void addBookHistory(BookHistoryBean bookHistoryBean) {
        String bookHistoryStr = SharedPrefManager.getInstance().getString("add_book_history", "");
        if(TextUtils.isEmpty(bookHistoryStr)){
            Gson g = new Gson();
            // An empty stored string means there is no history yet, so the bean is appended and
            // the list is serialized as it stands.
            bookHistory.add(bookHistoryBean);
            String json = g.toJson(bookHistory);
            SharedPrefManager.getInstance().putString("add_book_history",json);
            SharedPrefManager.getInstance().commitPendingEditor();
        }else{
            bookHistory = GsonUtils.jsonToArrayList(bookHistoryStr, BookHistoryBean.class);
            if(bookHistory.size()>0){
                for (int i = 0; i < bookHistory.size(); i++) {
                    BookHistoryBean bookHistoryBean_temp =bookHistory.get(i);
                    // Drops any earlier entry for the same book, so re-reading a book moves it
                    // instead of duplicating it.
                    if(bookHistoryBean_temp.getBook_id().equals(bookHistoryBean.getBook_id())){
                        bookHistory.remove(i);
                    }
                }
                // Index 0 puts the latest book first; stored [B, A] plus A becomes [A, B].
                bookHistory.add(0, bookHistoryBean);
                String jsonTemp = new Gson().toJson(bookHistory);
                SharedPrefManager.getInstance().putString("add_book_history",jsonTemp);
                SharedPrefManager.getInstance().commitPendingEditor();
            }
        }
    }

    public static void removeBookHistory(String bookId) {
        String bookHistoryStr = SharedPrefManager.getInstance().getString("add_book_history", "");
        if (!TextUtils.isEmpty(bookHistoryStr)) {
            bookHistory = GsonUtils.jsonToArrayList(bookHistoryStr, BookHistoryBean.class);
            if (bookHistory.size() > 0) {
                for (int i = 0; i < bookHistory.size(); i++) {
                    BookHistoryBean bookHistoryBean_temp = bookHistory.get(i);
                    if (bookHistoryBean_temp.getBook_id().equals(bookId)) {
                        bookHistory.remove(i);
                    }
                }
                String jsonTemp = new Gson().toJson(bookHistory);
                SharedPrefManager.getInstance().putString("add_book_history", jsonTemp);
                SharedPrefManager.getInstance().commitPendingEditor();
                // Replaces "[]" with an empty string so addBookHistory and isInBookHistory treat
                // it as no history.
                if (bookHistory.size() == 0) {
                    SharedPrefManager.getInstance().putString("add_book_history", "");
                    SharedPrefManager.getInstance().commitPendingEditor();
                }
            }
        }
    }

    public static boolean isInBookHistory(String bookId) {
        String bookHistoryStr = SharedPrefManager.getInstance().getString("add_book_history", "");
        boolean inHistory = false;
        if (!TextUtils.isEmpty(bookHistoryStr)) {
            bookHistory = GsonUtils.jsonToArrayList(bookHistoryStr, BookHistoryBean.class);
            if (bookHistory.size() > 0) {
                for (int i = 0; i < bookHistory.size(); i++) {
                    BookHistoryBean bookHistoryBean_temp = bookHistory.get(i);
                    if (bookHistoryBean_temp.getBook_id().equals(bookId)) {
                        inHistory = true;
                        break;
                    }
                }
            }
        }
        return inHistory;
    }

}
