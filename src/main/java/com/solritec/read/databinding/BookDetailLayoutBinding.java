/*
 * Binds the 27 required child views of book_detail_layout, plus its RelativeLayout root, to typed
 * final fields. The inflate overloads inflate the layout and delegate to bind. bind looks up every
 * ID in a fixed order and stops at the first one not found, throwing a NullPointerException that
 * names it. Several fields take IDs or types that differ from what the field name suggests, so the
 * lookups in bind, not the field names, show which view each field holds.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class BookDetailLayoutBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot as a RelativeLayout, the type the cast in bind requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up from R.id.ad_videobom as a FrameLayout.
   */
  @NonNull
  public final FrameLayout adVideoBom;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgClose;

  /**
   * Typed and looked up as a TextView, so only TextView methods are available through this field
   * despite the img prefix.
   */
  @NonNull
  public final TextView imgSearch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed and looked up as an ImageView, not a LinearLayout as the ll prefix on llBottom and the
   * other layout fields might suggest.
   */
  @NonNull
  public final ImageView llGoRead;

  /**
   * Bound to R.id.recy and typed as the plain androidx RecyclerView, unlike ryYouLike, which is a
   * WrapRecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final WrapRecyclerView ryYouLike;

  /**
   * The five ratingStar fields map in order to R.id.star1 through R.id.star5.
   */
  @NonNull
  public final ImageView ratingStar1;

  @NonNull
  public final ImageView ratingStar2;

  @NonNull
  public final ImageView ratingStar3;

  @NonNull
  public final ImageView ratingStar4;

  @NonNull
  public final ImageView ratingStar5;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentNum;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPeoNum;

  @NonNull
  public final TextView tvScoreNum;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every argument has passed its null check. The
   * parameter order must match the argument order in the return statement of bind, since many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private BookDetailLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout adVideoBom, @NonNull CardView cardView, @NonNull ImageView imgBg,
      @NonNull ImageView imgClose, @NonNull TextView imgSearch, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout llBottom, @NonNull ImageView llGoRead, @NonNull RecyclerView recyclerView,
      @NonNull WrapRecyclerView ryYouLike, @NonNull ImageView ratingStar1,
      @NonNull ImageView ratingStar2, @NonNull ImageView ratingStar3,
      @NonNull ImageView ratingStar4, @NonNull ImageView ratingStar5, @NonNull TextView tv1,
      @NonNull TextView tvAddBook, @NonNull TextView tvContent, @NonNull TextView tvContentNum,
      @NonNull TextView tvDesc, @NonNull TextView tvMore, @NonNull TextView tvPeoNum,
      @NonNull TextView tvScoreNum, @NonNull TextView tvStar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adVideoBom = adVideoBom;
    this.cardView = cardView;
    this.imgBg = imgBg;
    this.imgClose = imgClose;
    this.imgSearch = imgSearch;
    this.ivTopBg = ivTopBg;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.llBottom = llBottom;
    this.llGoRead = llGoRead;
    this.recyclerView = recyclerView;
    this.ryYouLike = ryYouLike;
    this.ratingStar1 = ratingStar1;
    this.ratingStar2 = ratingStar2;
    this.ratingStar3 = ratingStar3;
    this.ratingStar4 = ratingStar4;
    this.ratingStar5 = ratingStar5;
    this.tv1 = tv1;
    this.tvAddBook = tvAddBook;
    this.tvContent = tvContent;
    this.tvContentNum = tvContentNum;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvPeoNum = tvPeoNum;
    this.tvScoreNum = tvScoreNum;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same object that was passed to bind, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root receives no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand keeps the returned binding built on the inflated root rather than on
    // parent. Because of this, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.book_detail_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run top to bottom and the first null breaks out with id left at that ID. For
    // example, if star3 is missing, the 14 lookups before it succeed, id is R.id.star3, the
    // lookups after it never run, and the throw below names star3.
    missingId: {
      id = R.id.ad_videobom;
      FrameLayout adVideoBom = rootView.findViewById(id);
      if (adVideoBom == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_search;
      // Typing the local as TextView makes the implicit cast fail with ClassCastException if the
      // view under img_search is not a TextView.
      TextView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_go_read;
      // The view under ll_go_read must be an ImageView, or the implicit cast in this assignment
      // throws ClassCastException.
      ImageView llGoRead = rootView.findViewById(id);
      if (llGoRead == null) {
        break missingId;
      }

      id = R.id.recy;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ry_you_like;
      WrapRecyclerView ryYouLike = rootView.findViewById(id);
      if (ryYouLike == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView ratingStar1 = rootView.findViewById(id);
      if (ratingStar1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView ratingStar2 = rootView.findViewById(id);
      if (ratingStar2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView ratingStar3 = rootView.findViewById(id);
      if (ratingStar3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView ratingStar4 = rootView.findViewById(id);
      if (ratingStar4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView ratingStar5 = rootView.findViewById(id);
      if (ratingStar5 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = rootView.findViewById(id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_num;
      TextView tvContentNum = rootView.findViewById(id);
      if (tvContentNum == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_peo_num;
      TextView tvPeoNum = rootView.findViewById(id);
      if (tvPeoNum == null) {
        break missingId;
      }

      id = R.id.tv_score_num;
      TextView tvScoreNum = rootView.findViewById(id);
      if (tvScoreNum == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = rootView.findViewById(id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // 27 lookups have succeeded.
      return new BookDetailLayoutBinding((RelativeLayout) rootView, adVideoBom, cardView, imgBg,
          imgClose, imgSearch, ivTopBg, linearLayout, linearLayout2, llBottom, llGoRead,
          recyclerView, ryYouLike, ratingStar1, ratingStar2, ratingStar3, ratingStar4, ratingStar5,
          tv1, tvAddBook, tvContent, tvContentNum, tvDesc, tvMore, tvPeoNum, tvScoreNum, tvStar,
          tvTitle);
    }
    // getResourceName turns the numeric id into the full package, type and entry name, so the
    // message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
