/*
 * Keeps typed references to the five required views of the fragment_book_city layout, whose root
 * is a ConstraintLayout. inflate creates the layout and hands its root to bind; bind searches the
 * root's tree by ID in a fixed order and either returns a fully populated instance or throws
 * NullPointerException naming the first ID not found. Callers then use the public fields and
 * getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class FragmentBookCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Typed as the library's WrapRecyclerView, so the view found under rv_community_sex must be that
   * class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final WrapRecyclerView rvCommunitySex;

  @NonNull
  public final TextView searchHint;

  @NonNull
  public final ViewPager viewPage;

  private FragmentBookCityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llSearch, @NonNull WrapRecyclerView rvCommunitySex,
      @NonNull TextView searchHint, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.llSearch = llSearch;
    this.rvCommunitySex = rvCommunitySex;
    this.searchHint = searchHint;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left unattached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_book_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order iv_top_bg, ll_search, rv_community_sex, search_hint, viewPage; a
    // null ends the block early with id still holding the failing ID.
    missingId: {
      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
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

      id = R.id.search_hint;
      TextView searchHint = rootView.findViewById(id);
      if (searchHint == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast assumes the layout's top element is
      // a ConstraintLayout.
      return new FragmentBookCityBinding((ConstraintLayout) rootView, ivTopBg, llSearch,
          rvCommunitySex, searchHint, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
