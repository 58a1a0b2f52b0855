/*
 * Gives typed access to the ConstraintLayout root of search_hotfind_item_layout and five views
 * inside it: a RoundRelativeLayout, an ImageView and three TextViews. The inflate overloads build
 * the tree and delegate to bind. bind looks the views up in a fixed order and constructs the
 * binding only when all five are present.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.shape.RoundRelativeLayout;

public final class SearchHotfindItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundRelativeLayout card;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  private SearchHotfindItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundRelativeLayout card, @NonNull ImageView imgPic, @NonNull TextView tvNumber,
      @NonNull TextView tvTag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.card = card;
    this.imgPic = imgPic;
    this.tvNumber = tvNumber;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHotfindItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHotfindItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater only derives layout
    // params from parent and the explicit addView does the attaching.
    View root = inflater.inflate(R.layout.search_hotfind_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHotfindItemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookup order decides the error text: with both img_pic and tv_tag absent, the break happens
    // at img_pic, so only that name reaches the message.
    missingId: {
      id = R.id.card;
      RoundRelativeLayout card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the cast requires the root passed to bind to be a
      // ConstraintLayout or it throws ClassCastException.
      return new SearchHotfindItemLayoutBinding((ConstraintLayout) rootView, card, imgPic, tvNumber,
          tvTag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
