/*
 * Provides typed access to the dialog_exit_book_reade layout, whose root is a RelativeLayout
 * holding a CardView and three text views. inflate builds the tree and delegates to bind. bind
 * finds each child by id and throws a NullPointerException naming the first id that is absent;
 * only a full set yields an instance.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;

/** A view binding object for dialog_exit_book_reade.xml. See {@link DialogExitBookReadeBinding#inflate(LayoutInflater)}, {@link DialogExitBookReadeBinding#inflate(LayoutInflater, ViewGroup, boolean)}, or {@link DialogExitBookReadeBinding#bind(View)} to get an instance. */
public final class DialogExitBookReadeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Found under the id cvAD, whose case differs from this field's name.
   */
  @NonNull
  public final CardView cvAd;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvExit;

  private DialogExitBookReadeBinding(@NonNull RelativeLayout root, @NonNull CardView cvAd,
      @NonNull TextView title, @NonNull TextView tvAdd, @NonNull TextView tvExit) {
    this.root = root;
    this.cvAd = cvAd;
    this.title = title;
    this.tvAdd = tvAdd;
    this.tvExit = tvExit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogExitBookReadeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBookReadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit_book_reade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBookReadeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups go cvAD, title, tv_add, tv_exit. If both tv_add and tv_exit are absent, the
      // exception names tv_add, because the checks stop at the first miss.
      id = R.id.cvAD;
      CardView cvAd = rootView.findViewById(id);
      if (cvAd == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      // Casting rootView fixes the root type at RelativeLayout; calling bind on a view of another
      // type throws ClassCastException.
      return new DialogExitBookReadeBinding((RelativeLayout) rootView, cvAd, title, tvAdd, tvExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
