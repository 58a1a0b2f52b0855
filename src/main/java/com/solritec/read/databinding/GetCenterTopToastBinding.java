/*
 * Binds get_center_top_toast, a RelativeLayout root holding an ImageView icon_tip and a TextView
 * toast. inflate builds the tree and bind resolves both IDs, then constructs the binding, or
 * throws a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

/**
 * A view binding for the XML layout {@code get_center_top_toast}.
 */
public final class GetCenterTopToastBinding implements ViewBinding {
  /**
   * Returned by getRoot; attach it or hand it to whichever container displays it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon_tip;

  @NonNull
  public final TextView toast;

  private GetCenterTopToastBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon_tip,
      @NonNull TextView toast) {
    this.rootView = rootView;
    this.icon_tip = icon_tip;
    this.toast = toast;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetCenterTopToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetCenterTopToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; addView runs only when
    // attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.get_center_top_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetCenterTopToastBinding bind(@NonNull View rootView) {
    int id;
    // icon_tip is checked before toast, so when both are missing the message names icon_tip.
    missingId: {
      id = R.id.icon_tip;
      ImageView iconTip = rootView.findViewById(id);
      if (iconTip == null) {
        break missingId;
      }

      id = R.id.toast;
      TextView toast = rootView.findViewById(id);
      if (toast == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new GetCenterTopToastBinding((RelativeLayout) rootView, iconTip, toast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
