/*
 * Runs a book reader screen. initData reads the book and its display extras from the launching
 * intent, initWidget has PageView create a PageLoader that renders pages, and the presenter
 * fetches the chapter list and chapter bodies. PageLoader callbacks fill the category drawer,
 * drive the chapter seek bar and ask the presenter for content, while presenter callbacks
 * (showCategory, finishChapter, errorChapter) feed results back into the loader. Menus, night
 * mode, brightness, battery and clock updates, and volume-key paging are wired around the page
 * view, and ads fill a bottom frame, an exit dialog and a chapter-end overlay. initClick needs the
 * loader that initWidget creates, and initWidget needs the book that initData reads.
 */
package com.solritec.read.acitivity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.appbar.AppBarLayout;
import com.solritec.read.R;
import com.solritec.read.adapter.ReadBgListAdapter;
import com.solritec.read.api.service.ContentApi;
import com.solritec.read.bean.BookShelfBean;
import com.solritec.read.bean.ChapterADBean;
import com.solritec.read.bean.TvADEntry;
import com.solritec.read.chapter.contract.ChapterListContract;
import com.solritec.read.constant.ADTableType;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.databinding.ActivityReadBinding;
import com.solritec.read.data.local.BookChapterCache;
import com.solritec.read.data.local.ReadSettingManager;
import com.solritec.read.model.bean.BookChapterBean;
import com.solritec.read.model.bean.CollBookBean;
import com.solritec.read.presenter.ReadPresenter;
import com.solritec.read.ui.BaseMVPActivity;
import com.solritec.read.ui.dialog.ExitBookReadeDialog;
import com.solritec.read.ui.dialog.ReadSettingDialog;
import com.solritec.read.utils.ad.AdBannerLoader;
import com.solritec.read.utils.ad.ADReaderUtils;
import com.solritec.read.utils.ad.ReaderExitAdUtils;
import com.solritec.read.utils.BookShelfUtils;
import com.solritec.read.utils.StringUtils;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BrightnessUtils;
import com.solritec.read.utils.AppEvents;
import com.solritec.read.utils.ScreenUtils;
import com.solritec.read.utils.ViewListener;
import com.solritec.read.view.AdAddFrameLayout;
import com.solritec.read.view.PageView;
import com.solritec.read.widget.PageStyle;
import com.solritec.read.widget.PageLoader;
import com.solritec.read.widget.TxtChapter;
import com.aldano.library.event.listener.EventListener;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.log.AppLogger;
import com.aldano.library.util.GsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加载页面和目录
 */
public class ReadActivity extends BaseMVPActivity<ChapterListContract.ChapterListPresenter> implements ChapterListContract.ChapterListView {

    /* Constants */
    private static final String TAG = "ReadActivity";

    /**
     * Intent key for the parcelable book. startActivity writes it, and both initData and
     * onNewIntent read it back.
     */
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    /**
     * Intent key for the collected flag. Together with the book's isUpdate, this flag decides
     * whether showCategory writes chapters to the local cache.
     */
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    /**
     * Handler message that scrolls the category list to the loader's current chapter. It is sent
     * after the chapters finish loading.
     */
    private static final int WHAT_CATEGORY = 1;
    /**
     * Handler message that redraws the current page. finishChapter sends it when a chapter arrives
     * while the loader is in status 1.
     */
    private static final int WHAT_CHAPTER = 2;
    /**
     * Request code checked in onActivityResult, where it triggers a fresh read of the full-screen
     * setting.
     */
    public static final int REQUEST_MORE_SETTING = 1;
    private ActivityReadBinding mViewBinding;
    /* Views */
    private DrawerLayout mDlSlide;
    private PageView mPvPage;//页面加载
    private TextView mTvPageTip;
    /**
     * These menus are static, so onDestroy clears them only when they still hold this instance's
     * views. A reader instance that has since replaced them keeps its own.
     */
    public static AppBarLayout mAblTopMenu;
    public static LinearLayout mLlBottomMenu;
    private ListView mLvCategory;
    private TextView mTvSetting;
    private TextView mTvCategory;
    private TextView mTvNightMode;
    private TextView mTvPreChapter;
    private TextView mTvNextChapter;
    private SeekBar mSbChapterProgress;
    private TextView tv_book_name;
    private TextView tv_book_num_chapter;
    private TextView tv_book_author;
    private ImageView img_book_cover;
    private ConstraintLayout cl_ch_top;
    private LinearLayout ll_ch;
    private AdAddFrameLayout fram;


    /* Animation */
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;

    private ImageView iv_book_next;
    /* Dialogs */
    private ReadSettingDialog mSettingDialog;

    /* Data */
    private PowerManager.WakeLock mWakeLock;

    /**
     * Created together with the activity, this handler runs the two deferred UI steps on that
     * thread's looper. onDestroy removes both message kinds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_CATEGORY:
                    // The list row position is used as the chapter index, so rows must stay in
                    // chapter order.
                    mLvCategory.setSelection(mPageLoader.getCurrentChapterIndex());
                    break;
                case WHAT_CHAPTER:
                    mPageLoader.refreshPage();
                    break;
            }
        }
    };
    private String img_url;


    /**
     * Registered in initWidget and unregistered in onDestroy. It forwards battery level changes
     * and minute ticks to the loader so the page footer stays current.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                // If the intent lacks the level extra, the loader receives 0.
                int level = intent.getIntExtra("level", 0);
                mPageLoader.onBatteryChanged(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.onTimeTick();
            }
        }
    };

    //当前亮度模式
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    //当前亮度
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    //当前亮度调整
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");

    /**
     * Watches the three brightness settings URIs. It is registered in onStart and removed in
     * onStop, and its callbacks run on the Handler created here.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The older single-argument callback forwards a null uri. A null uri matches none of
            // the three URIs, so it always ends in the final branch.
            this.onChange(selfChange, null);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // The guard that follows skips changes this app made itself. It also returns early
            // whenever the current settings dialog does not follow system brightness, so only a
            // reader that follows the system reacts to the three URIs.
            super.onChange(selfChange);
            //判断当前是否跟随屏幕亮度，如果不是则返回
            if (selfChange || !mSettingDialog.isBrightFollowSystem()) return;

            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                Log.d(TAG, "亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                Log.d(TAG, "亮度模式为手动模式 值改变");
                // In manual mode, the new system brightness is copied onto this window.
                BrightnessUtils.setBrightness(ReadActivity.this,
                        BrightnessUtils.getScreenBrightness(ReadActivity.this));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri)
                    && BrightnessUtils.isAutoBrightness(ReadActivity.this)) {
                Log.d(TAG, "亮度模式为自动模式 值改变");
                // In auto mode, an adjustment resets the window to default brightness so that the
                // system's automatic value applies.
                BrightnessUtils.setDefaultBrightness(ReadActivity.this);
            } else {
                Log.d(TAG, "亮度调整 其他");
            }
        }
    };
    /**
     * Created in initWidget from the page view, then released and set to null in onDestroy. Most
     * menu, touch and presenter callbacks dereference it directly and assume it is set.
     */
    private PageLoader mPageLoader;
    public ReadSettingManager mSettingManager;
    private CollBookBean mCollBook;
    private boolean isCollected = false;
    /**
     * Flipped by the night-mode button and set by the theme event. When the event sets it,
     * isNightMode is true exactly when arg1 is 0.
     */
    private boolean isNightMode = false;
    /**
     * Cached copy of the full-screen setting. hideSystemBar and showSystemBar use it to decide
     * whether the navigation bar is affected, and onActivityResult compares it with the stored
     * setting.
     */
    private boolean isFullScreen = false;

    /**
     * Guards the brightness observer so it is never registered twice or unregistered when not
     * registered.
     */
    private boolean isRegistered = false;
    /*****************page mode******************/
    private PageStyle mPageStyle = PageStyle.BG_0;
    private ReadBgListAdapter mCategoryAdapter;
    private String bookName = "";
    /**
     * When true, the reader jumps to the first chapter as soon as the category list arrives.
     */
    private boolean isjump = false;

    @Override
    public void showError() {

    }

    @Override
    public void complete() {
    }

    //主题改变的监听
    EventListener listener = new EventListener() {
        @Override
        public void onEvent(int type, int arg1, int arg2, Object obj1) {
            AppLogger.print("打印讯息--" + type);
            // 4112：阅读模式切换事件
            if (type == RequestCodes.READER_DAY_NIGHT) {
                // Any arg1 other than 0 selects day mode. The adapter is then refreshed so the
                // category rows redraw in the new colors.
                isNightMode = arg1 == 0 ? true : false;
                toggleNightMode();
                mCategoryAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * Passed to ReadPresenter and saved with the read state in onDestroy.
     */
    private String source;
    /**
     * A value of 1 selects the finished wording in the drawer header, and any other value selects
     * the serial wording.
     */
    private int is_end;
    private String total_count;
    /**
     * Created in initWidget and used by loadCSJXxlDView to request the chapter-end express ad.
     */
    private TTAdNative mTTAdNative;
    private TTNativeExpressAd mTTAd;
    /**
     * Taken from the book in initData. It keys presenter calls, shelf checks and ad requests, and
     * onNewIntent compares it to decide whether to restart.
     */
    private String mBookId;

    /**
     * The analytics event and the list highlight happen only when canGoNext returns true. The
     * highlight then reads whatever chapter index the loader reports.
     */
    private void onNextChapterClick(View view) {
        if (mPageLoader.canGoNext()) {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("book_bottom_click", "下一章");
            AnalyticsUtils.logEventWithParams(ReadActivity.this, "book_setting_click", stringStringMap);
            mCategoryAdapter.setSelectedPosition(mPageLoader.getCurrentChapterIndex());
        }
    }

    /**
     * This mirrors onNextChapterClick, gated on canGoPrevious instead.
     */
    private void onPreChapterClick(View view) {
        if (mPageLoader.canGoPrevious()) {
            Map<String, String> stringStringMap = new HashMap<>();
            stringStringMap.put("book_bottom_click", "上一章");
            AnalyticsUtils.logEventWithParams(ReadActivity.this, "book_setting_click", stringStringMap);
            mCategoryAdapter.setSelectedPosition(mPageLoader.getCurrentChapterIndex());
        }
    }

    /**
     * Hides the menus but leaves the status bar, then opens a freshly built settings dialog.
     * Closing that dialog hides the system bars again.
     */
    private void onSettingClick(View view) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("book_bottom_click", "设置");
        AnalyticsUtils.logEventWithParams(ReadActivity.this, "book_setting_click", stringStringMap);
        toggleMenu(false);
        // This replaces the dialog built in initWidget. From here on, the brightness observer,
        // back press and hideReadMenu consult the new instance.
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);

        mSettingDialog.setOnClickListener(() -> onSettingsClosed());
        mSettingDialog.show();
    }

    private void onCategoryClick(View view) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("book_bottom_click", "目录");
        AnalyticsUtils.logEventWithParams(ReadActivity.this, "book_setting_click", stringStringMap);
        // The list is scrolled only when it has rows, because setSelection on an empty list has
        // nothing to select.
        if (mCategoryAdapter.getCount() > 0) {
            mLvCategory.setSelection(mPageLoader.getCurrentChapterIndex());
        }
        toggleMenu(true);
        // Gestures cannot open the drawer because initWidget locks it closed, but this
        // programmatic call still opens it.
        mDlSlide.openDrawer(Gravity.START);
        // The list area takes the style's dialog background color and the header takes the page
        // background color. Both are resolved from the style's resource ids.
        int textColor = ContextCompat.getColor(this, mPageStyle.getDialogBgColor());
        int bg_childdata = ContextCompat.getColor(this, mPageStyle.getBgColor());
        cl_ch_top.setBackgroundColor(bg_childdata);
        ll_ch.setBackgroundColor(textColor);

        // This is set again on every open and replaces the previous listener, so a header tap
        // always opens the current book's detail page.
        cl_ch_top.setOnClickListener(view1 -> {
            onBookDetailClick(view1);
        });
    }

    private void onBookDetailClick(View view) {
        BookDetailActivity.startBookDetailActivity(ReadActivity.this, mBookId, false);

    }


    /**
     * The order matters: the style is saved or restored first, then the loader switches mode, and
     * only then does toggleNightMode read the style back from the loader. Entering night mode
     * passes the current style to saveNightPageStyle, and leaving it reinstates the last day
     * style.
     */
    private void onNightModeClick(View view) {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("book_bottom_click", "夜间");
        AnalyticsUtils.logEventWithParams(ReadActivity.this, "book_setting_click", stringStringMap);
        isNightMode = !isNightMode;
        if (isNightMode) {
            mSettingManager.saveNightPageStyle(mPageStyle);
        } else {
            mSettingManager.setDayPageStyle(mSettingManager.getLastDayPageStyle());
        }
        mPageLoader.setNightMode(isNightMode);
        toggleNightMode();
    }

    /**
     * The tapped row position is passed as a chapter index, the same index the seek bar passes to
     * jumpToPage.
     */
    private void onCategoryItemClick(AdapterView<?> parent, View view, int position, long id) {
        mDlSlide.closeDrawer(Gravity.START);
        mPageLoader.jumpToPage(position);
    }

    /**
     * Packs the book and its display extras into the intent. Because of REORDER_TO_FRONT, an
     * existing reader is brought forward and receives the intent through onNewIntent instead of a
     * new instance being created.
     */
    public static void startActivity(Context context, CollBookBean collBook, boolean isCollected,
                                     String img_url, String source, boolean isjump, int is_end,
                                     String total_count) {
        Intent intent = new Intent(context, ReadActivity.class)
                .putExtra(ReadActivity.EXTRA_IS_COLLECTED, isCollected)
                .putExtra(ReadActivity.EXTRA_COLL_BOOK, collBook)
                .putExtra("img_url", img_url)
                .putExtra("isjump", isjump)
                .putExtra("source", source)
                .putExtra("is_end", is_end)
                .putExtra("total_count", total_count);

        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reader brought forward for another book gives way to a new reader of that book.
        CollBookBean book = intent.getParcelableExtra(EXTRA_COLL_BOOK);
        // If the intent is for the same book, the existing reader simply comes forward unchanged.
        // A different book finishes this reader and starts again with the flags cleared, so the
        // new start creates a fresh instance instead of reordering once more.
        if (!book.get_id().equals(mBookId)) {
            finish();
            startActivity(intent.setFlags(0));
        }
    }

    @Override
    protected DrawerLayout getContentId() {
        // The binding is inflated here, and initView reads every view from it, so this must run
        // first.
        mViewBinding = ActivityReadBinding.inflate(getLayoutInflater());
        return mViewBinding.getRoot();
    }

    @Override
    protected void initView() {
        super.initView();
        mLvCategory = mViewBinding.categoryList;
        mPvPage = mViewBinding.pageView;
        mDlSlide = mViewBinding.drawer;
        mTvNightMode = mViewBinding.nightMode;
        mTvPreChapter = mViewBinding.preChapter;
        mTvNextChapter = mViewBinding.nextChapter;
        mSbChapterProgress = mViewBinding.chapterProgress;
        mTvCategory = mViewBinding.category;
        mTvSetting = mViewBinding.setting;
        mTvPageTip = mViewBinding.pageTip;

        cl_ch_top = mViewBinding.chTopLayout;
        ll_ch = mViewBinding.chLayout;

        tv_book_num_chapter = mViewBinding.bookNumChapter;
        tv_book_author = mViewBinding.bookAuthor;
        tv_book_name = mViewBinding.bookName;
        iv_book_next = mViewBinding.bookNext;
        img_book_cover = mViewBinding.bookCover;
        mAblTopMenu = mViewBinding.topMenu;
        mLlBottomMenu = mViewBinding.bottomMenu;

        fram = mViewBinding.frame;
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initClick() {
        // Requires mPageLoader, which initWidget creates.
        super.initClick();
        //设置监听器
        mPageLoader.setPageLoaderListener(new PageLoader.PageLoaderListener() {
            @Override
            public void onCategoryLoaded(List<TxtChapter> chapters) {
                for (TxtChapter txtChapter : chapters) {
                    // Every title passes through StringUtils.identity before the list shows it.
                    txtChapter.setTitle(StringUtils.identity(txtChapter.getTitle(), mPvPage.getContext()));
                }
                mCategoryAdapter.setItems(chapters);
                // With isjump set, the reader goes to the first chapter as soon as the category
                // arrives. Any failure there is ignored.
                if (isjump) {
                    try {
                        mDlSlide.closeDrawer(Gravity.START);
                        mPageLoader.jumpToPage(0);
                    } catch (Exception e) {
                    }
                }
            }


            @Override
            public void onPageStatusChanged(int currentChapterIndex) {
                // The seek bar's range covers chapter indexes. For example, 120 chapters give a
                // max of 119 and progress values 0 to 119. An empty list gives a max of 0, because
                // the max is floored at 0 instead of going to -1.
                mSbChapterProgress.setMax(Math.max(0, mPageLoader.getChapters().size() - 1));
                mSbChapterProgress.setProgress(mPageLoader.getCurrentChapterIndex());
                // 状态 1 与 3 时不可拖动进度
                if (mPageLoader.getPageStatus() == 1
                        || mPageLoader.getPageStatus() == 3) {
                    // Dragging is disabled while the loader reports status 1 or 3.
                    mSbChapterProgress.setEnabled(false);
                } else {
                    mSbChapterProgress.setEnabled(true);
                }
            }

            @Override
            public void onPageScrolled(int position) {
                // Posting defers the progress update to the seek bar's message queue, so it runs
                // after this scroll callback returns.
                mSbChapterProgress.post(() -> updateProgress());
            }

            private void updateProgress() {
                mSbChapterProgress.setProgress(mPageLoader.getCurrentChapterIndex());
            }

            @Override
            public void onChaptersLoaded(List<TxtChapter> chapters) {
                // Asks for chapter content, then scrolls the category list through the handler on
                // a later main-thread pass, and hides the tip.
                mPresenter.loadChapterDetails(mBookId, bookName, chapters);
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
                mTvPageTip.setVisibility(View.GONE);
            }

            @Override
            public void onCategorySelected(int position) {
                mCategoryAdapter.setSelectedPosition(position);
                mLvCategory.setSelection(position);
            }

            @Override
            public void requestChapters(List<TxtChapter> chapters) {
                // Same content request as onChaptersLoaded, without scrolling the list or hiding
                // the tip.
                mPresenter.loadChapterDetails(mBookId, bookName, chapters);
            }
        });

        mSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mLlBottomMenu.getVisibility() == View.VISIBLE) {
                    // Shows a 1-based position over the chapter count. For example, progress 4
                    // with a max of 119 shows "5/120". The tip only appears while the bottom menu
                    // is visible.
                    mTvPageTip.setText((progress + 1) + "/" + (mSbChapterProgress.getMax() + 1));
                    mTvPageTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The jump happens only when the finger lifts, not during the drag.
                int progress = mSbChapterProgress.getProgress();
                //进行跳转
                mPageLoader.jumpToPage(progress);
                mTvPageTip.setVisibility(View.GONE);
            }
        });

        mPvPage.setTouchListener(new PageView.PageTouchListener() {
            @Override
            public boolean interceptTouch() {
                // Each touch first hides the system bar and closes an open menu or settings
                // dialog. Because the result is negated, this returns false exactly when something
                // was closed.
                return !hideReadMenu();
            }

            @Override
            public void cancel() {

            }

            @Override
            public void onCenterTap() {
                toggleMenu(true);
            }

            @Override
            public void onPageTurn() {
            }

            @Override
            public void onPageLongPress() {

            }

            @Override
            public void onExitTap() {
                // An exit tap finishes the activity directly and skips the back-press shelf
                // dialog.
                finish();
            }
        });

        // Each control delegates to a named handler method defined above.
        mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
            onCategoryItemClick(parent, view, position, id);
        });

        mTvCategory.setOnClickListener((view) -> {
            onCategoryClick(view);
        });

        mTvSetting.setOnClickListener((view) -> {
            onSettingClick(view);
        });

        mTvPreChapter.setOnClickListener(view1 -> {
            onPreChapterClick(view1);
        });

        mTvNextChapter.setOnClickListener(view1 -> {
            onNextChapterClick(view1);
        });
        mTvNightMode.setOnClickListener(view1 -> {
            onNightModeClick(view1);
        });

    }

    @Override
    protected ChapterListContract.ChapterListPresenter bindPresenter() {
        // The presenter receives the source read from the intent, so it depends on initData having
        // already run.
        return new ReadPresenter(source);
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        // Starts loading the chapter list for the book. The result arrives in showCategory.
        mPresenter.loadChapterList(mBookId);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The book extra is required, because its id, title and author are dereferenced right
        // below.
        mCollBook = getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        mSettingManager = ReadSettingManager.getInstance();      //获取配置信息
        isNightMode = mSettingManager.isNightMode();
        isFullScreen = mSettingManager.isFullScreen();
        mBookId = mCollBook.get_id();
        bookName = mCollBook.getTitle();
        img_url = getIntent().getStringExtra("img_url");
        source = getIntent().getStringExtra("source");
        isjump = getIntent().getBooleanExtra("isjump", false);
        isjump = getIntent().getBooleanExtra("isjump", false);

        is_end = getIntent().getIntExtra("is_end", 0);
        total_count = getIntent().getStringExtra("total_count");

        tv_book_name.setText(mCollBook.getTitle());
        tv_book_author.setText(mCollBook.getAuthor());
        // is_end == 1 shows the finished text with the total count. Any other value shows the
        // serial text with the same count.
        if (is_end == 1) {
            tv_book_num_chapter.setText("已完结" + " 共" + total_count + "章");
        } else {
            tv_book_num_chapter.setText("连载中" + " 更新至" + total_count + "章");
        }
        // The shelf background drawable is shown until the cover image loads.
        BitmapLoader.getInstance().displayImage(ReadActivity.this, img_url, R.drawable.book_shelf_bg, img_book_cover);

    }


    @Override
    @SuppressLint("WrongConstant")
    protected void initWidget() {
        super.initWidget();
        // API 11~17 使用软件绘制
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) && (Build.VERSION.SDK_INT < 18)) {
            mPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // The loader is built from the page view, and the book is opened right away. Its style
        // provider then supplies the style that toggleNightMode and onCategoryClick use for
        // colors.
        mPageLoader = mPvPage.createPageLoader(mCollBook, ReadActivity.this);
        mPageLoader.openBook(mCollBook.getTitle(), is_end, mBookId);
        mPageStyle = mPageLoader.styleProvider.getPageStyle();

        // 禁止手势打开目录抽屉
        mDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mDlSlide.setFocusableInTouchMode(false);
        // An initial dialog exists so back press, hideReadMenu and the brightness observer have an
        // instance before settings is first opened.
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);

        //初始化目录
        setUpAdapter();

        // Applies the loaded style's colors to menus, toolbar and drawer header. It needs the
        // views cached in initView.
        toggleNightMode();
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the last battery state is delivered to
        // the receiver right after registration.
        registerReceiver(mReceiver, intentFilter);

        // Applies the saved brightness choice: the system default when auto is set, otherwise the
        // stored level.
        if (mSettingManager.isBrightnessAuto()) {
            BrightnessUtils.setDefaultBrightness(this);
        } else {
            BrightnessUtils.setBrightness(this, mSettingManager.getBrightness(this));
        }

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Created once here. onResume acquires it and onPause releases it, so the screen stays on
        // (possibly dimmed) only while reading is in the foreground.
        mWakeLock = powerManager.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK, "ireader:keep bright");

        //隐藏系统栏
        mPvPage.post(() -> hideSystemBarLater());
        initTopMenu();
        initBottomMenu();
        // The theme listener is removed again in onDestroy.
        AppEvents.eventBus.addListener(listener);
        // The ad native object must exist before loadCSJXxlDView runs.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);
        TTAdSdk.getAdManager().requestPermissionIfNecessary(this);
        // Starts the bottom banner config request, then preloads the exit ad so the back-press
        // dialog can show it.
        getAD();

        loadExitReaderAD();
    }

    private void hideSystemBarLater() {
        hideSystemBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered on each start and removed on each stop, so brightness changes made in other
        // apps are only tracked while the reader is visible.
        registerBrightObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWakeLock.acquire();
        if (fram != null) {
            fram.setVisibility(true);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
        // Tells the loader that reading has paused, alongside releasing the wake lock taken in
        // onResume.
        mPageLoader.pauseReading();
        if (fram != null) {
            fram.setVisibility(true);
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightObserver();
        // The drawer is closed on stop, so the reader does not come back with the drawer open.
        mDlSlide.closeDrawer(Gravity.START);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mReceiver);

        // Saves the reading position along with the same launch extras this reader was started
        // with.
        mPageLoader.saveReadState(img_url, source, is_end, total_count);
        mHandler.removeMessages(WHAT_CATEGORY);
        mHandler.removeMessages(WHAT_CHAPTER);
        AppEvents.eventBus.removeListener(listener);
        // Cleared only if no newer reader has taken over the static field.
        if (mAblTopMenu == mViewBinding.topMenu) {
            mAblTopMenu = null;
        }
        if (mLlBottomMenu == mViewBinding.bottomMenu) {
            mLlBottomMenu = null;
        }
        mPageLoader.release();
        mPageLoader = null;
        if (countDownTimerAD != null) {
            countDownTimerAD.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With volume paging on, volume up goes to the previous page and volume down to the next.
        // The loader's result decides whether the key is consumed. With paging off, the keys fall
        // through to the default handler.
        boolean isVolumeTurnPage = mSettingManager.isVolumeTurnPage();
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            if (isVolumeTurnPage) {
                return mPageLoader.skipToPrePage();
            }
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && isVolumeTurnPage) {
            return mPageLoader.skipToNextPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back press is handled in order: a visible top menu is closed, unless in full screen
        // where it falls through to the exit flow; then an open settings dialog is dismissed; then
        // an open drawer is closed. Only then does the exit logic run.
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            if (mSettingManager.isFullScreen()) {
                //do nothing
            } else {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if (mDlSlide.isDrawerOpen(Gravity.START)) {
            mDlSlide.closeDrawer(Gravity.START);
            return;
        }

        // A book not on the shelf goes through the exit dialog. A book already on the shelf
        // finishes directly.
        if (!BookShelfUtils.isInBookShelf(mBookId)) {
            // The dialog is created once and reused. Later shows only pass in the latest exit ad
            // view, when one has loaded.
            if (exitBookReadDialog == null) {
                exitBookReadDialog = new ExitBookReadeDialog(this, this.adExitView, new ExitBookReadeDialog.OnExitDialogListener() {
                    @Override
                    public void onExit() {
                        exit();
                    }

                    @Override
                    public void onStay() {
                        if (mCollBook == null) {
                            exit();
                            return;
                        }
                        // Stay adds the book to the shelf with flag 1 and then finishes. Without a
                        // book, it just finishes.
                        BookShelfBean bookshelf = new BookShelfBean(mCollBook.get_id(), mCollBook.getTitle(), mCollBook.getAuthor(), img_url);
                        BookShelfUtils.addToBookShelf(bookshelf, 1);
                        exit();
                    }
                });
            } else {
                if (adExitView != null) {
                    exitBookReadDialog.setShowAdView(adExitView);
                }
            }
            exitBookReadDialog.show();
            // On dismiss, the ad is hidden and a fresh exit ad is loaded for the next time the
            // dialog shows.
            exitBookReadDialog.setOnDismissListener((dialog) -> {
                onExitDialogDismiss(dialog);
            });
        } else {
            exit();
        }
    }

    private void exit() {
        finish();
    }

    private void onExitDialogDismiss(DialogInterface dialog) {
        exitBookReadDialog.setHideAdView();
        loadExitReaderAD();
    }

    private void onSettingsClosed() {
        hideSystemBar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The status bar is hidden after any returning activity.
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(this, false);
        if (requestCode == REQUEST_MORE_SETTING) {
            boolean isFullScreen = mSettingManager.isFullScreen();
            // The bottom margin is recomputed only when the full-screen setting actually changed.
            // The navigation bar always follows the new value.
            if (this.isFullScreen != isFullScreen) {
                this.isFullScreen = isFullScreen;
                initBottomMenu();
            }
            com.blankj.utilcode.util.BarUtils.setNavBarVisibility(this, !this.isFullScreen);
        }
    }

    private void toggleNightMode() {
        // Reads the style from the loader, not from mPageStyle, so it reflects a mode change the
        // loader has just made. The text color comes from the style's font color and the panel
        // color from its dialog background.
        mPageStyle = mPageLoader.styleProvider.getPageStyle();
        int textColor = ContextCompat.getColor(this, mPageStyle.getFontColor());
        int bg_childdata = ContextCompat.getColor(this, mPageStyle.getDialogBgColor());
        //修改文字颜色
        if (mPageStyle == PageStyle.NIGHT) {
            // In the night style, the button offers the morning label with a sun icon, and the
            // status bar gets light text.
            mTvNightMode.setText(StringUtils.getResString(R.string.nb_mode_morning));
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_read_detail_sun);
            drawable.setTint(textColor);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            //显示白天模式
            statusBarDarkFont(false, mPageStyle.getDialogBgColor());
        } else {
            // In any other style, the button offers the night label with a moon icon, and the
            // status bar gets dark text.
            mTvNightMode.setText(StringUtils.getResString(R.string.nb_mode_night));
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_read_detail_night);
            drawable.setTint(textColor);
            mTvNightMode.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            //显示夜间模式
            statusBarDarkFont(true, mPageStyle.getDialogBgColor());
        }
        mTvPreChapter.setTextColor(textColor);
        // The chapter buttons are drawn at half opacity in the text color.
        mTvPreChapter.setAlpha(0.5f);
        mTvNextChapter.setTextColor(textColor);
        mTvNextChapter.setAlpha(0.5f);

        // The seek bar's thumb and track are tinted so they stay visible against the panel color.
        mSbChapterProgress.getThumb().setTint(textColor);
        mSbChapterProgress.getProgressDrawable().setTint(textColor);

        mTvNightMode.setTextColor(textColor);

        Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_read_detail_category);
        drawable.setTint(textColor);
        mTvCategory.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mTvCategory.setTextColor(textColor);

        drawable = ContextCompat.getDrawable(this, R.mipmap.icon_read_detail_setting);
        drawable.setTint(textColor);
        mTvSetting.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
        mTvSetting.setTextColor(textColor);
        mLlBottomMenu.setBackgroundColor(bg_childdata);

        // The toolbar shows the book title in the font color over the panel color, with a back
        // icon tinted to match.
        mToolbar.setTitle(mCollBook.getTitle());
        mToolbar.setTitleTextColor(ContextCompat.getColor(ReadActivity.this
                , mPageStyle.getFontColor()));
        mToolbar.setBackgroundColor(bg_childdata);

        drawable = ContextCompat.getDrawable(this, R.drawable.ing_back);
        drawable.setTint(textColor);
        mToolbar.setNavigationIcon(drawable);
        tv_book_num_chapter.setTextColor(textColor);
        tv_book_author.setTextColor(textColor);
        tv_book_author.setAlpha(0.6f);
        tv_book_name.setTextColor(textColor);

        drawable = ContextCompat.getDrawable(this, R.mipmap.icon_right_book_mulu);
        drawable.setTint(textColor);
        iv_book_next.setImageDrawable(drawable);
    }

    @Override
    public void finishChapter() {
        // The page is redrawn only when the loader is in status 1. The category list is notified
        // on every finished chapter so its rows redraw.
        if (mPageLoader.getPageStatus() == 1) {
            mHandler.sendEmptyMessage(WHAT_CHAPTER);
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorChapter() {
        // A failed chapter is retried only when the loader is in status 1. In any other status the
        // failure is left as is.
        if (mPageLoader.getPageStatus() == 1) {
            mPageLoader.retryChapter();
        }
    }

    /**
     * Always hides the system bar first. It then closes the menus if the top one is visible, or
     * else dismisses an open settings dialog, and returns whether either happened.
     */
    private boolean hideReadMenu() {
        hideSystemBar();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            return true;
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * The top menu's visibility decides the direction, and both menus always move together. Hiding
     * plays the out animations, removes the views and the tip, and hides the bars only when asked.
     * Showing makes the views visible first so the in animations can play, then shows the bars.
     */
    private void toggleMenu(boolean hideStatusBar) {
        initMenuAnim();
        if (mAblTopMenu.getVisibility() == View.VISIBLE) {
            //关闭
            mAblTopMenu.startAnimation(mTopOutAnim);
            mLlBottomMenu.startAnimation(mBottomOutAnim);
            mAblTopMenu.setVisibility(View.GONE);
            mLlBottomMenu.setVisibility(View.GONE);
            mTvPageTip.setVisibility(View.GONE);

            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            mAblTopMenu.setVisibility(View.VISIBLE);
            mLlBottomMenu.setVisibility(View.VISIBLE);
            mAblTopMenu.startAnimation(mTopInAnim);
            mLlBottomMenu.startAnimation(mBottomInAnim);
            showSystemBar();
        }
    }

    /**
     * The status bar is always hidden, but the navigation bar is hidden only in full screen, so
     * outside full screen it stays visible.
     */
    private void hideSystemBar() {
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(this, false);
        if (isFullScreen) {
            com.blankj.utilcode.util.BarUtils.setNavBarVisibility(this, false);
        }
    }

    private void initMenuAnim() {
        // The animations are loaded only once. mTopInAnim serves as the marker for all four.
        if (mTopInAnim != null) return;
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        // Only the out animations are shortened to 200 ms. The in animations keep their resource
        // durations.
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    @Override
    public void showCategory(List<BookChapterBean> bookChapters) {

        // The chapters are stored on the loader's own book before the refresh, because the refresh
        // reads them from there.
        mPageLoader.getCollBook().setBookChapters(bookChapters);
        mPageLoader.refreshChapters();

        //若是已经收藏，则存储到数据库
        if (mCollBook.isUpdate() && isCollected) {
            BookChapterCache bookChapterCache = BookChapterCache.getInstance();
            bookChapterCache.saveChapters(bookChapters);
        }
    }

    private void registerBrightObserver() {
        try {
            // Runs only when not yet registered. Any earlier registration is dropped before the
            // three URIs are added, each without descendants. If anything throws, the flag stays
            // false, so the next onStart tries again.
            if (mBrightObserver != null && !isRegistered) {
                final ContentResolver resolver = getContentResolver();
                resolver.unregisterContentObserver(mBrightObserver);
                resolver.registerContentObserver(
                        BRIGHTNESS_MODE_URI,
                        false, mBrightObserver);

                resolver.registerContentObserver(
                        BRIGHTNESS_URI,
                        false, mBrightObserver);

                resolver.registerContentObserver(
                        BRIGHTNESS_ADJ_URI,
                        false, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable e) {
            AppLogger.logError(TAG, "register mBrightObserver error! " + e);
        }
    }

    private void unregisterBrightObserver() {
        try {
            // Unregistering covers all three URIs at once, since they share one observer.
            if (mBrightObserver != null && isRegistered) {
                getContentResolver().unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable e) {
            AppLogger.logError(TAG, "unregister BrightnessObserver error! " + e);
        }
    }


    /**
     * Canvas handed in by setDrawableBitmap. drawRoundRectBg paints the ad background onto it.
     */
    private Canvas adCanvas;
    private ExitBookReadeDialog exitBookReadDialog;

    /**
     * While true, the next touch release hides the chapter-end overlay. setDrawableBitmap sets it
     * to false, so the overlay is shown instead.
     */
    boolean isHideADView = true;

    private void setUpAdapter() {
        mCategoryAdapter = new ReadBgListAdapter();
        mLvCategory.setAdapter(mCategoryAdapter);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged: " + mAblTopMenu.getMeasuredHeight());
    }

    private void initTopMenu() {
        // On API 19 and up, the top menu is padded by the status bar height so its content starts
        // below the status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            mAblTopMenu.setPadding(0, ScreenUtils.getStatusBarHeight(), 0, 0);
        }
    }

    private void initBottomMenu() {
        // In full screen, the bottom menu sits one navigation bar height above the bottom edge,
        // clearing the navigation bar that showSystemBar brings up. Otherwise the margin is 0.
        if (mSettingManager.isFullScreen()) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.getNavigationBarHeight();
            mLlBottomMenu.setLayoutParams(layoutParams);
        } else {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mLlBottomMenu.getLayoutParams();
            layoutParams.bottomMargin = 0;
            mLlBottomMenu.setLayoutParams(layoutParams);
        }
    }

    private void loadExitReaderAD() {
        // Keeps the latest shown exit ad view and pushes it into the dialog if one exists. A
        // dismissed ad is hidden from the dialog.
        ReaderExitAdUtils.getInstance().loadReaderExitAd(this, ADTableType.READER_EXIT, new ViewListener() {
            @Override
            public void onViewShown(View view) {
                adExitView = view;
                if (exitBookReadDialog != null) {
                    exitBookReadDialog.setShowAdView(adExitView);
                }
            }

            @Override
            public void onDismiss() {
                if (exitBookReadDialog != null) {
                    exitBookReadDialog.setHideAdView();
                }
            }
        });
    }

    /**
     * The latest exit ad view. It is passed to the dialog when the dialog is created and on later
     * shows.
     */
    private View adExitView;

    public void loadFullVideoAD() {
        ADReaderUtils.getInstance().showPlaque(this, null, ADReaderUtils.TableType.DETAIL, null);
    }

    /**
     * Draws the ad background. For example, on a screen 1080 px wide at density 3, the margin is
     * 30 px, giving a rectangle from x 30 to 1050 and y 342 to 1842 with a 36 px corner radius.
     */
    private void drawRoundRectBg() {
        Paint paint = new Paint();
        paint.setColor(getColor(R.color.color_AD_bg));
        RectF rect = new RectF();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        int screenWidth = ScreenUtils.getScreenWidth(ReadActivity.this);
        float margin = SizeUtils.dp2px(10.0f);
        rect.set(margin, SizeUtils.dp2px(114), screenWidth - margin, SizeUtils.dp2px(614));
        float radius = SizeUtils.dp2px(12);
        adCanvas.drawRoundRect(rect, radius, radius, paint);
    }

    /**
     * Needs both a canvas and a rendered express ad view; otherwise nothing changes. It paints the
     * background, moves the ad view into the ad layout, and sets isHideADView to false so the next
     * touch release shows the overlay.
     */
    public void setDrawableBitmap(Canvas canvas) {
        if (canvas == null || adView == null) {
            return;
        }
        adCanvas = canvas;
        drawRoundRectBg();
        mViewBinding.adLayout.removeAllViews();
        mViewBinding.adLayout.addView(adView);
        isHideADView = false;
    }

    /**
     * Passing false only stores the flag. Passing true also hides the overlay and shows the bottom
     * banner frame.
     */
    public void setIsHideView(boolean isHideView) {
        isHideADView = isHideView;
        if (isHideView) {
            mViewBinding.adLayoutBg.setVisibility(View.GONE);
            if (fram != null) {
                fram.setVisibility(true);
                fram.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Both values come from the chapter ad response. isShowAd == 1 enables the overlay, and
     * isShowAdTime gives the countdown length in seconds.
     */
    private int isShowAd = 0;
    private int isShowAdTime = 0;
    private CountDownTimer countDownTimerAD;

    /**
     * Does nothing unless the last chapter ad response enabled ads. The overlay replaces the
     * bottom banner while it is shown.
     */
    public void setShowADView() {
        if (isShowAd == 1) {
            mViewBinding.adLayoutBg.setVisibility(View.VISIBLE);
            if (fram != null) {
                fram.setVisibility(true);
                fram.setVisibility(View.GONE);
            }

            // At most one countdown starts per chapter ad request, because isShowTimeStatus is
            // only reset in getChapterEndInformationFlowAD. While countingDown is true,
            // dispatchTouchEvent schedules no overlay toggles.
            if (isShowAdTime > 0 && !isShowTimeStatus) {
                isShowTimeStatus = true;
                mPvPage.countingDown = true;
                // Adding 1 rounds the seconds up. For example, with isShowAdTime 5 the first tick
                // has just under 5000 ms left, giving 4 + 1 = 5, and the last tick under 1000 ms
                // gives 1. onFinish clears the hint and allows toggling again.
                countDownTimerAD = new CountDownTimer(isShowAdTime * 1000L, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        setDrawableAdFinishTime(String.valueOf(millisUntilFinished / 1000 + 1) + "秒后继续阅读 >", true);
                    }

                    @Override
                    public void onFinish() {
                        mPvPage.countingDown = false;
                        setDrawableAdFinishTime("", false);
                    }
                }.start();
            } else {
                // With no countdown time, or a countdown already used for this request, the hint
                // is cleared and toggling stays allowed.
                mPvPage.countingDown = false;
                setDrawableAdFinishTime("", false);
            }
        }
    }

    private void updateCountdownText(boolean isShow, String str) {
        if (isShow) {
            mViewBinding.adHint.setText(str);
            mViewBinding.adHint.setVisibility(View.VISIBLE);
        } else {
            mViewBinding.adHint.setVisibility(View.GONE);
        }
    }

    private void setDrawableAdFinishTime(String tip, boolean needShowAd) {
        // Runs on the UI thread, so the timer callbacks and any other thread can call it.
        runOnUiThread(() -> updateCountdownText(needShowAd, tip));
    }

    private void getAD() {
        // On status 200, the response is parsed as a plaque table. Banner ads load into fram only
        // when its code list is non-empty, and any other outcome leaves the frame empty.
        ContentApi.getInstance().adverConfig("fullAD", 41, new DecodedStringCallback() {
            @Override
            public boolean onResult(String response, int status, String message, int code, boolean is_task_end) {
                if (status == 200) {
                    TvADEntry.TablePlaque tablePlaque = GsonUtils.fromJson(response, TvADEntry.TablePlaque.class);
                    if (tablePlaque != null) {
                        if (tablePlaque.getCode_list().size() > 0) {
                            AdBannerLoader.getInstance().loadAds(ReadActivity.this, fram, tablePlaque.getCode_list(), 72);

                        }
                    }
                }
                return false;
            }
        });

        // Every height change of the banner frame becomes the loader's ad position. closeBottomAd
        // resets that position to 0.
        fram.setHeightChangeListener((height) -> {
            onAdPositionChanged(height);
        });

    }

    private void onAdPositionChanged(int height) {
        mPageLoader.setAdPosition(height);
    }

    public void closeBottomAd() {
        mPageLoader.setAdPosition(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every finger lift anywhere in the window schedules an overlay show or hide 100 ms later,
        // unless a countdown is running. The event itself is still dispatched normally.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            AppLogger.debug(TAG, "isHideView == " + isHideADView);
            if (!mPvPage.countingDown) {
                mViewBinding.adLayoutBg.postDelayed(() -> toggleAdView(), 100);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void toggleAdView() {
        if (isHideADView) {
            setIsHideView(true);
        } else {
            setShowADView();
        }
    }


    /**
     * Set when a countdown starts, and reset on each chapter ad request.
     */
    private boolean isShowTimeStatus = false;
    /**
     * Requests one express ad at 355 by 500 dp only while ads are enabled; otherwise the overlay
     * is hidden. adView is set only when rendering succeeds, so setDrawableBitmap does nothing
     * before that.
     */
    private void loadCSJXxlDView(String code_id){
        if (isShowAd == 1) {
            AdSlot adSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(code_id)
                    //请求广告数量
                    .setAdCount(1)
                    //期望模板广告view的size,单位dp
                    .setExpressViewAcceptedSize(355, 500)
                    .build();
            //请求广告
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    AppLogger.error(TAG, "loadNativeExpressAd onError code == " + code + "\nmessage == " + message);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // Only the first ad of a non-empty result is used. It gets its listeners
                    // before render is called.
                    if (ads != null && ads.size() != 0) {
                        mTTAd = ads.get(0);
                        bindCSJXxlAdListener(mTTAd);
                        // Recorded so the render callbacks can log how long rendering took.
                        startTime = System.currentTimeMillis();
                        mTTAd.render();
                    }
                }
            });
        } else {
            setIsHideView(true);
        }
    }

    private long startTime = 0;
    private void bindCSJXxlAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                AppLogger.debug(TAG,"onAdClicked");
            }

            @Override
            public void onAdShow(View view, int type) {
                AppLogger.debug(TAG,"onAdShow");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                AppLogger.error(TAG,"setExpressInteractionListener onRenderFail:" +
                        (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d(TAG,"setExpressInteractionListener onRenderSuccess :" +
                        (System.currentTimeMillis() - startTime));
                // Stores the rendered view so setDrawableBitmap can move it into the overlay.
                adView = view;
            }
        });
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // Only an enforced dislike removes the ad from the current page.
                if (enforce){
                    clearCurPageAdView();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void clearCurPageAdView(){
        AppLogger.debug(TAG,"clearAllADView");
        mPageLoader.clearAdView();
    }


    private View adView;

    /**
     * Skipped while the overlay is visible. Otherwise it allows a new countdown and requests the
     * chapter's ad config. Only a 200 response with ads enabled and a first code entry whose
     * company id is "2" loads an ad. An empty response, a non-200 status, a parse error, missing
     * codes or any other company id all clear the current page's ad.
     */
    public void getChapterEndInformationFlowAD(String chapterId) {
        if (mViewBinding.adLayoutBg.getVisibility() == View.VISIBLE) {
            return;
        }
        isShowTimeStatus = false;
        ContentApi.getInstance().adverChapter("getChapterEndInformationFlowAD",mBookId,chapterId,new DecodedStringCallback() {
            @Override
            public boolean onResult(String response, int status, String message, int code, boolean is_task_end) {
                AppLogger.info(TAG, response);
                if (!TextUtils.isEmpty(response)) {
                    if (status == 200) {
                        try {
                            ChapterADBean chapterADBean = GsonUtils.fromJson(response, ChapterADBean.class);
                            isShowAd = chapterADBean.getAd_show();
                            // These values also drive setShowADView, so they persist until the
                            // next chapter request replaces them.
                            isShowAdTime = chapterADBean.getAd_time();
                            if (isShowAd == 1 && chapterADBean.getAd_data_xxl() != null && chapterADBean.getAd_data_xxl().getCode_list().size() > 0) {
                                ChapterADBean.AdDataXxlBean.CodeListBean xxlAd = chapterADBean.getAd_data_xxl().getCode_list().get(0);
                                if (TextUtils.equals("2",xxlAd.getAd_company_id())){
                                    loadCSJXxlDView(xxlAd.getCode_id());
                                }else {
                                    clearCurPageAdView();
                                }
                            } else {
                                clearCurPageAdView();
                            }

                        } catch (Exception e) {
                            AppLogger.error(TAG, "getChapterEndInformationFlowAD Exception == " + e.getMessage());
                            clearCurPageAdView();
                        }
                    } else {
                        clearCurPageAdView();
                    }
                } else {
                    clearCurPageAdView();
                }

                return false;
            }
        });
    }

    /**
     * Mirrors hideSystemBar: the status bar always, and the navigation bar only in full screen.
     */
    private void showSystemBar() {
        com.blankj.utilcode.util.BarUtils.setStatusBarVisibility(this, true);
        if (isFullScreen) {
            com.blankj.utilcode.util.BarUtils.setNavBarVisibility(this, true);
        }

    }
    /**
     * 设置黑色的字体
     *
     * @param dark
     * @param color
     */
    private void statusBarDarkFont(boolean dark, int color) {
        // The color passed here is a color resource id, the same kind of value that
        // toggleNightMode resolves elsewhere with ContextCompat.getColor.
        com.gyf.immersionbar.ImmersionBar.with(this)
                .statusBarDarkFont(dark)
                .statusBarColor(color)
                .init();

    }

}
