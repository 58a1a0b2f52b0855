/*
 * Has the same shape as BooScreenLayout2Binding, but for boo_screen_layout, and requires img_bg to
 * be a RoundImageView. bind checks the five IDs in a fixed order and throws a NullPointerException
 * that names the first missing one. It casts the root to LinearLayout only after all five are
 * found.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.solritec.read.view.RoundImageView;

public final class BooScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under img_bg must be a RoundImageView or a subclass of it. Any other class throws
   * ClassCastException in bind instead of the missing-view exception.
   */
  @NonNull
  public final RoundImageView background;

  @NonNull
  public final TextView cat;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  /**
   * Private, and bind is its only caller. bind passes only views it has already checked against
   * null.
   */
  private BooScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView background, @NonNull TextView cat, @NonNull TextView content,
      @NonNull TextView number, @NonNull TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.cat = cat;
    this.content = content;
    this.number = number;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only to build LayoutParams. The root is attached by hand when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static BooScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boo_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooScreenLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the first missing ID.
    int id;
    missingId: {
      id = R.id.img_bg;
      RoundImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView cat = rootView.findViewById(id);
      if (cat == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BooScreenLayoutBinding((LinearLayout) rootView, background, cat, content, number,
          title);
    }
    // Because id is reassigned before each lookup, a break at tv_cat leaves R.id.tv_cat here, not
    // img_bg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
