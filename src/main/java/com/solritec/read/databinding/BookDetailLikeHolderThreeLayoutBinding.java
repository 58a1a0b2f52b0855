/*
 * Binds the book_detail_like_holder_three_layout layout, a LinearLayout root holding a
 * RoundedImageView and two text views. inflate inflates the layout and delegates to bind. bind
 * looks up image, tv_content and tv_title in that order and throws a NullPointerException naming
 * the first one that is absent.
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

public final class BookDetailLikeHolderThreeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under R.id.image is not a RoundedImageView, the assignment in bind throws
   * ClassCastException instead of the NullPointerException used for missing views.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BookDetailLikeHolderThreeLayoutBinding(@NonNull LinearLayout rootView,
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
  public static BookDetailLikeHolderThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookDetailLikeHolderThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView returns a binding built on the inflated root.
    // The parent's layout parameters still apply, and parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.book_detail_like_holder_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookDetailLikeHolderThreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tv_title is absent, image and tv_content are found first, id is left at R.id.tv_title,
    // and the message below names it.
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

      // The cast requires the inflated root to be a LinearLayout.
      return new BookDetailLikeHolderThreeLayoutBinding((LinearLayout) rootView, image, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
