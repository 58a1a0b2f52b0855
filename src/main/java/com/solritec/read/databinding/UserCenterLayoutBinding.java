/*
 * Inflates or wraps user_center_layout and holds final references to its ConstraintLayout root and
 * eleven children: a CardView, two ImageViews, three LinearLayouts and five TextViews. Callers get
 * an instance from inflate or bind. inflate creates the tree from the layout and hands it to bind,
 * which resolves each child by id in declared order. The constructor runs only after every lookup
 * succeeds, so no field is null. A missing child ends in a NullPointerException naming its
 * resource id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

public final class UserCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvCy;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtSex;

  @NonNull
  public final TextView txtShare;

  /**
   * Private, so every instance comes from bind with views already checked non-null.
   */
  private UserCenterLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvCy,
      @NonNull ImageView ivHead, @NonNull ImageView ivTopBg, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llUpdate, @NonNull TextView tvHint,
      @NonNull TextView tvName, @NonNull TextView txtHistory, @NonNull TextView txtSex,
      @NonNull TextView txtShare) {
    this.rootView = rootView;
    this.cvCy = cvCy;
    this.ivHead = ivHead;
    this.ivTopBg = ivTopBg;
    this.llFeedback = llFeedback;
    this.llSetting = llSetting;
    this.llUpdate = llUpdate;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.txtHistory = txtHistory;
    this.txtSex = txtSex;
    this.txtShare = txtShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller attaches getRoot()
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, and the addView below does the attaching
    // instead. As a result, bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.user_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCenterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The type of each local fixes what its id must resolve to. For example, a view with id
    // ll_setting that is not a LinearLayout fails with ClassCastException, not with the
    // missing-view error.
    missingId: {
      id = R.id.cv_cy;
      CardView cvCy = rootView.findViewById(id);
      if (cvCy == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = rootView.findViewById(id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = rootView.findViewById(id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.txt_sex;
      TextView txtSex = rootView.findViewById(id);
      if (txtSex == null) {
        break missingId;
      }

      id = R.id.txt_share;
      TextView txtShare = rootView.findViewById(id);
      if (txtShare == null) {
        break missingId;
      }

      return new UserCenterLayoutBinding((ConstraintLayout) rootView, cvCy, ivHead, ivTopBg,
          llFeedback, llSetting, llUpdate, tvHint, tvName, txtHistory, txtSex, txtShare);
    }
    // Runs only after a break, so id holds the failing lookup. For example, it holds tv_name when
    // cv_cy through tv_hint all exist but tv_name does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
