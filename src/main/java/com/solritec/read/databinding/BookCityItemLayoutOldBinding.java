/*
 * Binds the views of the book_city_item_layout_old layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand its root to
 * bind; bind can also be called alone on a view that already holds this layout. bind looks up six
 * required child views by ID and builds the instance. A missing ID ends construction with a
 * NullPointerException naming that ID, so an instance only exists when all six views were found.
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
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class BookCityItemLayoutOldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding View return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final WrapRecyclerView recyclerViewLabel;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvRefreshBottom;

  @NonNull
  public final TextView tvRefreshTop;

  @NonNull
  public final TextView tvTitle;

  private BookCityItemLayoutOldBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView recyclerView, @NonNull WrapRecyclerView recyclerViewLabel,
      @NonNull TextView tvMore, @NonNull TextView tvRefreshBottom, @NonNull TextView tvRefreshTop,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewLabel = recyclerViewLabel;
    this.tvMore = tvMore;
    this.tvRefreshBottom = tvRefreshBottom;
    this.tvRefreshTop = tvRefreshTop;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookCityItemLayoutOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookCityItemLayoutOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout parameters from the parent while
    // inflate returns the inflated root rather than the parent; attaching is then done by hand.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.book_city_item_layout_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookCityItemLayoutOldBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID just tried. For
    // example, if tv_more is absent, the recycler_view and recycler_view_label checks pass, id is
    // left at R.id.tv_more, and the message below names it.
    missingId: {
      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_label;
      WrapRecyclerView recyclerViewLabel = rootView.findViewById(id);
      if (recyclerViewLabel == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_refresh_bottom;
      TextView tvRefreshBottom = rootView.findViewById(id);
      if (tvRefreshBottom == null) {
        break missingId;
      }

      id = R.id.tv_refresh_top;
      TextView tvRefreshTop = rootView.findViewById(id);
      if (tvRefreshTop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BookCityItemLayoutOldBinding((LinearLayout) rootView, recyclerView,
          recyclerViewLabel, tvMore, tvRefreshBottom, tvRefreshTop, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
