/*
 * Binds one inflated bookt_history_layout: a LinearLayout root with a RoundedImageView, an
 * ImageView and four TextViews. The inflate methods create the tree and call bind. bind resolves
 * img_bg, img_delete, tv_content, tv_time, tv_title and txt_add_book in that order into final
 * fields. Callers then reach each child through its field, and nothing is looked up again after
 * bind.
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
import com.aldano.library.widget.roundimg.RoundedImageView;

public final class BooktHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView background;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView addBook;

  private BooktHistoryLayoutBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView background, @NonNull ImageView deleteImage,
      @NonNull TextView content, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView addBook) {
    this.root = root;
    this.background = background;
    this.deleteImage = deleteImage;
    this.content = content;
    this.time = time;
    this.title = title;
    this.addBook = addBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BooktHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooktHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so attaching happens only through the addView call
    // below. When a parent is given, the root still gets that parent's layout params.
    View root = inflater.inflate(R.layout.bookt_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooktHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, which lets the code after the block report the child
    // that was missing. If only txt_add_book is absent, five lookups succeed and the message names
    // txt_add_book.
    missingId: {
      id = R.id.img_bg;
      // img_bg must be a RoundedImageView here, while img_delete below may be any ImageView. A
      // mismatched type throws a ClassCastException rather than the missing-view error.
      RoundedImageView background = (RoundedImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView deleteImage = (ImageView) rootView.findViewById(id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txt_add_book;
      TextView addBook = (TextView) rootView.findViewById(id);
      if (addBook == null) {
        break missingId;
      }

      return new BooktHistoryLayoutBinding((LinearLayout) rootView, background, deleteImage,
          content, time, title, addBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
