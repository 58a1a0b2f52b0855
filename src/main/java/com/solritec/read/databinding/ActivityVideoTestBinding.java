/*
 * Wraps the activity_video_test layout, a RelativeLayout root that holds a WebView among other
 * views, in typed fields. bind checks eight IDs in order and throws a NullPointerException that
 * names the first one missing. The container field is not looked up; it is the root itself, so it
 * and getRoot() return one object. The inflate overloads only build the tree and delegate to bind.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.solritec.read.view.BackImageView;

public final class ActivityVideoTestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for an ID.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * The view under ib_back must be a BackImageView or a subclass of it. Otherwise the lookup
   * throws ClassCastException instead of reporting a missing view.
   */
  @NonNull
  public final BackImageView back;

  @NonNull
  public final ImageButton backClose;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final WebView web;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final LinearLayout tv3Layout;

  @NonNull
  public final RelativeLayout titleContainer;

  private ActivityVideoTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull BackImageView back,
      @NonNull ImageButton backClose, @NonNull ImageButton share, @NonNull WebView web,
      @NonNull TextView title, @NonNull RelativeLayout titleBar, @NonNull LinearLayout tv3Layout,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.container = container;
    this.back = back;
    this.backClose = backClose;
    this.share = share;
    this.web = web;
    this.title = title;
    this.titleBar = titleBar;
    this.tv3Layout = tv3Layout;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams to the inflater. With attachToParent true it must not be
   * null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityVideoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoTestBinding bind(@NonNull View rootView) {
    // Looks up each required view; leaves the block with the first missing ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when every ID would have been found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.ib_back;
      BackImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ib_back_close;
      ImageButton backClose = rootView.findViewById(id);
      if (backClose == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.my_web;
      WebView web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv3;
      LinearLayout tv3Layout = rootView.findViewById(id);
      if (tv3Layout == null) {
        break missingId;
      }

      id = R.id.v_title;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument. Arguments are matched by
      // position, and titleBar and titleContainer are both RelativeLayouts, so swapping them would
      // still compile.
      return new ActivityVideoTestBinding((RelativeLayout) rootView, container, back, backClose,
          share, web, title, titleBar, tv3Layout, titleContainer);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName turns it into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
