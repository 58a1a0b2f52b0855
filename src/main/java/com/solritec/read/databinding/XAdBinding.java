/*
 * Inflates or wraps the x_ad layout and exposes its RelativeLayout root together with the
 * ImageView ivX and the RelativeLayout rlAdroot, each found by id. Both inflate overloads end in
 * bind, which checks iv_x before rl_adroot and throws a NullPointerException naming the first
 * missing id.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

public final class XAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivX;

  /**
   * Found by R.id.rl_adroot. findViewById also checks rootView itself, so this is the root if the
   * root carries that id.
   */
  @NonNull
  public final RelativeLayout rlAdroot;

  private XAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivX,
      @NonNull RelativeLayout rlAdroot) {
    this.rootView = rootView;
    this.ivX = ivX;
    this.rlAdroot = rlAdroot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. addView below attaches it and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.x_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_x;
      ImageView ivX = rootView.findViewById(id);
      if (ivX == null) {
        break missingId;
      }

      id = R.id.rl_adroot;
      RelativeLayout rlAdroot = rootView.findViewById(id);
      if (rlAdroot == null) {
        break missingId;
      }

      return new XAdBinding((RelativeLayout) rootView, ivX, rlAdroot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
