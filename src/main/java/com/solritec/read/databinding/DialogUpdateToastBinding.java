/*
 * Binds the dialog_update_toast layout, a ConstraintLayout with two text views and a plain view,
 * to final fields. The inflate overloads build the tree and pass its root to bind. bind looks up
 * tv_ok, tv_til and view in that order and throws a NullPointerException naming the first one
 * missing; otherwise it wraps all three with the root.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

/** A view binding object for dialog_update_toast.xml. See {@link DialogUpdateToastBinding#inflate(LayoutInflater)}, {@link DialogUpdateToastBinding#inflate(LayoutInflater, ViewGroup, boolean)}, or {@link DialogUpdateToastBinding#bind(View)} to get an instance. */
public final class DialogUpdateToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvOk;

  /**
   * Filled from the id tv_til, not tv_title, so the field name does not match the layout id.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private DialogUpdateToastBinding(@NonNull ConstraintLayout root, @NonNull TextView tvOk,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.root = root;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUpdateToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_update_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      // R.id constants are shared across layouts, so this is the same constant
      // DialogBookHistoryDelBinding uses for tvTil; each lookup still searches only this root's
      // tree.
      id = R.id.tv_til;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Other root types throw ClassCastException only
      // after all three views were found.
      return new DialogUpdateToastBinding((ConstraintLayout) rootView, tvOk, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
