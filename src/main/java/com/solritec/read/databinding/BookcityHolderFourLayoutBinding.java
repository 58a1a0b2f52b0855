/*
 * Binds one inflated bookcity_holder_four_layout: a LinearLayout root holding a RoundedImageView
 * and two TextViews. inflate builds the tree and passes it to bind, which finds image, tv_content
 * and tv_title in that order. bind fails fast with the first missing ID, so an instance never has
 * a null child.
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

public final class BookcityHolderFourLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private BookcityHolderFourLayoutBinding(@NonNull LinearLayout root,
      @NonNull RoundedImageView image, @NonNull TextView content, @NonNull TextView title) {
    this.root = root;
    this.image = image;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookcityHolderFourLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcityHolderFourLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while giving false lets the root take layout params from the parent without
    // being added to it. The addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.bookcity_holder_four_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcityHolderFourLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The cast requires the view under R.id.image in this layout to be a RoundedImageView. A
      // plain ImageView there throws a ClassCastException instead of the missing-view error.
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BookcityHolderFourLayoutBinding((LinearLayout) rootView, image, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
