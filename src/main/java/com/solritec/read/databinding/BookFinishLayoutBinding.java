/*
 * Binds book_finish_layout, thirteen required views plus a RelativeLayout root, to typed final
 * fields. The inflate overloads inflate the layout and pass its root to bind. bind resolves each
 * ID in turn and throws a NullPointerException naming the first one it cannot find. Several fields
 * are bound to IDs whose names differ from the field names, so bind is the place to check which
 * view a field holds.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.aldano.library.widget.shape.RoundRelativeLayout;

public final class BookFinishLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up from R.id.cl1.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Looked up from R.id.img1.
   */
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llFalse;

  @NonNull
  public final LinearLayout llTrue;

  /**
   * Looked up from R.id.rl2 as a RoundRelativeLayout from the shared widget library.
   */
  @NonNull
  public final RoundRelativeLayout roundRelativeLayout;

  @NonNull
  public final WrapRecyclerView ryYouLike;

  /**
   * Looked up from R.id.tv1, the same ID name that BookDetailLayoutBinding exposes as tv1. Each
   * binding searches only within its own root, so the two never pick up each other's view.
   */
  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvAddBook;

  @NonNull
  public final TextView tvGoBookcity;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, and the parameter order must match the argument order there,
   * since several neighbouring parameters share a type.
   */
  private BookFinishLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView image1,
      @NonNull ImageView imgClose, @NonNull LinearLayout llFalse, @NonNull LinearLayout llTrue,
      @NonNull RoundRelativeLayout roundRelativeLayout, @NonNull WrapRecyclerView ryYouLike,
      @NonNull TextView tvOne, @NonNull TextView tvAddBook, @NonNull TextView tvGoBookcity,
      @NonNull TextView tvMore, @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.image1 = image1;
    this.imgClose = imgClose;
    this.llFalse = llFalse;
    this.llTrue = llTrue;
    this.roundRelativeLayout = roundRelativeLayout;
    this.ryYouLike = ryYouLike;
    this.tvOne = tvOne;
    this.tvAddBook = tvAddBook;
    this.tvGoBookcity = tvGoBookcity;
    this.tvMore = tvMore;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookFinishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookFinishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and calling addView afterwards returns a binding built on the inflated
    // root rather than on parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.book_finish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookFinishLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If ll_true is missing, cl1, img1, img_close and ll_false are found first, id is left at
    // R.id.ll_true, and the throw below reports it; the eight lookups after it never run.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_false;
      LinearLayout llFalse = rootView.findViewById(id);
      if (llFalse == null) {
        break missingId;
      }

      id = R.id.ll_true;
      LinearLayout llTrue = rootView.findViewById(id);
      if (llTrue == null) {
        break missingId;
      }

      id = R.id.rl2;
      // If the view under rl2 is not a RoundRelativeLayout, this assignment throws
      // ClassCastException rather than reaching the missing-ID path.
      RoundRelativeLayout roundRelativeLayout = rootView.findViewById(id);
      if (roundRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ry_you_like;
      WrapRecyclerView ryYouLike = rootView.findViewById(id);
      if (ryYouLike == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_add_book;
      TextView tvAddBook = rootView.findViewById(id);
      if (tvAddBook == null) {
        break missingId;
      }

      id = R.id.tv_go_bookcity;
      TextView tvGoBookcity = rootView.findViewById(id);
      if (tvGoBookcity == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after every
      // child lookup has passed.
      return new BookFinishLayoutBinding((RelativeLayout) rootView, constraintLayout, image1,
          imgClose, llFalse, llTrue, roundRelativeLayout, ryYouLike, tvOne, tvAddBook,
          tvGoBookcity, tvMore, tvShare, tvTitle);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
