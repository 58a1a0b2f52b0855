/*
 * Gives typed references to the views of the activity_read layout, so callers do not repeat
 * lookups. The inflate overloads build the view tree and pass it to bind, and bind can also be
 * called on a tree that is already inflated. bind resolves every required ID under the root in a
 * fixed order and builds the binding only after all of them are found. The first ID that is not
 * found ends the lookup with a NullPointerException that names that resource. The root must be a
 * DrawerLayout, and the drawer field holds that same root object.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.solritec.read.R;
import com.solritec.read.view.AdAddFrameLayout;
import com.solritec.read.view.PageView;
import com.aldano.library.widget.shape.RoundRelativeLayout;

/**
 * @Description: 阅读页面
 */
public final class ActivityReadBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to DrawerLayout, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final TextView adHint;

  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final FrameLayout adLayoutBg;

  @NonNull
  public final ConstraintLayout chTopLayout;

  /**
   * The view under the fram ID must be an AdAddFrameLayout or a subclass of it. Any other class
   * makes bind throw ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final AdAddFrameLayout frame;

  @NonNull
  public final LinearLayout chLayout;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so drawer and getRoot() refer to
   * one object.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final PageView pageView;

  @NonNull
  public final SeekBar chapterProgress;

  @NonNull
  public final TextView brief;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView nextChapter;

  @NonNull
  public final TextView nightMode;

  @NonNull
  public final TextView pageTip;

  @NonNull
  public final TextView preChapter;

  @NonNull
  public final TextView setting;

  @NonNull
  public final RelativeLayout chBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView bookName;

  @NonNull
  public final TextView bookNumChapter;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final RoundRelativeLayout bookPic;

  @NonNull
  public final ImageView bookNext;

  @NonNull
  public final AppBarLayout topMenu;

  @NonNull
  public final TextView bookAuthor;

  /**
   * Private, and bind is its only caller. Every argument is a view that bind has already checked
   * against null, or the non-null root, so no field is null once an instance exists.
   */
  private ActivityReadBinding(@NonNull DrawerLayout rootView, @NonNull ListView categoryList,
      @NonNull TextView adHint, @NonNull FrameLayout adLayout, @NonNull FrameLayout adLayoutBg,
      @NonNull ConstraintLayout chTopLayout, @NonNull AdAddFrameLayout frame,
      @NonNull LinearLayout chLayout, @NonNull DrawerLayout drawer,
      @NonNull LinearLayout bottomMenu, @NonNull PageView pageView,
      @NonNull SeekBar chapterProgress, @NonNull TextView brief, @NonNull TextView category,
      @NonNull TextView community, @NonNull TextView nextChapter, @NonNull TextView nightMode,
      @NonNull TextView pageTip, @NonNull TextView preChapter, @NonNull TextView setting,
      @NonNull RelativeLayout chBottom, @NonNull Toolbar toolbar, @NonNull TextView bookName,
      @NonNull TextView bookNumChapter, @NonNull ImageView bookCover,
      @NonNull RoundRelativeLayout bookPic, @NonNull ImageView bookNext,
      @NonNull AppBarLayout topMenu, @NonNull TextView bookAuthor) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.adHint = adHint;
    this.adLayout = adLayout;
    this.adLayoutBg = adLayoutBg;
    this.chTopLayout = chTopLayout;
    this.frame = frame;
    this.chLayout = chLayout;
    this.drawer = drawer;
    this.bottomMenu = bottomMenu;
    this.pageView = pageView;
    this.chapterProgress = chapterProgress;
    this.brief = brief;
    this.category = category;
    this.community = community;
    this.nextChapter = nextChapter;
    this.nightMode = nightMode;
    this.pageTip = pageTip;
    this.preChapter = preChapter;
    this.setting = setting;
    this.chBottom = chBottom;
    this.toolbar = toolbar;
    this.bookName = bookName;
    this.bookNumChapter = bookNumChapter;
    this.bookCover = bookCover;
    this.bookPic = bookPic;
    this.bookNext = bookNext;
    this.topMenu = topMenu;
    this.bookAuthor = bookAuthor;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can build LayoutParams that suit that parent.
   * attachToRoot is false there, and the root is added by hand afterwards, so getRoot() is the
   * layout root and not the parent. If attachToParent is true, parent must not be null, because
   * addView is called on it directly.
   */
  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById searches rootView and its descendants. Before each lookup, id is set to the
   * ID being tried, so after a break it holds the missing one. Example: if ad_hint and ad_layout
   * are found but ad_layout_bg is not, control leaves the block with id equal to
   * R.id.ad_layout_bg, and the message ends with that resource's full name.
   */
  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the first missing ID.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception below. Reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ad_hint;
      // findViewById is generic and its result is cast to the declared local type. A view that has
      // this ID but an incompatible class therefore throws ClassCastException here instead of
      // breaking out.
      TextView adHint = rootView.findViewById(id);
      if (adHint == null) {
        break missingId;
      }

      id = R.id.ad_layout;
      FrameLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.ad_layout_bg;
      FrameLayout adLayoutBg = rootView.findViewById(id);
      if (adLayoutBg == null) {
        break missingId;
      }

      id = R.id.cl_ch_top;
      ConstraintLayout chTopLayout = rootView.findViewById(id);
      if (chTopLayout == null) {
        break missingId;
      }

      id = R.id.fram;
      AdAddFrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.img_book_cover;
      ImageView bookCover = rootView.findViewById(id);
      if (bookCover == null) {
        break missingId;
      }

      id = R.id.iv_book_next;
      ImageView bookNext = rootView.findViewById(id);
      if (bookNext == null) {
        break missingId;
      }

      id = R.id.ll_ch;
      LinearLayout chLayout = rootView.findViewById(id);
      if (chLayout == null) {
        break missingId;
      }

      id = R.id.read_abl_top_menu;
      AppBarLayout topMenu = rootView.findViewById(id);
      if (topMenu == null) {
        break missingId;
      }

      // The root is cast, not looked up, and the cast sits between lookups. A root that is not a
      // DrawerLayout throws ClassCastException after the first nine IDs have been checked but
      // before the remaining ones.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.read_iv_category;
      ListView categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.read_ll_bottom_menu;
      LinearLayout bottomMenu = rootView.findViewById(id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.read_pv_page;
      PageView pageView = rootView.findViewById(id);
      if (pageView == null) {
        break missingId;
      }

      id = R.id.read_sb_chapter_progress;
      SeekBar chapterProgress = rootView.findViewById(id);
      if (chapterProgress == null) {
        break missingId;
      }

      id = R.id.read_tv_brief;
      TextView brief = rootView.findViewById(id);
      if (brief == null) {
        break missingId;
      }

      id = R.id.read_tv_category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.read_tv_community;
      TextView community = rootView.findViewById(id);
      if (community == null) {
        break missingId;
      }

      id = R.id.read_tv_next_chapter;
      TextView nextChapter = rootView.findViewById(id);
      if (nextChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_night_mode;
      TextView nightMode = rootView.findViewById(id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.read_tv_page_tip;
      TextView pageTip = rootView.findViewById(id);
      if (pageTip == null) {
        break missingId;
      }

      id = R.id.read_tv_pre_chapter;
      TextView preChapter = rootView.findViewById(id);
      if (preChapter == null) {
        break missingId;
      }

      id = R.id.read_tv_setting;
      TextView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.rl_book_pic;
      RoundRelativeLayout bookPic = rootView.findViewById(id);
      if (bookPic == null) {
        break missingId;
      }

      id = R.id.rl_ch_bottom;
      RelativeLayout chBottom = rootView.findViewById(id);
      if (chBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_book_author;
      TextView bookAuthor = rootView.findViewById(id);
      if (bookAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_name;
      TextView bookName = rootView.findViewById(id);
      if (bookName == null) {
        break missingId;
      }

      id = R.id.tv_book_num_chapter;
      TextView bookNumChapter = rootView.findViewById(id);
      if (bookNumChapter == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so the first and ninth arguments are the
      // same DrawerLayout. Arguments are matched by position and many share the type TextView, so
      // swapping two of them would still compile but would bind the wrong views.
      return new ActivityReadBinding((DrawerLayout) rootView, categoryList, adHint, adLayout,
          adLayoutBg, chTopLayout, frame, chLayout, drawer, bottomMenu, pageView, chapterProgress,
          brief, category, community, nextChapter, nightMode, pageTip, preChapter, setting,
          chBottom, toolbar, bookName, bookNumChapter, bookCover, bookPic, bookNext, topMenu,
          bookAuthor);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/name
    // form for the message. It throws Resources.NotFoundException if the ID is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never hand back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
