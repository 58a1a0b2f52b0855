/*
 * Binds the book_finish_holder_three_layout layout to typed fields, a RoundedImageView and two
 * text views under a LinearLayout root. It uses the same three IDs and field types as the
 * like-holder binding but inflates its own layout resource. bind resolves the IDs in order and
 * throws a NullPointerException naming the first missing one.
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
import com.aldano.library.widget.roundimg.RoundedImageView;

public final class BookFinishHolderThreeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, after image, tv_content and tv_title have each been found
   * non-null.
   */
  private BookFinishHolderThreeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.image = image;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookFinishHolderThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookFinishHolderThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the binding is built on the inflated root, then attaches by hand;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.book_finish_holder_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookFinishHolderThreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks here with id left at that ID. If image is missing,
    // tv_content and tv_title are never looked up.
    missingId: {
      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root class throws ClassCastException
      // here, after all three lookups have succeeded.
      return new BookFinishHolderThreeLayoutBinding((LinearLayout) rootView, image, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
