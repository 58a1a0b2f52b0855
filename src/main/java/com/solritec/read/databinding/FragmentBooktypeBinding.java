/*
 * Binds fragment_booktype, a ConstraintLayout root with an ImageView, two LinearLayouts, a
 * WrapRecyclerView and a ViewPager. Inflation feeds bind, and bind returns a binding only when all
 * five IDs are found under the root. Otherwise it throws a NullPointerException that names the
 * first missing one.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

/**
 * A view binding for the XML layout {@code fragment_booktype}.
 */
public final class FragmentBooktypeBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv_top_bg;

  @NonNull
  public final LinearLayout ll_no_data;

  @NonNull
  public final LinearLayout ll_search;

  @NonNull
  public final WrapRecyclerView rv_community_sex;

  @NonNull
  public final ViewPager viewpager;

  private FragmentBooktypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv_top_bg, @NonNull LinearLayout ll_no_data, @NonNull LinearLayout ll_search,
      @NonNull WrapRecyclerView rv_community_sex, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.iv_top_bg = iv_top_bg;
    this.ll_no_data = ll_no_data;
    this.ll_search = ll_search;
    this.rv_community_sex = rv_community_sex;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooktypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree; no parent means the root's layout params come only from its own
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooktypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from attaching and makes it return the root view;
    // attaching happens below only if requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_booktype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooktypeBinding bind(@NonNull View rootView) {
    int id;
    // The order iv_top_bg, ll_no_data, ll_search, rv_community_sex, viewpager decides which ID is
    // reported. Example: with ll_no_data and viewpager both missing, the second lookup breaks with
    // id equal to R.id.ll_no_data.
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = rootView.findViewById(id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rv_community_sex;
      WrapRecyclerView rvCommunitySex = rootView.findViewById(id);
      if (rvCommunitySex == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all five checks pass; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new FragmentBooktypeBinding((ConstraintLayout) rootView, ivTopBg, llNoData, llSearch, rvCommunitySex, viewpager);
    }
    // Resolves the failing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
