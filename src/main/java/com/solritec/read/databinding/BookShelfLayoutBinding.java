/*
 * Holds the views of one inflated book_shelf_layout: a RelativeLayout root with three ImageViews,
 * a LinearLayout and three TextViews. inflate creates the tree from the layout resource and passes
 * it to bind. bind looks up each child by ID and stores it in a final field, so later code reads
 * fields instead of searching the tree. Every field is set in bind and never reassigned, so a
 * built instance always holds all seven children.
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

public final class BookShelfLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView addBookImage;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  private BookShelfLayoutBinding(@NonNull RelativeLayout root, @NonNull ImageView addBookImage,
      @NonNull ImageView background, @NonNull ImageView deleteImage,
      @NonNull LinearLayout bookLayout, @NonNull TextView author, @NonNull TextView title,
      @NonNull TextView title2) {
    this.root = root;
    this.addBookImage = addBookImage;
    this.background = background;
    this.deleteImage = deleteImage;
    this.bookLayout = bookLayout;
    this.author = author;
    this.title = title;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookShelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookShelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When a parent is given, the root still gets
    // that parent's layout params, and the optional addView below does the attaching, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.book_shelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookShelfLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before searching, so when a lookup returns null, the break
    // leaves id naming that child. The lookups run in this order, so if both img_bg and tv_author
    // are absent, the error names img_bg.
    missingId: {
      id = R.id.img_add_book;
      ImageView addBookImage = (ImageView) rootView.findViewById(id);
      if (addBookImage == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.ll_book;
      LinearLayout bookLayout = (LinearLayout) rootView.findViewById(id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView author = (TextView) rootView.findViewById(id);
      if (author == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView title2 = (TextView) rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      // The root is cast rather than checked, so binding a view whose root is not a RelativeLayout
      // fails with a ClassCastException after all seven children were found.
      return new BookShelfLayoutBinding((RelativeLayout) rootView, addBookImage, background,
          deleteImage, bookLayout, author, title, title2);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
