/*
 * Binds the book_catory_layout layout, which needs a LinearLayout root and a single TextView under
 * tv_sex. bind looks up that one view and throws a NullPointerException that names the ID if it is
 * absent; otherwise it returns the binding. The inflate overloads build the tree and hand it to
 * bind.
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

public final class BookCatoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sex;

  private BookCatoryLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView sex) {
    this.rootView = rootView;
    this.sex = sex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCatoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. The root is then added to it after
   * inflation, not by the inflater.
   */
  @NonNull
  public static BookCatoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.book_catory_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCatoryLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; leaves the block if it is missing.
    int id;
    missingId: {
      id = R.id.tv_sex;
      TextView sex = rootView.findViewById(id);
      if (sex == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a root of another type fails with
      // ClassCastException only once tv_sex has been found.
      return new BookCatoryLayoutBinding((LinearLayout) rootView, sex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
