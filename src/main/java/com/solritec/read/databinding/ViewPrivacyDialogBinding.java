/*
 * Inflates or wraps view_privacy_dialog and keeps typed references to its RelativeLayout root and
 * eleven children found by id: two LinearLayouts, seven TextViews, a plain View and a CardView.
 * inflate creates the tree and passes its root to bind. bind resolves each child in declared order
 * and constructs the binding only when all are present. A missing child raises a
 * NullPointerException naming the first absent id, and a root of another class fails the
 * RelativeLayout cast.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

public final class ViewPrivacyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llRoot2;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancel2;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQueding;

  @NonNull
  public final TextView tvQueding2;

  /**
   * Declared as a plain View, so any view class under R.id.v_bom_line2 satisfies bind.
   */
  @NonNull
  public final View vBomLine2;

  /**
   * A CardView found by id below the root. It is a separate field from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final CardView viewRoot;

  /**
   * Private, and bind is its only caller, so all twelve arguments arrive non-null.
   */
  private ViewPrivacyDialogBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull LinearLayout llRoot2, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView tvCancel, @NonNull TextView tvCancel2, @NonNull TextView tvContent,
      @NonNull TextView tvQueding, @NonNull TextView tvQueding2, @NonNull View vBomLine2,
      @NonNull CardView viewRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.llRoot2 = llRoot2;
    this.title = title;
    this.title2 = title2;
    this.tvCancel = tvCancel;
    this.tvCancel2 = tvCancel2;
    this.tvContent = tvContent;
    this.tvQueding = tvQueding;
    this.tvQueding2 = tvQueding2;
    this.vBomLine2 = vBomLine2;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPrivacyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's root. The addView step alone
    // decides attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_privacy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPrivacyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order affects only which error is reported: with both title2 and tv_content missing, the
    // message names title2 because it is looked up first.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = rootView.findViewById(id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.ll_root2;
      LinearLayout llRoot2 = rootView.findViewById(id);
      if (llRoot2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      id = R.id.tv_cancel2;
      TextView tvCancel2 = rootView.findViewById(id);
      if (tvCancel2 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_queding;
      TextView tvQueding = rootView.findViewById(id);
      if (tvQueding == null) {
        break missingId;
      }

      id = R.id.tv_queding2;
      TextView tvQueding2 = rootView.findViewById(id);
      if (tvQueding2 == null) {
        break missingId;
      }

      id = R.id.v_bom_line2;
      View vBomLine2 = rootView.findViewById(id);
      if (vBomLine2 == null) {
        break missingId;
      }

      id = R.id.view_root;
      CardView viewRoot = rootView.findViewById(id);
      if (viewRoot == null) {
        break missingId;
      }

      return new ViewPrivacyDialogBinding((RelativeLayout) rootView, llRoot, llRoot2, title, title2,
          tvCancel, tvCancel2, tvContent, tvQueding, tvQueding2, vBomLine2, viewRoot);
    }
    // getResourceName turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
