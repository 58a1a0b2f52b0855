/*
 * Binds one inflated bookcity_holder_three_layout: a LinearLayout root with a RoundedImageView and
 * two TextViews, each exposed as a final field after a single lookup. inflate creates the tree
 * from the resource and hands it to bind. bind on its own works on any tree built from this
 * layout.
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

public final class BookcityHolderThreeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private BookcityHolderThreeLayoutBinding(@NonNull LinearLayout root,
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
  public static BookcityHolderThreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcityHolderThreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate reaches here with a null parent and false, so the root is neither
    // attached nor given parent layout params.
    View root = inflater.inflate(R.layout.bookcity_holder_three_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcityHolderThreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent child. If tv_content is missing, tv_title is never searched
    // and the message names tv_content.
    missingId: {
      id = R.id.image;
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

      // The root cast happens only after all three children are found, so no partly filled binding
      // is ever created.
      return new BookcityHolderThreeLayoutBinding((LinearLayout) rootView, image, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
