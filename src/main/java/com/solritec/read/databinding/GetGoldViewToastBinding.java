/*
 * Binds get_gold_view_toast, a RelativeLayout root holding a nested RelativeLayout ic_rot, two
 * ImageViews and a TextView. inflate builds the tree and passes it to bind, which resolves the
 * four IDs in order. It constructs the binding only when every one is found, so the public fields
 * are never null.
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
 * A view binding for the XML layout {@code get_gold_view_toast}.
 */
public final class GetGoldViewToastBinding implements ViewBinding {
  /**
   * The outer layout root, distinct from the nested ic_rot container even though both are
   * RelativeLayouts.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ic_rot;

  @NonNull
  public final ImageView icon_tip;

  @NonNull
  public final TextView toast;

  @NonNull
  public final ImageView toast_ico;

  private GetGoldViewToastBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ic_rot, @NonNull ImageView icon_tip, @NonNull TextView toast,
      @NonNull ImageView toast_ico) {
    this.rootView = rootView;
    this.ic_rot = ic_rot;
    this.icon_tip = icon_tip;
    this.toast = toast;
    this.toast_ico = toast_ico;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GetGoldViewToastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetGoldViewToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root view, not the parent, is returned; attaching is
    // manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.get_gold_view_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GetGoldViewToastBinding bind(@NonNull View rootView) {
    int id;
    // Order is ic_rot, icon_tip, toast, toast_ico. Example: if icon_tip and toast_ico are both
    // absent, the second lookup breaks and id holds R.id.icon_tip, so toast_ico is never searched.
    missingId: {
      id = R.id.ic_rot;
      RelativeLayout icRot = rootView.findViewById(id);
      if (icRot == null) {
        break missingId;
      }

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

      id = R.id.toast_ico;
      ImageView toastIco = rootView.findViewById(id);
      if (toastIco == null) {
        break missingId;
      }

      // Every child is present here; the cast fails with ClassCastException if the root is not a
      // RelativeLayout.
      return new GetGoldViewToastBinding((RelativeLayout) rootView, icRot, iconTip, toast, toastIco);
    }
    // Turns the stored ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
