/*
 * Inflates or wraps view_privacy_str_dialog and exposes its RelativeLayout root with five
 * children: a LinearLayout, three TextViews and a plain View. Both inflate paths end in bind,
 * which looks up each child by id and builds the binding only if all exist. Otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class ViewPrivacyStrDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRoot2;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQueding;

  /**
   * Typed as View, so bind accepts any view class at R.id.v_bom_line2.
   */
  @NonNull
  public final View vBomLine2;

  private ViewPrivacyStrDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llRoot2, @NonNull TextView title2, @NonNull TextView tvCancel,
      @NonNull TextView tvQueding, @NonNull View vBomLine2) {
    this.rootView = rootView;
    this.llRoot2 = llRoot2;
    this.title2 = title2;
    this.tvCancel = tvCancel;
    this.tvQueding = tvQueding;
    this.vBomLine2 = vBomLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyStrDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyStrDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the returned view is
    // always the layout root that bind expects. parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.view_privacy_str_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivacyStrDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The five lookups run ll_root2, title2, tv_cancel, tv_queding, v_bom_line2. If tv_cancel and
    // v_bom_line2 are both absent, only tv_cancel is reported.
    missingId: {
      id = R.id.ll_root2;
      LinearLayout llRoot2 = rootView.findViewById(id);
      if (llRoot2 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_queding;
      TextView tvQueding = rootView.findViewById(id);
      if (tvQueding == null) {
        break missingId;
      }

      id = R.id.v_bom_line2;
      View vBomLine2 = rootView.findViewById(id);
      if (vBomLine2 == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a RelativeLayout, or it throws
      // ClassCastException.
      return new ViewPrivacyStrDialogBinding((RelativeLayout) rootView, llRoot2, title2, tvCancel,
          tvQueding, vBomLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
