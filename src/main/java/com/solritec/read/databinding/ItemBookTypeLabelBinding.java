/*
 * Binds item_book_type_label: a ConstraintLayout root holding a WrapRecyclerView and a TextView
 * label. inflate creates the tree and routes it through bind. bind resolves both children by id
 * and throws a NullPointerException naming the first one absent.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

public final class ItemBookTypeLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under id rv, so the field name and the id differ, and a search for the field name
   * will not find the id.
   */
  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final TextView tvLabelName;

  /**
   * Private; only bind creates instances.
   */
  private ItemBookTypeLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapRecyclerView recyclerView, @NonNull TextView tvLabelName) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.tvLabelName = tvLabelName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookTypeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookTypeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the item root.
    View root = inflater.inflate(R.layout.item_book_type_label, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookTypeLabelBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // rv is checked before tv_label_name, so if both are missing only rv is named.
    missingId: {
      id = R.id.rv;
      WrapRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label_name;
      TextView tvLabelName = rootView.findViewById(id);
      if (tvLabelName == null) {
        break missingId;
      }

      // The cast throws unless the root is a ConstraintLayout.
      return new ItemBookTypeLabelBinding((ConstraintLayout) rootView, recyclerView, tvLabelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
