/*
 * Inflates or wraps the about_layout view tree and resolves its six required child views by ID
 * into final fields next to the LinearLayout root. Both inflate overloads end in bind, which
 * returns an instance only after every lookup succeeds and otherwise throws; because the
 * constructor is private, a binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

public final class AboutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutImei;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAboutCenter;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View vTitle;

  private AboutLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutImei,
      @NonNull ImageView ibBack, @NonNull ImageView ivLogo, @NonNull TextView tvAboutCenter,
      @NonNull TextView tvVersion, @NonNull View vTitle) {
    this.rootView = rootView;
    this.aboutImei = aboutImei;
    this.ibBack = ibBack;
    this.ivLogo = ivLogo;
    this.tvAboutCenter = tvAboutCenter;
    this.tvVersion = tvVersion;
    this.vTitle = vTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet parent is still passed so the root gets
    // layout parameters from it; attaching is then done by hand, which throws a
    // NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.about_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id still
    // holds the ID of the first absent view and later views are not searched.
    missingId: {
      id = R.id.about_imei;
      TextView aboutImei = rootView.findViewById(id);
      if (aboutImei == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_about_center;
      TextView tvAboutCenter = rootView.findViewById(id);
      if (tvAboutCenter == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = rootView.findViewById(id);
      if (vTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new AboutLayoutBinding((LinearLayout) rootView, aboutImei, ibBack, ivLogo,
          tvAboutCenter, tvVersion, vTitle);
    }
    // Resolves the ID to its resource name, in package:id/name form, so the message names the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
