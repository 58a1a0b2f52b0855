/*
 * Binds the cell_tab layout to typed fields. inflate builds the view tree and hands its root to
 * bind. bind looks up the icon and title views by id and either wraps them with the root in a new
 * instance or throws, naming the first id it could not find. Instances hold only final references,
 * so every field is set once in the constructor.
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

/** A view binding object for cell_tab.xml. See {@link CellTabBinding#inflate(LayoutInflater)}, {@link CellTabBinding#inflate(LayoutInflater, ViewGroup, boolean)}, or {@link CellTabBinding#bind(View)} to get an instance. */
public final class CellTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final TextView tvTitle;

  private CellTabBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivTabIcon,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.ivTabIcon = ivTabIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CellTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use the parent's layout parameters
    // without adding the view; attaching is done separately below, so the caller keeps that
    // choice.
    View root = inflater.inflate(R.layout.cell_tab, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CellTabBinding((ConstraintLayout) rootView, ivTabIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
