/*
 * Binds fragment_bookcity_old, whose root is a ConstraintLayout holding an image, a search row, a
 * recycler list, a hint text and a ViewPager. inflate creates the tree and passes it to bind,
 * which checks all five IDs before building the object. Every public field is final, set once in
 * the constructor, and non-null.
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

/**
 * A view binding for the XML layout {@code fragment_bookcity_old}.
 */
public final class FragmentBookcityOldBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return the concrete root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv_top_bg;

  @NonNull
  public final LinearLayout ll_search;

  @NonNull
  public final WrapRecyclerView rv_community_sex;

  @NonNull
  public final TextView search_hint;

  @NonNull
  public final ViewPager viewPage;

  private FragmentBookcityOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iv_top_bg, @NonNull LinearLayout ll_search,
      @NonNull WrapRecyclerView rv_community_sex, @NonNull TextView search_hint,
      @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.iv_top_bg = iv_top_bg;
    this.ll_search = ll_search;
    this.rv_community_sex = rv_community_sex;
    this.search_hint = search_hint;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookcityOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent; the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookcityOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; when attachToParent is true it is added
    // to parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_bookcity_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookcityOldBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null ends the block with id still set to that
    // view's ID. Example: with both search_hint and viewPage missing, the break happens at
    // search_hint, so only that name appears in the exception.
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentBookcityOldBinding((ConstraintLayout) rootView, ivTopBg, llSearch,
          rvCommunitySex, searchHint, viewPage);
    }
    // Converts the ID kept in id into its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
