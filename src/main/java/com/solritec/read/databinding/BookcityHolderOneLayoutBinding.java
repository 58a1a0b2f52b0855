/*
 * Binds one inflated bookcity_holder_one_layout: a ConstraintLayout root containing a CardView, an
 * ImageView and three TextViews. The inflate overloads create the tree and call bind. bind finds
 * the five children by ID in the order cv, image, tv_content, tv_hint, tv_title and stores them in
 * final fields. Callers can also pass an existing tree straight to bind, as long as it was built
 * from this layout.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

public final class BookcityHolderOneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView title;

  private BookcityHolderOneLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull CardView cardView, @NonNull ImageView image, @NonNull TextView content,
      @NonNull TextView hint, @NonNull TextView title) {
    this.root = root;
    this.cardView = cardView;
    this.image = image;
    this.content = content;
    this.hint = hint;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BookcityHolderOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookcityHolderOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call rather than by the inflater, so a null parent
    // with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.bookcity_holder_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookcityHolderOneLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still set to the ID being searched. For example, a tree lacking only tv_hint passes cv,
    // image and tv_content, then breaks with id equal to R.id.tv_hint.
    missingId: {
      id = R.id.cv;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView content = (TextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView hint = (TextView) rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new BookcityHolderOneLayoutBinding((ConstraintLayout) rootView, cardView, image,
          content, hint, title);
    }
    // The exception carries the resource name, not the raw integer, so the message shows which
    // child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
