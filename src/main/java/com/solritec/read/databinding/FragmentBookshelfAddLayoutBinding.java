/*
 * Binds fragment_bookshelf_add_layout, a RelativeLayout root with eight required children: a
 * SmartRefreshLayout, a WrapRecyclerView, two LinearLayouts and four TextViews. Construction goes
 * inflate, then bind, then the private constructor, and bind rejects the tree as soon as one ID
 * cannot be found. Callers get the views as public final fields and the root through getRoot.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the XML layout {@code fragment_bookshelf_add_layout}.
 */
public final class FragmentBookshelfAddLayoutBinding implements ViewBinding {
  /**
   * Private so the root is exposed only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView, so the view with this ID in the layout must be a TextView or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final TextView img_go_book_city;

  @NonNull
  public final LinearLayout ll_editor;

  @NonNull
  public final LinearLayout ll_none_data_view;

  @NonNull
  public final WrapRecyclerView rey_shelf;

  @NonNull
  public final SmartRefreshLayout smart_refresh;

  @NonNull
  public final TextView tv_all_check;

  @NonNull
  public final TextView tv_delete;

  @NonNull
  public final TextView tv_null;

  private FragmentBookshelfAddLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView img_go_book_city, @NonNull LinearLayout ll_editor,
      @NonNull LinearLayout ll_none_data_view, @NonNull WrapRecyclerView rey_shelf,
      @NonNull SmartRefreshLayout smart_refresh, @NonNull TextView tv_all_check,
      @NonNull TextView tv_delete, @NonNull TextView tv_null) {
    this.rootView = rootView;
    this.img_go_book_city = img_go_book_city;
    this.ll_editor = ll_editor;
    this.ll_none_data_view = ll_none_data_view;
    this.rey_shelf = rey_shelf;
    this.smart_refresh = smart_refresh;
    this.tv_all_check = tv_all_check;
    this.tv_delete = tv_delete;
    this.tv_null = tv_null;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is returned unattached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the root view rather than the parent;
    // attaching is then done manually, and only when requested.
    View root = inflater.inflate(R.layout.fragment_bookshelf_add_layout, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent there raises NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfAddLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one labelled block; every failure jumps to the same error path below,
    // and id decides what is reported. Example: if tv_delete and tv_null are both absent, the
    // seventh lookup breaks first, so the message names tv_delete and tv_null is never searched.
    missingId: {
      id = R.id.img_go_book_city;
      TextView imgGoBookCity = rootView.findViewById(id);
      if (imgGoBookCity == null) {
        break missingId;
      }

      id = R.id.ll_editor;
      LinearLayout llEditor = rootView.findViewById(id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.ll_none_data_view;
      LinearLayout llNoneDataView = rootView.findViewById(id);
      if (llNoneDataView == null) {
        break missingId;
      }

      id = R.id.rey_shelf;
      WrapRecyclerView reyShelf = rootView.findViewById(id);
      if (reyShelf == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_all_check;
      TextView tvAllCheck = rootView.findViewById(id);
      if (tvAllCheck == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = rootView.findViewById(id);
      if (tvNull == null) {
        break missingId;
      }

      // All eight views are known to be non-null here; the RelativeLayout cast fails with
      // ClassCastException if the layout root has another type.
      return new FragmentBookshelfAddLayoutBinding((RelativeLayout) rootView, imgGoBookCity,
          llEditor, llNoneDataView, reyShelf, smartRefresh, tvAllCheck, tvDelete, tvNull);
    }
    // id still holds the failing lookup's ID; getResourceName turns it into text such as
    // package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
