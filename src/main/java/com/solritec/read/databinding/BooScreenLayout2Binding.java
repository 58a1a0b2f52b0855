/*
 * Binds the boo_screen_layout2 layout: a LinearLayout root with one ImageView and four TextViews.
 * bind finds the five views in order and throws a NullPointerException that names the first absent
 * ID. The inflate overloads build the tree and delegate to bind. Its IDs match those used by
 * BooScreenLayoutBinding, but here img_bg is read as a plain ImageView.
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

public final class BooScreenLayout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Any view under img_bg that is an ImageView or a subclass of it satisfies this field. A view of
   * another class throws ClassCastException in bind.
   */
  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView cat;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  private BooScreenLayout2Binding(@NonNull LinearLayout rootView, @NonNull ImageView background,
      @NonNull TextView cat, @NonNull TextView content, @NonNull TextView number,
      @NonNull TextView title) {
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
  public static BooScreenLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null. Otherwise the parent only shapes the
   * LayoutParams the inflater gives the root, and the root stays detached.
   */
  @NonNull
  public static BooScreenLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.boo_screen_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooScreenLayout2Binding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the first missing ID.
    int id;
    missingId: {
      id = R.id.img_bg;
      ImageView background = rootView.findViewById(id);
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

      // The LinearLayout cast runs only after all five lookups pass, so a missing view is reported
      // ahead of a wrong root type.
      return new BooScreenLayout2Binding((LinearLayout) rootView, background, cat, content, number,
          title);
    }
    // Example: if tv_number is absent, id is R.id.tv_number at this point and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
