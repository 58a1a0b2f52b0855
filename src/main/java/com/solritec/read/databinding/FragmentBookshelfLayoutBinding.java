/*
 * Binds fragment_bookshelf_layout, a RelativeLayout root with ten required views: a
 * ConstraintLayout and a RelativeLayout container, two ImageViews, a LinearLayout, four TextViews
 * and a ScrollableViewPager. A caller gets an instance only through inflate or bind. bind resolves
 * the IDs in a fixed order and builds the object once all ten are found, so every public field is
 * non-null for the binding's lifetime.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.solritec.read.ui.ScrollableViewPager;

/**
 * A view binding for the XML layout {@code fragment_bookshelf_layout}.
 */
public final class FragmentBookshelfLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object that was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout cl_top;

  /**
   * A nested RelativeLayout found by ID, which is distinct from rootView even though both have the
   * same type.
   */
  @NonNull
  public final RelativeLayout home_top;

  @NonNull
  public final ImageView img_editor;

  @NonNull
  public final LinearLayout ll_tab;

  @NonNull
  public final ImageView search_rel;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txt_bookshelf;

  @NonNull
  public final TextView txt_editor;

  @NonNull
  public final TextView txt_history;

  /**
   * Typed as the project's ScrollableViewPager, so the view with this ID in the layout must be
   * that class or a subclass.
   */
  @NonNull
  public final ScrollableViewPager viewpager;

  private FragmentBookshelfLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cl_top, @NonNull RelativeLayout home_top,
      @NonNull ImageView img_editor, @NonNull LinearLayout ll_tab, @NonNull ImageView search_rel,
      @NonNull TextView textView, @NonNull TextView txt_bookshelf, @NonNull TextView txt_editor,
      @NonNull TextView txt_history, @NonNull ScrollableViewPager viewpager) {
    this.rootView = rootView;
    this.cl_top = cl_top;
    this.home_top = home_top;
    this.img_editor = img_editor;
    this.ll_tab = ll_tab;
    this.search_rel = search_rel;
    this.textView = textView;
    this.txt_bookshelf = txt_bookshelf;
    this.txt_editor = txt_editor;
    this.txt_history = txt_history;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookshelfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller attaches getRoot() itself,
    // for example by returning it from a fragment's view creation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookshelfLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but never lets the inflater attach, so the returned view is
    // always the root of this layout; addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_bookshelf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookshelfLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in declaration order, and id is written before each one, so after a break it
    // holds the first missing ID. Example: if home_top and viewpager are both absent, the second
    // lookup breaks and the error names home_top. If an ID occurs more than once in the tree, the
    // field gets whichever match findViewById returns first.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.home_top;
      RelativeLayout homeTop = rootView.findViewById(id);
      if (homeTop == null) {
        break missingId;
      }

      id = R.id.img_editor;
      ImageView imgEditor = rootView.findViewById(id);
      if (imgEditor == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.search_rel;
      ImageView searchRel = rootView.findViewById(id);
      if (searchRel == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txt_bookshelf;
      TextView txtBookshelf = rootView.findViewById(id);
      if (txtBookshelf == null) {
        break missingId;
      }

      id = R.id.txt_editor;
      TextView txtEditor = rootView.findViewById(id);
      if (txtEditor == null) {
        break missingId;
      }

      id = R.id.txt_history;
      TextView txtHistory = rootView.findViewById(id);
      if (txtHistory == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ScrollableViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; otherwise ClassCastException is thrown even
      // though every child was found.
      return new FragmentBookshelfLayoutBinding((RelativeLayout) rootView, clTop, homeTop,
          imgEditor, llTab, searchRel, textView, txtBookshelf, txtEditor, txtHistory, viewpager);
    }
    // Only a break reaches this point; the ID is turned into its resource name so the
    // NullPointerException says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
