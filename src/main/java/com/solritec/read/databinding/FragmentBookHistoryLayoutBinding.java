/*
 * Keeps typed references to six views of the fragment_book_history_layout layout under a
 * RelativeLayout root: a LinearLayout, a WrapRecyclerView, a SmartRefreshLayout and three
 * TextViews. inflate builds the layout and delegates to bind, which looks each ID up in turn and
 * throws NullPointerException on the first absent one, so any returned instance has all fields
 * set.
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

public final class FragmentBookHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEditor;

  /**
   * Bound from rey_history; findViewById's generic result is assigned straight to
   * WrapRecyclerView, so an element of another class there throws ClassCastException in bind.
   */
  @NonNull
  public final WrapRecyclerView reyHistory;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNull;

  private FragmentBookHistoryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEditor, @NonNull WrapRecyclerView reyHistory,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAllCheck,
      @NonNull TextView tvDelete, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.llEditor = llEditor;
    this.reyHistory = reyHistory;
    this.smartRefresh = smartRefresh;
    this.tvAllCheck = tvAllCheck;
    this.tvDelete = tvDelete;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_history_layout, parent, false);
    // Attaching is done here rather than by the inflater so inflate returns the layout's own root
    // for bind; a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ll_editor, rey_history, smart_refresh, tv_all_check, tv_delete, tv_null; a null
    // stops the block with id on that entry, so if tv_delete is missing, tv_null is never
    // searched.
    missingId: {
      id = R.id.ll_editor;
      LinearLayout llEditor = rootView.findViewById(id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.rey_history;
      WrapRecyclerView reyHistory = rootView.findViewById(id);
      if (reyHistory == null) {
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

      return new FragmentBookHistoryLayoutBinding((RelativeLayout) rootView, llEditor, reyHistory,
          smartRefresh, tvAllCheck, tvDelete, tvNull);
    }
    // Only reached by a break; the message carries the readable resource name of id, not its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
