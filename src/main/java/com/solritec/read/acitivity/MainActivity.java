/*
 * Hosts the four main tabs (book city, type, shelf, mine) in a pager and, on start, runs a chain
 * of popups. The chain goes: version check, then an optional update dialog, then an in-app message
 * dialog, then the last-read history card. initView builds the fragments, icon arrays and tab
 * titles that the pager adapter, serTabSelect and the event listener all index by tab position, so
 * those must stay in the same order. initUserDeal starts the chain. checkVieson either shows the
 * update dialog or calls partyLayer, and upDateDialogIsShow stops partyLayer while the update
 * dialog is up. The event-bus listener lets other screens switch tabs or hide the tab bar. It is
 * registered in initView and removed in onDestroy.
 */
package com.solritec.read.acitivity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Explode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.solritec.read.AppUtils;
import com.solritec.read.R;
import com.solritec.read.ViewUtils;
import com.solritec.read.api.service.CommonApi;
import com.solritec.read.bean.BookHistoryBean;
import com.solritec.read.bean.LaterInfo;
import com.solritec.read.bean.UpdataBean;
import com.solritec.read.constant.RequestCodes;
import com.solritec.read.fragment.BookCityFragment;
import com.solritec.read.fragment.BookShelfFragment;
import com.solritec.read.fragment.BookTypeFragment;
import com.solritec.read.fragment.MIneFragment;
import com.solritec.read.model.bean.CollBookBean;
import com.solritec.read.ui.dialog.LaterDialog;
import com.solritec.read.utils.AnalyticsUtils;
import com.solritec.read.utils.AppEvents;
import com.solritec.read.utils.BaseActivity;
import com.solritec.read.utils.BitmapLoader;
import com.solritec.read.utils.SharedPrefManager;
import com.solritec.read.utils.ad.ADTableScreenUtils;
import com.solritec.read.widget.NoScrollViewPager;
import com.aldano.library.event.listener.EventListener;
import com.aldano.library.dialog.UpdataDialog;
import com.aldano.library.log.AppLogger;
import com.aldano.library.response.DecodedStringCallback;
import com.aldano.library.util.GsonUtils;
import com.aldano.library.util.TimeUtil;
import com.aldano.library.util.AppInfoUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity {
    /**
     * Passed as the request tag for the version call.
     */
    String TAG = "MainActivity";
    private TabLayout mTab;
    private NoScrollViewPager mVpContent;
    /**
     * True from show() until dismissal of the update dialog. partyLayer returns early while it is
     * set, and the dismiss listener clears it and calls partyLayer again.
     */
    private boolean upDateDialogIsShow = false;
    /**
     * Filled in initView in tab order. The pager adapter returns fragmentList.get(position), so it
     * needs at least as many entries as tabTitles.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Requested by UpdateDownloadClick before an update download.
     */
    String[] mStore = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    private ConstraintLayout cl_history;
    private ImageView img_close;
    private ImageView img_history;
    private TextView txt_title;
    private TextView txt_chapter;
    /**
     * Reacts to app-wide events. Other screens use it to pick a tab or hide the tab bar.
     */
    EventListener listener = new EventListener() {
        @Override
        public void onEvent(int code, int vlue, int moey, Object event) {
            AppLogger.log("打印讯息--" + code);
            // vlue is the tab index. post() runs the switch on the UI thread, after the current
            // message.
            if (code == RequestCodes.SELECT_MAIN_TAB)
                mTab.post(() -> selectTab(vlue));
            // vlue 0 hides the tab bar, and any other value shows it.
            if (code == RequestCodes.SHOW_TAB_BAR) {
                if (vlue == 0) mTab.setVisibility(View.GONE);
                else mTab.setVisibility(View.VISIBLE);
            }

        }


        // Sets the selected icon and moves the pager. Because setupWithViewPager links the two,
        // the page change also selects the tab, which runs onTabSelected and restyles every tab.
        private void selectTab(int index) {
            TabLayout.Tab tab = mTab.getTabAt(index);
            tab.setIcon(selectTabRes[index]);
            mVpContent.setCurrentItem(index);
        }
    };


    /**
     * Compares the server version, parsed as an int, with the installed version code. Example:
     * installed 12 and server "15" shows the update dialog, while server "12" or "abc" (read as 0)
     * goes straight to partyLayer.
     */
    private void checkVieson(UpdataBean info) {
        if (info != null) {
            // Only a value of 1 makes the update forced.
            boolean updata = info.getForce_update() == 1 ? true : false;
            String version = info.getVersion();
            // The version_code field is what the dialog shows as its version label.
            String title = info.getVersion_code();
            String desc = info.getIntro();
            String downloadUrl = info.getDownload_url();
            // The parse only validates the value. On failure the version becomes "0", so the
            // parseInt calls below cannot throw.
            try {
                int version_code = Integer.parseInt(version);
            } catch (Exception p) {
                version = "0";
            }
            AppLogger.print("打印当前版本" + AppInfoUtil.getVersionCode(this) + "打印最新版本" + Integer.parseInt(version) + "是否强更"+info.getForce_update());
            if (AppInfoUtil.getVersionCode(this) < Integer.parseInt(version)) {
                showUpDataDialog(updata, title, desc, downloadUrl);
            } else {
                partyLayer();
            }

        }
    }


    /**
     * Reads the JSON history list stored under "add_book_history" and shows its first entry as a
     * floating card. If nothing is stored, it returns and leaves the card as it was. An empty list
     * makes get(0) throw, and any exception hides the card through the catch.
     */
    private void showHistoryCard() {
        //当前看的书卡片--------------------------------------------------
        try {
            String history_list = SharedPrefManager.getInstance().getString("add_book_history", "");
            List<BookHistoryBean> bookHistoryBeans = new ArrayList<>();
            if (!TextUtils.isEmpty(history_list)) {
                bookHistoryBeans = GsonUtils.jsonToArrayList(history_list, BookHistoryBean.class);
            } else return;
            BookHistoryBean bean = bookHistoryBeans.get(0);
            if (bean != null) {
                cl_history.setVisibility(View.VISIBLE);
                BitmapLoader.getInstance().displayImage(this, bean.getImageUrl(), R.drawable.book_shelf_bg, img_history);
                // The chapter position is shown as stored, with no offset.
                txt_chapter.setText("上次读到 第" + bean.getmCurChapterPos() + "章");
                txt_title.setText(bean.getName());
                // Hides the card after 15000 ms (15 s). Each call schedules another hide.
                cl_history.postDelayed(() -> hideHistoryCard(), 15000);
            }
            // A tap logs "float_to_read" with the book title, then opens ReadActivity for the
            // history entry.
            cl_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> hashmap = new HashMap<>();
                    hashmap.put("column", "总量");
                    hashmap.put("title", bean.getName());
                    AnalyticsUtils.logEventWithParams(AppUtils.application, "float_to_read", hashmap);
                    CollBookBean collBookBean = new CollBookBean(bean.getBook_id(), bean.getName(), bean.getAuthor(), bean.getImageUrl());

                    ReadActivity.startActivity(MainActivity.this, collBookBean, false,
                            bean.getImageUrl(), bean.getSource(), false, bean.getIs_end(), bean.getTotal_count());
                }
            });

            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cl_history.setVisibility(View.GONE);
                }
            });

        } catch (Exception e) {
            cl_history.setVisibility(View.GONE);
        }
    }


    /**
     * Target of the delayed hide posted in showHistoryCard.
     */
    private void hideHistoryCard() {
        cl_history.setVisibility(View.GONE);
    }


    /**
     * On each selection, every tab is visited: the chosen one is highlighted and the pager is
     * moved to it, and all others are restyled as unselected.
     */
    private void initListener() {

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {

                for (int i = 0; i < tabTitles.length; i++) {
                    if (tab == mTab.getTabAt(i)) {
                        mVpContent.setCurrentItem(tab.getPosition());
                        //更新选中状态
                        serTabSelect(true, i);
                    } else {
                        serTabSelect(false, i);
                    }
                }

            }

            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });


    }


    /**
     * Page count comes from tabTitles and pages from fragmentList, so both must be the same length
     * and in the same order.
     */
    public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {

        public MyFragmentPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            return fragmentList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {

            return tabTitles[position];
        }
    }

    /**
     * First step of the popup chain. A 200 reply with a body goes to checkVieson. An empty body or
     * any other code skips the update check and goes straight to partyLayer.
     */
    private void initUserDeal() {

        CommonApi.getInstance().getVersion(TAG, new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int code, String desc, int cur_time, boolean isCache) {

                try {
                    if (code == 200) {
                        if (!TextUtils.isEmpty(result)) {
                            UpdataBean info = new Gson().fromJson(result, UpdataBean.class);

                            checkVieson(info);
                        } else {
                            partyLayer();
                        }

                    } else {
                        partyLayer();
                    }
                } catch (Exception e) {
                }
                return false;
            }
        });
    }


    /**
     * Fetches the in-app message and builds a LaterDialog for it. show_rule decides what appears.
     * Rule "3" shows the dialog every time. Rule "1" shows it once per message id. Rule "2" shows
     * it at most once per calendar day. A repeat under rule "1" or "2" shows the history card
     * instead. Any other rule value shows neither. A missing or empty message, or an exception,
     * shows the history card.
     */
    private void partyLayer() {
        // Skips while the update dialog is open. Its dismiss listener calls this method again.
        if (upDateDialogIsShow) {
            return;
        }
        AppLogger.log("站内信3");
        CommonApi.getInstance().getInitMessage("MainActivity", new DecodedStringCallback() {
            @Override
            public boolean onResult(String result, int code, String desc, int cur_time, boolean isCache) {

                try {
                    if (!TextUtils.isEmpty(result) && code == 200) {
                        LaterInfo info = GsonUtils.fromJson(result, LaterInfo.class);
                        LaterDialog laterDialog = new LaterDialog(MainActivity.this, info);
                        laterDialog.setCanceledOnTouchOutside(true);
                        laterDialog.setCancelable(false);
                        laterDialog.setButton1(new LaterDialog.OnButtonClickListener() {
                            @Override
                            public void onClick() {
                                laterDialog.cancel();
                            }
                        });
                        // With an image URL, the image is loaded into the view, which is then
                        // shown. Without one, the view is hidden if getViewGroup() is non-null and
                        // shown otherwise.
                        if (!TextUtils.isEmpty(info.getImg())) {
                            BitmapLoader.getInstance().displayImageNoCache(MainActivity.this, info.getImg(), laterDialog.getZnxView());
                            ViewUtils.setVisibility(laterDialog.getZnxView(), View.VISIBLE);
                        } else if (laterDialog.getViewGroup() != null) ViewUtils.setVisibility(laterDialog.getZnxView(), View.GONE);
                        else ViewUtils.setVisibility(laterDialog.getZnxView(), View.VISIBLE);
                        laterDialog.getWindow().setWindowAnimations(R.style.mydialog);
                        laterDialog.setTextDes(info.getTitle(), info.getDesc(), info.getUrl());
                        if (info.getShow_rule().equals("3")) {
                            laterDialog.show();
                            AppLogger.log("历史弹层22221111222");
                        } else if (info.getShow_rule().equals("1")) {
                            // "-1" is the default meaning no message id has been stored yet.
                            String s = SharedPrefManager.getInstance().getString("main_messeger", "-1");
                            if (!s.equals("-1") && info.getId().equals(s)) {
                                showHistoryCard();
                                AppLogger.log("历史弹层22223422");
                            } else {
                                laterDialog.show();
                                SharedPrefManager.getInstance().putString("main_messeger", info.getId());
                                // Commits the stored id so the same message is not shown again.
                                SharedPrefManager.getInstance().commitPendingEditor();
                            }

                        } else if (info.getShow_rule().equals("2")) {
                            String s = SharedPrefManager.getInstance().getString("main_messeger_die", "-1");
                            if (!s.equals("-1")) {
                                // The stored value is epoch seconds. A label of "今天" (today) means
                                // the dialog was already seen today.
                                String dayLabel = TimeUtil.getDayLabel(s);
                                if (dayLabel.equals("今天")) {
                                    showHistoryCard();
                                    AppLogger.log("历史弹层2asd2");
                                } else {
                                    laterDialog.show();
                                }
                            } else {
                                laterDialog.show();
                            }
                            // Overwritten on every rule-"2" response, even when the dialog was not
                            // shown, in seconds (milliseconds / 1000).
                            SharedPrefManager.getInstance().putString("main_messeger_die", System.currentTimeMillis() / 1000 + "");
                            SharedPrefManager.getInstance().commitPendingEditor();
                        }
                        // Dismissal leads to the history card, so the card follows the message
                        // dialog.
                        laterDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                showHistoryCard();
                                AppLogger.log("历史弹层5274");
                            }
                        });
                    } else {
                        // No message or a non-200 code shows the history card right away.
                        showHistoryCard();
                        AppLogger.log("历史弹层999");
                    }

                } catch (Exception e) {
                    AppLogger.log("站内信异常--" + e);
                    showHistoryCard();
                }
                return false;
            }
        });

    }


    /**
     * true applies the dark text color and selected icon, false the grey color and normal icon. It
     * reads the tv and iv views from getTabView, so the custom views must already be set.
     */
    private void serTabSelect(boolean b, int i) {
        TextView tv = (TextView) mTab.getTabAt(i).getCustomView().findViewById(R.id.tv);
        ImageView view = mTab.getTabAt(i).getCustomView().findViewById(R.id.iv);
        if (b) {
            tv.setTextColor(getColor(R.color.color_32373C));
            view.setImageResource(selectTabRes[i]);
        } else {
            tv.setTextColor(getColor(R.color.color_B5B6B7));
            view.setImageResource(unSelectTabRes[i]);
        }
    }


    /**
     * A forced update cannot be cancelled by back or outside touch. Its second button cancels the
     * dialog and then finishes the activity. The first button goes through UpdateDownloadClick to
     * ask for permission before downloading.
     */
    private void showUpDataDialog(boolean foceUpdate, String versionCode, String intro, String downloadUrl) {
        UpdataDialog dialog = new UpdataDialog(this, downloadUrl);
        if (foceUpdate) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        dialog.setTextDes(intro, versionCode);
        dialog.setButton1(new UpdateDownloadClick(this, dialog, foceUpdate));
        dialog.setButton2(foceUpdate, new UpdataDialog.ButtonClickListener() {
            @Override
            public boolean onClick() {
                dialog.cancel();

                if (foceUpdate) {

                    finish();
                }
                return true;
            }
        });
        // Clears the flag and continues the chain to the in-app message.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                upDateDialogIsShow = false;
                partyLayer();

            }
        });
        dialog.getWindow().setWindowAnimations(R.style.mydialog);
        dialog.show();
        upDateDialogIsShow = true;
    }


    public static void startMainACtivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * Inflates one tab item. serTabSelect later finds the tv and iv views by these ids.
     */
    public View getTabView(String title, int resID) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.main_tab_item_view, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText(title);
        ImageView img = view.findViewById(R.id.iv);
        img.setImageResource(resID);
        return view;
    }

    /**
     * 提供选中图标
     */
    private int[] selectTabRes;
    /**
     * 提供默认图标
     */
    private int[] unSelectTabRes;
    /**
     * 提供Tab标题
     */
    private String[] tabTitles;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Window.requestFeature throws once content has been added, so the transition feature must be
     * requested before the layout is set. Explode transitions need API 21.
     */
    @Override
    protected void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Explode());
            getWindow().setExitTransition(new Explode());
        }
    }

    @Override
    public void initData() {

    }

    /**
     * Order matters here. The icon arrays and titles must exist before the tab views are built and
     * before serTabSelect runs, and the listener registered here can call selectTab, which reads
     * selectTabRes.
     */
    @Override
    public void initView() {
        super.initView();
        initStatusBar();
        mTab = findViewById(R.id.tab);
        mVpContent = findViewById(R.id.vp_content);
        cl_history = findViewById(R.id.cl_history);
        img_close = findViewById(R.id.img_close);
        img_history = findViewById(R.id.img_history);
        txt_title = findViewById(R.id.txt_title);
        txt_chapter = findViewById(R.id.txt_chapter);
        mTab.setTabRippleColor(ColorStateList.valueOf(getResources().getColor(R.color.white)));
        fragmentList.add(new BookCityFragment());
        fragmentList.add(new BookTypeFragment());
        fragmentList.add(new BookShelfFragment());
        fragmentList.add(new MIneFragment());
        setSwipeBackEnable(false);
        selectTabRes = new int[]{R.mipmap.ic_tab_bookcity_sel, R.mipmap.ic_tab_type_sel, R.mipmap.ic_tab_bookshelf_sel,
                R.mipmap.ic_tab_mine_sel};

        unSelectTabRes = new int[]{R.mipmap.ic_tab_bookcity_nor, R.mipmap.ic_tab_type_nor, R.mipmap.ic_tab_bookshelf_nor,
                R.mipmap.ic_tab_mine_nor};

        tabTitles = getResources().getStringArray(R.array.tab_titles);
        AppEvents.eventBus.addListener(listener);
        // Starts the version check, update dialog, message dialog and history card chain.
        initUserDeal();
        ADTableScreenUtils.getInstance().showTablePlaque(this, null, ADTableScreenUtils.TableType.RETURNHOM, null);


        mVpContent.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager()));

        mTab.setupWithViewPager(mVpContent);
        // The limit equals the tab count, so every tab's page stays alive.
        mVpContent.setOffscreenPageLimit(tabTitles.length);

        // Custom views must be in place before serTabSelect(true, 0) reads them.
        for (int i = 0; i < tabTitles.length; i++) {
            View view = getTabView(tabTitles[i], unSelectTabRes[i]);
            mTab.getTabAt(i).setCustomView(view);
        }
        initListener();
        // Styles tab 0 as selected. onTabSelected is not relied on for the first tab.
        serTabSelect(true, 0);
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event-bus callbacks from reaching this activity once it is destroyed.
        AppEvents.eventBus.removeListener(listener);
    }
}
