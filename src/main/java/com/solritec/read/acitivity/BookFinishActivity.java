/*
 * Shown after the last chapter of a book. It reads the title, end flag and book id from the
 * intent, logs a book_over_show event, and shows one of two layouts depending on whether the book
 * is complete. It then loads a four-column grid of related books. The bottom buttons post a
 * main-tab selection event before returning to MainActivity.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solritec.read.R;
import com.solritec.read.adapter.BookFinishItemAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.MoreBookBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.ToastHelper;
import com.aldano.library.core.event.EventManager;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class BookFinishActivity extends BaseActivity {
    private ImageView img_close;
    private TextView tv_go_bookcity, tv_add_book, tv_more, tv_title, tv_share;
    private String book_id;
    private WrapRecyclerView ry_you_like;
    private BookFinishItemAdapter bookCityItemAdapter;
    private MoreBookBean moreBookBean;
    private LinearLayout ll_false, ll_true;

    /**
     * is_end 1 means the book is complete. Any other value shows the "not finished" layout.
     */
    public static void startBookFinishActivity(Context context, String title, int is_end, String book_id) {
        Intent intent = new Intent(context, BookFinishActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("is_end", is_end);
        intent.putExtra("book_id", book_id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.book_finish_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        // Uses book_id, which initView reads from the intent.
        getMoreBook();
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        ll_false = findViewById(R.id.ll_false);
        ll_true = findViewById(R.id.ll_true);
        img_close = findViewById(R.id.img_close);
        tv_more = findViewById(R.id.tv_more);
        tv_share = findViewById(R.id.tv_share);
        tv_title = findViewById(R.id.tv_title);
        ry_you_like = findViewById(R.id.ry_you_like);
        tv_go_bookcity = findViewById(R.id.tv_go_bookcity);
        tv_add_book = findViewById(R.id.tv_add_book);
        img_close.setOnClickListener(this);
        tv_more.setOnClickListener(this);
        tv_go_bookcity.setOnClickListener(this);
        tv_add_book.setOnClickListener(this);
        String title = getIntent().getStringExtra("title");
        book_id = getIntent().getStringExtra("book_id");
        int is_end = getIntent().getIntExtra("is_end", 0);
        Map<String, String> map = new HashMap<>();
        map.put("column", "总量");
        map.put("title", title);
        // The show event is logged each time the view is set up, before any network data arrives.
        AnalyticsUtils.logEventWithParams(this, "book_over_show", map);
        tv_title.setText(title);
        tv_share.setOnClickListener(v -> {
            onShareClick(v);
        });

        // Exactly one of the two layouts is visible. Only the value 1 counts as complete, and 0,
        // the default when the extra is missing, shows ll_false.
        if (is_end == 1) {
            ll_true.setVisibility(View.VISIBLE);
            ll_false.setVisibility(View.GONE);
        } else {
            ll_true.setVisibility(View.GONE);
            ll_false.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_more:
                // moreBookBean stays null if the response failed or parsing threw, so the size
                // check runs only on a parsed bean. An empty list falls through to the toast.
                if (moreBookBean != null && moreBookBean.getBook_list().size() > 0) {
                    LikeMoreActivity.start(this, book_id);
                } else {
                    ToastUtils.showShort(R.string.no_data_toast_hint);
                }
                break;
            case R.id.tv_go_bookcity:
                // The tab index (0 here, 2 for tv_add_book) is posted before MainActivity starts,
                // so the listener for SELECT_MAIN_TAB can switch to that tab.
                EventManager.getInstance().sendEvent(RequestCodes.SELECT_MAIN_TAB, 0, 0, null);
                startActivity(new Intent(this, MainActivity.class));
                break;
            case R.id.tv_add_book:
                EventManager.getInstance().sendEvent(RequestCodes.SELECT_MAIN_TAB, 2, 0, null);
                startActivity(new Intent(this, MainActivity.class));
                break;
            default:
                break;
        }
    }

    private void getMoreBook() {
        // Same related-books request as the detail screen. Here a failure shows the server errmsg
        // as a toast, and the grid is attached only when the list is non-empty.
        ContentApi.getInstance().moreBook("get_more_book", "1", book_id, new DecodedStringCallback() {
            @Override
            public boolean onResult(String response, int errcode, String errmsg, int totalCount, boolean isReadCache) {
                if (!TextUtils.isEmpty(response) && errcode == 200) {
                    // Parse or view errors, or a missing book list, are swallowed. moreBookBean is
                    // then null, which makes tv_more show the no-data toast.
                    try {
                        Gson gson = new Gson();
                        moreBookBean = gson.fromJson(response, MoreBookBean.class);
                        if (moreBookBean.getBook_list().size() > 0) {
                            ry_you_like.setLayoutManager(new GridLayoutManager(BookFinishActivity.this, 4));
                            bookCityItemAdapter = new BookFinishItemAdapter(BookFinishActivity.this, moreBookBean.getBook_list());
                            ry_you_like.setAdapter(bookCityItemAdapter);
                        }
                    } catch (Exception e) {
                        moreBookBean = null;
                    }
                } else {
                    ToastHelper.showGoldToast(errmsg);
                }
                return false;
            }
        });
    }

    private void onShareClick(View view) {
        ShareActivity.startShareActivity(BookFinishActivity.this);
    }
}
