/*
 * Binds fragment_booktypesex, a LinearLayout root holding two WrapRecyclerViews, rv_label and
 * rv_top_label. inflate creates the tree and bind looks up both lists by ID, failing on the first
 * one absent.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.recycle.WrapRecyclerView;

/**
 * A view binding for the XML layout {@code fragment_booktypesex}.
 */
public final class FragmentBooktypesexBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; the cast in bind requires the layout root to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapRecyclerView rv_label;

  @NonNull
  public final WrapRecyclerView rv_top_label;

  private FragmentBooktypesexBinding(@NonNull LinearLayout rootView,
      @NonNull WrapRecyclerView rv_label, @NonNull WrapRecyclerView rv_top_label) {
    this.rootView = rootView;
    this.rv_label = rv_label;
    this.rv_top_label = rv_top_label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBooktypesexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBooktypesexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booktypesex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBooktypesexBinding bind(@NonNull View rootView) {
    int id;
    // rv_label is looked up first, so if both lists are missing the error names rv_label; id
    // always holds the ID of the lookup that broke.
    missingId: {
      id = R.id.rv_label;
      WrapRecyclerView rvLabel = rootView.findViewById(id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rv_top_label;
      WrapRecyclerView rvTopLabel = rootView.findViewById(id);
      if (rvTopLabel == null) {
        break missingId;
      }

      return new FragmentBooktypesexBinding((LinearLayout) rootView, rvLabel, rvTopLabel);
    }
    // Builds the message from the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
