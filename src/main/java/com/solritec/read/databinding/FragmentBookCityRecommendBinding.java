/*
 * Keeps typed references to fifteen views of the fragment_book_city_recommend layout under a
 * RelativeLayout root, among them a SmartRefreshLayout, three WrapRecyclerViews and three
 * LinearLayouts. The inflate overloads create the layout and delegate to bind, which resolves
 * every ID in turn and throws on the first one missing, so a returned instance has every field
 * set. Callers reach the views through the public fields and show getRoot.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentBookCityRecommendBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout; it is the view passed to bind, not a child found
   * inside it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from cl_un_select_sex_hint; it is a ConstraintLayout even though the root is a
   * RelativeLayout, so each field's type comes from its own element, not from the root's.
   */
  @NonNull
  public final ConstraintLayout clUnSelectSexHint;

  @NonNull
  public final ImageView ivUnSelectSexBoy;

  @NonNull
  public final ImageView ivUnSelectSexGirl;

  @NonNull
  public final LinearLayout llGuessLike;

  @NonNull
  public final LinearLayout llHotTags;

  @NonNull
  public final LinearLayout llRecommendSection;

  @NonNull
  public final WrapRecyclerView rvGuessLike;

  /**
   * Bound from rv_hit_tags; like the other two WrapRecyclerView fields, the element must be that
   * class in the layout or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapRecyclerView rvHitTags;

  @NonNull
  public final WrapRecyclerView rvRecommendSection;

  /**
   * Bound from smart_refresh, an ID the other binding classes here also use; that causes no clash
   * because findViewById only searches this root's tree.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvGuessLikeTitle;

  @NonNull
  public final TextView tvHotTagsTitle;

  @NonNull
  public final TextView tvRecommendSectionRefresh;

  @NonNull
  public final TextView tvRecommendSectionTitle;

  @NonNull
  public final TextView tvUnSelectSexHint;

  /**
   * Private, so instances come only from bind, which has confirmed every argument is non-null
   * before calling it.
   */
  private FragmentBookCityRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clUnSelectSexHint, @NonNull ImageView ivUnSelectSexBoy,
      @NonNull ImageView ivUnSelectSexGirl, @NonNull LinearLayout llGuessLike,
      @NonNull LinearLayout llHotTags, @NonNull LinearLayout llRecommendSection,
      @NonNull WrapRecyclerView rvGuessLike, @NonNull WrapRecyclerView rvHitTags,
      @NonNull WrapRecyclerView rvRecommendSection, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvGuessLikeTitle, @NonNull TextView tvHotTagsTitle,
      @NonNull TextView tvRecommendSectionRefresh, @NonNull TextView tvRecommendSectionTitle,
      @NonNull TextView tvUnSelectSexHint) {
    this.rootView = rootView;
    this.clUnSelectSexHint = clUnSelectSexHint;
    this.ivUnSelectSexBoy = ivUnSelectSexBoy;
    this.ivUnSelectSexGirl = ivUnSelectSexGirl;
    this.llGuessLike = llGuessLike;
    this.llHotTags = llHotTags;
    this.llRecommendSection = llRecommendSection;
    this.rvGuessLike = rvGuessLike;
    this.rvHitTags = rvHitTags;
    this.rvRecommendSection = rvRecommendSection;
    this.smartRefresh = smartRefresh;
    this.tvGuessLikeTitle = tvGuessLikeTitle;
    this.tvHotTagsTitle = tvHotTagsTitle;
    this.tvRecommendSectionRefresh = tvRecommendSectionRefresh;
    this.tvRecommendSectionTitle = tvRecommendSectionTitle;
    this.tvUnSelectSexHint = tvUnSelectSexHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookCityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCityRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, because inflate would otherwise
    // return parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.fragment_book_city_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCityRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in the order of the constructor's parameters; each stores its ID in id
    // first, so after a break the message names the first absent view, e.g. if ll_hot_tags and
    // tv_hot_tags_title are both missing, only ll_hot_tags is reported.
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

      id = R.id.ll_guess_like;
      LinearLayout llGuessLike = rootView.findViewById(id);
      if (llGuessLike == null) {
        break missingId;
      }

      id = R.id.ll_hot_tags;
      LinearLayout llHotTags = rootView.findViewById(id);
      if (llHotTags == null) {
        break missingId;
      }

      id = R.id.ll_recommend_section;
      LinearLayout llRecommendSection = rootView.findViewById(id);
      if (llRecommendSection == null) {
        break missingId;
      }

      id = R.id.rv_guess_like;
      WrapRecyclerView rvGuessLike = rootView.findViewById(id);
      if (rvGuessLike == null) {
        break missingId;
      }

      id = R.id.rv_hit_tags;
      WrapRecyclerView rvHitTags = rootView.findViewById(id);
      if (rvHitTags == null) {
        break missingId;
      }

      id = R.id.rv_recommend_section;
      WrapRecyclerView rvRecommendSection = rootView.findViewById(id);
      if (rvRecommendSection == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_guess_like_title;
      TextView tvGuessLikeTitle = rootView.findViewById(id);
      if (tvGuessLikeTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_tags_title;
      TextView tvHotTagsTitle = rootView.findViewById(id);
      if (tvHotTagsTitle == null) {
        break missingId;
      }

      id = R.id.tv_recommend_section_refresh;
      TextView tvRecommendSectionRefresh = rootView.findViewById(id);
      if (tvRecommendSectionRefresh == null) {
        break missingId;
      }

      id = R.id.tv_recommend_section_title;
      TextView tvRecommendSectionTitle = rootView.findViewById(id);
      if (tvRecommendSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_un_select_sex_hint;
      TextView tvUnSelectSexHint = rootView.findViewById(id);
      if (tvUnSelectSexHint == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the RelativeLayout cast assumes the
      // layout's top element, and a different root type throws ClassCastException here.
      return new FragmentBookCityRecommendBinding((RelativeLayout) rootView, clUnSelectSexHint,
          ivUnSelectSexBoy, ivUnSelectSexGirl, llGuessLike, llHotTags, llRecommendSection,
          rvGuessLike, rvHitTags, rvRecommendSection, smartRefresh, tvGuessLikeTitle,
          tvHotTagsTitle, tvRecommendSectionRefresh, tvRecommendSectionTitle, tvUnSelectSexHint);
    }
    // Only reached via a break; getResourceName yields the package:type/entry form, so the
    // exception text carries the readable ID rather than its integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
