/*
 * Binds one inflated bool_type_layout: a LinearLayout root holding two ImageViews, four
 * WrapRecyclerView lists, a SmartRefreshLayout and a TextView. inflate builds the tree from the
 * resource and passes it to bind. bind resolves all eight children by ID into final fields, or
 * throws for the first one that is absent. The lists and the refresh layout are handed out as the
 * found view objects, with no setup done here, so any configuration is left to code that reads
 * these fields.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BoolTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final WrapRecyclerView screenList;

  @NonNull
  public final WrapRecyclerView sortList;

  @NonNull
  public final WrapRecyclerView statusList;

  @NonNull
  public final WrapRecyclerView communityList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView name;

  private BoolTypeLayoutBinding(@NonNull LinearLayout root, @NonNull ImageView closeImage,
      @NonNull ImageView moreImage, @NonNull WrapRecyclerView screenList,
      @NonNull WrapRecyclerView sortList, @NonNull WrapRecyclerView statusList,
      @NonNull WrapRecyclerView communityList, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView name) {
    this.root = root;
    this.closeImage = closeImage;
    this.moreImage = moreImage;
    this.screenList = screenList;
    this.sortList = sortList;
    this.statusList = statusList;
    this.communityList = communityList;
    this.refreshLayout = refreshLayout;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BoolTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoolTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the root take the parent's layout params. The optional addView
    // then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bool_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoolTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The search order is img_close, iv_more, rey_screen, rey_sort, rey_status, rv_community,
    // smart_refresh, tv_name. Because id is set before each search, the first failure in this
    // order is the one reported; for example, if both rey_sort and tv_name are missing, rey_sort
    // is reported.
    missingId: {
      id = R.id.img_close;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView moreImage = (ImageView) rootView.findViewById(id);
      if (moreImage == null) {
        break missingId;
      }

      id = R.id.rey_screen;
      WrapRecyclerView screenList = (WrapRecyclerView) rootView.findViewById(id);
      if (screenList == null) {
        break missingId;
      }

      id = R.id.rey_sort;
      WrapRecyclerView sortList = (WrapRecyclerView) rootView.findViewById(id);
      if (sortList == null) {
        break missingId;
      }

      id = R.id.rey_status;
      WrapRecyclerView statusList = (WrapRecyclerView) rootView.findViewById(id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.rv_community;
      WrapRecyclerView communityList = (WrapRecyclerView) rootView.findViewById(id);
      if (communityList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // findViewById searches the whole subtree, so smart_refresh and the lists are found however
      // deeply they are nested inside the root.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and the instance built only after all eight children are
      // found, so a partly bound object is never returned.
      return new BoolTypeLayoutBinding((LinearLayout) rootView, closeImage, moreImage, screenList,
          sortList, statusList, communityList, refreshLayout, name);
    }
    // The resource name, of the form package:id/entry, makes the message name the layout child
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
