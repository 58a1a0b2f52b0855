/*
 * Binds the activity_main layout: a RelativeLayout root with eight required children, namely a
 * ConstraintLayout, a CardView, two ImageViews, a TabLayout, two TextViews and a
 * NoScrollViewPager. The inflate overloads inflate the layout and hand the root to bind, which
 * looks the children up one after another. It constructs the binding only if all eight are found,
 * and otherwise throws with the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.solritec.read.R;
import com.solritec.read.widget.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgHistory;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView txtChapter;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final NoScrollViewPager vpContent;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clHistory, @NonNull CardView cardView,
      @NonNull ImageView imgClose, @NonNull ImageView imgHistory, @NonNull TabLayout tabLayout,
      @NonNull TextView txtChapter, @NonNull TextView txtTitle,
      @NonNull NoScrollViewPager vpContent) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.cardView = cardView;
    this.imgClose = imgClose;
    this.imgHistory = imgHistory;
    this.tabLayout = tabLayout;
    this.txtChapter = txtChapter;
    this.txtTitle = txtTitle;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachment is done separately below, so the
    // view handed to bind is always the inflated root itself, whether or not it gets attached.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in this fixed order, so when several views are absent the exception reports
    // whichever comes first here, for example cl_history before vp_content.
    missingId: {
      id = R.id.cl_history;
      ConstraintLayout clHistory = rootView.findViewById(id);
      if (clHistory == null) {
        break missingId;
      }

      // Field names do not always match IDs: cardView comes from R.id.cv and tabLayout from
      // R.id.tab, so search the layout by those IDs.
      id = R.id.cv;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_history;
      ImageView imgHistory = rootView.findViewById(id);
      if (imgHistory == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.txt_chapter;
      TextView txtChapter = rootView.findViewById(id);
      if (txtChapter == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.vp_content;
      // findViewById is generic and casts on assignment, so a view with ID vp_content that is not
      // a NoScrollViewPager throws ClassCastException here rather than reaching the missing-ID
      // error.
      NoScrollViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The RelativeLayout cast holds only if the layout's root element is a RelativeLayout.
      return new ActivityMainBinding((RelativeLayout) rootView, clHistory, cardView, imgClose,
          imgHistory, tabLayout, txtChapter, txtTitle, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
