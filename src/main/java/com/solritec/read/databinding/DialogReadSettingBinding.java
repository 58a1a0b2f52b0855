/*
 * Maps the dialog_read_setting layout onto final public fields: a LinearLayout tree of check
 * boxes, a seek bar, a RecyclerView, text views and rounded containers. bind is the one place
 * where views are resolved. Both inflate methods end by calling it on the new root, and it
 * resolves twenty-six child ids in a fixed order, stopping at the first absent one to throw a
 * NullPointerException with that id's name. The root itself is stored twice, as root and as
 * llSetting, without any lookup.
 */
package com.solritec.read.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solritec.read.R;
import com.aldano.library.widget.shape.RoundRelativeLayout;

/** A view binding object for dialog_read_setting.xml. See {@link DialogReadSettingBinding#inflate(LayoutInflater)}, {@link DialogReadSettingBinding#inflate(LayoutInflater, ViewGroup, boolean)}, or {@link DialogReadSettingBinding#bind(View)} to get an instance. */
public final class DialogReadSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBox cbBrightnessAuto;

  @NonNull
  public final CheckBox cbFontDefault;

  /**
   * Same object as root. bind assigns it from rootView directly, so it needs no id and can never
   * cause the missing-view exception.
   */
  @NonNull
  public final LinearLayout llSetting;

  /**
   * Typed as TextView, as are the four other rb fields, so only TextView methods are available on
   * them without a cast.
   */
  @NonNull
  public final TextView rbCover;

  @NonNull
  public final TextView rbNone;

  @NonNull
  public final TextView rbScroll;

  @NonNull
  public final TextView rbSimulation;

  @NonNull
  public final TextView rbSlide;

  /**
   * Typed as LinearLayout. The rb views are looked up from the root, not from this container, so
   * bind does not check that they sit inside it.
   */
  @NonNull
  public final LinearLayout rgPageMode;

  @NonNull
  public final RecyclerView rvBg;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvFontMinus;

  @NonNull
  public final TextView tvFontPlus;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RoundRelativeLayout rlCover;

  @NonNull
  public final RoundRelativeLayout rlFontDefault;

  @NonNull
  public final RoundRelativeLayout rlFontL;

  @NonNull
  public final RoundRelativeLayout rlFontR;

  @NonNull
  public final RoundRelativeLayout rlScroll;

  @NonNull
  public final RoundRelativeLayout rlScrollNone;

  @NonNull
  public final RoundRelativeLayout rlSimulation;

  @NonNull
  public final RoundRelativeLayout rlSlide;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Only bind calls this private constructor, passing the root followed by the twenty-seven public
   * views in field order. Many share a type, so a reordered argument would still compile.
   */
  private DialogReadSettingBinding(@NonNull LinearLayout root,
      @NonNull CheckBox cbBrightnessAuto, @NonNull CheckBox cbFontDefault,
      @NonNull LinearLayout llSetting, @NonNull TextView rbCover, @NonNull TextView rbNone,
      @NonNull TextView rbScroll, @NonNull TextView rbSimulation, @NonNull TextView rbSlide,
      @NonNull LinearLayout rgPageMode, @NonNull RecyclerView rvBg,
      @NonNull SeekBar sbBrightness, @NonNull TextView tvFont, @NonNull TextView tvFontMinus,
      @NonNull TextView tvFontPlus, @NonNull TextView tvMore, @NonNull RoundRelativeLayout rlCover,
      @NonNull RoundRelativeLayout rlFontDefault, @NonNull RoundRelativeLayout rlFontL,
      @NonNull RoundRelativeLayout rlFontR, @NonNull RoundRelativeLayout rlScroll,
      @NonNull RoundRelativeLayout rlScrollNone, @NonNull RoundRelativeLayout rlSimulation,
      @NonNull RoundRelativeLayout rlSlide, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.root = root;
    this.cbBrightnessAuto = cbBrightnessAuto;
    this.cbFontDefault = cbFontDefault;
    this.llSetting = llSetting;
    this.rbCover = rbCover;
    this.rbNone = rbNone;
    this.rbScroll = rbScroll;
    this.rbSimulation = rbSimulation;
    this.rbSlide = rbSlide;
    this.rgPageMode = rgPageMode;
    this.rvBg = rvBg;
    this.sbBrightness = sbBrightness;
    this.tvFont = tvFont;
    this.tvFontMinus = tvFontMinus;
    this.tvFontPlus = tvFontPlus;
    this.tvMore = tvMore;
    this.rlCover = rlCover;
    this.rlFontDefault = rlFontDefault;
    this.rlFontL = rlFontL;
    this.rlFontR = rlFontR;
    this.rlScroll = rlScroll;
    this.rlScrollNone = rlScrollNone;
    this.rlSimulation = rlSimulation;
    this.rlSlide = rlSlide;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here. The root is attached afterwards
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_read_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The ids up to tv_more carry a read_setting_ prefix, while the rounded containers and tv1
      // to tv4 use unprefixed ids. The order of these checks decides which name a failure reports.
      id = R.id.read_setting_cb_brightness_auto;
      CheckBox cbBrightnessAuto = rootView.findViewById(id);
      if (cbBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.read_setting_cb_font_default;
      CheckBox cbFontDefault = rootView.findViewById(id);
      if (cbFontDefault == null) {
        break missingId;
      }

      // Placed after the two check box lookups, this cast runs only if both were found. It throws
      // ClassCastException at once when the root is not a LinearLayout, before any further lookup.
      LinearLayout llSetting = (LinearLayout) rootView;

      id = R.id.read_setting_rb_cover;
      TextView rbCover = rootView.findViewById(id);
      if (rbCover == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_none;
      TextView rbNone = rootView.findViewById(id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_scroll;
      TextView rbScroll = rootView.findViewById(id);
      if (rbScroll == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_simulation;
      TextView rbSimulation = rootView.findViewById(id);
      if (rbSimulation == null) {
        break missingId;
      }

      id = R.id.read_setting_rb_slide;
      TextView rbSlide = rootView.findViewById(id);
      if (rbSlide == null) {
        break missingId;
      }

      id = R.id.read_setting_rg_page_mode;
      // findViewById is generic, so this assignment compiles for any view. If the view under this
      // id is not a LinearLayout, the implicit cast throws ClassCastException rather than the
      // missing-view exception.
      LinearLayout rgPageMode = rootView.findViewById(id);
      if (rgPageMode == null) {
        break missingId;
      }

      id = R.id.read_setting_rv_bg;
      RecyclerView rvBg = rootView.findViewById(id);
      if (rvBg == null) {
        break missingId;
      }

      id = R.id.read_setting_sb_brightness;
      SeekBar sbBrightness = rootView.findViewById(id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_font_minus;
      TextView tvFontMinus = rootView.findViewById(id);
      if (tvFontMinus == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_font_plus;
      TextView tvFontPlus = rootView.findViewById(id);
      if (tvFontPlus == null) {
        break missingId;
      }

      id = R.id.read_setting_tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.rl_cover;
      RoundRelativeLayout rlCover = rootView.findViewById(id);
      if (rlCover == null) {
        break missingId;
      }

      id = R.id.rl_font_default;
      RoundRelativeLayout rlFontDefault = rootView.findViewById(id);
      if (rlFontDefault == null) {
        break missingId;
      }

      id = R.id.rl_font_l;
      RoundRelativeLayout rlFontL = rootView.findViewById(id);
      if (rlFontL == null) {
        break missingId;
      }

      id = R.id.rl_font_r;
      RoundRelativeLayout rlFontR = rootView.findViewById(id);
      if (rlFontR == null) {
        break missingId;
      }

      id = R.id.rl_scroll;
      RoundRelativeLayout rlScroll = rootView.findViewById(id);
      if (rlScroll == null) {
        break missingId;
      }

      id = R.id.rl_scroll_none;
      RoundRelativeLayout rlScrollNone = rootView.findViewById(id);
      if (rlScrollNone == null) {
        break missingId;
      }

      id = R.id.rl_simulation;
      RoundRelativeLayout rlSimulation = rootView.findViewById(id);
      if (rlSimulation == null) {
        break missingId;
      }

      id = R.id.rl_slide;
      RoundRelativeLayout rlSlide = rootView.findViewById(id);
      if (rlSlide == null) {
        break missingId;
      }

      // tv1 to tv4 are the final lookups, so a layout missing only some of them fails after every
      // other view has been found. A layout missing both rl_slide and tv2 reports rl_slide.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      // rootView is passed twice, first as root and then as llSetting. The second reference comes
      // from the earlier cast rather than a new lookup.
      return new DialogReadSettingBinding((LinearLayout) rootView, cbBrightnessAuto, cbFontDefault,
          llSetting, rbCover, rbNone, rbScroll, rbSimulation, rbSlide, rgPageMode, rvBg,
          sbBrightness, tvFont, tvFontMinus, tvFontPlus, tvMore, rlCover, rlFontDefault, rlFontL,
          rlFontR, rlScroll, rlScrollNone, rlSimulation, rlSlide, tv1, tv2, tv3, tv4);
    }
    // Reached only by a break, so id is the last one assigned. For example, a missing
    // read_setting_sb_brightness stops the chain right after rvBg, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
