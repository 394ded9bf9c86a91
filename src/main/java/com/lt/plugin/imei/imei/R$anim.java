/*
 * Holds the integer IDs of animation resources as compile-time constants, which callers pass to
 * Android resource lookups instead of a name. Each value packs three fields: the top byte 0x7f
 * marks the application's own package, the second byte 0x01 is the resource type shared by every
 * constant in this class, and the low 16 bits are the entry index within that type. The class has
 * no state or behavior beyond the constants and a constructor that blocks instantiation.
 */
package com.lt.plugin.imei.imei;

public final class R$anim {
  /**
   * Worked example: 0x7f010000 splits into package 0x7f, type 0x01 and entry 0x0000, so this is
   * entry 0. The next constant, 0x7f010001, is entry 1. Because these fields are static final ints
   * with constant initializers, Java copies their values into compiled callers, so a caller sees a
   * changed value only after it is recompiled.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  /**
   * The entry index jumps here from 0x000b to 0x000d. Further down it also jumps from 0x001d to
   * 0x0022, from 0x0025 to 0x0027, from 0x002a to 0x002d and from 0x002e to 0x0031. An ID can't be
   * derived by adding one to its neighbour, so code should refer to each resource by its named
   * constant.
   */
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000d;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000e;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000f;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010010;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010011;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010012;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010013;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010014;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010015;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010016;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010017;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010018;
  public static final int decelerate_cubic = 0x7f010019;
  public static final int design_bottom_sheet_slide_in = 0x7f01001a;
  public static final int design_bottom_sheet_slide_out = 0x7f01001b;
  public static final int design_snackbar_in = 0x7f01001c;
  public static final int design_snackbar_out = 0x7f01001d;
  /**
   * The value 0x7f010022 means entry 34, following entry 29 on the line above. Values still rise
   * strictly from top to bottom, so no two names in this class share an ID.
   */
  public static final int fragment_fast_out_extra_slow_in = 0x7f010022;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f010023;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f010024;
  public static final int mtrl_card_lowers_interpolator = 0x7f010025;
  public static final int plg_fade_in = 0x7f010027;
  public static final int plg_fade_out = 0x7f010028;
  public static final int popup_enter = 0x7f010029;
  public static final int popup_exit = 0x7f01002a;
  public static final int slide_bottom_in = 0x7f01002d;
  public static final int slide_bottom_out = 0x7f01002e;
  public static final int slide_top_in = 0x7f010031;
  public static final int slide_top_out = 0x7f010032;

  /**
   * With the constructor private, no instance of the class can be created and it can't be
   * subclassed. The constants are reached only through the class name.
   */
  private R$anim() {}
}
