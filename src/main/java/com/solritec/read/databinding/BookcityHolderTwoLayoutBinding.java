/*
 * Binds one inflated bookcity_holder_two_layout, a LinearLayout root holding a RoundedImageView
 * and two TextViews, to final fields. inflate builds the tree and passes it to bind. bind finds
 * image, tv_content and tv_title in order and builds the instance, or throws naming the first ID
 * it cannot find.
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

public final class BookcityHolderTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private BookcityHolderTwoLayoutBinding(@NonNull LinearLayout root,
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
  public static BookcityHolderTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcityHolderTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookcity_holder_two_layout, parent, false);
    // addView attaches the root after inflation, so attachToParent true needs a non-null parent.
    // With false, the root stays detached until the caller adds getRoot() somewhere.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcityHolderTwoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // Any view with R.id.image in the subtree counts, but it must be a RoundedImageView or the
      // cast fails with a ClassCastException.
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

      return new BookcityHolderTwoLayoutBinding((LinearLayout) rootView, image, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
