/*
 * Gives typed access to the root and ten child views of the list_video_item layout. Either inflate
 * overload builds the view tree and passes it to bind, which looks up each child by id and hands
 * them to the private constructor. bind can also wrap a tree that was inflated elsewhere. An
 * instance exists only when every lookup succeeds, so each public field is non-null for the life
 * of the binding.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

public final class ListVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ad;

  @NonNull
  public final Button adBtn;

  @NonNull
  public final RelativeLayout headerShadow;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final NativeAdContainer nativeAdContainer;

  @NonNull
  public final FrameLayout rlAdVideo;

  @NonNull
  public final RelativeLayout rlGrp;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ListVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView ad,
      @NonNull Button adBtn, @NonNull RelativeLayout headerShadow, @NonNull ImageView ivAd,
      @NonNull ImageView ivLogo, @NonNull NativeAdContainer nativeAdContainer,
      @NonNull FrameLayout rlAdVideo, @NonNull RelativeLayout rlGrp, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ad = ad;
    this.adBtn = adBtn;
    this.headerShadow = headerShadow;
    this.ivAd = ivAd;
    this.ivLogo = ivLogo;
    this.nativeAdContainer = nativeAdContainer;
    this.rlAdVideo = rlAdVideo;
    this.rlGrp = rlGrp;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params that
    // suit parent without adding it; the addView below then attaches the root with those params.
    View root = inflater.inflate(R.layout.list_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The return at the end of this labeled block runs only if all ten lookups succeed; any break
    // jumps past it with id still holding the id that was not found.
    missingId: {
      id = R.id.ad;
      TextView ad = rootView.findViewById(id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.ad_btn;
      Button adBtn = rootView.findViewById(id);
      if (adBtn == null) {
        break missingId;
      }

      id = R.id.header_shadow;
      RelativeLayout headerShadow = rootView.findViewById(id);
      if (headerShadow == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = rootView.findViewById(id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.native_ad_container;
      NativeAdContainer nativeAdContainer = rootView.findViewById(id);
      if (nativeAdContainer == null) {
        break missingId;
      }

      id = R.id.rl_Ad_video;
      FrameLayout rlAdVideo = rootView.findViewById(id);
      if (rlAdVideo == null) {
        break missingId;
      }

      id = R.id.rl_grp;
      RelativeLayout rlGrp = rootView.findViewById(id);
      if (rlGrp == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a RelativeLayout, just as a
      // child of the wrong type fails at its own assignment above.
      return new ListVideoItemBinding((RelativeLayout) rootView, ad, adBtn, headerShadow, ivAd,
          ivLogo, nativeAdContainer, rlAdVideo, rlGrp, tvDesc, tvTitle);
    }
    // For example, if ad is found but ad_btn is not, id stays at the ad_btn id, and
    // getResourceName yields a name ending in id/ad_btn, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
