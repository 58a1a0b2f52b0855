/*
 * Shows one book's details and is the entry point for reading it and for adding or removing it
 * from the shelf. Launchers put the book id and optional source tags into the intent, and initData
 * reads them back. initData then starts three independent requests: book details, a recommended
 * list and an ad. Each response callback fills its part of the screen, and the detail callback
 * also wires the read button, so reading is possible only after details arrive. The source tags
 * only decide which analytics events readumUp logs when reading starts.
 */
package com.solritec.read.acitivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.solritec.read.R;
import com.solritec.read.adapter.BookDetailCatAdapter;
import com.solritec.read.adapter.BookDetailLikeItemAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookDetailBean;
import com.solritec.read.bean.BookShelfBean;
import com.solritec.read.bean.MoreBookBean;
import com.solritec.read.bean.TvADEntry;
import com.solritec.read.model.bean.CollBookBean;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.utils.BookShelfUtils;
import com.solritec.read.utils.ToastHelper;
import com.solritec.read.utils.ad.AdBannerLoaderAlt;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.util.GsonUtils;
import com.aldano.library.widget.recycle.WrapRecyclerView;

import external.pinyin.text.util.PinyinUtils;

import java.util.HashMap;
import java.util.Map;

public class BookDetailActivity extends BaseActivity {

    private TextView tv_peo_num;
    private TextView tv_score_num;
    private TextView tv_content_num;
    private ImageView img_close;
    private RecyclerView recy;
    private TextView tv_title;
    private TextView tv_content;
    private ImageView img_bg;
    private TextView tv_more;
    private ImageView ll_go_read;
    private TextView tv_add_book;
    private TextView tv_desc;
    /**
     * Null until a detail response with code 200 parses. The read click handler and the
     * add-to-shelf branch depend on it.
     */
    private BookDetailBean bookDetailBean;
    private Typeface tf;
    private ImageView star1;
    private ImageView star2;
    private ImageView star3;
    private ImageView star4;
    private ImageView star5;
    private TextView tv_star;
    private TextView img_search;
    /**
     * Extras that a launcher did not set are read back as null, which overwrites these ""
     * defaults. readumUp checks name with isEmpty, so null and "" act the same.
     */
    private String book_id, name = "", name2 = "", sexName, columnName, cat, column_id = "";
    private FrameLayout ad_videobom;
    private WrapRecyclerView ry_you_like;
    private BookDetailLikeItemAdapter bookCityItemAdapter;
    /**
     * Holds the recommended list only when that list is non-null. tv_more uses it to decide
     * between opening the list screen and showing a toast.
     */
    private MoreBookBean moreBookBean;
    /**
     * Each flag marks which launcher opened the screen. readumUp logs one extra event for each
     * flag that is set.
     */
    private boolean isHtml = false, isHistory = false, isBookShelf = false, isMoreBook = false, isShow = false;
    /**
     * Only used when isHistory is true: 0 tags the history event as coming from the shelf page,
     * and any other value tags it as coming from the "my" page.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.book_detail_layout;
    }

    /**
     * Each overload sets a different subset of extras. Any extra left out falls back to the
     * defaults in initData, so a plain launch logs only the book_detail_click event.
     */
    public static void startBookDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void startBookDetailActivity(Context context, String id, String name, String name2, String column_id) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("name2", name2);
        intent.putExtra("column_id", column_id);
        context.startActivity(intent);
    }

    public static void startBookDetailActivity(Context context, String id, boolean isHtml) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isHtml", isHtml);
        context.startActivity(intent);
    }

    /**
     * position is stored as "type" and later picks the history source label.
     */
    public static void startBookDetailActivity(Context context, String id, int position, boolean isHistory) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isHistory", isHistory);
        intent.putExtra("type", position);
        context.startActivity(intent);
    }

    public static void startBookDetailActivity2(Context context, String id, boolean isBookShelf) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isBookShelf", isBookShelf);
        context.startActivity(intent);
    }

    public static void startBookDetailActivity(Context context, String id, String name, String name2, String column_id, boolean isMoreBook) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("name2", name2);
        intent.putExtra("column_id", column_id);
        intent.putExtra("isMoreBook", isMoreBook);
        context.startActivity(intent);
    }

    /**
     * isShow, together with sexName, columnName and cat, feeds the book_type_read event.
     */
    public static void startBookDetailActivity3(Context context, String id, boolean isShow, String sexName, String columnName, String cat) {
        Intent intent = new Intent(context, BookDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isShow", isShow);
        intent.putExtra("sexName", sexName);
        intent.putExtra("columnName", columnName);
        intent.putExtra("cat", cat);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // A null id skips setBtState's shelf check but is still sent to both content requests.
        book_id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        name2 = getIntent().getStringExtra("name2");
        sexName = getIntent().getStringExtra("sexName");
        columnName = getIntent().getStringExtra("columnName");
        cat = getIntent().getStringExtra("cat");
        column_id = getIntent().getStringExtra("column_id");
        isHtml = getIntent().getBooleanExtra("isHtml", false);
        isHistory = getIntent().getBooleanExtra("isHistory", false);
        isBookShelf = getIntent().getBooleanExtra("isBookShelf", false);
        isMoreBook = getIntent().getBooleanExtra("isMoreBook", false);
        isShow = getIntent().getBooleanExtra("isShow", false);
        type = getIntent().getIntExtra("type", 0);
        // The three number views must already be bound here, since setTypeface is called on them
        // directly.
        tf = Typeface.createFromAsset(getAssets(), "fonts/jd_zheng_ht_regular.ttf");
        //修改字体
        tv_score_num.setTypeface(tf);
        tv_peo_num.setTypeface(tf);
        tv_content_num.setTypeface(tf);

        // The shelf button is set from local shelf state at once, without waiting for any network
        // reply.
        setBtState();
        getBookDetail();
        getMoreLike();
        // Any exception thrown while requesting the ad is dropped, so a failed ad setup never
        // stops details or recommendations from loading.
        try {
            getAD();
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        tv_more = findViewById(R.id.tv_more);
        tv_more.setOnClickListener(this);
        recy = findViewById(R.id.recy);
        tv_peo_num = findViewById(R.id.tv_peo_num);
        tv_score_num = findViewById(R.id.tv_score_num);
        tv_content_num = findViewById(R.id.tv_content_num);
        img_close = findViewById(R.id.img_close);
        img_bg = findViewById(R.id.img_bg);
        tv_title = findViewById(R.id.tv_title);
        tv_content = findViewById(R.id.tv_content);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
        tv_star = findViewById(R.id.tv_star);
        tv_desc = findViewById(R.id.tv_desc);
        ll_go_read = findViewById(R.id.ll_go_read);
        tv_add_book = findViewById(R.id.tv_add_book);
        img_search = findViewById(R.id.img_search);
        ad_videobom = findViewById(R.id.ad_videobom);
        ry_you_like = findViewById(R.id.ry_you_like);
        img_close.setOnClickListener(this);
        // No case in onClick handles ll_go_read, so tapping it does nothing until getBookDetail
        // replaces this listener with the read handler.
        ll_go_read.setOnClickListener(this);
        tv_add_book.setOnClickListener(this);
        img_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_search:
                ShareActivity.startShareActivity(BookDetailActivity.this);
                break;
            case R.id.tv_more:
                // getMoreLike sets moreBookBean to null when the list is missing, so size() is
                // only reached with a list present. An empty list still shows the no-data toast.
                if (moreBookBean != null && moreBookBean.getBook_list().size() > 0) {
                    LikeMoreActivity.start(this, book_id);
                } else {
                    ToastUtils.showShort(R.string.no_data_toast_hint);
                }
                break;
            case R.id.tv_add_book:
                // Toggles shelf membership. Removal needs only book_id and passes an empty title
                // if details are not loaded. Adding needs bookDetailBean, so a tap before details
                // load only refreshes the button.
                if (BookShelfUtils.isInBookShelf(book_id)) {
                    BookShelfUtils.removeFromBookShelf(book_id, bookDetailBean != null ? bookDetailBean.getTitle() : "", 0);
                } else if (bookDetailBean != null) {
                    BookShelfUtils.addToBookShelf(new BookShelfBean(bookDetailBean.getBook_id(), bookDetailBean.getTitle(), bookDetailBean.getAuthor(), bookDetailBean.getVer_pic()), 0);
                }
                // Re-reads shelf state so the label and alpha match the change that was just made.
                setBtState();
                break;
        }
    }

    private void getAD() {
        // Requests the ad config for slot "fullAD" with 40. Ads load into ad_videobom only when
        // the response code is 200 and the code list is non-empty. Otherwise the container keeps
        // its layout state.
        ContentApi.getInstance().adverConfig("fullAD", 40, new DecodedStringCallback() {
            @Override
            public boolean onResult(String response, int errcode, String errmsg, int totalCount, boolean isReadCache) {
                if (errcode == 200) {
                    TvADEntry.TablePlaque tvADEntity = GsonUtils.fromJson(response, TvADEntry.TablePlaque.class);
                    if (tvADEntity != null && tvADEntity.getCode_list().size() > 0) {
                        AdBannerLoaderAlt.getInstance().loadAds(BookDetailActivity.this, ad_videobom, tvADEntity.getCode_list(), 0);
                    }
                }
                return false;
            }
        });
    }

    private void getMoreLike() {
        // Loads up to a page ("1") of books related to book_id. Failures and empty responses are
        // ignored silently, with no toast, unlike getBookDetail.
        ContentApi.getInstance().moreBook("get_more_book", "1", book_id, new DecodedStringCallback() {
            @Override
            public boolean onResult(String response, int errcode, String errmsg, int totalCount, boolean isReadCache) {
                if (!TextUtils.isEmpty(response) && errcode == 200) {
                    Gson gson = new Gson();
                    moreBookBean = gson.fromJson(response, MoreBookBean.class);
                    // The 4-column grid and adapter are attached only for a non-empty list. An
                    // empty result leaves ry_you_like without an adapter; a missing list counts
                    // as not loaded.
                    if (moreBookBean.getBook_list() == null) {
                        moreBookBean = null;
                    } else if (moreBookBean.getBook_list().size() > 0) {
                        ry_you_like.setLayoutManager(new GridLayoutManager(BookDetailActivity.this, 4));
                        bookCityItemAdapter = new BookDetailLikeItemAdapter(BookDetailActivity.this, moreBookBean.getBook_list());
                        ry_you_like.setAdapter(bookCityItemAdapter);
                    }
                }
                return false;
            }
        });
    }

    private void getBookDetail() {
        // On success, each view is filled only when its value is present, so missing fields keep
        // the layout defaults. On failure, the server's errmsg is shown as a toast and the read
        // button stays inactive.
        ContentApi.getInstance().bookDetail("get_book_detail", book_id, new DecodedStringCallback() {
            @Override
            public boolean onResult(String response, int errcode, String errmsg, int totalCount, boolean isReadCache) {
                if (!TextUtils.isEmpty(response) && errcode == 200) {
                    Gson gson = new Gson();
                    bookDetailBean = gson.fromJson(response, BookDetailBean.class);
                    if (!TextUtils.isEmpty(bookDetailBean.getVer_pic())) {
                        BitmapLoader.getInstance().displayImage(BookDetailActivity.this, bookDetailBean.getVer_pic(), R.drawable.book_shelf_bg, img_bg);
                    }
                    if (!TextUtils.isEmpty(bookDetailBean.getTitle()))
                        tv_title.setText(bookDetailBean.getTitle());
                    if (!TextUtils.isEmpty(bookDetailBean.getAuthor()))
                        tv_content.setText("作者：" + bookDetailBean.getAuthor());
                    if (!TextUtils.isEmpty(bookDetailBean.getScore())) {
                        // The score goes through float so it displays in float form, e.g. "8"
                        // shows as "8.0" and "8.5" stays "8.5".
                        float f = Float.parseFloat(bookDetailBean.getScore());
                        tv_score_num.setText(f + "");
                    }
                    // Category chips scroll horizontally. With no categories, recy gets no layout
                    // manager or adapter.
                    if (bookDetailBean.getCat().size() > 0) {
                        recy.setLayoutManager(new LinearLayoutManager(BookDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                        BookDetailCatAdapter al = new BookDetailCatAdapter(BookDetailActivity.this, bookDetailBean.getCat());
                        recy.setAdapter(al);
                    }
                    tv_peo_num.setText(bookDetailBean.getRead_count());
                    tv_content_num.setText(bookDetailBean.getUp_count());
                    if (!TextUtils.isEmpty(bookDetailBean.getDesc()))
                        tv_desc.setText(bookDetailBean.getDesc());
                    // Replaces the earlier click listener. Each tap first logs analytics, then
                    // opens ReadActivity with the cover, source, end flag and update count taken
                    // from this detail response.
                    ll_go_read.setOnClickListener(v -> {
                        readumUp();

                        // The title falls back to "" for the reading session, but the author and
                        // cover are passed as they are.
                        String title = !TextUtils.isEmpty(bookDetailBean.getTitle()) ? bookDetailBean.getTitle() : "";
                        CollBookBean collBook = new CollBookBean(bookDetailBean.getBook_id(), title, bookDetailBean.getAuthor(), bookDetailBean.getVer_pic());
                        ReadActivity.startActivity(BookDetailActivity.this, collBook, false, bookDetailBean.getVer_pic(), bookDetailBean.getSource(), false, bookDetailBean.getIs_end(), bookDetailBean.getUp_count());
                    });
                } else {
                    ToastHelper.showGoldToast(errmsg);
                }
                return false;
            }
        });
    }

    /**
     * With an empty book_id the button keeps whatever state it had. Both branches use the same
     * icon, and only the label and alpha (0.5 when shelved, 1 otherwise) show membership.
     */
    private void setBtState() {
        if (!TextUtils.isEmpty(book_id)) {
            if (BookShelfUtils.isInBookShelf(book_id)) {
                tv_add_book.setText("移除书架");
                tv_add_book.setAlpha(0.5f);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_black_book_detail);
                // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized
                // to its own minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_add_book.setCompoundDrawables(null, drawable, null, null);
            } else {
                tv_add_book.setText("加入书架");
                tv_add_book.setAlpha(1);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_black_book_detail);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_add_book.setCompoundDrawables(null, drawable, null, null);
            }
        }
    }

    /**
     * 阅读统计
     */
    private void readumUp() {
        // A non-empty name logs two events. The second event's name is "column_channel_" plus the
        // pinyin of name, lowercased. For example, if toPinyin returned "AbCd", the event would be
        // "column_channel_abcd".
        if (!TextUtils.isEmpty(name)) {
            Map<String, String> map = new HashMap<>();
            map.put("column", "总阅读量");
            map.put("name", name);
            AnalyticsUtils.logEventWithParams(BookDetailActivity.this, "column_read", map);

            Map<String, String> map1 = new HashMap<>();
            map1.put("column", "总阅读量");
            map1.put("column_channel", name2);
            map1.put("read_title", bookDetailBean.getTitle());
            map1.put("book_id", bookDetailBean.getBook_id());
            // Joins column, channel and title with underscores. For example, name "A", name2 "B"
            // and title "T" give "A_B_T". A null name2 appears as "null".
            map1.put("read_all", name + "_" + name2 + "_" + bookDetailBean.getTitle());
            map1.put("column_id", column_id);
            AnalyticsUtils.logEventWithParams(BookDetailActivity.this, "column_channel_" + PinyinUtils.toPinyin(name, "").toLowerCase(), map1);
        }
        // These checks are independent, not else-if, so a launch with several flags set logs every
        // matching event.
        if (isHtml) {
            Map<String, String> map = new HashMap<>();
            map.put("column", "总量");
            map.put("title", bookDetailBean.getTitle());
            AnalyticsUtils.logEventWithParams(BookDetailActivity.this, "search_to_read", map);
        }
        if (isHistory) {
            Map<String, String> map = new HashMap<>();
            map.put("column", "总量");
            map.put("title", bookDetailBean.getTitle());
            if (type == 0) {
                map.put("source", "浏览历史_书架页面");
                map.put("source_title", "浏览历史_书架页面_" + bookDetailBean.getTitle());
            } else {
                map.put("source", "浏览历史_我的页面");
                map.put("source_title", "浏览历史_我的页面_" + bookDetailBean.getTitle());
            }
            AnalyticsUtils.logEventWithParams(BookDetailActivity.this, "history_to_read", map);
        }
        if (isBookShelf) {
            Map<String, String> map = new HashMap<>();
            map.put("column", "总量");
            map.put("title", bookDetailBean.getTitle());
            AnalyticsUtils.logEventWithParams(BookDetailActivity.this, "book_shelf_to_read", map);
        }
        if (isMoreBook) {
            Map<String, String> map = new HashMap<>();
            map.put("column", "总量");
            map.put("column_channel", name);
            map.put("column_channel_title", name + "_" + bookDetailBean.getTitle());
            map.put("title", bookDetailBean.getTitle());
            AnalyticsUtils.logEventWithParams(BookDetailActivity.this, "more_book_read", map);
        }
        if (isShow) {
            Map<String, String> map = new HashMap<>();
            map.put("column", "总阅读量");
            map.put("column_channel", sexName);
            map.put("column_name", columnName);
            map.put("cat", cat);
            map.put("read_all", columnName + "_" + cat + "_" + bookDetailBean.getTitle());
            map.put("title", bookDetailBean.getTitle());
            AnalyticsUtils.logEventWithParams(BookDetailActivity.this, "book_type_read", map);
        }
        // Logged on every read tap, whatever the launch source.
        Map<String, String> map = new HashMap<>();
        map.put("column", "总量");
        map.put("title", bookDetailBean.getTitle());
        AnalyticsUtils.logEventWithParams(BookDetailActivity.this, "book_detail_click", map);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shelf state can change on other screens while this one is paused, so the button is
        // refreshed on each return.
        setBtState();
    }

    /**
     * Maps a score on a ten-point scale to up to five visible stars. The thresholds are 1, 2, 4, 6
     * and 8. For example, num 5 shows star1 and star2 (5 > 2 but not > 4), and num 9 shows all
     * five. It only ever makes stars visible and never hides one.
     */
    private void starShow(int num) {
        if (num > 1) {
            star1.setVisibility(View.VISIBLE);
        }
        if (num > 2) {
            star2.setVisibility(View.VISIBLE);
        }
        if (num > 4) {
            star3.setVisibility(View.VISIBLE);
        }
        if (num > 6) {
            star4.setVisibility(View.VISIBLE);
        }
        if (num > 8) {
            star5.setVisibility(View.VISIBLE);
        }
    }
}
