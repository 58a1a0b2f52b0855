/*
 * Reads and writes the reader settings through the shared IReaderPrefs, one key per setting, and
 * each getter falls back to a fixed default. Enum settings are stored as ordinals and turned back
 * with values()[n]. Reordering the PageStyle or PageMode constants would therefore change what
 * already stored numbers mean. The current style and the day style share one key. The last day
 * style is kept under its own key so it can be put back after night mode.
 */
package com.solritec.read.data.local;

import android.content.Context;

import com.solritec.read.utils.BrightnessUtils;
import com.solritec.read.utils.IReaderPrefs;
import com.solritec.read.widget.PageMode;
import com.solritec.read.widget.PageStyle;

/**
 * 阅读器的设置, stored in IReaderPrefs. Styles and modes are stored by ordinal.
 */
public class ReadSettingManager {
    /**
     * Text size returned when none is stored; isDefaultTextSize compares against this value.
     */
    public static final int DEFAULT_TEXT_SIZE = 66;

    private static final String SHARED_READ_BG = "shared_read_bg";
    private static final String SHARED_READ_LAST_DAY_BG = "shared_read_last_day_bg";
    private static final String SHARED_READ_NIGHT_MODE = "shared_night_mode";
    private static final String SHARED_READ_BRIGHTNESS = "shared_read_brightness";
    private static final String SHARED_READ_IS_BRIGHTNESS_AUTO = "shared_read_is_brightness_auto";
    private static final String SHARED_READ_TEXT_SIZE = "shared_read_text_size";
    private static final String SHARED_READ_PAGE_MODE = "shared_read_mode";
    private static final String SHARED_READ_VOLUME_TURN_PAGE = "shared_read_volume_turn_page";
    private static final String SHARED_READ_FULL_SCREEN = "shared_read_full_screen";

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile ReadSettingManager sInstance;

    private final IReaderPrefs prefs = IReaderPrefs.getInstance();

    public static ReadSettingManager getInstance() {
        if (sInstance == null) {
            synchronized (ReadSettingManager.class) {
                if (sInstance == null) {
                    sInstance = new ReadSettingManager();
                }
            }
        }
        return sInstance;
    }

    public PageStyle getPageStyle() {
        // BG_0 is used when nothing is stored. A stored ordinal outside the enum's range would
        // throw ArrayIndexOutOfBoundsException.
        return PageStyle.values()[prefs.getInt(SHARED_READ_BG, PageStyle.BG_0.ordinal())];
    }

    public void setPageStyle(PageStyle pageStyle) {
        prefs.putInt(SHARED_READ_BG, pageStyle.ordinal());
    }

    /**
     * Writes the same key as setPageStyle, so a day style set here becomes the current style.
     */
    public void setDayPageStyle(PageStyle pageStyle) {
        setPageStyle(pageStyle);
    }

    /**
     * Called with the day style in use when night mode starts; getLastDayPageStyle gives it back.
     */
    public void saveNightPageStyle(PageStyle dayPageStyle) {
        // Uses a key separate from the current style, so later setPageStyle calls leave the saved
        // day style alone.
        prefs.putInt(SHARED_READ_LAST_DAY_BG, dayPageStyle.ordinal());
    }

    public PageStyle getLastDayPageStyle() {
        // Returns BG_0 if no day style has been saved.
        return PageStyle.values()[prefs.getInt(SHARED_READ_LAST_DAY_BG, PageStyle.BG_0.ordinal())];
    }

    public boolean isNightMode() {
        return prefs.getBoolean(SHARED_READ_NIGHT_MODE, false);
    }

    public void setNightMode(boolean isNight) {
        prefs.putBoolean(SHARED_READ_NIGHT_MODE, isNight);
    }

    public boolean isBrightnessAuto() {
        return prefs.getBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, false);
    }

    public void setAutoBrightness(boolean isAuto) {
        prefs.putBoolean(SHARED_READ_IS_BRIGHTNESS_AUTO, isAuto);
    }

    /**
     * The system brightness until one has been stored.
     */
    public int getBrightness(Context context) {
        // The default is read from the system on each call. Until setBrightness stores a value,
        // the result follows the current system brightness, or 125 if that setting cannot be read.
        return prefs.getInt(SHARED_READ_BRIGHTNESS, BrightnessUtils.getScreenBrightness(context));
    }

    public void setBrightness(int progress) {
        prefs.putInt(SHARED_READ_BRIGHTNESS, progress);
    }

    public int getTextSize() {
        return prefs.getInt(SHARED_READ_TEXT_SIZE, DEFAULT_TEXT_SIZE);
    }

    public void setTextSize(int textSize) {
        prefs.putInt(SHARED_READ_TEXT_SIZE, textSize);
    }

    public boolean isDefaultTextSize() {
        return getTextSize() == DEFAULT_TEXT_SIZE;
    }

    public PageMode getPageMode() {
        // SIMULATION is the page-turn mode until another one is stored.
        return PageMode.values()[prefs.getInt(SHARED_READ_PAGE_MODE, PageMode.SIMULATION.ordinal())];
    }

    public void setPageMode(PageMode mode) {
        prefs.putInt(SHARED_READ_PAGE_MODE, mode.ordinal());
    }

    /**
     * Nothing in the app sets this or the full-screen flag yet; both stay false.
     */
    public boolean isVolumeTurnPage() {
        return prefs.getBoolean(SHARED_READ_VOLUME_TURN_PAGE, false);
    }

    public boolean isFullScreen() {
        return prefs.getBoolean(SHARED_READ_FULL_SCREEN, false);
    }
}
