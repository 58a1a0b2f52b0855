/*
 * Gives typed access to the LinearLayout root of setting_layout and seven views inside it: four
 * RelativeLayouts, an ImageView and two TextViews. Either inflate overload builds the tree and
 * hands it to bind, which looks up each view by id. The binding is built through the private
 * constructor only when all seven exist, and bind also accepts a tree inflated elsewhere.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

public final class SettingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout clearCache;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final TextView txtCache;

  @NonNull
  public final TextView txtVersion;

  /**
   * Four RelativeLayout parameters sit side by side, so this order must match the call in bind
   * exactly; swapping two would compile and point fields at the wrong views.
   */
  private SettingLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout clearCache, @NonNull ImageView imgClose,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlUserAgreement, @NonNull TextView txtCache,
      @NonNull TextView txtVersion) {
    this.rootView = rootView;
    this.clearCache = clearCache;
    this.imgClose = imgClose;
    this.rlAboutUs = rlAboutUs;
    this.rlPrivacy = rlPrivacy;
    this.rlUserAgreement = rlUserAgreement;
    this.txtCache = txtCache;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here since attachToRoot is false; addView attaches the root
    // after inflation when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A break leaves id at the failing lookup, so with clear_cache present and img_close absent,
    // the exception message ends in id/img_close.
    missingId: {
      id = R.id.clear_cache;
      RelativeLayout clearCache = rootView.findViewById(id);
      if (clearCache == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_about_us;
      RelativeLayout rlAboutUs = rootView.findViewById(id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(id);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_user_agreement;
      RelativeLayout rlUserAgreement = rootView.findViewById(id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.txt_cache;
      TextView txtCache = rootView.findViewById(id);
      if (txtCache == null) {
        break missingId;
      }

      id = R.id.txt_version;
      TextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      // Runs only after all seven checks; the cast throws ClassCastException if the root given to
      // bind is not a LinearLayout.
      return new SettingLayoutBinding((LinearLayout) rootView, clearCache, imgClose, rlAboutUs,
          rlPrivacy, rlUserAgreement, txtCache, txtVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
