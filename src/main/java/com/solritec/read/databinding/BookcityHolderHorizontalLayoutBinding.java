/*
 * Binds one inflated bookcity_holder_horizontal_layout, a LinearLayout root with an ImageView and
 * two TextViews, to final fields. inflate builds the tree from the resource, and bind looks up
 * image, tv_content and tv_title and then builds the instance. A missing child ends in a
 * NullPointerException whose message names its ID.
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

public final class BookcityHolderHorizontalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  private BookcityHolderHorizontalLayoutBinding(@NonNull LinearLayout root,
      @NonNull ImageView image, @NonNull TextView content, @NonNull TextView title) {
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
  public static BookcityHolderHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcityHolderHorizontalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bookcity_holder_horizontal_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcityHolderHorizontalLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The other holder bindings here type R.id.image as a RoundedImageView, but this one accepts
      // any ImageView. findViewById searches only this root's subtree, so the shared ID names do
      // not clash across layouts.
      ImageView image = (ImageView) rootView.findViewById(id);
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

      // The root cast assumes the layout's top element is a LinearLayout, matching the type that
      // getRoot declares.
      return new BookcityHolderHorizontalLayoutBinding((LinearLayout) rootView, image, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
