/*
 * Exposes the views of the dialog_book_type_label_filtering layout as final public fields,
 * including a WrapRecyclerView from a widget library. Callers get an instance from either inflate
 * method, which builds the tree and calls bind, or they call bind directly on a view they already
 * hold. bind checks seven ids one after another and constructs the object only when every lookup
 * returned a view, so no field of a built instance is null.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

/** A view binding object for dialog_book_type_label_filtering.xml. See {@link DialogBookTypeLabelFilteringBinding#inflate(LayoutInflater)}, {@link DialogBookTypeLabelFilteringBinding#inflate(LayoutInflater, ViewGroup, boolean)}, or {@link DialogBookTypeLabelFilteringBinding#bind(View)} to get an instance. */
public final class DialogBookTypeLabelFilteringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final WrapRecyclerView rvLabel;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  private DialogBookTypeLabelFilteringBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView ivClose, @NonNull WrapRecyclerView rvLabel, @NonNull TextView tvClear,
      @NonNull TextView tvEnter, @NonNull TextView tvTitle, @NonNull View vLine1,
      @NonNull View vLine2) {
    this.root = root;
    this.ivClose = ivClose;
    this.rvLabel = rvLabel;
    this.tvClear = tvClear;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBookTypeLabelFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookTypeLabelFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater never attaches; attachment happens only
    // through the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_book_type_label_filtering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookTypeLabelFilteringBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // Each step first stores the id in the outer variable and then looks it up. findViewById also
    // matches rootView itself, so a root carrying one of these ids would satisfy that lookup.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_label;
      WrapRecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_enter;
      TextView tvEnter = rootView.findViewById(id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line_1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line_2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two of the same type, such as the three TextViews or the two line views, would
      // still compile and bind the wrong views.
      return new DialogBookTypeLabelFilteringBinding((ConstraintLayout) rootView, ivClose, rvLabel,
          tvClear, tvEnter, tvTitle, vLine1, vLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
