/*
 * Holds the integer IDs of boolean resources as compile-time constants for Android resource
 * lookups. Each value is the 0x7f package byte, then the type byte 0x04 that every constant here
 * shares, then a 16-bit entry index.
 */
package com.lt.plugin.imei.imei;

public final class R$bool {
  /**
   * Worked example: 0x7f040000 is entry 0 and 0x7f040001 is entry 1. The next line jumps to entry
   * 4 (0x0004).
   */
  public static final int abc_action_bar_embed_tabs = 0x7f040000;
  public static final int abc_config_actionMenuItemAllCaps = 0x7f040001;
  public static final int m3_sys_typescale_body_large_text_all_caps = 0x7f040004;
  public static final int m3_sys_typescale_body_medium_text_all_caps = 0x7f040005;
  public static final int m3_sys_typescale_body_small_text_all_caps = 0x7f040006;
  public static final int m3_sys_typescale_display_large_text_all_caps = 0x7f040007;
  public static final int m3_sys_typescale_display_medium_text_all_caps = 0x7f040008;
  public static final int m3_sys_typescale_display_small_text_all_caps = 0x7f040009;
  public static final int m3_sys_typescale_headline_large_text_all_caps = 0x7f04000a;
  public static final int m3_sys_typescale_headline_medium_text_all_caps = 0x7f04000b;
  public static final int m3_sys_typescale_headline_small_text_all_caps = 0x7f04000c;
  public static final int m3_sys_typescale_label_large_text_all_caps = 0x7f04000d;
  public static final int m3_sys_typescale_label_medium_text_all_caps = 0x7f04000e;
  public static final int m3_sys_typescale_label_small_text_all_caps = 0x7f04000f;
  public static final int m3_sys_typescale_title_large_text_all_caps = 0x7f040010;
  public static final int m3_sys_typescale_title_medium_text_all_caps = 0x7f040011;
  public static final int m3_sys_typescale_title_small_text_all_caps = 0x7f040012;
  public static final int mtrl_btn_textappearance_all_caps = 0x7f040013;
  /**
   * Here the index jumps again, from 0x0013 (19) to 0x0015 (21), so IDs in this class are not
   * contiguous.
   */
  public static final int statusBarDarkText = 0x7f040015;

  /**
   * The private constructor keeps this constants-only class from being instantiated or subclassed.
   */
  private R$bool() {}
}
