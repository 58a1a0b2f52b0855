/*
 * Ties the views of the history_layout resource to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id. bind then either builds the
 * holder or throws, naming the first id it could not find. The root is held as a RelativeLayout
 * and returned by getRoot, while the eight child fields are public and final, so they are fixed
 * once bind succeeds. Callers can also skip inflation and call bind on a tree they already have,
 * as long as its root is a RelativeLayout that holds every listed id.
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
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout llEditor;

  @NonNull
  public final WrapRecyclerView rvCommunity;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvAllCheck;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView txtEditor;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument against
   * null.
   */
  private HistoryLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout llEditor, @NonNull WrapRecyclerView rvCommunity,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvAllCheck,
      @NonNull TextView tvDelete, @NonNull TextView tvNull, @NonNull TextView txtEditor) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.llEditor = llEditor;
    this.rvCommunity = rvCommunity;
    this.smartRefresh = smartRefresh;
    this.tvAllCheck = tvAllCheck;
    this.tvDelete = tvDelete;
    this.tvNull = tvNull;
    this.txtEditor = txtEditor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. Passing false keeps the
    // return value the root itself rather than the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.history_layout, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookups below run in order and leave the block at the first null, so only the first
    // missing view is reported. For example, if img_close is found but ll_editor is not, id stays
    // at R.id.ll_editor and the other six lookups never run.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll_editor;
      LinearLayout llEditor = rootView.findViewById(id);
      if (llEditor == null) {
        break missingId;
      }

      id = R.id.rv_community;
      WrapRecyclerView rvCommunity = rootView.findViewById(id);
      if (rvCommunity == null) {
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

      id = R.id.txt_editor;
      TextView txtEditor = rootView.findViewById(id);
      if (txtEditor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a RelativeLayout, even when
      // every child id was found.
      return new HistoryLayoutBinding((RelativeLayout) rootView, imgClose, llEditor, rvCommunity,
          smartRefresh, tvAllCheck, tvDelete, tvNull, txtEditor);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message points at
    // the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
