/*
 * Inflates or wraps share_layout and exposes its RelativeLayout root plus five child views found
 * by id. Both inflate overloads end in bind, which fetches the children in declared order and
 * constructs the binding only if every one exists. Otherwise it throws a NullPointerException
 * naming the first missing id. bind also requires the passed view to be a RelativeLayout, because
 * it casts it for the root field.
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

public final class ShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgErweima;

  /**
   * Bound from R.id.ll and typed as RelativeLayout, so a view of another class with that id fails
   * the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout ll;

  @NonNull
  public final TextView tvCopyUrl;

  @NonNull
  public final TextView tvSaveErweima;

  private ShareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgErweima, @NonNull RelativeLayout ll, @NonNull TextView tvCopyUrl,
      @NonNull TextView tvSaveErweima) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgErweima = imgErweima;
    this.ll = ll;
    this.tvCopyUrl = tvCopyUrl;
    this.tvSaveErweima = tvSaveErweima;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so LayoutParams come from parent when one is
    // given. The explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run from img_close to tv_save_erweima. If img_erweima and tv_copy_url are both
    // absent, the break happens at img_erweima and the error names it.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_erweima;
      ImageView imgErweima = rootView.findViewById(id);
      if (imgErweima == null) {
        break missingId;
      }

      id = R.id.ll;
      RelativeLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_copy_url;
      TextView tvCopyUrl = rootView.findViewById(id);
      if (tvCopyUrl == null) {
        break missingId;
      }

      id = R.id.tv_save_erweima;
      TextView tvSaveErweima = rootView.findViewById(id);
      if (tvSaveErweima == null) {
        break missingId;
      }

      return new ShareLayoutBinding((RelativeLayout) rootView, imgClose, imgErweima, ll, tvCopyUrl,
          tvSaveErweima);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
