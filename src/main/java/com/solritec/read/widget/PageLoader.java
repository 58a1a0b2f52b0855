package com.solritec.read.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.solritec.read.acitivity.BookFinishActivity;
import com.solritec.read.acitivity.ReadActivity;
import com.solritec.read.bean.BookHistoryBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.data.local.ReadSettingManager;
import com.solritec.read.model.bean.CollBookBean;
import com.solritec.read.utils.AppEvents;
import com.solritec.read.utils.BookHistoryUtils;
import com.solritec.read.utils.IReaderPrefs;
import com.solritec.read.utils.StringUtils;
import com.solritec.read.view.PageView;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 阅读页的分页与绘制. The current chapter is split into TxtPages by the text size and the view
 * size, and the current page is drawn into a bitmap that PageView shows. Subclasses supply the
 * chapter list (loadChapters) and the chapter text (openChapterReader).
 */
public abstract class PageLoader {
    // 当前章节的状态
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FINISH = 2;
    public static final int STATUS_ERROR = 3;

    private static final String KEY_CHAPTER = "_read_chapter";
    private static final String KEY_PAGE = "_read_page";

    /**
     * The reader settings; ReadActivity reads the current page style from here.
     */
    public final ReadSettingManager styleProvider = ReadSettingManager.getInstance();

    protected PageLoaderListener pageLoaderListener;
    protected CollBookBean collBook;
    protected List<TxtChapter> chapters = new ArrayList<>();
    protected int chapterIndex;
    protected boolean chaptersLoaded;
    /**
     * The current chapter's status (STATUS_*), not the page-turn mode.
     */
    protected int pageMode = STATUS_LOADING;

    private final PageView pageView;
    private final ReadActivity readActivity;
    private List<TxtPage> pages = new ArrayList<>();
    private int pageIndex;
    private Bitmap bitmap;
    private int width;
    private int height;
    private int adPosition;
    private int battery;
    private String bookTitle;
    private int isEnd;
    private String bookId;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tipPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    private final int marginWidth;
    private final int marginHeight;
    private int bgColor;
    private int textInterval;
    private int titlePara;

    public PageLoader(PageView pageView, CollBookBean collBook, ReadActivity readActivity) {
        this.pageView = pageView;
        this.collBook = collBook;
        this.readActivity = readActivity;
        float density = pageView.getResources().getDisplayMetrics().density;
        marginWidth = (int) (16 * density);
        marginHeight = (int) (28 * density);
        tipPaint.setTextSize(12 * density);
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        applyTextSize(styleProvider.getTextSize());
        applyStyle(styleProvider.getPageStyle());
    }

    public interface PageLoaderListener {
        void onCategoryLoaded(List<TxtChapter> chapters);

        void onPageStatusChanged(int currentChapterIndex);

        void onPageScrolled(int position);

        void onChaptersLoaded(List<TxtChapter> chapters);

        void onCategorySelected(int position);

        /**
         * Download these chapters; LocalChapterPageFactory asks for the uncached ones near the
         * current chapter.
         */
        void requestChapters(List<TxtChapter> chapters);
    }

    protected abstract boolean isChapterCached(TxtChapter chapter);

    /**
     * Builds chapters from collBook's chapter list and opens the current chapter.
     */
    public abstract void loadChapters();

    /**
     * null when the chapter has not been downloaded yet.
     */
    protected abstract BufferedReader openChapterReader(TxtChapter chapter) throws Exception;

    public void setPageLoaderListener(PageLoaderListener listener) {
        pageLoaderListener = listener;
    }

    /**
     * Restores the last reading position of this book; the chapter opens once the chapter list
     * has arrived. Title, isEnd and bookId go to the end page after the last page.
     */
    public void openBook(String title, int isEnd, String bookId) {
        bookTitle = title;
        this.isEnd = isEnd;
        this.bookId = bookId;
        chapterIndex = IReaderPrefs.getInstance().getInt(bookId + KEY_CHAPTER, 0);
        pageIndex = IReaderPrefs.getInstance().getInt(bookId + KEY_PAGE, 0);
        drawPage();
    }

    /**
     * Called by PageView with its size.
     */
    public void prepareDisplay(int w, int h) {
        width = w;
        height = h;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        openChapter();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void refreshChapters() {
        loadChapters();
        if (chaptersLoaded && pageLoaderListener != null) {
            pageLoaderListener.onCategoryLoaded(chapters);
        }
    }

    /**
     * Reopens the current chapter, e.g. once its download has finished.
     */
    public void refreshPage() {
        openChapter();
    }

    public void retryChapter() {
        if (pageLoaderListener != null && chapterIndex < chapters.size()) {
            pageLoaderListener.requestChapters(Collections.singletonList(chapters.get(chapterIndex)));
        }
    }

    protected boolean isChapterOpen() {
        return pageMode == STATUS_FINISH;
    }

    /**
     * Paginates the current chapter and shows page pageIndex (clamped to the chapter). A chapter
     * that is not downloaded yet shows the loading page. A chapter-end ad page follows the text;
     * clearAdView removes it again when no ad comes.
     */
    protected void openChapter() {
        if (bitmap == null) return;
        if (!chaptersLoaded) {
            drawPage();
            return;
        }
        pages = new ArrayList<>();
        if (chapters.isEmpty()) {
            pageMode = STATUS_ERROR;
        } else {
            chapterIndex = Math.min(chapterIndex, chapters.size() - 1);
            TxtChapter chapter = chapters.get(chapterIndex);
            try {
                BufferedReader reader = openChapterReader(chapter);
                if (reader == null) {
                    pageMode = STATUS_LOADING;
                } else {
                    try {
                        pages = loadPages(chapter.getTitle(), reader);
                    } finally {
                        reader.close();
                    }
                    TxtPage adPage = new TxtPage();
                    adPage.position = pages.size();
                    adPage.title = chapter.getTitle();
                    adPage.lines = new ArrayList<>();
                    adPage.adText = chapter.getReadLinkNum();
                    pages.add(adPage);
                    pageMode = STATUS_FINISH;
                }
            } catch (Exception e) {
                pages = new ArrayList<>();
                pageMode = STATUS_ERROR;
            }
        }
        if (!pages.isEmpty()) pageIndex = Math.max(0, Math.min(pageIndex, pages.size() - 1));
        drawPage();
        if (pageLoaderListener != null) {
            pageLoaderListener.onPageStatusChanged(chapterIndex);
            pageLoaderListener.onCategorySelected(chapterIndex);
        }
        if (pageMode == STATUS_FINISH) {
            readActivity.getChapterEndInformationFlowAD(chapters.get(chapterIndex).getReadLinkNum());
        }
    }

    /**
     * The title lines come first, then one paragraph per non-blank line, indented by two
     * full-width spaces. A page takes lines until the next one would pass the bottom margin.
     */
    List<TxtPage> loadPages(String title, BufferedReader reader) throws IOException {
        List<TxtPage> txtPages = new ArrayList<>();
        List<String> lines = new ArrayList<>();
        int visibleWidth = width - marginWidth * 2;
        int visibleHeight = height - adPosition - marginHeight * 2;
        float rHeight = visibleHeight;
        int titleLines = 0;
        boolean showTitle = true;
        String paragraph = title;
        while (showTitle || (paragraph = reader.readLine()) != null) {
            if (!showTitle) {
                paragraph = paragraph.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
                if (paragraph.isEmpty()) continue;
                paragraph = "\u3000\u3000" + paragraph;
            }
            Paint paint = showTitle ? titlePaint : textPaint;
            while (paragraph.length() > 0) {
                if (rHeight < paint.getTextSize()) {
                    txtPages.add(newPage(txtPages.size(), title, titleLines, lines));
                    lines = new ArrayList<>();
                    titleLines = 0;
                    rHeight = visibleHeight;
                }
                int count = Math.max(1, paint.breakText(paragraph, true, visibleWidth, null));
                lines.add(paragraph.substring(0, count));
                if (showTitle) titleLines++;
                rHeight -= paint.getTextSize() + textInterval;
                paragraph = paragraph.substring(count);
            }
            if (showTitle) rHeight -= titlePara;
            showTitle = false;
        }
        if (!lines.isEmpty()) {
            txtPages.add(newPage(txtPages.size(), title, titleLines, lines));
        }
        return txtPages;
    }

    private TxtPage newPage(int position, String title, int titleLines, List<String> lines) {
        TxtPage page = new TxtPage();
        page.position = position;
        page.title = title;
        page.titleLines = titleLines;
        page.lines = lines;
        return page;
    }

    /**
     * Background, chapter title at the top, time and battery at the bottom left, page number at
     * the bottom right; then the page text, the loading/error text or the chapter-end ad.
     */
    private void drawPage() {
        if (bitmap == null) return;
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        TxtPage page = pageMode == STATUS_FINISH ? pages.get(pageIndex) : null;
        String tip = chapterIndex < chapters.size() ? chapters.get(chapterIndex).getTitle() : bookTitle;
        float tipSize = tipPaint.getTextSize();
        if (tip != null) {
            canvas.drawText(tip, marginWidth, (marginHeight + tipSize) / 2, tipPaint);
        }
        float footY = height - adPosition - (marginHeight - tipSize) / 2;
        canvas.drawText(timeFormat.format(new Date()) + "  " + battery + "%", marginWidth, footY, tipPaint);
        if (page == null) {
            String status = pageMode == STATUS_LOADING ? "正在拼命加载中..." : "加载失败";
            canvas.drawText(status, (width - textPaint.measureText(status)) / 2, height / 2f, textPaint);
        } else {
            String num = (pageIndex + 1) + "/" + pages.size();
            canvas.drawText(num, width - marginWidth - tipPaint.measureText(num), footY, tipPaint);
            float y = marginHeight;
            for (int i = 0; i < page.lines.size(); i++) {
                Paint paint = i < page.titleLines ? titlePaint : textPaint;
                y += paint.getTextSize();
                canvas.drawText(page.lines.get(i), marginWidth, y, paint);
                y += textInterval + (i == page.titleLines - 1 ? titlePara : 0);
            }
        }
        if (page != null && page.adText != null) {
            readActivity.setDrawableBitmap(canvas);
        } else {
            readActivity.setIsHideView(true);
        }
        pageView.invalidate();
    }

    boolean onPageTurnStart() {
        return chaptersLoaded && !chapters.isEmpty();
    }

    boolean onNextPage() {
        if (pageMode == STATUS_FINISH && pageIndex < pages.size() - 1) {
            pageIndex++;
            onPageChanged();
            return true;
        }
        if (canGoNext()) return true;
        // 最后一章的最后一页之后是完结页
        if (pageMode == STATUS_FINISH && chapterIndex == chapters.size() - 1) {
            BookFinishActivity.startBookFinishActivity(readActivity, bookTitle, isEnd, bookId);
        }
        return false;
    }

    boolean onPrevPage() {
        if (pageMode == STATUS_FINISH && pageIndex > 0) {
            pageIndex--;
            onPageChanged();
            return true;
        }
        if (!chaptersLoaded || chapterIndex == 0) return false;
        // 上一章的最后一页
        skipToChapter(chapterIndex - 1, Integer.MAX_VALUE);
        return true;
    }

    private void onPageChanged() {
        drawPage();
        if (pageLoaderListener != null) {
            pageLoaderListener.onPageScrolled(pageIndex);
        }
    }

    public boolean skipToNextPage() {
        return onPageTurnStart() && onNextPage();
    }

    public boolean skipToPrePage() {
        return onPageTurnStart() && onPrevPage();
    }

    /**
     * Moves to the first page of the next chapter; false at the last chapter.
     */
    public boolean canGoNext() {
        if (!chaptersLoaded || chapterIndex >= chapters.size() - 1) return false;
        skipToChapter(chapterIndex + 1, 0);
        return true;
    }

    /**
     * Moves to the first page of the previous chapter; false at the first chapter.
     */
    public boolean canGoPrevious() {
        if (!chaptersLoaded || chapterIndex == 0) return false;
        skipToChapter(chapterIndex - 1, 0);
        return true;
    }

    /**
     * Opens the first page of the chapter with this index.
     */
    public void jumpToPage(int chapter) {
        if (!chaptersLoaded || chapter < 0 || chapter >= chapters.size()) return;
        skipToChapter(chapter, 0);
    }

    private void skipToChapter(int chapter, int page) {
        chapterIndex = chapter;
        pageIndex = page;
        openChapter();
    }

    public List<TxtChapter> getChapters() {
        return chapters;
    }

    public int getCurrentChapterIndex() {
        return chapterIndex;
    }

    public int getPageStatus() {
        return pageMode;
    }

    public CollBookBean getCollBook() {
        return collBook;
    }

    private void applyTextSize(int textSize) {
        textPaint.setTextSize(textSize);
        titlePaint.setTextSize(textSize * 1.2f);
        textInterval = textSize / 2;
        titlePara = textSize;
    }

    private void applyStyle(PageStyle style) {
        int textColor = ContextCompat.getColor(pageView.getContext(), style.getFontColor());
        bgColor = ContextCompat.getColor(pageView.getContext(), style.getBgColor());
        textPaint.setColor(textColor);
        titlePaint.setColor(textColor);
        tipPaint.setColor(textColor);
    }

    public void setTextSize(int textSize) {
        styleProvider.setTextSize(textSize);
        applyTextSize(textSize);
        openChapter();
    }

    /**
     * Only stored: PageView reads it for the drag direction.
     */
    public void setPageMode(PageMode mode) {
        styleProvider.setPageMode(mode);
    }

    /**
     * The style chosen in the settings dialog; event 4112 hands it on to ReadActivity, which
     * keeps it for the night/day toggle and recolours its menus.
     */
    public void setPageStyle(PageStyle style) {
        styleProvider.setPageStyle(style);
        styleProvider.setNightMode(style == PageStyle.NIGHT);
        applyStyle(style);
        drawPage();
        AppEvents.eventBus.sendEvent(RequestCodes.READER_DAY_NIGHT, style == PageStyle.NIGHT ? 0 : 1, 0, null);
    }

    /**
     * Night mode shows the NIGHT style; leaving it shows the stored day style, which ReadActivity
     * has restored before this call.
     */
    public void setNightMode(boolean isNight) {
        styleProvider.setNightMode(isNight);
        if (isNight) {
            styleProvider.setPageStyle(PageStyle.NIGHT);
        }
        applyStyle(styleProvider.getPageStyle());
        drawPage();
    }

    /**
     * Height in px of the banner at the bottom; the page text stays above it.
     */
    public void setAdPosition(int px) {
        adPosition = px;
        openChapter();
    }

    /**
     * Drops the current chapter's ad page.
     */
    public void clearAdView() {
        if (pages.size() > 1 && pages.get(pages.size() - 1).adText != null) {
            pages.remove(pages.size() - 1);
            pageIndex = Math.min(pageIndex, pages.size() - 1);
            drawPage();
        }
    }

    public void onBatteryChanged(int level) {
        battery = level;
        drawPage();
    }

    public void onTimeTick() {
        drawPage();
    }

    public void pauseReading() {
        saveReadState();
    }

    /**
     * 保存阅读位置
     */
    public void saveReadState() {
        if (collBook == null || !chaptersLoaded) return;
        IReaderPrefs.getInstance().putInt(collBook.get_id() + KEY_CHAPTER, chapterIndex);
        IReaderPrefs.getInstance().putInt(collBook.get_id() + KEY_PAGE, pageIndex);
    }

    /**
     * Saves the position and puts the book at the top of the reading history; the chapter
     * number stored there is 1-based, as the "continue reading" card shows it.
     */
    public void saveReadState(String imgUrl, String source, int isEnd, String totalCount) {
        saveReadState();
        if (collBook == null || chapterIndex >= chapters.size()) return;
        BookHistoryUtils.addBookHistory(new BookHistoryBean(collBook.get_id(), collBook.getTitle(),
                collBook.getAuthor(), imgUrl, StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"),
                chapters.get(chapterIndex).getTitle(), source, isEnd, totalCount, chapterIndex + 1));
    }

    public void release() {
        pageLoaderListener = null;
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
