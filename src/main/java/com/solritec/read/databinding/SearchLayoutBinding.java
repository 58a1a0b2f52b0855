/*
 * Gives typed access to the ConstraintLayout root of search_layout and nineteen views inside it.
 * These include an EditText, a FlowLayout, three WrapRecyclerViews, a NestedScrollView, a CardView
 * and a SmartRefreshLayout, plus five LinearLayouts, three ImageViews and others. The inflate
 * overloads build the tree and pass it to bind, which looks up each view by id in a fixed order
 * and calls the private constructor only after all nineteen are found. Each field is final and set
 * once, so a binding points at the same views for its lifetime.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.solritec.read.view.FlowLayout;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class SearchLayoutBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, which narrows the ViewBinding return type so callers get a
   * ConstraintLayout without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final FlowLayout flHistory;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llSearchData;

  @NonNull
  public final LinearLayout llSearchHome;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nsScr;

  @NonNull
  public final WrapRecyclerView reyHotFind;

  @NonNull
  public final RelativeLayout rlHistory;

  @NonNull
  public final WrapRecyclerView rvCommunity;

  @NonNull
  public final WrapRecyclerView rvNoData;

  @NonNull
  public final CardView searchRel;

  @NonNull
  public final ImageView searchTagClear;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so every instance comes from bind; the argument order must match the call at the end
   * of bind, since several parameters share a type and a swap would still compile.
   */
  private SearchLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull FrameLayout flAd, @NonNull FlowLayout flHistory, @NonNull ImageView imgClear,
      @NonNull ImageView imgClose, @NonNull LinearLayout llHistory,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llSearchData,
      @NonNull LinearLayout llSearchHome, @NonNull LinearLayout llTop,
      @NonNull NestedScrollView nsScr, @NonNull WrapRecyclerView reyHotFind,
      @NonNull RelativeLayout rlHistory, @NonNull WrapRecyclerView rvCommunity,
      @NonNull WrapRecyclerView rvNoData, @NonNull CardView searchRel,
      @NonNull ImageView searchTagClear, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flAd = flAd;
    this.flHistory = flHistory;
    this.imgClear = imgClear;
    this.imgClose = imgClose;
    this.llHistory = llHistory;
    this.llNoData = llNoData;
    this.llSearchData = llSearchData;
    this.llSearchHome = llSearchHome;
    this.llTop = llTop;
    this.nsScr = nsScr;
    this.reyHotFind = reyHotFind;
    this.rlHistory = rlHistory;
    this.rvCommunity = rvCommunity;
    this.rvNoData = rvNoData;
    this.searchRel = searchRel;
    this.searchTagClear = searchTagClear;
    this.smartRefresh = smartRefresh;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is inflated without layout params from any parent
    // and gets them from whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params that fit parent;
    // addView then attaches it only when asked, so with attachToParent false, parent is used for
    // params alone.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Nineteen lookups run in the same order as the fields; any break jumps to the code after this
    // block with id holding the lookup that failed, so the return below is reached only with every
    // local non-null.
    missingId: {
      id = R.id.et_search;
      // findViewById returns a generic type, so a view whose id matches but is not an EditText
      // throws ClassCastException here rather than being reported as missing; the same holds for
      // every lookup below.
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_ad;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = R.id.fl_history;
      FlowLayout flHistory = rootView.findViewById(id);
      if (flHistory == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_search_Data;
      LinearLayout llSearchData = rootView.findViewById(id);
      if (llSearchData == null) {
        break missingId;
      }

      id = R.id.ll_search_home;
      LinearLayout llSearchHome = rootView.findViewById(id);
      if (llSearchHome == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ns_scr;
      NestedScrollView nsScr = rootView.findViewById(id);
      if (nsScr == null) {
        break missingId;
      }

      id = R.id.rey_hot_find;
      WrapRecyclerView reyHotFind = rootView.findViewById(id);
      if (reyHotFind == null) {
        break missingId;
      }

      id = R.id.rl_history;
      RelativeLayout rlHistory = rootView.findViewById(id);
      if (rlHistory == null) {
        break missingId;
      }

      id = R.id.rv_community;
      WrapRecyclerView rvCommunity = rootView.findViewById(id);
      if (rvCommunity == null) {
        break missingId;
      }

      id = R.id.rv_no_data;
      WrapRecyclerView rvNoData = rootView.findViewById(id);
      if (rvNoData == null) {
        break missingId;
      }

      id = R.id.search_rel;
      CardView searchRel = rootView.findViewById(id);
      if (searchRel == null) {
        break missingId;
      }

      id = R.id.search_tag_clear;
      ImageView searchTagClear = rootView.findViewById(id);
      if (searchTagClear == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast needs the root given to bind to be a ConstraintLayout; a tree with a different
      // root type throws ClassCastException here even after all lookups passed.
      return new SearchLayoutBinding((ConstraintLayout) rootView, etSearch, flAd, flHistory,
          imgClear, imgClose, llHistory, llNoData, llSearchData, llSearchHome, llTop, nsScr,
          reyHotFind, rlHistory, rvCommunity, rvNoData, searchRel, searchTagClear, smartRefresh,
          tvSearch);
    }
    // For example, if et_search and fl_ad are found but fl_history is not, id stays at the
    // fl_history id and the message becomes the fixed prefix followed by a name ending in
    // id/fl_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
