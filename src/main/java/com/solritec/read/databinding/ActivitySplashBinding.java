/*
 * Gives typed access to the four required views of the activity_splash layout, which has a
 * RelativeLayout root. inflate builds the tree and passes it to bind. bind looks the views up in a
 * fixed order and either returns the binding or throws a NullPointerException that names the first
 * ID it could not find.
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

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of another type fails with
   * ClassCastException. That happens only after all four lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adBom;

  @NonNull
  public final TextView adBomText;

  @NonNull
  public final ImageView adIcon;

  @NonNull
  public final RelativeLayout adLayout;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adBom,
      @NonNull TextView adBomText, @NonNull ImageView adIcon, @NonNull RelativeLayout adLayout) {
    this.rootView = rootView;
    this.adBom = adBom;
    this.adBomText = adBomText;
    this.adIcon = adIcon;
    this.adLayout = adLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only for LayoutParams, and the layout root is added to it
   * afterwards. If attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the first missing ID.
    int id;
    missingId: {
      id = R.id.ad_bom;
      ImageView adBom = rootView.findViewById(id);
      if (adBom == null) {
        break missingId;
      }

      id = R.id.ad_bom_text;
      TextView adBomText = rootView.findViewById(id);
      if (adBomText == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView adIcon = rootView.findViewById(id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      // The root cast comes last, so a missing view is reported before a wrong root type.
      return new ActivitySplashBinding((RelativeLayout) rootView, adBom, adBomText, adIcon,
          adLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
