/*
 * Inflates or wraps view_screen_dialog and holds its RelativeLayout root plus three children: an
 * ImageView, a LinearLayout and a WrapRecyclerView. inflate passes the new tree to bind, which
 * resolves the three ids in order. If one is not found, bind throws a NullPointerException naming
 * the first missing id.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class ViewScreenDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * A view of another class under R.id.rl_download fails the LinearLayout assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlDownload;

  @NonNull
  public final WrapRecyclerView screenRey;

  private ViewScreenDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgClose,
      @NonNull LinearLayout rlDownload, @NonNull WrapRecyclerView screenRey) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.rlDownload = rlDownload;
    this.screenRey = screenRey;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for LayoutParams. Attachment happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScreenDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If img_close exists but both rl_download and screen_rey are missing, the break at
    // rl_download reports that id.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.rl_download;
      LinearLayout rlDownload = rootView.findViewById(id);
      if (rlDownload == null) {
        break missingId;
      }

      id = R.id.screen_rey;
      WrapRecyclerView screenRey = rootView.findViewById(id);
      if (screenRey == null) {
        break missingId;
      }

      return new ViewScreenDialogBinding((RelativeLayout) rootView, imgClose, rlDownload, screenRey);
    }
    // Reached only through a break, so id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
