/*
 * Keeps typed references to the twenty views of the fragment_book_city_sex layout under a
 * RelativeLayout root: four LinearLayouts, five WrapRecyclerViews, a SmartRefreshLayout and ten
 * TextViews. inflate creates the layout and passes its root to bind, which resolves each ID in
 * constructor-parameter order and either returns an instance with every field set or throws
 * NullPointerException naming the first absent ID. Callers read the public fields and attach or
 * display getRoot.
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

public final class FragmentBookCitySexBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to RelativeLayout; kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set from ll_category_selection; every public field is final and non-null once constructed,
   * since bind never calls the constructor with a missing view.
   */
  @NonNull
  public final LinearLayout llCategorySelection;

  @NonNull
  public final LinearLayout llFinalOptimization;

  @NonNull
  public final LinearLayout llGuessLike;

  @NonNull
  public final LinearLayout llHotSerial;

  /**
   * rvContentCategorySelection and rvLabelCategorySelection come from two separate IDs,
   * rv_content_category_selection and rv_label_category_selection, so each needs its own element
   * in the layout.
   */
  @NonNull
  public final WrapRecyclerView rvContentCategorySelection;

  @NonNull
  public final WrapRecyclerView rvFinalOptimization;

  @NonNull
  public final WrapRecyclerView rvGuessLike;

  @NonNull
  public final WrapRecyclerView rvHotSerial;

  @NonNull
  public final WrapRecyclerView rvLabelCategorySelection;

  /**
   * Bound from smart_refresh, the same ID the recommend and history bindings use; lookups are
   * limited to this root's tree, so the shared ID does not clash.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Bound from tv_guess_like_title; unlike the other three sections, guess_like has no more or
   * refresh TextView bound here.
   */
  @NonNull
  public final TextView tvGuessLikeTitle;

  @NonNull
  public final TextView tvMoreCategorySelection;

  @NonNull
  public final TextView tvMoreFinalOptimization;

  @NonNull
  public final TextView tvMoreHotSerial;

  @NonNull
  public final TextView tvRefreshCategorySelection;

  @NonNull
  public final TextView tvRefreshFinalOptimization;

  @NonNull
  public final TextView tvRefreshHotSerial;

  @NonNull
  public final TextView tvTitleCategorySelection;

  @NonNull
  public final TextView tvTitleFinalOptimization;

  @NonNull
  public final TextView tvTitleHotSerial;

  /**
   * Private, so bind is the only way to build one; its twenty parameters follow the same order as
   * the lookups, and a swapped argument of the same type would compile but bind the wrong view.
   */
  private FragmentBookCitySexBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCategorySelection, @NonNull LinearLayout llFinalOptimization,
      @NonNull LinearLayout llGuessLike, @NonNull LinearLayout llHotSerial,
      @NonNull WrapRecyclerView rvContentCategorySelection,
      @NonNull WrapRecyclerView rvFinalOptimization, @NonNull WrapRecyclerView rvGuessLike,
      @NonNull WrapRecyclerView rvHotSerial,
      @NonNull WrapRecyclerView rvLabelCategorySelection, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView tvGuessLikeTitle, @NonNull TextView tvMoreCategorySelection,
      @NonNull TextView tvMoreFinalOptimization, @NonNull TextView tvMoreHotSerial,
      @NonNull TextView tvRefreshCategorySelection, @NonNull TextView tvRefreshFinalOptimization,
      @NonNull TextView tvRefreshHotSerial, @NonNull TextView tvTitleCategorySelection,
      @NonNull TextView tvTitleFinalOptimization, @NonNull TextView tvTitleHotSerial) {
    this.rootView = rootView;
    this.llCategorySelection = llCategorySelection;
    this.llFinalOptimization = llFinalOptimization;
    this.llGuessLike = llGuessLike;
    this.llHotSerial = llHotSerial;
    this.rvContentCategorySelection = rvContentCategorySelection;
    this.rvFinalOptimization = rvFinalOptimization;
    this.rvGuessLike = rvGuessLike;
    this.rvHotSerial = rvHotSerial;
    this.rvLabelCategorySelection = rvLabelCategorySelection;
    this.smartRefresh = smartRefresh;
    this.tvGuessLikeTitle = tvGuessLikeTitle;
    this.tvMoreCategorySelection = tvMoreCategorySelection;
    this.tvMoreFinalOptimization = tvMoreFinalOptimization;
    this.tvMoreHotSerial = tvMoreHotSerial;
    this.tvRefreshCategorySelection = tvRefreshCategorySelection;
    this.tvRefreshFinalOptimization = tvRefreshFinalOptimization;
    this.tvRefreshHotSerial = tvRefreshHotSerial;
    this.tvTitleCategorySelection = tvTitleCategorySelection;
    this.tvTitleFinalOptimization = tvTitleFinalOptimization;
    this.tvTitleHotSerial = tvTitleHotSerial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookCitySexBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCitySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent yet
    // return the root itself; with true it would return parent, and bind would search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_book_city_sex, parent, false);
    if (attachToParent) {
      // Manual attach after inflating; parent must be non-null here because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCitySexBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so when a lookup returns null the break leaves id on that
    // view; e.g. with rv_hot_serial missing, the later lookups such as smart_refresh are never
    // made and the message names rv_hot_serial.
    missingId: {
      id = R.id.ll_category_selection;
      LinearLayout llCategorySelection = rootView.findViewById(id);
      if (llCategorySelection == null) {
        break missingId;
      }

      id = R.id.ll_final_optimization;
      LinearLayout llFinalOptimization = rootView.findViewById(id);
      if (llFinalOptimization == null) {
        break missingId;
      }

      id = R.id.ll_guess_like;
      LinearLayout llGuessLike = rootView.findViewById(id);
      if (llGuessLike == null) {
        break missingId;
      }

      id = R.id.ll_hot_serial;
      LinearLayout llHotSerial = rootView.findViewById(id);
      if (llHotSerial == null) {
        break missingId;
      }

      id = R.id.rv_content_category_selection;
      WrapRecyclerView rvContentCategorySelection = rootView.findViewById(id);
      if (rvContentCategorySelection == null) {
        break missingId;
      }

      id = R.id.rv_final_optimization;
      WrapRecyclerView rvFinalOptimization = rootView.findViewById(id);
      if (rvFinalOptimization == null) {
        break missingId;
      }

      id = R.id.rv_guess_like;
      WrapRecyclerView rvGuessLike = rootView.findViewById(id);
      if (rvGuessLike == null) {
        break missingId;
      }

      id = R.id.rv_hot_serial;
      WrapRecyclerView rvHotSerial = rootView.findViewById(id);
      if (rvHotSerial == null) {
        break missingId;
      }

      id = R.id.rv_label_category_selection;
      WrapRecyclerView rvLabelCategorySelection = rootView.findViewById(id);
      if (rvLabelCategorySelection == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so the view may be nested at any depth
      // inside the layout.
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

      id = R.id.tv_more_category_selection;
      TextView tvMoreCategorySelection = rootView.findViewById(id);
      if (tvMoreCategorySelection == null) {
        break missingId;
      }

      id = R.id.tv_more_final_optimization;
      TextView tvMoreFinalOptimization = rootView.findViewById(id);
      if (tvMoreFinalOptimization == null) {
        break missingId;
      }

      id = R.id.tv_more_hot_serial;
      TextView tvMoreHotSerial = rootView.findViewById(id);
      if (tvMoreHotSerial == null) {
        break missingId;
      }

      id = R.id.tv_refresh_category_selection;
      TextView tvRefreshCategorySelection = rootView.findViewById(id);
      if (tvRefreshCategorySelection == null) {
        break missingId;
      }

      id = R.id.tv_refresh_final_optimization;
      TextView tvRefreshFinalOptimization = rootView.findViewById(id);
      if (tvRefreshFinalOptimization == null) {
        break missingId;
      }

      id = R.id.tv_refresh_hot_serial;
      TextView tvRefreshHotSerial = rootView.findViewById(id);
      if (tvRefreshHotSerial == null) {
        break missingId;
      }

      id = R.id.tv_title_category_selection;
      TextView tvTitleCategorySelection = rootView.findViewById(id);
      if (tvTitleCategorySelection == null) {
        break missingId;
      }

      id = R.id.tv_title_final_optimization;
      TextView tvTitleFinalOptimization = rootView.findViewById(id);
      if (tvTitleFinalOptimization == null) {
        break missingId;
      }

      id = R.id.tv_title_hot_serial;
      TextView tvTitleHotSerial = rootView.findViewById(id);
      if (tvTitleHotSerial == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded; a top element other than RelativeLayout
      // makes this cast throw ClassCastException instead of the missing-view error.
      return new FragmentBookCitySexBinding((RelativeLayout) rootView, llCategorySelection,
          llFinalOptimization, llGuessLike, llHotSerial, rvContentCategorySelection,
          rvFinalOptimization, rvGuessLike, rvHotSerial, rvLabelCategorySelection, smartRefresh,
          tvGuessLikeTitle, tvMoreCategorySelection, tvMoreFinalOptimization, tvMoreHotSerial,
          tvRefreshCategorySelection, tvRefreshFinalOptimization, tvRefreshHotSerial,
          tvTitleCategorySelection, tvTitleFinalOptimization, tvTitleHotSerial);
    }
    // getResourceName maps the integer ID to its package:type/entry name so the exception states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
