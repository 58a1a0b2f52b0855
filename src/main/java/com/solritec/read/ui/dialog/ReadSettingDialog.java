/*
 * Bottom-anchored reading settings dialog that reads brightness, text size, page-turn mode and
 * page style from ReadSettingManager. It paints its controls in the current style's colours and
 * forwards user changes to the PageLoader or to BrightnessUtils. onCreate runs a fixed sequence:
 * bind views, size the window, load settings and colours, fill widgets, then attach listeners.
 * Choosing a background style re-reads the settings and recolours the whole panel. The static
 * read_setting_ll_menu tracks the showing dialog's menu through onStart and onStop, and outside
 * touches are reported through OnOutsideTouchListener before normal Dialog handling.
 */
package com.solritec.read.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solritec.read.R;
import com.solritec.read.adapter.PageStyleAdapter;
import com.solritec.read.databinding.DialogReadSettingBinding;
import com.solritec.read.data.local.ReadSettingManager;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.BrightnessUtils;
import com.solritec.read.widget.PageMode;
import com.solritec.read.widget.PageStyle;
import com.solritec.read.widget.PageLoader;
import com.aldano.library.log.AppLogger;
import com.aldano.library.widget.shape.RoundRelativeLayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadSettingDialog extends Dialog {
    private static final String TAG = "ReadSettingDialog";

    /**
     * mActivity is the target for brightness changes and analytics events, and mPageLoader
     * receives every text size, mode and style change.
     */
    private Activity mActivity;
    private PageLoader mPageLoader;

    private DialogReadSettingBinding mViewBinding;

    /**
     * This field is static, so it holds the menu of the dialog that is showing, and is cleared
     * when that dialog stops. initView sets it before initSteUi colours it.
     */
    public static LinearLayout read_setting_ll_menu;

    private ReadSettingManager mSettingManager;

    private PageStyleAdapter mPageStyleAdapter;


    SeekBar mSbBrightness;
    CheckBox mCbBrightnessAuto;
    TextView mTvFontMinus;
    TextView mTvFont;
    TextView mTvFontPlus;
    TextView mCbFontDefault;

    LinearLayout mRgPageMode;

    TextView mRbSimulation;
    TextView mRbCover;
    TextView mRbSlide;
    TextView mRbScroll;
    TextView mRbNone;

    RecyclerView mRvBg;

    TextView mTvMore;

    private RoundRelativeLayout rl_scroll_none,rl_scroll,rl_slide,rl_cover,rl_simulation;
    private RoundRelativeLayout rl_font_default,rl_font_l,rl_font_r;
    private TextView tv1,tv2,tv3,tv4;
    /**
     * These colours are resolved from the current PageStyle by initSteUi. setBgColor and the mode
     * handlers reuse them, so they must be set before any click is handled.
     */
    private int dialogBgBtnColor,fontColor,dialogBgColor;

    //当前的状态
    private boolean isBrightnessAuto;
    /**
     * Snapshot loaded by initSteUi and pushed into the widgets by initWidget. Clicks do not update
     * it; only a style selection reloads it from the settings manager.
     */
    private int mBrightness;
    private int mTextSize;
    private boolean isTextDefault;
    private PageMode mPageMode;
    private PageStyle mPageStyle;

    /**
     * Size restored by the default button. It lies inside the 15 to 120 range that the minus and
     * plus buttons keep.
     */
    private static final int DEFAULT_TEXT_SIZE = 66;

    public ReadSettingDialog(@NonNull Activity activity, PageLoader pageLoader) {
        super(activity, R.style.ReadSettingDialog);
        mActivity = activity;
        mPageLoader = pageLoader;
    }

    public interface OnOutsideTouchListener {
        void onOutsideTouch();
    }

    private OnOutsideTouchListener mOnClickListener;

    /**
     * Returns false until onCreate has bound the checkbox, so a caller asking before the dialog
     * was first created gets false regardless of the saved setting.
     */
    public boolean isBrightFollowSystem() {
        if (mCbBrightnessAuto == null) {
            return false;
        }
        return mCbBrightnessAuto.isChecked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBinding = DialogReadSettingBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // Order matters here. initView fills the fields and the static menu that initSteUi paints.
        // initWidget creates mPageStyleAdapter, which initClick dereferences. Widgets also get
        // their values before listeners exist, so the initial setChecked on the checkbox neither
        // logs an event nor rewrites brightness.
        initView();
        setUpWindow();
        initData();
        initWidget();
        initClick();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-points the shared menu at this dialog each time it starts, since another instance may
        // have taken it or onStop may have cleared it.
        read_setting_ll_menu = mViewBinding.llSetting;
    }

    @Override
    protected void onStop() {
        // Clears only when the field still holds this dialog's menu, so a dialog that started
        // later keeps its reference.
        if (read_setting_ll_menu == mViewBinding.llSetting) {
            read_setting_ll_menu = null;
        }
        super.onStop();
    }

    private void initView() {
        mSbBrightness = mViewBinding.sbBrightness;
        mCbBrightnessAuto = mViewBinding.cbBrightnessAuto;
        mTvFontMinus = mViewBinding.tvFontMinus;
        mTvFont = mViewBinding.tvFont;
        mTvFontPlus = mViewBinding.tvFontPlus;
        mCbFontDefault = mViewBinding.cbFontDefault;
        mRgPageMode = mViewBinding.rgPageMode;
        mRbSimulation = mViewBinding.rbSimulation;
        mRbCover = mViewBinding.rbCover;
        mRbSlide = mViewBinding.rbSlide;
        mRbScroll = mViewBinding.rbScroll;
        mRbNone = mViewBinding.rbNone;
        mRvBg = mViewBinding.rvBg;
        mTvMore = mViewBinding.tvMore;

        rl_scroll_none = mViewBinding.rlScrollNone;
        rl_scroll = mViewBinding.rlScroll;
        rl_slide = mViewBinding.rlSlide;
        rl_cover = mViewBinding.rlCover;
        rl_simulation = mViewBinding.rlSimulation;

        rl_font_default = mViewBinding.rlFontDefault;
        rl_font_l = mViewBinding.rlFontL;
        rl_font_r = mViewBinding.rlFontR;

        tv1 = mViewBinding.tv1;
        tv2 = mViewBinding.tv2;
        tv3 = mViewBinding.tv3;
        tv4 = mViewBinding.tv4;

        // Assigned here as well as in onStart because initSteUi runs during onCreate, before
        // onStart, and colours this view.
        read_setting_ll_menu = mViewBinding.llSetting;
    }

    private void setUpWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height, pinned to the bottom of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }



    private void initData() {
        mSettingManager = ReadSettingManager.getInstance();
        initSteUi();
    }

    /**
     * Re-reads every setting, resolves the style's colours, and repaints the labels, buttons and
     * checkbox. It ends by dimming all mode buttons through setBgColor, so callers follow it with
     * initPageMode to highlight the active one.
     */
    private void initSteUi() {
        isBrightnessAuto = mSettingManager.isBrightnessAuto();
        mBrightness = mSettingManager.getBrightness(mActivity);
        mTextSize = mSettingManager.getTextSize();
        isTextDefault = mSettingManager.isDefaultTextSize();
        mPageMode = mSettingManager.getPageMode();
        mPageStyle = mSettingManager.getPageStyle();

        fontColor = ContextCompat.getColor(getContext(), mPageStyle.getFontColor());
        dialogBgBtnColor = ContextCompat.getColor(getContext(), mPageStyle.getDialogBgBtnColor());
        dialogBgColor = ContextCompat.getColor(getContext(),mPageStyle.getDialogBgColor());
        read_setting_ll_menu.setBackgroundColor(dialogBgColor);

        rl_font_default.setBackgColor(dialogBgBtnColor);
        rl_font_l.setBackgColor(dialogBgBtnColor);
        rl_font_r.setBackgColor(dialogBgBtnColor);
        rl_scroll_none.setBackgColor(dialogBgBtnColor);
        rl_scroll.setBackgColor(dialogBgBtnColor);
        rl_cover.setBackgColor(dialogBgBtnColor);
        rl_slide.setBackgColor(dialogBgBtnColor);
        rl_simulation.setBackgColor(dialogBgBtnColor);

        tv1.setTextColor(fontColor);
        tv1.setAlpha(0.59f);
        tv2.setTextColor(fontColor);
        tv2.setAlpha(0.59f);
        tv3.setTextColor(fontColor);
        tv3.setAlpha(0.59f);
        tv4.setTextColor(fontColor);
        tv4.setAlpha(0.59f);
        mCbBrightnessAuto.setTextColor(fontColor);
        // colorType 1 to 4 pick matching checkbox drawables. Any other value, such as 0 or 5,
        // falls to the fifth drawable.
        switch (mPageStyle.getColorType()){
            case 1:
                Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.drawable.checkbox_select_bg1);
                mCbBrightnessAuto.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable1,null);
                break;
            case 2:
                Drawable drawable2 = ContextCompat.getDrawable(getContext(), R.drawable.checkbox_select_bg2);
                mCbBrightnessAuto.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable2,null);
                break;
            case 3:
                Drawable drawable3 = ContextCompat.getDrawable(getContext(), R.drawable.checkbox_select_bg3);
                mCbBrightnessAuto.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable3,null);
                break;
            case 4:
                Drawable drawable4 = ContextCompat.getDrawable(getContext(), R.drawable.checkbox_select_bg4);
                mCbBrightnessAuto.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable4,null);
                break;
            default:
                Drawable drawable5 = ContextCompat.getDrawable(getContext(), R.drawable.checkbox_select_bg5);
                mCbBrightnessAuto.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable5,null);
                break;
        }
        mTvFontMinus.setTextColor(fontColor);
        mTvFontPlus.setTextColor(fontColor);
        mTvFont.setTextColor(fontColor);
        mCbFontDefault.setTextColor(fontColor);

        // Tints the thumb and track drawables to the font colour so the bar matches the style.
        mSbBrightness.getThumb().setTint(fontColor);
        mSbBrightness.getProgressDrawable().setTint(fontColor);

        setBgColor();
    }

    private void onBrightnessAutoChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle logs a book_setting_click analytics event before changing brightness.
        Map<String, String> params = new HashMap<>();
        params.put("setting_click", "默认亮度");
        AnalyticsUtils.logEventWithParams(mActivity, "book_setting_click", params);
        // When checked, the system brightness is applied to this activity; when unchecked, the
        // seek bar progress is applied. The flag is saved in both cases.
        if (isChecked) {
            //亮度跟随系统
            BrightnessUtils.setBrightness(
                    mActivity, BrightnessUtils.getScreenBrightness(mActivity));
        } else {
            //获取Seekbar当前的进度设置为当前Activity的亮度。
            BrightnessUtils.setBrightness(
                    mActivity, mSbBrightness.getProgress());
        }
        //保存亮度设置状态
        ReadSettingManager.getInstance().setAutoBrightness(isChecked);
    }

    private void initClick() {
        mSbBrightness.setOnSeekBarChangeListener(
                new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    // Brightness is applied only on release, not while dragging. If auto was on,
                    // unchecking it fires onBrightnessAutoChanged(false), which already applies
                    // the progress and saves auto as off; the lines after apply it again and save
                    // the progress. Example: releasing at 80 with auto on sets brightness to 80
                    // twice, saves auto false, then saves 80.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        int progress = seekBar.getProgress();
                        if (mCbBrightnessAuto.isChecked()) {
                            mCbBrightnessAuto.setChecked(false);
                        }
                        BrightnessUtils.setBrightness(mActivity, progress);
                        //存储亮度的进度条
                        ReadSettingManager.getInstance().setBrightness(progress);
                    }
                });
        mCbBrightnessAuto.setOnCheckedChangeListener((buttonView, isChecked) -> onBrightnessAutoChanged(buttonView, isChecked));
        mTvFontMinus.setOnClickListener(view -> onFontMinusClick(view));
        mTvFontPlus.setOnClickListener(view -> onFontPlusClick(view));
        mCbFontDefault.setOnClickListener(view -> onFontDefaultClick(view));
        mRbCover.setOnClickListener(view -> onCoverModeClick(view));
        mRbSlide.setOnClickListener(view -> onSlideModeClick(view));
        mRbScroll.setOnClickListener(view -> onScrollModeClick(view));
        mRbNone.setOnClickListener(view -> onNoneModeClick(view));
        mRbSimulation.setOnClickListener(view -> onSimulationModeClick(view));
        // mPageStyleAdapter is non-null here only because initWidget ran setUpAdapter first.
        mPageStyleAdapter.setOnItemClickListener((v, pos) -> onPageStyleSelected(v, pos));
        mTvMore.setOnClickListener(view -> onMoreClick(view));
    }

    private void onMoreClick(View view) {
        //更多设置
        dismiss();
    }

    private void onPageStyleSelected(View v, int pos) {
        AppLogger.debug(TAG, "背景的点击事件 pos == " + pos);
        // pos indexes PageStyle.values() by ordinal, so the adapter's five colours must line up
        // with the enum order. A pos beyond the enum's length throws
        // ArrayIndexOutOfBoundsException.
        mPageLoader.setPageStyle(PageStyle.values()[pos]);
        // Then recolours from the settings manager and re-highlights the page mode, which also
        // logs the mode event again.
        initSteUi();
        initPageMode();
    }

    private void onFontMinusClick(View view) {
        // The new size comes from the displayed text, which initWidget set from the saved size;
        // non-numeric text would throw NumberFormatException. Sizes below 15 are refused: from
        // "15", 14 is rejected and nothing changes.
        int fontSize = Integer.valueOf(mTvFont.getText().toString()) - 1;
        if (fontSize < 15) {
            return;
        } else {
            mTvFont.setText(fontSize + "");
            mPageLoader.setTextSize(fontSize);
        }
        return;
    }

    private void onFontPlusClick(View view) {
        // The upper bound is 120: from "120", 121 is refused. From "66", the text becomes "67" and
        // the loader gets 67.
        int fontSize = Integer.valueOf(mTvFont.getText().toString()) + 1;
        if (fontSize > 120) {
            return;
        } else {
            mTvFont.setText(fontSize + "");
            mPageLoader.setTextSize(fontSize);
        }
        return;
    }

    private void onFontDefaultClick(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("setting_click", "默认字体");
        AnalyticsUtils.logEventWithParams(mActivity, "book_setting_click", params);
        // Only the label and the loader change; isTextDefault keeps the value loaded by initSteUi.
        mTvFont.setText(DEFAULT_TEXT_SIZE + "");
        mPageLoader.setTextSize(DEFAULT_TEXT_SIZE);
    }

    private void onCoverModeClick(View view) {
        // Every mode handler follows this pattern: dim all five buttons, then give the chosen one
        // full alpha and a font-coloured border before telling the loader. mPageMode is not
        // updated here; it changes only when initSteUi reloads it.
        setBgColor();
        PageMode pageMode = PageMode.COVER;
        mRbCover.setTextColor(fontColor);
        mRbCover.setAlpha(1);
        rl_cover.setStrokeColor(fontColor);
        mPageLoader.setPageMode(pageMode);
    }

    private void onSlideModeClick(View view) {
        setBgColor();
        PageMode pageMode = PageMode.SLIDE;
        mRbSlide.setTextColor(fontColor);
        mRbSlide.setAlpha(1);
        rl_slide.setStrokeColor(fontColor);
        mPageLoader.setPageMode(pageMode);
    }

    private void onScrollModeClick(View view) {
        setBgColor();
        PageMode pageMode = PageMode.SCROLL;
        mRbScroll.setTextColor(fontColor);
        mRbScroll.setAlpha(1);
        rl_scroll.setStrokeColor(fontColor);
        mPageLoader.setPageMode(pageMode);
    }

    private void onNoneModeClick(View view) {
        setBgColor();
        PageMode pageMode = PageMode.NONE;
        mRbNone.setTextColor(fontColor);
        mRbNone.setAlpha(1);
        rl_scroll_none.setStrokeColor(fontColor);
        mPageLoader.setPageMode(pageMode);
    }

    private void onSimulationModeClick(View view) {
        setBgColor();
        PageMode pageMode = PageMode.SIMULATION;
        mRbSimulation.setTextColor(fontColor);
        mRbSimulation.setAlpha(1);
        rl_simulation.setStrokeColor(fontColor);
        mPageLoader.setPageMode(pageMode);
    }

    /**
     * Dims all five mode labels to 0.49 alpha. It also sets each border to the button background
     * colour, which hides the border against the button.
     */
    private void setBgColor() {
        mRbSimulation.setTextColor(fontColor);
        mRbSimulation.setAlpha(0.49f);
        rl_simulation.setStrokeColor(dialogBgBtnColor);
        mRbCover.setTextColor(fontColor);
        mRbCover.setAlpha(0.49f);
        rl_cover.setStrokeColor(dialogBgBtnColor);
        mRbNone.setTextColor(fontColor);
        mRbNone.setAlpha(0.49f);
        rl_scroll_none.setStrokeColor(dialogBgBtnColor);
        mRbScroll.setTextColor(fontColor);
        mRbScroll.setAlpha(0.49f);
        rl_scroll.setStrokeColor(dialogBgBtnColor);
        mRbSlide.setTextColor(fontColor);
        mRbSlide.setAlpha(0.49f);
        rl_slide.setStrokeColor(dialogBgBtnColor);
    }

    private void initWidget() {
        //设置当前的 brightness
        mSbBrightness.setProgress(mBrightness);
        //设置文字大小
        mTvFont.setText(mTextSize + "");
        //设置跟随手机亮度
        mCbBrightnessAuto.setChecked(isBrightnessAuto);
        //初始化 pageMode
        initPageMode();
        setUpAdapter();
    }

    /**
     * Highlights the button for mPageMode and logs a book_setting_click event naming it. It only
     * adds a highlight, so all buttons should already be dimmed, as initSteUi leaves them. A null
     * mPageMode throws in the switch, and a value without a case leaves every button dimmed.
     */
    private void initPageMode() {

        switch (mPageMode) {
            case SIMULATION:
                Map<String, String> params = new HashMap<>();
                params.put("setting_click", "仿真");
                AnalyticsUtils.logEventWithParams(mActivity, "book_setting_click", params);
                mRbSimulation.setTextColor(fontColor);
                mRbSimulation.setAlpha(1);
                rl_simulation.setStrokeColor(fontColor);
                break;
            case COVER:
                Map<String, String> params2 = new HashMap<>();
                params2.put("setting_click", "覆盖");
                AnalyticsUtils.logEventWithParams(mActivity, "book_setting_click", params2);
                mRbCover.setTextColor(fontColor);
                mRbCover.setAlpha(1);
                rl_cover.setStrokeColor(fontColor);
                break;
            case SLIDE:
                Map<String, String> params3 = new HashMap<>();
                params3.put("setting_click", "无");
                AnalyticsUtils.logEventWithParams(mActivity, "book_setting_click", params3);
                mRbSlide.setTextColor(fontColor);
                mRbSlide.setAlpha(1);
                rl_slide.setStrokeColor(fontColor);
                break;
            case NONE:
                Map<String, String> params4 = new HashMap<>();
                params4.put("setting_click", "无");
                AnalyticsUtils.logEventWithParams(mActivity, "book_setting_click", params4);
                mRbNone.setTextColor(fontColor);
                mRbNone.setAlpha(1);
                rl_scroll_none.setStrokeColor(fontColor);
                break;
            case SCROLL:
                Map<String, String> params6 = new HashMap<>();
                params6.put("setting_click", "滚动");
                AnalyticsUtils.logEventWithParams(mActivity, "book_setting_click", params6);
                mRbScroll.setTextColor(fontColor);
                mRbScroll.setAlpha(1);
                rl_scroll.setStrokeColor(fontColor);
                break;
        }
    }

    private void setUpAdapter() {
        // Five colour resources, one per swatch. Their list positions become the indices passed to
        // onPageStyleSelected.
        List<Integer> colors = Arrays.asList(
                R.color.nb_read_bg_1,
                R.color.nb_read_bg_2,
                R.color.nb_read_bg_3,
                R.color.nb_read_bg_4,
                R.color.nb_read_bg_night
        );
        mPageStyleAdapter = new PageStyleAdapter(mActivity);
        mRvBg.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRvBg.setAdapter(mPageStyleAdapter);
        mPageStyleAdapter.refreshItems(colors);
        //默认State选中
        mPageStyleAdapter.setPageStyle(mPageStyle);
    }

    private Drawable getDrawable(int drawRes) {
        return ContextCompat.getDrawable(getContext(), drawRes);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        //点击 Window 外部
        if (isOutOfBounds(getContext(), event)) {
            // mOnClickListener is not null-checked, so setOnClickListener must be called before
            // the dialog can receive an outside touch.
            mOnClickListener.onOutsideTouch();
        }
        // super still runs, so the Dialog's own outside-touch cancel handling applies after the
        // callback.
        return super.onTouchEvent(event);
    }

    // 判断触摸点是否落在 Dialog 窗口范围（含容差）之外
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // Coordinates are relative to the window. For example, with a slop of 16 and a width of
        // 1080, an x of -10 or 1090 counts as inside, while -17 or 1097 counts as outside.
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ReadSettingDialog setOnClickListener(OnOutsideTouchListener listener) {
        mOnClickListener = listener;
        return this;
    }


}
