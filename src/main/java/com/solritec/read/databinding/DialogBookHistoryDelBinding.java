/*
 * Wraps the dialog_book_history_del layout. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and passes the root to bind. bind resolves the
 * three text views and the plain view by id in a fixed order. It stops at the first lookup that
 * returns null and throws with that id's resource name; otherwise it builds an instance holding
 * them with the root.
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

/** A view binding object for dialog_book_history_del.xml. See {@link DialogBookHistoryDelBinding#inflate(LayoutInflater)}, {@link DialogBookHistoryDelBinding#inflate(LayoutInflater, ViewGroup, boolean)}, or {@link DialogBookHistoryDelBinding#bind(View)} to get an instance. */
public final class DialogBookHistoryDelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvFalse;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTil;

  @NonNull
  public final View view;

  private DialogBookHistoryDelBinding(@NonNull ConstraintLayout root, @NonNull TextView tvFalse,
      @NonNull TextView tvOk, @NonNull TextView tvTil, @NonNull View view) {
    this.root = root;
    this.tvFalse = tvFalse;
    this.tvOk = tvOk;
    this.tvTil = tvTil;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBookHistoryDelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookHistoryDelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_book_history_del, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookHistoryDelBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    // The lookups run in the order tv_false, tv_ok, tv_til, then view, so when several views are
    // missing only the first one checked is named in the exception.
    missingId: {
      id = R.id.tv_false;
      TextView tvFalse = rootView.findViewById(id);
      if (tvFalse == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_til;
      TextView tvTil = rootView.findViewById(id);
      if (tvTil == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, after all lookups have succeeded.
      return new DialogBookHistoryDelBinding((ConstraintLayout) rootView, tvFalse, tvOk, tvTil,
          view);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a full name, for example one ending in id/tv_ok when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
