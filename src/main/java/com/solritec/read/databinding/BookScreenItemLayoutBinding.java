/*
 * Wraps one inflated book_screen_item_layout so callers reach its RelativeLayout root and its
 * tv_cat_name TextView through fields instead of repeated lookups. Either inflate method builds
 * the view tree and hands it to bind, which finds the child once and stores it. bind can also be
 * called directly on a view tree that already exists, as long as that tree came from this layout.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

public final class BookScreenItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView catName;

  private BookScreenItemLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView catName) {
    this.root = root;
    this.catName = catName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookScreenItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookScreenItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it. Attaching is done by
    // hand below, so when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.book_screen_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookScreenItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the search, so if the lookup fails, the break leaves id holding
    // R.id.tv_cat_name for the error message below.
    missingId: {
      id = R.id.tv_cat_name;
      TextView catName = (TextView) rootView.findViewById(id);
      if (catName == null) {
        break missingId;
      }

      return new BookScreenItemLayoutBinding((RelativeLayout) rootView, catName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
