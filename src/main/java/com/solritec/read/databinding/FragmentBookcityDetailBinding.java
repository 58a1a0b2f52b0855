/*
 * Holds typed references to the root RelativeLayout of fragment_bookcity_detail and to six views
 * inside it. Either inflate overload builds the view tree and hands it to bind, which finds each
 * child by ID and calls the private constructor only once all six are found. A binding therefore
 * never holds a null view.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * A view binding for the XML layout {@code fragment_bookcity_detail}.
 */
public final class FragmentBookcityDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl_un_select_sex_hint;

  @NonNull
  public final ImageView iv_un_select_sex_boy;

  @NonNull
  public final ImageView iv_un_select_sex_girl;

  @NonNull
  public final WrapRecyclerView rv_community;

  @NonNull
  public final SmartRefreshLayout smart_refresh;

  @NonNull
  public final TextView tv_un_select_sex_hint;

  private FragmentBookcityDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl_un_select_sex_hint, @NonNull ImageView iv_un_select_sex_boy,
      @NonNull ImageView iv_un_select_sex_girl, @NonNull WrapRecyclerView rv_community,
      @NonNull SmartRefreshLayout smart_refresh, @NonNull TextView tv_un_select_sex_hint) {
    this.rootView = rootView;
    this.cl_un_select_sex_hint = cl_un_select_sex_hint;
    this.iv_un_select_sex_boy = iv_un_select_sex_boy;
    this.iv_un_select_sex_girl = iv_un_select_sex_girl;
    this.rv_community = rv_community;
    this.smart_refresh = smart_refresh;
    this.tv_un_select_sex_hint = tv_un_select_sex_hint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookcityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container, and
    // the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookcityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root itself; the
    // parent only supplies layout params. Attaching happens by hand below, so attachToParent true
    // with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_bookcity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookcityDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id holding the first view
    // not found, in field order. Example: if only smart_refresh is absent, the first four lookups
    // succeed, the fifth breaks with id equal to R.id.smart_refresh, and the thrown message ends
    // with that ID's resource name.
    missingId: {
      id = R.id.cl_un_select_sex_hint;
      ConstraintLayout clUnSelectSexHint = rootView.findViewById(id);
      if (clUnSelectSexHint == null) {
        break missingId;
      }

      id = R.id.iv_un_select_sex_boy;
      ImageView ivUnSelectSexBoy = rootView.findViewById(id);
      if (ivUnSelectSexBoy == null) {
        break missingId;
      }

      id = R.id.iv_un_select_sex_girl;
      ImageView ivUnSelectSexGirl = rootView.findViewById(id);
      if (ivUnSelectSexGirl == null) {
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

      id = R.id.tv_un_select_sex_hint;
      TextView tvUnSelectSexHint = rootView.findViewById(id);
      if (tvUnSelectSexHint == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentBookcityDetailBinding((RelativeLayout) rootView, clUnSelectSexHint,
          ivUnSelectSexBoy, ivUnSelectSexGirl, rvCommunity, smartRefresh, tvUnSelectSexHint);
    }
    // Reached only through a break; getResourceName turns the numeric ID into the readable
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
